/*
 * Builds search-index documents (TDocument) from marshalled entities, contacts, entries and
 * notifications, and finds every object tied to an entity ID so that they can be reindexed.
 * mkDocument picks a builder by runtime type, and entries are split again by entry class into
 * note, event or file documents. File content goes through indexFile, which turns the source file
 * into a text file in a mirror cache tree, using external programs or TextExtraction, and then
 * attaches that text to the document. Names and metadata of related entities come from CacheUtils
 * caches and are added as boosted contents. Every builder records timing in the static mIndexPerf,
 * which getInstance resets.
 */
package com.pelvatra.basin.search;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSCorpOfficerList;
import com.pelvatra.basin.encoding.TSSCorporateDetails;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSIMAddress;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.entry.cache.EntryCache;
import com.pelvatra.basin.entry.version.EntryVersionXMLEncoder;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.object.TSNotification;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.object.TypeClass;
import com.pelvatra.basin.search.indexing.TDocument;
import com.pelvatra.basin.search.performance.SearchIndexPerformance;
import com.pelvatra.textextraction.TextExtraction;
import com.pelvatra.textextraction.UnableToIndexException;
import com.pelvatra.util.CommonStringUtils;
import com.pelvatra.util.Iterators;
import com.pelvatra.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.lucene.document.Field;

public class DocumentIndexer {

	/**
	 * Lazily created singleton. It is only assigned inside the synchronized getInstance.
	 */
	private static DocumentIndexer mDocumentIndexer = null;
	private static String mPdfToText = "pdftotext";
	private static String mMsgConvertPL = "/home/tsdata/bin/msgconvert.pl";
	private static String mTextExtractionSH = "/home/tsdata/bin/textextraction.sh";
	private static String mOpenx2Txt = "/home/tsdata/bin/openx2text.pl";
	private static String WEB_CACHE_PATH = "/home/tsdata/cache/notif/";

	/**
	 * 0x1.0p1f is the hex float literal 1.0 × 2^1, which is 2.0f. The two constants below have the
	 * same value.
	 */
	private static float PRIMARY_ENTITY_METADATA_BOOST = 0x1.0p1f;
	private static float SECONDARY_ENTITY_METADATA_BOOST = 0x1.0p1f;
	private static float FILE_METADATA_BOOST = 0x1.0p1f;

	/**
	 * 0x352000 is 3,481,600 bytes. Above this size, indexGenFile hands even html, ppt or rtf files
	 * to the extraction script, provided the script exists.
	 */
	private static int MAX_FILE_SIZE = 0x352000; // (Just) Over 3.3MB
	/**
	 * 0x61a8000 is 102,400,000 bytes. It is enforced only for xls and doc files, where a larger
	 * file raises UnableToIndexException before any extraction.
	 */
	private static int MAX_MSOFFICE_FILE_SIZE = 0x61a8000; // Only allow 100MB
															// of MS Office
															// documents to be
															// indexed

	private static final Logger mLog = Logger.getLogger(DocumentIndexer.class);

	/**
	 * Shared by every builder method. Each one sets the item and ID, times the build and logs, so
	 * the record holds the most recently built document.
	 */
	private static SearchIndexPerformance mIndexPerf = null;

	private DocumentIndexer() {
	}

	/**
	 * Every call clears the existing performance record. Calling this while a document is being
	 * built therefore wipes that document's partial timing.
	 */
	public static synchronized DocumentIndexer getInstance() {
		if (mDocumentIndexer == null) {
			mDocumentIndexer = new DocumentIndexer();
		}
		if (mIndexPerf == null) {
			mIndexPerf = new SearchIndexPerformance();
		} else
			mIndexPerf.clear();
		return mDocumentIndexer;
	}

	public String getIndexedID(TSObject tsObj) {
		return tsObj.getID();
	}

	public String getIndexedID(MarshalledObject tssObj) {
		return getIndexedID(TSObject.getObject(tssObj));
	}

	/**
	 * Returns false only for a TSSEntity whose type ID equals the fixed ID below. Every other
	 * object, including null-free non-entities, is indexed. The two log branches only tell a
	 * TSSContact apart from a plain entity, and both still skip indexing.
	 */
	public boolean indexThisObject(MarshalledObject tssObj) {
		boolean doIndex;

		// FIXME: HACKISH HACKISH HACKISH HACKISH HACKISH
		// are we trying to index an entity that represents a person?
		// return true if we do want to index since this entity doesn't
		// represent a person
		doIndex = !(tssObj instanceof TSSEntity)
				|| !((TSSEntity) tssObj).getEntityTypeID().equals(
						"23fd62440a16aed07635d76562cc1210");

		if (!doIndex) {
			TSSEntity entity = (TSSEntity) tssObj;
			// PROBLEMATIC if it's a TSSContact - That should ALWAYS be
			// indexed!!
			if (tssObj instanceof TSSContact) {
				mLog
						.debug("PROBLEMATIC (?) Not indexing TSSContact with ID "
								+ entity.getEntityID()
								+ " as it is of type Contact");
			} else {
				mLog.debug("Not indexing entity with ID "
						+ entity.getEntityID()
						+ ", as it is a Contact and not a TSSContact");
			}
		}

		return doIndex;
	}

