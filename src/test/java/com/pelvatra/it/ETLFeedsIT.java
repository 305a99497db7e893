/*
 * Each test puts files where an outside server would offer them, starts one ETL job at once
 * through the remote ETLConfigSession, then checks files on disk, the server log or blast
 * notifications. run builds a task for a named ETL class through ETLIT.task, while runDefault
 * starts a task already configured, found by name. The session is looked up once per class and
 * shared. Names carry NONCE and are removed in finally blocks; some checks poll with deadlines,
 * since results can show up after scheduleImmediateJob returns.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.encoding.TSSCentralScript;
import com.pelvatra.basin.encoding.TSSCentralScriptList;
import com.pelvatra.basin.encoding.types.TSSCentralScriptScriptTypeType;
import com.pelvatra.basin.interfaces.ETLConfigSession;
import com.pelvatra.basin.rixml.etl.MSDocumentToolsTest;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The ETL operations that fetch from outside servers, run through the ETL chain of the running
 * program (ETLConfigSession.scheduleImmediateJob) against this machine's stand-ins: the central
 * configuration server (stubs/central, data under /home/tsdata/central-stub) and the FTP server of
 * the feeds (Debian's vsftpd, user basinftp).
 */
public class ETLFeedsIT
{
	/**
	 * Marks every file, script, title and subject this class writes, so checks and cleanup pick
	 * out only this run's items.
	 */
	private static final String NONCE = "etl2-it-" + System.currentTimeMillis();
	/**
	 * Data folder of the local central configuration server; tests write the archives and website
	 * script lists it offers here.
	 */
	private static final File CENTRAL = new File("/home/tsdata/central-stub");
	/**
	 * Feed folder on the FTP server; uploads go here, and the job moves them to backup/ or
	 * reject/.
	 */
	private static final File MS_FTP = new File("/home/basinftp/morganstanley");
	/**
	 * JUnit creates this folder before the class and deletes it afterwards; it holds the key home
	 * and the clear-text files.
	 */
	@ClassRule
	public static final TemporaryFolder sDir = new TemporaryFolder();
	private static Context sContext;
	/**
	 * Looked up in connect; every run and runDefault call goes through it.
	 */
	private static ETLConfigSession sETL;

	@BeforeClass
	public static void connect() throws Exception
	{
		sContext = Soap.remote();
		sETL = (ETLConfigSession) sContext.lookup("basin/rms/ts/ETLConfigSession!" + ETLConfigSession.class.getName());
	}

	@AfterClass
	public static void close() throws Exception
	{
		if (sContext != null)
			sContext.close();
	}

	private static void run(final String pClassName) throws Exception
	{
		// The task name joins NONCE and the class name, so each run has a distinct task.
		sETL.scheduleImmediateJob(ETLIT.task(NONCE + " " + pClassName, pClassName));
	}

	private static void runDefault(final String pName) throws Exception
	{
		sETL.scheduleImmediateJob(ETLIT.defaultTask(sETL, pName));
	}

	/**
	 * Marshals the scripts to websites/<pWhat>.xml under CENTRAL, replacing any earlier file of
	 * that name; FileWriter uses the platform's default charset.
	 */
	private static void websites(final String pWhat, final TSSCentralScript... pScripts) throws Exception
	{
		final TSSCentralScriptList myList = new TSSCentralScriptList();
		for (TSSCentralScript myScript : pScripts)
			myList.addTSSCentralScript(myScript);
		try (Writer myOut = new FileWriter(new File(CENTRAL, "websites/" + pWhat + ".xml")))
		{
			myList.marshal(myOut);
		}
	}

	private static TSSCentralScript script(final String pName, final TSSCentralScriptScriptTypeType pType)
	{
		final TSSCentralScript myScript = new TSSCentralScript();
		myScript.setID(pName);
		myScript.setName(pName);
		// The body prints the script's own name, so the stored file's exact text can be predicted.
		myScript.setScript("print('" + pName + "')\n");
		myScript.setScriptType(pType);
		return myScript;
	}

