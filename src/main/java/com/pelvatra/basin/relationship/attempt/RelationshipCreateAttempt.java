/*
 * Creates a relationship record. performAttempt checks the relationship ID, has
 * RelationshipXMLEncoder validate the relationship, stores it through RelationshipEntityBeanHib,
 * then collects what CascadeManager.createCascade returns into a list. getResult reads that list
 * and is null until performAttempt has run. isReplicated reports true.
 */
package com.pelvatra.basin.relationship.attempt;

import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.RelationshipEntityBeanHib;
import com.pelvatra.basin.relationship.RelationshipXMLEncoder;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

/**
 * Creates a <code>TSSRelationship</code> in the database.
 *
 */
public class RelationshipCreateAttempt implements IAttempt {
   private TSSRelationship mRel;
   private List mResult;
   
   public RelationshipCreateAttempt(TSSRelationship pRel) {
      mRel = pRel;
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
    */
   public void performAttempt() throws Exception {
      // A new list is made on each run, so a repeated call returns only that run's cascade
      // results.
      mResult = new LinkedList();
      Guard.checkID(mRel.getRelationshipID(), "RelationshipID", "TSSRelationship");
      
      /*
       *  Calls the encoding layer to make sure the relationship is valid.
       */
      RelationshipXMLEncoder.getInstance().validateRelationship(mRel);
      // The record is written only after the ID check and encoder validation, so a relationship
      // that fails either step is never stored.
      RelationshipEntityBeanHib.createRelationship(mRel);
      
      mResult.addAll(CascadeManager.createCascade(mRel, false, true));
   }

   public List getResult() {
      return mResult;
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
    */
   public boolean isReplicated() {
      return true;
   }

}
