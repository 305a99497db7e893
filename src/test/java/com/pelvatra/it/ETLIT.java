/*
 * Integration tests that drive the running server's ETL configuration bean remotely and judge the
 * results from outside. They look at heartbeats and cache commands on JMS topics, lines in the
 * server log, and files that appear or vanish under the data folders. connect builds one JNDI
 * context, one ETLConfigSession proxy and one JMS connection, all shared by every test, and close
 * releases them after the last test. Tests name what they add with the per-run NONCE prefix and
 * mostly remove it in finally blocks, so jobs left behind do not keep firing. EntityTypeIT also
 * uses subscribe.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.encoding.PortfolioUploadConfig;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSETLScheduledJob;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSPortfolioUploadConfig;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSRelationshipList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.ETLConfigSession;
import com.pelvatra.basin.interfaces.RelationshipListSession;
import com.pelvatra.basin.mq.HornetRestMessage;
import com.pelvatra.categorization.MessageListenerBase;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.naming.Context;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ETL chain of the running program: ETLConfigSession (a remote EJB) defines tasks and Quartz
 * jobs or runs a task now; either way the task goes over the JMS topic pelvatra.etl to
 * ETLInvokerMDBean, which runs the named ETLOperation. Changes and heartbeats are broadcast on the
 * pelvatra.backbone.* topics, read here over http-remoting as the application user that
 * bin/start.sh adds.
 */
public class ETLIT
{
	/**
	 * Used only by team(), as the first argument of Items.entity.
	 */
	private static final String TEAM = "c25521b41254446b80f1c7a5fb98a394";
	/**
	 * The millisecond timestamp makes every task, job, config and file name of this run differ
	 * from those of earlier runs, whose lines stay in the server log and whose entries may survive
	 * a failed cleanup.
	 */
	private static final String NONCE = "etl-it-" + System.currentTimeMillis();
	/**
	 * Set once by connect before any test runs; the JMS connection is opened over this context, so
	 * close shuts the connection first.
	 */
	private static Context sContext;
	private static Connection sConnection;
	private static ETLConfigSession sETL;

	@BeforeClass
	public static void connect() throws Exception
	{
		sContext = Soap.remote();
		// The JNDI name is the bean's path followed by "!" and the fully qualified remote
		// interface, which selects that view of the bean.
		sETL = (ETLConfigSession) sContext.lookup("basin/rms/ts/ETLConfigSession!" + ETLConfigSession.class.getName());
		sConnection = Soap.jms(sContext);
	}

	@AfterClass
	public static void close() throws Exception
	{
		// Either may still be null when connect failed partway, and close runs even then.
		if (sConnection != null)
			sConnection.close();
		if (sContext != null)
			sContext.close();
	}

	/**
	 * Each call opens its own non-transacted, auto-acknowledging session; a non-durable topic
	 * consumer sees only messages published after it exists, so tests subscribe before they
	 * trigger anything.
	 */
	static MessageConsumer subscribe(final Connection pConnection, final String pTopic) throws Exception
	{
		final Session mySession = pConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		return mySession.createConsumer(mySession.createTopic(pTopic));
	}

	/**
	 * The class name is the operation that the invoker loads and runs; the ID comes new from
	 * Cmd.id(), and updateETLTask later finds the task by it.
	 */
	static TSSETLTask task(final String pName, final String pClassName)
	{
		final TSSETLTask myTask = new TSSETLTask();
		myTask.setID(Cmd.id());
		myTask.setTaskName(pName);
		myTask.setClassName(pClassName);
		return myTask;
	}

	/**
	 * A job refers to its task by name, not by ID, which is what lets the orphan job below point
	 * at a task that does not exist.
	 */
	private static TSSETLScheduledJob job(final String pName, final String pTaskName, final String pCronString)
	{
		final TSSETLScheduledJob myJob = new TSSETLScheduledJob();
		myJob.setName(pName);
		myJob.setTaskName(pTaskName);
		myJob.setCronString(pCronString);
		return myJob;
	}

