package com.pelvatra.basin.config;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Contains admin console specific configuration: the names and relative
 * addresses of registered administration pages.
 */
public class AdminConsoleConfig {
    protected static Logger mLog = Logger.getLogger(AdminConsoleConfig.class);

    /**
     * Shared JVM-wide; every access below synchronises on the class.
     */
    private static Map<String, String> mRegisteredSites = new HashMap<String, String>();

    /**
     * Register an administrative page with the admin web console.
     * pName - The name of the site.
     * pRelativeURL - A relative URL to the location of the administration page.
     */
    public static synchronized void registerAdministrationPage(String pName, String pRelativeURL) throws Exception {
        mLog.info("Registering administrative site named " + pName + " to address: " + pRelativeURL);
        // Registering a name again replaces its previous URL.
        mRegisteredSites.put(pName, pRelativeURL);
    }

    /**
     * Returns null for a name that was never registered.
     */
    public static synchronized String getURLForName(String pName) {
        return mRegisteredSites.get(pName);
    }

    public static synchronized Collection<String> getRegisteredNames() {
        // Returns the key set of a copy, so callers can iterate it without the lock and changes to
        // it never reach the registry.
        return new HashMap<String, String>(mRegisteredSites).keySet();
    }

    public static synchronized void unregisterAdministrationPage(String pName) {
        mLog.info("Un-Registering administrative site named " + pName);
        // Removing an unknown name does nothing.
        mRegisteredSites.remove(pName);
    }
}
