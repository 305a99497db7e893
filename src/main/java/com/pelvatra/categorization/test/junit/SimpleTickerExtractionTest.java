/*
 * Exercises ticker lookup against categories held in the shared Toolkit. setUp registers three
 * more Corporate entries with unusual tickers. Tests then run the whole
 * SimpleTickerExtractionRoutine, call TickerExtractor.simpleTickerExtraction on a fresh hit list,
 * or call the static tokenizer. Most assertions check only how many hits or tokens come back, not
 * where they sit.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.IExtractionRoutine;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.SimpleTickerExtractionRoutine;
import com.pelvatra.categorization.corporate.TickerExtractor;
import com.pelvatra.categorization.test.Corporate;

import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

public class SimpleTickerExtractionTest extends NameExtractorTest {
	private String mIBS = "Ib0987s";
	private String mIBMWithDot = "IBM.N";
	/**
	 * Ends in a dot, to check that a dot right after a base ticker is kept as part of it.
	 */
	private String mTrailingDot = "YOSHI.";
	
	public SimpleTickerExtractionTest() {
		super();
	}
	
	public SimpleTickerExtractionTest(String pName) {
		super(pName);
	}
	
	protected void setUp() throws Exception {
		super.setUp();
		
		// The three entries get IDs 4, 5 and 6 in order through i++.
		int i = 4;
		Corporate c = new Corporate("Ittty Bitty Spider", mIBS, new Integer(i++), false);
		Toolkit.getInstance().addCategory(c.getID(), c);
		
		c = new Corporate("International Biz Machine with Dot", mIBMWithDot, new Integer(i++), false);
		Toolkit.getInstance().addCategory(c.getID(), c);
		
		c = new Corporate("This one has got trailing dot", mTrailingDot, new Integer(i++), false);
		Toolkit.getInstance().addCategory(c.getID(), c);
	}
	
	public void testBasics() throws Exception {
		extractIBM("IBM");
		extractIBM("ibm");
		extractIBM("and ibm: and");
		extractIBM("and (ibm) and");
	}
	
	/**
	 * Looks up the routine by its class name, the key ToolkitTest.setUp stores it under. It
	 * requires exactly one hit, and that hit's ID must be the inherited mIBM category's ID.
	 */
	protected void extractIBM(String pInput) throws Exception {
		IExtractionRoutine er = Toolkit.getInstance().getExtractionRoutine(SimpleTickerExtractionRoutine.class.getName());
		Result r = er.extract(pInput);
		Assert.assertEquals(r.getHits().size(), 1);
		Assert.assertEquals(r.getHits().get(0).getID(), mIBM.getID());
	}
	
	public void testSimpleTickerExtraction() {
		positiveTest("@@IBM@@", 1);
		positiveTest("@@IBM.US@@", 1);
		positiveTest("@IBM.1", 1);
		positiveTest("//IBM.US//", 1);
		positiveTest("//IBM.US//", 1);
		// A comma-separated list gives one hit per listed ticker, three here.
		positiveTest("@@IBM,IPR,FLWS@@", 3);
		positiveTest("//IBM,IPR,FLWS//", 3);
		positiveTest("IBM,IPR,FLWS", 3);
		positiveTest("IBM US, IPR US, FLWS US", 3);
		positiveTest("(IBM)", 1);
		positiveTest("[IBM]", 1);
		positiveTest("{IBM}", 1);
		positiveTest("{IBM}", 1);
		positiveTest(":IBM:", 1);
		positiveTest("'IBM'", 1);
		positiveTest("\"IBM\"", 1);

		// A ticker wrapped on both sides in a non-ASCII character sequence still counts as one
		// hit.
		positiveTest("\u00ef\u00bf\u00bdIBM\u00ef\u00bf\u00bd", 1);
		
		// ibs maps to capital ibs, ibs hits on any case stuff
		positiveTest("ibm "+mIBS, 2);
		positiveTest("ibm "+mIBS.toLowerCase(), 2); 

		positiveTest("ibm "+mIBS.toUpperCase(), 2);  
	
		// make sure baseticker catch the expected dot
		positiveTest("GIBBERISH "+mIBMWithDot+" GIBBERISH.", 1); 
		positiveTest("GIBBERISH "+mTrailingDot, 1);  // test the "+dot" logic after the base ticker
		positiveTest("some other word.IBM", 1);
		positiveTest("some blah IBM.", 1);
	}

	
	public void testTokenizer() {
		positiveTokenizerTest("@@@IBM@@@DELL@@", 2);
		positiveTokenizerTest("IBM@@@DELL@@", 2);
		positiveTokenizerTest("@@@IBM@@@DELL", 2);
		positiveTokenizerTest("IBM \t \r \n DELL", 2);
	}
	
	/**
	 * Fetches the registered TickerExtractor and calls simpleTickerExtraction directly rather than
	 * through a routine, so only that step's hits land in the new list.
	 */
	protected void positiveTest(String pInput, int pNumExpectedHits) {
		TickerExtractor te = (TickerExtractor)Toolkit.getInstance().getExtractor(TickerExtractor.class.getName());
		List<CategoryHit> h = new LinkedList<CategoryHit>();
		
		te.simpleTickerExtraction(pInput, h);
		Assert.assertEquals(pNumExpectedHits, h.size());
	}
	
	protected void positiveTokenizerTest(String pInput, int pExpectedNumTokens) {
		String[] tokens = TickerExtractor.tokenize(pInput);
		tokens = removeEmptyStrings(tokens);
		Assert.assertEquals(pExpectedNumTokens, tokens.length);
	}
	
	private String[] removeEmptyStrings(String[] tokens) {
		List<String> l = new LinkedList<String>();
		for (String t : tokens) {
			if (t.length() > 0) {
				l.add(t);
			}
		}
		return l.toArray(new String[0]);
	}
}
