/*
 * Indexes credential records by credential ID, giving a null key to every record that has a login
 * ID, so only records without a login get a key.
 */
package com.pelvatra.basin.credential.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSCredential;

public class CredentialHashByID extends CachedHash
{

  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSCredential cred = (TSSCredential) pObject;
    // we don't return any internally dependent credentials
    if ( cred.getLoginID() != null)
    {
      return null;
    }
    return cred.getCredentialID();
  }

}
