/*
 * Builds and dispatches a cache change: a command type, a list of MarshalledObject contents and a
 * Properties map that says who may see the change. encode() asks the subclass's XMLEncoder for a
 * string and keeps it until the type or contents change. sendCommandToCache() passes the command
 * to the subclass's Cache under a shared read lock, and triggerRefreshMessages() publishes the
 * encoded chunks to the subclass's topic. The setProperties family turns entity and object login
 * masks into per-login "ID" entries or a PublicEntity flag. updateCaches() applies CREATE, UPDATE
 * or DELETE contents to the command returned by getCachedRefreshInternal().
 */
package com.pelvatra.basin.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.basin.interfaces.MQPublisherSession;
import com.pelvatra.basin.lastoperation.LastOperationData;
import com.pelvatra.util.BitSetMask;
import com.pelvatra.util.Iterators;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.log4j.Logger;

/**
 * Subclasses supply the topic, encoder and target cache, and optionally a cached command plus
 * matching rules for updateCaches.
 */
public abstract class CacheCommand implements Serializable {

  private static Logger mLog = Logger.getLogger(CacheCommand.class);

  /**
   * setPublicProperty writes TRUE_PROPERTY or FALSE_PROPERTY under this key in mCommandProperties.
   */
  public static final String PUBLIC_ENTITY_KEY = "PublicEntity";
  /**
   * clearPropertiesForAsynch keeps this entry, and triggerRefreshMessages sets it to FALSE on the
   * published copy only.
   */
  public static final String SERVER_ONLY_KEY = "ServerOnly";

  public static final String TRUE_PROPERTY = "TRUE";
  public static final String FALSE_PROPERTY = "FALSE";

  public static final String DATA_TOPIC_NAME = "pelvatra.backbone.data";

  /**
   * Visibility map holding the PublicEntity flag, the ServerOnly flag and one "ID"+loginID =
   * "TRUE" entry per login allowed to see the change.
   */
  protected Properties mCommandProperties = new Properties();

  /**
   * Stays null until the first setCommandType call, and unforced calls take effect only while it
   * is null.
   */
  protected TSSCacheCommandTSSCommandType mCommandType = null;
  protected TSSCacheCommand mCommand = new TSSCacheCommand();
  /**
   * Raw list of MarshalledObject; the add and remove methods lock on this command and clear the
   * cached encoding.
   */
  protected Collection mMarshalledContents = new LinkedList();

  /**
   * Result of encode(), set back to null by any change of type or contents so the next encode
   * rebuilds it.
   */
  protected String mEncodedCommand = null;
  private LastOperationData lastOpData;

  /**
   * Holds -1 until setSequenceNumber is called.
   */
  protected long mSequenceNumber = -1;

  public CacheCommand() { }

  public CacheCommand(TSSCacheCommandChangeTargetType changeTarget) {
    setChangeTarget(changeTarget);
  }

  public abstract String getTopicName();

  public abstract XMLEncoder getEncoder();

  public LastOperationData getLastOpData() {
    return lastOpData;
  }

  public void setLastOpData(LastOperationData lastOpData) {
    this.lastOpData = lastOpData;
  }

  public void setChangeTarget(TSSCacheCommandChangeTargetType changeTarget) {
    mCommand.setChangeTarget(changeTarget);
  }

  public TSSCacheCommandChangeTargetType getChangeTarget() {
    return mCommand.getChangeTarget();
  }
  
  /**
   * Set the sequence number for this cache command.
   */
  public void setSequenceNumber(long pSequenceNumber) {
    mSequenceNumber = pSequenceNumber;
  }

  public long getSequenceNumber() {
    return mSequenceNumber;
  }

  /**
   * Returns the command's own map, not a copy, so a caller's edits change what later sends carry.
   */
  public Properties getCommandProperties() {
    return mCommandProperties;
  }

