/*
 * Builds a find cache command that describes the sequence-number range a login may still ask for.
 * When the latest cached sequence number is above -1, it carries two stub last operations, the
 * lower bound first and then the upper bound; otherwise it carries none.
 */
package com.pelvatra.basin.lastoperation.attempt;

import com.pelvatra.basin.UnreplicatedAttempt;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;
import com.pelvatra.basin.lastoperation.LastOperationCacheCommand;
import com.pelvatra.basin.lastoperation.purge.attempt.PersistentCachePurgeByLoginAttempt;

import org.apache.log4j.Logger;

public class LastOperationGetRangeAttempt extends UnreplicatedAttempt {

	private static final Logger mLog = Logger.getLogger(PersistentCachePurgeByLoginAttempt.class);
	
	private LastOperationCacheCommand command;
	private String loginID;
	
	public LastOperationGetRangeAttempt(String loginID) {
		command = new LastOperationCacheCommand();
		this.loginID = loginID;
	}
	
	public void performAttempt() throws Exception {
		long purgeNumber = 0;
		TSSPersistentCachePurge purge = CacheUtils.getPersistentCachePurgeCache().getByLoginID(loginID);
		if(purge != null) {
			mLog.debug("Found purge object.");
			// The floor is one past the purge's sequence number, so a purge at 41 gives 42,
			// because the incremental refresh rejects any number at or below the purge; without a
			// purge record the floor is 0.
			purgeNumber = purge.getSequenceNumber()+1;
		}
		mLog.debug("purgeNumber is " + purgeNumber);
		
		long max = CacheUtils.getLastOperationCache().getLatestSequenceNumber(null);
		mLog.debug("max is " + max);
		
		if(max > -1) {
			long lastOpMin = CacheUtils.getLastOperationCache().getMinimumSequenceNumber(null);
			mLog.debug("lastOpMin is " + lastOpMin);
			// The later of the oldest cached operation and the purge floor: cache minimum 30 with
			// floor 42 gives 42, and cache minimum 50 gives 50.
			long totalMin = Math.max(lastOpMin, purgeNumber);
			mLog.debug("totalMin is " + totalMin);
			TSSLastOperation minLastOp = new TSSLastOperation();
			minLastOp.setSequenceNumber(totalMin);
			this.command.addMarshalledItem(minLastOp);
			
			TSSLastOperation maxLastOp = new TSSLastOperation();
			maxLastOp.setSequenceNumber(max);
			this.command.addMarshalledItem(maxLastOp);
		}
		this.command.setIsFind();
		this.command.marshall();
	}
	/**
	 * @return Returns the result.
	 */
	public TSSCacheCommand getResult() {
		return this.command.getCommand();
	}
}