	/** The task of that name in pETL's task list: the default tasks and those added (e.g. by a test). */
	static TSSETLTask defaultTask(final ETLConfigSession pETL, final String pName) throws Exception
	{
		for (TSSETLTask myTask : pETL.getETLTaskConfigListElement().getTSSETLTask())
			if (myTask.getTaskName().equals(pName))
				return myTask;
		// An AssertionError fails the calling test at once, instead of letting a null task reach
		// scheduleImmediateJob.
		throw new AssertionError("no default task " + pName);
	}

	/** Waits until the file (e.g. the server log, Soap.LOG) holds pText, at most 15 s. */
	static boolean holds(final File pFile, final String pText) throws Exception
	{
		// Polls every 250 ms for up to 15 s and rereads the whole file on each pass; the first
		// check is immediate, so text that appears after 1.1 s is found on the sixth check, at
		// about 1.25 s.
		for (long myEnd = System.currentTimeMillis() + 15000; System.currentTimeMillis() < myEnd; Thread.sleep(250))
			if (pFile.isFile() && new String(Files.readAllBytes(pFile.toPath()), StandardCharsets.UTF_8).contains(pText))
				return true;
		return false;
	}

	/**
	 * Same 15 s, 250 ms polling as holds, but it waits for the file to exist (pExists true) or to
	 * be gone (false).
	 */
	private static boolean waitFor(final File pFile, final boolean pExists) throws Exception
	{
		for (long myEnd = System.currentTimeMillis() + 15000; System.currentTimeMillis() < myEnd; Thread.sleep(250))
			if (pFile.exists() == pExists)
				return true;
		return false;
	}

	/** A job whose task does not exist is not scheduled; the other job still fires. */
	@Test
	public void twoTasksOneScheduledOneRunNow() throws Exception
	{
		final TSSETLTask myHeartBeat = task(NONCE + " heartbeat", "com.pelvatra.basin.mq.JMSHeartBeatJob");
		final TSSETLTask myNull = task(NONCE + " null", "com.pelvatra.basin.etlconfig.ETLNullOperation");
		final TSSETLScheduledJob myOrphan = job(NONCE + " orphan", NONCE + " no such task", "ST500");
		final TSSETLScheduledJob myJob = job(NONCE + " job", myHeartBeat.getTaskName(), "ST1000");
		// Subscribed before the job is added, so the first heartbeat cannot be missed.
		final MessageConsumer myHeartBeats = subscribe(sConnection, "pelvatra.backbone.heartbeat");
		sETL.addETLTask(myHeartBeat);
		sETL.addETLTask(myNull);
		try
		{
			// Adding the orphan must not throw and must not stop the job added after it from being
			// scheduled.
			sETL.addETLScheduledJob(myOrphan);
			sETL.addETLScheduledJob(myJob);
			try
			{
				// Two pings, each within 10 s, show that the job fires repeatedly rather than
				// once.
				for (int i = 0; i < 2; i++)
				{
					final ObjectMessage myPing = (ObjectMessage) myHeartBeats.receive(10000);
					assertNotNull("heartbeat " + i, myPing);
					assertEquals("PING", HornetRestMessage.getPayload((String) myPing.getObject()));
				}
			}
			finally
			{
				// Jobs are removed before their tasks, even when a heartbeat did not arrive.
				sETL.removeETLScheduledJob(myJob);
				sETL.removeETLScheduledJob(myOrphan);
			}
			// The orphan's job key would appear in the log in the DEFAULT group had it been
			// scheduled; zero matches means it never was.
			assertEquals(0, count("DEFAULT." + myOrphan.getName()));
			// The log holds runs from earlier tests and runs, so the count is taken as a baseline
			// rather than expected to be zero.
			final int myRuns = count("ETLNullOperation has executed successfully.");
			sETL.scheduleImmediateJob(myNull);
			// Polls until the count moves past the baseline or 15 s have passed.
			for (long myEnd = System.currentTimeMillis() + 15000; count("ETLNullOperation has executed successfully.") == myRuns
					&& System.currentTimeMillis() < myEnd; )
				Thread.sleep(250);
			// Exactly one more run is expected; a doubled run would make this baseline plus two.
			assertEquals(myRuns + 1, count("ETLNullOperation has executed successfully."));
		}
		finally
		{
			sETL.removeETLTask(myNull);
			sETL.removeETLTask(myHeartBeat);
		}
		// Checks that the finally block left no task of this run in the list.
		for (TSSETLTask myTask : sETL.getETLTaskConfigListElement().getTSSETLTask())
			assertFalse(myTask.getTaskName().startsWith(NONCE));
	}

