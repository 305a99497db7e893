package com.pelvatra.basin.etl.central;

import com.pelvatra.basin.delta.applications.ArchiveManifestManager;
import com.pelvatra.basin.delta.applications.DeltaStartupService;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.etlconfig.ETLOperation;

import java.util.LinkedHashMap;

import org.apache.log4j.Logger;

/**
 * This class synchronizes the application archive manifest with the
 * central server and publishes it to the clients.
 *
 */
public class CentralApplicationETL implements ETLOperation
{
    /**
     * Indicates whether any instances of this object
     * have been executed at least once (per JVM session)
     */
    protected static boolean initialStartup = true;

    /**
     * The logger
     */
    protected Logger mLog = Logger.getLogger(getClass());

    /**
     * Refreshes the application archive manifest from central
     */
    public void execute(TSSETLTask task)
    {
        try
        {
            mLog.debug("Synchronizing applications with central server...");
            // The first run in a JVM passes false; every later run passes true.
            ArchiveManifestManager.getInstance().sync(!initialStartup);
            mLog.debug("Synchronization complete.");

            mLog.debug("Publishing application manifest to tamale clients...");
            // Publishing happens only if the sync did not throw.
            ArchiveManifestManager.getInstance().publish();
            mLog.debug("Application manifest published.");
        }
        finally
        {
            // Set in finally, so a failed first run still counts as startup done and still marks
            // central initialized; the exception then propagates.
            initialStartup = false;
            DeltaStartupService.centralInitialized = true;
        }
    }

    /**
     * Returns the properties used by this object in configuration mode
     */
    public LinkedHashMap<String, String> getPropertyList()
    {
        return new LinkedHashMap<String, String>();
    }
}
