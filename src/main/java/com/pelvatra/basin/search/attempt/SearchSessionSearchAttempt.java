/*
 * Runs a permission-filtered Lucene search for one logged-in session and packages the matching IDs
 * into a SEARCH cache command. performAttempt checks the session, rewrites the search string
 * through SearchStringFormatAttempt, reads the hit ceiling and sort setting from the system
 * config, opens one IndexSearcher and branches to a global or a quick search, then closes the
 * searcher and logs timings. A global search runs one query per category (news, documents, notes,
 * events, contacts, entities) and merges the per-category commands. A quick search runs a single
 * query over all requested types under one shared depth. Both build queries from
 * getSearchStringQuery and getTypeQuery, check each hit against the session's login through the
 * caches, and return objects that carry only IDs, read afterwards through getResult.
 */
package com.pelvatra.basin.search.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationList;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.encoding.TSSSearchRequestList;
import com.pelvatra.basin.encoding.TSSSystemConfig;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.exception.CachedEntityNotFoundException;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.search.SearchIndexAccessor;
import com.pelvatra.basin.search.performance.attempt.SearchSessionSearchAttemptPerformance;

import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.TermQuery;

/**
 * Attempts to conduct a global or quick search on the lucene index
 * 
 */
public class SearchSessionSearchAttempt implements IAttempt {
    // Attributes ---------------------------------------------------
    private TSSSearchRequest mSearchRequest;

    /**
     * Outcome read by getResult; stays null when the request, session ID or login is missing, and
     * holds a flagged empty command when Lucene reports too many clauses.
     */
    private TSSCacheCommand mResult;

    /**
     * Login resolved from the session ID in performAttempt; every memberIsAllowed check in search
     * and quickSearch uses it, so it must be set before either of them runs.
     */
    private TSSLogin mCurLogin;

    /**
     * Collects timings and query strings for one attempt; each startXTime call is paired with a
     * stopXTime call, and logInfo writes them out in the finally block of performAttempt.
     */
    private SearchSessionSearchAttemptPerformance mSearchPerf;

    /**
     * Shared by every QueryParser built in getSearchStringQuery; the constructor gives it an empty
     * stop-word list.
     */
    private StandardAnalyzer mStandardAnalyzer;

    private static Logger mLog = Logger.getLogger(SearchSessionSearchAttempt.class);

    /**
     * Quick-search words must be longer than this, so three characters or more, to become required
     * or to get a trailing wildcard; shorter ones become optional clauses.
     */
    private int MIN_QUICKFIND_SEARCHSTRING_LENGTH = 2;

    /**
     * Same length rule for global searches, passed to getSearchStringQuery by search.
     */
    private int MIN_GLOBAL_SEARCHSTRING_LENGTH = 2;

    /**
     * Default ceiling on raw Lucene hits per global query; because this is a mutable static, it is
     * read into mMaxHitCount when each instance is built, so later changes affect only new
     * instances.
     */
    public static int MAX_HIT_COUNT = 2500;

    /**
     * Effective hit ceiling for this attempt; a non-negative maxSearchHits from the system config
     * replaces the default, and search throws TooManyHitsException once a query's hit count
     * reaches it, e.g. 2500 hits against the default 2500.
     */
    private int mMaxHitCount = MAX_HIT_COUNT;

    /**
     * Chooses a date-descending sort for the news, document, note and event queries of a global
     * search; the config can turn it off. Quick search sorts by date regardless of this flag.
     */
    private boolean mSortResultsByDate = true;

    // Constructors -------------------------------------------------

    public SearchSessionSearchAttempt(TSSSearchRequest pSearchRuest) {
        // The request is kept by reference; performAttempt later overwrites its search string with
        // the formatted one, so the caller's object changes too.
        mSearchRequest = pSearchRuest;
        // A fresh performance record per attempt, labelled as a search; the item type is set
        // later, once quick or global mode is known.
        mSearchPerf = new SearchSessionSearchAttemptPerformance();
        mSearchPerf.setAction("search");
        // With an empty stop-word array no words are dropped during analysis, so common words in
        // the search string still produce terms.
        mStandardAnalyzer = new StandardAnalyzer(new String[] {});
    }

    // Public --------------------------------------------------------

