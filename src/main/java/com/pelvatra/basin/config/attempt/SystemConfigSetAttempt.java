/*
 * Validates a complete system config and writes it as XML over the file that
 * SystemConfigGetAttempt reads. The result is set only after a successful write, so getResult
 * stays null if validation or writing throws.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSSystemConfig;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileWriter;

public class SystemConfigSetAttempt
    implements IAttempt
    {
    TSSSystemConfig mConfig;
    TSSSystemConfig mResult;
    
    public SystemConfigSetAttempt(TSSSystemConfig pConfig)
        {
        mConfig = pConfig;
        }
    
    public void performAttempt()
        throws Exception
        {
        // Validation runs before the FileWriter is opened. Opening it truncates the file, so an
        // invalid config leaves the existing file intact.
        mConfig.validate();
        
        File input = null;
        FileWriter writer = null;
        try
            {
            input = new File(SystemConfigGetAttempt.CONFIG_FILENAME);
            writer = new FileWriter(input);
            
            mConfig.marshal(writer);
            }
        finally
            {
            if (writer != null)
                {
                writer.close();
                }
            }
            
        // Reached only when marshal and close succeed. It is the same object that was passed in.
        mResult = mConfig;
        }
        
    public TSSSystemConfig getResult()
        {
        return mResult;
        }
        
    public boolean isReplicated()
        {
        // Returns true, unlike the get attempts and WebSiteConfigSetAttempt.
        return true;
        }
    }
