package com.pelvatra.it;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

/**
 * Makes the items the query, search and categorization tests look for, through the program's own
 * services, with fresh IDs and names so that runs and other tests don't meet.
 */
class Items
{
	private static final String COMMENT = "d70218d00a16ada071f72194c49a50c7";
	private static final Random RANDOM = new Random();

	/** A made-up word of pLength letters, e.g. "Qorvabelt". */
	static String word(final int pLength)
	{
		final StringBuilder myWord = new StringBuilder();
		for (int i = 0; i < pLength; i++)
			myWord.append((char) ((i == 0 ? 'A' : 'a') + RANDOM.nextInt(26)));
		return myWord.toString();
	}

	/** Creates a corporate entity (EntityList) and answers its ID. */
	static String corporate(final String pName, final String pTicker) throws Exception
	{
		return entity(Cmd.CORPORATE_TYPE, pName, pTicker);
	}

	/** Creates a public entity of type pType (EntityList) and answers its ID. */
	static String entity(final String pType, final String pName, final String pShortname) throws Exception
	{
		final String myID = Cmd.id();
		Soap.call("EntityList", "create", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD>"
				+ "<ns1:TSSEntityList xmlns:ns1=\"http://www.pelvatra.com/schema/entity\"><ns1:TSSEntity _public=\"true\">"
				+ "<entity-iD>" + myID + "</entity-iD><shortname>" + pShortname + "</shortname><name>" + pName + "</name>"
				+ "<entity-type-iD>" + pType + "</entity-type-iD></ns1:TSSEntity></ns1:TSSEntityList></TSSCacheCommand>");
		return myID;
	}

	/** The entries filed under pEntity, as EntryList.refresh answers them. */
	static String entries(final String pEntity) throws Exception
	{
		return Soap.call("EntryList", "refresh", "<TSSCacheCommand ChangeTarget=\"Entry\"><login-iD>" + Cmd.ADMIN + "</login-iD><entity-iD>"
				+ pEntity + "</entity-iD></TSSCacheCommand>");
	}

	/**
	 * Creates a note about pEntityID (its HTML body posted through EntryList.postNoteBody) and,
	 * with pPdfText, an attached PDF document holding that text. The PDF is put where the client's
	 * upload puts a file (FileList.checkFilename's place under /home/tsdata). Answers the IDs
	 * {note, document}.
	 */
	static String[] note(final String pEntityID, final String pTitle, final String pBody, final String pPdfText) throws Exception
	{
		final String myNote = Cmd.id();
		final String myPosted = Soap.call("EntryList", "postNoteBody", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD>"
				+ "<ns1:TSSEntryList xmlns:ns1=\"http://www.pelvatra.com/schema/entry\"><ns1:TSSEntry entry-class=\"1\"><TSSEntryVersion>"
				+ "<TSSEntryFile><filename>" + filename() + "</filename></TSSEntryFile></TSSEntryVersion></ns1:TSSEntry></ns1:TSSEntryList></TSSCacheCommand>",
				"<html><body>" + pBody + "</body></html>");
		final String myNoteFile = myPosted.substring(myPosted.indexOf("<TSSEntryFile"), myPosted.indexOf("</TSSEntryFile>") + 15);
		final StringBuilder myEntries = new StringBuilder(entry(myNote, 1, null, pEntityID, pTitle, myNoteFile));
		final String myDocument = Cmd.id();
		if (pPdfText != null)
			myEntries.append(entry(myDocument, 2, myNote, pEntityID, pTitle + ".pdf", file(filename(), pdf(pPdfText), ".pdf")));
		Soap.call("EntryList", "create", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD><ns1:TSSEntryList xmlns:ns1=\""
				+ "http://www.pelvatra.com/schema/entry\">" + myEntries + "</ns1:TSSEntryList></TSSCacheCommand>");
		return new String[] { myNote, myDocument };
	}

