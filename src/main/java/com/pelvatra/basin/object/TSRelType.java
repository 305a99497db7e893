/*
 * Models a relationship type as a read-only object whose allowed parent/child entity-type pairs
 * and their reciprocal types come from the valid-relationship cache, keyed by this type's ID.
 * makeEditable copies the content into an inner Editable that loads those pairs into two maps:
 * parent to child IDs, and "parent:child" to reciprocal type ID. Callers change the maps through
 * the setters, add and remove. On a non-delete save, performCUD compares the maps with the cached
 * legal types and sends the needed creates, then deletes, to the legal-type manager.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IManager;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.util.Guid;
import com.pelvatra.util.Iterators;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class TSRelType extends TSObject {
	public TSRelType(TypeClass.Type t, MarshalledObject[] mo) { super(t, mo); }

	public Collection<TSObject> getParentTypes() throws Exception {
		return getValidEntityTypes(null);
	}

	public Collection<TSObject> getChildTypes(TSObject pt) throws Exception {
		return getValidEntityTypes(pt.getID());
	}

	/**
	 * Looks up the legal types cached under this relationship type's ID.
	 */
	private Collection<TSSLegalType> getValidRels() throws Exception {
		return CacheUtils.getValidRelationshipCache().getValidRelationshipsByRelationshipType(getID());
	}
	
	/** returns children of given parent type, or all parents if given parent is null */
	public Collection<TSObject> getValidEntityTypes(final String parentType) throws Exception {
		// The delegate maps each legal type to an entity type, returning null for pairs it skips.
		return Iterators.filter(getValidRels(), new Iterators.TransformerDelegate<TSSLegalType, TSObject>() { public TSObject transform(TSSLegalType type) {
			String pid = type.getParentEntityTypeID();
			// A pair whose parent is the fixed ID, or whose parent equals parentType, yields its
			// child. With parentType null, any other pair yields its parent, so getParentTypes
			// lists parents plus the children of fixed-ID pairs.
			if ("23fd62440a16aed07635d76562cc1210".equals(pid) || pid.equals(parentType)) pid = type.getChildEntityTypeID();
			else if (parentType != null) return null;
			return TSObject.getByID(TypeClass.Type.EntityType, pid);
		}});
	}

	/**
	 * Same result as getReciprocalType.
	 */
	public TSObject getReciprocal(TSObject parentType, TSObject childType) throws Exception {
		return getReciprocalType(parentType, childType);
	}
	public TSObject getReciprocalType(TSObject parentType, TSObject childType) throws Exception {
		String pid = parentType.getID(), cid = childType.getID();
		// Looks up by parent ID, child ID and this type's ID; null when that pair is not allowed
		// for this type.
		TSSLegalType vrel = CacheUtils.getValidRelationshipCache().getValidRelationshipByParentChildType(pid, cid, getID());
		if (vrel != null)
			return getByID(TypeClass.Type.RelationshipType, vrel.getRecipRelationshipTypeID());
		else
			return null;
	}

	@Override public boolean isReadOnly() { return true; }

	/**
	 * Holds parent/child and reciprocal edits in memory until performCUD writes them as legal-type
	 * records.
	 */
	class Editable extends TSObject {
		/**
		 * Keyed "parentID:childID", so a given pair maps to at most one reciprocal type ID.
		 */
		private Map<String, String> recipTypes = new HashMap<String, String>();
		/**
		 * A parent may map to an empty set, as after setParentTypes adds a new parent.
		 */
		private Map<String, Set<String>> entityTypes = new HashMap<String, Set<String>>();

		Editable(TSSRelationshipType rt) throws Exception {
			super(TypeClass.Type.RelationshipType, new MarshalledObject[]{copyTSS(rt)});
			for (TSSLegalType vrel : TSRelType.this.getValidRels()) {
				String pid = vrel.getParentEntityTypeID(), cid = vrel.getChildEntityTypeID();
				// The last legal type read for a pair sets its reciprocal.
				recipTypes.put(pid + ":" + cid, vrel.getRecipRelationshipTypeID());
				Set<String> et = entityTypes.get(pid);
				if (et == null) entityTypes.put(pid, et = new HashSet<String>());
				et.add(cid);
			}				
		}
		@Override public boolean isReadOnly() { return false; }

		public Collection<String> getParentTypes() {
			return entityTypes.keySet();
		}
		public Collection<String> getChildTypes(String parentID) {
			// Returns null for a parent not present.
			return entityTypes.get(parentID);
		}
		public String getReciprocalType(String pid, String cid) {
			return recipTypes.get(pid + ":" + cid);
		}
		public String getReciprocal(String pid, String cid) { return getReciprocalType(pid, cid); }
		
		public void setReciprocalType(String pid, String cid, String typ) {
			recipTypes.put(pid + ":" + cid, typ);
		}
		/**
		 * Drops parents not in types and adds empty child sets for new ones; child sets of kept
		 * parents stay. Reciprocal entries are not touched.
		 */
		public void setParentTypes(String[] types) {
			Set<String> keepers = Iterators.setOf(types);
			for (Iterator<String> it = entityTypes.keySet().iterator(); it.hasNext();) {
				String type = it.next();
				if (!keepers.contains(type)) it.remove();
			}
			for (String t : types)
				if (!entityTypes.containsKey(t)) entityTypes.put(t, new HashSet<String>());
		}
		public void setChildTypes(String forParent, String[] types) {
			 // Null or empty types removes the parent, so it is no longer listed.
			 if (types == null || types.length == 0) entityTypes.remove(forParent);
			 else entityTypes.put(forParent, Iterators.setOf(types));
		}
		

		public void add(String pid, String cid, String typ) throws Exception {
			// If either side is the fixed ID, both sides become it: add(fixed, X, r) stores fixed
			// -> {fixed} with reciprocal r under "fixed:fixed".
			if ("23fd62440a16aed07635d76562cc1210".equals(pid)) cid = pid;
			else if ("23fd62440a16aed07635d76562cc1210".equals(cid)) pid = cid;
			Set kids = entityTypes.get(pid);
			if (kids == null) entityTypes.put(pid, kids = new HashSet<String>());
			kids.add(cid);
			setReciprocalType(pid, cid, typ);
		}
		public void removeAll() { remove(null, null); }
		public void remove(String pid) {
			remove(pid, null);
		}
		/**
		 * Only entityTypes changes; recipTypes keeps entries for removed pairs. Removing a
		 * parent's last child leaves it with an empty set.
		 */
		public void remove(String pid, String cid) {
			if (pid == null && cid == null) entityTypes = new HashMap<String, Set<String>>();
			else if (cid == null) entityTypes.remove(pid);
			else {
				Set kids = entityTypes.get(pid);
				if (kids != null) kids.remove(cid);
			}
		}

		@Override public void performCUD(GuardedOperation oper) throws Exception {
			super.performCUD(oper);
			// A delete writes no legal types.
			if (oper == GuardedOperation.Delete) return;
			Collection<TSSLegalType> creates = new LinkedList<TSSLegalType>(),
					deletes = new LinkedList<TSSLegalType>();
			// New legal types get the type ID from the edited content.
			String id = content(TSSRelationshipType.class).getTypeID();
			for (Map.Entry<String, Set<String>> me : entityTypes.entrySet()) {
				String pid = me.getKey();
				for (String cid : me.getValue()) {
					String recip = recipTypes.get(pid + ":" + cid);
					// Every pair must name existing parent and child entity types and have a
					// reciprocal, or the save stops with InvalidFieldException before any legal
					// type is written.
					TSSEntityType pt = (TSSEntityType)getTSSByID(TypeClass.Type.EntityType, pid), ct = (TSSEntityType)getTSSByID(TypeClass.Type.EntityType, cid);
					if (pt == null) throw new InvalidFieldException("Bad parent type id: " + pid);
					else if (ct == null) throw new InvalidFieldException("Bad child type id: " + cid + " for " + pt.getTypeName());
					else if (recip == null) throw new InvalidFieldException("Recip. type missing " + " for " + pt.getTypeName() + "->" + ct.getTypeName());
					TSSLegalType lt = CacheUtils.getValidRelationshipCache().getValidRelationshipByParentChildType(pid, cid, getID());
					// A pair is rewritten only if it is missing or its stored reciprocal differs;
					// then the old legal type is queued for deletion and a fresh one with a new
					// GUID is queued for creation.
					if (lt == null || !lt.getRecipRelationshipTypeID().equals(recip)) {
						if (lt != null) { deletes.add(lt); lt = null; }
						lt = new TSSLegalType();
						lt.setLegalTypeID(Guid.generateGUID(lt));
						lt.setParentEntityTypeID(pid);
						lt.setChildEntityTypeID(cid);
						lt.setRecipRelationshipTypeID(recip);
						lt.setRelationshipTypeID(id);
						creates.add(lt);
					}
				}
			}
			// Any cached legal type whose pair is no longer in entityTypes is deleted. Pairs
			// rewritten above are still present, so they are not queued twice.
			for (TSSLegalType lt : TSRelType.this.getValidRels()) {
				Set<String> cids = entityTypes.get(lt.getParentEntityTypeID());
				if (cids == null || !cids.contains(lt.getChildEntityTypeID()))
					deletes.add(lt);
			}
			IManager mgr = (IManager)EjbUtil.getInstance(TypeClass.Type.LegalType.getManagerClass());
			// Creates go before deletes; an empty list sends no command.
			if (creates.size() > 0) mgr.createElement(newCommand(creates, -1L));
			if (deletes.size() > 0) mgr.deleteElement(newCommand(deletes, -1L));
		}
	};
	/**
	 * The Editable starts from a copy of this content and the current cached pairs.
	 */
	@Override public TSObject makeEditable() throws Exception { return new Editable(content(TSSRelationshipType.class)); }
}
