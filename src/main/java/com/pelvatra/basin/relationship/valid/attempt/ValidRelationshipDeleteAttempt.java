/*
 * Deletes one legal type by ID and cascades the deletion. performAttempt checks the ID, refuses
 * the two privacy legal types, deletes the stored record, and then fetches the cached copy to
 * drive the cascade. The cascade's output becomes the result list; the attempt is marked as
 * replicated.
 */
package com.pelvatra.basin.relationship.valid.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.valid.ValidRelationshipEntityBeanHib;
import com.pelvatra.basin.relationship.valid.ValidRelationshipXMLEncoder;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

import javax.ejb.ObjectNotFoundException;

import org.apache.log4j.Logger;

public class ValidRelationshipDeleteAttempt implements IAttempt {

  private static Logger mLog    = Logger.getLogger(ValidRelationshipDeleteAttempt.class);

  private TSSLegalType mType;
  private List         mResult;

  public ValidRelationshipDeleteAttempt(TSSLegalType pType) {
    mType = pType;
  }

  public void performAttempt() throws Exception
{
    mResult = new LinkedList();
    // check IDs
    Guard.checkID(mType.getLegalTypeID(),"LegalTypeID","TSSLegalType");

    // Runs before the delete, so a privacy legal type is never removed.
    if (!ValidRelationshipXMLEncoder.canEditLegalType(mType.getLegalTypeID())) {
      throw new InvalidOperationException(Guard.DELETE, "LegalTypeID", "TSSLegalType", "Deleting type with id=" + mType.getLegalTypeID() + " is not allowed");
    }

    // The record is removed from storage before the cache lookup, so a cache miss below still
    // leaves it deleted.
    ValidRelationshipEntityBeanHib.deleteValidRelationship(mType.getLegalTypeID());

    // When the cache has no such item, the cascade is skipped with a warning and the result stays
    // an empty list, so the attempt still succeeds.
    try {
      TSSLegalType found = CacheUtils.getValidRelationshipCache().getMarshalledItem(mType.getLegalTypeID());
      mResult.addAll(CascadeManager.deleteCascade(found,false));
    } catch(ObjectNotFoundException onfe) {
      mLog.warn("Could not find valid relationship type event to delete");
    }
  }

  public List getResult() {return mResult;}

  @Override
  public boolean isReplicated()
  {
    return true;
  }
}
