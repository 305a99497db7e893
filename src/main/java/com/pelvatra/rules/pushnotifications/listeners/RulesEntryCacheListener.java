/*
 * Watches the entry cache and runs Drools rules, driven by a rules-notification configuration,
 * against new and updated note entries, then emails the contacts that the matched rules select.
 * start() must run first: it starts the delay-queue consumer thread, copies the rule files from
 * the classpath to disk, builds a knowledge agent, finds or creates the push notification user,
 * and loads the configuration from the configuration manager and, when enabled, from a monitored
 * disk file. created() and updated() either queue an EntryDelay for run() to take after its delay,
 * or check and run rules at once on the caller's thread. mTSSConfig is shared state: file events,
 * the configuration manager lookup and isOurConfiguration replace it, and runRules reads one copy
 * per run. stop() drains the queue, ends the consumer thread, stops file monitoring and the
 * resource scanner, and disposes the agent.
 */
package com.pelvatra.rules.pushnotifications.listeners;

import com.sun.mail.smtp.SMTPTransport;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IContact;
import com.pelvatra.basin.api.IPermission;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cache.ICacheListener;
import com.pelvatra.basin.encoding.Rule;
import com.pelvatra.basin.encoding.TSSConfigurableRulesBasedNotification;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.configurationmanager.service.IConfiguration;
import com.pelvatra.configurationmanager.service.IConfigurationManager;
import com.pelvatra.email.configuration.IEmailConfiguration;
import com.pelvatra.email.generator.NotificationSubjectGenerator;
import com.pelvatra.email.generator.PriorityNotification;
import com.pelvatra.email.util.EmailUtils;
import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;
import com.pelvatra.rules.exceptions.RulesException;
import com.pelvatra.rules.executor.RulesExecutor;
import com.pelvatra.rules.listeners.IRulesListener;
import com.pelvatra.rules.pushnotifications.model.entry.EntryFact;
import com.pelvatra.rules.pushnotifications.model.filter.Filter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.DelayQueue;

import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.commons.vfs.FileChangeEvent;
import org.apache.commons.vfs.FileListener;
import org.apache.commons.vfs.FileObject;
import org.apache.commons.vfs.FileSystemException;
import org.apache.commons.vfs.FileSystemManager;
import org.apache.commons.vfs.VFS;
import org.apache.commons.vfs.impl.DefaultFileMonitor;
import org.apache.log4j.Logger;
import org.drools.KnowledgeBase;
import org.drools.SystemEventListener;
import org.drools.SystemEventListenerFactory;
import org.drools.agent.KnowledgeAgent;
import org.drools.agent.KnowledgeAgentConfiguration;
import org.drools.agent.KnowledgeAgentFactory;
import org.drools.io.ResourceChangeScannerConfiguration;
import org.drools.io.ResourceFactory;
import org.drools.runtime.StatefulKnowledgeSession;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 *
 * 1. Call start(). This will startup the Rules Engine in memory. The rules
 *    are in changeset.xml and Rules.drl. These are copied from the jar to
 *    /home/tsdata/rules/repository on every start.
 * 2. Afterwards, a configuration manager config is searched for.
 * 3. If disc based configuration is enabled, the configuration on disc is read
 *    and monitored for changes.
 * 4. On entry created/updated an attempt is made to check for a valid configuration.
 *    Meaning that a valid configuration has been applied to a research on user
 *    interface.
 * 5. In all cases, it is after a valid config is found that rules shall be ran to
 *    match the entry that was first found and the subsequent deleted/create/updated
 *    calls.
 * 6. Currently, ONLY ENTRY CLASS of type EntryClass.Note shall be processed for rules.
 * 7. When threaded disposition is on, each created/updated entry is wrapped in an
 *    entry delay and dropped onto a blocking queue which will block for the
 *    expiration of the specified delay.
 * 8. Once the queue has emited the entry delay object, the object shall then
 *    be processed for rules.
 *
 */
public class RulesEntryCacheListener implements ICacheListener, FileListener, SystemEventListener, Runnable, IRulesListener {
    
    /**
     * JNDI JBoss ConfigurationManager used for finding deployed
     * configurations.
     */
    public final static String JNDI_CONFIGURATION_MANAGER        =          "tamale-configurationmanager:service=TamaleConfigurationManagerService";

    /**
     * Configuration name that we setup on JBoss Configuration Manager
     */
    public final static String CONFIGURATION_NAME = "RulesEntryNotifications";

    /**
     * Attribute name passed to isValidConfiguration in isOurConfiguration to decide whether a
     * research entry carries a rules configuration.
     */
    public final static String CONFIGURATION_ATTRIBUTE = "RulesUnitTests";

    /**
     * Passed as a string to the Drools resource scanner interval property, so the scanner checks
     * the repository files for changes every 5 seconds.
     */
    private final static String KNOWLEDGE_AGENT_SCAN_SECONDS      = "5";
    private final static String RULES_CHANGESET_FILENAME          = "changeset.xml";
    private final static String RULES_FILENAME                    = "Rules.drl";
    private final static String RULES_PATH                        = "/home/tsdata/rules";

    /**
     * Derived paths: the repository is /home/tsdata/rules/repository, and the rules file and
     * changeset resolve to Rules.drl and changeset.xml inside it.
     */
    private final static String RULES_REPOSITORY = RULES_PATH + "/repository";

    private final static String RULES_FILENAME_PATH               = RULES_REPOSITORY + "/" + RULES_FILENAME;

    private final static String RULES_CHANGESET = RULES_REPOSITORY + "/" + RULES_CHANGESET_FILENAME;

