package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.encoding.Company;
import com.pelvatra.basin.encoding.Event;
import com.pelvatra.basin.encoding.SeEvents;
import com.pelvatra.basin.encoding.Security;
import com.pelvatra.basin.encoding.StartDate;
import com.pelvatra.basin.encoding.Subject;
import com.pelvatra.basin.encoding.SubjectItem;
import com.pelvatra.basin.encoding.Symbol;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSStreetEventsConfig;
import com.pelvatra.basin.encoding.types.DateTypeTypeType;
import com.pelvatra.basin.encoding.types.EventStatusType;
import com.pelvatra.basin.encoding.types.SymbolSymbolSetType;
import com.pelvatra.basin.interfaces.ETLConfigSession;
import com.pelvatra.basin.interfaces.StreetEventsConfigSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.Context;

import org.junit.Test;

/**
 * The StreetEvents ETL operation, run now through ETLConfigSession: it fetches the zipped feed
 * that StreetEventsConfig names from the FTP server (Debian's vsftpd, user basinftp) and keeps each
 * event of a known type and status, whose company it finds among the entities, as a calendar entry
 * on that entity. It works only from 08:30 to 08:59 server time: bin/test.sh starts the server in
 * a time zone where it is then.
 */
public class StreetEventsIT
{
	private static final String NONCE = "se-it-" + System.currentTimeMillis();
	private static final File FEED = new File("/home/basinftp/streetevents/" + NONCE + ".zip");
	private static final String CONFERENCE_CALL = "d14137610a16ada09f54bdf7dcdca652", PRESENTATION = "d140f72b0a16ada05cb6eda6682bf60e";

	private static Company company(final String pID, final String pName)
	{
		final Symbol mySymbol = new Symbol();
		mySymbol.setSymbolSet(SymbolSymbolSetType.TICKER);
		mySymbol.setContent(pID);
		final Security mySecurity = new Security();
		mySecurity.addSymbol(mySymbol);
		final Company myCompany = new Company();
		myCompany.setId(pID);
		myCompany.setName(pName);
		myCompany.setSecurity(mySecurity);
		return myCompany;
	}

