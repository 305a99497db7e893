package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashMutableKey;
import com.pelvatra.basin.encoding.TSSTickerSymbols;

import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Split the ticker symbol into parts and key by the lower-cased ticker root symbol.
 * Unlike TickerSymbolsHashByTicker we're testing for the TickerRootSymbol.
 */
public class TickerSymbolsHashByTickerRoot extends CachedHashMutableKey {
  private static Logger mLog = Logger.getLogger(TickerSymbolsHashByTickerRoot.class);

  /**
   * Splits the ticker on whitespace or periods.
   */
  static Pattern spaceDelimited = Pattern.compile("[\\s\\.]");
  
  public String getKeyFromObject( MarshalledObject pObject ) {
      TSSTickerSymbols obj = (TSSTickerSymbols)pObject;
      // Splits at each single whitespace character or period, so both "BRK.A" and "BRK A" give
      // ["BRK", "A"]. A null ticker throws NullPointerException.
      String[] mparts = spaceDelimited.split(obj.getTicker());
      // Only the first part is kept, so "BRK.A" and "BRK.B" share the key "brk".
      return mparts[0].toLowerCase();
  }

  @Override
  public String getIDFromObject( MarshalledObject object ) { 
    TSSTickerSymbols ticker = (TSSTickerSymbols) object;
    return ticker.getTickerSymbolsID(); 
  }
  
}
