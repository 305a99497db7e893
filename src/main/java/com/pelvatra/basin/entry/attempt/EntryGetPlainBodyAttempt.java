/*
 * Formats the given entry's version body, reduces it to plain text, stores that text as the
 * version's blurb, and returns the entry wrapped in a marshalled find-type cache command.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.entry.version.EntryVersionXMLEncoder;
import com.pelvatra.basin.interfaces.IAttempt;

public class EntryGetPlainBodyAttempt implements IAttempt {

    protected TSSEntry mEntry;
    protected EntryCacheCommand mResult;

    public EntryGetPlainBodyAttempt(TSSEntry pEntry) {
	mEntry = pEntry;
    }

    public void performAttempt() throws Exception {

	final String formattedBody = EntryVersionXMLEncoder.getInstance()
		.getFormattedBody(mEntry.getTSSEntryVersion());

	final String plainBody = EntryXMLEncoder.getInstance().getPlainBody(
		formattedBody);

	// Sets the blurb on the version reached through the passed entry, which is the object wrapped
	// in the command below.
	mEntry.getTSSEntryVersion().setBlurb(plainBody);

	mResult = new EntryCacheCommand(mEntry);
	mResult.setIsFind();

	mResult.marshall();
    }

    public boolean isReplicated() {
	return false;
    }

    public CacheCommand getResult() {
	return mResult;
    }
}
