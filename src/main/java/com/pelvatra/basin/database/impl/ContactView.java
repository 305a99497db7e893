/*
 * Stores contact records in the ts_contact_info table over JDBC and turns result rows back into
 * TSSContact objects. Each write (create, update, delete) gets a connection from the base view,
 * runs one statement, commits, and on SQLException hands the connection to the base view's
 * rollback-and-log helper. Reads left-join ts_login on the contact id, so a contact that has a
 * login row also gets its permission list and role flags from the credential cache. createOrUpdate
 * first queries for the id and then inserts or updates, and both of those writes validate field
 * lengths first. encode is the only path from a row to a TSSContact; it normalises line breaks and
 * filters control characters before returning.
 */
package com.pelvatra.basin.database.impl;

import com.pelvatra.basin.XMLControlCharacterFilter;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.database.api.IContactView;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSIMAddress;
import com.pelvatra.basin.encoding.types.TSSIMAddressIMServiceType;
import com.pelvatra.basin.exception.FieldValidationException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.CommonStringUtils;
import com.pelvatra.util.Iterators;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * JDBC view for contacts; the connection source and the logging and rollback helpers come from
 * BaseView.
 */
public class ContactView extends BaseView<TSSContact> implements IDBCrud<TSSContact>, IContactView{

    /**
     * A single static logger that is passed into the base helpers, so database errors are logged
     * under this class.
     */
    private static Logger mLog = Logger.getLogger(ContactView.class);

    @Override
    public void createOrUpdate(TSSContact pContact) throws RMSDatabaseException, FieldValidationException{
        
        Guard.notNull(pContact, "pContact", "TSSContact");

        // exists opens its own connection and the write it picks opens another, so the check and
        // the write run as two separate units of work.
        if (exists(pContact)) {
        	update(pContact);
        } else {
        	create(pContact);
        }
    }

    @Override
    public void create(TSSContact pContact) throws RMSDatabaseException, FieldValidationException{

        Guard.notNull(pContact, "pContact", "TSSContact");
        // Validation runs before any connection is opened, so a field that is too long fails
        // without touching the database.
        validate(pContact);

	        try (Connection connection = getConnection()) {
	            try (PreparedStatement statement = connection.prepareStatement(
	            		"INSERT INTO " +
	            		" ts_contact_info " +
	            		" (id " +
	            		", job_title " +
	            		", company " +
	            		", business_addr " +
	            		", home_addr " +
	            		", business_phone " +
	            		", home_phone " +
	            		", mobile_phone " +
	            		", business_fax " +
	            		", primary_email " +
	            		", secondary_email " +
	            		", im_handle " +
	            		", im_service " +
	            		", created " +
	            		" , modified "+
	            		", default_type_id) "+
	            		"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")) {
	
	            	// Parameter positions follow the column list: 1 is the id, 2 to 11 are the
	            	// text fields, 12 and 13 the IM pair, 14 and 15 the two timestamps, and 16 the
	            	// default type id.
	            	statement.setString(1, pContact.getContactID());
	                statement.setString(2, pContact.getJobTitle());
	                statement.setString(3, pContact.getCompany());
	                statement.setString(4, pContact.getBusinessAddress());
	                statement.setString(5, pContact.getHomeAddress());
	            	statement.setString(6, pContact.getBusinessPhone());
	            	statement.setString(7, pContact.getHomePhone());
	            	statement.setString(8, pContact.getMobilePhone());
	            	statement.setString(9, pContact.getBusinessFax());
	            	statement.setString(10, pContact.getPrimaryEmail());
	                statement.setString(11, pContact.getSecondaryEmail());
	            	
	                // The IM address is split into two nullable columns. With no address, both are
	                // written as SQL NULL. The service is stored as its toString text, which
	                // encode reads back through TSSIMAddressIMServiceType.valueOf.
	                TSSIMAddress imAddress = pContact.getTSSIMAddress();
	                if(imAddress!= null){
	                    statement.setString(12, imAddress.getIMHandle());
	                    statement.setString(13, imAddress.getIMService().toString());
	                }
	                else{
	                    statement.setString(12, null);
	                    statement.setString(13,null);
	                }
	            	
	            	
	            	// The contact's date is epoch milliseconds, which Timestamp(long) expects and
	            	// which encode restores with getTime.
	            	statement.setTimestamp(14, new Timestamp(pContact.getModifiedDate()));
	            	statement.setTimestamp(15, new Timestamp(pContact.getModifiedDate()));
	            	statement.setString(16,pContact.getDefaultTypeID());
	            	
	            	statement.executeUpdate();
	            	// The commit is explicit, and the catch below covers a failure of either the
	            	// insert or the commit.
	            	connection.commit();
	                
	            } catch (SQLException sqlException) {
	            	// The inner catch still has an open connection, so it rolls back.
	            	logRollbackAndThrow(connection, mLog, sqlException);
	            }
	        } catch (SQLException sqlException) {
	    		// The outer catch handles failures to get or close the connection, where there is
	    		// nothing to roll back.
	    		logAndThrow(mLog, sqlException);
	        }
    }