	/**
	 * A sequence number of -1 makes the next overload take the object's own sequence number.
	 */
	public TDocument addToIndex(TSObject obj) throws Exception {
		return addToIndex(obj, -1);
	}

	public TDocument addToIndex(TSObject obj, long seqnum) throws Exception {
		if (obj == null)
			return null;

		// Zero is treated like a missing value as well. For example, addToIndex(obj, 0) uses
		// obj.getSequenceNumber().
		if (seqnum <= 0)
			seqnum = obj.getSequenceNumber();

		TDocument doc = mkDocument(obj.content(), seqnum);
		// A built document whose indexDocument() is false is dropped. Callers get null both for
		// this case and for objects that indexThisObject rejects.
		if (doc != null && !doc.indexDocument())
			return null;
		return doc;
	}

	public TDocument mkDocument(MarshalledObject tssObj, long seqnum)
			throws Exception {
		TDocument d = null;

		// Rejected objects return null before any type check, so they never reach the
		// IllegalArgumentException below.
		if (!indexThisObject(tssObj)) {
			return null;
		}
		// TSSEntity is tested before TSSContact, so an object that is both is indexed as an
		// entity. An entry of an unhandled entry class makes doc return null, which ends in the
		// exception.
		if (tssObj instanceof TSSEntity) {
			d = doc((TSSEntity) tssObj);
		} else if (tssObj instanceof TSSEntry) {
			d = doc((TSSEntry) tssObj);
		} else if (tssObj instanceof TSSContact) {
			d = doc((TSSContact) tssObj);
		} else if (tssObj instanceof TSSNotification) {
			d = doc((TSSNotification) tssObj);
		}

		if (d != null)
			return d.addSequenceNumber(seqnum);
		throw new IllegalArgumentException("Don't know how to index "
				+ tssObj.getClass().getName());
	}

	private TDocument doc(TSSEntity pEntity) {
		return entityDoc(pEntity.getEntityID(), "entity", getEntityData(pEntity));
	}

	private TDocument doc(TSSContact pContact) {
		return entityDoc(pContact.getContactID(), "contact",
				getContactData(pContact));
	}

	/**
	 * Entity and contact documents get an entity-ref boost of 10 and a contents boost of 10, and a
	 * date of 0. The record references itself by its own ID. A null data string from a failed
	 * metadata lookup is passed straight to addContents.
	 */
	private TDocument entityDoc(String id, String type, String data) {
		mIndexPerf.startDocumentCreateTime();
		mIndexPerf.setItem(type);
		mIndexPerf.setIdString(id);
		TDocument tDoc = new TDocument().addID(id).addType(type).addEntityRef(
				10, id).addDate(0).addContents(10f, data);
		mIndexPerf.stopDocumentCreateTime();
		mIndexPerf.logInfo();
		return tDoc;
	}

	private TDocument doc(TSSNotification pNotification) {
		mIndexPerf.startDocumentCreateTime();
		mIndexPerf.setIdString(pNotification.getNotificationID());
		TDocument tDoc = indexNotification(pNotification);
		// A cache failure for one linked entity only skips that entity's name and metadata. The
		// notification document is still returned.
		for (String entityID : pNotification.getEntityID()) {
			try {
				TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(entityID);
				tDoc.addContents(entity.getName()).addContents(
						PRIMARY_ENTITY_METADATA_BOOST,
						getPrimaryMetadata(entityID)).addEntityRef(entityID);
			} catch (BasinException ex) {
				mLog
						.error(
								"Unable to get Entity info. Some Notification metadata will still be indexed."
										+ "NotificationID: "
										+ pNotification.getNotificationID()
										+ " EntityID: " + entityID, ex);
			}
		}
		mIndexPerf.stopDocumentCreateTime();
		mIndexPerf.logInfo();

		return tDoc;
	}

	private TDocument doc(TSSEntry entry) throws Exception {
		// Only Note, File and Event entries are built. Any other class returns null, which
		// mkDocument turns into an exception.
		if (TSEntry.EntryClass.Note.equals(entry.getEntryClass()))
			return noteDoc(entry);
		else if (TSEntry.EntryClass.File.equals(entry.getEntryClass()))
			return docDoc(entry);
		else if (TSEntry.EntryClass.Event.equals(entry.getEntryClass()))
			return eventDoc(entry);

		return null;
	}

