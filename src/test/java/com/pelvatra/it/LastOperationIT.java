/*
 * Measures the journal's latest sequence number before and after creating news items through
 * NotificationIT, then asks incrementalDeltaRefresh for ranges of it. It checks which items and
 * sequence numbers come back, including a fault for a range past the end. It also checks the
 * incarnation ID's form and that it stays the same across calls.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The offline client's delta sync: the sequence range of the change journal (ts_last_operation),
 * the changes made since a sequence number, and the incarnation of the database.
 */
public class LastOperationIT
{
	private static long latest() throws Exception
	{
		// Keeps the last SequenceNumber in the range answer, or -1 when it holds none.
		final Matcher myNumbers = Pattern.compile("<SequenceNumber>(\\d+)</SequenceNumber>").matcher(Soap.call("LastOperationList", "getCurrentRange", Cmd.ADMIN));
		long myLast = -1;
		while (myNumbers.find())
			myLast = Long.parseLong(myNumbers.group(1));
		return myLast;
	}

	@Test
	public void deltaListsExactlyTheChangesSinceASequenceNumber() throws Exception
	{
		final String myMark = "notif-it-" + System.nanoTime();
		final long myBefore = latest();
		final String myFirst = NotificationIT.createNews("none.html", myMark + "-1", "one");
		final String mySecond = NotificationIT.createNews("none.html", myMark + "-2", "two");
		final long myAfter = latest();
		// Each news item must add exactly one journal row, so this assumes no other writer adds
		// rows at the same time.
		assertEquals(myBefore + 2, myAfter);

		final String myDelta = Soap.call("LastOperationList", "incrementalDeltaRefresh", Cmd.ADMIN, String.valueOf(myBefore + 1), String.valueOf(myAfter));
		// Counts opening TSSCacheCommand tags as pieces minus one, so two changes in the inclusive
		// range give 2.
		assertEquals(2, myDelta.split("<TSSCacheCommand ").length - 1);
		assertTrue(myDelta.contains("sequence-number=\"" + (myBefore + 1) + "\"") && myDelta.contains(myFirst));
		assertTrue(myDelta.contains("sequence-number=\"" + myAfter + "\"") && myDelta.contains(mySecond));
		// A range of one number, from and to both myAfter, holds only the second item.
		final String myLast = Soap.call("LastOperationList", "incrementalDeltaRefresh", Cmd.ADMIN, String.valueOf(myAfter), String.valueOf(myAfter));
		assertTrue(myLast.contains(mySecond) && !myLast.contains(myFirst));

		try
		{
			// Five past the latest sequence number must raise a fault rather than answer empty.
			Soap.call("LastOperationList", "incrementalDeltaRefresh", Cmd.ADMIN, String.valueOf(myAfter + 5), String.valueOf(myAfter + 5));
			fail();
		}
		catch (final Soap.Fault myFault) { assertTrue(myFault.getMessage(), myFault.getMessage().contains("Future sequence number detected for user=admin")); }
	}

	/** A client that never synced asks from -1 and gets the whole journal while it still starts at 0. */
	@Test
	public void deltaFromMinusOneListsTheWholeJournal() throws Exception
	{
		final String myNews = NotificationIT.createNews("none.html", "notif-it-" + System.nanoTime(), "all");
		final String myDelta = Soap.call("LastOperationList", "incrementalDeltaRefresh", Cmd.ADMIN, "-1", String.valueOf(latest()));
		assertTrue(myDelta.contains(myNews));
	}

	@Test
	public void theDatabaseHasOneIncarnation() throws Exception
	{
		final String myIncarnation = Soap.call("LastOperationList", "getIncarnationID");
		assertTrue(String.valueOf(myIncarnation), myIncarnation != null && myIncarnation.matches("[0-9a-f]{32}"));
		assertEquals(myIncarnation, Soap.call("LastOperationList", "getIncarnationID"));
	}
}
