package com.pelvatra.basin.contact.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.contact.ContactListCacheCommand;
import com.pelvatra.basin.contact.ContactXMLEncoder;
import com.pelvatra.basin.database.api.IContactView;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.entity.attempt.EntityUpdateAttempt;
import com.pelvatra.basin.validate.Guard;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Updates a contact and its entity, resets permissions, and collects the cascaded cache commands.
 */
public class ContactUpdateAttempt
    extends EntityUpdateAttempt
{
    //members
    private TSSContact mContact;  
    private List       mContactResult;
    
    //Logger
    private static Logger mLog = Logger.getLogger(ContactXMLEncoder.class);        
    
    
    public ContactUpdateAttempt(TSSContact pContact)
    throws BasinException
    {
    	// The entity is looked up from the entity cache by contact ID. This happens in a static
    	// helper because nothing else may run before super(...).
    	super(getEntity(pContact));
    	
    	mContact = pContact;
        mContactResult = new LinkedList();
    }
    
    
    
    /**
     * If the entity is not cached, only the contact part is updated. A modified date supplied by
     * the caller is kept, and the Outlook ID is always cleared.
     */
    @Override
    public void performAttempt() 
    throws Exception 
    {
        //without a contact result, just run the entity update attempt
        if (mContactResult == null)
        {
            super.performAttempt();
        }
        else
        {
        	//update the underlying entity except the data, that will be handled
        	//within the following code
        	if (entity() != null) updateInternal(true);
        	
        	//grab some view interfaces
            IDBCrud iCrud =
                (IDBCrud) DBViewFactory.generate(TSSContact.class);
            IContactView iView =  (IContactView) iCrud;
            // Used only to check whether a login shares this contact's ID.
            IDBCrud iCrudLogin =
            	(IDBCrud) DBViewFactory.generate(TSSLogin.class);

            //if we have no modifiedDate, set to current time
            if (!mContact.hasModifiedDate())
                mContact.setModifiedDate(new Date().getTime());
            
            //now set our olid to null
            mContact.setOutlookID(null);
            
            //now update our contact, remove current permissions,
            //and add permissions if the contact has a login
            iView.clearPermissions(mContact);
            // Permissions are added back only for contacts that have a login, with the contact ID
            // serving as the login ID.
            if (iCrudLogin.exists(mContact.getContactID()))
            	iView.setPermissions(mContact, mContact.getContactID());
            // The row is written after the permissions have been cleared and set.
            iCrud.update(mContact);
        
            //run the cascade update method, then create the list cc
            mContactResult.addAll(CascadeManager.updateCascade(mContact, false));        	
            addToCacheCommandsOfType(mContactResult, 
                ContactListCacheCommand.class, entity());
        }
    }
    
	/**
	 * Throws through Guard.checkID on a bad ID. Returns whatever the entity cache holds for that
	 * ID, including null when it holds nothing.
	 */
	protected static TSSEntity getEntity(TSSContact contact)
	throws BasinException
	{
        //grab our entity id and ensure the incoming blob is valid
        Guard.checkID(contact.getContactID(), "ContactID", "TSSContact");
        
        //now load our underlying entity
	    return CacheUtils.getEntityCache().
            	getMarshalledItemNoThrow(contact.getContactID());
	}
	

    //------------------------------
    //  ACCCESSORS
    //------------------------------    
    @Override
    public List getResult()
    {
        // Falls back to the entity update result when there is no contact result.
        return mContactResult != null ? mContactResult : super.getResult();
    }
}
