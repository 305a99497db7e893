package com.pelvatra.rules.entry.configuration;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.configurationmanager.service.IConfiguration;
import com.pelvatra.configurationmanager.service.IConfigurationManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

// ** This class is a singleton
public class EntryPermissionRulesConfiguration 
{
    // -----------------------------------------------------------------------
    private static final Logger	mLog = Logger.getLogger(EntryPermissionRulesConfiguration.class); 
    /**
     * Created lazily by getInstance and shared by every caller. The context and owner given on the
     * first call are the ones kept.
     */
    private static EntryPermissionRulesConfiguration mEntryPermissionRulesConfiguration = null;
    private static final String JNDI_CONFIGURATION_MANAGER = "tamale-configurationmanager:service=TamaleConfigurationManagerService";
    /**
     * The name tests an entry with isValidConfiguration. It is also matched by exact,
     * case-sensitive equality against the owner's configuration names.
     */
    private static final String CONFIGURATION_NAME = "EntryRulesPermissions";
  
    private IAPIContext mAPIContext = null;
    private IUser mConfigurationOwner;
    
    // -----------------------------------------------------------------------
    private IConfigurationManager mConfigurationManager = null;
    /**
     * Null until a configuration is found or saved. While it is null, getValue throws and
     * getConfigurationName returns "". Each successful lookup or save replaces it.
     */
    private IConfiguration mConfiguration;
    
    // -----------------------------------------------------------------------
    /**
     * Returns the singleton, creating it on the first call with the given context and owner.
     * @param pIAPIContext An api requiring an IAPIContext.
     * @param pConfigurationOwner The user owning the configuration.
     * @return  The singleton instance.
     * @throws Exception  If the ConfigurationManager cannot be found or on a fatal error accessing the configuration.
     */
    public static synchronized EntryPermissionRulesConfiguration getInstance(final IAPIContext pIAPIContext, final IUser pConfigurationOwner) throws Exception
    {
        // Only the context is checked. The owner is not, yet loadFromEntry and isOurConfiguration
        // call GetId on it.
        Guard.notNull(pIAPIContext, "pIAPIContext", "IAPIContext");
        // The context is validated on every call, but later arguments never replace the stored
        // context or owner.
        if (null == mEntryPermissionRulesConfiguration)
        {
            // Create it
            mEntryPermissionRulesConfiguration = new EntryPermissionRulesConfiguration();
            mEntryPermissionRulesConfiguration.mAPIContext = pIAPIContext;
            mEntryPermissionRulesConfiguration.mConfigurationOwner = pConfigurationOwner;
            
            // The static field is already assigned before this check, so it is cleared before this
            // exception and a later call tries again.
            if (!mEntryPermissionRulesConfiguration.findConfigurationManager())
            {
                mEntryPermissionRulesConfiguration = null;
                throw new BasinException("Could not find the ConfigurationManager delta application. Unable to retrieve " + CONFIGURATION_NAME + "Configuration.");
            }
            
            // A missing configuration is not an error here. save creates one, and an entry lookup
            // can still find one.
            if (!mEntryPermissionRulesConfiguration.findConfigurationFromConfigurationManager() )
            {
                mLog.warn("Could not find " + CONFIGURATION_NAME + "Configuration from ConfigurationManager. This is probably OK but noted.");
                // A configuration may exist but we require a valid entry to find an existing configuration
                // See isOurConfiguration
            }
        }
        
        // -----------------------------------------------------------------------
        return mEntryPermissionRulesConfiguration;
    }
    
    /**
     * Returns the associated ConfigurationManager.
     * @return an implementation of IConfigurationManager, or null if not found.
     */
    public IConfigurationManager getConfigurationManager() { return mConfigurationManager; } 
    
    /**
     * Return the Configuration name.
     * @return The configuration name or "" if there is no configuration retrieved.
     * @throws Exception On fatal Error.
     */
    public String getConfigurationName() throws Exception
    {
        if (null != mConfiguration)
        {
            return mConfiguration.getName();
        }
        
        // -----------------------------------------------------------------------
        return "";
    }
        
    /**
     * Returns true if this instance found the designated configuration. This should be checked prior to accessing Value
     * @return True if a configuration is loaded.
     */
    public boolean foundConfiguration()
    {
        return (mConfiguration != null);
    }
    
