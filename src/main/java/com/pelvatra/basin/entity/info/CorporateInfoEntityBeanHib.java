/*
 * Reads and writes rows of ts_corporate_info over plain JDBC, passing TSSCorporateDetails in and
 * out rather than bean instances. Each static method opens its own connection from
 * BasinEntityBean.getConnection and closes it through try-with-resources. Reads turn each row into
 * details through CorporateInfoXMLEncoder; writes commit explicitly and pass SQL failures,
 * together with the connection, to logRollbackAndThrow. The delete overloads all end in
 * clearCorporateInfo.
 */
package com.pelvatra.basin.entity.info;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSCorporateDetails;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;

import org.apache.log4j.Logger;

public class CorporateInfoEntityBeanHib extends BasinEntityBean
{
    private static Logger mLog = Logger.getLogger(CorporateInfoEntityBeanHib.class);

    protected String address;
    protected String phone;
    protected String fax;
    protected String email;
    protected String employeeCount;
    protected String entityID;
    protected String corporateEntityID;

    public CorporateInfoEntityBeanHib() {
        super();
    }

    public CorporateInfoEntityBeanHib(String id){
        super(id);
    }

    @Column(name = "address")
    public String getAddress() {
        return address;
    }

    public void setAddress(String pAddress) {
        address = pAddress;
    }

    @Column(name = "phone")
    public String getPhone() {
        return phone;
    }

    public void setPhone(String pPhone) {
        phone = pPhone;
    }

    @Column(name = "fax")
    public String getFax() {
        return fax;
    }

    public void setFax(String pFax) {
        fax = pFax;
    }

    @Column(name = "email")
    public String getEmail() {
        return email;
    }

    public void setEmail(String pEmail) {
        email = pEmail;
    }

    @Column(name = "employee_count")
    public String getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(String pEmployeeCount) {
        employeeCount = pEmployeeCount;
    }

    @Column(name = "ce_corporate_entity_id")
    public String getCorporateEntityID() {
        return corporateEntityID;
    }

    public void setCorporateEntityID(String pCorporateEntityID) {
        corporateEntityID = pCorporateEntityID;
    }

    public static List<TSSCorporateDetails> findAll() throws Exception
    {
    	// Each row is handed to the encoder while the cursor sits on it, so the list keeps the
    	// order the query returns; an empty table gives an empty list.
    	List<TSSCorporateDetails> list = new LinkedList();
    	try (Connection connection = BasinEntityBean.getConnection();
        	    Statement statement = connection.createStatement();							
                ResultSet rs = statement.executeQuery("SELECT e.id, e.address, e.phone, e.fax, e.email, e.employee_count, e.ce_corporate_entity_id FROM ts_corporate_info e")) {
			while (rs.next()) {
				list.add(CorporateInfoXMLEncoder.getInstance().encodeItemElement(rs));
			}
    	} catch (SQLException sqlException) {
            logAndThrow(mLog, sqlException);
        }
	    return list;
    }

    public static TSSCorporateDetails read(String pID) throws Exception
    {
        Guard.notNull(pID, "pID", "String");

        try (Connection connection = BasinEntityBean.getConnection();
                PreparedStatement pStatement = connection.prepareStatement("SELECT e.id, e.address, e.phone, e.fax, e.email, e.employee_count, e.ce_corporate_entity_id FROM ts_corporate_info e WHERE e.id = ?")) {
		    pStatement.setString(1, pID);
		    try (ResultSet rs = pStatement.executeQuery()) {
		        // Only the first matching row is encoded; when no row has this id, the method
		        // falls through to return null.
		        if (rs.next()) {
					return CorporateInfoXMLEncoder.getInstance().encodeItemElement(rs);
                }
		    }
		} catch (SQLException sqlException) {
            logAndThrow(mLog, sqlException);
        }
        return null;
    }
    
