/*
 * Indexes attribute definitions by their attribute definition ID, which is the key used by
 * getMarshalledItem in AttributeDefCache. An object of any other type fails the cast.
 */
package com.pelvatra.basin.attribute.definition.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHash;
import com.pelvatra.basin.encoding.TSSAttributeDefinition;

public class AttributeDefHashByID extends CachedHash {

	public AttributeDefHashByID() {
		super();
	}

	public String getKeyFromObject(MarshalledObject pObject) {
		TSSAttributeDefinition attrDef = (TSSAttributeDefinition) pObject;
		return attrDef.getAttributeDefinitionID();
	}

}
