/*
 * Gathers the cached entries tied to any of several related entity ids, keeps only those one login
 * may see, and turns them into a marshalled EntryCacheCommand for that login. The constructor
 * stores the login and the related-entity set, and performAttempt does the work and stores the
 * command. getResult returns null until performAttempt has finished.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSRelatedEntities;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

public class EntryHeteroRefreshAttempt implements IAttempt
{       
    String mLoginId;
    TSSRelatedEntities mRelEntities;
    EntryCacheCommand mResult;

    // public constructor
    public EntryHeteroRefreshAttempt( String pLoginId, TSSRelatedEntities pRelEntities )
    {
        mLoginId = pLoginId;
        mRelEntities = pRelEntities;
    }

    @Override
    public void performAttempt ()
            throws Exception
    {
        // get all cached entries that relate to any of the related entity ids
        List masterCachedEntryList = new LinkedList();
        Enumeration relEntEnum = mRelEntities.enumerateRelatedEntityID();
        while (relEntEnum.hasMoreElements())
        {
            String relEntID = (String)relEntEnum.nextElement();
            Collection cachedEntryList = CacheUtils.getEntryCache().getMarshalledEntriesForEntity( relEntID );
            // The per-entity collection belongs to the entry cache, so it is locked while the
            // allowed-items filter reads it and while the filtered result is added to the local
            // list.
            synchronized( cachedEntryList )
            {
                Collection allowedEntryList = CacheUtils.getEntryCache().getAllowedMarshalledItems( mLoginId, cachedEntryList );
                // Nothing is de-duplicated here, so an entry found under two related ids is added
                // once for each id.
                masterCachedEntryList.addAll( allowedEntryList );
            }
        }
        
        // build the command for the requesting login
        EntryCacheCommand refresh = EntryCacheCommand.getCommandForLogin( masterCachedEntryList, mLoginId );
        refresh.marshall();
        mResult = refresh;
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
