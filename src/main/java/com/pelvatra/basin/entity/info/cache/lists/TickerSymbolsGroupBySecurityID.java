/*
 * Groups cached TSSTickerSymbols records into lists keyed by security ID, naming each record by
 * its ticker symbols ID. The lists use a TickerSymbolsIDComparator, which compares those IDs
 * ignoring case.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSTickerSymbols;

import java.util.Comparator;

/**
 * All TickerSymbols records where     securityID == 12345
 */
public class TickerSymbolsGroupBySecurityID extends CachedHashOfLists {


    /**
     * Created once per cache and returned unchanged by getIDComparator.
     */
    private TickerSymbolsIDComparator mComparator = new TickerSymbolsIDComparator();  
  
  @Override
  public String getIDFromObject( MarshalledObject pObject ) { 
		TSSTickerSymbols cal = (TSSTickerSymbols) pObject;
    return cal.getTickerSymbolsID();
  }

  /* 
   * Groups the ticker symbols by their SecurityID
   */
  @Override
  public String getKeyFromObject( MarshalledObject pObject ) { 
		TSSTickerSymbols cal = (TSSTickerSymbols) pObject;    
    // A record with a null SecurityID gets a null key; any other value is returned unchanged.
    if (cal.getSecurityID() != null) {
      return cal.getSecurityID();
    } else return null;
  }

  
  public Comparator getIDComparator() {
    return mComparator;
  }
}