    @Override
    public void update(TSSContact pContact) throws RMSDatabaseException, FieldValidationException{

        try (Connection connection = getConnection()) {
            try {
                // The two-argument update validates and runs the statement but does not commit, so
                // committing or rolling back is done here.
                update(connection, pContact);
                connection.commit();
            } catch (SQLException sqlException) {
            	logRollbackAndThrow(connection, mLog, sqlException);
            }
        } catch (SQLException sqlException) {
    		logAndThrow(mLog, sqlException);
        }
    }

    @Override
    public void delete(TSSContact pContact) throws RMSDatabaseException, FieldValidationException{

        Guard.notNull(pContact, "pContact", "TSSContact");
        
    	// Only the contact's id is used to find the row.
    	delete(pContact.getContactID());
    }
    
    @Override
    public void delete(String pID) throws RMSDatabaseException, FieldValidationException{
    	
        Guard.notNull(pID, "pID", "String");

        
        try (Connection connection = getConnection()) {
            // executeUpdate's row count is ignored, so deleting an id that has no row completes
            // without any sign of it.
            try (PreparedStatement deleteStatement = connection.prepareStatement("DELETE FROM ts_contact_info WHERE id = ?")) {

            	deleteStatement.setString(1, pID);
            	deleteStatement.executeUpdate();
            	connection.commit();
            	                
            } catch (SQLException sqlException) {
            	logRollbackAndThrow(connection, mLog, sqlException);
            }
        } catch (SQLException sqlException) {
    		logAndThrow(mLog, sqlException);
        }
    }

    @Override
    public List<TSSContact> read() throws RMSDatabaseException, FieldValidationException{
    	
        // An empty table gives an empty list rather than null.
        List<TSSContact> list = new LinkedList<TSSContact>();

        try (Connection connection = getConnection()) {
            try (Statement statement = connection.createStatement()) {
                // The LEFT OUTER JOIN keeps contacts with no login row. For them login_id is NULL
                // and encode skips the permission lookup. A login row matches when its id equals
                // the contact id.
                try(ResultSet rs = statement.executeQuery(
                    "SELECT " +
                    "e.id, e.job_title, e.company, e.business_addr, e.home_addr, e.business_phone, " +
                    "e.home_phone, e.mobile_phone, e.business_fax, e.primary_email, e.secondary_email, " +
                    "e.im_handle, e.im_service, e.created, e.modified, e.default_type_id, l.id as login_id " +
                    "FROM ts_contact_info e LEFT OUTER JOIN ts_login l ON l.id = e.id")) {

                    while (rs.next()) {
                        list.add(encode(rs));
                    }
                } catch (SQLException sqlException) {
            		// A failure while running the query or stepping through rows is logged through
            		// the same helper as a connection failure, with no rollback, since this is
            		// only a read.
            		logAndThrow(mLog, sqlException);
                }
            }
        } catch (SQLException sqlException) {
    		logAndThrow(mLog, sqlException);
        }
        return list;
    }

    @Override
    public TSSContact read(TSSContact pContact) throws RMSDatabaseException, FieldValidationException{

        Guard.notNull(pContact, "pContact", "TSSContact");
        
    	return read(pContact.getContactID());
    }

