/*
 * Tests of entries and their stored files, which reach the server over SOAP and over plain HTTP to
 * the servlet. login stores one session ID that servlet and transfer put into each request. note
 * and document assemble entry XML; note first posts the body to get its file details. File content
 * is uploaded before the entry that points at it is created: storeName asks for the storage name,
 * checkFilename maps it to a path below /home/tsdata, and upload and download move the bytes in
 * Base64 chunks through numbered FileTransfer commands.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Entries (notes with documents), their versions, bodies and attributes, and the stored files
 * behind them: the file name mapping, chunked transfer over /svc/FileTransfer and the
 * FileTransferServlet. Every entry is new (random IDs), filed under the seeded Uncategorized
 * entity and submitted by the seeded administrator.
 */
public class EntryIT
{
	/**
	 * Entry type IDs for notes, events and documents, and the attribute definition that
	 * attribute() uses.
	 */
	static final String TAMALE_NOTE = "d70218d00a16ada08d6bf55b0b29ef9b";
	static final String TAMALE_EVENT = "1014983443304171be6009349b6afa33";
	static final String REPORT = "d70218d00a16ada0c812c4269f6daa32";
	static final String LOCATION = "f8daf99c58654c11b50de36f624f53ab";

	/**
	 * Set by login before any test; servlet URLs and transfer commands carry it.
	 */
	static String sSession;

	@BeforeClass
	public static void login() throws Exception
	{
		final Element myLogin = Soap.parse(Soap.call("SessionLogin", "Login", "<TSSLogin Username=\"admin\" Password=\"admin\"/>")).getDocumentElement();
		sSession = myLogin.getAttribute("SessionID");
	}

	@Test
	public void noteWithADocumentIsCreatedVersionedAndDeleted() throws Exception
	{
		final String myNote = Cmd.id(), myDoc = Cmd.id(), myVersion1 = Cmd.id(), myVersion2 = Cmd.id();
		final String myNoteXml = note(myNote, Cmd.id(), "<p>Quarterly figures</p>", "");
		// With 16384-byte chunks, 70000 bytes upload as four full chunks and one of 4464 bytes;
		// the download below, with 30000-byte chunks, reads 30000, 30000 and 10000.
		final byte[] myData = bytes(70000), myData2 = bytes(1000);
		final String myName = storeName(md5(myData)), myName2 = storeName(md5(myData2));
		final String myPath = "/home/tsdata/" + Soap.call("EntryFileList", "checkFilename", myName);
		// The content is uploaded before the entry that refers to it is created.
		upload(myPath, myData, md5(myData), 16384);

		Soap.call("EntryList", "create", command(myNoteXml + document(myDoc, myNote, myVersion1, myName, myData)));
		assertEquals(myVersion1, text(find(myDoc), "entry-version-iD"));
		assertArrayEquals(myData, download(myPath, 30000));

		upload("/home/tsdata/" + Soap.call("EntryFileList", "checkFilename", myName2), myData2, md5(myData2), 16384);
		Soap.call("EntryList", "update", command(document(myDoc, myNote, myVersion2, myName2, myData2)));
		assertEquals(myVersion2, text(find(myDoc), "entry-version-iD"));
		// The history must hold both versions after the update.
		assertEquals(2, Soap.parse(Soap.call("EntryList", "refreshVersionHistory", myDoc)).getElementsByTagName("TSSEntryVersion").getLength());

		// Switching back to version 1 must make it the current version again.
		Soap.call("EntryList", "changeDocumentVersion", command("<ns1:TSSEntry><TSSEntryVersion><entry-version-iD>" + myVersion1
				+ "</entry-version-iD></TSSEntryVersion><entry-iD>" + myDoc + "</entry-iD></ns1:TSSEntry>"));
		assertEquals(myVersion1, text(find(myDoc), "entry-version-iD"));

		// Only the note is deleted; its document must go with it, in the cache and in the ts_entry
		// table.
		Soap.call("EntryList", "delete", command("<ns1:TSSEntry><entry-iD>" + myNote + "</entry-iD></ns1:TSSEntry>"));
		assertNull(find(myNote));
		assertNull(find(myDoc));
		assertEquals(0, Cmd.rows("ts_entry", myDoc));
	}

