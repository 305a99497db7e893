/*
 * Declares get, set and delete of a TSSStreetEventsConfig. get and set throw BasinException, but
 * delete throws CreateException and NamingException instead, so callers of delete must handle a
 * different set of checked exceptions.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSStreetEventsConfig;

import javax.naming.NamingException;

public interface StreetEventsConfigSession {

  public static final String WS_NAME = "StreetEventsConfig";

  public TSSStreetEventsConfig getConfigInfo() throws BasinException;

  public void setConfigInfo(TSSStreetEventsConfig aConfigInfo) throws BasinException;

  public void deleteConfigInfo(TSSStreetEventsConfig aConfigInfo)
      throws javax.ejb.CreateException, NamingException;

}
