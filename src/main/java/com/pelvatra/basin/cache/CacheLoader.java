/*
 * Loads the server's caches once at deployment startup, as a startup singleton whose startup
 * callback touches each cache through its CacheUtils getter in a fixed order. When every getter
 * returns, a static flag is set, a ready banner is logged, and a background thread is started to
 * write blurbs to the database. Any exception during loading is logged and swallowed, so
 * deployment continues with the flag still false. On shutdown, notifications are persisted, the
 * flag is cleared and the caches are closed.
 */
package com.pelvatra.basin.cache;

import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.NotificationListSession;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Logger;

@Singleton
@Startup
public class CacheLoader 
{

	private static Logger mLog = Logger.getLogger( CacheLoader.class );	
   /**
    * Read and written only through the synchronized static accessors, so the class itself is the
    * lock and every thread sees the latest value.
    */
   private static boolean mIsCached = false;
   
   @PostConstruct
   protected void startService() 
   throws Exception
   {
      try
      {
         mLog.info("CacheLoader has started.");
         mLog.debug("CacheLoader loading cache AttributeDefCache");
         // These calls run in the order written, which is the order the caches are first built; a
         // throw from any getter skips every cache after it.
         CacheUtils.getAttributeDefCache();  //just to make sure it is instantiated and loaded
         mLog.debug("CacheLoader finished loading cache AttributeDefCache");
         
         mLog.debug("CacheLoader loading cache tLoginCache");
         CacheUtils.getLoginCache();  //just to make sure it is instantiated and loaded
         mLog.debug("CacheLoader finished loading cache LoginCache");
         
         mLog.debug("CacheLoader loading cache PersistentCachePurgeCache");
         CacheUtils.getPersistentCachePurgeCache();
         mLog.debug("CacheLoader finished loading cache PersistentCachePurgeCache");
         
         mLog.debug("CacheLoader loading cache CredentialCache");
         CacheUtils.getCredentialCache();  //just to make sure it is instantiated and loaded
         mLog.debug("CacheLoader finished loading cache CredentialCache");

         mLog.debug("CacheLoader loading cache AliasCache");
         CacheUtils.getAliasCache();
         mLog.debug("CacheLoader finished loading cache AliasCache");

         mLog.debug("CacheLoader loading cache EntityTypeCache");
         CacheUtils.getEntityTypeCache();  //just to make sure it is instantiated and loaded
         mLog.debug("CacheLoader finished loading cache EntityTypeCache");
	
         mLog.debug("CacheLoader loading cache RelationshipTypeCache");
         CacheUtils.getRelationshipTypeCache();  //just to make sure it is instantiated and loaded
         mLog.debug("CacheLoader finished loading cache RelationshipTypeCache");

         mLog.debug("CacheLoader loading cache ValidRelationshipCache");
         CacheUtils.getValidRelationshipCache();  //just to make sure it is instantiated and loaded
         mLog.debug("CacheLoader finished loading cache ValidRelationshipCache");
		
         mLog.debug("CacheLoader loading cache EntityCache");
         CacheUtils.getEntityCache();  //just to make sure it is instantiated and loaded
         mLog.debug("CacheLoader finished loading cache EntityCache");

         mLog.debug("CacheLoader loading cache EntityDetailsCache");
         CacheUtils.getEntityDetailsCache();  //just to make sure it is instantiated and loaded
         mLog.debug("CacheLoader finished loading cache EntityDetailsCache");
         
         mLog.debug("CacheLoader loading cache RelationshipCache");
         CacheUtils.getRelationshipCache();  //just to make sure it is instantiated and loaded
         mLog.debug("CacheLoader finished loading cache RelationshipCache");

         mLog.debug("CacheLoader loading cache ContactCache");
         CacheUtils.getContactCache();
         mLog.debug("CacheLoader finished loading cache ContactCache");

         mLog.debug("CacheLoader loading cache EntryTypeCache");
         CacheUtils.getEntryTypeCache();  //just to make sure it is instantiated and loaded
         mLog.debug("CacheLoader finished loading cache EntryTypeCache");

         CacheUtils.getEntryEntityCache();
         
		   mLog.debug("CacheLoader loading cache EntryFileCache");
		   CacheUtils.getEntryFileCache();  //just to make sure it is instantiated and loaded
		   mLog.debug("CacheLoader finished loading cache EntryFileCache");
		   
		   CacheUtils.getEntryVersionCache();
		   
         mLog.debug("CacheLoader loading cache EntryCache");		   
      	CacheUtils.getEntryCache();  //just to make sure it is instantiated and loaded
      	mLog.debug("CacheLoader finished loading cache EntryCache");

      	CacheUtils.getNotificationCache();

         mLog.debug("CacheLoader loading cache PreferenceCache");
         CacheUtils.getPreferenceCache();
         mLog.debug("CacheLoader finished loading cache PreferenceCache");

      	CacheUtils.getLastOperationCache();
      	
      	// Set only after every getter above has returned, so a true isCached means all of them
      	// loaded without an exception.
      	setCached(true);
         showBanner();
         mLog.debug("Writing blurbs now...");
         // The blurb update runs on its own named thread so startup does not wait for it; the flag
         // is already true by the time it starts.
         Thread t = new Thread (new Runnable()
         {
            @Override
			public void run()
			{
                try
				{
					EntryXMLEncoder.updateAllBlurbsToDB(20000, (long)1000);
				}
				catch (Exception e)
				{
					// The error is only logged; the thread ends and the loaded caches stay in
					// place.
					mLog.error("Error occurred when updating blub columns within ts_entry_version. Will attempt to update blubs to Database during next cache load. System will still function properly.", e);
				}
			}
		},"UpdateBlurbsThread");         
         t.start();
      }
      catch(Exception e)
      {
         // Catching here keeps a failed load from aborting deployment; isCached stays false, and
         // neither the banner nor the blurb thread runs.
         mLog.error("Error occurred in performing CacheRefreshJob.", e);
      }
   }
    
   private void showBanner()
   {
      // Each banner line is prefixed with this eight-space indent.
      String indent = "        ";
      StringBuffer buf = new StringBuffer();
      buf.append("\n\n");
      buf.append(indent);
      buf.append("*********************************************************\n");
      buf.append(indent);
      buf.append("*********************************************************\n");
      buf.append(indent);
      buf.append("*********************************************************\n");
      buf.append(indent);
      buf.append("***************    Vendor Server Ready    ***************\n");
      buf.append(indent);
      buf.append("*********************************************************\n");
      buf.append(indent);
      buf.append("*********************************************************\n");
      buf.append(indent);
      buf.append("*********************************************************\n");
      mLog.info(buf.toString());
   }
   
   @PreDestroy
   protected void stopService() throws Exception 
   { 
	   // Notifications are persisted first, while the caches are still open; if this throws, the
	   // flag and the caches are left as they are.
	   NotificationListSession notifList = EjbUtil.getInstance(NotificationListSession.class);
	   notifList.persistNotifications();
      setCached(false);
      CacheUtils.close();
   }
   
   /**
    * Tells other code whether the startup load completed; it is false before startup finishes,
    * after a failed load and after shutdown.
    */
   public synchronized static boolean isCached()
   {
      return mIsCached;
   }
   
   protected synchronized static void setCached(boolean isCached)
   {
      mIsCached = isCached;
   }

}
