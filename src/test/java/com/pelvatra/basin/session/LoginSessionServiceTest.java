/*
 * The test starts a LoginSessionService and feeds it sessions. It polls getBacklogSize to watch
 * the updater drain its queue once the threshold drops to zero. It then stops the service and
 * checks its stopped state.
 */
package com.pelvatra.basin.session;

import static org.junit.Assert.assertEquals;

import com.pelvatra.basin.encoding.TSSSession;

import org.junit.Test;

/** The LoginSessionUpdater thread (here without a database: its writes fail and are logged). */
public class LoginSessionServiceTest
{
	@Test
	public void queuesEachSessionOnceFlushesWhenDueAndStops() throws Exception
	{
		final LoginSessionService myService = new LoginSessionService();
		myService.startService();
		try
		{
			myService.updateSession(session("a"));
			// A second update of session "a" adds no queue entry, so three updates leave a backlog
			// of 2.
			myService.updateSession(session("a"));
			myService.updateSession(session("b"));
			// The pause gives the updater thread a chance to run; under the default threshold it
			// must still leave both sessions queued.
			Thread.sleep(200);
			assertEquals("not due before the threshold (10 minutes)", 2, myService.getBacklogSize());
			myService.setThreshold(0);
			waitForEmptyBacklog(myService);
			myService.updateSession(session("c"));
			waitForEmptyBacklog(myService);
		}
		finally
		{
			myService.stopService();
		}
		assertEquals("Stopped", myService.getStatus());
		// Once the service has stopped, flushNow answers -1.
		assertEquals(-1, myService.flushNow());
	}

	private static TSSSession session(final String pID)
	{
		final TSSSession mySession = new TSSSession();
		mySession.setSessionID(pID);
		return mySession;
	}

	private static void waitForEmptyBacklog(final LoginSessionService pService) throws InterruptedException
	{
		// Polls at most 50 times, 100 ms apart (about five seconds), before the assertion below
		// fails.
		for (int i = 0; i < 50 && pService.getBacklogSize() > 0; i++)
			Thread.sleep(100);
		assertEquals(0, pService.getBacklogSize());
	}
}