	/** The archives on offer at central are downloaded into /home/tsdata/delta/archives/<ID>/. */
	@Test
	public void centralApplicationDownloadsTheArchivesOnOffer() throws Exception
	{
		// Each archive sits in its own folder, NONCE-a or NONCE-b, which reappears as the ID
		// folder on the local side.
		final File[] myOffered = { new File(CENTRAL, "archives/" + NONCE + "-a/a.zip"), new File(CENTRAL, "archives/" + NONCE + "-b/b.zip") };
		try
		{
			for (File myArchive : myOffered)
			{
				// mkdirs creates the ID folder; the content holds NONCE and the file name, so the
				// two archives differ.
				myArchive.getParentFile().mkdirs();
				Files.write(myArchive.toPath(), (NONCE + " " + myArchive.getName()).getBytes(StandardCharsets.UTF_8));
			}
			run("com.pelvatra.basin.etl.central.CentralApplicationETL");
			for (File myArchive : myOffered)
			{
				// The local path repeats the ID folder and file name under delta/archives.
				final File myLocal = new File("/home/tsdata/delta/archives/" + myArchive.getParentFile().getName() + "/" + myArchive.getName());
				assertTrue(myLocal.getPath(), ETLIT.holds(myLocal, NONCE));
				// Equal bytes show the download copied each archive unchanged.
				assertArrayEquals(Files.readAllBytes(myArchive.toPath()), Files.readAllBytes(myLocal.toPath()));
			}
		}
		finally
		{
			for (File myArchive : myOffered)
			{
				final File myLocal = new File("/home/tsdata/delta/archives/" + myArchive.getParentFile().getName() + "/" + myArchive.getName());
				// Files come before their folders, so each folder is empty when deleted;
				// File.delete returns false rather than throwing for anything missing.
				for (File myFile : new File[] { myArchive, myArchive.getParentFile(), myLocal, myLocal.getParentFile() })
					myFile.delete();
			}
		}
	}

	/**
	 * Central's basin scripts are written to /home/tsdata/scripts/python/<name>.py; its canyon
	 * scripts, the Python ones only, are cached in /home/tsdata/CanyonScriptCache.xml and sent on.
	 */
	@Test
	public void centralPythonScriptStoresAndCachesCentralScripts() throws Exception
	{
		final File[] myStored = { new File("/home/tsdata/scripts/python/" + NONCE + "-a.py"), new File("/home/tsdata/scripts/python/" + NONCE + "-b.py") };
		final File myCache = new File("/home/tsdata/CanyonScriptCache.xml");
		// Basin gets two Python scripts; canyon gets two Python and one JavaScript script, so the
		// cache check can show the JavaScript one left out.
		websites("basin_scripts", script(NONCE + "-a", TSSCentralScriptScriptTypeType.PYTHON), script(NONCE + "-b", TSSCentralScriptScriptTypeType.PYTHON));
		websites("canyon_scripts", script(NONCE + "-c", TSSCentralScriptScriptTypeType.PYTHON), script(NONCE + "-d", TSSCentralScriptScriptTypeType.PYTHON),
				script(NONCE + "-js", TSSCentralScriptScriptTypeType.JAVASCRIPT));
		try
		{
			run("com.pelvatra.basin.etl.central.CentralPythonScriptETL");
			for (File myFile : myStored)
				assertTrue(myFile.getPath(), ETLIT.holds(myFile, NONCE));
			// The stored file holds exactly the text script set, newline included.
			assertEquals("print('" + NONCE + "-a')\n", new String(Files.readAllBytes(myStored[0].toPath()), StandardCharsets.UTF_8));
			// The cache must name -d; its whole text is then read to check that -c is there and
			// -js is not.
			assertTrue(ETLIT.holds(myCache, NONCE + "-d"));
			final String myCached = new String(Files.readAllBytes(myCache.toPath()), StandardCharsets.UTF_8);
			assertTrue(myCached, myCached.contains(NONCE + "-c"));
			assertTrue(myCached, !myCached.contains(NONCE + "-js"));
		}
		finally
		{
			for (File myFile : myStored)
				myFile.delete();
			// The two website lists are removed so a later central run does not pick them up.
			new File(CENTRAL, "websites/basin_scripts.xml").delete();
			new File(CENTRAL, "websites/canyon_scripts.xml").delete();
		}
	}

