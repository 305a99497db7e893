package com.pelvatra.emailspoolerdispatcher.spooler;

import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.emailspoolerdispatcher.dispatcher.listeners.EmailSpoolerDispatcherEntryCacheListener;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.BufferedReader;
import java.io.Writer;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The notes spooled on the EMAIL_SPOOLER entity, each holding one raw e-mail, and the time of the
 * last e-mail read, kept in the spooler's home folder so that a restart resumes after it.
 */
public class EmailSpoolerEntries
{
	private static final Logger mLog = Logger.getLogger(EmailSpoolerEntries.class);

	public static final String LAST_EMAIL_READ_TIME_PATH =
		EmailSpoolerDispatcherEntryCacheListener.EMAIL_SPOOLER_HOME_DIR + "/lastEmailReadTime";

	private static EmailSpoolerEntries mInstance = null;

	private long mLastEmailReadTimeInMillis = -1;

	public static synchronized EmailSpoolerEntries getInstance()
	{
		if (null == mInstance)
		{
			mInstance = new EmailSpoolerEntries();
		}
		return mInstance;
	}

	/**
	 * @return the stored time, or 0 when none was stored.
	 */
	public synchronized long getLastEmailReadTimeInMillis()
	{
		if (mLastEmailReadTimeInMillis < 0)
		{
			mLastEmailReadTimeInMillis = 0;
			File aFile = new File(LAST_EMAIL_READ_TIME_PATH);
			if (aFile.exists())
			{
				try (BufferedReader aReader = new BufferedReader(new FileReader(aFile)))
				{
					mLastEmailReadTimeInMillis = Long.parseLong(aReader.readLine().trim());
				}
				catch (Exception e)
				{
					mLog.error("Cannot read " + LAST_EMAIL_READ_TIME_PATH + ", starting from 0.", e);
				}
			}
		}
		return mLastEmailReadTimeInMillis;
	}

	public synchronized void setLastEmailReadTimeInMillis(long pTime)
	{
		mLastEmailReadTimeInMillis = pTime;
		File aFile = new File(LAST_EMAIL_READ_TIME_PATH);
		aFile.getParentFile().mkdirs();
		try (Writer aWriter = new FileWriter(aFile))
		{
			aWriter.write(Long.toString(pTime));
		}
		catch (Exception e)
		{
			mLog.error("Cannot write " + LAST_EMAIL_READ_TIME_PATH, e);
		}
	}

	/**
	 * @return the value of the EmailProcessed flag of the note, or null when it has none.
	 */
	public static String getEmailProcessed(TSSEntry pEntry)
	{
		for (TSSAttribute aAttribute : pEntry.getTSSAttributeAsReference())
		{
			if (EmailSpoolerDispatcherEntryCacheListener.EMAIL_PROCESSED_ATTRDEF_UUID.equals(aAttribute.getAttributeDefinitionID()))
			{
				return aAttribute.getValue();
			}
		}
		return null;
	}

	/**
	 * @return the notes of the entity submitted at or after pSince, oldest first.
	 */
	public List<TSSEntry> getEmailSpoolerEntriesSortedBySubmitDate(IEntity pEntity, long pSince) throws Exception
	{
		List<TSSEntry> aList = new LinkedList<TSSEntry>();
		for (Object o : CacheUtils.getEntryCache().getMarshalledEntriesForEntity(pEntity.GetId()))
		{
			TSSEntry aEntry = (TSSEntry) o;
			if (TSEntry.EntryClass.Note.equals(aEntry.getEntryClass())
				&& aEntry.getTSSEntryVersion().getSubmittedDate() >= pSince)
			{
				aList.add(aEntry);
			}
		}
		Collections.sort(aList, new SubmitTimeComparator());
		return aList;
	}

	/**
	 * @return the notes submitted at or after pSince that carry no EmailProcessed flag, oldest
	 *         first.
	 */
	public List<TSSEntry> getEmailSpoolerEntriesSortedBySubmitDateThatWereUnprocessed(IAPIContext pIAPIContext,
		IEntity pEntity, long pSince) throws Exception
	{
		List<TSSEntry> aList = new LinkedList<TSSEntry>();
		for (TSSEntry aEntry : getEmailSpoolerEntriesSortedBySubmitDate(pEntity, pSince))
		{
			if (null == getEmailProcessed(aEntry))
			{
				aList.add(aEntry);
			}
		}
		return aList;
	}

	/**
	 * @return for each note submitted at or after pSince, oldest first: entryID, subject,
	 *         submittedDate (milliseconds) and emailProcessed (true, false or empty).
	 */
	public Properties[] getEmailSpoolerEntriesSortedBySubmitDateProperties(IAPIContext pIAPIContext,
		IEntity pEntity, long pSince) throws Exception
	{
		List<Properties> aList = new LinkedList<Properties>();
		for (TSSEntry aEntry : getEmailSpoolerEntriesSortedBySubmitDate(pEntity, pSince))
		{
			Properties aProperties = new Properties();
			aProperties.setProperty("entryID", aEntry.getEntryID());
			aProperties.setProperty("subject", String.valueOf(aEntry.getTSSEntryVersion().getTitle()));
			aProperties.setProperty("submittedDate", Long.toString(aEntry.getTSSEntryVersion().getSubmittedDate()));
			String aProcessed = getEmailProcessed(aEntry);
			aProperties.setProperty("emailProcessed", null == aProcessed ? "" : aProcessed);
			aList.add(aProperties);
		}
		return aList.toArray(new Properties[0]);
	}

	/**
	 * @return pCount notes of the list above, starting at index pIndex.
	 */
	public Properties[] getEmailSpoolerEntriesSortedBySubmitDatePagedProperties(IAPIContext pIAPIContext,
		IEntity pEntity, int pIndex, int pCount) throws Exception
	{
		Properties[] aAll = getEmailSpoolerEntriesSortedBySubmitDateProperties(pIAPIContext, pEntity, 0L);
		int aFrom = Math.max(0, Math.min(pIndex, aAll.length));
		int aTo = Math.max(aFrom, Math.min(aAll.length, aFrom + pCount));
		Properties[] aPage = new Properties[aTo - aFrom];
		System.arraycopy(aAll, aFrom, aPage, 0, aPage.length);
		return aPage;
	}

	public int getNumberOfSpooledEmails(IEntity pEntity) throws Exception
	{
		return getEmailSpoolerEntriesSortedBySubmitDate(pEntity, 0L).size();
	}
}
