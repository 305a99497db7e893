package com.pelvatra.basin.relationship.valid.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.api.IEntityTypeView;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.exception.FieldValidationException;
import com.pelvatra.basin.relationship.type.RelationshipTypeXMLEncoder;
import com.pelvatra.basin.relationship.valid.ValidRelationshipEntityBeanHib;
import com.pelvatra.basin.relationship.valid.cache.lists.ValidRelationshipGroupByChildEntityType;
import com.pelvatra.basin.relationship.valid.cache.lists.ValidRelationshipGroupByParentEntityType;
import com.pelvatra.basin.relationship.valid.cache.lists.ValidRelationshipGroupByRecipType;
import com.pelvatra.basin.relationship.valid.cache.lists.ValidRelationshipGroupByRelType;
import com.pelvatra.basin.relationship.valid.cache.lists.ValidRelationshipGroupedByEntityChildParent;
import com.pelvatra.basin.relationship.valid.cache.lists.ValidRelationshipHashByParentChildType;
import com.pelvatra.basin.relationship.valid.cache.lists.ValidRelationshipHashedByID;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds every valid relationship in seven indexes over the same objects. Each lookup below reads
 * whichever index is keyed the way it needs.
 */
public class ValidRelationshipCache extends Cache
{
	private static Logger mLog = Logger.getLogger(ValidRelationshipCache.class);

	protected ValidRelationshipHashedByID mHashedByID = new ValidRelationshipHashedByID();
	protected ValidRelationshipGroupedByEntityChildParent mGroupedByPCCombo = new ValidRelationshipGroupedByEntityChildParent();
	protected ValidRelationshipGroupByParentEntityType mGroupByParentEntityType = new ValidRelationshipGroupByParentEntityType();
	protected ValidRelationshipGroupByChildEntityType mGroupByChildEntityType = new ValidRelationshipGroupByChildEntityType();
	protected ValidRelationshipGroupByRelType mGroupByRelType = new ValidRelationshipGroupByRelType();
	protected ValidRelationshipGroupByRecipType mGroupByRecipType = new ValidRelationshipGroupByRecipType();
	protected ValidRelationshipHashByParentChildType mHashByParentChildType = new ValidRelationshipHashByParentChildType();

	/**
	 * Registers all cached lists with this cache.
	 */
	public ValidRelationshipCache()
	{
		// All seven indexes are registered here. getMarshalledItem and getAllMarshalledItemsSync
		// read only mHashedByID.
		mCacheLists.add(mHashedByID);
		mCacheLists.add(mGroupedByPCCombo);
		mCacheLists.add(mGroupByParentEntityType);
		mCacheLists.add(mGroupByChildEntityType);
		mCacheLists.add(mGroupByRelType);
		mCacheLists.add(mGroupByRecipType);
		mCacheLists.add(mHashByParentChildType);
	}

	/**
	 * Loads all valid relationships into the cache.
	 * 
	 * @throws BasinException
	 */
	@Override
	public void refreshCache() throws BasinException
	{
		try
		{
			mLog.info("Building refresh cache for valid relationships");
			// Any failure while loading or adding is logged and rethrown wrapped in a
			// BasinException.
			List<TSSLegalType> validRelationships = ValidRelationshipEntityBeanHib.findAll();
			addMarshalledCollection(validRelationships);
			mLog.info("Finished building refresh cache for valid relationships");
		}

		catch (Exception e)
		{
			mLog.warn("Error refreshing public entity refresh", e);
			throw new BasinException(e);
		}

	}

	/**
	 * Every valid relationship is cached; nothing is filtered out.
	 */
	@Override
	protected boolean shouldCache(MarshalledObject pObj)
	{
		return true;
	}

	@Override
	public com.pelvatra.basin.encoding.TSSLegalType getMarshalledItem(String pTypeID)
	{
		return (TSSLegalType) mHashedByID.getMarshalledItem(pTypeID);
	}

	@Override
	public Collection getAllMarshalledItemsSync()
	{
		return mHashedByID.getAllItems();
	}

