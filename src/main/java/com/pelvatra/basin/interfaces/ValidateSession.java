/*
 * Declares validation of a TSSCacheCommand that returns a TSSCacheCommand, and a String-to-String
 * check that declares no checked exception.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.encoding.TSSCacheCommand;

public interface ValidateSession {

  public static final String WS_NAME = "ValidateSession";

  public TSSCacheCommand validate(TSSCacheCommand aCacheCommand) throws Exception;

  public String validateStringForXML(String aString);

}
