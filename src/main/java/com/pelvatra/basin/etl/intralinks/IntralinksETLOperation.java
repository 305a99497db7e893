/*
 * Runs a scheduled import that copies documents from a remote document service into entities,
 * either as new notes with a file attached or by refreshing files that already exist. The
 * constructor binds an administrator API context. execute then loads the task properties and
 * builds the remote API wrapper, the type mapper and the reporter. It resolves the submitter, logs
 * in, and walks the exchanges and their documents before logging out and generating the report.
 * The entity matched for the current exchange is kept in mDepositEntity, which
 * createOrUpdateDocument and createDocument read, so those methods only make sense inside that
 * loop. getPropertyList exposes the same property names, with their current values, that
 * loadConfigValues reads.
 */
package com.pelvatra.basin.etl.intralinks;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IContact;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.IFile;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IResearchType;
import com.pelvatra.basin.api.ITamaleObject;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSETLTaskProperty;
import com.pelvatra.basin.entity.alias.cache.AliasCache;
import com.pelvatra.basin.etlconfig.ETLOperation;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

import java.io.ByteArrayInputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * This ETL job reads documents from Intralinks and imports them into Basin. An entry-type mapping is used to 
 * determine how to resolve Intralinks document paths into Basin types.
 * <br/><br/> 
 * To be executed, this ETL task needs the following properties:
 * <ul><li>Server</li>
 * <li>Username</li>
 * <li>Password</li>
 * <li>API Key</li>
 * <li>Client Key</li>
 * <li>Entity Alias RegEx</li>
 * <li>Report Entity</li>
 * <li>Report EntryType</li>
 * <li>EntryType Mapping Entity</li>
 * <li>EntryType Mapping Filename</li>
 * <li>Document Start Date (optional)</li>
 * <li>Accept Invalid Dates (optional, defaults false)</li>
 * <li>Debug Logging (optional, defaults false)</li>
 * <li>Document Submitter (optional, defaults to Administrator User)</li></ul>
 * 
 * Once executed, the ETL will query Intralinks for all exchanges, and each document in each exchange. For each 
 * exchange, the ETL resolves the Basin entity to put the documents on by building an alias from the Entity Alias 
 * RegEx plus the Intralinks exchange name ("Intralinks:" + exchange name by default). If an entity with that alias 
 * is found, it is used; otherwise the exchange is skipped and reported as missing.
 * <br/><br/> For each document, the mapper determines the Basin type from the exchange name and the document's 
 * full path. Documents without a type, or with a duplicate mapping, are skipped and reported.
 * <br/><br/> The document's last-modified date (or, failing that, its created date) is then compared against the 
 * Document Start Date. Documents older than the start date are skipped. Documents without a valid date are only 
 * imported if Accept Invalid Dates is true.
 * <br/><br/> Next, the ETL checks the entity determined earlier. If a file with the same file name as the 
 * Intralinks document is found and its submitted date is older than the document's date, the file is updated. 
 * If no file is found at all, a new note is created with a file attachment for the document and attached to 
 * the entity.
 * <br/><br/> After all exchanges are processed, a report of the successes and failures is generated.
 */
public class IntralinksETLOperation implements ETLOperation {
	/**
	 * Passed to the API wrapper and the reporter; the Debug Logging property switches this one
	 * instance in loadConfigValues.
	 */
	private IntralinksLogWrapper mLog = new IntralinksLogWrapper();

	/**
	 * Task property names; loadConfigValues matches them case-insensitively and getPropertyList
	 * uses them as keys.
	 */
	private static final String SERVER = "Server";
	private static final String USERNAME = "Username";
	private static final String PASSWORD = "Password";
	private static final String API_KEY = "API Key";
	private static final String CLIENT_KEY = "Client Key";
	private static final String ENTITY_ALIAS_REGEX = "Entity Alias RegEx";
	private static final String REPORT_ENTITY = "Report Entity";
	private static final String REPORT_ENTRYTYPE = "Report EntryType";
	private static final String TYPE_MAPPING_ENTITY = "EntryType Mapping Entity";
	private static final String TYPE_MAPPING_FILENAME = "EntryType Mapping Filename";
	private static final String DOCUMENT_START_DATE = "Document Start Date";
	private static final String DEBUG_LOGGING = "Debug Logging";
	private static final String ACCEPT_INVALID_DATES = "Accept Invalid Dates";
	private static final String DOCUMENT_SUBMITTER = "Document Submitter";
	/**
	 * Submitter name meaning the administrator contact loaded in the constructor is used, with no
	 * user lookup.
	 */
	private static final String ADMINISTRATOR = "Administrator";