    /**
     * Disk configuration directory /home/tsdata/rules/configuration, which holds
     * RULES_CONFIGURATION_FILENAME.
     */
    private final static String RULES_CONFIGURATION_PATH = RULES_PATH + "/configuration";


    private final static String RULES_CONFIGURATION_FILENAME = "RulesEntryNotifications.xml";

    /**
     * Used both as the display name and as the username when the user is created, and start()
     * looks the user up by this name.
     */
    public final static String PUSH_NOTIFICATION_USER = "Push Notification User";

    /**
     * Passed as the ID to CreateNew when start() has to create the push notification user.
     */
    public final static String PUSH_NOTIFICATION_USER_ID = "a03239360302443ebf05c6e32941fec4";
    

    private static final Logger mLog = Logger.getLogger(RulesEntryCacheListener.class);

    /**
     * Built in start(). It supplies the knowledge base to every rules run through getKBase, and
     * stop() disposes it.
     */
    private KnowledgeAgent mKAgent;

    /**
     * Starts as the administrator's context and is then replaced by the push notification user's
     * context. The inline (non-threaded) path and deleted() use it.
     */
    private IAPIContext mAPIContext;

    /**
     * Set by findConfigurationManager. While it is null, the configuration manager lookup and
     * isOurConfiguration do nothing and return early.
     */
    private IConfigurationManager mManager = null;

    /**
     * The last configuration matched by name or by research ID. Its XML value is what gets
     * unmarshalled into mTSSConfig.
     */
    private IConfiguration mConfiguration;

    /**
     * Looked up or created in start(). Every API context built later, including the one made per
     * entry in run(), logs in as this user.
     */
    private IUser mPushNotificationUser;

    //the rules configuration
    private TSSConfigurableRulesBasedNotification mTSSConfig;

    private boolean mSendEmailEnabled = true;

    //disc based configuration
    private DefaultFileMonitor mDefaultFileMonitor = null;

    /**
     * Flags that disk-based configuration is in use. start() reads it, useDiskBasedConfiguration
     * sets it, and stopDiskBasedConfigurationListener only acts while it is true.
     */
    private boolean mUseDiskBased = false;

    /**
     * A DelayQueue, so take() only returns an EntryDelay once its delay has expired.
     */
    private BlockingQueue<EntryDelay> mBlockingQueue;

    /**
     * Runs run(). stop() interrupts it to end its take() loop.
     */
    private Thread mBlockingQueueThread;

    /**
     * When true, created/updated queue entries for the consumer thread. When false, rules run
     * synchronously inside the cache callback.
     */
    private boolean mThreadedDisposition = true;

    /**
     * Delay given to each queued entry. The default of 10000 ms makes rules run 10 seconds after
     * the cache event.
     */
    private long mDelayInMilliseconds = 10000;

    /**
     * Replaced by each rules run with that run's fact list, so getEntryFactModel exposes the facts
     * of the most recent run.
     */
    private List<EntryFact> mEntryFacts = new LinkedList<EntryFact>();


