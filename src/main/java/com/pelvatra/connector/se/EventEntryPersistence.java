/*
 * Writes calendar events from a feed into the entry store as Event entries and keeps them in step
 * with the feed. saveEventEntry builds one entry from an EventDataHolder, then creates it, or
 * updates it only when it differs from the cached copy. Existing entries are matched to feed
 * events by a feed event ID attribute. findRelatedExistingEntry removes each matched entry from
 * the list it is given, so a list from getExistingEventEntries ends up holding only entries with
 * no feed counterpart, which purgeOldEvents can then delete. Three cache commands are built once
 * and reused; each send replaces the single entry they carry.
 */
package com.pelvatra.connector.se;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSCredentialList;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSEntryTypeList;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.ContactListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryListSession;
import com.pelvatra.basin.interfaces.EntryTypeSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.util.Guid;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.log4j.Logger;

public class EventEntryPersistence
{
	private static Logger mLog = Logger.getLogger(EventEntryPersistence.class);
	
	/**
	 * Built once in the constructor and reused for every save or delete; addEventToCacheCommand
	 * swaps the entry they carry before each send.
	 */
	private TSSCacheCommand mCreateCommand;
	private TSSCacheCommand mUpdateCommand;
	private TSSCacheCommand mDeleteCommand;
	private EntryListSession mEntrySession;
	
	/**
	 * Used as the ID of the feed contact and as the source and submitter of every saved entry;
	 * getExistingEventEntries looks entries up by this submitter.
	 */
	private String mFeedContactId;
	private String mContactName;
	
	/**
	 * Maps an entry type name to the type ID used when that type has to be created.
	 */
	private Map<String,String> mFeedEntryTypes;
	
	/**
	 * Outcome counters, each incremented once per successful create, update, delete or skipped
	 * unchanged update; the class never resets them.
	 */
	public int mUpdateCount = 0;
	public int mCreateCount = 0;
	public int mDeleteCount = 0;
	public int mNoUpdateNeededCount = 0;
	
	/**
	 * Unlike the three-argument constructor, this one also ensures the feed contact and the
	 * default entry types exist.
	 */
	public EventEntryPersistence(String pContactID, String pContactName) {
		this(pContactID, pContactName, null);
		initializeFeedObjectCreates();
	}
	
	/**
	 * A null type map selects the default name-to-ID set. A failed session lookup is only logged,
	 * and construction still continues.
	 */
	public EventEntryPersistence(String pContactID, String pContactName, Map<String,String> pFeedEntryTypes)
	{
		mFeedContactId = pContactID;
		mContactName = pContactName;
		
		if (pFeedEntryTypes != null) {
			mFeedEntryTypes = pFeedEntryTypes;
		}
		else {
			SetDefaultFeedEntryTypes();
		}
		
		try {
			mEntrySession = EjbUtil.getInstance(EntryListSession.class);
		}
		catch (Exception e) {
			
			mLog.error("Error instantiating beans", e);
		}
		mCreateCommand = createCacheCommand(TSSCacheCommandTSSCommandType.CREATE);
		mUpdateCommand = createCacheCommand(TSSCacheCommandTSSCommandType.UPDATE);
		mDeleteCommand = createCacheCommand(TSSCacheCommandTSSCommandType.DELETE);
	}
	