	private IntralinksAPIWrapper mAPIWrapper;
	private IntralinksMapper mMapper;

	/**
	 * Bound to the administrator's login in initInternalAPI; every entity lookup, creation and
	 * save in this class goes through it.
	 */
	private IAPIContext mAPIContext;

	private IContact mAdminIContact;
	/**
	 * Entity of the exchange being processed; reassigned for each exchange in execute and read by
	 * the document methods.
	 */
	private IEntity mDepositEntity;

	private String mServer = "";
	private String mUsername = "";
	private String mPassword = "";
	private String mAPIKey = "";
	private String mClientKey = "";
	/**
	 * Literal prefix joined to each exchange name and compared by exact equality, not matched as a
	 * pattern; e.g. the default prefix with exchange Deals gives Intralinks:Deals.
	 */
	private String mEntityAliasRegEx = "Intralinks:";

	private String mReportEntity = "";
	private String mReportEntryType = "TamaleNote";

	private String mTypeMappingEntity = "";
	private String mTypeMappingFilename = "";

	/**
	 * Null until loadConfigValues parses a value or defaults it to 0; execute unboxes it in date
	 * comparisons, so it must be set before the document loop.
	 */
	private Long mDocumentStartDate;
	/**
	 * String form returned by getPropertyList; it changes only when a start date parses.
	 */
	private String mDocumentStartDateStr = "0";

	/**
	 * Null means unset and becomes false in loadConfigValues; only the value true, in any letter
	 * case, sets it to true.
	 */
	private Boolean mAcceptInvalidDates;
	private String mAcceptInvalidDatesStr = "false";

	private String mDebugLoggingStr = "false";

	private String mDocumentSubmitter = "Administrator";

	/**
	 * Constructor for this ETL task.
	 * @throws Exception if the internal API cannot be initialized
	 */
	public IntralinksETLOperation() throws Exception {
		// Binding the administrator context here makes construction throw if the caches or the
		// context cannot be obtained, before any task runs.
		initInternalAPI();
	}

