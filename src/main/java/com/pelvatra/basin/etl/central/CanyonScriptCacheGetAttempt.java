/*
 * Reads a cached script list from a fixed XML file path so callers can fetch it through getResult
 * after performAttempt runs. The same path is written by CanyonScriptCacheSetAttempt.
 */
package com.pelvatra.basin.etl.central;

import com.pelvatra.basin.encoding.TSSScriptList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileReader;

public class CanyonScriptCacheGetAttempt implements IAttempt
{
    private TSSScriptList mConfig = new TSSScriptList();
    private static final String SCRIPT_CACHE =
        "/home/tsdata/CanyonScriptCache.xml";

    public void performAttempt() throws Exception
    {
        File f = new File(SCRIPT_CACHE);
        // A missing file keeps mConfig as the freshly constructed list instead of leaving it null.
        if (f.exists())
            mConfig = readConfig(SCRIPT_CACHE);
    }

    private TSSScriptList readConfig(String pFilename) throws Exception
    {
        FileReader reader = null;
        TSSScriptList result = null;
        try
        {
            reader = new FileReader(pFilename);
            result = TSSScriptList.unmarshal(reader);
        }
        finally
        {
            // reader is still null if the FileReader constructor throws, so this check avoids a
            // second failure while that exception propagates.
            if (reader != null)
                reader.close();
        }

        return result;
    }

    public TSSScriptList getResult()
    {
        return mConfig;
    }

    public boolean isReplicated()
    {
        return false;
    }
}
