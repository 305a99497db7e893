/*
 * Orders TSSEntityType objects by type name ignoring case, so "alpha" and "ALPHA" compare as
 * equal; a null name throws NullPointerException.
 */
package com.pelvatra.basin.entity.cache;

import com.pelvatra.basin.encoding.TSSEntityType;

import java.util.Comparator;

public class EntityTypeNameComparator implements Comparator
{
  @Override
  public int compare(Object o1, Object o2)
  {
    int rVal = 0;

    TSSEntityType c1 = (TSSEntityType)o1;
    TSSEntityType c2 = (TSSEntityType)o2;

    String s1 = c1.getTypeName();
    String s2 = c2.getTypeName();

    rVal = s1.compareToIgnoreCase(s2);

    return rVal;
  }
}