	/** A RiXML research zip (RiXML and PDF), signed by pSigner and encrypted to us, put on the FTP server as pName. */
	private static File upload(final File pHome, final String pName, final String pSigner, final String pTitle) throws Exception
	{
		return upload(pHome, pName, pSigner, pTitle, "Published");
	}

	/** The same with the status pStatus. */
	private static File upload(final File pHome, final String pName, final String pSigner, final String pTitle, final String pStatus) throws Exception
	{
		final String myResearch = "<Research researchID=\"" + pName + "\"><Product><StatusInfo statusType=\"" + pStatus + "\"/><Source>"
				+ "<Organization primaryIndicator=\"Yes\"><OrganizationName>Morgan Stanley</OrganizationName><PersonGroup>"
				+ "<PersonGroupMember primaryIndicator=\"Yes\"><Person><DisplayName>Jane Analyst</DisplayName></Person>"
				+ "</PersonGroupMember></PersonGroup></Organization></Source><Content><Title>" + pTitle + "</Title>"
				+ "<Synopsis>Synopsis of " + pTitle + "</Synopsis></Content></Product></Research>";
		// MSDocumentToolsTest.document builds the signed, encrypted zip from a clear file in the
		// temporary folder and writes it into the feed folder as pName.
		final File myDocument = MSDocumentToolsTest.document(pHome, sDir.newFile(pName + ".clear"), myResearch, pSigner, new File(MS_FTP, pName));
		// The file gets the same owner as the feed folder, which needs the test to hold the right
		// to change owners.
		Files.setOwner(myDocument.toPath(), Files.getOwner(MS_FTP.toPath()));
		return myDocument;
	}

	/** The IDs of the blast notifications whose subject is pSubject. */
	private static List<String> notifications(final String pSubject) throws Exception
	{
		// Refreshes every notification, then picks them out of the answer text with a regex rather
		// than parsing it.
		final String myAll = Soap.call("NotificationList", "refresh", NotificationIT.command(""));
		final List<String> myIDs = new ArrayList<String>();
		// DOTALL lets .*? run over line breaks; the lazy match stops at the first closing tag, and
		// the optional prefix matches any namespace prefix.
		final Matcher myMatcher = Pattern.compile("<(?:\\w+:)?TSSNotification\\b.*?</(?:\\w+:)?TSSNotification>", Pattern.DOTALL).matcher(myAll);
		while (myMatcher.find())
			if (myMatcher.group().contains(">" + pSubject + "<"))
				myIDs.add(NotificationIT.idOf(myMatcher.group()));
		return myIDs;
	}

	private static List<String> waitForNotifications(final String pSubject, final int pCount) throws Exception
	{
		List<String> myIDs = notifications(pSubject);
		// Polls every half second until pCount notifications exist or 20 seconds pass; the list
		// comes back either way, so callers assert on its size.
		for (long myEnd = System.currentTimeMillis() + 20000; myIDs.size() < pCount && System.currentTimeMillis() < myEnd; myIDs = notifications(pSubject))
			Thread.sleep(500);
		return myIDs;
	}

