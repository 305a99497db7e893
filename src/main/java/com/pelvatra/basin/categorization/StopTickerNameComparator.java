/*
 * Orders stop tickers by their ticker text, ignoring case, and puts null objects and then null
 * tickers before non-null ones, so sorting a list with such gaps does not throw.
 */
package com.pelvatra.basin.categorization;

import com.pelvatra.basin.encoding.TSSStopTicker;

import java.util.Comparator;

public class StopTickerNameComparator implements Comparator<TSSStopTicker>
{
  @Override
  public int compare(TSSStopTicker o1, TSSStopTicker o2)
  {

    // Compare objects...

    if (o1 == null ) {

      if ( o2 == null )
        return 0;
      else
        return -1;
    }
    else if (o2 == null ) {
      return 1;
    }

    String t1 = o1.getTicker();
    String t2 = o2.getTicker();

    // Compare names...

    if (t1 == null ) {

      if ( t2 == null )
        return 0;
      else
        return -1;
    }
    else if (t2 == null ) {
      return 1;
    }

    // Case is ignored, so "abc" and "ABC" compare as 0 and keep their input order in a stable
    // sort.
    return t1.compareToIgnoreCase(t2);
  }
}
