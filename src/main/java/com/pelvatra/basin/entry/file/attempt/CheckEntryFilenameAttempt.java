/*
 * Turns the name from the inherited doConversion into a nested path under hex, using its first one
 * and two characters, lowercased, as directories; getResult stays null until performAttempt runs.
 */
package com.pelvatra.basin.entry.file.attempt;

import com.pelvatra.basin.entry.file.EntryFileMD5Conversion;
import com.pelvatra.basin.interfaces.IAttempt;

public class CheckEntryFilenameAttempt extends EntryFileMD5Conversion implements IAttempt
{
    String mResult = null;

    public CheckEntryFilenameAttempt(String pFilename)
    {
        super(pFilename);
    }

    public void performAttempt() throws Exception
    {
        String filename = doConversion();

        // The converted name needs two or more characters or substring throws; "Ab3f" becomes
        // "hex/a/ab/Ab3f", with the last segment left in its original case.
        String firstChar = filename.substring(0, 1);
        String firstTwoChars = filename.substring(0, 2);

        filename = "hex/" + firstChar.toLowerCase() + "/" + firstTwoChars.toLowerCase() + "/" + filename;

        mResult = filename;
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