	private void SetDefaultFeedEntryTypes()
	{
		mFeedEntryTypes = new HashMap<String,String>();
		mFeedEntryTypes.put("Dividend", "d14117940a16ada0f0ab9a4fd9051cc6");
		mFeedEntryTypes.put("Earnings Conference Call", "d14137610a16ada09f54bdf7dcdca652");
		mFeedEntryTypes.put("Earnings Release", "d1414eb20a16ada0837a98dfff62619e");
		mFeedEntryTypes.put("Conference Presentation", "d140f72b0a16ada05cb6eda6682bf60e");
		mFeedEntryTypes.put("Shareholders Meeting", "d143e9cf0a16ada08e9fad993eb0fb63");
		mFeedEntryTypes.put("Stock Split", "d1440b220a16ada0a55d8d481534b673");
	}
	
	
	////////////// FEED CREATES............./////
	
	
	private void createFeedContact() throws Exception
	{
		// Only acts when the contact cache has no contact with the feed ID; any exception
		// propagates to initializeFeedObjectCreates.
		ContactListSession     mContactList 			= EjbUtil.getInstance(ContactListSession.class);

		TSSContact				feedContact 			= CacheUtils.getContactCache().getContactByID(mFeedContactId);
		
		if (feedContact == null)
		{ 
		
			TSSEntity uEntity = new TSSEntity();
			uEntity.setEntityID(mFeedContactId);
		    uEntity.setName(mContactName);
			uEntity.setShortname(mContactName);
			uEntity.setEntityTypeID("23fd62440a16aed07635d76562cc1210");

			TSSEntityList uEntityList = new TSSEntityList();
			uEntityList.addTSSEntity(uEntity);
			
			TSSCacheCommand create = new TSSCacheCommand();
			create.setChangeTarget(TSSCacheCommandChangeTargetType.CONTACT);
			create.setTSSEntityList(uEntityList);

			TSSContact uContact = new TSSContact(); 
			// The contact reuses the entity's ID, so both records are tied to mFeedContactId.
			uContact.setContactID(uEntity.getEntityID());
			uContact.setDefaultTypeID("23f035570a16aed0b1a7e4bda92a6552");

			TSSContactList uContactList = new TSSContactList(); 
			uContactList.addTSSContact(uContact);

			create.setIndexImmediately(true);
			create.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
			create.setTSSContactList(uContactList);
			
			mContactList.createElement(create, true);
		}
	}
	
