/*
 * Checks the FMRCalculator taken from the Toolkit. Its common-word table must hold more than a
 * hundred entries, and lookups match upper-case words exactly. requireFullMatch must be true for
 * some names and false for others, including empty or null input to both overloads. setUp casts
 * the Toolkit's calculator and calls initialize on it before each case.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.FMRCalculator;

import junit.framework.Assert;

//===========================================================================

public class FMRCalculatorTest extends ToolkitTest
{
	FMRCalculator mCalc;
	
	public FMRCalculatorTest() { }
	public FMRCalculatorTest(String pName)
	{
		super(pName);
	}
	
	@Override
	protected void setUp() throws Exception
	{
		super.setUp();
		
		mCalc = (FMRCalculator)
			Toolkit.getInstance().getFMRCalculator();
		
		mCalc.initialize();
	}
	
	public void testTableCreation()
	{
		int count = mCalc.getCommonWordCount();
		Assert.assertTrue( count > 100 );
	}
	
	public void testSomeCommonWords()
	{
		Assert.assertTrue( mCalc.isCommonWord( "THE" ) );
		Assert.assertTrue( mCalc.isCommonWord( "ABOUT" ) );
		Assert.assertTrue( mCalc.isCommonWord( "FOX" ) );
		Assert.assertTrue( mCalc.isCommonWord( "ROSE" ) );
	}
	
	public void testNonUpperCase()
	{
		// Must be exact. Caller's responsibility to conform.
		Assert.assertFalse( mCalc.isCommonWord( "about" ) );
		Assert.assertFalse( mCalc.isCommonWord( "aBout" ) );
	}
	
	/**
	 * An empty array, an empty string and both typed nulls must all return false rather than
	 * throw; the casts select the String and String[] overloads.
	 */
	public void testBoundaryCases()
	{
		Assert.assertFalse( mCalc.requireFullMatch( new String[] { } ) );
		Assert.assertFalse( mCalc.requireFullMatch( "" ) );
		Assert.assertFalse( mCalc.requireFullMatch( (String)null ) );
		Assert.assertFalse( mCalc.requireFullMatch( (String[])null ) );
	}
	
	public void testPositiveCases()
	{
		Assert.assertTrue( mCalc.requireFullMatch( "ROGERS INC" ) );
		Assert.assertTrue( mCalc.requireFullMatch( "ACE LTD" ) );
		Assert.assertTrue( mCalc.requireFullMatch( "BLOCKBUSTER INC" ) );
		Assert.assertTrue( mCalc.requireFullMatch( "International Speedway" ) );
	}
	
	public void testNagativeCases()
	{
		Assert.assertFalse( mCalc.requireFullMatch( "EL PASO CORP" ) );
		Assert.assertFalse( mCalc.requireFullMatch( "SUFFOLK BANCORP" ) );
		Assert.assertFalse( mCalc.requireFullMatch( "DIODES INC" ) );
	}
}

//===========================================================================