    @Override
    public void performAttempt() throws Exception {
        // The three early returns below happen outside the try, so for them the attempt timer is
        // never stopped and no performance line is logged.
        mSearchPerf.startAttemptTime();
        // A missing request, session ID or login each end the attempt with a null result instead
        // of an exception, which callers of getResult see as failure.
        if (null == mSearchRequest) {
            mLog.warn("SearchRequest is null.");
            mResult = null;
            return;
        }
        if (null == mSearchRequest.getSessionID()) {
            mLog.warn("Attempting to search with NULL sessionID.");
            mResult = null;
            return;
        }
        // If the SessionID isn't in the login cache, fall back to the
        // marshalled item
        TSSLogin curLogin = CacheUtils.getLoginCache().getLoginBySessionID(
                mSearchRequest.getSessionID());
        if (null == curLogin) {
            curLogin = CacheUtils.getLoginCache().getMarshalledItem(
                    mSearchRequest.getSessionID());
        }
        // The session is rejected only when both the live login cache lookup and the marshalled
        // lookup return null.
        if (null == curLogin) {
            mLog
                    .warn("SessionID is invalid and could not retrieve current login state for search reqeust.");
            mResult = null;
            return;
        }
        // reformat search string to be ready for LUCENE search
        SearchStringFormatAttempt attempt = new SearchStringFormatAttempt(mSearchRequest
                .getSearchString());
        // Formatting runs before any query is built, and its output replaces the request's search
        // string, so search, quickSearch and the per-category copies all parse the formatted text.
        attempt.performAttempt();
        String formattedString = attempt.getResult();
        mSearchRequest.setSearchString(formattedString);
        // Stored only after the login is known to be non-null, so the permission checks in the
        // search methods always have a login to test against.
        mCurLogin = curLogin;
        // Declared outside the try so the finally block can close whatever searcher was opened,
        // even when searching fails.
        IndexSearcher searcher = null;
        try {
            // Config failures are not fatal: on BasinException the hit ceiling and sort flag keep
            // the values set at construction.
            try {
                TSSSystemConfig sysConfig = EjbUtil.getInstance(ConfigListSession.class)
                        .getSystemConfigElement();
                if (sysConfig != null && sysConfig.getTSSSearchConfig() != null) {
                    // A negative configured limit is ignored; zero or more replaces the ceiling,
                    // e.g. 500 makes any global query with 500 or more hits report too many hits.
                    if (sysConfig.getTSSSearchConfig().getMaxSearchHits() >= 0) {
                        mMaxHitCount = sysConfig.getTSSSearchConfig().getMaxSearchHits();
                    }
                    mSortResultsByDate = sysConfig.getTSSSearchConfig().getSortResultsByDate();
                }
            } catch (BasinException ex) {
                mLog.info("Unable to get system configuration for search");
            }
            mSearchPerf.startIndexOpenTime();
            if (mLog.isTraceEnabled()) {
                mLog.trace("Searching for " + mSearchRequest.getSearchString());
            }
            // One searcher serves every query of this attempt, including the six separate queries
            // of a global search.
            searcher = SearchIndexAccessor.getInstance().getIndexSearcher();
            mSearchPerf.stopIndexOpenTime();
            // Quick mode needs the flag to be both present and true; an absent flag falls through
            // to the global search.
            if (mSearchRequest.hasIsQuickSearch() && mSearchRequest.getIsQuickSearch() == true) {
                mSearchPerf.setItemType("quicksearch");
                performQuickSearch(searcher);
            } else {
                mSearchPerf.setItemType("search");
                performSearch(searcher);
            }
        } catch (BooleanQuery.TooManyClauses ex) {
            mLog.debug("Too Many clauses exeption thrown while searching: ", ex);
            mResult = getSearchResultCommand();
            mResult.getTSSSearchRequestList().getTSSSearchRequest().setTooManyClauses(true);
            return;
        } catch (Exception ex) {
            // Any other failure, such as a ParseException from the query parser, is logged here
            // and rethrown once the finally block has closed the searcher and logged timings.
            mLog.warn("Issue encountered while searching: ", ex);
            throw ex;
        } finally {
            // Close time is measured even when no searcher was obtained, so this timer pair always
            // completes.
            mSearchPerf.startIndexCloseTime();
            if (searcher != null) {
                searcher.close();
                mLog.trace("Closed searcher");
            }
            mSearchPerf.stopIndexCloseTime();
            mSearchPerf.stopAttemptTime();
            mSearchPerf.logInfo();
        }
    }

    /**
     * Runs one query per result category, each on a copy of the request carrying only that
     * category's limits, so every category gets its own hit ceiling, depth and overflow count. A
     * category whose query reaches mMaxHitCount is reported by a placeholder command holding its
     * tooManyHits flag and total hit count, while the remaining categories still run. The six
     * commands are then merged into mResult.
     */
    private void performSearch(IndexSearcher searcher) throws Exception {
        Sort sort = null;
        // The date sort applies to news, documents, notes and events; contacts and entities below
        // pass a null sort.
        if (mSortResultsByDate == true) {
            sort = new Sort("date", true);
        }
        // Notifications
        TSSSearchRequest request = null;
        TSSCacheCommand news;
        try {
            // The copy carries none of the per-category limits; news and blast email share this
            // one query, so both of their limits are set here.
            request = getSearchRequestCopy(mSearchRequest);
            request.setMaxNews(mSearchRequest.getMaxNews());
            request.setMaxBlastEmail(mSearchRequest.getMaxBlastEmail());
            news = search(searcher, request, null, sort);
        } catch (TooManyHitsException ex) {
            news = getSearchResultCommand();
            news.getTSSSearchRequestList().getTSSSearchRequest().setTooManyHitsNews(true);
            news.getTSSSearchRequestList().getTSSSearchRequest().setAdditionalNews(
                    ex.getTooManyHitsCount());
        }
        // Documents
        TSSCacheCommand document;
        try {
            // A fresh copy for each category keeps limits set for earlier categories out of this
            // query's type filter and hit loop.
            request = getSearchRequestCopy(mSearchRequest);
            request.setMaxDocument(mSearchRequest.getMaxDocument());
            document = search(searcher, request, null, sort);
        } catch (TooManyHitsException ex) {
            document = getSearchResultCommand();
            document.getTSSSearchRequestList().getTSSSearchRequest()
                    .setTooManyHitsDocument(true);
            document.getTSSSearchRequestList().getTSSSearchRequest().setAdditionalDocument(
                    ex.getTooManyHitsCount());
        }
        // TamaleNotes
        TSSCacheCommand note;
        try {
            request = getSearchRequestCopy(mSearchRequest);
            request.setMaxTamaleNote(mSearchRequest.getMaxTamaleNote());
            note = search(searcher, request, null, sort);
        } catch (TooManyHitsException ex) {
            note = getSearchResultCommand();
            note.getTSSSearchRequestList().getTSSSearchRequest().setTooManyHitsTamaleNote(true);
            note.getTSSSearchRequestList().getTSSSearchRequest().setAdditionalTamaleNote(
                    ex.getTooManyHitsCount());
        }
        // Events
        TSSCacheCommand event;
        try {
            request = getSearchRequestCopy(mSearchRequest);
            request.setMaxEvent(mSearchRequest.getMaxEvent());
            event = search(searcher, request, null, sort);
        } catch (TooManyHitsException ex) {
            event = getSearchResultCommand();
            event.getTSSSearchRequestList().getTSSSearchRequest().setTooManyHitsEvent(true);
            event.getTSSSearchRequestList().getTSSSearchRequest().setAdditionalEvent(
                    ex.getTooManyHitsCount());
        }
        // Contacts
        TSSCacheCommand contact;
        try {
            request = getSearchRequestCopy(mSearchRequest);
            request.setMaxContact(mSearchRequest.getMaxContact());
            // A null sort makes search call the unsorted overload, so contact and entity hits keep
            // Lucene's relevance order.
            contact = search(searcher, request, null, null);
        } catch (TooManyHitsException ex) {
            contact = getSearchResultCommand();
            contact.getTSSSearchRequestList().getTSSSearchRequest().setTooManyHitsContact(true);
            contact.getTSSSearchRequestList().getTSSSearchRequest().setAdditionalContact(
                    ex.getTooManyHitsCount());
        }
        // Entities
        TSSCacheCommand entity;
        try {
            request = getSearchRequestCopy(mSearchRequest);
            request.setMaxEntity(mSearchRequest.getMaxEntity());
            entity = search(searcher, request, null, null);
        } catch (TooManyHitsException ex) {
            entity = getSearchResultCommand();
            entity.getTSSSearchRequestList().getTSSSearchRequest().setTooManyHitsEntity(true);
            entity.getTSSSearchRequestList().getTSSSearchRequest().setAdditionalEntity(
                    ex.getTooManyHitsCount());
        }
        // Now combine the commands
        mResult = getSearchResultCommand();
        request = new TSSSearchRequest();
        // Contacts
        mResult.setTSSContactList(contact.getTSSContactList());
        request
                .setAdditionalContact(contact.getTSSSearchRequestList().getTSSSearchRequest()
                        .getAdditionalContact());
        request.setTooManyHitsContact(contact.getTSSSearchRequestList().getTSSSearchRequest()
                .getTooManyHitsContact());
        // Entities
        mResult.setTSSEntityList(entity.getTSSEntityList());
        request.setAdditionalEntity(entity.getTSSSearchRequestList().getTSSSearchRequest()
                .getAdditionalEntity());
        request.setTooManyHitsEntity(entity.getTSSSearchRequestList().getTSSSearchRequest()
                .getTooManyHitsEntity());
        // Notes, Documents, Events
        request.setAdditionalTamaleNote(note.getTSSSearchRequestList().getTSSSearchRequest()
                .getAdditionalTamaleNote());
        request.setTooManyHitsTamaleNote(note.getTSSSearchRequestList().getTSSSearchRequest()
                .getTooManyHitsTamaleNote());
        request.setAdditionalDocument(document.getTSSSearchRequestList().getTSSSearchRequest()
                .getAdditionalDocument());
        request.setTooManyHitsDocument(document.getTSSSearchRequestList().getTSSSearchRequest()
                .getTooManyHitsDocument());
        request.setAdditionalEvent(event.getTSSSearchRequestList().getTSSSearchRequest()
                .getAdditionalEvent());
        request.setTooManyHitsEvent(event.getTSSSearchRequestList().getTSSSearchRequest()
                .getTooManyHitsEvent());
        // Now finish up the EntryList
        TSSEntryList combined = combineTSSEntryLists(note, document, event);
        mResult.setTSSEntryList(combined);
        // News
        mResult.setTSSNotificationList(news.getTSSNotificationList());
        request.setAdditionalNews(news.getTSSSearchRequestList().getTSSSearchRequest()
                .getAdditionalNews());
        request.setTooManyHitsNews(news.getTSSSearchRequestList().getTSSSearchRequest()
                .getTooManyHitsNews());
        // Replaces the empty request made by getSearchResultCommand with the merged counts and
        // flags.
        mResult.getTSSSearchRequestList().setTSSSearchRequest(request);
        mResult.setCreationDate(new Date().getTime());
    }

