/*
 * A JPA entity mapped to the ts_config table, paired with static JDBC helpers that read and write
 * the same table directly through connections from the inherited getConnection. Both finders run a
 * SELECT with the same ten-column list and turn each row into a TSSConfigTable with encodeToXML.
 * The save, update and delete methods bind fields from a TSSConfigTable, commit on the same
 * connection, and on SQLException hand the connection to logRollbackAndThrow. Reads never commit,
 * and every method closes its connection through try-with-resources.
 */
package com.pelvatra.basin.config;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSConfigTable;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * The column annotations sit on the getters, so the mapping goes through the properties rather
 * than the fields, and each column name matches the label used in the hand-written SQL below.
 */
@Entity
@Table(name = "ts_config")
public class ConfigEntityBeanHib extends BasinEntityBean {

    /**
     * Every static method passes this logger to logAndThrow or logRollbackAndThrow, so all
     * failures are logged under this class.
     */
    private static Logger mLog = Logger.getLogger(ConfigEntityBeanHib.class);

    protected String name;

    protected String description;

    protected String loginID;

    protected String resolution;

    protected String filename;

    protected String hash;

    protected String fileExtension;

    /**
     * Primitive long, so a bean whose size was never set holds 0 rather than null.
     */
    protected long filesize;

    protected Date publicationdate;

    public ConfigEntityBeanHib() {
    }

    /**
     * The id is passed to the superclass and not stored in this class.
     */
    public ConfigEntityBeanHib(String id) {
        super(id);
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    @Column(name = "description")
    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        description = pDescription;
    }

