/*
 * Packages entry-entity link items as a cache command for the entry-entity cache, published on the
 * "pelvatra.backbone.data" topic. Each constructor hands its items to the inherited marshalling
 * helpers. The singleton EntryEntityXMLEncoder encodes them.
 */
package com.pelvatra.basin.entry.entity;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;

import java.util.Collection;

import org.apache.log4j.Logger;

public class EntryEntityCacheCommand extends CacheCommand
{
    private static Logger mLog = Logger.getLogger(
            EntryEntityCacheCommand.class);
    
    public String getTopicName()
    {
        return "pelvatra.backbone.data";
    }
    
    public XMLEncoder getEncoder()
    {
        return EntryEntityXMLEncoder.getInstance();
    }

    public EntryEntityCacheCommand(TSSEntryEntity pEntryEntity)
    {
        addMarshalledItem(pEntryEntity);
    }
    
    /**
     * Adds every element of the collection, in iteration order, through one
     * addMarshalledCollection call.
     */
    public EntryEntityCacheCommand(Collection<TSSEntryEntity> ees) {
        addMarshalledCollection(ees);
    }
    
    /**
     * Takes the links from the entry's own list by reference, so that list must be non-null before
     * this constructor runs.
     */
    public EntryEntityCacheCommand(TSSEntry pEntry) throws BasinException {
        addMarshalledCollection(
                pEntry.getTSSEntryEntityList().getTSSEntryEntityAsReference());

    }
    
    public Cache getCache() throws Exception
    {
        return CacheUtils.getEntryEntityCache();
    }
    
    
    
}