	/**
	 * The Morgan Stanley RiXML feed: research zips on the FTP server, signed by Morgan Stanley and
	 * encrypted to us (keys made here with gpg; the key configuration the task reads is written
	 * here), become blast e-mail notifications and are moved into backup/ on the server. A
	 * document signed by an unknown key fails the run (MSDocument.decrypt finds no signature key):
	 * no notification, and it stays where it is.
	 */
	@Test
	public void morganStanleyRiXMLDocumentsBecomeNotifications() throws Exception
	{
		final File myHome = sDir.newFolder("gnupg");
		// makeKeys builds fresh keys in the temporary home and writes the key configuration file
		// the task reads.
		MSDocumentToolsTest.makeKeys(myHome, "/home/tsdata/etc/morgan_stanley_keys_rixml_conf.xml");

		// Both documents are signed by the sender key that makeKeys set up.
		final File[] myDocuments = { upload(myHome, NONCE + "-1.zip", "sender@test.invalid", NONCE + " one"),
				upload(myHome, NONCE + "-2.zip", "sender@test.invalid", NONCE + " two") };
		final List<String> myMade = new ArrayList<String>();
		// Declared outside try so finally can delete whichever of them was uploaded.
		File myStranger = null, myNoStatus = null;
		try
		{
			runDefault("Morgan Stanley RiXML");
			for (String mySubject : new String[] { NONCE + " one", NONCE + " two" })
			{
				// Exactly one notification per subject is required; the IDs are kept for deletion
				// in finally.
				final List<String> myIDs = waitForNotifications(mySubject, 1);
				assertEquals(mySubject, 1, myIDs.size());
				myMade.addAll(myIDs);
			}
			// Each file gets up to ten seconds to leave the feed folder before its absence is
			// asserted.
			for (File myDocument : myDocuments)
				for (long myEnd = System.currentTimeMillis() + 10000; myDocument.exists() && System.currentTimeMillis() < myEnd; )
					Thread.sleep(250);
			for (File myDocument : myDocuments)
				assertTrue(myDocument.getName(), !myDocument.exists());
			// Files.walk searches backup/ at any depth, so the moved file is found by name
			// whatever subfolder holds it.
			for (File myDocument : myDocuments)
				try (java.util.stream.Stream<java.nio.file.Path> myBackup = Files.walk(new File(MS_FTP, "backup").toPath()))
				{
					assertTrue(myDocument.getName(), myBackup.anyMatch(p -> p.getFileName().toString().equals(myDocument.getName())));
				}

			// A document without a status is rejected (reject/<name>.error) and the run goes on.
			myNoStatus = upload(myHome, NONCE + "-4.zip", "sender@test.invalid", NONCE + " four", "");
			// The error file is the document's name with .error added, under reject/.
			final File myError = new File(MS_FTP, "reject/" + myNoStatus.getName() + ".error");
			runDefault("Morgan Stanley RiXML");
			for (long myEnd = System.currentTimeMillis() + 10000; !myError.exists() && System.currentTimeMillis() < myEnd; )
				Thread.sleep(250);
			assertTrue(myError.getPath(), myError.exists());
			// The rejected document must also have left the feed folder.
			assertTrue(myNoStatus.getName(), !myNoStatus.exists());

			myStranger = upload(myHome, NONCE + "-3.zip", "stranger@test.invalid", NONCE + " three");
			runDefault("Morgan Stanley RiXML");
			// The log line naming this file shows the run reached it.
			assertTrue(ETLIT.holds(new File(Soap.LOG), "Most recent file retrieved is " + myStranger.getName()));
			// A fixed pause instead of polling, because the check is for a notification that must
			// not appear.
			Thread.sleep(2000);
			assertEquals(0, notifications(NONCE + " three").size());
			// The document that failed stays in the feed folder.
			assertTrue(myStranger.exists());
		}
		finally
		{
			// Notifications made by this test are deleted by ID through NotificationList.
			for (String myID : myMade)
				Soap.call("NotificationList", "delete", NotificationIT.command("<n:TSSNotification><n:NotificationID>" + myID
						+ "</n:NotificationID></n:TSSNotification>"));
			for (File myDocument : myDocuments)
				myDocument.delete();
			if (myStranger != null)
				myStranger.delete();
			if (myNoStatus != null)
			{
				myNoStatus.delete();
				new File(MS_FTP, "reject/" + myNoStatus.getName() + ".error").delete();
			}
			try (java.util.stream.Stream<java.nio.file.Path> myBackup = Files.walk(new File(MS_FTP, "backup").toPath()))
			{
				// Reverse order visits entries before the folders that hold them, so folders are
				// empty when deleted; any path containing NONCE goes.
				myBackup.filter(p -> p.toString().contains(NONCE)).sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}
}
