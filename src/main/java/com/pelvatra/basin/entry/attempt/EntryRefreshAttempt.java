/*
 * Builds a marshalled refresh command for one entity id, holding only the cached entries for that
 * entity that the given login may see. getResult returns null until performAttempt has run.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;

public class EntryRefreshAttempt implements IAttempt
{   
    String mEntityId;
    TSSLogin mLogin;
    EntryCacheCommand mResult;

    public EntryRefreshAttempt( String pEntityId, TSSLogin pLogin )
    {
        mEntityId = pEntityId;
        mLogin = pLogin;
    }

    @Override
    public void performAttempt ()
            throws Exception
    {
        // get all cached entries that relate to the requested entity id
        Collection cachedEntryList = CacheUtils.getEntryCache().getMarshalledEntriesForEntity( mEntityId );
        
        // The lock is held through filtering and building the command, so code that synchronizes
        // on the same collection cannot change it while the command is being built.
        synchronized( cachedEntryList )
        {
            Collection allowedEntries = CacheUtils.getEntryCache().getAllowedMarshalledItems( mLogin.getLoginID(), cachedEntryList );
        
            // build the command from the entries allowed for the requesting login
            EntryCacheCommand refresh = EntryCacheCommand.getMarshalledCommand( allowedEntries, mEntityId );
            refresh.marshall();
            mResult = refresh;
        }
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
