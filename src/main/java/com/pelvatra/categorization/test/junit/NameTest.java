/*
 * Checks a single Name built from a Corporate, without an extractor. setUp initializes the Toolkit
 * and registers a Normalizer under its class name, the same name the Name is given, and tearDown
 * destroys the Toolkit. testBasics feeds the name's words one at a time through a WorkBoard and
 * checks the MatchResult after each.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.INormalizer;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.Normalizer;
import com.pelvatra.categorization.extractor.MatchResult;
import com.pelvatra.categorization.extractor.Name;
import com.pelvatra.categorization.extractor.WorkBoard;
import com.pelvatra.categorization.test.Corporate;

import java.util.HashMap;

import junit.framework.Assert;
import junit.framework.TestCase;

//===========================================================================

public class NameTest extends TestCase
{
	String mNormalizerName = Normalizer.class.getName();
	
	public NameTest() { }
	public NameTest( String pName )
	{
		super(pName);
	}
	
	public void testBasics()
	{
		Integer id = new Integer(1);
		Corporate c = new Corporate( "Dell Inc.", "DELL", id, false );
		// The two-word name ending in a period must come out as two upper-case tokens without the
		// period, as the size and token asserts below require.
		Name n = new Name( c, mNormalizerName );
		
		// Should be imediately inactive.
		Assert.assertFalse( n.isActive() );
		
		// ID should have been set.
		Assert.assertEquals( n.getID(), id );
		
		// Size should be two words.
		Assert.assertEquals( n.getSize(), 2 );
		
		Assert.assertEquals( n.getFirstWord(), "DELL" );
		
		String inc = n.getTokenAt(1);
		Assert.assertEquals( inc, "INC" );
		
		// Feed the name.
		WorkBoard wb = new WorkBoard();
		// Only mWord is set on the WorkBoard; matching the first token makes the name active with
		// progress 1, and the second token completes the match.
		wb.mWord = "DELL";
		MatchResult mr = n.match(wb);
		Assert.assertEquals( mr, MatchResult.GettingWarmer );
		
		// Should now be active.
		Assert.assertTrue( n.isActive() );
		
		// Progress.
		Assert.assertEquals( n.getProgress(), 1 );
		
		// Finish the match.
		wb.mWord = "INC";
		mr = n.match(wb);
		Assert.assertEquals( mr, MatchResult.FullMatch );
	}
	
	protected void setUp()
	{
		Toolkit.initialize();
		
		HashMap<String, INormalizer> norms = Toolkit.getInstance().getNormalizers();
		norms.put( mNormalizerName, new Normalizer() );
	}
	
	protected void tearDown()
	{
		Toolkit.destroy();
	}
}

//===========================================================================
