/*
 * Switches a file entry's current version to another existing version of that same entry and
 * cascades the change. The constructor does all validation and cache lookups up front, keeping the
 * old entry, the target version and its ID. performAttempt then builds an updated entry, records
 * the new current version ID in storage, and collects the cascade output that getResult returns.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.EntryEntityBeanHib;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

public class EntryChangeDocumentVersionAttempt implements IAttempt {

    protected List mResult;
    private String mNewVersionId;
    private TSSEntry mOldEntry;
    private TSSEntryVersion mNewVersion;

    public EntryChangeDocumentVersionAttempt(TSSEntry pEntry)
	    throws BasinException, InvalidFieldException {
	Guard.notNull(pEntry, "TSSEntry", "Command");
	Guard.checkID(pEntry.getEntryID(), "EntryID", "TSSEntry");
	Guard
		.notNull(pEntry.getTSSEntryVersion(), "TSSEntryVersion",
			"TSSEntry");
	Guard.checkID(pEntry.getTSSEntryVersion().getEntryVersionID(),
		"EntryVersionID", "TSSEntryVersion");

	// Any failure reading the cache is rethrown as InvalidFieldException against EntryID, keeping
	// the cause.
	try {
	    mOldEntry = CacheUtils.getEntryCache().getMarshalledItem(
		    pEntry.getEntryID());
	} catch (Exception ex) {
	    throw new InvalidFieldException("EntryID", "TSSEntry", ex);
	}

	if (mOldEntry == null) {
	    throw new InvalidFieldException("EntryID", "TSSEntry",
		    "Specified entry does not exist.");
	}

	// Only entries of class File may change version here; notes and events are refused.
	if (!TSEntry.EntryClass.File.equals(mOldEntry.getEntryClass())) {
	    throw new InvalidFieldException("EntryID", "TSSEntry",
		    "Cannot use this method to change versions on notes or events.");
	}

	mNewVersion = null;
	try {
	    mNewVersion = CacheUtils.getEntryVersionCache().getMarshalledItem(
		    pEntry.getTSSEntryVersion().getEntryVersionID());
	} catch (Exception ex) {
	    throw new InvalidFieldException("EntryVersionID",
		    "TSSEntryVersion", ex);
	}

	if (mNewVersion == null) {
	    throw new InvalidFieldException("EntryVersionID",
		    "TSSEntryVersion", "Specified EntryVersion does not exist.");
	}
	// Rejects a version whose owning entry ID differs from the requested entry.
	Guard.checkIDMatch(pEntry.getEntryID(), mNewVersion.getEntryID(),
		"EntryVersionID", "TSSEntryVersion",
		"Specified EntryVersion belongs to another Entry.");

	mNewVersionId = pEntry.getTSSEntryVersion().getEntryVersionID();

	mResult = new LinkedList();
    }

    public void performAttempt() throws Exception {

	TSSEntry newEntry = new TSSEntry();
	// Contents of the cached entry are moved into a new TSSEntry through the encoder, then its
	// version is replaced by the version loaded in the constructor.
	EntryXMLEncoder.getInstance().copyContents(mOldEntry, newEntry);

	newEntry.getTSSEntryVersion().setEntryVersionID(mNewVersionId);
	newEntry.setTSSEntryVersion(mNewVersion);

	// Persists the switch before cascading; mResult stays empty until this method runs.
	EntryEntityBeanHib.updateCurrentVersionID(newEntry.getEntryID(),
		mNewVersion.getEntryVersionID());

	mResult.addAll(CascadeManager.updateCascade(newEntry, false));
    }

    public List getResult() {
	return mResult;
    }

    public boolean isReplicated() {
	return true;
    }
}
