/*
 * Declares conversions between String paths and TSSEntry objects, plus a directory listing. Every
 * method throws Exception, and unlike most of the session contracts here it has no WS_NAME
 * constant.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.encoding.TSSEntry;

import java.util.Collection;

public interface TamalePathConverterSession {

    /**
     * Returns a raw Collection, so callers must cast its elements.
     */
    public Collection getDir(String aDirectory) throws Exception;

    public String getFile(TSSEntry aEntry) throws Exception;

    public TSSEntry getContentByPath(String pPath) throws Exception;

    public String getURLByPath(String pPath) throws Exception;

    public String getTFSName(String pPath) throws Exception;

    public String getTFSNameWithExtension(TSSEntry pEntry) throws Exception;

}