  /**
   * A later setter that writes an ID entry does not remove the PublicEntity=TRUE added here.
   */
  public Properties getPublicOrPrivateProperties() {
    // If there are no associated recipients of the cache command, then it is assumed
    // to be destined for everyone
    
    if (mCommandProperties.size() == 0) {
      setPublicProperty(true);
    }
    return mCommandProperties;
  }

  public void setPublicProperty(boolean pIsPublic) {
    mCommandProperties.put(PUBLIC_ENTITY_KEY, pIsPublic ? TRUE_PROPERTY : FALSE_PROPERTY);
  }

  public TSSCacheCommandTSSCommandType getCommandType() {
    return mCommandType;
  }

  public void setIsRefresh() {
    setCommandType(TSSCacheCommandTSSCommandType.REFRESH, false, false);
  }

  public void setIsBounce() {
    setCommandType(TSSCacheCommandTSSCommandType.BOUNCE, false, false);
  }

  public void setIsPurge() {
    setCommandType(TSSCacheCommandTSSCommandType.PURGE, false, false);
  }

  /**
   * UPDATE with activity logging on; pOverride replaces a type already set.
   */
  public void setIsUpdate(boolean pOverride) {
    setCommandType(TSSCacheCommandTSSCommandType.UPDATE, pOverride, true);
  }

  public void setIsUpdate() {
    setCommandType(TSSCacheCommandTSSCommandType.UPDATE, false, true);
  }

  /**
   * Marks the command as an internal update. It is thus not to be logged as activity.
   */
  public void setIsInternalUpdate() {
    setCommandType(TSSCacheCommandTSSCommandType.UPDATE, false, false);
  }

  public void setIsDelete(boolean pOverride) {
    setCommandType(TSSCacheCommandTSSCommandType.DELETE, pOverride, false);
  }

  public void setIsDelete() {
    setCommandType(TSSCacheCommandTSSCommandType.DELETE, false, false);
  }

  public void setIsTargetCreate(boolean pOverride) {
    setCommandType(TSSCacheCommandTSSCommandType.TARGETCREATE, pOverride, false);
  }

  public void setIsTargetCreate() {
    setCommandType(TSSCacheCommandTSSCommandType.TARGETCREATE, false, false);
  }

  public void setIsTargetUpdate(boolean pOverride) {
    setCommandType(TSSCacheCommandTSSCommandType.TARGETUPDATE, pOverride, false);
  }

  public void setIsTargetUpdate() {
    setCommandType(TSSCacheCommandTSSCommandType.TARGETUPDATE, false, false);
  }

  public void setIsTargetDelete(boolean pOverride) {
    setCommandType(TSSCacheCommandTSSCommandType.TARGETDELETE, pOverride, false);
  }

  public void setIsTargetDelete() {
    setCommandType(TSSCacheCommandTSSCommandType.TARGETDELETE, false, false);
  }

  public void setIsRecalculate() {
    setCommandType(TSSCacheCommandTSSCommandType.RECALCULATE, false, false);
  }

  /**
   * CREATE with activity logging on, and it does not replace a type already set.
   */
  public void setIsCreate() {
    setCommandType(TSSCacheCommandTSSCommandType.CREATE, false, true);
  }

  public void setIsCreate(boolean pForce) {
    setCommandType(TSSCacheCommandTSSCommandType.CREATE, pForce, true);
  }

  /**
   * Same CREATE type as setIsCreate but with activity logging off.
   */
  public void setIsRefreshMessage() {
    setCommandType(TSSCacheCommandTSSCommandType.CREATE, false, false);
  }

  public void setIsFind() {
    setCommandType(TSSCacheCommandTSSCommandType.FIND, false, false);
  }

  public void setIsSearch() {
    setCommandType(TSSCacheCommandTSSCommandType.SEARCH, false, false);
  }

  public void setIsSearch(boolean pForce) {
    setCommandType(TSSCacheCommandTSSCommandType.SEARCH, pForce, false);
  }

  /**
   * Forces the type over any earlier one; activity is logged only for CREATE and UPDATE.
   */
  public CacheCommand setCommandType(TSSCacheCommandTSSCommandType type) {
    return setCommandType(type, true);
  }  
  
