/*
 * Hooks a RulesEntryCacheListener into the entry cache at container startup and exposes it through
 * an MBean interface. startService creates and starts the listener, adds it to the entry cache,
 * and then registers the MBean. stopService undoes these steps in reverse order. Every accessor
 * except getRulesEntryService forwards to the listener in mNoteCacheListener, so they depend on
 * startService having created it.
 */
package com.pelvatra.rules.pushnotifications.service;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.TamaleMBean;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.rules.exceptions.RulesException;
import com.pelvatra.rules.pushnotifications.listeners.RulesEntryCacheListener;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Logger;

/**
 * The container initialises the two named singletons before this one, so the entry cache can be
 * reached inside startService.
 */
@Startup
@Singleton(name="ts/RulesEntryService")
@DependsOn(
{ "CacheLoader", "TamaleConfigurationManagerService" })
public class RulesEntryService extends TamaleMBean implements
        RulesEntryServiceMBean {

    private static final Logger log = Logger.getLogger(
            RulesEntryService.class);

    // Created in startService, and it stays null if construction fails there.
    private RulesEntryCacheListener mNoteCacheListener;

    @PostConstruct
    public void startService() throws Exception {
        log.info("Starting RulesEntryService...");
        // The listener is started before it is added to the entry cache, and the MBean is
        // registered only after both steps succeed. Any exception is logged and not rethrown, so
        // startup completes without the MBean when a step fails.
        try {
            mNoteCacheListener = new RulesEntryCacheListener();
            mNoteCacheListener.start();
            CacheUtils.getEntryCache().addCacheListener(mNoteCacheListener);
            postConstructMBean(getClass().getName());
        } catch (RulesException e) {
            log.error(
                    "RulesEntryService cache listener failed " +
                    "on initialization: ", e);
        } catch (BasinException e) {
            log.error("Unable to add RulesEntryService cache listener", e);
        } catch (Exception e) {
            log.error("Unexpected exception during instantiation of " +
                    "cache listener", e);
        }
        log.info("Started RulesEntryService");
    }

    @PreDestroy
    public void stopService() {
        log.info("Stopping RulesEntryService...");
        // The MBean is unregistered first, then the listener is detached and stopped. An exception
        // at any step skips the remaining steps and is only logged.
        try {
            preDestoryMBean();
            CacheUtils.getEntryCache().removeCacheListener(
                    mNoteCacheListener);
            mNoteCacheListener.stop();
        } catch (Exception e) {
            log.error("Unable to remove RulesEntryService cache listener", e);
        }
        log.info("Stopped RulesEntryService");
    }

    // Returns this singleton itself rather than a new lookup.
    @Override
    public RulesEntryService getRulesEntryService() throws Exception {
        return this;
    }

    @Override
    public RulesEntryCacheListener getRulesEntryCacheListener() throws Exception {
        return mNoteCacheListener;
    }
    
    @Override
    public void useDiskBasedConfiguration(boolean pUseDiskBased) throws Exception {
        getRulesEntryCacheListener().useDiskBasedConfiguration(pUseDiskBased);
    }

    // The value is passed to the listener unchanged, in milliseconds.
    @Override
    public void setDelayInMilliseconds(long pDelayInMilliseconds) throws Exception {
        getRulesEntryCacheListener().setDelayInMilliseconds(pDelayInMilliseconds);
    }

    @Override
    public long getDelayInMilliseconds() throws Exception {
        return getRulesEntryCacheListener().getDelayInMilliseconds();
    }

    @Override
    public boolean getSendEmailEnabled() throws Exception {
        return getRulesEntryCacheListener().getSendEmailEnabled();
    }

    @Override
    public void setSendEmailEnabled(boolean a_mSendEmailEnabled) throws Exception {
        getRulesEntryCacheListener().setSendEmailEnabled(a_mSendEmailEnabled);
    }

    @Override
    public boolean getThreadedDisposition() throws Exception {
        return getRulesEntryCacheListener().getThreadedDisposition();
    }

    @Override
    public void setThreadedDisposition(boolean a_mThreadedDisposition) throws Exception {
        getRulesEntryCacheListener().setThreadedDisposition(a_mThreadedDisposition);
    }
}
