/*
 * Checks that an abbreviation table entry makes two registered names share one canonical form, so
 * input naming either one hits both categories. setUp registers two Corporate categories whose
 * names differ only in the middle word. testWithout confirms that each name alone yields one hit.
 * testWith puts the mapping into the Toolkit's table, re-registers both categories through reload,
 * and then expects two hits for either input.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.ExtractionRoutine;
import com.pelvatra.categorization.test.Corporate;

import java.util.HashMap;
import java.util.List;

import junit.framework.Assert;

//===========================================================================

public class AbbreviationTest extends ToolkitTest
{
	String mAbbrev = "ABBREV";
	String mCanonical = "CANONICAL";
	String mName1 = "Name1";
	String mName2 = "Name2";
	
	/**
	 * Built from the parts above when the object is constructed, so the two names are "Name1
	 * ABBREV Name2" and "Name1 CANONICAL Name2".
	 */
	String mAbbrevName = mName1 + " " + mAbbrev + " " + mName2;
	String mCanonicalName = mName1 + " " + mCanonical + " " + mName2;
	
	Object mAbbrevID;
	Object mCanonicalID;
	
	Corporate mAbbrevCorporate;
	Corporate mCanonicalCorporate;
	
	public AbbreviationTest() { }
	public AbbreviationTest(String pName)
	{
		super(pName);
	}
	
	@Override
	public void setUp() throws Exception
	{
		super.setUp();
		
		// Post-incrementing i gives the two categories IDs 1 and 2, so they never share an ID.
		int i = 1;
		
		// Abbreviated Name.
		Corporate c = new Corporate( mAbbrevName, "TICK1", 
			new Integer(i++), false );
		Toolkit.getInstance().addCategory( c.getID(), c );
		mAbbrevID = c.getID();
		mAbbrevCorporate = c;
		
		// Canonical Name.
		c = new Corporate( mCanonicalName, "TICK2", 
			new Integer(i++), false );
		Toolkit.getInstance().addCategory( c.getID(), c );
		mCanonicalID = c.getID();
		mCanonicalCorporate = c;
	}
	
	/**
	 * The table entry is put in only after setUp has already added both categories, so they are
	 * removed and added again to register them under the changed table.
	 */
	protected void reload() throws Exception
	{
		Toolkit.getInstance().removeCategory(mAbbrevID, mAbbrevCorporate);
		Toolkit.getInstance().removeCategory(mCanonicalID, mCanonicalCorporate);
		
		Toolkit.getInstance().addCategory(mAbbrevID, mAbbrevCorporate);
		Toolkit.getInstance().addCategory(mCanonicalID, mCanonicalCorporate);
	}
	
	/**
	 * Runs ExtractionRoutine over the input, asserts the hit count and returns the hits so a
	 * caller can check them further.
	 */
	protected List<CategoryHit> hitTest( String pInput, int pExpectedHits )
	throws Exception
	{
		Result r = Toolkit.getInstance().runExtractionRoutine( 
			ExtractionRoutine.class.getName(),
			pInput );
		Assert.assertEquals( pExpectedHits, r.getHits().size() );
		
		return r.getHits();
	}
	
	protected void singleHitTest( String pInput, Object pExpectedID )
	throws Exception
	{
		List<CategoryHit> l = hitTest( pInput, 1);
		Assert.assertEquals( pExpectedID, l.get(0).getID() );
	}
	
	public void testWithout() throws Exception
	{
		// Ensure that exact inputs with no abbreviations result in one hit.
		singleHitTest( mAbbrevName, mAbbrevID);
		singleHitTest( mCanonicalName, mCanonicalID);
	}
	
	public void testWith() throws Exception
	{
		// Connect the abbreviation with the canonical name.
		HashMap<String, String> t = Toolkit.getInstance().getAbbreviationTable();
		t.put(mAbbrev, mCanonical);
		
		// Force the abbreviation.
		reload();
		
		// Now any input should get two hits because each should
		// be canonicalized to be the same.
		hitTest( mAbbrevName, 2);
		hitTest( mCanonicalName, 2);
	}
}

//===========================================================================