    /**
     * Quick search always sorts by date descending, ignoring mSortResultsByDate, and stores its
     * single command directly as the result.
     */
    private void performQuickSearch(IndexSearcher searcher) throws Exception {
        TSSCacheCommand result = null;
        Sort sort = new Sort("date", true);
        result = quickSearch(searcher, mSearchRequest, null, sort);
        mResult = result;
    }

    /**
     * Builds the query for one category request, rejects it when the raw hit count reaches
     * mMaxHitCount, then walks the hits in order: it loads each from its cache, skips those the
     * login may not see, adds ID-only objects up to the category's limit and counts permitted hits
     * beyond it as additional. pIDQuery, when given, becomes a further required clause;
     * performSearch passes null.
     */
    private TSSCacheCommand search(IndexSearcher searcher, TSSSearchRequest pSearchRequest,
            BooleanQuery pIDQuery, Sort pSort) throws Exception {
        TSSCacheCommand response = getSearchResultCommand();
        Document doc;
        mSearchPerf.setClientQueryString(pSearchRequest.getSearchString());
        mSearchPerf.startQueryCreateTime();
        // SearchString
        BooleanQuery searchStringQuery = getSearchStringQuery(pSearchRequest.getSearchString(),
                MIN_GLOBAL_SEARCHSTRING_LENGTH);
        // Type
        BooleanQuery typeQuery = getTypeQuery(pSearchRequest);
        // Now make booleanQuery
        BooleanQuery booleanQuery = new BooleanQuery();
        // Each part is a MUST clause, so a hit has to satisfy the text query, the type filter and
        // any ID filter together.
        if (searchStringQuery != null) {
            booleanQuery.add(searchStringQuery, BooleanClause.Occur.MUST);
        }
        if (typeQuery != null) {
            booleanQuery.add(typeQuery, BooleanClause.Occur.MUST);
        }
        if (pIDQuery != null) {
            booleanQuery.add(pIDQuery, BooleanClause.Occur.MUST);
        }
        mSearchPerf.stopQueryCreateTime();
        mSearchPerf.setServerQueryString(booleanQuery.toString());
        // TamaleNotes
        int iTamaleNoteResults = 0;
        // Each category keeps three numbers: objects added, the limit from the request and
        // permitted hits found past that limit; a limit of zero or less makes the loop ignore that
        // type entirely.
        int maxTamaleNoteResults = pSearchRequest.getMaxTamaleNote();
        int additionalTamaleNoteResults = 0;
        // Documents
        int iDocumentResults = 0;
        int maxDocumentResults = pSearchRequest.getMaxDocument();
        int additionalDocumentResults = 0;
        // Entities
        int iEntityResults = 0;
        int maxEntityResults = pSearchRequest.getMaxEntity();
        int additionEntityResults = 0;
        // Contacts
        int iContactResults = 0;
        int maxContactResults = pSearchRequest.getMaxContact();
        int additionalContactResults = 0;
        // Events
        int iEventResults = 0;
        int maxEventResults = pSearchRequest.getMaxEvent();
        int additionalEventResults = 0;
        // News
        int iNewsResults = 0;
        int maxNewsResults = pSearchRequest.getMaxNews();
        int additionalNewsResults = 0;
        mSearchPerf.startQueryExecuteTime();
        Hits hits = null;
        int hitCount = 0;
        if (pSort != null) {
            hits = searcher.search(booleanQuery, pSort);
        } else {
            hits = searcher.search(booleanQuery);
        }
        hitCount = hits.length();
        // The ceiling counts raw hits before permission filtering; throwing here skips
        // stopQueryExecuteTime and the whole hit loop, and performSearch turns the exception into
        // a tooManyHits flag.
        if (hitCount >= mMaxHitCount) {
            throw new TooManyHitsException(hitCount);
        }
        mSearchPerf.stopQueryExecuteTime();
        mSearchPerf.startConstructResultsTime();
        mSearchPerf.setSearchResultCount(hitCount);
        // A negative depth means unlimited for the loop, but the original negative value is read
        // again below to enable the early stop.
        int searchDepth = pSearchRequest.getMaxSearchDepth();
        if (searchDepth < 0) {
            searchDepth = Integer.MAX_VALUE;
        }
        boolean resultsComplete = false;
        int searchResults = 0;
        int i = 0;
        mSearchPerf.startLoopTime();
        // The loop ends after the last hit, when the early-stop test marks results complete, or
        // once searchResults, which counts both added and overflow hits, reaches the depth. Hits
        // skipped by continue or matching no branch do not count toward the depth.
        for (i = 0; i < hitCount && (!resultsComplete) && searchResults < searchDepth; i++) {
            try {
                doc = hits.doc(i);
                String type = doc.get("type");
                if (type != null) {
                    String id = doc.get("id");
                    if (id != null) {
                        // A category is handled only when its limit is positive, so a hit whose
                        // type has a zero limit falls through every branch and is neither added
                        // nor counted.
                        if (type.equals("tamalenote") && maxTamaleNoteResults > 0) {
                            // hydrate the note
                            TSSEntry entry = CacheUtils.getEntryCache()
                                    .getMarshalledItem(id);
                            // If the client does NOT have permission to view the note, move on
                            if (CacheUtils.getEntryCache().memberIsAllowed(entry, mCurLogin) == false) {
                                continue;
                            }
                            // If this note has no blurb, do not count it
                            if (entry.getTSSEntryVersion().getBlurb().length() <= 0) {
                                continue;
                            }
                            // Example with a limit of 3: the first three permitted notes become
                            // result objects, and the fourth and later ones raise
                            // additionalTamaleNoteResults.
                            if (iTamaleNoteResults < maxTamaleNoteResults) {
                                // Now actually add to the response
                                if (response.getTSSEntryList() == null) {
                                    response.setTSSEntryList(new TSSEntryList());
                                }
                                // Add the pointer and match
                                TSSEntry e = new TSSEntry();
                                e.setEntryID(entry.getEntryID());
                                e.setEntryClass(entry.getEntryClass());
                                response.getTSSEntryList().addTSSEntry(e);
                                iTamaleNoteResults++;
                            } else {
                                additionalTamaleNoteResults++;
                            }
                            searchResults++;
                        } else if (type.equals("document") && maxDocumentResults > 0) {
                            TSSEntry entry = CacheUtils.getEntryCache()
                                    .getMarshalledItem(id);
                            // If the client does NOT have permission to view the note, move on
                            if (CacheUtils.getEntryCache().memberIsAllowed(entry, mCurLogin) == false) {
                                continue;
                            }
                            if (iDocumentResults < maxDocumentResults) {
                                // Now actually add to the response
                                if (response.getTSSEntryList() == null) {
                                    response.setTSSEntryList(new TSSEntryList());
                                }
                                // Add the pointer and match
                                TSSEntry e = new TSSEntry();
                                e.setEntryID(entry.getEntryID());
                                e.setEntryClass(entry.getEntryClass());
                                response.getTSSEntryList().addTSSEntry(e);
                                iDocumentResults++;
                            } else {
                                additionalDocumentResults++;
                            }
                            searchResults++;
                        } else if (type.equals("evententry") && maxEventResults > 0) {
                            TSSEntry entry = CacheUtils.getEntryCache()
                                    .getMarshalledItem(id);
                            // If the client does NOT have permission to view the note, move on
                            if (CacheUtils.getEntryCache().memberIsAllowed(entry, mCurLogin) == false) {
                                continue;
                            }
                            if (iEventResults < maxEventResults) {
                                // Now actually add to the response
                                if (response.getTSSEntryList() == null) {
                                    response.setTSSEntryList(new TSSEntryList());
                                }
                                // Add the pointer and match
                                TSSEntry e = new TSSEntry();
                                e.setEntryID(entry.getEntryID());
                                e.setEntryClass(entry.getEntryClass());
                                response.getTSSEntryList().addTSSEntry(e);
                                iEventResults++;
                            } else {
                                additionalEventResults++;
                            }
                            searchResults++;
                        } else if (type.equals("entity") && maxEntityResults > 0) {
                            // Entities are fetched with the no-throw lookup and only the entity ID
                            // goes into the result object.
                            TSSEntity entity = CacheUtils.getEntityCache()
                                    .getMarshalledItemNoThrow(id);
                            // If the client does NOT have permission to view the entity profile, move on
                            if (CacheUtils.getEntityCache().memberIsAllowed(entity, mCurLogin) == false) {
                                continue;
                            }
                            if (iEntityResults < maxEntityResults) {
                                // Now actually add to the response
                                if (response.getTSSEntityList() == null) {
                                    response.setTSSEntityList(new TSSEntityList());
                                }
                                // Add the pointer and match
                                TSSEntity e = new TSSEntity();
                                e.setEntityID(entity.getEntityID());
                                response.getTSSEntityList().addTSSEntity(e);
                                iEntityResults++;
                            } else {
                                additionEntityResults++;
                            }
                            searchResults++;
                        } else if (type.equals("contact") && maxContactResults > 0) {
                            TSSContact contact = CacheUtils.getContactCache()
                                    .getContactByID(id);
                            // If the client does NOT have permission to view the contact profile, move on
                            if (CacheUtils.getContactCache().memberIsAllowed(contact, mCurLogin) == false) {
                                continue;
                            }
                            if (iContactResults < maxContactResults) {
                                // Now actually add to the response
                                if (response.getTSSContactList() == null) {
                                    response.setTSSContactList(new TSSContactList());
                                }
                                // Add the pointer and match
                                TSSContact c = new TSSContact();
                                c.setContactID(contact.getContactID());
                                response.getTSSContactList().addTSSContact(c);
                                iContactResults++;
                            } else {
                                additionalContactResults++;
                            }
                            searchResults++;
                        } else if ((type.equals("news") || type.equals("blastemail"))
                                && maxNewsResults > 0) {
                            // News and blast email share one counter and the single limit maxNews;
                            // the blast-email limit set by performSearch is read only by
                            // getTypeQuery.
                            TSSNotification notification = CacheUtils
                                    .getNotificationCache().getMarshalledItem(id);
                            // If the client does NOT have permission to view the notification, move on
                            if (CacheUtils.getNotificationCache()
                                    .memberIsAllowed(notification, mCurLogin) == false) {
                                continue;
                            }
                            if (iNewsResults < maxNewsResults) {
                                // Now actually add to the response
                                if (response.getTSSNotificationList() == null) {
                                    response.setTSSNotificationList(new TSSNotificationList());
                                }
                                // Add the pointer and match
                                TSSNotification n = new TSSNotification();
                                n.setNotificationID(notification.getNotificationID());
                                response.getTSSNotificationList().addTSSNotification(n);
                                iNewsResults++;
                            } else {
                                additionalNewsResults++;
                            }
                            searchResults++;
                        }
                    }
                }
                // The early stop applies only with unlimited depth: once every category either has
                // a limit of exactly zero or has at least one hit past its limit, no list can
                // change further. Example: only maxDocument is 5; the sixth permitted document
                // sets additionalDocumentResults to 1 and the loop ends, so additional counts then
                // mean at least this many more rather than a total.
                if (pSearchRequest.getMaxSearchDepth() < 0) {
                    if ((maxContactResults == 0 || additionalContactResults > 0)
                            && (maxDocumentResults == 0 || additionalDocumentResults > 0)
                            && (maxEventResults == 0 || additionalEventResults > 0)
                            && (maxNewsResults == 0 || additionalNewsResults > 0)
                            && (maxTamaleNoteResults == 0 || additionalTamaleNoteResults > 0)
                            && (maxEntityResults == 0 || additionEntityResults > 0)) {
                        resultsComplete = true;
                    }
                }
            } catch (CachedEntityNotFoundException ex) {
                mLog
                        .error("Cached Entity not found. Lucene Index is probably out of date. It likely just needs a few minutes to update itself.\n"
                                + ex);
            }
        }
        // i is the number of hits examined, which can be far below hitCount when the depth or the
        // early stop ended the loop.
        mSearchPerf.setResultDepth(i);
        mSearchPerf.stopLoopTime();
        TSSSearchRequest resultRequest = new TSSSearchRequest();
        resultRequest.setAdditionalTamaleNote(additionalTamaleNoteResults);
        resultRequest.setAdditionalDocument(additionalDocumentResults);
        resultRequest.setAdditionalEntity(additionEntityResults);
        resultRequest.setAdditionalContact(additionalContactResults);
        resultRequest.setAdditionalEvent(additionalEventResults);
        resultRequest.setAdditionalNews(additionalNewsResults);
        // AdditionalResults is true when any category found at least one permitted hit past its
        // limit.
        if (additionalContactResults <= 0 && additionalDocumentResults <= 0
                && additionalEventResults <= 0 && additionalNewsResults <= 0
                && additionalTamaleNoteResults <= 0 && additionEntityResults <= 0) {
            resultRequest.setAdditionalResults(false);
        } else {
            resultRequest.setAdditionalResults(true);
        }
        // Replaces the request from getSearchResultCommand with one carrying only the counts and
        // the flag; performSearch reads the counts back from it.
        response.getTSSSearchRequestList().setTSSSearchRequest(resultRequest);
        mSearchPerf.stopConstructResultsTime();
        response.setCreationDate(new Date().getTime());
        return response;
    }

