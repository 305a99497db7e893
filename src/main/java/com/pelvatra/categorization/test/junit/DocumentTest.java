/*
 * Checks that disposing a Document deletes the files made by filtering and normalizing but keeps
 * the source file. setUp writes a temporary source file through
 * ExtractionEngineTest.createDocument. testDispose applies a PassThruFilter and then the Toolkit's
 * Normalizer, and asserts that all three files exist before dispose and only the source exists
 * after it.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.Document;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.Normalizer;
import com.pelvatra.categorization.filter.PassThruFilter;

import java.io.File;

import junit.framework.Assert;

//===========================================================================

public class DocumentTest extends ToolkitTest
{
	private Document mDoc;
	
	public DocumentTest() { }
	public DocumentTest(String pName)
	{
		super(pName);
	}
	
	@Override
	protected void setUp() throws Exception
	{
		super.setUp();
		
		mDoc = ExtractionEngineTest.createDocument("ahahahaha");
	}
	
	
	
	public void testDispose() throws Exception
	{
		mDoc.apply( new PassThruFilter() );
		mDoc.apply( Toolkit.getInstance().getNormalizer(
			Normalizer.class.getName() ) );
		
		File filtered = mDoc.getFilteredDocument();
		File normalized = mDoc.getNormalizedDocument();
		File source = mDoc.getSourceDocument();
		
		Assert.assertTrue( source.exists() );
		Assert.assertTrue( filtered.exists() );
		Assert.assertTrue( normalized.exists() );
		
		// Only the derived files are removed, so the temporary source file is still on disk after
		// this check.
		mDoc.dispose();
		
		Assert.assertTrue( source.exists() );
		Assert.assertFalse( filtered.exists() );
		Assert.assertFalse( normalized.exists() );
	}
}

//===========================================================================
