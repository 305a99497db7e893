/*
 * Keeps the shared categorization Toolkit filled with abbreviation, FMR override and stop-list
 * data and an initialized FMR calculator, and attaches listeners to the entity and entity details
 * caches; it starts at deployment after CacheLoader. Startup loads all tables under one Toolkit
 * lock; stopService detaches the listeners and destroys the Toolkit, and reloadAll or
 * setCommonWordListPath run stop and then start. Static helpers register corporate entities and
 * their aliases under the same lock. Other methods write a marshalled snapshot of the tables and
 * cached corporates to a file, or run an extraction routine and return its hits as comma-separated
 * text.
 */
package com.pelvatra.categorization;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.categorization.AbbreviationAttempt;
import com.pelvatra.basin.categorization.FMROverrideAttempt;
import com.pelvatra.basin.categorization.StopTickerAttempt;
import com.pelvatra.basin.encoding.TSSAbbreviation;
import com.pelvatra.basin.encoding.TSSAbbreviationList;
import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.encoding.TSSCorporate;
import com.pelvatra.basin.encoding.TSSCorporateCategoryData;
import com.pelvatra.basin.encoding.TSSCorporateList;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.TSSFMROverride;
import com.pelvatra.basin.encoding.TSSFMROverrideList;
import com.pelvatra.basin.encoding.TSSStopList;
import com.pelvatra.basin.encoding.TSSStopTicker;
import com.pelvatra.basin.entity.cache.EntityCache;
import com.pelvatra.basin.entity.details.cache.EntityDetailsCache;
import com.pelvatra.categorization.corporate.ExtractionRoutine;
import com.pelvatra.categorization.corporate.IFMRCalculator;
import com.pelvatra.categorization.corporate.SimpleTickerExtractionRoutine;
import com.pelvatra.categorization.driver.Driver;
import com.pelvatra.categorization.extractor.INamedEntity;
import com.pelvatra.categorization.extractor.NameExtractor;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Logger;

/**
 * Maintains and provides access to the categorization toolkit.
 */
@Startup
@Singleton(name = "ts/CategorizationService")
@DependsOn("CacheLoader")
public class CategorizationService {

    private static Logger mLog = Logger.getLogger(CategorizationService.class);

    /** Listener supporting live updates of Entity cache. */
    private EntityCacheListener mEntityListener;

    /** Listener supporting live updates of Entity detail cache. */
    private EntityDetailsCacheListener mEntityDetailsListener;

    /** Path of the common word list used by the FMR calculator. */
    private String mCommonWordListPath;

    /**
     * Order matters: the toolkit is initialized before getInstance is used, and the finally block
     * releases the lock even when a load throws. A failed load skips the loads after it and makes
     * startup fail.
     */
    @PostConstruct
    protected void startService() throws Exception {
        mLog.info("Starting categorization service.");

        // Make sure the toolkit has been initialized.
        Driver.initializeToolkit();

        // Update the toolkit with current categorization data. Lock it before
        // modifying.
        Toolkit.getInstance().lock();

        try {
            loadAbbreviations();
            loadFMRCalculator();
            loadFMROverride();
            loadStopList();
        } finally {
            Toolkit.getInstance().unlock();
        }

        // Create cache cross-listeners to support live updates, holding the
        // entity cache list lock while doing so.
        EntityCache ec = CacheUtils.getEntityCache();
        Object lock = ec.getCacheListCol();
        EntityDetailsCache edc = CacheUtils.getEntityDetailsCache();

        // The listeners are kept in fields so stopService can remove them from the same two
        // caches.
        synchronized (lock) {
            mEntityListener = new EntityCacheListener(ec);
            mEntityDetailsListener = new EntityDetailsCacheListener(edc);
        }

        mLog.info("Categorization service started.");
    }

    /**
     * A null list from the query is treated as a failure, while an empty list just leaves the stop
     * set cleared. The Toolkit's live set is cleared and refilled in place, so callers hold the
     * Toolkit lock. Duplicate tickers collapse in the set, so the logged row count can exceed the
     * set's size.
     */
    private void loadStopList() throws Exception {
        mLog.info("Loading stop list.");

        List<TSSStopTicker> l = StopTickerAttempt.findAll();

        if (l == null) {
            throw new Exception("loading abbreviations from database failed"
                    + " (probably table does not exist:" + " ts_corporate_abbreviation)");
        }

        HashSet<String> set = Toolkit.getInstance().getStopList();
        set.clear();

        for (TSSStopTicker stopTicker : l) {
            set.add(stopTicker.getTicker());
        }

        mLog.info("Stop list loaded: " + l.size() + " items.");
    }