    /**
     * Runs a single query across every requested type with one shared depth. Unlike search it
     * applies no hit ceiling and no per-category limits, it does not catch
     * CachedEntityNotFoundException, and it requires a null subtype for entries, entities and
     * contacts and the subtype notification for notification types.
     */
    private TSSCacheCommand quickSearch(IndexSearcher searcher,
            TSSSearchRequest pSearchRequest, BooleanQuery pIDQuery, Sort pSort) throws Exception {
        TSSCacheCommand response = new TSSCacheCommand();
        Document doc;
        response.setChangeTarget(TSSCacheCommandChangeTargetType.SEARCH);
        response.setTSSCommand(TSSCacheCommandTSSCommandType.SEARCH);
        // The depth is used as given: a negative value is not turned into unlimited, so with -1
        // the loop test 0 <= -1 fails at once and no hits are read.
        int searchDepth = pSearchRequest.getMaxSearchDepth();
        // Now make booleanQuery
        BooleanQuery booleanQuery;
        mSearchPerf.setClientQueryString(pSearchRequest.getSearchString());
        // SearchString
        BooleanQuery searchStringQuery = getSearchStringQuery(pSearchRequest.getSearchString(),
                MIN_QUICKFIND_SEARCHSTRING_LENGTH);
        // Type
        BooleanQuery typeQuery = getTypeQuery(pSearchRequest);
        // FocusedEntity
        BooleanQuery focusedEntityQuery = getFocusedEntityQuery(pSearchRequest);
        // Adds the focused-entity filter, which global search does not use; every part is a
        // required clause.
        booleanQuery = new BooleanQuery();
        if (searchStringQuery != null) {
            booleanQuery.add(searchStringQuery, BooleanClause.Occur.MUST);
        }
        if (focusedEntityQuery != null) {
            booleanQuery.add(focusedEntityQuery, BooleanClause.Occur.MUST);
        }
        if (typeQuery != null) {
            booleanQuery.add(typeQuery, BooleanClause.Occur.MUST);
        }
        if (pIDQuery != null) {
            booleanQuery.add(pIDQuery, BooleanClause.Occur.MUST);
        }
        mSearchPerf.setServerQueryString(booleanQuery.toString());
        Hits hits = null;
        int hitCount = 0;
        if (pSort != null) {
            hits = searcher.search(booleanQuery, pSort);
        } else {
            hits = searcher.search(booleanQuery);
        }
        hitCount = hits.length();
        int resultCount = 0;
        boolean moreResults = false;
        mSearchPerf.setSearchResultCount(hitCount);
        // The loop test allows one more pass after depth objects have been added, so the code can
        // look for one further permitted hit. Example with depth 10: after ten objects, the next
        // permitted hit sets moreResults and breaks without being added.
        for (int i = 0; i < hitCount && (resultCount <= searchDepth); i++) {
            doc = hits.doc(i);
            String type = doc.get("type");
            String subtype = doc.get("subtype");
            // Hits without a type or an id are skipped before any cache lookup.
            if (type == null) {
                continue;
            }
            String id = doc.get("id");
            if (id == null) {
                continue;
            }
            // Notes and events without a subtype are entries themselves
            if ((type.equals("tamalenote") || type.equals("evententry")) && subtype == null) {
                // Hydrate the entry
                TSSEntry entry = CacheUtils.getEntryCache().getMarshalledItem(id);
                // If the client does NOT have permission to view the note, move on
                if (CacheUtils.getEntryCache().memberIsAllowed(entry, mCurLogin) == false) {
                    continue;
                }
                // Now actually add to the response
                if (response.getTSSEntryList() == null) {
                    response.setTSSEntryList(new TSSEntryList());
                }
                // The depth check comes after the permission check, so only a hit the login may
                // see can set moreResults.
                if (resultCount >= searchDepth) {
                    moreResults = true;
                    break;
                }
                // Add the pointer and match
                TSSEntry e = new TSSEntry();
                e.setEntryID(entry.getEntryID());
                e.setEntryClass(entry.getEntryClass());
                response.getTSSEntryList().addTSSEntry(e);
                resultCount++;
            } else if (type.equals("document") && subtype == null) {
                TSSEntry entry = CacheUtils.getEntryCache().getMarshalledItem(id);
                // If the client does NOT have permission to view the note, move on
                if (CacheUtils.getEntryCache().memberIsAllowed(entry, mCurLogin) == false) {
                    continue;
                }
                // Now actually add to the response
                if (response.getTSSEntryList() == null) {
                    response.setTSSEntryList(new TSSEntryList());
                }
                if (resultCount >= searchDepth) {
                    moreResults = true;
                    break;
                }
                // Add the pointer and match
                TSSEntry e = new TSSEntry();
                e.setEntryID(entry.getEntryID());
                e.setEntryClass(entry.getEntryClass());
                response.getTSSEntryList().addTSSEntry(e);
                resultCount++;
            } else if (type.equals("entity") && subtype == null) {
                TSSEntity entity = CacheUtils.getEntityCache()
                        .getMarshalledItemNoThrow(id);
                // If the client does NOT have permission to view the entity profile, move on
                if (CacheUtils.getEntityCache().memberIsAllowed(entity, mCurLogin) == false) {
                    continue;
                }
                if (response.getTSSEntityList() == null) {
                    response.setTSSEntityList(new TSSEntityList());
                }
                if (resultCount >= searchDepth) {
                    moreResults = true;
                    break;
                }
                // Add the pointer and match
                TSSEntity e = new TSSEntity();
                e.setEntityID(entity.getEntityID());
                response.getTSSEntityList().addTSSEntity(e);
                resultCount++;
            } else if (type.equals("contact") && subtype == null) {
                TSSContact contact = CacheUtils.getContactCache().getContactByID(id);
                // If the client does NOT have permission to view the contact profile, move on
                if (CacheUtils.getContactCache().memberIsAllowed(contact, mCurLogin) == false) {
                    continue;
                }
                if (response.getTSSContactList() == null) {
                    response.setTSSContactList(new TSSContactList());
                }
                if (resultCount >= searchDepth) {
                    moreResults = true;
                    break;
                }
                // Add the pointer and match
                TSSContact c = new TSSContact();
                c.setContactID(contact.getContactID());
                response.getTSSContactList().addTSSContact(c);
                resultCount++;
            } else if (subtype != null && subtype.equals("notification")
                    && (type.equals("news") || type.equals("newnote") || type.equals("updatednote") || type.equals("blastemail"))) {
                // Notification hits must carry subtype notification and one of four types,
                // including newnote and updatednote, which the global loop does not read.
                TSSNotification notification = CacheUtils.getNotificationCache()
                        .getMarshalledItem(id);
                // If the client does NOT have permission to view the note, move on
                if (CacheUtils.getNotificationCache().memberIsAllowed(notification, mCurLogin) == false) {
                    continue;
                }
                // Now actually add to the response
                if (response.getTSSNotificationList() == null) {
                    response.setTSSNotificationList(new TSSNotificationList());
                }
                if (resultCount >= searchDepth) {
                    moreResults = true;
                    break;
                }
                // Add the pointer and match
                TSSNotification n = new TSSNotification();
                n.setNotificationID(notification.getNotificationID());
                response.getTSSNotificationList().addTSSNotification(n);
                resultCount++;
            }
        }
        // Quick results carry only the moreResults flag; no per-category counts or tooManyHits
        // flags are set.
        response.setTSSSearchRequestList(new TSSSearchRequestList());
        TSSSearchRequest resultRequest = new TSSSearchRequest();
        resultRequest.setAdditionalResults(moreResults);
        response.getTSSSearchRequestList().setTSSSearchRequest(resultRequest);
        response.setCreationDate(new Date().getTime());
        return response;
    }