	private TDocument eventDoc(TSSEntry pEntry) throws BasinException {
		return noteDoc(pEntry, "evententry");
	}

	private TDocument noteDoc(TSSEntry pEntry) throws BasinException {
		return noteDoc(pEntry, "tamalenote");
	}

	/**
	 * Contents are added in this order: the entry type name, the plain note body, the boosted
	 * title, and then the shared entry metadata from indexEntryCommon.
	 */
	private TDocument noteDoc(TSSEntry pEntry, String pType)
			throws BasinException {
		// Format: type tamalenote
		// contents: note.title note.contents entry.entity.titles
		// entity_metadata
		// date: entry.date
		// entityref: entity
		mIndexPerf.setItem(pType);
		mIndexPerf.startDocumentCreateTime();
		mIndexPerf.setIdString(pEntry.getEntryID());
		TDocument tDoc = new TDocument().addType(pType).addContents(
				getEntryType(pEntry));

		TSSEntryVersion ev = pEntry.getTSSEntryVersion();
		try {
			tDoc
					.addContents(EntryXMLEncoder.getInstance().getPlainBody(
							EntryVersionXMLEncoder.getInstance().getFormattedBody(ev)).replaceAll("Clipped From:", ""));
		} catch (Exception ex) {
			mLog.error("Unable to get the Entry's note content. EntryID: "
					+ pEntry.getEntryID() + " SubmitterID: "
					+ ev.getSubmitterID(), ex);
		}

		tDoc.addContents(FILE_METADATA_BOOST, ev.getTitle());
		indexEntryCommon(pEntry, tDoc);

		mIndexPerf.stopDocumentCreateTime();
		mIndexPerf.logInfo();

		return tDoc;
	}

	private TDocument indexEntryCommon(TSSEntry pEntry, TDocument pTDoc)
			throws BasinException {
		// Each entity linked to the entry adds its boosted primary metadata and an entity
		// reference. The entry's source and submitter are then added through secondary metadata.
		TSSEntryEntityList list = CacheUtils.getEntryCache().getEntryEntityList(
				pEntry);

		for (TSSEntryEntity ee : list.getTSSEntryEntity()) {
			pTDoc.addContents(PRIMARY_ENTITY_METADATA_BOOST,
					getPrimaryMetadata(ee.getEntityID())).addEntityRef(
					ee.getEntityID());
		}

		pTDoc.addContents(SECONDARY_ENTITY_METADATA_BOOST,
				getSecondaryMetadata(pEntry.getEntryID()));

		TSSEntryVersion ev = pEntry.getTSSEntryVersion();

		// The type name is added a second time here. The source and submitter IDs become entity
		// references, and the display date and entry ID are set last.
		return pTDoc.addContents(getEntryType(pEntry)).addEntityRef(
				ev.getSourceID(), ev.getSubmitterID()).addDate(
				ev.getDisplayDate()).addID(pEntry.getEntryID());
	}

	/**
	 * Only a leading data-root prefix is rewritten into the text cache tree. A path that does not
	 * start with that prefix comes back unchanged.
	 */
	private File getTargetFile(String source) {
		return new File(source.replaceAll("^/home/tsdata/",
				"/home/tsdata/search/txtxt/"));
	}

	private String getFilePath(TSSEntry entry) throws Exception {
		String name = entry.getTSSEntryVersion().getTSSEntryFile().getFilename();
		// The stored filename goes through the session bean's checkFilename before the data-root
		// prefix is added.
		return "/home/tsdata/" + (EjbUtil.getInstance(EntryFileListSession.class)).checkFilename(name);
	}

	private TDocument docDoc(TSSEntry pEntry) throws Exception {
		// Format: type document
		// contents: file.version.entry.title
		// file contents
		// date: entry.date
		// entityref: entity
		mIndexPerf.startDocumentCreateTime();
		mIndexPerf.setItem("document");
		mIndexPerf.setIdString(pEntry.getEntryID());
		TDocument tDoc = new TDocument();

		TSSEntryVersion entryVersion = pEntry.getTSSEntryVersion();
		TSSEntryFile entryFile = entryVersion.getTSSEntryFile();

		// The extension keeps its leading dot, as indexFile's ".pdf" comparison requires. For
		// example, title "Budget" with extension ".xls" later adds "Budget", ".xls" and
		// "Budget.xls".
		String title = entryVersion.getTitle(), filepath = getFilePath(pEntry), extension = CommonStringUtils
				.toLower(entryFile.getFileExtension());

		mIndexPerf.setDocumentInfo(entryFile, filepath);
		// The trailing strings are message parts. indexFile joins them with spaces and logs them
		// only if extraction fails.
		indexFile(
				tDoc,
				filepath,
				extension,
				entryFile.getFilesize(),
				"Unable to get text from Entry Document of filetype: ",
				extension, "Filepath:", filepath,
				"Entry metadata will still be indexed.", "EntryID:", pEntry
						.getEntryID(), "SubmitterID:", entryVersion
						.getSubmitterID());
		// The type and metadata are added after file indexing, so a failed extraction still leaves
		// a searchable document.
		tDoc.addType("document").addContents(
				FILE_METADATA_BOOST,
				title,
				extension,
				(title == null ? null : title + extension));
		indexEntryCommon(pEntry, tDoc);

		mIndexPerf.stopDocumentCreateTime();
		mIndexPerf.logInfo();

		return tDoc;
	}

