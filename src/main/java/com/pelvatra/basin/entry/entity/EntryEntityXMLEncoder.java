/*
 * Converts between link rows, TSSEntryEntity objects and the TSSEntry and TSSCacheCommand
 * structures the cache layer marshals. It also resolves an entry's links to cached TSSEntity
 * objects. As the XMLEncoder subclass, createRoot starts an empty TSSEntry, addEncodedItem appends
 * each item to that entry's list, and createCommand wraps the entry into the command. Record
 * creation validates the IDs, assigns a GUID when needed and inserts through
 * EntryEntityEntityBeanHib. The copyContents overloads deep-copy an entry's list item by item.
 */
package com.pelvatra.basin.entry.entity;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.entity.cache.EntityCache;
import com.pelvatra.basin.exception.CachedEntityNotFoundException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class EntryEntityXMLEncoder extends
XMLEncoder<TSSEntryEntity, EntryEntityEntityBeanHib>
{
    private static EntryEntityXMLEncoder ee;
    
    
    private static Logger mLog = Logger.getLogger(
            EntryEntityXMLEncoder.class);
    
    
    private EntryEntityXMLEncoder() { }
    
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized EntryEntityXMLEncoder getInstance() {
        if (ee == null)
        {
            ee = new EntryEntityXMLEncoder();
        }
        
        return ee;
    }

    @Override
    protected MarshalledObject createRoot(CacheCommand pCommand) {
        return new TSSEntry();
    }

    public void createEntryEntityRecord(Connection connection,
                                             TSSEntryEntity pEE)
    throws Exception
    {
        // Both the entity ID and the entry ID are required. The link's own ID may be missing and
        // is generated below.
        if (pEE.getEntityID() == null || pEE.getEntryID() == null) {
            throw new BasinException("An EntryEntity must have at least an entityID" +
                    " and and an entryID.");
        }
        String id = pEE.getEntryEntityID();
        // The generated ID is written back into pEE, so after the call the caller holds the key
        // that was stored.
        if (id == null || id.equals("")) {
            id = Guid.generateGUID(this);
            pEE.setEntryEntityID(id);
        }
        // Runs on the caller's connection, so committing is left to the caller.
        EntryEntityEntityBeanHib.insert(connection, pEE);
    }

    
    /**
     * Reads the row at the result set's current position, so the caller must already have advanced
     * it with next().
     */
    public TSSEntryEntity encodeItemElement(ResultSet pItem)
        throws Exception
    {
        Guard.notNull(pItem, "pItem", "ResultSet");
        TSSEntryEntity entryEntityItem = new TSSEntryEntity();
        entryEntityItem.setEntryEntityID(pItem.getString("id"));
        entryEntityItem.setEntryID(pItem.getString("entry_id"));
        entryEntityItem.setEntityID(pItem.getString("entity_id"));
        return entryEntityItem;
    }
    
    public void copyContents(TSSEntry pSource, TSSEntry pDestination) {
        TSSEntryEntityList sourceList =
                pSource.getTSSEntryEntityList();
        // A null source list gives a null destination list rather than an empty one. Otherwise the
        // destination gets a new list of copies, sharing no TSSEntryEntity objects with the
        // source.
        if (sourceList == null) {
            pDestination.setTSSEntryEntityList(null);
        } else {
            pDestination.setTSSEntryEntityList(new TSSEntryEntityList());
            copyContents(pSource.getTSSEntryEntityList(),
                         pDestination.getTSSEntryEntityList());
        }
    }
    
    public void copyContents(TSSEntryEntity pSource, TSSEntryEntity pDestination) {
        pDestination.setEntryEntityID(pSource.getEntryEntityID());
        pDestination.setEntityID(pSource.getEntityID());
        pDestination.setEntryID(pSource.getEntryID());
    }
    
    /**
     * Appends to pDestination without clearing it, so any items already there remain ahead of the
     * copies.
     */
    public void copyContents(TSSEntryEntityList pSource,
                             TSSEntryEntityList pDestination) {
        Iterator iter = 
            pSource.getTSSEntryEntityAsReference().iterator();
        while (iter.hasNext()) {
            TSSEntryEntity ee = (TSSEntryEntity) iter.next();
            TSSEntryEntity newEE = new TSSEntryEntity();
            copyContents(ee, newEE);
            pDestination.addTSSEntryEntity(newEE);
        }
    }
    
    /**
     * Reads the links from the entry cache's list for this entry, not from pEntry's own field.
     */
    public static List<String> getEntityIDs(TSSEntry pEntry) throws BasinException {
        return getEntityIDs(CacheUtils.getEntryCache().getEntryEntityList(pEntry));
    }
    
    /**
     * A null list yields an empty list. Otherwise the IDs follow the list order, and repeats are
     * kept.
     */
    public static List<String> getEntityIDs(TSSEntryEntityList pList) {
        List<String> entityIDs = new LinkedList<String>();
        if (pList != null) {
            Iterator entityItr = pList.getTSSEntryEntityAsReference().iterator(); 
            while (entityItr.hasNext()) {
                TSSEntryEntity ee = (TSSEntryEntity) entityItr.next();
                entityIDs.add(ee.getEntityID());
            }
        }

        return entityIDs;
    }
    
    public List<TSSEntity> getEntitiesNoThrow(TSSEntryEntityList pList)
    throws BasinException
    {
        return getEntities(pList, false);
    }
    
    public List<TSSEntity> getEntities(TSSEntryEntityList pList)
    throws BasinException, CachedEntityNotFoundException
    {
        return getEntities(pList, true);
    }
    
    /**
     * pList must be non-null. In throwing mode the first BasinException is logged and rethrown,
     * and the entities gathered so far are dropped. In no-throw mode a failing link is skipped, so
     * three links with one failure yield two entities.
     */
    private List<TSSEntity> getEntities(TSSEntryEntityList pList, boolean throwIfMissing)
    throws BasinException
    {
        List<TSSEntity> entities = new LinkedList<TSSEntity>();
        Iterator entityItr = pList.getTSSEntryEntityAsReference().iterator();
        while (entityItr.hasNext()) {
            TSSEntryEntity ee = (TSSEntryEntity) entityItr.next();
            try {
                EntityCache ec = CacheUtils.getEntityCache();                    
                TSSEntity entity = throwIfMissing
                        ? ec.getMarshalledItem(ee.getEntityID())
                        : ec.getMarshalledItemNoThrow(ee.getEntityID());
                entities.add(entity);
            }
            catch (BasinException ex) {
                if (!throwIfMissing)
                    continue;
                mLog.error("Could not get entity from cache with ID: " + ee.getEntityID(), ex);
                
                throw ex;
            }
        }
        
        return entities;
    }

    @Override
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
        TSSEntry e = (TSSEntry) pRoot;
        if (e.getTSSEntryEntityList() == null)
            e.setTSSEntryEntityList(new TSSEntryEntityList());
        
        e.getTSSEntryEntityList().addTSSEntryEntity(
                (TSSEntryEntity) pItem);
    }

    @Override
    protected MarshalledObject createCommand(TSSCacheCommand pCommand,
            MarshalledObject root) {
        // Replaces any entry list already on the command with a new one holding just this root
        // entry.
        pCommand.setTSSEntryList(new TSSEntryList());
        pCommand.getTSSEntryList()
                .addTSSEntry((TSSEntry) root );
        return pCommand;
    }


    public EntryEntityEntityBeanHib loadRecord(Serializable id)
    throws Exception {
        throw new Exception("No Longer Implemented");
    }
    
    public EntryEntityEntityBeanHib loadRecord(TSSEntryEntity pData)
    throws Exception {
        throw new Exception("No Longer Implemented");
    }
    
    public EntryEntityEntityBeanHib getRecord(Serializable id)
    throws Exception {
        throw new Exception("No Longer Implemented");
    }

    public EntryEntityEntityBeanHib getRecord(TSSEntryEntity pData)
    throws Exception {
        throw new Exception("No Longer Implemented");
    }

    public void copyMarshalledObjectToRecord(
        TSSEntryEntity pItem,
        EntryEntityEntityBeanHib pRecord)
        throws Exception {
    throw new Exception("No Longer Implemented");
    }
    
    // Equal when the record IDs match, or when both link the same entry to the same entity.
    public static boolean equals(TSSEntryEntity ee1, TSSEntryEntity ee2) {
        // Two links with IDs "a" and "b" that both join entry "x" to entity "y" count as equal.
        // The first argument's three IDs must be non-null, since equals is called on them.
        return (ee1.getEntryEntityID().equals(ee2.getEntryEntityID()))
                || (ee1.getEntryID().equals(ee2.getEntryID())
                    && ee1.getEntityID().equals(ee2.getEntityID()));
    }
}
