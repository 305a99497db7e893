/*
 * Wraps a stored entity record and its details record as an object that can be saved, and adds
 * aliases, links, relationship traversal and access lists on top of that object. Construction
 * attaches both records, creating empty details when none are supplied. getInstance and initNew
 * pick the Corporate or Team subclass from the entity's type name. Relationship queries go through
 * the relationship cache, filter by relationship type and peer entity type, and are walked
 * recursively with a visited-ID set. Pending access lists and team members are held in fields
 * until performCUD writes the entity. It then adds or deletes relationship records so that they
 * match those fields.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.credential.cache.CredentialCache;
import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCorpLink;
import com.pelvatra.basin.encoding.TSSCorporateDetails;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.util.Iterators;
import com.pelvatra.util.Util;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

/**
 * getID prefers the entity record's ID and falls back to the superclass only when that record is
 * absent.
 */
public class TSEntity extends TSObject {

	public static final String TEAM_MEMBER_ID = "ad852ce3518b4d7babd51a9ded4d35bf";
	public static final String TOPIC_MEMBER_ID = "23f035860a16aed0afeea486d034df90";
	
	/**
	 * Held only in memory; nothing in this class writes it into either record.
	 */
	private String customerID = null;
	
	protected TSEntity(TSSEntryEntity ee) {
		this(TypeClass.Type.Entity, ee.getEntityID());
	}

	protected TSEntity(TypeClass.Type t, String id) {
		this(t, getTSSByID(t, id));
	}

	/**
	 * A details record is always present after construction, so getDetails and the alias and link
	 * methods can rely on it.
	 */
	public TSEntity(TypeClass.Type t, MarshalledObject... mo) {
		super(t, mo);
		addContent(TypeClass.Type.Entity);
		TSSEntityDetails details = (TSSEntityDetails) addContent(TypeClass.Type.EntityDetails);
		if (details == null)
			details = addTarget(new TSSEntityDetails());
	}
	
	public TSEntity(TSSEntity e) {
		this(TypeClass.Type.Entity, e);
	}
	
