package com.pelvatra.basin.relationship.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.RelationshipListCacheCommand;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

/**
 * Finds a relationship.  Input can either be the TSSRelationship with an id, 
 * or a parent,child,relationship type combination
 */
public class RelationshipFindAttempt implements IAttempt {
   private TSSRelationship mRel;
   private RelationshipListCacheCommand mResult;
   private boolean mIsValidate;

   /**
    * All checks run here, so a bad request fails before performAttempt is ever reached.
    */
   public RelationshipFindAttempt(TSSRelationship pRel, boolean isValidate,boolean requireID)
         throws InvalidOperationException,InvalidFieldException {
      mRel = pRel;
      mIsValidate = isValidate;

      Guard.notNull(mRel, GuardedOperation.Find, 
                 "TSSRelationship", "TSSRelationship");
      
      // When requireID is false, a relationship with no ID is accepted and performAttempt falls
      // back to the child, parent and type search.
      if (requireID)
         Guard.checkID(mRel.getRelationshipID(), "RelationshipID", "TSSRelationship");
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
    */
   public void performAttempt() throws Exception {
      TSSRelationship found = null;
      
      //If we have a relationshipID and are not validating, look up by id;
      //otherwise search by child, parent and type
      if (mRel.getRelationshipID() != null && !mIsValidate) {
         found = CacheUtils.getRelationshipCache().getMarshalledItem(mRel.getRelationshipID());
      } else {
         // In validate mode the ID is ignored even when present, so the match rests on child,
         // parent and type alone.
         found = CacheUtils.getRelationshipCache().getRelationshipByChildParentType(
               mRel.getChildEntityID(),mRel.getParentEntityID(),mRel.getTypeID());
      }
      
      // When nothing matches, mResult is left untouched. On a first run it stays null, and callers
      // must read null as not found.
      if (found != null) {
         mResult = new RelationshipListCacheCommand(found);
         mResult.setIsFind();
         mResult.marshall();
      }
   }

   /**
    * Null when no relationship matched or performAttempt has not run.
    */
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