    /**
     * Calls are ordered: the queue thread first, then the rule files and agent, then the API
     * context and push user, and last the configuration, because the configuration lookup needs
     * the push user.
     */
    public void start() throws RulesException, Exception, InvalidOperationException {
                                                

        mLog.info("Constructing Blocking Queue Thread.");
        
        // The consumer thread starts before the rest of start(). It blocks in take() until an
        // entry is queued and its delay has expired.
        mBlockingQueue = new DelayQueue<EntryDelay>();
        mBlockingQueueThread = new Thread(this);
        mBlockingQueueThread.start();
        
        

        // Turns off XML schema validation when Drools parses the changeset.
        System.setProperty("drools.schema.validating", "false");
        
        mLog.info("Constructing KnowledgeAgent");
        /**
         * Lets invoke our own one-time System Event Listener in order to
         * allow us to turn on/off Drools System.out messages.
         */
        SystemEventListenerFactory.setSystemEventListener( this );

        /**
         * Obtain a handle to our rules repository directory.
         */
        File aRulesFile = new File(RULES_REPOSITORY);

        //Lets make sure to create the directory structure first.
        aRulesFile.mkdirs();

        /**
         * Rules.drl is always (re)created from inside our internal jar.
         */
        aRulesFile = new File(RULES_FILENAME_PATH);

        // The changeset lists the resources the agent builds its knowledge base from.
        File aRulesChangeset = new File(RULES_CHANGESET);

        /**
         * Copy changeset.xml from our internal jar to RULES_CHANGESET. We must do this
         * *because* the Rules Engine can only parse Files for rules.
         */
        EmailUtils.copy(ResourceFactory.newClassPathResource(RULES_CHANGESET_FILENAME).getInputStream(), new FileOutputStream(aRulesChangeset));

        /**
         * Copy Rules.drl from our jar to RULES_FILENAME_PATH. We must do this *because*
         * the Rules Engine can only parse files for rules.
         */
        EmailUtils.copy(ResourceFactory.newClassPathResource(RULES_FILENAME).getInputStream(), new FileOutputStream(aRulesFile));

                    
        // The scanner configuration gets the 5-second interval, and the agent builds its knowledge
        // base by applying the on-disk changeset.
        KnowledgeAgentConfiguration kaconf = KnowledgeAgentFactory.newKnowledgeAgentConfiguration();
        ResourceChangeScannerConfiguration sconf = ResourceFactory.getResourceChangeScannerService().newResourceChangeScannerConfiguration();
        sconf.setProperty("drools.resource.scanner.interval", KNOWLEDGE_AGENT_SCAN_SECONDS);
        mKAgent = KnowledgeAgentFactory.newKnowledgeAgent( "RulesEngineAgent", kaconf );
        mKAgent.applyChangeSet(ResourceFactory.newFileResource(aRulesChangeset));
        ResourceFactory.getResourceChangeScannerService().configure( sconf );

        /**
         *
         * Now start the service thread to monitor for changes to the Rules and
         * RulesSet sources.
         */

        ResourceFactory.getResourceChangeNotifierService().start();
        // Starting the notifier and scanner services lets the agent rebuild its knowledge base
        // when Rules.drl or changeset.xml on disk changes.
        ResourceFactory.getResourceChangeScannerService().start();

        
        mLog.info("KnowledgeAgent constructed.");

        /**
         * Now obtain the administrator TSSContact from the contact cache.
         *
         */
        TSSContact adminContact = CacheUtils.getContactCache().getAdministratorContact();

        // The admin login ID selects the marshalled login from the login cache, which yields an
        // administrator API context for the user lookup and creation below.
        String adminLoginID = adminContact.getLoginID();

        //now grab the API context using the login information.
        mAPIContext = APIContextFactory.getInstance().getAPIContext(CacheUtils.getLoginCache().getMarshalledItem(adminLoginID));

        //see if our RMS user already exists via name
        mPushNotificationUser = mAPIContext.GetByName(IUser.class, PUSH_NOTIFICATION_USER);


        // Only when no user with this name exists is one created, with the five permissions below,
        // looked up by name, and a random password.
        if (null == mPushNotificationUser) {
            //collect the permissions for our RMS user
            Set<IPermission> permSet = new HashSet<IPermission>();
            // Each permission is fetched by its name and collected in a set, so a repeated name
            // adds nothing.
            permSet.add(mAPIContext.GetByName(IPermission.class, "TamaleCompliance"));
            permSet.add(mAPIContext.GetByName(IPermission.class, "ALLOW_MANAGE_TEAM"));
            permSet.add(mAPIContext.GetByName(IPermission.class, "Allow Publish Public Configurations"));
            permSet.add(mAPIContext.GetByName(IPermission.class, "ALLOW_UPDATE_ENTITY_ACCESS_LIST"));
            permSet.add(mAPIContext.GetByName(IPermission.class, "TamaleAdmin"));

            //nope so let us create this user.
            mPushNotificationUser = createUser(PUSH_NOTIFICATION_USER, generatePassword(), PUSH_NOTIFICATION_USER_ID, permSet);

            
        }


        //now grab the API context using the login information.
        mAPIContext = APIContextFactory.getInstance().getAPIContext(CacheUtils.getLoginCache().getMarshalledItem(mPushNotificationUser.GetId()));

        /**
         *
         * On initial installation there is no configuration disc based under
         * /home/tsdata/rules/configuration. Therefore, we must copy one there
         * for an attempt to be made to read it on initialization.
         *
         */

        File aConfigurationPath = new File(RULES_CONFIGURATION_PATH);

        //Lets make sure to create the directory structure first.
        aConfigurationPath.mkdirs();

        /**
         * If a RulesEntryNotifications.xml does not exist, then we shall create from inside our internal jar.
         */
        File aConfigurationFile = new File(RULES_CONFIGURATION_PATH + "/" + RULES_CONFIGURATION_FILENAME);


        // Only copied when missing, so edits made to the disk configuration survive restarts.
        if (!aConfigurationFile.exists()) {
            /**
             * Copy RulesEntryNotifications.xml from our internal jar to RULES_CONFIGURATION_PATH
             * This does happen on initial installation. Or anytime this aConfigurationFile is deleted
             * from /home/tsdata/rules/configuration
             */
            EmailUtils.copy(ResourceFactory.newClassPathResource(RULES_CONFIGURATION_FILENAME).getInputStream(), new FileOutputStream(aConfigurationFile));
        } else {
            mLog.info("File " + aConfigurationFile + " already exists and thus shall not be overwritten.");
        }


        // The configuration manager is tried first. When disk-based mode is on, the disk file is
        // parsed afterwards and replaces whatever was loaded here.
        if (findConfigurationManager()) {
            mLog.info("Now attempting to find configuration...");
            findConfigurationFromConfigurationManager();
        }


        if (mUseDiskBased) {
            mLog.info("Using disc based configuration. Starting VFS system...");
            startDiskBasedConfigurationListener();
        }



    }


    /**
     * Clearing the queue drops entries still waiting out their delay. The interrupt makes the
     * blocked take() throw InterruptedException, which ends the run() loop.
     */
    public void stop() throws RulesException {

        mBlockingQueue.clear();
        mBlockingQueueThread.interrupt();
        /**
         * Shut down VFS Configuration Listener if it is running.
         * Does nothing if it is not running.
         */
        stopDiskBasedConfigurationListener();


        /**
         * Shut down the Knowledge Agent Resource Monitor notification and scanner
         * threads.
         */
        ResourceFactory.getResourceChangeNotifierService().stop();
        ResourceFactory.getResourceChangeScannerService().stop();


        /**
         * Stop the rules engine agent from monitoring for changes.
         */
        mKAgent.dispose();

        // With no configuration, shouldExecuteRules refuses to run rules until a new one is
        // loaded.
        mTSSConfig = null;


    }


    public String getAgendaGroupName() {

        return "PushNotificaitonsAgendaGroup";

    }

    public IAPIContext getIAPIContext() {

        return mAPIContext;

    }

    /**
     * The knowledge base is read from the agent on each call, so a rebuild by the scanner takes
     * effect on the next rules run.
     */
    public KnowledgeBase getKBase() {

        return mKAgent.getKnowledgeBase();

    }


    public KnowledgeBase getKnowledgeBase() {
                                                   
        return getKBase();


    }





