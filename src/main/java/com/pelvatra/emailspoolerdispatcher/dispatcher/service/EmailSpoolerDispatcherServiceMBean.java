/*
 * Declares the JMX management interface of the email spooler dispatcher service, exported as an
 * MXBean so clients see its data as open types. By JMX naming, a get/set pair becomes a read-write
 * attribute, a lone getter becomes a read-only attribute, and any other method, including any
 * setter or getter with parameters, becomes an operation. The methods fall into health counters,
 * feature switches, mail server and logging settings with a saveConfiguration operation, spool
 * queries, and fetchmail daemon control plus an attachment lookup. Apart from the Nagios counter
 * methods, every method declares throws Exception, so an implementation failure reaches the client
 * as an exception rather than a sentinel value.
 */
package com.pelvatra.emailspoolerdispatcher.dispatcher.service;

import com.pelvatra.emailspoolerdispatcher.dispatcher.listeners.EmailSpoolerDispatcherEntryCacheListener;

import java.util.Properties;

import javax.management.MXBean;

/**
 * The annotation makes JMX treat this interface as an MXBean even though its name ends in MBean,
 * which on its own would mark a standard MBean.
 */
@MXBean(true)
public interface EmailSpoolerDispatcherServiceMBean {

    /**
     * Together with setNagiosAlive, this forms the read-write attribute NagiosAlive.
     */
    public abstract int getNagiosAlive();

    /**
     * Nagios metrics.
     */
    public abstract void setNagiosAlive(int i);

    /**
     * These counters have no setters here, so JMX exposes them read-only. Of the counters, only
     * NagiosAlive and NagiosEmailProcessingErrors can be written by a client.
     */
    public abstract int getNagiosRulesMatches();

    public abstract int getNagiosBounceNotificationsSent();

    public abstract int getNagiosPartialDirectDepositProcessed();

    public abstract int getNagiosDirectDepositProcessed();

    public abstract int getNagiosLiveEmailsProcessed();

    public abstract int getNagiosEmailsProcessedSuccessfully();

    public abstract int getNagiosEmailProcessingErrors();

    /**
     * Makes the error counter writable by clients, unlike the success and deposit counters above.
     */
    public abstract void setNagiosEmailProcessingErrors(int i);

    /**
     * Has no get or set prefix, so JMX exposes it as an operation rather than an attribute.
     */
    public abstract void nagiosReset();

    /**
     * The boolean switches use the get prefix, which JMX accepts for boolean attributes just as it
     * accepts is.
     */
    public abstract boolean getEntryTypeMatchingOn() throws Exception;

    public abstract void setEntryTypeMatchingOn(boolean isEntryTypeMatchingOn) throws Exception;

    /**
     * No matching setters are declared, so this and LastPublicationDate are read-only attributes.
     */
    public abstract String getDeltaRevision() throws Exception;

    public abstract String getLastPublicationDate() throws Exception;

    public abstract boolean spoolExistingDepositedEmail(String emailID) throws Exception;

    /**
     * EmailSpoolerDispatcher methods.
     */
    public abstract EmailSpoolerDispatcherService getEmailSpoolerDispatcherService() throws Exception;

    public abstract EmailSpoolerDispatcherEntryCacheListener getEmailSpoolerDispatcherEntryCacheListener() throws Exception;

    /**
     * Takes no parameters, so it appears as a read-only attribute. The paged variant below takes
     * page and max, so it is an operation, and the interface sets no base or bounds for either
     * int.
     */
    public abstract Properties[] getEntriesSortedBySubmitDateProperties() throws Exception;

    public abstract Properties[] getEntriesSortedBySubmitDatePagedProperties(
            int page, int max) throws Exception;

    public abstract int getNumberOfSpooledEmails() throws Exception;

    public abstract void setDelayInMilliseconds(long value) throws Exception;

    public abstract long getDelayInMilliseconds() throws Exception;

    public abstract boolean getThreadedDisposition() throws Exception;

    public abstract void setThreadedDisposition(boolean isThreadedDisposition) throws Exception;

    public abstract boolean getBounceNotificationsOn() throws Exception;

    public abstract void setBounceNotificationsOn(boolean isBounceNotificationsOn) throws Exception;

    public abstract boolean getEmailDepositsOn() throws Exception;

    public abstract void setEmailDepositsOn(boolean value) throws Exception;

    public abstract boolean getRulesExecutionOn() throws Exception;

    public abstract void setRulesExecutionOn(boolean value) throws Exception;

    public abstract boolean getCategorizationEngineOn() throws Exception;

    public abstract void setCategorizationEngineOn(boolean value) throws Exception;

    public abstract boolean getBlastEmailNotificationOn() throws Exception;

    public abstract void setBlastEmailNotificationOn(boolean value) throws Exception;

    public abstract boolean getAcceptBlastEmailsOnlyFromTamaleContacts() throws Exception;

    public abstract void setAcceptBlastEmailsOnlyFromTamaleContacts(
            boolean value) throws Exception;

