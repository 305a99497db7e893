package com.pelvatra.basin.entry;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.entry.file.EntryFileCacheCommand;
import com.pelvatra.basin.entry.version.EntryVersionCacheCommand;
import com.pelvatra.basin.lastoperation.LastOperationCacheCommand;
import com.pelvatra.basin.notification.NotificationCacheCommand;

import java.util.Comparator;

/**
 *  Compares the command depending on what their parents are
 */
public class EntryCacheCommandParentComparator implements Comparator  {

    /**
     * Notifications sort first, then entry, entry version and entry file commands, then last
     * operations. Among entry-related commands, deeper entries sort earlier.
     */
    public int compare(Object o1, Object o2) {
        if (isEntryCacheCommand(o1) && isEntryCacheCommand(o2)) {

            TSSEntry c1 = getEntry(o1);
            TSSEntry c2 = getEntry(o2);

            // find the relative depths of the items
            int depth1 = countDepth(c1);
            int depth2 = countDepth(c2);

            Integer i1 = new Integer(depth1);
            Integer i2 = new Integer(depth2);

            // deeper items sort before items nearer the top level
            int rVal = i1.compareTo(i2);
            // Negated so a depth of 3 sorts before a depth of 1.
            return -rVal;

        } else if (isEntryCacheCommand(o1) && o2 instanceof NotificationCacheCommand) {
            // entries sort after notifications
            return 1;
        } else if (o1 instanceof NotificationCacheCommand && isEntryCacheCommand(o2)) {
            return -1;
        } else if (isEntryCacheCommand(o1) && o2 instanceof LastOperationCacheCommand) {
            // entries sort before last operations
            return -1;
        } else if (o1 instanceof LastOperationCacheCommand && isEntryCacheCommand(o2)) {
            return 1;
        } else if (o1 instanceof NotificationCacheCommand && o2 instanceof LastOperationCacheCommand) {
            // notifications sort before last operations
            return -1;
        } else if (o1 instanceof LastOperationCacheCommand && o2 instanceof NotificationCacheCommand) {
            return 1;
        }

        // Any other pair, including other command types, compares as equal.
        return 0;
    }

    /**
     * @param o Object that is a type of cacheCommand object
     * @return Entry
     */
    private TSSEntry getEntry(Object o) {
        // Only the first entry of the command is used, so it must hold at least one. Anything not
        // an entry or entry version command is cast to EntryFileCacheCommand, so call this only
        // after isEntryCacheCommand holds.
        if (o instanceof EntryCacheCommand)
            return  ((EntryCacheCommand) o).getCommand().getTSSEntryList().getTSSEntry(0);
        else if (o instanceof EntryVersionCacheCommand)
            return  ((EntryVersionCacheCommand) o).getCommand().getTSSEntryList().getTSSEntry(0);
        else
            return  ((EntryFileCacheCommand) o).getCommand().getTSSEntryList().getTSSEntry(0);
    }

    /**
     * @param o object to check
     * @return true if the object is an entry, entry version or entry file command
     */
    private boolean isEntryCacheCommand(Object o) {
        return  o instanceof EntryCacheCommand
            || o instanceof EntryVersionCacheCommand
            || o instanceof EntryFileCacheCommand;
    }

   /**
     * counts the depth of the entry.
     * @param x entry that will be compared to all the hierarchs.
     * @return depth that is calculated by how many hierarchs is above this one.
     */
    private int countDepth(TSSEntry x) {
        TSSEntry curEntry = x;

        int i;
        // Depth is the number of parent hops through the entry cache. It is capped at 1000 so a
        // parent cycle cannot loop forever. An entry whose parent has no parent gives 1.
        for (i = 0; i < 1000; i++) {
            // A null lookup result or a missing parent ID ends the walk.
            if (curEntry == null || curEntry.getParentEntryID() == null)
                return i;

            try {
                curEntry = CacheUtils.getEntryCache().getMarshalledItem(curEntry.getParentEntryID());
            } catch (Exception e) {
                // A failed parent lookup ends the walk at the depth reached so far.
                return i;
            }
        }

        return i;
    }
}
