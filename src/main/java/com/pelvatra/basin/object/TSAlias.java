/*
 * Presents the alias name held in its TSSAlias content as this object's name, for both getName and
 * setName.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSAlias;

public class TSAlias extends TSObject
{
	public TSAlias(TypeClass.Type t, MarshalledObject... mo) 
	{
		super(t, mo);
	}
	
	@Override public String getName() { return(content(TSSAlias.class).getAliasName()); } 
	@Override public TSObject setName(String s) { content(TSSAlias.class).setAliasName(s); return(this); }
}
