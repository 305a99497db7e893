/*
 * Keeps entity details in memory, indexed by entity ID and by ISDM corporate entity ID, with both
 * indexes registered in the inherited cache-list collection. refreshCache rebuilds the contents by
 * encoding details for each entity in the entity cache. Lookups read one of the two indexes and
 * resolve entities back through the entity cache. An incoming cache command first updates the
 * details lists, then forwards nested aliases, corporate links, officers and corporate info to
 * their own caches, and is finally relayed to client caches.
 */
package com.pelvatra.basin.entity.details.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.entity.details.EntityDetailsXMLEncoder;
import com.pelvatra.basin.entity.details.cache.lists.EntityDetailsCachedByISDMCorporateEntityID;
import com.pelvatra.basin.entity.details.cache.lists.EntityDetailsHashByEntityID;
import com.pelvatra.util.Iterators;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class EntityDetailsCache extends Cache
{

    private static Logger mLog = Logger.getLogger(EntityDetailsCache.class);

    private EntityDetailsHashByEntityID mHashByEntityID;
    /**
     * Secondary index keyed by corporate entity ID; every reference-data lookup and linked-entity
     * map below reads from it.
     */
    private EntityDetailsCachedByISDMCorporateEntityID mHashByCorpEntityID;

    public EntityDetailsCache()
    {
        mHashByEntityID = new EntityDetailsHashByEntityID();
        mHashByCorpEntityID = new EntityDetailsCachedByISDMCorporateEntityID();
        mCacheLists.add(mHashByEntityID);
        mCacheLists.add(mHashByCorpEntityID);
    }

    public void refreshCache()
            throws BasinException
    {
        try
        {
            TSSEntity entity;
            TSSEntityDetails tDetails;
            mLog.info("Building refresh cache for entity details");
            Collection entities = CacheUtils.getEntityCache().getAllMarshalledItemsSync();
            Iterator iEntities = entities.iterator();
            List tDetailsList = new LinkedList();

            while (iEntities.hasNext())
            {
                entity = (TSSEntity) iEntities.next();
                // Each entity is encoded with a null second argument, and entities for which the
                // encoder returns null are skipped.
                tDetails = (TSSEntityDetails) EntityDetailsXMLEncoder.getInstance().encodeItemElement(entity, null);
                if (tDetails != null)
                    tDetailsList.add(tDetails);
            }
            // The whole list is added in one call after the loop, so a failure while encoding any
            // entity adds nothing.
            addMarshalledCollection(tDetailsList);
            mLog.info("Finished building refresh cache for entity details");
        }
        catch (Exception e)
        {
            mLog.warn("Error during entity detail refresh", e);
            // Any exception, checked or runtime, is logged and rethrown wrapped in a
            // BasinException.
            throw new BasinException(e);
        }
    }

    /**
     * Served from the entity-ID index, so the result holds one item per indexed entity ID.
     */
    public Collection getAllMarshalledItemsSync()
    {
        return mHashByEntityID.getAllItems();
    }

    /**
     * Delegates to getByEntityID; the save attempt treats a null return as meaning no cached
     * details.
     */
    public TSSEntityDetails getMarshalledItem(String pEntityID)
    {
        return getByEntityID(pEntityID);
    }

    public TSSEntityDetails getByEntityID(String pEntityID)
    {
        return (TSSEntityDetails) mHashByEntityID.getMarshalledItem(pEntityID);
    }

    /**
     * The reference data ID is the corporate entity ID derived by the corporate index's static
     * helper; an unknown entity ID passes null to that helper.
     */
    public String getReferenceDataID(String pEntityID)
    {
        TSSEntityDetails d = (TSSEntityDetails) mHashByEntityID.getMarshalledItem(pEntityID);
        return getReferenceDataID(d);
    }

    public static String getReferenceDataID(TSSEntityDetails pEntityDetails)
    {
        return EntityDetailsCachedByISDMCorporateEntityID.getCorporateEntityID(pEntityDetails);
    }

    /**
     * Key function for maps of details, using the entity ID.
     */
    protected static final Iterators.IdentityMapper<TSSEntityDetails> sDetailsId = new Iterators.IdentityMapper<TSSEntityDetails>()
    {

        @Override
        public String getIdentity(TSSEntityDetails obj)
        {
            return obj.getEntityID();
        }
    };
    
    protected static final Iterators.IdentityMapper<TSSEntity> sEntityId = new Iterators.IdentityMapper<TSSEntity>()
    {

        @Override
        public String getIdentity(TSSEntity obj)
        {
            return obj.getEntityID();
        }
    };
    
    /**
     * Maps each details item back to its entity through the entity cache's no-throw lookup.
     */
    protected static final Iterators.TransformerDelegate<TSSEntityDetails, TSSEntity> sGetEntity = new Iterators.TransformerDelegate<TSSEntityDetails, TSSEntity>()
    {
        @Override
        public TSSEntity transform(TSSEntityDetails obj) throws Exception
        {
            return CacheUtils.getEntityCache().getMarshalledItemNoThrow(obj.getEntityID());
        }
    };
    
    /**
     * Every details item in the corporate index, keyed by its entity ID.
     */
    public Map<String,TSSEntityDetails> getAllReferenceDataLinkedEntityDetails()
    {
        return Iterators.toMap(mHashByCorpEntityID.getAllItems(), sDetailsId);
    }

    public TSSEntityDetails getEntityDetailsByISDMCorporateEntityID(String pCorporateEntityID)
            throws BasinException
    {
        return (TSSEntityDetails) mHashByCorpEntityID.getMarshalledItem(pCorporateEntityID);
    }

    public Map<String,TSSEntity> getAllReferenceDataLinkedEntities()
    {
        // Each details item in the corporate index is turned into its entity through sGetEntity,
        // then keyed by entity ID through sEntityId.
        return Iterators.toMap(new Iterators.Transformer<TSSEntityDetails, TSSEntity> (mHashByCorpEntityID.getAllItems(), sGetEntity), sEntityId);
    }

    public String getEntityIDByISDMCorporateEntityID(String pCorporateEntityID)
            throws BasinException
    {
        TSSEntityDetails details = getEntityDetailsByISDMCorporateEntityID(pCorporateEntityID);
        // Returns null when no details are indexed under the given corporate ID.
        return (details == null) ? null : details.getEntityID();
    }

    public TSSEntity getEntityByISDMCorporateEntityID(String pCorporateEntityID)
            throws BasinException
    {
        TSSEntityDetails details = getEntityDetailsByISDMCorporateEntityID(pCorporateEntityID);
        // Two-step lookup: the corporate ID gives the details, then the details' entity ID gives
        // the entity from the entity cache. Returns null if the first step finds nothing.
        return (details == null) ? null : CacheUtils.getEntityCache().getMarshalledItemNoThrow(details.getEntityID());
    }

    public boolean hasEntityLinkedToISDMCorporateEntityID(String pCorporateEntityID)
    {
        return null != mHashByCorpEntityID.getMarshalledItem(pCorporateEntityID);
    }

    public Collection getRequiredEntities(MarshalledObject pObj)
            throws BasinException
    {
        // Wraps the owning entity, found by the details' entity ID, in a fixed-size one-element
        // list; pObj must be a TSSEntityDetails or the cast fails.
        return Arrays.asList(
                new TSSEntity[]
                {
                    CacheUtils.getEntityCache().getMarshalledItemNoThrow(((TSSEntityDetails) pObj).getEntityID())
                });
    }

    public void handleCommandSubCaches(TSSCacheCommand comm)
            throws BasinException
    {
        TSSEntityDetails details;
        for (Iterator detailsItr = comm.getTSSEntityDetailsList().getTSSEntityDetailsAsReference().iterator();
                detailsItr.hasNext(); )
        {
            details = (TSSEntityDetails) detailsItr.next();
            // Each nested collection is passed to its sub-cache together with the whole command.
            if (details.getTSSAliasCount() > 0)
            {
                CacheUtils.getAliasCache().updateCache(details.getTSSAliasAsReference(), comm);
            }

            // Corporate links go to the weblink cache only when a link list is present, while
            // aliases are gated on a non-zero count.
            if (details.getTSSCorpLinkList() != null)
            {
                CacheUtils.getWeblinkCache().updateCache(details.getTSSCorpLinkList().getTSSCorpLinkAsReference(), comm);

            }
            if (details.getTSSCorporateDetails() != null)
            {
                if (details.getTSSCorporateDetails().getTSSCorpOfficerList() != null)
                {
                    CacheUtils.getCorporateOfficerCache().updateCache(details.getTSSCorporateDetails().getTSSCorpOfficerList().getTSSCorpOfficerAsReference(), comm);
                }

                // The corporate info cache takes a collection, so the single corporate details
                // object is wrapped in a one-element list.
                List holder = new LinkedList();
                holder.add(details.getTSSCorporateDetails());
                CacheUtils.getCorporateInfoCache().updateCache(holder, comm);
            }
        }
    }

    public void handleCommand(TSSCacheCommand comm)
            throws BasinException
    {
        // The details lists are updated before the sub-caches, so nested items are handled after
        // their parent details are in this cache.
        updateCache(comm.getTSSEntityDetailsList().getTSSEntityDetailsAsReference(), comm);
        handleCommandSubCaches(comm);
    }

    public void handleCacheCommand(CacheCommand comm)
            throws Exception
    {
        handleCommand(comm.getCommand());
        // Relaying runs only after local handling succeeds; an exception from handleCommand stops
        // it.
        relayCommandToClientCaches(comm);
    }
}
