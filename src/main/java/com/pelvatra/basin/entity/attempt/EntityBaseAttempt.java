/*
 * Shared base for write attempts on one entity, holding the entity, the acting login and the cache
 * commands gathered so far. Subclasses validate, persist, and then call doCascade. doCascade
 * calculates the mask, runs the cascade and, when the type changed, checks every linked
 * relationship against the new type and deletes the ones that fail. For private entities it also
 * links the login as a member. reset replaces all three fields, so one instance can be reused for
 * another entity.
 */
package com.pelvatra.basin.entity.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.entity.EntityXMLEncoder;
import com.pelvatra.basin.entity.cache.EntityCache;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.object.TSEntity;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.relationship.RelationshipEntityBeanHib;
import com.pelvatra.basin.relationship.RelationshipXMLEncoder;
import com.pelvatra.basin.relationship.attempt.RelationshipDeleteAttempt;
import com.pelvatra.basin.relationship.cascade.RelationshipTranslator;
import com.pelvatra.basin.validate.EntityDuplicateShortNameException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.util.Guid;
import com.pelvatra.util.Iterators;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class EntityBaseAttempt implements IAttempt {
	private static Logger mLog = Logger.getLogger(EntityBaseAttempt.class);

	private TSSEntity mEntity;
	private String mLoginID;
	private List mResult = new LinkedList();

	public TSSEntity entity() {
		return mEntity;
	}

	public String login() {
		return mLoginID;
	}

	public List<CacheCommand> getResult() {
		// Falls back to a fresh empty list if mResult was cleared, so callers never receive null.
		return mResult != null ? mResult : new LinkedList<CacheCommand>();
	}

	public boolean isReplicated() {
		return true;
	}

	/**
	 * Appends to the running list and returns that same list, so successive calls keep their
	 * commands in call order.
	 */
	protected List<CacheCommand> addResults(Collection<CacheCommand> result) {
		if (mResult == null) {
			mResult = new LinkedList();
		}

		mResult.addAll(result);
		return mResult;
	}

	public EntityBaseAttempt(TSSEntity entity) {
		this(entity, null);
	}

	public EntityBaseAttempt(TSSEntity entity, String login) {
		reset(entity, login);
	};

	/**
	 * Discards earlier results as well as replacing the entity and login, so a reused attempt
	 * never reports commands from a previous run.
	 */
	public EntityBaseAttempt reset(TSSEntity entity, String login) {
		mEntity = entity;
		mLoginID = login;
		mResult = new LinkedList();

		return this;
	}

	protected void checkShortnameWithTickernameForNonReferenceDataLinkedEntities()
			throws EntityDuplicateShortNameException, InvalidOperationException, BasinException {

		String refDataID = CacheUtils.getEntityDetailsCache().getReferenceDataID(entity().getEntityID());

		// allows reference data entities to have the same shortnames
		if (refDataID == null && !"23fd62440a16aed07635d76562cc1210".equals(entity().getEntityTypeID())) {
			mLog.error("Shortname (" + entity().getShortname() + ") conflicts with a reference data ticker.");
			throw new EntityDuplicateShortNameException(" " + entity().getShortname());
		}
	}

	protected Collection<CacheCommand> doCascade(GuardedOperation oper, boolean typeChanged) throws Exception {
		// Cascade changes to public status
		boolean addMember = !entity().getPublic() && // Add Creator as first member if Entity is private
				(oper == GuardedOperation.Create
						|| (
								CacheUtils.getEntityCache().getMarshalledItem(entity().getEntityID()).getPublic() &&
								!new TSEntity(entity()).getUserIds().contains(login())));

		// The membership relationship is persisted here, before the mask and the cascade run.
		TSSRelationship[] rels = addMember ? addDefaultMembers() : null;

		// Mask must be calculated prior to cascade.
		EntityXMLEncoder.getInstance().calculateMask(entity(), login());

		// Copied into a mutable list so relationship deletions can be put in front and member
		// commands added at the end.
		List<CacheCommand> commands = new LinkedList<CacheCommand>(CascadeManager.cascade(oper, entity(), false));

		if (typeChanged) {
			Collection<CacheCommand> relCommands = new LinkedList<CacheCommand>();

			// Create an anonymous proxy entity cache that returns our entity instead of the old instance
			// Elegant but hacky
			final EntityCache ec = CacheUtils.getEntityCache();
			// Methods not overridden run on this new instance, not on ec, so only these three
			// lookups see the real cache contents.
			EntityCache updatedCache = new EntityCache() {
				public TSSEntity getMarshalledItemNoThrow(String pEntityID) {
					if (entity().getEntityID().equals(pEntityID)) {
						return entity();
					} else {
						return ec.getMarshalledItemNoThrow(pEntityID);
					}
				}

				public TSSEntity getMarshalledItem(String pEntityID) {
					if (entity().getEntityID().equals(pEntityID)) {
						return entity();
					} else {
						return ec.getMarshalledItem(pEntityID);
					}
				}

				public boolean hasMarshalledItem(String pEntityID) {
					return entity().getEntityID().equals(pEntityID) || ec.hasMarshalledItem(pEntityID);
				}
			};

			// Validate all relationships that are linked to the updated entity
			RelationshipXMLEncoder relXMLEncoder = RelationshipXMLEncoder.getInstance();
			// Only InvalidFieldException is treated as "no longer valid"; any other exception from
			// validation or deletion aborts the whole cascade.
			for (TSSRelationship oldRel : (Collection<TSSRelationship>) CacheUtils.getRelationshipCache()
					.getAllRelationships(entity().getEntityID())) {
				try {
					relXMLEncoder.validateRelationship(oldRel, updatedCache);
				} catch (InvalidFieldException be) {
					// Relationship is no longer valid after type changed, remove it
					RelationshipDeleteAttempt delete = new RelationshipDeleteAttempt(oldRel);
					delete.performAttempt();
					relCommands.addAll(delete.getResult());
				}
			}

			// Inserted at index 0 so relationship deletions come before the entity's own cascade
			// commands.
			commands.addAll(0, relCommands);
		}

		if (addMember) {
			List<CacheCommand> members = new LinkedList<CacheCommand>();
			for (TSSRelationship rel : rels) {
				// A null entry means the relationship already existed, so no command is built for
				// it.
				if (rel != null) {
					// The command is built with the login's own entity record and this entity.
					new RelationshipTranslator().addBaseCommand(members, rel, new TSSEntity[] {
							CacheUtils.getEntityCache().getMarshalledItem(login()), entity() }, true);
				}
			}

			commands.addAll(members);
		}

		return commands;
	}

	/**
	 * Persists a new relationship with a fresh GUID; its type and valid-relationship IDs come from
	 * the given legal type.
	 */
	protected TSSRelationship createRelationship(String pParentID, String pChildID, TSSLegalType lt) throws Exception {
		TSSRelationship rel = new TSSRelationship();

		// Persist Relationship
		rel.setRelationshipID(Guid.generateGUID(this));
		rel.setChildEntityID(pChildID);
		rel.setParentEntityID(pParentID);
		rel.setTypeID(lt.getRelationshipTypeID());
		rel.setValidRelationshipID(lt.getLegalTypeID());

		RelationshipEntityBeanHib.createRelationship(rel);

		return rel;
	}

	protected TSSRelationship createRelationship(String type, String childID) throws Exception {
		// Returns null when this entity is already the parent of childID with this type, so
		// duplicates are not created.
		if ((CacheUtils.getRelationshipCache().getRelationshipByChildParentType(childID, entity().getEntityID(), type)) != null) {
			return null;
		}

		// The legal type uses this entity's type as parent type and the literal type ID as child
		// type.
		TSSLegalType lt = CacheUtils.getValidRelationshipCache().getValidRelationshipByParentChildType(
				entity().getEntityTypeID(), "23fd62440a16aed07635d76562cc1210", type);

		return createRelationship(entity().getEntityID(), childID, lt);
	}

	private TSSRelationship[] addDefaultMembers() throws Exception {
		// The array always has one element, which is null when the membership already existed.
		TSSRelationship access = createRelationship("23f035860a16aed0afeea486d034df90", login());
		return new TSSRelationship[] { access };
	}

	protected void validate() throws Exception {
		Guard.checkID(entity().getEntityID(), "EntityID", "TSSEntity");
		// The ID is checked first; after that, a non-public entity with the literal type ID is
		// rejected.
		if (!entity().getPublic() && "23fd62440a16aed07635d76562cc1210".equals(entity().getEntityTypeID())) {
			throw new InvalidFieldException("Public", "TSSEntity", "Public may not be false for contacts.");
		}
	}

	/**
	 * Callback applied to each matching command after the object has been added to it.
	 */
	protected interface CacheCommandModifier<T extends CacheCommand> {
		public void modify(T command);
	}

	/**
	 * Only commands of type clazz change: obj is added to each one's marshalled list, then every
	 * modifier runs in the given order; with no modifiers, only the add happens.
	 */
	protected static <T extends CacheCommand> void addToCacheCommandsOfType(Collection results, Class<? extends T> clazz,
			MarshalledObject obj, CacheCommandModifier<T>... modifiers) throws Exception {
		for (T cc : Iterators.typeFilter(results, clazz)) {
			TSObject.addToList(cc.marshall(), obj);
			for (CacheCommandModifier<T> modifier : modifiers) {
				modifier.modify(cc);
			}
		}
	}
}