    /**
     * Called by the VFS monitor when the configuration file changes, and re-parses the whole file.
     * On a marshal or validation error the previous mTSSConfig is kept; any other error clears it.
     */
    public void fileChanged(FileChangeEvent pEvent) {

        mLog.info("File Updated: " + pEvent.getFile().getName().getURI());

        InputStreamReader aReader = null;
        try {
            aReader = new InputStreamReader(pEvent.getFile().getContent().getInputStream());
            mTSSConfig =
            (TSSConfigurableRulesBasedNotification)Unmarshaller.unmarshal(TSSConfigurableRulesBasedNotification.class,
                                                                                      aReader);
                
        } catch (MarshalException e) {
            mLog.warn("Failed to unmarshall the rules configuration file: " + e.getMessage());
        } catch (ValidationException e) {
            mLog.warn("Failed to unmarshall the rules configuration file due to validation error: " + e.getMessage());
        } catch (Exception e) {
            mLog.error("Unexpected error", e);
            mTSSConfig = null;
        } finally {
            closeReader(aReader);
        }
        
    }

    /**
     * Same parsing as fileChanged, run when the monitored file appears again, for example after it
     * was deleted and recreated.
     */
    public void fileCreated(FileChangeEvent pEvent) {

        mLog.info("File Created: " + pEvent.getFile().getName().getURI());


        InputStreamReader aReader = null;
        try {
            aReader = new InputStreamReader(pEvent.getFile().getContent().getInputStream());
            mTSSConfig =
            (TSSConfigurableRulesBasedNotification)Unmarshaller.unmarshal(TSSConfigurableRulesBasedNotification.class,
                                                                                      aReader);
                
        } catch (MarshalException e) {
            mLog.warn("Failed to unmarshall the rules configuration file: " + e.getMessage());
        } catch (ValidationException e) {
            mLog.warn("Failed to unmarshall the rules configuration file due to validation error: " + e.getMessage());
        } catch (Exception e) {
            mLog.error("Unexpected error", e);
            mTSSConfig = null;
        } finally {
            closeReader(aReader);
        }
        
    }

    /**
     * Deleting the disk configuration file disables rules until a new configuration is loaded.
     */
    public void fileDeleted(FileChangeEvent pEvent) {

        mLog.info("File Deleted: " + pEvent.getFile().getName().getURI());
        mTSSConfig = null;
        
    }
    


    public void cleared() throws Exception {

        //not implemented


    }

    /**
     * The cache object is cast to TSSEntry. In threaded mode the entry is queued with the current
     * delay and CREATE state; otherwise it is checked and run at once with a delay of 0.
     */
    public void created(MarshalledObject pObject) throws Exception {

        TSSEntry et = (TSSEntry)pObject;

        mLog.info("entry found on create " + et.getEntryID());

        if (mThreadedDisposition) {

            mLog.info("Added TSSEntry to BlockingQueue");

            // The DelayQueue is unbounded, so put does not block the cache callback.
            mBlockingQueue.put(new EntryDelay(et, getDelayInMilliseconds(), EntryDelay.STATE.CREATE));

        } else {

            if (shouldExecuteRules(mAPIContext, et)) {

                mLog.info("Execute rules sequentially.");

                runRules(mAPIContext, new EntryDelay(et, 0L, EntryDelay.STATE.CREATE));

            }

        }


        mLog.info("Exiting created method.");
        
    }

    /**
     * Same flow as created but with UPDATE state; each rule's filter then decides whether updates
     * trigger it.
     */
    public void updated(MarshalledObject pObject) throws Exception {


        TSSEntry et = (TSSEntry)pObject;

        mLog.info("entry found on update " + et.getEntryID());

        if (mThreadedDisposition) {

            mBlockingQueue.put(new EntryDelay(et, getDelayInMilliseconds(), EntryDelay.STATE.UPDATE));

        } else {

            if (shouldExecuteRules(mAPIContext, et)) {

                mLog.info("Execute rules sequentially.");

                runRules(mAPIContext, new EntryDelay(et, 0L, EntryDelay.STATE.UPDATE));


            }

        }


        mLog.info("Exiting updated method.");


    }



    /**
     * isOurConfiguration reloads mTSSConfig from the manager as a side effect when the entry
     * carries our configuration. The assignment below then discards it, so deleting the
     * configuration entry disables rules.
     */
    public void deleted(MarshalledObject pObject) throws Exception {

        TSSEntry et = (TSSEntry)pObject;

        mLog.info("Entry found on delete " + et.getEntryID());

        /**
         * If one of our "tieded" configuration entries is deleted, then set the TSSConfig
         * to null to prevent further use.
         */
        if (isOurConfiguration(mAPIContext, et)) {
            mTSSConfig = null;
        }

    }




    /*
     * System Event Listener handlers, routed to our logger.
     */
    public void info(String message) {

        // Drools system events are routed to this class's log4j logger, because start() registered
        // this object as the system event listener.
        mLog.info(message);
    }

    public void info(String message, Object object) {

        mLog.info(message + object.toString());

    }

    public void warning(String message) {

        mLog.warn(message);
    }

    public void warning(String message, Object object) {

        mLog.warn(message + object.toString());

    }

    public void exception(String message, Throwable e) {

        mLog.error(message, e);

    }

    public void exception(Throwable e) {

        mLog.error(e);

    }

    public void debug(String message) {

        mLog.debug(message);

    }

    public void debug(String message, Object object) {

        mLog.debug(message + object.toString());

    }

    public boolean getSendEmailEnabled() {
        
        return true;
        
    }

    public void setSendEmailEnabled(boolean a_mSendEmailEnabled) {

         mLog.info("set email enabled to " + a_mSendEmailEnabled);

        mSendEmailEnabled = a_mSendEmailEnabled;

    }

    

