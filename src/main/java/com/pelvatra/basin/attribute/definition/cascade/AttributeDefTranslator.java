/*
 * Adapts attribute definitions to the cascade framework. createCommand wraps one source object in
 * an AttributeDefCacheCommand, and the object ID and the ATTRIBUTEDEFINITION data type are
 * supplied from the source.
 */
package com.pelvatra.basin.attribute.definition.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.attribute.definition.AttributeDefCacheCommand;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSAttributeDefinition;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;

public class AttributeDefTranslator extends CascadeTranslator {

	public AttributeDefTranslator() {
		super();
	}
	
	public TSSAttributeDefinition getSource() {
		// This is a narrowing cast, so a source that is not a TSSAttributeDefinition throws
		// ClassCastException here and in getObjectID.
		return (TSSAttributeDefinition) super.getSource();
	}

	public CacheCommand createCommand(MarshalledObject source) throws Exception {
		CacheCommand c = new AttributeDefCacheCommand();
		c.addMarshalledItem(source);
		return c;
	}
	
	protected String getObjectID() {
		return getSource().getAttributeDefinitionID();
	}
	
	protected LastOperationDataTypeType getDataType() {
		return LastOperationDataTypeType.ATTRIBUTEDEFINITION;
	}
}
