/*
 * Orders TSSEntity objects by shortname with case-sensitive String.compareTo, so "B" sorts before
 * "a" because uppercase letters have lower character codes.
 */
package com.pelvatra.basin.entity.cache;

import com.pelvatra.basin.encoding.TSSEntity;

import java.util.Comparator;

public class EntityShortnameComparator implements Comparator
{
  @Override
  public int compare(Object n1, Object n2)
  {
    int rVal = 0;

    TSSEntity n1Entity = (TSSEntity)n1;
    TSSEntity n2Entity = (TSSEntity)n2;

    String s1 = n1Entity.getShortname();
    String s2 = n2Entity.getShortname();

    rVal = s1.compareTo(s2);

    return rVal;
  }
}