	@Test
	public void eventAttributesAreSavedWithTheEventAndThroughAttribute() throws Exception
	{
		final String myEvent = Cmd.id();
		Soap.call("EntryList", "create", command(note(0, TAMALE_EVENT, myEvent, Cmd.id(), "Note " + myEvent, "<p>Site visit</p>", attribute("Boston"))));
		// The attribute sent in the create must be found on the event.
		assertEquals("Boston", text(find(myEvent), "value"));

		// Attribute replaces the event's attributes, then removes them; find answers each change
		final String myEntry = "<entry-iD>" + myEvent + "</entry-iD></ns1:TSSEntry>";
		Soap.call("Attribute", "update", command("<ns1:TSSEntry>" + attribute("Denver") + myEntry));
		assertEquals("Denver", text(find(myEvent), "value"));
		Soap.call("Attribute", "delete", command("<ns1:TSSEntry>" + myEntry));
		// After the delete no value element is left, so text answers null.
		assertNull(text(find(myEvent), "value"));
	}

	@Test
	public void noteThreadBodiesAndRefresh() throws Exception
	{
		final String myNote = Cmd.id(), myDoc = Cmd.id();
		final byte[] myData = bytes(100);
		final String myName = storeName(md5(myData));
		// 100 bytes in 64-byte chunks go as 64 and then 36 bytes.
		upload("/home/tsdata/" + Soap.call("EntryFileList", "checkFilename", myName), myData, md5(myData), 64);
		Soap.call("EntryList", "create", command(note(myNote, Cmd.id(), "<p>Margins &amp; <b>growth</b></p>", "")
				+ document(myDoc, myNote, Cmd.id(), myName, myData)));

		final String myEntry = "<ns1:TSSEntry><entry-iD>" + myNote + "</entry-iD></ns1:TSSEntry>";
		final Document myThread = Soap.parse(Soap.call("EntryList", "findThread", command(myEntry)));
		// The thread holds the note and its document, so two entries.
		assertEquals(2, myThread.getElementsByTagNameNS("*", "TSSEntry").getLength());
		assertTrue(Soap.call("EntryList", "getFormattedNote", command(myEntry)).contains("<b>growth</b>"));
		final String myFile = "<ns1:TSSEntry><TSSEntryVersion><TSSEntryFile><filename>" + text(find(myNote), "filename")
				+ "</filename></TSSEntryFile></TSSEntryVersion><entry-iD>" + myNote + "</entry-iD></ns1:TSSEntry>";
		// The plain body drops the markup and resolves &amp;, giving "Margins & growth".
		assertEquals("Margins & growth", text(Soap.parse(Soap.call("EntryList", "getPlainBody", command(myFile))).getDocumentElement(), "blurb"));
		assertTrue(Items.entries(Cmd.UNCATEGORIZED).contains(myNote));
	}

	@Test
	public void aRefreshForAContactThatIsNotCachedAnswersNoEntries() throws Exception
	{
		final String myAnswer = Soap.call("EntryList", "refresh", "<TSSCacheCommand ChangeTarget=\"Entry\"><login-iD>" + Cmd.ADMIN
				+ "</login-iD><contact-iD>" + Cmd.id() + "</contact-iD></TSSCacheCommand>");
		// A contact that is not cached answers an empty list, not a fault.
		assertEquals(0, Soap.parse(myAnswer).getElementsByTagNameNS("*", "TSSEntry").getLength());
	}

	@Test
	public void storedFilesAreNamedByHashAndMappedToTheHexStore() throws Exception
	{
		final String myNote = Cmd.id();
		Soap.call("EntryList", "create", command(note(myNote, Cmd.id(), "<p>Names</p>", "")));
		final Element myFile = (Element) find(myNote).getElementsByTagName("TSSEntryFile").item(0);
		// the same content gets the stored file's name; new content a new name
		assertEquals(text(myFile, "filename"), storeName(text(myFile, "hash")));
		// Two random 10-byte contents have different hashes and so get different names.
		assertNotEquals(storeName(md5(bytes(10))), storeName(md5(bytes(10))));

		final String myHex = Soap.call("EntryFileList", "checkFilename", text(myFile, "filename"));
		assertEquals(myHex, Soap.call("FileList", "checkFilename", text(myFile, "filename")));
		final String myHexName = text(myFile, "hex");
		// The path is built from the hex name: a name that begins "AB" maps to "hex/a/ab/AB...".
		assertEquals("hex/" + myHexName.substring(0, 1).toLowerCase() + "/" + myHexName.substring(0, 2).toLowerCase() + "/" + myHexName, myHex);
		// the refreshes load the file and version caches and answer an empty entry list
		for (final String myService : new String[] { "EntryFileList", "EntryVersion" })
			assertEquals(1, Soap.parse(Soap.call(myService, "refreshCommand")).getElementsByTagNameNS("*", "TSSEntryList").getLength());
	}

