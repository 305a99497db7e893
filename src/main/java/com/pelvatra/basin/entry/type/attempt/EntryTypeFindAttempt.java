/*
 * Looks up one entry type in the entry type cache, by ID first and by name second, and wraps a hit
 * in a find cache command. Validation happens in the constructor, so a bad request fails before
 * performAttempt runs. The ID check is optional so that callers can search by name alone. The
 * lookup is a read, so the attempt reports itself as not replicated.
 */
package com.pelvatra.basin.entry.type.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.entry.type.EntryTypeCacheCommand;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

/**
 * Gets a type by ID or by name. Finds by ID first.
 */
public class EntryTypeFindAttempt implements IAttempt {

    TSSEntryType mType;
    EntryTypeCacheCommand mResult;

    public EntryTypeFindAttempt(TSSEntryType pType,boolean checkID) throws InvalidOperationException, InvalidFieldException {
        mType = pType;
        Guard.notNull(mType, GuardedOperation.Find, "TSSEntryType", "TSSEntryType");
        if (checkID) {
          Guard.checkID(mType.getTypeID(), "TypeID", "TSSEntryType");
        }
    }

    /**
     * @see IAttempt#performAttempt()
     */
    public void performAttempt() throws Exception {

        TSSEntryType type = null;

        // first check for id
        if (mType.getTypeID() != null) {
            type = CacheUtils.getEntryTypeCache().getMarshalledItem(mType.getTypeID());
        }

        // next check for name
        if ((type == null) && (mType.getTypeName() != null)) {
            type = CacheUtils.getEntryTypeCache().getByTypeName(mType.getTypeName());
        }

        // On a miss, mResult is not assigned, so after a first run getResult returns null rather
        // than an empty command.
        if (type != null) {
            mResult = new EntryTypeCacheCommand();
            mResult.addMarshalledItem(type);
            mResult.setIsFind();
            mResult.marshall();
        }

    }

    public EntryTypeCacheCommand getResult() {
        return mResult;
    }

    public boolean isReplicated() {
        return false;
    }

}
