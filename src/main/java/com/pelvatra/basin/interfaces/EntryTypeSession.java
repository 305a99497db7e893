/*
 * Entry-type contract adding to IManager a refresh that returns a CacheCommand and a lookup by ID
 * or name that takes a TSSCacheCommand.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;

public interface EntryTypeSession extends IManager {

	final static public String WS_NAME = "EntryType";

	public CacheCommand refreshCommandInternal() throws Exception;
	public TSSCacheCommand findByIDOrName(TSSCacheCommand cc) throws BasinException;

}
