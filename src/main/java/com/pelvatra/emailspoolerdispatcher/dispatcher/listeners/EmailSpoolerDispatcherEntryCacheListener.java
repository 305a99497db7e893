package com.pelvatra.emailspoolerdispatcher.dispatcher.listeners;

import com.pelvatra.basin.BasinBase;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IActor;
import com.pelvatra.basin.api.IAttribute;
import com.pelvatra.basin.api.IAttributeDef;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.IEntityType;
import com.pelvatra.basin.api.IFile;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IPermission;
import com.pelvatra.basin.api.IResearchType;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cache.ICacheListener;
import com.pelvatra.basin.encoding.TSSCategorizationCommand;
import com.pelvatra.basin.encoding.TSSCategorizationResult;
import com.pelvatra.basin.encoding.TSSCategorizationResultList;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEmailRulesConfigurationList;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSExtractionResult;
import com.pelvatra.basin.encoding.TSSExtractionResultList;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSRelationshipList;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.query.attempt.SQLQueryAttempt;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.email.util.EmailUtils;
import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;
import com.pelvatra.emailspoolerdispatcher.dispatcher.exceptions.DepositPreferenceException;
import com.pelvatra.emailspoolerdispatcher.dispatcher.exceptions.EmailSpoolerDispatcherException;
import com.pelvatra.emailspoolerdispatcher.eventsync.EventCalendar;
import com.pelvatra.emailspoolerdispatcher.eventsync.ICalendarManager;
import com.pelvatra.emailspoolerdispatcher.mail.bounce.BounceNotification;
import com.pelvatra.emailspoolerdispatcher.mail.exception.EmailProcessingException;
import com.pelvatra.emailspoolerdispatcher.nagios.NagiosCheck;
import com.pelvatra.emailspoolerdispatcher.rules.configuration.RulesConfiguration;
import com.pelvatra.emailspoolerdispatcher.rules.generator.KnowledgeBaseGenerator;
import com.pelvatra.emailspoolerdispatcher.rules.models.EmailContextFact;
import com.pelvatra.emailspoolerdispatcher.rules.operations.Levenshtein;
import com.pelvatra.emailspoolerdispatcher.spooler.EmailSpoolerEntries;
import com.pelvatra.rules.executor.RulesExecutor;
import com.pelvatra.rules.listeners.IRulesListener;
import com.pelvatra.util.Guid;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.EmptyStackException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.DelayQueue;

import org.apache.james.mime4j.dom.BinaryBody;
import org.apache.james.mime4j.dom.Body;
import org.apache.james.mime4j.dom.Message;
import org.apache.james.mime4j.dom.SingleBody;
import org.apache.james.mime4j.dom.TextBody;
import org.apache.james.mime4j.message.DefaultMessageBuilder;
import org.apache.log4j.Logger;
import org.drools.KnowledgeBase;

/**
 * Email Spooler Entry Listener on the RMS Entry cache.
 *
 * Any time an email is spooled into RMS via SMTP a cache event is delivered to
 * this class. The cache event will trigger mime4j and the rules engine to
 * process the email.
 */

