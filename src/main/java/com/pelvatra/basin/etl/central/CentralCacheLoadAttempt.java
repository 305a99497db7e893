/*
 * Loads the web-site config from the central site cache file that CentralCacheAttempt writes,
 * instead of the lookup inherited from WebSiteConfigGetAttempt.
 */
package com.pelvatra.basin.etl.central;

import com.pelvatra.basin.config.attempt.WebSiteConfigGetAttempt;
import com.pelvatra.basin.encoding.TSSWebPortalConfig;

import java.io.File;
import java.io.FileReader;

public class CentralCacheLoadAttempt extends WebSiteConfigGetAttempt
{
    public void performAttempt() throws Exception
    {
        // Set before the file check, so mResult holds an empty config rather than null when the
        // cache file is absent.
        mResult  = new TSSWebPortalConfig();

        File centralCache = new File(CentralCacheAttempt.CACHE_FILE);
        if (centralCache.exists())
        {
            FileReader reader = null;

            try
            {
                reader = new FileReader(centralCache);
                mResult = TSSWebPortalConfig.unmarshal(reader);
            }
            finally
            {
                if (reader != null)
                {
                    reader.close();
                }
            }
        }
    }
}