	/**
	 * Runs one import pass for pTask. Any Exception is caught and logged at the end, so none
	 * reaches the caller. An exception raised while walking exchanges still logs out through the
	 * finally, but it skips report generation.
	 */
	public void execute(TSSETLTask pTask) {
		mLog.info("Intralinks ETL Executing.");
		IntralinksReporter reporter;
		try {
			if(loadConfigValues(pTask)) {
				// The wrapper needs the server and credential values, so it is built only after
				// loadConfigValues succeeds.
				initAPI();

				mLog.debug("Loading mapping object...");
				// Built from the mapping entity and filename with the admin context; it must exist
				// before duplicate mappings and types are queried below.
				mMapper = new IntralinksMapper(mTypeMappingEntity, mTypeMappingFilename, mAPIContext);

				mLog.debug("Mapping object initialized successfully.");

				mLog.debug("Creating Reporting object");
				reporter = new IntralinksReporter(mAPIContext, mLog, mReportEntity, mReportEntryType, mAdminIContact);
				mLog.debug("Report object created.");

				mLog.debug("Adding duplicate mappings to the report.");
				// Conflicting mappings are reported once here, and each document that hits one is
				// also reported on its own in the loop.
				Set<String> dupeMaps = mMapper.getDuplicateMappings();
				if(dupeMaps.size() > 0) {
					for(String dupe : dupeMaps) {
						reporter.addFailure("Duplicate entry-type mapping found, and ignored: " + dupe);
					}
				}

				// The submitter becomes the submitter and only source of new files and notes. A
				// name other than Administrator must resolve to a user, or the run reports the
				// failure and stops without logging in.
				IContact submitter = mAdminIContact;
				if(!mDocumentSubmitter.equals(ADMINISTRATOR)) {
					submitter = mAPIContext.GetByName(IUser.class, mDocumentSubmitter);
					if(submitter == null) {
						mLog.debug("Error getting IUser for... " + mDocumentSubmitter);
						reporter.addFailure("Fatal error: User not found with name \"" + mDocumentSubmitter + "\"");
						reporter.generateReport();
						return;
					}
					mLog.debug("Found custom Document Submitter with name \"" + submitter.GetName() + "\"");
					reporter.setSubmitter(submitter);
				}

				// Logout is in the finally, so the session is closed even when processing an
				// exchange throws.
				if(mAPIWrapper.login()) {
					try {
					String exchangeName = "";
					String docID = "";
					String docFullFilename = "";
					List<IFile> files = new LinkedList<IFile>();

					// Keys are exchange IDs, used for the document query; values are exchange
					// names, used for the alias lookup and the mapping.
					Map<String, String> exchangeMap = mAPIWrapper.getExchanges();
					Set<String> idSet = exchangeMap.keySet();
					for(String id : idSet) {
						exchangeName = exchangeMap.get(id);
						mLog.debug("Exchange name: " + exchangeName);

						//generate the alias to look up
						mDepositEntity = getEntityForExchange(exchangeName);

						// With no matching alias there is nowhere to deposit, so that exchange's
						// documents are neither fetched nor reported one by one.
						if(mDepositEntity == null) {
							reporter.addExchangeFailure("Could not find any entities in RMS with an alias matching \"" + mEntityAliasRegEx + exchangeName + "\". Skipping this exchange.");
							reporter.addMissingExchange(exchangeName);
							continue;
						}

						// Maps each document ID to its properties; name, ext, fullpath,
						// lastmodified, timestamp and effectivedate are read from them across this
						// class.
						Map<String, Properties> documentMap = mAPIWrapper.documentSearch3(id, "0");

						files.clear();

						for(String key : documentMap.keySet()) {
							docID = key;
							mLog.debug("(ExchangeName: " + exchangeName + ") Found Doc ID: " + docID);
							Properties props = documentMap.get(docID);

							docFullFilename = getFilename(props);

							mLog.debug("Document ID#" + docID + " filename is \"" + docFullFilename + "\"");

							// The type is resolved from the exchange name plus the folder path;
							// null means either no mapping or a conflicting one, which the next
							// branch tells apart for the report.
							IResearchType thisType = mMapper.getResearchType(exchangeName, props.getProperty("fullpath"));
							//if no matching type, this file doesn't belong in RMS
							if(thisType == null) {
								mLog.error("Type returned as null from mapper, marking as a failure.");

								if(mMapper.isDuplicateMapping(exchangeName, props.getProperty("fullpath"))) {
									reporter.addTypeFailure("Duplicate entry-type specified for \"" + exchangeName + " ::: " + props.getProperty("fullpath") + "\", not importing.");
								} else {
									reporter.addTypeFailure("No entry-type specified for \"" + exchangeName + " ::: " + props.getProperty("fullpath") + "\", not importing.");
									// Only unmapped paths, not duplicate ones, go on the
									// missing-type list.
									reporter.addMissingType(exchangeName + " ::: " + props.getProperty("fullpath") + " ==> ");
								}
								//move on!
								continue;
							}
							mLog.debug("Using Entry Type: " + thisType.GetName());

							//check modified/created date
							boolean hasLastMod = false;
							String lastModStr = props.getProperty("lastmodified");
							Long lastModLong = -1L;
							boolean hasCreated = false;
							String createdStr = props.getProperty("timestamp");
							Long createdLong = -1L;
							try {
								if(lastModStr != null && !lastModStr.equals("")) {
									lastModLong = Long.parseLong(lastModStr);
									hasLastMod = true;
								}
							} catch(NumberFormatException nfe) {
								mLog.error("Error parsing the lastModifiedDate for " + docID + " (was given: \"" + lastModStr + "\").");
							}

							try {
								if(createdStr != null && !createdStr.equals("")) {
									createdLong = Long.parseLong(createdStr);
									hasCreated = true;
								}
							} catch(NumberFormatException nfe) {
								mLog.error("Error parsing the created date for " + docID + " (was given: \"" + createdStr + "\").");
							}

							// The last-modified date decides whenever it parsed, and the created
							// date is not consulted: with start 1000, lastmodified 900 and
							// timestamp 2000, the document is skipped. The bound is inclusive, so
							// a date equal to the start date is imported.
							if(hasLastMod) {
								if(lastModLong >= mDocumentStartDate) {
									createOrUpdateDocument(props, exchangeName, id, docID, thisType, docFullFilename, lastModLong, reporter, submitter);
								} else {
									mLog.debug("Document modified date was younger than the document-start-date. Ignoring document.");
								}
							} else {
								if(hasCreated) {
									if(createdLong >= mDocumentStartDate) {
										createOrUpdateDocument(props, exchangeName, id, docID, thisType, docFullFilename, createdLong, reporter, submitter);
									} else {
										mLog.debug("Document created date was younger than the document-start-date. Ignoring document.");
									}
								} else {
									//handle invalid date
									if(mAcceptInvalidDates) {
										mLog.debug("No lastModifiedDate or createdDate provided for " + docID + ", but accepting due to Accept Invalid Dates set to true.");
										createOrUpdateDocument(props, exchangeName, id, docID, thisType, docFullFilename, lastModLong, reporter, submitter);
									} else {
										mLog.error("No lastModifiedDate or createdDate provided for " + docID + " and Accept Invalid Dates is set to false.");
										reporter.addDateFailure("Document modified and created dates were null or invalid for the document \"" + exchangeName + " ::: " + props.getProperty("fullpath") + docFullFilename + "\", file not synchronized.");
									}
								}
							}
						}
					}
					} finally {
						mAPIWrapper.logout();
					}
				} else {
					mLog.info("Intralinks API login failed; check for other errors in log.");
					reporter.addFailure("Could not log into Intralinks.");
				}
				// Report failures are caught here so they are logged on their own rather than by
				// the outer catch.
				try {
					reporter.generateReport();
				} catch(Exception e) {
					mLog.error("Error generating report: ", e); 
				}
			} else {
				mLog.error("Could not load values for task properties. ETL Task IntralinksETLOperation will not run.");
			}
		} catch(Exception e) {
			mLog.error("Unexected error: ", e);
		}
	}

