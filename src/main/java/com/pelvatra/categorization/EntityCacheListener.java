package com.pelvatra.categorization;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.ICacheListener;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.entity.cache.EntityCache;

import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * A listener for entity cache events
 */
public class EntityCacheListener implements ICacheListener
{
    /**
     * Application logger
     */
    protected static Logger mLog = Logger.getLogger(EntityCacheListener.class);

    /**
     * Create a new instance of <code>EntityCacheListener</code>.
     * @param pCache The cache
     */
    public EntityCacheListener(EntityCache pCache) throws Exception
    {
        // The snapshot and the registration both happen under the cache's list lock, so changes
        // made by code holding that lock can't fall between them.
        Object lock = pCache.getCacheListCol();

        synchronized(lock)
        {
            Collection<MarshalledObject> c = pCache.getAllMarshalledItemsSync();
            // Pre-existing entities are loaded before the listener is registered, so events only
            // have to cover later changes.
            addAll(c);

            pCache.addCacheListener(this);
        }
    }

    /**
     * Pulled out of process events, however there is some duplicate code.  A 
     * little refactoring is needed, perhaps.
     * @param kit
     * @param pEntity
     */
    public static void createEntity(Toolkit kit, TSSEntity pEntity)
    {
        mLog.debug("Handling entity create.");

        // Only corporate entities are categorized
        if ("23f033c10a16aed032a69eb91443f178".equals(pEntity.getEntityTypeID()))
        {
             CorporateEntity c = new CorporateEntity(pEntity);
             try
             {
                 mLog.debug("Handling entity creation (" + c.getTicker() + "): " + kit.getNumCategories() + " items.");
                 CategorizationService.addCorporateEntity(c);
                 CategorizationService.addAlias(c);
             }
             catch (Exception ex)
             {
                 // Failures are logged and swallowed, so one bad entity doesn't stop the bulk load
                 // in addAll or the update path.
                 mLog.error(ex.getMessage());
             }
        }

        mLog.debug("Handled entity create.");
    }

    /**
     * Pulled out of process events, however there is some duplicate code.  A 
     * little refactoring is needed, perhaps.
     * @param kit
     * @param pEntity
     */
    public static void deleteEntity(Toolkit kit, TSSEntity pEntity)
    {
        mLog.debug("Handling entity delete.");

        if ("23f033c10a16aed032a69eb91443f178".equals(pEntity.getEntityTypeID()))
        {
            CorporateEntity c = new CorporateEntity(pEntity);

            // When called from updated, kit's lock is already held, so kit.lock() is taken twice
            // on that path.
            kit.lock();

            try
            {
                mLog.debug("Handling entity deletion (" + c.getTicker() + "): " + kit.getNumCategories() + " items.");

                // Removal is keyed by the entity ID; a fresh CorporateEntity is built from the
                // same TSSEntity and passed along with it.
                kit.removeCategory(c.getID(), c);

                mLog.debug("Finished handling entity deletion: " + kit.getNumCategories() + " items.");
            }
            finally
            {
                kit.unlock();
            }
        }

        mLog.debug("Handled entity delete.");
    }

    /*
     * Process pre-existing messages.
     * @param pExistingObjects
     * @throws Exception
     */
    protected void addAll(Collection<MarshalledObject> pExistingObjects) throws Exception
    {
        mLog.debug("loading pre-existing entities.");

        Toolkit kit = Toolkit.getInstance();

        // The categorization engine may not have been intialized and it may not be needed
        if (kit != null)
        {
            for(MarshalledObject o : pExistingObjects)
            {
                // Items from the entity cache are cast to TSSEntity; any other type throws
                // ClassCastException and ends the load.
                TSSEntity e = (TSSEntity)o;
                createEntity(kit, e);
            }
        }
        else
        {
            mLog.debug("Categorization toolkit is not initialized.  Skipping.");
        }

        mLog.debug("loaded pre-existing entities.");
    }

    /**
     * Handle cache clears
     */
    public void cleared() throws Exception
    {
        mLog.debug("Handling entity cache clear.");

        Toolkit kit = Toolkit.getInstance();

        // The categorization engine may not have been intialized and it may not be needed
        if (kit != null)
        {
            kit.lock();

            try
            {
                Toolkit.getInstance().clearCategories();
            }
            finally
            {
                kit.unlock();
            }
        }
        else
        {
            mLog.debug("Categorization toolkit is not initialized.  Skipping.");
        }

        mLog.debug("Handled entity cache clear.");
    }

    /**
     * Entity creations are ignored here
     * @param object The marshalled entity
     */
    public void created(MarshalledObject object) throws Exception
    {
        // New entities are added by EntityDetailsCacheListener.created, which calls createEntity.
        mLog.debug("Ignoring entity creation.");
    }

    /**
     * Handle deletion of entities
     * @param pObject The marshalled entity
     */
    public void deleted(MarshalledObject pObject) throws Exception
    {
        mLog.debug("Handling entity delete.");

        Toolkit kit = Toolkit.getInstance();

        // The categorization engine may not have been intialized and it may not be needed
        if (kit != null)
        {
            deleteEntity(kit, (TSSEntity)pObject);
        }
        else
        {
            mLog.debug("Categorization toolkit is not initialized.  Skipping.");
        }

        mLog.debug("Handled entity delete.");
    }

    /**
     * Handle updating of entities
     * @param pObject The marshalled entity
     */
    public void updated(MarshalledObject pObject) throws Exception
    {
        mLog.debug("Handling entity update.");

        TSSEntity e = (TSSEntity)pObject;

        Toolkit kit = Toolkit.getInstance();

        // The categorization engine may not have been intialized and it may not be needed
        if (kit != null)
        {
            kit.lock();

            try
            {
                String typeID = e.getEntityTypeID();

                if ("23f033c10a16aed032a69eb91443f178".equals(typeID))
                {
                    // Delete then create replaces the old registration with the current name. An
                    // exception stops here and is logged with the entity ID.
                    deleteEntity(kit, e);
                    createEntity(kit, e);
                }
            }
            catch(Exception ex)
            {
                mLog.error("update failed (cat engine will be out of synch): id=" + e.getEntityID() + " error=" + ex.getMessage());
            }
            finally
            {
                kit.unlock();
            }
        }
        else
        {
            mLog.debug("Categorization toolkit is not initialized.  Skipping.");
        }

        mLog.debug("Handled entity update.");
    }
}
