/*
 * Declares search by String or by TSSSearchRequest, reindexing of contacts and entities given a
 * current and a previous value, and add and delete handlers that take a cache command. The two
 * handle methods declare no checked exception; every other method throws Exception.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSSearchRequest;

public interface SearchSession {

  public static final String WS_NAME = "Search";
  /**
   * A compile-time constant like WS_NAME, so callers inline it.
   */
  public static final String TOPIC_NAME = "pelvatra.backbone.search";

  public String search(String aString) throws Exception;

  public TSSCacheCommand searchCommand(TSSSearchRequest aRequest) throws Exception;

  public TSSCacheCommand searchMostRecent(TSSSearchRequest aRequest) throws Exception;

  public void contactReindexing(TSSContact aContact, TSSContact aPreviousContact) throws Exception;

  public void entityReindexing(TSSEntity anEntity, TSSEntity aPreviousEntity) throws Exception;

  /**
   * This one-argument overload omits the previous entity taken by the form above.
   */
  public void entityReindexing(TSSEntity anEntity) throws Exception;

  public void handleAddCommands(TSSCacheCommand aCacheCommand);

  public void handleDeleteCommands(TSSCacheCommand aCacheCommand);
}
