/*
 * Supplies the central connection settings. performAttempt unmarshals the XML file at a fixed path
 * when that file exists; otherwise it builds a default with a fixed host, port "443" and SSL on.
 * getResult returns null until performAttempt has run, and CentralSetAttempt writes the same path.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSCentralConfig;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileReader;

public class CentralGetAttempt implements IAttempt {
    private TSSCentralConfig mConfig; 
    
    final private static String CENTRAL_FILE = "/home/tsdata/CentralConfig.xml";
    

    @Override
    public void performAttempt() throws Exception {
        
        File file = new File(CENTRAL_FILE);
        if (file.exists()){
            mConfig = readConfig(CENTRAL_FILE);
        } else { //return default
            // The default is built fresh on every call and is never written to disk.
            mConfig = new TSSCentralConfig();
            mConfig.setHost("config-host.example");
            mConfig.setPort("443");
            mConfig.setSSL(true);
            
        }
    }

    /**
     * Unmarshal errors propagate to performAttempt, and the reader is closed in finally either
     * way; FileReader decodes with the platform default charset.
     */
    private TSSCentralConfig readConfig(String pFilename) throws Exception {
        FileReader reader = null;
        try {
            reader = new FileReader(pFilename);
            return TSSCentralConfig.unmarshal(reader);
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        
    }

    /**
     * Returns the central configuration.
     */
    public TSSCentralConfig getResult() {
        return mConfig;
    }

    @Override
    public boolean isReplicated() {
        return false;
    }

}
