/*
 * Checks that Categorizer narrows extraction hits down to the right categories. Each test
 * registers Corporate categories in the shared Toolkit and runs ExtractionRoutine over an input
 * string. It asserts the raw hit count, then passes those hits to Categorizer and checks which IDs
 * remain. The inclusionTest helpers expect extraction to report two hits for overlapping names,
 * while categorizing must keep only the first Corporate's ID.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.CategoryScore;
import com.pelvatra.categorization.ICategorizer;
import com.pelvatra.categorization.IExtractionRoutine;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.Categorizer;
import com.pelvatra.categorization.corporate.ExtractionRoutine;
import com.pelvatra.categorization.test.Corporate;

import java.util.List;

import junit.framework.Assert;

//===========================================================================

public class CategorizerTest extends ToolkitTest
{
	/**
	 * Fixtures for manyPrep, with IDs 0 to 4. Within "A B C D E F G", the names A B, A B C, C D E
	 * F and E F G occur in full, and A B C Z occurs only as its first three words.
	 */
	Corporate mAB;
	Corporate mABC;
	Corporate mABCZ;
	Corporate mCDEF;
	Corporate mEFG;
	
	public CategorizerTest() { }
	public CategorizerTest(String pName)
	{
		super(pName);
	}
	
	public void testInclusion1() throws Exception
	{
		inclusionTest( "Abington Community Bancorp Inc", false,
			"Community Bancorp/NV", false,
			"Abington Community Bancorp Inc" );
	}
	
	public void testInclusion2() throws Exception
	{
		inclusionTest( "Abington Community Bancorp Inc", false,
			"Bancorp Inc", false,
			"Abington Community Bancorp Inc" );
	}
	
	public void testInclusion3() throws Exception
	{
		inclusionTest( "Abington Community Bancorp Inc", false,
			"Community Bancorp/NV", false,
			"here is a little longer text Abington Community Bancorp Inc end part has something too" );
	}
	
	/**
	 * Only the true name appears in the input, yet inclusionTest still asserts two extraction
	 * hits, so the categorizer rather than the extractor must drop the other name.
	 */
	public void testInclusion4() throws Exception
	{
		inclusionTest( "Bank of Canada", false,
			"Bank of Ireland", false,
			"I have an account in Bank of Canada, yes I do." );
	}
	
	public void testInclusion5() throws Exception
	{
		// i. e. Make sure that common word removal happens before 
		// selection of an fmc.
		inclusionTest( "United Community Banks Inc/GA", false,
			"Community Banks Inc", false,
			"United Community Banks Inc/GA" );
	}
	
	/**
	 * Registers the five letter-name categories; only mABCZ is created with its flag set to false.
	 */
	protected void manyPrep() throws Exception
	{
		mAB = new Corporate( "A B", "AB", new Integer(0), true );
		Toolkit.getInstance().addCategory( mAB.getID(), mAB );
		
		mABC = new Corporate( "A B C", "ABC", new Integer(1), true );
		Toolkit.getInstance().addCategory( mABC.getID(), mABC );
		
		mABCZ = new Corporate( "A B C Z", "ABCZ", new Integer(2), false );
		Toolkit.getInstance().addCategory( mABCZ.getID(), mABCZ );
		
		mCDEF = new Corporate( "C D E F", "CDEF", new Integer(3), true );
		Toolkit.getInstance().addCategory( mCDEF.getID(), mCDEF );
		
		mEFG = new Corporate( "E F G", "EFG", new Integer(4), true );
		Toolkit.getInstance().addCategory( mEFG.getID(), mEFG );
	}
	
	/**
	 * All five names must be extracted, but only two scores may remain after categorizing, and
	 * each of them must be mABC or mEFG.
	 */
	public void testMany() throws Exception
	{
		manyPrep();
		
		IExtractionRoutine er = Toolkit.getInstance().getExtractionRoutine( 
			ExtractionRoutine.class.getName() );
		Result r = er.extract( "A B C D E F G" );
		Assert.assertEquals( 5, r.getHits().size() );
		
		ICategorizer cat = Toolkit.getInstance().getCategorizer(
			Categorizer.class.getName() );
		List<CategoryScore> l = cat.categorize( r.getHits() );
		
		Assert.assertEquals( 2, l.size() );
		
		CategoryScore s1 = l.get(0);
		CategoryScore s2 = l.get(1);
		
		// The choice between mABC and mEFG is pathologically tied. Will
		// pass test if either is returned.
		Assert.assertTrue( s1.getID().equals(mABC.getID()) 
			|| s1.getID().equals(mEFG.getID()) );
		Assert.assertTrue( s2.getID().equals(mABC.getID()) 
			|| s2.getID().equals(mEFG.getID()) );
	}
	
	/**
	 * Input equal to one registered name gives one hit and one score for it, even though mCDEF
	 * also contains E F.
	 */
	public void testBoundaryCase1() throws Exception
	{
		manyPrep();
		
		IExtractionRoutine er = Toolkit.getInstance().getExtractionRoutine( 
			ExtractionRoutine.class.getName() );
		Result r = er.extract( "E F G" );
		Assert.assertEquals( 1, r.getHits().size() );
		
		ICategorizer cat = Toolkit.getInstance().getCategorizer(
			Categorizer.class.getName() );
		List<CategoryScore> l = cat.categorize( r.getHits() );
		
		Assert.assertEquals( 1, l.size() );
		
		CategoryScore s = l.get(0);
		Assert.assertTrue( s.getID().equals(mEFG.getID()) );
	}
	
	/**
	 * Input matching no registered name gives zero hits, and categorizing the empty hit list must
	 * return an empty list.
	 */
	public void testBoundaryCase2() throws Exception
	{
		manyPrep();
		
		IExtractionRoutine er = Toolkit.getInstance().getExtractionRoutine( 
			ExtractionRoutine.class.getName() );
		Result r = er.extract( "XYZ" );
		Assert.assertEquals( 0, r.getHits().size() );
		
		ICategorizer cat = Toolkit.getInstance().getCategorizer(
			Categorizer.class.getName() );
		List<CategoryScore> l = cat.categorize( r.getHits() );
		
		Assert.assertEquals( 0, l.size() );
	}
	
	/**
	 * The String overload gives the two categories IDs 1 and 2, so "the first" here means the
	 * Corporate with ID 1.
	 */
	public void testBoundaryCase3() throws Exception
	{
		// Two categories with identical names: only the first should be chosen.
		inclusionTest( "A B C", false,
			"A B C", false,
			"X Y Z A B C" );
	}
	
	/**
	 * Builds both Corporates with fixed tickers and IDs 1 and 2, passes each flag through and
	 * delegates to the Corporate overload.
	 */
	protected void inclusionTest( String pTrueHitName, boolean pbTrueFMR,
		String pFalseHitName, boolean pbFalseFMR,
		String pInput )
	throws Exception
	{
		Corporate trueHit = new Corporate( pTrueHitName, "TCK1", 
			new Integer(1), pbTrueFMR );
		Corporate falseHit = new Corporate( pFalseHitName, "TCK2", 
			new Integer(2), pbFalseFMR );
		
		inclusionTest(trueHit, falseHit, pInput);
	}
	
	/**
	 * Requires exactly two extraction hits and then exactly one score, whose ID must equal
	 * pTrueHit's.
	 */
	protected void inclusionTest( Corporate pTrueHit, Corporate pFalseHit,
		String pInput )
	throws Exception
	{
		Toolkit.getInstance().addCategory( pTrueHit.getID(), pTrueHit );
		Toolkit.getInstance().addCategory( pFalseHit.getID(), pFalseHit );
		
		IExtractionRoutine er = Toolkit.getInstance().getExtractionRoutine( 
			ExtractionRoutine.class.getName() );
		Result r = er.extract( pInput );
		Assert.assertEquals( 2, r.getHits().size() );
		
		ICategorizer cat = Toolkit.getInstance().getCategorizer(
			Categorizer.class.getName() );
		List<CategoryScore> l = cat.categorize( r.getHits() );
		
		Assert.assertEquals( 1, l.size() );
		
		CategoryScore s = l.get(0);
		Assert.assertEquals( pTrueHit.getID(), s.getID() );
	}
}

//===========================================================================