	private void createFeedEntryTypes() throws Exception
	{
		try
		{
			EntryTypeSession mEntryTypeSession = EjbUtil.getInstance(EntryTypeSession.class);
			
			// Types are looked up by name, not ID. Because the try wraps the whole loop, the first
			// failure stops any remaining types from being created.
			for(Map.Entry<String, String> element : mFeedEntryTypes.entrySet()) {

				TSSEntryType existingType = CacheUtils.getEntryTypeCache().getByTypeName( element.getKey() );
				
				if (existingType == null) {
					
					TSSEntryType uEntryType  = new TSSEntryType();
	        		uEntryType.setTypeID(element.getValue());
	        		uEntryType.setTypeName(element.getKey());
							
					TSSEntryTypeList uEntryTypeList = new TSSEntryTypeList(); 
					uEntryTypeList.addTSSEntryType(uEntryType);
					
					TSSCacheCommand create = new TSSCacheCommand();
					create.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRYTYPE);
					create.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
					create.setTSSEntryTypeList(uEntryTypeList);
					
	    			mEntryTypeSession.createElement(create, true);
				}
			}
		}
		catch (Exception e)
		{
			mLog.error("Error creating feed entry type: ", e);
		} 
   }
	
	////////////// FEED CREATES end/////
	
	
	
	
	public void setCacheCommandsCredentials(TSSCredentialList credList) {
		mCreateCommand.setTSSCredentialList(credList);
		mUpdateCommand.setTSSCredentialList(credList);
		mDeleteCommand.setTSSCredentialList(credList);
	}
	
	/**
	 * Builds a single-credential list and also installs it on all three reusable commands, so it
	 * applies to every later create, update and delete.
	 */
	public TSSCredentialList createCredentialList(String credentialProviderName, String credentialExternalId, String credentialName)
	{
		TSSCredentialList credentialList = new TSSCredentialList();
		TSSCredential cred = new TSSCredential();
		cred.setCredentialProvider(credentialProviderName);
		cred.setExternalIdentifier(credentialExternalId);
		cred.setCredentialName(credentialName);
		credentialList.addTSSCredential(cred);
		this.setCacheCommandsCredentials(credentialList);
		return credentialList;
	}
	
	private TSSCacheCommand createCacheCommand(TSSCacheCommandTSSCommandType commandType)
	{
		TSSCacheCommand command = new TSSCacheCommand();
		command.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRY);
		command.setTSSCommand(commandType);

		// Starts with an empty entry list so addEventToCacheCommand can call getTSSEntryList
		// without a null check.
		TSSEntryList entryList = new TSSEntryList();
		command.setTSSEntryList(entryList);

		return command;
	}
	
	public TSSAttribute[] getAttributes(EventDataHolder eventHolder)
	{
		List<TSSAttribute> attrList = eventHolder.getAttributes();
		return attrList.toArray(new TSSAttribute[0]);	
	}
	
	/**
	 * Compares the fields saveEventEntry fills: title, display date, type, source, submitter,
	 * first linked entity and all attributes. If either entry has no linked entity, get(0) throws,
	 * and somethingChanged then treats the entry as changed.
	 */
	private boolean eventsEqual(TSSEntry pExisting, TSSEntry pNew) 
	{
		if (!ObjectUtils.equals(pExisting.getTSSEntryVersion().getTitle(), pNew.getTSSEntryVersion().getTitle())) {
			return false;
		}
		
		// Wrapped in Long so that ObjectUtils.equals compares the two dates by value.
		if (!ObjectUtils.equals(
			new Long(pExisting.getTSSEntryVersion().getDisplayDate()),
			new Long(pNew.getTSSEntryVersion().getDisplayDate())
		)) {
			return false;
		}
		
		if (!ObjectUtils.equals(pExisting.getTSSEntryVersion().getEntryTypeID(), pNew.getTSSEntryVersion().getEntryTypeID())) {
			return false;
		}

		if (!ObjectUtils.equals(pExisting.getTSSEntryVersion().getSourceID(), pNew.getTSSEntryVersion().getSourceID())) {
			return false;
		}

		if (!ObjectUtils.equals(pExisting.getTSSEntryVersion().getSubmitterID(), pNew.getTSSEntryVersion().getSubmitterID())) {
			return false;
		}

		if (!ObjectUtils.equals(pExisting.getTSSEntryEntityList().getTSSEntryEntity().get(0).getEntityID(), pNew.getTSSEntryEntityList().getTSSEntryEntity().get(0).getEntityID())) {
			return false;
		}

		Map<String, String> existingMap = TSEntry.getAttributes(pExisting);
		Map<String, String> newMap = TSEntry.getAttributes(pNew);
		
		if (existingMap.size() != newMap.size()) {
			return false;
		}
		
		// sizes match, so we're equal if every value in existingMap matches newMap
		for(Map.Entry<String, String> element : existingMap.entrySet()) {
			
			String key = element.getKey();
			String existingValue = existingMap.get(key);
			String newValue = newMap.get(key);
			
			if (!ObjectUtils.equals(existingValue, newValue)) {
				return false;
			}
			
		}
		
		return true;
	}
	
	/**
	 * Any failure, whether a cache miss or an error inside eventsEqual, returns true, so the entry
	 * is sent as an update rather than skipped.
	 */
	private boolean somethingChanged(TSSEntry pNewEntry) 
	{
		String existingID = pNewEntry.getEntryID();
		
		try {
			TSSEntry entry = CacheUtils.getEntryCache().getMarshalledItem(existingID);
			return !eventsEqual(entry, pNewEntry);	
		}
		catch (BasinException ex) {
			mLog.error("Could not get existing event entry from cache with id: " + existingID );
			return true;
		}
		catch (Exception ex) {
			
			mLog.error("Error checking updates for event entry with id: " + existingID );
			return true;
		}
	}
	
	
	/**
	 * A failure is logged and returns without touching the counters. New file, version and
	 * entity-link IDs are generated on every call, even for an update.
	 */
	public void saveEventEntry(EventDataHolder eventHolder)
	{
		TSSEntry tssEventEntry = new TSSEntry();
		tssEventEntry.setEntryClass(TSEntry.EntryClass.Event.value());
		tssEventEntry.setTSSAttribute(getAttributes(eventHolder));

		TSSEntryFile tssEntryFile = new TSSEntryFile();
		tssEntryFile.setEntryFileID(Guid.generateGUID(new Object()));
		tssEntryFile.setFilename(Guid.generateGUID(new Object()));
		
		boolean isUpdate = false;
		String existingEntryID = eventHolder.getExistingEntryID();
		// A non-empty existing ID, normally set by findRelatedExistingEntry, turns this save into
		// an update of that entry.
		if (existingEntryID != null && existingEntryID.length() > 0) {
			tssEventEntry.setEntryID(existingEntryID);
			isUpdate = true;
		}
		else {
			// add new entry, no update
			tssEventEntry.setEntryID(Guid.generateGUID(new Object()));
		}
		
		TSSEntryVersion tssEntryVersion = new TSSEntryVersion();
		tssEntryVersion.setEntryVersionID(Guid.generateGUID(new Object()));
		tssEntryVersion.setEntryID(tssEventEntry.getEntryID());
		tssEntryVersion.setTitle(eventHolder.getFeedEventName());
		tssEntryVersion.setDisplayDate(eventHolder.getStartTime());
		tssEntryVersion.setEntryTypeID(eventHolder.getEventEntryType().getTypeID());
		
		tssEntryVersion.setIsBackdated(false);
		tssEntryVersion.setSourceID(mFeedContactId);
		tssEntryVersion.setSubmitterID(mFeedContactId);
		tssEntryVersion.setTSSEntryFile(tssEntryFile);
		tssEntryVersion.setFileID(tssEntryFile.getEntryFileID());
		tssEntryVersion.setPriority((short) 0);
		tssEntryVersion.setSentiment((short) 0);

		tssEventEntry.setTSSEntryVersion(tssEntryVersion);

		TSSEntryEntityList tssEntryEntityList = new TSSEntryEntityList();
		TSSEntryEntity tssEntryEntity = new TSSEntryEntity();
		tssEntryEntity.setEntryEntityID(Guid.generateGUID(new Object()).toString());
		tssEntryEntity.setEntityID(eventHolder.getEntityID());
		tssEntryEntity.setEntryID(tssEventEntry.getEntryID());
		tssEntryEntityList.addTSSEntryEntity(tssEntryEntity);
		tssEventEntry.setTSSEntryEntityList(tssEntryEntityList);
		
		String notebody = eventHolder.getNotebody();
		
		if (isUpdate) {

			try {
				// The note body is written only when the entry changed; an unchanged entry just
				// increments mNoUpdateNeededCount.
				if (somethingChanged(tssEventEntry)) {

					addEventToCacheCommand(mUpdateCommand, tssEventEntry);
					// The file returned by saveNoteToFile replaces the one set on the version
					// before the command is sent.
					tssEntryFile = mEntrySession.saveNoteToFile(tssEntryFile, notebody);
					tssEntryVersion.setTSSEntryFile(tssEntryFile);
					mEntrySession.updateElement(mUpdateCommand, true);
					mLog.debug("UPDATED Entry EVENT for " + eventHolder.getCompanyName());
					mUpdateCount++;					
				}
				else {
					mNoUpdateNeededCount++;
				}

			} 
			catch (Exception e) {
				mLog.error("Couldn't update Calendar Event Entry", e);
				return;
	      }	

		}
		else {
			
			try {
				
				addEventToCacheCommand(mCreateCommand, tssEventEntry); 
				tssEntryFile = mEntrySession.saveNoteToFile(tssEntryFile, notebody);
				tssEntryVersion.setTSSEntryFile(tssEntryFile);
				mEntrySession.createElement(mCreateCommand, true);
				mLog.debug("CREATED Entry EVENT for " + eventHolder.getCompanyName());
				mCreateCount++;
				
			} catch (Exception e) {
				
				mLog.error("Couldn't create Calendar Event Entry", e);
				return;
				
			} // creating event
		}
		
	} // save main event
	
	
	private void addEventToCacheCommand(TSSCacheCommand cacheCommand, TSSEntry pEntry) throws Exception
	{
		// Clearing first keeps each reused command carrying exactly one entry; otherwise entries
		// from earlier calls would be sent again.
		cacheCommand.getTSSEntryList().removeAllTSSEntry();
		cacheCommand.getTSSEntryList().addTSSEntry(pEntry);
	}
	
    /**
     * The contact is created before the types; if contact creation throws, the types are skipped.
     */
    public void initializeFeedObjectCreates() 
    {
	    try {

	    	this.createFeedContact();
	    	this.createFeedEntryTypes();
    	} 
	    catch (Exception e) { 
	    	mLog.error("Error creating feed objects", e); 
	    }
    }

    /**
     * Only entries whose submitter is the feed contact and whose class is Event are returned. On a
     * BasinException, whatever was collected so far is returned, possibly an empty list.
     */
    public List getExistingEventEntries()
    {
		List eventList = new LinkedList();

		try {
			
			Collection syncCol = CacheUtils.getEntryCache().getMarshalledEntriesForSubmitter(mFeedContactId);

			Iterator iEvents= syncCol.iterator();
			while (iEvents.hasNext()) {
				
				TSSEntry curEvent = (TSSEntry) iEvents.next();
				if (TSEntry.EntryClass.Event.equals(curEvent.getEntryClass()) ) {
					
					eventList.add(curEvent);
				}
			}
		} 
		catch(BasinException ex) {

			mLog.error("Error getting all existing Street Events: ", ex);
		}
		
		return eventList;
    }
    
	/**
	 * Only the first matching entry is used. When nothing matches, the holder's existing entry ID
	 * is left as it was.
	 */
	@SuppressWarnings("unchecked")
	public void findRelatedExistingEntry(EventDataHolder eventHolder, List existingEventsList)
	{
		String feedEventID = eventHolder.getFeedEventId();

		Iterator iEvents = existingEventsList.iterator();

		while (iEvents.hasNext()) {
			
			TSSEntry existingEventEntry = (TSSEntry) iEvents.next();

			if(isRelatedEntry(existingEventEntry, feedEventID))
			{
				eventHolder.setExistingEntryID(existingEventEntry.getEntryID());
				// Removing an element mid-iteration would break the iterator, so the loop stops
				// immediately after the removal.
				existingEventsList.remove(existingEventEntry);
				
				break;
			}
		}
	}
	
	public boolean isRelatedEntry(TSSEntry pEntry, String pFeedEventID)
	{
		 //Check the feed event ID attribute
		String feedEventID = TSEntry.getAttributeValue( pEntry, "1a8e7341bc7442b5a78b43e77a2645d8");
	
		// The match ignores case. An entry without the attribute, or a null pFeedEventID, never
		// matches.
		if (feedEventID != null && feedEventID.equalsIgnoreCase(pFeedEventID))
			return true;
		else
			return false;
	}

	/**
	 * For a null or empty list this only logs. Each entry is deleted with its own command, and an
	 * exception stops the remaining deletions.
	 */
	public void purgeOldEvents(List eventListToPurge)
	{
		try{

			mLog.debug("about to purge events");
			
			if (eventListToPurge != null && eventListToPurge.size() > 0)
			{
		        synchronized(eventListToPurge)
		        {  
				Iterator iEvents= eventListToPurge.iterator();
				while (iEvents.hasNext()) { 
					
					TSSEntry curEvent = (TSSEntry) iEvents.next();

					// Entries that are the parent of other entries are left in place, and the
					// delete counter is not incremented for them.
					Collection sidenoteCol = CacheUtils.getEntryCache().getMarshalledEntriesForParentEntry(curEvent.getEntryID());
					// events that still have sidenotes are kept
					if (sidenoteCol == null || sidenoteCol.size() == 0) {
						this.addEventToCacheCommand(mDeleteCommand, curEvent);
						mEntrySession.deleteElement(mDeleteCommand, true);
						mDeleteCount++;
						
					}
				}
		        }
			}

			mLog.info("purged old events");
		}
		catch (Exception e)
		{
			mLog.error("Error trying to purge the old calendar events", e);
		}
	}
}
