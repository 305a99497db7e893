/*
 * Management interface that the JBoss @Management annotation binds to SearchService, declaring the
 * start, queue, indexer, index-status, search, document-count, removal and optimize operations
 * callable through the service's object name.
 */
package com.pelvatra.basin.search;

import java.util.Collection;
import java.util.Map;

import org.apache.lucene.document.Document;

public interface SearchServiceMBean
{
    void startService(String str) throws Exception;

    int idxBacklog(int nCount);

    long queueAge();

    boolean isIndexerRunning();

    boolean wakeupIndexer();

    String getIndexStatus();

    boolean isIndexReady();

    Collection<Map<String, String>> search(String query, int nMax)
        throws Exception;

    int docCount() throws Exception;

    Document removeFromIndex(String guid) throws Exception;

    boolean optimizeIndex() throws Exception;
}
