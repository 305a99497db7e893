package com.pelvatra.basin.search;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSSearchConfig;
import com.pelvatra.basin.encoding.TSSSystemConfig;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.search.indexing.SearchIndexingThread;
import com.pelvatra.util.CommonStringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.store.FSDirectory;

/**
 * <p>
 * This class is the gateway to the Search Index.  All searches and indexing requests must
 * go through this class.
 * </p>
 * <p>
 * This class allows to control opening and closing of the index readers and writers.
 * </p>
 * This class does not manipulate documents or interact with cache - it only handles reading and writing
 * Lucene documents to the file system.
 */
public class SearchIndexAccessor {

    private static SearchIndexAccessor    mSearchIndexAccessor       = null;
    private static String                 mIndexPath                 = "/home/tsdata/search/index";
    private static String                 mSearchVersionPath         = "/home/tsdata/search/";
    private static IndexWriter            mIndexWriter               = null;   // Singleton
    private static IndexReader            mIndexReader               = null;   // Singleton
    private static Logger                 mLog                       = Logger
                                                                             .getLogger(SearchIndexAccessor.class);
    // The search version must be manually changed to prompt for the index to be rebuilt
    private static String                 mSearchVersion             = "v0.4";
    private static String                 mSearchVersionFile         = "SearchVersionInfo.txt";
    private static String                 mQueueLock                 = "indexer.lock.txt";
    private static String[]               sEmptyStopList             = new String[0];
    private static int                    MAX_FIELD_SIZE             = 1000000;
    private int                           mMaxFieldSize              = MAX_FIELD_SIZE;
    
    /*
     * All the fields that can be indexed.
     * It's worthwhile thinking of what fields will be used for search
     * when adding a field to be indexed.
     * If you add a field, you will need to re-create the index (just delete the
     * 'index' directory).
     */
    /** Field type, tokenized, unstored. */
    public static final String            CONTENTS                   = "contents";
    /** Field type, untokenized, stored, indexed. */
    public static final String            ID                         = "id";
    /**
     * Field type, untokenized, stored, indexed.
     * Used to store the general type of the document. Ex ("tamalenote", "entity", etc).
     */
    public static final String            TYPE                       = "type";
    /**
     * Field type, untokenized, stored, indexed.
     * Used to store the sub type of the document. For "subtype", use the name of the subtype.
     * Each type should have a defined set of subtypes (documented below for each type)
     */
    public static final String            SUBTYPE                    = "subtype";
    /**
     * The search will be conducted across all fields.  The field names are still important for filtering
     * to particular fields without having to change the search technology.
     * Note: this refers to ANY version of the tamalenote, whether in draft or in the cache or in the DB.
     * Optional SUBTYPE: {NEWNOTE, UPDATEDNOTE}.  If empty, defaults to regular note.
     */
    public static final String            NOTE                       = "tamalenote";
    public static final String            DOCUMENT                   = "document";
    public static final String            ENTITY                     = "entity";
    public static final String            CONTACT                    = "contact";
    public static final String            EVENT_ENTRY                = "evententry";
    /**
     * Indexing notifications allows you to customize the subject line of email notifications.
     * The SUBTYPE can be NEWS for news blogs, or BLASTEMAIL for blast email or empty.  If empty, default format
     * will be applied.
     */
    public static final String            NOTIF                      = "notification";
    /**
     * The creation notifications only need to be indexed under a custom subtype so that we can query
     * for all existing creation notifications before a particular tamalenote is created.
     */
    public static final String            NEWNOTE                    = "newnote";
    public static final String            UPDATEDNOTE                = "updatednote";
    public static final String            NEWS                       = "news";                              // news blogs for Contact entity
    public static final String            BLASTEMAIL                 = "blastemail";                        // used for blast emails
    /** Field type, untokenized, stored, unindexed. */
    public static final String            DATE                       = "date";
    /** Field type, untokenized, stored, unindexed. */
    public static final String            SEQNUM                     = "seqnum";
    /** Field type, untokenized, unstored. */
    public static final String            METADATA                   = "metadata";
    /*
     * THREADING and INDEX FILE MANAGEMENT variables.
     */
    private SearchIndexingThread          mSearchIndexingThread;
    private HashSet                       mAddedIDs                  = new HashSet();

