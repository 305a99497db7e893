/*
 * Builds a refresh command that holds every cached legal type together with the latest legal type
 * sequence number from the last operation cache. It only reads and is not replicated.
 */
package com.pelvatra.basin.relationship.valid.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.valid.ValidRelationshipCacheCommand;

import java.util.Collection;

public class ValidRelationshipRefreshAttempt implements IAttempt {

  ValidRelationshipCacheCommand mResult;

  public void performAttempt() throws Exception
  {
    Collection col = CacheUtils.getValidRelationshipCache().getAllMarshalledItemsSync();
    // The collection's monitor is held while the collection is copied and the sequence number
    // read, so code that locks the same collection cannot change it between those two steps.
    synchronized(col) {
      mResult = new ValidRelationshipCacheCommand();
      mResult.addMarshalledCollection(col);
      mResult.setIsRefresh();
      mResult.setSequenceNumber(CacheUtils.getLastOperationCache().getLatestSequenceNumber(LastOperationDataTypeType.LEGALTYPE));
    } // end synch
  }

  public ValidRelationshipCacheCommand getResult() {return mResult;}

  @Override
  public boolean isReplicated()
  {
    return false;
  }

}
