/*
 * Management interface implemented by TSVersion: paired getters and setters for application and
 * plugin versions and URLs, plus the JNDI name, whose setter may throw NamingException.
 */
package com.pelvatra.appupdate;

import javax.naming.NamingException;

public interface TSVersionMBean 
{

	public String getCanyonVersion();
	public void setCanyonVersion(String version);

	public String getCanyonVersionURL();
	public void setCanyonVersionURL(String URL);

	public String getPluginVersion();
	public void setPluginVersion(String version);

	public String getPluginVersionURL();
	public void setPluginVersionURL(String URL);

	public String getJndiName();
	public void setJndiName(String jndiName) throws NamingException;}
