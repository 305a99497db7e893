/*
 * Writes a note body given as HTML to a stored entry file by passing both values to
 * EntryXMLEncoder.saveNoteToFile when performAttempt runs; it reports itself as not replicated.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.interfaces.IAttempt;

public class EntrySaveFormattedBodyAttempt implements IAttempt
{
    TSSEntryFile mEntryFile;

    String mHtml;

    public EntrySaveFormattedBodyAttempt(TSSEntryFile pEntryFile, String pHtml) {
        mEntryFile = pEntryFile;
        mHtml = pHtml;
    }

    @Override
    public void performAttempt() throws Exception {
        EntryXMLEncoder.getInstance().saveNoteToFile(mEntryFile, mHtml);
    }

    @Override
    public boolean isReplicated() {
        return false;
    }
}
