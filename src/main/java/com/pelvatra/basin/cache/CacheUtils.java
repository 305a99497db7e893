/*
 * Keeps one process-wide instance of each cache, built on first request. Each getter constructs
 * its cache, fills it with refreshCache and stores it in a static field. Each has method reports
 * whether that field is set without building anything, and each close method drops the reference
 * so the next getter call builds and refreshes a new instance. All of these lock the CacheUtils
 * class, so a refresh in progress holds off every other get, has and close call until it ends.
 * getContactCache needs the entity cache and fetches it first through getEntityCache, while
 * updateCommandProperties stands apart and rewrites a cache command's type from its raw code.
 */
package com.pelvatra.basin.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.attribute.definition.cache.AttributeDefCache;
import com.pelvatra.basin.clientstatus.cache.ClientStatusCache;
import com.pelvatra.basin.contact.cache.ContactCache;
import com.pelvatra.basin.contact.login.cache.LoginCache;
import com.pelvatra.basin.credential.cache.CredentialCache;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entity.alias.cache.AliasCache;
import com.pelvatra.basin.entity.cache.EntityCache;
import com.pelvatra.basin.entity.details.cache.EntityDetailsCache;
import com.pelvatra.basin.entity.info.cache.CorporateEntityCache;
import com.pelvatra.basin.entity.info.cache.CorporateInfoCache;
import com.pelvatra.basin.entity.info.cache.CorporateOfficerCache;
import com.pelvatra.basin.entity.type.cache.EntityTypeCache;
import com.pelvatra.basin.entity.weblink.cache.WeblinkCache;
import com.pelvatra.basin.entry.cache.EntryCache;
import com.pelvatra.basin.entry.entity.cache.EntryEntityCache;
import com.pelvatra.basin.entry.file.cache.EntryFileCache;
import com.pelvatra.basin.entry.type.cache.EntryTypeCache;
import com.pelvatra.basin.entry.version.cache.EntryVersionCache;
import com.pelvatra.basin.idle.cache.IdleCache;
import com.pelvatra.basin.lastoperation.cache.LastOperationCache;
import com.pelvatra.basin.lastoperation.purge.cache.PersistentCachePurgeCache;
import com.pelvatra.basin.notification.cache.NotificationCache;
import com.pelvatra.basin.preference.cache.PreferenceCache;
import com.pelvatra.basin.relationship.cache.RelationshipCache;
import com.pelvatra.basin.relationship.type.cache.RelationshipTypeCache;
import com.pelvatra.basin.relationship.valid.cache.ValidRelationshipCache;
import com.pelvatra.basin.session.cache.SessionCache;

/**
 * Holds one lazily built instance of each cache type in static fields. Every get, has and close
 * method is static synchronized, so all of them share the lock on the CacheUtils class and never run
 * at the same time as one another.
 */
public class CacheUtils
{
  /**
   * Each field stays null until its getter's refresh succeeds, and goes back to null after close
   * or that cache's own close method; no other code in this class assigns them.
   */
  private static NotificationCache sNotificationCache;
  private static EntityCache       sEntityCache;
  private static RelationshipCache sRelationshipCache;
  private static ContactCache      sContactCache;
  private static AliasCache        sAliasCache;
  private static WeblinkCache      sWeblinkCache;
  private static CorporateInfoCache    sCorpInfoCache;
  private static CorporateOfficerCache sCorpOfficerCache;
  private static CredentialCache      sCredentialCache;
  private static LoginCache           sLoginCache;
  private static SessionCache         sSessionCache;
  private static EntityTypeCache      sEntityTypeCache;
  private static ValidRelationshipCache sValidRelationshipCache;
  private static RelationshipTypeCache   sRelationshipTypeCache;
  private static ClientStatusCache       sClientStatusCache;
  private static EntryCache              sEntryCache;
  private static EntryVersionCache       sEntryVersionCache;
  private static EntryEntityCache        sEntryEntityCache;
  private static EntryFileCache          sEntryFileCache;
  private static EntryTypeCache          sEntryTypeCache;
  private static PreferenceCache         sPreferenceCache;
  private static IdleCache        sIdleCache;
  private static EntityDetailsCache sEntityDetailsCache;
  private static LastOperationCache sLastOperationCache;
  /**
   * sPurgeCache backs the PersistentCachePurgeCache methods; closePurgeCache and
   * closePersistentCachePurgeCache both clear this one field.
   */
  private static PersistentCachePurgeCache sPurgeCache;
  private static CorporateEntityCache  sCorporateEntityCache;
  private static AttributeDefCache     sAttributeDefCache;

