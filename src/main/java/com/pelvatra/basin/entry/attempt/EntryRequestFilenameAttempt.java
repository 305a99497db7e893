/*
 * Gives the file on an entry's version a storage filename, changing the passed-in entry in place,
 * then wraps the entry in a marshalled EntryCacheCommand. If the entry-file cache already holds a
 * file with the same hash, that file's name is reused. Otherwise a new GUID becomes the name and
 * the extension is set to TRANSFER.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.util.Guid;

public class EntryRequestFilenameAttempt implements IAttempt
{
    TSSEntry mEntry;
    EntryCacheCommand mResult;
    
    public EntryRequestFilenameAttempt( TSSEntry pEntry )
    {
        mEntry = pEntry;
    }

    @Override
    public void performAttempt ()
            throws Exception
    {
        // get file from entry
        TSSEntryFile file = mEntry.getTSSEntryVersion().getTSSEntryFile();
        
        // look for existing file by hash
        TSSEntryFile matchingHash = CacheUtils.getEntryFileCache().getEntryFileByHash( file.getHash() );
        if( matchingHash == null )
        {
            // generate filename for new entry data file
            file.setFilename( Guid.generateGUID(this) );
            file.setFileExtension( "TRANSFER" );
        }
        else
        {
            // Only the name is copied, and the extension already on the incoming file is left
            // unchanged.
            file.setFilename( matchingHash.getFilename() );
        }
        
        mResult = new EntryCacheCommand( mEntry );
        mResult.marshall();
    }

    public EntryCacheCommand getResult()
    {
        return mResult;
    }

    @Override
    public boolean isReplicated ()
    {
        return false;
    }
}
