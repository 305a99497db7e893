/*
 * Reruns the ticker-routine checks with THE, AND and THAT on the Toolkit stop list. Those words
 * must add no hits, while IBM is still found exactly once.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.IExtractionRoutine;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.SimpleTickerExtractionRoutine;

import java.util.HashSet;

import junit.framework.Assert;

public class StopListTest extends SimpleTickerExtractionTest {
	public StopListTest() {
		super();
	}

	public StopListTest(String pName) {
		super(pName);
	}
	
	protected void setUp() throws Exception {
		super.setUp();
  		// Runs after super.setUp(), whose chain calls Toolkit.initialize(), so the words go into
  		// the instance the tests then use.
  		HashSet<String> stopList = Toolkit.getInstance().getStopList();
  		stopList.add("THE");
  		stopList.add("AND");
  		stopList.add("THAT");
	}
	
	public void testBasics() throws Exception {
		extractIBM("AND THAT THE IBM");
		extractIBM("and that the ibm");
		
		extractIBM("IBM AND THAT THE");
		extractIBM("ibm and that the");
		
		extractIBM("AND (IBM) THAT THE");
		extractIBM("and ibm that the");

		extractNone("AND THAT THE");
		extractNone("and that the");
		extractNone("and that the");
	}

	/**
	 * Same lookup as extractIBM, but the result must contain no hits at all.
	 */
	protected void extractNone(String pInput) throws Exception {
		IExtractionRoutine er = Toolkit.getInstance().getExtractionRoutine(SimpleTickerExtractionRoutine.class.getName());
		Result r = er.extract(pInput);
		Assert.assertEquals(r.getHits().size(), 0);
	}


}
