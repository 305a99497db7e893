/*
 * Returns the inherited doConversion result as it is, with no directory prefix; getDirectResult
 * converts and returns in one call, while getResult returns null until performAttempt has run.
 */
package com.pelvatra.basin.entry.file.attempt;

import com.pelvatra.basin.entry.file.EntryFileMD5Conversion;
import com.pelvatra.basin.interfaces.IAttempt;

public class CheckEntryFilenameWithoutPrefixAttempt extends EntryFileMD5Conversion implements IAttempt
{
    String mResult = null;

    public CheckEntryFilenameWithoutPrefixAttempt(String pFilename)
    {
        super(pFilename);
    }

    public void performAttempt() throws Exception
    {
        mResult = doConversion();
    }

    public String getDirectResult() throws Exception
    {
        performAttempt();
        return mResult;
    }

    public String getResult()
    {
        return mResult;
    }

    public boolean isReplicated()
    {
        return false;
    }
}
