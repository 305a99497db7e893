/*
 * Local view of the service that exposes only configuration manager creation.
 */
package com.pelvatra.configurationmanager.service;

public interface TamaleConfigurationManagerServiceMBean {
	public IConfigurationManager getConfigurationManager() throws Exception;
}
