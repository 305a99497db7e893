/*
 * Fetches the cached copy of an entry and returns the formatted body of its current version,
 * refusing entries of class File.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.entry.version.EntryVersionXMLEncoder;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.object.TSEntry;

public class EntryGetFormattedFullNoteAttempt implements IAttempt {

    private TSSEntry mNote;
    private String mBody;

    public EntryGetFormattedFullNoteAttempt(TSSEntry pNote) {
	mNote = pNote;
    }

    public void performAttempt() throws Exception {
	TSSEntry cachedNote = CacheUtils.getEntryCache().getMarshalledItem(
		mNote.getEntryID());
	// Only the ID of the passed entry is used; the body comes from the cached entry, and a File
	// entry raises BasinException instead of giving a result.
	if (!TSEntry.EntryClass.File.equals(cachedNote.getEntryClass())){
	    mBody = EntryVersionXMLEncoder.getInstance().getFormattedBody(cachedNote.getTSSEntryVersion());	
	}
	else {
	    throw new BasinException(
                "Can not retrieve note body. Entry with id: " + mNote.getEntryID() + " is not a note.");
	}
    }

    public boolean isReplicated() {
	return false;
    }

    public String getResult() {
	return mBody;
    }

}