    /**
     * Turns the formatted search string into a query: quoted sections become required phrases,
     * longer words become required terms, the final word becomes a prefix search when allowed,
     * short words stay optional, and each word naming an entity by short name, name or contact
     * name adds an optional match on the entity field. Returns an empty BooleanQuery when the
     * string has no phrases or words.
     */
    private BooleanQuery getSearchStringQuery(String pSearchString, int pMinLengthSearchString)
            throws ParseException, BasinException {
        BooleanQuery booleanQuery = new BooleanQuery();
        QueryParser parseString = new QueryParser("contents", mStandardAnalyzer);
        String searchString = pSearchString;
        String temp;
        // first get rid of double quotations
        while (searchString.indexOf("\"\"") >= 0) {
            searchString = searchString.replaceAll("\"\"", "\"");
        }
        // next add all the single words to a query, separate from the quoted sections
        // that are then added as phrases
        BooleanQuery searchStringQuery = new BooleanQuery();
        BooleanQuery entityQuery = new BooleanQuery();
        temp = searchString;
        // Each pass takes the first quote pair; for foo "bar baz" qux the quoted part is parsed as
        // a phrase and foo, a space and qux are left for tokenizing.
        while (temp.indexOf("\"") >= 0) {
            int quoteStart = temp.indexOf("\"");
            int quoteEnd = temp.indexOf("\"", quoteStart + 1);
            // With no closing quote indexOf returns -1, which is below quoteStart; the stray quote
            // is dropped and the rest is tokenized as plain words.
            if (quoteEnd <= quoteStart) {
                // If there's only one quote, remove it
                temp = temp.replaceFirst("\"", "");
                break;
            }
            String quote = temp.substring(quoteStart, quoteEnd + 1);
            // add phrase
            searchStringQuery.add(parseString.parse(quote), BooleanClause.Occur.MUST);
            // The inserted space keeps the words on both sides of the phrase from merging into one
            // token.
            temp = temp.substring(0, quoteStart) + " " + temp.substring(quoteEnd + 1);
        }
        // Tokens come from the string with phrases removed, but the trailing-space test below
        // reads searchString, the string before removal.
        StringTokenizer searchTokenizer = new StringTokenizer(temp);
        while (searchTokenizer.hasMoreTokens()) {
            String token = searchTokenizer.nextToken();
            // make the last token a wildcard search
            if (!searchTokenizer.hasMoreTokens() && !searchString.endsWith(" ")
                    && (token.length() > pMinLengthSearchString)
                    && !IsContainForeignChars(token)) {
                searchStringQuery.add(parseString.parse(token + "*"), BooleanClause.Occur.MUST);
            } else {
                // Longer terms are required, short ones are optional
                if (token.trim().length() > pMinLengthSearchString) {
                    searchStringQuery.add(parseString.parse(token), BooleanClause.Occur.MUST);
                } else {
                    searchStringQuery.add(parseString.parse(token), BooleanClause.Occur.SHOULD);
                }
            }
            // Every token, short and wildcard ones included, is checked against the entity cache;
            // a short-name match wins over a full-name match, which wins over contact names, and a
            // contact-name match may add several entity terms.
            TSSEntity shortNameEntity = CacheUtils.getEntityCache().getEntityByShortname(token);
            TSSEntity nameEntity = CacheUtils.getEntityCache().getEntityByName(token);
            Collection contacts = CacheUtils.getEntityCache().getContactEntitiesByName(token);
            if (shortNameEntity != null) {
                entityQuery.add(new TermQuery(new Term("entity", shortNameEntity
                        .getEntityID())), BooleanClause.Occur.SHOULD);
            } else if (nameEntity != null) {
                entityQuery.add(new TermQuery(new Term("entity", nameEntity.getEntityID())),
                        BooleanClause.Occur.SHOULD);
            } else if (!contacts.isEmpty()) {
                TSSEntity entity = null;
                Iterator iter = contacts.iterator();
                while (iter.hasNext()) {
                    entity = (TSSEntity) iter.next();
                    if (entity != null) {
                        entityQuery.add(new TermQuery(new Term("entity", entity.getEntityID())),
                                BooleanClause.Occur.SHOULD);
                    }
                }
            }
        }
        // When text clauses exist they are required and entity matches are optional, so an entity
        // match only raises the score of documents that already match the text.
        if (searchStringQuery.getClauses().length > 0) {
            booleanQuery.add(searchStringQuery, BooleanClause.Occur.MUST);
            if (entityQuery.getClauses().length > 0) {
                booleanQuery.add(entityQuery, BooleanClause.Occur.SHOULD);
            }
        } else {
            if (entityQuery.getClauses().length > 0 && entityQuery.getClauses().length > 0) {
                booleanQuery.add(entityQuery, BooleanClause.Occur.MUST);
            }
        }
        return booleanQuery;
    }

