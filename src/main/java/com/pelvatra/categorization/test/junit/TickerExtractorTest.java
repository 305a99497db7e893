/*
 * Tests TickerExtractor on its own, mainly the bracketed "(EXCHANGE: TICKER)" form. extract is
 * overridden to call the extractor directly into a fresh list instead of going through an
 * extraction routine. hitListOrderTest also checks that simple extraction keeps hits in input
 * order. Two inherited tests are replaced by empty bodies.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.IExtractor;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.TickerExtractor;
import com.pelvatra.categorization.test.Corporate;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

public class TickerExtractorTest extends NameExtractorTest {
	private String mIBS = "Ib0987s";
	
	public TickerExtractorTest() {
		super();
	}
	
	public TickerExtractorTest(String pName) {
		super(pName);
	}
	
	protected void setUp() throws Exception {
		super.setUp();
		
		int i = 4;
		Corporate c = new Corporate("Ittty Bitty Spider", mIBS, new Integer(i++), false);
		Toolkit.getInstance().addCategory(c.getID(), c);
	}
	
	public void testBasics() throws IOException {
		// A bracketed form with one word before the colon and one ticker after gives one hit,
		// across spaces and line breaks. Extra IBM tokens on either side of the colon give none.
		numHitsTest("(GARBAGE: IBM)", 1);
		numHitsTest("(  GARBAGE: IBM  \r\n  )", 1);
		numHitsTest("(  IBM IBM: IBM  \r\n IBM)", 0);	// some difference between regex matching and the human eye.
		numHitsTest("(GARBAGE:    \r\n  IBM)", 1);
		numHitsTest("(NASDAQ:IBM)\r\n(NASDAQ:IPR)\r\n", 2);
		numHitsTest("(NASDAQ:    \r\n  IBM)\r\n(NASDAQ: IPR)\r\n", 2);
		numHitsTest("\r\n(NASDAQ: IBM)\r\n\r\n", 1);
		numHitsTest("(GARBAGE:    \r\n\r\n\r\n  IBM)", 1);
		numHitsTest("(GARBAGE    : IBM)", 1);
		numHitsTest("(GARBAGE \r\n\r\n : IBM)", 1);
		numHitsTest("(GARBAGE IBM   : IBM IBM)", 0);
		numHitsTest("(GARBAGE \r\nIBM   : \r\nIBM IBM)", 0);
		numHitsTest("(garbage: ibm)", 1);
		numHitsTest("(nasdaq:    \r\n  ibm)\r\n(nasdaq: ipr)\r\n", 2);
		numHitsTest("(nasdaq: "+mIBS+")", 1);
		numHitsTest("(TV.N: "+mIBS+")", 1);
		
		// some cases don't match b/c of different of regex matching vs. human eye.
		numHitsTest(" TV.N: IBM ", 0);
		numHitsTest("(CIC08.CME: "+mIBS+")", 1);
		numHitsTest("CIC08.CME: IBM", 0);
		numHitsTest("(S&P: IBM)", 1);
		numHitsTest("S&P: IBM", 0);
	}
	
	public void testLowerCaseTicker() throws IOException {
		// A known ticker written in lower case inside the bracketed form is found.
		numHitsTest("(nasdaq: ibm)", 1);
	}
	
	protected List<CategoryHit> extract(String pInput) throws IOException {
		IExtractor e = Toolkit.getInstance().getExtractor(TickerExtractor.class.getName());
		List<CategoryHit> hits = new LinkedList<CategoryHit>();
		e.extract(pInput, hits);
		return hits;
	}
	
	public void testRemove() {
        // does nothing, the inherited test does not apply to the ticker extractor
	}
	
	protected void hitListOrderTest(String pInput) {
		// Splits on single whitespace characters, so inputs must use single spaces for the words
		// to line up with the hits.
		String[] correctOrder = pInput.split("\\s");
		TickerExtractor te = (TickerExtractor)Toolkit.getInstance().getExtractor(TickerExtractor.class.getName());
		List<CategoryHit> h = new LinkedList<CategoryHit>();
		te.simpleTickerExtraction(pInput, h);
		// Each input names three tickers, and each hit's first matched token must equal the word
		// at the same position, so hits must come out in input order.
		Assert.assertEquals(3, h.size());
		
		int i = 0;
		for (CategoryHit hit : h) {
			Assert.assertEquals(hit.getMatchedTokens()[0], correctOrder[i++]);
		}
	}
	
	public void testHitListOrder() {
		hitListOrderTest("FLWS IBM IPR");
		hitListOrderTest("FLWS IPR IBM");
		hitListOrderTest("IPR FLWS IBM");
		hitListOrderTest("IBM IPR FLWS");
	}
	
	public void testNearMatch() {
        // does nothing, the inherited test does not apply to the ticker extractor
	}
}