  /**
   * The has methods never construct or refresh. They take the same class lock as the getters, so a
   * call made while a getter is refreshing waits for it to finish, then sees null if that refresh
   * threw or the new instance if it succeeded.
   */
  public static synchronized boolean hasCorporateEntityCache()
  {
    return ( sCorporateEntityCache != null );
  }
  public static synchronized boolean hasEntryCache()
  {
    return ( sEntryCache != null );
  }
  public static synchronized boolean hasEntryVersionCache()
  {
    return ( sEntryVersionCache != null );
  }
  public static synchronized boolean hasEntryEntityCache()
  {
    return ( sEntryEntityCache != null );
  }
  public static synchronized boolean hasEntryFileCache()
  {
    return ( sEntryFileCache != null );
  }
  public static synchronized boolean hasClientStatusCache()
  {
    return ( sClientStatusCache != null );
  }
  public static synchronized boolean hasRelationshipTypeCache()
  {
    return ( sRelationshipTypeCache != null );
  }
  public static synchronized boolean hasValidRelationshipCache()
  {
    return ( sValidRelationshipCache != null );
  }
  public static synchronized boolean hasEntityTypeCache()
  {
    return ( sEntityTypeCache != null );
  }
  public static synchronized boolean hasCredentialCache()
  {
    return ( sCredentialCache != null );
  }
  public static synchronized boolean hasCorporateOfficerCache()
  {
    return ( sCorpOfficerCache != null );
  }
  public static synchronized boolean hasCorporateInfoCache()
  {
    return ( sCorpInfoCache != null );
  }
  public static synchronized boolean hasNotificationCache()
  {
    return ( sNotificationCache != null );
  }
  public static synchronized boolean hasEntityCache()
  {
    return ( sEntityCache != null );
  }
  public static synchronized boolean hasRelationshipCache()
  {
    return ( sRelationshipCache != null );
  }
  public static synchronized boolean hasContactCache()
  {
    return ( sContactCache != null );
  }
  public static synchronized boolean hasAliasCache()
  {
    return ( sAliasCache != null );
  }
  public static synchronized boolean hasWeblinkCache()
  {
    return ( sWeblinkCache != null );
  }
  public static synchronized boolean hasLoginCache()
  {
    return ( sLoginCache != null );
  }
  public static synchronized boolean hasSessionCache()
  {
    return ( sSessionCache != null );
  }
  public static synchronized boolean hasEntryTypeCache()
  {
    return ( sEntryTypeCache != null );
  }
  public static synchronized boolean hasPreferenceCache()
  {
    return ( sPreferenceCache != null );
  }
  public static synchronized boolean hasIdleCache()
  {
    return ( sIdleCache != null );
  }
  public static synchronized boolean hasEntityDetailsCache()
  {
    return ( sEntityDetailsCache != null );
  }
  public static synchronized boolean hasLastOperationCache()
  {
    return ( sLastOperationCache != null );
  }
  public static synchronized boolean hasPersistentCachePurgeCache()
  {
    // Reads sPurgeCache, so this returns false after either closePurgeCache or
    // closePersistentCachePurgeCache.
    return ( sPurgeCache != null );
  }
  public static synchronized boolean hasAttributeDefCache()
  {
    return ( sAttributeDefCache != null );
  }
  /**
   * All getters follow one pattern. On first use they construct the cache, fill it with
   * refreshCache and keep it. Later calls return the same instance without refreshing. A
   * BasinException from refreshCache propagates to the caller and drops the instance, so the next
   * call builds and refreshes it again.
   */
  public static synchronized CorporateEntityCache getCorporateEntityCache() throws BasinException
  {
    // A null field means the cache was never built, was cleared by a close method, or was left by
    // a failed refresh; each of these cases takes the build path below.
    if ( sCorporateEntityCache == null )
    {
      // The field is set before refreshCache runs, which is why the catch must put it back to
      // null; without that, a failed refresh would leave a partly filled instance that every later
      // call returns as is.
      sCorporateEntityCache = new CorporateEntityCache( );
      // refreshCache runs while the class lock is held, so a slow refresh here delays the get, has
      // and close calls of every cache in this class, not only this one.
      try { sCorporateEntityCache.refreshCache( ); }
      catch ( BasinException e ) { sCorporateEntityCache = null; throw e; }
    }
    // Every caller gets this same instance until a close method clears the field; this class
    // refreshes it only once, at construction, and a close followed by a get builds and refreshes
    // a new one.
    return sCorporateEntityCache;
  }
  /**
   * The entry, entry version, entry entity and entry file getters follow the same steps without
   * calling one another, and each has its own close method that clears it alone.
   */
  public static synchronized EntryCache getEntryCache() throws BasinException
  {
    if ( sEntryCache == null )
    {
      sEntryCache = new EntryCache( );
      try { sEntryCache.refreshCache( ); }
      catch ( BasinException e ) { sEntryCache = null; throw e; }
    }
    return sEntryCache;
  }
  public static synchronized EntryVersionCache getEntryVersionCache() throws BasinException
  {
    if ( sEntryVersionCache == null )
    {
      sEntryVersionCache = new EntryVersionCache( );
      try { sEntryVersionCache.refreshCache( ); }
      catch ( BasinException e ) { sEntryVersionCache = null; throw e; }
    }
    return sEntryVersionCache;
  }
  public static synchronized EntryEntityCache getEntryEntityCache() throws BasinException
  {
    if ( sEntryEntityCache == null )
    {
      sEntryEntityCache = new EntryEntityCache( );
      try { sEntryEntityCache.refreshCache( ); }
      catch ( BasinException e ) { sEntryEntityCache = null; throw e; }
    }
    return sEntryEntityCache;
  }
  public static synchronized EntryFileCache getEntryFileCache() throws BasinException
  {
    if ( sEntryFileCache == null )
    {
      sEntryFileCache = new EntryFileCache( );
      try { sEntryFileCache.refreshCache( ); }
      catch ( BasinException e ) { sEntryFileCache = null; throw e; }
    }
    return sEntryFileCache;
  }
  public static synchronized ClientStatusCache getClientStatusCache() throws BasinException
  {
    if ( sClientStatusCache == null )
    {
      sClientStatusCache = new ClientStatusCache( );
      try { sClientStatusCache.refreshCache( ); }
      catch ( BasinException e ) { sClientStatusCache = null; throw e; }
    }
    return sClientStatusCache;
  }
  public static synchronized RelationshipTypeCache getRelationshipTypeCache() throws BasinException
  {
    if ( sRelationshipTypeCache == null )
    {
      sRelationshipTypeCache = new RelationshipTypeCache( );
      try { sRelationshipTypeCache.refreshCache( ); }
      catch ( BasinException e ) { sRelationshipTypeCache = null; throw e; }
    }
    return sRelationshipTypeCache;
  }
  public static synchronized ValidRelationshipCache getValidRelationshipCache() throws BasinException
  {
    if ( sValidRelationshipCache == null )
    {
      sValidRelationshipCache = new ValidRelationshipCache( );
      try { sValidRelationshipCache.refreshCache( ); }
      catch ( BasinException e ) { sValidRelationshipCache = null; throw e; }
    }
    return sValidRelationshipCache;
  }
  public static synchronized EntityTypeCache getEntityTypeCache() throws BasinException
  {
    if ( sEntityTypeCache == null )
    {
      sEntityTypeCache = new EntityTypeCache( );
      try { sEntityTypeCache.refreshCache( ); }
      catch ( BasinException e ) { sEntityTypeCache = null; throw e; }
    }
    return sEntityTypeCache;
  }
  public static synchronized CredentialCache getCredentialCache() throws BasinException
  {
    if ( sCredentialCache == null )
    {
      sCredentialCache = new CredentialCache( );
      try { sCredentialCache.refreshCache( ); }
      catch ( BasinException e ) { sCredentialCache = null; throw e; }
    }
    return sCredentialCache;
  }
  public static synchronized CorporateOfficerCache getCorporateOfficerCache() throws BasinException
  {
    if ( sCorpOfficerCache == null )
    {
      sCorpOfficerCache = new CorporateOfficerCache( );
      try { sCorpOfficerCache.refreshCache( ); }
      catch ( BasinException e ) { sCorpOfficerCache = null; throw e; }
    }

    return sCorpOfficerCache;
  }
  public static synchronized CorporateInfoCache getCorporateInfoCache() throws BasinException
  {
    if ( sCorpInfoCache == null )
    {
      sCorpInfoCache = new CorporateInfoCache( );
      try { sCorpInfoCache.refreshCache( ); }
      catch ( BasinException e ) { sCorpInfoCache = null; throw e; }
    }
    return sCorpInfoCache;
  }