	private TDocument indexFile(TDocument tDoc, String pFilepath,
			String... errMsg) {
		// With no extension and a size of -1, the extension is taken from the path and the size
		// cap is skipped.
		return indexFile(tDoc, pFilepath, null, -1, errMsg);
	}

	private TDocument indexFile(TDocument tDoc, String pFilepath,
			String pFileExtension, long pFileSize, String... failureMessage) {
		File sourceFile = new File(pFilepath), targetFile = getTargetFile(pFilepath);
		try {
			// A missing or unreadable source jumps to the catch block below, which logs and
			// returns the document unchanged.
			if (!sourceFile.exists() || !sourceFile.canRead()) {
				throw new UnableToIndexException("Unable to read file: "
						+ sourceFile.getAbsolutePath());
			}
			// An existing cache file is reused as is. Extraction is skipped, even if the source
			// has changed since.
			if (targetFile.exists()) {
				mLog.debug("Using cached text file "
						+ targetFile.getAbsolutePath());
				return addFileResource(tDoc, targetFile);
			}

			// The parent directories must exist before external programs or the FileWriter can
			// create the target.
			targetFile.getParentFile().mkdirs();

			if (pFileExtension == null) {
				// The extension is everything from the last dot. For example, "report.docx" gives
				// ".docx", and a path with no dot gives "", which falls to the unknown-type
				// branch.
				int dot = pFilepath.lastIndexOf(".");
				pFileExtension = dot >= 0 ? pFilepath.substring(dot) : "";
			}

			if (pFileExtension.equals(".pdf")) {
				indexPdfFile(sourceFile, targetFile);
			} else if (pFileExtension.equals(".msg")) {
				indexOutlookFile(sourceFile, targetFile);
			} else if (pFileExtension.equals(".txt")) {
				indexTextFile(tDoc, sourceFile);
			} else if (pFileExtension.matches("\\.(xls|doc|ppt).")) {
				indexOpenXMLFile(pFileExtension, sourceFile, targetFile);
			} else if (pFileExtension.matches("\\.(xls|doc)")) {
				indexGenFile(tDoc, sourceFile, pFileExtension, pFileSize,
						MAX_MSOFFICE_FILE_SIZE, true, targetFile);
			} else if (pFileExtension.matches("\\.(html?|ppt|rtf)")) {
				indexGenFile(tDoc, sourceFile, pFileExtension, pFileSize, -1L,
						false, targetFile);
			} else {
				mLog.debug("Unknown file type. Only document metadata"
						+ " will be indexed. ext: " + pFileExtension
						+ " filepath: " + pFilepath);
			}

			// An empty output file is deleted so that it is not reused as cache, and the next run
			// retries extraction. The .txt branch never creates a target, so nothing happens here
			// for it.
			if (targetFile.exists()) {
				if (targetFile.length() == 0) {
					mLog.debug("Deleting EMPTY cache file for " + pFilepath);
					targetFile.delete();
				} else {
					addFileResource(tDoc, targetFile);
				}
			}
		} catch (Exception e) {
			// Any partial target is removed so that a broken extraction is not later read as
			// cached text. The document is returned in every case, so metadata indexing continues.
			targetFile.delete();
			// With no message parts the failure is logged as an error. Otherwise the joined parts
			// are logged at info level and the stack trace at debug level.
			if (failureMessage.length == 0) {
				mLog.error("Failed to index file "
						+ sourceFile.getAbsolutePath(), e);
			} else {
				mLog.info(CommonStringUtils.concat(' ', failureMessage));
				mLog.debug("Exception was: ", e);
			}
		}

		return tDoc;
	}

