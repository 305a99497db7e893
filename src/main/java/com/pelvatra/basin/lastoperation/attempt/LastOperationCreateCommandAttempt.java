package com.pelvatra.basin.lastoperation.attempt;

import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.lastoperation.LastOperationCacheCommand;
import com.pelvatra.basin.lastoperation.LastOperationEntityBeanHib;
import com.pelvatra.util.Guid;

public class LastOperationCreateCommandAttempt implements IAttempt {

	protected TSSLastOperation mOperation;
	protected LastOperationCacheCommand mResult;
	/**
	 * Save the command for creating a LAST OPERATION to be replicated across the cluster.
	 * @param pLastOp
	 */
	public LastOperationCreateCommandAttempt(TSSLastOperation pLastOp) {
		mOperation = pLastOp;
	}
	public void performAttempt() throws Exception {
		// The ID is assigned before the insert, so the stored row and the replicated command carry
		// the same ID.
		mOperation.setLastOperationID(Guid.generateGUID(mOperation));
		LastOperationEntityBeanHib.insert(mOperation);
		mResult = new LastOperationCacheCommand(mOperation);
		mResult.setIsUpdate();
		// Marshalled last, after the ID and the update flag are set.
		mResult.marshall();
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
	public LastOperationCacheCommand getResult() {
		return mResult;
	}
}
