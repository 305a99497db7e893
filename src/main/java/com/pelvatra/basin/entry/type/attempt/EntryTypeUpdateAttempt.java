/*
 * Updates one stored entry type and collects the cascade changes that the update produces.
 * performAttempt validates the ID, reads the stored record, and refuses types the encoder marks as
 * not editable. It rejects a rename onto another type's name, then writes through the encoder and
 * runs the update cascade.
 */
package com.pelvatra.basin.entry.type.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.entry.type.EntryTypeXMLEncoder;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

public class EntryTypeUpdateAttempt implements IAttempt {

    private TSSEntryType mType;
    private List mResult;

    public EntryTypeUpdateAttempt(TSSEntryType pType) {
        mType = pType;
    }

    /**
     * Updates the type.
     */
    public void performAttempt() throws Exception {

        mResult = new LinkedList();

        Guard.checkID(mType.getTypeID(), "TypeID", "TSSEntryType");

        // read the stored record to compare names
        TSSEntryType typeRecord = EntryTypeXMLEncoder.getInstance().read(mType);

        // make sure the type may be edited
        if (! EntryTypeXMLEncoder.canEditEntryType(mType.getTypeID())) {
            throw new InvalidOperationException(Guard.UPDATE, "TypeID", "TSSEntryType",
                "Updating type with id=" + mType.getTypeID() + " is not allowed");
        }

        // only search for duplicates if we change the type's name beyond letter case
        if ((!typeRecord.getTypeName().equalsIgnoreCase(mType.getTypeName()))
            && CacheUtils.getEntryTypeCache().isDuplicate(mType.getTypeName())) {
                throw new ExpectedBasinException("Cannot create duplicate entry type " + mType.getTypeName());
        }

        EntryTypeXMLEncoder.getInstance().update(mType);
        mResult.addAll(CascadeManager.updateCascade(mType,false));

    }

    public List getResult() {
        return mResult;
    }

    public boolean isReplicated() {
        return true;
    }

}
