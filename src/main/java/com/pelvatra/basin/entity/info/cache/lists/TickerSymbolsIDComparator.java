/*
 * Orders TSSTickerSymbols records by their ticker symbols ID, comparing the IDs without regard to
 * case.
 */
package com.pelvatra.basin.entity.info.cache.lists;

import com.pelvatra.basin.encoding.TSSTickerSymbols;

import java.util.Comparator;

public class TickerSymbolsIDComparator implements Comparator {
  public final int compare(Object o1, Object o2)
  {
      TSSTickerSymbols n1 = (TSSTickerSymbols) o1;
      TSSTickerSymbols n2 = (TSSTickerSymbols) o2;
      // IDs "ab12" and "AB12" compare as 0, that is equal. A null ID throws NullPointerException.
      return n1.getTickerSymbolsID().compareToIgnoreCase(n2.getTickerSymbolsID());       
  }
}