	@Test
	public void anUploadWithAWrongHashIsRefused() throws Exception
	{
		final String myPath = "/home/tsdata/hex/" + Cmd.id();
		try
		{
			// The hash sent is that of other random bytes, so the commit must fail with a
			// mismatch.
			upload(myPath, bytes(100), md5(bytes(100)), 64);
			fail("upload committed");
		}
		catch (final Soap.Fault myFault)
		{
			assertTrue(myFault.getMessage(), myFault.getMessage().contains("hash mis-match"));
		}
		// The failed commit must leave no file at that path.
		assertEquals("false", read(request("GET", servlet(myPath) + "&command=contains", null)));
	}

	@Test
	public void theServletStoresAndServesFiles() throws Exception
	{
		final String myPath = servlet("/home/tsdata/hex/" + Cmd.id());
		final byte[] myData = bytes(5000);
		// A body whose hash does not match is refused with status 500 and is not stored.
		assertEquals(500, request("POST", myPath + "&size=5000&hash=" + md5(bytes(5)), myData).getResponseCode());
		assertEquals("false", read(request("GET", myPath + "&command=contains", null)));
		assertEquals("OK", read(request("POST", myPath + "&size=5000&hash=" + md5(myData), myData)));
		assertArrayEquals(myData, readBytes(request("GET", myPath + "&command=download", null)));
		// The same request with an unknown session ID is refused.
		assertEquals(500, request("GET", myPath.replace(sSession, Cmd.id()) + "&command=contains", null).getResponseCode());
	}

	@Test
	public void theServletKeepsToTheDataFolder() throws Exception
	{
		// The temp file sits in the JVM's temp folder, which these tests take to be outside
		// /home/tsdata.
		final File myFile = File.createTempFile("EntryIT", ".bin"), myNew = new File(myFile.getPath() + ".new");
		final byte[] myData = bytes(100);
		try
		{
			Files.write(myFile.toPath(), myData);
			// Downloading, deleting and uploading outside the data folder are each refused with
			// status 500, and the files stay as they were.
			assertEquals(500, request("GET", servlet(myFile.getPath()) + "&command=download", null).getResponseCode());
			assertEquals(500, request("GET", servlet(myFile.getPath()) + "&command=delete", null).getResponseCode());
			assertTrue(myFile.exists());
			assertEquals(500, request("POST", servlet(myNew.getPath()) + "&size=100&hash=" + md5(myData), myData).getResponseCode());
			assertFalse(myNew.exists());
		}
		finally
		{
			myFile.delete();
			myNew.delete();
		}
	}

	@Test
	public void theTransferKeepsToTheDataFolder() throws Exception
	{
		final File myFile = File.createTempFile("EntryIT", ".bin"), myNew = new File(myFile.getPath() + ".new");
		final byte[] myData = bytes(100);
		try
		{
			Files.write(myFile.toPath(), myData);
			// the start of a download (direction 0, action 1) and a delete (direction 1, action 2)
			for (final int myAction : new int[] { 1, 2 })
			{
				try
				{
					// myAction - 1 gives direction 0 for action 1 and direction 1 for action 2;
					// any fault counts as the refusal.
					transfer(myAction - 1, myAction, 0, null, myFile.getPath(), ">");
					fail(myAction == 1 ? "download started" : "deleted");
				}
				catch (final Soap.Fault myFault) { }
			}
			assertTrue(myFile.exists());
			try
			{
				// An upload to a path outside the data folder must fail and create nothing.
				upload(myNew.getPath(), myData, md5(myData), 64);
				fail("uploaded");
			}
			catch (final Soap.Fault myFault) { }
			assertFalse(myNew.exists());
		}
		finally
		{
			myFile.delete();
			myNew.delete();
		}
	}

	@Test
	public void aTransferIsNotCancelledByACallWithoutASession() throws Exception
	{
		final String myPath = "/home/tsdata/hex/" + Cmd.id();
		final byte[] myData = bytes(100);
		upload(myPath, myData, md5(myData), 100);
		// The download starts with a 100-byte chunk size, so one chunk holds the whole file.
		final String myHandle = text(transfer(0, 1, 0, null, myPath, " size=\"100\">"), "handle");
		try
		{
			// The call carries no session; whether or not it faults, the open transfer must
			// survive.
			Soap.call("FileTransfer", "cancelAllJobs");
		}
		catch (final Soap.Fault myFault) { }
		// The handle still serves the first chunk, with all 100 bytes.
		assertEquals("100", transfer(0, 1, 1, myHandle, myPath, ">").getAttribute("size"));
		transfer(0, 0, 2, myHandle, myPath, ">");
	}

