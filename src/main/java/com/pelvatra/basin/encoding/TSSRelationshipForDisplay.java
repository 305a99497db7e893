/*
 * Holds a TSSRelationship together with the parent and child entity short names and the
 * relationship type name, which are looked up once at construction from the entity and
 * relationship-type caches. Later setters change only the stored fields.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.cache.CacheUtils;

public class TSSRelationshipForDisplay {

	private TSSRelationship relationship;
	private String typeName;
	private String parentName;
	private String childName;
	
	/**
	 * Starts with an empty relationship and all names null.
	 */
	public TSSRelationshipForDisplay() {
		  relationship = new TSSRelationship();
	}

	public TSSRelationshipForDisplay(TSSRelationship pRelationship) {
		super();
		relationship= pRelationship; 
		// All three lookups run before any name is assigned, so if any lookup or dereference
		// throws, every name stays null and the exception is discarded.
		try {
			TSSEntity parent = 
				CacheUtils.getEntityCache().getMarshalledItem(
						pRelationship.getParentEntityID() );
				TSSEntity child = 
				CacheUtils.getEntityCache().getMarshalledItem(
						pRelationship.getChildEntityID() );
				TSSRelationshipType type = 
					CacheUtils.getRelationshipTypeCache().getMarshalledItem( 
						pRelationship.getTypeID() );
				
				
			parentName = parent.getShortname();
			childName = child.getShortname();
			typeName = type.getTypeName();
		} catch (Exception e) {
			
		}
		
	}

	public String getChildName() {
		return childName;
	}

	public void setChildName(String childName) {
		this.childName = childName;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public TSSRelationship getRelationship() {
		return relationship;
	}

	public void setRelationship(TSSRelationship relationship) {
		this.relationship = relationship;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
	
	
	
}