	/** Saving the job list again schedules every job: one whose cron string Quartz refuses (Unix's five fields) is reported, the job after it still fires. */
	@Test
	public void aRefusedCronLeavesTheNextJobScheduled() throws Exception
	{
		final TSSETLTask myHeartBeat = task(NONCE + " beat", "com.pelvatra.basin.mq.JMSHeartBeatJob");
		final TSSETLScheduledJob myNoon = job(NONCE + " noon", myHeartBeat.getTaskName(), "0 12 * * *");
		final TSSETLScheduledJob myJob = job(NONCE + " beat job", myHeartBeat.getTaskName(), "ST1000");
		final MessageConsumer myHeartBeats = subscribe(sConnection, "pelvatra.backbone.heartbeat");
		sETL.addETLTask(myHeartBeat);
		try
		{
			// The five-field Unix cron string must be refused as soon as the job is added.
			assertThrows(Exception.class, () -> sETL.addETLScheduledJob(myNoon));
			sETL.addETLScheduledJob(myJob);
			// Saving the job list read back from the server again must report the refused job by
			// throwing, while still scheduling the job after it.
			assertThrows(Exception.class, () -> sETL.setETLScheduledJobConfigElement(sETL.getETLScheduledJobConfigListElement()));
			// Waits, then drains every heartbeat already queued, so that the heartbeat received
			// next was published after the list was saved.
			Thread.sleep(500);
			while (myHeartBeats.receiveNoWait() != null)
				;
			assertNotNull("heartbeat after the list was saved", myHeartBeats.receive(10000));
		}
		finally
		{
			sETL.removeETLScheduledJob(myJob);
			sETL.removeETLScheduledJob(myNoon);
			sETL.removeETLTask(myHeartBeat);
		}
	}

	/**
	 * Counts every occurrence of pText in the whole server log, stepping one character past each
	 * match, so overlapping matches count too: "aa" in "aaa" counts 2.
	 */
	private static int count(final String pText) throws Exception
	{
		final String myLog = new String(Files.readAllBytes(new File(Soap.LOG).toPath()), StandardCharsets.UTF_8);
		int n = 0;
		for (int i = myLog.indexOf(pText); i >= 0; i = myLog.indexOf(pText, i + 1))
			n++;
		return n;
	}

	@Test
	public void unknownOperationFailsInTheInvoker() throws Exception
	{
		// The nanoTime suffix gives each call a class name of its own.
		sETL.scheduleImmediateJob(task(NONCE + " unknown", "com.pelvatra.it.NoSuchOperation" + System.nanoTime()));
		assertTrue(holds(new File(Soap.LOG), "Could not find: com.pelvatra.it.NoSuchOperation"));
	}

	@Test
	public void notificationPersistWritesTheNotificationCache() throws Exception
	{
		// The answered ID is the one that the delete below sends as NotificationID.
		final String myID = NotificationIT.createNews(NONCE + ".html", NONCE, NONCE);
		try
		{
			sETL.scheduleImmediateJob(defaultTask(sETL, "Notification Persist"));
			// The persist task must write the new notification's ID into the cache file within 15
			// s.
			assertTrue(holds(new File("/home/tsdata/notif_cache_data.xml"), myID));
		}
		finally
		{
			// The cleanup runs whether or not the cache file showed the ID.
			Soap.call("NotificationList", "delete", NotificationIT.command("<n:TSSNotification><n:NotificationID>" + myID
					+ "</n:NotificationID></n:TSSNotification>"));
		}
	}

	/** updateETLTask finds the task by its ID among the default tasks and the added ones. */
	@Test
	public void updateRenamesATask() throws Exception
	{
		final TSSETLTask myTask = task(NONCE + " old name", "com.pelvatra.basin.etlconfig.ETLNullOperation");
		sETL.addETLTask(myTask);
		try
		{
			// Only the name changes; the ID stays, and updateETLTask matches on it.
			myTask.setTaskName(NONCE + " new name");
			sETL.updateETLTask(myTask);
			// Looking up the new name must give back the same ID, which shows the task was renamed
			// and not added again.
			assertEquals(myTask.getID(), defaultTask(sETL, NONCE + " new name").getID());
		}
		finally
		{
			sETL.removeETLTask(myTask);
		}
	}

