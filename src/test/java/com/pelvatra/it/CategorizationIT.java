/*
 * Creates two corporate entities with random names and tickers through Items. It then sends one
 * text naming both to three Categorization operations. Each check only requires that the raw reply
 * contains the expected tokens and both entity IDs.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Categorization (/svc/Categorization) against the corporate entities that CategorizationService
 * keeps in step with the entity cache.
 */
public class CategorizationIT
{
	/**
	 * Sends pText as the input string of a command with Cmd.ADMIN as login ID and returns the raw
	 * reply. The text is inserted unescaped, so it must hold no XML markup characters.
	 */
	private static String categorize(final String pOperation, final String pText) throws Exception
	{
		return Soap.callAt("http://www.vendor.example/svc/Categorization", "Categorization", pOperation, "<TSSCategorizationCommand>"
				+ "<login-iD>" + Cmd.ADMIN + "</login-iD><input-string>" + pText + "</input-string></TSSCategorizationCommand>");
	}

	@Test
	public void extractsTheTickersAndNamesOfSeveralCompanies() throws Exception
	{
		final String myName1 = Items.word(10), myName2 = Items.word(10);
		// Each ticker is a fixed letter plus three random characters, upper-cased; the different
		// first letters keep the two tickers distinct.
		final String myTicker1 = "Q" + Items.word(3).toUpperCase(), myTicker2 = "Z" + Items.word(3).toUpperCase();
		final String myID1 = Items.corporate(myName1 + " Industries", myTicker1);
		final String myID2 = Items.corporate(myName2 + " Logistics", myTicker2);
		final String myText = myName1 + " Industries agreed to buy " + myName2 + " Logistics; shares of " + myTicker1 + " and "
				+ myTicker2 + " rose.";

		final String myTickers = categorize("simpleTickerExtraction", myText);
		assertTrue(myTickers, myTickers.contains("<token>" + myTicker1 + "</token>") && myTickers.contains("<token>" + myTicker2 + "</token>"));
		assertTrue(myTickers, myTickers.contains(myID1) && myTickers.contains(myID2));

		final String myNames = categorize("extractCorporateEntity", myText);
		// The name comes back as consecutive upper-case tokens, the random word and then
		// INDUSTRIES.
		assertTrue(myNames, myNames.contains("<token>" + myName1.toUpperCase() + "</token><token>INDUSTRIES</token>"));
		assertTrue(myNames, myNames.contains(myID1) && myNames.contains(myID2));

		final String myScores = categorize("classifyCorporateEntity", myText);
		// Only the presence of a result element and both IDs is checked; the scores themselves are
		// not compared.
		assertTrue(myScores, myScores.contains("TSSCategorizationResult ") && myScores.contains(myID1) && myScores.contains(myID2));
	}
}