	@Test
	public void theFtpPasswordIsHandedOut() throws Exception
	{
		final String myPassword = Soap.call("FtpLogin", "getFtpPassword");
		assertEquals(8, myPassword.length());
		// The refresh must answer the same 8-character password.
		assertEquals(myPassword, Soap.call("FtpLogin", "refreshFtpPassword"));
	}

	/** The FileTransferServlet's URL for pPath, signed in as the administrator. */
	static String servlet(final String pPath)
	{
		// Session parameters go in the query string; pPath is appended as given.
		return Soap.URL + "/FileTransferServlet?tssLogin.loginID=" + Cmd.ADMIN + "&tssLogin.sessionID=" + sSession + "&path=" + pPath;
	}

	/**
	 * When pBody is given it is written at once as an octet stream; otherwise nothing is sent
	 * until the caller reads the response code or stream.
	 */
	static HttpURLConnection request(final String pMethod, final String pUrl, final byte[] pBody) throws Exception
	{
		final HttpURLConnection myConnection = (HttpURLConnection) new URL(pUrl).openConnection();
		myConnection.setRequestMethod(pMethod);
		if (pBody != null)
		{
			myConnection.setDoOutput(true);
			myConnection.setRequestProperty("Content-Type", "application/octet-stream");
			try (OutputStream myOut = myConnection.getOutputStream())
			{
				myOut.write(pBody);
			}
		}
		return myConnection;
	}

	static byte[] readBytes(final HttpURLConnection pConnection) throws Exception
	{
		// Any status other than 200 fails the test here, before the body is read.
		assertEquals(200, pConnection.getResponseCode());
		final ByteArrayOutputStream myBytes = new ByteArrayOutputStream();
		try (InputStream myIn = pConnection.getInputStream())
		{
			final byte[] myBuffer = new byte[8192];
			for (int n; (n = myIn.read(myBuffer)) > 0; )
				myBytes.write(myBuffer, 0, n);
		}
		return myBytes.toByteArray();
	}

	static String read(final HttpURLConnection pConnection) throws Exception
	{
		// Trimmed, so a reply such as "OK" followed by a line break still compares equal.
		return new String(readBytes(pConnection), StandardCharsets.UTF_8).trim();
	}

	static byte[] bytes(final int pCount)
	{
		final byte[] myBytes = new byte[pCount];
		// A new Random on each call gives different contents, and so different hashes, on every
		// call.
		new Random().nextBytes(myBytes);
		return myBytes;
	}

