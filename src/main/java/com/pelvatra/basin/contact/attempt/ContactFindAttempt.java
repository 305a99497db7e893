package com.pelvatra.basin.contact.attempt;

import com.pelvatra.basin.UnreplicatedAttempt;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.ContactListCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

import org.apache.log4j.Logger;

/**
 * Looks up one contact and its entity in the caches only, with no database read, and returns them
 * as a single find command.
 */
public class ContactFindAttempt 
	extends UnreplicatedAttempt 
{
	//----------------------------------------
	//   MEMBERS
	//----------------------------------------
	private static Logger mLog = Logger.getLogger(ContactFindAttempt.class);
	
	private TSSContact           mContact = null;
	private ContactListCacheCommand mResult = null;
	
	
	
	public ContactFindAttempt(TSSContact pContact) 
	throws InvalidOperationException, InvalidFieldException
	{
		mContact = pContact;
		
		// The null check must come before getContactID() below, which would otherwise fail on a
		// null contact.
		Guard.notNull(mContact, 
			GuardedOperation.Find, "TSSContact", "TSSContact");
		Guard.checkID(mContact.getContactID(), 
			"ContactID", "TSSContact");	
	}
	
	/**
	 * Leaves the result null if the contact or its entity is not cached
	 */
	@Override
	public void performAttempt() throws Exception 
	{
		//make sure we can get both the contact and the entity
		TSSContact tsContact = 
			CacheUtils.getContactCache().getContactByID(mContact.getContactID());
		if (tsContact == null)
			return;
		// The entity is cached under the same ID as the contact.
		TSSEntity  tsEntity  = 
			CacheUtils.getEntityCache().getMarshalledItemNoThrow(mContact.getContactID());
		if (tsEntity == null)
			return;
		
		//create a find list command from the contact
		mResult = new ContactListCacheCommand(tsContact);
		mResult.setIsFind();
		
		//add the entity to the command list
		TSObject.addToList(mResult.marshall(), new TSSEntity[]{tsEntity});
	}
	
    public ContactListCacheCommand getResult()
    {
        // Null when the contact or its entity is not cached, or before performAttempt has run.
        return mResult;
    }
}