	/**
	 * Returns true when the text was written to target. Returns false when it was added to tDoc in
	 * memory.
	 */
	private boolean indexGenFile(TDocument tDoc, File source, String ext,
			long size, long maxSize, boolean useproc, File target)
			throws UnableToIndexException {
		File cmd = new File(mTextExtractionSH);

		// A size of -1 or a maxSize of -1 skips this check. For example, a 120,000,000-byte .doc
		// file is refused here.
		if (maxSize > 0 && size > maxSize) {
			throw new UnableToIndexException(
					"This file was too big to index: "
							+ source.getAbsolutePath());
		}

		// The leading dot is stripped and "htm" becomes "html", so the script and TextExtraction
		// both get a bare type name.
		if (ext.length() > 0 && ext.charAt(0) == '.') {
			ext = ext.substring(1);
		}
		if (ext.equals("htm")) {
			ext = "html";
		}

		// If the script exists, the user wants to use textextraction.sh,
		// and either we've been told to use it or the file is too big for
		// us to handle internally -- use the script.
		if (cmd.exists() && (useproc || (size > MAX_FILE_SIZE))) {
			int returnVal = exec("bash", cmd, ext, source, target);
			// On a non-zero exit the target is deleted before throwing, so no partial output
			// survives.
			if (returnVal != 0) {
				target.delete();
				throw new UnableToIndexException(
						"textextraction.jar returned " + returnVal);
			}
			if (!target.exists())
				throw new UnableToIndexException(
						"textextraction.jar was unable to extract text.");
			return true;
		}

		TextExtraction ex = new TextExtraction(ext, source);
		ex.extractText();

		// a null target means that we want the text to go into memory
		if (target != null) {
			// Write the text to a file and return
			Writer w = null;
			try {
				w = new FileWriter(target);
				w.write(ex.getString());
				w.close();
				return true;
			} catch (IOException e) {
				mLog.error("Failed to write cache file "
						+ target.getAbsolutePath() + ":", e);
			} finally {
				if (w != null) {
					try {
						w.close();
					} catch (IOException e) {
						mLog.debug("Failed to close cache file writer", e);
					}
				}
			}
		}

		tDoc.addContents(ex.getString());
		return false;
	}

	private TDocument addFileResource(TDocument doc, File f)
			throws UnableToIndexException {
		try {
			// Any failure from attaching the file is wrapped, so indexFile's catch block deletes
			// the target.
			doc.addFileResource(f.getAbsolutePath());
			return doc;
		} catch (Exception e) {
			throw new UnableToIndexException(e);
		}
	}

	private TDocument indexNotificationFile(TDocument doc, TSNotification notif) {
		String filepath = notif.getFilename(WEB_CACHE_PATH);

		// Only html, htm or pdf files are indexed. matches() tests the whole path, so the
		// extension must end it.
		if (filepath != null && filepath.matches("^.*\\.(html?|pdf)")) {
			indexFile(doc, filepath, "Unable to index the Notification Content. ",
					"Notif metadata will still be indexed. ", "NotifID: ", notif
							.getID());
		}
		return doc;
	}

	private TDocument indexNotification(TSSNotification pNotification) {
		TSNotification not = new TSNotification(pNotification);

		// The ID and date set here are lost when the type is null, because a fresh empty TDocument
		// is returned instead.
		TDocument tDoc = new TDocument().addID(not.getID()).addDate(
				not.getDate());

		if (not.getNotifType() == null) {
			return new TDocument();
		}

		mIndexPerf
				.setItem(not.getNotifType() == TSNotification.NotificationType.News ? "news notification"
						: "blast email");
		mIndexPerf.setNotificationInfo(pNotification, WEB_CACHE_PATH);

		indexNotificationFile(tDoc, not).addContents(not.getSubject(),
				not.getSource()).addType(not.indexSubType(), not.indexType());

		// Each attachment key is a file path and each value is its extension. Both are indexed as
		// words, and then the file is extracted with that extension and no size cap.
		for (Map.Entry<String, String> entry : not
				.getAttachments(WEB_CACHE_PATH)) {

			tDoc.addContents(entry.getKey(), entry.getValue());
			indexFile(tDoc, entry.getKey(), entry.getValue(),
					-1,
					"Unable to index BlastEmailNotification attached file.",
					"Notif metadata will still be indexed.", "NotifID:", not
							.getID(), "AttachmentPath: ", entry.getKey(),
					"AttachmentExtension: ", entry.getValue());
		}

		if (not.getContactID() == null)
			return tDoc;
		try {
			TSSEntity e = CacheUtils.getEntityCache().getMarshalledItem(
					not.getContactID());
			// The contact's name is added as contents, and its ID is added as a stored,
			// untokenized "entity" field so it matches exactly.
			tDoc
					.addContents(e.getName())
					.addField(
							new Field("entity", not.getContactID(),
									Field.Store.YES, Field.Index.UN_TOKENIZED));
		} catch (BasinException ex) {
			mLog.error(
					"Unable to get Entity info. Notification metadata will still be indexed.",
					ex);
		}
		return tDoc;
	}

