/*
 * Runs the e-mail spooler dispatcher as a startup singleton and exposes it to operators as a JMX
 * MBean. On construction it gives the spooler and mime4j loggers their own rolling log file,
 * starts the entry-cache listener and attaches it to the entry cache, schedules the culler's
 * Quartz job, and then registers itself with the platform MBean server; on destruction it undoes
 * these steps. Most MBean methods pass straight through: settings go to the
 * EmailAdapterConfiguration singleton, health counters go to NagiosCheck, spool queries go to
 * EmailSpoolerEntries using the listener's API context and entity, and fetchmail control runs an
 * init script. String setters map text onto enum constants and fall back to a fixed default for
 * unrecognized input, and the log size, backup and level setters also reconfigure the live
 * appender and loggers.
 */
package com.pelvatra.emailspoolerdispatcher.dispatcher.service;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.CronTimes;
import com.pelvatra.basin.encoding.types.DisplayDateTime;
import com.pelvatra.basin.encoding.types.EntityListPosition;
import com.pelvatra.basin.encoding.types.FromDisplayName;
import com.pelvatra.basin.encoding.types.Levels;
import com.pelvatra.basin.encoding.types.MailServerType;
import com.pelvatra.basin.encoding.types.ReplyToAddress;
import com.pelvatra.basin.encoding.types.TransmissionSecurity;
import com.pelvatra.email.util.EmailUtils;
import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;
import com.pelvatra.emailspoolerdispatcher.dispatcher.exceptions.EmailSpoolerDispatcherException;
import com.pelvatra.emailspoolerdispatcher.dispatcher.listeners.EmailSpoolerDispatcherEntryCacheListener;
import com.pelvatra.emailspoolerdispatcher.nagios.NagiosCheck;
import com.pelvatra.emailspoolerdispatcher.spooler.EmailSpoolerCuller;
import com.pelvatra.emailspoolerdispatcher.spooler.EmailSpoolerEntries;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.Properties;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Singleton;
import javax.ejb.Startup;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

/**
 * As a startup singleton, the container creates one instance at deployment and runs its
 * PostConstruct method. DependsOn makes the container initialize CacheLoader and
 * TamaleConfigurationManagerService first, so the entry cache and configuration exist when
 * startService runs. The class implements an interface named after itself plus "MBean", which is
 * the standard MBean naming pattern that registerMBean needs to expose its getters, setters and
 * operations.
 */
