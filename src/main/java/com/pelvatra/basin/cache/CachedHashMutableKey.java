/*
 * Caches marshalled objects under two strings at once, a key and an ID, both supplied by
 * subclasses. Update finds the stored copy by ID, removes it under its old key and ID, and re-adds
 * the new object, so an item can move to a new key. Lookups, has checks and getAllItems all read
 * the key map; the ID map is reached only through getMarshalledItemByID, which update uses. Every
 * map access locks on the instance.
 */
package com.pelvatra.basin.cache;

import com.pelvatra.basin.MarshalledObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public abstract class CachedHashMutableKey implements CachedCollection {

  protected Map<String, MarshalledObject> mMarshalledHashByKey = new HashMap<String, MarshalledObject>( );
  protected Map<String, MarshalledObject> mMarshalledHashByID = new HashMap<String, MarshalledObject>( );

  public abstract String getKeyFromObject ( MarshalledObject pObject );
  public abstract String getIDFromObject  ( MarshalledObject pObject );

  public void addMarshalledItem ( MarshalledObject pObject )
  {
    String hashKey = getKeyFromObject ( pObject );
    String hashID  = getIDFromObject  ( pObject );

    // Both key and ID must be non-null; an object with only one of them is stored in neither map.
    if ( ( hashKey != null ) && ( hashID != null ) ) {
      synchronized ( this )
      {
        if ( hashKey != null ) {
          mMarshalledHashByKey.put( hashKey, pObject );
        }

        if ( hashID != null ) {
          mMarshalledHashByID.put( hashID, pObject );
        }
      }
    }
  }

  public boolean hasMarshalledItem ( MarshalledObject pObject )
  {
    String hashKey = getKeyFromObject ( pObject );
    synchronized ( this ) {
      return mMarshalledHashByKey.containsKey ( hashKey );
    }
  }

  public boolean hasMarshalledItem( Object pObject )
  {
    synchronized ( this ) {
      return mMarshalledHashByKey.containsKey ( pObject );
    }
  }

  public void removeMarshalledItem ( MarshalledObject pObject )
  {
    String hashKey = getKeyFromObject ( pObject );
    String hashID  = getIDFromObject  ( pObject );

    if ( ( hashKey != null ) && ( hashID != null ) ){
      synchronized ( this ) {
        if ( hashKey != null )
          mMarshalledHashByKey.remove ( hashKey );
        if ( hashID != null )
          mMarshalledHashByID.remove ( hashID );
      }
    }
  }

  /**
   * Example: an object stored under key "a" and ID "7", updated by one with key "b" and ID "7", is
   * found by ID, removed from "a" and "7", then added under "b" and "7". If the new key is null,
   * the old entry is still removed and nothing is added.
   */
  public void updateMarshalledItem ( MarshalledObject pObject )
  {
    synchronized ( this ) {
        // The instance lock is reentrant, so the nested synchronized calls proceed; holding it
        // across remove and add keeps other threads from seeing the item missing in between.
        MarshalledObject origObject = getMarshalledItemByID ( getIDFromObject ( pObject ) );
        if ( origObject != null ) {
          removeMarshalledItem ( origObject );
        }

        addMarshalledItem ( pObject );
    }
  }

  public MarshalledObject getMarshalledItem ( String pKey )
  {
    if ( pKey != null ) {
        synchronized ( this ) {
        return mMarshalledHashByKey.get ( pKey );
      }
    } else {
      return null;
    }
  }

  protected MarshalledObject getMarshalledItemByID ( String pID )
  {
    if ( pID != null ) {
        synchronized ( this ) {
        return mMarshalledHashByID.get ( pID );
      }
    } else {
      return null;
    }
  }

  /**
   * The copy comes from the key map and is taken under the lock, so later changes do not show in
   * it.
   */
  public Collection getAllItems()
  {
    Collection items;
    synchronized ( this ) {
        items = new LinkedList( mMarshalledHashByKey.values( ) );
    }
    return items;
  }

  public void clear()
  {
    synchronized ( this ) {
      mMarshalledHashByKey.clear();
      mMarshalledHashByID.clear();
    }
  }

}
