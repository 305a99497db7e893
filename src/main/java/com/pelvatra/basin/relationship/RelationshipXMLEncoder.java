/*
 * Turns relationship database rows into TSSRelationship objects, checks them against cached
 * entities, legal types and relationship types, and wraps encoded items in a TSSRelationshipList
 * attached to a cache command. One instance is shared through getInstance. encodeItemElement
 * builds an object from a row and then either resets its login mask or validates it.
 * validateRelationship runs its checks in a fixed order and throws InvalidFieldException at the
 * first failure. The copy methods duplicate every identifying field plus the login mask.
 */
package com.pelvatra.basin.relationship;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.api.IEntityTypeView;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSRelationshipList;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.entity.cache.EntityCache;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.relationship.type.RelationshipTypeXMLEncoder;
import com.pelvatra.basin.validate.Guard;

import java.sql.ResultSet;

import org.apache.log4j.Logger;

public class RelationshipXMLEncoder extends XMLEncoder<TSSRelationship, RelationshipEntityBeanHib> {
	private static Logger mLog = Logger.getLogger(RelationshipXMLEncoder.class);
	
	private static RelationshipXMLEncoder instance = null;

	/**
	 * The instance is created on the first call and returned on every later call.
	 */
	public static final RelationshipXMLEncoder getInstance() {
		if (instance == null) {
			instance = new RelationshipXMLEncoder();
		}
		return instance;
	}

	private RelationshipXMLEncoder() {
	}

