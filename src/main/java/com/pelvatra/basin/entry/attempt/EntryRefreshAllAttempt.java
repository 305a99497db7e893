/*
 * Builds one refresh command holding every entry the login is allowed to see. performAttempt sorts
 * the allowed items with EntryParentComparator, stamps the command with the latest ENTRY sequence
 * number from the last-operation cache, flags it as a refresh and marshalls it. getResult returns
 * that command, or null before performAttempt has run.
 */
package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.entry.EntryParentComparator;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Compile all entries allowed for a login into a single refresh command,
 * sorted by parent entry.
 */
public class EntryRefreshAllAttempt implements IAttempt
{   
    // instance vars
    String mLoginID;
    EntryCacheCommand mResult;
    
    // public constructor
    public EntryRefreshAllAttempt( String pLoginID )
    {
        mLoginID = pLoginID;
    }
    
    @Override
    public void performAttempt ()
            throws Exception
    {
        // get all entries allowed for the login
        Collection cachedEntryList = CacheUtils.getEntryCache().getAllowedMarshalledItems( mLoginID );
        List list = new LinkedList();
        // The items are copied into a LinkedList because Collections.sort needs a mutable List and
        // the cache hands back only a Collection.
        list.addAll( cachedEntryList );
        Collections.sort( list, EntryParentComparator.getInstance() );
        EntryCacheCommand command = new EntryCacheCommand();
        command.setSequenceNumber( CacheUtils.getLastOperationCache().getLatestSequenceNumber(LastOperationDataTypeType.ENTRY) );
        command.addMarshalledCollection( list );
        command.setIsRefresh();
        command.marshall();
        mResult = command;
    }

    /**
     * Returns pTop, then the entries the cache gives for pTop's id as parent entry, then the
     * entries given for each of those ids, and stops at that depth. For example, if A has B and C
     * below it and B has D, the result is A, B, C, D, and anything under D is left out.
     */
    private List<TSSEntry> getThread( TSSEntry pTop )
        throws Exception
    {
        List<TSSEntry> outList = new LinkedList<TSSEntry>();
        outList.add( pTop );
        
        Collection parents = CacheUtils.getEntryCache().getMarshalledEntriesForParentEntry( pTop.getEntryID() );
        outList.addAll( parents );
        
        Iterator parentsItr = parents.iterator();
        while( parentsItr.hasNext() )
        {
            TSSEntry parent = (TSSEntry)parentsItr.next();
            Collection grandparents = CacheUtils.getEntryCache().getMarshalledEntriesForParentEntry( parent.getEntryID() );
            outList.addAll( grandparents );
        }
        
        return outList;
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
