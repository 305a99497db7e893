package com.pelvatra.categorization.corporate;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.Document;
import com.pelvatra.categorization.IExtractionRoutine;
import com.pelvatra.categorization.IExtractor;
import com.pelvatra.categorization.IFilter;
import com.pelvatra.categorization.INormalizer;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.extractor.NameExtractor;
import com.pelvatra.categorization.filter.PassThruFilter;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Extraction routine for Company Names and Tickers
 */
public class ExtractionRoutine implements IExtractionRoutine
{

	/**
	 * A catchall default filter that can't be removed
	 */
	protected PassThruFilter mDefaultFilter;
	
	
	public ExtractionRoutine()
	{
		// Used whenever no filter is registered for the document's extension.
		mDefaultFilter = new PassThruFilter();
	}
	
	
	
	/**
	 * Run the extraction routine on this document
	 * @param pDocument
	 * @return extracted data
	 * @throws IOException If something goes wrong
	 */
	public Result extract(Document pDocument) throws IOException
	{
		// The document is disposed even when a step throws, so it cannot be reused after extract.
		// A null document fails in filter with NullPointerException.
		try
		{
			long time = System.currentTimeMillis();
			// Order matters: normalization works on the filtered text, and the extractors work on
			// the normalized text.
			filter(pDocument);
			long filterTime = System.currentTimeMillis() - time;
			
			time = System.currentTimeMillis();
			normalize(pDocument);
			long normalizeTime = System.currentTimeMillis() - time;
			
			time = System.currentTimeMillis();
			List<CategoryHit> hitList = extractInternal(pDocument);
			long categorizeTime = System.currentTimeMillis() - time;
			
			return new Result(pDocument, hitList, filterTime, normalizeTime, categorizeTime);
		}
		finally
		{
			// Specific calling of 'borrowed' document disposal method
			if(pDocument != null)
				pDocument.dispose();
		}
	}

	
	/**
	 * Filter the specified document
	 * by applying the filter which matches the document extension
	 * @param pDocument the document to filter
	 * @throws IOException if we encounter an error
	 */
	protected void filter(Document pDocument) throws IOException
	{
		IFilter f;
		try
		{
			// The lock covers only the lookup, so other threads can use the toolkit while the
			// filter runs.
			Toolkit.getInstance().lock();
			f = Toolkit.getInstance().getFilter(pDocument.getExtension());
		}
		finally
		{
			Toolkit.getInstance().unlock();
		}
		if(f == null)
			f = mDefaultFilter;
		
		pDocument.apply(f);
	}
	
	/**
	 * Normalize the specified document.
	 * Apply the first-pass processing tools
	 * to help the extractors do their jobs.
	 * @param pDocument the document to normalize
	 * @throws IOException if we encounter an error
	 */
	protected void normalize(Document pDocument) throws IOException
	{
		INormalizer n;
		try
		{
			Toolkit.getInstance().lock();
			// The normalizer is looked up by the corporate Normalizer class name, so an instance
			// must be registered under that key.
			n = Toolkit.getInstance()
					.getNormalizer(Normalizer.class.getName());
		}
		finally
		{
			Toolkit.getInstance().unlock();
		}
		
		pDocument.apply(n);
	}
	
	
	/**
	 * Extract and categorize a document
	 * @param pDocument the document to process
	 * @throws IOException if we encounter an error
	 * @return a list of extracted categories
	 */
	protected List<CategoryHit> extractInternal(Document pDocument) throws IOException
	{
		List<CategoryHit> hitList = new LinkedList<CategoryHit>();
		try
		{
			// Both extractors run under one lock hold, so their hits come from a consistent
			// toolkit state.
			Toolkit.getInstance().lock();
			
			// Ticker hits are appended to the list before name hits. The name extractor key is the
			// extractor package's NameExtractor class name.
			IExtractor e = Toolkit.getInstance()
				.getExtractor(TickerExtractor.class.getName());
			e.extract(pDocument, hitList);
			
			e = Toolkit.getInstance()
				.getExtractor(NameExtractor.class.getName());
			e.extract(pDocument, hitList);
			
			return hitList;
		}
		finally
		{
			Toolkit.getInstance().unlock();
		}
	}



	/**
	 * Simple facility to run an extraction on a String.
	 * It does not use the filter as extract(Document pDocument) does.
	 * @param pInput The string to run the extraction on
	 * @return the extraction result
	 * @throws IOException if something goes wrong
	 */
	public Result extract(String pInput) throws IOException
	{
		// The measured time includes any wait for the lock.
		long time = System.currentTimeMillis();
		try
		{
			// Normalization and extraction take the lock separately, so another thread may change
			// the toolkit between them.
			Toolkit.getInstance().lock();
			
			// We are only concerned about normalizing anyway...
			INormalizer n = Toolkit.getInstance()
					.getNormalizer(Normalizer.class.getName());
			pInput = n.normalize(pInput);
		}
		finally
		{
			Toolkit.getInstance().unlock();
		}
		long normalizeTime = System.currentTimeMillis()-time;
		
		// Categorize
		List<CategoryHit> hitList = new LinkedList<CategoryHit>();
		time = System.currentTimeMillis();
		try
		{
			Toolkit.getInstance().lock();
			
			IExtractor e = Toolkit.getInstance()
				.getExtractor(TickerExtractor.class.getName());
			e.extract(pInput, hitList);
			
			e = Toolkit.getInstance()
				.getExtractor(NameExtractor.class.getName());
			e.extract(pInput, hitList);
		}
		finally
		{
			Toolkit.getInstance().unlock();
		}
		long categorizeTime = System.currentTimeMillis()-time;
		
		// There is no document, and the filter time is 0 because no filter runs here.
		return new Result(null, hitList, 0l, normalizeTime, categorizeTime);
	}
}