    /**
     * Fills the live abbreviation-to-canonical-form map in place. When two rows share an
     * abbreviation, the later row overwrites the earlier one, and the logged count is the number
     * of rows, not the number of keys.
     */
    private void loadAbbreviations() throws Exception {
        mLog.info("Loading abbreviation table.");

        List<TSSAbbreviation> l = AbbreviationAttempt.findAll();

        if (l == null) {
            throw new Exception("loading abbreviations from database failed"
                    + " (probably table does not exist:" + " ts_corporate_abbreviation)");
        }

        HashMap<String, String> map = Toolkit.getInstance().getAbbreviationTable();
        map.clear();

        for (TSSAbbreviation abbreviation : l) {
            map.put(abbreviation.getAbbreviation(), abbreviation.getCanonicalForm());
        }

        mLog.info("Abbreviation table loaded: " + l.size() + " items.");
    }

    /**
     * Maps each override name to its FMR flag, boxed as a Boolean. A repeated name keeps the value
     * from the last row.
     */
    private void loadFMROverride() throws Exception {
        mLog.info("Loading fmr override.");

        List<TSSFMROverride> l = FMROverrideAttempt.findAll();

        if (l == null) {
            throw new Exception("loading fmr overrides from database failed"
                    + " (probably table does not exist:" + " ts_fmr_override)");
        }

        HashMap<String, Boolean> map = Toolkit.getInstance().getFMROverrideTable();
        map.clear();

        for (TSSFMROverride override : l) {
            map.put(override.getName(), new Boolean(override.getFMR()));
        }

        mLog.info("FMR override loaded: " + l.size() + " items.");
    }

    /**
     * A configured dictionary path is tried first, and on success the method returns early, so the
     * word count is logged only for the default list. A null path, or an IOException such as an
     * unreadable file, falls through to the default initialize call.
     */
    private void loadFMRCalculator() {
        // Initialize the FMR calculator.
        IFMRCalculator fmrCalculator = Toolkit.getInstance().getFMRCalculator();

        // Check if we have a dictionary path.
        if (mCommonWordListPath != null) {
            try {
                mLog.info("Loading FMR calculator with dictionary: " + mCommonWordListPath);
                fmrCalculator.initialize(mCommonWordListPath);
                return;
            } catch (IOException ioe) {
                mLog.error("Loading \"" + mCommonWordListPath + "\" failed: " + ioe.getMessage());
            }
        }

        // In all other cases, load the default list.
        mLog.info("Loading default FMR calculator.");
        fmrCalculator.initialize();
        mLog.info("FMR calculator loaded: " + fmrCalculator.getCommonWordCount() + " items.");
    }

    /**
     * FMR is computed before the lock is taken, so only the registration under the entity's ID is
     * serialized. The lock is released in finally even if addCategory throws.
     */
    public static void addCorporateEntity(CorporateEntity pCorporateEntity) throws Exception {
        // Calculate FMR.
        Driver.calculateFMR(pCorporateEntity);

        Toolkit.getInstance().lock();
        try {
            Toolkit.getInstance().addCategory(pCorporateEntity.getID(), pCorporateEntity);
        } finally {
            Toolkit.getInstance().unlock();
        }
    }

    /**
     * Returns how many alias entries the cached details hold, or 0 when the entity has no details,
     * and makes no changes in that case. Each alias is built from the name object already
     * registered under this ID, so the entity must be added first, for example through
     * addCorporateEntity. The alias is added to the NameExtractor under its own ID. The lock is
     * taken once per alias, so three aliases mean three lock and unlock cycles and a return value
     * of 3.
     */
    public static int addAlias(CorporateEntity pCorporateEntity) throws Exception {
        TSSEntityDetails details = CacheUtils.getEntityDetailsCache().getByEntityID(
                (String) pCorporateEntity.getID());

        int ret = 0;

        if (details != null) {
            TSSAlias[] aliases = details.getTSSAlias();

            for (TSSAlias tssAlias : aliases) {
                // Get the details.
                String alias = tssAlias.getAliasName();

                INamedEntity originalName = 
                		(INamedEntity) Toolkit.getInstance().getCategoryData(
                		pCorporateEntity.getID());

                // Create new alias.
                INamedEntity aliasName = originalName.createAlias(alias);

                // Add alias.
                Toolkit.getInstance().lock();
                try {
                    Toolkit.getInstance().getExtractor(
                            NameExtractor.class.getName()).addCategory(
                            aliasName.getID(), aliasName);
                } finally {
                    Toolkit.getInstance().unlock();
                }
            }

            ret = aliases.length;
        }

        return ret;
    }

