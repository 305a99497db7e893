/*
 * Builds one marshalled relationship list covering every relationship parented by any entity in a
 * TSSRelatedEntities set. performAttempt merges each entity's parented relationships from the
 * cache and lets RelationshipListCacheCommand.getCommandForLogin build the command for the stored
 * login ID. It then stamps the command with the latest relationship sequence number and marshalls
 * it into mResult. isReplicated reports false.
 */
package com.pelvatra.basin.relationship.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSRelatedEntities;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.RelationshipListCacheCommand;

import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

/**
 * Refreshes the relationships parented by a set of related entities.
 */
public class RelationshipHeteroRefreshAttempt implements IAttempt {
   String mLoginId;
   TSSRelatedEntities mRelEntities;
   RelationshipListCacheCommand mResult;

   public RelationshipHeteroRefreshAttempt(String pLoginId,TSSRelatedEntities pRelEntities) {
      mLoginId = pLoginId;
      mRelEntities = pRelEntities;
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
    */
   public void performAttempt() throws Exception {
      Enumeration relEntEnum;
      Collection cachedRelList;
      List masterCachedRelList = new LinkedList();
      RelationshipListCacheCommand refresh;
      String relEntID;

      //for each entity passed in build a master list of relationship
      relEntEnum = mRelEntities.enumerateRelatedEntityID();

      // Example: entity A parents 2 relationships and entity B parents 3, giving a master list of
      // 5. An entity ID listed twice adds its relationships twice, because a LinkedList keeps
      // duplicates.
      while (relEntEnum.hasMoreElements()) {
         relEntID = (String) relEntEnum.nextElement();
         cachedRelList = CacheUtils.getRelationshipCache().getParentedRelationships(relEntID);
         // getParentedRelationships returns the cache's own group list, or a fresh empty list when
         // the entity has none. The lock is held on that list while it is copied.
         synchronized (cachedRelList) {
            masterCachedRelList.addAll(cachedRelList);
         }
      }

      refresh = RelationshipListCacheCommand.getCommandForLogin(masterCachedRelList,mLoginId);
      
      //set the sequence number
      refresh.setSequenceNumber(CacheUtils.getLastOperationCache().getLatestSequenceNumber(
            LastOperationDataTypeType.RELATIONSHIP));
      
      refresh.marshall();
      // mResult is assigned only after marshall returns, so a failure leaves any earlier result in
      // place.
      mResult = refresh;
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
