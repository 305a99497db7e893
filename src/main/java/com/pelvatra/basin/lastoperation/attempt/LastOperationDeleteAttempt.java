/*
 * Looks up a last operation in the last-operation cache by its ID, runs the cascade manager's
 * delete on it and keeps the list that cascade returns as the result. The attempt reports itself
 * as replicated.
 */
package com.pelvatra.basin.lastoperation.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.LinkedList;
import java.util.List;

import javax.ejb.ObjectNotFoundException;

import org.apache.log4j.Logger;

public class LastOperationDeleteAttempt implements IAttempt {
	private static Logger mLog = Logger.getLogger(LastOperationDeleteAttempt.class);
	TSSLastOperation mOperation;
	List mResult;

	public LastOperationDeleteAttempt(TSSLastOperation pOperation) {
		mOperation = pOperation;
	}
	public void performAttempt() throws Exception {
		// Made anew on each run, so if the lookup throws ObjectNotFoundException only a warning is
		// logged and getResult returns an empty list; it is null only before performAttempt.
		mResult = new LinkedList();
		try {
			TSSLastOperation found = CacheUtils.getLastOperationCache().getMarshalledItem(mOperation.getLastOperationID());
			mResult.addAll(CascadeManager.deleteCascade(found, false));
		} catch(ObjectNotFoundException e) {
			mLog.warn("Could not find contact to delete");
		}
	}

	/* (non-Javadoc)
	 * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
	 */
	public boolean isReplicated() {
		return true;
	}

	/**
	 * @return Returns the result.
	 */
	public List getResult() {
		return mResult;
	}
}
