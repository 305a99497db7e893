/*
 * Builds a refresh command that holds every cached attribute definition, marshals it, and stamps
 * it with the latest attribute-definition sequence number from the last-operation cache.
 */
package com.pelvatra.basin.attribute.definition.attempt;

import com.pelvatra.basin.attribute.definition.AttributeDefCacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;

import org.apache.log4j.Logger;

public class AttributeDefRefreshAttempt implements IAttempt {

	protected static Logger mLog =
		Logger.getLogger(AttributeDefRefreshAttempt.class);

	String mLoginID;
	AttributeDefCacheCommand mResult;

	
	public AttributeDefRefreshAttempt() {
	}
	
	public boolean isReplicated() {
		return true;
	}

	public void performAttempt() throws Exception {
		AttributeDefCacheCommand command = new AttributeDefCacheCommand();
		command.setIsRefresh();
		Collection allAttrDefs =
			CacheUtils.getAttributeDefCache().getAllMarshalledItemsSync();
		// Holds the cache collection's lock while copying from it, as
		// Cache.getAllowedMarshalledItems does when it iterates a set.
		synchronized (allAttrDefs) {
			command.addMarshalledCollection(allAttrDefs);
		}
		command.marshall();
		command.setSequenceNumber(
			CacheUtils.getLastOperationCache().getLatestSequenceNumber(
				LastOperationDataTypeType.ATTRIBUTEDEFINITION));
		mResult = command;
	}

	public AttributeDefCacheCommand getResult() {
		// mResult is null until performAttempt has run. The debug line records that case, but the
		// null is still returned.
		if (mResult == null) {
			mLog.debug("mResult not set in AttributeDefSessionBean!");
		}
		return mResult;
	}

}
