/*
 * Creates a legal type from entity type names and relationship type names instead of IDs, then
 * pushes the stored result to the cache. performAttempt creates the record, reads it back by the
 * returned ID, and sends a create cache command holding it. Only then does it record the ID for
 * getResult, which stays null if any step throws. The attempt is marked as replicated.
 */
package com.pelvatra.basin.relationship.valid.attempt;

import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.valid.ValidRelationshipCacheCommand;
import com.pelvatra.basin.relationship.valid.ValidRelationshipEntityBeanHib;

public class ValidRelationshipCreateByNameAttempt implements IAttempt {
  String mParentEntityTypeName;
  String mChildEntityTypeName;
  String mRelationshipTypeName;
  String mRecipRelationshipTypeName;
  String mResult;

  public ValidRelationshipCreateByNameAttempt(String pParentEntityTypeName,
                                              String pChildEntityTypeName,
                                              String pRelationshipTypeName,
                                              String pRecipRelationshipTypeName)
{
    mParentEntityTypeName = pParentEntityTypeName;
    mChildEntityTypeName = pChildEntityTypeName;
    mRelationshipTypeName = pRelationshipTypeName;
    mRecipRelationshipTypeName = pRecipRelationshipTypeName;
  }

  public void performAttempt() throws Exception
{
    String ID = ValidRelationshipEntityBeanHib.createValidRelationship(mParentEntityTypeName,
                                                                      mChildEntityTypeName,
                                                                      mRelationshipTypeName,
                                                                      mRecipRelationshipTypeName);
    // Reads the record back under the returned ID, so the cache receives the stored form instead
    // of the names that were passed in.
    TSSLegalType result = ValidRelationshipEntityBeanHib.getByID(ID);
    ValidRelationshipCacheCommand command = new ValidRelationshipCacheCommand();
    command.addMarshalledItem(result);
    command.setIsCreate();
    command.sendCommandToCache();
    // Set last, so a failed cache send leaves no result even though the record was already
    // created.
    mResult = ID;
  }

  public String getResult() {return mResult;}

  @Override
  public boolean isReplicated()
  {
    return true;
  }
}