	private boolean indexTextFile(TDocument tDoc, File pSourceFile)
			throws UnableToIndexException {
		try {
			// Plain text is attached straight from the source, so no cache file is made and false
			// is returned.
			tDoc.addFileResource(pSourceFile.getAbsolutePath());
			return false;
		} catch (IOException ex) {
			throw new UnableToIndexException(ex);
		}
	}

	private boolean indexOpenXMLFile(String type, File source, File target)
			throws UnableToIndexException {
		// The extension is passed to the script as its first argument. The exit code is not read.
		exec("perl", new File(mOpenx2Txt), type, source, target);
		return true;
	}

	private boolean indexOutlookFile(File source, File target)
			throws UnableToIndexException {
		exec("perl", new File(mMsgConvertPL), source, target);
		return true;
	}

	private boolean indexPdfFile(File source, File target)
			throws UnableToIndexException {
		exec(mPdfToText, source, target);
		return true;
	}

	/**
	 * Any failure becomes null contents. entityDoc still builds the document from the ID and type.
	 */
	private String getEntityData(TSSEntity pEntity) {
		try {
			return getEntityDataEx(pEntity);
		} catch (Exception ex) {
			mLog.error("Unable to get Entity metadata. Entity will still be indexed.",ex );
			return null;
		}
	}

	private String getEntityDataEx(final TSSEntity pEntity)
			throws BasinException {
		TSSEntityType type = CacheUtils.getEntityTypeCache().getMarshalledItem(
				pEntity.getEntityTypeID());
		TSSEntityDetails entityDetails = CacheUtils.getEntityDetailsCache()
				.getByEntityID(pEntity.getEntityID());
		List<String> indexableFields = new LinkedList<String>();

		// commons-lang join treats null elements as empty strings, so missing name fields just
		// leave extra spaces.
		indexableFields.add(pEntity.getName());
		indexableFields.add(pEntity.getShortname());
		indexableFields.add(type.getTypeName());

		// Without a details record only the name, shortname and type name are indexed.
		if (entityDetails == null) {
			return StringUtils.join(indexableFields, ' ');
		}

		indexableFields
				.addAll(getNames(entityDetails.getTSSAliasAsReference()));

		// Corporate details are read only for entities of this one fixed type ID.
		TSSCorporateDetails td = pEntity.getEntityTypeID().equals(
				"23f033c10a16aed032a69eb91443f178") ? entityDetails
				.getTSSCorporateDetails() : null;

		if (td != null) {
			TSSCorpOfficerList co = td.getTSSCorpOfficerList();
			indexableFields.add(getEmailText((td.getEmail())));
			indexableFields.add(td.getAddress());
			indexableFields.add(removeNonNumbers(td.getPhone()));
			indexableFields.add(removeNonNumbers(td.getFax()));
			if (co != null) {
				indexableFields
						.addAll(getNames(co.getTSSCorpOfficerAsReference()));
			}
		}

		return StringUtils.join(indexableFields, ' ');
	}

	private String getContactData(TSSContact pContact) {
		try {
			// The contact's data starts with the metadata of the entity that has the same ID as
			// the contact. The contact fields are then appended with spaces between them.
			String content = getEntityDataEx(CacheUtils.getEntityCache().getMarshalledItem(
					pContact.getContactID()));
			TSSIMAddress addr = pContact.getTSSIMAddress();
			StringBuffer returnme = CommonStringUtils.concat(new StringBuffer(),
					' ', new String[] {content, pContact.getBusinessAddress(),
							removeNonNumbers(pContact.getBusinessFax()),
							removeNonNumbers(pContact.getBusinessPhone()),
							pContact.getCompany(), pContact.getHomeAddress(),
							removeNonNumbers(pContact.getHomePhone()),
							pContact.getJobTitle(),
							removeNonNumbers(pContact.getMobilePhone()),
							getEmailText(pContact.getPrimaryEmail()),
							getEmailText(pContact.getSecondaryEmail()),
							addr == null ? null : addr.getIMHandle()});
			return returnme.toString();
		} catch (BasinException ex) {
			mLog.error("Unable to get Contact metadata. Contact will still be indexed.",ex );
			return null;
		}
	}

	private String getEntryType(TSSEntry pEntry) {
		// The result keeps a leading space, for example " Meeting". Any lookup failure gives "".
		String metaData = "";
		try {
			TSSEntryType entryType = CacheUtils.getEntryTypeCache().getMarshalledItem(
					pEntry.getTSSEntryVersion().getEntryTypeID());
			if (entryType.getTypeName() != null) {
				metaData += " " + entryType.getTypeName();
			}
			return metaData;
		} catch (Exception ex) {
			// not a problem (the entry type was most likely null)
			return "";
		}
	}

