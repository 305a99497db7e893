package com.pelvatra.basin.entity.type.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.entity.type.cache.lists.EntityTypeHashByID;
import com.pelvatra.basin.entity.type.cache.lists.EntityTypeHashByName;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * EntityTypeCache
 * 
 */
public class EntityTypeCache extends Cache
{
	/** log4j logger */
	private static Logger mLog = Logger.getLogger(EntityTypeCache.class);

	protected EntityTypeHashByID mHashById;
	protected EntityTypeHashByName mHashByName;
	private IDBCrud mICrud;

	/**
	 * Creates an Entity Type Cache
	 */
	public EntityTypeCache() throws BasinException
	{
	    mHashById = new EntityTypeHashByID();
	    mHashByName = new EntityTypeHashByName();
		mCacheLists.add(mHashById);
		mCacheLists.add(mHashByName);
        mICrud = (IDBCrud) DBViewFactory.generate(TSSEntityType.class);
	}

	/**
	 * Refresh the cache from the database
	 * 
	 * @throws BasinException
	 */
	public void refreshCache() throws BasinException
	{
		try {
			mLog.info("Building refresh cache for entity types");
            
            List<TSSEntityType> types = (List<TSSEntityType>) mICrud.read();
			addMarshalledCollection(types);		
			
			mLog.info("Finished building refresh cache for entity types");
		} catch (Exception e) {
			mLog.warn("Error refreshing public entity refresh", e);
			throw new BasinException(e);
		}
	}

	/**
	 * Two entity types are the same when their type IDs are equal
	 */
	protected boolean compareMarshalledObjects(MarshalledObject pFirst, MarshalledObject pSecond)
    {
        TSSEntityType e1 = (TSSEntityType) pFirst;
        TSSEntityType e2 = (TSSEntityType) pSecond;
        return (e1.getTypeID().equals(e2.getTypeID()));
    }
	
	/**
	 *  gets an entity type based on its type ID
	 * @param pID id to search on
	 * @return the TSSEntityType
	 */
	public TSSEntityType getByTypeID(String pID) {
		return (TSSEntityType) mHashById.getMarshalledItem(pID);
	}
	

	/**
	 * gets an entity type based on its unique name
	 * @param pName name to search on
	 * @return entity type (or null)
	 */
	public TSSEntityType getByTypeName(String pName)
	{
		return (TSSEntityType) mHashByName.getMarshalledItem(pName);
	}

	/* (non-Javadoc)
	 * @see com.pelvatra.basin.cache.Cache#shouldCache(com.pelvatra.basin.MarshalledObject)
	 */
	protected boolean shouldCache(MarshalledObject pObj)
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.pelvatra.basin.cache.Cache#getMarshalledItem(java.lang.String)
	 */
	public TSSEntityType getMarshalledItem(String pEntityTypeID)
	{
		TSSEntityType type = null;
	    
	    type = (TSSEntityType) mHashById.getMarshalledItem(pEntityTypeID);
	    return type;
	}
	
	/**
	 * gets all cached entity types
	 * @return collection of types
	 */
	public Collection getAllMarshalledItemsSync()
	{
		return mHashById.getAllItems();
	}

	/**
	 * Check to see if this name creates a duplicate entity type
	 * @param pName
	 * @return true if a cached type already has this name, ignoring case
	 * @throws Exception
	 */
	public boolean isDuplicate(String pName) throws Exception
	{
		Collection types = getAllMarshalledItemsSync();
		Iterator typesItr = types.iterator();
		while (typesItr.hasNext())
		{
			TSSEntityType curType = (TSSEntityType) typesItr.next();
			if (curType.getTypeName().equalsIgnoreCase(pName))
				return true;
		}
		return false;
	}

	/**
	 * Applies the entity types carried by the command to the cache
	 */
    public void handleCommand(TSSCacheCommand pComm) throws BasinException
	{

		updateCache(pComm.getTSSEntityTypeList().getTSSEntityTypeAsReference(), pComm);
	}

	/* (non-Javadoc)
	 * @see com.pelvatra.basin.cache.Cache#handleCacheCommand(com.pelvatra.basin.cache.CacheCommand)
	 */
	public void handleCacheCommand(CacheCommand pComm) throws Exception
	{
		handleCommand(pComm.getCommand());
		relayCommandToClientCaches(pComm);
	}


}
