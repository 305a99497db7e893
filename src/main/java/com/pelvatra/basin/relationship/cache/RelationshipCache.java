package com.pelvatra.basin.relationship.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSRelationshipList;
import com.pelvatra.basin.relationship.RelationshipEntityBeanHib;
import com.pelvatra.basin.relationship.cache.lists.RelationshipGroupByLegalType;
import com.pelvatra.basin.relationship.cache.lists.RelationshipGroupByType;
import com.pelvatra.basin.relationship.cache.lists.RelationshipGroupedByChildID;
import com.pelvatra.basin.relationship.cache.lists.RelationshipGroupedByParentID;
import com.pelvatra.basin.relationship.cache.lists.RelationshipHashByChildParentType;
import com.pelvatra.basin.relationship.cache.lists.RelationshipHashedByID;
import com.pelvatra.basin.relationship.cache.lists.TeamMemberRelationshipsGroupByChildEntity;
import com.pelvatra.basin.relationship.cache.lists.TopicMemberRelationshipsGroupByChildEntity;
import com.pelvatra.basin.relationship.cache.lists.TopicMemberRelationshipsGroupByParentEntity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <code>Cache</code> of all <code>TSSRelationship</code>s.
 *
 */
public class RelationshipCache extends Cache {
   private static Logger mLog = Logger.getLogger(RelationshipCache.class);

   /**
    * Every index follows the same pattern: it is constructed in the constructor and then added to
    * mCacheLists. A new index needs both steps.
    */
   protected RelationshipGroupedByParentID mGroupedByParent;
   protected RelationshipGroupedByChildID mGroupedByChild;
   protected RelationshipHashedByID mHashedByID;
   
   protected RelationshipGroupByType mGroupByType;
   protected RelationshipGroupByLegalType mGroupByLegalType;

   protected RelationshipHashByChildParentType mHashByChildParentType;
   
   protected TopicMemberRelationshipsGroupByParentEntity  mTopicsGroupByParent;
   protected TopicMemberRelationshipsGroupByChildEntity mTopicsGroupByChild;
   protected TeamMemberRelationshipsGroupByChildEntity mTeamsGroupByChild;