  /**
   * logActivity is derived from the type, e.g. setCommandType(DELETE, false) logs nothing and
   * setCommandType(UPDATE, false) logs activity.
   */
  public CacheCommand setCommandType(TSSCacheCommandTSSCommandType type, boolean force) {
    return setCommandType(
        type,
        force,
        (type == TSSCacheCommandTSSCommandType.CREATE ||
            type == TSSCacheCommandTSSCommandType.UPDATE));
  }

  /**
   * The first type set wins: without force, a later call is ignored once a type exists, so
   * setIsDelete() then setIsUpdate() leaves DELETE. Any type set drops the cached encoding, so
   * encode() rebuilds it with the new type and logging flag.
   */
  public CacheCommand setCommandType(TSSCacheCommandTSSCommandType type, boolean force, boolean logActivity) {
    if (!force && mCommandType != null) {
      // If we already has a command type and this command will be "overrided",
      // get out of here.
      return this;
    }
    mCommandType = type;
    mCommand.setTSSCommand(type);
    mCommand.setLogActivity(logActivity);
    mEncodedCommand = null;
    return this;
  }

  public TSSCacheCommand getCommand() {
    return mCommand;
  }

  /**
   * Returns the live list, so iterating it outside this command's lock can race with the add and
   * remove methods.
   */
  public synchronized Collection getMarshalledContents() {
    return mMarshalledContents;
  }

  public synchronized void addMarshalledItem(MarshalledObject pObject) {
    // A null item is logged and dropped, and the cached encoding is kept.
    if (pObject == null) {
      mLog.error("Attempt to add a null object to a " + getClass().getName() + " cachecommand");
      return;
    }

    getMarshalledContents().add(pObject);
    mEncodedCommand = null;
  }

  public synchronized void removeMarshalledItem(MarshalledObject pObject) {
    // The cached encoding is cleared even when pObject was not in the list.
    getMarshalledContents().remove(pObject);
    mEncodedCommand = null;
  }

  public synchronized void addMarshalledCollection(Collection pList) {
    Iterator iList = pList.iterator();
    while (iList.hasNext()) {
      // Each element is cast to MarshalledObject, so a wrong element throws after earlier ones
      // were already added.
      MarshalledObject element = (MarshalledObject)iList.next();
      addMarshalledItem(element);
    }
  }

  public synchronized void removeMarshalledCollection(Collection pList) {
    Iterator iList = pList.iterator();
    while (iList.hasNext()) {
      MarshalledObject element = (MarshalledObject)iList.next();
      removeMarshalledItem(element);
    }
  }

  /**
   * The encoded string is reused until the contents or the type change.
   */
  public synchronized String encode() throws BasinException {
    if (mEncodedCommand == null) {
      mEncodedCommand = getEncoder().encodeCommand(this);
    }
    return mEncodedCommand;
  }

  public synchronized String encodeCommand() throws BasinException {
    try {
      // Encodes only the TSSCommand header element, without the contents, and is not cached;
      // IOException and BasinException are both wrapped in a new BasinException.
      return getEncoder().elementToString(mCommand);
    } catch (IOException e) {
      throw new BasinException(e);
    } catch (BasinException e) {
      throw new BasinException(e);
    }
  }

  public synchronized Collection encodeChunks() throws BasinException {
    // Not cached in mEncodedCommand; triggerRefreshMessages sends each returned element as one
    // text payload.
    return getEncoder().encodeCommandAsArray(this);
  }

  public synchronized TSSCacheCommand marshall() throws Exception {
    return (TSSCacheCommand)getEncoder().encodeCommandElement(this);
  }
  
  /**
   * Shared by every command: sends hold the read lock, so many can run at once, while lockUpdates
   * takes the write lock and blocks all sends until unlockUpdates runs on the same thread.
   */
  private static ReadWriteLock updateLock = new ReentrantReadWriteLock();
  
  public static void lockUpdates() {
    updateLock.writeLock().lock();
  }
  