public class EmailSpoolerDispatcherEntryCacheListener implements ICacheListener,
		Runnable, IRulesListener {

	private static final Logger mLog =
			Logger.getLogger(EmailSpoolerDispatcherEntryCacheListener.class);

	public static final String EMAIL_ADAPTER_USER = "Email Adapter User";
	public static final String EMAIL_ADAPTER_USER_ID = "3ec9877c15904f6dae0dd1a53e85a129";
	public static final String EMAIL_SPOOLER_HOME_DIR = "/home/tsdata/emailspoolerng";
	public static final String EMAIL_SPOOLER_ENTITY_NAME = "EMAIL_SPOOLER";
	public static final String EMAIL_PROCESSED_ATTRDEF = "EmailProcessed";
	public static final String EMAIL_PROCESSED_ATTRDEF_UUID = "7d3dc1f150c646a7b2143a76c79110a5";
	private static final String NO_SUBJECT_STRING = "*NO SUBJECT*";

	private static final String EDIT_FIRM_WIDE_EMAIL_RULES = "Allow Edit Firmwide Email Rules";
	private static final String EDIT_FIRM_WIDE_EMAIL_RULES_UUID = "678e542a45f44e678fb12e6eb697b671";
	public static final String BASE_DIR = "/home/tsdata/";

	private static EmailSpoolerDispatcherEntryCacheListener mEmailSpoolerDispatcherEntryCacheListener = null;
	private static boolean sbWarnZeroMaxSizeOnce = true;

	private boolean isSubjectQEncoded = false; // Default to false only as a matter of implementation

	private IAPIContext mAPIContext;
	private IEntity mEmailSpoolerEntity;
	private BlockingQueue<EntryDelay> mBlockingQueue;
	private Thread mBlockingQueueThread;
	private Pipeline mPipeline = null;
	/**
	 * This is a Hashtable, so puts from cache callbacks and lookups from the queue thread are each
	 * synchronized.
	 */
	private Map<String, KnowledgeBase> mKnowledgeBaseMap = new Hashtable<String, KnowledgeBase>();
	private IPermission mEditFirmwideEmailRulesPermission = null;
	private IPermission mCompliancePermission = null;
	private IUser mEmailAdapterUser = null;
	private EmailAdapterConfiguration mEmailAdapterConfiguration;
	private IAttributeDef mEmailProcessedAttributeDef;
	private KnowledgeBase mKnowledgeBase;

	/**
	 * Returns the singleton listener, creating it on first use.
	 *
	 * @return the singleton instance.
	 * @throws Exception
	 */
	public static EmailSpoolerDispatcherEntryCacheListener getInstance() throws Exception {
		// The first call runs the constructor, which may create the permission, user, entity and
		// attribute definition it needs.
		if (null == mEmailSpoolerDispatcherEntryCacheListener) {
			mEmailSpoolerDispatcherEntryCacheListener =
					new EmailSpoolerDispatcherEntryCacheListener();
		}

		return mEmailSpoolerDispatcherEntryCacheListener;
	}

	public EmailSpoolerDispatcherEntryCacheListener() throws Exception {
		mLog.info("Initialize User Preferences for the Email Adapter NG");
		File fileDir = new File(EMAIL_SPOOLER_HOME_DIR);

		// The return value is ignored, so an existing directory is accepted.
		fileDir.mkdirs();

		/*
		 * Setup a super-sudo linked API context to handle operations that
		 * will require permissions that the end user wouldn't necessarily
		 * have.
		 */
		TSSContact configUser =
				CacheUtils.getContactCache().getAdministratorContact();
        String configUserLoginID = configUser.getLoginID();

		mAPIContext = APIContextFactory.getInstance().getAPIContext(
				CacheUtils.getLoginCache().getMarshalledItem(configUserLoginID));

		mEditFirmwideEmailRulesPermission = mAPIContext.GetByName(
				IPermission.class, EDIT_FIRM_WIDE_EMAIL_RULES);

		if (null == mEditFirmwideEmailRulesPermission) {
			mEditFirmwideEmailRulesPermission = mAPIContext
					.CreateNew(IPermission.class, EDIT_FIRM_WIDE_EMAIL_RULES_UUID);
			mEditFirmwideEmailRulesPermission.SetName(EDIT_FIRM_WIDE_EMAIL_RULES);
			mAPIContext.Save(new IPermission[] { mEditFirmwideEmailRulesPermission });
		}

		mCompliancePermission = mAPIContext.GetByName(IPermission.class,
				"TamaleCompliance");

		// Create the email adapter user with the permissions it needs.
		mEmailAdapterUser = mAPIContext.GetByName(IUser.class, EMAIL_ADAPTER_USER);

		// The adapter user must exist before the login below. An existing user keeps whatever
		// permissions it already has.
		if (null == mEmailAdapterUser) {
			Set<IPermission> permSet = new HashSet<IPermission>();

			permSet.add(mCompliancePermission);
			permSet.add(mEditFirmwideEmailRulesPermission);
			permSet.add(mAPIContext.GetByName(IPermission.class, "TamaleAdmin"));
			permSet.add(mAPIContext.GetByName(IPermission.class,
					"Allow Publish Public Configurations"));

			mEmailAdapterUser = createUser(EMAIL_ADAPTER_USER, EMAIL_ADAPTER_USER_ID,
					EMAIL_ADAPTER_USER_ID, permSet);
		}

		// Switches from the administrator context to the adapter user. createUser gave it
		// EMAIL_ADAPTER_USER_ID as both UUID and password, so that value logs it in. This context
		// owns the spooler entity and the attribute definition created below.
		mAPIContext = APIContextFactory.getInstance().getAPIContext(EMAIL_ADAPTER_USER,
				EMAIL_ADAPTER_USER_ID);
		mEmailSpoolerEntity = mAPIContext.GetByName(IEntity.class, EMAIL_SPOOLER_ENTITY_NAME);

		if (null == mEmailSpoolerEntity) {
			mLog.info(EMAIL_SPOOLER_ENTITY_NAME + " was not found. Creating this entity.");
			mEmailSpoolerEntity = generatePrivateEntity(EMAIL_SPOOLER_ENTITY_NAME, mEmailAdapterUser);
		}

		mEmailProcessedAttributeDef = mAPIContext.GetByID(IAttributeDef.class,
				EMAIL_PROCESSED_ATTRDEF_UUID);

		if (null == mEmailProcessedAttributeDef) {
			mLog.info(EMAIL_PROCESSED_ATTRDEF + " attirbute definiton was not found. Creating this attribute definition.");
			mEmailProcessedAttributeDef = mAPIContext.CreateNew(
					IAttributeDef.class, EMAIL_PROCESSED_ATTRDEF_UUID);
			mEmailProcessedAttributeDef.SetName(EMAIL_PROCESSED_ATTRDEF);
			mEmailProcessedAttributeDef.SetDefault("false");
			mAPIContext.Save(new IAttributeDef[] { mEmailProcessedAttributeDef});
		}

		mPipeline = new Pipeline();

		mEmailAdapterConfiguration = EmailAdapterConfiguration.getInstance();
		List<TSSEmailRulesConfigurationList> rulesList = RulesConfiguration.getInstance().findAllRulesConfigurations();

		// A configuration that fails to generate is logged and skipped, so construction continues
		// with the rest.
		for (TSSEmailRulesConfigurationList iConfig : rulesList) {
			/* Generate Drools KnowledgeBases from rules in a database. */
			try {
				KnowledgeBase kBase = KnowledgeBaseGenerator.generateKnowledgeBase(getAPIContext(), iConfig);
				mKnowledgeBaseMap.put(iConfig.getName(), kBase);
				mLog.info("Rules generated and inserted into KnowledgeBase Map for configuration: " + iConfig.getName());
			} catch (EmailSpoolerDispatcherException e) {
				mLog.error(e);
			}
		}
	}

	@Override
	public void start() throws EmailSpoolerDispatcherException, Exception,
			InvalidOperationException {
		mLog.info("Constructing Blocking Queue Thread.");
		// start BlockingQueue thread
		if ((null == mBlockingQueueThread) || (null == mBlockingQueue)) {
			mBlockingQueue = new DelayQueue<EntryDelay>();
			mBlockingQueueThread = new Thread(this);
			mBlockingQueueThread.start();
		}

		// put on the unbounded DelayQueue does not block, so this returns once the whole backlog
		// is queued.
		spoolExistingDepositedEmails();
	}

	@Override
	public void stop() {
		// Pending entries are dropped, not dispatched. stop() assumes start() has run.
		mBlockingQueue.clear();
		mBlockingQueueThread.interrupt();
	}

	public boolean spoolExistingDepositedEmail(String pEntryID) throws EmailSpoolerDispatcherException {
		try {
			TSSEntry entry = CacheUtils.getEntryCache().getMarshalledItem(pEntryID);
			if (null == entry) {
				return false;
			}
			// The entry is queued with no delay, stamped with the current time instead of its
			// submit date. Returns false when the entry is not in the cache.
			mBlockingQueue.put(new EntryDelay(entry, 0, EntryDelay.STATE.CREATE,
					System.currentTimeMillis()));
			return true;
		} catch (Exception e) {
			throw new EmailSpoolerDispatcherException(e);
		}
	}

	@Override
	public void cleared() throws Exception {
	}

	/**
	 * Queues newly created email spooler notes and regenerates rules when a
	 * rules configuration entry is created.
	 */
	@Override
	public void created(MarshalledObject pObject) throws Exception {
		TSSEntry et = (TSSEntry) pObject;
		mLog.debug("entry found on create " + et.getEntryID());
		// Only notes linked to the spooler entity are queued. The configuration check below is
		// independent, so one entry may do both.
		if (isNote(et) && isEntitySpoolerEntry(et)) {
			mLog.debug("Added TSSEntry to BlockingQueue");
			// add to ThreadSafe BlockingQueue
			mBlockingQueue.put(new EntryDelay(et, mEmailAdapterConfiguration
					.getDelayInMilliseconds(), EntryDelay.STATE.CREATE,
					et.getTSSEntryVersion().getSubmittedDate()));

		}

		if (mEmailAdapterConfiguration.isOurConfiguration(mAPIContext, et)) {
			regenerateRules(et);
		}
	}

	@Override
	public void updated(MarshalledObject pObject) throws Exception {
		TSSEntry et = (TSSEntry) pObject;
		mLog.debug("Entry found on update "+et.getEntryID());
		// Every update attempts regeneration. regenerateRules does nothing when the entry is not a
		// rules configuration.
		regenerateRules(et);
	}

	private void regenerateRules(final TSSEntry et)
			throws Exception, EmailSpoolerDispatcherException {
		/* For updates to the default email rules */
		TSSEmailRulesConfigurationList iConfig = RulesConfiguration.getInstance()
				.getRulesConfiguration(mAPIContext, et);

		if (null != iConfig ) {
			mLog.info("Found recently update rules configuration: " + iConfig.getName());
			KnowledgeBase kBase = KnowledgeBaseGenerator.generateKnowledgeBase(getAPIContext(), iConfig);
			// Replaces any knowledge base stored under the same configuration name.
			mKnowledgeBaseMap.put(iConfig.getName(), kBase);
			mLog.info("Rules generated and inserted into KnowledgeBase Map.");
		}
	}

	@Override
	public void deleted(MarshalledObject pObject) throws Exception {
		TSSEntry et = (TSSEntry) pObject;
		mLog.debug("Entry found on delete "+et.getEntryID());
		// Remove rule configuration when Entry is deleted.
		TSSEmailRulesConfigurationList iConfig = RulesConfiguration.getInstance()
				.getRulesConfiguration(mAPIContext, et);
		if (null != iConfig ) {
			mLog.info("Found recently deleted rules configuration: " + iConfig.getName());
			// The knowledge base is removed by configuration name, so no further emails run
			// against it.
			mKnowledgeBaseMap.remove(iConfig.getName());
			mLog.info("Rules configuration deleted: " + iConfig.getName());
		}
	}

	/**
	 * Keeps track of whether the email MIME message subject header is encoded.
	 * If true, then the subject is taken as mime4j returns it.
	 * 
	 * If not encoded, UTF replacement characters are removed from the subject.
	 */
	public boolean getIsSubjectQEncoded() {
		return isSubjectQEncoded;
	}

	public void setIsSubjectQEncoded( boolean a_isSubjectQEncoded) {
		this.isSubjectQEncoded = a_isSubjectQEncoded;
	}

	public IUser getEmailAdapterUser() {
		return mEmailAdapterUser;
	}

	public IAPIContext getAPIContext() {
		return mAPIContext;
	}

	public void setAPIContext(IAPIContext pAPIContext) {
		this.mAPIContext = pAPIContext;
	}

	public IEntity getEmailSpoolerEntity() {
		return mEmailSpoolerEntity;
	}

	public void setEmailSpoolerEntity(IEntity pEntity) {
		this.mEmailSpoolerEntity = pEntity;
	}

	// \/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\\
	// All code beyond this point is used as a callback by the rules engine, @see
	// IRulesListener.
	// \/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.pelvatra.rules.listeners.IRulesListener#getIAPIContext()
	 */
	@Override
	public IAPIContext getIAPIContext() {
		return getAPIContext();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.pelvatra.rules.listeners.IRulesListener#getKnowledgeBase()
	 */
	@Override
	public KnowledgeBase getKnowledgeBase() {
		return mKnowledgeBase;
	}

	public void setKnowledgeBase(KnowledgeBase pKnowledgeBase) {
		this.mKnowledgeBase = pKnowledgeBase;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.pelvatra.rules.listeners.IRulesListener#getAgendaGroupName
	 * ()
	 */
	@Override
	public String getAgendaGroupName() {
		return "EmailDispatcherAgendaGroup";
	}

	// /\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\\
	// All code after this point is related and necessary to the functioning
	// of the business logic Rules engine.
	// /\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/

	/**
	 * Pre-processes an email using mime4j, namely txt and html bodies,
	 * attachments, etc.
	 * 
	 * @param pRFC822MimeEmailText
	 *            The RFC-822 MIME conformant email text.
	 * @return the pre-processed email context.
	 * @throws EmailSpoolerDispatcherException
	 * @throws InvalidOperationException
	 */
	public EmailContextFact preProcessEmail(InputStream pRFC822MimeEmailText)
			throws EmailSpoolerDispatcherException, InvalidOperationException {
		Guard.notNull(pRFC822MimeEmailText, Guard.FIND,
				"String", "pRFC822MimeEmailText");

		EmailContextFact EC = new EmailContextFact();

		try {
			DefaultMessageBuilder DMB = mPipeline.generateDefaultMessageBuilder();

			/* Construct MimeMessage object. */
			EC.setMimeMessage(DMB.parseMessage(pRFC822MimeEmailText));

			// Strip unicode replacement characters ( 0xfffd ) unless the subject is Q-encoded
			if (! getIsSubjectQEncoded()) {
				EC.setSubject(mPipeline.removeUTF16ReplacementCharacters(EC.getMimeMessage().getSubject()));
			} else {
				EC.setSubject(EC.getMimeMessage().getSubject());
			}

			List<Body> allParts = new LinkedList<Body> ();
			mPipeline.extractBodyParts(EC.getMimeMessage(), allParts);

			EC.getMessageBodyParts().clear();
			EC.getAttachmentBodyParts().clear();

			// The attachment test comes first, so an attachment inside an embedded message goes
			// only to the attachment list. Other parts of an embedded message/rfc822 land in both
			// lists.
			for (Body body : allParts) {
				if (mPipeline.isAttachment(body)) {
					EC.getAttachmentBodyParts().add(body);
				} else if (body.getParent() != null && body.getParent().getMimeType().startsWith("message/rfc822")) {
					EC.getAttachmentBodyParts().add(body);
					EC.getMessageBodyParts().add(body);
				} else {
					EC.getMessageBodyParts().add(body);
				}
			}

			EC.setFromName(mPipeline.getFrom(EC.getMimeMessage()));
			EC.setFromAddress(mPipeline.getFromAddress(EC.getMimeMessage()));
			mPipeline.extractRecipients(EC, EC.getMimeMessage());
			EC.setMainMailBody(mPipeline.getMailBody(EC));

			return EC;
		} catch (IOException e) {
			// The error is counted and the context is marked not processed before wrapping. The
			// context is not returned.
			incrementNagiosEmailProcessingErrors(EC);
			throw new EmailSpoolerDispatcherException(e);
		}
	}

	/**
	 * Runs rules against the email message using the generated KnowledgeBase
	 * from Drools.
	 * 
	 * @param pIAPIContext,
	 *            the user running the rules.
	 * @param pEC,
	 *            the equivalent of a RFC-822 email that has been processed by
	 *            mime4j.
	 * @param pKnowledgeBase,
	 *            the Drools KnowledgeBase, generated by the rules engine.
	 * @return pEC, updated by the rules.
	 * @throws EmailSpoolerDispatcherException
	 * @throws InvalidOperationException
	 */
	public EmailContextFact runRules(
			final IAPIContext pIAPIContext, final EmailContextFact pEC,
			final KnowledgeBase pKnowledgeBase)
			throws EmailSpoolerDispatcherException, InvalidOperationException {
		Guard.notNull(pIAPIContext, Guard.FIND,
				"APIContext", "pIAPIContext");
		Guard.notNull(pEC, Guard.FIND,
				"EmailContext", "EC");
		Guard.notNull(pKnowledgeBase, Guard.FIND,
				"KnowledgeBase", "pKnowledgeBase");

		try {

			// When rules execution is off, the context comes back untouched, so isMatched keeps
			// whatever value it had.
			if ( EmailAdapterConfiguration.getInstance().getRulesExecutionOn() ) {
				mLog.debug("About to run rules.");
				// The executor is handed this listener, and its getKnowledgeBase() returns the
				// field set here. The field must therefore be set before runRulesStateful.
				setKnowledgeBase(pKnowledgeBase);
				RulesExecutor<EmailContextFact> executor = new RulesExecutor<EmailContextFact>();
				executor.runRulesStateful(pEC, this);

				if (pEC.isMatched()) {
					NagiosCheck.getInstance().incrementNagiosRulesMatches();
					mLog.info("Rules matched this email.");
					mLog.debug("Forcing livewire deposit: " + pEC.getIsForceLiveWireDeposit());
					mLog.debug("Forcing direct deposit: " + pEC.getIsForceDirectDeposit());
					mLog.debug("Forcing direct deposit: " + pEC.getIsForceDirectDeposit());
					mLog.debug("isRunLivewireSmartTaggingBody: " + pEC.getIsRunLivewireSmartTaggingBody());
					mLog.debug("isRunLivewireSmartTaggingSubjectLine: " + pEC.getIsRunLivewireSmartTaggingSubjectLine());

					if ( pEC.getSubmitterLoginID() != null ) {
						pEC.setSubmitter(CacheUtils.getLoginCache().getMarshalledItem(pEC.getSubmitterLoginID()));
					}
				} else {
					mLog.debug("Rules did not match.");
				}
			}
			return pEC;
		} catch (InvalidOperationException e) {
			incrementNagiosEmailProcessingErrors(pEC);
			throw e;
		} catch (EmailSpoolerDispatcherException e) {
			updateUnprocessedEmailStatistics(getAPIContext(), pEC);
			throw e;
		} catch (Exception e) {
			incrementNagiosEmailProcessingErrors(pEC);
			mLog.error(e);
			throw new EmailSpoolerDispatcherException(e);
		}
	}

	/**
	 * Main logic for dispatching mime4j parsed RFC-822 emails.
	 * 
	 * Conditions which will determine the basic structure of how we handle
	 * these emails:
	 * 
	 * 1) Whether the email is forced by the rules to be a live wire or a
	 * direct deposit 2) Whether the From email header address is a known
	 * TamaleUser in the system or not 3) Whether the email has a valid blast
	 * email source.
	 * 
	 * Blast emails are categorized and published as notifications, direct
	 * deposits from Tamale users are deposited, and improperly formatted
	 * emails from Tamale users are bounced.
	 * 
	 * @param pIAPIContext
	 *            , the user executing the command.
	 * @param pEC
	 *            , the pre-processed EmailContextFact
	 * @throws EmailProcessingException
	 * @throws Exception
	 */
	public void dispatchEmail(final IAPIContext pIAPIContext,
			final EmailContextFact pEC)
			throws EmailSpoolerDispatcherException,
					BasinException, IOException,
					EmailProcessingException, Exception {
		Guard.notNull(pIAPIContext, Guard.FIND,
				"APIContext", "pIAPIContext");
		Guard.notNull(pEC, Guard.FIND,
				"EmailContext", "EC");

		// Branch order matters. If both force flags are set, live wire wins, because
		// isABlastEmailMessage checks it first. A Tamale user with an improper subject falls
		// through to the bounce branch. Anything else is only counted as unprocessed.
		if (isABlastEmailMessage(pIAPIContext, pEC)) {
			/* Locate source based on the from address. */
			mPipeline.findSourceForBlastEmail(pEC, pIAPIContext, pEC.getMimeMessage());
			/* Reformat subject line. */
			pEC.setSubject(mPipeline.parseSubjectForBlastEmail(
					mPipeline.removeUTF16ReplacementCharacters(pEC.getMimeMessage().getSubject())));
			/* Set display date. */
			mPipeline.setDisplayDateFromEmailTime(pEC, pEC.getMimeMessage());

			for (Body body : pEC.getAttachmentBodyParts()) {
				if ((body instanceof BinaryBody) || (body instanceof TextBody)) {
					pEC.getAttachmentBEAs().add(mPipeline.handleAttachment(pEC, (SingleBody) body, body.getParent().getMimeType()));
				} else if (body instanceof Message) {
					pEC.getAttachmentBEAs().add(mPipeline.handleAttachment(pEC, (Message) body, body.getParent().getMimeType()));
				}
			}

			// The body file must be written before constructSubmitToList, which classifies the
			// file named by getMessageBodyFilename.
			pEC.setMessageBodyFilename(mPipeline.transferMessageBody(pEC.getMainMailBody()));

			if (mEmailAdapterConfiguration.getCategorizationEngineOn()) {
				/* Categorize based on subject and body of email. */
				pEC.addEntityID(constructSubmitToList(pEC));
			}

			/* Categorize based on entity domains. */
			List<TSSEntity> tssList = new LinkedList<TSSEntity>();

			if (null != pEC.getEntityDomainAttributeDefinitionID()
					&& null != pEC.getEntityDomainEntryTypeID()) {
				String domain = pEC.getFromAddress().getDomain();

				if (null != domain && !domain.isEmpty()) {
					// The domain is lowercased on this side only. The query matches stored
					// attribute values with '=', so the stored values decide whether anything is
					// found.
					domain = domain.toLowerCase();
					tssList = getEntityListBasedOnEntityAdHoc( 
							pEC.getEntityDomainAttributeDefinitionID(),
							domain, pEC.getEntityDomainEntryTypeID());
				}
			}

			/* Add entities identified by entity domain. */
			if (tssList != null && tssList.size() > 0) {
				for (TSSEntity e : tssList) {
					pEC.addEntityID(e.getEntityID());
				}
			}

			if (pEC.getSubject() == null || pEC.getSubject().length() == 0) {
				pEC.setSubject(NO_SUBJECT_STRING);
			}

			/* If no tickers could be identified make the email a great depression note */
			if (pEC.getTSSEntityList().getTSSEntityCount() == 0) {
				pEC.addTSSEntity(CacheUtils.getEntityCache().getMarshalledItem(
						"e2b65b79dc934474a6c7d67de46d3a4f"));
			}

			TSSNotification tssNotification =
					mPipeline.createNotifications(pEC, pEC.getEntityIDs());
			pEC.setTssNotification(tssNotification);

			if ( mEmailAdapterConfiguration.getBlastEmailNotificationOn() ) {
				mPipeline.createNotification( tssNotification );
			}
			NagiosCheck.getInstance().incrementNagiosEmailsProcessedSuccessfully();
			NagiosCheck.getInstance().incrementNagiosLiveEmailsProcessed();
		} else if (isADirectDepositMessage(pIAPIContext, pEC)) {
			try {
				mPipeline.parseMessage(
						pEC, pEC.getMimeMessage(), false,
						!mPipeline.isMessageFromTamaleUser(pEC));

				if ( pEC.getIsForceDirectDeposit() ) {
					/* Categorize based on entity domains. */
					List<TSSEntity> tssList = new LinkedList<TSSEntity>();

					if (null != pEC.getEntityDomainAttributeDefinitionID()
							&& null != pEC.getEntityDomainEntryTypeID()) {
						String domain = pEC.getFromAddress().getDomain();

						if (null != domain && !domain.isEmpty()) {
							domain = domain.toLowerCase();
							tssList = getEntityListBasedOnEntityAdHoc( pEC.getEntityDomainAttributeDefinitionID(), domain, pEC.getEntityDomainEntryTypeID());
						}
					}

					/* Add entities identified by entity domain. */
					if (tssList != null && tssList.size() > 0) {
						for (TSSEntity e : tssList) {
							pEC.addEntityID(e.getEntityID());
						}
					}

					// Smart tagging needs both the global categorization switch and a per-rule
					// flag. Without them, the fallback entity is added only when nothing else is
					// tagged.
					if (mEmailAdapterConfiguration.getCategorizationEngineOn() && (pEC.getIsRunLivewireSmartTaggingBody() || pEC.getIsRunLivewireSmartTaggingSubjectLine())) {
						pEC.setMessageBodyFilename(mPipeline.transferMessageBody(pEC.getMainMailBody()));
						pEC.addEntityID(constructSubmitToList(pEC, pEC.getIsRunLivewireSmartTaggingBody(), pEC.getIsRunLivewireSmartTaggingSubjectLine()));
					} else if (pEC.getTSSEntityList().getTSSEntityCount() == 0) {
						pEC.addTSSEntity(CacheUtils.getEntityCache().getMarshalledItem("e2b65b79dc934474a6c7d67de46d3a4f"));
					}
				}

				// Subject-based entry type matching runs only when the rules request it and global
				// entry type matching is off.
				if ( pEC.getUseLevenshteinEntryTypeMatching()
						&& !mEmailAdapterConfiguration.getEntryTypeMatchingOn() ) {
					Levenshtein levenshtein = new Levenshtein(getAPIContext(), 
							pEC.getLevenshteinThreshold(),
							pEC.getNormalizedMatchThreshold());
					IResearchType type = levenshtein.attemptEntryTypeMatch(pEC.getSubject());
					
					if ( type != null ) {
						pEC.setEntryTypeID(type.GetId());
					}
				}
				
				mPipeline.transportData(pEC, false);

				mPipeline.processIncomingDirectDepositEmail(
						pEC, pEC.getMimeMessage(),
						mEmailAdapterConfiguration.getEmailDepositsOn());

				NagiosCheck.getInstance().incrementNagiosEmailsProcessedSuccessfully();
				NagiosCheck.getInstance().incrementNagiosDirectDepositProcessed();
			} catch (DepositPreferenceException e) {
				pEC.setBounceNotification( new BounceNotification( pEC.getMimeMessage(), e ) );
				mLog.warn("Deposit Preference for user disallows deposit: " + e.getMessage());
			} catch (EmailSpoolerDispatcherException e) {
				pEC.setBounceNotification( new BounceNotification( pEC.getMimeMessage(), e ) );
				mLog.error("Error during parsing of direct deposit email: ", e);
				updateUnprocessedEmailStatistics(getAPIContext(), pEC);
			}
		} else if (mPipeline.isMessageFromTamaleUser(pEC)
				&& !mPipeline.isTamaleMessage(pEC)) {
			// The subject is not proper
			String bounceMessage= "Subject is not proper: " + pEC.getSubject();
			mLog.error("Error during parsing of direct deposit email." + bounceMessage);
			updateUnprocessedEmailStatistics(getAPIContext(), pEC);
			pEC.setBounceNotification( new BounceNotification(
					pEC.getMimeMessage(), bounceMessage ) );
		}  else {
			// Unrecognized format of incoming email
			updateUnprocessedEmailStatistics(pIAPIContext, pEC);
		}

		// The bounce stays on the context even when sending is switched off.
		if ( null != pEC.getBounceNotification()
				&& mEmailAdapterConfiguration.getBounceNotificationsOn() ) {
			EmailUtils.sendEmail( pEC.getBounceNotification().getRFC822BounceMessage() );
			NagiosCheck.getInstance().incrementNagiosBounceNotificationsSent();
		}
	}

	/**
	 *  Given an entity domain and an associated entity domain attribute definition, this method finds the associated entities,
	 *  which have the latest values of the associated entity domain attribute definitions (based on the entry when they
	 *  are submitted).
	 *  
	 *  Only entities are returned whose associated entry's equal the input pEntryTypeID.
	 *  
	 * @param pAttrDefID
	 * @param pValueToMatch
	 * @param pEntryTypeID
	 * @return
	 * @throws Exception
	 */
	protected List<TSSEntity> getEntityListBasedOnEntityAdHoc(String pAttrDefID,
			String pValueToMatch, String pEntryTypeID) throws Exception {
		List<TSSEntity> tssEntityList = new LinkedList<TSSEntity>();

		// An unknown attribute definition yields an empty list, and no query runs.
		if ( null == CacheUtils.getAttributeDefCache().getMarshalledItem(pAttrDefID)) {
			return tssEntityList;
		}

		StringBuilder sb = new StringBuilder();
		// Finds entries of the given entry type whose attribute pAttrDefID equals the value. Only
		// entries present in the entry cache are used.
		sb.append(
				"select * from ts_entry entry where entry.id in(select owner_id from ts_attribute where def_id = '");
		sb.append(pAttrDefID);
		sb.append("'");
		sb.append(" and value = '");
		sb.append(escapeSqlLiteral(pValueToMatch));
		sb.append("')");
		sb.append(" and '");
		sb.append(pEntryTypeID);
		sb.append(
				"' = ( select entry_type_id from ts_entry_version where id = entry.current_version_id)");

		Collection<Map<String, Object>> queryResults = BasinBase.UTIL.runAttempt(
				new SQLQueryAttempt<Map<String, Object>>(sb.toString())).getResult();
		List<TSSEntry> matchedEntries = new LinkedList<TSSEntry>();
		if ( queryResults != null ) {
			for (Map<String, Object> map : queryResults) {
				if ( map != null ) {
					Object entryID = map.get("id");
					if (entryID != null) {
						String id = entryID.toString();
						TSSEntry e = CacheUtils.getEntryCache().getMarshalledItem(id);
						if (e != null) {
							matchedEntries.add(e);
						}
					}
				}
			}
		}

		/* Remove entities that have later entries with the associated domain value, but this isn't a perfect solution
		 * because some entries may be associated to multiple entities via entry_entity. */
		List<String> entityIDList = new LinkedList<String>();
		for (TSSEntry entry : matchedEntries) {
			long matchedEntrySubmittedDateLong = entry.getTSSEntryVersion().getSubmittedDate();
			Date matchedEntrySubmittedDate = new Timestamp(matchedEntrySubmittedDateLong);
			String matchedEntryID = entry.getEntryID();
			TSSEntryEntityList eeList = entry.getTSSEntryEntityList();
			if (eeList != null) {
				for ( TSSEntryEntity ee : eeList.getTSSEntryEntity() ) {
					if ( ee != null ) {
						String matchedEntityID = ee.getEntityID();
						// Each entity is examined only when it is not already listed. Removal
						// below takes the ID out again, so a later matched entry linked to the
						// same entity examines it afresh.
						if (!entityIDList.contains(matchedEntityID)) {
							entityIDList.add(matchedEntityID);

							/* Now find other entries that are associated to this entity and check to see if the value the associated
							 *  domain attribute is present (is not null), is not equal to the domain, and has a later 
							 *  submission date. If this is true, you don't want to associate this entry with the entity. 
							 */

							StringBuilder sb2 = new StringBuilder();
							sb2.append("select * from ts_attribute where owner_id in (select entry.id from ts_entry entry where entry.id in (select entry_id from ts_entry_entity where entity_id = '");
							sb2.append(matchedEntityID);
							sb2.append("') and entry.id <> '");
							sb2.append(matchedEntryID);
							sb2.append("' and '");
							sb2.append(pEntryTypeID);
							sb2.append("' in ( select entry_type_id from ts_entry_version where id = entry.current_version_id and submitted_date > '");
							sb2.append(matchedEntrySubmittedDate);
							sb2.append("')) and value is not null and value <> '");
							sb2.append(escapeSqlLiteral(pValueToMatch));
							sb2.append("' and def_id = '");
							sb2.append(pAttrDefID);
							sb2.append("'");

							Collection<Map<String, Object>> queryResults2 = BasinBase.UTIL.runAttempt(
									new SQLQueryAttempt<Map<String, Object>>(sb2.toString())).getResult();

							boolean foundNewerValue = false;
							if ( queryResults2 != null )
							{
								for (Map<String, Object> map : queryResults2) {
									if ( map != null ) {
										Object ownerID = map.get("owner_id");
										if (ownerID != null) {
											String id = ownerID.toString();
											TSSEntry e = CacheUtils.getEntryCache().getMarshalledItem(id);
											if (e != null) {
												foundNewerValue = true;		
												break;
											}
										}
									} 
								}
							}

							if (foundNewerValue) {
								entityIDList.remove(matchedEntityID);
							}
						}
					}
				}
			}
		}


		for ( String id : entityIDList ) {
			TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(id);
			if ( entity != null ) {
				tssEntityList.add(entity);
			}
		}

		return tssEntityList;
	}

	/* Escapes single quotes so a value can be embedded in a SQL string literal. */
	private static String escapeSqlLiteral(String pValue) {
		// Doubles single quotes, so O'Neil becomes O''Neil. A null input returns null.
		return pValue == null ? null : pValue.replace("'", "''");
	}

	/**
	 * Determines if the high level criteria exists where a RFC-822 email should
	 * be categorized as a blast email.
	 * 
	 * @param pEC
	 *            , The email context.
	 * @return true if this is a blast email.
	 * @throws EmailSpoolerDispatcherException 
	 */
	public boolean isABlastEmailMessage(final IAPIContext pIAPIContext,
			final EmailContextFact pEC) throws EmailSpoolerDispatcherException {
		// Force flags override every sender check. Live wire is tested first, so it wins when both
		// are set.
		if ( pEC.getIsForceLiveWireDeposit() ) {
			return true;
		}

		if ( pEC.getIsForceDirectDeposit() ) {
			return false;
		}

		if (mPipeline.isMessageFromTamaleUser(pEC)
				&& !mPipeline.isTamaleMessage(pEC)) {
			return false;
		}

		/* Blast emails from non-users need a valid source. */
		if (!mPipeline.isMessageFromTamaleUser(pEC) && mPipeline
				.hasValidSourceBlastEmail(pEC, pIAPIContext) && mPipeline.isTamaleMessage(pEC)) {
			return true;
		}

		// Together with the previous check, this means any non-user sender with a valid blast
		// source qualifies, whatever isTamaleMessage returns.
		if (!mPipeline.isMessageFromTamaleUser(pEC) && mPipeline.hasValidSourceBlastEmail(pEC, pIAPIContext)
				&& !mPipeline.isTamaleMessage(pEC)) {
			return true;
		}

		return false;
	}

	/**
	 * Determines if the message is from a "direct deposit user".
	 * 
	 * @param pEC
	 *            , The email context.
	 * @return true if this is a direct deposit from a known user.
	 * @throws EmailSpoolerDispatcherException
	 */
	public boolean isADirectDepositMessage(IAPIContext pIAPIContext,
			EmailContextFact pEC) throws EmailSpoolerDispatcherException {
		if ( pEC.getIsForceDirectDeposit() ) {
			return true;
		}

		if ( pEC.getIsForceLiveWireDeposit() ) {
			return false;
		}

		// This uses the overload taking the MIME message, unlike the checks in
		// isABlastEmailMessage, which pass the context.
		if (mPipeline.isMessageFromTamaleUser(pEC.getMimeMessage())
				&& mPipeline.isTamaleMessage(pEC)) {
			return true;
		}

		return false;
	}

	/**
	 * Using a NagiosCheck instance, notify of error.
	 */
	protected void incrementNagiosEmailProcessingErrors(EmailContextFact pEC) {
		NagiosCheck.getInstance().incrementNagiosEmailProcessingErrors();
		if ( pEC != null ) {
			pEC.setEmailProcessed(false);
		}
	}

	/**
	 * Updates the state of the script when it is determined that the email
	 * cannot be processed.
	 * 
	 * @param pEC
	 *            , provides email information to update NagiosInstance
	 * @param pIAPIContext
	 *            , The API context for the user processing this email.
	 */
	protected void updateUnprocessedEmailStatistics(IAPIContext pIAPIContext,
			EmailContextFact pEC) {
		try {
			if ( null != pEC ) {
				mLog.warn("The following email CANNOT be processed. Subject: "
						+ pEC.getMimeMessage().getSubject());
				mLog.warn("Is email from Tamale User? "
						+ mPipeline.isMessageFromTamaleUser(pEC.getMimeMessage()));
				mLog.warn("Is accept blast emails only from Tamale contacts? "
						+ EmailAdapterConfiguration.getInstance()
								.getAcceptBlastEmailsOnlyFromTamaleContacts());

				boolean isMessageFromTamaleUser =
						mPipeline.isMessageFromTamaleUser(pEC.getMimeMessage());
				boolean contactExists = ( null != pEC.getSourceID() );

				// Users whose subject is improper are bounced by dispatchEmail and are not counted
				// as errors here.
				if (isMessageFromTamaleUser
						&& !mPipeline.isTamaleMessage(pEC)) {
					return;
				}

				// Unknown senders are not counted as errors when only blast emails from contacts
				// are accepted. A null context always counts.
				if (!isMessageFromTamaleUser
						&& EmailAdapterConfiguration.getInstance()
								.getAcceptBlastEmailsOnlyFromTamaleContacts()
						&& !contactExists) {
					return;
				}
			}

			incrementNagiosEmailProcessingErrors(pEC);
		} catch (Exception ex) {
			mLog.error("Unexpected Error during updateUnprocessedEmailStatistics: ",
					ex);
		}
	}

	/**
	 * Parses an email spooled as a note in the email spooler entity and
	 * pre-processes it.
	 * 
	 * @param pIAPIContext
	 * @param pTSSEntry
	 * @return the pre-processed email context.
	 * @throws InvalidOperationException
	 * @throws EmailSpoolerDispatcherException
	 *             Generally any exception will result in the TSSEntry being
	 *             marked as unprocessed.
	 */
	public EmailContextFact parseSpooledEmail(final IAPIContext pIAPIContext,
			final TSSEntry pTSSEntry)
			throws EmailSpoolerDispatcherException, InvalidOperationException {
		Guard.notNull(pTSSEntry,
				Guard.FIND, "Email Spooler Entry", "TSSEntry");
		Guard.notNull(pIAPIContext,
				Guard.FIND, "APIContext", "pIAPIContext");

		try {
			INote iNote = pIAPIContext.GetByID(INote.class, pTSSEntry.getEntryID());
			/* Retrieve attachment, the RFC-822 email stored as a file. */
			IFile iFile = mPipeline.getAssociatedIFile(iNote);

			Guard.notNull(iFile, Guard.FIND,
					"Email Spooler Note's RFC-822 attachment not found.", "iFile");
			mLog.debug("About to parse email: " + iNote.GetSubject());
			String emailText = mPipeline.readFile(iFile);
			// This must run before preProcessEmail, because preProcessEmail reads the flag from
			// this shared field to decide whether replacement characters are stripped from the
			// subject. The file is read twice: once here as text for the check, and again below as
			// a stream for parsing.
			setIsSubjectQEncoded(mPipeline.isQEncodedSubject(emailText)); 

			InputStream emailStream = iFile.GetFile();
			try {
				return preProcessEmail(emailStream);
			} finally {
				emailStream.close();
			}
		} catch (InvalidOperationException e) {
			throw e;
		} catch (EmailSpoolerDispatcherException e) {
			throw e;
		} catch (IOException e) {
			throw new EmailSpoolerDispatcherException(e);
		} catch (Exception e) {
			mLog.error("Unexpected error", e);
			throw new EmailSpoolerDispatcherException(e);
		}
	}

	// \/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\\
	// All methods after this point are of no particular importance to the
	// business logic built around the email Rules Engine.
	// \/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\

	/**
	 * returns true if {@link TSSEntry} refers to a Note.
	 * 
	 * @param pTSSEntry
	 *            The TSSEntry under inspection.
	 * @return true if this is a note.
	 */
	private boolean isNote(TSSEntry pTSSEntry) {
		return (null != pTSSEntry)
				&& TSEntry.EntryClass.Note.equals(pTSSEntry.getEntryClass());
	}

	/**
	 * returns true if this note belongs to the email spooler entity, which
	 * makes it an Email Spooler Entry managed by this listener.
	 * 
	 * @param pTSSEntry
	 * @return true
	 */
	private boolean isEntitySpoolerEntry(TSSEntry pTSSEntry) {
		if (null == pTSSEntry) {
			return false;
		}

		try {
			/* Locate the email spooler entity. */
			TSSEntryEntityList eelist = CacheUtils.getEntryCache().getEntryEntityList(pTSSEntry);
			for (Iterator eeIterator = eelist.getTSSEntryEntityAsReference().iterator();
					eeIterator.hasNext();) {
				TSSEntryEntity ee = (TSSEntryEntity) eeIterator.next();
				if (ee.getEntityID().equals(mEmailSpoolerEntity.GetId())) {
					return true;
				}
			}
		} catch (BasinException e) {
			// A lookup failure counts as not a spooler entry, so the note is not queued.
			mLog.error(e);
			return false;
		}

		return false;
	}

	/**
	 * Adds a processed flag attribute to the note which indicates whether
	 * this email has been processed. The state of this email processing is
	 * dependent upon whether the email was disqualified during the
	 * pre-processing phase, or afterwards.
	 * 
	 * @param pIAPIContext
	 *            , The context for the user processing this email.
	 * @param pEC
	 *            , The email context.
	 * @param pTSSEntry
	 *            , The Note belonging to the EMAIL_SPOOLER_ENTITY.
	 * @throws InvalidOperationException
	 */
	public void addAdHocProcessedFlagToEntry(IAPIContext pIAPIContext,
			EmailContextFact pEC, TSSEntry pTSSEntry)
			throws InvalidOperationException {
		Guard.notNull(pTSSEntry, Guard.FIND,
				"Email Spooler Entry", "TSSEntry");
		Guard.notNull(pIAPIContext, Guard.FIND,
				"APIContext", "pIAPIContext");

		boolean emailProcessed;

		// A missing context means the email never got past parsing, so it is flagged false.
		if ( null == pEC ) {
			emailProcessed = false;
		} else {
			emailProcessed = pEC.getEmailProcessed();
		}

		try {
			INote iNote = pIAPIContext.GetByID(INote.class, pTSSEntry.getEntryID());
			// The note is cloned for editing before the attribute is attached and saved. Each call
			// creates a new attribute with a fresh GUID. Errors are logged, not thrown.
			iNote = pIAPIContext.CloneToEdit(iNote);
			IAttribute iAttribute = pIAPIContext.CreateNew(IAttribute.class,
					Guid.generateGUID(this));
			iAttribute.SetAttributeDefinitionID(mEmailProcessedAttributeDef.GetId());
			iAttribute.SetValue( emailProcessed ? "true" : "false" );
			iNote.SetAdHocAttribute(iAttribute);
			pIAPIContext.Save(new INote[] { iNote });
		} catch (Exception e) {
			mLog.error("Unexpected error when saving adHoc processed flag", e);
		}
	}

	/**
	 * Builds the list of entity IDs to submit the email to, categorizing both
	 * the subject line and the body.
	 * 
	 * @param pEC
	 *            , the email context
	 * @return List of entity UUID's
	 */
	private List<String> constructSubmitToList(EmailContextFact pEC) {
		return constructSubmitToList(pEC, true, true);
	}

	/**
	 * Builds the list of entity IDs to submit the email to, from the
	 * categorization engine results for the subject line and/or body and from
	 * the 'Email Source' relationships of the source contact.
	 * 
	 * @param pEC
	 *            , the email context
	 * @param isRunLivewireSmartTaggingBody
	 * @param isRunLivewireSmartTaggingSubjectLine
	 * @return List of entity UUID's
	 */
	private List<String> constructSubmitToList(EmailContextFact pEC, boolean isRunLivewireSmartTaggingBody, boolean isRunLivewireSmartTaggingSubjectLine) {
		List<String> submitToList = new LinkedList<String>();

		try {
			float confidenceThreshold = EmailAdapterConfiguration
					.getInstance().getCategorizationConfidenceThreshold();

			List<String> entityIDs = new LinkedList<String>();
			List<String> bodyEntityIDs = new LinkedList<String>();
			if (isRunLivewireSmartTaggingSubjectLine) {
				entityIDs = classifyCorporateEntityViaSimpleTickerScan(pEC.getSubject());
			}
			if (isRunLivewireSmartTaggingBody) {
				bodyEntityIDs = classifyCorporateEntity(
						"/home/tsdata/cache/notif/" + pEC.getMessageBodyFilename(),
						confidenceThreshold);
			}
			// This mutates entityIDs, which may be the list returned by the ticker scan.
			entityIDs.addAll(bodyEntityIDs);

			int maxEntities = EmailAdapterConfiguration.getInstance()
					.getCategorizationMaxEntities();

			// With 0, the cap check below stops before any categorized entity is added. Source
			// relationships are still added, since they are not capped. The warning is logged once
			// until a non-zero value is seen again.
			if (maxEntities == 0) {
				// do not add entities
				if (sbWarnZeroMaxSizeOnce) {
					mLog.warn("categorization max entities is set to 0.");
					sbWarnZeroMaxSizeOnce = false;
				}
			}
			else {
				sbWarnZeroMaxSizeOnce = true;
			}

			List<String> entities = cullEntitiesThatDoNotExist(entityIDs);

			for (String entityID : entities) {
				// The cap is checked before deduplication, over culled IDs. With a cap of 3,
				// candidates A, A, B, C, D yield A, B, C.
				if (submitToList.size() >= maxEntities) {
					// reached max size
					break;
				}

				if (!submitToList.contains(entityID)) {
					submitToList.add(entityID);
				}
			}
		}
		catch (Exception ex) {
			mLog.error("Error classifying email message (will be unclassified): " +
					"subject='" + pEC.getSubject() + "' " +
					"cause: ", ex);
		}

		// if there is a source then add entities associated to the source
		if (pEC.getSourceID() != null) {
			try {
				// Find email source relationships by parent contact ID
				TSSRelationshipList rels = findRelationshipsByParentAndType(pEC.getSourceID(), "e12f789f19a5463c82740f2b7bead4c9");
				Iterator<TSSRelationship> relsIter = rels.getTSSRelationshipAsReference().iterator();
				while (relsIter.hasNext()) {
					TSSRelationship r = relsIter.next();

					if (!submitToList.contains(r.getChildEntityID())) {
						submitToList.add(r.getChildEntityID());
					}
				}
			}
			catch (BasinException ex) {
				mLog.warn("Error getting 'Email Source' relationships for contact: " +
						pEC.getSourceID());
			}
		}

		mLog.info("categorized (subject='" + pEC.getSubject() + "'): " + listToCommaString(submitToList));

		// The fallback entity is added only when neither categorization nor earlier steps tagged
		// anything.
		if (submitToList.size() == 0 && pEC.getTSSEntityList().getTSSEntityCount() == 0) {
			// default to great depression
			submitToList.add("e2b65b79dc934474a6c7d67de46d3a4f");
		}
		return submitToList;
	}

	public List<String> classifyCorporateEntity(String pFilePath,
			float pConfidenceThreshold) throws Exception {
		TSSCategorizationCommand command = new TSSCategorizationCommand();
		TSSCategorizationCommand resultCommand = null;

		command.setInputFilePath( pFilePath);
		command.setLoginID("sampleuser");
		command.setSessionID("session");
		resultCommand = EjbUtil.getCategorizationSession()
				.executeClassifyCorporateEntity(command);

		TSSCategorizationResultList results = resultCommand
				.getTSSCategorizationResultList();
		
		if (results == null) {
			return new LinkedList<String>();
		}

		List<TSSCategorizationResult> l = results
				.getTSSCategorizationResultAsReference();
		
		if (l == null) {
			return new LinkedList<String>();
		}

		Iterator<TSSCategorizationResult> i = l.iterator();
		List<String> entityIDs = new LinkedList<String>();
		while (i.hasNext()) {
			TSSCategorizationResult r = i
					.next();
			// Strict comparison, so a score equal to the threshold is excluded.
			if (r.getScore() > pConfidenceThreshold) {
				entityIDs.add(r.getEntityID());
			}
		}

		return entityIDs;
	}

	public List<String> classifyCorporateEntityViaSimpleTickerScan(
			String pInput) throws Exception {
		// Null or empty input skips the remote call. Ticker scan results are not filtered by
		// score.
		if ( pInput == null || pInput.length() < 1 ) {
			return new LinkedList<String>();
		}

		TSSCategorizationCommand command = new TSSCategorizationCommand();
		TSSCategorizationCommand resultCommand = null;

		command.setInputString(pInput);
		command.setLoginID("sampleuser");
		command.setSessionID("session");
		resultCommand = EjbUtil.getCategorizationSession()
				.executeSimpleTickerExtraction(command);

		TSSExtractionResultList results = resultCommand
				.getTSSExtractionResultList();
		
		if ( results == null ) {
			return new LinkedList<String>();
		}

		List<TSSExtractionResult> l = results
				.getTSSExtractionResultAsReference();
		
		if ( l == null ) {
			return new LinkedList<String>();
		}

		Iterator<TSSExtractionResult> i = l.iterator();
		List<String> entityIDs = new LinkedList<String>();

		while ( i.hasNext() ) {
			TSSExtractionResult r = i.next();
			entityIDs.add(r.getEntityID());
		}
	
		return entityIDs;
	}

	private TSSRelationshipList findRelationshipsByParentAndType(String pParentEntityID,
			String pRelationshipTypeID) throws BasinException {
		return EjbUtil.getRelationshipSession().getRelationshipsByParentAndType(
				pParentEntityID,
				pRelationshipTypeID);
	}

	private List<String> cullEntitiesThatDoNotExist(final List<String> pEntityIDs) {
		List<String> result = new LinkedList<String>();

		for (String entityID : pEntityIDs) {
			try {
				if ( null != mPipeline.lookupEntityByID(entityID) ) {
					result.add(entityID);
				} else {
					mLog.warn("EntityID ("+entityID
							+") is not longer in RMS cache. "
							+ "This entity will be removed from the entity list. Continuing...");
				}
			} catch (BasinException e) {
				mLog.warn("EntityID ("+entityID
						+") could not be found in RMS cache. "
						+ "This entity will be removed from the entity list. Continuing...", e);
			}
		}

		return result;
	}

	private String listToCommaString(List<String> ids) {
		// An empty list is shown as "none" rather than an empty string.
		if (ids.size() < 1) {
			return "none";
		}

		StringBuilder sb = new StringBuilder();

		boolean first = true;

		try {
			for (String entityID : ids) {
				// This is used only for logging. A failed or null lookup stops the loop and
				// returns the names gathered so far.
				TSSEntity entity = mPipeline.lookupEntityByID(entityID);

				if (first) {
					first = false;
				} else {
					sb.append(",");
				}

				sb.append(entity.getShortname());
			}
		} catch (Exception ex) {
			mLog.error("Exception converting list of entities to string, for logging.\n" + ex);
		}

		return sb.toString();
	}

	private IEntity generatePrivateEntity(String pName, final IActor pOwner) throws Exception {
		IEntity entity = mAPIContext.CreateNew(IEntity.class,
				Guid.generateGUID(this));
		IEntityType entityType = mAPIContext.GetByID(
				IEntityType.class, "23f033c10a16aed032a69eb91443f178");
		entity.SetPublic(false);
		entity.SetName(pName);
		entity.SetEntityType(entityType);
		entity.SetAccessList(new HashSet<IActor>() {
			// The anonymous HashSet subclass is Serializable, so it declares its own
			// serialVersionUID.
			private static final long serialVersionUID = -4471830865117655553L;
			{	add(pOwner);
			} });

		mAPIContext.Save(new IEntity[] { entity });

		return entity;
	}

	/**
	 * Creates a user with the given permissions, unless a user with that name
	 * already exists.
	 * 
	 * @param pName
	 *            name of the user.
	 * @param pPassword
	 * @param pUUID
	 * @param pPermissions
	 * @return the existing or newly created user.
	 */
	private IUser createUser(String pName, String pPassword, String pUUID, Set<IPermission> pPermissions) throws Exception {
		// An existing user with this name is returned as is, and its permissions are not changed.
		IUser user = mAPIContext.GetByName(IUser.class, pName);

		if ( null != user ) {
			return user;
    }

		user = mAPIContext.CreateNew(IUser.class, pUUID);
		user.SetName(pName);
		user.SetUsername(pName);
		user.SetPassword(pPassword);

		user.SetPermissions(pPermissions);
		mAPIContext.Save( new IUser[] { user });

		return user;
	}

	/**
	 * Spool emails that were previously deposited into the email spooler, but
	 * have not been processed.
	 * 
	 * @throws EmailSpoolerDispatcherException
	 */
	private void spoolExistingDepositedEmails() throws EmailSpoolerDispatcherException {
		try {
			for (TSSEntry entry : EmailSpoolerEntries.getInstance()
					.getEmailSpoolerEntriesSortedBySubmitDateThatWereUnprocessed(
							getAPIContext(),
							mEmailSpoolerEntity, 
							EmailSpoolerEntries.getInstance().getLastEmailReadTimeInMillis())) {
				mLog.debug(
						"Spooling Entry: " + entry.getEntryID() + " with " +
								"Submittime  "
								+ entry.getTSSEntryVersion().getDisplayDate()
								+ " Subject-->" + entry.getTSSEntryVersion().getTitle());
				// Backlog entries are timestamped with their display date, while created() uses
				// the submitted date.
				mBlockingQueue.put(new EntryDelay(entry, mEmailAdapterConfiguration
						.getDelayInMilliseconds(), EntryDelay.STATE.CREATE,
						entry.getTSSEntryVersion().getDisplayDate()));
			}
		} catch (EmptyStackException e) {
			// Nothing to spool.
		} catch (Exception e) {
			throw new EmailSpoolerDispatcherException(e);
		}
	}

	/**
	 * criteria single point implementation:
	 * 
	 * Does this message pass criteria? The email must contain at least one
	 * message body part or attachment body part.
	 * 
	 * @param pEC
	 * @return true if the email has a body, false otherwise.
	 */
	public boolean criteria(EmailContextFact pEC) {
		// An email with neither message parts nor attachments is rejected, and no rules run for
		// it.
		if (pEC.getMessageBodyParts().size() == 0
				&& pEC.getAttachmentBodyParts().size() == 0) {
			mLog.warn("The email did not have a body. Rejecting. SUBJECT: "
					+ pEC.getSubject());
			return false;
		}

		return true;
	}

	/**
	 * Returns the UUID of the RFC-822 attachment of a note in the
	 * EMAIL_SPOOLER_ENTITY.
	 * 
	 * @param pIAPIContext
	 *            The logged in context of the current user.
	 * @param pEntryIDOfParent
	 *            the EMAIL_SPOOLER_ENTITY entry UUID.
	 * @return the attachment UUID
	 * @throws EmailSpoolerDispatcherException
	 * @throws InvalidOperationException
	 */
	public String getMIMEAttachmentEntryID(IAPIContext pIAPIContext,
			String pEntryIDOfParent) throws EmailSpoolerDispatcherException,
			InvalidOperationException {
		Guard.notNull(pIAPIContext, Guard.FIND,
				"APIContext", "pIAPIContext");
		Guard.notNull(pEntryIDOfParent, Guard.FIND,
				"Parent Entry ID", "String");

		try {
			INote iNote = pIAPIContext.GetByID(INote.class,
					pEntryIDOfParent);
			/* Retrieve attachment, the RFC-822 email stored as a file. */
			IFile iFile = mPipeline.getAssociatedIFile(iNote);

			Guard.notNull(iFile, Guard.FIND,
					"Email Spooler Note's RFC-822 attachment not found.", "iFile");

			return iFile.GetId();
		} catch (InvalidOperationException e) {
			throw e;
		} catch (EmailSpoolerDispatcherException e) {
			throw e;
		} catch (IOException e) {
			throw new EmailSpoolerDispatcherException(e);
		} catch (Exception e) {
			mLog.error("Unexpected error", e);
			throw new EmailSpoolerDispatcherException(e);
		}
	}

	public void dispatchCalendarEvent(EmailContextFact pEC,
			ICalendarManager pCM) throws Exception {
		Guard.notNull(pEC, "pEC", "EmailContextFact");
		Guard.notNull(pCM, "pCM", "ICalendarManager");

		mPipeline.parseMessage(
				pEC, pEC.getMimeMessage(),
				false, !mPipeline.isMessageFromTamaleUser(pEC));

		// Data is transported before the event is deposited, as in the direct deposit path.
		// Bounces are then sent under the same switch as dispatchEmail.
		mPipeline.transportData(pEC, false);

		EventCalendar calEvent = pCM.getEventCalendar();
		calEvent.generateAttributeList(pEC.getTSSEntryList());

		try {
			calEvent.depositEntry(pEC, pEC.getTSSEntryList());
		} catch (DepositPreferenceException e) {
			pEC.setBounceNotification( new BounceNotification( pEC.getMimeMessage(), e ) );
			mLog.warn("Deposit Preference for user disallows deposit: " + e.getMessage());
		} catch (EmailSpoolerDispatcherException e) {
			pEC.setBounceNotification( new BounceNotification( pEC.getMimeMessage(), e ) );
			mLog.error("Error during parsing of direct deposit email: ", e);
			updateUnprocessedEmailStatistics(getAPIContext(), pEC);
		}

		if ( null != pEC.getBounceNotification()
				&& mEmailAdapterConfiguration.getBounceNotificationsOn() ) {
			EmailUtils.sendEmail( pEC.getBounceNotification().getRFC822BounceMessage() );
			NagiosCheck.getInstance().incrementNagiosBounceNotificationsSent();
		}
	}

	private EmailContextFact dispatchEmailImmediately(TSSEntry pTSSEntry) {
		EmailContextFact EC = null;

		try {
			EC = parseSpooledEmail(mAPIContext, pTSSEntry);
			mLog.info("Processing email: " + EC.getSubject());
			EC.dump();

			ICalendarManager calManager = new ICalendarManager(getAPIContext());

			if ( calManager.foundEvent( EC.getMimeMessage() ) ) {
				mLog.info("Found calendar event. Dispatching...");
				dispatchCalendarEvent(EC, calManager);
			} else if ( criteria(EC) ) {
				// Hashtable iteration order is unspecified. When several rule configurations could
				// match, which one wins is therefore not fixed. Each runRules call mutates and
				// returns the same context.
				Iterator keyIterator = new LinkedList<String>(mKnowledgeBaseMap.keySet()).iterator();
				while (keyIterator.hasNext()) {
					String key = (String) keyIterator.next();
					KnowledgeBase kBase = mKnowledgeBaseMap.get(key);
					if (null == kBase) {
						continue;
					}
					/* Run rules. */
					EC = runRules(mAPIContext, EC, kBase);
					/* Stop at the first rule set that matched this email. */
					if ( EC.isMatched() ) {
						break;
					}
				}

				dispatchEmail(mAPIContext, EC);
			} else {
				// Returning here still runs the finally block, which flags the entry using the
				// parsed EC. The caller receives null.
				return null;
			}
		} catch (EmailSpoolerDispatcherException e) {
			updateUnprocessedEmailStatistics(getAPIContext(), EC);
			mLog.error(e);
		} catch (InvalidOperationException e) {
			incrementNagiosEmailProcessingErrors(EC);
			// These branches call incrementNagiosEmailProcessingErrors, which also sets EC to not
			// processed, so the finally block writes false.
			mLog.error(e);
		} catch (Exception e) {
			incrementNagiosEmailProcessingErrors(EC);
			mLog.error(e);
		} finally {
			// We are finished with this entry. Update it even if it was not dispatched to mark as processed.
			try {
				// Every dequeued entry gets a processed flag, whatever the outcome. When parsing
				// failed, EC is null and the flag is written as false.
				addAdHocProcessedFlagToEntry(mAPIContext, EC, pTSSEntry);
			} catch (Exception e2) {
				mLog.error(e2);
			}
		}

		return EC;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		/* Setup the TSSEntry which is to be reconstructed */
		// EntryDelay representation of TSSEntry
		TSSEntry entry = null;
		long submitTime = 0;
		// EC Rules Representation 
		EmailContextFact EC = null;
		EntryDelay entryDelay = null;

		try {
			while (true) {
				// Reset EntryDelay, TSSEntry and Entry Submittime.
				entryDelay = null;
				entry = null;
				submitTime = 0;
				EC = null;
				// retrieve an element from the queue, removing it when found.
				entryDelay = mBlockingQueue.take();
				mLog.debug("Removing TSSEntry from BlockingQueue");

				// fetch the TSS Entry from the EntryDelay item.
				entry = entryDelay.getTSSEntry();
				submitTime = entryDelay.getSubmitTimeInMilliseconds();

				/* Store the last email read time for recovery purposes. */
				EmailSpoolerEntries.getInstance().setLastEmailReadTimeInMillis(
						submitTime + 1);

				EC = dispatchEmailImmediately(entry);
			}
		} catch (InterruptedException ex) {
			mLog.info("BlockingQueueThread canceled. Shutting down...");
		}
	}

}
