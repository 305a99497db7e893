/*
 * Runs the corporate ExtractionRoutine end to end against documents and strings. Each case
 * rebuilds the Toolkit singleton through createOneCategoryCorporateEngine, which installs one
 * Normalizer, the ExtractionRoutine, a TickerExtractor and a NameExtractor and registers a single
 * Corporate. The case then extracts, checks the hit IDs and asks the NameExtractor whether a
 * partial name is still active. There is no setUp method, so every case that extracts sets the
 * Toolkit up itself.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.Document;
import com.pelvatra.categorization.IExtractionRoutine;
import com.pelvatra.categorization.IExtractor;
import com.pelvatra.categorization.INormalizer;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.ExtractionRoutine;
import com.pelvatra.categorization.corporate.Normalizer;
import com.pelvatra.categorization.corporate.TickerExtractor;
import com.pelvatra.categorization.extractor.Name;
import com.pelvatra.categorization.extractor.NameExtractor;
import com.pelvatra.categorization.test.Corporate;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

//===========================================================================

public class ExtractionEngineTest extends TestCase
{
	public ExtractionEngineTest() { }
	public ExtractionEngineTest(String pName)
	{
		super(pName);
	}
	
	/**
	 * Covers punctuation inside names, leading whitespace in the body and a trailing period in the
	 * name only. With the flag true, the body "1-800 CONTACTS", which lacks the last word, must
	 * give no hit; with the flag false, the same body gives one hit.
	 */
	public void testCompanyNames() throws Exception
	{
		// Test names with punctuation.
		runCompanyNamePositive( "1-800 CONTACTS INC", false, "1-800 CONTACTS INC" );
		runCompanyNamePositive( "24/7 REAL MEDIA INC", false, "24/7 REAL MEDIA INC" );
		runCompanyNamePositive( "E-Z-EM INC", false, "E-Z-EM INC" );
		runCompanyNamePositive( "WEB.COM INC", true, "WEB.COM INC" );
		runCompanyNamePositive( "LA-Z-BOY INC", false, "LA-Z-BOY INC" );
		runCompanyNamePositive( "COCA-COLA CO", false, "COCA-COLA CO" );
		runCompanyNamePositive( "Johnson & Johnson", true, "Johnson & Johnson" );
		
		// Test trimming case.
		runCompanyNamePositive( "COCA-COLA CO", false, "\r\n\r\nCOCA-COLA CO" );
		runCompanyNamePositive( "COCA-COLA CO", false, "\tCOCA-COLA CO" );
		runCompanyNamePositive( "Taro Yamada.", true, "Taro Yamada" );
		
		// Test over-extension case.
		runCompanyNameNegative( "1-800 CONTACTS INC", true, "1-800 CONTACTS" );

		// Default Mode.
		runCompanyNamePositive( "1-800 CONTACTS INC", false, "1-800 CONTACTS" );
	}
	
	/**
	 * A second Corporate sharing the first two words is registered, and input that stops after
	 * those two words must give no hit and leave no active name. The full name then gives one hit
	 * with theID. Repeating that input gives the same result, so no matching state carries over
	 * from one run to the next.
	 */
	public void testNameReset() throws Exception
	{
		Integer theID = new Integer(1);
		Corporate c = new Corporate( "International Business Machines Corp", 
			"IBM", theID, false );
		
		createOneCategoryCorporateEngine( c );

		c = new Corporate( "International Beer Mugs Corp", "IBMUG", new Integer(2), false );
		Toolkit.getInstance().addCategory( c.getID(), c );

		Result r = Toolkit.getInstance().runExtractionRoutine( 
			ExtractionRoutine.class.getName(),
			"International Business" );
		Assert.assertEquals( 0, r.getHits().size() );
		
		NameExtractor ne = (NameExtractor) Toolkit.getInstance()
			.getExtractor( NameExtractor.class.getName() );
		Name n = ne.hasActiveName();
		// The name should be null because the match was not completed.
		Assert.assertNull( n );
		
		r = Toolkit.getInstance().runExtractionRoutine( 
			ExtractionRoutine.class.getName(),
			"International Business Machines Corp" );
		Assert.assertEquals( 1, r.getHits().size() );

		CategoryHit h = r.getHits().get(0);
		Assert.assertEquals( theID, h.getID() );

		n = ne.hasActiveName();
		// The name should be null because the match completed (and it should
		// have been cleared).
		Assert.assertNull( n );
		
		// Try again.
		r = Toolkit.getInstance().runExtractionRoutine( 
			ExtractionRoutine.class.getName(),
			"International Business Machines Corp" );
		Assert.assertEquals( 1, r.getHits().size() );

		h = r.getHits().get(0);
		Assert.assertEquals( theID, h.getID() );

		n = ne.hasActiveName();
		Assert.assertNull( n );
	}
	
	/**
	 * Registers only c, extracts from a temporary file holding the body, and requires exactly one
	 * hit with ID 123 and no active name left in the NameExtractor.
	 */
	protected void runCompanyNamePositive( String pCompanyName, boolean pFMR, String pDocumentBody ) 
	throws Exception
	{
		Integer theID = new Integer(123);
		Corporate c = new Corporate( pCompanyName, "TICKER", theID, pFMR );
		
		createOneCategoryCorporateEngine( c );
		
		Document d = createDocument(pDocumentBody);
	
		IExtractionRoutine e = Toolkit.getInstance().getExtractionRoutine( 
			ExtractionRoutine.class.getName() );
		Result r = e.extract(d);
		List<CategoryHit> hits = r.getHits();
		
		// Verify the hits.
		Assert.assertTrue( hits.size() == 1 );
		CategoryHit hit = hits.get(0);
		Integer resultID = (Integer)hit.getID();
		Assert.assertEquals( theID, resultID );
		
		// Make sure the extractor has no stateful data left over.
		NameExtractor ne = (NameExtractor) Toolkit.getInstance()
			.getExtractor( NameExtractor.class.getName() );
		Name n = ne.hasActiveName();
		Assert.assertNull(n);
	}
	
	/**
	 * Same setup as the positive case but requires zero hits; the active-name check still applies,
	 * so a partial match that never completes must not leave state behind.
	 */
	protected void runCompanyNameNegative( String pCompanyName, boolean pFMR, String pDocumentBody ) 
	throws Exception
	{
		Integer theID = new Integer(123);
		Corporate c = new Corporate( pCompanyName, "TICKER", theID, pFMR );
		
		createOneCategoryCorporateEngine( c );
		
		Document d = createDocument(pDocumentBody);
	
		IExtractionRoutine e = Toolkit.getInstance().getExtractionRoutine( 
			ExtractionRoutine.class.getName() );
		Result r = e.extract(d);
		List<CategoryHit> hits = r.getHits();
		
		// Verify the hits.
		Assert.assertTrue( hits.size() == 0 );
		
		// Make sure the extractor has no stateful data left over.
		NameExtractor ne = (NameExtractor) Toolkit.getInstance()
			.getExtractor( NameExtractor.class.getName() );
		Name n = ne.hasActiveName();
		Assert.assertNull(n);
	}
	
	/**
	 * Writes the content plus a line separator to a new temporary file and wraps its absolute path
	 * in a Document; nothing here deletes the file.
	 */
	public static Document createDocument( String pContent )
	throws IOException
	{
		File f = File.createTempFile("ts-categorization-extraction-engine-test", ".txt");
		FileWriter fw = new FileWriter(f);
		BufferedWriter out = new BufferedWriter(fw);
		out.write(pContent);
		out.newLine();
		out.close();
		return new Document( f.getAbsolutePath() );
	}
	
	/**
	 * Calls Toolkit.initialize before filling the Toolkit's maps directly. Each case therefore
	 * starts with a newly initialized Toolkit and one registered category. The NameExtractor is
	 * given Normalizer's class name, the same key the Normalizer is put under in the normalizers
	 * map.
	 */
	private void createOneCategoryCorporateEngine( Corporate pTheCategory )
	throws Exception
	{
		Toolkit.initialize();
		
		// Insert the only used normalizer.
		HashMap<String, INormalizer> norms = Toolkit.getInstance().getNormalizers();
		norms.put( Normalizer.class.getName(), new Normalizer() );
		
		// Insert the only used extraction routine.
		HashMap<String, IExtractionRoutine> routines = Toolkit.getInstance().getExtractionRoutines();
		routines.put( ExtractionRoutine.class.getName(), new ExtractionRoutine() );
		
		// Insert the only used ticker extractor.
		HashMap<String, IExtractor> extractors = Toolkit.getInstance().getExtractors();
		extractors.put( TickerExtractor.class.getName(), 
			new TickerExtractor() );
		
		// Insert the only used name extractor.
		extractors.put( NameExtractor.class.getName(),
			 new NameExtractor( Normalizer.class.getName() ) );
		
		Toolkit.getInstance().addCategory( pTheCategory.getID(), pTheCategory );
	}
}

//===========================================================================