    /**
     * Loads the configuration of the Entry itself or its parent entry using this instance's APIContext.
     * @param pEntry A valid Entry.
     * @return True if a configuration was found and loaded.
     * @throws Exception General exception.
     */
    public boolean loadFromEntry(final TSSEntry pEntry) throws Exception
    {
        mLog.debug("loadFromEntry invoked.");
        
        // If the manager lookup failed at creation, nothing can be loaded, so this reports not
        // found instead of throwing.
        if (null == mConfigurationManager)
        {
            return false;
        }
        
        // The Entry's parent ID if present, otherwise the Entry's own ID
        final String mEntryID = (null != pEntry.getParentEntryID()) ? pEntry.getParentEntryID() : pEntry.getEntryID();
        
        // Read through the stored context, the one given on the first getInstance call, not a
        // per-request context.
        final IResearch iEntry = mAPIContext.GetByID(IResearch.class, mEntryID);
        
        if (null != iEntry && mConfigurationManager.isValidConfiguration(iEntry, CONFIGURATION_NAME))
        {
            mLog.debug("Found " + CONFIGURATION_NAME +  "Configuration. Loading...");
            // The configuration is fetched by the entry ID. The owner is re-read by ID through the
            // context instead of passing the stored object. The result replaces any configuration
            // already held.
            mConfiguration = mConfigurationManager.getByID(mEntryID, mAPIContext.GetByID(IUser.class, mConfigurationOwner.GetId()));
            mLog.debug(CONFIGURATION_NAME +  "Configuration loaded successfully.");
            return true;
        }
        
        mLog.debug("getRulesConfiguration is false which means an existing configuration was not found! Leaving method.");
        // -----------------------------------------------------------------------
        return false;
    }
    
    /**
     * Loads the configuration from the ConfigurationManager.
     * Method is for situations where the configuration is required immediately after another configuration was generated.
     * @throws BasinException Fatal error. An invalid configuration is not considered an error.
     */
    public void reLoad() throws BasinException 
    {
        try
        {
        // This searches only the owner's configurations by name. When nothing matches, the
        // configuration already held is kept.
        if (!mEntryPermissionRulesConfiguration.findConfigurationFromConfigurationManager()) //throws MarshalException, ValidationException, BasinException
        {
            mLog.warn("Could not find EntryPermissionRulesConfiguration from ConfigurationManager. Initializing new configuration.");
            
            // A configuration may exist but we require a valid entry to find an existing configuration
            // See isOurConfiguration
        }
        }
        catch(Exception pEx)
        {
            mLog.error("Fatal EntryPermissionRulesConfiguration error", pEx);
            // Every failure, including Castor marshal and validation errors, reaches callers as a
            // BasinException.
            throw new BasinException(pEx);
        }
    }

      /**
     * Saves the rules JSON as the configuration in ConfigurationManager.
     * @param pRulesJSON An InputStream of the rules JSON.
     * @exception BasinException Wrapping any error while reading or saving.
     */
    public void save(final InputStream pRulesJSON) throws BasinException
    {
        // The whole stream is read into memory first, so a read error surfaces before anything is
        // saved.
        save(copyInputStreamToString(pRulesJSON));
    }
       
    /**
     * Saves the rules JSON as the configuration in ConfigurationManager.
     * @param pRulesJSON The rules JSON.
     * @exception BasinException Wrapping any error while saving.
     */
    public void save(final String pRulesJSON) throws BasinException
    {
        Guard.notNull(pRulesJSON, "pRulesJSON", "String");
        
        try
        {
        // Saving always produces a new configuration object. It is either created fresh or cloned
        // from the current one; the held object itself is never edited.
        if (null == mConfiguration)
        {
            // No configuration exists so we need to generate a new one.
            mConfiguration = mConfigurationManager.createNew(CONFIGURATION_NAME, CONFIGURATION_NAME, mConfigurationOwner);
        }
        else
        {
            // An existing configuration is found so we create a new one based on it.
            mConfiguration = mConfigurationManager.cloneToEdit(mConfiguration, mConfigurationOwner);
        }
        
        // -----------------------------------------------------------------------        
        mConfiguration.setValue(pRulesJSON);
        mConfiguration.save();
        
        // This re-reads by name so the held configuration is the one the manager lists for the
        // owner. If the name is not found, the object just saved stays held.
        if (!findConfigurationFromConfigurationManager() )
        {
            mLog.warn("Could not find EntryPermissionRulesConfiguration from ConfigurationManager that was recently saved.");
        }
        }
        catch (Exception pEx)
        {
            mLog.error("unexected error", pEx);
            throw new BasinException(pEx); 
            
        }
    }
    
    // -----------------------------------------------------------------------
    /**
     * Returns true if the Entry itself or the Entry parent (Entry RootID) is a valid configuration.
     * When found, the configuration is loaded into this instance.
     * @param pEntry A valid Entry object.
     * @return True if it is a valid configuration for ConfigurationName.
     * @throws Exception General exception.
     */
    public boolean isOurConfiguration(final TSSEntry pEntry) throws Exception
    {
        // Invoke the overload with this instance's APIContext
        return isOurConfiguration(mAPIContext, pEntry);
    }

