/*
 * Loads the system configuration from a fixed XML file, or starts from an empty one when the file
 * is absent. Each top-level section that is still null is then filled with built-in defaults. If
 * any section that raises the defaulted flag was filled, the whole config is handed to
 * SystemConfigSetAttempt through AttemptSession, so the next read finds those defaults on disk.
 * getResult returns null until performAttempt has run; getDirectResult runs it first.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSAdapterConfig;
import com.pelvatra.basin.encoding.TSSCacheConfig;
import com.pelvatra.basin.encoding.TSSClientConfig;
import com.pelvatra.basin.encoding.TSSClientServiceConfig;
import com.pelvatra.basin.encoding.TSSLicenseConfig;
import com.pelvatra.basin.encoding.TSSNagiosConfig;
import com.pelvatra.basin.encoding.TSSRegionTypeOverride;
import com.pelvatra.basin.encoding.TSSSearchConfig;
import com.pelvatra.basin.encoding.TSSSessionConfig;
import com.pelvatra.basin.encoding.TSSSystemConfig;
import com.pelvatra.basin.encoding.TSSTickerFormatTypeOverride;
import com.pelvatra.basin.encoding.TSSTwmlConfig;
import com.pelvatra.basin.encoding.types.TSSRegionType;
import com.pelvatra.basin.encoding.types.TSSTickerFormatType;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.search.attempt.SearchSessionSearchAttempt;

import java.io.File;
import java.io.FileReader;

public class SystemConfigGetAttempt
    implements IAttempt
    {
    /**
     * SystemConfigSetAttempt writes to this same path, so what it saves is what the next read here
     * unmarshals.
     */
    public static final String CONFIG_FILENAME = "/home/tsdata/" + "system-config.xml";
    
    /**
     * Null until performAttempt runs; afterwards it always holds a config with every section below
     * non-null.
     */
    TSSSystemConfig mResult;
    
    public void performAttempt()
        throws Exception
        {
        File input = new File(CONFIG_FILENAME);
        
        // Raised by most section defaults and checked at the end to decide whether to persist. The
        // client service and search defaults leave it alone.
        boolean defaulted = false;
        
        // Pre-seeding an empty config means a missing file falls through to the default blocks
        // with every section null. When the file exists, unmarshal replaces this object.
        mResult = new TSSSystemConfig();
        
        if (input.exists())
            {
            FileReader reader = null;
            try
                {
                reader = new FileReader(input);
                // A read or parse failure propagates after the finally closes the reader. No
                // defaults are applied and nothing is saved in that case.
                mResult = TSSSystemConfig.unmarshal(reader);
                }
            finally
                {
                if (reader != null)
                    {
                    reader.close();
                    }
                }
            }
            
        if (mResult.getTSSSessionConfig() == null)
            {
            mResult.setTSSSessionConfig(new TSSSessionConfig());
            // Rich clients get 24*60 = 1440 minutes against 60 for web clients.
            mResult.getTSSSessionConfig().setRichClientTimeoutMinutes(24*60);
            mResult.getTSSSessionConfig().setWebClientTimeoutMinutes(60);
                
            defaulted = true;
            }
            
        if (mResult.getTSSCacheConfig() == null)
            {
            mResult.setTSSCacheConfig(new TSSCacheConfig());
            mResult.getTSSCacheConfig().setBlastEmailNotificationDeletionWindow(30);
            mResult.getTSSCacheConfig().setNotificationDeletionWindow(8);
            mResult.getTSSCacheConfig().setNewsNotificationDeletionWindow(8);
            mResult.getTSSCacheConfig().setNoteNotificationDeletionWindow(8);
            mResult.getTSSCacheConfig().setMaxContentCacheSize(10000);
            mResult.getTSSCacheConfig().setNotificationRefreshMessageSize(1000);
            mResult.getTSSCacheConfig().setEntryRefreshWindow(0);
                
            defaulted = true;
            }
            
        if (mResult.getTSSClientConfig() == null)
            {
            // Built in a local and attached only at the end, together with a UNITEDSTATES region
            // override and a ticker format override.
            TSSClientConfig clientConfig = new TSSClientConfig();
            clientConfig.setCommentDeletionWindow(7);
            clientConfig.setContentDeletionWindow(7);
            clientConfig.setNoteDeletionWindow(7);    
            clientConfig.setFilePurgeProtectionWindow(7);
            clientConfig.setBlurbLength(512);
            
            TSSRegionTypeOverride defaultRegionType = new TSSRegionTypeOverride();
            defaultRegionType.setType(TSSRegionType.UNITEDSTATES);
            clientConfig.setTSSRegionTypeOverride(defaultRegionType);
            
            TSSTickerFormatTypeOverride defaultTickerFormat = new TSSTickerFormatTypeOverride();
            defaultTickerFormat.setType(TSSTickerFormatType.COUNTRYCODEUSMARKETSUFFIX);
            clientConfig.setTSSTickerFormatTypeOverride(defaultTickerFormat);
            
            mResult.setTSSClientConfig(clientConfig);
                
            defaulted = true;
            }
            
        if (mResult.getTSSLicenseConfig() == null)
            {
            mResult.setTSSLicenseConfig(new TSSLicenseConfig());
            mResult.getTSSLicenseConfig().setSeatCount(10);
                
            defaulted = true;
            }
            
        if (mResult.getTSSAdapterConfig() == null)
            {
            mResult.setTSSAdapterConfig(new TSSAdapterConfig());
            mResult.getTSSAdapterConfig().setBriefingEnabled(true);
                
            defaulted = true;
            }
            
        if (mResult.getTSSNagiosConfig() == null)
            {
            mResult.setTSSNagiosConfig(new TSSNagiosConfig());
            mResult.getTSSNagiosConfig().setNagiosCmdFile("/var/log/nagios/rw/nagios.cmd");
            mResult.getTSSNagiosConfig().setNagiosHostname("replace-me");
            	
            defaulted = true;
            }
            
        // This default and the search default below do not set defaulted. If they are the only
        // missing sections, the file is not rewritten and they are rebuilt in memory on every
        // read.
        if (mResult.getTSSClientServiceConfig() == null)
            {
            mResult.setTSSClientServiceConfig(new TSSClientServiceConfig());
            mResult.getTSSClientServiceConfig().setGeneralEmail("support@vendor.example");
            mResult.getTSSClientServiceConfig().setGeneralPhone("1-555-0100");
            }
            
        if (mResult.getTSSSearchConfig() == null)
            {
            TSSSearchConfig searchConfig = new TSSSearchConfig();
            // Ties the default hit limit to the constant in SearchSessionSearchAttempt, so
            // changing that constant changes this default too.
            searchConfig.setMaxSearchHits(SearchSessionSearchAttempt.MAX_HIT_COUNT);
            mResult.setTSSSearchConfig(searchConfig);
            }
            
        if (mResult.getTSSTwmlConfig() == null)
            {
            TSSTwmlConfig twmlConfig = new TSSTwmlConfig();
            
            // Applies false only when the fresh object reports no value for the flag.
            if (!twmlConfig.hasIsTwmlInvEmailVisible())
                {
                twmlConfig.setIsTwmlInvEmailVisible(false);
                }
            mResult.setTSSTwmlConfig(twmlConfig);
            defaulted = true;
            }
        
        // If components were defaulted then store the defaults in the config file 
        // so that next time they are loaded rather than being recreated in memory
        if (defaulted == true)
            {
            // The set attempt validates before writing. A validation or write failure surfaces
            // here as an exception, even though mResult already holds the merged defaults.
            SystemConfigSetAttempt attempt = new SystemConfigSetAttempt(mResult);
            EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
            }
        }
        
    public TSSSystemConfig getResult()
        {
        return mResult;
        }
        
    /**
     * Runs the load-and-default pass and returns the result in one call. It can trigger the save
     * described above.
     */
    public TSSSystemConfig getDirectResult()
        throws Exception
        {
        performAttempt();
        return mResult;
        }
        
    /**
     * Returns false, whereas SystemConfigSetAttempt returns true.
     */
    public boolean isReplicated()
        {
        return false;
        }
    }