	@Test
	public void clogUpUnzipsArchivesLeftAMinute() throws Exception
	{
		// Written straight into the folder that the CLogUp task scans.
		final File myZip = new File("/home/tsdata/clogup/" + NONCE + ".zip");
		try (ZipOutputStream myOut = new ZipOutputStream(new FileOutputStream(myZip)))
		{
			myOut.putNextEntry(new ZipEntry("client.log"));
			myOut.write("a client log".getBytes(StandardCharsets.UTF_8));
			// a file in a subfolder that has no directory entry of its own
			myOut.putNextEntry(new ZipEntry("logs/client.log"));
			myOut.write("a client log".getBytes(StandardCharsets.UTF_8));
		}
		// Backdated by 120000 ms, that is two minutes, which is past the one-minute age in the
		// test's name.
		myZip.setLastModified(System.currentTimeMillis() - 120000);
		sETL.scheduleImmediateJob(defaultTask(sETL, "CLogUp"));
		// The archive is expected to unpack into a folder named after the zip without its
		// extension.
		final File myLog = new File("/home/tsdata/clogup/" + NONCE + "/client.log");
		assertTrue(waitFor(myLog, true));
		// After extraction the zip itself must disappear.
		assertTrue(waitFor(myZip, false));
		assertEquals("a client log", new String(Files.readAllBytes(myLog.toPath()), StandardCharsets.UTF_8));
		// The test also requires this logup file to be present.
		assertTrue(new File("/etc/logup/logup.d/clogup.logup").isFile());
		final File mySubLog = new File(myLog.getParentFile(), "logs/client.log");
		assertTrue(mySubLog.isFile());
		// Files go before their folders, because File.delete removes only empty directories;
		// nothing here runs if an assertion above fails.
		myLog.delete();
		mySubLog.delete();
		mySubLog.getParentFile().delete();
		myLog.getParentFile().delete();
	}

	/** Creates a team entity (EntityList) with that short name and answers its ID. */
	private static String team(final String pShortname) throws Exception
	{
		return Items.entity(TEAM, pShortname, pShortname);
	}

