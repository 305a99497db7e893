/*
 * Sets up a deal entity with an "Intralinks:" alias, a mapping entity holding the mapping text as
 * a .txt document, and two files in an exchange folder on disk, then schedules the Intralinks ETL
 * task at once through a remote ETLConfigSession. The test polls the deal's entries until two
 * notes appear or 20 seconds pass, then follows each note's thread to its stored files under
 * /home/tsdata/hex. Both file texts must be among them. NONCE ties the alias, entity names,
 * mapping line and folder together.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSETLTaskProperty;
import com.pelvatra.basin.interfaces.ETLConfigSession;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.naming.Context;

import org.junit.Test;

/**
 * The Intralinks ETL operation, run now through ETLConfigSession, imports the documents of an
 * exchange of the Intralinks stand-in (stubs/intralinks, whose exchanges are the folders under
 * /home/tsdata/intralinks) onto the entity whose alias is "Intralinks:" and the exchange's name,
 * with the entry type that the mapping file (a document on a mapping entity) names for the folder.
 */
public class IntralinksIT
{
	/**
	 * The stub port moves with the service port: the last number after a colon in Soap.URL, minus
	 * 8080, plus 6300, so 8080 gives 6300 and 8081 gives 6301.
	 */
	private static final String STUB = "http://localhost:" + (6300 + Integer.parseInt(Soap.URL.replaceAll(".*:(\\d+).*", "$1")) - 8080);
	private static final String NONCE = "il-it-" + System.currentTimeMillis();

	/** A note on pEntity with a document holding pText as the file pTitle + ".txt". */
	private static void document(final String pEntity, final String pTitle, final String pText) throws Exception
	{
		final String myNote = Cmd.id();
		// One create call sends the note (class 1, HTML body) and, under it, the document (class
		// 2) whose file holds pText.
		Soap.call("EntryList", "create", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD><ns1:TSSEntryList xmlns:ns1=\""
				+ "http://www.pelvatra.com/schema/entry\">" + Items.entry(myNote, 1, null, pEntity, pTitle, file("<html><body>" + pTitle
						+ "</body></html>", ".html")) + Items.entry(Cmd.id(), 2, myNote, pEntity, pTitle, file(pText, ".txt"))
				+ "</ns1:TSSEntryList></TSSCacheCommand>");
	}

	/** A file holding pText, stored where FileList.checkFilename puts it, as its TSSEntryFile element. */
	private static String file(final String pText, final String pExtension) throws Exception
	{
		return Items.file(Cmd.id(), pText.getBytes(StandardCharsets.UTF_8), pExtension);
	}

	private static int count(final String pText, final String pPart)
	{
		// The -1 limit keeps trailing empty pieces, so pieces minus one is the count of
		// occurrences: "a1b1" split on "1" gives three pieces, so 2. Empty text gives 0.
		return pText.split(java.util.regex.Pattern.quote(pPart), -1).length - 1;
	}

	private static TSSETLTask task(final String... pProperties)
	{
		final TSSETLTask myTask = ETLIT.task(NONCE, "com.pelvatra.basin.etl.intralinks.IntralinksETLOperation");
		// Arguments come as name, value pairs; an odd count throws on the missing value.
		for (int i = 0; i < pProperties.length; i += 2)
		{
			final TSSETLTaskProperty myProperty = new TSSETLTaskProperty();
			myProperty.setPropertyName(pProperties[i]);
			myProperty.setPropertyValue(pProperties[i + 1]);
			myTask.addTSSETLTaskProperty(myProperty);
		}
		return myTask;
	}

