package com.pelvatra.basin.lastoperation.purge.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.lastoperation.purge.PersistentCachePurgeCacheCommand;

import java.util.Collection;

/**
 * Translate PersistentCachePurges into cache commands
 *
 */
public class PersistentCachePurgeTranslator extends CascadeTranslator{


	/**
	 * Create a new cache command
	 * @param pCommandType	 type of this cache command
	 * @param pAnnotation, the persistent cache purge
	 * @return CacheCommand
	 * @throws Exception
	 */
	@Override
	public CacheCommand baseCommand(TSSCacheCommandTSSCommandType pCommandType, MarshalledObject pAnnotation) throws Exception {
		// The annotation must be a TSSPersistentCachePurge, or this cast fails.
		PersistentCachePurgeCacheCommand cmd = new PersistentCachePurgeCacheCommand((TSSPersistentCachePurge)pAnnotation);
		boolean isPurge = (pCommandType == TSSCacheCommandTSSCommandType.PURGE );

		// Properties are cleared first, so the command holds only what this method sets.
		cmd.getCommandProperties().clear();
		cmd.setCommandType(pCommandType);
		// Non-purge commands carry the whole purge as a marshalled item. Purge commands carry only
		// the login and the sequence number.
		if(!isPurge){
			cmd.addMarshalledItem(pAnnotation);
			return cmd;
		}

		cmd.setLoginProperty(((TSSPersistentCachePurge)pAnnotation).getLoginID());
		cmd.setSequenceNumber(((TSSPersistentCachePurge)pAnnotation).getSequenceNumber());
		return cmd;
	}

	/**
	 * Handle updates, adding a purge command for the source.
	 * @throws Exception
	 * @return the commands
	 */
	@Override
	protected Collection translateUpdateInternal() throws Exception{
		Collection commands = super.translateUpdateInternal();
		// Keeps the base commands and appends a purge command built from the same source.
		commands.add(baseCommand(TSSCacheCommandTSSCommandType.PURGE,getSource()));
		return commands;
	}

	/**
	 * Handle creation, adding a purge command for the source.
	 * @return the commands
	 * @throws Exception
	 */
	@Override
	protected Collection translateCreateInternal() throws Exception {
		Collection commands = super.translateCreateInternal();
		// Same as for updates: the base commands plus one purge command for the source.
		commands.add(baseCommand(TSSCacheCommandTSSCommandType.PURGE,getSource()));
		return commands;
	}
}
