/*
 * Creates an attribute definition. performAttempt checks its ID, refuses a name that is already
 * cached, inserts it through AttributeDefEntityBeanHib, then collects the cascade results that
 * getResult returns.
 */
package com.pelvatra.basin.attribute.definition.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.attribute.definition.AttributeDefEntityBeanHib;
import com.pelvatra.basin.attribute.definition.AttributeDefXMLEncoder;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSAttributeDefinition;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.LinkedList;
import java.util.List;

public class AttributeDefCreateAttempt implements IAttempt {
	
	private TSSAttributeDefinition mAttrDef;
	private List mResult;

	public AttributeDefCreateAttempt(TSSAttributeDefinition pAttrDef) {
		mAttrDef = pAttrDef;
	}

	public void performAttempt() throws Exception {
		mResult = new LinkedList();
		AttributeDefXMLEncoder.checkID(mAttrDef, "AttributeDefinitionID", null);
		// The name match ignores case and scans every cached definition, so "Color" is refused
		// when "color" exists. The check runs before the insert, so a refused definition is never
		// inserted.
		if (CacheUtils.getAttributeDefCache().isDuplicate(mAttrDef.getName())) {
			throw new ExpectedBasinException("Cannot create duplicate attribute definition " + mAttrDef.getName());
		}

		AttributeDefEntityBeanHib.insert(mAttrDef);
		mResult.addAll(CascadeManager.createCascade(mAttrDef, false));
	}

	public List getResult() {
		return mResult;
	}

	public boolean isReplicated() {
		return true;
	}

}