    @Override
    public TSSContact read(String pID) throws RMSDatabaseException, FieldValidationException {

        Guard.notNull(pID, "pID", "String");

    	try (Connection connection = getConnection()) {
            // The same column list and join as read(), narrowed to one id, so encode can read both
            // result shapes by column name.
            try (PreparedStatement statement = connection.prepareStatement("SELECT e.id, e.job_title, e.company, e.business_addr, e.home_addr, " +
                    "e.business_phone, e.home_phone, e.mobile_phone, e.business_fax, e.primary_email, e.secondary_email, "+
                    "e.im_handle, e.im_service, e.created, e.modified, e.default_type_id, l.id as login_id " +
                    "FROM ts_contact_info e LEFT OUTER JOIN ts_login l ON l.id = e.id WHERE e.id = ?")) {
            	
            	statement.setString(1, pID);
            	try (ResultSet rs = statement.executeQuery()) {
	            	// Only the first row is encoded. If no row matches, control falls through to
	            	// the null return.
	            	if (rs.next()) {
	            		return encode(rs);
	            	}
            	} catch (SQLException sqlException) {
            		logAndThrow(mLog, sqlException);            		
            	}
	        } 
    	} catch (SQLException sqlException) {
    		logAndThrow(mLog, sqlException);
        }
        // Reached when no contact has the given id, so callers must handle a null result.
        return null;
    }

    @Override
    public boolean exists(TSSContact pContact) throws RMSDatabaseException, FieldValidationException{
    
        Guard.notNull(pContact, "pContact", "TSSContact");

    	return exists(pContact.getContactID());
    }

    @Override
    public boolean exists(String pID) throws RMSDatabaseException, FieldValidationException{
    
        Guard.notNull(pID, "pID", "String");

    	try (Connection connection = getConnection()) {
            // SELECT 1 tests whether the row is present without fetching any of its columns.
            try (PreparedStatement statement = connection.prepareStatement("SELECT 1 " +
                    "FROM ts_contact_info WHERE id = ?")) {
            	
            	statement.setString(1, pID);
            	try (ResultSet rs = statement.executeQuery()) {
	            	if (rs.next()) {
	            		return true;
	            	}
            	} catch (SQLException sqlException) {
            		logAndThrow(mLog, sqlException);            		
            	}
	        } 
    	} catch (SQLException sqlException) {
    		logAndThrow(mLog, sqlException);
        }
        return false;
    }

	@Override
	public void validate (TSSContact pContactElement)  throws FieldValidationException{             
        // The contact id and the default type id go through checkID. Each checkString call passes
        // the field's maximum length; the two trailing flags are true for the contact fields and
        // false for the IM pair.
        Guard.checkID( pContactElement.getContactID(), "ContactID", "TSSContact");

        Guard.checkString( pContactElement.getJobTitle(), "JobTitle", "TSSContact", 256, true, true);
        Guard.checkString( pContactElement.getCompany(), "Company", "TSSContact", 256, true, true);
        
        Guard.checkString( pContactElement.getBusinessAddress(), "BusinessAddress", "TSSContact", 1024, true, true);
        Guard.checkString( pContactElement.getHomeAddress(), "HomeAddress", "TSSContact", 1024, true, true);
        Guard.checkString( pContactElement.getBusinessPhone(), "BusinessPhone", "TSSContact", 128, true, true);
        Guard.checkString( pContactElement.getHomePhone(), "HomePhone", "TSSContact", 128, true, true);
        Guard.checkString( pContactElement.getMobilePhone(), "MobilePhone", "TSSContact", 128, true, true);
        Guard.checkString( pContactElement.getBusinessFax(), "BusinessFax", "TSSContact", 128, true, true);

        Guard.checkString( pContactElement.getPrimaryEmail(), "PrimaryEmail", "TSSContact", 256, true, true);
        Guard.checkString( pContactElement.getSecondaryEmail(), "SecondaryEmail", "TSSContact", 256, true, true);
        
        Guard.checkID( pContactElement.getDefaultTypeID(), "DefaultTypeID", "TSSContact");
        
        // IM fields are checked only when an address is present. In that case getIMService must be
        // non-null, because toString is called on it here and again when writing.
        if (pContactElement.getTSSIMAddress() != null){
            Guard.checkString( pContactElement.getTSSIMAddress().getIMHandle(), "IMHandle", "TSSContact", 128, false, false);
            Guard.checkString( pContactElement.getTSSIMAddress().getIMService().toString(), "IMService", "TSSContact", 256, false, false);
        }
    }