  public static void unlockUpdates() {
    updateLock.writeLock().unlock();
  }
  
  public final void sendCommandToCache() throws BasinException {
    try {
      // Encoding runs before the read lock is taken, so it is not held up by lockUpdates; any
      // failure, from encode or from the cache, is logged and wrapped in BasinException.
      encode();
      updateLock.readLock().lock();
      try {
        getCache().handleCacheCommand(this);
      } finally {
        updateLock.readLock().unlock();
      }
    } catch (Exception e) {
      mLog.error("Error occurred while trying to trigger message to " +
          getTopicName() + ": " + e.toString());
      throw new BasinException(e);
    }
  }

  public void triggerRefreshMessages() throws BasinException {
    try {

      // The publisher is fetched before encoding, so a lookup failure publishes nothing.
      MQPublisherSession pub = EjbUtil.getInstance(MQPublisherSession.class);
 
      Collection chunks = encodeChunks();
      Iterator iChunks = chunks.iterator();
      // A copy of the visibility map, made public first if it was empty, so forcing ServerOnly to
      // FALSE does not touch the command's own map.
      Properties props = new Properties();
      props.putAll(getPublicOrPrivateProperties());
      props.put(SERVER_ONLY_KEY, FALSE_PROPERTY);
      while (iChunks.hasNext()) {
        String payload = (String)iChunks.next();
        mLog.debug("Publishing message to: " + getTopicName());
        // Every chunk goes out with the same properties; a failure midway leaves earlier chunks
        // already published.
        pub.sendTextMessage(getTopicName(), payload, props);
      }
    } catch (Exception e) {
      mLog.error("Error occurred while trying to trigger message to " +
          getTopicName() + ": " + e.toString());
      throw new BasinException(e);
    }
  }

  /**
   * Updates the caches after local updates have been made.
   * Does nothing unless a subclass provides the cached item through getCachedRefreshInternal().
   */
  protected synchronized void updateCaches() {
    if (getCachedRefreshInternal() == null) {
      return;
    }
    
    Iterator iContents = getMarshalledContents().iterator();
    while (iContents.hasNext()) {
      MarshalledObject element = (MarshalledObject) iContents.next();
      // mCommandType must be set when contents exist; only CREATE, DELETE and UPDATE change the
      // cache, and any other type leaves it untouched.
      switch (mCommandType.getType()) {
      case TSSCacheCommandTSSCommandType.CREATE_TYPE:
        updateCacheWithCreate(element);
        break;
      case TSSCacheCommandTSSCommandType.DELETE_TYPE:
        updateCache(element, true);
        break;
      case TSSCacheCommandTSSCommandType.UPDATE_TYPE:
        updateCache(element, false);
        break;
      }
    }
  }

  /**
   * Adds a newly created object to the cache. Warning, overwritten method must be synchronized.
   */
  protected synchronized void updateCacheWithCreate(MarshalledObject pObj) {
    // shouldCache returns true by default, so every created object is added unless a subclass
    // filters it.
    if (shouldCache(pObj)) {
      getCachedRefreshInternal().addMarshalledItem(pObj);
    }
  }

  protected boolean shouldCache(MarshalledObject pObj) {
    return true;
  }

  /**
   * Updates the corresponding object in the cache. Warning, overwritten method must be synchronized.
   */
  protected synchronized void updateCache(MarshalledObject pObj, boolean pIsDelete) {
    // Remove the old obj from the cache
    MarshalledObject cur = findMatchingItem(pObj);
    if (cur != null) {
      getCachedRefreshInternal().removeMarshalledItem(cur);
    }

    // Add the new obj if needed (remove it otherwise)
    if (!pIsDelete && shouldCache(pObj)) {
      getCachedRefreshInternal().addMarshalledItem(pObj);
    }
  }

