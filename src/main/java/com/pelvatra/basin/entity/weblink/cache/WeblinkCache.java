package com.pelvatra.basin.entity.weblink.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCorpLink;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.entity.weblink.CorporateWebLinkEntityBeanHib;
import com.pelvatra.basin.entity.weblink.cache.lists.WeblinkHashByID;
import com.pelvatra.basin.entity.weblink.cache.lists.WeblinkSortedByEntity;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Cache of corporate weblinks, indexed by link ID and grouped by entity ID. It is filled by
 * refreshCache and rejects all cache commands.
 */
public class WeblinkCache extends Cache {
    private static Logger mLog = Logger.getLogger(WeblinkCache.class);

    /**
     * Indexes into the cache lists
     */
    protected WeblinkHashByID mHashById;
    protected WeblinkSortedByEntity mSortByEntity;

    /**
     * Basic cache structure
     */
    public WeblinkCache() {
        //  List of MarshelledObjects <TSSCorporateWebLink>
        mHashById = new WeblinkHashByID();

        //  List of MarshelledObjects <TSSCorporateWebLink>
        mSortByEntity = new WeblinkSortedByEntity();


        mCacheLists.add(mSortByEntity);
        mCacheLists.add(mHashById);
    }

    /**
     * Loads all weblinks and adds them to the cache
     *
     * @throws com.pelvatra.basin.BasinException wrapping any exception
     *           raised while loading
     */
    public void refreshCache() throws BasinException {
        try {

            mLog.info("Building refresh cache for entity weblinks");
            List<TSSCorpLink> weblinks = CorporateWebLinkEntityBeanHib.findAll();
            addMarshalledCollection(weblinks);
            mLog.info("Finished building refresh cache for entity weblinks");

        } catch (Exception e) {
            mLog.warn("Error refreshing weblink refresh", e);
            // The catch takes Exception, so checked and runtime failures alike are logged and
            // rethrown wrapped in BasinException.
            throw new BasinException(e);
        }
    }

    /**
     * @param obj1 Marshalled object 1
     * @param obj2 Marshalled object 2
     * @return  true if equal
     */
    protected boolean compareMarshalledObjects(MarshalledObject obj1, MarshalledObject obj2) {
        TSSCorpLink e1 = (TSSCorpLink) obj1;
        TSSCorpLink e2 = (TSSCorpLink) obj2;
        // Equality is by link ID alone; other fields are ignored. A null link ID on obj1 throws
        // NullPointerException.
        return e1.getLinkID().equals(e2.getLinkID());
    }


    /**
     * Retrieves the actual object, not a commandTO
     * @param pWeblinkID Request using weblink ID string
     * @return TSSCorpLink, corporate weblink
     */
    public TSSCorpLink getMarshalledItem(String pWeblinkID) {
        return (TSSCorpLink) mHashById.getMarshalledItem(pWeblinkID);
    }

    /** Returns all weblinks held in the cache */
    public Collection getAllMarshalledItemsSync() {
        return mHashById.getAllItems();
    }

    /** Returns the weblinks of the given entity, or an empty list if it has none */
    public Collection getWeblinksForEntity(String pEntityID) {
        Collection results;

        results = mSortByEntity.getListByKey(pEntityID);

        // The entity index gives null for an entity with no weblinks, so an empty list is returned
        // instead and callers need no null check.
        if (results == null) {
            results = new LinkedList();
        }

        return results;
    }

    /**
     * @param comm Cache commands. Not Supported in this cache. Commands
     *             should go into the Entity cache.
     * @throws BasinException Not supported and it should go to the EntityDetailsCache
     */
    public void handleCommand(TSSCacheCommand comm) throws BasinException {
        // Weblink changes arrive through the entity details cache, so both command entry points
        // always throw.
        throw new BasinException("The weblink cache does not directly handle cache commands. It is updated through the entity details cache");
    }

    public void handleCacheCommand(CacheCommand comm) throws Exception {
        throw new BasinException("The weblink cache does not handle cache commands");
    }

    /**
     * Returns the entity the given weblink belongs to
     *
     * @param pObj TSSCorpLink whose entity is looked up
     * @return Collection holding the TSSEntity of the weblink
     * @throws BasinException
     */

    public Collection getRequiredEntities(MarshalledObject pObj) throws BasinException {
        // The returned list is fixed-size and always holds exactly one element, the result of the
        // entity cache lookup for the weblink's entity ID.
        return Arrays.asList(new TSSEntity[]{CacheUtils.getEntityCache()
                .getMarshalledItemNoThrow(((TSSCorpLink) pObj).getEntityID())});
    }


}
