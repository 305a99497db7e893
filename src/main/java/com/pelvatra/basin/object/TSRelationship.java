package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;

public class TSRelationship extends TSObject {
	public TSRelationship(TypeClass.Type t, MarshalledObject... mo) { super(t, mo); }
	
	@Override public String getID() { return content(TSSRelationship.class).getRelationshipID(); }
	/**
	 * true selects the child end, false the parent end.
	 */
	public String getEntityID(boolean child) {
		return child ? getChildID() : getParentID();
	}
	@Override public TSObject getType() { return getByID(TypeClass.Type.RelationshipType, getString("TypeID")); }
	public TSObject getRelationshipType() { return getType(); } 	
	public String getChildID() {
		return content(TSSRelationship.class).getChildEntityID();
	}
	public String getParentID() { return content(TSSRelationship.class).getParentEntityID(); }
	/** saving the relationship means creating the edge; it checks that the relationship
	 * is new, that its type is set, and that the relationship type is valid for the
	 * entity types of the parent and child, then records the matching valid relationship.
	 */
	@Override public TSObject save() throws Exception {
		TSSRelationship rel = content(TSSRelationship.class);
		String rt = rel.getTypeID();
		// A set ID means the edge was already saved, so save cannot be used to update one.
		if (rel.getRelationshipID() != null)
			throw new InvalidOperationException("Relationships are immutable.");
		if (rt == null)
			throw new InvalidFieldException("Relationship type must be set.");
		// Validity depends on the entity types of both ends, looked up from the entity cache.
		String pt = CacheUtils.getEntityCache().getMarshalledItem(rel.getParentEntityID()).getEntityTypeID(),
			   ct = CacheUtils.getEntityCache().getMarshalledItem(rel.getChildEntityID()).getEntityTypeID();
		TSSLegalType vt = CacheUtils.getValidRelationshipCache().getValidRelationshipByParentChildType(pt, ct, rt);
		if (vt == null) 
			throw new InvalidFieldException("Relationship type is invalid for these entities.");
		// Set before super.save so the stored edge records which legal row allowed it.
		rel.setValidRelationshipID(vt.getLegalTypeID());	
		return super.save();
	}
}
