/*
 * Orders TSSEntityType records by type name, ignoring case.
 */
package com.pelvatra.basin.entity.type;

import com.pelvatra.basin.encoding.TSSEntityType;

import java.util.Comparator;

public class EntityTypeComparator implements Comparator {
 /**
  * Compares the type names of both objects, ignoring case. 
  */
  public int compare(Object o1, Object o2)
  {

      int rVal = 0;
      TSSEntityType c1 = (TSSEntityType)o1;
      TSSEntityType c2 = (TSSEntityType)o2;
      
      String s1 = null, s2 = null;

    
      
      s1 = c1.getTypeName();
      s2 = c2.getTypeName();
      // "Corporate" and "corporate" compare as 0. A null type name in either object throws
      // NullPointerException.
      rVal = s1.compareToIgnoreCase(s2);
      
      return rVal;
      
  }
  

}
