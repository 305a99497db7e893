/*
 * Entity-details contract: a lookup by entity ID plus create and update operations returning
 * Lists, on top of the generic IManager operations.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCacheCommand;

import java.util.List;

public interface EntityDetailsSession extends IManager {


	final static public String WS_NAME = "EntityDetails";


	TSSCacheCommand findByEntityID(String entityID) throws BasinException;


	List createElementAndRefData(TSSCacheCommand cc) throws Exception;


	List updateElementAndRefData(TSSCacheCommand cc) throws Exception;
}
