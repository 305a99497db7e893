/*
 * Builds a refresh cache command that holds a snapshot of every cached entry type. The command is
 * stamped with the latest entry type sequence number from the last operation cache, and getResult
 * hands it out.
 */
package com.pelvatra.basin.entry.type.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.entry.type.EntryTypeCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;

public class EntryTypeRefreshAttempt implements IAttempt {

    EntryTypeCacheCommand mResult;

    public EntryTypeRefreshAttempt() {
    }

    /**
     * Builds a refresh command holding all cached entry types.
     */
    public void performAttempt() throws Exception {

        EntryTypeCacheCommand command = new EntryTypeCacheCommand();
        command.setIsRefresh();
        Collection allTypes = CacheUtils.getEntryTypeCache().getAllMarshalledItemsSync();
        // Holding the collection's monitor during the copy keeps writers that lock the same
        // collection from changing it partway through.
        synchronized(allTypes) {
        	command.addMarshalledCollection(allTypes);
        }
        command.marshall();
        command.setSequenceNumber(CacheUtils.getLastOperationCache().getLatestSequenceNumber(LastOperationDataTypeType.ENTRYTYPE));
        mResult = command;

    }

    public EntryTypeCacheCommand getResult() {
        return mResult;
    }

    public boolean isReplicated() {
        return true;
    }

}