    /**
     * The names and shapes differ, so JMX shows a read-only UserPreferences attribute plus a
     * two-argument setUserPreference operation, not one read-write attribute.
     */
    public abstract java.util.Properties[] getUserPreferences() throws Exception;

    public abstract void setUserPreference(String preference, String value) throws Exception;

    public abstract String getEmailDisplayDateTime() throws Exception;
    
    public abstract void setEmailDisplayDateTime(String emailDisplayDateTime) throws Exception;

    public abstract float getCategorizationConfidenceThreshold() throws Exception;
    
    public abstract void setCategorizationConfidenceThreshold(float categorizationConfidenceThreshold) throws Exception;

    public abstract int getCategorizationMaxEntities() throws Exception;

    public abstract void setCategorizationMaxEntities(int categorizationMaxEntities) throws Exception;
    
    
    public abstract boolean getKeepEmailsOnServer() throws Exception;

    public abstract void setKeepEmailsOnServer(boolean keepEmailsOnServer) throws Exception;

    public abstract int getMailQueryPeriodInSeconds() throws Exception;

    public abstract void setMailQueryPeriodInSeconds(
            int mailQueryPeriodInSeconds) throws Exception;

    public abstract String getEmailServerType() throws Exception;

    public abstract void setEmailServerType(String emailServerType)
            throws Exception;

    public abstract String getEmailServerTransmissionSecurity() throws Exception;
    public abstract void setEmailServerTransmissionSecurity(String transmissionSecurity) throws Exception;

    public abstract int getEmailServerPortAddress() throws Exception;

    public abstract void setEmailServerPortAddress(int emailServerPortAddress)
            throws Exception;

    public abstract String getEmailServerAddress() throws Exception;

    public abstract void setEmailServerAddress(String emailServerAddress)
            throws Exception;

    public abstract int getEmailSMTPServerPortAddress() throws Exception;

    public abstract void setEmailSMTPServerPortAddress(
            int emailSMTPServerPortAddress) throws Exception;

    public abstract String getEmailSMTPServerAddress() throws Exception;

    public abstract void setEmailSMTPServerAddress(String emailSMTPServerAddress)
            throws Exception;

    public abstract String getEmailServerPassword() throws Exception;

    public abstract void setEmailServerPassword(String emailServerPassword)
            throws Exception;
    

    public abstract String getEmailServerUsername() throws Exception;

    public abstract void setEmailServerUsername(
            String emailServerUsername) throws Exception;
    
    
    public abstract String getMailAddressFrom() throws Exception;

    public abstract void setMailAddressFrom(String mailAddressFrom)
            throws Exception;

    public abstract String getMailPersonalName() throws Exception;

    public abstract void setMailPersonalName(String mailPersonalName)
            throws Exception;

    public abstract String getReplyToAddress() throws Exception;

    public abstract void setReplyToAddress(String replyToAddress)
            throws Exception;

    public abstract String getFromDisplayName() throws Exception;

    public abstract void setFromDisplayName(String fromDisplayName)
            throws Exception;
    
    /**
     * Typed as String, like MaxBackupIndex, Level and the culler cron time, so clients pass text
     * and the interface enforces no numeric or schedule form.
     */
    public abstract String getMaxFileSizeInMegabytes() throws Exception;

    public abstract void setMaxFileSizeInMegabytes(String maxFileSizeInMegabytes)
            throws Exception;

    public abstract String getMaxBackupIndex() throws Exception;

    public abstract void setMaxBackupIndex(String maxBackupIndex)
            throws Exception;

    public abstract String getLevel() throws Exception;

    public abstract void setLevel(String level) throws Exception;

    public abstract String getEmailSpoolerCullerCronTime() throws Exception;

    public abstract void setEmailSpoolerCullerCronTime(
            String emailSpoolerCullerCronTime) throws Exception;

    public abstract String getEntityListPositionInSubject() throws Exception;

    public abstract void setEntityListPositionInSubject(
            String entityListPositionInSubject) throws Exception;
    
    /**
     * Takes no arguments and returns nothing, so a client learns only whether it threw.
     */
    public abstract void runCullerImmediately() throws Exception;
    
    public abstract String saveConfiguration() throws Exception;

    
    
    /*****************************************************************************************
     *                                 FetchMail execution methods                           *
     *****************************************************************************************/
    /**
     * FetchMail methods.
     */
    // stop FetchMail
    public abstract int stopFetchMailDaemon() throws Exception;
    
    // start FetchMail
    public abstract int startFetchMailDaemon() throws Exception;
    
    // restart FetchMail
    public abstract int reStartFetchMailDaemon() throws Exception;
    
    // FetchMail status
    public abstract int statusFetchMailDaemon() throws Exception;
    
    // write FetchMail rc file
    public abstract String writeFetchMailDaemonRC() throws Exception;
        
    // get MIME Attachment
    public String getMIMEAttachmentEntryID(String emailID) throws Exception;
    

}