  /**
   * Looks in the cache for a matching object. Warning, overwritten method must be synchronized.
   */
  protected synchronized MarshalledObject findMatchingItem(MarshalledObject pObj) {
    Iterator iCachedContents = getCachedRefreshInternal().getMarshalledContents().iterator();

    MarshalledObject cur = null;
    while (iCachedContents.hasNext()) {
      // The first match ends the scan, so when several cached items match, only the earliest is
      // returned.
      cur = (MarshalledObject)iCachedContents.next();
      if (compareMarshalledObjects(pObj, cur)) {
        break;
      }
      // Reset after each miss so the method returns null when nothing matches.
      cur = null;
    }
    return cur;
  }

  /**
   * Override to get the cache item to update.
   */
  protected synchronized CacheCommand getCachedRefreshInternal() {
    return null;
  }

  /**
   * Override to compare the objects. Used to look in the cache and update it accordingly.
   */
  protected boolean compareMarshalledObjects(MarshalledObject pNewObj, MarshalledObject pCachedObj) {
    return false;
  }

  public void setProperties(TSSEntity pEntity, MarshalledObject pObj) throws BasinException {
    // The entity's login mask is checked against every login in the login cache.
    setProperties(Arrays.asList(pEntity), pObj);
  }

  public void setProperties(Collection<TSSEntity> pEntities, MarshalledObject pObj) throws BasinException {
    // The null login list makes the final step test every login in the login cache.
    setProperties(pEntities, pObj, (Collection)null);
  }

  public void setProperties(Iterable<TSSEntity> pEntities, MarshalledObject pObj, TSSLogin pLogin) throws BasinException {
    // Only the single given login is tested against the resulting mask, plus the compliance
    // officers added later.
    setProperties(pEntities, pObj, Arrays.asList(pLogin));
  }

  private void setProperties(Iterable<TSSEntity> pEntities, MarshalledObject pObj, Collection<TSSLogin> logins) throws BasinException {
    // Null and public entities are skipped, so allPublic stays true for an empty list or one
    // holding only them.
    boolean allPublic = true;
    BitSetMask intersectedLoginMask = null;
    BitSetMask objMask = (pObj == null ? null : pObj.getLoginMask());
    Iterator<TSSEntity> entityIter = pEntities.iterator();
    while (entityIter.hasNext()) {
      TSSEntity entity = entityIter.next();
      if ((entity != null) && (! entity.getPublic())) {
        allPublic = false;
        BitSetMask entityMask = entity.getLoginMask();

        BitSetMask newMask = null;
        if (objMask != null) {
          // Each restricted entity's mask is combined with the object's mask through and(), and
          // each result is then combined with the running value, so one restricted entity with no
          // object mask uses its own mask bytes.
          newMask = entityMask.and(objMask);
        } else {
          newMask = new BitSetMask(entityMask.getByteArray());
        }

        if (intersectedLoginMask == null) {
          intersectedLoginMask = new BitSetMask(newMask.getByteArray());
        } else {
          intersectedLoginMask = intersectedLoginMask.and(newMask);
        }
      }
    }

    // Case choice: with every entity public or null and no object mask the command becomes public;
    // with an object mask that mask alone decides; otherwise the combined entity mask decides.
    if (allPublic) {
      if (objMask == null) {
        setPublicProperty(true);
      } else {
        setProperties(objMask.getByteArray(), logins);
      }
    } else {
      setProperties(intersectedLoginMask.getByteArray(), logins);
    }
  }

  public void setEntityProperties(Iterable<TSSEntity> pEntities) throws BasinException {
    setProperties(pEntities, null, (Collection)null);
  }

  public void setEntityProperties(TSSEntity pEntity) throws BasinException {
    setEntityProperties(Arrays.asList(pEntity));
  }

  public void setEntityProperties(String pEntityID) throws BasinException {
    setEntityProperties(Arrays.asList(pEntityID));
  }

  public void setEntityProperties(Collection<String> pEntityIDs) throws BasinException {
    setEntityProperties(pEntityIDs, null, (Collection) null);
  }

  public void setEntityProperties(Collection<String> pEntityIDs, TSSLogin pLogin) throws BasinException {
    setEntityProperties(pEntityIDs, null, pLogin);
  }

