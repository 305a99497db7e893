/*
 * Declares reads of the web site config as a String or a TSSWebPortalConfig, an editable config,
 * saving by ID, clearing by type, merging and sending. Only the two getWebSiteConfig reads throw
 * BasinException; the other five methods declare no checked exception.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSWebPortalConfig;

public interface WebSiteConfigListSession {

    public static final String WS_NAME = "WebSiteConfigList";
    public static final String WS_ROOT = "/svc";
    /**
     * Built at compile time by appending WS_ROOT to a fixed prefix, so editing WS_ROOT also
     * changes this namespace.
     */
    public static final String WS_NS_ROOT = "http://www.vendor.example" + WS_ROOT;

    public String getWebSiteConfig() throws BasinException;

    public TSSWebPortalConfig getWebSiteConfigElement() throws BasinException;

    public TSSWebPortalConfig getEditableConfig();

    /**
     * Takes an ID String alongside the config, unlike mergeInData, which takes the config alone.
     */
    public void saveWebConfig(TSSWebPortalConfig aWebConfig, String pID);

    public void clearByType(String aType);

    public void mergeInData(TSSWebPortalConfig aWebPortalConfig);

    public void sendWebsites();

}
