/*
 * Declares reading and saving the central configuration, as an object or as a string, plus
 * fetching the URL root.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCentralConfig;

public interface CentralConfigSession {
    public static final String WS_NAME = "CentralConfig";
    public static final String WS_ROOT = "/svc";
    /**
     * Built by appending WS_ROOT to a fixed base, so changing WS_ROOT changes this value too.
     */
    public static final String WS_NS_ROOT = "http://www.vendor.example" + WS_ROOT;

    public TSSCentralConfig getCentralConfig()
            throws BasinException;

    public String getCentralConfigString()
            throws BasinException;

    public void saveCentralConfig( TSSCentralConfig centralConfig )
            throws BasinException;

    public String getURLRoot() throws Exception;

}
