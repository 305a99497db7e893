/*
 * Runs as a scheduled ETL operation that syncs each portfolio upload configuration from a
 * delimited flat file. For each configuration, it checks whether the uploaded file is new or
 * changed and, if so, copies it into a working directory. It then reads entity short names from
 * one column and links a target entity to each named entity, with reciprocals if configured. In
 * replace mode, existing children of that relationship type not named in the file are deleted,
 * along with their reciprocals. Problems are gathered into an HTML message, which is filed as a
 * note entry and/or published as a priority notification to a contact. A static flag stops
 * overlapping runs, and the configuration element is saved back only when a file time changed.
 */
package com.pelvatra.basin.config;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.PortfolioUploadConfig;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.TSSPortfolioUploadConfig;
import com.pelvatra.basin.encoding.TSSPriorityNotification;
import com.pelvatra.basin.encoding.TSSPriorityNotificationList;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSRelationshipList;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.etlconfig.ETLOperation;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.basin.interfaces.EntryListSession;
import com.pelvatra.basin.interfaces.MQPublisherSession;
import com.pelvatra.basin.interfaces.RelationshipListSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.connector.filetransfer.FileTransferClient;
import com.pelvatra.util.CopyFile;
import com.pelvatra.util.Guid;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The public entry points are execute and perform; every other method is a private helper reached
 * from performInternal.
 */
public class PortfolioUploadScheduler implements ETLOperation {

	/**
	 * Set for the length of one run by perform; it is static, so every instance of the scheduler
	 * sees the same flag.
	 */
	private static boolean sIsRunning = false;
    /**
     * Base directory under which error entry files are written by writeStringToFile and hashed by
     * submitErrorEntry.
     */
    public static final String ROOT_PATH = "/home/tsdata/";
    /**
     * New upload files are looked for here, by the name held in each configuration.
     */
    private static final String HOME_UPLOADS = "/home/tsuploads/";
    /**
     * Working copy read by uploadPortfolio; getLastUploadFilesLastModifiedDate refuses to run
     * unless this directory and the previous one exist and are writable.
     */
    private static final String CURRENT_PORTFOLIO_DIR = "/home/tsuploads/portfolio/current/";
    /**
     * Receives a copy of the working file only after the whole file has been read without an
     * exception.
     */
    private static final String PREVIOUS_PORTFOLIO_DIR = "/home/tsuploads/portfolio/previous/";
    /**
     * Topic on which submitErrorEmail publishes the marshalled priority notification command.
     */
    protected static final String PRIORITY_NOTIFICATION_TOPIC_NAME = "pelvatra.backbone.PriorityNotification";
    
	/** The logger reference. */
	private static Logger mLog = Logger.getLogger(PortfolioUploadScheduler.class);
	
	/**
	 * Performs one run of the Portfolio Upload routine, unless a run is already in progress.
	 */
	public void perform(Date timeOfCall, long remainingRepetitions) {
		// A call made while a run is in progress returns at once without doing anything. The
		// finally block clears the flag even if something escapes performInternal.
		if(sIsRunning == false) {
			try {
				sIsRunning = true;
				performInternal();
			} finally {
				sIsRunning = false;
			}
		}
	}
	
	/*
	 * Do the portfolio upload work.
	 */
	private void performInternal() {
		TSSPortfolioUploadConfig tssPortfolioConfig = null;
		PortfolioUploadConfig config = null;
		
		try {
			tssPortfolioConfig = EjbUtil.getInstance(ConfigListSession.class).getPortfolioUploadConfigElement();
			
			// Configurations are handled one at a time, in the order the list enumerates them.
			Enumeration en = tssPortfolioConfig.getPortfolioUploadConfigList().enumeratePortfolioUploadConfig();
			boolean tssConfModified = false;
			while(en.hasMoreElements()) {
				config = (PortfolioUploadConfig) en.nextElement();
				long fileTime = -1;
				// The helper returns a positive time only for a new or changed readable file, and
				// it has already copied that file into the current directory.
				if((fileTime = getLastUploadFilesLastModifiedDate(config)) > 0){
					//The Portfolio flatfile has changed.  Upload it.
					config.setPortfolioFileTime(fileTime);
					// The new file time is stored before the upload runs. uploadPortfolio catches
					// its own exceptions, so a file whose upload reported errors is still marked
					// as done and is not retried.
					tssConfModified = true;
					uploadPortfolio(config);
				}
			}
			// The save happens once, after the loop. If an exception escapes mid-loop, the catch
			// below skips the save, so files timed in this run are picked up again on the next
			// run.
			if(tssConfModified)
				EjbUtil.getInstance(ConfigListSession.class).setPortfolioUploadConfigElement(tssPortfolioConfig);
			
		} catch (Exception ex) {
			mLog.error("Error occured while processing the Portfolio Upload: ", ex);
		}
		return;
	}
	
