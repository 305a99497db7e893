/*
 * Returns every relationship the stored login may see as one marshalled list command. The command
 * carries the latest relationship sequence number. isReplicated reports false.
 */
package com.pelvatra.basin.relationship.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.RelationshipListCacheCommand;

import java.util.Collection;

/**
 * Refreshes ALL relationships in the system.
 *
 */
public class RelationshipRefreshAllAttempt implements IAttempt {
   TSSLogin mLogin;
   boolean mIsComplianceOfficer = false;
   RelationshipListCacheCommand mResult;

   public RelationshipRefreshAllAttempt(TSSLogin pLogin) {
      mLogin = pLogin;
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
    */
   public void performAttempt() throws Exception {
      Collection rels = CacheUtils.getRelationshipCache().getAllowedMarshalledItems(mLogin.getLoginID());

      // The lock on the allowed collection is held while the sequence number is read, the items
      // are copied into the command and the command is marshalled. Other code that locks the same
      // object cannot run during that time.
      synchronized (rels) {
         RelationshipListCacheCommand command = new RelationshipListCacheCommand();
         command.setSequenceNumber(CacheUtils.getLastOperationCache().getLatestSequenceNumber(
               LastOperationDataTypeType.RELATIONSHIP));
         command.addMarshalledCollection(rels);
         command.marshall();
         // Set only after marshall returns; getResult is null before a successful run.
         mResult = command;
      }
   }

   public RelationshipListCacheCommand getResult() {
      return mResult;
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
    */
   public boolean isReplicated() {
      return false; //Don't replicate public functions
   }

}
