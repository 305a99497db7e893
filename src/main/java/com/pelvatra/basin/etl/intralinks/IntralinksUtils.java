/*
 * Static helpers that read entry metadata from the marshalled entry cache by entry id and use it
 * to locate files attached to an entity. FindFileInEntity walks every research thread of an
 * entity, keeps only entries whose class is File, rebuilds each filename from title plus
 * extension, and returns the most recently submitted exact match, or null when none matches, which
 * IntralinksMapper turns into an exception.
 */
package com.pelvatra.basin.etl.intralinks;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.IFile;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.api.IResearchThread;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.object.TSEntry;

import org.apache.log4j.Logger;

public class IntralinksUtils 
{
    private static Logger mLog = Logger.getLogger(IntralinksUtils.class);

    /**
     * IResearch overloads delegate through GetId, so every lookup goes through the entry cache
     * keyed by id.
     */
    public static TSSEntry GetTSSEntry (IResearch pResearch) throws BasinException
    {
        return GetTSSEntry(pResearch.GetId());
    }

    public static TSSEntry GetTSSEntry (String pEntryID) throws BasinException
    {
        return CacheUtils.getEntryCache().getMarshalledItem(pEntryID);
    }

    public static boolean EntryIsAttachment (IResearch pResearch) throws BasinException
    {
        return EntryIsAttachment(pResearch.GetId());
    }

    public static boolean EntryIsAttachment (String pEntryID) throws BasinException
    {
        TSSEntry myEntry = GetTSSEntry(pEntryID);
        if (myEntry.getEntryClass() == TSEntry.EntryClass.File.value())
            return true;
        else
            return false;
    }

    public static String GetFilename (IResearch pResearch) throws BasinException
    {
        return GetFilename(pResearch.GetId());
    }

    /**
     * Title and extension are joined with no separator, so a title of map with a stored extension
     * of .txt yields map.txt; if the extension lacks its dot, none is added and a search for
     * map.txt will not match.
     */
    public static String GetFilename (String pEntryID) throws BasinException
    {
        TSSEntry myEntry = GetTSSEntry(pEntryID);
        String fileName = myEntry.getTSSEntryVersion().getTitle();
        String fileExt = myEntry.getTSSEntryVersion().getTSSEntryFile().getFileExtension();
        return fileName + fileExt;
    }

    public static IFile FindFileInEntity(IEntity pEntity, String pFilename) throws BasinException
    {
        //searches an entity for the most recent file with the given filename
        IFile result = null;
        mLog.debug("Checking " + pEntity.GetName() + " for file: " + pFilename);
        IResearchThread [] allResearch = pEntity.GetResearch();
        for (IResearchThread thread : allResearch)
        {
            IResearch [] researches = thread.GetResearch();
            for (IResearch research : researches)
            {
                // Only entries passing this check are cast to IFile below; the name test that
                // follows is exact and case-sensitive via equals.
                if (EntryIsAttachment(research)) //make sure this is a file!
                {
                    String filename = GetFilename(research);
                    if (filename.equals(pFilename)) //check for filename to match
                    {
                        mLog.debug("Found file with " + filename + "! ID is " + research.GetId());
                        IFile thisFile = (IFile) research;
                        if (result == null) //first match in the loop
                        {
                            mLog.debug("First matching file found.");
                            result = thisFile;
                        }
                        else if (thisFile.GetSubmittedDate() > result.GetSubmittedDate()) //compare dates to see if this is more recent than existing..
                        {
                            mLog.debug("This file is newer than the previously found one, using this.");
                            result = thisFile;

                        }
                        else
                        {
                            mLog.debug("File is older than previously-found file. Ignoring.");
                        }
                    }
                }
            }
        }

        return result;
    }
}
