/*
 * Creates a new relationship type as one replicated attempt. performAttempt validates the type ID
 * and rejects a name that the relationship type cache already holds, ignoring case. It then writes
 * the type through the XML encoder and gathers the commands from the create cascade into the list
 * that getResult returns.
 */
package com.pelvatra.basin.relationship.type.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.type.RelationshipTypeXMLEncoder;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

public class RelationshipTypeCreateAttempt 
implements IAttempt{

	private TSSRelationshipType mType;
	private List mResult;
	
	public RelationshipTypeCreateAttempt(TSSRelationshipType pType){
		mType = pType;
	}
	
	public void performAttempt()throws Exception{
		
		// The list is rebuilt on every call, so getResult returns null until performAttempt has
		// run.
		mResult = new LinkedList();
		//Validation - new type
		Guard.checkID(mType.getTypeID(), "TypeID","TSSRelationshipType");
		if(CacheUtils.getRelationshipTypeCache().isDuplicate(mType.getTypeName()))
		  throw new ExpectedBasinException("Cannot create duplicate relationship type "+mType.getTypeName());
		
		RelationshipTypeXMLEncoder enc = RelationshipTypeXMLEncoder.getInstance();
		enc.create(mType);
		
		TSSRelationshipType type = mType;
		mResult.addAll(CascadeManager.createCascade(type, false));
	}
	public List getResult(){
		return mResult;
	}
	public boolean isReplicated() { 
		return true;
	}
}
