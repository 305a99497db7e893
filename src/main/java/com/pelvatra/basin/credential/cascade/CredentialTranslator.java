/*
 * Turns a marshalled credential into a CredentialListCacheCommand; the source must be a
 * TSSCredential, or the cast throws ClassCastException, which the declared throws Exception lets
 * through.
 */
package com.pelvatra.basin.credential.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.credential.CredentialListCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;

public class CredentialTranslator extends CascadeTranslator
{
  public CacheCommand createCommand(MarshalledObject source) throws Exception
  {
    return new CredentialListCacheCommand( (TSSCredential) source);
  }
}
