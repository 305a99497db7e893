/*
 * Updates an existing relationship type. performAttempt checks the ID, reads the stored record
 * through the XML encoder and asks whether the type may be edited. It rejects a rename onto a name
 * already held, then writes the update and collects the update cascade into the result list.
 */
package com.pelvatra.basin.relationship.type.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.type.RelationshipTypeXMLEncoder;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

public class RelationshipTypeUpdateAttempt implements IAttempt{
	private TSSRelationshipType mType;
	private List mResult;
	
	public RelationshipTypeUpdateAttempt(TSSRelationshipType pType){
		mType = pType;
	}
	public void performAttempt()throws Exception{
		mResult = new LinkedList();
		RelationshipTypeXMLEncoder enc = RelationshipTypeXMLEncoder.getInstance();

		Guard.checkID(mType.getTypeID(), "TypeID","TSSRelationshipType");
		
		// The stored record supplies the old name that the rename check below compares against.
		TSSRelationshipType typeRecord=RelationshipTypeXMLEncoder.getInstance().read(mType);
		
		// A refused edit throws after the read but before anything is written.
		if(!RelationshipTypeXMLEncoder.canEditRelationshipType(mType.getTypeID())){
			throw new InvalidOperationException(Guard.UPDATE,"TypeID","TSSEntityType", "Updating type with id="+mType.getTypeID() +" is not allowed");
		}
		
		//a renamed type must not clash with an existing type name
		if(!typeRecord.getTypeName().equalsIgnoreCase(mType.getTypeName())&&
				CacheUtils.getRelationshipTypeCache().isDuplicate(mType.getTypeName()))
		{ 
			// A case-only rename, such as "Peer" to "peer", skips this check, because isDuplicate
			// would match the type's own stored name.
			throw new ExpectedBasinException("Cannot create duplicate relationship type "+mType.getTypeName());
		} 
		
		enc.update(mType);
		
		// The cascade is built from the incoming type, not from the stored record read above.
		mResult.addAll(CascadeManager.updateCascade(mType, false));
	}
	public List getResult(){
		return mResult;
	}
	public boolean isReplicated() { 
		return true;
	}
}
