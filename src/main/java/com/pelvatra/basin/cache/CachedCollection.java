/*
 * Declares the item-level add, remove and update operations, plus emptying, that every cache
 * collection of marshalled objects must support.
 */
package com.pelvatra.basin.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;

public interface CachedCollection {

  public void addMarshalledItem    ( MarshalledObject pObject         );
  public void removeMarshalledItem ( MarshalledObject pObject         );         
  public void updateMarshalledItem ( MarshalledObject pObject ) throws BasinException;
  public void clear                ( );

}
