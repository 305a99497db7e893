/*
 * Declares registering and unregistering a TCA named by a String, storing String key/value data
 * under it, and reading one value or all of them. Every method throws Exception.
 */
package com.pelvatra.basin.interfaces;

import java.util.Map;

public interface TCAStatusSession
{

    public void registerTCA(String pTCA)
            throws Exception;

    public void unregisterTCA(String pTCA)
            throws Exception;

    public void submitManagementDatum(String pTCA,
                                      String pKey,
                                      String pValue)
            throws Exception;

    /**
     * Takes the same TCA and key pair that submitManagementDatum stores its value under.
     */
    public String lookup(String pTCA,
                         String pKey)
            throws Exception;

    /**
     * Returns a raw Map, so key and value types are unchecked and callers must cast.
     */
    public Map getAllValues(String pTCA)
            throws Exception;

}
