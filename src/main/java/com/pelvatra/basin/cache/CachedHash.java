/*
 * Caches marshalled objects in one map under a single string key that subclasses derive with
 * getKeyFromObject. Add and remove ignore items whose key is null, and update is a plain add that
 * overwrites whatever is stored under the same key. Every map access locks on the instance, and
 * getAllKeys and getAllItems return copies taken under that lock.
 */
package com.pelvatra.basin.cache;

import com.pelvatra.basin.MarshalledObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

//
// This class is for simple hashes with only one identifier per notify item
//
public abstract class CachedHash implements CachedCollection {

  /**
   * Raw map from string keys to MarshalledObject values; getMarshalledItem casts on the way out,
   * and no null key is ever stored because add skips it.
   */
  protected Map mMarshalledHashByKey = new HashMap();

  public abstract String getKeyFromObject ( MarshalledObject pObject );

  public void addMarshalledItem ( MarshalledObject pObject ) {
    String hashKey = getKeyFromObject ( pObject );
    if ( hashKey != null ) {
      synchronized ( this ) {
        mMarshalledHashByKey.put( hashKey, pObject );
      }
    }
  }

  public void removeMarshalledItem ( MarshalledObject pObject ) {
    String hashID = getKeyFromObject ( pObject );
    if ( hashID != null ) {
      synchronized ( this ) {
           mMarshalledHashByKey.remove ( hashID );
      }
    }
  }

  public void updateMarshalledItem ( MarshalledObject pObject ) {
    addMarshalledItem ( pObject );
  }

  public MarshalledObject getMarshalledItem ( String pKey ) {
    MarshalledObject mob = null;
    if ( pKey != null ) {
      synchronized( this ) {
        mob = ( MarshalledObject ) mMarshalledHashByKey.get ( pKey );
      }
    }
    return mob;
  }

  /**
   * A null key from getKeyFromObject gives false, since add never stores a null key.
   */
  public boolean hasMarshalledItem ( MarshalledObject pObject ) {
    String hashKey = getKeyFromObject ( pObject );
    synchronized ( this ) {
      return mMarshalledHashByKey.containsKey ( hashKey );
    }
  }

  /**
   * Chosen when the argument's static type is not MarshalledObject, and it is looked up as a key
   * as it stands, so a String key matches directly.
   */
  public boolean hasMarshalledItem ( Object pObject ) {
    synchronized ( this ) {
      return mMarshalledHashByKey.containsKey ( pObject );
    }
  }

  public Collection getAllKeys() {
    Collection keys;
    synchronized ( this ) {
        keys = new HashSet( mMarshalledHashByKey.keySet( ) );
    }
    return keys;
  }

  public Collection getAllItems() {
    Collection items;
    synchronized ( this ) {
        items = new ArrayList( mMarshalledHashByKey.values( ) );
    }
    return items;
  }

  public void clear() {
    synchronized ( this ) {
      mMarshalledHashByKey.clear();
    }
  }

}