    @Override
	public TSSContact copy (TSSContact pSource) throws FieldValidationException{
	    // Copies into a new TSSContact through the two-argument form.
	    return copy(pSource, new TSSContact());
	}
	
    @Override
	public TSSContact copy (TSSContact pSource, TSSContact pDestination) throws FieldValidationException{
		
		// Copies field by field, including the login ID, login mask and the four role flags that
		// this view never writes to the table.
		pDestination.setBusinessAddress(pSource.getBusinessAddress());
		pDestination.setBusinessFax(pSource.getBusinessFax());
		pDestination.setBusinessPhone(pSource.getBusinessPhone());
		pDestination.setCompany(pSource.getCompany());
		pDestination.setContactID(pSource.getContactID());
		pDestination.setDefaultTypeID(pSource.getDefaultTypeID());
		pDestination.setHomeAddress(pSource.getHomeAddress());
		pDestination.setHomePhone(pSource.getHomePhone());
		pDestination.setIsAdmin(pSource.getIsAdmin());
		pDestination.setIsComplianceOfficer(pSource.getIsComplianceOfficer());
		pDestination.setIsPythonEditor(pSource.getIsPythonEditor());
		pDestination.setIsPortfolioViewer(pSource.getIsPortfolioViewer());
		pDestination.setJobTitle(pSource.getJobTitle());
		pDestination.setLoginID(pSource.getLoginID());
		copyLoginMask(pSource,pDestination);
		pDestination.setMobilePhone(pSource.getMobilePhone());
		pDestination.setModifiedDate(pSource.getModifiedDate());
		pDestination.setOutlookID(pSource.getOutlookID());
		pDestination.setPrimaryEmail(pSource.getPrimaryEmail());
		pDestination.setSecondaryEmail(pSource.getSecondaryEmail());
		// The IM address object is shared by reference, and only when its handle is non-empty.
		// Otherwise the destination keeps whatever IM address it already had, so copying into a
		// reused object can leave an older address in place.
		if (pSource.getTSSIMAddress() != null && !CommonStringUtils.isNullOrEmpty(pSource.getTSSIMAddress().getIMHandle())) { 
		    pDestination.setTSSIMAddress(pSource.getTSSIMAddress());
		}
		
		// The destination's permissions are cleared before the source's are added, so repeated
		// copies don't pile up. A null source list leaves the destination with no permissions.
		pDestination.clearPermissions();
		if (pSource.getPermissionsAsReference() != null){
		    for(String perm : pSource.getPermissionsAsReference()){
		        pDestination.addPermissions(perm);
		    }
		}
		return pDestination;
	}
	
    @Override
	public void clearPermissions(TSSContact contact) {
		// Resets all four role flags and the permission list. encode calls this first, so a row
		// without a login ends up with no rights at all.
		contact.setIsAdmin(false);
    	contact.setIsComplianceOfficer(false);
    	contact.setIsPythonEditor(false);
    	contact.setIsPortfolioViewer(false);
        contact.clearPermissions();
	}

