/*
 * Declares registration of a named printable resource with two callback URLs, and two reads of the
 * registered print services: one typed, one as a String.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.encoding.TSSPrintServiceList;

import java.net.URL;

public interface PrintingConfigSession {

    public static final String WS_NAME = "PrintServices";
    public static final String WS_ROOT = "/svc";
    /**
     * A constant expression that appends WS_ROOT to a fixed prefix, so editing WS_ROOT also
     * changes this namespace; both values are inlined into callers at compile time.
     */
    public static final String WS_NS_ROOT = "http://www.vendor.example" + WS_ROOT;

    public void registerPrintableResource(String aResourceName, URL aResourceCallback, URL aStatusCallbackURL) throws Exception;

    public TSSPrintServiceList getRegisteredPrintServicesElement();

    public String getRegisteredPrintServices() throws Exception;
}
