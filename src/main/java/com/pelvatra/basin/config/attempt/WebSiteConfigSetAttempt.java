/*
 * Validates a web portal config and writes it as XML to a path chosen by the caller. This lets it
 * overwrite either the default or the editable config file, or any other path. It throws on
 * validation or write failure and keeps no result field.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSWebPortalConfig;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileWriter;

public class WebSiteConfigSetAttempt 
    implements IAttempt
    {
    TSSWebPortalConfig mConfig;
    String mFile;
    
    public WebSiteConfigSetAttempt(TSSWebPortalConfig pConfig, String pFile)
        {
        mConfig = pConfig;
        mFile = pFile; 
        }
    
    public void performAttempt()
        throws Exception
        {
        // Validation runs before the writer is opened, so a rejected config does not truncate the
        // target file.
        mConfig.validate();
        
        FileWriter writer = null;
        try
            {
            File configFile = new File(mFile);
            writer = new FileWriter(configFile);
            
            mConfig.marshal(writer);
            }
        catch (Exception ex)
            {
            throw ex;
            }
        finally
            {
            if (writer != null)
                {
                // Closing in finally releases the file handle even when marshal throws. The caught
                // exception is rethrown unchanged.
                writer.close();
                }
            }
        }
        
    public boolean isReplicated()
        {
        return false;
        }
    }