  public static synchronized NotificationCache getNotificationCache() throws BasinException
  {
    if ( sNotificationCache == null )
    {
      sNotificationCache = new NotificationCache( );
      try { sNotificationCache.refreshCache( ); }
      catch ( BasinException e ) { sNotificationCache = null; throw e; }
    }

    return sNotificationCache;
  }

  /**
   * Besides direct callers, getContactCache calls this to pass the entity cache into the
   * ContactCache constructor; it is the only getter in this class that calls another getter.
   */
  public static synchronized EntityCache getEntityCache() throws BasinException
  {
    if ( sEntityCache == null )
    {
      sEntityCache = new EntityCache( );
      try { sEntityCache.refreshCache( ); }
      catch ( BasinException e ) { sEntityCache = null; throw e; }
    }

    return sEntityCache;
  }

  public static synchronized RelationshipCache getRelationshipCache() throws BasinException
  {
    if ( sRelationshipCache == null )
    {
      sRelationshipCache = new RelationshipCache( );
      try { sRelationshipCache.refreshCache( ); }
      catch ( BasinException e ) { sRelationshipCache = null; throw e; }
    }

    return sRelationshipCache;
  }

  public static synchronized ContactCache getContactCache() throws BasinException
  {
    if ( sContactCache == null )
    {
      // getEntityCache runs first and may build and refresh the entity cache; the class lock is
      // reentrant, so this nested synchronized call does not block. If it throws, sContactCache is
      // never assigned and stays null. The contact cache is built with whatever entity instance is
      // stored at this moment.
      sContactCache = new ContactCache( getEntityCache( ) );
      // A failed contact refresh nulls only sContactCache; an entity cache built by the call above
      // stays stored.
      try { sContactCache.refreshCache( ); }
      catch ( BasinException e ) { sContactCache = null; throw e; }
    }

    return sContactCache;
  }

