/*
 * Groups cached TSSTickerSymbols records into lists keyed by corporate entity ID, naming each
 * record by its ticker symbols ID. The lists use a TickerSymbolsIDComparator, which compares those
 * IDs ignoring case.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSTickerSymbols;

import java.util.Comparator;

/**
 * All TickerSymbols records where     CorporateEntityID == 12345
 */
public class TickerSymbolsGroupByCorporateEntityID extends CachedHashOfLists {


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
   * Groups the ticker symbols by their CorporateEntityID
   */
  @Override
  public String getKeyFromObject( MarshalledObject pObject ) { 
		TSSTickerSymbols cal = (TSSTickerSymbols) pObject;    
    // A record whose CorporateEntityID is null yields a null key; otherwise the ID is returned as
    // is.
    if (cal.getCorporateEntityID() != null) {
      return cal.getCorporateEntityID();
    } else return null;
  }

  
  public Comparator getIDComparator() {
    return mComparator;
  }
}