	/**
	 * Matches by filename only, within mDepositEntity. A found file is refreshed only when its
	 * submitted date is strictly earlier than lastModLong; otherwise nothing is done or reported.
	 * Example: submitted 5000 with modified 6000 updates, while modified 5000 leaves the file
	 * alone. If no file is found, a new note is created.
	 */
	private void createOrUpdateDocument(Properties props, String exchangeName, String id, String docID, IResearchType thisType, String docFullFilename, Long lastModLong, IntralinksReporter reporter, IContact pSubmitter) throws BasinException {
		String docFullIdentifier = getDocumentIdentifier(exchangeName, props, docFullFilename);
		//check if we need to add it (fresh deposit)
		mLog.debug("Checking if " + docFullFilename + " exists on " + mDepositEntity.GetName());
		IFile exists = IntralinksUtils.FindFileInEntity(mDepositEntity, docFullFilename);
		if(exists != null) {
			mLog.debug("Found IFile with id : " + exists.GetId() + ", checking date");
			long subDate = exists.GetSubmittedDate();
			mLog.debug("Submitted date: " + subDate + ", ModifiedDate: " + lastModLong);
			if(subDate < lastModLong) {
				updateDocument(exists, props, id, docID, docFullIdentifier, reporter);
			}
		} else { //brand new note to add!
			createDocument(id, docID, props, thisType, docFullIdentifier, reporter, pSubmitter);
		}
	}

