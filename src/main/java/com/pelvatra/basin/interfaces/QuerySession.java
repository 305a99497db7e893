/*
 * Declares query overloaded on input: a TSSCacheCommand in and out, or a String in and out. Both
 * forms throw BasinException.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCacheCommand;

public interface QuerySession {

    public static final String WS_NAME = "Query";

    public TSSCacheCommand query(TSSCacheCommand aCacheCommand) throws BasinException;

    public String query(String aQuery) throws BasinException;
}
