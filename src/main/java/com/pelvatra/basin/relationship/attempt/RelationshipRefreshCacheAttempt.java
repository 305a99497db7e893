package com.pelvatra.basin.relationship.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.cache.RelationshipCache;

/**
 * Refreshes the cache containing relationships when forced.
 *
 */
public class RelationshipRefreshCacheAttempt implements IAttempt {
   boolean mForce = false;

   /**
    * pForce must be true for performAttempt to do anything.
    */
   public RelationshipRefreshCacheAttempt(boolean pForce) {
      mForce = pForce;
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
    */
   public void performAttempt() throws Exception {
      RelationshipCache cache = CacheUtils.getRelationshipCache();
      
      // Without force the attempt is a no-op, and the cache is fetched but left as it is.
      if (mForce) {
         cache.refreshCache();
      }
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
    */
   public boolean isReplicated() {
      return false; //Don't replicate public functions
   }

}
