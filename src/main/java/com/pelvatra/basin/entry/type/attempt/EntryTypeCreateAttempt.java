package com.pelvatra.basin.entry.type.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.entry.type.EntryTypeXMLEncoder;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

/**
 * Creates one entry type. The result list holds the cascade output of the create, and each attempt
 * is replicated.
 */
public class EntryTypeCreateAttempt implements IAttempt {

    private TSSEntryType mType;
    private List mResult;

    public EntryTypeCreateAttempt(TSSEntryType pType) {
        mType = pType;
    }

    /**
     * Creates the type. If the type name is a duplicate
     * an expected Basin exception is thrown.
     */
    public void performAttempt() throws Exception {

        // A fresh list on every run, so getResult only reflects the latest attempt.
        mResult = new LinkedList();

        Guard.checkID(mType.getTypeID(), "TypeID", "TSSEntryType");

        // see if this type exists in the cache
        if (CacheUtils.getEntryTypeCache().isDuplicate(mType.getTypeName())) {
        	// The duplicate test ignores case, so "Widget" is refused when "WIDGET" is already
        	// cached.
        	throw new ExpectedBasinException("Cannot create duplicate entry type " + mType.getTypeName());
        }

        // first, create the type
        EntryTypeXMLEncoder.getInstance().create(mType);
        // The cascade runs only after the encoder create returns; a create that throws leaves the
        // result empty.
        mResult.addAll(CascadeManager.createCascade(mType,false));
    }

    public List getResult() {
        return mResult;
    }

    public boolean isReplicated() {
        return true;
    }

}