   public RelationshipCache() {
      mGroupedByParent = new RelationshipGroupedByParentID();
      mGroupedByChild = new RelationshipGroupedByChildID();
      mHashedByID = new RelationshipHashedByID();
      mGroupByType = new RelationshipGroupByType();
      mGroupByLegalType = new RelationshipGroupByLegalType();
      mHashByChildParentType = new RelationshipHashByChildParentType();
      
      mTopicsGroupByParent = new TopicMemberRelationshipsGroupByParentEntity();
      mTopicsGroupByChild = new TopicMemberRelationshipsGroupByChildEntity();
      mTeamsGroupByChild = new TeamMemberRelationshipsGroupByChildEntity();
      
      mCacheLists.add(mGroupedByParent);
      mCacheLists.add(mGroupedByChild);
      mCacheLists.add(mHashedByID);
      mCacheLists.add(mGroupByType);
      mCacheLists.add(mGroupByLegalType);
      mCacheLists.add(mHashByChildParentType);
      
      mCacheLists.add(mTopicsGroupByParent);
      mCacheLists.add(mTopicsGroupByChild);
      mCacheLists.add(mTeamsGroupByChild);
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.cache.Cache#refreshCache()
    */
   public void refreshCache() throws BasinException {
      try {
         List<TSSRelationship> publicRelationships;

         mLog.info("Building refresh cache for relationships");
         publicRelationships = RelationshipEntityBeanHib.findAll();
         mLog.debug("Entity Refresh Query Finished, creating new entity list cache command.");

         addMarshalledCollection(publicRelationships);

         mLog.info("Finished building refresh cache for relationships");
      } catch (Exception e) {
         mLog.warn("Error refreshing public entity refresh", e);
         // Every failure, runtime exceptions included, is logged and rethrown as BasinException,
         // so callers see only that type.
         throw new BasinException(e);
      }
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.cache.Cache#compareMarshalledObjects(com.pelvatra.basin.MarshalledObject, com.pelvatra.basin.MarshalledObject)
    */
   protected boolean compareMarshalledObjects(MarshalledObject p1, MarshalledObject p2) {
      TSSRelationship e1, e2;
      boolean rVal;

      // Both arguments must be TSSRelationship, or the cast throws ClassCastException. A null ID
      // on the first one throws NullPointerException.
      e1 = (TSSRelationship) p1;
      e2 = (TSSRelationship) p2;

      //make sure we are the same based on id rather than reference
      rVal = e1.getRelationshipID().equals(e2.getRelationshipID());
      return rVal;
   }

   /**
    * Gets a marshalled <code>TSSRelationship</code> from the cache.
    *
    * @param pRelationshipID - The ID of the relationship to load.
    * 
    * @return The marshalled <code>TSSRelationship</code>.
    */
   public TSSRelationship getMarshalledItem(String pRelationshipID) {
      return (TSSRelationship) mHashedByID.getMarshalledItem(pRelationshipID);
   }

   /*
    * (non-Javadoc)
    * @see com.pelvatra.basin.cache.Cache#getAllMarshalledItemsSync()
    */
   public Collection getAllMarshalledItemsSync() {
      return mHashedByID.getAllItems();
   }

   /**
    * Returns a collection of all the <code>TSSRelationship</code>s
    * relating to a specified entity (child or parent).
    * 
    * @param pEntityID - The <code>TSSEntity</code>ID for the related entity.
    * @return A property collection of all related <code>TSSRelationship</code>s.
    */
   public Collection getAllRelationships(String pEntityID) {
      // A new list, so callers may change it without touching the cache. Children come first, then
      // parents. A relationship whose parent and child are the same entity appears twice.
      List list = new LinkedList();

      list.addAll(getChildedRelationships(pEntityID));
      list.addAll(getParentedRelationships(pEntityID));

      return list;
   }
   
   /*
    * Returns the relationships of the given parent that have the given type.
    */   
   public TSSRelationshipList getRelationshipsByParentAndType(String pParentID, String pTypeID) 
   {
      Collection col;
      TSSRelationship rel;
      // The result is never null. It is empty when the parent has no relationships of that type.
      TSSRelationshipList results = new TSSRelationshipList();      
    
      //brute force search
      col = getParentedRelationships(pParentID);
      
      for (Iterator iter = col.iterator(); iter.hasNext();) 
      {
         rel = (TSSRelationship)iter.next();
         
         // A null pTypeID matches nothing. A cached relationship with a null type ID makes this
         // throw NullPointerException.
         if (rel.getTypeID().equals(pTypeID))
            results.addTSSRelationship(rel);
      }
      
      return results;
   }
   
   /**
    * Returns a collection of <code>TSSRelationship</code>s
    * comprised of the parent.
    * 
    * @param pParentID - The <code>TSSEntity</code> ID of the parent.
    * 
    * @return a collection of marshalled <code>TSSRelationship</code>s
    * for the <code>TSSEntity</code> ID supplied to be parent of.
    */
   public Collection getParentedRelationships(String pParentID) {
      // When present, this is the index's own collection, not a copy. Callers iterating it should
      // lock on it, as the refresh attempts do.
      Collection col = mGroupedByParent.getListByKey(pParentID);
      
      //don't return null if relationship
      //does not exist on this parent
      if (col == null) {
         // A new empty list on each call. Adding to it does not add anything to the cache.
         col = new LinkedList();
      }
      
      return col;
   }

   /**
    * Returns a collection of <code>TSSRelationship</code>s
    * comprised of the childed <code>TSSEntity</code>s.
    * 
    * @param pChildID - The <code>TSSEntity</code> id that is a child.
    * 
    * @return a collection of marshalled <code>TSSRelationship</code>s
    * that have <code>pChildID</code> set as being child.
    */
   public Collection getChildedRelationships(String pChildID) {
      // When present, this is the index's own collection, not a copy, so it is shared with the
      // cache.
      Collection col = mGroupedByChild.getListByKey(pChildID);
      
      //don't return null if relationship 
      //does not exist on this child
      if (col == null) {
         col = new LinkedList();
      }
      
      return col;
   }

   /**
    * Gets a list of <code>TSSRelationship</code>s by a specific <code>TSSRelationshipType</code>.
    *
    * @param pTypeID - The name of the type to use in a search.
    * 
    * @return All member marshalled <code>TSSRelationship</code>s
    * that are of the supplied type.
    */
   public Collection getRelationshipsByType(String pTypeID) {
      // When present, this is the index's own collection, not a copy.
      Collection col = mGroupByType.getListByKey(pTypeID);
      
      //don't return null if relationship 
      //does not exist on a supplied type
      if (col == null) {
         col = new LinkedList();
      }
      
      return col;
   }

   /**
    * Gets a list of topic member relationships by the <code>TSSEntity</code> ID
    * assigned to be the parent entity.
    *
    * @param pEntityID - The <code>TSSEntity</code> ID to use to find the parents.
    * 
    * @return A list of marshalled <code>TSSRelationship</code>s using the supplied 
    * ID parent for the <code>TSSEntity</code>.
    */
   public Collection getTopicMemberRelationshipsByParentID(String pEntityID) {
      // Unlike the parent, child, type and legal-type lookups, this can return null when nothing
      // is grouped under the key.
      return mTopicsGroupByParent.getListByKey(pEntityID);
   }

   /**
    * Gets a list of marshalled topic member <code>TSSRelationship</code>s
    * assigned to the specific child <code>TSSEntity</code>.
    *
    * @param pEntityID - The <code>TSSEntity</code> ID to use to find the children..
    * 
    * @return A list of marshalled <code>TSSRelationship</code>s using the supplied 
    * ID as child for the <code>TSSEntity</code>.
    */
   public Collection getTopicMemberRelationshipsByChildID(String pEntityID) {
      // Can return null when nothing is grouped under the key.
      return mTopicsGroupByChild.getListByKey(pEntityID);
   }

   /**
    * Gets a list of team member relationships by their child <code>TSSEntity</code>
    *
    * @param pEntityID - The <code>TSSEntity</code> ID to use to find the children.
    * 
    * @return A list of marshalled <code>TSSRelationship</code>s using the supplied
    * ID for child <code>TSSEntity</code>.
    */
   public Collection getTeamMemberRelationshipsByChildID(String pEntityID) {
      // Can return null when nothing is grouped under the key.
      return mTeamsGroupByChild.getListByKey(pEntityID);
   }
   
   /**
    * Returns a collection of <code>TSSRelationship</code>s
    * legally comprised of the legal type.
    * 
    * @param pLegalTypeID - The <code>TSSRelationshipLegalType</code> to use for lookup.
    * @return The list of marshalled <code>TSSRelationship</code>s for the legal type.
    */
   public Collection getRelationshipsByLegalType(String pLegalTypeID) {
      // When present, this is the index's own collection, not a copy.
      Collection col = mGroupByLegalType.getListByKey(pLegalTypeID);
      
      //don't return null if relationship 
      //does not exist on a supplied legal type
      if (col == null) {
         col = new LinkedList();
      }
      return col;
   }

   /**
    * Gets a marshalled <code>TSSRelationship</code> by a supplied 
    * <code>TSSRelationshipType</code> and its child + parent <code>TSSEntity</code>ID's.
    *
    * @param pChildID - A <code>TSSEntity</code> ID of the child.
    * @param pParentID - A <code>TSSEntity</code> ID of the parent.
    * @param pTypeID - A <code>TSSRelationshipType</code> ID used to locate the relationship.
    *
    * @return The <code>TSSRelationship</code> for the supplied IDs.
    */
   public TSSRelationship getRelationshipByChildParentType(String pChildID, String pParentID, String pTypeID) {
      // The key is the three IDs joined with no separator, e.g. child "c1", parent "p1" and type
      // "t1" give "c1p1t1". A null argument becomes the text "null" in the key.
      return (TSSRelationship) mHashByChildParentType.getMarshalledItem(pChildID + pParentID + pTypeID);
   }

   /*
    * (non-Javadoc)
    * @see com.pelvatra.basin.cache.Cache#handleCommand(com.pelvatra.basin.encoding.TSSCacheCommand)
    */
   public void handleCommand(TSSCacheCommand comm) throws BasinException {
      // The command's own relationship array is passed by reference, not copied.
      updateCache(comm.getTSSRelationshipList().getTSSRelationshipAsReference(), comm);
   }

   /*
    * (non-Javadoc)
    * @see com.pelvatra.basin.cache.Cache#handleCacheCommand(com.pelvatra.basin.cache.CacheCommand)
    */
   public void handleCacheCommand(CacheCommand comm) throws Exception {
      // The relay below runs only after this returns. If handleCommand throws, local clients do
      // not receive the command.
      handleCommand(comm.getCommand());

      /*
       * Make sure we always relay commands to local clients
       */
      relayCommandToClientCaches(comm);
   }

   /*
    * (non-Javadoc)
    * @see com.pelvatra.basin.cache.Cache#getRequiredEntities(com.pelvatra.basin.MarshalledObject)
    */
   public Collection getRequiredEntities(MarshalledObject pObj) throws BasinException {
      // The list always has exactly two entries, parent first and then child. It is fixed-size, so
      // it cannot be added to or removed from.
      TSSRelationship obj = (TSSRelationship) pObj;

      /*
       * Entities missing from the cache are returned as null.
       */
      return Arrays.asList(
            new TSSEntity[] {CacheUtils.getEntityCache().getMarshalledItemNoThrow(obj.getParentEntityID()),
                  CacheUtils.getEntityCache().getMarshalledItemNoThrow(obj.getChildEntityID())});
   }
}