    @Column(name = "login_id")
    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String pLoginID) {
        loginID = pLoginID;
    }

    @Column(name = "resolution")
    public String getResolution() {
        return resolution;
    }

    public void setResolution(String pResolution) {
        resolution = pResolution;
    }

    @Column(name = "file_extension")
    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String pFileExtension) {
        fileExtension = pFileExtension;
    }

    @Column(name = "filename")
    public String getFilename() {
        return filename;
    }

    public void setFilename(String pFilename) {
        filename = pFilename;
    }

    @Column(name = "filesize")
    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long pFilesize) {
        filesize = pFilesize;
    }

    @Column(name = "hash")
    public String getHash() {
        return hash;
    }

    public void setHash(String pHash) {
        hash = pHash;
    }

    /**
     * The mapped property is named after this getter and its setter, not after the lowercase field
     * it wraps.
     */
    @Column(name = "publicationdate")
    public Date getPublicationDate() {
        return publicationdate;
    }

    public void setPublicationDate(Date pPublicationDate) {
        publicationdate = pPublicationDate;
    }

    /*convenience method to get values from the result set
    * @param rs the result set
    * @return tssConfig the new encoded config table
    */

    public static TSSConfigTable encodeToXML(ResultSet rs) throws Exception {
        // Reads only the row the cursor is on and never calls next, so the caller must have
        // advanced rs to a valid row. Each label read here must be in the query's select list, and
        // both finders select all ten.
        TSSConfigTable tssConfig = new TSSConfigTable();
        tssConfig.setConfigTableID(rs.getString("id"));
        tssConfig.setName(rs.getString("name"));
        tssConfig.setDescription(rs.getString("description"));
        tssConfig.setLoginID(rs.getString("login_id"));
        tssConfig.setResolution(rs.getString("resolution"));
        tssConfig.setFilename(rs.getString("filename"));
        tssConfig.setHash(rs.getString("hash"));
        tssConfig.setFileExtension(rs.getString("file_extension"));
        // Read with getLong, matching update and save, which write this column with setLong.
        tssConfig.setFilesize(rs.getLong("filesize"));
        // publicationdate must be non-null here, because getTimestamp returns null for SQL NULL
        // and getTime would then throw NullPointerException. The result is epoch milliseconds, the
        // same long that update and save wrap back into a Timestamp.
        tssConfig.setPublicationDate(rs.getTimestamp("publicationdate").getTime());
        return tssConfig;
    }

    /**
     * Finds all the rows of the config table.
     *
     * @return List<TSSConfigTable>
     * @throws Exception
     */
    public static List<TSSConfigTable> findAll() throws Exception
    {
        // With no rows the loop never runs, so an empty list is returned, never null.
        List<TSSConfigTable> list = new LinkedList<TSSConfigTable>();
        // find the data
        try
        {  	
            StringBuilder sb = new StringBuilder();
            // This list has to cover every label encodeToXML reads, or reading a row fails with
            // SQLException.
            sb.append("SELECT e.id, e.name, e.description, e.login_id, e.resolution, e.filename, e.publicationdate, e.hash, e.file_extension, e.filesize ");
            sb.append("FROM ts_config e");
            
            // The resources close in reverse order (result set, statement, connection), including
            // when encodeToXML throws partway through the rows.
            try (Connection connection = getConnection();
                    Statement statement = connection.createStatement();
                    ResultSet rs = statement.executeQuery(sb.toString());) 
            {
                while (rs.next()) 
                {
                    list.add(encodeToXML(rs));
                }
            }
        } catch(SQLException sqlException) {
            // This catches SQLException from opening the connection, running the query or reading
            // any row. Other exception types pass through without logging.
            logAndThrow(mLog, sqlException);
        }		
        return list;
    }
        
    /**
     * Finds the config table by loginid and name.
     *
     * @return List of TSSConfigTable objects
     * @exception Exception if an error occurs
     */
    public static List<TSSConfigTable> findConfigByLoginIdAndName(String pLoginID, String pConfName) throws Exception {
        // Both arguments are checked by Guard before any connection is opened, so a bad call costs
        // no database work.
        Guard.notNull(pLoginID, "pLoginID", "String");
        Guard.notNull(pConfName, "pConfName", "String");
        
        List<TSSConfigTable> list = new LinkedList<TSSConfigTable>();
        try (Connection connection = getConnection()) 
        {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT e.id, e.name, e.description, e.login_id, e.resolution, e.filename, e.publicationdate, e.hash, e.file_extension, e.filesize ");
            sb.append("FROM ts_config e ");
            // The values are bound as parameters, not concatenated into the SQL. More than one row
            // may match, which is why a list is returned.
            sb.append("WHERE e.login_id = ? AND e.name = ?");
            try (PreparedStatement statement = connection.prepareStatement(sb.toString())) {
                statement.setString(1, pLoginID);
                statement.setString(2, pConfName);

                try (ResultSet rs = statement.executeQuery()) {
                    while (rs.next()) {
                        list.add(encodeToXML(rs));
                    }
                } catch(SQLException sqlException) {
                    logAndThrow(mLog, sqlException);
                }				
            }
        }
        return list;
    }
    
    /**
     * Delete a config table
     *
     * @param pConfigTable the config table
     * @exception Exception if an error occurs
     */
    public static void delete(TSSConfigTable pConfigTable) throws Exception {
        Guard.notNull(pConfigTable, "pConfigTable", "TSSConfigTable");
        try (Connection connection = getConnection()) 
        {
            try (PreparedStatement pStatement = connection.prepareStatement(
                    "DELETE FROM ts_config WHERE id = ?")) 
             {
                // The row is matched on id alone, and the update count is ignored, so deleting an
                // id that is not present does nothing and raises no error.
                pStatement.setString(1, pConfigTable.getConfigTableID());
                pStatement.executeUpdate();
                // The commit follows the statement on the same connection. If either fails, the
                // catch passes that still-open connection to logRollbackAndThrow before
                // try-with-resources closes it.
                connection.commit();
            }
            catch(SQLException sqlException) {
                logRollbackAndThrow(connection, mLog, sqlException);
            }			
        }
    }

    /**
     * Update a config table
     *
     * @param pConfigTable  the config table
     * @exception Exception if an error occurs
     */
    public static void update(TSSConfigTable pConfigTable) throws Exception {
        Guard.notNull(pConfigTable, "pConfigTable", "TSSConfigTable");
        try (Connection connection = getConnection()) 
        {
            // The id is bound last because it fills the WHERE placeholder after the nine SET
            // columns.
            try (PreparedStatement pStatement = connection.prepareStatement(
                    "UPDATE ts_config SET name = ?, description = ?, login_id = ?, resolution = ?, filename = ?, publicationdate = ?, hash = ?, file_extension = ?, filesize = ? WHERE id = ?")) 
             {
                pStatement.setString(1, pConfigTable.getName());
                pStatement.setString(2, pConfigTable.getDescription());
                pStatement.setString(3, pConfigTable.getLoginID());
                pStatement.setString(4, pConfigTable.getResolution());
                pStatement.setString(5, pConfigTable.getFilename());
                // The publication date is held as epoch milliseconds; for example, 0 becomes a
                // Timestamp of 1970-01-01T00:00:00 UTC.
                pStatement.setTimestamp(6, new Timestamp(pConfigTable.getPublicationDate()));
                pStatement.setString(7, pConfigTable.getHash());
                pStatement.setString(8, pConfigTable.getFileExtension());
                pStatement.setLong(9, pConfigTable.getFilesize());
                pStatement.setString(10, pConfigTable.getConfigTableID());
                // If no row has this id, zero rows change and no error is raised, so update never
                // inserts.
                pStatement.executeUpdate();
                connection.commit();
            }
            catch(SQLException sqlException) {
                logRollbackAndThrow(connection, mLog, sqlException);
            }			
        }	
    }

    /*
     * Insert the config table
     *
     * @param pConfigTable
     * @exception Exception if an error occurs
     */
    public static void save(TSSConfigTable pConfigTable) throws Exception {
        Guard.notNull(pConfigTable, "pConfigTable", "TSSConfigTable");
        try (Connection connection = getConnection()) 
        {
            // No key is generated here, so the caller must set the config table id before calling
            // save. The column order matches update's bindings, so positions 1 to 9 carry the same
            // fields in both methods.
            try (PreparedStatement pStatement = connection.prepareStatement(
                    "INSERT INTO ts_config  (name "
                                    + ", description "
                                    + ", login_id "
                                    + ", resolution "
                                    + ", filename "
                                    + ", publicationdate "
                                    + ", hash "
                                    + ", file_extension "
                                    + ", filesize, id ) VALUES (?,?,?,?,?,?,?,?,?,?)")) 
            {
                pStatement.setString(1, pConfigTable.getName());
                pStatement.setString(2, pConfigTable.getDescription());
                pStatement.setString(3, pConfigTable.getLoginID());
                pStatement.setString(4, pConfigTable.getResolution());
                pStatement.setString(5, pConfigTable.getFilename());
                pStatement.setTimestamp(6, new Timestamp(pConfigTable.getPublicationDate()));
                pStatement.setString(7, pConfigTable.getHash());
                pStatement.setString(8, pConfigTable.getFileExtension());
                pStatement.setLong(9, pConfigTable.getFilesize());
                // The id is bound tenth, matching its position at the end of the INSERT column
                // list.
                pStatement.setString(10, pConfigTable.getConfigTableID());
                pStatement.executeUpdate();
                connection.commit();
            }
            catch(SQLException sqlException) {
                logRollbackAndThrow(connection, mLog, sqlException);
            }			
        }
    }
}
