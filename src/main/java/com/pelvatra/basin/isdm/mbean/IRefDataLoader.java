/*
 * Declares the one management operation, processLoad, for the reference data loader service.
 */
package com.pelvatra.basin.isdm.mbean;

import org.jboss.annotation.ejb.Management;

@Management
public interface IRefDataLoader {        
    public void processLoad();  
}
