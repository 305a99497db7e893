/*
 * Reads the default web portal config from a fixed XML file when it exists. When the file is
 * missing, mResult is not assigned and getResult keeps returning null on a fresh instance. This
 * differs from WebSiteEditableGetAttempt, which falls back to an empty config.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSWebPortalConfig;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileReader;

public class WebSiteConfigGetAttempt
    implements IAttempt
    {
    public static final String DEFAULT_CONFIG_FILENAME = "/home/tsdata/etc/" + "default-website-conf.xml";
    
    protected TSSWebPortalConfig mResult;

    public void performAttempt()
        throws Exception
        {
        // This empty object is only replaced and is never stored. The absent-file case therefore
        // leaves mResult untouched.
        TSSWebPortalConfig webSiteConfig = new TSSWebPortalConfig();
        
        File webConfig = new File(DEFAULT_CONFIG_FILENAME);
        if (webConfig.exists() == true)
            {
            webSiteConfig = readConfig(DEFAULT_CONFIG_FILENAME);
            mResult = webSiteConfig;
            }
        }
        
    /**
     * Unmarshals the named file and closes the reader in finally. A parse error propagates after
     * the close instead of returning null.
     */
    private TSSWebPortalConfig readConfig(String pFilename)
        throws Exception
        {
        FileReader reader = null;
        TSSWebPortalConfig result = null;
        try
            {
            reader = new FileReader(pFilename);
            result = TSSWebPortalConfig.unmarshal(reader);
            }
        finally
            {
            if (reader != null)
                {
                reader.close();
                }
            }
        return result;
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
