package com.pelvatra.basin.entry;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.entry.entity.EntryEntityXMLEncoder;

import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Cache command for entries. It is published on the backbone data topic, encoded with
 * EntryXMLEncoder and applied to the entry cache.
 */
public class EntryCacheCommand extends CacheCommand {
    private static Logger mLog = Logger.getLogger(EntryCacheCommand.class);

    public String getTopicName() {
        return "pelvatra.backbone.data";
    }

    public XMLEncoder getEncoder() {
        return EntryXMLEncoder.getInstance();
    }

    public EntryCacheCommand() {
        // Every constructor chains here, so all these commands carry the ENTRY change target.
        super(TSSCacheCommandChangeTargetType.ENTRY);
    }

    public EntryCacheCommand(Collection pCollection, Collection<String> pEntityGuids) throws BasinException {
        this();
        // The caller's collection is stored by reference, so later changes to it show up in the
        // command.
        mMarshalledContents = pCollection;

        setEntityProperties(pEntityGuids);
    }


    /**
     * Returns a command to change an item in the cache
     *
     * @param pEntry TSSEntry to be passed to the cache as a marshalled object
     */
    public EntryCacheCommand(TSSEntry pEntry) throws BasinException {
        // use the entity list currently cached for the entry
        this(pEntry, CacheUtils.getEntryCache().getEntryEntityList(pEntry));
    }

    /**
     * Only create the command for the entities in the list provided
     */
    public EntryCacheCommand(TSSEntry pEntry, TSSEntryEntityList pEntityList) throws BasinException {
        // Entity IDs come from pEntityList, not from the entry. The one-argument constructor
        // passes the list currently cached for the entry.
        this();
        // ***
        // Add the marshalled item to the command
        // ***

        addMarshalledItem(pEntry);

        // ***
        // Set the list of entity ids to whom this item applies
        // ***

        setEntityProperties(EntryEntityXMLEncoder.getEntityIDs(pEntityList));
    }

    public static EntryCacheCommand getCommandForLogin(Collection marshalledContent, String pLoginId) throws Exception {
        EntryCacheCommand command = new EntryCacheCommand();
        command.addMarshalledCollection(marshalledContent);
        // Targets a single login; no entity properties are set.
        command.setLoginProperty(pLoginId);
        return command;
    }

    /**
     * Returns a command to change an item in the cache
     *
     * @param marshalledContent Collection of marshalled objects
     */
    public static EntryCacheCommand getMarshalledCommand(Collection marshalledContent, String pEntityId) throws BasinException {
        EntryCacheCommand command = new EntryCacheCommand();
        command.addMarshalledCollection(marshalledContent);
        // Targets a single entity ID.
        command.setEntityProperties(pEntityId);
        return command;
    }

    /**
     * Returns a command without any entity properties set
     */
    public static EntryCacheCommand getMarshalledCommand(Collection marshalledContent) throws BasinException {
        // No login or entity properties are set.
        EntryCacheCommand command = new EntryCacheCommand();
        command.addMarshalledCollection(marshalledContent);
        return command;
    }

    // provide the cache this command applies to
    public Cache getCache() throws Exception {
        return CacheUtils.getEntryCache();
    }
}