	/**
	 * Downloads the document, wraps it in a new file of the mapped type, and creates a note on
	 * mDepositEntity that the file joins through the note's thread. The note is saved first, then
	 * the file. Any failure, the download included, is reported for this document only, so the
	 * loop continues.
	 */
	private void createDocument(String id, String docID, Properties props, IResearchType thisType, String docFullIdentifier, IntralinksReporter reporter, IContact pSubmitter) {
		Long useDisplayDate = getDocumentDisplayDate(props);
		mLog.debug("Document not found in RMS. Creating new deposit.");
		List<IFile> files = new LinkedList<IFile>();
		try {
			byte[] bytes = mAPIWrapper.getDoc(id, docID, props.getProperty("name"), props.getProperty("ext"));
			files.add(generateIFile(props.getProperty("name"), props.getProperty("ext"), thisType, bytes, pSubmitter));
			//create the iNote
			INote iNote = generateINote(files, useDisplayDate, mDepositEntity, thisType, pSubmitter, generateDefaultBody());
			//deposit into RMS
			mAPIContext.Save(new INote[]{iNote});
			mAPIContext.Save(files.toArray(new IFile[files.size()]));
			reporter.addSuccess("File added to RMS as a new entry: " + docFullIdentifier);
		} catch(Exception e) {
			mLog.error("Error in creating new note: ", e);
			reporter.addFailure("Error adding note to RMS: " + docFullIdentifier);
		}
	}

	/**
	 * Edits a clone from CloneToEdit rather than the found instance, setting only new content and
	 * a display date before saving. A failure is reported for this document and does not stop the
	 * run.
	 */
	private void updateDocument(IFile exists, Properties props, String id, String docID, String docFullIdentifier, IntralinksReporter reporter) {
		Long useDisplayDate = getDocumentDisplayDate(props);
		try {
			mLog.debug("Document needs an update");
			IFile editable = mAPIContext.CloneToEdit(exists);
			editable.SetFile(new ByteArrayInputStream(mAPIWrapper.getDoc(id, docID, props.getProperty("name"), props.getProperty("ext"))));
			editable.SetDisplayDate(useDisplayDate);
			mAPIContext.Save(new IFile[]{editable});
			mLog.debug("Document update complete.");
			reporter.addSuccess("Sucessfully updated " + docFullIdentifier);
		} catch(Exception e) {
			mLog.error("Error in deposit of updated IFile: ", e);
			reporter.addFailure("Internal error updating " + docFullIdentifier);
		}
	}

	/**
	 * Joins name and extension with no separator, so any dot must come from the ext property; a
	 * missing property appears as the text null.
	 */
	private String getFilename(Properties pProps) {
		String docFilename = pProps.getProperty("name");
		String docExt = pProps.getProperty("ext");
		return docFilename + docExt;
	}

	/**
	 * Builds the label used in report lines; e.g. exchange Deals, fullpath /A/ and file x.pdf give
	 * Deals ::: /A/x.pdf.
	 */
	private String getDocumentIdentifier(String pExchangeName, Properties pProps, String pDocFullFilename) {
		return pExchangeName + " ::: " + pProps.getProperty("fullpath") + pDocFullFilename;
	}

	/**
	 * Returns property names mapped to current values, in a fixed order because it is a
	 * LinkedHashMap. Before loadConfigValues these are the field defaults; afterwards they are the
	 * loaded values, with the start date and the accept flag in their string forms.
	 */
	public LinkedHashMap<String, String> getPropertyList() {
		LinkedHashMap<String, String> props = new LinkedHashMap<String, String>();
		props.put(SERVER, mServer);
		props.put(USERNAME, mUsername);
		props.put(PASSWORD, mPassword);
		props.put(API_KEY, mAPIKey);
		props.put(CLIENT_KEY, mClientKey);
		props.put(ENTITY_ALIAS_REGEX, mEntityAliasRegEx);
		props.put(REPORT_ENTITY, mReportEntity);
		props.put(REPORT_ENTRYTYPE, mReportEntryType);
		props.put(TYPE_MAPPING_ENTITY, mTypeMappingEntity);
		props.put(TYPE_MAPPING_FILENAME, mTypeMappingFilename);
		props.put(DOCUMENT_SUBMITTER, mDocumentSubmitter);
		props.put(DOCUMENT_START_DATE, mDocumentStartDateStr);
		props.put(ACCEPT_INVALID_DATES, mAcceptInvalidDatesStr);
		props.put(DEBUG_LOGGING, mDebugLoggingStr);
		return props;
	}