    public boolean getThreadedDisposition() {
        
        return mThreadedDisposition;
    }

    public void setThreadedDisposition(boolean a_mThreadedDisposition) {
        
        mLog.info("set thread disposition to " + a_mThreadedDisposition);

        mThreadedDisposition = a_mThreadedDisposition;

    }

    /**
     * Read each time an EntryDelay is built, so a change applies only to entries queued
     * afterwards.
     */
    public long getDelayInMilliseconds() {
        
        return mDelayInMilliseconds;
        
    }

    public void setDelayInMilliseconds(long a_mDelayInMilliseconds) {

        mLog.info("Delay set to " + a_mDelayInMilliseconds + " milliseconds.");

        
        mDelayInMilliseconds = a_mDelayInMilliseconds;

    }


    /**
     * Turning it on while already on does nothing. Turning it off stops the file monitor, clears
     * the configuration and reloads it from the configuration manager; if the manager is absent or
     * has no matching configuration, rules stay disabled.
     */
    public void useDiskBasedConfiguration(boolean pUseDiskBased) throws FileSystemException, IOException, MarshalException, ValidationException, BasinException {
        
        if (pUseDiskBased && !mUseDiskBased) {

            mUseDiskBased = true;

            startDiskBasedConfigurationListener();

        } else if (!pUseDiskBased) {

            stopDiskBasedConfigurationListener();

            mTSSConfig = null;

            
            findConfigurationFromConfigurationManager();



        }
     

    }


    /**
     * Returns the list assigned by the latest rules run; after clearInternalRulesSet it is null
     * until the next run.
     */
    public List<EntryFact> getEntryFactModel() {
        
        return mEntryFacts;
        
    }

    public void clearInternalRulesSet() {


        // The next rules run assigns a fresh list here.
        mEntryFacts = null;

    }

    public TSSConfigurableRulesBasedNotification getTSSConfig() {

        return mTSSConfig;

    }
    
    /**
     * Same path that startDiskBasedConfigurationListener monitors.
     */
    public String getRulesFileDiscPath() {
        
        return RULES_CONFIGURATION_PATH + "/" + RULES_CONFIGURATION_FILENAME;

    }



    private void fileTouch(File pFilePath) throws FileSystemException, IOException {

        if (null == pFilePath) return;

        FileOutputStream fos = new FileOutputStream(pFilePath, true);

        try {
            fos.write(' ');    
        } finally {
            if (null != fos) fos.close();
        }

        

    }



    /**
     * Only acts when no monitor exists, so repeated calls neither register a second monitor nor
     * re-read the file.
     */
    private void startDiskBasedConfigurationListener() throws FileSystemException, IOException {

        if (null == mDefaultFileMonitor) {
            FileSystemManager fsManager = VFS.getManager();
            File rulesConfigurationFile = new File(RULES_CONFIGURATION_PATH + "/" + RULES_CONFIGURATION_FILENAME);
            FileObject listenFile = fsManager.toFileObject(rulesConfigurationFile);

            //file listerner object
            mDefaultFileMonitor = new DefaultFileMonitor(this);
            // Watches just the single configuration file, not a directory tree.
            mDefaultFileMonitor.setRecursive(false);
            mDefaultFileMonitor.addFile(listenFile);

            // The monitor polls every 30000 ms (30 seconds), so an edit can take up to that long
            // to reach fileChanged.
            mDefaultFileMonitor.setDelay(30000);

            //turn me on
            mDefaultFileMonitor.start();

            // The file is parsed once right away, so the configuration is in effect without
            // waiting for the first change event. Error handling matches fileChanged.
            InputStreamReader aReader = null;
            try {
                aReader = new InputStreamReader(new FileInputStream(rulesConfigurationFile));
                mTSSConfig =
                (TSSConfigurableRulesBasedNotification)Unmarshaller.unmarshal(TSSConfigurableRulesBasedNotification.class,
                                                                                          aReader);
            
            } catch (MarshalException e) {
                mLog.warn("Failed to unmarshall the rules configuration file: " + e.getMessage());
            } catch (ValidationException e) {
                mLog.warn("Failed to unmarshall the rules configuration file due to validation error: " + e.getMessage());
            } catch (Exception e) {
                mLog.error("Unexpected error", e);
                mTSSConfig = null;
            } finally {
                closeReader(aReader);
            }

            

        }

    }

    private void stopDiskBasedConfigurationListener() {
         
        // Does nothing unless disk mode was on. Nulling the monitor lets a later start build a new
        // one.
        if (mUseDiskBased) {

            mUseDiskBased = false;

            if (null != mDefaultFileMonitor) {

                mDefaultFileMonitor.stop();
                mDefaultFileMonitor = null;


            }

        }


    }
    
    /**
     * Closes the reader if one was opened; a close error is only logged.
     */
    private void closeReader(InputStreamReader pReader) {
        if (null == pReader) return;
        try {
            pReader.close();
        } catch (IOException e) {
            mLog.warn("Failed to close the rules configuration file: " + e.getMessage());
        }
    }

    /**
     * Treats any non-null configuration as existing, however empty its content.
     */
    private boolean doesRuleConfigurationExist() {

        //TODO: find a way to determine if the configuration actually has
        //attributes and commands. In other words, if the configuration consists
        //only of white space, then iti should be detected as non-existent.
                      
        return (null != mTSSConfig);
        
    }
    