    /**
     * True when any character is above 255, outside the Latin-1 range; such words get no wildcard.
     */
    private boolean IsContainForeignChars(String pInputStr) {
        for (char c : pInputStr.toCharArray()) {
            if (c > 255) { return true; }
        }
        return false;
    }

    /**
     * Quick mode lists every type: wanted types as SHOULD, so a hit needs at least one of them,
     * and unwanted types as MUST_NOT. Global mode adds MUST for each positive limit; as
     * performSearch sets only one category's limits on each copy, this becomes one required type,
     * except news plus blast email, which become two optional types so either matches. Returns an
     * empty query, never null, when no limit is positive.
     */
    private BooleanQuery getTypeQuery(TSSSearchRequest pSearchRequest) {
        BooleanQuery typeQuery = new BooleanQuery();
        if (pSearchRequest.hasIsQuickSearch() && pSearchRequest.getIsQuickSearch() == true) {
            if (pSearchRequest.getMaxTamaleNote() > 0) {
                typeQuery.add(new TermQuery(new Term("type", "tamalenote")),
                        BooleanClause.Occur.SHOULD);
            } else {
                typeQuery.add(new TermQuery(new Term("type", "tamalenote")),
                        BooleanClause.Occur.MUST_NOT);
            }
            if (pSearchRequest.getMaxDocument() > 0) {
                typeQuery.add(new TermQuery(new Term("type", "document")),
                        BooleanClause.Occur.SHOULD);
            } else {
                typeQuery.add(new TermQuery(new Term("type", "document")),
                        BooleanClause.Occur.MUST_NOT);
            }
            if (pSearchRequest.getMaxNews() > 0) {
                typeQuery.add(new TermQuery(new Term("type", "news")), BooleanClause.Occur.SHOULD);
            } else {
                typeQuery
                        .add(new TermQuery(new Term("type", "news")), BooleanClause.Occur.MUST_NOT);
            }
            if (pSearchRequest.getMaxBlastEmail() > 0) {
                typeQuery.add(new TermQuery(new Term("type", "blastemail")),
                        BooleanClause.Occur.SHOULD);
            } else {
                typeQuery.add(new TermQuery(new Term("type", "blastemail")),
                        BooleanClause.Occur.MUST_NOT);
            }
            if (pSearchRequest.getMaxEvent() > 0) {
                typeQuery.add(new TermQuery(new Term("type", "evententry")),
                        BooleanClause.Occur.SHOULD);
            } else {
                typeQuery.add(new TermQuery(new Term("type", "evententry")),
                        BooleanClause.Occur.MUST_NOT);
            }
            if (pSearchRequest.getMaxEntity() > 0) {
                typeQuery.add(new TermQuery(new Term("type", "entity")), BooleanClause.Occur.SHOULD);
            } else {
                typeQuery
                        .add(new TermQuery(new Term("type", "entity")), BooleanClause.Occur.MUST_NOT);
            }
            if (pSearchRequest.getMaxContact() > 0) {
                typeQuery.add(new TermQuery(new Term("type", "contact")),
                        BooleanClause.Occur.SHOULD);
            } else {
                typeQuery.add(new TermQuery(new Term("type", "contact")),
                        BooleanClause.Occur.MUST_NOT);
            }
        } else {
            if (pSearchRequest.getMaxTamaleNote() > 0) {
                typeQuery.add(new TermQuery(new Term("type", "tamalenote")),
                        BooleanClause.Occur.MUST);
            }
            if (pSearchRequest.getMaxDocument() > 0) {
                typeQuery
                        .add(new TermQuery(new Term("type", "document")), BooleanClause.Occur.MUST);
            }
            if (pSearchRequest.getMaxNews() > 0 && pSearchRequest.getMaxBlastEmail() > 0) {
                typeQuery.add(new TermQuery(new Term("type", "news")), BooleanClause.Occur.SHOULD);
                typeQuery.add(new TermQuery(new Term("type", "blastemail")),
                        BooleanClause.Occur.SHOULD);
            } else {
                if (pSearchRequest.getMaxNews() > 0) {
                    typeQuery.add(new TermQuery(new Term("type", "news")),
                            BooleanClause.Occur.MUST);
                }
                if (pSearchRequest.getMaxBlastEmail() > 0) {
                    typeQuery.add(new TermQuery(new Term("type", "blastemail")),
                            BooleanClause.Occur.MUST);
                }
            }
            if (pSearchRequest.getMaxEvent() > 0) {
                typeQuery
                        .add(new TermQuery(new Term("type", "evententry")), BooleanClause.Occur.MUST);
            }
            if (pSearchRequest.getMaxEntity() > 0) {
                typeQuery.add(new TermQuery(new Term("type", "entity")), BooleanClause.Occur.MUST);
            }
            if (pSearchRequest.getMaxContact() > 0) {
                typeQuery
                        .add(new TermQuery(new Term("type", "contact")), BooleanClause.Occur.MUST);
            }
        }
        return typeQuery;
    }

