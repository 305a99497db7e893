/*
 * Registers a service under a fixed object name whose one management operation, processLoad, only
 * writes an info line to the log.
 */
package com.pelvatra.basin.isdm.mbean;

import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/**
 * Reference Data Loader service.
 */

@Service (objectName="tamale:service=refdata_loader")
@Management(IRefDataLoader.class)
public class RefDataLoaderMBean implements IRefDataLoader {
    private static final Logger log = Logger.getLogger(RefDataLoaderMBean.class);     
   
    // No-argument constructor with no state to set up.
    public RefDataLoaderMBean() { }
    
    @Override
    public void processLoad() {
        log.info("Processing Load");                       
    }
}