  public static synchronized AliasCache getAliasCache() throws BasinException
  {
    if ( sAliasCache == null )
    {
      sAliasCache = new AliasCache( );
      try { sAliasCache.refreshCache( ); }
      catch ( BasinException e ) { sAliasCache = null; throw e; }
    }

    return sAliasCache;
  }

  public static synchronized WeblinkCache getWeblinkCache() throws BasinException
  {
    if ( sWeblinkCache == null )
    {
      sWeblinkCache = new WeblinkCache( );
      try { sWeblinkCache.refreshCache( ); }
      catch ( BasinException e ) { sWeblinkCache = null; throw e; }
    }

    return sWeblinkCache;
  }

  public static synchronized LoginCache getLoginCache() throws BasinException
  {
    if ( sLoginCache == null )
    {
      sLoginCache = new LoginCache( );
      try { sLoginCache.refreshCache( ); }
      catch ( BasinException e ) { sLoginCache = null; throw e; }
    }

    return sLoginCache;
  }

  /**
   * No single close method clears sSessionCache; only close does, and close also drops every other
   * cache.
   */
  public static synchronized SessionCache getSessionCache() throws BasinException
  {
    if ( sSessionCache == null )
    {
      sSessionCache = new SessionCache( );
      try { sSessionCache.refreshCache( ); }
      catch ( BasinException e ) { sSessionCache = null; throw e; }
    }

    return sSessionCache;
  }

