/*
 * Returns the encoder's formatted content for the given entry, computed in performAttempt;
 * getResult is null before that call and the attempt is not replicated.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.interfaces.IAttempt;

public class EntryGetFormattedBodyAttempt implements IAttempt {

    private TSSEntry mNote;
    private String mBody;

    public EntryGetFormattedBodyAttempt(TSSEntry pNote) {
	mNote = pNote;
    }

    public void performAttempt() throws Exception {
	mBody = EntryXMLEncoder.getInstance().getFormattedContent(mNote);	
    }

    public boolean isReplicated() {
	return false;
    }

    public String getResult() {
	return mBody;
    }

}
