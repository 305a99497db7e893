/*
 * Adapts an encoded TSSEntityRelationshipQuery to the EntityRelationshipQuery model. The entity
 * ID, depth and field are read straight from the encoded query. Child entities are looked up live
 * in the relationship cache, one level at a time.
 */
package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntityRelationshipQuery;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.query.intf.EntityRelationshipQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class EntityRelationshipQueryImpl extends EntityRelationshipQuery {

	private TSSEntityRelationshipQuery tssQuery;
	private static Logger log =  Logger.getLogger( EntityRelationshipQueryImpl.class );
	
	public EntityRelationshipQueryImpl(TSSEntityRelationshipQuery filter) {
		tssQuery = filter;
	}
	
	@Override
	public Collection getChildEntityIDs(String entityID) {
		try {
			List childIds = new LinkedList();
			// Collects the child ID of each relationship parented by entityID, in the order the
			// relationship cache returns them.
			Collection<TSSRelationship> relationships = CacheUtils.getRelationshipCache().getParentedRelationships(entityID);
			for(TSSRelationship rel : relationships) {
				childIds.add(rel.getChildEntityID());
			}
			return childIds;
		} catch( Exception e ) {
			log.error( e.getMessage(), e );
			// Any failure, such as the cache lookup throwing, is logged and reported as an empty
			// list. Callers therefore see the same result as for an entity with no children.
			return new LinkedList<>();
		}
	}

	@Override
	public int getDepth() {
		return tssQuery.getDepth();
	}

	@Override
	public String getEntityID() {
		return tssQuery.getEntityID();
	}

	@Override
	public String getField() {
		return tssQuery.getField();
	}
	
	
}