	@Override protected Collection<Class<? extends MarshalledObject>> cloneTargets() {
		return Arrays.asList(TSSEntity.class, TSSEntityDetails.class);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getInstance(Class<T> clazz, TypeClass.Type t, MarshalledObject... mo)
			throws Exception {
		// Only an Entity-typed request with a record swaps the class. A "Team" type name gives
		// TSEntity.Team and "Corporate" gives TSEntity.Corporate. Any other name makes valueOf
		// throw, which maps to plain TSEntity.
		if (t == TypeClass.Type.Entity && mo.length > 0)
			clazz = (Class<T>) SpecialEntity.getImplClass((TSSEntity) mo[0]);
		return TSObject.getInstance(clazz, t, mo);
	}

	@SuppressWarnings("unchecked")
	@Override public <T> T initNew(Class<T> apiClass) throws Exception {
		// The API interface name, less a leading "I", chooses the class. For example ITeam maps to
		// Team. When that class differs from this object's class, a new instance of it is built
		// over the same entity record and initialised instead.
		Class clazz = SpecialEntity.getImplClass(apiClass);
		return clazz == null || clazz == getClass() ? super.initNew(apiClass) : ((TSObject) TSObject
				.getInstance(clazz, type(), content(TSSEntity.class))).initNew(apiClass);
	}
	
	public String getID() { TSSEntity e = content(TSSEntity.class); return e == null ? super.getID() : e.getEntityID(); }
	public String getEntityID() { return getID(); }
	public String getCustomerID() { return customerID; }
	public TSEntity setCustomerID(String s) { customerID = s; return this; }
	
	public TSEntity setID(String id) {
		// Both records carry the entity ID, so they are updated together to keep them in step.
		content(TSSEntity.class).setEntityID(id);
		content(TSSEntityDetails.class).setEntityID(id);
		return this;
	}

	protected TSSEntityDetails getDetails() {
		return content(TSSEntityDetails.class);
	}

	@Override public TSObject setName(String name) {
		TSSEntity entity = content(TSSEntity.class);
		entity.setName(name);
		// Corporate entities keep a shortname of their own; every other type has its shortname
		// overwritten by the full name.
		if (!"Corporate".equals(getTypeName()))
			entity.setShortname(name);
		return this;
	}
	
	public TSObject setPublic(boolean isPublic) { 
		TSSEntity entity = content(TSSEntity.class);
		entity.setPublic(isPublic);
		return this;
	}
	
	public boolean isPublic() {
		return content(TSSEntity.class).getPublic();
	}

	public Collection<String> getNames() {
		return Arrays.asList(getName());
	}

	/**
	 * Builds a child object of the given type that carries this entity's ID in its EntityID field,
	 * so the alias or link it becomes points back at this entity.
	 */
	protected TSObject wrapString(String name, TypeClass.Type type) {
		TSObject wrap = newObject(type);
		wrap.setField("EntityID", getID(), true);
		wrap.setName(name);
		return wrap;
	}

	public TSEntry[] getResearch() throws Exception {
		return Iterators.transform(CacheUtils.getEntryEntityCache()
				.getMarshalledEntryEntitiesForEntity(getID()),
				new Iterators.TransformerDelegate<TSSEntryEntity, TSEntry>() {
					public TSEntry transform(TSSEntryEntity ee) {
						return new TSEntry(ee);
					}
				}).toArray(new TSEntry[0]);
	}

	@SuppressWarnings("unchecked")
	public Set<String> getAliases() {
		return Iterators.toMap(getDetails().getTSSAliasAsReference(),
				new TSProxy.FieldMapper("AliasName")).keySet();
	}

	@SuppressWarnings("unchecked")
	public Map<String, String> getLinks() {
		return Iterators.toMap(getList(getDetails(), TSSCorpLink.class),
				new TSProxy.FieldMapper("Name", "Value"));
	}

	public TSEntity setLinks(Map<String, String> m) {
		setList(getDetails(), TSSCorpLink.class, Iterators.transform(m.entrySet(),
				new Iterators.TransformerDelegate<Map.Entry<String, String>, TSSCorpLink>() {
					public TSSCorpLink transform(Map.Entry<String, String> e) {
						return wrapString(e.getKey(), TypeClass.Type.CorpLink)
								.setField("Value", e.getValue(), true).content(TSSCorpLink.class);
					}
		}));
		return this;
	}

	@SuppressWarnings("unchecked")
	public TSEntity removeLink(String name) {
		Collection<TSSCorpLink> lks = getList(getDetails(), TSSCorpLink.class);
		if (lks == null)
			return this;
		// Removes every link with this name, whereas removeAlias stops after the first matching
		// alias.
		for (Iterator<TSSCorpLink> it = lks.iterator(); it.hasNext();)
			if (it.next().getName().equals(name))
				it.remove();
		return this;
	}

	public TSEntity addLink(String name, String value) {
		// Removing first keeps at most one link per name, so a repeated add replaces the value.
		removeLink(name);
		addToList(getDetails(), wrapString(name, TypeClass.Type.CorpLink).setField("Value", value, true)
				.content(TSSCorpLink.class));
		return this;
	}
	
	public TSEntity setAliases(Collection<String> strings) {
		// Replaces the whole alias list, then stamps the current entity ID onto the details
		// record.
		getDetails().setTSSAliasAsReference(new LinkedList<TSSAlias>(Iterators.transform(strings,
				new Iterators.TransformerDelegate<String, TSSAlias>() {
					public TSSAlias transform(String s) {
						return wrapString(s, TypeClass.Type.Alias).content(TSSAlias.class);
					}
		})));
		content(TSSEntityDetails.class).setEntityID(getEntityID());
		return this;
	}

	public TSEntity addAlias(String s) {
		// A name already in the list makes this a no-op. The list is modified in place, so the
		// change lands directly in the details record.
		List<TSSAlias> als = getDetails().getTSSAliasAsReference();
		for (TSSAlias alias : als)
			if (alias.getAliasName().equals(s))
				return this;
		als.add(wrapString(s, TypeClass.Type.Alias).content(TSSAlias.class));
		return this;
	}
	
	@SuppressWarnings("unchecked")
	public TSEntity removeAlias(String s) {
		Collection<TSSAlias> als = getList(getDetails(), TSSAlias.class);
		if (als == null)
			return this;
		for (Iterator<TSSAlias> it = als.iterator(); it.hasNext();)
			if (it.next().getAliasName().equals(s)) {
				it.remove();
				break;
			}
		return this;
	}

	public String getShortname() {
		return content(TSSEntity.class).getShortname();
	}

	public TSObject[] getRelated(TSObject ofType) throws Exception {
		return getRelationships(ofType, true, true);
	}

	public TSObject[] getRelationships(TSObject ofType) throws Exception {
		return getRelationships(ofType, true, false);
	}

	/**
	 * When asParent is set, the valid peer types are narrowed by this entity's own type ID. Their
	 * IDs become the peer-type filter. asParent is passed on as the kids flag, so
	 * getRelated(TSObject) looks for children.
	 */
	public TSObject[] getRelationships(TSObject ofType, boolean asParent,
			boolean entities) throws Exception {
		Map<String, TSObject> types = ofType == null ? null : Iterators
				.toMap(((TSRelType) ofType)
						.getValidEntityTypes(asParent ? getType().getID() : null),
						IDMapper);
		return getRelationships(ofType == null ? null : Iterators
				.setOf(ofType.getID()), types == null ? null : types.keySet(),
				asParent, entities);
	}

	public TSEntity[] getRelated(Set<String> relTypes, Set<String> peerTypes,
			boolean kids) throws Exception {
		return (TSEntity[]) getRelationships(relTypes, peerTypes, kids, true);
	}

	public boolean visitRelated(Set<String> relTypes, Set<String> peerTypes,
			boolean kids, Util.Delegate<Boolean, TSEntity> delegate) throws Exception {
		return visitRelated(relTypes, peerTypes, kids, true, delegate, new HashSet<String>());
	}
	
	/**
	 * Depth-first walk. The shared visited set stops cycles: for A→B→A, the second attempt to add
	 * A fails and that branch ends. A delegate returning true stops the whole walk at once. When
	 * visitSelf is false, the start entity is neither recorded nor passed to the delegate.
	 */
	protected boolean visitRelated(Set<String> relTypes, Set<String> peerTypes,
			boolean kids, boolean visitSelf, Util.Delegate<Boolean, TSEntity> delegate,
			Set<String> visited) throws Exception {
		if (visitSelf) {
			if (!visited.add(getID())) return false;
			if (delegate.run(this)) return true;
		}
		for (TSEntity e : getRelated(relTypes, peerTypes, kids))
			if (e.visitRelated(relTypes, peerTypes, kids, true, delegate, visited))
				return true;
		return false;
	}

	
	/**
	 * With kids set, the relationships are those where this entity is the parent and the peer is
	 * the child; otherwise the roles are reversed. A null set skips that filter, and an empty
	 * relTypes set returns null rather than an empty array.
	 */
	public TSObject[] getRelationships(final Set<String> relTypes,
			final Set<String> peerTypes, final boolean kids,
			final boolean entities) throws Exception {
		String myID = getID();
		Collection<TSSRelationship> rels = null;
		// a lookup of children by topic membership alone has its own cache query
		if (kids && relTypes != null && relTypes.size() == 1
				&& relTypes.contains(TOPIC_MEMBER_ID))
			rels = CacheUtils.getRelationshipCache()
					.getTopicMemberRelationshipsByParentID(myID);
		else
			rels = kids ? CacheUtils.getRelationshipCache()
					.getParentedRelationships(myID) : CacheUtils
					.getRelationshipCache().getChildedRelationships(myID);
		if (relTypes != null && relTypes.size() == 0)
			return null;
		return Iterators
				.filter(rels,
						new Iterators.TransformerDelegate<TSSRelationship, TSObject>() {
							// Returns null for a relationship that fails any test: a type outside
							// relTypes, a missing peer, or a peer type outside peerTypes. A
							// missing peer also fails when entities are requested even with no
							// peer filter.
							public TSObject transform(TSSRelationship r) throws Exception {
								TSSEntity e = CacheUtils
										.getEntityCache().getMarshalledItemNoThrow(
												kids ? r
														.getChildEntityID() : r
														.getParentEntityID());
								// a peer type set holding this ID accepts any entity type
								if (((relTypes != null && !relTypes.contains(r
										.getTypeID())) || (peerTypes != null && (e == null || (!peerTypes
										.contains("23fd62440a16aed07635d76562cc1210") && !peerTypes
										.contains(e.getEntityTypeID())))))
										|| (entities && e == null))
									return null;
								return getObject(entities ? e
										: r);
							}
						}, entities ? IDMapper : null).toArray(
						entities ? new TSEntity[0] : new TSObject[0]);
	}

	/**
	 * Null means no pending change. Only a list set through setAccessList is written by
	 * performCUD.
	 */
	Set<TSEntity> accessList = null;

	public TSEntity[] getAccessList() throws Exception {
		return getRelated(Iterators.setOf(TOPIC_MEMBER_ID), null, true);
	}

	public void setAccessList(TSEntity[] a) {
		accessList = new HashSet<TSEntity>(Arrays.asList(a));
	}

	public Collection<TSObject> getPermissions() throws Exception {
		return new TSObjectCollection<TSObject>(
				CacheUtils.getCredentialCache()
						.getCredentialsForLogin(getID())).upconvert();
	}

	@SuppressWarnings("unchecked")
	public static Collection<TSEntity> flattenList(TSEntity[] actors)
			throws Exception {
		return flattenList(Iterators.getIterator(actors), new HashSet<String>(),
				new HashSet<TSEntity>());
	}

	public static Collection<TSEntity> flattenList(Iterator<TSEntity> actors,
			Set<String> visited) throws Exception {
		return flattenList(actors, visited, new HashSet<TSEntity>());
	}

	/**
	 * TSContact actors go straight into the result without a visited check; the default HashSet
	 * result absorbs repeats. Null actors are skipped. Every other actor is treated as a Team, and
	 * its members are expanded once per team ID.
	 */
	protected static Collection<TSEntity> flattenList(Iterator<TSEntity> actors,
			Set<String> visited, Collection<TSEntity> flat) throws Exception {
		if (visited == null)
			visited = new HashSet<String>();
		if (flat == null)
			flat = new HashSet<TSEntity>();
		while (actors.hasNext()) {
			TSEntity actor = actors.next();
			if (actor instanceof TSContact) {
				flat.add(actor);
				continue;
			} else if (actor == null || !visited.add(actor.getID()))
				continue;
			flattenList(Iterators.getIterator(((Team) actor).getMembers()), visited, flat);
		}
		return flat;
	}

	public Set<String> getUserIds() throws Exception {
		TSEntity[] al = getFlatAccessList();
		// When there is no flattened access list, the IDs of all Login-type objects are returned
		// instead.
		return Iterators.toMap(al == null ? new TSObjectCollection(
				EnumSet.of(TypeClass.Type.Login)).iterator()
				: new Iterators.Arr<TSEntity>(al), IDMapper).keySet();
	}

	public TSEntity[] getFlatAccessList() throws Exception {
		TSEntity[] al = getAccessList();
		return al == null ? null : flattenList(al).toArray(new TSEntity[0]);
	}

	@Override protected TSSCacheCommand crudCommand(GuardedOperation oper) {
		TSSCacheCommand cmd = super.crudCommand(oper);
		// The details record travels in the same command as the entity so that both are written
		// together.
		setList(cmd, TSSEntityDetails.class, targets(TSSEntityDetails.class));
		return cmd;
	}

	@Override protected void performCUD(GuardedOperation oper) throws Exception {
		if (oper == GuardedOperation.Delete) {
			super.performCUD(oper);
			return;
		}
		// Relationships are written only after the entity itself is saved, and never on delete.
		super.performCUD(oper);
		if (accessList != null)
			saveActorList(accessList, TOPIC_MEMBER_ID);
	}

	private void addRelations(Collection<TSEntity> children, String relType)
			throws Exception {
		TSObject type = getByID(TypeClass.Type.RelationshipType, relType);
		for (TSEntity child : children) {
			TSObject rel = newObject(TypeClass.Type.Relationship);
			TSSRelationship tss = rel.content(TSSRelationship.class);
			tss.setTypeID(type.getID());
			tss.setParentEntityID(getID());
			tss.setChildEntityID(child.getID());
			rel.save();
		}
	}

	private void removeRelations(Collection<TSEntity> children, String relType)
			throws Exception {
		TSSRelationship rel;
		for (TSEntity child : children)
			if ((rel = CacheUtils.getRelationshipCache().getRelationshipByChildParentType(child.getID(), getID(), relType)) != null)
				getObject(rel).delete();
	}

	protected void saveActorList(Collection<? extends TSEntity> actors, String relType)
			throws Exception {
		// The current members are the children under this relationship type. The difference in
		// each direction, by element equality, gives the relations to create and the ones to
		// delete.
		Collection<TSEntity> curList = Arrays.asList(getRelated(Iterators.setOf(relType), null, true));

		addRelations(CollectionUtils.subtract(actors, curList), relType);
		removeRelations(CollectionUtils.subtract(curList, actors), relType);
	}



	protected static class SpecialEntity extends TSEntity {

		protected static enum EntityType {
			Corporate(TSEntity.Corporate.class),
			Team(TSEntity.Team.class);
			Class clazz = null;
			EntityType(Class implClass) { clazz = implClass; }
			public Class getImplClass() { return clazz; }
		}

		@SuppressWarnings("unchecked")
		private static Class getImplClass(TSSEntity e) {
			EntityType et = tssToType(e);
			return et == null ? TSEntity.class : et.clazz;
		}

		@SuppressWarnings("unchecked")
		private static Class getImplClass(Class apiClass) {
			EntityType et = nameToType(apiClass.getSimpleName().replaceAll("^I", ""));
			return et == null ? null : et.clazz;
		}

		private static EntityType tssToType(TSSEntity e) {
			if (e == null)
				return null;
			return nameToType(TSObject.getTypeName(TypeClass.Type.Entity, e.getEntityTypeID()));
		}

		private static EntityType nameToType(String name) {
			try {
				return name == null ? null : EntityType.valueOf(name);
			} catch (IllegalArgumentException e) {
				return null;
			}
		}

		private String typename = null;

		protected SpecialEntity(TypeClass.Type t, MarshalledObject... mo) {
			super(t, mo);
			checkEntityType();
		}

		protected SpecialEntity(MarshalledObject mo) {
			this(TypeClass.Type.Entity, mo);
		}

		protected String apiName() {
			return "I" + getTypeName();
		}

		@SuppressWarnings("unchecked")
        @Override public Class specializeType(Class c) {
			try {
				// Without a reference class, the class name is resolved in the default API
				// package. For example a Team resolves to com.pelvatra.basin.api.ITeam.
				String pack = c == null ? "com.pelvatra.basin.api" : c
						.getPackage().getName();
				return Class.forName(pack + "." + apiName());
			} catch (Exception e) {
				return (Class) Util.rethrow(e);
			}
		}

		protected String getSpecialTypeName() {
			return getClass().getSimpleName().replaceAll("^TS", "");
		}

		protected String getSpecialTypeID() {
			return getTypeID(TypeClass.Type.EntityType, getSpecialTypeName());
		}

		/**
		 * The expected type ID comes from the class name without its "TS" prefix, for example
		 * Corporate. An unknown type name or a missing record skips the check. An entity with no
		 * type takes the expected one, and a different type throws.
		 */
		protected void checkEntityType() {
			String type = getSpecialTypeID();
			if (type == null)
				return;
			TSSEntity entity = content(TSSEntity.class);
			String et = entity == null ? null : entity.getEntityTypeID();
			if (entity == null)
				return;
			if (et == null)
				entity.setEntityTypeID(type);
			else if (!et.equals(type))
				throw new IllegalArgumentException("Cannot  create a "
						+ getClass().getName() + " from an entity of type "
						+ et + " (" + TSObject.getTypeName(type(), et) + ")");
		}

		public String getTypeName() {
			return typename == null ? (typename = getSpecialTypeName())
					: typename;
		}

		public TSObject getType() {
			try {
				return getByName(TypeClass.Type.EntityType, getSpecialTypeName());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		public TSObject setType(TSObject type) {
			throw new RuntimeException(new InvalidOperationException(
					getSpecialTypeName() + " entities do not have types."));
		}

	}

	public static class Corporate extends SpecialEntity {

		public Corporate(TypeClass.Type t, MarshalledObject... mo) {
			super(t, mo);
			// Reuses the corporate details already nested in the entity details when there are
			// some, so there is a separate target to edit.
			if (content(TSSCorporateDetails.class) == null) {
				TSSEntityDetails details = content(TSSEntityDetails.class);
				TSSCorporateDetails cd = details.getTSSCorporateDetails();
				addTarget(cd == null ? new TSSCorporateDetails() : cd);
			}
		}

		public Corporate(MarshalledObject mo) {
			this(TypeClass.Type.Entity, mo);
		}


		@Override
        protected TSSCacheCommand crudCommand(GuardedOperation oper) {
			// Copies the edited corporate details back into the entity details before the command
			// is built, so the saved details include them.
			content(TSSEntityDetails.class).setTSSCorporateDetails(
					content(TSSCorporateDetails.class));
			return super.crudCommand(oper);
		}

	}

	public static class Team extends SpecialEntity {

		/**
		 * Null means no pending change. When set, performCUD writes these as team-member
		 * relationships.
		 */
		private Set<Team> members = null;

		public Team(TypeClass.Type t, MarshalledObject... mo) {
			super(t, mo);
		}

		public Team(MarshalledObject mo) {
			this(TypeClass.Type.Entity, mo);
		}

		public TSEntity[] getUsers() throws Exception {
			return flattenList(getMembers()).toArray(new TSEntity[0]);
		}

		public TSEntity[] getMembers() throws Exception {
			return getRelated(Iterators.setOf(TEAM_MEMBER_ID), null, true);
		}

		public TSEntity[] getTeams() throws Exception {
			return getRelated(Iterators.setOf(TEAM_MEMBER_ID), null, false);
		}

		public TSEntity[] getTeams(boolean immediate) throws Exception {
			if (immediate)
				return getRelated(Iterators.setOf(TEAM_MEMBER_ID), null, false);
			else {
				Util.Collector<TSEntity> result = new Util.Collector<TSEntity>();
				// The public visitRelated also visits the start, so the result holds this team
				// itself followed by every ancestor team reached through team-member links.
				visitRelated(Iterators.setOf(TEAM_MEMBER_ID), null, false, result);
				return result.toArray(new TSEntity[0]);
			}
		}

		@SuppressWarnings("unchecked")
		public void setMembers(TSEntity[] m) {
			members = new HashSet(Arrays.asList(m));
		}

		@Override protected void performCUD(GuardedOperation oper) throws Exception {
			if (oper == GuardedOperation.Delete) {
				super.performCUD(oper);
				return;
			}
			super.performCUD(oper);
			if (members != null)
				saveActorList(members, TEAM_MEMBER_ID);
		}

		public TSEntity[] getAccessible() throws Exception {
			TSEntity[] teams = getTeams(false);
			final Set<String> uniq = new HashSet<String>();
			// Public entities are never handed to the collector, so only non-public entities are
			// gathered.
			Util.Collector<TSEntity> result = new Util.Collector<TSEntity>() {
				public Boolean run(TSEntity e) {
					return !e.content(TSSEntity.class).getPublic() && super.run(e);
				}
			};
			// All teams share the uniq set, so an entity reachable from several teams is visited
			// once. The walk skips each team itself and starts from its topic-member parents.
			for (TSEntity t : teams)
				t.visitRelated(Iterators.setOf(TOPIC_MEMBER_ID), null, false, false, result, uniq);
			return result.toArray(new TSEntity[0]);
		}

		public boolean hasPermission(final String p) throws Exception {
			// Checks this team and then each enclosing team, and stops at the first entity holding
			// the permission either by credential ID or directly.
			return visitRelated(Iterators.setOf(TEAM_MEMBER_ID), null, false, new Util.Delegate<Boolean, TSEntity>() {
				public Boolean run(TSEntity e) throws Exception {
					CredentialCache cache = CacheUtils.getCredentialCache();
					return cache.hasPermissionByCredentialID(e.getID(), p)
							|| cache.hasPermission(e.getID(), p);
				}
			});
		}

        @Override protected String[][] getPermissionsToSave() {
            return null;
        }
		

        /**
         * Null means the permissions were not changed; setPermissions sets it and so marks them
         * changed.
         */
        protected Set<String> credentials = null;

        protected boolean credentialsChanged() {
            return credentials != null;
        }

        public void setPermissions(String... permissions) {
            credentials = Iterators.setOf(Arrays.asList(permissions));
        }
	}

}