	/**
	 * A failed lookup is logged and gives "", so callers can always append the result.
	 */
	private String getPrimaryMetadata(String pEntityID) {
		String primaryMetadata = "";
		try {
			primaryMetadata = getEntityMetadata(pEntityID);
		} catch (BasinException ex) {
			mLog.error("EntityCache lookup failed with Entity ID: " + pEntityID,
					ex);
		}
		return primaryMetadata;
	}

	private String getSecondaryMetadata(String pEntryID) {
		try {
			TSSEntry entry = CacheUtils.getEntryCache().getMarshalledItem(pEntryID);
			TSSEntryVersion ev = entry == null ? null : entry.getTSSEntryVersion();
			return ev == null ? "" : CommonStringUtils.concat(' ',
					new String[] {getEntityMetadata(ev.getSourceID()), getEntityMetadata(ev.getSubmitterID())});
		} catch (BasinException ex) {
			mLog.error("EntryCache lookup failed with Entry ID: " + pEntryID, ex);
			return "";
		}
	}

	/**
	 * An operation is indexed only when its data type is in TypeClass's set of indexed types.
	 */
	public boolean isIndexedOperation(TSSLastOperation oper) {
		return TypeClass.Type.indexedTypes().contains(TSObject.getDataType(oper));
	}

	/**
	 * Returns a set of MarshalledObjects that have the ID as any of their
	 * properties it can have.
	 */
	public synchronized Collection<MarshalledObject> getMarshalledDependencies(
			String eid) throws Exception {
		if (eid == null)
			return new LinkedList<MarshalledObject>();

		// Dependencies are gathered from five sources: entity entries with all their descendants,
		// entries by submitter and by source, and notifications by entity and by contact.
		Collection<MarshalledObject> nonUnique = new Iterators.ChainCollection<MarshalledObject>(
				getAllEntriesForEntity(CacheUtils.getEntryCache(), eid),
				CacheUtils.getEntryCache().getMarshalledEntriesForSubmitter(eid),
				CacheUtils.getEntryCache().getMarshalledEntriesForSource(eid),
				CacheUtils.getNotificationCache()
						.getMarshalledNotificationsForEntity(eid),
				CacheUtils.getNotificationCache()
						.getMarshalledNotificationsForContact(eid));

		Collection<MarshalledObject> unique = new Iterators.Uniq<MarshalledObject>(
				nonUnique, new Iterators.IdentityMapper<MarshalledObject>() {
					@Override
					public String getIdentity(MarshalledObject mo) {
						return mo.getClass().getSimpleName()
								+ TSObject.getID(mo);
					}
				}).collection();
		return unique;
	}

	protected synchronized Collection<TSSEntry> getAllEntriesForEntity(
			EntryCache entryCache, String eid) throws BasinException, Exception {
		Collection<TSSEntry> marshalledEntriesForEntity = entryCache.getMarshalledEntriesForEntity(eid);
		// The set starts with the direct entries. getAllChildren then adds their descendants into
		// the same set.
		Set<TSSEntry> allEntries = Collections
				.synchronizedSet(new HashSet<TSSEntry>(marshalledEntriesForEntity));

		for (TSSEntry entry : marshalledEntriesForEntity) {
			getAllChildren(allEntries, entryCache, entry);
		}

		return allEntries;
	}

	/**
	 * Recursion follows two links: child documents and entries whose parent is this entry. It adds
	 * into all before descending, and null entries are logged and ignored.
	 */
	protected synchronized Set<TSSEntry> getAllChildren(Set<TSSEntry> all,
			EntryCache entryCache, TSSEntry entry) throws BasinException {
		if (entry != null) {
			mLog.debug("Getting children of entry - " + entry.getEntryID());
			all.add(entry);
			Collection<TSSEntry> inneEntries;

			inneEntries = (Collection<TSSEntry>) entryCache.getChildDocumentsForParent(entry.getEntryID());
			for (TSSEntry curEntry : inneEntries) {
				mLog.debug("Looking at entry - " + curEntry.getEntryID());
				getAllChildren(all, entryCache, curEntry);
			}

			inneEntries = (Collection<TSSEntry>) entryCache.getMarshalledEntriesForParentEntry(entry.getEntryID());
			for (TSSEntry curEntry : inneEntries) {
				mLog.debug("Looking at entry - " + curEntry.getEntryID());
				getAllChildren(all, entryCache, curEntry);
			}
		} else {
			mLog.debug("Received null entry.");
		}
		return all;
	}

