/*
 * Orders TSSEntity objects by a display string, ignoring case: entities of one fixed type ID
 * contribute their shortname, and all others contribute their name.
 */
package com.pelvatra.basin.entity.cache;

import com.pelvatra.basin.encoding.TSSEntity;

import java.util.Comparator;

public class EntityNameComparator implements Comparator
{
  @Override
  public int compare(Object o1, Object o2)
  {
    int rVal = 0;

    TSSEntity c1 = (TSSEntity)o1;
    TSSEntity c2 = (TSSEntity)o2;

    String s1 = null;
    String s2 = null;

    // Each side picks its string on its own, so a mixed pair compares one entity's shortname with
    // the other's name.
    if (c1.getEntityTypeID().equals("23f033c10a16aed032a69eb91443f178"))
    {
      s1 = c1.getShortname();
    } else
    {
      s1 = c1.getName();
    }

    if (c2.getEntityTypeID().equals("23f033c10a16aed032a69eb91443f178"))
    {
      s2 = c2.getShortname();
    } else
    {
      s2 = c2.getName();
    }

    rVal = s1.compareToIgnoreCase(s2);

    return rVal;
  }
}