@Startup
@Singleton(name = "ts/EmailSpoolerDispatcherService")
@DependsOn({"CacheLoader", "TamaleConfigurationManagerService"})
public class EmailSpoolerDispatcherService
   implements EmailSpoolerDispatcherServiceMBean
{
   private static final Logger mLog = Logger.getLogger(EmailSpoolerDispatcherService.class);
   // Init script path shared by the four fetchmail daemon operations, which differ only in the
   // argument they pass: stop, start, restart or status.
   private static final String FETCHMAIL = "/etc/init.d/fetchmail";
   // Used only in the text of the initialization error message in initialize().
   private static final int QUARTZ_SECONDS_DELAY = 10;
   
   // Set to this instance by startService() before initialize() runs, and read by initialize() to
   // store the listener.
   private static EmailSpoolerDispatcherService mServiceMBean = null;
   // Assigned in initialize() and shared by stopService(), which detaches and stops it, and by
   // every spool query method, which uses it for its API context and entity. It stays null if
   // initialize() fails before the assignment.
   private EmailSpoolerDispatcherEntryCacheListener mNoteCacheListener;
   // These fields are null until initializeLoggers() sets them. If setup fails before the appender
   // is created, getAppender() stays null and stopService() skips the appender cleanup.
   private RollingFileAppender appender;
   private Logger rootLogger;
   private Logger pkgLogger;
   private Logger mime4jLogger;

   // Kept after registration so stopService() can unregister the same name from the same server.
   private MBeanServer mPlatformMBeanServer;
   private ObjectName mObjectName;

   // The steps run in a fixed order. The static reference is set first because initialize() reads
   // it. Loggers are set up before initialize() so its messages, whose logger sits under the
   // com.pelvatra.emailspoolerdispatcher category, reach the new file. The MBean is registered
   // last. Only the last three lines can make this method throw. A clash with a name that is
   // already registered throws InstanceAlreadyExistsException from registerMBean.
   @PostConstruct
   public void startService()
      throws Exception
   {
      mLog.info("Starting EmailSpoolerDispatcherService...");
      mServiceMBean = this;
      initializeLoggers();
      initialize();
      // The object name is "tamale-jmx:type=" followed by the runtime class name, for example
      // "tamale-jmx:type=com.pelvatra.emailspoolerdispatcher.dispatcher.service.EmailSpoolerDispatcherService".
      mObjectName = new ObjectName("tamale-jmx:type=" + this.getClass().getName());
      mPlatformMBeanServer = ManagementFactory.getPlatformMBeanServer();
      mPlatformMBeanServer.registerMBean(this, mObjectName);
   }

   // Teardown runs roughly in reverse order of startup. All four steps share one try block, so an
   // exception at any step skips the steps after it. The exception is logged and not rethrown.
   @PreDestroy
   public void stopService()
   {
      mLog.info("Stopping EmailSpoolerDispatcherService...");
      try
      {
         mPlatformMBeanServer.unregisterMBean(mObjectName);
         EmailSpoolerCuller.unScheduleQuartzJob();
         CacheUtils.getEntryCache().removeCacheListener(mNoteCacheListener);
         mNoteCacheListener.stop();
      }
      catch (BasinException x)
      {
         mLog.error("Unable to remove EmailSpoolerDispatcherService cache listener", x);
      }
      catch (Exception x)
      {
         mLog.error("Unable to remove EmailSpoolerDispatcherService cache listener", x);
      }
      mLog.info("Stopped EmailSpoolerDispatcherService");
      // The appender is detached from both loggers before it is closed, so neither logger keeps
      // writing to a closed file.
      if (getAppender() != null)
      {
         getPkgLogger().removeAppender(getAppender());
         getMime4jLogger().removeAppender(getAppender());
         getAppender().close();
      }
   }
   
   // Every failure is caught and logged, so startService() still goes on to register the MBean
   // even when the listener or culler could not start. The "Started" message at the end is logged
   // whatever happened.
   public synchronized void initialize()
   {
      mLog.debug("EmailSpoolerDispatcherService quartz startup scheduler invoked...");
      try
      {
         // The listener comes from its own getInstance() and is started before it is added to the
         // entry cache, so it is running when the cache begins to hand it events. It is stored
         // through mServiceMBean, which startService() must already have set; otherwise this line
         // throws NullPointerException, and the catch-all below logs it.
         mServiceMBean.mNoteCacheListener = EmailSpoolerDispatcherEntryCacheListener.getInstance();
         mServiceMBean.mNoteCacheListener.start();
         CacheUtils.getEntryCache().addCacheListener(mServiceMBean.mNoteCacheListener);
         // The culler's Quartz job is scheduled only if every step above succeeded, because any
         // exception jumps straight to the catch blocks.
         EmailSpoolerCuller.scheduleQuartzJob();
      }
      catch (java.io.IOException x)
      {
         mLog.error("EmailSpoolerDispatcherService failed to perform some basic I/O operation: ", x);
      }
      catch (EmailSpoolerDispatcherException x)
      {
         mLog.error("EmailSpoolerDispatcherService cache listener failed on initialization. Will try again in " + QUARTZ_SECONDS_DELAY + " seconds: ", x);
      }
      catch (BasinException x)
      {
         mLog.error("Unable to add EmailSpoolerDispatcherService cache listener", x);
      }
      catch (Exception x)
      {
         mLog.error("Unexpected exception during instantiation of cache listener", x);
      }
      mLog.info("Started EmailSpoolerDispatcherService");
   }

   /**
    * Gives the spooler and mime4j loggers their own rolling log file, set up from the e-mail
    * adapter configuration, so that the JMX logger setters have loggers and an appender to adjust.
    */
   private void initializeLoggers()
   {
      // One catch covers every step. A failure stops the steps after it: for example, a
      // non-numeric backup index makes parseInt throw at the second setter, which leaves an
      // appender created but attached to neither logger.
      try
      {
         EmailAdapterConfiguration config = EmailAdapterConfiguration.getInstance();
         setRootLogger(Logger.getRootLogger());
         setPkgLogger(Logger.getLogger("com.pelvatra.emailspoolerdispatcher"));
         setMime4jLogger(Logger.getLogger("org.apache.james.mime4j"));
         // The log file goes in the directory named by jboss.server.log.dir, or in java.io.tmpdir
         // when that property is unset. For example, /var/log/app gives
         // /var/log/app/emailspoolerdispatcher.log.
         setAppender(new RollingFileAppender(new PatternLayout("%d %-5p [%c] %m%n"),
            System.getProperty("jboss.server.log.dir", System.getProperty("java.io.tmpdir")) + "/emailspoolerdispatcher.log"));
         // The configured size is a string of megabytes with "MB" appended, so "10" becomes the
         // log4j size "10MB".
         getAppender().setMaxFileSize(config.getMaxFileSizeInMegabytes() + "MB");
         getAppender().setMaxBackupIndex(Integer.parseInt(config.getMaxBackupIndex()));
         getPkgLogger().addAppender(getAppender());
         getMime4jLogger().addAppender(getAppender());
         getPkgLogger().setLevel(config.getLog4jLevel());
         getMime4jLogger().setLevel(config.getLog4jLevel());
      }
      catch (Exception x)
      {
         mLog.error("Unable to set up the EmailSpoolerDispatcherService log file", x);
      }
   }

   // Plain accessors for the loggers and appender. They return null until initializeLoggers() has
   // set the field.
   public Logger getMime4jLogger()
   {
      return mime4jLogger;
   }

   public void setMime4jLogger(Logger a_mime4jLogger)
   {
      this.mime4jLogger = a_mime4jLogger;
   }

   public Logger getPkgLogger()
   {
      return pkgLogger;
   }

   public void setPkgLogger(Logger a_pkgLogger)
   {
      this.pkgLogger = a_pkgLogger;
   }

   public Logger getRootLogger()
   {
      return rootLogger;
   }

   public void setRootLogger(Logger a_rootLogger)
   {
      this.rootLogger = a_rootLogger;
   }

   public RollingFileAppender getAppender()
   {
      return appender;
   }

   public void setAppender(RollingFileAppender a_appender)
   {
      this.appender = a_appender;
   }
   
   /**
    * MBean Management
    */

   @Override
   public void nagiosReset()
   {
      // The health counters live in the NagiosCheck singleton. Each method here reads or writes
      // them there, so JMX always sees current values and this class caches nothing.
      NagiosCheck.getInstance().nagiosReset();
   }

   @Override
   public int getNagiosRulesMatches()
   {
      return NagiosCheck.getInstance().getNagiosRulesMatches();
   }

   @Override
   public int getNagiosBounceNotificationsSent()
   {
      return NagiosCheck.getInstance().getNagiosBounceNotificationsSent();
   }

   @Override
   public int getNagiosPartialDirectDepositProcessed()
   {
      return NagiosCheck.getInstance().getNagiosPartialDirectDepositProcessed();
   }

   @Override
   public int getNagiosDirectDepositProcessed()
   {
      return NagiosCheck.getInstance().getNagiosDirectDepositProcessed();
   }

   @Override
   public int getNagiosLiveEmailsProcessed()
   {
      return NagiosCheck.getInstance().getNagiosLiveEmailsProcessed();
   }

   @Override
   public int getNagiosEmailsProcessedSuccessfully()
   {
      return NagiosCheck.getInstance().getNagiosEmailsProcessedSuccessfully();
   }

   @Override
   public int getNagiosEmailProcessingErrors()
   {
      return NagiosCheck.getInstance().getNagiosEmailProcessingErrors();
   }

   @Override
   public void setNagiosEmailProcessingErrors(int pValue)
   {
      // Lets a JMX client overwrite the error counter, for example setting it back to 0 once the
      // errors have been dealt with.
      NagiosCheck.getInstance().setNagiosEmailProcessingErrors(pValue);
   }

   @Override
   public int getNagiosAlive()
   {
      return NagiosCheck.getInstance().getNagiosAlive();
   }

   @Override
   public void setNagiosAlive(int pValue)
   {
      NagiosCheck.getInstance().setNagiosAlive(pValue);
   }
   
   
   
   
   
   @Override
   public boolean spoolExistingDepositedEmail(String pEntryID)
      throws Exception
   {
      // Delegates to the cache listener. If initialize() failed before storing the listener, this
      // call throws NullPointerException, and so do the other spool query methods.
      return getEmailSpoolerDispatcherEntryCacheListener().spoolExistingDepositedEmail(pEntryID);
   }
   
   
   
   @Override
   public EmailSpoolerDispatcherService getEmailSpoolerDispatcherService()
      throws Exception
   {
      return this;
   }

   @Override
   public EmailSpoolerDispatcherEntryCacheListener getEmailSpoolerDispatcherEntryCacheListener()
      throws Exception
   {
      return mNoteCacheListener;
   }

   @Override
   public Properties[] getEntriesSortedBySubmitDateProperties()
      throws Exception
   {
      // Returns the spooled entries as Properties ordered by submit date. The API context and
      // spooler entity both come from the current cache listener.
      return EmailSpoolerEntries.getInstance().getEmailSpoolerEntriesSortedBySubmitDateProperties(
         getEmailSpoolerDispatcherEntryCacheListener().getAPIContext(),
         getEmailSpoolerDispatcherEntryCacheListener().getEmailSpoolerEntity(),0L);
   }
   
   @Override
   public int getNumberOfSpooledEmails() 
           throws Exception 
   {
      // The count is taken from the spooler entity held by the listener, not from a list fetched
      // here.
      return EmailSpoolerEntries.getInstance().getNumberOfSpooledEmails(
            getEmailSpoolerDispatcherEntryCacheListener().getEmailSpoolerEntity());
   }

   @Override
   public Properties[] getEntriesSortedBySubmitDatePagedProperties(int pIndex, int pCount)
      throws Exception
   {
      // Same as the unpaged query, except that pIndex and pCount go through unchanged to choose
      // one page of the ordered entries.
      return EmailSpoolerEntries.getInstance().getEmailSpoolerEntriesSortedBySubmitDatePagedProperties(
         getEmailSpoolerDispatcherEntryCacheListener().getAPIContext(),
         getEmailSpoolerDispatcherEntryCacheListener().getEmailSpoolerEntity(), pIndex, pCount);
   }


   @Override
   public boolean getEntryTypeMatchingOn()
      throws Exception
   {
      // The boolean, numeric and plain string settings from here on read and write the
      // EmailAdapterConfiguration singleton directly, with no validation in this class.
      return EmailAdapterConfiguration.getInstance().getEntryTypeMatchingOn();
   }

   @Override
   public void setEntryTypeMatchingOn(boolean pEntryTypeMatching)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setEntryTypeMatchingOn(pEntryTypeMatching);
   }

   @Override
   public boolean getThreadedDisposition()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getThreadedDisposition();
   }

   @Override
   public void setThreadedDisposition(boolean a_mThreadedDisposition)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setThreadedDisposition(a_mThreadedDisposition);
   }

   @Override
   public long getDelayInMilliseconds()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getDelayInMilliseconds();
   }

   @Override
   public void setDelayInMilliseconds(long a_mDelayInMilliseconds)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setDelayInMilliseconds(a_mDelayInMilliseconds);
   }

   @Override
   public boolean getBounceNotificationsOn()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getBounceNotificationsOn();
   }

   @Override
   public void setBounceNotificationsOn(boolean a_mBounceNotificationsOn)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setBounceNotificationsOn(a_mBounceNotificationsOn);
   }

   @Override
   public boolean getEmailDepositsOn()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getEmailDepositsOn();
   }

   @Override
   public void setEmailDepositsOn(boolean a_mEmailDepositsOn)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setEmailDepositsOn(a_mEmailDepositsOn);
   }

   @Override
   public boolean getRulesExecutionOn()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getRulesExecutionOn();
   }

   @Override
   public void setRulesExecutionOn(boolean a_mRulesExecutionOn)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setRulesExecutionOn(a_mRulesExecutionOn);
   }

   @Override
   public boolean getCategorizationEngineOn()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getCategorizationEngineOn();
   }

   @Override
   public void setCategorizationEngineOn(boolean a_mCategorizationEngineOn)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setCategorizationEngineOn(a_mCategorizationEngineOn);
   }


   @Override
   public boolean getBlastEmailNotificationOn()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getBlastEmailNotificationOn();
   }

   @Override
   public void setBlastEmailNotificationOn(boolean a_mBlastEmailNotificationOn)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setBlastEmailNotificationOn(a_mBlastEmailNotificationOn);
   }

   @Override
   public boolean getAcceptBlastEmailsOnlyFromTamaleContacts()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getAcceptBlastEmailsOnlyFromTamaleContacts();
   }

   @Override
   public void setAcceptBlastEmailsOnlyFromTamaleContacts(boolean pSetting)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setAcceptBlastEmailsOnlyFromTamaleContacts(pSetting);
   }

   @Override
   public String getEmailDisplayDateTime()
      throws Exception
   {
      // The getters for enum settings return the constant's toString(), which is the text the
      // matching setter accepts.
      return EmailAdapterConfiguration.getInstance().getEmailDisplayDateTime().toString();
   }

   @Override
   public void setEmailDisplayDateTime(String pValue)
      throws Exception
   {
      // The match ignores case and only SERVERTIME is tested. "servertime" selects SERVERTIME,
      // while "foo", an empty string or null all select EMAILTIME, because equalsIgnoreCase(null)
      // is false.
      EmailAdapterConfiguration.getInstance().setEmailDisplayDateTime(
         DisplayDateTime.SERVERTIME.toString().equalsIgnoreCase(pValue) ? DisplayDateTime.SERVERTIME : DisplayDateTime.EMAILTIME);
   }

   @Override
   public float getCategorizationConfidenceThreshold()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getCategorizationConfidenceThreshold();
   }

   @Override
   public void setCategorizationConfidenceThreshold(float pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setCategorizationConfidenceThreshold(pValue);
   }

   @Override
   public int getCategorizationMaxEntities()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getCategorizationMaxEntities();
   }

   @Override
   public void setCategorizationMaxEntities(int pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setCategorizationMaxEntities(pValue);
   }

   @Override
   public boolean getKeepEmailsOnServer()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getKeepEmailsOnServer();
   }

   @Override
   public void setKeepEmailsOnServer(boolean pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setKeepEmailsOnServer(pValue);
   }

   @Override
   public int getMailQueryPeriodInSeconds()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getMailQueryPeriodInSeconds();
   }

   @Override
   public void setMailQueryPeriodInSeconds(int pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setMailQueryPeriodInSeconds(pValue);
   }

   @Override
   public String getEmailServerType()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getEmailServerType().toString();
   }

   @Override
   public void setEmailServerType(String pValue)
      throws Exception
   {
      // POP3 is matched ignoring case and anything else becomes IMAP, so "pop3" gives POP3 and
      // "imaps" gives IMAP.
      EmailAdapterConfiguration.getInstance().setEmailServerType(
         MailServerType.POP3.toString().equalsIgnoreCase(pValue) ? MailServerType.POP3 : MailServerType.IMAP);
   }

   @Override
   public String getEmailServerTransmissionSecurity()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getEmailServerTransmissionSecurity().toString();
   }

   @Override
   public void setEmailServerTransmissionSecurity(String pValue)
      throws Exception
   {
      // NONE is the default and is kept unless the value matches TLS or SSL, ignoring case. "tls"
      // gives TLS, "SSL" gives SSL, and "starttls" or null gives NONE.
      TransmissionSecurity value = TransmissionSecurity.NONE;
      if (TransmissionSecurity.TLS.toString().equalsIgnoreCase(pValue))
      {
         value = TransmissionSecurity.TLS;
      }
      else if (TransmissionSecurity.SSL.toString().equalsIgnoreCase(pValue))
      {
         value = TransmissionSecurity.SSL;
      }
      EmailAdapterConfiguration.getInstance().setEmailServerTransmissionSecurity(value);
   }
   
   @Override
   public String getReplyToAddress()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getReplyToAddress().toString();
   }

   @Override
   public void setReplyToAddress(String pValue)
      throws Exception
   {
      // Only an exact case-insensitive match of MAILER_FROM_ADDRESS keeps that value. Every other
      // input, null included, becomes SUBMITTERS_EMAIL_ADDRESS, so the initial assignment is
      // always overwritten.
      ReplyToAddress value = ReplyToAddress.MAILER_FROM_ADDRESS;
      if (ReplyToAddress.MAILER_FROM_ADDRESS.toString().equalsIgnoreCase(pValue))
      {
         value = ReplyToAddress.MAILER_FROM_ADDRESS;
      }
      else
      {
         value = ReplyToAddress.SUBMITTERS_EMAIL_ADDRESS;
      }
      EmailAdapterConfiguration.getInstance().setReplyToAddress(value);
   }
   
   
   @Override
   public String getFromDisplayName()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getFromDisplayName().toString();
   }

   @Override
   public void setFromDisplayName(String pValue)
      throws Exception
   {
      // Works like the reply-to setter: a case-insensitive match of MAILER_PERSONAL_NAME keeps it,
      // and any other input becomes SUBMITTERS_PERSONAL_NAME.
      FromDisplayName value = FromDisplayName.MAILER_PERSONAL_NAME;
      if (FromDisplayName.MAILER_PERSONAL_NAME.toString().equalsIgnoreCase(pValue))
      {
         value = FromDisplayName.MAILER_PERSONAL_NAME;
      }
      else
      {
         value = FromDisplayName.SUBMITTERS_PERSONAL_NAME;
      }
      EmailAdapterConfiguration.getInstance().setFromDisplayName(value);
   }
   
   
   @Override
   public int getEmailServerPortAddress()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getEmailServerPortAddress();
   }

   @Override
   public void setEmailServerPortAddress(int pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setEmailServerPortAddress(pValue);
   }

   @Override
   public String getEmailServerAddress()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getEmailServerAddress();
   }

   @Override
   public void setEmailServerAddress(String pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setEmailServerAddress(pValue);
   }

   //SMTP
   @Override
   public int getEmailSMTPServerPortAddress()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getEmailSMTPServerPortAddress();
   }

   @Override
   public void setEmailSMTPServerPortAddress(int pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setEmailSMTPServerPortAddress(pValue);
   }

   @Override
   public String getEmailSMTPServerAddress()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getEmailSMTPServerAddress();
   }

   @Override
   public void setEmailSMTPServerAddress(String pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setEmailSMTPServerAddress(pValue);
   }

   //password
   @Override
   public String getEmailServerPassword()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getEmailServerPassword();
   }

   @Override
   public void setEmailServerPassword(String pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setEmailServerPassword(pValue);
   }

   @Override
   public String getEmailServerUsername()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getEmailServerUsername();
   }

   @Override
   public void setEmailServerUsername(String pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setEmailServerUsername(pValue);
   }

   @Override
   public String getMailAddressFrom()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getMailAddressFrom();
   }

   @Override
   public void setMailAddressFrom(String pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setMailAddressFrom(pValue);
   }

   @Override
   public String getMailPersonalName()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getMailPersonalName();
   }

   @Override
   public void setMailPersonalName(String pValue)
      throws Exception
   {
      EmailAdapterConfiguration.getInstance().setMailPersonalName(pValue);
   }

   @Override
   public String getMaxFileSizeInMegabytes()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getMaxFileSizeInMegabytes();
   }

   @Override
   public void setMaxFileSizeInMegabytes(String pValue)
      throws Exception
   {
      // The string goes into the configuration as given, and the appender is then resized from the
      // stored value.
      EmailAdapterConfiguration.getInstance().setMaxFileSizeInMegabytes(pValue);
      // The stored value is read back and suffixed with "MB", so "10" becomes "10MB". The appender
      // is the one initializeLoggers() set up.
      getAppender().setMaxFileSize(EmailAdapterConfiguration.getInstance().getMaxFileSizeInMegabytes() + "MB");
   }

   @Override
   public String getMaxBackupIndex()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getMaxBackupIndex();
   }

   @Override
   public void setMaxBackupIndex(String pValue)
      throws Exception
   {
      Integer.parseInt(pValue);
      EmailAdapterConfiguration.getInstance().setMaxBackupIndex(pValue);
      // The stored string must parse as an int; "5" keeps five backup files. A non-numeric value
      // throws NumberFormatException before the configuration takes it.
      getAppender().setMaxBackupIndex(Integer.parseInt(EmailAdapterConfiguration.getInstance().getMaxBackupIndex()));
   }

   @Override
   public String getLevel()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getLevel().toString();
   }

   @Override
   public void setLevel(String pValue)
      throws Exception
   {
      // Enum.valueOf needs the exact constant name with matching case. Any name that is not a
      // constant is logged and replaced by INFO. A null value makes valueOf throw
      // NullPointerException, which is not caught here, so nothing changes in that case.
      Levels level = null;
      try
      {
         level = Levels.valueOf(pValue);
      }
      catch (IllegalArgumentException x)
      {
         mLog.warn("Wrong logger level set. Setting to info.", x);
         level = Levels.INFO;
      }

      EmailAdapterConfiguration.getInstance().setLevel(level);
      // Only the mime4j and package loggers follow the new level; the root logger keeps its own.
      // Both loggers were set by initializeLoggers().
      getMime4jLogger().setLevel(EmailAdapterConfiguration.getInstance().getLog4jLevel());
      getPkgLogger().setLevel(EmailAdapterConfiguration.getInstance().getLog4jLevel());
   }

   @Override
   public String getEmailSpoolerCullerCronTime()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getEmailSpoolerCullerCronTime().toString();
   }

   @Override
   public void setEmailSpoolerCullerCronTime(String pValue)
      throws Exception
   {
      // The name must match a CronTimes constant exactly. Any other name is logged and replaced by
      // NEVER. Only the stored configuration changes here; nothing in this method reschedules the
      // culler job.
      CronTimes crontime = null;
      try
      {
         crontime = CronTimes.valueOf(pValue);
      }
      catch (IllegalArgumentException x)
      {
         mLog.warn("Wrong logger level set. Setting to info.", x);
         crontime = CronTimes.NEVER;
      }

      EmailAdapterConfiguration.getInstance().setEmailSpoolerCullerCronTime(crontime);
   }

   @Override
   public String getEntityListPositionInSubject()
      throws Exception
   {
      return EmailAdapterConfiguration.getInstance().getEntityListPositionInSubject().toString();
   }

   @Override
   public void setEntityListPositionInSubject(String pValue)
      throws Exception
   {
      // The name must match an EntityListPosition constant exactly. Any other name is logged and
      // replaced by BEFORE.
      EntityListPosition entitylistposition = null;
      try
      {
         entitylistposition = EntityListPosition.valueOf(pValue);
      }
      catch (IllegalArgumentException x)
      {
         mLog.warn("Wrong entity list position set. Setting to info.", x);
         entitylistposition = EntityListPosition.BEFORE;
      }

      EmailAdapterConfiguration.getInstance().setEntityListPositionInSubject(entitylistposition);
   }

   @Override
   public void runCullerImmediately()
      throws Exception
   {
      // Runs the culler on demand, in the calling JMX thread, separately from its Quartz schedule.
      EmailSpoolerCuller.runCullerAndCalculateDelta();
   }
   
   @Override
   public String getDeltaRevision()
      throws Exception
   {
      return "";
   }

   @Override
   public String getLastPublicationDate()
      throws Exception
   {
      return "";
   }
      
   
   
   
   //
   // per user deposit preference
   //
   @Override
   public Properties[] getUserPreferences()
      throws Exception
   {
      // Returns one Properties object per user, exactly as the configuration provides them.
      return EmailAdapterConfiguration.getInstance().getAllUsers();
   }
   //jmx operation
   @Override
   public void setUserPreference(String pUserID, String pPreferenceType)
      throws Exception
   {
      // The user ID and preference type go to the configuration as given, with no check in this
      // class.
      EmailAdapterConfiguration.getInstance().setDepositPreference(pUserID, pPreferenceType);
   }


   
   //
   // Fetch mail management
   //
   //jmx operation
   @Override
   public int stopFetchMailDaemon()
      throws Exception
   {
      // The script path and argument go to EmailUtils.exec as separate array elements, and the
      // method returns whatever int that call gives back.
      return EmailUtils.exec(new String[]{FETCHMAIL, "stop"});
   }

   //jmx operation
   @Override
   public int startFetchMailDaemon()
      throws Exception
   {
      return EmailUtils.exec(new String[]{FETCHMAIL, "start"});
   }

   //jmx operation
   @Override
   public int reStartFetchMailDaemon()
      throws Exception
   {
      return EmailUtils.exec(new String[]{FETCHMAIL, "restart"});
   }

   //jmx operation
   @Override
   public int statusFetchMailDaemon()
      throws Exception
   {
      return EmailUtils.exec(new String[]{FETCHMAIL, "status"});
   }

   //jmx operation
   @Override
   public String writeFetchMailDaemonRC()
      throws Exception
   {
      // Any failure is turned into its message and returned to the JMX caller instead of being
      // thrown, so the caller sees either "OK" or that message. Unlike saveConfiguration(), the
      // failure is not logged.
      try
      {
         EmailAdapterConfiguration.getInstance().writeFetchMailDaemonRC();
         return "OK";
      }
      catch (Exception x)
      {
         return x.getMessage();
      }
   }

   /**
    * Save the configuration
    */
   //jmx operation
   @Override
   public String saveConfiguration()
      throws Exception
   {
      // Catches any failure from save(), logs it with its stack trace, and returns the message
      // instead of "OK". The message may be null if the exception carries none.
      try
      {
         EmailAdapterConfiguration.getInstance().save();
         return "OK";
      }
      catch (Exception x)
      {
         mLog.error("Unexpected exception saving email configuration", x);
         return x.getMessage();
      }
   }   
   
   /**
    * Looks up the entry ID of the MIME attachment belonging to the given parent entry.
    */
   @Override
   public String getMIMEAttachmentEntryID(String pEntryIDOfParent)
      throws Exception
   {
      // The listener supplies both the API context and the lookup itself.
      return getEmailSpoolerDispatcherEntryCacheListener().getMIMEAttachmentEntryID(
         getEmailSpoolerDispatcherEntryCacheListener().getAPIContext(), pEntryIDOfParent);
   }

}