  public void setEntityProperties(Collection<String> pEntityIDs, MarshalledObject pObj, TSSLogin pLogin) throws BasinException {
    setEntityProperties(pEntityIDs, pObj, Arrays.asList(pLogin));
  }

  private void setEntityProperties(Collection<String> pEntityIDs, MarshalledObject pObj, Collection<TSSLogin> logins) throws BasinException{
    // IDs are resolved through the entity cache only as setProperties iterates, and a null lookup
    // result is skipped like a public entity.
    setProperties(new Iterators.Transformer<String, TSSEntity>(pEntityIDs, null) {

      @Override
      public TSSEntity transform(String id) throws Exception {
        return CacheUtils.getEntityCache().getMarshalledItemNoThrow(id);
      }

    }, pObj, logins);
  }

  /**
   * Reset the properties to the default before doing an asynch update.
   * The SERVER_ONLY flag is kept.
   */
  public void clearPropertiesForAsynch() {
    String serverOnlyVal = mCommandProperties.getProperty(SERVER_ONLY_KEY);
    mCommandProperties.clear();

    if (serverOnlyVal != null) {
      mCommandProperties.setProperty(SERVER_ONLY_KEY, serverOnlyVal);
    }
  }

  public void setLoginProperty(TSSLogin pLogin) {
    setLoginProperty(pLogin.getLoginID());
  }

  public void setLoginProperty(String pLoginID) {
    // Keys are "ID" followed by the ID; setProperties(byte[], Collection) also writes compliance
    // officer contact IDs in this same key form.
    mCommandProperties.setProperty("ID"+pLoginID, "TRUE");
  }

  public boolean hasLoginProperty(TSSLogin pLogin) {
    return hasLoginProperty(pLogin.getLoginID());
  }

  public boolean hasLoginProperty(String pLoginID) {
    // Only the exact value TRUE counts; a missing key gives false.
    return "TRUE".equals(mCommandProperties.get("ID"+pLoginID));
  }

  public void setContactWorkProperties(String pContactId) throws Exception {
    // The login found for the contact is passed on as is, and setLoginProperty reads its login ID.
    TSSLogin login = EjbUtil.getInstance(LoginSession.class).findByContactID(pContactId);
    setLoginProperty(login);
  }

  public void setProperties(byte[] pLoginMask, Collection<TSSLogin> loginList) throws BasinException {
    if (loginList == null) {
      // A null list means every login from the login cache is checked against the mask.
      loginList = CacheUtils.getLoginCache().getAllMarshalledItemsSync();
    }
    BitSetMask loginMask = new BitSetMask(pLoginMask);
    boolean loginSet = false;
    for (TSSLogin login : loginList) {
      // A login is added when the mask bit at its login sequence is set, e.g. sequence 5 needs bit
      // 5.
      if (loginMask.get(login.getLoginSequence())) {
        setLoginProperty(login);
        loginSet = true;
      }
    }
    
    //Add everyone with the CO Role
    try {
      // Compliance officers are added whatever the mask holds; if the contact cache cannot be
      // read, the error is logged and the login entries already set are kept.
      for (TSSContact c : CacheUtils.getContactCache().getComplianceOfficers()) {
        setLoginProperty(c.getContactID());
        loginSet = true;
      }
    } catch (BasinException be) {
      mLog.error("Error getting contact cache: ", be);
    }
    
    // PublicEntity is only written as FALSE here; when some login was set, any PublicEntity value
    // already present stays as it was.
    if (!loginSet) {
      // If no one is allowed to see the change, mark the change as not public
      setPublicProperty(false);
    }
  }  
  
  public void setProperties(byte[] pLoginMask) throws BasinException {
    // Passing null makes every login in the login cache a candidate.
    setProperties(pLoginMask, null);
  }

  /**
   * sendCommandToCache hands this command to the returned cache while holding the shared read
   * lock.
   */
  public abstract Cache getCache() throws Exception;
  
}