    /**
     * Returns false and leaves mManager null both when the lookup returns null and when it throws.
     */
    private boolean findConfigurationManager() {

        try {

            mManager = EjbUtil.getConfigurationManager();

            if (null == mManager) {

                mLog.error("Push Notifications could not find configuration manager. Something wrong on RMSServer startup.");
                return false;

            }

            mLog.info("Configuration Manager obtained " + mManager.getName());

            return true;

        } catch (Exception e) {

            mLog.error("Configuration Manager NOT obtained via JNDI. ConfigurationManager TML most likely not loaded onto RMS.");

            mManager = null;

        }

        return false;
    }

    
    /**
     * Needs mPushNotificationUser to be set, since the configurations are listed for that user.
     * Only the first configuration named CONFIGURATION_NAME is used, and if none matches
     * mTSSConfig is left unchanged.
     */
    private void findConfigurationFromConfigurationManager() throws MarshalException, ValidationException, BasinException, InvalidOperationException {
        
        if (null == mManager) {

            mLog.info("Configuration Manager NOT obtained via JNDI. ConfigurationManager TML most likely not loaded onto RMS.");

            return;

        }
        /**
         * If we have a ConfigurationManager, then we shall search the
         * configurations available to our PushNotification user for the one
         * named CONFIGURATION_NAME.
         */
        List<IConfiguration> aList = mManager.getConfigs(mPushNotificationUser);

        //iterate through our list
        for (IConfiguration config : aList) {


            if (CONFIGURATION_NAME.equals(config.getName())) {
                mConfiguration = config;


                // The configuration's string value is Castor XML that is unmarshalled directly
                // into the notification rules object.
                mTSSConfig =
                (TSSConfigurableRulesBasedNotification)Unmarshaller.unmarshal(TSSConfigurableRulesBasedNotification.class,
                                                                                          new StringReader(mConfiguration.getValue()));
                
                mLog.info("Found IConfiguration " + mConfiguration.getName());
                break;
            }

        }



    }


    /**
     * Decides whether an entry, or its parent research, holds a valid rules configuration, and if
     * so reloads mTSSConfig from the manager as a side effect. An unmarshal failure propagates to
     * the caller.
     */
    private boolean isOurConfiguration(IAPIContext pIAPIContext, TSSEntry pEntry) throws Exception {

        mLog.info("isOurConfiguration invoked.");

        if (null == mManager) return false;

        // A child entry is checked through its parent. For example, an entry with parent ID P is
        // looked up as research P; an entry with no parent is looked up by its own ID.
        String id = (pEntry.getParentEntryID() != null) ? pEntry.getParentEntryID() : pEntry.getEntryID();
        IResearch iResearch = pIAPIContext.GetByID(IResearch.class, id);

        if (mManager.isValidConfiguration(iResearch, CONFIGURATION_ATTRIBUTE)) {
            // The configuration is fetched by that same ID for the push notification user.
            mConfiguration = mManager.getByID(id, pIAPIContext.GetByID(IUser.class, mPushNotificationUser.GetId()));

             mTSSConfig =
             (TSSConfigurableRulesBasedNotification)Unmarshaller.unmarshal(TSSConfigurableRulesBasedNotification.class,
                                                                                       new StringReader(mConfiguration.getValue()));
 


            mLog.info("Loading new configuration..." + mConfiguration.getName());

            return true;


        }


        mLog.info("isOurConfiguration is false. Leaving method.");
        return false;

    }


    private EntryFact fabricateFact(IAPIContext pIAPIContext,
                                    TSSEntry pTSSEntry,
                                    Filter pFilter) throws BasinException {
        
       
               
        return new EntryFact(pTSSEntry, pIAPIContext, pFilter);
        
    }
    

    private void runRules(IAPIContext pIAPIContext, EntryDelay pEntryDelay) {
      

        // Reads the shared configuration once into a local, so a concurrent file or manager update
        // cannot swap the rules in the middle of this loop.
        TSSConfigurableRulesBasedNotification aTSSConfig = mTSSConfig;

        if (null == aTSSConfig) return;

        // Each rule gets its own Filter, and the entry is run once for each rule whose filter
        // matches the event type.
        for (Rule rule : aTSSConfig.getRuleAsReference()) {

            Filter filter;
            
            try {

                filter = new Filter(rule, pIAPIContext);
                
            } catch (InvalidOperationException ioe) {
                mLog.error("Cannot execute rule:", ioe);
                // Returns rather than continuing, so one rule that cannot be built skips all the
                // rules after it in this run.
                return;
            
            }


            //now determine if we are running post-delay upon update/create.
            if ((pEntryDelay.getState() == EntryDelay.STATE.CREATE &&
                 filter.isAppliedToCreate()) ||
                 (pEntryDelay.getState() == EntryDelay.STATE.UPDATE &&
                  filter.isAppliedToUpdate())) {
    
                try {
                
                  // An exception from one rule is logged, and the loop moves on to the next rule.
                  runRules(pIAPIContext, getKBase(), pEntryDelay.getTSSEntry(), filter);
                    
                } catch (Exception e) {
                    mLog.error(e);
                
                }
            }

        }
        
        
    }

    /**
     * Wraps the single entry in a one-element list for the list-based overload.
     */
    private void runRules(IAPIContext pIAPIContext, KnowledgeBase pKBase, TSSEntry pEntry, Filter pFilter) throws Exception {

        List<TSSEntry> entryFacts = new LinkedList<TSSEntry>();

        entryFacts.add(pEntry);

        runRules(pIAPIContext, pKBase, entryFacts, pFilter);


    }