    public static boolean exists(String pID) throws Exception {
		Guard.notNull(pID, "pID", "String");
        try (Connection connection = BasinEntityBean.getConnection();
                PreparedStatement pStatement = connection.prepareStatement("SELECT 1 FROM ts_corporate_info e WHERE id = ?")) {
		    pStatement.setString(1, pID);
		    try (ResultSet rs = pStatement.executeQuery()) {
		        // True when at least one row has the id; SELECT 1 confirms the row without
		        // fetching any column data.
		        return rs.next();
		    }
        } catch (SQLException sqlException) {
            logAndThrow(mLog, sqlException);
        }
        // Reached only if logAndThrow returns normally after a SQLException.
        return false;
    }

	public static void update(TSSCorporateDetails pDetails) throws Exception
	{
        Guard.notNull(pDetails, "pDetails", TSSCorporateDetails.class.getSimpleName());
        // The statement sits in an inner try so its catch runs while the connection is still open.
        // That lets logRollbackAndThrow use the connection before the outer block closes it.
        try (Connection connection = BasinEntityBean.getConnection()) {
            try (PreparedStatement pStatement = connection.prepareStatement("UPDATE ts_corporate_info SET address = ?, phone = ?, fax = ?, email = ?, employee_count = ?, ce_corporate_entity_id = ? WHERE id = ?")) {
				pStatement.setString(1, pDetails.getAddress());
				pStatement.setString(2, pDetails.getPhone());
				pStatement.setString(3, pDetails.getFax());
				pStatement.setString(4, pDetails.getEmail());
				// employee_count takes the value of getEmployees.
				pStatement.setString(5, pDetails.getEmployees());
				pStatement.setString(6, pDetails.getCorporateEntityID());
				// The row is matched on getCorpInfoID, the same value insert writes to id. The
				// update count is not checked, so when no row matches, nothing changes and no
				// error is raised.
				pStatement.setString(7, pDetails.getCorpInfoID());
				pStatement.executeUpdate();
				connection.commit();
            } catch (SQLException sqlException) {
                logRollbackAndThrow(connection, mLog, sqlException);
			}
        }
	}
	
	public static void insert(TSSCorporateDetails pDetails) throws Exception
    {
        Guard.notNull(pDetails, "pDetails", "TSSEntity");
        try (Connection connection = BasinEntityBean.getConnection()) {
            try (PreparedStatement pStatement = connection.prepareStatement("INSERT INTO  ts_corporate_info  (id, address, phone, fax, email, employee_count, ce_corporate_entity_id) VALUES (?,?,?,?,?,?,?)")) {
				// Parameters follow the column list: id first, then the same values update sets,
				// in the same order.
				pStatement.setString(1, pDetails.getCorpInfoID());
				pStatement.setString(2, pDetails.getAddress());
				pStatement.setString(3, pDetails.getPhone());
				pStatement.setString(4, pDetails.getFax());
				pStatement.setString(5, pDetails.getEmail());
				pStatement.setString(6, pDetails.getEmployees());
				pStatement.setString(7, pDetails.getCorporateEntityID());
				pStatement.executeUpdate();
				connection.commit();
            } catch (SQLException sqlException) {
                logRollbackAndThrow(connection, mLog, sqlException);
			}
        }
    }
	
	public static void delete(TSSCorporateDetails pDetails) throws Exception
    {
    	// A null pDetails fails here with NullPointerException, before any guard runs.
    	delete(pDetails.getCorpInfoID());
    }
	
	public static void delete(String pEntityID) throws Exception
    {
    	clearCorporateInfo(pEntityID);
    }
    
    public static void clearCorporateInfo(String pEntityID) throws Exception
    {
        Guard.notNull(pEntityID, "pEntityID", "String");
        try (Connection connection = BasinEntityBean.getConnection()) {
            // pEntityID is compared with the id column, so callers must pass the corporate info
            // ID, as delete(TSSCorporateDetails) does; a missing id deletes nothing and raises no
            // error.
            try (PreparedStatement pStatement = connection.prepareStatement("DELETE FROM ts_corporate_info WHERE id = ?")) {
                pStatement.setString(1, pEntityID);
                pStatement.executeUpdate();
                connection.commit();
			} catch (SQLException sqlException) {
                logRollbackAndThrow(connection, mLog, sqlException);
			}
        }
    }
}