    private SearchIndexAccessor() {
        // Reads the config through the session bean once per instance. getInstance is
        // synchronized, so only one instance is ever created.
        mMaxFieldSize = getMaxFieldLengthConfig();
    }

    /**
     * Implementation of a singleton pattern.
     * @return the search index.
     */
    public synchronized static SearchIndexAccessor getInstance() {
        if (mSearchIndexAccessor == null) {
            mSearchIndexAccessor = new SearchIndexAccessor();
        }
        return mSearchIndexAccessor;
    }
    
    Thread getIndexer() {
        return mSearchIndexingThread;
    }

    /**
     * Reads the max field length from the search configuration, writing the default if it is not set.
     */
    private int getMaxFieldLengthConfig() {
        try {
            TSSSystemConfig sysConfig = EjbUtil.getInstance(ConfigListSession.class).getSystemConfigElement();
            TSSSearchConfig searchConfig = sysConfig.getTSSSearchConfig();
            if (searchConfig == null)
                searchConfig = new TSSSearchConfig();
            // A configured length of zero or less is treated as unset. The default is then written
            // back into the system config.
            if (searchConfig.hasMaxFieldLength() && searchConfig.getMaxFieldLength()>0) {
                return searchConfig.getMaxFieldLength();
            } else {
                // write the default
                searchConfig.setMaxFieldLength(MAX_FIELD_SIZE);
                sysConfig.setTSSSearchConfig(searchConfig);
                EjbUtil.getInstance(ConfigListSession.class).setSystemConfigElement(sysConfig);
            }
        } catch (Exception ex) {
            mLog.error("Error while attempting to read the Max Indexing Field Size: ", ex);
        }
        // Last resort.
        return MAX_FIELD_SIZE;
    }  
    
    public enum Status {READY, RESYNC, REBUILD};
    
    /**
     * Checks the index status. Returns REBUILD if there is no index or if the search version has changed,
     * RESYNC if the indexer was not shut down cleanly, and READY otherwise.
     */
    public Status indexExists() {
        try {
            File searchPath = new File(mIndexPath);
            if (!searchPath.exists()) {
                mLog.info("The search index has not yet been created.  All items must be indexed.");
                return Status.REBUILD;
            } else if (this.newSearchVersion()) {
                mLog.info("A new search version exists.  The index must be recreated with the new search version.");
                return Status.REBUILD;
            }
            // The queue lock file exists from beginIndexing until closeIndexWriter(true) or
            // removeQueueLock, so finding it at startup means indexing did not finish.
            if(IndexReader.isLocked(mIndexPath) || getQueueLock().exists()) {
                mLog.info("Dirty shutdown detected.  The index needs to be resync'd.");
                return Status.RESYNC;                
            }
            // The directory exists but holds no readable index, so everything must be indexed
            // again.
            if (IndexReader.indexExists(mIndexPath)){
                mLog.info("An existing index found. Looks clean.");
                return Status.READY;
            }
            mLog.info("Index file not found. Need to rebuild.");
            return Status.REBUILD;
        } catch (Exception ex) {
            // Any failure while checking is treated as a reason to rebuild, never as READY.
            mLog.warn("Error accessing the search index.  The index must be recreated: ", ex);
            return Status.REBUILD;
        }
    }    
    
    /**
     * Returns false when the lock file already exists, and wraps I/O failures in a
     * RuntimeException.
     */
    public boolean setQueueLock() {
        try {
            return getQueueLock().createNewFile();
        } catch (IOException ie) {
            throw new RuntimeException(ie);
        }
    }
    private File getQueueLock() {
        // The queue lock and the version file live in mSearchVersionPath, outside the index
        // directory, so recreating the index does not remove them.
        return new File(mSearchVersionPath + mQueueLock);
    }
    boolean removeQueueLock() {
        return getQueueLock().delete();
    }
    