    /**
     * The null checks allow a stop after a failed or partial start. Nulling the fields makes a
     * repeated stop skip removing the listeners again.
     */
    @PreDestroy
    protected void stopService() throws Exception {
        mLog.info("Stopping categorization service.");

        // Remove entity listeners before destroying Toolkit.
        if (mEntityListener != null) {
            CacheUtils.getEntityCache().removeCacheListener(mEntityListener);
            mEntityListener = null;
        }

        if (mEntityDetailsListener != null) {
            CacheUtils.getEntityDetailsCache().removeCacheListener(mEntityDetailsListener);
            mEntityDetailsListener = null;
        }

        // Destroy the toolkit without locking it first.
        Toolkit.destroy();

        mLog.info("Categorization service stopped.");
    }

    /**
     * Only the toolkit and listeners are rebuilt, so instance fields such as the common word list
     * path carry over into the restart.
     */
    public void reloadAll() throws Exception {
        stopService();
        startService();
    }

    /**
     * Refreshes only the stop set, under the Toolkit lock. Abbreviations, overrides and the
     * calculator are left as they are.
     */
    public void reloadStopList() throws Exception {
        mLog.info("Reloading stop list.");

        Toolkit.getInstance().lock();

        try {
            loadStopList();
        } finally {
            Toolkit.getInstance().unlock();
        }
    }

    public String getCommonWordListPath() {
        return mCommonWordListPath;
    }

    /**
     * Assigning the path triggers a full reload, so the new dictionary takes effect at once. A
     * path that fails to load falls back to the default list.
     */
    public void setCommonWordListPath(String pPath) throws Exception {
        mLog.info("Setting common word list path: " + pPath);
        mCommonWordListPath = pPath;
        reloadAll();
    }

    /**
     * The output file is truncated, not appended to.
     */
    public void dumpCorporateCategoryData(String pOutputFilePath) throws Exception {
        mLog.info("Dumping corporate category data: " + pOutputFilePath);
        TSSCorporateCategoryData data = createCorporateCategoryData();

        FileWriter fw = new FileWriter(pOutputFilePath, false);
        BufferedWriter out = new BufferedWriter(fw);

        // The flag decides whether a close failure matters. If marshalling succeeded, a close
        // error is rethrown. If marshalling threw, the close error is swallowed so that the
        // marshalling exception propagates.
        boolean marshalled = false;
        try {
            data.marshal(out);
            marshalled = true;
        } finally {
            try {
                out.close();
            } catch (IOException ioe) {
                if (marshalled) {
                    throw ioe;
                }
            }
        }

        mLog.info("Corporate category data dumped.");
    }

    /**
     * The abbreviation, override and stop lists are read fresh from the database, not from the
     * Toolkit's in-memory copies. The snapshot can therefore differ from what is loaded if the
     * tables changed since the last reload. Corporates come from the entity cache.
     */
    private TSSCorporateCategoryData createCorporateCategoryData() throws Exception {
        TSSCorporateCategoryData data = new TSSCorporateCategoryData();

        // Create corporate list.
        TSSCorporateList corporateList = createCorporateList();
        data.setTSSCorporateList(corporateList);

        // Create abbreviation list.
        TSSAbbreviationList abbrevList = createAbbreviationList();
        data.setTSSAbbreviationList(abbrevList);

        // Create fmr override list.
        TSSFMROverrideList fmrList = createFMROverrideList();
        data.setTSSFMROverrideList(fmrList);

        // Create stop list.
        TSSStopList stopList = createStopList();
        data.setTSSStopList(stopList);

        Date date = new Date(System.currentTimeMillis());
        data.setTimeStamp(date.toString());

        // Find the server we're running on.
        String serverID = createServerID();
        data.setServerID(serverID);

        return data;
    }

