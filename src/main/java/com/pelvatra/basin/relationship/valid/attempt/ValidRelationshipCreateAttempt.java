/*
 * Creates one legal type from a fully specified TSSLegalType. performAttempt checks every ID,
 * rejects the input if the cache already holds a duplicate, stores a copy and cascades it, keeping
 * the cascade's output as the result. getResult returns null until performAttempt has run.
 */
package com.pelvatra.basin.relationship.valid.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.valid.ValidRelationshipEntityBeanHib;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

public class ValidRelationshipCreateAttempt implements IAttempt {

  private TSSLegalType mType;
  private List         mResult;

  public ValidRelationshipCreateAttempt(TSSLegalType pType) {
    mType = pType;
  }

  public void performAttempt() throws Exception
{
    // Reset on each run, so calling performAttempt again does not add to results from an earlier
    // run.
    mResult = new LinkedList();
    // check IDs
    Guard.checkID(mType.getLegalTypeID(),"LegalTypeID","TSSLegalType");
    Guard.checkID(mType.getParentEntityTypeID(), "ParentEntityTypeID", "TSSLegalType");
    Guard.checkID(mType.getChildEntityTypeID(), "ChildEntityTypeID", "TSSLegalType");
    Guard.checkID(mType.getRelationshipTypeID(), "RelationshipTypeID", "TSSLegalType");
    Guard.checkID(mType.getRecipRelationshipTypeID(), "RecipRelationshipTypeID", "TSSLegalType");

    // A separate object carrying only the five IDs is persisted and cascaded, so no other field of
    // the caller's instance is passed on.
    TSSLegalType rType = new TSSLegalType();
    rType.setLegalTypeID(mType.getLegalTypeID());
    rType.setParentEntityTypeID(mType.getParentEntityTypeID());
    rType.setChildEntityTypeID(mType.getChildEntityTypeID());
    rType.setRelationshipTypeID(mType.getRelationshipTypeID());
    rType.setRecipRelationshipTypeID(mType.getRecipRelationshipTypeID());

    // Checked before the write, so a duplicate leaves storage unchanged; the ID checks come first,
    // so malformed input fails with their error instead.
    if (CacheUtils.getValidRelationshipCache().isDuplicate(mType)) {
      throw new ExpectedBasinException("Cannot create duplicate valid relationship");
    }

    ValidRelationshipEntityBeanHib.createValidRelationship(rType);

    // The cascade runs only after a successful create, and the items it returns become the result.
    mResult.addAll(CascadeManager.createCascade(rType,false));
  }

  public List getResult() {return mResult;}

  @Override
  public boolean isReplicated()
  {
    return true;
  }

}
