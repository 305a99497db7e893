/*
 * Brings the stored contact rows in line with a list read from a file, as one IAttempt.
 * performAttempt deletes rows with no contact ID, loads the rest, and deletes those the contact
 * session cannot find. It then deletes rows whose UUID is absent from the file. Finally it creates
 * file entries with unknown UUIDs and updates stored rows that differ. Each stage passes on only
 * its survivors, so later stages compare against a shrinking list. The changed rows are kept in
 * mUpdateList, which the caller reads through getUpdateList after the attempt has run.
 */
package com.pelvatra.basin.rixml.etl.contact;

import com.pelvatra.basin.database.jdbc.SQLUtility;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.interfaces.ContactListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.util.Guid;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class ContactListMaintenanceAttempt implements IAttempt
{
	private static Logger sLog = Logger.getLogger(ContactListMaintenanceAttempt.class);

	private static final long serialVersionUID = 1;

	List<MSContactEntityBeanHib> mFileData;

	/**
	 * Stays null until performAttempt has run addFromFile.
	 */
	List<MSContactEntityBeanHib> mUpdateList;

	public ContactListMaintenanceAttempt(List<MSContactEntityBeanHib> pFileData)
	{
		mFileData = pFileData;
	}

	public boolean isReplicated()
	{
		return false;
	}

	public void performAttempt() throws Exception
	{
		deleteAllUnlinked();
		List<MSContactEntityBeanHib> list = MSContactAttempt.performFindAll();
		list = deleteNonExistentOnRMS(list);
		list = deleteNonExistentOnFile(list, mFileData);

		mUpdateList = addFromFile(list, mFileData);
	}

	public List<MSContactEntityBeanHib> getUpdateList()
	{
		// Returns an empty list instead of null when performAttempt has not run or failed before
		// assigning the list.
		return mUpdateList != null ? mUpdateList : new LinkedList<MSContactEntityBeanHib>();
	}

	private void deleteAllUnlinked() throws Exception
	{
		// The statement names the entity class and its property, not a table and column.
		SQLUtility.doUpdate("DELETE MSContactEntityBeanHib msc WHERE msc.contactID is NULL");
	}

	private HashSet<String> createSetOfUUIDs(List<MSContactEntityBeanHib> pList)
	{
		// Duplicate UUIDs collapse into one entry; the set is presized to the list length.
		HashSet<String> set = new HashSet<String>(pList.size());
		for (MSContactEntityBeanHib e : pList)
		{
			set.add(e.getUUID());
		}

		return set;
	}

	private List<MSContactEntityBeanHib> deleteNonExistentOnFile(List<MSContactEntityBeanHib> pDBList,
			List<MSContactEntityBeanHib> pFileList) throws Exception
	{
		HashSet<String> set = createSetOfUUIDs(pFileList);
		List<MSContactEntityBeanHib> list = new LinkedList<MSContactEntityBeanHib>();
		for (MSContactEntityBeanHib e : pDBList)
		{
			// With stored UUIDs {a, b} and file UUIDs {b, c}, a is deleted and b is kept; c is
			// left for addFromFile.
			if (set.contains(e.getUUID()))
			{
				list.add(e);
			} else
			{
				MSContactAttempt attempt = new MSContactAttempt(e);
				attempt.performDelete();
			}
		}
		return list;
	}

	private List<MSContactEntityBeanHib> deleteNonExistentOnRMS(List<MSContactEntityBeanHib> pDBList) throws Exception
	{
		List<MSContactEntityBeanHib> list = new LinkedList<MSContactEntityBeanHib>();
		for (MSContactEntityBeanHib e : pDBList)
		{
			// A session lookup is made for every row, and a null result counts as the contact no
			// longer existing.
			TSSContact c = EjbUtil.getInstance(ContactListSession.class).lookupByContactID(e.getContactID());
			if (c == null)
			{
				MSContactAttempt attempt = new MSContactAttempt(e);
				attempt.performDelete();
			} else
			{
				list.add(e);
			}
		}
		return list;
	}

	private List<MSContactEntityBeanHib> addFromFile(List<MSContactEntityBeanHib> pDBData,
			List<MSContactEntityBeanHib> pFileData)
	{
		MSContactEntityBeanHib existing;
		HashMap<String, MSContactEntityBeanHib> dbMap = createUUIDMap(pDBData);
		List<MSContactEntityBeanHib> list = new LinkedList<MSContactEntityBeanHib>();
		for (MSContactEntityBeanHib e : pFileData)
		{
			try
			{
				// An unknown UUID gets a new GUID ID and is created but not added to the returned
				// list. A known UUID whose data differs is updated and added to the list. An
				// identical row is skipped.
				existing = dbMap.get(e.getUUID());
				if (existing == null)
				{
					String id = Guid.generateGUID(this);
					e.setID(id);
					MSContactAttempt attempt = new MSContactAttempt(e);
					attempt.performCreate();
				} else if (existing.isDifferentFrom(e))
				{
					MSContactEntityBeanHib updated = updateDB(e, existing);
					list.add(updated);
				}
			} catch (Exception ex)
			{
				// A failure affects only this file row: it is logged, left out of the list, and
				// the loop goes on with the next row.
				sLog.error("failed to add/update contact: " + e.toString(), ex);
			}
		}
		return list;
	}

	private HashMap<String, MSContactEntityBeanHib> createUUIDMap(List<MSContactEntityBeanHib> pList)
	{
		HashMap<String, MSContactEntityBeanHib> map = new HashMap<String, MSContactEntityBeanHib>(pList.size());
		for (MSContactEntityBeanHib e : pList)
		{
			// When UUIDs repeat, the later row overwrites the earlier one.
			map.put(e.getUUID(), e);
		}

		return map;
	}

	private MSContactEntityBeanHib updateDB(MSContactEntityBeanHib pNewEntity, MSContactEntityBeanHib pOldEntity)
			throws Exception
	{
		// The copy keeps the file's field values but takes the stored ID and contact ID, so the
		// update targets the existing row and keeps its link; pNewEntity itself is not changed
		// here.
		MSContactEntityBeanHib updated = (MSContactEntityBeanHib) pNewEntity.clone();
		updated.setID(pOldEntity.getID());
		updated.setContactID(pOldEntity.getContactID());
		MSContactAttempt attempt = new MSContactAttempt(updated);
		attempt.update();

		return updated;
	}

}
