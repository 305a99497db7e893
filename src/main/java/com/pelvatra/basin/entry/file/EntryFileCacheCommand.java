/*
 * Builds cache commands that target entry data: each command is created with the ENTRY change
 * target and may be seeded with one TSSEntry or a collection of marshalled items. It supplies the
 * fixed topic name, the shared EntryFileXMLEncoder and the entry-file cache from CacheUtils for
 * the base CacheCommand to use.
 */
package com.pelvatra.basin.entry.file;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

import java.util.Collection;

import org.apache.log4j.Logger;

public class EntryFileCacheCommand extends CacheCommand {
    private static Logger mLog = Logger.getLogger(EntryFileCacheCommand.class);
    public String getTopicName() {
        return "pelvatra.backbone.data";
    }

    public XMLEncoder getEncoder() {
        return EntryFileXMLEncoder.getInstance();
    }

    public EntryFileCacheCommand() {
        super(TSSCacheCommandChangeTargetType.ENTRY);
    }


    /**
     * Chains to the no-argument constructor first, so the ENTRY target type is set before the
     * entry is added.
     */
    public EntryFileCacheCommand(TSSEntry pEntry) throws BasinException {
        this();
        addMarshalledItem(pEntry);
    }


    public static EntryFileCacheCommand getMarshalledCommand(Collection marshalledContent) throws BasinException {
        EntryFileCacheCommand command = new EntryFileCacheCommand();
        command.addMarshalledCollection(marshalledContent);
        return command;
    }


    public Cache getCache() throws Exception {
        return CacheUtils.getEntryFileCache();
    }


}