	/**
	 * Stores pContent under the storage name pName where the client's upload puts a file
	 * (FileList.checkFilename's place under /home/tsdata); answers its TSSEntryFile element.
	 */
	static String file(final String pName, final byte[] pContent, final String pExtension) throws Exception
	{
		final String myPath = Soap.callAt("http://www.vendor.example/svc/FileList", "FileList", "checkFilename", pName);
		final File myFile = new File("/home/tsdata/" + myPath);
		myFile.getParentFile().mkdirs();
		Files.write(myFile.toPath(), pContent);
		return "<TSSEntryFile filesize=\"" + pContent.length + "\"><filename>" + pName + "</filename><entry-file-iD>" + Cmd.id()
				+ "</entry-file-iD><hex>" + myFile.getName() + "</hex><hash>" + EntryIT.md5(pContent) + "</hash><file-extension>"
				+ pExtension + "</file-extension></TSSEntryFile>";
	}

	/** A storage file name from EntryList.requestFilename, as the client asks for one. */
	private static String filename() throws Exception
	{
		final String myAnswer = Soap.call("EntryList", "requestFilename", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD>"
				+ "<ns1:TSSEntryList xmlns:ns1=\"http://www.pelvatra.com/schema/entry\"><ns1:TSSEntry><TSSEntryVersion><TSSEntryFile/>"
				+ "</TSSEntryVersion></ns1:TSSEntry></ns1:TSSEntryList></TSSCacheCommand>");
		return myAnswer.replaceAll("(?s).*<filename>(.*)</filename>.*", "$1");
	}

	/** One TSSEntry: a note (class 1) about pEntity, or a document (class 2) under the note pParent. */
	static String entry(final String pID, final int pClass, final String pParent, final String pEntity, final String pTitle, final String pFile)
	{
		final String myFileID = pFile.replaceAll("(?s).*<entry-file-iD>(.*)</entry-file-iD>.*", "$1");
		return "<ns1:TSSEntry entry-class=\"" + pClass + "\">" + (pParent == null ? "" : "<parent-entry-iD>" + pParent + "</parent-entry-iD>")
				+ "<TSSEntryVersion is-backdated=\"false\" display-date=\"" + System.currentTimeMillis() + "\"><source-iD>" + Cmd.ADMIN
				+ "</source-iD><submitter-iD>" + Cmd.ADMIN + "</submitter-iD><entry-version-iD>" + Cmd.id() + "</entry-version-iD><entry-iD>"
				+ pID + "</entry-iD><file-iD>" + myFileID + "</file-iD><entry-type-iD>" + COMMENT + "</entry-type-iD><title>" + pTitle
				+ "</title>" + pFile + "</TSSEntryVersion>"
				+ (pParent != null ? "" : "<ns1:TSSEntryEntityList><ns1:TSSEntryEntity><entity-iD>" + pEntity + "</entity-iD><entry-entity-iD>"
						+ Cmd.id() + "</entry-entity-iD><entry-iD>" + pID + "</entry-iD></ns1:TSSEntryEntity></ns1:TSSEntryEntityList>")
				+ "<entry-iD>" + pID + "</entry-iD></ns1:TSSEntry>";
	}

	/** A one-page PDF showing pText. */
	static byte[] pdf(final String pText)
	{
		final String myStream = "BT /F1 12 Tf 72 720 Td (" + pText + ") Tj ET";
		final String[] myObjects = { "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + myStream.length() + " >>\nstream\n" + myStream + "\nendstream",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>" };
		final StringBuilder myPdf = new StringBuilder("%PDF-1.4\n");
		final StringBuilder myXref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
		for (int i = 0; i < myObjects.length; i++)
		{
			myXref.append(String.format("%010d 00000 n \n", myPdf.length()));
			myPdf.append(i + 1).append(" 0 obj\n").append(myObjects[i]).append("\nendobj\n");
		}
		final int myStart = myPdf.length();
		myPdf.append(myXref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(myStart).append("\n%%EOF\n");
		final ByteArrayOutputStream myBytes = new ByteArrayOutputStream();
		for (final char c : myPdf.toString().toCharArray())
			myBytes.write(c);
		return myBytes.toByteArray();
	}
}
