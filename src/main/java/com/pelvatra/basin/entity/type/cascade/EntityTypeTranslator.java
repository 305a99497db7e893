/*
 * Turns an entity type into a cascade cache command: createCommand wraps the single source object
 * in a one-element list for EntityTypeCacheCommand, while getDataType and getObjectID tell the
 * base translator that it handles ENTITYTYPE records identified by type ID.
 */
package com.pelvatra.basin.entity.type.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.entity.type.EntityTypeCacheCommand;

import java.util.Arrays;

public class EntityTypeTranslator extends CascadeTranslator
{

    @Override
    public EntityTypeCacheCommand createCommand(MarshalledObject source)
    {
        return EntityTypeCacheCommand.getMarshalledCommand(Arrays.asList(source));
    }

    @Override
    protected LastOperationDataTypeType getDataType()
    {
        return LastOperationDataTypeType.ENTITYTYPE;
    }

    @Override
    protected String getObjectID()
    {
        // getSource() must hold a TSSEntityType here, otherwise the cast throws
        // ClassCastException.
        return ((TSSEntityType)getSource()).getTypeID();
    }
}