	/**
	 * Returns the objects that have the specified ID as any of their
	 * properties it can have.
	 */
	public Collection<TSObject> getDependencies(String eid) throws Exception {
		if (eid == null)
			return new LinkedList<TSObject>();

		// Each marshalled dependency is converted to a TSObject through TSObject.TSConverter.
		return new Iterators.Transformer<MarshalledObject, TSObject>(
				getMarshalledDependencies(eid), TSObject.TSConverter)
				.collection();
	}

	public String getEntityMetadata(String pEntityID) throws BasinException {
		// An empty or null ID and a failed cache lookup both return "" rather than throwing.
		if (pEntityID == null || pEntityID.equals(""))
			return "";

		try {
			return getEntityMetadata(CacheUtils.getEntityCache().getMarshalledItem(pEntityID), null);
		} catch (BasinException e) {
			mLog.warn("Failed to get entity by id: ",e);
			return "";
		}
	}

	public String getEntityMetadata(TSSEntity entity) throws BasinException {
		return getEntityMetadata(entity, null);
	}

	public String getEntityMetadata(TSSEntity entity, TSSContact contact)
			throws BasinException {
		if (entity == null && contact == null)
			return "";

		// Whichever half is missing is fetched from the caches by the shared ID. For example,
		// shortname "ACME" with no contact gives "ACME" followed by the entity name, and with a
		// contact it gives "ACME" followed by the contact's company.
		if (contact == null)
			contact = CacheUtils.getContactCache().getContactByID(entity.getEntityID());
		if (entity == null)
			entity = CacheUtils.getEntityCache().getMarshalledItem(contact.getContactID());

		return CommonStringUtils.concat(' ', new String[] {
				CommonStringUtils.concat(' ', new String[] {
						entity.getShortname()}
				),
				contact == null ? entity.getName() : contact.getCompany()});
	}

	private Set<String> getNames(Collection<? extends MarshalledObject> list) {
		Set<String> names = new HashSet<String>();
		// A set is used, so duplicate names collapse and their order is not kept.
		if( list == null || list.size() == 0 ) {
			return names;
		}
		for (MarshalledObject mo : list) {
			names.add(TSObject.getName(mo));
		}
		return names;
	}

	private String removeNonNumbers(String pString) {
		// Each non-digit becomes a space so the digit groups are indexed as separate words. For
		// example, "(555) 123-4567" becomes " 555  123 4567".
		return pString == null ? null : pString.replaceAll("[^\\d]", " ");
	}

	private String getEmailText(String pEmail) {
		return pEmail == null ? "" : pEmail.replaceAll("^(.+)@(.+)$",
				"$1@$2 $1 $2");
	}

	private int exec(Object... command) throws UnableToIndexException {
		// 300,000 ms, which is five minutes, before the alarm destroys the process.
		long timeout = 1000 * 60 * 5;

		int returnVal = -1;
		InputStream[] ss = new InputStream[] { null, null };
		String stderr;

		String[] cmd = new String[command.length];

		try {
			for (int i = 0; i < command.length; ++i) {
				// A null argument becomes an empty string, a File becomes its absolute path, and
				// anything else uses toString.
				if (command[i] == null) {
					cmd[i] = "";
				} else if (command[i] instanceof File) {
					cmd[i] = ((File) command[i]).getAbsolutePath();
				} else {
					cmd[i] = command[i].toString();
				}
			}

			final Process p = Runtime.getRuntime().exec(cmd);
			ss = new InputStream[] { p.getInputStream(), p.getErrorStream() };

			long startTime = System.currentTimeMillis();

			// Start the timer before we read from the error stream, to
			// ensure we have a callback for it if it doesn't return
			// null immediately
			TimerTask tt = Util.alarm(timeout, new Runnable() {
				public void run() {
					mLog.error("Textextraction timeout expired. Killing external process.");
					p.destroy();
				}
			});

			// Blocks until the process completes or the stream is killed
			stderr = CommonStringUtils.streamToString(ss[1]);
			// Discard (close) the streams immediately when the process ends
			CommonStringUtils.discardStream(ss);

			// Returns the process exit code. Any exception is rethrown as UnableToIndexException,
			// so the initial -1 is never returned.
			returnVal = p.waitFor();
			mLog.debug("waitFor returns after"
					+ (System.currentTimeMillis() - startTime)
					+ " millis.");
			tt.cancel();
			p.destroy();

			if (returnVal != 0) {
				mLog.error(
					 CommonStringUtils.concat(' ', cmd)
					 + " returned an error value(" + returnVal
					 + ") and said: " + stderr);
			}
		} catch (Exception ex) {
			mLog.error(ex);
			CommonStringUtils.discardStream(ss);
			throw new UnableToIndexException(ex);
		} finally {
			CommonStringUtils.discardStream(ss);
		}
		return returnVal;
	}
}