	/**
	 * Uses effectivedate only when it parses and is strictly earlier than now, so a future date is
	 * clamped: with now at 10000, 5000 is kept but 20000 becomes 10000. A blank or bad value also
	 * gives now.
	 */
	private Long getDocumentDisplayDate(Properties pProps) {
		String pEffectiveDate = pProps.getProperty("effectivedate");
		Long currentTime = System.currentTimeMillis();
		if(pEffectiveDate != null && !pEffectiveDate.equals("")) {
			mLog.debug("Found an effectiveDate: " + pEffectiveDate);
			try {
				Long effectiveLong = Long.parseLong(pEffectiveDate);
				if(effectiveLong < currentTime) {
					mLog.debug("Using effectiveDate.");
					return effectiveLong;
				} else {
					mLog.debug("Not using effectiveDate - it is newer than currentTimeMillis()");
					return currentTime;
				}
			} catch(NumberFormatException nfe) {
				mLog.error("Error parsing the effectiveDate (was given: \"" + pEffectiveDate + "\"). Using system time instead.");
				return currentTime;
			}
		} else {
			mLog.debug("effectiveDate is null or empty. Using system time instead.");
			return currentTime;
		}
	}

	/**
	 * Loads configuration parameters, if any, from the task and populates them for the ETL job. Mandatory reports 
	 * errors if missing and exits out. Optional assumes defaults.
	 * @param pTask the TSSETLTask being processed
	 * @return true if all mandatory fields were properly set, false if not 
	 */
	@SuppressWarnings("unchecked")
	protected boolean loadConfigValues(TSSETLTask pTask) {
		// Each property overwrites its field. Names are compared case-insensitively, unknown names
		// are ignored, and a repeated name keeps its last value.
		List properties = pTask.getTSSETLTaskPropertyAsReference();
		Iterator iter = properties.iterator();
		while(iter.hasNext()){
			TSSETLTaskProperty taskProp = (TSSETLTaskProperty) iter.next();
			String name = taskProp.getPropertyName();
			String value = taskProp.getPropertyValue();
			
			if(name.equalsIgnoreCase(SERVER)) {
				mServer = value;
			} else if(name.equalsIgnoreCase(USERNAME)) {
				mUsername = value;
			} else if(name.equalsIgnoreCase(PASSWORD)) {
				mPassword = value;
			} else if(name.equalsIgnoreCase(API_KEY)) {
				mAPIKey = value;
			} else if(name.equalsIgnoreCase(CLIENT_KEY)) {
				mClientKey = value;
			} else if(name.equalsIgnoreCase(ENTITY_ALIAS_REGEX)) {
				mEntityAliasRegEx = value;
			} else if(name.equalsIgnoreCase(REPORT_ENTITY)) {
				mReportEntity = value;
			} else if(name.equalsIgnoreCase(REPORT_ENTRYTYPE)) {
				mReportEntryType = value;
			} else if(name.equalsIgnoreCase(TYPE_MAPPING_ENTITY)) {
				mTypeMappingEntity = value;
			} else if(name.equalsIgnoreCase(TYPE_MAPPING_FILENAME)) {
				mTypeMappingFilename = value;
			} else if(name.equalsIgnoreCase(DOCUMENT_START_DATE)) {
				// An unparseable start date is rethrown rather than defaulted, ending the run in
				// execute's outer catch before anything is imported; a blank value leaves the
				// start date unset.
				try {
					if(value != null && !value.equals("")) {
						mDocumentStartDate = Long.parseLong(value);
						mDocumentStartDateStr = value;
					} else {
						mLog.debug("Found null or empty Document Start Date, ignoring.");
					}
				} catch(NumberFormatException nfe) {
					mLog.error("Unparseable Document Start Date specified, cancelling Intralinks request.");
					throw nfe;
				}
			} else if(name.equalsIgnoreCase(DEBUG_LOGGING)) {
				// Any value other than true, in any letter case, leaves the logging mode
				// unchanged.
				if(value != null && value.equalsIgnoreCase("true")) {
					mLog.info("Found debug logging value set to true. Making all debug statements INFO level.");
					mLog.setDebug(true);
				}
			} else if(name.equalsIgnoreCase(ACCEPT_INVALID_DATES)) {
				if(value != null && value.equalsIgnoreCase("true")) {
					mLog.info("Found Accept Invalid Dates setting to true.");
					mAcceptInvalidDates = true;
					mAcceptInvalidDatesStr = "true";
				}
			} else if(name.equalsIgnoreCase(DOCUMENT_SUBMITTER)) {
				if(value != null && !value.equals("")) {
					mLog.info("Found Document Submitter: " + value);
					mDocumentSubmitter = value;
				}
			}
		}

		// The mandatory fields are all checked before returning, so every missing one is logged,
		// not just the first.
		boolean killYourself = false;
		if(null == mServer) {
			printError(SERVER);
			killYourself = true;
		}

		if(null == mUsername) {
			printError(USERNAME);
			killYourself = true;
		}

		if(null == mPassword) {
			printError(PASSWORD);
			killYourself = true;
		}

		if(null == mAPIKey) {
			printError(API_KEY);
			killYourself = true;
		}

		if(null == mClientKey) {
			printError(CLIENT_KEY);
			killYourself = true;
		}

		if(null == mTypeMappingEntity) {
			printError(TYPE_MAPPING_ENTITY);
			killYourself = true;
		}

		if(null == mTypeMappingFilename) {
			printError(TYPE_MAPPING_FILENAME);
			killYourself = true;
		}

		if(killYourself) {
			//kill current task
			mLog.error("The IntralinksETLOperation ETL has been improperly defined.");
			return false;
		}

		// Defaults for the optional settings are applied only once the mandatory check passes.
		if(null == mDocumentStartDate) {
			//accept all documents with any valid date on Intralinks
			mLog.info("No Document Start Date specified, accepting all documents with valid dates.");
			// Zero lets every document whose parsed date is non-negative pass the start-date test.
			mDocumentStartDate = 0L;
		}

		if(null == mAcceptInvalidDates) {
			mLog.debug("No Accept Invalid Dates setting found. Ignoring all documents without a lastModified or timestamp field.");
			mAcceptInvalidDates = false;
		}

		return true;
	}

