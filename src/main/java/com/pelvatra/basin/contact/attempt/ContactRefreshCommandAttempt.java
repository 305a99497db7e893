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
 * Builds a refresh command of all cached contacts and their entities. Unlike
 * ContactRefreshAttempt, it starts with an empty command and adds the collection to it.
 */
public class ContactRefreshCommandAttempt  
    extends UnreplicatedAttempt 
{
	//member vars
	private ContactListCacheCommand mResult = null;
	
	public ContactRefreshCommandAttempt()
	{
		
	}
	
	//builds a refresh command of all cached contacts and their entities
	@Override
	public void performAttempt() throws Exception 
	{
        //get all the contacts from the cache
        Collection allContacts = 
        	CacheUtils.getContactCache().getAllMarshalledItemsSync();
        
    	//now sync the contact list command so that the contacts collection
    	//stays as is
    	ContactListCacheCommand comm = new ContactListCacheCommand();
    	// Locked so the contacts added, the sequence number and the entities fetched all come from
    	// one unchanged collection.
    	synchronized(allContacts)
    	{
    		//put contacts into list command.
    		comm.addMarshalledCollection(allContacts);
    		
    		//set the sequence number of the command to the latest sequence
    		//number of the ContactList datatype
            comm.setSequenceNumber(CacheUtils.getLastOperationCache(
            		).getLatestSequenceNumber(
            			LastOperationDataTypeType.CONTACT));
    		
            //set the command type
            comm.setIsRefresh();
            
	        //get a view to fetch the entities of our contacts
	        IContactView iView =  (IContactView) 
	        	DBViewFactory.generate(TSSContact.class);
        	
	        //now add all the entities to the list
	        TSObject.addToList(
	        	comm.marshall(),iView.getEntities(allContacts).iterator());
    	}
	        	
		//set our refresh attempt result, and we're done!
        mResult = comm;
	}
	
	/**
	 * Null until performAttempt has run.
	 */
	public ContactListCacheCommand getResult()
	{
	    return mResult;
	}
}
