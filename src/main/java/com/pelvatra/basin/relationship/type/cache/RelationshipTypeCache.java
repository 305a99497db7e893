/*
 * Holds relationship types in two indexes, one keyed by type ID and one by name, both added in the
 * constructor to the mCacheLists inherited from Cache. refreshCache loads every type via
 * RelationshipTypeEntityBeanHib.findAll and adds them all. handleCacheCommand applies an incoming
 * command's type list and then relays the command to client caches. Lookups by ID and by name read
 * the matching index, and the duplicate check scans the ID index.
 */
package com.pelvatra.basin.relationship.type.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.relationship.type.RelationshipTypeEntityBeanHib;
import com.pelvatra.basin.relationship.type.cache.lists.RelationshipTypeHashByID;
import com.pelvatra.basin.relationship.type.cache.lists.RelationshipTypeHashByName;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class RelationshipTypeCache extends Cache
{
	private static Logger mLog = Logger.getLogger(RelationshipTypeCache.class);

	protected RelationshipTypeHashByID mHashById = new RelationshipTypeHashByID();
	protected RelationshipTypeHashByName mHashByName = new RelationshipTypeHashByName();

	public RelationshipTypeCache(){
		super();
		mCacheLists.add(mHashById);
		mCacheLists.add(mHashByName);
	}
	
	public void refreshCache() throws BasinException {
		try {
			mLog.info("Building refresh cache for Relationship types");
			List<TSSRelationshipType> types = RelationshipTypeEntityBeanHib.findAll();
			addMarshalledCollection(types);
			mLog.info("Finished building refresh cache for Relationship types");
		}  catch(Exception e) {
			mLog.warn("Error refreshing public Relationship refresh",e);
			// Any failure is logged and rethrown wrapped in a BasinException, so callers see one
			// exception type.
			throw new BasinException(e);
		}
	}
	
	/**
	 * the two objects are assumed to be the same type
	 */
	protected boolean compareMarshalledObjects(MarshalledObject p1 , MarshalledObject p2){
		TSSRelationshipType e1 = ((TSSRelationshipType)p1);
		TSSRelationshipType e2 = ((TSSRelationshipType)p2);
		// Two types count as the same item when their type IDs are equal; their names are not
		// compared.
		return e1.getTypeID().equals(e2.getTypeID());
	}
	//get the relationship type by the type ID
	public TSSRelationshipType getByTypeID(String pID){
		return (TSSRelationshipType)mHashById.getMarshalledItem(pID);
	}
	//get the relationship type by the type Name
	public TSSRelationshipType getByTypeName(String pName){
		return (TSSRelationshipType)mHashByName.getMarshalledItem(pName);
	}
	/**
	 * Every relationship type is cached; no filter is applied.
	 */
	protected boolean shouldCache(MarshalledObject pObj){
		return true;
	}
	public TSSRelationshipType getMarshalledItem(String pRelationshipTypeID) {
		return (TSSRelationshipType)mHashById.getMarshalledItem(pRelationshipTypeID);
	}	
	public Collection getAllMarshalledItemsSync()
	{
		return mHashById.getAllItems();
	}

	//case-insensitive check whether a type with this name already exists
	public boolean isDuplicate(String typeName)throws Exception{
		// Scans every cached type, so the cost grows with the number of types. Names match
		// ignoring case, so "Peer" against a stored "peer" returns true, and an empty cache
		// returns false.
		Collection types = getAllMarshalledItemsSync();
		
		Iterator typesItr = types.iterator();
		while(typesItr.hasNext())
		{
			TSSRelationshipType curType = (TSSRelationshipType) typesItr.next();
			if(curType.getTypeName().equalsIgnoreCase(typeName))
			{
				return true;
			}		
		}
		return false;
		
	}
	
	public void handleCommand(TSSCacheCommand comm) throws BasinException  {
		updateCache(comm.getTSSRelationshipTypeList().getTSSRelationshipTypeAsReference(),comm);
	}
	public void handleCacheCommand(CacheCommand comm) throws Exception {
		// The command is applied to this cache before it is relayed, so client caches receive it
		// only after local handling returns without an exception.
		handleCommand(comm.getCommand());
		relayCommandToClientCaches(comm);
	}
}
