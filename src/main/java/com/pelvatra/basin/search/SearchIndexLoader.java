/*
 * Rebuilds or resyncs the Lucene search index from the indexed objects, one load at a time.
 * resyncIndex sets a class-level running flag under the class lock and then calls
 * updateIndex(status), which wraps the work in beginIndexing and endIndexing. A rebuild adds every
 * indexed object through a newly opened writer. A resync walks the cached last operations, newest
 * first, and deletes or re-adds each affected document, then reindexes dependants collected along
 * the way. checkStopped runs before each add and before endIndexing, so stopping the search
 * service aborts the load.
 */
package com.pelvatra.basin.search;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.types.TSSLastOperationLastOperationType;
import com.pelvatra.basin.lastoperation.LastOperationComparator;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.object.TypeClass;
import com.pelvatra.basin.search.indexing.TDocument;
import com.pelvatra.util.CommonStringUtils;
import com.pelvatra.util.Iterators;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;

/**
 * Class for loading the search index.
 *
 */
public class SearchIndexLoader {
	private static Logger mLog = Logger.getLogger(SearchIndexLoader.class);

	/**
	 * When true, getIndexStatus reports 100 at once; it is cleared before a rebuild and set before
	 * a resync.
	 */
	private static boolean sIsReady = false;
	private static boolean sIsRunning = false;
	
	private SearchIndexLoader() { }
	
	/** Rebuilds or resyncs the index, depending on the given status. */
	public static void resyncIndex(SearchIndexAccessor.Status status) throws Exception {
		// The check and the set share one lock, so two concurrent calls cannot both pass; the
		// second gets IllegalStateException.
		synchronized (SearchIndexLoader.class) {
			if (sIsRunning)
				throw new IllegalStateException("Loader is already running.");
			sIsRunning = true;
		}
		
		try {
			new SearchIndexLoader().updateIndex(status);
		} finally { 
			// Runs even when indexing throws, so a failed load does not block every later call.
			synchronized (SearchIndexLoader.class) {
				sIsRunning = false;
			} 
		}
	}
	
	private void checkStopped() { 
		if (SearchService.isStopped())
			throw new RuntimeException("Search service stopped.");
	}
	
	private void updateIndex(SearchIndexAccessor.Status status) throws Exception {
		SearchIndexAccessor.getInstance().beginIndexing();
		
		// Any other status skips indexing but still begins and ends indexing.
		if (status == SearchIndexAccessor.Status.REBUILD) {
			setReady(false);
			indexAll();
		}
		else if (status == SearchIndexAccessor.Status.RESYNC) {
			setReady(true);	
			updateIndex();
		}
		
		mLog.info("Indexing complete. Optimizing index.");
		checkStopped();

		SearchIndexAccessor.getInstance().endIndexing();
				
		mLog.info("Index ready.  Indexed document count: " + 
				SearchIndexAccessor.getInstance().docCount());
	}
	
	private TDocument addToIndex(TSObject obj) {
		// Called outside the try, so a stop propagates as a RuntimeException instead of being
		// logged and skipped like a per-object failure, which returns null and lets the loop go
		// on.
		checkStopped();
		try {
			return DocumentIndexer.getInstance().addToIndex(obj);
		} catch (Exception e) {
			mLog.error("Error indexing " + obj.getID() + ": ", e);
			return null;
		}
	}
	
	private void indexAll() throws Exception {
		SearchIndexAccessor.getInstance().openIndexWriter(true);
		try {
			mLog.info("Indexing everything.");
			for (TSObject obj : TSObject.indexedObjects()) {
				addToIndex(obj);
			}
		} catch (Exception e) {
			// The writer is closed here only on failure, and the exception is rethrown to
			// updateIndex(status).
			SearchIndexAccessor.getInstance().closeIndexWriter();
			throw e;
		}
	}
	
	/**
	 * The hits are the documents found for oid. They are deleted through the open index writer by
	 * that ID, at once: the writer applies a delete only to the documents it held before it, so the
	 * object added again next stays, and no document number is kept while the writer merges
	 * segments. Returns how many were deleted, 0 when there are no hits.
	 */
	private int scheduleDeletions(String oid, Hits hits) throws Exception {
		if (hits.length() == 0)
			return 0;
		
		SearchIndexAccessor.getInstance().openExistingIndexWriter().deleteDocuments(new Term(SearchIndexAccessor.ID, oid.toLowerCase()));
		return hits.length();
	}
	
	/**
	 * Compares the stored "seqnum" field with the operation's sequence number: equal means
	 * current, and anything else, including a stored number that is larger, means reindex (stored
	 * 7, current 9 gives true). For Entity and Contact objects a change in stored "metadata" also
	 * adds the entity's dependencies to dependants, keyed by TSObject.IDMapper.
	 */
	private boolean needsUpdate(Document doc, 
			TSObject obj, 
			long seqNum,
			Map<String, TSObject> dependants) throws Exception 
	{
		long oldNum = CommonStringUtils.toLong(doc.get("seqnum"));
		if (oldNum == seqNum)
			return false;
		else if (oldNum > seqNum) {
			mLog.warn("RESYNC: " + obj.asString() + " has seqNum greater than current: " + oldNum + " > " + seqNum + ". Will reindex.");
		}
		
		if (obj.type() != TypeClass.Type.Entity && obj.type() != TypeClass.Type.Contact)
			return true;

		String oldMeta = doc.get("metadata");
		DocumentIndexer di = DocumentIndexer.getInstance();
		if (CommonStringUtils.safeCompare(oldMeta, di.getEntityMetadata(obj.getEntityID())) != 0)
			Iterators.addAll(dependants, di.getDependencies(obj.getEntityID()).iterator(), TSObject.IDMapper);
		
		return true;
	}
	
