package com.pelvatra.categorization;

import com.pelvatra.categorization.corporate.FMRCalculator;
import com.pelvatra.categorization.corporate.IFMRCalculator;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The Toolkit contains the instances of the various framework objects
 * needed to do document extraction, as well as other attributes. These
 * attributes are static for the contract of a single run, however
 * they may be reloaded between runs.
 * 
 *
 */
public class Toolkit
{
	/**
	 * For objects requiring global locks
	 */
	protected java.util.concurrent.locks.ReentrantLock mLock;
	
	/**
	 * The singleton instance of this class 
	 */
	protected static Toolkit sInstance;

	/**
	 * This "universe" of categories is stored here in order to provide
	 * category data back to the caller, associated with the category ID's.
	 */
	protected HashMap<Object, Object> mCategoryMap;




	/**
	 * The filter(s) used by the framework.
	 * Usually a filter will use the file extension as
	 * the key, but that depends on the filter itself.
	 */
	protected HashMap<String, IFilter> mFilters;
	
	/**
	 * The normalizer(s) used by the framework. Normalizers
	 * 'pre-process' the document text, such as case
	 * normalization.
	 */
	protected HashMap<String, INormalizer> mNormalizers;

	/**
	 * Stores all of the configured extractors.<br>
	 * Key: varies
	 */
	protected HashMap<String, IExtractor> mExtractors;	

	/**
	 * Stores all of the configured categorizers.<br>
	 * Key: varies
	 */
	protected HashMap<String, ICategorizer> mCategorizers;
	
	/**
	 * The extraction routines used by the framework
	 */
	protected HashMap<String, IExtractionRoutine> mExtractionRoutines;

	/**
	 * This table is used for standardizing commonly encountered 'aliases'
	 * of words into the 'canonical' form (normal form). For instance, it
	 * would translate 'INTL' into 'INTERNATIONAL'.
	 * <br>Key:<br>
	 * 		UpperCasedWord (String)<br>
	 * Value:<br>
	 * 		Canonical Form (String), The canonical form which the key is to be
	 * 		translated into.
	 */
	protected HashMap<String, String> mAbbreviationTable;

	/**
	 * This table is used as an override for any calculations
	 * required to be performed by the FMR algorithm.
	 * <br>Key:<br>
	 * 		UpperCasedName (String)
	 * <br>Value:<br>
	 * 		Boolean
	 */
	protected HashMap<String, Boolean> mFMROverrideTable;

	/**
	 * This is the list of words which would otherwise be
	 * extracted that are to be excluded.<br>
	 * Contains upper-cased words that shouldn't be detected.
	 */
	protected HashSet<String> mStopList;

	/**
	 * For conducting FMR algorithms
	 */
	protected IFMRCalculator mFMRCalculator;
	
	/**
	 * For normalizing words across the board
	 */
	protected IWordNormalizer mWordNormalizer;
	
	
	
	/**
	 * Returns the singleton instance of this class
	 * @return the singleton instance of this class
	 */
	public static synchronized Toolkit getInstance()
	{
		// Returns null until initialize() has run and again after destroy(), so callers must
		// initialize first.
		return sInstance;
	}

	/**
	 * Initializes a singleton instance of the Toolkit.
	 * Will destroy any that was previously created.
	 */
	public static synchronized void initialize()
	{
		// The old instance is disposed before it is replaced. Anyone still holding the old
		// reference sees emptied tables and a lock that no longer guards the new instance.
		destroy();
		// Registered filters, normalizers, extractors and tables are not carried over; they must
		// be filled in again after every initialize().
		sInstance = new Toolkit();
	}