    /**
     * Reads the SearchVersionInfo.txt file, returns the content or a blank string if the file doesn't exist.
     */
    private String getIndexVersion() {
        File f = new File(mSearchVersionPath + mSearchVersionFile);
        if (!f.exists()) {
           return "";
        }
        BufferedReader br=null;
        try {
            br = new BufferedReader(new FileReader(f));
            return br.readLine().trim();
        } catch (IOException e) {
            return ""; // file could not be read
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                mLog.debug("Error closing reader on getIndexVersion. Ignoring.");                
            }
        }
    }
    
    /**
     * Checks the SearchVersionInfo.txt file for a search version different from SearchIndexAccessor.searchVersion;
     * If the file is different (or not found), return true.  This happens when the doc handler code is updated to
     * include more fields, for example.
     * @throws IOException
     */
    private boolean newSearchVersion() throws IOException {
        // A missing or unreadable version file yields a value that differs from mSearchVersion, so
        // it forces a rebuild.
        return !mSearchVersion.equals(getIndexVersion());
    }

    /**
     * Writes the current search version to the SearchVersionInfo.txt file, which is used to determine whether
     * a new search version exists that requires the index to be recreated.  Does nothing if the search
     * directory does not exist.
     * @throws IOException
     */
    public void writeSearchVersionFile() throws IOException {
        // When the search directory is missing, no version file is written; indexExists then
        // reports REBUILD because the index path is missing too.
        if (!new File(mSearchVersionPath).exists())
            return;
        Writer out = null;
        try {
            out = new FileWriter(new File(mSearchVersionPath + mSearchVersionFile));
            out.write(mSearchVersion);
        } finally {
            if (out != null)
                out.close();
        }
    }

    private IndexWriter newWriter(boolean create, boolean compound) throws IOException {
        // The empty stop list means stop words are indexed as ordinary terms.
        IndexWriter iw = new IndexWriter(mIndexPath, new StandardAnalyzer(sEmptyStopList), create);
        // Terms past this count in a single field are not indexed.
        iw.setMaxFieldLength(mMaxFieldSize);
        iw.setUseCompoundFile(compound);
        return iw;
    }

    /*
     * INDEX FILE MANAGEMENT
     */
    /**
     * <p>
     * Opens an index writer so that Documents can be added to the index.
     * <p/>
     * @param pCreateIndex A boolean which determines whether or not the open mode is "CREATE". By using
     *        true, all existing documents are deleted.
     */
    public void openIndexWriter(boolean pCreateIndex) throws IOException {
        // Deleting the version file on create makes indexExists report REBUILD until
        // writeSearchVersionFile runs again. A rebuild that is cut short is therefore redone on
        // the next start.
        if (pCreateIndex)
            new File(mSearchVersionPath + mSearchVersionFile).delete();
        // When a writer is already open it is reused, so pCreateIndex does not clear the index in
        // that case.
        if (mIndexWriter != null)
            return;
        // If the index is locked and we try to open an index writer, it will fail.
        mIndexWriter = newWriter(pCreateIndex,false);       
        // These merge and flush settings apply only to writers opened here. With 5 buffered
        // documents the writer flushes a segment every 5 adds; merging stops growing segments past
        // 1000 documents.
        mIndexWriter.setMergeFactor(10);
        mIndexWriter.setMaxMergeDocs(1000);
        mIndexWriter.setMaxBufferedDocs(5);
    }

    /**
     * Opens an index writer so that Documents can be added to the index. 
     * Note: in order to get an existing index to write to, you must pass false as the create arg to the IndexWriter constructor.
     */
    public IndexWriter openExistingIndexWriter() throws IOException {
        if (mIndexWriter != null)
            return mIndexWriter;
        // The reader is closed before a writer opens, and openIndexReader closes the writer, so
        // this class never holds both at once.
        closeIndexReader();
        mIndexWriter = newWriter(false, true);
        return mIndexWriter;
    }

    public void optimizeIndexWriter() throws IOException {
       // opens/creates writer & locks index if not already open
       openExistingIndexWriter().optimize();
    }

    public void closeIndexWriter() {
        closeIndexWriter(false);
    }

    /**
     * Closes the indexWriter if the indexWriter is not null.
     */
    public void closeIndexWriter(boolean unlockQueue) {
        if (mIndexWriter != null) {
            try {
                // Any failure on commit or close is swallowed, and the writer is dropped
                // regardless.
                mIndexWriter.commit();
                mIndexWriter.close(); // will also commit(.)
            } catch (Exception e) {
                mLog.debug("Ignoring exception on commit() of indexwriter.");
            }
            mIndexWriter = null; // now closed. only a problem if closed above
            // The ID set belongs to one writer session, so it is reset together with the writer.
            mAddedIDs = new HashSet(); // new writer new ID set
            mLog.trace("Closed index writer.");
        } else {
            mLog.trace("Index writer already closed.");
        }
        
        // Only a caller that passes true releases the queue lock; endIndexing leaves it in place.
        if (unlockQueue) {
            // queue is in use if reader is open
            closeIndexReader(); 
            removeQueueLock();
            mLog.trace("Unlocked indexer queue.");
        }
    }

    /**
     * Opens the IndexReader
     */
    public IndexReader openIndexReader() throws IOException {
        // If the index is locked and we try to open an index reader, it will fail.
        // writer must be closed to get a reader.
        closeIndexWriter(false);
        if(mIndexReader == null) {
            // open once, reuse
            mIndexReader = IndexReader.open(mIndexPath);
        }
        return mIndexReader;
    }

    /**
     * Closes the indexReader if the indexReader is not null.
     */
    public void closeIndexReader() {
        if(mIndexReader != null) {
            try {
                mIndexReader.close();
            } catch(Exception e) {
                mLog.debug("Ignoring error closing indexreader in closeIndexReader");
            }
            mIndexReader = null;
        }
        else {
            mLog.trace("No indexReader found to close.");
        }
    }

    /**
     * Prepares the thread for the indexing loop to add or update Documents in the index. 
     * Sets the queue lock, clears any stale index lock and closes the index reader.
     */
    void beginIndexing() throws IOException {
        // Make sure the index directory exists.
        new File(mIndexPath).mkdirs();
       
        // assume queue is stopped. If running, the service might be stopped during an index.
        setQueueLock();
        
        // Clear any index lock left behind by a dirty shutdown.
        IndexReader.unlock(FSDirectory.getDirectory(mIndexPath, false));        
        closeIndexReader();
    }
    
    /**
     * Optimizes the index and closes the index writer.
     */
    void endIndexing() throws IOException {
        try {
            // Closes the current writer first so that optimize runs on a writer reopened through
            // openExistingIndexWriter, which uses compound files. The finally block closes it
            // again even if optimize fails.
            closeIndexWriter();
            optimizeIndexWriter();
        } finally {
            closeIndexWriter();
        }
        // Service is responsible for unlocking queue.
    }

    /**
     * Creates and starts up the indexing thread.
     * Throws an IllegalStateException if the thread has already been created.
     */
    public synchronized void initializeIndexingThread() {
        if (mSearchIndexingThread != null) {
            // At most one indexing thread exists until stopIndexingThread clears the field.
            throw new IllegalStateException("Indexing thred is already created.");
        }
        try {
            mSearchIndexingThread = new SearchIndexingThread();
            mSearchIndexingThread.start();
        } catch (NamingException e) {
            mLog.error("Cannot start search index thread.", e);
        }
    }

    /**
     * The null check is done under the lock, but the stop request and join happen outside it, so
     * other synchronized methods are not blocked while waiting.
     */
    public boolean stopIndexingThread() {
        synchronized(this){
            if (mSearchIndexingThread == null) {
                return false;
            }
        }
        mSearchIndexingThread.postStopRequest();
        mLog.info("Waiting for search indexing thread to stop.");
        try {
            mSearchIndexingThread.join();
        } catch (InterruptedException ie) {
            mLog.error("Wait interrupted. Forcing thread to quit!");
            mSearchIndexingThread.forceQuit();
            throw new RuntimeException(ie);
        } finally {
            // The field is cleared in every case so that initializeIndexingThread can create a new
            // thread.
            synchronized(this){mSearchIndexingThread = null;}
        }
        return true;
    }

    /**
     * <p>
     * Adds the specified document to the index.
     * </p>
     * Note that it is up to each DocumentHandler to add its own 
     * specific fields, such as SEQNUM, DATE, METADATA and CONTENTS which are indexed.
     * If a document with the same ID has been added previously to this IndexWriter, 
     * this will silently fail.
     * @param pDoc The Document that will be added to the index
     * @return true if the Document was added, false otherwise
     */
    public boolean addDocument(Document pDoc) throws IOException {
        String id = pDoc.get(ID);
        // Skips an ID already added by the indexing thread since the current writer was opened.
        // The set is cleared whenever the writer closes, so an ID may be added again under a later
        // writer.
        if(mAddedIDs.contains(id)) {
            return false;
        }
        openExistingIndexWriter().addDocument(pDoc);
        // Only the indexing thread records IDs, so documents added from any other thread are never
        // deduplicated by addDocument or found through the mAddedIDs shortcut.
        if(mSearchIndexingThread == Thread.currentThread()) {
            // only the indexing thread tracks added IDs
            mAddedIDs.add(id);
        }
        return true;
    }
    
    /**
     * Removes the Document with the specified ID.
     * 
     * @param pID The ID of the Object to remove from searches.
     * @return The found Document if one was found and removed or null if no document was 
     *          found
     */
    public Document removeIDFromIndex(String pID) throws IOException {
        mLog.debug("Removing ID " + pID + " from search index.");
        Document doc = null;
        if (pID != null) {
            doc = getDocumentByID(pID);
            if (doc != null) {
                mLog.debug("Document found. Continuing.");
                // The ID is lowercased here and in findByID, so a document only matches if its ID
                // field was stored in lowercase.
                Term term = new Term(ID, pID.toLowerCase());
                this.removeTermFromIndex(term);
            } else {
                mLog.debug("No document found in index with the specified ID.");
            }
        }
        return doc;
    }

    private void removeTermFromIndex(Term pTerm) throws IOException {
        try {
            // Open a writer if none is open.
            if (mIndexWriter == null)
                this.openIndexWriter(false);
            mIndexWriter.deleteDocuments(pTerm);
            // The writer is closed right after the delete, which commits it and resets the
            // added-ID set. Errors are logged and then passed on to the caller.
            this.closeIndexWriter();
        } catch (IOException ex) {
            mLog.error("Error removing Term from index: " + ex);
            throw ex;
        }        
    }

    /**
     * Returns the number of active documents in the index.
     */
    public int docCount() throws IOException {
        // Counting opens the shared writer and closes any open reader as a side effect.
        return openExistingIndexWriter().docCount();
    }

    /** Returns a new searcher over the index. */
    public IndexSearcher getIndexSearcher() throws IOException {
        mLog.trace("Creating new searcher");
        // Each call opens a new searcher that sees only committed changes, and the caller must
        // close it.
        return new IndexSearcher(mIndexPath);
    }

    /**
     * Checks the index for the presence of a document with the specified ID.
     * 
     * @return true if a document with the specified ID exists in the index and false otherwise
     */
    public boolean indexContainsID(String pID) throws IOException {
        // IDs added under the open writer are not committed yet, so a fresh searcher would miss
        // them. This check covers that gap before falling back to a search.
        if(mAddedIDs.contains(pID)) {
            return true;
        }
        IndexSearcher searcher = getIndexSearcher();
        try{
            return this.findByID(pID, searcher).length() > 0;
        }
        finally {
            searcher.close();
        }
    }

    /**
     * Returns the Hits for the Document with the specified ID, or null if the ID is null
     * 
     * @param searcher The IndexSearcher that opened the Hits
     */
    public Hits findByID(String pID, IndexSearcher searcher) throws IOException {
        if (pID == null)
            return null;
        BooleanQuery booleanQuery = new BooleanQuery();
        Term t = new Term(ID, pID.toLowerCase());
        TermQuery termQuery = new TermQuery(t);
        booleanQuery.add(termQuery, BooleanClause.Occur.MUST);
        Hits hits = searcher.search(booleanQuery);
        // Duplicates are only logged; callers such as getDocumentByID use the first hit.
        if(hits.length()>1) {
            mLog.info("!!" + hits.length() + " Duplicate documents found in index for id " + pID);
        }
        return hits;
    }

    public Document getDocumentByID(String pID) throws IOException {
        IndexSearcher searcher = getIndexSearcher();
        try {
            return this.getDocumentByID(pID, searcher);           
        }
        finally {
          searcher.close();
        }
    }

    public Collection<Map<String, String>> search(String query, int nMax) throws Exception {
        IndexSearcher searcher = getIndexSearcher();
        try{
            // The query analyzer uses StandardAnalyzer's default stop list, unlike the indexing
            // analyzer, so stop words in a query are dropped before matching.
            QueryParser QP = new QueryParser(CONTENTS, new StandardAnalyzer());
                Query q = QP.parse(query);
                Hits h = searcher.search(q);

                // A value of zero, a negative value or one above the hit count returns every hit.
                // With 25 hits, nMax 10 returns 10, while nMax 0 or 40 returns 25.
                if (0 < nMax && nMax <= h.length()) {
                    ; // keep the user request
                } else {
                    nMax = h.length(); // the user just wants all hits
                }

                Collection<Map<String, String>> result = new LinkedList<Map<String, String>> ();
                for (int i = 0; i < nMax; i++) {
                    result.add(getFields(h.doc(i)));
                }
                return result;
            }
            finally {
                searcher.close();
            }
    }

    public static Map<String,String> getFields(Document doc) {
        Map<String,String> result = new HashMap<String, String> ();
        Enumeration<Field> fields = doc.fields();
        // Field names are collected once each so that every value of a repeated field is joined
        // into one entry. Two "metadata" values "a" and "b" become "a b".
        Set<String> names = new HashSet<String> (); // a field name may occur more than once
        while (fields.hasMoreElements()) {
            names.add(fields.nextElement().name());
        }

        for (String name : names) {
            result.put(name, CommonStringUtils.concat(' ', doc.getValues(name)));
        }
        return result;
    }

    public Document getDocumentByID(String pID, IndexSearcher searcher) throws IOException {
        Hits hits = findByID(pID, searcher);
        // Returns null when nothing matches, otherwise the first of possibly several duplicates.
        return hits.length() == 0 ? null : hits.doc(0);
    }

    /**
     * Checks cache to see if a specified member is allowed to access the document in question.
     */
    public boolean memberIsAllowed(Document pDocument, TSSLogin pUser) throws BasinException {
        boolean result = false;
        String type = pDocument.get(TYPE);
        String id = pDocument.get(ID);
        // Notes, documents and event entries are all checked against the entry cache. For every
        // type, an item missing from its cache denies access.
        if (type.equals(NOTE) || type.equals(DOCUMENT) || type.equals(EVENT_ENTRY) ) {
            TSSEntry e = CacheUtils.getEntryCache().getMarshalledItem(id);
            if(e != null) {
                result = CacheUtils.getEntryCache().memberIsAllowed(e, pUser);
            }
        } else if (type.equals(ENTITY)) {
            TSSEntity e = CacheUtils.getEntityCache().getMarshalledItem(id);
            if(e != null) {
                result = CacheUtils.getEntityCache().memberIsAllowed(e, pUser);
            }
        } else if (type.equals(CONTACT)) {
            TSSContact c = CacheUtils.getContactCache().getContactByID(id);
            if(c != null) {
                result = CacheUtils.getContactCache().memberIsAllowed(c, pUser);
            }
        } else {
            // Only notifications are checked here; other types are not allowed
            String subtype = pDocument.get(SUBTYPE);
            // Here the notification marker is looked for in SUBTYPE, not in TYPE.
            if(subtype != null && subtype.equals(NOTIF)) {
                TSSNotification n = CacheUtils.getNotificationCache().getMarshalledItem(id);
                if(n != null) {
                    result = CacheUtils.getNotificationCache().memberIsAllowed(n, pUser);
                }
            }
        }
        return result;
    }

    public void stopSearchService() throws IOException {
        try {
            stopIndexingThread();
        } finally {
            // The index is closed even if stopping the thread throws.
            closeIndex();
        }
    }

    public void closeIndex() {
        closeIndexWriter();
        closeIndexReader();
    }
    
    /** Call this on startup, but not after indexing. Indexing manages the SearchWriter for the thread */
    public void startSearchService() throws Exception {
        // The version file is written first so that the next indexExists check sees the current
        // version. The writer is then opened before the indexing thread starts.
        this.writeSearchVersionFile();
        openExistingIndexWriter();
        this.initializeIndexingThread();
    }
    
}
