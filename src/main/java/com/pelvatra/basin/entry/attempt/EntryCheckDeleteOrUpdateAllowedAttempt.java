/*
 * Decides whether a contact may delete or update an entry, leaving the answer in getResult.
 * performAttempt loads the system client config, the entry and the contact from caches, lets any
 * subscribed shunts override the decision, and otherwise walks an ordered rule chain. That chain
 * covers role checks, a multi-submitter guard on updates, and a submitter-or-file check bounded by
 * a configurable time window. Shunts live in a static list shared by every instance, changed
 * through subscribe and unsubscribe.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSClientConfig;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.validate.GuardedOperation;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

public class EntryCheckDeleteOrUpdateAllowedAttempt implements IAttempt {
    private static final Logger mLog = Logger
	    .getLogger(EntryCheckDeleteOrUpdateAllowedAttempt.class);

    /**
     * Shared across all instances; every access below happens inside a synchronized method.
     */
    private static List<IEntryPermissionShunt> mEntryPermissionShunts = new Vector<IEntryPermissionShunt>();

    private TSSContact mContact;
    private TSSEntry mEntry;
    private TSSClientConfig mConfig;
    private boolean mResult;
    private GuardedOperation mOperation;
    private TSSEntry mNewEntry;

    public EntryCheckDeleteOrUpdateAllowedAttempt(String pContactID,
	    String pEntryID, GuardedOperation pOperation, TSSEntry pNewEntry) {
	// Only the IDs are set here; performAttempt replaces both objects with the cached ones, which
	// may be null.
	mContact = new TSSContact();
	mContact.setContactID(pContactID);

	mEntry = new TSSEntry();
	mEntry.setEntryID(pEntryID);
	mOperation = pOperation;
	mNewEntry = pNewEntry;
    }

    public void performAttempt() throws Exception {

	// mConfig is set only here, so getMinNoteDeleteDate and getMinDocumentDeleteDate need
	// performAttempt to have run first.
	mConfig = EjbUtil.getInstance(ConfigListSession.class)
		.getSystemConfigElement().getTSSClientConfig();

	mEntry = CacheUtils.getEntryCache().getMarshalledItem(
		mEntry.getEntryID());
	mContact = CacheUtils.getContactCache().getMarshalledItem(
		mContact.getContactID());

	// if the shunts exist, give them a chance to override the rest of the
	// logic in this method
	if (shuntsExist()) {
	    IEntryPermissionShunt.ShuntResult SR = invokeShunts(mEntry,
		    mContact, mOperation, mNewEntry);
	    // A NOOP result falls through to the normal rules; either override decides alone and skips
	    // them.
	    if (SR != IEntryPermissionShunt.ShuntResult.NOOP) {
		if (SR == IEntryPermissionShunt.ShuntResult.OVERRIDE_TRUE) {
		    mResult = true;

		} else {
		    mResult = false;
		    mLog.error("Failure to authorize: Overriden by Shunt.");
		}
		return;
	    }
	}

	// The entry's own flag is checked first and the whole-thread scan runs only when it is false;
	// both helpers return false for a missing entry, so they run before the null check below
	// without failing.
	boolean hasMultipleSubmitters = mEntry != null
		&& mEntry.getHasMultipleSubmitters();

	boolean childrenHaveMultipleSubmitters = childrenHaveMultipleSubmitters(mEntry);

	if (!hasMultipleSubmitters) {
	    hasMultipleSubmitters = hasMultipleSubmittersInThread(mEntry);
	}

	// The branches are ordered: a missing entry is allowed, a missing contact is refused,
	// compliance officers and admins are allowed, then an update to a multi-submitter thread is
	// refused if it changes the entity list.
	if (mEntry == null) {
	    /*
	     * If the entry does not exist, then the user can delete it :-)
	     */
	    mResult = true;
	} else if (mContact == null) {
	    mResult = false;
	} else if (mContact.getIsComplianceOfficer()
		|| mContact.getIsAdmin()) {
	    /*
	     * Compliance officers and admins can always delete/update
	     */
	    mResult = true;
	} else if (GuardedOperation.Update == mOperation
		&& hasMultipleSubmitters
		&& !areEntryEntityListsIdentical(mEntry, mNewEntry)) {
	    mResult = false;
	} else if (mContact.getContactID().equals(
		mEntry.getTSSEntryVersion().getSubmitterID())
		|| TSEntry.EntryClass.File.equals(mEntry.getEntryClass())) {
	    // The submitter, or anyone for a File entry, may update within the window, but may delete
	    // only when no child or grandchild was submitted by someone else.
	    if (GuardedOperation.Update == mOperation
		    || !childrenHaveMultipleSubmitters) {
		if (entryInWindow(mEntry)) {
		    mResult = true;
		} else {
		    mResult = false;
		}
	    } else {
		mResult = false;
	    }
	} else {
	    mResult = false;
	}
    }

    private synchronized boolean shuntsExist() {
	return mEntryPermissionShunts.size() > 0;
    }

    private static synchronized IEntryPermissionShunt.ShuntResult invokeShunts(
	    TSSEntry pTSSEntry, TSSContact pTSSContact,
	    GuardedOperation pGuardedOperation, TSSEntry pNewEntry) {
	boolean isOverrideTrue = false;

	// One OVERRIDE_FALSE wins at once; otherwise any OVERRIDE_TRUE gives TRUE, so shunt results
	// NOOP, TRUE, FALSE give FALSE and TRUE, NOOP give TRUE.
	for (IEntryPermissionShunt shunt : mEntryPermissionShunts) {
	    IEntryPermissionShunt.ShuntResult SR = shunt.isAuthorized(
		    pTSSEntry, pTSSContact, pGuardedOperation, pNewEntry);
	    if (SR == IEntryPermissionShunt.ShuntResult.OVERRIDE_FALSE) {
		return SR;
	    } else if (SR == IEntryPermissionShunt.ShuntResult.OVERRIDE_TRUE) {
		isOverrideTrue = true;
	    }
	}
	return isOverrideTrue ? IEntryPermissionShunt.ShuntResult.OVERRIDE_TRUE
		: IEntryPermissionShunt.ShuntResult.NOOP;
    }

    private boolean hasMultipleSubmittersInThread(TSSEntry pEntry)
	    throws Exception {
	if (null == pEntry)
	    return false;
	Collection<TSSEntry> thread = CacheUtils.getEntryCache()
		.getEntireThread(pEntry.getEntryID());
	// Returns true as soon as a second distinct submitter ID appears among the thread's entries.
	Set<String> set = new HashSet<String>();
	for (TSSEntry entry : thread) {
	    String submitterID = entry.getTSSEntryVersion().getSubmitterID();
	    set.add(submitterID);
	    if (set.size() > 1)
		return true;
	}
	return false;
    }

    private boolean childrenHaveMultipleSubmitters(TSSEntry pEntry)
	    throws Exception {
	if (null == pEntry)
	    return false;
	Collection<TSSEntry> children = CacheUtils.getEntryCache()
		.getMarshalledEntriesForParentEntry(pEntry.getEntryID());
	Set<String> set = new HashSet<String>();
	// Seeding with the entry's own submitter makes set.add return true only for a different
	// submitter; for an entry by A with children by A then B, it returns true at B. Only two
	// levels below the entry are examined.
	set.add(pEntry.getTSSEntryVersion().getSubmitterID());
	for (TSSEntry child : children) {
	    if (set.add(child.getTSSEntryVersion().getSubmitterID())) {
		return true;
	    }
	    Collection<TSSEntry> subChildren = CacheUtils.getEntryCache()
		    .getMarshalledEntriesForParentEntry(child.getEntryID());
	    for (TSSEntry subChild : subChildren) {
		if (set.add(subChild.getTSSEntryVersion().getSubmitterID())) {
		    return true;
		}
	    }
	}
	return false;
    }

    private boolean areEntryEntityListsIdentical(TSSEntry pCurrentEntry,
	    TSSEntry pNewEntry) {

	TSSEntryEntityList currentEEList = pCurrentEntry
		.getTSSEntryEntityList();
	TSSEntryEntityList newEEList = pNewEntry.getTSSEntryEntityList();

	if (currentEEList == null && newEEList == null) {
	    return true;
	}

	if (currentEEList == null || newEEList == null) {
	    return false;
	}

	// Lists match when counts are equal and every new entity ID occurs in the current list;
	// duplicates are not counted, so current A, B and new A, A compare as identical.
	if (currentEEList.getTSSEntryEntityCount() != newEEList
		.getTSSEntryEntityCount()) {
	    return false;
	}

	Set<String> set = new HashSet<String>();
	for (TSSEntryEntity entryEntity : currentEEList.getTSSEntryEntity()) {
	    set.add(entryEntity.getEntityID());
	}

	for (TSSEntryEntity entryEntity : newEEList.getTSSEntryEntity()) {
	    if (!set.contains(entryEntity.getEntityID())) {
		return false;
	    }
	}

	return true;
    }

    /**
     * Since notes are deletable within a given period, this method indicates
     * whether we're still within that window - based on system configuration.
     */
    private boolean entryInWindow(TSSEntry pEntry) {
	if (!TSEntry.EntryClass.File.equals(pEntry.getEntryClass())) {
	    // note or event
	    Date subDate = new Date(pEntry.getOriginalSubmittedDate());
	    if (TSEntry.EntryClass.Event.equals(pEntry.getEntryClass())) {
		// events can be submitted backdated, so we need to consider
		// the display date to determine if the submission date is in
		// window
		Date displayDate = new Date(pEntry.getTSSEntryVersion()
			.getDisplayDate());
		if (displayDate.after(subDate)) {
		    subDate = displayDate;
		}

	    }
	    return subDate.after(getMinNoteDeleteDate());
	} else {
	    // file
	    Date subDate = new Date(pEntry.getOriginalSubmittedDate());
	    // Files use the content deletion window rather than the note one, and the submission must
	    // fall strictly after the minimum date.
	    return subDate.after(getMinDocumentDeleteDate());
	}
    }

    public Date getMinNoteDeleteDate() {
	int window = mConfig.getNoteDeletionWindow();
	// A negative window means unlimited, returning a date far in the past so any submission date
	// passes.
	if (window < 0) {
	    // unlimited window
	    return new Date(0, 0, 0);
	}
	Date now = new Date();
	// The 24L makes the product long: 30 days is 2,592,000,000 ms, beyond int range; 7 days gives
	// 604,800,000 ms before now.
	long win_ms = window * 24L * 60 * 60 * 1000;
	return new Date(now.getTime() - win_ms);
    }

    public Date getMinDocumentDeleteDate() {
	int window = mConfig.getContentDeletionWindow();
	if (window < 0) {
	    // unlimited window
	    return new Date(0, 0, 0);
	}
	Date now = new Date();
	long win_ms = window * 24L * 60 * 60 * 1000;
	return new Date(now.getTime() - win_ms);
    }

    public boolean getResult() {
	return mResult;
    }

    public boolean isReplicated() {
	return false;
    }

    public static synchronized void subscribe(
	    IEntryPermissionShunt pIEntryPermissionShunt) {
	mEntryPermissionShunts.add(pIEntryPermissionShunt);
    }

    public static synchronized void unsubscribe(
	    IEntryPermissionShunt pIEntryPermissionShunt) {
	mEntryPermissionShunts.remove(pIEntryPermissionShunt);
    }
}
