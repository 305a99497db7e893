/*
 * Caches attribute definitions in one hash keyed by ID, registered with the Cache base so that the
 * base add, remove and update calls reach it. Commands that arrive through handleCacheCommand are
 * applied locally and then relayed to client caches. refreshCache loads every definition from
 * AttributeDefEntityBeanHib.findAll, and isDuplicate serves the name check in the create attempt.
 */
package com.pelvatra.basin.attribute.definition.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.attribute.definition.AttributeDefEntityBeanHib;
import com.pelvatra.basin.attribute.definition.cache.lists.AttributeDefHashByID;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSAttributeDefinition;
import com.pelvatra.basin.encoding.TSSCacheCommand;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class AttributeDefCache extends Cache {
	
	private static Logger mLog =
		Logger.getLogger(AttributeDefCache.class);

	protected AttributeDefHashByID mHashById = new AttributeDefHashByID();
	
	public AttributeDefCache() {
		super();
		// Without this registration the base fan-out loops would skip the hash, and lookups by ID
		// would never see added items.
		mCacheLists.add(mHashById);
	}

	
	public Collection getAllMarshalledItemsSync() {
	    return mHashById.getAllItems();
	}

	public TSSAttributeDefinition getMarshalledItem(String id) {
	    return (TSSAttributeDefinition) mHashById.getMarshalledItem(id);
	}
	
	public void handleCommand(TSSCacheCommand comm) throws BasinException {
		// On a refresh command updateCache calls refreshCache. For any other command it adds,
		// removes or updates each definition in the list, according to the command type.
		updateCache (
			comm
			.getTSSAttributeDefinitionList()
			.getTSSAttributeDefinitionAsReference(),
			comm);
	}
	
	public void handleCacheCommand(CacheCommand comm) throws Exception {
		// The local cache is updated before the relay, which assigns sequence numbers and
		// publishes the command.
		handleCommand(comm.getCommand());
		relayCommandToClientCaches(comm);
	}
	
	public void refreshCache() throws BasinException {
		try {
			mLog.info ("Building refresh cache for attribute definitions");
			addMarshalledCollection(
					AttributeDefEntityBeanHib.findAll());
			mLog.info ("Finished building refresh cache for attribute definitions");
		} catch (Exception e) {
			mLog.warn("Error refreshing public attribute definition refresh", e);
			throw new BasinException(e);
		}
	}

	public boolean isDuplicate(String pName) throws Exception {
		Collection attrDefs = this.getAllMarshalledItemsSync();
		Iterator attrDefItr = attrDefs.iterator();
		while (attrDefItr.hasNext()) {
			TSSAttributeDefinition curDef =
				(TSSAttributeDefinition) attrDefItr.next();
			if (curDef.getName().equalsIgnoreCase(pName)) {
				return true;
			}
		}
		return false;
	}
}
