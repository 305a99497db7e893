/*
 * Cache command for entry types: it targets the ENTRYTYPE change type, is sent on the
 * pelvatra.backbone.data topic, encodes with EntryTypeXMLEncoder and is applied to the entry type
 * cache from CacheUtils.
 */
package com.pelvatra.basin.entry.type;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.naming.NamingException;

public class EntryTypeCacheCommand extends CacheCommand
{
    public EntryTypeCacheCommand()
    {
        super(TSSCacheCommandChangeTargetType.ENTRYTYPE);
    }

    public String getTopicName()
    {
        return "pelvatra.backbone.data";
    }

    public XMLEncoder getEncoder()
    {
        return EntryTypeXMLEncoder.getInstance();
    }

    /**
     * Wraps an already marshalled collection without marking it as a refresh.
     */
    public static EntryTypeCacheCommand getMarshalledInstance(Collection pMarshalledContents)
    {
        EntryTypeCacheCommand command = new EntryTypeCacheCommand();
        command.addMarshalledCollection(pMarshalledContents);
        return command;
    }

    public static EntryTypeCacheCommand getRefresh() throws FinderException, NamingException, Exception
    {
        EntryTypeCacheCommand command = new EntryTypeCacheCommand();
        // Loads every entry type from EntryTypeEntityBeanHib and flags the command as a refresh.
        command.addMarshalledCollection(EntryTypeEntityBeanHib.findAll());
        command.setIsRefresh();
        return command;
    }

    public Cache getCache() throws Exception
    {
        return CacheUtils.getEntryTypeCache();
    }
}
