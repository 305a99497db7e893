/*
 * Validates a central configuration and then marshals it as XML to the same file that
 * CentralGetAttempt reads. Because validation runs first, a configuration that fails validate()
 * throws before the file is opened, which leaves the existing file untouched.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSCentralConfig;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileWriter;

public class CentralSetAttempt implements IAttempt {
    private TSSCentralConfig mConfig;
    final private static String CENTRAL_FILE = "/home/tsdata/CentralConfig.xml";

    /**
     * Typical constructor.
     */
    public CentralSetAttempt(TSSCentralConfig pConfig) {
        mConfig = pConfig;
    }

    /**
     * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
     */
    public void performAttempt() throws Exception {
        mConfig.validate();
        storeFile();
    }

    private void storeFile() throws Exception {
        FileWriter writer = null;
        try {
            File configFile = new File(CENTRAL_FILE);
            // FileWriter truncates the file on opening, so an exception during marshal leaves only
            // what was written up to that point.
            writer = new FileWriter(configFile);
            mConfig.marshal(writer); //marshall config file
        }catch(Exception ex){
           // The exception is rethrown unchanged; the finally block still closes the writer before
           // it leaves the method.
           throw ex;
        } finally {
           if(writer != null) writer.close(); 
        }
    }

    @Override
    public boolean isReplicated() {
        return false;
    }
    
}
