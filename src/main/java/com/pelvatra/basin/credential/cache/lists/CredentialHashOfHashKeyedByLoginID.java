/*
 * Maps each login ID to an inner map whose keys are tested against external identifiers, so a
 * permission check takes two lookups: first the login's map, then the external identifier within
 * it.
 */
package com.pelvatra.basin.credential.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.IncrementallyCachedHashOfHash;
import com.pelvatra.basin.credential.cache.CredentialIDComparator;
import com.pelvatra.basin.encoding.TSSCredential;

import java.util.Comparator;
import java.util.Map;

public class CredentialHashOfHashKeyedByLoginID extends IncrementallyCachedHashOfHash
{
  private CredentialIDComparator mComparator = new CredentialIDComparator();
  /**
   * The outer key is the login ID, so a record without one gives a null key.
   */
  public String getKeyFromObject(MarshalledObject pObject)
  {
    // put the loginID in.  
    TSSCredential cred = (TSSCredential)pObject;
    return cred.getLoginID();
  }

  public Comparator getIDComparator()
  {
    return mComparator;
  }

  public String getIDFromObject(MarshalledObject object)
  {
    TSSCredential con = (TSSCredential)object;
    return con.getExternalIdentifier();
  }
  
  /**
   * Either null argument gives false before any lookup is made. Example: hasPermission("alice",
   * "EXT-1") is true only if alice has a map and that map has the key EXT-1; for a login with no
   * map it is false.
   */
  public boolean hasPermission(String pLoginID, String pExternalIdentifier) 
  {
    if ( null == pLoginID || null == pExternalIdentifier )
    {
      return false;
    }
    Map map = this.getMapByKey(pLoginID);
    return null == map ? false : map.containsKey(pExternalIdentifier);
  }  

}
