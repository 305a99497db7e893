/*
 * Validates a script list and writes it as XML to the fixed cache path that
 * CanyonScriptCacheGetAttempt reads from, replacing any earlier file.
 */
package com.pelvatra.basin.etl.central;

import com.pelvatra.basin.encoding.TSSScriptList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileWriter;

public class CanyonScriptCacheSetAttempt implements IAttempt
{
    private TSSScriptList mConfig;
    private static final String SCRIPT_CACHE =
        "/home/tsdata/CanyonScriptCache.xml";

    public CanyonScriptCacheSetAttempt(TSSScriptList pConfig)
    {
        mConfig = pConfig;
    }

    public void performAttempt() throws Exception
    {
        // Validation runs before the file is opened, so a list that fails validation throws here
        // and leaves an existing cache file untouched.
        mConfig.validate();
        storeFile();
    }

    private void storeFile() throws Exception
    {
        FileWriter writer = null;
        try
        {
            File configFile = new File(SCRIPT_CACHE);
            writer = new FileWriter(configFile);
            mConfig.marshal(writer);
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally
        {
            // writer stays null if opening the file failed, so this check avoids closing nothing.
            if (writer != null) writer.close();
        }
    }

    public boolean isReplicated()
    {
        return false;
    }
}