  public static synchronized EntryTypeCache getEntryTypeCache() throws BasinException
  {
    if ( sEntryTypeCache == null )
    {
      sEntryTypeCache = new EntryTypeCache( );
      try { sEntryTypeCache.refreshCache( ); }
      catch ( BasinException e ) { sEntryTypeCache = null; throw e; }
    }

    return sEntryTypeCache;
  }

  /**
   * As with the session cache, sPreferenceCache is cleared only by close, never on its own.
   */
  public static synchronized PreferenceCache getPreferenceCache() throws BasinException
  {
    if ( sPreferenceCache == null )
    {
      sPreferenceCache = new PreferenceCache( );
      try { sPreferenceCache.refreshCache( ); }
      catch ( BasinException e ) { sPreferenceCache = null; throw e; }
    }

    return sPreferenceCache;
  }

  /**
   * sIdleCache is likewise cleared only by close, which drops all caches together.
   */
  public static synchronized IdleCache getIdleCache() throws BasinException
  {
    if ( sIdleCache == null )
    {
      sIdleCache = new IdleCache( );
      try { sIdleCache.refreshCache( ); }
      catch ( BasinException e ) { sIdleCache = null; throw e; }
    }

    return sIdleCache;
  }

  public static synchronized EntityDetailsCache getEntityDetailsCache() throws BasinException
  {
    if ( sEntityDetailsCache == null )
    {
      sEntityDetailsCache = new EntityDetailsCache( );
      try { sEntityDetailsCache.refreshCache( ); }
      catch ( BasinException e ) { sEntityDetailsCache = null; throw e; }
    }

    return sEntityDetailsCache;
  }

  public static synchronized LastOperationCache getLastOperationCache() throws BasinException
  {
    if ( sLastOperationCache == null )
    {
      sLastOperationCache = new LastOperationCache( );
      try { sLastOperationCache.refreshCache( ); }
      catch ( BasinException e ) { sLastOperationCache = null; throw e; }
    }

    return sLastOperationCache;
  }

  public static synchronized PersistentCachePurgeCache getPersistentCachePurgeCache() throws BasinException
  {
    if ( sPurgeCache == null )
    {
      sPurgeCache = new PersistentCachePurgeCache( );
      try { sPurgeCache.refreshCache( ); }
      catch ( BasinException e ) { sPurgeCache = null; throw e; }
    }

    return sPurgeCache;
  }

  public static synchronized AttributeDefCache getAttributeDefCache() throws BasinException
  {
    if ( sAttributeDefCache == null )
    {
      sAttributeDefCache = new AttributeDefCache( );
      try { sAttributeDefCache.refreshCache( ); }
      catch ( BasinException e ) { sAttributeDefCache = null; throw e; }
    }
    return sAttributeDefCache;
  }

  /**
   * Not synchronized and touches no cache field, so it runs without the class lock. A command
   * whose raw type is 4 becomes CREATE, while a type such as 7 matches no branch and leaves the
   * command as it was. getTSSCommand is called again for each comparison, and a null command makes
   * the first getType call throw NullPointerException.
   */
  public static void updateCommandProperties( TSSCacheCommand comm )
  {
    // Map the raw command type codes 3, 4 and 5 to delete, create and update
    if ( comm.getTSSCommand( ).getType( ) == 3 )
    {
      comm.setTSSCommand( TSSCacheCommandTSSCommandType.DELETE );
    }
    else if ( comm.getTSSCommand( ).getType( ) == 4 )
    {
      comm.setTSSCommand( TSSCacheCommandTSSCommandType.CREATE );
    }
    else if ( comm.getTSSCommand( ).getType( ) == 5 )
    {
      comm.setTSSCommand( TSSCacheCommandTSSCommandType.UPDATE );
    }
  }

