package com.pelvatra.basin.entry.version.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.entry.EntryEntityBeanHib;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.entry.file.cascade.EntryFileTranslator;
import com.pelvatra.basin.entry.version.EntryVersionCacheCommand;
import com.pelvatra.basin.entry.version.EntryVersionDateComparator;
import com.pelvatra.basin.entry.version.EntryVersionEntityBeanHib;
import com.pelvatra.basin.lastoperation.LastOperationData;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Turns cascade operations on an entry version into cache commands. Deleting a version may instead
 * delete the whole entry or move the entry's current-version pointer.
 */
public class EntryVersionTranslator extends CascadeTranslator
{
    private static Logger mLog = Logger.getLogger(EntryVersionTranslator.class);

    public TSSEntryVersion getSource()
    {
        return (TSSEntryVersion)super.getSource();
    }

    /**
     * The command wraps an entry built around the version rather than the bare version; see
     * getEntryForCacheCommand.
     */
    public CacheCommand createCommand(MarshalledObject pSource) throws Exception
    {
            return new EntryVersionCacheCommand(getEntryForCacheCommand(
                (TSSEntryVersion)pSource));
    }

    protected Collection translateDeleteInternal() throws Exception
    {
        Collection commands = super.translateDeleteInternal();

        // Nothing extra is done when the parent entry is already in the prior cascades, because
        // that entry's own delete covers its versions.
        if (!isEntryBeingDeleted())
        {
            // The last-version check comes first, so a version that is both last and current
            // deletes the whole entry rather than repointing it.
            if (isLastVersion())
            {
                commands.addAll(handleLastVersionDelete());
            }
            else
            if (isCurrentVersion())
            {
                commands.addAll(handleCurrentVersionDelete());
            }
            else
            {
                // Only the superclass commands are returned here; the version row itself is
                // removed directly.
                deleteVersion();
            }
        }

        return commands;
    }

    protected Collection translateCreateInternal() throws Exception
    {
        List commands = new LinkedList();

        // check to see if this entry version object is new or not
        if (!isNewVersion())
            return commands;

        // the corresponding file object must be created first, even if
        // the entire entry of which the version is a part of is slated
        // for deletion. This is because the file entity bean has no dependencies,
        // and if it is not created first, a FK constraint violation may occur
        // on entry_version if the file_id is populated.

        EntryFileTranslator translator
            = CascadeTranslator.getTranslator(
            EntryFileTranslator.class,
            getSource().getTSSEntryFile(),
            mPriorCascades,
            isTarget());

        // File commands are added ahead of the superclass's own commands, so the file row is
        // created before the version row that references it.
        commands.addAll(translator.translateCreate());


        commands.addAll(super.translateCreateInternal());

        return commands;
    }

    /**
     * This method checks to see whether this entry version is already present
     * in the system or not.
     *
     */
    private boolean isNewVersion() throws Exception
    {
        // A version already held in the version cache counts as existing, and create then yields
        // no commands.
        return !CacheUtils.getEntryVersionCache().hasMarshalledItem(
            getSource().getEntryVersionID());
    }

    /**
     * This method checks to see if the parent entry of this version was slated
     * for deletion in a previous cascade operation. If it was, then this
     * method returns true.
     *
     */
    private boolean isEntryBeingDeleted() throws Exception
    {
        TSSEntry entry = CacheUtils.getEntryCache().getMarshalledItem(
            getSource().getEntryID());

        return mPriorCascades.contains(entry);
    }

    /**
     * This method checks to see whether this version is the last version
     * of the entry or not. It is the last only if all versions of the entry
     * are part of the prior cascades and no other version of the entry
     * follows this one in them.
     *
     */
    private boolean isLastVersion() throws Exception
    {
        Collection<MarshalledObject> versions
            = CacheUtils.getEntryVersionCache().getMarshalledVersionsForEntry(
            getSource().getEntryID());

        boolean seen = false;

        // If any version of the entry lies outside the prior cascades, this cannot be the last
        // one.
        if (!mPriorCascades.containsAll(versions))
            return false;

        // The check follows the prior cascades' iteration order. For versions A, B and C cascaded
        // in that order, only C is last, because C follows B and B follows A.
        for(MarshalledObject mo : mPriorCascades)
        {
            if (mo instanceof TSSEntryVersion)
            {
                TSSEntryVersion ev = (TSSEntryVersion)mo;

                if (ev.getEntryVersionID().equals(getSource().getEntryVersionID()))
                    seen = true;
                else
                if (seen && ev.getEntryID().equals(getSource().getEntryID()))
                    return false;
            }
        }
        return true;
    }

    /**
     * This method handles the deletion of the last instance of a version
     * of an entry. When this occurs, the entire entry is simply deleted.
     *
     */
    private Collection handleLastVersionDelete() throws Exception
    {
        // Database rows are removed only when not the target; the cache cascade below runs in both
        // cases.
        if (!isTarget())
        {
            if (EntryEntityBeanHib.entryExists(getSource().getEntryID()))
            {
                EntryXMLEncoder.getInstance().delete(
                    getSource().getEntryID());
            }
            else
            {
                mLog.debug("Could not find entry to delete:"
                    + getSource().getEntryID());
            }
        }

        TSSEntry entry = CacheUtils.getEntryCache().getMarshalledItem(
            getSource().getEntryID());

        // The commands returned are those of cascading the delete to the whole entry.
        return CascadeManager.deleteCascade(entry,
            mPriorCascades, isTarget());
    }