	/**
	 * Each check that fails appends an HTML line to errSB and throws PortfolioUploadException,
	 * which jumps straight to reporting. Per-row problems are appended while reading continues.
	 * Any other exception adds a generic line.
	 */
	private void uploadPortfolio(PortfolioUploadConfig pPortfolioUploadConfig) {
		BufferedReader br = null;
		StringBuffer errSB = new StringBuffer();
		HashMap<String, TSSRelationship> entityRel = null;
		
		try {
			
			String fileName = pPortfolioUploadConfig.getPortfolioFileName();
			File uploadFile = new File(CURRENT_PORTFOLIO_DIR + fileName);
			
			// This checks the copy in the current directory, not the file in the uploads
			// directory.
			if (!(uploadFile.exists() && uploadFile.canRead() && uploadFile.length() > 0)) {
				errSB.append("The Portfolio Upload flatfile is empty: " + pPortfolioUploadConfig.getPortfolioFileName() + "<br>\r\n");
				throw new PortfolioUploadException();
			}
			
			TSSEntity targetEntity = CacheUtils.getEntityCache().getMarshalledItem(pPortfolioUploadConfig.getTargetEntityID());
			if (targetEntity == null) {
				errSB.append("The Target Portfolio Entity/Contact defined in the Portfolio Upload Configuration could not be found.<br>\r\n");
				throw new PortfolioUploadException();
			}
			TSSRelationshipType relType = CacheUtils.getRelationshipTypeCache().getMarshalledItem(pPortfolioUploadConfig.getRelationshipTypeID());
			if (relType == null) {
				errSB.append("The Relationship defined in the Portfolio Upload Configuration could not be found.<br>\r\n");
				throw new PortfolioUploadException();
			}
			
			try {
				// entityRel maps child entity ID to the existing relationship of the configured
				// type. The target is removed so that replace mode never deletes a relationship
				// from the target to itself.
				entityRel = getExistingList(targetEntity, relType);
				if (entityRel.containsKey(targetEntity.getEntityID())) {
					entityRel.remove(targetEntity.getEntityID());
				}
				
			} catch (Exception ex) {
				errSB.append("Error retrieving list of existing relationships.<br>\r\n");
				// Rethrown, so it lands in the outer catch, which also appends the generic
				// message.
				throw ex;
			}
			
			// Names are split on commas and trimmed; for example, "ACME, FOO" gives
			// {"ACME","FOO"}.
			String[] ignoresString = pPortfolioUploadConfig.getIgnoresList().split(",");
			HashSet<String> ignoresHash = new HashSet<String>();
			for(int i=0; i < ignoresString.length; i++) {
				ignoresHash.add(ignoresString[i].trim());
			}
			
			try {
				TSSEntity entity = null;
				br = new BufferedReader(new FileReader(uploadFile));
				// startRowNum is 1-based. With 3, the first two lines only increment i, and the
				// third line is processed with i equal to 3, so i is the 1-based line number used
				// in the message at 226. A value of 0 or 1 processes every line.
				int startRowNum = pPortfolioUploadConfig.getStartRowNum();
				int colNum = pPortfolioUploadConfig.getEntityColumnNum();
				String delim = pPortfolioUploadConfig.getDelimiter();
	    		String in = null;
	    		int i = 0;
			    while ((in = br.readLine()) != null) {
			    	if (i >= (startRowNum - 1)) {
			    		i++;
			    	}
			    	else {
			    		i++;
			    		continue;
			    	}
			    	// Blank lines are skipped after being counted, so later row numbers stay
			    	// correct.
			    	if (in.trim().length() <= 0) {
			    		continue;
			    	}
			    	// String.split treats delim as a regular expression. The limit of -1 keeps
			    	// trailing empty fields, so "a,b,," split on "," gives 4 columns.
			    	String[] cols = in.split(delim,-1);
			    	// colNum is 1-based; a row with fewer columns is reported with its row number
			    	// and skipped.
			    	if (colNum <= cols.length) {
			    		String entityName = null;
			    		if ((entityName = cols[colNum - 1]) == null) {
			    			continue;
			    		}
			    		entityName = entityName.trim();
			    		// Names already seen, or listed as ignored, are skipped silently, so a
			    		// name repeated in the file produces one relationship.
			    		if (ignoresHash.contains(entityName) || (entityName.length() == 0)) {
			    			continue;
			    		} else {
			    			//Prevents duplicate relationships
			    			ignoresHash.add(entityName);
			    		}
			    		entity = CacheUtils.getEntityCache().getEntityByShortname(entityName);
			    		if (entity == null) {
			    			errSB.append("The following flatfile Entity could not be found: " + entityName + "<br>\r\n");
			    			continue;
			    		}
			    		// In replace mode, an entity that already has the relationship is taken
			    		// out of entityRel so the later deletion pass keeps it. Nothing is created
			    		// for it, including no reciprocal.
			    		if (pPortfolioUploadConfig.getReplaceExistingRelationships() && entityRel.containsKey(entity.getEntityID())) {
			    			entityRel.remove(entity.getEntityID());
			    			continue;
			    		}
			    		// The valid relationship is looked up by parent entity type, child entity
			    		// type and relationship type. Null means this pairing is not allowed and
			    		// is reported as a failure.
			    		TSSLegalType legalType = CacheUtils.getValidRelationshipCache().getValidRelationshipByParentChildType(targetEntity.getEntityTypeID(), entity.getEntityTypeID(), relType.getTypeID());
			    		if (legalType != null && !targetEntity.getEntityID().equals(entity.getEntityID())) {
			    			try {
			    				// createRelationship does nothing if the same parent, child and
			    				// type already exist.
			    				createRelationship(targetEntity.getEntityID(), entity.getEntityID(), legalType.getRelationshipTypeID(), legalType.getLegalTypeID());
			    			} catch (Exception ex) {
								errSB.append("Unable to create relationship between Target Portfolio: " + targetEntity.getShortname() + " and flatfile Entity: " + entityName + "<br>\r\n");
								continue;				    				
			    			}
			    		}
			    		else {
			    			errSB.append("Unable to create relationship between Target Portfolio: " + targetEntity.getShortname() + " and flatfile Entity: " + entityName + "<br>\r\n");
			    			continue;
			    		}
			    		if (pPortfolioUploadConfig.getCreateReciprocals()) {
				    		// The reciprocal swaps parent and child and uses the recip
				    		// relationship type of the legal type found above.
				    		TSSLegalType recipLegalType = CacheUtils.getValidRelationshipCache().getValidRelationshipByParentChildType(entity.getEntityTypeID(), targetEntity.getEntityTypeID(), legalType.getRecipRelationshipTypeID());
				    		if (recipLegalType != null) {
				    			try {
				    				createRelationship(entity.getEntityID(), targetEntity.getEntityID(), recipLegalType.getRelationshipTypeID(), recipLegalType.getLegalTypeID());
				    			} catch (Exception ex) {
									errSB.append("Unable to create the reciprocal relationship between Target Portfolio: " + targetEntity.getShortname() + " and flatfile Entity: " + entityName + "<br>\r\n");
									continue;				    				
				    			}
				    		}
				    		else {
				    			errSB.append("Unable to create the reciprocal relationship between Target Portfolio " + targetEntity.getShortname() + " and flatfile Entity: " + entityName + "<br>\r\n");
				    			continue;					    			
				    		}
			    		}
			    	}
			    	else {
			    		errSB.append("The following column and row could not be found. col: " + colNum + " row: " + i + "<br>\r\n");
			    		continue;
			    	}
			    }
			    // A failed copy is reported but does not stop the replace step below.
			    if(!(copyPortfolioUploadFile((CURRENT_PORTFOLIO_DIR + fileName), (PREVIOUS_PORTFOLIO_DIR + fileName)))) {
			    	mLog.error("Unable to copy Portfolio Upload file to directory: " + PREVIOUS_PORTFOLIO_DIR);
			    	errSB.append("Unable to copy Portfolio Upload file to directory: " + PREVIOUS_PORTFOLIO_DIR + "<br>\r\n");	
			    }
			} catch (Exception ex) {
				mLog.error("Error while handling Portfolio Upload: ", ex);
				errSB.append("Error while reading the Portfolio Upload flatfile.<br>\r\n");
				// Rethrowing skips the replace step, so no relationship is deleted after a partial
				// read.
				throw ex;
			} finally {
				try {
					if (br != null) {
						br.close();
						br = null;
					}
				} catch (Exception ex) {
					mLog.error("Error while closing Portfolio Upload flatfile: ", ex);
				}
			}

			// Runs only when the file was read to the end in the block above, so every existing
			// child still in entityRel is one not named in the file and gets deleted.
			if (pPortfolioUploadConfig.getReplaceExistingRelationships()) {
				try {
					deleteEntityRelationships(entityRel);
				} catch (Exception ex) {
					errSB.append("Error deleting existing relationships.<br>\r\n");
					throw ex;
				}
			}
		} //The problem has already been recorded in errSB.
		catch(PortfolioUploadException pex) { }
		catch(Exception ex) {
			mLog.error("Error occurred while updloading Portfolio: ", ex);
			errSB.append("Non-specific error occurred while uploading Portfolio.  Please Contact Acme Support.");
		}
		try {
			// Errors are reported even when most rows succeeded; an upload with no problems sends
			// nothing.
			if (errSB.length() > 0) {
				String errEntryID = null;
				boolean errEmailSuccess = false;
				final String errorHtmlString = "<html><head></head><body>\r\n" + 
								   "Portfolio Upload Configuration: " + pPortfolioUploadConfig.getConfigName() + "<br>\r\n" +
								   "The following issues were encountered after processing the Portfolio upload Configuration" + "<br>\r\n" +
								   errSB.toString() + 
								   "</body></html>";
				TSSEntity errEntity = null;
				try {
					// A failed lookup is treated the same as a missing error entity.
					errEntity = CacheUtils.getEntityCache().getMarshalledItem(pPortfolioUploadConfig.getErrorEntityID());
				} catch(Exception ex) { }
				if (errEntity != null) {
					errEntryID = submitErrorEntry(errEntity, errorHtmlString);
				}
				String errContactID = pPortfolioUploadConfig.getErrorContactID();
				if (errContactID != null && !errContactID.equals("")) {
					// The entry ID, or null, is passed on. With null, submitErrorEmail files its
					// own entry against a fixed entity before notifying.
					errEmailSuccess = submitErrorEmail(errContactID, errorHtmlString, errEntryID);
				}
				// A warning is logged only when neither the entry nor the notification succeeded.
				if (!errEmailSuccess && errEntryID == null) {
					mLog.warn("Unable to report the Portfolio Upload Errors to either the configured Error Entity or the configured Error Email address.\r\n" + "Please edit the following Portfolio Upload Config appropriately: " + pPortfolioUploadConfig.getConfigName());
				}
			}
		} catch(Exception ex) {
			mLog.error("Error while handling Portfolio Upload Errors: ", ex);
		}
	}
	
