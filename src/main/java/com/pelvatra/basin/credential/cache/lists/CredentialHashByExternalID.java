/*
 * Indexes credential records by external identifier, storing the credential ID as each record's
 * ID, and gives records that carry a login ID neither a key nor an ID.
 */
package com.pelvatra.basin.credential.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashMutableKey;
import com.pelvatra.basin.encoding.TSSCredential;

public class CredentialHashByExternalID extends CachedHashMutableKey
{

  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSCredential cred = (TSSCredential) pObject;
    // we don't return any internally dependent credentials
    if ( cred.getLoginID() != null)
    {
      return null;
    }
    return cred.getExternalIdentifier();
  }
  /**
   * Mirrors getKeyFromObject, so a login-bound clone gives a null ID as well as a null key.
   */
  public String getIDFromObject(MarshalledObject pObject)
  {    
    TSSCredential cred = (TSSCredential) pObject;
    if ( cred.getLoginID() != null)
    {
      return null;
    }
    return cred.getCredentialID();
  }

}