	@Override
	protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
		// The root must be the TSSRelationshipList built by createRoot; any other type fails the
		// cast.
		pCommand.setTSSRelationshipList((TSSRelationshipList) root);
		return pCommand;
	}

	@Override
	protected MarshalledObject createRoot(CacheCommand pCommand) {
		return new TSSRelationshipList();
	}

	/**
	 * Reads five string columns by name. With pCalculateMask true the mask is reset and no
	 * validation runs; with false the relationship is validated and may throw instead of being
	 * returned.
	 */
	public TSSRelationship encodeItemElement(ResultSet pItem, boolean pCalculateMask) throws Exception {
		Guard.notNull(pItem, "pItem", "ResultSet");
		
		TSSRelationship relationship = new TSSRelationship();
		
		relationship.setRelationshipID(pItem.getString("id"));
		relationship.setChildEntityID(pItem.getString("child_entity_id"));
		relationship.setTypeID(pItem.getString("relationship_type_id"));
		relationship.setParentEntityID(pItem.getString("parent_entity_id"));
		relationship.setValidRelationshipID(pItem.getString("valid_relationship_id"));

		if (pCalculateMask)
			calculateMask(relationship);
		else
			validateRelationship(relationship);

		return relationship;
	}
		
	public void validateRelationship(TSSRelationship rel) throws BasinException {
		// Validates against the shared entity cache.
		validateRelationship(rel, CacheUtils.getEntityCache());
	}
	
	public void validateRelationship(TSSRelationship rel, EntityCache ec) throws InvalidFieldException, BasinException {
		// The view is only consulted in one privacy branch, to test whether the child's entity
		// type is a valid topic member.
		IDBCrud<TSSEntityType> iCrud = DBViewFactory.generate(TSSEntityType.class);
		IEntityTypeView iView = (IEntityTypeView) iCrud;

		// Self-links are rejected before any cache lookup; a null child ID would fail here with
		// NullPointerException.
		if (rel.getChildEntityID().equals(rel.getParentEntityID())) {
			throw new InvalidFieldException("ParentEntityID", "TSSRelationship", "Cannot create a relationship between the same entity");
		}

		// Lookups run in the order legal type, parent, child, relationship type, so the first
		// missing one determines the error reported.
		TSSLegalType legalType = CacheUtils.getValidRelationshipCache().getMarshalledItem(rel.getValidRelationshipID());	
		if (legalType == null) {
			throw new InvalidFieldException("ValidRelationshipID", "TSSRelationship", "The valid relationship with id=" + rel.getValidRelationshipID() + "does not exist");
		}
		// The NoThrow lookup returns null for an unknown ID, which is turned into an
		// InvalidFieldException on the field concerned.
		TSSEntity parent = ec.getMarshalledItemNoThrow(rel.getParentEntityID());
		if (parent == null) {
			throw new InvalidFieldException("ParentEntityID", "TSSRelationship", "The parent entity with id=" + rel.getParentEntityID() + "does not exist");
		}
		TSSEntity child = ec.getMarshalledItemNoThrow(rel.getChildEntityID());
		if (child == null) {
			throw new InvalidFieldException("ChildEntityID", "TSSRelationship", "The child entity with id=" + rel.getChildEntityID() + "does not exist");
		}
		TSSRelationshipType type = CacheUtils.getRelationshipTypeCache().getMarshalledItem(rel.getTypeID());
		if (type == null) {
			throw new InvalidFieldException("TypeID", "TSSRelationship", "The relationship type with id=" + rel.getTypeID() + "does not exist");
		}
		// Contacts cannot be linked to contacts
		if (CacheUtils.getContactCache().getContactByID(rel.getParentEntityID()) != null &&
				CacheUtils.getContactCache().getContactByID(rel.getChildEntityID()) != null) {
			throw new InvalidFieldException("ParentEntityID", "TSSRelationship", "Cannot create a relationship between two contacts");
		}
		// Privacy relationship types are checked against fixed IDs rather than against the entity
		// types recorded on the legal type.
		if (RelationshipTypeXMLEncoder.isPrivacyTypeID(type.getTypeID())) {
			// For this one type ID, the legal type must be a fixed ID, the parent's entity type
			// must differ from a fixed ID, and the child's entity type must pass the topic member
			// test.
			if ("23f035860a16aed0afeea486d034df90".equals(type.getTypeID())) {
				if (!"a8f1792fc8daef76f373b53bc57a3495".equals(legalType.getLegalTypeID())) {
					throw new InvalidFieldException("ValidRelationshipID", "TSSRelationship", "Privacy relationship must use known privacy valid relationship");
				}
				if ("23fd62440a16aed07635d76562cc1210".equals(parent.getEntityTypeID())) {
					throw new InvalidFieldException("ParentEntityID", "TSSRelationship",  "The relationship does not match the specification of the valid relationship." );
				}
				if (!iView.isValidTopicMember(child.getEntityTypeID())) {
					throw new InvalidFieldException("ChildEntityID", "TSSRelationship", "The relationship does not match the specification of the valid relationship.");
				}
			} else {
				// Any other privacy type requires the legal type, the parent's entity type and the
				// child's entity type each to equal a fixed ID.
				if (!"0c07600210c74cac98c3ee608e75e3f3".equals(legalType.getLegalTypeID())) {
					throw new InvalidFieldException("ValidRelationshipID", "TSSRelationship", "Privacy relationship must use known privacy valid relationship");
				}
				if (!"c25521b41254446b80f1c7a5fb98a394".equals(parent.getEntityTypeID())) {
					throw new InvalidFieldException("ParentEntityID", "TSSRelationship", "The relationship does not match the specification of the valid relationship.");
				}
				if (!"23fd62440a16aed07635d76562cc1210".equals(child.getEntityTypeID())) {
					throw new InvalidFieldException("ChildEntityID", "TSSRelationship", "The relationship does not match the specification of the valid relationship.");
				}
			}
		} else {
			// When the legal type's parent entity type is this ID, at least one of parent or child
			// must have that entity type, or the relationship is rejected.
			if ("23fd62440a16aed07635d76562cc1210".equals(legalType.getParentEntityTypeID())) {
				if (!"23fd62440a16aed07635d76562cc1210".equals(parent.getEntityTypeID())) {
					if (!"23fd62440a16aed07635d76562cc1210".equals(child.getEntityTypeID())) {
						throw new InvalidFieldException("ValidRelationshipID", "TSSRelationship", "The relationship does not match the specification of the valid relationship.");
					}
				}
			}
			// Normal case - parent and child match the legal type's parent and child entity types
			boolean relMatchesLegalType = 
				type.getTypeID().equals(legalType.getRelationshipTypeID()) &&
				("23fd62440a16aed07635d76562cc1210".equals(legalType.getParentEntityTypeID()) ||
						parent.getEntityTypeID().equals(legalType.getParentEntityTypeID())) &&
				("23fd62440a16aed07635d76562cc1210".equals(legalType.getChildEntityTypeID()) ||
						child.getEntityTypeID().equals(legalType.getChildEntityTypeID()));
			
			// Reversed case - child and parent match the legal type's parent and child entity types
			boolean relMatchesRecipType = 
				type.getTypeID().equals(legalType.getRecipRelationshipTypeID()) &&
				("23fd62440a16aed07635d76562cc1210".equals(legalType.getParentEntityTypeID()) ||
						child.getEntityTypeID().equals(legalType.getParentEntityTypeID())) &&
				("23fd62440a16aed07635d76562cc1210".equals(legalType.getChildEntityTypeID()) ||
						parent.getEntityTypeID().equals(legalType.getChildEntityTypeID()));
				
			// A relationship is accepted if either orientation matches.
			if (!relMatchesLegalType && !relMatchesRecipType) {
				throw new InvalidFieldException("ValidRelationshipID", "TSSRelationship", "The relationship does not match the specification of the valid relationship.");
			}
		}
	}
	
	@Override
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
		((TSSRelationshipList) pRoot).addTSSRelationship((TSSRelationship) pItem);
	}

	/**
	 * Clears the mask regardless of the entities involved, leaving the relationship with no mask
	 * of its own.
	 */
	public void calculateMask(TSSRelationship pRel) {
		pRel.setLoginMask(null);
	}

	public TSSRelationship copy(TSSRelationship pSource) {
		// Returns a new object, so changes to the copy do not reach the source's fields.
		return copyContents(pSource, new TSSRelationship());
	}

	/**
	 * Overwrites every identifying field of the destination and returns that same destination
	 * object.
	 */
	public TSSRelationship copyContents(TSSRelationship pSource,
			TSSRelationship pDestination) {
		pDestination.setChildEntityID(pSource.getChildEntityID());
		pDestination.setParentEntityID(pSource.getParentEntityID());
		pDestination.setRelationshipID(pSource.getRelationshipID());
		pDestination.setTypeID(pSource.getTypeID());
		pDestination.setValidRelationshipID(pSource.getValidRelationshipID());		
		// The mask is copied by the inherited helper, after the identifying fields.
		copyLoginMask(pSource, pDestination);

		return pDestination;
	}
}