	/**
	 * Builds a Note entry with one version, one HTML file and one link to pErrEntity, writes
	 * pErrString to disk, and submits a CREATE command. It returns the new entry ID, or null if
	 * any step throws.
	 */
	private String submitErrorEntry(TSSEntity pErrEntity, String pErrString) {
		String success = null;
		try {
			TSSCacheCommand errComm = new TSSCacheCommand();
			TSSEntry errEntry = new TSSEntry();
			errEntry.setEntryID(Guid.generateGUID(errEntry).toString());
			errEntry.setEntryClass(TSEntry.EntryClass.Note.value());
			TSSEntryVersion errVersion = new TSSEntryVersion();
			TSSEntryEntityList errEntityList = new TSSEntryEntityList();
			TSSEntryFile errFile = new TSSEntryFile();
			// The GUID file name is resolved through checkFilename both here and in
			// writeStringToFile, so the hash is taken over the same file that was written.
			errFile.setFilename(Guid.generateGUID(errFile).toString());
			errVersion.setEntryID(errEntry.getEntryID());
			errVersion.setEntryVersionID(Guid.generateGUID(this));
			errVersion.setEntryTypeID("d70218d00a16ada08d6bf55b0b29ef9b");
			errVersion.setIsBackdated(false);
			errVersion.setSourceID("23f041bb0a16aed04e03dfffeaa6b815");
			errVersion.setSubmitterID("23f041bb0a16aed04e03dfffeaa6b815");
			errVersion.setFileID(Guid.generateGUID(this));
			
			TSSEntryEntity errEntity = new TSSEntryEntity();
			errEntity.setEntryEntityID(Guid.generateGUID(this));
			errEntity.setEntityID(pErrEntity.getEntityID());
			errEntity.setEntryID(errEntry.getEntryID());
			errEntityList.addTSSEntryEntity(errEntity);
			
			// writeStringToFile logs its own write failures and returns 0 when the path could not
			// be resolved, so the recorded size can be 0.
			long tempFileLength = writeStringToFile(pErrString, errFile.getFilename());
			errFile.setFilesize(tempFileLength);
			errFile.setEntryFileID(errVersion.getFileID());
			File fileHash = new File((ROOT_PATH + EjbUtil.getInstance(EntryFileListSession.class).checkFilename(errFile.getFilename())));
			errFile.setHash(FileTransferClient.calculateFileHash(fileHash));
			errFile.setFileExtension(".html");
			errVersion.setTSSEntryFile(errFile);
	
			errEntry.setTSSEntryVersion(errVersion);
			errEntry.setTSSEntryEntityList(errEntityList);
			
			errComm.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
			errComm.setTSSEntryList(new TSSEntryList());
			errComm.getTSSEntryList().addTSSEntry(errEntry);
			EjbUtil.getInstance(EntryListSession.class).createElement(errComm, true);
			// The ID is returned only after createElement has returned without throwing.
			success = errEntry.getEntryID();
		} catch (Exception ex) {
			success = null;
		}
		return success;
	}
	
