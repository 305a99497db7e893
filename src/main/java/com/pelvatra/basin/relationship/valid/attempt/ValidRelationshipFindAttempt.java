/*
 * Looks up one legal type in the cache by ID and wraps it in a marshalled find command. Input is
 * checked in the constructor, so a null legal type or a bad ID fails before any attempt runs. It
 * only reads and is not replicated.
 */
package com.pelvatra.basin.relationship.valid.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.valid.ValidRelationshipCacheCommand;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

public class ValidRelationshipFindAttempt implements IAttempt
{
  TSSLegalType mValidRel;
  ValidRelationshipCacheCommand mResult;

  public ValidRelationshipFindAttempt(TSSLegalType pValidRel) 
      throws InvalidOperationException, InvalidFieldException
  {
    mValidRel = pValidRel;
    Guard.notNull(mValidRel,GuardedOperation.Find,"TSSLegalType","TSSLegalType");
    Guard.checkID(mValidRel.getLegalTypeID(),"LegalTypeID","TSSLegalType");
  }

  public void performAttempt() throws Exception
{
    TSSLegalType tsValidRel = CacheUtils.getValidRelationshipCache().getMarshalledItem(mValidRel.getLegalTypeID());
    // A cache miss returns quietly and leaves getResult null, which callers must handle.
    if(tsValidRel == null)
      return;
    // The command is filled, marked as a find and then marshalled, in that order.
    mResult = new ValidRelationshipCacheCommand();
    mResult.addMarshalledItem(tsValidRel);
    mResult.setIsFind();
    mResult.marshall();
  }

  public ValidRelationshipCacheCommand getResult() {return mResult;}

  @Override
  public boolean isReplicated()
  {
    return false;
  }


}
