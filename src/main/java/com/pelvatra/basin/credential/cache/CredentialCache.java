/*
 * Keeps an in-memory cache of credentials and answers lookups by credential ID, by external
 * identifier and by login. refreshCache loads every credential and adds the source record plus one
 * clone per credentialled login, with that login ID set, through the inherited
 * addMarshalledCollection. The ID and external-identifier hashes give a null key to records
 * carrying a login ID, while the other three indexes key on the login ID. Each query method reads
 * the one index whose key matches its argument. handleCommand passes incremental changes from a
 * cache command to updateCache.
 */
package com.pelvatra.basin.credential.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.credential.CredentialEntityBeanHib;
import com.pelvatra.basin.credential.CredentialXMLEncoder;
import com.pelvatra.basin.credential.cache.lists.CredentialHashByExternalID;
import com.pelvatra.basin.credential.cache.lists.CredentialHashByID;
import com.pelvatra.basin.credential.cache.lists.CredentialHashOfHashKeyedByCredentialID;
import com.pelvatra.basin.credential.cache.lists.CredentialHashOfHashKeyedByLoginID;
import com.pelvatra.basin.credential.cache.lists.CredentialSortedByLogin;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class CredentialCache extends Cache
{
  private static Logger mLog = Logger.getLogger(CredentialCache.class);
  
  /**
   * The same credential records feed all five indexes; the first two give null keys to login-bound
   * records, and the last three key on the login ID.
   */
  protected CredentialHashByID mHashByID;
  protected CredentialHashByExternalID mHashByExternalID;
  protected CredentialSortedByLogin mSortedByLogin;
  protected CredentialHashOfHashKeyedByLoginID mHashOfHashKeyedByLoginID;
  protected CredentialHashOfHashKeyedByCredentialID mHashOfHashKeyedByCredentialID;

  /**
   * The five indexes are added to the inherited mCacheLists, and the query methods read the same
   * instances through these fields, so a field reassigned later would no longer match the
   * registered one.
   */
  public CredentialCache()
  {
    mHashByID = new CredentialHashByID();
    mHashByExternalID = new CredentialHashByExternalID();
    mSortedByLogin = new CredentialSortedByLogin();
    mHashOfHashKeyedByLoginID = new CredentialHashOfHashKeyedByLoginID();
    mHashOfHashKeyedByCredentialID = new CredentialHashOfHashKeyedByCredentialID();

    mCacheLists.add(mHashByID);
    mCacheLists.add(mHashByExternalID);
    mCacheLists.add(mSortedByLogin);
    mCacheLists.add(mHashOfHashKeyedByLoginID);
    mCacheLists.add(mHashOfHashKeyedByCredentialID);
  }

  /**
   * Any failure, including one from the entity lookups or from cloning, is logged and rethrown
   * wrapped in BasinException; if it happens before addMarshalledCollection, nothing from this run
   * is added.
   */
  public void refreshCache() throws BasinException
  {
    try
    {
      mLog.info("Building refresh cache for all credentials");
      List<TSSCredential> allCredentials = CredentialEntityBeanHib.findAll();
      List<MarshalledObject> results = new LinkedList<MarshalledObject>();
      for (TSSCredential credential: allCredentials)
      {
        if ( credential != null)
        {
          results.add((MarshalledObject) credential);  
        }
        // Example: a credential held by logins alice and bob yields three records: the source, a
        // clone with login alice and a clone with login bob, all sharing one credential ID.
        Collection<String> loginIDs = CredentialEntityBeanHib.getCredentialledEntitiesLoginID(credential);
        // Each login gets its own clone so that setting the login ID never overwrites the source
        // record or another login's copy.
        for (String loginID: loginIDs)
        {
          // one login-bound copy per credentialled login
          TSSCredential newClone = CredentialXMLEncoder.getInstance().clone(credential);
          newClone.setLoginID(loginID);
          results.add((MarshalledObject) newClone);      
        }           
      }  
      // All records go to the base cache in a single call, after the loop has finished.
      addMarshalledCollection(results);
      mLog.info("Finished building refresh cache for credentials");
    }
    catch (Exception e)
    {
      mLog.warn("Error refreshing public credential refresh", e);
      throw new BasinException(e);
    }   
  }
  
  /**
   * Two records count as the same when their credential IDs are equal, so a login-bound clone
   * matches its source; both arguments must be TSSCredential or the casts throw.
   */
  protected boolean compareMarshalledObjects(MarshalledObject pObject1, MarshalledObject pObject2)
  {
    TSSCredential cred1 = (TSSCredential)pObject1;
    TSSCredential cred2 = (TSSCredential)pObject2;
    
    return cred1.getCredentialID().equals(cred2.getCredentialID());
  }
  
  /**
   * mHashByID produces no credential-ID key for records that carry a login ID.
   */
  public TSSCredential getMarshalledItem(String pCredentialID)
  {
    return (TSSCredential) mHashByID.getMarshalledItem(pCredentialID);
  }

  public TSSCredential getCredentialByExternalID(String pKey)
  {
    return (TSSCredential) mHashByExternalID.getMarshalledItem(pKey);
  }

  public Collection getAllMarshalledItemsSync()
  {
    return mHashByID.getAllItems();
  }
  
  
  public void handleCommand(TSSCacheCommand comm) throws BasinException
  {        
    updateCache(comm.getTSSCredentialList().getTSSCredentialAsReference(), comm);
  }
  
  /**
   * Returns the list that mSortedByLogin holds under this login ID.
   */
  public Collection getCredentialsForLogin(String pLoginID) 
  {    
    Collection col = mSortedByLogin.getListByKey(pLoginID);
    // An unknown login gives an empty list rather than null, so callers can iterate without a null
    // check.
    if ( col == null )
    {
      col = new LinkedList();
    }
    return col;
  }

  /**
   * False for null arguments or an unknown login; otherwise true when that login's inner map has
   * the external identifier as a key.
   */
  public boolean hasPermission(String pLoginID, String pExternalIdentifier)
  {
    return mHashOfHashKeyedByLoginID.hasPermission(pLoginID, pExternalIdentifier);
  }  
  
  public boolean hasPermissionByCredentialID(String pLoginID, String pCredentialID)
  {
    return mHashOfHashKeyedByCredentialID.hasPermission(pLoginID, pCredentialID);
  }  
  
  public Collection getCredentialsForAllLogins()
  {    
    return mSortedByLogin.getAllItems();
  }
  
  /**
   * Unwraps the generic cache command and routes its inner command to handleCommand.
   */
  public void handleCacheCommand(CacheCommand comm) throws Exception
  {
    this.handleCommand( comm.getCommand() );
  }

}
