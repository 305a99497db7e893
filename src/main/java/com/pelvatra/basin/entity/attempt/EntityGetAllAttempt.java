/*
 * Copies every cached entity into the entity list of a single TSSCacheCommand.
 */
package com.pelvatra.basin.entity.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;

public class EntityGetAllAttempt implements IAttempt {
	TSSCacheCommand mResult;

	public void performAttempt() throws Exception {
		Collection items = null;
		items = CacheUtils.getEntityCache().getAllMarshalledItemsSync();

		TSSCacheCommand comm = new TSSCacheCommand();

		comm.setTSSEntityList(new TSSEntityList());
		// Holds the lock on the cache's collection while copying, so other code that locks the
		// same collection cannot change it part-way through.
		synchronized (items) {
			comm.getTSSEntityList().getTSSEntityAsReference().addAll(items);
		}

		mResult = comm;
	}

	public TSSCacheCommand getResult() {
		return mResult;
	}

	public boolean isReplicated() {
		return false;
	}
}
