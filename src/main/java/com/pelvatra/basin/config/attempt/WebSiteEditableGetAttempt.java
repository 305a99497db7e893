/*
 * Reads the editable web portal config from a fixed XML file. Unlike WebSiteConfigGetAttempt, it
 * always assigns mResult, using an empty config when the file is absent. Callers therefore get a
 * non-null result after a successful run.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSWebPortalConfig;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileReader;

public class WebSiteEditableGetAttempt
    implements IAttempt
    {
    /**
     * This path differs from WebSiteConfigGetAttempt's default file.
     */
    public static final String CONFIG_FILENAME = "/home/tsdata/" + "website-conf.xml";
    
    TSSWebPortalConfig mResult;
    
    public void performAttempt()
        throws Exception
        {
        TSSWebPortalConfig webSiteConfig = new TSSWebPortalConfig();
        
        File webConfig = new File(CONFIG_FILENAME);
        if (webConfig.exists() == true)
        	{
        	webSiteConfig = readConfig(CONFIG_FILENAME);
        	}
        
        // Assigned outside the existence check, so a missing file yields the empty config created
        // above.
        mResult = webSiteConfig;
        }
        
    /**
     * A parse failure propagates after the reader is closed, so mResult is not updated in that
     * case.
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
