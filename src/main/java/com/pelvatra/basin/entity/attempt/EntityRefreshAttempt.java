/*
 * Builds a refresh command holding the entities the given login is allowed to see. The command is
 * marked as a refresh and stamped with the latest entity sequence number from the last-operation
 * cache.
 */
package com.pelvatra.basin.entity.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.entity.EntityListCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;

public class EntityRefreshAttempt implements IAttempt {
	/*
	 * READ ATTEMPT
	 */
	String mLoginID;
	EntityListCacheCommand mResult;

	public EntityRefreshAttempt(String pLoginID) {
		mLoginID = pLoginID;
	}

	public void performAttempt() throws Exception {
		// Which entities a login may see is decided by the entity cache; mResult stays null until
		// this method runs.
		Collection allowedRefresh = CacheUtils.getEntityCache().getAllowedMarshalledItems(mLoginID);
		mResult = new EntityListCacheCommand();
		mResult.addMarshalledCollection(allowedRefresh);
		mResult.setIsRefresh();
        mResult.setSequenceNumber(CacheUtils.getLastOperationCache().getLatestSequenceNumber(LastOperationDataTypeType.ENTITY));
	}

	public EntityListCacheCommand getResult() {
		return mResult;
	}

	public boolean isReplicated() {
		return false;
	}
}