	/**
	 * Destroys (clears) the singleton instance of this class
	 */
	public static synchronized void destroy()
	{
		// Calling this when nothing was initialized, or calling it twice, does nothing.
		if(sInstance != null)
		{
			sInstance.dispose();
			sInstance = null;
		}
	}
	



	
	
	
	/**
	 * C'tor is protected
	 */
	protected Toolkit()
	{
		// The lock is reentrant. This lets locked methods call other locked methods on the same
		// thread, such as updateCategory calling removeCategory and addCategory, or a normalizer
		// locking again during an extraction that already holds the lock.
		mLock = new ReentrantLock();
		
		// The initial capacity of 10000 only avoids rehashing while a large category set is
		// loaded. It does not limit the number of categories.
		mCategoryMap = new HashMap<Object, Object>(10000);

		
		mFilters = new HashMap<String, IFilter>();
		mNormalizers = new HashMap<String, INormalizer>();
		mExtractors = new HashMap<String, IExtractor>();
		mCategorizers = new HashMap<String, ICategorizer>();
		mExtractionRoutines = new HashMap<String, IExtractionRoutine>();
		mAbbreviationTable = new HashMap<String, String>();
		mFMROverrideTable = new HashMap<String, Boolean>();
		mStopList = new HashSet<String>();
		// The calculator's word table stays empty until one of its initialize methods is called,
		// and that must happen before requireFullMatch or getCommonWordCount is used.
		mFMRCalculator = new com.pelvatra.categorization.corporate.FMRCalculator();
		mWordNormalizer = new WordNormalizer();
	}
	
	/**
	 * Disposes of the objects within the toolkit and resets their state.<br>
	 * Should be called by the destroy() method.
	 */
	protected void dispose()
	{
		// The category map and the extraction routines are not cleared here, and the calculator
		// and word normalizer are kept.
		mFilters.clear();
		mNormalizers.clear();
		mExtractors.clear();
		mCategorizers.clear();
		mAbbreviationTable.clear();
		mFMROverrideTable.clear();
		mStopList.clear();
	}

	/**
	 * Lock the toolkit - blocking (wait) until it is acquired
	 */
	public void lock()
	{
		// Every lock() must be matched by exactly one unlock() on the same thread, because
		// reentrant acquisitions are counted.
		mLock.lock();
	}

	/**
	 * Unlock the tool kit, otherwise interested parties can't play with the goodies
	 */
	public void unlock()
	{
		// Throws IllegalMonitorStateException if the current thread does not hold the lock.
		mLock.unlock();
	}
	
	/**
	 * Lock the toolkit, if locked already returns false, true otherwise
	 */
	public boolean tryLock()
	{
		// Does not wait. It also returns true when the current thread already holds the lock, and
		// that acquisition must be released with unlock() as well.
		return mLock.tryLock();
	}


	
	
	
	
	/**
	 * Returns the Hashmap of filters used
	 * by the current Extraction Engine
	 * @return the Hashmap of filters used
	 * by the current Extraction Engine
	 */
	public HashMap<String, IFilter> getFilters()
	{
		// This is the live map, not a copy. Changes take effect at once for all users, so callers
		// should hold the toolkit lock while reading or changing it.
		return mFilters;
	}
	
	/**
	 * Returns the filter that matches the specified key.
	 * Null if none.
	 * @return the filter that matches the specified key or null if none
	 */
	public IFilter getFilter(String pKey)
	{
		// The lookup is not locked here. Callers such as ExtractionRoutine take the toolkit lock
		// around it.
		return mFilters.get(pKey);
	}
	
	/**
	 * Returns the Hashmap of normalizers used
	 * by the current Extraction Engine
	 * @return the Hashmap of normalizers used
	 * by the current Extraction Engine
	 */
	public HashMap<String, INormalizer> getNormalizers()
	{
		return mNormalizers;
	}
	
	/**
	 * Returns the normalizer that matches the specified key.
	 * Null if none.
	 * @return the normalizer that matches the specified key or null if none
	 */
	public INormalizer getNormalizer(String pKey)
	{
		return mNormalizers.get(pKey);
	}
	
	/**
	 * Returns the Hashmap of extractors used
	 * by the current Extraction Engine
	 * @return the Hashmap of extractors used
	 * by the current Extraction Engine
	 */
	public HashMap<String, IExtractor> getExtractors()
	{
		return mExtractors;
	}
	
	/**
	 * Returns the extractor that matches the specified key.
	 * Null if none.
	 * @return the extractor that matches the specified key or null if none
	 */
	public IExtractor getExtractor(String pKey)
	{
		return mExtractors.get(pKey);
	}


	/**
	 * Returns the Hashmap of categorizers used
	 * by the current Extraction Engine
	 * @return the Hashmap of categorizers used
	 * by the current Extraction Engine
	 */
	public HashMap<String, ICategorizer> getCategorizers()
	{
		return mCategorizers;
	}
	
	/**
	 * Returns the specified categorizer. Null if none.
	 * @return the specified categorizer. Null if none.
	 */
	public ICategorizer getCategorizer(String pKey)
	{
		return mCategorizers.get(pKey);
	}

	
	