    @Override
	public void update(Connection connection, TSSContact pContact) throws RMSDatabaseException, FieldValidationException {
	    // The caller owns the connection and its transaction. This method never commits, so the
	    // update can share a transaction with other work on the same connection.
	    Guard.notNull(connection, "connection", "Connection");
		Guard.notNull(pContact, "pContact", "TSSContact");
		
		validate(pContact);
	
	    try {
	        try (PreparedStatement statement = connection.prepareStatement(
	                "UPDATE ts_contact_info SET job_title = ?, company = ?, business_addr = ?, home_addr = ?, business_phone = ?, " +
	                "home_phone = ?, mobile_phone = ?, business_fax = ?, primary_email = ?, " +
	                "secondary_email = ?, im_handle = ?, im_service = ?, modified = ?, default_type_id = ? WHERE id = ?")) {
	
	            // Parameters 1 to 14 are the SET columns in order, and 15 is the id in the WHERE
	            // clause.
	            statement.setString(1, pContact.getJobTitle());
	
	            statement.setString(2, pContact.getCompany());
	            statement.setString(3, pContact.getBusinessAddress());               
	            statement.setString(4, pContact.getHomeAddress());
	            statement.setString(5, pContact.getBusinessPhone());
	            statement.setString(6, pContact.getHomePhone());
	            statement.setString(7, pContact.getMobilePhone());
	            statement.setString(8, pContact.getBusinessFax());
	            statement.setString(9, pContact.getPrimaryEmail());
	            statement.setString(10, pContact.getSecondaryEmail());
	
	            TSSIMAddress imAddress = pContact.getTSSIMAddress();
	            if(imAddress!= null){
	                statement.setString(11, imAddress.getIMHandle());
	                statement.setString(12, imAddress.getIMService().toString());
	            }
	            else{
	                statement.setString(11, null);
	                statement.setString(12,null);
	            }
	
	            // modified is set from the contact's own date, not the current time, so the caller
	            // is responsible for setting it.
	            statement.setTimestamp(13, new Timestamp(pContact.getModifiedDate()));
	            statement.setString(14,pContact.getDefaultTypeID());
	            // If no row has this id, the update changes nothing and no error is raised.
	            statement.setString(15, pContact.getContactID());
	
	            statement.executeUpdate();    
	        }  
	    } catch (SQLException sqlException) {
	    	// The rollback is on the caller's connection, so any earlier uncommitted work the
	    	// caller did on it is rolled back too.
	    	logRollbackAndThrow(connection, mLog, sqlException);
	    }        
	}
	
    @Override
   	public Collection<TSSEntity> getEntities (Collection<TSSContact> contacts) {
   		// Each contact is mapped to the entity-cache item with the same id as the contact.
   		return Iterators.transform(contacts, new Iterators.TransformerDelegate<TSSContact, TSSEntity>() {
   			@Override
   			public TSSEntity transform(TSSContact c) throws Exception{
   			    return CacheUtils.getEntityCache().getMarshalledItem(c.getContactID());
   			}
   		});
   	}

    @Override
	public void setPermissions(TSSContact contact,String loginID) throws FieldValidationException {
    	Guard.notNull(contact, "contact", "TSSContact");
        Guard.notNull(loginID, "loginID", "setPermissions_param");
    	
        // Credentials are keyed by external identifier. A later credential with the same
        // identifier replaces an earlier one, which is harmless because only whether the key
        // exists is checked below.
        Map<String,TSSCredential> creds = new HashMap<String,TSSCredential>();
        // The login ID is set and old permissions are cleared before loading, so calling this
        // again replaces the previous result instead of adding to it.
        contact.setLoginID(loginID);
        contact.clearPermissions();
        try {
    	    Collection<TSSCredential> col = CacheUtils.getCredentialCache().getCredentialsForLogin(loginID);
        	for( TSSCredential cred : col ) {
        	    contact.addPermissions(cred.getExternalIdentifier());
        		creds.put(cred.getExternalIdentifier(), cred);
        	}        	
        } catch(Exception e) {
            mLog.error("Error obtaiing credentials for LoginID: "+loginID);
        }

		// Each role flag is true only when the login has a credential whose external identifier
		// matches that exact literal. For example, a login whose only credential is the compliance
		// identifier gets just the compliance flag set.
		contact.setIsAdmin(null != creds.get("TamaleAdmin"));
		contact.setIsComplianceOfficer(null != creds.get("TamaleCompliance"));
		contact.setIsPythonEditor(null != creds.get("TamalePythonEditor"));
		contact.setIsPortfolioViewer(null != creds.get("TamalePortfolioViewer"));
	}

