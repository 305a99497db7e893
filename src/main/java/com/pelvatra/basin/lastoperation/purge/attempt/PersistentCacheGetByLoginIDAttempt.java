/*
 * Reads the purge entry held in the persistent purge cache for one login ID and returns it inside
 * a find-mode PersistentCachePurgeCacheCommand. The command carries one item when the login has an
 * entry and none when it doesn't. The attempt only reads, and it reports itself as not replicated.
 */
package com.pelvatra.basin.lastoperation.purge.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.lastoperation.purge.PersistentCachePurgeCacheCommand;

import org.jboss.logging.Logger;

public class PersistentCacheGetByLoginIDAttempt implements IAttempt
{
	private static final Logger log = Logger.getLogger(PersistentCacheGetByLoginIDAttempt.class);
	
	PersistentCachePurgeCacheCommand mResult;
	private String loginID;
	
	public PersistentCacheGetByLoginIDAttempt(String loginID)
	{
		this.loginID = loginID;
	}
	
	@Override
	public void performAttempt() throws Exception
	{
		// Null when the cache has no entry for this login, which gives a find command with an
		// empty item list.
		TSSPersistentCachePurge oldPurge = CacheUtils.getPersistentCachePurgeCache().getByLoginID(loginID);
		
		PersistentCachePurgeCacheCommand command = new PersistentCachePurgeCacheCommand();
		command.setIsFind();
		if (oldPurge != null) {
			command.addMarshalledItem(oldPurge);
		}
		
		log.debug("Returning command " + command.encode());
		// Stays null until performAttempt has run, so getResult before that returns null.
		mResult = command;
	}

	public CacheCommand getResult() {
		return mResult;
	}

	@Override
	public boolean isReplicated() {
		return false;
	}

}
