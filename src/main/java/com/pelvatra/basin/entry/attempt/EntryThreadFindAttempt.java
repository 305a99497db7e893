/*
 * Gathers the whole thread an entry belongs to: the top parent from the entry cache, every entry
 * the cache lists under that parent, and the top parent itself, wrapped with the parent's entity
 * IDs in an EntryCacheCommand.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.entry.entity.EntryEntityXMLEncoder;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class EntryThreadFindAttempt implements IAttempt
{
    private static Logger mLog = Logger.getLogger(EntryThreadFindAttempt.class);

    TSSEntry mEntry;

    EntryCacheCommand mResult;

    public EntryThreadFindAttempt(TSSEntry pEntry) {
        mEntry = pEntry;
        // The result starts as an empty EntryCacheCommand, which getResult returns when the entry
        // is null, no top parent is found, or the cache lists no children.
        mResult = new EntryCacheCommand();
    }

    @Override
    public void performAttempt() throws Exception {
        if (mEntry == null) {
            mLog.debug("Entry thread find attempt called with a null entry");
            return;
        }

        TSSEntry parentItem = CacheUtils.getEntryCache().getTopParent(mEntry.getEntryID());

        if (parentItem != null) {
            Collection col = CacheUtils.getEntryCache().getMarshalledEntriesForParentEntry(parentItem.getEntryID());
            if (col != null) {
                // The cache's collection is copied into a new list while holding its monitor, and
                // the top note is appended after its children.
                synchronized (col) {
                    List list = new LinkedList();
                    list.addAll(col);

                    // add the top note to the list
                    list.add(parentItem);

                    List<String> entityIDs = EntryEntityXMLEncoder.getEntityIDs(parentItem.getTSSEntryEntityList());

                    mResult = new EntryCacheCommand(list, entityIDs);
                }
            }
        }
    }

    public EntryCacheCommand getResult() {
        return mResult;
    }

    @Override
    public boolean isReplicated() {
        return false;
    }
}