    /**
     * Returns null when the request names no entities, so quickSearch adds no filter; otherwise a
     * hit must be tagged with at least one listed entity. IDs are lowercased before use, as
     * TermQuery applies no analyzer to its text.
     */
    private BooleanQuery getFocusedEntityQuery(TSSSearchRequest pSearchRequest)
            throws BasinException {
        BooleanQuery focusedEntityQuery = null;
        if (pSearchRequest.getEntityIDListCount() > 0) {
            focusedEntityQuery = new BooleanQuery();
            for (int i = 0; i < pSearchRequest.getEntityIDListCount(); i++) {
                focusedEntityQuery.add(new TermQuery(new Term("entity", pSearchRequest
                        .getEntityIDList(i).toLowerCase())), BooleanClause.Occur.SHOULD);
            }
        }
        return focusedEntityQuery;
    }

    /**
     * Copies the fields every category shares but none of the per-category limits or result
     * counts; performSearch sets the limits it wants on each copy.
     */
    private TSSSearchRequest getSearchRequestCopy(TSSSearchRequest pSearchRequest) {
        TSSSearchRequest result = new TSSSearchRequest();
        result.setMaxSearchDepth(pSearchRequest.getMaxSearchDepth());
        result.setSearchString(pSearchRequest.getSearchString());
        result.setSessionID(pSearchRequest.getSessionID());
        result.setCurrentVisibleItemDate(pSearchRequest.getCurrentVisibleItemDate());
        result.setCurrentVisibleItemID(pSearchRequest.getCurrentVisibleItemID());
        result.setEntityIDList(pSearchRequest.getEntityIDList());
        result.setIsQuickSearch(pSearchRequest.getIsQuickSearch());
        return result;
    }

