package com.pelvatra.basin.contact.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.contact.cache.lists.ContactGroupByDefaultType;
import com.pelvatra.basin.contact.cache.lists.ContactGroupByPrimaryEmail;
import com.pelvatra.basin.contact.cache.lists.ContactGroupBySecondaryEmail;
import com.pelvatra.basin.contact.cache.lists.ContactHashByID;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.entity.cache.EntityCache;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Caches contacts by ID, grouped by primary email, secondary email and default type. It also keeps
 * a map of compliance officers keyed by contact ID. Entity parts of incoming commands are passed
 * on to the entity cache.
 */
public class ContactCache 
    extends Cache 
{
    private static Logger mLog = Logger.getLogger(ContactCache.class);
    
    //----------------------------------------
    //  CONTACT CACHE MEMBERS
    //----------------------------------------
    //interface object to our contact data layer
    private IDBCrud     mICrud;
    
    //entity cache that entity parts of commands are relayed to
    private EntityCache mEntityCache;
    
    //the hashtable that keeps all contacts by ID
    protected ContactHashByID mHashById = new ContactHashByID();
    
    //------------------------------------------	
    //  TWO CONTACT GROUP LISTS
    //------------------------------------------
    //the hashtables that group contacts by their primary and secondary
    //email address
    protected ContactGroupByPrimaryEmail  mGroupByPEmail = 
    	new ContactGroupByPrimaryEmail();
    protected ContactGroupBySecondaryEmail mGroupBySEmail = 
    	new ContactGroupBySecondaryEmail();
    
    //------------------------------------------
    //  A DEFAULT TYPE GROUPLIST
    //------------------------------------------
    protected ContactGroupByDefaultType mGroupByDefaultType =
        new ContactGroupByDefaultType(); 
    
    //------------------------------------------
    //  A COMPLIANCE OFFICER lIST
    //------------------------------------------
    protected Map<String,TSSContact> mComplianceOfficers = 
    	new ConcurrentHashMap<String,TSSContact>();

    //----------------------------------------
    //  CONTRUCTORS
    //----------------------------------------
    /**
     * constructor, registers the contact cache lists
     */
    public ContactCache(EntityCache ec)
    throws BasinException
    {
        mEntityCache = ec;
        //the contact cache has these four followers
    	mCacheLists.add(mHashById);
    	mCacheLists.add(mGroupByPEmail);
    	mCacheLists.add(mGroupBySEmail);
        // The compliance officer map is not registered as a cache list. It is kept in step only by
        // the add, update and remove overrides below.
        mCacheLists.add(mGroupByDefaultType);

    	//get an interface to our data layer
        mICrud = DBViewFactory.generate(TSSContact.class);
    }

    //----------------------------------------
    //  UPDATE FROM DATA LAYER
    //----------------------------------------  
    /**
     * Refreshes cache from data source
     */    
    @Override
    public void refreshCache()
    throws BasinException
    {
    	// Loads every contact from the data layer. Any failure is logged and rethrown as
    	// BasinException.
    	try
    	{
            mLog.info("Building refresh cache for all contacts");
             
            //run the query
            List<TSSContact> contacts = mICrud.read();
            mLog.debug("Contact Refresh Query Finished, creating new "
                       +"contact list cache command.");
        	
        	//just add contact objects to cache
        	addMarshalledCollection(contacts);
            mLog.info("Finished building refresh cache for contact");
    	}
        catch (Exception e)
        {
            mLog.warn("Error refreshing public calendar refresh", e);
            throw new BasinException(e);
        }	
    }
    
    
    //----------------------------------------
    //  ADD/UPDATE OVERRIDES
    //----------------------------------------
	@Override
	protected boolean shouldCache(MarshalledObject pObj) {
		// Every contact is cached, with no filtering.
		return true;
	}
    
    
    //----------------------------------------
    //  NORMAL GETS
    //----------------------------------------    
    /**
     * returns all the contacts of the cache
     */
    @Override
    public Collection getAllMarshalledItemsSync()
    {
        // Returns the ID table's collection. The refresh attempts synchronize on this returned
        // object while reading it.
        return mHashById.getAllItems();
    }
    
    /**
     * Returns a marshalled item from the contact hashtable
     */
    @Override
    public TSSContact getMarshalledItem(String pKey)
    {
        return (TSSContact) mHashById.getMarshalledItem(pKey);
    }
    
    

    //----------------------------------------    
    //  COMMAND HANDLER
    //----------------------------------------    
    public void handleCommand(TSSCacheCommand comm)
        throws BasinException
    {
        //just add it as normal
        updateCache(comm.getTSSContactList().getTSSContactAsReference(), comm);
    }
    
    
    
    //----------------------------------------
    //  CONTACT LOOKUPS
    //----------------------------------------
    /**
     * Allows finding of contact by ID
     */
    public TSSContact getContactByID(String pContactID)
    {
        return (TSSContact) mHashById.getMarshalledItem(pContactID);
    }
    
    public TSSContact getAdministratorContact()
    {
        // Returns the contact stored under this fixed ID.
        return getContactByID("23f03fe70a16aed0d7e210357164e401");
    }
    
    
    /**
     * Primary email matches take precedence, and the secondary group is read only when the primary
     * lookup is null or empty. If one contact has the address as primary and another as secondary,
     * only the first is returned. Never returns null; with no match at all the result is an empty
     * list.
     */
    public Collection getContactMatchesByEmail(String pEmail)
    {
        Collection col = mGroupByPEmail.getListByKey(pEmail);

        //if nothing matches the primary email, try the secondary (primary has precedence)
        if (col == null || col.size() <= 0)
        	col = mGroupBySEmail.getListByKey(pEmail);
    	if (col == null)
    		 col = new LinkedList();

        return col;
    }
    
    /**
     * Returns the first contact matching the given email address,
     * or null if there is none
     */
    public TSSContact getContactByEmail(String pEmail)
    {
    	Collection col = getContactMatchesByEmail(pEmail);

        //return the first item in the list
        if (col.size() > 0)
        {
            // "First" means first in the group list's iteration order.
            return (TSSContact)col.iterator().next();
        }
        
        //if nothing in collection, return null
        return null;
    }
    
    //---------------------------------------
    //  CONTACT GROUP BY DEFAULT TYPE
    //---------------------------------------
    /**
     * returns all contact of the given default type
     * 
     * @param pTypeID - the type id that we want to look for 
     */    
    public Collection getContactsByDefaultType(String pTypeID)
    {
        //fetch collection from group default type list
        Collection col = mGroupByDefaultType.getListByKey(pTypeID);

        //if null return empty list
    	if (col == null)
    		 col = new LinkedList();
    	
    	//return the list
    	return col;
    }

    
    public boolean hasMarshalledItem(String contentID) 
    {
        return mHashById.hasMarshalledItem(contentID);
    }
    
    /**
     * Implementing parent's method to also relay command down to
     * the entity cache
     */
    @Override
    public void handleCacheCommand(CacheCommand comm)
       throws Exception
    {
		// Entities are cached before the contacts. Client caches are notified last, after both are
		// stored. The entity relay is skipped when the command has no entity list or no entity
		// array.
		TSSCacheCommand tssCC = comm.getCommand();
        
        //if entities are part of the command, relay them
		if ((tssCC.getTSSEntityList() != null) && 
			(tssCC.getTSSEntityList().getTSSEntityAsReference() != null))
			mEntityCache.handleCommand(tssCC);
        
		//now cache the commands
		handleCommand(tssCC);
        
        //now relay our command to client caches
        relayCommandToClientCaches(comm);
    }
	

	public Collection<TSSContact> getComplianceOfficers()
	{
		// A read-only live view, so later changes to the officer map show through it.
		return Collections.unmodifiableCollection(mComplianceOfficers.values());
	}
	
	/**
	 * The map is keyed by contact ID, so the value passed in is matched against contact IDs.
	 */
	public boolean isComplianceOfficer(String loginID)
	{
		return mComplianceOfficers.containsKey(loginID);
	}
	
	@Override
	public void updateMarshalledItem(MarshalledObject pObject)
	throws BasinException 
	{
		super.updateMarshalledItem(pObject);
		TSSContact c = (TSSContact)pObject;
		// Removing first lets a contact that lost the flag drop out. A contact still flagged is
		// then stored again as the new object.
		mComplianceOfficers.remove(c.getContactID());
		if (c.getIsComplianceOfficer())
			mComplianceOfficers.put(c.getContactID(),c);
	}
	
	@Override
	public void addMarshalledItem(MarshalledObject pObject)
	{
		super.addMarshalledItem(pObject);
		TSSContact c = (TSSContact)pObject;
		// Only adds, never removes, so a contact added without the flag leaves any existing entry
		// for its ID in place.
		if (c.getIsComplianceOfficer())
			mComplianceOfficers.put(c.getContactID(),c);
	}
	
	@Override
	public void removeMarshalledItem(MarshalledObject pObject)
	{
		// Dropped from the officer map before the base removal runs.
		mComplianceOfficers.remove(((TSSContact)pObject).getContactID());
		super.removeMarshalledItem(pObject);
	}
}