	public void handleCommand(com.pelvatra.basin.encoding.TSSCacheCommand comm) throws BasinException
	{
		updateCache(comm.getTSSLegalTypeList().getTSSLegalTypeAsReference(), comm);
	}

	public Collection getValidRelationships(String parentEntityTypeID, String childEntityTypeID)
	{
		Collection result = new LinkedList();
		Collection exact;
		Collection contact;

		// Keys are the parent id and child id joined with no separator, matching the grouping key.
		// The second key is the shared entity type id written twice, so generic entries follow the
		// exact ones. If both arguments are that id, each entry is added twice.
		exact = mGroupedByPCCombo.getListByKey(parentEntityTypeID + childEntityTypeID);
		contact = mGroupedByPCCombo.getListByKey("23fd62440a16aed07635d76562cc121023fd62440a16aed07635d76562cc1210");

		if (exact != null)
		{
			result.addAll(exact);
		}
		if (contact != null)
		{
			result.addAll(contact);
		}
		return result;
	}

	public Collection getValidRelationshipsByParentEntityType(String pTypeID)
	{
		Collection result = mGroupByParentEntityType.getListByKey(pTypeID);
		// Never returns null; a missing key yields a new empty list.
		return result == null ? new LinkedList() : result;
	}

	public Collection getValidRelationshipsByChildEntityType(String pTypeID)
	{
		Collection result = mGroupByChildEntityType.getListByKey(pTypeID);
		return result == null ? new LinkedList() : result;
	}

	/**
	 * Returns valid relationships by relationship type. <BR>
	 * <BR>
	 * 
	 * @param pTypeID
	 *            the relationship type id to search by
	 * @return a collection containing valid relationships that use the given <code>pTypeID</code>.
	 */
	public Collection getValidRelationshipsByRelationshipType(String pTypeID)
	{
		Collection col = mGroupByRelType.getListByKey(pTypeID);

		if (col == null)
		{
			col = new LinkedList();
		}

		return col;
	}

	/**
	 * Gets a unique valid relationship by the parent & child entity type ids and the relationship type id. <BR>
	 * <BR>
	 * The child entity type id may be null.
	 * 
	 * @param pParentEntityTypeID
	 *            the parent entity type id
	 * @param pChildEntityTypeID
	 *            the child entity type id
	 * @param pRelTypeID
	 *            the relationship type id
	 * @return the matching valid relationship, or null if none matches
	 */
	public TSSLegalType getValidRelationshipByParentChildType(String pParentEntityTypeID, String pChildEntityTypeID, String pRelTypeID)
	{
		try
		{
			IDBCrud iCrud = DBViewFactory.generate(com.pelvatra.basin.encoding.TSSEntityType.class);
			IEntityTypeView iView = (IEntityTypeView) iCrud;

			// If they're asking for a privacy type
			if (RelationshipTypeXMLEncoder.isPrivacyTypeID(pRelTypeID))
			{
				// For privacy types only the first entry grouped under the relationship type is
				// used. The entity type ids decide whether it applies, not which entry is picked.
				if (mGroupByRelType.getListByKey(pRelTypeID) == null || mGroupByRelType.getListByKey(pRelTypeID).isEmpty())
				{
					return null;
				}
				TSSLegalType l = (TSSLegalType) mGroupByRelType.getListByKey(pRelTypeID).get(0);

				if ("ad852ce3518b4d7babd51a9ded4d35bf".equals(l.getRelationshipTypeID()))
				{
					// Only valid for the matching parent type with an unset or matching child type
					return (!"c25521b41254446b80f1c7a5fb98a394".equals(pParentEntityTypeID) || (pChildEntityTypeID != null && !("23fd62440a16aed07635d76562cc1210".equals(pChildEntityTypeID)))) ? null : l;
				}
				else
				{
					// Rejected when the parent is the shared entity type id, or when a child is
					// given that is not a valid topic member.
					return ("23fd62440a16aed07635d76562cc1210".equals(pParentEntityTypeID)) || (pChildEntityTypeID != null && !iView.isValidTopicMember(pChildEntityTypeID)) ? null : l;
				}
			}
			// Maybe it's in the list?
			TSSLegalType result = (TSSLegalType) mHashByParentChildType.getMarshalledItem(pParentEntityTypeID + pChildEntityTypeID + pRelTypeID);

			if (result != null)
			{
				return result;
			}
			// Fall back to the generic entry for the shared entity type
			else if (pChildEntityTypeID == null || ("23fd62440a16aed07635d76562cc1210".equals(pParentEntityTypeID) ^ ("23fd62440a16aed07635d76562cc1210".equals(pChildEntityTypeID))))
			{
				result = (TSSLegalType) mHashByParentChildType.getMarshalledItem("23fd62440a16aed07635d76562cc121023fd62440a16aed07635d76562cc1210" + pRelTypeID);
			}

			return result;
		}
		catch (FieldValidationException e)
		{
			// Logged and treated as no match, so callers get null.
			mLog.error("Unexpected error: ", e);
		}
		return null;
	}

