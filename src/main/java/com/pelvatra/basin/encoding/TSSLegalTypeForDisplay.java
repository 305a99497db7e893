/*
 * Wraps a TSSLegalType and pairs its four type IDs (parent entity, child entity, relationship and
 * reciprocal relationship) with display names. The ID getters and setters read and write straight
 * through to the wrapped object, while the names are held in this wrapper and are filled by
 * updateNames, which every constructor calls once. updateNames maps certain fixed IDs to fixed
 * labels and looks up the rest in the entity-type and relationship-type caches. Setting an ID
 * later does not refresh its name, so callers must call updateNames again to keep names and IDs
 * matched.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.relationship.type.RelationshipTypeXMLEncoder;
import com.pelvatra.basin.relationship.valid.ValidRelationshipXMLEncoder;
import com.pelvatra.basin.validate.Guard;

public class TSSLegalTypeForDisplay {

	/**
	 * Holds the caller's object by reference, so the ID setters change that object directly.
	 */
	protected final TSSLegalType mLegal;
	
	/**
	 * Filled by updateNames or the name setters; a null ID at updateNames time leaves its name
	 * unchanged, possibly null.
	 */
	private String mParentName;
	private String mChildName;
	private String mRelTypeName;
	private String mRecipRelTypeName;
	
	public TSSLegalTypeForDisplay() throws BasinException {
		this(new TSSLegalType());
	}
	
	public TSSLegalTypeForDisplay(TSSLegalTypeForDisplay pDisplay) throws BasinException {
		// The names are recomputed from the copied legal type rather than taken from pDisplay.
		this(ValidRelationshipXMLEncoder.getInstance().copy(pDisplay.getLegalType()));
	}
	
	public TSSLegalTypeForDisplay(TSSLegalType pLegal) throws BasinException {
		mLegal = pLegal;
		// Runs before updateNames, which reads every ID through mLegal.
		Guard.notNull(pLegal, "pLegal", "TSSLegalTypeForDisplay");
		updateNames();
	}
	
	public void updateNames() throws BasinException {
		String parentID = getParentEntityTypeID();
		
		// The relationship-type test comes first, so it wins over any parent ID. The contact label
		// is used only when isPrivacyTypeID reports that the relationship type is not a privacy
		// type.
		if (parentID != null) {
			// topic membership relationship type
			if ("23f035860a16aed0afeea486d034df90"
				.equals(getRelationshipTypeID())) {
				
				setParentEntityTypeName(ALL_ENTITY_TYPES);
			// contact entity type
			} else if ("23fd62440a16aed07635d76562cc1210".equals(parentID) &&
			    ! RelationshipTypeXMLEncoder.isPrivacyTypeID(
			    			getRelationshipTypeID())) {
				setParentEntityTypeName(CONTACT_FROM_LEGAL_TYPE);
			} else {
				TSSEntityType parent = CacheUtils
					.getEntityTypeCache()
					.getMarshalledItem(parentID);
				
				setParentEntityTypeName(parent.getTypeName());
			}
		}
		
		String childID = getChildEntityTypeID();
		
		// The cases are checked in order: team membership and topic membership by relationship
		// type, then the child ID itself. Unlike the parent side, the contact case here has no
		// privacy-type condition.
		if (childID != null) {
			// team membership relationship type
			if ("ad852ce3518b4d7babd51a9ded4d35bf"
				.equals(getRelationshipTypeID())) {
				
				setChildEntityTypeName("Team Member");
			} else if ("23f035860a16aed0afeea486d034df90"
					.equals(getRelationshipTypeID())) {
					
					setChildEntityTypeName("Topic Member");
			} else if ("23fd62440a16aed07635d76562cc1210".equals(childID)) {
				setChildEntityTypeName(CONTACT_TO_LEGAL_TYPE);
			} else {
				TSSEntityType child = CacheUtils
					.getEntityTypeCache()
					.getMarshalledItem(childID);
				
				setChildEntityTypeName(child.getTypeName());
			}
		}
		
		// Both relationship names come only from the relationship-type cache, with no fixed
		// labels.
		String relTypeID = getRelationshipTypeID();
		
		if (relTypeID != null) {
			TSSRelationshipType rel = CacheUtils
				.getRelationshipTypeCache()
				.getMarshalledItem(relTypeID);
			
			setRelationshipTypeName(rel.getTypeName());
		}
		
		String recipTypeID = getRecipRelationshipTypeID();
		
		if (recipTypeID != null) {
			TSSRelationshipType recip = CacheUtils
				.getRelationshipTypeCache()
				.getMarshalledItem(recipTypeID);
			
			setRecipRelationshipTypeName(recip.getTypeName());
		}
	}
	
	public TSSLegalType getLegalType() {
		return mLegal;
	}

	public String getLegalTypeID() {
		return mLegal.getLegalTypeID();
	}

	public void setLegalTypeID(String legalTypeID) {
		mLegal.setLegalTypeID(legalTypeID);
	}
	
	public String getParentEntityTypeID() {
		return mLegal.getParentEntityTypeID();
	}

	public void setParentEntityTypeID(String parentEntityTypeID) {
		mLegal.setParentEntityTypeID(parentEntityTypeID);
	}

	public String getParentEntityTypeName() {
		return mParentName;
	}

	public void setParentEntityTypeName(String pName) {
		mParentName = pName;
	}

	public String getChildEntityTypeID() {
		return mLegal.getChildEntityTypeID();
	}

	public void setChildEntityTypeID(String childEntityTypeID) {
		mLegal.setChildEntityTypeID(childEntityTypeID);
	}
	
	public String getChildEntityTypeName() {
		return mChildName;
	}

	public void setChildEntityTypeName(String pName) {
		mChildName = pName;
	}

	public void setRelationshipTypeID(String relationshipTypeID) {
		mLegal.setRelationshipTypeID(relationshipTypeID);
	}
	
	public String getRelationshipTypeID() {
		return mLegal.getRelationshipTypeID();
	}

	public String getRelationshipTypeName() {
		return mRelTypeName;
	}

	public void setRelationshipTypeName(String pName) {
		mRelTypeName = pName;
	}

	public void setRecipRelationshipTypeID(String recipRelationshipTypeID) {
		mLegal.setRecipRelationshipTypeID(recipRelationshipTypeID);
	}
	
	public String getRecipRelationshipTypeID() {
		return mLegal.getRecipRelationshipTypeID();
	}
	
	public String getRecipRelationshipTypeName() {
		return mRecipRelTypeName;
	}

	public void setRecipRelationshipTypeName(String pName) {
		mRecipRelTypeName = pName;
	}
	
	/**
	 * These fixed labels contain HTML arrow entities, so they render as arrows only in HTML
	 * output.
	 */
	public static final String CONTACT_FROM_LEGAL_TYPE = "Contact &rarr; *(All entity types)";
	public static final String CONTACT_TO_LEGAL_TYPE = "*(All entity types) &larr; Contact";
	public static final String ALL_ENTITY_TYPES = "*(All entity types)";
}
