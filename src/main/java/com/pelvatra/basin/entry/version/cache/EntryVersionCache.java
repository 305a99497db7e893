/*
 * Keeps TSSEntryVersion objects in memory under seven indexes: one hash keyed by entry version ID,
 * and six grouping lists keyed by entry ID, file ID, source, submitter, entry type and the hex
 * value of the version's file. A full refresh loads every version through
 * EntryVersionEntityBeanHib.findAll. handleCommand takes the versions out of a cache command's
 * entry list and passes them to updateCache. Lookups for one version go to the ID hash. Grouped
 * lookups return the matching list, or a new empty list when the key has none. Size and the full
 * item collection both come from the ID hash.
 */
package com.pelvatra.basin.entry.version.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.version.EntryVersionEntityBeanHib;
import com.pelvatra.basin.entry.version.cache.lists.EntryVersionGroupedByHexFilename;
import com.pelvatra.basin.entry.version.cache.lists.EntryVersionHashedByEntryID;
import com.pelvatra.basin.entry.version.cache.lists.EntryVersionHashedByEntryType;
import com.pelvatra.basin.entry.version.cache.lists.EntryVersionHashedByFileID;
import com.pelvatra.basin.entry.version.cache.lists.EntryVersionHashedByID;
import com.pelvatra.basin.entry.version.cache.lists.EntryVersionHashedBySource;
import com.pelvatra.basin.entry.version.cache.lists.EntryVersionHashedBySubmitter;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class EntryVersionCache extends Cache
{
  private static Logger mLog = Logger.getLogger(EntryVersionCache.class);
  
  
  /**
   * Single-valued index with one version per entry version ID; it backs getMarshalledItem,
   * hasMarshalledItem, getSize and getAllMarshalledItemsSync.
   */
  protected EntryVersionHashedByID mHashById;
  /**
   * The remaining fields are grouping indexes, each mapping a key to a list of versions; where a
   * version is placed depends on the key its list class extracts.
   */
  protected EntryVersionHashedByEntryID mHashByEntryId;
  protected EntryVersionHashedBySource mHashedBySource;
  protected EntryVersionHashedBySubmitter mHashedBySubmitter;
  protected EntryVersionHashedByFileID mHashByFileId;
  protected EntryVersionHashedByEntryType mHashByEntryType;
  protected EntryVersionGroupedByHexFilename mGroupedByHexFilename;
  
  public EntryVersionCache()
  {
    mHashById = new EntryVersionHashedByID();
    mHashByEntryId = new EntryVersionHashedByEntryID();
    mHashedBySource = new EntryVersionHashedBySource();
    mHashedBySubmitter = new EntryVersionHashedBySubmitter();
    mHashByFileId = new EntryVersionHashedByFileID();
    mHashByEntryType = new EntryVersionHashedByEntryType();
    mGroupedByHexFilename = new EntryVersionGroupedByHexFilename();
    
    // Each index is kept in a field for the lookups below and is also registered in the inherited
    // mCacheLists, so a new index needs both steps.
    mCacheLists.add(mHashById);
    mCacheLists.add(mHashByEntryId);
    mCacheLists.add(mHashByFileId);
    mCacheLists.add(mHashedBySource);
    mCacheLists.add(mHashedBySubmitter);
    mCacheLists.add(mHashByEntryType);
    mCacheLists.add(mGroupedByHexFilename);
  }
  
  @Override
  public void refreshCache() throws BasinException
  {
    // Any failure during the reload is logged as a warning and rethrown wrapped in BasinException,
    // the only checked type this method declares.
    try
    {
      mLog.info("Building refresh cache for entry versions");
      refreshAll();
      mLog.info("Finished building refresh cache for entry versions");
    }
    catch(Exception e)
    {
      mLog.warn("Error refreshing entry versions", e);
      throw new BasinException(e);
    }
  }
  
  public void refreshAll() throws Exception
  {
    clear();
    List<TSSEntryVersion> entryVersions = EntryVersionEntityBeanHib.findAll();
    addMarshalledCollection(entryVersions);
  }

  @Override
  public TSSEntryVersion getMarshalledItem(String pEntryVersionID)
  {
    // Looks up by entry version ID only; the cast relies on the ID hash holding TSSEntryVersion
    // objects, the type every list class here casts to.
    return (TSSEntryVersion) mHashById.getMarshalledItem(pEntryVersionID);
  }
  
  public boolean hasMarshalledItem(String versionID)
  {
    return mHashById.hasMarshalledItem(versionID);
  }

  public Collection getMarshalledVersionsForEntry(String pEntryId)
  {
    // getListByKey can return null for an unknown entry ID; a new empty LinkedList is returned
    // instead, so callers never see null. The same pattern repeats in the grouped lookups below,
    // and the empty list is not stored.
    Collection col = mHashByEntryId.getListByKey(pEntryId);
    
    if(col == null)
      col = new LinkedList();
    
    return col;
  }

  public Collection getMarshalledVersionsForFile(String pEntryId)
  {
    // Despite the parameter name, this is a file ID. The file index keys a version whose file ID
    // is empty by null rather than by the empty string.
    Collection col = mHashByFileId.getListByKey(pEntryId);
    
    if(col == null)
      col = new LinkedList();
    
    return col;
  }  
  
  public Collection getMarshalledVersionsForSource(String pSourceId) throws Exception
  {
    Collection col = mHashedBySource.getListByKey(pSourceId);
    
    if(col == null)
      col = new LinkedList();
    
    return col;
  }
  
  public Collection getMarshalledVersionsForSubmitter(String pSubmitterId) throws Exception
  {
    Collection col = mHashedBySubmitter.getListByKey(pSubmitterId);
    
    if(col == null)
      col = new LinkedList();
    
    return col;
  }
  
  public Collection getMarshalledVersionsForEntryType(String pTypeID) throws Exception
  {
    Collection col = mHashByEntryType.getListByKey(pTypeID);
    
    if(col == null)
      col = new LinkedList();
    
    return col;
  }  
  
  @Override
  protected int getSize()
  {
    // Counts the ID hash, which holds one item per distinct entry version ID; it is not a total
    // over the grouping lists.
    return mHashById.getAllItems().size();
  }
  
  public void handleCommand(TSSCacheCommand comm) throws BasinException
  {
    // The command's entry list may hold whole TSSEntry objects or bare TSSEntryVersion objects;
    // both yield versions, and any other type is skipped silently.
    Collection entries = comm.getTSSEntryList().getTSSEntryAsReference();
    Iterator iter = entries.iterator();
    List versions = new LinkedList();
    
    //Extract the entry version that's contained in each entry and add it to process
    while(iter.hasNext())
    {      
      Object o = iter.next();
      
      if(o instanceof TSSEntry)
      {
        TSSEntry entry = (TSSEntry) o;
        
        // Only the version inside the entry is collected; the rest of the entry is not cached
        // here.
        versions.add(entry.getTSSEntryVersion());
      }
      else if (o instanceof TSSEntryVersion)
      {
        versions.add(o);
      }
    }
    
    // The collected versions are passed to updateCache together with the command they came from.
    updateCache(versions, comm);    
  }

  //Inherited from cache Class
  @Override
  public void handleCacheCommand(CacheCommand comm) throws Exception
  {
    // Unwraps the generic CacheCommand to its TSSCacheCommand and reuses handleCommand.
    handleCommand(comm.getCommand());
  }
  
  @Override
  public Collection getAllMarshalledItemsSync()
  {
    // Served from the ID hash, so each version appears once.
    return mHashById.getAllItems();
  }

  public Collection getEntryVersionsByHexFilename(String pHex)
  {    
    // The key is the hex value of the version's file, as EntryVersionGroupedByHexFilename extracts
    // it; an unknown key gives a new empty list.
    Collection found = mGroupedByHexFilename.getListByKey(pHex);
    
    if(found == null)
      found = new LinkedList();
    
    return found;
  }
}
