package com.pelvatra.basin.etl.central;

import com.pelvatra.basin.encoding.TSSWebPortalConfig;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileWriter;

/**
 * This class is responsible for creating the central site cache XML file.
 * It marshals the given TSSWebPortalConfig object and writes it to disk;
 * the written object is then available through getResult().
 *
 */
public class CentralCacheAttempt implements IAttempt
{
    /**
     * Public and not final; CentralCacheLoadAttempt reads from this same path.
     */
    public static String CACHE_FILE = "/home/tsdata/CentralSitesCache.xml";
    private TSSWebPortalConfig mWebsites;
    private TSSWebPortalConfig mResult;

    public CentralCacheAttempt(TSSWebPortalConfig pWebsites)
    {
        mWebsites = pWebsites;
    }

    public void performAttempt() throws Exception
    {
        File output = new File(CACHE_FILE);
        FileWriter writer = null;

        try
        {
            // Opening truncates any existing file. If marshalling fails, the file is left partial
            // and mResult stays null.
            writer = new FileWriter(output);
            mWebsites.marshal(writer);
        }
        finally
        {
            if (writer != null)
            {
                writer.close();
            }
        }

        // Set only after the write and close have succeeded.
        mResult = mWebsites;
    }

    public TSSWebPortalConfig getResult()
    {
        return mResult;
    }

    public boolean isReplicated()
    {
        return false;
    }
}