	/**
	 * Returns the Hashmap of extraction routines used
	 * by the current Extraction Engine
	 * @return the Hashmap of extraction routines used
	 * by the current Extraction Engine
	 */
	public HashMap<String, IExtractionRoutine> getExtractionRoutines()
	{
		return mExtractionRoutines;
	}


	/**
	 * Returns the specified extraction routine. Null if none.
	 * @return the specified extraction routine. Null if none.
	 */
	public IExtractionRoutine getExtractionRoutine(String pKey)
	{
		return mExtractionRoutines.get(pKey);
	}

	

	
	


	/**
	 * Returns the table used to standardize commonly used
	 * shortenings or abbreviations into the same text token.
	 * @return the table used to standardize commonly used
	 * shortenings or abbreviations into the same text token
	 */
	public HashMap<String, String> getAbbreviationTable()
	{
		return mAbbreviationTable;
	}
	
	/**
	 * Returns the calculator object used for quickly determining
	 * whether a given name requires a Full Match in order to be
	 * extracted from an input Document.
	 * @return the calculator object used for determining whether
	 * a name requires a full match
	 */
	public IFMRCalculator getFMRCalculator()
	{
		return mFMRCalculator;
	}

	
	/**
	 * This table may be active for overriding Full Match
	 * Requirements, keyed by upper-cased name.
	 * @return the mFMROverrideTable
	 */
	public HashMap<String, Boolean> getFMROverrideTable()
	{
		return mFMROverrideTable;
	}



	
	
	/**
	 * Returns the list of words which would otherwise be
	 * extracted but are intentionally excluded.<br>
	 * Words should be normalized (upper-cased)
	 * to allow for case-equivalence.
	 * @return the list of words which would otherwise be
	 * extracted but are intentionally excluded
	 */
	public HashSet<String> getStopList()
	{
		return mStopList;
	}
	

	
	/**
	 * Return the object that normalizes individual words.
	 * It operates on a single word and returns the result.
	 * @return the word normalizer
	 */
	public IWordNormalizer getWordNormalizer()
	{
		return mWordNormalizer;
	}

	
	
	
	
	/**
	 * [THREAD SAFE] Add a new category to be extracted.
	 * @param pID Unique ID of the category. This can be
	 * any object type, as long as the ICategorizer can treat
	 * it as the primary key of the category.
	 * @param pData An object containing any information that the
	 * categorizer can associate with the ID to produce un-linked category
	 * scores.
	 * @throws Exception if the object cannot be added
	 */
	public void addCategory(Object pID, Object pData) throws Exception
	{
		try
		{
			// Every extractor is updated before the map. If one extractor throws, the extractors
			// before it already hold the category, but the map does not.
			lock();
			
			for(IExtractor e : mExtractors.values())
				e.addCategory(pID, pData);
			
			// Reached only when every extractor accepted the category. A duplicate ID replaces the
			// stored data.
			mCategoryMap.put(pID, pData);
		}
		finally
		{
			unlock();
		}
	}
	
	/**
	 * [THREAD SAFE] Remove a category from the extraction engine
	 * @param pID Unique ID of the category
	 * @param pData The raw data of the category, passed on to each
	 * extractor so that it can remove the category even if it does
	 * not store the category IDs itself.
	 */
	public void removeCategory(Object pID, Object pData)
	{
		try
		{
			lock();
			
			for(IExtractor e : mExtractors.values())
				e.removeCategory(pID, pData);
			
			// Removing an ID that is not in the map is a no-op for the map.
			mCategoryMap.remove(pID);
		}
		finally
		{
			unlock();
		}
	}
	
	/**
	 * [THREAD SAFE] Remove all categories from the extraction engine
	 */
	public void clearCategories()
	{
		try
		{
			lock();
			
			for(IExtractor e : mExtractors.values())
				e.clearCategories();
			
			mCategoryMap.clear();
		}
		finally
		{
			unlock();
		}
	}
	