	/**
	 * The seeded topic "Uncategorized" gets a "Topic Member" relationship to each team named in
	 * the file; the creation is broadcast on pelvatra.backbone.data, where a MessageListenerBase
	 * reads it back. An unknown name is reported in an error entry.
	 */
	@Test
	public void portfolioUploadRelatesTheListedEntities() throws Exception
	{
		final String myFile = NONCE + ".csv";
		final ConfigListSession myConfigs = (ConfigListSession) sContext.lookup("basin/rms/ts/ConfigListSession!" + ConfigListSession.class.getName());
		// The upload configs are stored as one element, so the test reads all of them, appends its
		// own and writes the whole element back; the finally block does the same in reverse.
		final TSSPortfolioUploadConfig myAll = myConfigs.getPortfolioUploadConfigElement();
		final PortfolioUploadConfig myConfig = new PortfolioUploadConfig();
		myConfig.setConfigID(NONCE);
		myConfig.setConfigName(NONCE);
		myConfig.setTargetEntityID(Cmd.UNCATEGORIZED);
		myConfig.setRelationshipTypeID("23f035860a16aed0afeea486d034df90");
		myConfig.setPortfolioFileName(myFile);
		myConfig.setDelimiter(",");
		// Row 2 is the first data row, below the "Ticker,Name" header; column 2 is the Name
		// column, so the row "X,<NONCE>-a" yields the entity name "<NONCE>-a".
		myConfig.setStartRowNum(2);
		myConfig.setEntityColumnNum(2);
		// No reciprocal relationships and no replacement, so only the two new relationships are
		// created and only they need deleting afterwards.
		myConfig.setCreateReciprocals(false);
		myConfig.setReplaceExistingRelationships(false);
		myConfig.setIgnoresList("");
		myConfig.setErrorEntityID("23f041bb0a16aed04e03dfffeaa6b815");
		myAll.getPortfolioUploadConfigList().addPortfolioUploadConfig(myConfig);
		myConfigs.setPortfolioUploadConfigElement(myAll);

		// The listener runs on a JMS thread; a blocking queue hands the relationships to the test
		// thread, which polls with a timeout.
		final LinkedBlockingQueue<TSSRelationship> myCreated = new LinkedBlockingQueue<TSSRelationship>();
		// This listener only collects created relationships; deletions are ignored.
		subscribe(sConnection, "pelvatra.backbone.data").setMessageListener(new MessageListenerBase<TSSRelationship>(TSSCacheCommandChangeTargetType.RELATIONSHIP)
		{
			protected List<TSSRelationship> getTSSItems(final TSSCacheCommand pCommand)
			{
				return Arrays.asList(pCommand.getTSSRelationshipList().getTSSRelationship());
			}
			protected void handleCreate(final List<TSSRelationship> pItems) { myCreated.addAll(pItems); }
			protected void handleDelete(final List<TSSRelationship> pItems) { }
		});
		// The teams exist before the file is written, so the names in the file can be resolved.
		final String[] myTeams = { team(NONCE + "-a"), team(NONCE + "-b") };
		// Two known names and one unknown one; only the two known names should produce
		// relationships.
		Files.write(new File("/home/tsuploads/" + myFile).toPath(), ("Ticker,Name\nX," + NONCE + "-a\nY," + NONCE
				+ "-b\nZ,NoSuchEntity\n").getBytes(StandardCharsets.UTF_8));
		// Collects whatever was created, so the finally block can delete exactly that.
		final TSSRelationshipList myMade = new TSSRelationshipList();
		try
		{
			sETL.scheduleImmediateJob(defaultTask(sETL, "Portfolio Upload"));
			// The file moving to the "previous" folder is taken as the sign that the upload has
			// been processed.
			assertTrue(waitFor(new File("/home/tsuploads/portfolio/previous/" + myFile), true));
			final TSSRelationship myFirst = myCreated.poll(15, TimeUnit.SECONDS), mySecond = myCreated.poll(15, TimeUnit.SECONDS);
			assertNotNull(mySecond);
			myMade.addTSSRelationship(myFirst);
			myMade.addTSSRelationship(mySecond);
			for (TSSRelationship myRelationship : new TSSRelationship[] { myFirst, mySecond })
			{
				assertEquals(Cmd.UNCATEGORIZED, myRelationship.getParentEntityID());
				assertEquals("23f035860a16aed0afeea486d034df90", myRelationship.getTypeID());
			}
			// Compared as sets, because the two relationships may arrive in either order.
			assertEquals(new HashSet<String>(Arrays.asList(myTeams)),
					new HashSet<String>(Arrays.asList(myFirst.getChildEntityID(), mySecond.getChildEntityID())));
		}
		finally
		{
			// Deletes only relationships that actually arrived, in one cache command sent as the
			// administrator.
			if (myMade.getTSSRelationshipCount() > 0)
			{
				final TSSCacheCommand myDelete = new TSSCacheCommand();
				myDelete.setChangeTarget(TSSCacheCommandChangeTargetType.RELATIONSHIP);
				myDelete.setTSSCommand(TSSCacheCommandTSSCommandType.DELETE);
				myDelete.setLoginID(Cmd.ADMIN);
				myDelete.setTSSRelationshipList(myMade);
				((RelationshipListSession) sContext.lookup("basin/rms/ts/RelationshipListSession!" + RelationshipListSession.class.getName()))
						.deleteElement(myDelete, true);
			}
			// The config list is read again here, because the server holds the copy that was saved
			// above.
			final TSSPortfolioUploadConfig myNow = myConfigs.getPortfolioUploadConfigElement();
			for (PortfolioUploadConfig myOne : myNow.getPortfolioUploadConfigList().getPortfolioUploadConfig())
				if (NONCE.equals(myOne.getConfigID()))
					myNow.getPortfolioUploadConfigList().removePortfolioUploadConfig(myOne);
			myConfigs.setPortfolioUploadConfigElement(myNow);
			// The CSV is deleted from all three folders, because a failed run can leave it in any
			// of them.
			for (String myDir : new String[] { "/home/tsuploads/", "/home/tsuploads/portfolio/current/", "/home/tsuploads/portfolio/previous/" })
				new File(myDir + myFile).delete();
		}
	}
}
