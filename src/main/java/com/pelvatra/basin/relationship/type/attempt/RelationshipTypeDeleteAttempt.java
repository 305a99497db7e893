/*
 * Deletes a relationship type and prepares the cascade commands that follow it. performAttempt
 * checks the ID, asks the XML encoder whether deletion is allowed, deletes through the encoder,
 * then looks the type up in the relationship type cache and collects its delete cascade.
 * Relationship and contact list commands in that cascade are adjusted before getResult hands the
 * list back. A type missing from the cache is only logged as a warning.
 */
package com.pelvatra.basin.relationship.type.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.contact.ContactListCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.lastoperation.LastOperationData;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.relationship.RelationshipListCacheCommand;
import com.pelvatra.basin.relationship.type.RelationshipTypeXMLEncoder;
import com.pelvatra.basin.validate.Guard;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.ObjectNotFoundException;

import org.apache.log4j.Logger;

public class RelationshipTypeDeleteAttempt implements IAttempt {

	private static Logger mLog = Logger.getLogger(RelationshipTypeDeleteAttempt.class);
	
	private TSSRelationshipType mType;
	private List mResult;
	
	public RelationshipTypeDeleteAttempt(TSSRelationshipType pType){
		mType = pType;
	}
	public void performAttempt()throws Exception{
		
		mResult = new LinkedList();
		
		Guard.checkID(mType.getTypeID(), "TypeID","TSSRelationshipType");
		// A refused delete throws here, before the encoder delete below can run.
		if(!RelationshipTypeXMLEncoder.canDeleteRelationshipType(mType.getTypeID())){
			throw new InvalidOperationException(Guard.DELETE,"TypeID","TSSEntityType", "Deleting type with id="+mType.getTypeID() +" is not allowed");
		}
		
		RelationshipTypeXMLEncoder.getInstance().delete(mType);

		try {
			// The cascade is built from the cached copy of the type, not from the object passed to
			// the constructor.
			TSSRelationshipType found = CacheUtils.getRelationshipTypeCache().getMarshalledItem(mType.getTypeID());
			mResult.addAll(CascadeManager.deleteCascade(found, false));

			Iterator itr = mResult.iterator();
			while(itr.hasNext()){
				Object o = itr.next();
				if(o instanceof RelationshipListCacheCommand){
					RelationshipListCacheCommand rlcc = (RelationshipListCacheCommand) o;
					// Each null check guards the next call in the chain. An empty relationship
					// list leaves the command without last-operation data; otherwise the ID of the
					// relationship at index 0 is recorded.
					if(rlcc.getCommand() != null && rlcc.getCommand().getTSSRelationshipList() != null && rlcc.getCommand().getTSSRelationshipList().getTSSRelationshipCount() > 0){
						TSSRelationship r = rlcc.getCommand().getTSSRelationshipList().getTSSRelationship(0);
						rlcc.setLastOpData(new LastOperationData(LastOperationDataTypeType.RELATIONSHIP,r.getRelationshipID()));
					}
				}
				else if(o instanceof ContactListCacheCommand){
					ContactListCacheCommand clcc = (ContactListCacheCommand) o;
					TSSEntity [] arr = new TSSEntity[1];
					// Only the first contact in the command's contents is used: its contact ID is
					// looked up in the entity cache, and that entity is added to the marshalled
					// list.
					arr[0] = CacheUtils.getEntityCache().getMarshalledItem(((TSSContact)clcc.getMarshalledContents().iterator().next()).getContactID());
					TSObject.addToList(clcc.marshall(), arr);
				}
			}
		}catch(ObjectNotFoundException e) {
			mLog.warn("Could not find relationship type event to delete");
		}
	}
	public List getResult(){
		return mResult;
	}
	public boolean isReplicated() { 
		return true;
	}
}