	private void printError(String pInput) {
		mLog.error("No " + pInput + " defined in ETL properties. Intralinks Sync job cannot run.");
	}

	private void initAPI() {
		this.mAPIWrapper = new IntralinksAPIWrapper(mServer, mUsername, mPassword, mAPIKey, mClientKey, mLog);
	}

	/**
	 * Takes the administrator contact from the contact cache and builds the API context from its
	 * cached login. It then loads the contact for that same login ID, which becomes the reporter's
	 * contact and the default submitter.
	 */
	private void initInternalAPI() throws Exception {
		TSSContact adminContact = CacheUtils.getContactCache().getAdministratorContact();
		mAPIContext = APIContextFactory.getInstance().getAPIContext(CacheUtils.getLoginCache().getMarshalledItem(adminContact.getLoginID()));
		mAdminIContact = mAPIContext.GetByID(IContact.class, adminContact.getLoginID());
	}

	/**
	 * Scans every entity's aliases for exact, case-sensitive equality with the prefix plus the
	 * exchange name. It returns the first match, fetched again by ID as an IEntity, or null if
	 * none matches. Each call loads all entities, so the cost grows with entities times exchanges.
	 */
	private IEntity getEntityForExchange(String pExchangeName) throws Exception {
		//look for an entity with an alias matching this exchange
		String targetAlias = mEntityAliasRegEx + pExchangeName;
		mLog.debug("Searching for entity with Alias with name : " + targetAlias);
		ITamaleObject[] allEntities = mAPIContext.GetAll(IEntity.class);
		//check the aliases of every entity
		for(ITamaleObject oEntity : allEntities) {
			//get all aliases for this entity
			for(TSSAlias alias: getAliases(oEntity)) {
				mLog.debug("Checking alias: " + alias.getAliasName());
				if(alias.getAliasName().equals(targetAlias)) {
					mLog.debug("Matched, returning.");
					return mAPIContext.GetByID(IEntity.class, oEntity.GetId());
				}
			}
		}

		mLog.debug("Could not find an entity with alias " + targetAlias);
		return null;
	}

