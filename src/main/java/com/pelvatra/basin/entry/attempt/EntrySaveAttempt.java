/*
 * Validates and saves one command made of at most one note (an entry whose class is not File) plus
 * that note's File-class documents, then runs cascades and sends priority notifications. The
 * constructor sorts and checks the input through validateEntryList, so mMainEntry is set before
 * performAttempt runs. performAttempt saves the main entry first and then each document through
 * handleEntry, which either creates a new entry or adds a new version to an existing one.
 * Deletions and cascade results gather in mResult, and each handled entry is appended to
 * mPriorList, which is passed to the later cascades. ID sets shared across the whole command
 * reject duplicates between entries.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.EntryEntityBeanHib;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.exception.EntryBasinException;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.PriorityNotificationListSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.validate.Guard;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class EntrySaveAttempt implements IAttempt
{
    /**
     * File-class entries from the command, in input order; emptied when the command holds no note
     * and its single document becomes mMainEntry.
     */
    protected List<TSSEntry> mDocuments;

    /**
     * The single non-File entry, or the lone document when the command has no note; once the
     * constructor returns it is never null, because an empty command throws and a note-less
     * command must hold exactly one document.
     */
    protected TSSEntry mMainEntry;

    /**
     * Collects what EntryDeleteAttempt and the cascade calls return, in the order they run;
     * getResult hands out this same list.
     */
    protected List mResult;

    /**
     * Entries already handled in this attempt; an entry is added only after its own cascade ran,
     * so each cascade sees only the entries before it.
     */
    protected List<TSSEntry> mPriorList;

    /**
     * EntryVersionIDs seen during validation; a repeated ID within one command is rejected.
     */
    protected HashSet<String> mVersionIds;

    /**
     * Entries of the command by EntryID, used to reject duplicate IDs and to find a parent saved
     * in the same command before the cache is asked.
     */
    protected HashMap<String, TSSEntry> mEntryIdMap;

    /**
     * EntryEntityIDs and, below, EntityIDs seen across every entity list in the command, so a
     * repeat anywhere in it is rejected.
     */
    protected HashSet<String> mEntryEntityIds;

    protected HashSet<String> mEntityIds;

    /**
     * Timestamp handed to every save and version update, reset at the start of performAttempt so
     * all writes of one attempt share it.
     */
    protected Date now;

    /**
     * When false, documents of an existing note that are not in this command are deleted as the
     * note is saved.
     */
    private boolean keepDocs = false;

    /**
     * Relaxes validation: a missing IsBackdated becomes false, a lowercase hash is uppercased, an
     * existing file ID is accepted, a missing extension becomes empty, and a lone document need
     * not already exist.
     */
    private boolean allowDefaults = false;

    private static Logger mLog = Logger.getLogger(EntrySaveAttempt.class);

    /**
     * Uses the list's entries as they are held and never keeps old documents.
     */
    public EntrySaveAttempt(TSSEntryList pEntryList) throws Exception {
        this(pEntryList.getTSSEntryAsReference(), false);
    }

    /**
     * The collections must exist before validateEntryList runs, since it fills them; invalid input
     * therefore fails here, before performAttempt.
     */
    public EntrySaveAttempt(Collection entries, boolean keepDocuments) throws Exception {
        mVersionIds = new HashSet<String>();
        mEntryEntityIds = new HashSet<String>();
        mEntityIds = new HashSet<String>();
        mEntryIdMap = new HashMap<String, TSSEntry>();
        mDocuments = new LinkedList<TSSEntry>();
        mResult = new LinkedList();
        now = new Date();
        mPriorList = new LinkedList<TSSEntry>();
        keepDocs = keepDocuments;
        // Compared by identity with Boolean.TRUE, so only that exact object turns the defaults on;
        // null or any other value leaves them off.
        allowDefaults = (Manager.IS_API_CALL.get() == Boolean.TRUE);

        validateEntryList(entries);
    }

    @Override
    public void performAttempt() throws Exception {
        try {
            now = new Date();

            // The main entry is handled before the documents, so it is already in mPriorList when
            // their cascades run.
            handleEntry(mMainEntry);

            Iterator<TSSEntry> entryItr = mDocuments.iterator();
            while (entryItr.hasNext()) {
                TSSEntry nextEntry = entryItr.next();
                handleEntry(nextEntry);
            }

            // send priority notifications for the saved entries
            createNotification();

        } catch (InvalidFieldException ife) {
            // Each path logs the command first; field and operation errors are rethrown unchanged,
            // while any other exception is wrapped in an EntryBasinException.
            logEntryError();
            throw ife;
        } catch (InvalidOperationException ioe) {
            logEntryError();
            throw ioe;
        } catch (Exception e) {
            logEntryError();
            throw new EntryBasinException(e);
        }
    }

    /**
     * Builds one error line describing the main entry: the operation type comes from its class,
     * and the submitter and entity names are looked up in the entity cache, with placeholder texts
     * kept when nothing is found.
     */
    private void logEntryError() {
        String type = null;
        if (!TSEntry.EntryClass.File.equals(mMainEntry.getEntryClass())) {
            type = "note operation";
        } else {
            type = "file operation";
        }

        String name = "(submitter not found)";
        String entityName = "(entity not found)";
        // A BasinException from these lookups is swallowed, so logging cannot replace the
        // exception performAttempt rethrows; names found before the failure are kept.
        try {
            TSSEntity submitter = CacheUtils.getEntityCache().getMarshalledItem(mMainEntry.getTSSEntryVersion().getSubmitterID());
            if (submitter != null) {
                name = submitter.getName();
            }

            TSSEntryEntityList eeList = CacheUtils.getEntryCache().getEntryEntityList(mMainEntry);
            if (eeList != null) {
                // Once a list is found the placeholder is dropped, and each found entity adds its
                // short name plus a space, for example "ABC DEF "; entities missing from the cache
                // add nothing.
                entityName = "";
                Iterator entityItr = eeList.getTSSEntryEntityAsReference().iterator();
                while (entityItr.hasNext()) {
                    TSSEntryEntity ee = (TSSEntryEntity) entityItr.next();
                    TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(ee.getEntityID());
                    if (entity != null) {
                        entityName += entity.getShortname();
                        entityName += " ";
                    }
                }
            }
        } catch (BasinException ex) {
        }

        String documents = "";
        // Empty when there are no documents; one gives " 1 document attached" and three give " 3
        // documents attached".
        if (mDocuments.size() > 0) {
            documents = " " + mDocuments.size() + " document" + (mDocuments.size() == 1 ? "" : "s") + " attached";
        }

        mLog.error("Error occurred during " + type
                + ". EntryID=" + mMainEntry.getEntryID()
                + " Submitter=" + name + " Entities=" + entityName
                + " VersionID=" + mMainEntry.getTSSEntryVersion().getEntryVersionID()
                + documents);
    }

    /**
     * Sends priority notifications for the main entry and its documents.
     */
    private void createNotification() throws Exception {
        EjbUtil.getInstance(PriorityNotificationListSession.class).sendEntryPriorityNotifications(mMainEntry, mDocuments);
    }

    /**
     * An entry already in the cache is checked against its old version and saved as a new version,
     * and an unknown one is created; in both cases it is appended to mPriorList only after its
     * cascade has run.
     */
    private void handleEntry(final TSSEntry pEntry) throws Exception {
        TSSEntry oldEntry = CacheUtils.getEntryCache().getMarshalledItem(pEntry.getEntryID());
        if (oldEntry != null) {
            validateNewVersion(oldEntry, pEntry);
            // Only an existing note has its documents reconciled; handling a document skips this
            // step.
            if (!TSEntry.EntryClass.File.equals(oldEntry.getEntryClass())) {
                if (!keepDocs) {
                    // delete the old documents that are not part of this command
                    HashMap<String, TSSEntry> oldDocs = getDocumentsForEntry(oldEntry);

                    // Removing every document ID in the command leaves the ones to delete; for
                    // example old documents A, B and C with command documents B and D delete A and
                    // C.
                    for (TSSEntry entry : mDocuments) {
                        oldDocs.remove(entry.getEntryID());
                    }
                    List deleteList = new LinkedList();
                    for (TSSEntry entry : oldDocs.values()) {
                        deleteList.add(entry);
                    }

                    // The deletions run before the new version is saved, and their results reach
                    // mResult ahead of this entry's cascade results.
                    EntryDeleteAttempt eda = new EntryDeleteAttempt(deleteList);
                    eda.performAttempt();
                    mResult.addAll(eda.getResult());
                }
            }
            createNewVersion(pEntry);
        }
        else {
            // if there currently isn't an entry in the system with this ID, it is a new entry
            createNewEntry(pEntry);
        }

        // the priority list should contain the most current instance of each entry after this action
        mPriorList.add(pEntry);
    }

    /**
     * Returns a new map, keyed by EntryID, of the children the cache lists under the entry,
     * keeping only File-class ones; the caller removes keys from it freely.
     */
    private HashMap<String, TSSEntry> getDocumentsForEntry(TSSEntry pEntry) throws BasinException {
        Collection entries = CacheUtils.getEntryCache().getMarshalledEntriesForParentEntry(pEntry.getEntryID());
        TSSEntry entry;
        Iterator sidenoteItr = entries.iterator();
        HashMap<String, TSSEntry> list = new HashMap<String, TSSEntry>();

        while (sidenoteItr.hasNext()) {
            entry = (TSSEntry) sidenoteItr.next();
            if (TSEntry.EntryClass.File.equals(entry.getEntryClass())) {
                list.put(entry.getEntryID(), entry);
            }
        }
        return list;
    }

    /**
     * Checks that a new version of an entry is allowed to replace the old one.
     * 
     * @param pOldEntry
     * @param pNewEntry
     */
    private void validateNewVersion(TSSEntry pOldEntry, TSSEntry pNewEntry) throws InvalidFieldException {
        // ensure that the new version has a different id than the previous
        String newVersionID = pNewEntry.getTSSEntryVersion().getEntryVersionID();
        String oldVersionID = pOldEntry.getTSSEntryVersion().getEntryVersionID();
        Guard.checkIDDifferent(newVersionID, oldVersionID,
                "EntryVersionID", "String", "Calling update on an Entry requires a new EntryVersionID.");

        // entry class cannot change
        if (pOldEntry.getEntryClass() != pNewEntry.getEntryClass()) {
            throw new InvalidFieldException("EntryClass", "short", "Cannot change the value of EntryClass when making a new version.");
        }

        String newParent = pNewEntry.getParentEntryID();
        String oldParent = pOldEntry.getParentEntryID();
        // True when exactly one side is null: for example an old entry without a parent and a new
        // one with parent "X" is rejected as adding a parent.
        if (((newParent == null) ^ (oldParent == null))) { //XOR
            throw new InvalidFieldException("ParentEntryID", "String", "Cannot add or remove parents to entries.");
        }
        // Both parents are non-null here; a change is accepted only when the command's main entry
        // is a note and the changed entry is a document, so a document can move to another note
        // only within a note command.
        if (oldParent != null && !oldParent.equals(newParent)) {
            // if the current command is saving a note, it is allowed to change the parent of a document
            if (TSEntry.EntryClass.File.equals(mMainEntry.getEntryClass()) ||
                    !TSEntry.EntryClass.File.equals(pOldEntry.getEntryClass())) {
                throw new InvalidFieldException("ParentEntryID", "String", "Cannot change the parent on entries.");
            }
        }

    }

    /**
     * Returns true only when the entry already exists and the version's FileID is not yet in the
     * file cache; a new entry or a known file gives false.
     */
    public boolean isNewDocumentVersion(TSSEntry pEntry) throws Exception {
        // check to see if the overall Entry already exists in the database
        if (!CacheUtils.getEntryCache().hasMarshalledItem(pEntry.getEntryID())) {
            return false;
        } else if (CacheUtils.getEntryFileCache().hasMarshalledItem(pEntry.getTSSEntryVersion().getFileID())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Expects the entry to exist in the cache, since the old entry is used without a null check;
     * when the version IDs match nothing is written and no cascade runs.
     */
    protected void changeCurrentVersion(final TSSEntry pEntry) throws Exception {
        // gets the previous version of the Entry
        TSSEntry oldEntry = CacheUtils.getEntryCache().getMarshalledItem(pEntry.getEntryID());

        // if the current version and the new version are the same, do nothing
        if (oldEntry.getTSSEntryVersion().getEntryVersionID().equals(pEntry.getTSSEntryVersion().getEntryVersionID())) {
            return;
        }

        // make the new EntryVersion the current one for this entry
        EntryEntityBeanHib.updateCurrentVersionID(pEntry.getEntryID(), pEntry.getTSSEntryVersion().getEntryVersionID(), now);

        // The update cascade runs only after the current version has been switched.
        mResult.addAll(CascadeManager.updateCascade(pEntry, mPriorList, false));
    }

    /**
     * Saves through the encoder with the shared timestamp, then appends the update cascade's
     * results.
     */
    protected void createNewVersion(TSSEntry pEntry) throws Exception {
        // save the new version to the database
        EntryXMLEncoder.getInstance().createNewVersion(pEntry, now);

        mResult.addAll(CascadeManager.updateCascade(pEntry, mPriorList, false));
    }

    /**
     * The main entry is passed along with the entry being created, and the create cascade, not the
     * update one, is run.
     */
    protected void createNewEntry(TSSEntry pEntry) throws Exception {
        // save the new Entry to the database
        EntryXMLEncoder.getInstance().createNewEntry(pEntry, mMainEntry, now);

        mResult.addAll(CascadeManager.createCascade(pEntry, mPriorList, false));
    }

    @Override
    public boolean isReplicated() {
        return true;
    }

    public List getResult() {
        return mResult;
    }

    /**
     * Works in two passes: the first sorts the non-null entries into the note and its documents,
     * counts them and rejects a second note or a repeated EntryID; the second validates each entry
     * once mEntryIdMap is complete. For example [note N, document D with parent N, null] gives
     * count 2, main N and documents [D]; [D1, D2] with no note is rejected.
     */
    protected void validateEntryList(Collection<TSSEntry> entries) throws EntryBasinException, InvalidFieldException, BasinException {
        // divide input into top note and any documents for that note
        int count = 0;
        for (TSSEntry curEntry : entries) {
            // Null elements are neither counted nor validated, so a list holding only nulls is
            // reported as empty.
            if (curEntry == null) {
                continue;
            }

            count++;

            if (!TSEntry.EntryClass.File.equals(curEntry.getEntryClass())) {
                if (mMainEntry != null) {
                    throw new InvalidFieldException("TSSEntryList", "Command", "Can't have more than one note in a command.");
                }
                mMainEntry = curEntry;
            } else {
                mDocuments.add(curEntry);
            }

            // check to make sure ID's aren't replicated
            if (mEntryIdMap.containsKey(curEntry.getEntryID())) {
                throw new InvalidFieldException("EntryID", "TSSEntry", "Two entries in the command have the same id.");
            }
            mEntryIdMap.put(curEntry.getEntryID(), curEntry);
        }

        if (count == 0) {
            throw new InvalidFieldException("TSSEntryList", "Command", "TSSEntryList is empty.");
        }

        // make sure we aren't updating a file without updating its parent
        if ((mMainEntry == null) && (count > 1)) {
            throw new InvalidFieldException("TSSEntryList", "Command", "Cannot update more than one document without its parent note.");
        }

        // check parents of files
        if ((mMainEntry != null) && (mDocuments.size() > 0)) {
            // Each document must name the command's note as its parent.
            for (TSSEntry doc : mDocuments) {
                Guard.checkIDMatch(mMainEntry.getEntryID(), doc.getParentEntryID(), "ParentEntryID",
                        "A document references a parent other than the one in the command");
            }
        }

        // check rest of list
        for (TSSEntry curEntry : entries) {
            if (curEntry == null) {
                continue;
            }

            // Validation runs in this second pass so that a parent appearing later in the list is
            // already in mEntryIdMap.
            validateEntry(curEntry);

            // a single document without its note may only be saved if it already exists
            if (!allowDefaults && (mMainEntry == null) && (count == 1)) {
                if (!CacheUtils.getEntryCache().hasMarshalledItem(curEntry.getEntryID())) {
                    throw new InvalidFieldException("TSSEntryList", "Command", "Cannot create document without parent note.");
                }
            }
        }

        // keep main field not null to prevent possible null pointer exceptions
        if (mMainEntry == null) {
            // With no note, the single document becomes the main entry and is dropped from
            // mDocuments, so performAttempt handles it only once.
            mMainEntry = mDocuments.get(0);
            mDocuments.clear();
        }
    }

    /**
     * Checks the EntryID, requires a version, checks the entity list and the parent when there is
     * one, then prepares the version with the entry's EntryID before the version's own checks.
     */
    protected void validateEntry(TSSEntry pEntry) throws EntryBasinException, InvalidFieldException, BasinException {
        XMLEncoder.checkID(pEntry, "EntryID", null);

        Guard.notNull(pEntry.getTSSEntryVersion(), "TSSEntryVersion", "TSSEntry");

        validateEntryEntityList(pEntry);

        // validate the entry's parent if it has one
        if (pEntry.getParentEntryID() != null) {
            validateParentEntry(pEntry);
        }

        // validate entry version
        XMLEncoder.prepareDescendant(pEntry.getTSSEntryVersion(), "EntryVersionID", "EntryID", pEntry.getEntryID());
        validateEntryVersion(pEntry.getTSSEntryVersion(), TSEntry.EntryClass.enumValue(pEntry.getEntryClass()));
    }

    /**
     * An entry with a parent must carry no entity list, and a top-level entry needs a non-empty
     * one; when the entry is not yet in the cache, each EntryEntityID is also checked as new.
     */
    protected void validateEntryEntityList(TSSEntry pEntry) throws InvalidFieldException, BasinException {
        if (pEntry.getParentEntryID() != null) {
            Guard.isNull(pEntry.getTSSEntryEntityList(), "TSSEntryEntityList", "TSSEntry",
                    "EntryEntityList must be null for sidenotes and documents.");
        } else {
            TSSEntryEntityList list = pEntry.getTSSEntryEntityList();
            Guard.notNull(list, "TSSEntryEntityList", "TSSEntry",
                    "EntryEntityList cannot be null for a top note.");
            Guard.notEmpty(list.getTSSEntryEntityAsReference(), "TSSEntryEntityList", "TSSEntry");

            String entryID = pEntry.getEntryID();
            boolean isCreate = !CacheUtils.getEntryCache().hasMarshalledItem(entryID);
            for (TSSEntryEntity ee : list.getTSSEntryEntityAsReference()) {
                XMLEncoder.prepareDescendant(ee, "EntryEntityID", "EntryID", entryID);
                validateEntryEntity(ee, isCreate);
            }
        }
    }

    /**
     * The parent is looked up in the command first and in the cache second, so a note and its new
     * documents can be saved together; the entry's class then decides whether that parent is
     * acceptable.
     */
    protected void validateParentEntry(TSSEntry pEntry) throws BasinException, InvalidFieldException {
        String parentID = pEntry.getParentEntryID();
        Guard.checkIDDifferent(pEntry.getEntryID(),
                parentID, "ParentEntryID", "String", "Entry cannot reference itself as parent.");

        TSSEntry parent = mEntryIdMap.get(parentID);
        if (parent == null) {
            parent = CacheUtils.getEntryCache().getMarshalledItem(parentID);
        }
        if (parent == null) {
            throw new InvalidFieldException("ParentEntryID", "TSSEntry", "Entry in command refers to parent that does not exist.");
        }

        TSEntry.EntryClass.enumValue(pEntry.getEntryClass()).validateParent(parent);
    }

    /**
     * Checks the IDs, then uniqueness within the command, then IsBackdated, the ranges, the title
     * and blurb, that the version ID is not yet stored, and finally the file, source, submitter
     * and entry type.
     */
    protected void validateEntryVersion(TSSEntryVersion pEntryVersion, TSEntry.EntryClass pEntryClass) throws InvalidFieldException, BasinException {
        Guard.notNull(pEntryVersion, "EntryVersion", "TSSEntryVersion");
        Guard.checkID(pEntryVersion.getEntryID(), "EntryID", "TSSEntryVersion");
        Guard.checkID(pEntryVersion.getEntryVersionID(), "EntryVersionID", "TSSEntryVersion");
        Guard.checkID(pEntryVersion.getFileID(), "FileID", "TSSEntryVersion");

        // check for replicated EntryVersionID in one command
        if (!mVersionIds.add(pEntryVersion.getEntryVersionID())) {
            throw new InvalidFieldException("EntryVersionID",
                    "TSSEntryVersion", "EntryVersion is the same as another in the command.");
        }

        if (!pEntryVersion.hasIsBackdated()) {
            if (!allowDefaults) {
                throw new InvalidFieldException("IsBackdated", "TSSEntryVersion",
                        "Every version must specify IsBackdated");
            }
            // Written back into the version, so a defaulted version is saved with IsBackdated
            // false.
            pEntryVersion.setIsBackdated(false);
        }

        // Priority is accepted from 0 to 3, so 4 or -1 is rejected; sentiment below is accepted
        // from -1 to 1.
        if (pEntryVersion.getPriority() < 0 || pEntryVersion.getPriority() > 3) {
            throw new InvalidFieldException("Priority",
                    "TSSEntryVersion", "Priority must be between 0 and 3 inclusive.  Value: " + pEntryVersion.getPriority());
        }

        if (pEntryVersion.getSentiment() < -1 || pEntryVersion.getSentiment() > 1) {
            throw new InvalidFieldException("Sentiment",
                    "TSSEntryVersion", "Sentiment must be between -1 and 1 inclusive.  Value: " + pEntryVersion.getSentiment());
        }

        // validate the title and blurb for the entry class
        pEntryClass.validateTitleAndBlurb(pEntryVersion);

        // EntryVersionID must not already exist
        if (CacheUtils.getEntryVersionCache().hasMarshalledItem(pEntryVersion.getEntryVersionID())) {
            throw new InvalidFieldException("EntryVersionID", "String", "Trying to create an EntryVersion that already exists.");
        }

        // check to make sure that any referenced entities are in the database
        validateEntryFile(pEntryVersion, TSEntry.EntryClass.File.equals(pEntryClass));

        validateSource(pEntryVersion.getSourceID());
        validateSubmitter(pEntryVersion.getSubmitterID());
        validateEntryType(pEntryVersion.getEntryTypeID());
    }

    /**
     * Requires a file with a hash that is uppercase, or is uppercased and written back when
     * defaults are allowed, so "ab12" is rejected without defaults while "AB12" passes. A File
     * entry whose hash is already stored returns early and skips the remaining checks; otherwise
     * the FileID must match the version's, without defaults it must be new, and the extension,
     * filename and size are checked.
     */
    protected void validateEntryFile(final TSSEntryVersion pVersion, boolean isFile) throws BasinException, InvalidFieldException {
        TSSEntryFile file = pVersion.getTSSEntryFile();
        Guard.notNull(file, "TSSEntryFile", "TSSEntry");

        String hash = file.getHash();
        Guard.notNull(hash, "Hash", "TSSEntryFile");
        Guard.checkID(hash.toLowerCase(), "Hash", "TSSEntryFile");
        if (allowDefaults) {
            // The assignment also updates the local hash, so the cache lookup below uses the
            // uppercase form.
            file.setHash(hash = hash.toUpperCase());
        } else {
            Guard.areEqual(hash, hash.toUpperCase(), "Hash", 
                    "TSSEntryFile", "Hash must be in all uppercase.");
        }

        // a file entry whose hash already exists needs no further file validation
        if (isFile) {
            if (CacheUtils.getEntryFileCache().hasEntryFileWithHash(hash)) {
                return;
            }
        }

        String fileID = file.getEntryFileID();
        Guard.checkIDMatch(pVersion.getFileID(), fileID, "FileID", 
                "EntryVersion.FileID must be the same as EntryVersion.EntryFile.FileID");
        // when defaults are allowed, an existing file ID is accepted and a missing extension is defaulted
        if (!allowDefaults) {
            if (CacheUtils.getEntryFileCache().hasMarshalledItem(fileID)) {
                throw new InvalidFieldException("EntryFileID",
                        "EntryFile", "Attempting to create new EntryFile with existing ID.");
            }
        }
        else if (file.getFileExtension() == null) {
            file.setFileExtension("");
        }

        // The extension is checked with a limit of 16; a null extension reaches this call only
        // when defaults are off.
        Guard.checkString(file.getFileExtension(), "FileExtension", "EntryFile", 16, false, true);
        Guard.checkID(file.getFilename(), "Filename", "TSSEntryFile");
        if (!file.hasFilesize()) {
            throw new InvalidFieldException("FileSize", "TSSEntryFile", "TSSEntryFile must have a filesize.");
        }
    }

    /**
     * Source and submitter IDs must both name an item in the entity cache; the entry type below is
     * looked up in its own cache.
     */
    protected void validateSource(String pSourceID) throws BasinException, InvalidFieldException {
        Guard.checkID(pSourceID, "SourceID", "TSSEntryVersion");
        if (!CacheUtils.getEntityCache().hasMarshalledItem(pSourceID)) {
            throw new InvalidFieldException("SourceID",
                    "TSSEntryVersion", "The Specified Entry Source was not found.  Source ID: " + pSourceID);
        }
    }

    protected void validateSubmitter(String pSubmitterID) throws BasinException, InvalidFieldException {
        Guard.checkID(pSubmitterID, "SubmitterID", "TSSEntryVersion");
        if (!CacheUtils.getEntityCache().hasMarshalledItem(pSubmitterID)) {
            throw new InvalidFieldException("SubmitterID", "TSSEntryVersion",
                    "The Specified Entry Submitter was not found.  Submitter ID: " + pSubmitterID);
        }
    }

    protected void validateEntryType(String pEntryTypeID) throws BasinException, InvalidFieldException {
        Guard.checkID(pEntryTypeID, "EntryTypeID", "TSSEntryVersion");
        if (!CacheUtils.getEntryTypeCache().hasMarshalledItem(pEntryTypeID)) {
            throw new InvalidFieldException("EntryTypeID", "TSSEntryVersion",
                    "The specified Entry Type was not found. Entry Type ID: " + pEntryTypeID);
        }
    }

    /**
     * Requires a well-formed EntryEntityID unique within the command and, on create, absent from
     * the entity cache, then an EntityID unique within the command that exists in the entity
     * cache.
     */
    protected void validateEntryEntity(TSSEntryEntity pEntryEntity, boolean isCreate) throws BasinException, InvalidFieldException {
        Guard.notNull(pEntryEntity, "TSSEntryEntity", "EntryEntityList");
        String entryEntityID = XMLEncoder.checkID(pEntryEntity, "EntryEntityID", null);

        if (!mEntryEntityIds.add(entryEntityID)) {
            throw new InvalidFieldException("EntryEntityID",
                    "TSSEntryEntity", "Attempting create with same EntryEntityID as another EntryEntity in command: " + entryEntityID);
        }

        if (isCreate && CacheUtils.getEntityCache().hasMarshalledItem(entryEntityID)) {
            throw new InvalidFieldException("EntryEntityID", "TSSEntryEntity", "Attempting create with existing EntryEntityID: " + entryEntityID);
        }

        String entityID = pEntryEntity.getEntityID();
        Guard.checkID(entityID, "EntityID", "TSSEntity");

        if (!mEntityIds.add(entityID)) {
            throw new InvalidFieldException("EntityID",
                    "TSSEntryEntity", "Attempting create with same EntityID as another EntryEntity in command: " + entryEntityID);
        }

        if (!CacheUtils.getEntityCache().hasMarshalledItem(entityID)) {
            throw new InvalidFieldException("EntityID",
                    "TSSEntryEntity", "The specified entity was not found.  Entity ID: " + entityID);
        }
    }
}
