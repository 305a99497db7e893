/*
 * Orders TSSEntity objects by entity ID with case-sensitive String.compareTo; a null ID throws
 * NullPointerException, and a non-TSSEntity argument throws ClassCastException.
 */
package com.pelvatra.basin.entity.cache;

import com.pelvatra.basin.encoding.TSSEntity;

import java.util.Comparator;

public class EntityIDComparator implements Comparator
{
  @Override
  public int compare(Object n1, Object n2)
  {
    int rVal = 0;

    TSSEntity n1Entity = (TSSEntity)n1;
    TSSEntity n2Entity = (TSSEntity)n2;

    String s1 = n1Entity.getEntityID();
    String s2 = n2Entity.getEntityID();

    rVal = s1.compareTo(s2);

    return rVal;
  }
}
