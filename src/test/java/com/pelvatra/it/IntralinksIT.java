package com.pelvatra.it;

import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSETLTaskProperty;
import com.pelvatra.basin.interfaces.ETLConfigSession;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import javax.naming.Context;

import org.junit.Test;
import org.w3c.dom.NodeList;

/**
 * The Intralinks ETL operation, run now through ETLConfigSession, imports the documents of an
 * exchange of the Intralinks stand-in (stubs/intralinks, whose exchanges are the folders under
 * /home/tsdata/intralinks) onto the entity whose alias is "Intralinks:" and the exchange's name,
 * with the entry type that the mapping file (a document on a mapping entity) names for the folder.
 */
public class IntralinksIT
{
	private static final String ADMIN = "23f03fe70a16aed0d7e210357164e401", TOPIC = "23f0345d0a16aed05feb8336d584ec16";
	private static final String STUB = "http://localhost:" + (6300 + Integer.parseInt(Soap.URL.replaceAll(".*:(\\d+).*", "$1")) - 8080);
	private static final String NONCE = "il-it-" + System.currentTimeMillis();

	private static String id()
	{
		return UUID.randomUUID().toString().replace("-", "");
	}

	private static String entity(final String pName) throws Exception
	{
		final String myID = id();
		Soap.call("EntityList", "create", "<TSSCacheCommand><login-iD>" + ADMIN + "</login-iD>"
				+ "<ns1:TSSEntityList xmlns:ns1=\"http://www.pelvatra.com/schema/entity\"><ns1:TSSEntity _public=\"true\">"
				+ "<entity-iD>" + myID + "</entity-iD><shortname>" + pName + "</shortname><name>" + pName + "</name>"
				+ "<entity-type-iD>" + TOPIC + "</entity-type-iD></ns1:TSSEntity></ns1:TSSEntityList></TSSCacheCommand>");
		return myID;
	}

	/** A file stored where FileList.checkFilename puts it, as its TSSEntryFile element. */
	private static String file(final Context pContext, final String pText, final String pExtension) throws Exception
	{
		final byte[] myBytes = pText.getBytes(StandardCharsets.UTF_8);
		final String myName = id();
		final File myFile = new File("/home/tsdata/" + ((com.pelvatra.basin.interfaces.EntryFileListSession) pContext.lookup(
				"basin/rms/ts/EntryFileListSession!" + com.pelvatra.basin.interfaces.EntryFileListSession.class.getName())).checkFilename(myName));
		myFile.getParentFile().mkdirs();
		Files.write(myFile.toPath(), myBytes);
		final StringBuilder myHash = new StringBuilder();
		for (final byte b : MessageDigest.getInstance("MD5").digest(myBytes))
			myHash.append(String.format("%02X", b));
		return "<TSSEntryFile filesize=\"" + myBytes.length + "\"><filename>" + myName + "</filename><entry-file-iD>" + id() + "</entry-file-iD><hash>"
				+ myHash + "</hash><hex>" + myFile.getName() + "</hex><file-extension>" + pExtension + "</file-extension></TSSEntryFile>";
	}

	/** One TSSEntry: a note (class 1) about pEntity, or a document (class 2) under the note pParent. */
	private static String entry(final String pID, final int pClass, final String pParent, final String pEntity, final String pTitle, final String pFile)
	{
		return "<ns1:TSSEntry entry-class=\"" + pClass + "\">" + (pParent == null ? "" : "<parent-entry-iD>" + pParent + "</parent-entry-iD>")
				+ "<TSSEntryVersion is-backdated=\"false\" display-date=\"" + System.currentTimeMillis() + "\"><source-iD>" + ADMIN
				+ "</source-iD><submitter-iD>" + ADMIN + "</submitter-iD><entry-version-iD>" + id() + "</entry-version-iD><entry-iD>" + pID
				+ "</entry-iD><file-iD>" + pFile.replaceAll(".*<entry-file-iD>(.*)</entry-file-iD>.*", "$1")
				+ "</file-iD><entry-type-iD>d70218d00a16ada071f72194c49a50c7</entry-type-iD><title>" + pTitle + "</title>" + pFile + "</TSSEntryVersion>"
				+ (pParent != null ? "" : "<ns1:TSSEntryEntityList><ns1:TSSEntryEntity><entity-iD>" + pEntity + "</entity-iD><entry-entity-iD>" + id()
						+ "</entry-entity-iD><entry-iD>" + pID + "</entry-iD></ns1:TSSEntryEntity></ns1:TSSEntryEntityList>")
				+ "<entry-iD>" + pID + "</entry-iD></ns1:TSSEntry>";
	}