	/**
	 * Returns true only when a priority notification naming the contact and the error entry has
	 * been published. An empty or null contact ID returns false at once.
	 */
	private boolean submitErrorEmail(String pErrContactID, String pErrString, String pErrorEntryID) {
		boolean result = false;
		String errEntryID = pErrorEntryID;
		if (pErrContactID == null || pErrContactID.equals("")) {
			return false;
		}
		// Without an entry, one is created against a fixed entity; if that entity is not cached,
		// no notification is sent.
		if (errEntryID == null) {
			TSSEntity unspecified = null;
			try {
				unspecified = CacheUtils.getEntityCache().getMarshalledItem("23f041bb0a16aed04e03dfffeaa6b815");
			} catch (Exception ex) { }
			
			if (unspecified == null) {
				return false;
			}
			errEntryID = submitErrorEntry(unspecified, pErrString);
		}
		if (errEntryID != null) {
			try {
				TSSContact contact = CacheUtils.getContactCache().getContactByID(pErrContactID);
				TSSPriorityNotification priNotif = new TSSPriorityNotification();
				TSSContactList contactList = new TSSContactList();
				contactList.addTSSContact(contact);
				priNotif.setTSSContactList(contactList);
				TSSEntryList entryList = new TSSEntryList();
				// The entry is read back from the entry cache by ID, so this depends on the entry
				// just created being available there.
				TSSEntry entry = CacheUtils.getEntryCache().getMarshalledItem(errEntryID);
				entryList.addTSSEntry(entry);
				priNotif.setTSSEntryList(entryList);
				TSSPriorityNotificationList priNotifList = new TSSPriorityNotificationList();
				priNotifList.addTSSPriorityNotification(priNotif);
				TSSCacheCommand command = new TSSCacheCommand();
				command.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
				command.setTSSPriorityNotificationList(priNotifList);
				try {
					MQPublisherSession publisher = EjbUtil.getInstance(MQPublisherSession.class);
					// The whole command is marshalled to XML text before sending; a send failure
					// is logged and gives false.
					publisher.sendTextMessage(PRIORITY_NOTIFICATION_TOPIC_NAME, XMLEncoder.marshalledObjectToString(command));
					result = true;
				} catch (Exception e) {
					mLog.error("Error publishing messages to topic ", e);
					result = false;
				}								
			} catch (Exception ex) {
				result = false;
			}
		}
		return result;
	}
	
