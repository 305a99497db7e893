/*
 * Cache command for persistent-cache-purge changes: it carries marshalled TSSPersistentCachePurge
 * items, is encoded by PersistentCachePurgeXMLEncoder and is processed against the cache that
 * CacheUtils provides for purges. Each constructor and the static factory start from the
 * no-argument form, so the target type is always set before any item is added.
 */
package com.pelvatra.basin.lastoperation.purge;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

import java.util.Collection;

import org.apache.log4j.Logger;

//--------------------------------------------------------------------------------
public class PersistentCachePurgeCacheCommand extends CacheCommand {
	// --------------------------------------------------------------------------------
	private static Logger mLog = Logger
			.getLogger(PersistentCachePurgeCacheCommand.class);

	public PersistentCachePurgeCacheCommand() {
		// The target type tells the CacheCommand base which kind of change this command applies.
		super(TSSCacheCommandChangeTargetType.PERSISTENTCACHEPURGE);
	}

	public String getTopicName() {
		// A fixed topic, so every purge command goes to the same destination whatever it carries.
		return "pelvatra.backbone.data";
	}

	/**
	 * Create a command carrying the given purge item.
	 * 
	 * @param pPurge
	 * @throws BasinException
	 */
	public PersistentCachePurgeCacheCommand(TSSPersistentCachePurge pPurge)
			throws BasinException {
		// this() must run first so the target type is set before the item is marshalled into the
		// command.
		this();
		addMarshalledItem(pPurge);
	}

	// --------------------------------------------------------------------------------
	public static PersistentCachePurgeCacheCommand getMarshalledCommand(
			Collection marshalledContent) throws BasinException {
		PersistentCachePurgeCacheCommand command = new PersistentCachePurgeCacheCommand();
		// Builds an empty command, then adds every item already in marshalled form.
		command.addMarshalledCollection(marshalledContent);
		return command;
	}

	// --------------------------------
	/**
	 * @return PersistentCachePurgeXMLEncoder
	 */
	public XMLEncoder getEncoder() {
		// Returns the shared encoder instance rather than a new one per command.
		return PersistentCachePurgeXMLEncoder.getInstance();

	}

	/**
	 * Get the cache where this cache command will be processed
	 * 
	 * @return Cache
	 */
	public Cache getCache() throws Exception {
		// The cache lookup is deferred to CacheUtils, so any failure there surfaces as an
		// Exception to the caller.
		return CacheUtils.getPersistentCachePurgeCache();
	}

	// --------------------------------------------------------------------------------
}
