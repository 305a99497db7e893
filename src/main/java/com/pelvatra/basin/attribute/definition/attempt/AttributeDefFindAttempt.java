/*
 * Looks up one attribute definition by ID in the attribute-definition cache and wraps a hit in a
 * find command. The constructor checks the input first, so performAttempt can dereference it
 * without further checks.
 */
package com.pelvatra.basin.attribute.definition.attempt;

import com.pelvatra.basin.attribute.definition.AttributeDefCacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAttributeDefinition;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

public class AttributeDefFindAttempt implements IAttempt {

	TSSAttributeDefinition mAttrDef;
	AttributeDefCacheCommand mResult;

	
	/**
	 * Used to find an AttributeDefinition by its ID
	 * 
	 * @param pAttrDef
	 * @throws InvalidOperationException
	 * @throws InvalidFieldException
	 */
	public AttributeDefFindAttempt(TSSAttributeDefinition pAttrDef)
			throws InvalidOperationException, InvalidFieldException {
		mAttrDef = pAttrDef;
		Guard.notNull(
				pAttrDef,
				GuardedOperation.Find,
				"TSSAttributeDefinition",
				"TSSAttributeDefinition");
		Guard.checkID(
				pAttrDef.getAttributeDefinitionID(),
				"AttributeDefinitionID",
				"TSSAttributeDefinition");
	}

	public boolean isReplicated() {
		return false;
	}

	public void performAttempt()
			throws Exception {
		// The cache is keyed by getAttributeDefinitionID, so this is a single hash lookup. On a
		// miss mResult stays null, and getResult returns null rather than an empty command.
		TSSAttributeDefinition attrDef = CacheUtils
				.getAttributeDefCache()
				.getMarshalledItem(mAttrDef.getAttributeDefinitionID());
		if (attrDef != null) {
			mResult = new AttributeDefCacheCommand();
			mResult.addMarshalledItem(attrDef);
			// The item is added before setIsFind and marshall, the same order the refresh attempt
			// uses for its command.
			mResult.setIsFind();
			mResult.marshall();
		}
	}

	public AttributeDefCacheCommand getResult() {
		return mResult;
	}

}
