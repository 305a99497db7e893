package com.pelvatra.basin.contact.attempt;

import com.pelvatra.basin.UnreplicatedAttempt;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.ContactListCacheCommand;
import com.pelvatra.basin.database.api.IContactView;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.object.TSObject;

import java.util.Collection;

/**
 * Builds a refresh command holding every cached contact plus their entities, stamped with the
 * latest contact sequence number.
 */
public class ContactRefreshAttempt 
	extends UnreplicatedAttempt 
{
	//member vars
	private String                   mEntityID = null;
	private ContactListCacheCommand mResult  = null;
	
	public ContactRefreshAttempt(String pEntityID)
	{
		//create member vars
		mEntityID = pEntityID;
	}
	
	@Override
	public void performAttempt() throws Exception 
	{
        //get all the contacts from the cache
        Collection contacts = 
        	CacheUtils.getContactCache().getAllMarshalledItemsSync();
        
    	//now sync the contact list command so that the contacts collection
    	//stays as is
        ContactListCacheCommand command = null;
    	// Holding this collection's monitor keeps the contacts, the sequence number and the
    	// fetched entities describing one set. Writers that lock the same object wait until the
    	// command is built.
    	synchronized(contacts)
    	{
    		//create a list command from the contacts
    		//and set the sequence number
    		command = new ContactListCacheCommand(contacts);
            // Read inside the lock so the number matches the contacts snapshot.
            command.setSequenceNumber(
            	CacheUtils.getLastOperationCache().getLatestSequenceNumber(
            		LastOperationDataTypeType.CONTACT));
    		
            //set intent property, indicating to the client the purpose
            //of the cachecommand (refresh, instant DB update, etc)
            command.setIsRefresh();
            
	        //get a view to fetch the entities of our contacts
	        IContactView iView = 
	        	(IContactView) DBViewFactory.generate(TSSContact.class);
        	
	        //now add all the entities to the list
	        TSObject.addToList(
	        	command.marshall(),iView.getEntities(contacts).iterator());
    	}
	        	
		//set our refresh attempt result, and we're done!
		mResult = command;
	}
	
    public ContactListCacheCommand getResult()
    {
        // Null until performAttempt has run.
        return mResult;
    }
}