    private void runRules(IAPIContext pIAPIContext, KnowledgeBase pKBase, List<TSSEntry> pEntries, Filter pFilter) throws Exception {

        StatefulKnowledgeSession anRSession = null;

        List<EntryFact> entryFacts = new LinkedList<EntryFact>();
        
        


        // The list is published before it is filled, so getEntryFactModel shows this run's facts
        // even if the run fails partway.
        mEntryFacts = entryFacts;
    
        try {

            mLog.info("Running rule " + pFilter.getRuleName());


            /**
             * Build the entry list from our input pEntries list. Obviously,
             * our input is single element list or List of all Children at any time.
             * The latter of which is never used but could be.
             */
            for (TSSEntry tssEntry : pEntries) {

                /*
                 * Only notes and events are turned into facts. This is
                 * a safety mechanism to ensure no unexpected EntryClasses
                 * make it to the drools Entry fact model.
                 */
                if (EmailUtils.isNoteOrEvent(tssEntry)) {

                    entryFacts.add(fabricateFact(pIAPIContext, tssEntry, pFilter));
                    
                }

            }


            RulesExecutor<EntryFact> executor = new RulesExecutor<EntryFact>();

            // The executor receives this object as the IRulesListener, from which it can obtain
            // the knowledge base and the agenda group name.
            executor.runRulesStateful(entryFacts, this);

            //now that we have fired rules, lets run through the "matched" list
            for (EntryFact entryFact : entryFacts) {

                factDisposition(entryFact);

            }
          
          
            mLog.info("Rules fired successfully.");

        } catch (Throwable e1) {
            // Any throwable from fact building, firing or emailing is logged and not rethrown, so
            // one entry's failure does not stop the caller or the consumer thread.
            mLog.error("Unexpected Error: ", e1);
        } finally {
            if (null != anRSession)  anRSession.dispose();
        }

        
        
    }

    /**
     * Turns one matched fact into emails. Contacts come from the fact and are resolved to
     * TSSContact records through the contact cache.
     */
    private void factDisposition(EntryFact pEntryFact) throws Exception {


        if (!pEntryFact.getMatched())  return;
                
        TSSContactList aContactList = new TSSContactList();
        TSSEntryList anEntryList = new TSSEntryList();
        List<TSSContactList> aListofContactLists = new LinkedList<TSSContactList>();

        Filter aFilter = pEntryFact.getFilter();
                    
        NotificationSubjectGenerator aSubjectGenerator = pEntryFact.getSubjectGenerator();

        boolean aSubmitterBCC = pEntryFact.getSubmitterBCC();

        boolean aSecureEmail = pEntryFact.getSecureEmail();

        anEntryList = pEntryFact.getTSSEntryList();


        // One SMTP session per fact, built from the email adapter's server address and port; the
        // port is turned into a string by concatenation.
        Session aSession = EmailUtils.createSession(EmailAdapterConfiguration.getInstance().getEmailSMTPServerAddress(),
                                            "" + EmailAdapterConfiguration.getInstance().getEmailSMTPServerPortAddress(),
                                            IEmailConfiguration.SOCKET_CONNECTION_TIMEOUT,
                                            IEmailConfiguration.SOCKET_IO_TIMEOUT);

        //one contact list for a group email, otherwise one list per contact
        if (aFilter.isGroupEmail()) {
        
            for (IContact iContact : pEntryFact.getContactsToNotifiy()) {
                    
                aContactList.addTSSContact(CacheUtils.getContactCache().getContactByID(iContact.GetId()));
                
            }

            aListofContactLists.add(aContactList);

        } else {

            for (IContact iContact : pEntryFact.getContactsToNotifiy()) {

                aContactList = new TSSContactList();

                aContactList.addTSSContact(CacheUtils.getContactCache().getContactByID(iContact.GetId()));

                aListofContactLists.add(aContactList);

            }

        }
        
        

        for (TSSContactList contactList : aListofContactLists) {
              

            PriorityNotification prioNotification = new PriorityNotification(anEntryList,
                                                                             contactList,
                                                                             EmailUtils.getTmpDir(),
                                                                             pEntryFact.getBody(),
                                                                             aSubjectGenerator,
                                                                             aSubmitterBCC,
                                                                             aSecureEmail);

            // The message is built before the send checks, so it is built even when sending is off
            // or there are no recipients.
            MimeMessage aMessage = prioNotification.getMimeMessagePushNotification(aSession);

            if (!getSendEmailEnabled())  {
                    mLog.info("sendmail has been turned off for testing.");   
            } else if (prioNotification.getRecipients().length <= 0) {


                mLog.info("No recipients for email. Notification shall not be sent.");

            } else  if (getSendEmailEnabled() && prioNotification.getRecipients().length > 0) {

                mLog.info("Sending mail...");

                sendMimeMessage(aMessage, 
                                prioNotification.getRecipients(), 
                                pEntryFact.getCCAddresses(), 
                                aSession);

                mLog.info("Email has been sent.");

            }

            // Called after every notification, whether or not mail was sent.
            prioNotification.cleanup();





        }
        

    }
    

