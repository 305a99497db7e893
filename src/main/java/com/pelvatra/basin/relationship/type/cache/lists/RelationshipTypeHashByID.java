/*
 * Indexes relationship-type records in a cached hash by type ID, casting each stored object to
 * TSSRelationshipType to read its key.
 */
package com.pelvatra.basin.relationship.type.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSRelationshipType;

public class RelationshipTypeHashByID extends CachedHash
{
  public RelationshipTypeHashByID() { super(); }

  public String getKeyFromObject(MarshalledObject pObject)
  {
    TSSRelationshipType type = (TSSRelationshipType)pObject;
    return type.getTypeID();
  }
}