    /**
     * Always fills in the request list and an empty request, so callers can set flags through
     * getTSSSearchRequestList().getTSSSearchRequest() without null checks.
     */
    private TSSCacheCommand getSearchResultCommand() {
        TSSCacheCommand result = new TSSCacheCommand();
        result.setChangeTarget(TSSCacheCommandChangeTargetType.SEARCH);
        result.setTSSCommand(TSSCacheCommandTSSCommandType.SEARCH);
        result.setTSSSearchRequestList(new TSSSearchRequestList());
        result.getTSSSearchRequestList().setTSSSearchRequest(new TSSSearchRequest());
        return result;
    }

    /**
     * Uses pCommA's own list object when present and appends the entries of pCommB and pCommC to
     * it, so that command's list is changed in place; when none has a list, a new empty list is
     * returned.
     */
    private TSSEntryList combineTSSEntryLists(TSSCacheCommand pCommA, TSSCacheCommand pCommB,
            TSSCacheCommand pCommC) {
        TSSEntryList result = new TSSEntryList();
        if (pCommA != null && pCommA.getTSSEntryList() != null) {
            result = pCommA.getTSSEntryList();
        }
        if (pCommB != null && pCommB.getTSSEntryList() != null) {
            Enumeration en = pCommB.getTSSEntryList().enumerateTSSEntry();
            while (en.hasMoreElements()) {
                result.addTSSEntry((TSSEntry) en.nextElement());
            }
        }
        if (pCommC != null && pCommC.getTSSEntryList() != null) {
            Enumeration en = pCommC.getTSSEntryList().enumerateTSSEntry();
            while (en.hasMoreElements()) {
                result.addTSSEntry((TSSEntry) en.nextElement());
            }
        }
        return result;
    }

    // If the request performed succesfully,
    // This method will return a TSSCacheCommand
    // If the request did NOT succeed (such as a session timeout or exception)
    // Then this method will return null
    public TSSCacheCommand getResult() {
        // After a TooManyClauses failure this holds a flagged empty command, not null.
        return mResult;
    }

    @Override
    public boolean isReplicated() {
        return false;
    }
}
