/*
 * Groups credential records into lists keyed by login ID, and identifies each record by its
 * credential ID joined to its login ID.
 */
package com.pelvatra.basin.credential.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.credential.cache.CredentialIDComparator;
import com.pelvatra.basin.encoding.TSSCredential;

import java.util.Comparator;

public class CredentialSortedByLogin extends CachedHashOfLists
{
  private CredentialIDComparator mComparator = new CredentialIDComparator();

  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSCredential cred = (TSSCredential)pObject;
    
    // we put the loginID in, not the external identifier
    return cred.getLoginID();
  }

  /**
   * Orders by credential ID alone, not by the combined ID that getIDFromObject returns.
   */
  public Comparator getIDComparator()
  {
    return mComparator;
  }

  /**
   * Plain concatenation: credential C7 under login alice gives "C7alice", so one credential held
   * by several logins gets a distinct ID per login, and a record with no login gives "C7null".
   */
  public String getIDFromObject(MarshalledObject object)
  {
    TSSCredential con = (TSSCredential)object;
    return con.getCredentialID() + con.getLoginID();
  }

}
