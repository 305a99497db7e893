package com.pelvatra.basin.categorization;

import com.pelvatra.basin.encoding.TSSFMROverride;

import java.util.Comparator;

/**
 * Sorts null overrides first, and overrides with a null name before named ones. Names are
 * compared ignoring case.
 */
public class FMROverrideNameComparator implements Comparator<TSSFMROverride>
{
  @Override
  public int compare(TSSFMROverride o1, TSSFMROverride o2)
  {
    if (o1 == null ) {
      if ( o2 == null )
        return 0;
      else
        return -1;
    }
    else if (o2 == null ) {
      return 1;
    }

    String n1 = o1.getName();
    String n2 = o2.getName();

    if (n1 == null ) {
      if ( n2 == null )
        return 0;
      else
        return -1;
    }
    else if (n2 == null ) {
      return 1;
    }

    return n1.compareToIgnoreCase(n2);
  }
}