	static String md5(final byte[] pData) throws Exception
	{
		// The signum 1 keeps the digest positive, and %032X pads it back to 32 upper-case hex
		// digits, so a digest that starts with byte 0x0A keeps its leading "0A".
		return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pData)));
	}

	static String command(final String pEntries)
	{
		// Binds the ns1 prefix that the entry fragments use and sends every command as the
		// administrator.
		return "<TSSCacheCommand ChangeTarget=\"Entry\"><ns1:TSSEntryList xmlns:ns1=\"http://www.pelvatra.com/schema/entry\">" + pEntries
				+ "</ns1:TSSEntryList><login-iD>" + Cmd.ADMIN + "</login-iD></TSSCacheCommand>";
	}

	static String version(final String pEntry, final String pVersion, final String pType, final String pTitle, final String pFile)
	{
		// file-iD is read out of the file XML itself, so the version and its file always carry the
		// same ID.
		return "<TSSEntryVersion is-backdated=\"false\"><entry-version-iD>" + pVersion + "</entry-version-iD><entry-iD>" + pEntry
				+ "</entry-iD><file-iD>" + text(pFile, "entry-file-iD") + "</file-iD><source-iD>" + Cmd.ADMIN + "</source-iD><submitter-iD>"
				+ Cmd.ADMIN + "</submitter-iD><entry-type-iD>" + pType + "</entry-type-iD><title>" + pTitle + "</title>" + pFile + "</TSSEntryVersion>";
	}

	static String file(final String pId, final String pName, final String pHash, final long pSize, final String pExtension)
	{
		return "<TSSEntryFile filesize=\"" + pSize + "\"><filename>" + pName + "</filename><entry-file-iD>" + pId + "</entry-file-iD><hash>"
				+ pHash + "</hash><file-extension>" + pExtension + "</file-extension></TSSEntryFile>";
	}

	/** A note (entry class 1) filed under Uncategorized, its HTML body posted first; pExtra goes into the entry (attributes). */
	static String note(final String pNote, final String pVersion, final String pBody, final String pExtra) throws Exception
	{
		return note(1, TAMALE_NOTE, pNote, pVersion, "Note " + pNote, pBody, pExtra);
	}

	/** A note or an event (entry class 0) of type pType, titled pTitle. */
	static String note(final int pClass, final String pType, final String pNote, final String pVersion, final String pTitle, final String pBody,
			final String pExtra) throws Exception
	{
		// Posts the HTML body first; the answer describes the stored body file, which the entry
		// then refers to.
		final String myPosted = Soap.call("EntryList", "postNoteBody", command("<ns1:TSSEntry entry-class=\"" + pClass + "\"><TSSEntryVersion>"
				+ "<TSSEntryFile><filename>" + Cmd.id() + "</filename></TSSEntryFile></TSSEntryVersion><entry-iD>" + pNote
				+ "</entry-iD></ns1:TSSEntry>"), "<html><body>" + pBody + "</body></html>");
		final Element myFile = (Element) Soap.parse(myPosted).getElementsByTagName("TSSEntryFile").item(0);
		final String myFileXml = file(text(myFile, "entry-file-iD"), text(myFile, "filename"), text(myFile, "hash"),
				Long.parseLong(myFile.getAttribute("filesize")), text(myFile, "file-extension"));
		// The version comes first, then the link to Uncategorized with a new link ID, then pExtra,
		// and entry-iD last.
		return "<ns1:TSSEntry entry-class=\"" + pClass + "\">" + version(pNote, pVersion, pType, pTitle, myFileXml)
				+ "<ns1:TSSEntryEntityList><ns1:TSSEntryEntity><entity-iD>" + Cmd.UNCATEGORIZED + "</entity-iD><entry-entity-iD>" + Cmd.id()
				+ "</entry-entity-iD><entry-iD>" + pNote + "</entry-iD></ns1:TSSEntryEntity></ns1:TSSEntryEntityList>" + pExtra
				+ "<entry-iD>" + pNote + "</entry-iD></ns1:TSSEntry>";
	}

	/** A document (entry class 2) of pNote whose content, pData, is already uploaded under its storage name pName. */
	static String document(final String pDoc, final String pNote, final String pVersion, final String pName, final byte[] pData) throws Exception
	{
		// Entry class 2 with a parent link to the note; the file gets a new ID, the REPORT type
		// and pData's length and MD5.
		return "<ns1:TSSEntry entry-class=\"2\"><parent-entry-iD>" + pNote + "</parent-entry-iD>"
				+ version(pDoc, pVersion, REPORT, "report.bin", file(Cmd.id(), pName, md5(pData), pData.length, ".bin"))
				+ "<entry-iD>" + pDoc + "</entry-iD></ns1:TSSEntry>";
	}

	/** A LOCATION attribute. */
	static String attribute(final String pValue)
	{
		return "<TSSAttribute><attribute-iD>" + Cmd.id() + "</attribute-iD><attribute-definition-iD>" + LOCATION
				+ "</attribute-definition-iD><value>" + pValue + "</value></TSSAttribute>";
	}

	/** The storage file name that EntryList hands out for content with this hash. */
	static String storeName(final String pHash) throws Exception
	{
		// Asks with a throwaway entry that carries only the hash and answers the filename element
		// of the reply.
		final String myAnswer = Soap.call("EntryList", "requestFilename", command("<ns1:TSSEntry entry-class=\"2\"><TSSEntryVersion>"
				+ "<TSSEntryFile><hash>" + pHash + "</hash></TSSEntryFile></TSSEntryVersion><entry-iD>" + Cmd.id() + "</entry-iD></ns1:TSSEntry>"));
		return text(Soap.parse(myAnswer).getDocumentElement(), "filename");
	}

	/** The entry as EntryList finds it, or null. */
	static Element find(final String pEntry) throws Exception
	{
		// Answers null when the answer is null, holds no entry or is a fault, so callers cannot
		// tell a missing entry from a failed call.
		try
		{
			final String myAnswer = Soap.call("EntryList", "find", command("<ns1:TSSEntry><entry-iD>" + pEntry + "</entry-iD></ns1:TSSEntry>"));
			if (myAnswer == null)
				return null;
			final NodeList myEntries = Soap.parse(myAnswer).getElementsByTagNameNS("*", "TSSEntry");
			return myEntries.getLength() == 0 ? null : (Element) myEntries.item(0);
		}
		catch (final Soap.Fault myFault)
		{
			return null;
		}
	}

	/** Text of the first element pName under pElement (or in the XML pXml). */
	static String text(final Element pElement, final String pName)
	{
		// Matches in any namespace and takes the first match in document order, which may be
		// nested deep inside pElement.
		final NodeList myNodes = pElement.getElementsByTagNameNS("*", pName);
		return myNodes.getLength() == 0 ? null : myNodes.item(0).getTextContent();
	}

	static String text(final String pXml, final String pName)
	{
		try
		{
			// Wrapping in <x> lets a fragment with several top-level elements parse; a parse
			// failure is rethrown unchecked.
			return text(Soap.parse("<x>" + pXml + "</x>").getDocumentElement(), pName);
		}
		catch (final Exception myE)
		{
			throw new IllegalArgumentException(myE);
		}
	}

	/** A TSSFileTransferCommand (direction 0 download, 1 upload; action 1 transfer, 3 commit). */
	static Element transfer(final int pDirection, final int pAction, final int pSequence, final String pHandle, final String pPath,
			final String pInner) throws Exception
	{
		// pInner has to close the start tag itself: ">" alone, or attributes and then ">",
		// optionally followed by child elements such as data or hash. The handle is left out on
		// the opening call.
		final String myAnswer = Soap.call("FileTransfer", "execute", "<TSSFileTransferCommand direction=\"" + pDirection + "\" action=\""
				+ pAction + "\" sequence-number=\"" + pSequence + "\"" + pInner + "<login-iD>" + Cmd.ADMIN + "</login-iD><session-iD>" + sSession
				+ "</session-iD>" + (pHandle == null ? "" : "<handle>" + pHandle + "</handle>") + "<path>" + pPath + "</path></TSSFileTransferCommand>");
		return Soap.parse(myAnswer).getDocumentElement();
	}

	static void upload(final String pPath, final byte[] pData, final String pHash, final int pChunk) throws Exception
	{
		// Sequence 0 opens the upload and answers the handle; chunks are numbered from 1, and the
		// commit (action 3) takes the next number with the hash: 100 bytes in 64-byte chunks give
		// sequences 1 and 2, then the commit as 3.
		final String myHandle = text(transfer(1, 1, 0, null, pPath, ">"), "handle");
		int mySequence = 1;
		for (int i = 0; i < pData.length; i += pChunk)
		{
			// The last chunk holds only what is left.
			final int mySize = Math.min(pChunk, pData.length - i);
			final byte[] myChunk = new byte[mySize];
			System.arraycopy(pData, i, myChunk, 0, mySize);
			transfer(1, 1, mySequence++, myHandle, pPath, " size=\"" + mySize + "\"><data>" + Base64.getEncoder().encodeToString(myChunk) + "</data>");
		}
		transfer(1, 3, mySequence, myHandle, pPath, "><hash>" + pHash + "</hash>");
	}

	static byte[] download(final String pPath, final int pChunk) throws Exception
	{
		// The opening answer carries the handle and total-size, which is checked against the bytes
		// received.
		final Element myStart = transfer(0, 1, 0, null, pPath, " size=\"" + pChunk + "\">");
		final String myHandle = text(myStart, "handle");
		final ByteArrayOutputStream myBytes = new ByteArrayOutputStream();
		int mySequence = 1;
		// Reads chunks until the answer is null or its size is negative; only size bytes of each
		// decoded chunk are kept.
		for (Element myChunk; (myChunk = transfer(0, 1, mySequence++, myHandle, pPath, ">")) != null; )
		{
			final int mySize = Integer.parseInt(myChunk.getAttribute("size"));
			if (mySize < 0)
				break;
			myBytes.write(Base64.getDecoder().decode(text(myChunk, "data")), 0, mySize);
		}
		// The commit's answer carries the server's hash, which must match the MD5 of the bytes
		// received.
		final Element myCommit = transfer(0, 3, mySequence, myHandle, pPath, ">");
		assertEquals(Long.parseLong(myStart.getAttribute("total-size")), myBytes.size());
		assertEquals(md5(myBytes.toByteArray()), text(myCommit, "hash"));
		return myBytes.toByteArray();
	}
}
