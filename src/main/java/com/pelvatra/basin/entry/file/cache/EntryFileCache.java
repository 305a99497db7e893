/*
 * Keeps entry files in memory under two indexes, one keyed by entry file ID and one by hash, both
 * added to the inherited cache lists. refreshCache and refreshAll reload everything from
 * EntryFileEntityBeanHib.findAll. handleCacheCommand unwraps a command, takes the file from each
 * entry's version and passes those files to the inherited updateCache. Size and full listings read
 * only the ID index.
 */
package com.pelvatra.basin.entry.file.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.entry.file.EntryFileEntityBeanHib;
import com.pelvatra.basin.entry.file.cache.lists.EntryFileHashedByHash;
import com.pelvatra.basin.entry.file.cache.lists.EntryFileHashedByID;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class EntryFileCache extends Cache
{
    private static Logger mLog = Logger.getLogger(EntryFileCache.class);

    protected EntryFileHashedByID mHashById = new EntryFileHashedByID();
    protected EntryFileHashedByHash mHashByHash = new EntryFileHashedByHash();

    public EntryFileCache()
    {
        mCacheLists.add(mHashById);
        mCacheLists.add(mHashByHash);
    }

    public void refreshCache() throws BasinException
    {
        try
        {
            mLog.info("Building refresh cache for entry files");
            refreshAll();
            mLog.info("Finished building refresh cache for entry files");
        }
        catch (Exception e)
        {
            // Any failure is logged and rethrown wrapped in BasinException, so callers see one
            // checked type.
            mLog.warn("Error refreshing entry files", e);

            throw new BasinException(e);
        }
    }

    public void refreshAll() throws Exception
    {
        // The cache is cleared before findAll runs, so a refresh replaces the contents instead of
        // merging new data into them.
        clear();

        List<TSSEntryFile> entryFiles = EntryFileEntityBeanHib.findAll();
        addMarshalledCollection(entryFiles);
    }

    public TSSEntryFile getMarshalledItem(String pEntryFileID)
    {
        // Looks the file up by entry file ID; the cast assumes the ID index holds only
        // TSSEntryFile objects.
        return (TSSEntryFile) mHashById.getMarshalledItem(pEntryFileID);
    }

    public boolean hasMarshalledItem(String fileID) {
        return mHashById.hasMarshalledItem(fileID);
    }

    public TSSEntryFile getEntryFileByHash(String pHash)
    {
        return (TSSEntryFile) mHashByHash.getMarshalledItem(pHash);
    }

    public boolean hasEntryFileWithHash(String pHash)
    {
        return mHashByHash.hasMarshalledItem(pHash);
    }

    public Collection getAllMarshalledItemsSync()
    {
        // As far as policy decisions go, we'll just get the entry files from the
        // byID hash
        return mHashById.getAllItems();
    }

    protected int getSize()
    {
        // Counted from the ID index, the same index getAllMarshalledItemsSync lists.
        return mHashById.getAllItems().size();
    }

    public void handleCommand(TSSCacheCommand comm) throws BasinException
    {
        Collection entries = comm.getTSSEntryList().getTSSEntryAsReference();
        Iterator iter = entries.iterator();
        List files = new LinkedList();

        while (iter.hasNext())
        {
            TSSEntry entry = (TSSEntry) iter.next();
            // Each entry must carry a version, or this throws NullPointerException; a version
            // without a file adds null to the list.
            files.add(entry.getTSSEntryVersion().getTSSEntryFile());
        }
        updateCache(files, comm);
    }

    /* (non-Javadoc)
     * @see com.pelvatra.basin.cache.Cache#handleCacheCommand(com.pelvatra.basin.cache.CacheCommand)
     */
    public void handleCacheCommand(CacheCommand comm) throws Exception
    {
        handleCommand(comm.getCommand());
    }
}
