/*
 * Turns entity, entity-detail, entity-type and relationship writes into cache commands and sends
 * them to the matching session objects, which the constructor obtains from EjbUtil. Each create,
 * update or delete method follows the same order: check the argument, fill in a missing ID on
 * creates, add the item to a command, set the operation flag, marshall, then call the session.
 * Creates and updates return the first marshalled item found in the session's result, passed
 * through a copy step. Finder methods read from the CacheUtils caches, except findEntity, which
 * asks the entity list session. Helpers rename colliding shortnames and attach an alias to an
 * entity's details.
 */
package com.pelvatra.basin.isdm.synchronization;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSRelationshipList;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entity.EntityListCacheCommand;
import com.pelvatra.basin.entity.EntityXMLEncoder;
import com.pelvatra.basin.entity.details.EntityDetailsCacheCommand;
import com.pelvatra.basin.entity.details.EntityDetailsXMLEncoder;
import com.pelvatra.basin.entity.type.EntityTypeCacheCommand;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntityDetailsSession;
import com.pelvatra.basin.interfaces.EntityListSession;
import com.pelvatra.basin.interfaces.EntityTypeSession;
import com.pelvatra.basin.interfaces.RelationshipListSession;
import com.pelvatra.basin.relationship.RelationshipListCacheCommand;
import com.pelvatra.basin.relationship.RelationshipXMLEncoder;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class EntityOperations {

	/**
	 * Default prefix used by the one-argument handleShortNameCollision.
	 */
	public static final String USER_TAG = "User";
	private static Logger mLog = Logger.getLogger(EntityOperations.class);
	/**
	 * Each session field is assigned once by the constructor and shared by all later calls;
	 * deleteEntityRelationships fetches its own relationship session instead of using
	 * mRelationshipListSession.
	 */
	private EntityListSession mEntityListSession = null;
	private EntityTypeSession mEntityTypeSession = null;
	private RelationshipListSession mRelationshipListSession = null;
	private EntityDetailsSession mEntityDetailsSession = null;

	/**
	 * A NamingException from any of the four lookups aborts construction, so no instance exists
	 * with only some sessions set.
	 */
	public EntityOperations() throws NamingException {

		mEntityListSession = EjbUtil
				.getInstance(EntityListSession.class);
		mEntityTypeSession = EjbUtil
				.getInstance(EntityTypeSession.class);
		mRelationshipListSession = EjbUtil
				.getInstance(RelationshipListSession.class);
		mEntityDetailsSession = EjbUtil
				.getInstance(EntityDetailsSession.class);
	}

	public TSSEntity createEntity(TSSEntity pEntity) throws BasinException {

		Guard.notNull(pEntity, Guard.CREATE,"pEntity", "TSSEntity");

		try {
			// An ID is generated only when none is present, so an ID supplied by the caller is
			// kept; the generated ID is written into the caller's object before the session call,
			// so the caller sees it even if the create then fails.
			if (null == pEntity.getEntityID()) {
				pEntity.setEntityID(Guid.generateGUID(EntityOperations.class));
			}

			// create the appropriate command
			EntityListCacheCommand cc = new EntityListCacheCommand();
			cc.addMarshalledItem(pEntity);
			cc.setIsCreate();
			cc.marshall();

			// run the session call and then return the result
			List<CacheCommand> result = mEntityListSession.createElement(cc
					.getCommand(), true);
			// A null result, meaning no returned command carried an item, is returned as is
			// without calling copy.
			TSSEntity e = (TSSEntity) getMarshalledObject(result);
			if (e != null)
				e = EntityXMLEncoder.getInstance().copy(e);
			return e;
		} catch (BasinException e) {
			throw e;
		} catch (Exception e) {
			mLog.error("Unexpected error", e);
			throw new BasinException(e);
		}
	}

	public TSSEntityDetails createEntityDetails(TSSEntityDetails pEntityDetails)
			throws BasinException {

		Guard.notNull(pEntityDetails, Guard.CREATE, "pEntityDetails",
				"TSSEntityDetails");
		// Unlike createEntity, no ID is generated here: details must already name the entity they
		// belong to.
		Guard.notNull(pEntityDetails.getEntityID(), "EntityID",
				"TSSEntityDetails");

		try {
			EntityDetailsCacheCommand cc = new EntityDetailsCacheCommand();
			cc.addMarshalledItem(pEntityDetails);
			cc.setIsCreate();
			cc.marshall();

			// run the session call and then return the result
			List<CacheCommand> result = mEntityDetailsSession
					.createElementAndRefData(cc.getCommand());
			TSSEntityDetails d = (TSSEntityDetails) getMarshalledObject(result);
			if (d != null)
				d = EntityDetailsXMLEncoder.getInstance().copy(d);
			return d;
		} catch (BasinException e) {
			throw e;
		} catch (Exception e) {
			mLog.error("Unexpected error", e);
			throw new BasinException(e);
		}
	}

	/**
	 * No ID is generated on update; the entity is sent with whatever ID it carries.
	 */
	public TSSEntity updateEntity(TSSEntity pEntity) throws BasinException {
		Guard.notNull(pEntity, Guard.UPDATE,"pEntity", "TSSEntity");

		try {
			// create the appropriate command
			EntityListCacheCommand cc = new EntityListCacheCommand();
			cc.addMarshalledItem(pEntity);
			cc.setIsUpdate();
			cc.marshall();

			// run the session call and then return the result
			List<CacheCommand> result = mEntityListSession.updateElement(cc
					.getCommand(), true);
			TSSEntity e = (TSSEntity) getMarshalledObject(result);
			if (e != null)
				e = EntityXMLEncoder.getInstance().copy(e);
			return e;
		} catch (BasinException e) {
			throw e;
		} catch (Exception e) {
			mLog.error("Unexpected error", e);
			throw new BasinException(e);
		}
	}

	public TSSEntityDetails updateEntityDetails(TSSEntityDetails pEntityDetails)
			throws BasinException {
		Guard.notNull(pEntityDetails, Guard.UPDATE, "pEntityDetails",
				"TSSEntityDetails");

		try {
			// create the appropriate command
			EntityDetailsCacheCommand cc = new EntityDetailsCacheCommand();
			cc.addMarshalledItem(pEntityDetails);
			cc.setIsUpdate();
			cc.marshall();

			// run the session call and then return the result
			List<CacheCommand> result = mEntityDetailsSession
					.updateElementAndRefData(cc.getCommand());
			TSSEntityDetails d = (TSSEntityDetails) getMarshalledObject(result);
			if (d != null)
				d = EntityDetailsXMLEncoder.getInstance().copy(d);
			return d;
		} catch (BasinException e) {
			throw e;
		} catch (Exception e) {
			mLog.error("Unexpected error", e);
			throw new BasinException(e);
		}
	}

	public void deleteEntity(TSSEntity pEntity) throws BasinException {

		Guard.notNull(pEntity, Guard.DELETE,"pEntity", "TSSEntity");

		try {
			// create the appropriate command
			EntityListCacheCommand cc = new EntityListCacheCommand();
			cc.addMarshalledItem(pEntity);
			cc.setIsDelete();
			cc.marshall();

			// run the session call
			mEntityListSession.deleteElement(cc.getCommand(), true);
		} catch (BasinException e) {
			throw e;
		} catch (Exception e) {
			mLog.error("Unexpected error", e);
			throw new BasinException(e);
		}
	}

	public TSSEntity findEntity(String pShortname) throws BasinException {

		// Reads through the session rather than a cache, unlike every other finder here.
		return mEntityListSession.lookupEntityByShortname(pShortname);
	}

	public TSSEntityType findEntityType(String pName) throws BasinException {

		return CacheUtils.getEntityTypeCache().getByTypeName(pName);
	}

	public TSSRelationship findRelationship(String pRelationshipID)
			throws BasinException {

		return CacheUtils.getRelationshipCache().getMarshalledItem(
				pRelationshipID);
	}

	public TSSRelationship findRelationship(String pParentID, String pChildID,
			String pTypeID) throws BasinException {

		// The cache method takes child before parent, so the arguments are reordered:
		// findRelationship("P", "C", "T") calls getRelationshipByChildParentType("C", "P", "T").
		return CacheUtils.getRelationshipCache()
				.getRelationshipByChildParentType(pChildID, pParentID, pTypeID);
	}

	public TSSRelationshipType findRelationshipType(String pName)
			throws BasinException {

		return CacheUtils.getRelationshipTypeCache().getByTypeName(pName);
	}

	public TSSLegalType findValidRelationship(String pParentEntityTypeID,
			String pChildEntityTypeID, String pRelationshipTypeID)
			throws BasinException {

		return CacheUtils.getValidRelationshipCache()
				.getValidRelationshipByParentChildType(pParentEntityTypeID,
						pChildEntityTypeID, pRelationshipTypeID);
	}

	public Map<String, TSSRelationship> getExistingList(TSSEntity pEntity,
			TSSRelationshipType pRelType) throws BasinException {
		// Result maps child entity ID to the relationship. If two relationships of the requested
		// type point to the same child, the one iterated later replaces the earlier. Neither
		// argument is null-checked here, so a null entity or type ends in NullPointerException.
		Map<String, TSSRelationship> entityRel = new HashMap<String, TSSRelationship>();

		Collection rels = CacheUtils.getRelationshipCache()
				.getParentedRelationships(pEntity.getEntityID());
		Iterator<TSSRelationship> iter = rels.iterator();
		while (iter.hasNext()) {
			TSSRelationship rel = iter.next();
			// Example: parent P has P->A of type T1 and P->B of type T2; asking for T1 yields {A:
			// P->A}.
			if (rel.getTypeID().equals(pRelType.getTypeID())) {
				entityRel.put(rel.getChildEntityID(), rel);
			}
		}
		return entityRel;
	}

	/**
	 * Deletes all of the child relationships of a certain type for an entity
	 * 
	 * @param pParentEntity
	 *            -- the parent entity
	 * @param pRelType
	 *            -- the relationship type to be deleted
	 * @throws BasinException
	 * @throws NamingException
	 */
	public void deleteAllParentedRelationshipsOfType(TSSEntity pParentEntity,
			TSSRelationshipType pRelType) throws BasinException,
			NamingException {

		Guard.notNull(pParentEntity, Guard.DELETE,"pParentEntity", "TSSRelationship");
		Guard.notNull(pRelType, Guard.DELETE,"pRelType", "TSSRelationship");

		// A parent with no matching children gives an empty collection, and the delegate then
		// sends no command.
		deleteEntityRelationships(pRelType,
				getExistingList(pParentEntity, pRelType).values());
	}

	/**
	 * Deletes the given relationships in bulk, together with their
	 * reciprocal relationships.
	 * Assumption: the caller has verified that the user has permission to
	 * delete these entities
	 * 
	 * @param pRelType
	 * @param pDeleteRel
	 * @throws BasinException
	 * @throws NamingException
	 */
	public void deleteEntityRelationships(TSSRelationshipType pRelType,
			Collection<TSSRelationship> pDeleteRel) throws BasinException,
			NamingException {

		Guard.notNull(pRelType, Guard.DELETE,"pRelType", "TSSRelationship");
		Guard.notNull(pDeleteRel, Guard.DELETE,"pDeleteRel", "TSSRelationship");

		// optimize for the case where there is nothing to delete
		//
		Iterator<TSSRelationship> iter = pDeleteRel.iterator();
		// One list collects both the given relationships and their reciprocals, so all are removed
		// by a single session call.
		TSSRelationshipList relList = new TSSRelationshipList();
		// Set only inside the loop, so an empty collection skips building and sending a delete
		// command.
		boolean deleteRequired = false;

		while (iter.hasNext()) {
			deleteRequired = true;
			TSSRelationship rel = iter.next();
			relList.addTSSRelationship(rel);

			// For a relationship P->C, childID is C and parentID is P.
			String childID = rel.getChildEntityID();
			String parentID = rel.getParentEntityID();

			// With real read-rights checking, it would be possible for a user
			// to set a relationship from a parent
			// that they don't have write rights to... we don't check for that.
			//
			TSSLegalType legalRel = CacheUtils.getValidRelationshipCache()
					.getMarshalledItem(rel.getValidRelationshipID());

			// The reciprocal is looked up with the ends swapped and the legal type's reciprocal
			// type: for P->C whose legal type names reciprocal type R, this finds C->P of type R.
			// If the legal type is not in the cache, or no such reciprocal exists, only the
			// original is deleted. When both directions are passed in, each reciprocal is also
			// added again, so the list can hold a relationship twice.
			if (legalRel != null) {
				TSSRelationship recipRel = CacheUtils.getRelationshipCache()
						.getRelationshipByChildParentType(parentID, childID,
								legalRel.getRecipRelationshipTypeID());

				if (recipRel != null) {
					relList.addTSSRelationship(recipRel);
				}
			}
		}

		if (deleteRequired) {
			// create the appropriate command
			TSSCacheCommand tssCom = new TSSCacheCommand();
			tssCom.setTSSCommand(TSSCacheCommandTSSCommandType.DELETE);
			tssCom.setTSSRelationshipList(relList);
			tssCom
					.setChangeTarget(TSSCacheCommandChangeTargetType.RELATIONSHIP);
			// This method has no try block, so a NamingException from this lookup and any session
			// failure reach the caller unwrapped.
			EjbUtil.getInstance(RelationshipListSession.class)
					.deleteElement(tssCom, true);
		}
	}

	public TSSRelationship createRelationship(TSSRelationship pRelationship)
			throws BasinException, InvalidFieldException {
		Guard.notNull(pRelationship, Guard.CREATE,"pRelationship", "TSSRelationship");

		try {

			// As with entities, a missing relationship ID is generated and written into the
			// caller's object before the create is sent.
			if (null == pRelationship.getRelationshipID()) {
				pRelationship.setRelationshipID(Guid
						.generateGUID(EntityOperations.class));
			}
			// create the appropriate command
			RelationshipListCacheCommand cc = new RelationshipListCacheCommand();
			cc.addMarshalledItem(pRelationship);
			cc.setIsCreate();
			cc.marshall();

			// run the session call and then return the result
			List<CacheCommand> result = mRelationshipListSession
					.createElement(cc.getCommand(), true);
			TSSRelationship r = (TSSRelationship) getMarshalledObject(result);
			if (r != null)
				r = RelationshipXMLEncoder.getInstance().copy(r);
			return r;
		} catch (BasinException e) {
			throw e;
		} catch (Exception e) {
			mLog.error("Unexpected error", e);
			throw new BasinException(e);
		}
	}

	public void deleteRelationship(TSSRelationship pRelationship)
			throws BasinException {

		// Deletes only this one relationship; reciprocals are not looked up, unlike
		// deleteEntityRelationships.
		Guard.notNull(pRelationship, Guard.DELETE,"pRelationship", "TSSRelationship");

		try {
			// create the appropriate command
			RelationshipListCacheCommand cc = new RelationshipListCacheCommand();
			cc.addMarshalledItem(pRelationship);
			cc.setIsDelete();
			cc.marshall();

			// run the session call
			mRelationshipListSession.deleteElement(cc.getCommand(), true);
		} catch (BasinException e) {
			throw e;
		} catch (Exception e) {
			mLog.error("Unexpected error", e);
			throw new BasinException(e);
		}
	}

	public TSSEntityType createEntityType(TSSEntityType pEntityType)
			throws BasinException {
		Guard.notNull(pEntityType, Guard.CREATE,"pEntityType", "TSSEntityType");

		try {

			// The generated ID goes into TypeID, the entity type's identifier.
			if (null == pEntityType.getTypeID()) {
				pEntityType.setTypeID(Guid
						.generateGUID(EntityOperations.class));
			}
			// create the appropriate command
			EntityTypeCacheCommand cc = new EntityTypeCacheCommand();
			cc.addMarshalledItem(pEntityType);
			cc.setIsCreate();
			cc.marshall();

			// run the session call and then return the result
			List<CacheCommand> result = mEntityTypeSession.createElement(cc.getCommand(), true);
			// The returned type is copied through the DB view CRUD from DBViewFactory rather than
			// an XML encoder; the view is generated even when the result turns out null.
			IDBCrud<TSSEntityType> iCrud = DBViewFactory.generate(TSSEntityType.class);

			TSSEntityType t = (TSSEntityType) getMarshalledObject(result);
			if (t != null) 
				t = iCrud.copy(t);
			return t;
		} catch (BasinException e) {
			throw e;
		} catch (Exception e) {
			mLog.error("Unexpected error", e);
			throw new BasinException(e);
		}
	}

	public void deleteEntityType(TSSEntityType pEntityType)
			throws BasinException {

		// As with the other deletes, the session result is ignored.
		Guard.notNull(pEntityType, Guard.DELETE,"pEntityType", "TSSEntityType");

		try {
			// create the appropriate command
			EntityTypeCacheCommand cc = new EntityTypeCacheCommand();
			cc.addMarshalledItem(pEntityType);
			cc.setIsDelete();
			cc.marshall();

			// run the session call
			mEntityTypeSession.deleteElement(cc.getCommand(), true);
		} catch (BasinException e) {
			throw e;
		} catch (Exception e) {
			mLog.error("Unexpected error", e);
			throw new BasinException(e);
		}
	}

	// PRIVATE HELPER METHODS --------------------------------------
	
	private Object getMarshalledObject(List<CacheCommand> pCommands) throws Exception {
		// Commands are scanned in list order and the first item of the first non-empty one is
		// returned: for [empty, {X, Y}] the result is X. An empty list, or one whose commands all
		// hold nothing, gives null.
		Guard.notNull(pCommands, "pCommands", "EntityOperations");
		// return the first marshalled item of the first command that has one
		for (CacheCommand cc: pCommands) {
			if (!cc.getMarshalledContents().isEmpty()) {
				return cc.getMarshalledContents().iterator().next();
			}
		}
		return null;
	}
	
	
	/**
	 * Renames the caller's entity in place; nothing is persisted here. With shortname "Acme" and
	 * tag "User", it tries "User: Acme", then "User2: Acme", "User3: Acme" and so on until the
	 * entity cache has no entity with that shortname. Only the cache is consulted.
	 */
	public void handleShortNameCollision(TSSEntity pExistingEntity, String pTAG) throws BasinException {
		final String shortName = pExistingEntity.getShortname();
		// insert the tag
		pExistingEntity.setShortname(pTAG + ": " + shortName);
		int i = 2;
		//while the tagged shortname exists already... add numbers
		while(CacheUtils.getEntityCache().getEntityByShortname(pExistingEntity.getShortname()) != null) {
			pExistingEntity.setShortname(pTAG + (i++) + ": " + shortName);
		}
	}
	
	public void handleShortNameCollision(TSSEntity pExistingEntity) throws BasinException {
		// Uses USER_TAG, so names take the form "User: ..." or "UserN: ...".
		handleShortNameCollision(pExistingEntity, USER_TAG);
	}
	
	public void createAliasWithShortname(TSSEntity pEntity, String pShortName) 
			throws InvalidOperationException, BasinException, Exception {
		
		// Details are looked up in the cache by entity ID; whether they exist decides between an
		// update of the existing details and a create of new ones. There is no try block, so
		// failures propagate unwrapped.
		TSSEntityDetails tssEntityDetails = CacheUtils.getEntityDetailsCache().getByEntityID(pEntity.getEntityID());
						

		if(null != tssEntityDetails)	{
			// The match ignores case: existing alias "ACME" stops a request for "acme", and
			// nothing is sent.
			for (TSSAlias tssAlias: tssEntityDetails.getTSSAlias())
			{	
				// if the alias we are adding already exists, return without adding another alias with the same name.
				if (tssAlias.getAliasName().equalsIgnoreCase(pShortName))
				{
					return;
				}			
			}

			// The new alias gets a fresh ID and the entity's ID, and is appended to the existing
			// aliases, so the update sends the full alias list.
			TSSAlias alias = new TSSAlias();
			alias.setAliasName(pShortName);
			alias.setEntityID(pEntity.getEntityID());
			alias.setAliasID(Guid.generateGUID(this));
			tssEntityDetails.addTSSAlias(alias);

			EntityDetailsCacheCommand cc = new EntityDetailsCacheCommand(
					tssEntityDetails);
			cc.setIsUpdate();
			cc.marshall();
			mEntityDetailsSession.updateElementAndRefData(
					cc.getCommand());
		}
		else
		{
			// No details exist yet, so new details are built holding only this alias and sent as a
			// create.
			tssEntityDetails = new TSSEntityDetails();
			tssEntityDetails.setEntityID(pEntity.getEntityID());

			// creates an alias equal to shortname when the alias with shortname is requested
			{
				TSSAlias alias = new TSSAlias();
				alias.setAliasName(pShortName);
				alias.setEntityID(pEntity.getEntityID());
				alias.setAliasID(Guid.generateGUID(this));
				tssEntityDetails.addTSSAlias(alias);
			}

			EntityDetailsCacheCommand cc = new EntityDetailsCacheCommand(
					tssEntityDetails);
			cc.setIsCreate();
			cc.marshall();
			// This create goes through createElement with the flag, not createElementAndRefData as
			// createEntityDetails does, and its result is ignored.
			mEntityDetailsSession.createElement(cc
					.getCommand(), true);
		}
	}
}