    /**
     * Returns true if the Entry itself or the Entry parent (Entry RootID) is a valid configuration.
     * @param pIAPIContext Any context.
     * @param pEntry A valid Entry.
     * @return True if it is a valid configuration for ConfigurationName.
     * @throws Exception General exception.
     */
    public boolean isOurConfiguration(IAPIContext pIAPIContext, final TSSEntry pEntry) throws Exception
    {
        mLog.debug("isOurConfiguration invoked.");
        
        if (null == mConfigurationManager)
        {
            return false;
        }
        
        // -----------------------------------------------------------------------
        // Get the Profile Entry ID which may be this Entry's ID or its Parent entry ID (RootID)
        final String mEntryID = (null != pEntry.getParentEntryID()) ? pEntry.getParentEntryID() : pEntry.getEntryID();
        
        // Get the Metadata
        final IResearch iEntry = pIAPIContext.GetByID(IResearch.class, mEntryID);
        
        // Does this have the Configuration (an entry the context cannot see has none)
        if (null != iEntry && mConfigurationManager.isValidConfiguration(iEntry, CONFIGURATION_NAME))
        {
            // Unlike loadFromEntry, both the entry and the owner are read through the caller's
            // context. The result still replaces the shared instance's configuration.
            mConfiguration = mConfigurationManager.getByID(mEntryID, pIAPIContext.GetByID(IUser.class, mConfigurationOwner.GetId()));
            return true;
        }
               
        
        mLog.debug("isOurConfiguration is false meaning we did not find an existing configuration. Leaving method.");
        // -----------------------------------------------------------------------
        return false;
    }
    
    /**
     * @return The current configuration value. 
     * @throws BasinException if the configuration is not loaded prior to invoking.
     */
    public String getValue() throws BasinException
    {
        // Callers should check foundConfiguration first.
        if (mConfiguration==null) { throw new BasinException("Configuration not available. Probably not found to begin with."); }
        return mConfiguration.getValue();
    }
    
    // ---------------
    // Private methods
    
    /**
     * Retrieves the ConfigurationManager via JNDI.
     *  
     * @return True if the ConfigurationManager was obtained.
     */
    private boolean findConfigurationManager()
    {
        try 
        {
            // Any lookup exception is swallowed below and the field reset to null. Callers then
            // see the same state as a null result.
            mConfigurationManager = EjbUtil.getConfigurationManager();
            if (mConfigurationManager==null)
            {
                mLog.error("Could not find ConfigurationManager for Rules Permissioning");
                return false;
            }
            else
                mLog.debug("Configuration Manager obtained " + mConfigurationManager.getName());
            
            // -----------------------------------------------------------------------
            return true;
        }
        catch (Exception pEx)
        {
            mConfigurationManager = null;
            mLog.error("Configuration Manager NOT obtained via JNDI. " +
            		"ConfigurationManager TML most likely not loaded onto RMS.", pEx);
            return false;
        }
    }
    
 
    /**
     * Loads the mConfiguration object from the owner's configurations with the name CONFIGURATION_NAME.
     * @return True if found.
     * @throws MarshalException,ValidationException,BasinException
     */
    private boolean findConfigurationFromConfigurationManager() throws MarshalException,ValidationException,BasinException, InvalidOperationException
    {
        if (null == mConfigurationManager)
        {
            mLog.info("Configuration Manager NOT obtained via JNDI. " +
            "ConfigurationManager TML most likely not loaded onto RMS.");
            
            // -----------------------------------------------------------------------
            return false;
        }
        
        // Only configurations belonging to the owner are searched. One attached to an entry is
        // found only through loadFromEntry or isOurConfiguration.
        final List<IConfiguration> allConfigurations = mConfigurationManager.getConfigs(mConfigurationOwner);
        
        for (IConfiguration iConfiguration : allConfigurations) 
        {
            // Order is whatever getConfigs returns, so later configurations with the same name are
            // ignored.
            if (CONFIGURATION_NAME.equals(iConfiguration.getName()))
            {
                // Found it; the first match is used
                mConfiguration = iConfiguration;
                
                mLog.debug("Found IConfiguration " + mConfiguration.getName());
                
                // -----------------------------------------------------------------------
                return true;
            }
        }
            
        
        // On no match, mConfiguration is left unchanged, not cleared.
        mLog.debug("Did not find Rules Entry Permissions IConfiguration " );
        
        // -----------------------------------------------------------------------
        return false;
    }
    
    private String copyInputStreamToString(final InputStream pInputStream) throws BasinException
    {
        Guard.notNull(pInputStream, "pInputStream", "InputStream");
        try
        {
        final StringBuilder sb = new StringBuilder();
        // Bytes are decoded as UTF-8. The stream is not
        // closed here.
        final Reader isr = new BufferedReader(new InputStreamReader(pInputStream, StandardCharsets.UTF_8));
        char[] cbuf = new char[1];
        
        while (-1 != isr.read(cbuf,0,1))
        {
            // The one-element buffer means append adds exactly the character just read.
            sb.append(cbuf);
        }
        
        return sb.toString();
        }
        catch (IOException e)
        {
            mLog.error("unexpected io error", e);
            throw new BasinException(e);
        }
    }
}
