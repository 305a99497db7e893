/*
 * Wraps marshalled content as a TSObject whose ID is the officer ID from its TSSCorpOfficer
 * content.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCorpOfficer;

public class TSOfficer extends TSObject {

	public TSOfficer(TypeClass.Type t, MarshalledObject... mo) {
		super(t, mo);
	}
	@Override public String getID() { return content(TSSCorpOfficer.class).getOfficerID(); }
	
}
