/*
 * Scenario tests for the full ExtractionRoutine on company names. Each test registers one or more
 * Corporate categories, sometimes with an alias or abbreviation-table entries, then extracts a
 * phrase and checks the hit count or the hit's ID. Tests share state only through the Toolkit
 * singleton, which ToolkitTest's setUp and tearDown initialize and destroy around each test.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.test.Corporate;

import java.util.HashMap;
import java.util.List;

import junit.framework.Assert;

public class TestPlan extends ToolkitTest {
	public TestPlan() {
		super();
	}
	
	public TestPlan(String pName) {
		super(pName);
	}
	
	public void test1() throws Exception {
		// Looksmart test, Looksmart gets confused for Limited
		
		HashMap<String, String> a = Toolkit.getInstance().getAbbreviationTable();
		// With LIMITED abbreviated to LTD, "Looksmart Limited" might also suggest the LTD entry.
		// The test requires exactly one hit, and it must be ID 1, the Looksmart entry.
		a.put("LIMITED", "LTD");
		addCategory(new Integer(1), "Looksmart LTD", "LOOK", true);
		addCategory(new Integer(2), "Limited Brands Inc", "LTD", true);
		
		List<CategoryHit> hits = extract("Looksmart Limited");
		Assert.assertEquals(1, hits.size());
		Assert.assertEquals(new Integer(1), hits.get(0).getID());
		
		hits = extract("Limited Brands Inc");
		Assert.assertEquals(1, hits.size());
		Assert.assertEquals(new Integer(2), hits.get(0).getID());	
	}
	
	public void test2() throws Exception {
		// Applera Corp
		
		String input = "APPLERA CORP";
		Corporate celera = addCategory(new Integer(1), "Celera Genomics Group", "CRA", false);
		
		List<CategoryHit> hits = extract(input);
		// The category name alone does not match "APPLERA CORP". Only after the alias is added
		// does the same input give one hit.
		Assert.assertEquals(0, hits.size());
		
		addAlias(celera, "Applera Corp");
		hits = extract(input);
		Assert.assertEquals(1, hits.size());
	}
	
	public void test3() throws Exception {
		// FNB Corp
		String input = "F.N.B. Corp";
		Corporate fnb = addCategory(new Integer(1), "FNB Corp", "FNB", false);
		
		List<CategoryHit> hits = extract(input);
		Assert.assertEquals(0, hits.size());
		
		// The name "FNB Corp" does not match the dotted input; the spaced alias "F N B Corp" does.
		addAlias(fnb, "F N B Corp");
		hits = extract(input);
		Assert.assertEquals(1, hits.size());
	}

	public void test4() throws Exception {
		// PSUN: California test, capitalization
		HashMap<String, String> a = Toolkit.getInstance().getAbbreviationTable();
		a.put("CA", "CALIFORNIA");
		a.put("CALIF", "CALIFORNIA");
		// "CA" and "CALIF" both map to CALIFORNIA, so each abbreviated form must match the full
		// name exactly once.
		hitTest("Pacific Sunwear of California Inc", "PSUN", false, "Pacific SunWear of CA");
		List<CategoryHit> hits = extract("Pacific SunWear of Calif.");
		Assert.assertEquals(1, hits.size());
	}
	
	public void test19IrishO() throws Exception {
		// ORLY: irish O
		hitTest("O'Reilly Automotive Inc", "ORLY", false, "O'Reilly Automotive Inc");
	}

	public void test20() throws Exception {
		// AMZN: .com denoting which Amazon and not Amazon Rain Forest
		hitTest("Amazon.com Inc", "AMZN", false, "Amazon.com Inc");
	}
	
	public void test24() throws Exception {
		// ALLIANCE DATA : stray dots in the input
		hitTest("Alliance Data Systems Corp", "ADS", false, "Alliance Data. Systems Corp.");
	}

	public void test28() throws Exception {
		// Yahoo with !
		hitTest("Yahoo! Inc", "YHOO", false, "Yahoo Inc");
		
		List<CategoryHit> hits = extract("Yahoo! Inc");
		Assert.assertEquals(1, hits.size());
	}

	public void test29() throws Exception {
		// Big blue alias
		Corporate ibm = addCategory(new Integer(1), "International Business Machines Corp", "IBM", false);
		addAlias(ibm, "Big Blue");
		
		// The first word of a two-word alias gives no hit on its own; the whole alias is needed.
		List<CategoryHit> hits = extract("Big");
		Assert.assertEquals(0, hits.size());
		
		hits = extract("Big Blue");
		Assert.assertEquals(1, hits.size());
	}
	
	public void test34() throws Exception {
		// Agilent Technologies
		hitTestNegative("Agilent Technologies Inc", "A", false, "Agilent");
		
		List<CategoryHit> hits = extract("Agilent Technologies");
		Assert.assertEquals(1, hits.size());
		
		hits = extract("Agilent Technologies's");
		Assert.assertEquals(1, hits.size());	
	}
	
    /**
     * Always adds the category with ID 1 and pbFMR false, whatever bFMR holds, then runs the full
     * routine on the input.
     */
    protected List<CategoryHit> hitTestInternal(String pName, String pTicker, boolean bFMR, String pInput) throws Exception {
		addCategory(new Integer(1), pName, pTicker, false);
		return extract(pInput);	
	}
	
	protected void hitTest(String pName, String pTicker, boolean bFMR, String pInput) throws Exception {
		List<CategoryHit> hits = hitTestInternal(pName, pTicker, bFMR, pInput);
		Assert.assertEquals(1, hits.size());
	}
	
	protected void hitTestNegative(String pName, String pTicker, boolean bFMR, String pInput) throws Exception {
		List<CategoryHit> hits = hitTestInternal(pName, pTicker, bFMR, pInput);
		Assert.assertEquals(0, hits.size());
	}
}
