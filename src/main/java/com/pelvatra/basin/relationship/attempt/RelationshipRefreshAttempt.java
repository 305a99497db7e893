/*
 * Returns the relationships parented by one entity, filtered to those the login may see, as a
 * marshalled list command. The command carries the parent entity ID and the latest relationship
 * sequence number. isReplicated reports false.
 */
package com.pelvatra.basin.relationship.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.RelationshipListCacheCommand;

import java.util.Collection;

/**
 * Finds a set of relationship off of one entity.
 */
public class RelationshipRefreshAttempt implements IAttempt {
   String mParentEntityID;
   TSSLogin mLogin;
   RelationshipListCacheCommand mResult;

   public RelationshipRefreshAttempt(String pEntityID,TSSLogin pLogin) {
      mParentEntityID = pEntityID;
      mLogin = pLogin;
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
    */
   public void performAttempt() throws Exception {
      Collection rels,allowedRels;

      // This is never null: an entity with no parented relationships yields a new empty list, so
      // the synchronized block below cannot fail on null.
      rels = CacheUtils.getRelationshipCache().getParentedRelationships(mParentEntityID);

      //Do a master lock on the parented relationships
      synchronized (rels) {
         // The filtering, command building and marshalling all run while the cache's parent list
         // is locked. Other code that locks the same list cannot run during this time.
         allowedRels = CacheUtils.getRelationshipCache().getAllowedMarshalledItems(mLogin.getLoginID(),
               rels);
         // The parent ID is passed along so the command is tied to this entity.
         mResult = RelationshipListCacheCommand.getMarshalledCommand(allowedRels,mParentEntityID);

         mResult.setSequenceNumber(CacheUtils.getLastOperationCache().getLatestSequenceNumber(
               LastOperationDataTypeType.RELATIONSHIP));
         
         mResult.marshall();
      }
   }

   public RelationshipListCacheCommand getResult() {
      return mResult;
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
    */
   public boolean isReplicated() {
      return false;  //Don't replicate public functions 
   }

}