	/**
	 * [THREAD SAFE] Modify the data for a given category
	 * @param pID
	 * @param pData
	 * @throws Exception if something goes awry. The category will
	 * probably be lost if an exception is thrown. Catch this!!!
	 */
	public void updateCategory(Object pID, Object pData) throws Exception
	{
		try
		{
			// The lock is held across the whole remove-then-add, so other threads never see the
			// category missing. Reentrancy lets the nested calls lock again.
			lock();
			
			// The old data is handed to the extractors so they can locate the category. It is null
			// if the ID was never added.
			Object data = getCategoryData(pID);
			removeCategory(pID, data);
			// If this throws, the category has already been removed from the extractors and the
			// map, and it stays removed.
			addCategory(pID, pData);
		}
		finally
		{
			unlock();
		}
	}
	
	/**
	 * [THREAD SAFE] Return the raw data associated with this category
	 * @param pID
	 * @return the raw data associated with this category
	 */
	public Object getCategoryData(Object pID)
	{
		try
		{
			lock();
			
			return mCategoryMap.get(pID);
		}
		finally
		{
			unlock();
		}
	}
	
	/**
	 * [THREAD SAFE] This is a view on the collection -
	 * as soon as just one thread is messing with it probably best just to
	 * collectionCpy = new ArrayList(toolkit.getAllCategoryData())
	 * @return a view on all category data in the toolkit
	 */
	public Collection<Object> getAllCategoryData()
	{
		try
		{
			lock();
			
			// The lock only covers fetching the view. Iterating it later is unguarded, and it
			// reflects any later additions and removals.
			return mCategoryMap.values();
		}
		finally
		{
			unlock();
		}
	}
	
	/**
	 * [THREAD SAFE] Returns the total number of categories
	 * @return the total number of categories
	 */
	public int getNumCategories()
	{
		try
		{
			lock();
			
			return mCategoryMap.size();
		}
		finally
		{
			unlock();
		}
	}
	
	
	/**
	 * [THREAD SAFE] Run any extraction routine
	 * @param pExtractionRoutineName The name of the routine.
	 * @param pInput Input string to extract on
	 * @return Extraction result
	 * @throws IOException If something goes wrong extracting
	 */
	public Result runExtractionRoutine(String pExtractionRoutineName, String pInput) throws IOException
	{
		try
		{
			lock();
			
			// An unregistered routine name gives null here, and the next line then throws
			// NullPointerException.
			IExtractionRoutine routine = getExtractionRoutine(pExtractionRoutineName);
			// The routine runs with the toolkit lock held, so all extractions are serialized.
			// Nested locking inside the routine succeeds because the lock is reentrant.
			return routine.extract(pInput);
		}
		finally
		{
			unlock();
		}
	}
	
	
	/**
	 * [THREAD SAFE] Run any extraction routine
	 * @param pExtractionRoutineName The name of the routine.
	 * @param pDocument Document to extract with
	 * @return Extraction result
	 * @throws IOException If something goes wrong extracting
	 */
	public Result runExtractionRoutine(String pExtractionRoutineName, Document pDocument) throws IOException
	{
		try
		{
			lock();
			
			IExtractionRoutine routine = getExtractionRoutine(pExtractionRoutineName);
			return routine.extract(pDocument);
		}
		finally
		{
			unlock();
		}
	}

	/**
	 * [THREAD SAFE] Run any categorizer
	 * @param pCategorizerName The name of the categorizer
	 * @param pCategoryHits Input CategoryHits to compute across
	 * @return List of category scores
	 */
	public List<CategoryScore> runCategorizer(String pCategorizerName, List<CategoryHit> pCategoryHits)
	{
		try
		{
			lock();
			// An unregistered categorizer name throws NullPointerException.
			return getCategorizer(pCategorizerName).categorize(pCategoryHits);
		}
		finally
		{
			unlock();
		}
	}

	
	/**
	 * [THREAD SAFE] Look up a name in the FMR override table.
	 * The name is upper-cased and trimmed before the lookup.
	 * @param pName should ideally be normalized, or you may get
	 * a match when you really don't want one.
	 * @return the result of the mFMROverrideTable lookup
	 */
	public Boolean lookupFMROverrideTable(String pName)
	{
		// Done before locking because only the argument is touched. A null name throws
		// NullPointerException. Table keys must be stored upper-cased and trimmed to be found.
		pName = pName.toUpperCase().trim();
		
		try
		{
			lock();
			// Returns null when the name has no entry, which is distinct from an explicit false
			// override.
			return mFMROverrideTable.get(pName);
		}
		finally
		{
			unlock();
		}
	}
}
