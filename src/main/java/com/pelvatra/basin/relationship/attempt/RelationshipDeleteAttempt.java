/*
 * Deletes a relationship by ID, then runs the delete cascade on the cached copy and collects the
 * cascade results for getResult. The database delete comes before the cache lookup. If the lookup
 * or the cascade raises ObjectNotFoundException, a warning is logged, the delete still stands and
 * the result stays an empty list. isReplicated reports true.
 */
package com.pelvatra.basin.relationship.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.relationship.RelationshipEntityBeanHib;
import com.pelvatra.basin.validate.Guard;

import java.util.Collection;
import java.util.LinkedList;

import javax.ejb.ObjectNotFoundException;

import org.apache.log4j.Logger;

/**
 * Deletes a <code>TSSRelationship</code> from the database.
 *
 */
public class RelationshipDeleteAttempt implements IAttempt {
   private static Logger mLog = Logger.getLogger(RelationshipDeleteAttempt.class);
   
   private TSSRelationship mRel;
   private Collection mResult;
   
   public RelationshipDeleteAttempt(TSSRelationship pRel) {
      mRel = pRel;
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
    */
   public void performAttempt() throws Exception {
      mResult = new LinkedList();
      // Only the ID is checked, and this happens before anything is deleted.
      Guard.checkID(mRel.getRelationshipID(), "RelationshipID", "TSSRelationship");
      
      //delete relationship
      RelationshipEntityBeanHib.deleteRelationship(mRel.getRelationshipID());

      //delete all associations with relationship
      try {
         // The cascade reads the relationship from the cache by ID rather than using mRel, which
         // need only carry the ID for this delete.
         TSSRelationship found = CacheUtils.getRelationshipCache().getMarshalledItem(mRel.getRelationshipID());
         mResult.addAll(CascadeManager.deleteCascade(found,false));
      } catch (ObjectNotFoundException e) {
         //suppress, only a warning is logged
         mLog.warn("Could not find relationship to delete");
      }
   }

   /**
    * Null before performAttempt runs; empty after a run whose lookup or cascade was not found.
    */
   public Collection getResult() {
      return mResult;
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
    */
   public boolean isReplicated() {
      return true;
   }

}