  /**
   * Drops all 27 references and calls nothing on the caches themselves. Callers that already hold
   * an instance keep using it, while the next getter call builds and refreshes a fresh one.
   * Because sEntityCache and sContactCache are both cleared here, a later getContactCache builds a
   * new entity cache and hands it to the new contact cache.
   */
  public static synchronized void close( )
  {
    sNotificationCache = null;
    sEntityCache       = null;
    sRelationshipCache = null;
    sContactCache      = null;
    sAliasCache        = null;
    sWeblinkCache      = null;
    sCorpInfoCache     = null;
    sCorpOfficerCache  = null;
    sCredentialCache   = null;
    sLoginCache        = null;
    sSessionCache      = null;
    sEntityTypeCache   = null;
    sValidRelationshipCache = null;
    sRelationshipTypeCache  = null;
    sClientStatusCache      = null;
    sEntryCache             = null;
    sEntryVersionCache      = null;
    sEntryEntityCache       = null;
    sEntryFileCache         = null;
    sEntryTypeCache         = null;
    sPreferenceCache        = null;
    sIdleCache              = null;
    sEntityDetailsCache     = null;
    sLastOperationCache     = null;
    sPurgeCache             = null;
    sCorporateEntityCache   = null;
    sAttributeDefCache      = null;
  }
  /**
   * Each single close method clears one field and leaves every other field in place, including any
   * cache that was built with the one cleared.
   */
  public static synchronized void closeCorporateEntityCache( )
  {
    sCorporateEntityCache = null;
  }
  public static synchronized void closeEntryFileCache( )
  {
    sEntryFileCache = null;
  }
  public static synchronized void closeEntryVersionCache( )
  {
    sEntryVersionCache = null;
  }
  public static synchronized void closeEntryEntityCache( )
  {
    sEntryEntityCache = null;
  }
  public static synchronized void closeEntryCache( )
  {
    sEntryCache = null;
  }
  /**
   * Clears only the contact cache; the entity cache it was built with stays stored, so the next
   * getContactCache reuses it rather than rebuilding it.
   */
  public static synchronized void closeContactCache( )
  {
    sContactCache = null;
  }
  public static synchronized void closeValidRelationshipCache( )
  {
    sValidRelationshipCache = null;
  }
  public static synchronized void closeRelationshipCache( )
  {
    sRelationshipCache = null;
  }
  /**
   * Clears only sEntityCache. A stored contact cache stays, still built with the entity instance
   * dropped here, until closeContactCache or close.
   */
  public static synchronized void closeEntityCache( )
  {
    sEntityCache = null;
  }
  /**
   * Clears the same sPurgeCache field as closePersistentCachePurgeCache.
   */
  public static synchronized void closePurgeCache( )
  {
    sPurgeCache = null;
  }
  public static synchronized void closeLastOperationCache( )
  {
    sLastOperationCache = null;
  }
  public static synchronized void closeAliasCache( )
  {
    sAliasCache = null;
  }
  public static synchronized void closeWeblinkCache( )
  {
    sWeblinkCache = null;
  }
  public static synchronized void closeCorporateOfficerCache( )
  {
    sCorpOfficerCache = null;
  }
  public static synchronized void closeCorporateInfoCache( )
  {
    sCorpInfoCache = null;
  }
  public static synchronized void closeEntityDetailsCache( )
  {
    sEntityDetailsCache = null;
  }
  public static synchronized void closeClientStatusCache( )
  {
    sClientStatusCache = null;
  }
  public static synchronized void closeLoginCache( )
  {
    sLoginCache = null;
  }
  public static synchronized void closeCredentialCache( )
  {
    sCredentialCache = null;
  }
  public static synchronized void closeEntityTypeCache( )
  {
    sEntityTypeCache = null;
  }
  public static synchronized void closeEntryTypeCache( )
  {
    sEntryTypeCache = null;
  }
  public static synchronized void closePersistentCachePurgeCache( )
  {
    sPurgeCache = null;
  }
  public static synchronized void closeNotificationCache( )
  {
    sNotificationCache = null;
  }
  public static synchronized void closeRelationshipTypeCache( )
  {
    sRelationshipTypeCache = null;
  }
  public static synchronized void closeAttributeDefCache( )
  {
    sAttributeDefCache = null;
  }
}