	/**
	 * Skips creation when a relationship with the same child, parent and type already exists, so a
	 * re-uploaded file creates no duplicates. Otherwise it sends a single-relationship CREATE
	 * command under a fixed login ID. Failures propagate to the caller, which reports them per
	 * row.
	 */
	private void createRelationship(String pParentID, String pChildID, String pRelTypeID, String pLegalTypeID) throws Exception {
		if (CacheUtils.getRelationshipCache().getRelationshipByChildParentType(pChildID, pParentID, pRelTypeID) != null) {
			return;
		}
		TSSRelationship rel = new TSSRelationship();
		rel.setRelationshipID(Guid.generateGUID(this));
		rel.setChildEntityID(pChildID);
		rel.setParentEntityID(pParentID);
		rel.setTypeID(pRelTypeID);
		rel.setValidRelationshipID(pLegalTypeID);
		TSSRelationshipList list = new TSSRelationshipList();
		list.addTSSRelationship(rel);
		TSSCacheCommand create = new TSSCacheCommand();
		create.setChangeTarget(TSSCacheCommandChangeTargetType.RELATIONSHIP);
		create.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
		create.setLoginID("23f03fe70a16aed0d7e210357164e401");
		create.setTSSRelationshipList(list);
		EjbUtil.getInstance(RelationshipListSession.class).createElement(create, true);
	}
	
