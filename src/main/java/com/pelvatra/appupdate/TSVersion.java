/*
 * Holds the application ("canyon") and plugin versions and URLs as four strings that are read and
 * written through the TSVersionMBean accessors. As a startup singleton it is created once at
 * deployment. Its start hook passes its class name to the inherited postConstructMBean, and its
 * stop hook calls preDestoryMBean. The JNDI helpers lay the four values out as entries named
 * canyonVersion, canyonVersionURL, pluginVersion and pluginVersionURL under the path held in
 * jndiName.
 */
package com.pelvatra.appupdate;

import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/**
 * Service holding the versions and URLs of the application and plugins,
 * which can be bound under its JNDI name.
 */
@javax.ejb.Startup
@javax.ejb.Singleton(name="ts/TSVersion")
public class TSVersion extends com.pelvatra.basin.TamaleMBean implements TSVersionMBean
{
	
	private Logger log = Logger.getLogger(TSVersion.class);
	
	/**
	 * Base path for the four JNDI entries; both helpers append "/entryName" to it, so it must be
	 * set before they run.
	 */
	private String jndiName;
	
	// Canyon version fields
	private String canyonVersion;
	/**
	 * Application values; the versions and URLs are plain strings with no format checks here.
	 */
	private String canyonVersionURL;
	
	// Plugin version fields
	private String pluginVersion;
	/**
	 * Plugin values; the setters accept null, and rebind would bind null as given.
	 */
	private String pluginVersionURL;

	@Override
    public String getJndiName()
    {
    	return jndiName;
    }

	@Override
    public void setJndiName(String jndiName) throws NamingException
    {
		String oldName = this.jndiName;
		this.jndiName = jndiName;
    }

	@javax.annotation.PostConstruct
    public void startService() throws Exception
    {
    	log.info("TSVersion service started...");
    	// The inherited registration gets the fully qualified class name of the running instance.
    	postConstructMBean(getClass().getName());
    }
    
	@javax.annotation.PreDestroy
    public void stopService() throws Exception
    {
    	log.info("Stopping TSVersion...");    	
    	preDestoryMBean();
    }
    
    /**
     * Builds every name with the initial context's own parser, so a path such as "a/b" splits into
     * the components "a" and "b".
     */
    private void rebind() throws NamingException
    {
    	InitialContext rootCtx = new InitialContext();
    	Name subcontextName = rootCtx.getNameParser("").parse(jndiName);
    	Name versionName = rootCtx.getNameParser("").parse(jndiName + "/canyonVersion");
    	Name versionLocationName = rootCtx.getNameParser("").parse(jndiName + "/canyonVersionURL");
    	Name pluginVersionName = rootCtx.getNameParser("").parse(jndiName + "/pluginVersion");
    	Name pluginVersionLocationName = rootCtx.getNameParser("").parse(jndiName + "/pluginVersionURL");

    	// Create every level of the subcontext path
    	for (int i = 1; i <= subcontextName.size(); i++) {
    		try {
	    		rootCtx.createSubcontext(subcontextName.getPrefix(i));
    		}
    		catch (NameAlreadyBoundException e) {
    			// A level that already exists only logs, which lets this run again over an
    			// existing path.
    			log.info(e.toString());
    		}
    	}
    	
    	log.info("versionName=" + jndiName + "/canyonVersion");
    	log.info("versionLocationName=" + jndiName + "/canyonVersionURL");
    	log.info("pluginVersionName=" + jndiName + "/pluginVersion");
    	log.info("pluginVersionLocationName=" + jndiName + "/pluginVersionURL");
    	// rebind replaces any earlier value bound under the same name, so repeat calls overwrite
    	// instead of failing.
    	rootCtx.rebind(versionName, canyonVersion);
    	rootCtx.rebind(versionLocationName, canyonVersionURL);
    	rootCtx.rebind(pluginVersionName, pluginVersion);
    	rootCtx.rebind(pluginVersionLocationName, pluginVersionURL);
    }
    
	/**
	 * Uses its parameter rather than the field, so it can clear entries under a path other than
	 * the current jndiName.
	 */
	private void unbind(String jndiName)
	{
		try
		{
	    	InitialContext rootCtx = new InitialContext();
	    	Name versionName = rootCtx.getNameParser("").parse(jndiName + "/canyonVersion");
	    	Name versionLocationName = rootCtx.getNameParser("").parse(jndiName + "/canyonVersionURL");
	    	Name pluginVersionName = rootCtx.getNameParser("").parse(jndiName + "/pluginVersion");
	    	Name pluginVersionLocationName = rootCtx.getNameParser("").parse(jndiName + "/pluginVersionURL");
	    	
	    	// All four removals share one try, so the first NamingException skips the rest and is
	    	// only logged, never thrown.
	    	rootCtx.unbind(versionName);
	    	rootCtx.unbind(versionLocationName);
	    	rootCtx.unbind(pluginVersionName);
	    	rootCtx.unbind(pluginVersionLocationName);
		}
		catch (NamingException e)
		{
    		log.error("Failed to unbind", e);
		}
	}
    
	@Override
	public String getCanyonVersion() 
	{
		return canyonVersion;
	}

	@Override
	public String getCanyonVersionURL() 
	{
		return canyonVersionURL;
	}

	@Override
	public void setCanyonVersion(String canyonVersion) 
	{
		this.canyonVersion = canyonVersion;
	}

	@Override
	public void setCanyonVersionURL(String canyonVersionURL) 
	{
		this.canyonVersionURL = canyonVersionURL;
	}

	@Override
	public String getPluginVersion() 
	{
		return pluginVersion;
	}

	@Override
	public String getPluginVersionURL() 
	{
		return pluginVersionURL;
	}

	@Override
	public void setPluginVersion(String pluginVersion) 
	{
		this.pluginVersion = pluginVersion;
	}
	
	@Override
	public void setPluginVersionURL(String pluginVersionURL) 
	{
		this.pluginVersionURL = pluginVersionURL;
	}

}
