/*
 * Orders two credentials by the natural String order of their credential IDs; both arguments must
 * be TSSCredential or the casts throw ClassCastException.
 */
package com.pelvatra.basin.credential.cache;

import com.pelvatra.basin.encoding.TSSCredential;

import java.util.Comparator;

public class CredentialIDComparator implements Comparator 
{

  public int compare(Object pObject1, Object pObject2)
  {
    TSSCredential cred1 = (TSSCredential)pObject1;
    TSSCredential cred2 = (TSSCredential)pObject2;
    return cred1.getCredentialID().compareTo(cred2.getCredentialID());
  }

}