	@Test
	public void importsTheDocumentsOfAnExchange() throws Exception
	{
		final Context myContext = Soap.remote();
		try
		{
			final String myDeal = Items.entity(Cmd.TOPIC_TYPE, NONCE + "-deal", NONCE + "-deal");
			final String myMapping = Items.entity(Cmd.TOPIC_TYPE, NONCE + "-mapping", NONCE + "-mapping");
			Soap.call("EntityDetails", "create", "<TSSCacheCommand ChangeTarget=\"EntityDetails\"><login-iD>" + Cmd.ADMIN + "</login-iD>"
					+ "<d:TSSEntityDetailsList xmlns:d=\"http://www.pelvatra.com/schema/entity/details\"><d:TSSEntityDetails EntityID=\"" + myDeal
					+ "\"><d:TSSAlias><alias-iD>" + Cmd.id() + "</alias-iD><entity-iD>" + myDeal + "</entity-iD><alias-name>Intralinks:" + NONCE
					+ "</alias-name></d:TSSAlias></d:TSSEntityDetails></d:TSSEntityDetailsList></TSSCacheCommand>");
			// The mapping document's title plus ".txt" is the file name the task is given, and its
			// line points the exchange's /Reports/ folder at the Memo entry type.
			document(myMapping, "intralinks-map", NONCE + " ::: /Reports/ ==> Memo\n");
			final File myExchange = new File("/home/tsdata/intralinks/" + NONCE + "/Reports");
			myExchange.mkdirs();
			Files.write(new File(myExchange, "q1.txt").toPath(), "first quarter".getBytes(StandardCharsets.UTF_8));
			Files.write(new File(myExchange, "q2.txt").toPath(), "second quarter".getBytes(StandardCharsets.UTF_8));

			((ETLConfigSession) myContext.lookup("basin/rms/ts/ETLConfigSession!" + ETLConfigSession.class.getName())).scheduleImmediateJob(task(
					"Server", STUB, "Username", "basin@localhost", "Password", "intralinks", "API Key", "local-api-key", "Client Key", "basin",
					"Entity Alias RegEx", "Intralinks:", "Report Entity", NONCE + "-mapping", "EntryType Mapping Entity", NONCE + "-mapping",
					"EntryType Mapping Filename", "intralinks-map.txt"));
			String myNotes = "";
			// Waits in 500 ms steps for two notes on the deal. On timeout it falls through, and
			// the assertion below fails instead.
			for (long myEnd = System.currentTimeMillis() + 20000; System.currentTimeMillis() < myEnd && count(myNotes, "entry-class=\"1\"") < 2; Thread.sleep(500))
				myNotes = Items.entries(myDeal);
			// Each document is a note on the deal entity holding the downloaded file.
			final Set<String> myContents = new HashSet<String>();
			for (String myNote : new LinkedHashSet<String>(Cmd.texts(myNotes, "entry-iD")))
				for (String myHex : Cmd.texts(Soap.call("EntryList", "findThread", "<TSSCacheCommand ChangeTarget=\"Entry\"><login-iD>" + Cmd.ADMIN
						+ "</login-iD><ns1:TSSEntryList xmlns:ns1=\"http://www.pelvatra.com/schema/entry\"><ns1:TSSEntry><entry-iD>" + myNote
						+ "</entry-iD></ns1:TSSEntry></ns1:TSSEntryList></TSSCacheCommand>"), "hex"))
				{
					// Stored files sit two folder levels deep, named by the lowercased first one
					// and first two characters of the hex, so "Ab12" lies at hex/a/ab/Ab12.
					final File myFile = new File("/home/tsdata/hex/" + myHex.substring(0, 1).toLowerCase() + "/" + myHex.substring(0, 2).toLowerCase() + "/" + myHex);
					if (myFile.isFile())
						myContents.add(new String(Files.readAllBytes(myFile.toPath()), StandardCharsets.UTF_8));
				}
			assertTrue(myContents.toString(), myContents.containsAll(Arrays.asList("first quarter", "second quarter")));
			// Files go before their folders, since a folder must be empty to delete. This runs
			// only when the assertion passes.
			for (File myFile : new File[] { new File(myExchange, "q1.txt"), new File(myExchange, "q2.txt"), myExchange, myExchange.getParentFile() })
				myFile.delete();
		}
		finally
		{
			// Closing in finally releases the remote context even when a step or assertion fails.
			myContext.close();
		}
	}
}
