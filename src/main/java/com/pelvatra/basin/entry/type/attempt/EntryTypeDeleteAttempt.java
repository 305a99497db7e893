/*
 * Deletes one stored entry type and collects the cascade changes that the deletion produces.
 * performAttempt validates the ID and refuses types the encoder marks as not deletable. It then
 * deletes through the encoder, looks the type up in the entry type cache, and passes that cached
 * copy, not the caller's argument, to the cascade manager. getResult returns null until
 * performAttempt has run.
 */
package com.pelvatra.basin.entry.type.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.entry.type.EntryTypeXMLEncoder;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

import javax.ejb.ObjectNotFoundException;

import org.apache.log4j.Logger;

public class EntryTypeDeleteAttempt implements IAttempt {

	private static Logger mLog = Logger.getLogger(EntryTypeDeleteAttempt.class);
    TSSEntryType mType;
    List mResult;

    public EntryTypeDeleteAttempt(TSSEntryType pType) {
        mType = pType;
    }

    /**
     * Deletes a type.
     */
    public void performAttempt() throws Exception {
        // The result list is reset on each run, so it holds only the cascade items from the latest
        // call.
        mResult = new LinkedList();
        Guard.checkID(mType.getTypeID(), "TypeID", "TSSEntryType");
        if (! EntryTypeXMLEncoder.canDeleteEntryType(mType.getTypeID())) {
            throw new InvalidOperationException(Guard.DELETE, "TypeID", "TSSEntryType",
                "Deleting type with id=" + mType.getTypeID() + " is not allowed");
        }
        EntryTypeXMLEncoder.getInstance().delete(mType);

        // If this lookup or the cascade throws ObjectNotFoundException, only a warning is logged.
        // The delete already made through the encoder stands, and the result has no cascade items.
        try {
	            TSSEntryType found = CacheUtils.getEntryTypeCache().getMarshalledItem(mType.getTypeID());
	            mResult.addAll(CascadeManager.deleteCascade(found,false));
        	    } catch (ObjectNotFoundException onfe) {
            		mLog.warn("Could not find entry type to delete");
            	}
    }

    public List getResult() {
        return mResult;
    }

    public boolean isReplicated() {
        return true;
    }

}