	/**
	 * Scans the relationships parented by pEntity and keeps those of the given type, keyed by
	 * child ID. If two share a child ID, the later one replaces the earlier in the map.
	 */
	private HashMap<String, TSSRelationship> getExistingList(TSSEntity pEntity, TSSRelationshipType pRelType) throws Exception {
		HashMap<String, TSSRelationship> entityRel = new HashMap<String, TSSRelationship>();
		Collection rels = CacheUtils.getRelationshipCache().getParentedRelationships(pEntity.getEntityID());
		Iterator iter = rels.iterator();
		while (iter.hasNext()) {
			TSSRelationship rel = (TSSRelationship) iter.next();

			if(rel.getTypeID().equals(pRelType.getTypeID())) {
				entityRel.put(rel.getChildEntityID(), rel);
			}
		}
		return entityRel;
	}
	
	/**
	 * Collects every relationship in the map plus its reciprocal into one list. The reciprocal is
	 * found with parent and child swapped and the recip type of its valid relationship. The list
	 * is sent as a single DELETE command, and nothing is sent for an empty map.
	 */
	private void deleteEntityRelationships(HashMap<String, TSSRelationship> pDeleteRel) throws Exception {
		Collection<TSSRelationship> deleteList = pDeleteRel.values();
		Iterator iter = deleteList.iterator();
		TSSRelationship rel = null;
		TSSRelationshipList relList = new TSSRelationshipList();
		boolean deleteRequired = false;
		
		while (iter.hasNext()) {
			deleteRequired = true;
			rel = (TSSRelationship) iter.next();
			relList.addTSSRelationship(rel);
			String childID = rel.getChildEntityID();
			String parentID = rel.getParentEntityID();
			TSSLegalType legalRel = CacheUtils.getValidRelationshipCache().getMarshalledItem(rel.getValidRelationshipID());
			TSSRelationship recipRel = null;
			if (legalRel != null) {
				recipRel = CacheUtils.getRelationshipCache().getRelationshipByChildParentType(parentID, childID, legalRel.getRecipRelationshipTypeID());
				if (recipRel != null) {
					relList.addTSSRelationship(recipRel);
				}
			}
		}
		if (deleteRequired) {
			TSSCacheCommand tssCom = new TSSCacheCommand();
			tssCom.setChangeTarget(TSSCacheCommandChangeTargetType.RELATIONSHIP);
			tssCom.setTSSCommand(TSSCacheCommandTSSCommandType.DELETE);
			tssCom.setTSSRelationshipList(relList);
			EjbUtil.getInstance(RelationshipListSession.class).deleteElement(tssCom, true);
		}
	}
	
