/*
 * Keys ticker symbol records by their lower-cased ticker in a CachedHashMutableKey, naming each
 * record by its ticker symbols ID.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashMutableKey;
import com.pelvatra.basin.encoding.TSSTickerSymbols;

/**
 * Ticker symbols keyed by their lower-cased ticker.
 */
public class TickerSymbolsHashByTicker extends CachedHashMutableKey {

  public String getKeyFromObject( MarshalledObject pObject ) {
      TSSTickerSymbols obj = (TSSTickerSymbols)pObject; 
      // Lower-casing makes lookups case-insensitive: "IBM" and "ibm" both map to key "ibm". A null
      // ticker throws NullPointerException here.
      return obj.getTicker().toLowerCase();
    }
  
  @Override
  public String getIDFromObject( MarshalledObject object ) { 
    TSSTickerSymbols ticker = (TSSTickerSymbols) object;
    return ticker.getTickerSymbolsID(); 
    }
  
}