    /**
     * Falls back from hostname to IP address, and then to "unknown". If getLocalHost throws,
     * localMachine stays null and the result is "unknown" directly.
     */
    private String createServerID() {
        String hostname = null;
        InetAddress localMachine = null;

        try {
            localMachine = InetAddress.getLocalHost();
            hostname = localMachine.getHostName();
        } catch (UnknownHostException uhe) {
        }

        if (hostname != null && hostname.length() > 0) {
            return hostname;
        }

        String address = localMachine != null ? localMachine.getHostAddress() : null;

        if (address != null && address.length() > 0) {
            return address;
        }

        return "unknown";
    }

    /**
     * Unlike the load methods, these builders pass the findAll result through without a null
     * check.
     */
    private TSSStopList createStopList() throws Exception {
        List<TSSStopTicker> l = StopTickerAttempt.findAll();
        TSSStopList stopList = new TSSStopList();
        stopList.setTSSStopTickerList(l);
        return stopList;
    }

    private TSSFMROverrideList createFMROverrideList() throws Exception {
        List<TSSFMROverride> l = FMROverrideAttempt.findAll();
        TSSFMROverrideList fmrList = new TSSFMROverrideList();
        fmrList.setTSSFMROverrideList(l);
        return fmrList;
    }

    private TSSAbbreviationList createAbbreviationList() throws Exception {
        List<TSSAbbreviation> l = AbbreviationAttempt.findAll();
        TSSAbbreviationList abbrevList = new TSSAbbreviationList();
        abbrevList.setTSSAbbreviationList(l);
        return abbrevList;
    }

    /**
     * Walks every marshalled entity in the cache and keeps only corporates, each paired with its
     * cached details.
     */
    private TSSCorporateList createCorporateList() throws BasinException {
        TSSCorporateList corpList = new TSSCorporateList();

        // Add all corporate entities.
        Collection entities = CacheUtils.getEntityCache().getAllMarshalledItemsSync();

        for (Iterator i = entities.iterator(); i.hasNext();) {
            // Next entity.
            TSSEntity e = (TSSEntity) i.next();

            // Must make a determination whether this is a corporate or some other
            // entity.
            try {
                // The entity's type ID is compared with a fixed identifier string. Calling equals
                // on the literal means a null type ID simply fails the match.
                if ("23f033c10a16aed032a69eb91443f178".equals(e.getEntityTypeID())) {
                    // Create the new object.
                    TSSCorporate c = new TSSCorporate();
                    c.setTSSEntity(e);

                    // Add the details object.
                    TSSEntityDetails d = CacheUtils.getEntityDetailsCache().getByEntityID(
                            e.getEntityID());
                    c.setTSSEntityDetails(d);

                    // Add to the list.
                    corpList.addTSSCorporate(c);
                }
            } catch (BasinException be) {
                mLog.warn("failed to get aliases for '" + e.getShortname() + "' (ID="
                        + e.getEntityID() + "): " + be.getMessage());
            }
        }

        return corpList;
    }

    /** Simple test extraction. */
    public String simpleTickerExtraction(String pInput) throws Exception {
        mLog.info("Performing simple ticker extraction: " + pInput);
        // The routine is chosen by class name, so the Toolkit must have a routine registered under
        // that name.
        Result r = Toolkit.getInstance().runExtractionRoutine(
                SimpleTickerExtractionRoutine.class.getName(), pInput);
        return printResult(r);
    }

    public String corporateNameExtraction(String pInput) throws Exception {
        mLog.info("Performing corporate name extraction: " + pInput);
        Result r = Toolkit.getInstance().runExtractionRoutine(ExtractionRoutine.class.getName(),
        		pInput);
        return printResult(r);
    }

    /**
     * A null result or zero hits gives "None matched.". Otherwise the method writes a header and
     * one line per hit, with values read from the CorporateEntity registered under the hit ID. For
     * example, two hits give the header plus two lines, each ending in a newline.
     */
    private String printResult(Result pResult) {
        StringBuilder sb = new StringBuilder();

        if (pResult == null || pResult.getHits().size() < 1) {
            sb.append("None matched.");
        } else {
            sb.append("TICKER,NAME,FMR\n");

            List<CategoryHit> hits = pResult.getHits();

            for (CategoryHit h : hits) {
                CorporateEntity c = 
                	(CorporateEntity) Toolkit.getInstance().getCategoryData(h.getID());
                sb.append(c.getTicker());
                sb.append(',');
                sb.append(c.getName());
                sb.append(',');
                sb.append(c.fullMatchRequired());
                sb.append('\n');
            }
        }

        return sb.toString();
    }
}