    /**
     * Builds a TSSContact from the row under the cursor. Columns are read by name, so both read
     * queries work because they alias the login id as login_id.
     */
    public TSSContact encode(ResultSet pItem) throws RMSDatabaseException, FieldValidationException {
        Guard.notNull(pItem, "pItem", "ResultSet");
        try {
        	
        	TSSContact marshalledContact = new TSSContact();
        	marshalledContact.setContactID(pItem.getString("id"));
        	marshalledContact.setDefaultTypeID(pItem.getString("default_type_id"));
        	
        	String bAddr = pItem.getString("business_addr");
        	if (bAddr!=null && bAddr.length()>0) {
        		// Turns every line feed not already preceded by a carriage return into CRLF, so
        		// "a\nb\r\nc" becomes "a\r\nb\r\nc". Only the business address is normalised this
        		// way.
        		bAddr = bAddr.replaceAll("(?<!\r)\n", "\r\n");
        	}
        	marshalledContact.setBusinessAddress(bAddr);
        	marshalledContact.setBusinessPhone(pItem.getString("business_phone"));
        	marshalledContact.setBusinessFax(pItem.getString("business_fax"));
        	marshalledContact.setPrimaryEmail(pItem.getString("primary_email"));
        	marshalledContact.setCompany(pItem.getString("company"));
        	marshalledContact.setHomeAddress(pItem.getString("home_addr"));
        	marshalledContact.setHomePhone(pItem.getString("home_phone"));
        	
        	// An IM address is built only when both columns are non-NULL. A row with just one of
        	// them gets no IM address.
        	if(pItem.getString("im_handle")!=null && pItem.getString("im_service")!=null){
        	    TSSIMAddress tssim = new TSSIMAddress();
        	    tssim.setIMHandle(pItem.getString("im_handle"));
        	    // valueOf throws on service text it does not recognise. The outer catch then turns
        	    // that into an RMSDatabaseException, which fails the whole read.
        	    tssim.setIMService(TSSIMAddressIMServiceType.valueOf(pItem.getString("im_service")));    
        	    marshalledContact.setTSSIMAddress(tssim);
        	}
        	marshalledContact.setJobTitle(pItem.getString("job_title"));
        	
        	clearPermissions(marshalledContact);
        	// Errors while loading permissions are logged but don't fail the row, so the contact
        	// still decodes, just without rights.
        	try {
        	    String loginID = pItem.getString("login_id");
        	    if (null != loginID)
        	        setPermissions(marshalledContact,loginID);
        	} 
        	catch(Exception e) {
        	    mLog.error("Failed to get cached login and set permissions for "+marshalledContact.getContactID(), e);
        	}
        	marshalledContact.setMobilePhone(pItem.getString("mobile_phone"));
        	// A NULL modified column leaves the contact's modified date unset.
        	if (pItem.getTimestamp("modified") != null){
        	    marshalledContact.setModifiedDate(pItem.getTimestamp("modified").getTime());
        	}
        	marshalledContact.setSecondaryEmail(pItem.getString("secondary_email"));
            
            // strip out any junk 
            marshalledContact.setBusinessAddress(XMLControlCharacterFilter.filterISOControlCharacters(marshalledContact.getBusinessAddress()));
            // Filtering runs after every field has been set, and after the business address's CRLF
            // step above. The id, default type id and IM fields are not filtered.
            marshalledContact.setBusinessFax(XMLControlCharacterFilter.filterISOControlCharacters(marshalledContact.getBusinessFax()));
            marshalledContact.setBusinessPhone(XMLControlCharacterFilter.filterISOControlCharacters(marshalledContact.getBusinessPhone()));
            marshalledContact.setCompany(XMLControlCharacterFilter.filterISOControlCharacters(marshalledContact.getCompany()));
            marshalledContact.setHomeAddress(XMLControlCharacterFilter.filterISOControlCharacters(marshalledContact.getHomeAddress()));
            marshalledContact.setHomePhone(XMLControlCharacterFilter.filterISOControlCharacters(marshalledContact.getHomePhone()));
            marshalledContact.setJobTitle(XMLControlCharacterFilter.filterISOControlCharacters(marshalledContact.getJobTitle()));
            marshalledContact.setMobilePhone(XMLControlCharacterFilter.filterISOControlCharacters(marshalledContact.getMobilePhone()));
            marshalledContact.setPrimaryEmail(XMLControlCharacterFilter.filterISOControlCharacters(marshalledContact.getPrimaryEmail()));
            marshalledContact.setSecondaryEmail(XMLControlCharacterFilter.filterISOControlCharacters(marshalledContact.getSecondaryEmail()));
            
        	return marshalledContact;
        
        } catch (Exception e) {
        	// Any exception inside the try, including a SQLException or a validation failure from
        	// setPermissions, is logged and rethrown wrapped in RMSDatabaseException.
        	mLog.error("Unexpected encoding error: ", e);
        	throw new RMSDatabaseException(e);
        }
    }
}
