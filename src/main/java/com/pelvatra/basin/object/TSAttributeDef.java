/*
 * Wraps a TSSAttributeDefinition, exposing its name through getName and setName along with its
 * default value.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSAttributeDefinition;

public class TSAttributeDef extends TSObject
{
	//===================================================
	//	Constructor
	//===================================================
	protected TSAttributeDef(TSSAttributeDefinition ee) { this(ee.getAttributeDefinitionID()); }
	/**
	 * Both narrower constructors load the definition by ID through getTSSByID, so a passed
	 * TSSAttributeDefinition contributes only its ID and is not wrapped itself.
	 */
	protected TSAttributeDef(String id) { this(TypeClass.Type.AttributeDef, getTSSByID(TypeClass.Type.AttributeDef, id)); }
	public TSAttributeDef(TypeClass.Type t, MarshalledObject... mo)
	{
		super(t, mo);
		addContent(TypeClass.Type.AttributeDef);
	}

	@Override
	public String getName() { return content(TSSAttributeDefinition.class).getName(); }
	@Override
	public TSObject setName(String pValue) { content(TSSAttributeDefinition.class).setName(pValue); return(this); }

	public String getDefault() { return content(TSSAttributeDefinition.class).getDefault(); }
	public void setDefault(String pValue) { content(TSSAttributeDefinition.class).setDefault(pValue); }
}