    /**
     * This method checks to see whether this entry version is the current version
     * of an entry.
     *
     */
    private boolean isCurrentVersion() throws Exception
    {
        TSSEntry currentEntry = CacheUtils.getEntryCache().getMarshalledItem(
            getSource().getEntryID());

        return getSource().equals(currentEntry.getTSSEntryVersion());
    }

    /**
     * This method handles a scenario in which the current version of
     * an entry is being deleted. In this case, the entry needs to
     * point to another version.
     *
     */
    private Collection handleCurrentVersionDelete() throws Exception
    {
        List commands = new LinkedList();
        Collection versionsCol = CacheUtils.getEntryVersionCache()
            .getMarshalledVersionsForEntry(getSource().getEntryID());

        List versions = new LinkedList();
        versions.addAll(versionsCol);
        // After sorting with EntryVersionDateComparator, the first version not in the prior
        // cascades becomes current. If every version is in the prior cascades, no command is
        // returned.
        Collections.sort(versions,
            EntryVersionDateComparator.getInstance());

        // get the first version, in date order, that is not part of the prior cascades
        Iterator versionsItr = versions.iterator();
        while (versionsItr.hasNext())
        {
            TSSEntryVersion version = (TSSEntryVersion)versionsItr.next();

            // skip if the version is part of the prior cascades
            if (mPriorCascades.contains(version))
                continue;

            TSSEntry oldEntry = CacheUtils.getEntryCache().getMarshalledItem(
                getSource().getEntryID());

            // The replacement version is set on a fresh TSSEntry, not on the cached entry object.
            TSSEntry entry = new TSSEntry();
            EntryXMLEncoder.getInstance().copyContents(oldEntry, entry);
            entry.setTSSEntryVersion(version);

            // setCurrentVersionDB moves the pointer and then deletes this translator's source
            // version.
            if (!isTarget())
                setCurrentVersionDB(version);

            long sequenceNumber = -1;
            if (!isTarget())
            {
                sequenceNumber =
                    CacheUtils.getLastOperationCache().getLatestSequenceNumberAndIncrement(
                        LastOperationDataTypeType.ENTRY);
            }

            EntryCacheCommand command = new EntryCacheCommand(entry);

            if (!isTarget())
            {
                command.setLastOpData(
                    new LastOperationData(
                        LastOperationDataTypeType.ENTRY,
                        entry.getEntryID()));
            }

            // Flagged as an update because the entry already exists; it is marshalled before being
            // queued.
            command.setIsUpdate();
            command.marshall();
            commands.add(command);
            // Only one replacement version is chosen.
            break;
        }

        return commands;
    }


    /**
     * This method deletes a version
     *
     */
    private void deleteVersion() throws Exception
    {
        if (!isTarget())
        {
            if (EntryVersionEntityBeanHib.exists(getSource().getEntryVersionID()))
            {
                // The version row is deleted whether or not it has a file row; the file is the
                // EntryFileTranslator's to delete.
                EntryVersionEntityBeanHib.delete(getSource());
            }
            else
            {
                mLog.debug("Could not find entry version to delete:"
                    + getSource().getEntryVersionID());
            }
        }
    }

    /**
     * This method updates the current version pointer in the entry table
     * in the DB. Then, the version that was previously pointed to is
     * deleted.
     *
     */
    private void setCurrentVersionDB(TSSEntryVersion version) throws Exception
    {
        // The pointer moves before the delete, so the entry row never references a removed
        // version.
        EntryEntityBeanHib.updateCurrentVersionID(
            version.getEntryID(),
            version.getEntryVersionID());

        // This deletes getSource(), not the version passed in.
        deleteVersion();
    }

    /**
     * This method looks for a reference in the prior cascades to the entry
     * this version belongs to
     */
    protected TSSEntry findEntryForVersion(TSSEntryVersion pVersion)
    {
        // Returns the first TSSEntry in the prior cascades with the same entry ID, or null if none
        // is found.
        Iterator itr = mPriorCascades.iterator();

        while(itr.hasNext())
        {
            Object obj = itr.next();
            if (obj instanceof TSSEntry)
            {
                TSSEntry entry = (TSSEntry)obj;

                if (entry.getEntryID().equals(pVersion.getEntryID()))
                    return entry;
            }
        }

        return null;
    }

    /**
     * This method creates a skeleton entry
     */
    protected TSSEntry createHolderEntry(TSSEntryVersion pVersion)
    {
        // Only the ID and the version are set; all other fields keep their defaults.
        TSSEntry entry = new TSSEntry();
        entry.setEntryID(pVersion.getEntryID());
        entry.setTSSEntryVersion(pVersion);
        return entry;
    }

    /**
     * This method returns a copy of the best reference to the entry for a
     * version object
     */
    protected TSSEntry getEntryForCacheCommand(TSSEntryVersion source)
    {
        // An entry from the prior cascades is preferred and copied with this version swapped in;
        // otherwise a skeleton entry is built.
        TSSEntry found = findEntryForVersion(source);

        TSSEntry entry;
        if (found == null)
        {
            entry = createHolderEntry(source);
        }
        else
        {
            entry = new TSSEntry();
            EntryXMLEncoder.getInstance().copyContents(found, entry);
            entry.setTSSEntryVersion(source);
        }

        return entry;
    }
}
