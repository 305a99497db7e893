/*
 * Translates entry file changes in a cascade into cache commands. Creation yields commands only
 * when the file's ID is not yet in the entry file cache. Updates are refused with an exception.
 * Deletion goes ahead only once every version using the file is already among the prior cascades.
 * Each command carries an entry: a copy of a prior cascaded entry that points at the file, or a
 * bare holder entry built around it.
 */
package com.pelvatra.basin.entry.file.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.entry.file.EntryFileCacheCommand;
import com.pelvatra.basin.entry.file.EntryFileXMLEncoder;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.FileListSession;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import org.apache.log4j.Logger;

public class EntryFileTranslator extends CascadeTranslator
{
    private static Logger mLog = Logger.getLogger(EntryFileTranslator.class);

    /**
     * @see com.pelvatra.basin.cascade.CascadeTranslator#getSource()
     */
    public TSSEntryFile getSource()
    {
        return (TSSEntryFile) super.getSource();
    }

    public CacheCommand createCommand(MarshalledObject source) throws Exception
    {
        return new EntryFileCacheCommand(getEntryForCacheCommand((TSSEntryFile)source));
    }

    protected Collection translateDeleteInternal() throws Exception
    {
        Collection commands = new LinkedList();

        String fileID = getSource().getEntryFileID();

        Collection versions = CacheUtils.getEntryVersionCache().getMarshalledVersionsForFile(fileID);

        // Deletion needs every version that refers to this file to be in the cascade already; if
        // even one is still outside, nothing is deleted and the list comes back empty. With no
        // versions at all, containsAll is true and the file is deleted.
        if (mPriorCascades.containsAll(versions))
        {
            if (!isTarget())
            {
                try
                {
                    // A failure to remove the stored file is only logged, so the database row
                    // below is still deleted.
                    EjbUtil.getInstance(FileListSession.class).deleteFile(getSource().getFilename());
                }
                catch (Exception e)
                {
                    mLog.error(e.getMessage(), e);
                }

                // Now remove it in this instance's database
                EntryFileXMLEncoder.getInstance().delete(getSource());
            }

            // This is where the decision to delete the file comes in, so
            // downstream instances are told to remove it
            commands.add(baseCommand(TSSCacheCommandTSSCommandType.DELETE, getSource()));
        }

        return commands;
    }

    protected Collection translateUpdateInternal() throws Exception
    {
        throw new Exception("Updates are not allowed for entry files");
    }

    protected Collection translateCreateInternal() throws Exception
    {
        // A file already in the entry file cache produces an empty collection, so creating a known
        // file again sends nothing downstream.
        return isNewFile() ? super.translateCreateInternal() : new LinkedList();
    }

    protected boolean isNewFile() throws Exception
    {
        return !CacheUtils.getEntryFileCache().hasMarshalledItem(getSource().getEntryFileID());
    }

    protected TSSEntry findEntryForFile(TSSEntryFile pFile)
    {
        // Search the prior cascades for an entry that points to this file
        Iterator itr = mPriorCascades.iterator();

        while (itr.hasNext())
        {
            Object obj = itr.next();
            if (obj instanceof TSSEntry)
            {
                TSSEntry entry = (TSSEntry) obj;
                // Each link is null-checked before the ID comparison; the first entry whose file
                // ID equals pFile's is returned, and null is returned if none matches.
                if(entry.getTSSEntryVersion() != null &&
                        entry.getTSSEntryVersion().getTSSEntryFile() != null &&
                        entry.getTSSEntryVersion().getTSSEntryFile().getEntryFileID() != null &&
                        entry.getTSSEntryVersion().getTSSEntryFile().getEntryFileID().equals(pFile.getEntryFileID()))
                {
                    return entry;
                }
            }
        }

        return null;
    }

    protected TSSEntry createHolderEntry(TSSEntryFile pFile)
    {
        TSSEntry entry = new TSSEntry();
        entry.setTSSEntryVersion(new TSSEntryVersion());
        // The file ID comes from the translator's source, while the attached file is the argument.
        entry.getTSSEntryVersion().setFileID(getSource().getEntryFileID());
        entry.getTSSEntryVersion().setTSSEntryFile(pFile);
        return entry;
    }

    protected TSSEntry getEntryForCacheCommand(TSSEntryFile file)
    {
        TSSEntry entry = null;
        // An entry already in the cascade is preferred, so the command keeps its real version
        // data; otherwise a minimal holder entry is built.
        TSSEntry found = findEntryForFile(file);

        if (found == null)
        {
            entry = createHolderEntry(file);
        }
        else
        {
            entry = new TSSEntry();
            // Deep copy, so it shouldn't disrupt the actual entry
            EntryXMLEncoder.getInstance().copyContents(found, entry);
            // Make sure the file is the most recently updated
            entry.getTSSEntryVersion().setTSSEntryFile(file);
        }
        return entry;
    }
}