	/** An event of the feed's type pType about the company pCompany, two days from now. */
	private static Event event(final String pID, final String pType, final String pName, final String pCompany)
	{
		final StartDate myStart = new StartDate();
		myStart.setType(DateTypeTypeType.TAS);
		myStart.setContent(new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'").format(new Date(System.currentTimeMillis() + 2 * 86400000L)));
		final SubjectItem myItem = new SubjectItem();
		myItem.setCid(pCompany);
		final Subject mySubject = new Subject();
		mySubject.addSubjectItem(myItem);
		final Event myEvent = new Event();
		myEvent.setId(pID);
		myEvent.setTypeId(pType);
		myEvent.setName(pName);
		myEvent.setStartDate(myStart);
		myEvent.setSubject(mySubject);
		return myEvent;
	}

	/** The feed, zipped, on the FTP server. */
	private static void offer(final SeEvents pFeed) throws Exception
	{
		try (ZipOutputStream myZip = new ZipOutputStream(new FileOutputStream(FEED)))
		{
			myZip.putNextEntry(new ZipEntry(NONCE + ".xml"));
			final Writer myOut = new OutputStreamWriter(myZip, StandardCharsets.UTF_8);
			pFeed.marshal(myOut);
			myOut.flush();
		}
	}

	/**
	 * Runs pTask until the entity's entries hold pText (or don't, with pHeld false), at most 20 s;
	 * again every 5 s, as a run that finds the last one still going skips.
	 */
	private static String run(final ETLConfigSession pETL, final TSSETLTask pTask, final String pEntity, final String pText, final boolean pHeld)
			throws Exception
	{
		for (long myEnd = System.currentTimeMillis() + 20000, myNext = 0; ; Thread.sleep(500))
		{
			if (System.currentTimeMillis() >= myNext)
			{
				pETL.scheduleImmediateJob(pTask);
				myNext = System.currentTimeMillis() + 5000;
			}
			final String myEntries = Items.entries(pEntity);
			if (myEntries.contains(pText) == pHeld || System.currentTimeMillis() > myEnd)
				return myEntries;
		}
	}

	@Test
	public void feedEventsBecomeCalendarEntriesOfTheirCompanies() throws Exception
	{
		final Context myContext = Soap.remote();
		try
		{
			final StreetEventsConfigSession myConfig = (StreetEventsConfigSession) myContext.lookup("basin/rms/ts/StreetEventsConfigSession!"
					+ StreetEventsConfigSession.class.getName());
			final TSSStreetEventsConfig mySettings = myConfig.getConfigInfo() == null ? new TSSStreetEventsConfig() : myConfig.getConfigInfo();
			mySettings.setServer("localhost");
			mySettings.setUsername("basinftp");
			mySettings.setPassword("basinftp-1");
			mySettings.setPath("streetevents");
			mySettings.setFilename(FEED.getName());
			myConfig.setConfigInfo(mySettings);
			final ETLConfigSession myETL = (ETLConfigSession) myContext.lookup("basin/rms/ts/ETLConfigSession!" + ETLConfigSession.class.getName());
			final TSSETLTask myTask = ETLIT.task(NONCE, "com.pelvatra.connector.se.StreetEventsRunner");

			final String myFirst = Items.corporate(NONCE + " Alpha Corp", Items.word(8)), mySecond = Items.corporate(NONCE + " Beta Corp", Items.word(8));
			final SeEvents myFeed = new SeEvents();
			myFeed.addCompany(company("C1", NONCE + " Alpha Corp"));
			myFeed.addCompany(company("C2", NONCE + " Beta Corp"));
			// Refused: a rejected event, and one of a type the adaptor doesn't import (both before E2).
			myFeed.addEvent(event(NONCE + "-E1", "1", NONCE + " Alpha earnings call", "C1"));
			final Event myRejected = event(NONCE + "-E3", "1", NONCE + " Beta rejected call", "C2");
			myRejected.setStatus(EventStatusType.REJECTED);
			myFeed.addEvent(myRejected);
			myFeed.addEvent(event(NONCE + "-E4", "99", NONCE + " Beta unknown type", "C2"));
			myFeed.addEvent(event(NONCE + "-E2", "7", NONCE + " Beta at a conference", "C2"));
			offer(myFeed);

			final String myBeta = run(myETL, myTask, mySecond, NONCE + " Beta at a conference", true);
			assertTrue(myBeta, myBeta.contains("<entry-type-iD>" + PRESENTATION + "</entry-type-iD>"));
			assertFalse(myBeta, myBeta.contains("rejected call") || myBeta.contains("unknown type"));
			final String myAlpha = Items.entries(myFirst);
			assertTrue(myAlpha, myAlpha.contains(NONCE + " Alpha earnings call") && myAlpha.contains("<entry-type-iD>" + CONFERENCE_CALL + "</entry-type-iD>"));
			// The feed's stamps are UTC ("...Z"): the entry starts at that instant, whatever the server's time zone.
			final SimpleDateFormat myUTC = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
			myUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			assertTrue(myAlpha, myAlpha.contains("display-date=\"" + myUTC.parse(myFeed.getEvent(0).getStartDate().getContent()).getTime() + "\""));
			final String myEntryID = myAlpha.replaceAll("(?s).*<entry-iD>(\\w+)</entry-iD>.*", "$1");

			// The next feed renames E1 and drops E2: the same entry is updated, E2's entry deleted.
			final SeEvents myNext = new SeEvents();
			myNext.addCompany(company("C1", NONCE + " Alpha Corp"));
			myNext.addEvent(event(NONCE + "-E1", "1", NONCE + " Alpha call moved", "C1"));
			offer(myNext);
			run(myETL, myTask, mySecond, NONCE + " Beta at a conference", false);
			final String myUpdated = Items.entries(myFirst);
			assertTrue(myUpdated, myUpdated.contains(NONCE + " Alpha call moved") && !myUpdated.contains("Alpha earnings call"));
			assertEquals(myEntryID, myUpdated.replaceAll("(?s).*<entry-iD>(\\w+)</entry-iD>.*", "$1"));
		}
		finally
		{
			FEED.delete();
			myContext.close();
		}
	}
}
