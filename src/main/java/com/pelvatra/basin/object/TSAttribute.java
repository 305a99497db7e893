/*
 * Wraps TSSAttribute content as an object holding a value and the ID of its attribute definition,
 * from which a TSAttributeDef is built on request. Every TSSAttribute passed to the public
 * constructor is given a generated GUID if it has no ID.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.util.Guid;

public class TSAttribute extends TSObject
{
	//===================================================
	//	Constructor
	//===================================================
	protected TSAttribute(TSSAttribute ee) { this(TypeClass.Type.Attribute, ee); }
	/**
	 * Builds a bare TSSAttribute carrying only the given ID, with no value or definition ID.
	 */
	protected TSAttribute(String pID) { this(makeAttribute(pID)); }
	public TSAttribute(TypeClass.Type t, MarshalledObject... mo)
	{
		// The parent is built first; each element of mo is then cast to TSSAttribute for the ID
		// check, so every element must be of that type.
		super(t, mo);

		// make sure all of the ids are set.
		for ( MarshalledObject attribute : mo )
			makeAttributeID((TSSAttribute) attribute);
		addContent(TypeClass.Type.Attribute);
	}

	public String getValue() { return content(TSSAttribute.class).getValue(); }
	public void setValue(String pValue) { content(TSSAttribute.class).setValue(pValue); }

	public String getAttributeDefinitionID() { return content(TSSAttribute.class).getAttributeDefinitionID(); }
	public void setAttributeDefinitionID(String pID) { content(TSSAttribute.class).setAttributeDefinitionID(pID); }
	/**
	 * Creates a new TSAttributeDef on each call, loaded by the stored definition ID.
	 */
	public TSAttributeDef getAttributeDefinition() { return new TSAttributeDef(getAttributeDefinitionID()); }

	//===================================================
	//	Utility Functions
	//===================================================
	private static TSSAttribute makeAttribute(String pID)
	{
		TSSAttribute attr = new TSSAttribute();
		attr.setAttributeID(pID);
		return(attr);
	}

	private static TSSAttribute makeAttributeID(TSSAttribute pTSSAttribute)
	{
		if (null == pTSSAttribute.getAttributeID())
			pTSSAttribute.setAttributeID(Guid.generateGUID(TSAttribute.class));
		return(pTSSAttribute);
	}

	/**
	 * Checks pKey against the attribute definition cache first, turning a missing definition or a
	 * BasinException into a RuntimeException, then builds an attribute with a fresh GUID.
	 */
	private TSSAttribute makeAttribute(String pKey, String pValue)
	{
		try
		{
			// if the attribute definition id is wrong, get out already
			if (null == CacheUtils.getAttributeDefCache().getMarshalledItem(pKey))
			 	throw new RuntimeException("AttributeDefinitionID (" + pKey + ") is invalid.");
		}
		catch(BasinException e) { throw new RuntimeException(e); }
		TSSAttribute attr = new TSSAttribute();
		attr.setAttributeID(Guid.generateGUID(this));
		attr.setAttributeDefinitionID(pKey);
		attr.setValue(pValue);
		return(attr);
	}
}
