/*
 * Declares access to layout, system, portfolio-upload, node and backup configuration, each offered
 * as a string, a typed element or both. It also exposes the server time and the server IP.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSBackupConfig;
import com.pelvatra.basin.encoding.TSSConfigList;
import com.pelvatra.basin.encoding.TSSNodeConfig;
import com.pelvatra.basin.encoding.TSSNodeConfigList;
import com.pelvatra.basin.encoding.TSSPortfolioUploadConfig;
import com.pelvatra.basin.encoding.TSSSystemConfig;

import java.util.Hashtable;

public interface ConfigListSession
        extends IManager {
    public static final String WS_NAME = "ConfigList";
    public static final String WS_ROOT = "/svc";
    /**
     * Joined at compile time, so the value always ends with WS_ROOT.
     */
    public static final String WS_NS_ROOT = "http://www.vendor.example" + WS_ROOT;

    public static final String ROOT_PATH = "/home/tsdata/";

    public static final String TAMALE_CREDENTIAL_PROVIDER = "Tamale Software";
    public static final String WEB_CACHE_RELATIVE_PATH = "cache/notif/";
    /**
     * '/home/tsdata/' plus 'cache/notif/' gives '/home/tsdata/cache/notif/'. ROOT_PATH supplies
     * the trailing slash, so the relative part must not start with one, or the join gets a double
     * separator.
     */
    public static final String WEB_CACHE_PATH = ROOT_PATH + WEB_CACHE_RELATIVE_PATH;

    /**
     * String form keyed by pKey. The element form below takes a TSSConfigList request and returns
     * a TSSConfigList.
     */
    public String getLayoutConfig( String pKey )
            throws BasinException;

    public TSSConfigList getLayoutConfigElement( TSSConfigList pConfigRequest )
            throws Exception;

    public String setLayoutConfig( String pConfigList )
            throws BasinException;

    public TSSConfigList setLayoutConfigElement( TSSConfigList pConfigList )
            throws BasinException;

    public String getLayoutFilename( String pKey )
            throws BasinException;

    public TSSConfigList getLayoutFilenameElement( TSSConfigList pList )
            throws BasinException;

    public long getSystemTime()
            throws Exception;

    /**
     * System config has paired typed and string getters and setters, and backup config below has
     * the same pairing.
     */
    public TSSSystemConfig getSystemConfigElement()
            throws BasinException;

    public void setSystemConfigElement( TSSSystemConfig sysConfig )
            throws BasinException;

    public String getSystemConfig()
            throws BasinException;

    public void setSystemConfig( String sysConfig )
            throws BasinException;

    /**
     * Portfolio upload config has both string and element getters but only an element setter.
     */
    public String getPortfolioUploadConfig()
            throws BasinException;

    public TSSPortfolioUploadConfig getPortfolioUploadConfigElement()
            throws BasinException;

    public void setPortfolioUploadConfigElement( TSSPortfolioUploadConfig pUploadConfig )
            throws BasinException;

    /**
     * The node list can be replaced whole or changed one node at a time.
     */
    public TSSNodeConfigList getNodeConfigListElement()
            throws BasinException;

    public void setNodeConfigListElement( TSSNodeConfigList nodeConfigList )
            throws BasinException;

    public void addNodeConfig( TSSNodeConfig nodeConfig )
            throws BasinException;

    public void removeNodeConfig( TSSNodeConfig nodeConfig )
            throws BasinException;

    /**
     * The only method in this interface with no checked exception. It returns the JNDI environment
     * for reaching the given node.
     */
    public Hashtable getNodeJNDIEnvironment( TSSNodeConfig nodeConfig );

    public TSSBackupConfig getBackupConfigElement()
            throws BasinException;

    public void setBackupConfigElement( TSSBackupConfig backupConfig )
            throws BasinException;

    public String getBackupConfig()
            throws BasinException;

    public void setBackupConfig( String backupConfig )
            throws BasinException;

    public String getServerIP() throws Exception;

}
