/*
 * Looks up an entry by the ID carried on the given entry, accepting either an entry ID or an entry
 * version ID, and wraps a found entry in a marshalled EntryCacheCommand.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

public class EntryFindAttempt implements IAttempt {
    
    TSSEntry mEntry;
    EntryCacheCommand mResult;

    public EntryFindAttempt(TSSEntry pEntry) throws InvalidOperationException,
	    InvalidFieldException {
	mEntry = pEntry;

	// Validation happens at construction, so a null entry or bad ID fails before performAttempt.
	Guard.notNull(mEntry, GuardedOperation.Find, "TSSEntry", "TSSEntry");
	Guard.checkID(mEntry.getEntryID(), "EntryID", "TSSEntry");
    }

    public void performAttempt() throws Exception {

	// the entry ID could actually be an entry version id
	// so let's find the correct entryID
	TSSEntry entryItem = CacheUtils.getEntryCache().getMarshalledItem(
		mEntry.getEntryID());
	// A miss on the entry cache retries the ID as a version ID and, if a version exists, loads its
	// owning entry.
	if (entryItem == null) {
	    TSSEntryVersion version = CacheUtils.getEntryVersionCache()
		    .getMarshalledItem(mEntry.getEntryID());
	    if (version != null) {
		entryItem = CacheUtils.getEntryCache().getMarshalledItem(
			version.getEntryID());
	    }
	}

	// When neither lookup finds anything mResult stays null, and getResult returns that null.
	if (entryItem != null) {
	    mResult = new EntryCacheCommand(entryItem);
	    mResult.marshall();

	}

    }

    public EntryCacheCommand getResult() {
	return mResult;
    }

    public boolean isReplicated() {
	return false;
    }

}
