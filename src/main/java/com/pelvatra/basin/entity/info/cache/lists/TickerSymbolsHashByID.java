/*
 * Keys each cached TSSTickerSymbols record by its ticker symbols ID, giving direct lookup by that
 * identifier.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSTickerSymbols;

public class TickerSymbolsHashByID extends CachedHash {

  public String getKeyFromObject( MarshalledObject pObject ) { 
      TSSTickerSymbols obj = (TSSTickerSymbols) pObject;
      return obj.getTickerSymbolsID();		
  }
  
}