    /**
     * Connects first, then sets TO and optional CC headers, and sends to an explicit address list.
     * Send failures are logged, other messaging errors propagate, and the transport is closed in
     * every case.
     */
    private void sendMimeMessage(MimeMessage pMimeMessage, InternetAddress[] pRecipients, List<String> pCCRecipients, Session pSession) throws MessagingException, Exception {

        SMTPTransport transport = null;
       

        try {
               
            transport = (SMTPTransport)pSession.getTransport("smtp");

            transport.connect();
                    
            pMimeMessage.setRecipients(MimeMessage.RecipientType.TO, pRecipients);

            mLog.info("Sending email to the following recipients: ");

            for (InternetAddress address : pRecipients) {
                mLog.info(address.getAddress());
            }

            if (null != pCCRecipients && pCCRecipients.size() > 0) {
                InternetAddress[] addresses = new InternetAddress[pCCRecipients.size()];

                int i = 0;

                for (String address : pCCRecipients) {
                    // Each CC string is parsed by InternetAddress, which throws on a malformed
                    // address before anything is sent.
                    addresses[i++] = new InternetAddress(address);
                }
                
                pMimeMessage.setRecipients(MimeMessage.RecipientType.CC, addresses);
                
            }
            // Starts as an empty array, so the length arithmetic below works when the message has
            // no BCC recipients.
            InternetAddress[] bccEmails = new InternetAddress[0];

            if (pMimeMessage.getRecipients(MimeMessage.RecipientType.BCC) != null) {
                    
                bccEmails = (InternetAddress[])pMimeMessage.getRecipients(MimeMessage.RecipientType.BCC);
            }

            // Header changes must be saved before sending so the message reflects the recipients
            // set above.
            pMimeMessage.saveChanges();

            try {

                if (null != pMimeMessage.getRecipients(MimeMessage.RecipientType.TO)) {

                    InternetAddress[] sendTo =
                    (InternetAddress[])pMimeMessage.getRecipients(MimeMessage.RecipientType.TO);

                    // The envelope holds the BCC addresses first and then the TO addresses. For
                    // example, 2 BCC and 3 TO give an array of 5, with BCC at indexes 0 and 1.
                    InternetAddress[] sendToAll = new InternetAddress[bccEmails.length + sendTo.length];
                    int i = 0;

                    if (bccEmails.length > 0) {

                        for (InternetAddress addr : bccEmails) {
                            sendToAll[i++] = addr;
                        }
                    }

                    for (InternetAddress addr : sendTo) {
                        sendToAll[i++] = addr;
                    }

                    transport.sendMessage(pMimeMessage, sendToAll);

                } else {
                    mLog.error("No recipients for email notification. No email will be sent. Subject: " +
                               pMimeMessage.getSubject());
                }
            } catch (SendFailedException sfe) {
                mLog.error("Cannot send mail with subject: " + pMimeMessage.getSubject(), sfe);
            }
        } finally {

            if (transport != null) {
                try {
                    transport.close();
                } catch (MessagingException me) {
                    mLog.error("Error while closing connection to SMTP.", me);
                    }
            }
        }


    }
    

    private String getRFC822(MimeMessage pMessage) throws Exception {
        
        ByteArrayOutputStream bio = new ByteArrayOutputStream();
            
        pMessage.writeTo(bio);
            
        bio.close();
            
        return bio.toString();
    }

    private boolean isNote(TSSEntry pTSSEntry) {
        
        // A null entry is never a note.
        return (null == pTSSEntry) ? false : TSEntry.EntryClass.Note.equals(pTSSEntry.getEntryClass());
        
    }
    
    
    /**
     * Configuration entries never trigger rules, since the check returns false once they have
     * reloaded the configuration. Lookup errors, a missing configuration, and any entry class
     * other than note all return false too.
     */
    private boolean shouldExecuteRules(IAPIContext pIAPContext, TSSEntry pEntry) {

        try {

            if (isOurConfiguration(pIAPContext, pEntry)) {
                return false;     
            }

        } catch (Exception ex) {
            
            mLog.error(ex);
            
            return false;
        
        }

        /**
         * Bail if we do not have a configuration. We must have a set of rules
         * to use.
         */
        if (!doesRuleConfigurationExist()) {
            mLog.warn("No Rules configuration exists. No rules shall run.");
            return false;
        }

        return isNote(pEntry);

    }



    
    /**
     * Fills 24 bytes from SecureRandom and writes each byte as two lowercase hex digits, giving a
     * 48-character password. %02x prints a byte's unsigned form, so -1 becomes "ff" and 10 becomes
     * "0a".
     */
    private static String generatePassword() {

        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);

        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }

        return sb.toString();

    }

    /**
     * Checks the name again and returns any existing user unchanged. Otherwise it creates one with
     * the given ID, uses the name as both display name and username, and saves it through the
     * current API context.
     */
    private IUser createUser(String pName, String pPassword, String pUUID, Set<IPermission> pPermissions) throws Exception {

        IUser user = mAPIContext.GetByName(IUser.class, pName);



        if (null != user) {
           return user;
        }

        user = mAPIContext.CreateNew(IUser.class, pUUID);
        user.SetName(pName);
        user.SetUsername(pName);
        user.SetPassword(pPassword);

        user.SetPermissions(pPermissions);

        mAPIContext.Save(user);


        return user;

    }


    /**
     * Consumer loop for threaded mode. Each taken entry gets a fresh API context for the push
     * notification user; if that fails the entry is skipped. Otherwise the entry is checked and
     * run. The loop ends only when interrupted.
     */
    public void run() {

       

                while (true) {

                    try {
                        // Blocks until the head entry's delay has expired, and throws
                        // InterruptedException when stop() interrupts the thread.
                        EntryDelay entryDelay = mBlockingQueue.take();
                    
                        mLog.info("Removing TSSEntry from BlockingQueue");
                    
                        IAPIContext iAPIContext = null;
                    
                        try {
                            iAPIContext = APIContextFactory.getInstance().
                            getAPIContext(CacheUtils.getLoginCache().getMarshalledItem(mPushNotificationUser.GetId()));
                        } catch (Exception ex) {
                            mLog.error(ex);
                            continue;
                        }

                        if (shouldExecuteRules(iAPIContext, entryDelay.getTSSEntry())) {
                            mLog.info("Running rules...");
                            runRules(iAPIContext, entryDelay);
                    
                        }
                
                    } catch (InterruptedException ie) {
                        mLog.info("BlockingQueueThread canceled. Shutting down...");
                        break;
                    }


                   
                }

        


               
    }

   
    
}
