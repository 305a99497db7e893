/*
 * Declares a JMX management interface that exposes the rules entry service and its cache listener,
 * plus a settable delay and email and threaded-disposition flags; every operation may throw
 * Exception.
 */
package com.pelvatra.rules.pushnotifications.service;

import com.pelvatra.rules.pushnotifications.listeners.RulesEntryCacheListener;

import javax.management.MXBean;

/**
 * MXBean(false) makes this a standard MBean, so return types that are not open types, such as the
 * service object, are allowed.
 */
@MXBean(false)
public interface RulesEntryServiceMBean {

    public RulesEntryService getRulesEntryService() throws Exception;

    public RulesEntryCacheListener getRulesEntryCacheListener() throws Exception;
    
    /**
     * No getter is declared, so the disk-based choice is write-only through this interface.
     */
    public void useDiskBasedConfiguration(boolean pUseDiskBased) throws Exception;

    public void setDelayInMilliseconds(long pDelayInMilliseconds) throws Exception;

    public long getDelayInMilliseconds() throws Exception;

    public boolean getSendEmailEnabled() throws Exception;

    public void setSendEmailEnabled(boolean a_mSendEmailEnabled) throws Exception;

    public boolean getThreadedDisposition() throws Exception;

    public void setThreadedDisposition(boolean a_mThreadedDisposition) throws Exception;
}
