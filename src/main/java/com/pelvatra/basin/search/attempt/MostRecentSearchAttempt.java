/*
 * Builds a search-result cache command of the requester's most recent entries and notifications,
 * in the order the cache returns them by time, not ranked by relevance. performAttempt resolves
 * the login from the request's session, then scans entries and keeps those passing the optional
 * entity-ID filter, up to a separate maximum for notes, events and files. It then scans
 * notifications with the same filter up to the news maximum. A null request, null session ID or
 * unresolved login leaves the result null.
 */
package com.pelvatra.basin.search.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationList;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entry.entity.EntryEntityXMLEncoder;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.object.TSEntry;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Returns and updates mResult with the most recent items (result is not sorted by 
 * relevency to search) depending on the reqeuster's permission level.
 * <br/>
 * Limitations are imposed by the provided search request
 * @see com.pelvatra.basin.encoding.TSSSearchRequest
 */
public class MostRecentSearchAttempt implements IAttempt
{
	private TSSSearchRequest mSearchRequest;
	/**
	 * Null until performAttempt fills it, and null again after any early return.
	 */
	private TSSCacheCommand mResult;
	private TSSLogin mCurLogin;
	
	private static Logger mLog = Logger.getLogger( MostRecentSearchAttempt.class);
	
	public MostRecentSearchAttempt( TSSSearchRequest pSearchRuest)
	{
		mSearchRequest = pSearchRuest;
	}
	
	public void performAttempt() throws Exception 
	{
		if ( null == mSearchRequest)
		{
			mLog.warn("SearchRequest is null.");
			mResult = null;
			return;
		}
		//get current login
		if ( null == mSearchRequest.getSessionID() )
		{
			mLog.warn("Attempting to search with NULL sessionID.");
			mResult = null;
			return;
		}
		// Tries the session lookup first, then the marshalled item stored under the session ID.
		mCurLogin = CacheUtils.getLoginCache().getLoginBySessionID(mSearchRequest.getSessionID()) ;
		if ( null == mCurLogin )
		{
			mCurLogin = CacheUtils.getLoginCache().getMarshalledItem( mSearchRequest.getSessionID() );
		}
		if ( null == mCurLogin )
		{
			mLog.warn("SessionID is invalid and could not retrieve current login state for search reqeust.");
			mResult = null;
			return;
		}
		
		mResult = new TSSCacheCommand();
		mResult.setChangeTarget( TSSCacheCommandChangeTargetType.SEARCH);
		mResult.setTSSCommand(TSSCacheCommandTSSCommandType.SEARCH);
		
		//get entries
		int noteCount = 0;
		int docCount = 0;
		int eventCount = 0;
		mResult.setTSSEntryList( new TSSEntryList() );
		Collection notes = CacheUtils.getEntryCache().getMarshalledEntriesByTime( mCurLogin.getLoginID() );
		// Iterates while holding the collection's own lock, so code that locks it too cannot
		// change it mid-scan.
		synchronized ( notes )
		{
			Iterator iNotes = notes.iterator();
			while(iNotes.hasNext())
			{
				TSSEntry curEntry = (TSSEntry)iNotes.next();
				// An entry passes the filter when any of its entity IDs, its source ID or its
				// submitter ID is in the request's list; an empty list keeps every entry.
				List<String> idFilters = EntryEntityXMLEncoder.getEntityIDs(curEntry);
				idFilters.add(curEntry.getTSSEntryVersion().getSourceID());
				idFilters.add(curEntry.getTSSEntryVersion().getSubmitterID());
				if ( mSearchRequest.getEntityIDListCount() > 0 )
				{
					boolean idMatch = false;
					for ( String id : idFilters){
						if ( mSearchRequest.getEntityIDListAsReference().contains( id ) )
						{
							idMatch = true;
							break;
						}
					}
					if ( !idMatch )
						continue;
				}
				// Entries of any other class are scanned but never added.
				if ( TSEntry.EntryClass.Note.equals( curEntry.getEntryClass() ) )
				{
					if ( noteCount < mSearchRequest.getMaxTamaleNote() )
					{
						mResult.getTSSEntryList().addTSSEntry( curEntry );
						++noteCount;
					}
						
				}
				else if ( TSEntry.EntryClass.Event.equals( curEntry.getEntryClass() ) )
				{
					if ( eventCount < mSearchRequest.getMaxCalendar() )
					{
						mResult.getTSSEntryList().addTSSEntry( curEntry );
						++eventCount;
					}
				}
				else if ( TSEntry.EntryClass.File.equals( curEntry.getEntryClass() ) )
				{
					if ( docCount < mSearchRequest.getMaxDocument() )
					{
						mResult.getTSSEntryList().addTSSEntry( curEntry );
						++docCount;
					}
				}
				
				// Stops once all three caps are reached; with every maximum at 0 the scan ends
				// after the first entry that passes the filter, adding nothing.
				if ( docCount >= mSearchRequest.getMaxDocument() && 
					 noteCount >= mSearchRequest.getMaxTamaleNote() && 
					 eventCount >= mSearchRequest.getMaxCalendar() )
					 break;
			}
		}
		
		//get notifications
		int notifCount = 0;
		mResult.setTSSNotificationList( new TSSNotificationList() );
		Collection notifs = CacheUtils.getNotificationCache().getMarshalledNotificationsByTime( mCurLogin.getLoginID() );
		synchronized ( notifs )
		{
			Iterator iNotifs = notifs.iterator();
			while ( iNotifs.hasNext() )
			{
				TSSNotification curNotif = (TSSNotification)iNotifs.next();
				// Only notifications with news or blast-email details are returned.
				if ( null == curNotif.getTSSNewsNotifDetails() && null == curNotif.getTSSBlastEmailNotifDetails() )
					continue;
				if ( mSearchRequest.getEntityIDListCount() > 0  
					&& !mSearchRequest.getEntityIDListAsReference().contains( curNotif.getEntityID() ) )
						continue;
				mResult.getTSSNotificationList().addTSSNotification( curNotif );
				++notifCount;
				// The cap is checked after adding, so a news maximum of 0 still returns one
				// notification.
				if ( notifCount >= mSearchRequest.getMaxNews() )
					break;
			}
		}
	}

	public boolean isReplicated() 
	{
		return false;
	}
	
	/**
	 * Gets the result of the search attempt
	 * @return a TSSCacheCommand that has the search results
	 */
	public TSSCacheCommand getResult()
	{
		return mResult;
	}

}
