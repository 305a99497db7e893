/*
 * Builds a refresh command for one login from the cached entries whose source or submitter is a
 * given contact. The contact is looked up by id first. If it is not cached, the result is a
 * command built from an empty set. Otherwise the entries sourced by the contact and those
 * submitted by it are merged, filtered to what the login may see, and passed to
 * getCommandForLogin.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;
import java.util.HashSet;

public class EntryRefreshByContactAttempt implements IAttempt
{   
    String mContactId;
    String mLoginId;
    EntryCacheCommand mResult;

    // public constructor
    public EntryRefreshByContactAttempt( String pContactId, String pLoginId )
    {
        mContactId = pContactId;
        mLoginId = pLoginId;
    }
    
    @Override
    public void performAttempt ()
            throws Exception
    {
        // get all cached entries sourced or submitted by the requested contact
        TSSContact contact = CacheUtils.getContactCache().getMarshalledItem( mContactId );
        // When no contact is cached under mContactId, the command is built from no entries.
        if ( contact == null )
        {
            mResult = EntryCacheCommand.getCommandForLogin( new HashSet(), mLoginId );
            return;
        }
        Collection sourcedEntryList = CacheUtils.getEntryCache().getMarshalledEntriesForSource( contact.getContactID() );
        Collection submittedEntryList = CacheUtils.getEntryCache().getMarshalledEntriesForSubmitter( contact.getContactID() );
        // The locks are taken with the sourced list first and the submitted list second. Any other
        // code that holds both locks should take them in the same order, or the two threads can
        // deadlock.
        synchronized(sourcedEntryList)
        {
            synchronized(submittedEntryList)
            {
                // Because a HashSet is used, an entry that is in both collections is kept only
                // once, as judged by its equals method.
                HashSet allEntry = new HashSet();
                allEntry.addAll(sourcedEntryList);
                allEntry.addAll(submittedEntryList);
                Collection results = CacheUtils.getEntryCache().getAllowedMarshalledItems( mLoginId, allEntry );
        
                // build the command from the entries allowed for the requesting login
                mResult = EntryCacheCommand.getCommandForLogin(  results, mLoginId );
            }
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
