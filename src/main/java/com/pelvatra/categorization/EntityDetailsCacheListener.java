package com.pelvatra.categorization;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cache.ICacheListener;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.entity.cache.EntityCache;
import com.pelvatra.basin.entity.details.cache.EntityDetailsCache;

import org.apache.log4j.Logger;

/**
 * A cache listener that cares about changes to entity details.
 */
public class EntityDetailsCacheListener implements ICacheListener
{
    /**
     * Application logger
     */
    protected static Logger mLog = Logger.getLogger(EntityDetailsCacheListener.class);

    /**
     * Create a new instance of <code>EntityDetailsCacheListener</code> and
     * add it as a listener of the cache.
     * @param pCache The cache.
     */
    public EntityDetailsCacheListener(EntityDetailsCache pCache)
    {
        pCache.addCacheListener(this);
    }

    public void cleared() throws Exception
    {
        // N.b.: a cache clear should not affect the categorization
        // engine.
    }

    /*
     * (non-Javadoc)
     * @see com.pelvatra.basin.cache.ICacheListener#created(com.pelvatra.basin.MarshalledObject)
     */
    public void created(MarshalledObject pObject) throws Exception
    {
        mLog.debug("Handling entity create.");

        TSSEntityDetails d = (TSSEntityDetails)pObject;

        EntityCache cache = CacheUtils.getEntityCache();

        // Details carry only the entity ID; the entity itself is taken from the entity cache.
        TSSEntity e = cache.getMarshalledItem(d.getEntityID());
        if (e == null)
        {
            mLog.debug("Entity is not in the entity cache.  Skipping.");
            return;
        }
        
        Toolkit kit = Toolkit.getInstance();

        // The categorization engine may not have been intialized and it may not be needed
        if (kit != null)
        {
            // createEntity skips any entity whose type ID doesn't match, so details for other
            // entity types change nothing.
            EntityCacheListener.createEntity(kit, e);
        }
        else
        {
            mLog.debug("Categorization toolkit is not initialized.  Skipping.");
        }

        mLog.debug("Handled entity create.");
    }
    /*
     * (non-Javadoc)
     * @see com.pelvatra.basin.cache.ICacheListener#deleted(com.pelvatra.basin.MarshalledObject)
     */
    public void deleted(MarshalledObject pObject) throws Exception
    {
        // Removal is handled by EntityCacheListener.deleted, so details deletions change nothing
        // here.
        mLog.debug("Ignoring entity details deletion message.");
    }

    /*
     * (non-Javadoc)
     * @see com.pelvatra.basin.cache.ICacheListener#updated(com.pelvatra.basin.MarshalledObject)
     */
    public void updated(MarshalledObject pObject) throws Exception
    {
        mLog.debug("Handling entity update.");

        TSSEntityDetails d = (TSSEntityDetails)pObject;

        EntityCache cache = CacheUtils.getEntityCache();

        TSSEntity e = cache.getMarshalledItem(d.getEntityID());
        if (e == null)
        {
            mLog.debug("Entity is not in the entity cache.  Skipping.");
            return;
        }

        Toolkit kit = Toolkit.getInstance();

        // The categorization engine may not have been intialized and it may not be needed
        if (kit != null)
        {
            // A details change re-registers the entity by delete then create; entities with other
            // type IDs are skipped inside both calls.
            EntityCacheListener.deleteEntity(kit, e);
            EntityCacheListener.createEntity(kit, e);
        }
        else
        {
            mLog.debug("Categorization toolkit is not initialized.  Skipping.");
        }

        mLog.debug("Handled entity update.");
    }
}
