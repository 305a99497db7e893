/*
 * Builds a refresh command that holds every version of one entry. It checks the ID, loads the
 * entry from the cache (failing if it is absent), and fetches the entry's versions and entities.
 * Each version is wrapped in a new TSSEntry that carries the cached entry's fields. getResult
 * stays null until performAttempt has run.
 */
package com.pelvatra.basin.entry.version.attempt;

import com.pelvatra.basin.attribute.AttributeXMLEncoder;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.entry.entity.EntryEntityXMLEncoder;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class EntryVersionFindAttempt implements IAttempt
{
	public EntryVersionFindAttempt(String pEntryID)
	{
		mEntryID = pEntryID;
	}
	
	@Override
	public void performAttempt() throws Exception
	{
		// The ID is validated before any cache is touched.
		Guard.checkID(mEntryID,"pEntryID","TSSEntry");
		
		TSSEntry cachedEntry = CacheUtils.getEntryCache().getMarshalledItem(mEntryID);
		
		Guard.notNull(cachedEntry, "entryID", "TSSEntry", "Entry with ID " + mEntryID + " does not exist.");
		
		Collection versions = CacheUtils.getEntryVersionCache().getMarshalledVersionsForEntry(mEntryID);
		Collection<TSSEntryEntity> entities = CacheUtils.getEntryEntityCache().getMarshalledEntryEntitiesForEntry(mEntryID);

		TSSEntryEntityList entityList = null;

		// With no entities, entityList stays null, so every entry gets a null list rather than an
		// empty one.
		if(!entities.isEmpty())
		{
			entityList = new TSSEntryEntityList();
			for(TSSEntryEntity entity : entities)
			{
				entityList.addTSSEntryEntity(entity);			
			}
		}
		
		// one entry per version, each sharing the cached entry's data, entities and attributes
		List entries = new LinkedList();
		// The version collection is raw, so each element is cast to TSSEntryVersion.
		Iterator versionsItr = versions.iterator();
		
		while(versionsItr.hasNext())
		{
			TSSEntryVersion curVersion = (TSSEntryVersion)versionsItr.next();
			TSSEntry entry = new TSSEntry();
			entry.setEntryClass(cachedEntry.getEntryClass());
			entry.setEntryID(cachedEntry.getEntryID());
			entry.setAccessedDate(cachedEntry.getAccessedDate());
			entry.setLoginMask(cachedEntry.getLoginMask());
			entry.setParentEntryID(cachedEntry.getParentEntryID());
			entry.setHasMultipleSubmitters(cachedEntry.getHasMultipleSubmitters());
			entry.setOriginalSubmittedDate(cachedEntry.getOriginalSubmittedDate());
			entry.setTSSEntryVersion(curVersion);
			// All entries share this single entityList object.
			entry.setTSSEntryEntityList(entityList);
			
			if(cachedEntry.getTSSAttributeAsReference() != null)
			{
				// An empty array is set first, and the cached attributes are then copied into the
				// entry's own attribute reference instead of pointing it at the cached one.
				entry.setTSSAttribute(new TSSAttribute[0]);
				AttributeXMLEncoder.getInstance().copyContents(cachedEntry.getTSSAttributeAsReference(), entry.getTSSAttributeAsReference());
			}
			else
			{
				entry.setTSSAttribute(null);
			}
			
			entries.add(entry);
		}
		
		// The command takes the entries plus the entity IDs from entityList, which may be null. It
		// is marked as a refresh and marshalled before it is stored.
		EntryCacheCommand command = new EntryCacheCommand(entries, EntryEntityXMLEncoder.getEntityIDs(entityList));
		command.setIsRefresh();
		command.marshall();
		
		mResult = command;		
	}
	
	public EntryCacheCommand getResult()
	{
		return mResult;	
	}
	
	@Override
	public boolean isReplicated()
	{
		return false;
	}
	
	private String mEntryID;
	private EntryCacheCommand mResult;
}
