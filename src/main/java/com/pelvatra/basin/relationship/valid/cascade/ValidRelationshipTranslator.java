/*
 * Translates a legal-type valid relationship for the cascade layer by wrapping the source in a
 * ValidRelationshipCacheCommand, tagging it LEGALTYPE and keying it by legal type ID, while
 * refusing updates.
 */
package com.pelvatra.basin.relationship.valid.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.relationship.valid.ValidRelationshipCacheCommand;

import java.util.Collection;

public class ValidRelationshipTranslator extends CascadeTranslator
{

    @Override
    public CacheCommand createCommand(MarshalledObject pSource)
    {
        CacheCommand command = new ValidRelationshipCacheCommand();
        command.addMarshalledItem(pSource);
        return command;
    }

    @Override
    protected Collection translateUpdateInternal() throws Exception
    {
        // Updates always fail here, so only non-update paths produce commands.
        throw new Exception("Updating is not allowed for valid relationships");
    }

    @Override
    protected LastOperationDataTypeType getDataType()
    {
        return LastOperationDataTypeType.LEGALTYPE;
    }

    @Override
    protected String getObjectID()
    {
        // The source must be a TSSLegalType, or this cast throws ClassCastException.
        return ((TSSLegalType)getSource()).getLegalTypeID();
    }
}
