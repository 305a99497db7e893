/*
 * Declares a single call that returns a String and throws BasinException or the checked
 * java.rmi.RemoteException.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;

public interface TSVersionCheckSession {

  public final static String WS_NAME = "TSVersionCheck";

  public String getLatestVersion() throws BasinException, java.rmi.RemoteException;

}
