/*
 * Orders TSSLegalType records by one string made of the child entity type ID, parent entity type
 * ID and legal type ID, compared ignoring case.
 */
package com.pelvatra.basin.relationship.valid;

import com.pelvatra.basin.encoding.TSSLegalType;

import java.util.Comparator;

public class ValidRelationshipComparator implements Comparator
{
  public int compare(Object o1, Object o2)
  {
    int rVal = 0;
    TSSLegalType c1 = (TSSLegalType) o1;
    TSSLegalType c2 = (TSSLegalType) o2;
    
    String s1 = null;
    String s2 = null;
    
    // There is no separator between the parts, so "ab"+"c" and "a"+"bc" compare equal, and a null
    // ID joins as the text "null".
    s1 = c1.getChildEntityTypeID() + c1.getParentEntityTypeID() + c1.getLegalTypeID();
    s2 = c2.getChildEntityTypeID() + c2.getParentEntityTypeID() + c2.getLegalTypeID();
    
    rVal = s1.compareToIgnoreCase(s2);
    
    return rVal;
  }
}
