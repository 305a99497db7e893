/*
 * Holds aliases in two indexes: one keyed by alias ID and one grouping aliases by owning entity
 * ID. Both are registered with the inherited list set of Cache. refreshCache fills them in bulk
 * from persistence. Both command handlers always throw, because updates reach this cache through
 * the entity details cache. Single lookups read the ID index, and per-entity lookups read the
 * entity index.
 */
package com.pelvatra.basin.entity.alias.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.entity.alias.EntityAliasEntityBeanHib;
import com.pelvatra.basin.entity.alias.cache.lists.AliasHashByID;
import com.pelvatra.basin.entity.alias.cache.lists.AliasSortedByEntity;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Alias cache - added/updated by the cascading operations adding aliases. Not
 * supported by directly updating the alias object.
 * 
 */

public class AliasCache extends Cache {
	private static Logger mLog = Logger.getLogger(AliasCache.class);

	protected AliasHashByID mHashById = new AliasHashByID();
	protected AliasSortedByEntity mSortByEntity = new AliasSortedByEntity();

	/**
	 * Registers both indexes in the inherited mCacheLists, so the base cache operations act on
	 * each of them.
	 */
	public AliasCache() {
		mCacheLists.add(mSortByEntity);
		mCacheLists.add(mHashById);
	}

	public void refreshCache() throws BasinException {
		try {
			mLog.info("Building refresh cache for entity aliases");
			// Any failure here, including from the persistence lookup, is logged and rethrown
			// wrapped in a BasinException.
			List<TSSAlias> aliases = EntityAliasEntityBeanHib.findAll();
			addMarshalledCollection(aliases);
			mLog.info("Finished building refresh cache for entity aliases");
		} catch (Exception e) {
			mLog.warn("Error refreshing alias refresh", e);
			throw new BasinException(e);
		}
	}

	/**
	 * Identity is the alias ID alone, so two aliases with the same ID but different names or
	 * entities compare as equal.
	 */
	protected boolean compareMarshalledObjects(MarshalledObject first, MarshalledObject second) {
		TSSAlias e1 = (TSSAlias) first;
		TSSAlias e2 = (TSSAlias) second;
		return e1.getAliasID().equals(e2.getAliasID());
	}

	public TSSAlias getMarshalledItem(String pAliasID) {
		return (TSSAlias) mHashById.getMarshalledItem(pAliasID);
	}

	public Collection getAllMarshalledItemsSync() {
		return mHashById.getAllItems();
	}

	public Collection getAliasForEntity(String pEntityID) {
		Collection results = mSortByEntity.getListByKey(pEntityID);

		// Callers never get null: an entity with no aliases gets a new empty list.
		if (results == null) {
			results = new LinkedList();
		}

		return results;
	}

	/**
	 * Cache commands are not handled directly; always throws.
	 */
	public void handleCommand(TSSCacheCommand comm) throws BasinException {
		throw new BasinException(
				"The alias cache does not handle cache commands directly. It is updated by the entity details cache");
	}

	public void handleCacheCommand(CacheCommand comm) throws Exception {
		throw new BasinException(
				"The alias cache does not handle cache commands directly. It is updated by the entity details cache");
	}

	/**
	 * The alias's owning entity is fetched with the non-throwing lookup, and it is the only
	 * element of the returned list.
	 */
	public Collection getRequiredEntities(MarshalledObject pObj) throws BasinException {
		return Arrays.asList(new TSSEntity[] { CacheUtils.getEntityCache().getMarshalledItemNoThrow(
				((TSSAlias) pObj).getEntityID()) });
	}
}
