/*
 * Checks NameExtractor directly, without the extraction routine. setUp registers three Corporate
 * categories with IDs 1 to 3. The overridden extract hands the input to the base class's
 * NameExtractor and collects hits into a fresh list. The cases count hits for full names and check
 * that removing a category from the Toolkit removes its hit on the next call. They also check that
 * a name cut short, or followed by another word, is reported with match type NearMatch.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.extractor.NameExtractor;
import com.pelvatra.categorization.test.Corporate;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import junit.framework.Assert;

//===========================================================================

public class NameExtractorTest extends ToolkitTest
{
	protected Corporate mIBM;
	private Corporate mIPR;
	private String mIBMLongName = "International Business Machines Corp";
	private String mIPRLongName = "International Power PLC";
	
	public NameExtractorTest() { }
	public NameExtractorTest( String pName )
	{
		super(pName);
	}
	
	@Override
	protected void setUp() throws Exception
	{
		super.setUp();
		
		int i = 1;
		
		// Set up a few categories (register with the toolkit).
		Corporate c = new Corporate( mIBMLongName, "IBM", 
			new Integer(i++), false );
		Toolkit.getInstance().addCategory( c.getID(), c );
		mIBM = c;
		
		c = new Corporate( mIPRLongName, "IPR", 
			new Integer(i++), false );
		Toolkit.getInstance().addCategory( c.getID(), c );
		mIPR = c;
		
		c = new Corporate( "1-800-FLOWERS.COM Inc", "FLWS", 
			new Integer(i++), false );
		Toolkit.getInstance().addCategory( c.getID(), c );
	}
	
	public void testBasics() throws Exception
	{
		numHitsTest( mIBMLongName, 1 );
	}
	
	/**
	 * Both long names in one input give two hits, and after each removeCategory the same input
	 * gives one hit fewer.
	 */
	public void testRemove() throws IOException
	{
		String input = mIBMLongName + " " + mIPRLongName;
		numHitsTest( input, 2 );
		
		Toolkit.getInstance().removeCategory( mIBM.getID(), mIBM );
		numHitsTest( input, 1 );
		
		Toolkit.getInstance().removeCategory( mIPR.getID(), mIPR );
		numHitsTest( input, 0 );
	}
	
	public void testNearMatch() throws IOException
	{
		List<CategoryHit> hits = extract("International Business Machines XYZ");
		Assert.assertEquals( hits.size(), 1 );
		
		CategoryHit h = hits.get(0);
		Assert.assertEquals( h.getMatchType(), "NearMatch" );
		
		hits = extract("International Business Machines");
		Assert.assertEquals( hits.size(), 1 );
		
		h = hits.get(0);
		Assert.assertEquals( h.getMatchType(), "NearMatch" );
	}
	
	/**
	 * A new LinkedList is made on each call, so hits from an earlier call in the same case never
	 * carry over.
	 */
	@Override
	protected List<CategoryHit> extract( String pInput )
	throws IOException
	{
		NameExtractor ne = super.getNameExtractor();
		List<CategoryHit> hits = new LinkedList<CategoryHit>();
		
		ne.extract( pInput, hits );
		
		return hits;
	}
	
	protected void numHitsTest( String pInput, int pNumHits )
	throws IOException
	{
		List<CategoryHit> hits = extract(pInput);
		Assert.assertEquals( pNumHits, hits.size() );
	}
}

//===========================================================================