	/**
	 * Copies the cached aliases into a typed list; any exception yields an empty list, so that
	 * entity just never matches.
	 */
	private List<TSSAlias> getAliases(ITamaleObject pObject) {
		try {
			AliasCache cache = CacheUtils.getAliasCache();
			Collection<TSSAlias> aliases = cache.getAliasForEntity(pObject.GetId());
			List<TSSAlias> listForm = new LinkedList<TSSAlias>();
			for(Object in : aliases) {
				listForm.add((TSSAlias) in);
			}
			return listForm;
		} catch(Exception e) {
			mLog.debug("Error getting aliases!");
			return new LinkedList<TSSAlias>();
		}
	}
	
	/**
	 * Rejects a null file or array before the bytes are wrapped as the file's content stream.
	 */
	private void writeFile(IFile pFile, byte[] pByteArray) throws BasinException {
		Guard.notNull(pFile, "pFile", "IFile");
		Guard.notNull(pByteArray, "pByteArray", "byte[]");

		pFile.SetFile(new ByteArrayInputStream(pByteArray));
	}

	/**
	 * Creates a file object under a fresh GUID, sets its name, extension and type, and makes the
	 * submitter both submitter and only source. Nothing is saved here; createDocument saves it
	 * after the note.
	 */
	private IFile generateIFile(String pFilename, String pFileExtension, IResearchType pResearchType, byte[] pByteArray, IContact pSubmissionContact) throws Exception {
		Guard.notNull(pFilename, "pFilename", "String");
		Guard.notNull(pFileExtension, "pFileExtension", "String");
		Guard.notNull(pResearchType, "pResearchType", "IResearchType");
		Guard.notNull(pByteArray, "pByteArray", "byte[]");

		IFile file = mAPIContext.CreateNew(IFile.class, Guid.generateGUID(this));
		file.SetFilename(pFilename);
		file.SetExtension(pFileExtension);
		file.SetEntryType(pResearchType);
		file.SetSubmitter(pSubmissionContact);
		List<IContact> sourceList = new LinkedList<IContact>();
		sourceList.add(pSubmissionContact);
		file.SetSources(sourceList);

		writeFile(file, pByteArray);
		return file;
	}

	/**
	 * Creates a note on pTargetEntity through its thread and links each attachment by setting its
	 * thread to the note's thread. Nothing is saved here, so the caller must save both the note
	 * and the files.
	 */
	private INote generateINote(List<IFile> pAttachments, long pDisplayDate, IEntity pTargetEntity, IResearchType pResearchType, IContact pSubmissionContact, String pNoteBody) throws Exception {
		Guard.notNull(pTargetEntity, "pTargetEntity", "IEntity");
		Guard.notNull(pResearchType, "pResearchType", "IResearchType");
		Guard.notNull(pSubmissionContact, "pSubmissionContact", "IContact");
		Guard.notNull(pNoteBody, "pNoteBody", "String");

		INote iNote = mAPIContext.CreateNew(INote.class, Guid.generateGUID(this));
		iNote.GetThread().SetEntities(pTargetEntity);
		iNote.SetSubmitter(pSubmissionContact);
		List<IContact> sourceList = new LinkedList<IContact>();
		sourceList.add(pSubmissionContact);
		iNote.SetSources(sourceList);
		iNote.SetDisplayDate(pDisplayDate);
		iNote.SetEntryType(pResearchType);
		iNote.SetBody(pNoteBody);

		// Attach attachments (if any) to new INote
		for(IFile iFile : pAttachments) {
			iFile.SetThread(iNote.GetThread());
		}

		return iNote;
	}
	
	/**
	 * Empty HTML document used as the body of each created note, so the imported content sits only
	 * in the attachment.
	 */
	private String generateDefaultBody() {
		return "<html><body></body></html>";
	}
}