	/**
	 * Returns the upload file's last-modified time when it differs from the stored one, otherwise
	 * -1. For example, a stored time of 1000 and a file time of 1000 gives -1, while a file time
	 * of 2000 copies the file and returns 2000.
	 */
	private long getLastUploadFilesLastModifiedDate(PortfolioUploadConfig pConfig) throws IOException {
		long uploadDate = -1;
		String fileName = pConfig.getPortfolioFileName();
		File uploadFile = new File(HOME_UPLOADS + fileName);
		File current = new File(CURRENT_PORTFOLIO_DIR);
		File previous = new File(PREVIOUS_PORTFOLIO_DIR);
		if (!(current.exists() && current.canWrite() && current.canWrite() && previous.exists() && previous.canWrite() && previous.canWrite())) {
			//Portfolio Upload directories have not been created or do not have proper permissions.
			mLog.error("Portfolio Upload directories have not been created or have incorrect permissions.  Cannot perform portfolio upload.");
			return -1;
		} else {
			if (!(uploadFile.exists() && uploadFile.isFile())) {
	    		return -1;
	    	} else {
	    		uploadDate = uploadFile.lastModified();
	    	}
	    	if (!uploadFile.canRead()) {
	    		return -1;
	    	}
	    	// Any difference triggers an upload, not only a newer time, so an older file dropped
	    	// in also gets processed.
	    	if (uploadDate == pConfig.getPortfolioFileTime()) {
	    		return -1;
	    	} 
	    	// The copy result is not checked here; uploadPortfolio's existence and size check on
	    	// the current copy covers a failed copy.
	    	copyPortfolioUploadFile((HOME_UPLOADS + fileName), CURRENT_PORTFOLIO_DIR + fileName);
		}
		return uploadDate;
	}
	
	/**
	 * Success means only that the destination exists and is readable afterwards; exceptions from
	 * CopyFile propagate to the caller.
	 */
	private boolean copyPortfolioUploadFile(String pSrcFile, String pDestFile) throws IOException {
		boolean success = false;
		CopyFile.copy(pSrcFile, pDestFile);
		File f = new File(pDestFile);
		if (f.exists() && f.canRead()) {
			success = true;
		}
		return success;
	}
	
	/**
	 * Write failures are logged, not thrown. The return value is the length of whatever file
	 * exists at the resolved path, or 0 if the path was never resolved.
	 */
	private long writeStringToFile(String pString, String pHashedFilename) {

		FileWriter fw = null;
		String finalFilename = null;
		
		try {
			finalFilename = ROOT_PATH + EjbUtil.getInstance(EntryFileListSession.class).checkFilename(pHashedFilename);
			
			// Creates any missing parent directories of the resolved path before the file is
			// opened.
			new File(finalFilename).getParentFile().mkdirs();
			fw = new FileWriter(new File(finalFilename));
			
			fw.write(pString);
			
		} catch (Exception ex) {
			
			mLog.error("Error while writing the error entry to a temp file.: ", ex);
			
		} finally {
			
			try {
			
				if (fw != null) {
					fw.close();
					fw = null;
				}
	
			} catch (Exception ex) {}
		}
		
		long fileLength = 0;
		
		File hashedFile = null;
		
		if (finalFilename == null) {
			return fileLength;
		} else {
			if ((hashedFile = new File(finalFilename)).exists()) {
				fileLength = hashedFile.length();
			}
		}
		
		return fileLength;
	}
	
	
	@Override
	public void execute(TSSETLTask task) {
		mLog.debug("PortfolioUploadScheduler has been invoked.");
		perform(null, 0);
	}
	@Override
	public Map getPropertyList() {
		return new LinkedHashMap<String,String>();
	}
}
