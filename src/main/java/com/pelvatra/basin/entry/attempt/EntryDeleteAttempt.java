/*
 * Deletes one or more entries and gathers the cascade results. Constructors check that each entry
 * is non-null with a valid ID before storing it. performAttempt passes the whole list to the
 * encoder's delete, then looks each entry up in the cache and runs a delete cascade, returning the
 * combined output through getResult.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

import javax.ejb.ObjectNotFoundException;

import org.apache.log4j.Logger;

public class EntryDeleteAttempt implements IAttempt {
    private static Logger mLog = Logger.getLogger(EntryDeleteAttempt.class);

    List<TSSEntry> mEntries;
    List mResult;

    public EntryDeleteAttempt(TSSEntry pEntry) throws InvalidFieldException {

	validateEntry(pEntry);
	mResult = new LinkedList();
	mEntries = new LinkedList();
	mEntries.add(pEntry);
    }

    public EntryDeleteAttempt(List<TSSEntry> pEntries)
	    throws InvalidFieldException {
	
	mEntries = new LinkedList();
	// Entries are validated in order, so an invalid one throws and no attempt is built.
	for (TSSEntry entry : pEntries) {
	    validateEntry(entry);
	    mEntries.add(entry);
	}
	mResult = new LinkedList();
    }

    public void performAttempt() throws Exception {

	EntryXMLEncoder.getInstance().delete(mEntries);
	for (TSSEntry entry : mEntries) {
	    // An entry the cache reports as not found is logged and skipped so the remaining entries
	    // still cascade.
	    try {
		TSSEntry found = CacheUtils.getEntryCache().getMarshalledItem(
			entry.getEntryID());
		mResult.addAll(CascadeManager.deleteCascade(found, false));

	    } catch (ObjectNotFoundException e) {
		// already been deleted
		mLog.warn("Could not find entry to delete");
	    }
	}
    }

    private void validateEntry(TSSEntry entry) throws InvalidFieldException {
	Guard.notNull(entry, "TSSEntry", "EntryDelete");
	Guard.checkID(entry.getEntryID(), "EntryID", "TSSEntry");
    }

    public List getResult() {
	return mResult;
    }

    public boolean isReplicated() {
	return true;
    }
}
