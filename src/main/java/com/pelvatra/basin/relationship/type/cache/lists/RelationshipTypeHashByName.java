/*
 * Indexes relationship-type records by type name in a hash whose keys can change, giving both the
 * name as the key and the type ID of each record.
 */
package com.pelvatra.basin.relationship.type.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashMutableKey;
import com.pelvatra.basin.encoding.TSSRelationshipType;

public class RelationshipTypeHashByName extends CachedHashMutableKey
{
  public RelationshipTypeHashByName() { super(); }

  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSRelationshipType type = (TSSRelationshipType)pObject;
    return type.getTypeName();
  }

  public String getIDFromObject(MarshalledObject pObject)
  {
    TSSRelationshipType type = (TSSRelationshipType)pObject;
    return type.getTypeID();
  }
}
