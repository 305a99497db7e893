package com.pelvatra.it;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Full-text search (/svc/Search) over the Lucene index that the program keeps as entries are
 * saved: a note's body and the text of its attached PDF (pdftotext).
 */
public class SearchIT
{
	private static String sSession;

	@BeforeClass
	public static void login() throws Exception
	{
		sSession = Soap.parse(Soap.call("SessionLogin", "Login", "<TSSLogin Username=\"admin\" Password=\"admin\"/>")).getDocumentElement().getAttribute("SessionID");
	}

	private static String search(final String pWords) throws Exception
	{
		return Soap.callAt("http://ws.vendor.example/svc/Search", "Search", "search", "<TSSSearchRequest max-tamale-note=\"10\" "
				+ "max-document=\"10\"><session-iD>" + sSession + "</session-iD><search-string>" + pWords + "</search-string></TSSSearchRequest>");
	}

	/** Searches until pID is found (the index is written a moment after the save), at most 20 s. */
	private static void assertFound(final String pWord, final String pID) throws Exception
	{
		String myAnswer = null;
		for (int i = 0; i < 40 && (myAnswer == null || !myAnswer.contains(pID)); i++)
		{
			Thread.sleep(500);
			myAnswer = search(pWord);
		}
		assertTrue(pWord + ": " + myAnswer, myAnswer.contains("<entry-iD>" + pID + "</entry-iD>"));
	}

	@Test
	public void findsANoteByItsBodyAndItsPdfByItsText() throws Exception
	{
		final String myBodyWord = Items.word(11).toLowerCase();
		final String myPdfWord = Items.word(11).toLowerCase();
		final String[] myIDs = Items.note(Items.corporate(Items.word(9) + " Mills", Items.word(4).toUpperCase()), "Minutes",
				"Minutes of the " + myBodyWord + " meeting.", "Quarterly " + myPdfWord + " figures");
		assertFound(myBodyWord, myIDs[0]);
		assertFound(myPdfWord, myIDs[1]);
	}
}
