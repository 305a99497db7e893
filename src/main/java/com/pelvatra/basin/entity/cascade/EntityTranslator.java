/*
 * Turns an update of an entity into cache commands by extending the base translator's list. A
 * recalculate command is added when the short name changed, and search reindexing is queued with
 * the cached and incoming entity. When the public flag changed, the first command is marked with
 * the privacy-change flag and relationship commands for the privacy change are appended. The prior
 * state is read from the entity cache by entity ID each time it is compared.
 */
package com.pelvatra.basin.entity.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entity.EntityListCacheCommand;
import com.pelvatra.basin.lastoperation.LastOperationXMLEncoder;
import com.pelvatra.basin.relationship.cascade.RelationshipTranslator;
import com.pelvatra.basin.search.indexing.SearchIndexQueueManager;

import java.util.Collection;

public class EntityTranslator extends CascadeTranslator
{
    public TSSEntity getSource()
    {
        return (TSSEntity)super.getSource();
    }

    /**
     * Wraps the source in an entity-list command, so the source passed in must be a TSSEntity.
     */
    public CacheCommand createCommand(MarshalledObject pSource) throws Exception
    {
        return new EntityListCacheCommand((TSSEntity)pSource);
    }

    /**
     * The privacy flag goes on the first command from the base translator. That list must
     * therefore hold at least one command whenever the public flag changes, or iterator().next()
     * throws.
     */
    protected Collection translateUpdateInternal() throws Exception {
        Collection<CacheCommand> commands = super.translateUpdateInternal();
        if (needsRecalculate()) {
            commands.add(baseCommand(TSSCacheCommandTSSCommandType.RECALCULATE, getSource()));
        }

        //Handle search change
        SearchIndexQueueManager.getInstance().entityReindexing(oldEntity(), getSource());
        //If the public state change it needs to add that
        if (oldEntity().getPublic() != getSource().getPublic()) {

            //Need to pass flag to save privacy change
            commands.iterator().next().getLastOpData().setFlags(LastOperationXMLEncoder.PRIVACY_CHANGE_FLAG);

            //Then we need to touch all relationships.
            //This owns the dirty logic so reuse
            commands.addAll(new RelationshipTranslator().translatePrivacyChange(getSource()));
        }

        return commands;
    }

    /**
     * Looks up the cached entity anew on each call, so this method and needsRecalculate each do
     * their own cache read.
     */
    private TSSEntity oldEntity() throws Exception {
        return CacheUtils.getEntityCache().getMarshalledItem(getSource().getEntityID());
    }

    /**
     * Compares cached and incoming short names. For example, "Acme" against "Acme Ltd" gives true
     * and adds a RECALCULATE command.
     */
    private boolean needsRecalculate() throws Exception {
        return !oldEntity().getShortname().equals(getSource().getShortname());
    }

    protected LastOperationDataTypeType getDataType()
    {
        return LastOperationDataTypeType.ENTITY;
    }

    protected String getObjectID()
    {
        return getSource().getEntityID();
    }
}