	/**
	 * Reindexes each dependant that is absent from seen or mapped to false; those mapped to true
	 * were already re-added in this pass. Returns how many were reindexed, though updateIndex
	 * ignores it.
	 */
	private int updateDependants(Map<String, TSObject> deps, Map<String, Boolean> seen, IndexSearcher searcher) 
	throws Exception {
		int n = 0;
		for (Iterator<Map.Entry<String, TSObject>> it = deps.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, TSObject> entry = it.next();
			Boolean b = seen.get(entry.getKey());
			if (b == null || !b)	{ // Not seen, or seen but not reindexed
				++n;
				Hits hits = SearchIndexAccessor.getInstance().findByID(entry.getKey(), searcher);
				scheduleDeletions(entry.getKey(), hits);
				addToIndex(entry.getValue());
			}
		}

		return n;
	}
	
	/**
	 * Returns true only when obj is added to the index again, false when its documents were only
	 * deleted or it was already current.
	 */
	private boolean resyncOperation(TSSLastOperation lop, 
			TSObject obj,
			String oid,
			Map<String, TSObject> dependants,
			IndexSearcher searcher) 
	throws Exception 
	{
		int opType = lop.getLastOperation().getType();
		String dbgPrefix = "RESYNC: " + lop.getLastOperationDataType().toString() + "ID " + lop.getObjectID();
		String lopid = " by LOP ID=" + lop.getLastOperationID();
		int n = 0;

		Hits hits = SearchIndexAccessor.getInstance().findByID(oid, searcher);

		if (opType == TSSLastOperationLastOperationType.DELETE_TYPE) {
			// A deleted object still found in the cache is treated as updated rather than removed.
			if (obj == null) { 
				if ((n = scheduleDeletions(oid, hits)) > 0) {
					mLog.info(dbgPrefix + " removed " + lopid + " but still in index. Will delete " + n + " docs.");
				}
				return false;
			}
			else {
				mLog.info("!!" + dbgPrefix + " removed " + lopid + " but still available in cache. Will update.");
				opType = TSSLastOperationLastOperationType.UPDATE_TYPE;
			}
		}
		else if (obj == null) {
			n = this.scheduleDeletions(oid, hits);
			mLog.info("!!" + dbgPrefix + " affected " + lopid + " (type " + lop.getLastOperation().toString() + ") no longer available. Will delete " + n + " documents.");
			return false;
		}
		
		if (opType == TSSLastOperationLastOperationType.UPDATE_TYPE) {
			if (hits.length() == 0)
				mLog.info(dbgPrefix + " updated " + lopid + " is not in index. Will add.");
			else {
				// Only the first hit is checked for staleness; if stale, all hits for the ID are
				// deleted before the add.
				if (!needsUpdate(hits.doc(0), obj, lop.getSequenceNumber(), dependants))
					return false;
		
				mLog.info(dbgPrefix + " updated " + lopid + " needs update.");
				this.scheduleDeletions(oid,  hits);
			}
		}
		else {
			if (hits.length() != 0)
				return false;
			
			mLog.info(dbgPrefix + " inserted " + lopid + " is not in index. Will add.");
		}
			
		this.addToIndex(obj);
		return true;
	}
	
		
	private void updateIndex() throws Exception {
		// Maps each indexed ID to the resyncOperation result, so only the newest operation per ID
		// is applied, and updateDependants skips IDs already re-added.
		Map<String, Boolean> seen = new HashMap<String, Boolean>();
		mLog.info("Resync'ing the index.");
		// Get all last operations and prepare to index
		List<TSSLastOperation> lops = (List) CacheUtils.getLastOperationCache().getAllMarshalledItemsSync();
		Collections.sort(lops, LastOperationComparator.RECENCY);
		SearchIndexAccessor sia = SearchIndexAccessor.getInstance();
		IndexSearcher searcher = sia.getIndexSearcher();
		DocumentIndexer di = DocumentIndexer.getInstance();
		Map<String, TSObject> depends = new HashMap<String, TSObject>();
		try {
			sia.openIndexWriter(false);
			for (TSSLastOperation lop : lops) {
				if (!di.isIndexedOperation(lop))
					continue;
				
				TSObject obj = TSObject.getTarget(lop);
				
				// Without a target object the raw object ID from the operation is used as the
				// index ID.
				String oid = (obj == null) 
				?	lop.getObjectID()
				:	di.getIndexedID(obj);
				
				// Objects whose content is not to be indexed are skipped before being marked seen.
				if (obj != null && !di.indexThisObject(obj.content()))
					continue; 
				
				if (seen.containsKey(oid)) // Handled by a more recent LOP
					continue;
				
				seen.put(oid, resyncOperation(lop, obj, oid, depends, searcher));
			}
			
			updateDependants(depends, seen, searcher);
		}
		finally {
			// Runs even on failure, so the searcher and the writer are always released.
			searcher.close();
			sia.closeIndexWriter();
		}
	}
	
	/**
	 * Progress as a percentage of indexed objects already in the index: 250 of 1000 gives 25, no
	 * objects gives 0 rather than dividing by zero, and 1200 of 1000 gives 120.
	 */
	public static int getIndexStatus() throws BasinException, IOException {
		if (isReady())
			return 100;
		
		int itemsInIndex = SearchIndexAccessor.getInstance().docCount();
		int itemsToIndex = TSObject.indexedObjects().size();
		
		if (itemsToIndex == 0)
			return 0;
		
		return Math.round(100f * ((float)itemsInIndex / itemsToIndex));
	}
	
	/**
	 * Both accessors lock the class, the same lock resyncIndex uses for its running flag.
	 */
	public synchronized static void setReady(boolean pIsReady) { sIsReady = pIsReady; }
	public synchronized static boolean isReady() { return sIsReady; }
}