	/**
	 * Gets all valid relationships by parent entity type id and relationship type id. <BR>
	 * <BR>
	 * <b>Takes the privacy modifier into account. If the given relationship type is a privacy relationship, the returned collection holds exactly one element, which may be null.
	 * 
	 * @param pParentEntityTypeID
	 *            the parent entity type id
	 * @param pRelTypeID
	 *            the relationship type id
	 * @return the matching valid relationships
	 */
	public Collection<TSSLegalType> getValidRelationshipsByParentRelType(String pParentEntityTypeID, String pRelTypeID)
	{
		if (RelationshipTypeXMLEncoder.isPrivacyTypeID(pRelTypeID))
		{
			// Arrays.asList gives a fixed-size list of one element, which is null when no entry
			// applies.
			return Arrays.asList(new TSSLegalType[]
			{ getValidRelationshipByParentChildType(pParentEntityTypeID, null, pRelTypeID) });
		}

		List<TSSLegalType> result = new LinkedList<TSSLegalType>();
		Collection<TSSLegalType> byRelType = this.getValidRelationshipsByRelationshipType(pRelTypeID);

		for (TSSLegalType lt : byRelType)
		{
			// Entries whose parent is the shared entity type id match any parent. Order follows
			// the relationship type group.
			if ("23fd62440a16aed07635d76562cc1210".equals(lt.getParentEntityTypeID()) || lt.getParentEntityTypeID().equals(pParentEntityTypeID))
			{
				result.add(lt);
			}
		}

		return result;
	}

	/**
	 * Tells if the specified relationship type is not unique.
	 * 
	 * @param pType
	 *            The {@link TSSLegalType} to check for duplicate status
	 * @return true if found, false otherwise
	 * @throws Exception
	 */
	public boolean isDuplicate(TSSLegalType pType) throws Exception
	{
		String parentEntityTypeID = pType.getParentEntityTypeID();
		String childEntityTypeID = pType.getChildEntityTypeID();
		String relTypeID = pType.getRelationshipTypeID();

		// Also true when only a generic or privacy entry matches, not just an exact parent, child
		// and type match.
		TSSLegalType valRels = getValidRelationshipByParentChildType(parentEntityTypeID, childEntityTypeID, relTypeID);
		return (valRels != null);
	}

	/**
	 * Gets all valid relationships by reciprocal relationship type.
	 * 
	 * @param pTypeID
	 *            the recip relationship type id
	 * @return a collection containing all the valid relationships with the given <code>pTypeID</code> as a reciprocal.
	 */
	public Collection getValidRelationshipsByReciprocalType(String pTypeID)
	{
		Collection col = mGroupByRecipType.getListByKey(pTypeID);

		if (col == null)
		{
			col = new LinkedList();
		}

		return col;
	}

	@Override
	public void handleCacheCommand(com.pelvatra.basin.cache.CacheCommand comm) throws Exception
	{
		// The local cache is updated first; if that throws, the command is not relayed to client
		// caches.
		handleCommand(comm.getCommand());
		relayCommandToClientCaches(comm);
	}
}