	/** A note on pEntity with a document holding pText as the file pTitle + ".txt". */
	private static void document(final Context pContext, final String pEntity, final String pTitle, final String pText) throws Exception
	{
		final String myNote = id();
		Soap.call("EntryList", "create", "<TSSCacheCommand><login-iD>" + ADMIN + "</login-iD><ns1:TSSEntryList xmlns:ns1=\""
				+ "http://www.pelvatra.com/schema/entry\">" + entry(myNote, 1, null, pEntity, pTitle, file(pContext, "<html><body>" + pTitle
						+ "</body></html>", ".html")) + entry(id(), 2, myNote, pEntity, pTitle, file(pContext, pText, ".txt"))
				+ "</ns1:TSSEntryList></TSSCacheCommand>");
	}

	private static int count(final String pText, final String pPart)
	{
		return pText.split(java.util.regex.Pattern.quote(pPart), -1).length - 1;
	}

	/** The texts of the elements pName in the XML text pXml. */
	private static Set<String> texts(final String pXml, final String pName) throws Exception
	{
		final Set<String> myTexts = new LinkedHashSet<String>();
		final NodeList myNodes = Soap.parse(pXml).getElementsByTagNameNS("*", pName);
		for (int i = 0; i < myNodes.getLength(); i++)
			myTexts.add(myNodes.item(i).getTextContent());
		return myTexts;
	}

	private static TSSETLTask task(final String... pProperties)
	{
		final TSSETLTask myTask = new TSSETLTask();
		myTask.setTaskName(NONCE);
		myTask.setClassName("com.pelvatra.basin.etl.intralinks.IntralinksETLOperation");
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
			final String myDeal = entity(NONCE + "-deal"), myMapping = entity(NONCE + "-mapping");
			Soap.call("EntityDetails", "create", "<TSSCacheCommand ChangeTarget=\"EntityDetails\"><login-iD>" + ADMIN + "</login-iD>"
					+ "<d:TSSEntityDetailsList xmlns:d=\"http://www.pelvatra.com/schema/entity/details\"><d:TSSEntityDetails EntityID=\"" + myDeal
					+ "\"><d:TSSAlias><alias-iD>" + id() + "</alias-iD><entity-iD>" + myDeal + "</entity-iD><alias-name>Intralinks:" + NONCE
					+ "</alias-name></d:TSSAlias></d:TSSEntityDetails></d:TSSEntityDetailsList></TSSCacheCommand>");
			document(myContext, myMapping, "intralinks-map", NONCE + " ::: /Reports/ ==> Memo\n");
			final File myExchange = new File("/home/tsdata/intralinks/" + NONCE + "/Reports");
			myExchange.mkdirs();
			Files.write(new File(myExchange, "q1.txt").toPath(), "first quarter".getBytes(StandardCharsets.UTF_8));
			Files.write(new File(myExchange, "q2.txt").toPath(), "second quarter".getBytes(StandardCharsets.UTF_8));

			((ETLConfigSession) myContext.lookup("basin/rms/ts/ETLConfigSession!" + ETLConfigSession.class.getName())).scheduleImmediateJob(task(
					"Server", STUB, "Username", "basin@localhost", "Password", "intralinks", "API Key", "local-api-key", "Client Key", "basin",
					"Entity Alias RegEx", "Intralinks:", "Report Entity", NONCE + "-mapping", "EntryType Mapping Entity", NONCE + "-mapping",
					"EntryType Mapping Filename", "intralinks-map.txt"));
			final String myEntries = "<TSSCacheCommand ChangeTarget=\"Entry\"><login-iD>" + ADMIN + "</login-iD><entity-iD>" + myDeal + "</entity-iD></TSSCacheCommand>";
			String myNotes = "";
			for (long myEnd = System.currentTimeMillis() + 20000; System.currentTimeMillis() < myEnd && count(myNotes, "entry-class=\"1\"") < 2; Thread.sleep(500))
				myNotes = Soap.call("EntryList", "refresh", myEntries);
			// Each document is a note on the deal entity holding the downloaded file.
			final Set<String> myContents = new HashSet<String>();
			for (String myNote : texts(myNotes, "entry-iD"))
				for (String myHex : texts(Soap.call("EntryList", "findThread", "<TSSCacheCommand ChangeTarget=\"Entry\"><login-iD>" + ADMIN
						+ "</login-iD><ns1:TSSEntryList xmlns:ns1=\"http://www.pelvatra.com/schema/entry\"><ns1:TSSEntry><entry-iD>" + myNote
						+ "</entry-iD></ns1:TSSEntry></ns1:TSSEntryList></TSSCacheCommand>"), "hex"))
				{
					final File myFile = new File("/home/tsdata/hex/" + myHex.substring(0, 1).toLowerCase() + "/" + myHex.substring(0, 2).toLowerCase() + "/" + myHex);
					if (myFile.isFile())
						myContents.add(new String(Files.readAllBytes(myFile.toPath()), StandardCharsets.UTF_8));
				}
			assertTrue(myContents.toString(), myContents.containsAll(Arrays.asList("first quarter", "second quarter")));
			for (File myFile : new File[] { new File(myExchange, "q1.txt"), new File(myExchange, "q2.txt"), myExchange, myExchange.getParentFile() })
				myFile.delete();
		}
		finally
		{
			myContext.close();
		}
	}
}
