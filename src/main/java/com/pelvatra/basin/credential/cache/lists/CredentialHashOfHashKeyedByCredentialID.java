/*
 * Maps each login ID to an inner map whose keys are tested against credential IDs, so a permission
 * check takes two lookups: first the login's map, then the credential ID within it.
 */
package com.pelvatra.basin.credential.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.IncrementallyCachedHashOfHash;
import com.pelvatra.basin.credential.cache.CredentialIDComparator;
import com.pelvatra.basin.encoding.TSSCredential;

import java.util.Comparator;
import java.util.Map;

public class CredentialHashOfHashKeyedByCredentialID extends IncrementallyCachedHashOfHash
{
  private CredentialIDComparator mComparator = new CredentialIDComparator();

  /**
   * A record without a login ID gives a null outer key.
   */
  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSCredential cred = (TSSCredential)pObject;
    
    // put the loginID in.  
    return cred.getLoginID();
  }

  public Comparator getIDComparator()
  {
    return mComparator;
  }

  public String getIDFromObject(MarshalledObject object)
  {
    TSSCredential con = (TSSCredential)object;
    return con.getCredentialID();
  }
  
  /**
   * Either null argument gives false before any lookup is made. Example: hasPermission("alice",
   * "C7") is true only if alice has a map and that map has the key C7; for a login with no map it
   * is false.
   */
  public boolean hasPermission(String pLoginID, String pCredentialID) 
  {
    if ( null == pLoginID || null == pCredentialID )
    {
      return false;
    }

    Map map = this.getMapByKey(pLoginID);
    return null == map ? false : map.containsKey(pCredentialID);
  }  

}
