/*
 * Creates, versions, rebuilds and deletes entries, which are notes, sidenotes and file-backed
 * documents, and derives plain-text blurbs from their HTML bodies. createNewEntry and
 * createNewVersion each run one JDBC transaction with deferred constraints: they validate the
 * parent, build the version and file records, and insert or replace the entity links before
 * committing. encodeItemElementResultSet turns a database row plus cached versions and entities
 * into an entry; it returns null for any inconsistent row. Blurbs flow from the formatted body
 * through getPlainBody and truncateBlurb. A max blurb that cannot be written at once is queued in
 * a static queue that updateAllBlurbsToDB later drains in batches.
 */
package com.pelvatra.basin.entry;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLControlCharacterFilter;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.attribute.AttributeXMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheLoader;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.config.attempt.SystemConfigGetAttempt;
import com.pelvatra.basin.database.jdbc.ConnectionFactory;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSSystemConfig;
import com.pelvatra.basin.entry.entity.EntryEntityEntityBeanHib;
import com.pelvatra.basin.entry.entity.EntryEntityXMLEncoder;
import com.pelvatra.basin.entry.file.EntryFileEntityBeanHib;
import com.pelvatra.basin.entry.version.EntryVersionEntityBeanHib;
import com.pelvatra.basin.entry.version.EntryVersionXMLEncoder;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.connector.filetransfer.BasinFileTransferClient;
import com.pelvatra.connector.filetransfer.FileTransferClient;
import com.pelvatra.util.Guid;

import java.io.File;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.htmlparser.Parser;
import org.htmlparser.beans.StringBean;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.tags.BodyTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.Translate;

/**
 * Singleton encoder for entries; the configured blurb length and the file list session are read
 * once, when the single instance is built.
 */
public class EntryXMLEncoder extends XMLEncoder<TSSEntry, EntryEntityBeanHib>
{
	/**
	 * Upper bound for the stored max blurb; the shorter display blurb is cut from it using
	 * mBlurbConfigurationSize.
	 */
	private static final int MAX_BLURB_LENGTH = 1024;
	private static Logger mLog = Logger.getLogger(EntryXMLEncoder.class);

	/**
	 * Lazily created by getInstance, with no synchronization around the null check.
	 */
	private static EntryXMLEncoder ee;
	public static final int MAX_THREAD_DEPTH = 1000;

	public static final String START_INGORE = "<!--START BLURB IGNORE-->";
	public static final String END_IGNORE = "<!--END BLURB IGNORE-->";

	/**
	 * Used by getPlainBody to re-encode text so that characters which cannot be encoded become
	 * spaces.
	 */
	private Charset mSafeCharset = Charset.forName("UTF-8");

	// Versions whose maximum blurb still has to be written to the database in batch.
	private static final Queue<TSSEntryVersion> mEntryVersionIDForBlurbs = new LinkedList<TSSEntryVersion>();
	
	/**
	 * Display blurb length taken from the system configuration; it stays 0 when the configuration
	 * is missing or cannot be read.
	 */
	private int mBlurbConfigurationSize = 0;

    private EntryFileListSession mFileListSession;

	/**
	 * Configuration failures are logged and swallowed, so construction never throws; the blurb
	 * size then remains 0.
	 */
	private EntryXMLEncoder()
	{
	    try
        {
            SystemConfigGetAttempt mSCGA = new SystemConfigGetAttempt();
            TSSSystemConfig sSystemConfig = mSCGA.getDirectResult();
            mFileListSession = EjbUtil.getInstance(EntryFileListSession.class);

            // A null configuration leaves mBlurbConfigurationSize at 0 without logging.
            if (sSystemConfig != null)
            {
                mBlurbConfigurationSize = sSystemConfig.getTSSClientConfig().getBlurbLength();
            }
        }
        catch (Exception e)
        {
            mLog.error("Could not obtain system configuration.");
            mBlurbConfigurationSize = 0;
        }

	}

	public static EntryXMLEncoder getInstance()
	{
		if (ee == null) ee = new EntryXMLEncoder();
		return ee;
	}

	/**
	 * Root of an encoded result; addEncodedItem appends entries to it and createCommand attaches
	 * it to a cache command.
	 */
	protected MarshalledObject createRoot(CacheCommand pCommand)
	{
		return new TSSEntryList();
	}

	/**
	 * Returns the entry record with its version attached after commit. All dates on the entry and
	 * version share the single now value; a display date the caller already set is kept.
	 */
	public TSSEntry createNewEntry(TSSEntry pEntry, TSSEntry pMainEntry, Date now) throws Exception
	{
		try (Connection connection = ConnectionFactory.getConnection())
		{
			try
			{
				Statement stmt = connection.createStatement();
				// Deferring constraints lets the entry, entity and version rows be inserted in any
				// order; foreign keys are checked only at commit.
				stmt.execute("SET CONSTRAINTS ALL DEFERRED");
				pEntry.setOriginalSubmittedDate(now.getTime());
				pEntry.setAccessedDate(now.getTime());
				if (!pEntry.getTSSEntryVersion().hasDisplayDate())
					pEntry.getTSSEntryVersion().setDisplayDate(now.getTime());
				pEntry.getTSSEntryVersion().setSubmittedDate(now.getTime());

				// ***** Start Data Layer Transaction *****

				TSSEntry entryRecord = createEntryRecord(connection, pEntry, now,pMainEntry);
				// Must run before createFileRecord, because for notes createFileRecord recomputes
				// the blurbs with the live configured length.
				TSSEntryVersion versionRecord = createVersionRecord(pEntry, now);
				versionRecord.getEntryVersionID();
				TSSEntryFile fileRecord = createFileRecord(connection, pEntry);
				String fileID = fileRecord.getEntryFileID();
				versionRecord.setEntryID(entryRecord.getEntryID());
				versionRecord.setFileID(fileID);

				entryRecord.setTSSEntryVersion(versionRecord);

				pEntry.getTSSEntryVersion().setTSSEntryFile(fileRecord);
				pEntry.getTSSEntryVersion().setFileID(fileID);
				pEntry.setHasMultipleSubmitters(false);
				pEntry.getTSSEntryVersion().setIsBackdated(versionRecord.getIsBackdated());

				// Insert order is entry, then entity links, then version; the deferred constraints
				// make this order acceptable.
				EntryEntityBeanHib.insert(connection, entryRecord);
				createEntryEntityRecords(connection, pEntry);
				EntryVersionEntityBeanHib.insert(connection, versionRecord);

				// The max blurb is dropped only after the version insert, so it reaches the
				// database and is then released from memory.
				pEntry.getTSSEntryVersion().setMaxBlurb(null);

				connection.commit();
				return entryRecord;
			}
			catch (SQLException e)
			{
				BasinEntityBean.logRollbackAndThrow(connection, mLog, e);
				return null;
			}
		}
	}

	/**
	 * Assigns a GUID when the entry has no ID, copies the ID into the version, and enforces the
	 * parent and entity rules. A top-level entry needs a non-empty entity list; a child entry must
	 * have none.
	 */
	private TSSEntry createEntryRecord(Connection pConnection, TSSEntry pEntry, Date now, TSSEntry pMainEntry) throws Exception
	{
		String entryID = pEntry.getEntryID();
		if (entryID == null || entryID.equals(""))
		{
			entryID = Guid.generateGUID(this);
			pEntry.setEntryID(entryID);
		}
		pEntry.getTSSEntryVersion().setEntryID(entryID);

		validateParent(pEntry, pMainEntry);

		if (pEntry.getParentEntryID() == null)
		{
			Guard.notNull(pEntry.getTSSEntryEntityList(), "TSSEntryEntityList", "TSSEntry");
			Guard.notEmpty(pEntry.getTSSEntryEntityList().getTSSEntryEntityAsReference(), "TSSEntryEntityList", "TSSEntry");
		}
		else
		{
			Guard.isNull(pEntry.getTSSEntryEntityList(), "TSSEntryEntityList", "TSSEntry");
		}

		// Only the in-memory accessed date and the parent's row change here; the entry's own row
		// is written later by the caller.
		updateAccessedDate(pConnection, pEntry, now);

		return pEntry;
	}

	/**
	 * The caller's parent object is used only when its ID matches parentEntryID; otherwise the
	 * parent is looked up in the entry cache. A parent that cannot be found passes without further
	 * checks.
	 */
	private void validateParent(TSSEntry pEntry, TSSEntry pParentEntry) throws Exception
	{
		String parentEntryID = pEntry.getParentEntryID();
		if (parentEntryID != null)
		{
			if (parentEntryID.equals(pEntry.getEntryID()))
				throw new InvalidFieldException("ParentEntryID", "TSSEntry", "An entry cannot have itself as its own parent.");
			if (pParentEntry == null || !pParentEntry.getEntryID().equals(parentEntryID))
				pParentEntry = CacheUtils.getEntryCache().getMarshalledItem(parentEntryID);
			if (pParentEntry != null)
			{
				// A file can never be a parent. A parent that itself has a parent (a sidenote)
				// accepts only file-class children, so notes never nest deeper than one level.
				if (TSEntry.EntryClass.File.equals(pParentEntry.getEntryClass()))
					throw new InvalidFieldException("ParentEntryID", "TSSEntryVersion", "Parent entry must be a note.");
				else if (pParentEntry.getParentEntryID() != null && !TSEntry.EntryClass.File.equals(pEntry.getEntryClass()))
					throw new InvalidFieldException("ParentEntryID", "TSSEntryVersion", "Cannot create sidenote on another sidenote.");
			}
		}
	}

	/**
	 * Stamps each entity with the entry ID before inserting it; a null entity list inserts
	 * nothing.
	 */
	private void createEntryEntityRecords(Connection pConnection, TSSEntry pEntry) throws Exception
	{
		if (pEntry.getTSSEntryEntityList() != null)
		{
			Iterator iter = pEntry.getTSSEntryEntityList().getTSSEntryEntityAsReference().iterator();
			while (iter.hasNext())
			{
				TSSEntryEntity ee = (TSSEntryEntity) iter.next();
				ee.setEntryID(pEntry.getEntryID());
				EntryEntityXMLEncoder.getInstance().createEntryEntityRecord(pConnection, ee);
			}
		}
	}

	/**
	 * Compares entity ID lists by size and then by checking that each old ID appears in the new
	 * list. Example: old [a,b] and new [b,a] gives true, and old [a] with new [a,c] gives false on
	 * size.
	 */
	public static boolean entriesHaveSameEntities(TSSEntry pEntry, TSSEntry oldEntry) throws BasinException
	{
		if (oldEntry == null || pEntry == null)
		{
			throw new BasinException("Invalid arguments submitted to entriesHaveSameEntities");
		}

		// Lets create a list of the new entity ids and the old entity ids.
		List oldEntityIDs = EntryEntityXMLEncoder.getEntityIDs(oldEntry
				.getTSSEntryEntityList());
		List newEntityIDs = EntryEntityXMLEncoder.getEntityIDs(pEntry
				.getTSSEntryEntityList());

		// If the counts are different, we know something's different
		if (oldEntityIDs.size() != newEntityIDs.size())
		{
			return false;
		}

		// Now, each old entity must be in the new entity
		Iterator iter = oldEntityIDs.iterator();
		while (iter.hasNext())
		{
			String oldEntityID = (String) iter.next();
			if (!newEntityIDs.contains(oldEntityID))
			{
				return false;
			}
		}

		
		// There's no way for us to be missing a new entity and still have the 
		// list be the same size.  So there shouldn't be a case wheres there's
		// anything else to check.  Return true.
		return true;
	}

	/**
	 * Together with getFooter this forms an empty UTF-8 HTML document; it is used for blank notes
	 * and for a null body in getBodyTag.
	 */
	public String getHeader()
	{
		return "<html><head><META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\"></head><body>";
	}

	public String getFooter()
	{
		return "</body></html>";
	}

	/**
	 * Builds an entry from one row and its cached version and entities. It returns null instead of
	 * throwing whenever the version is missing, a file has no parent, the body or file cannot be
	 * read, or the entity links break the parent rules.
	 */
	public TSSEntry encodeItemElementResultSet(ResultSet pItem, Map<String,Long> pOrigSubDates) throws Exception
	{
		Guard.notNull(pItem, "pItem", "ResultSet");

		TSSEntry entryItem = new TSSEntry();
		entryItem.setEntryID(pItem.getString("id"));
		if (pItem.getString("parent_entry_id") != null)
		{
			entryItem.setParentEntryID(pItem.getString("parent_entry_id"));
		}
		entryItem.setEntryClass((short) pItem.getInt("class"));
		entryItem.setAccessedDate(pItem.getTimestamp("access_date").getTime());
		try
		{
			TSSEntryVersion version = CacheUtils.getEntryVersionCache().getMarshalledItem(pItem.getString("current_version_id"));
			if (version == null)
			{
				mLog.error("Error getting the current version of an entry. Returning null. EntryID= "+ pItem.getString("id") + " VersionID="+ pItem.getString("current_version_id"));
				return null;
			}

			// A file-class entry must hang under a parent; an orphaned document row is skipped.
			if (TSEntry.EntryClass.File.equals(Integer.valueOf(pItem.getInt("class"))) && pItem.getString("parent_entry_id") == null)
			{
				mLog.error("Encountered a document with id=" + pItem.getString("id") + " but no parent. Ignoring.");
				return null;
			}
			
			try
			{
			    if(isNotFile(entryItem))
				{
					// Recalculate the blurb if necessary ... 
				
					if (version.getMaxBlurb() == null)
					{
					    mLog.debug("Recalculating blurb for ... " + version.getEntryVersionID());
						String html = EntryVersionXMLEncoder.getInstance().getFormattedBody(version);
						if (html == null)
						{
		                    mLog.error("Error getting the html body from the current version of an entry. Returning null. EntryID= "+ pItem.getString("id") + " VersionID="+ pItem.getString("current_version_id"));
		                    return null;
						}
						
						String maxBlurb = extractBlurb(html, MAX_BLURB_LENGTH);
						String smallBlurb = truncateBlurb(maxBlurb, mBlurbConfigurationSize);
						version.setMaxBlurb(maxBlurb);
						version.setBlurb(smallBlurb);

						// update the cached version with the new blurb.
						if (CacheLoader.isCached())
						{
							// When the cache is already loaded the blurb is written at once;
							// otherwise the version is queued so that updateAllBlurbsToDB can
							// write all the blurbs in batches later.
							EntryVersionEntityBeanHib.update(version);
							// Now that we have updated the database,
							// remove the string to save memory.
							version.setMaxBlurb(null);
						}
						else
						{
							mEntryVersionIDForBlurbs.add(version);
						}
					}
					else
					{
						// just truncate the new blurb version
    					if (mBlurbConfigurationSize == MAX_BLURB_LENGTH)
    						version.setBlurb(version.getMaxBlurb());
    					else
    						version.setBlurb(truncateBlurb(version.getMaxBlurb(), mBlurbConfigurationSize));
    						
    					// remove now that it has been truncated.
    					version.setMaxBlurb(null);
					}

				}
			    else
				{
				    if (TSEntry.EntryClass.File.equals(Integer.valueOf(pItem.getInt("class"))))
				    {
    					// Make sure the file exists on the file system.
    					String remoteFilename = "/home/tsdata/" + mFileListSession.checkFilename(version.getTSSEntryFile().getFilename());			
    					File f = new File(remoteFilename);
    				    if (!f.exists())
    					{
    				        EntryVersionXMLEncoder.getInstance().versionNotFound(version, null, "Could not find the file on the file system. ");	
    						return null;				    	
    					}
					}    
				}
			}
			catch (Exception e)
			{
			    // Any failure while building the blurb or checking the file marks the version as
			    // not found and skips the row.
			    e.printStackTrace();

			    EntryVersionXMLEncoder.getInstance().versionNotFound(version, null, "Could not get note from file. E");	
				return null;				
			}

			entryItem.setTSSEntryVersion(version);
			// Needs the version set first, since hasMultipleSubmitters compares against the
			// current version's submitter.
			entryItem.setHasMultipleSubmitters(hasMultipleSubmitters(entryItem));
		
			entryItem.setOriginalSubmittedDate(pOrigSubDates.get(pItem.getString("id")));
		}
		catch (BasinException e)
		{
			mLog.error("Error getting a version from the version cache for version: " + pItem.getString("current_version_id"), e);
			return null;
		}

		try
		{
			Collection entryEntities = CacheUtils.getEntryEntityCache().getMarshalledEntryEntitiesForEntry(entryItem.getEntryID());

			// Enforces the same rule as createEntryRecord when reading: top-level entries have at
			// least one entity, while children have none.
			if (entryEntities.size() == 0 && entryItem.getParentEntryID() == null)
			{
				mLog.error("Entry found with no parent and no EntryEntityList: " + entryItem.getEntryID());
				return null;
			}
			else if (entryEntities.size() > 0 && entryItem.getParentEntryID() != null)
			{
				mLog.error("Sidenote or document found with EntryEntityList: " + entryItem.getEntryID());
				return null;
			}
			else if (entryEntities.size() > 0)
			{
				entryItem.setTSSEntryEntityList(new TSSEntryEntityList());
				Iterator iter = entryEntities.iterator();
				while (iter.hasNext())
				{
					TSSEntryEntity ee = (TSSEntryEntity) iter.next();
					entryItem.getTSSEntryEntityList().addTSSEntryEntity(ee);
				}

			}
			return entryItem;
		}
		catch (Exception ex)
		{
			mLog.error("Error getting the entry entities from the entry entity cache for entry: "+ entryItem.getEntryID(), ex);
			return null;
		}

	}

    /**
     * True for every class other than File, so notes and sidenotes are both treated as not being
     * files.
     */
    public boolean isNotFile(TSSEntry pEntry)
    {
        return !TSEntry.EntryClass.File.equals(pEntry.getEntryClass());
    }

	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
	{
		((TSSEntryList) pRoot).addTSSEntry((TSSEntry) pItem);
	}

	protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root)
	{
		pCommand.setTSSEntryList((TSSEntryList) root);
		return pCommand;
	}

	/**
	 * Validates the title and blurb for the entry's class, stamps the submitted date, and fills
	 * the blurbs. Notes get blurbs from their body, or empty strings when the body is null. Files,
	 * and any failure while reading the body, get an empty max blurb and a null blurb.
	 */
	private TSSEntryVersion createVersionRecord(TSSEntry pEntry, Date pNow) throws CreateException, NamingException, InvalidFieldException
	{

		TSSEntryVersion tssVersion = pEntry.getTSSEntryVersion();
		TSEntry.EntryClass.enumValue(pEntry.getEntryClass()).validateTitleAndBlurb(pEntry.getTSSEntryVersion());


		tssVersion.setSubmittedDate(pNow.getTime());
		try
		{
			if (isNotFile(pEntry))
			{
				String html = EntryVersionXMLEncoder.getInstance().getFormattedBody(tssVersion);
				if (html != null)
				{
					String maxBlurb = extractBlurb(html,MAX_BLURB_LENGTH);
					String smallBlurb = truncateBlurb(maxBlurb, mBlurbConfigurationSize);
	
					tssVersion.setMaxBlurb(maxBlurb);
					tssVersion.setBlurb(smallBlurb);
				}
				else
				{
					// no body available, so the blurbs stay empty.
					tssVersion.setMaxBlurb("");				
					tssVersion.setBlurb("");
				}
			}
			// files have no blurb.
			else
			{
				tssVersion.setMaxBlurb("");
				tssVersion.setBlurb(null);		
			}
		}
		catch (Exception e)
		{
			// do not bother storing the html.. leaving blank.
			tssVersion.setMaxBlurb("");
			tssVersion.setBlurb(null);			
		}

		return tssVersion;
	}

	/*
	 * Whether any version of the entry was submitted by someone other than
	 * the submitter of the entry's current version.
	 */
	public boolean hasMultipleSubmitters(TSSEntry pEntry) throws Exception
	{
		Collection versions = CacheUtils.getEntryVersionCache().getMarshalledVersionsForEntry(pEntry.getEntryID());
		boolean multipleSubmitters = false;
		String curSubmitterId = pEntry.getTSSEntryVersion().getSubmitterID();
		Iterator versionsItr = versions.iterator();
		while (versionsItr.hasNext())
		{
			TSSEntryVersion curVersion = (TSSEntryVersion) versionsItr.next();
			if (!curVersion.getSubmitterID().equals(curSubmitterId))
			{
				multipleSubmitters = true;
				break;
			}
		}
		return multipleSubmitters;
	}

	/**
	 * A file ID already in the file cache is reused as passed, with no insert. A note always gets
	 * a new file record and recomputes its blurbs from the configured length. A file-class entry
	 * reuses any existing record with the same hash, so identical uploads share one file row.
	 */
	public TSSEntryFile createFileRecord(Connection pConnnection, TSSEntry pEntry) throws CreateException, NamingException, Exception
	{
		TSSEntryFile resultFile = null;
		TSSEntryFile fileToCreate = pEntry.getTSSEntryVersion().getTSSEntryFile();
		if (CacheUtils.getEntryFileCache().hasMarshalledItem(fileToCreate.getEntryFileID()))
		{
			return fileToCreate;
		}

		if (isNotFile(pEntry))
		{
			// Read fresh from the configuration session here, rather than from the value cached at
			// construction.
			int blurbSizeSetting = EjbUtil.getInstance(ConfigListSession.class).getSystemConfigElement().getTSSClientConfig().getBlurbLength();

			// create the file record for the note and compute its blurbs.
			resultFile = createFileRecord(pConnnection, fileToCreate);
			String formattedBodyString = EntryVersionXMLEncoder.getInstance().getFormattedBody(pEntry.getTSSEntryVersion());
			String maxBlurb = extractBlurb(formattedBodyString,MAX_BLURB_LENGTH);
			String smallBlurb = truncateBlurb(maxBlurb, blurbSizeSetting);

			pEntry.getTSSEntryVersion().setMaxBlurb(maxBlurb);
			pEntry.getTSSEntryVersion().setBlurb(smallBlurb);
		}
		else
		{

			// See if a document with the same hash value exists and store that file ...
			TSSEntryFile exactFileMatch = checkFileMatch(fileToCreate.getHash());
			if (exactFileMatch == null)
			{
				resultFile = createFileRecord(pConnnection, fileToCreate);
			}
			else
			{
				// Look up the existing record.
				resultFile = EntryFileEntityBeanHib.findByID(exactFileMatch.getEntryFileID());
			}
		}

		return resultFile;
	}

	/**
	 * Verifies the file on disk, assigns a GUID when there is no ID, limits the extension to 16
	 * characters and inserts the row. Failures in checkFile are rethrown as an
	 * InvalidFieldException on the file.
	 */
	private TSSEntryFile createFileRecord(Connection pConnnection, TSSEntryFile pEntryFile) throws Exception
	{
		try
        {
            checkFile(pEntryFile);
        }
        catch (BasinException e)
        {
            throw new InvalidFieldException("TSSEntryFile", "TSSEntryFile", e);
        }
        
		String fileID = pEntryFile.getEntryFileID();
		if (fileID == null || fileID.equals(""))
		{
			fileID = Guid.generateGUID(pEntryFile);
			pEntryFile.setEntryFileID(fileID);
		}

		// For example, a 20-character extension is stored as its first 16 characters.
		if (pEntryFile.getFileExtension().length() > 16)
		{
			pEntryFile.setFileExtension(pEntryFile.getFileExtension().substring(0, 16));
		}
		
		pEntryFile.setHex(EjbUtil.getInstance(EntryFileListSession.class).checkFilenameWithoutPrefix(pEntryFile.getFilename()));
		
		EntryFileEntityBeanHib.insert(pConnnection, pEntryFile);

		return pEntryFile;
	}

	/**
	 * Checks, in order: the file object is not null, its name is valid, it exists under the data
	 * directory, it has a stored hash that equals the hash computed from the disk file, and its
	 * stored size equals the disk length. The hash is computed before the null-hash check, so the
	 * file is read even when no hash is stored.
	 */
	private void checkFile(TSSEntryFile pFile) throws Exception
    {
        Guard.notNull(pFile, "EntryFile", "TSSEntryFile");
		Guard.checkString(pFile.getFilename(), "Filename", "String");
		File file = new File("/home/tsdata/" + EjbUtil.getInstance(EntryFileListSession.class).checkFilename(pFile.getFilename()));
		if (!file.exists())
			throw new BasinException("Could not create file record: File at " + file.getAbsolutePath() + " does not exist.");

		String hash = FileTransferClient.calculateFileHash(file);
        if (pFile.getHash() == null)
            throw new BasinException("Could not create file record because it does not have a hash value. File=" + file.getAbsolutePath());
        
        if (!hash.equals(pFile.getHash()))
		{
			throw new BasinException("Could not create file record. Hash does not match. File=" + file.getAbsoluteFile() 
			        + " original hash="+ pFile.getHash() + " calculated hash=" + hash);
		}

        if (file.length() != pFile.getFilesize())
            throw new BasinException("File size do not match for file=" + file.getAbsolutePath() + " original size="+pFile.getFilesize() + " bytes, calculated size="+file.length() + " bytes.");
    }

	/**
	 * Builds a new note from a document entry: it copies the entry's fields, gives the note and
	 * its version a fresh GUID, sets the entry type from the cache, marks it as an undated note,
	 * and writes an empty HTML page as its file. Nothing is inserted into the database here.
	 */
	public TSSEntry createBlankNote(TSSEntry pDocEntry) throws Exception
	{
		TSSEntry blankNote = new TSSEntry();
		copyContents(pDocEntry, blankNote);
		String blankNoteID = Guid.generateGUID(pDocEntry);
		blankNote.setEntryID(blankNoteID);
		blankNote.getTSSEntryVersion().setEntryID(blankNoteID);
		TSSEntryType type = CacheUtils.getEntryTypeCache().getMarshalledItem("d70218d00a16ada08d6bf55b0b29ef9b");
		blankNote.getTSSEntryVersion().setEntryTypeID(type.getTypeID());
		blankNote.setEntryClass(TSEntry.EntryClass.Note.value());
		blankNote.getTSSEntryVersion().setIsBackdated(false);
		// Create file and set its contents to blank note html.
		blankNote.getTSSEntryVersion().setTSSEntryFile(new TSSEntryFile());
		blankNote.getTSSEntryVersion().getTSSEntryFile().setFilename(Guid.generateGUID(pDocEntry));
		// Filling in the file's hash, size and hex here lets checkFile pass when the blank note is
		// stored later.
		saveNoteToFile(blankNote.getTSSEntryVersion().getTSSEntryFile(), getHeader() + getFooter());

		return blankNote;
	}

	/**
	 * The transfer client is always closed, even when caching or copying fails. The file's name
	 * falls back to the last part of the path the client returns, and its extension, hash and size
	 * come from the client.
	 */
	public TSSEntryFile saveNoteToFile(TSSEntryFile pEntryFile, String pHtml) throws Exception
	{
		BasinFileTransferClient ftc = new BasinFileTransferClient();
		try
		{
		ftc.cacheLocalHtml(pHtml);
		String fullPath = ftc.copyToLocalHost(pEntryFile.getFilename());
		// if we didn't pass in an internal filename, 
		// create one from what the transfertclient sent us.
		String fileName = pEntryFile.getFilename();
		if ((null == fileName) && (null != fullPath))
		{
			File filePath = new File(fullPath);
			fileName = filePath.getName();
			pEntryFile.setFilename(fileName);
		}
		pEntryFile.setHex(EjbUtil.getInstance(EntryFileListSession.class).checkFilenameWithoutPrefix(fileName));
		pEntryFile.setFileExtension(".html");
		pEntryFile.setHash(ftc.getHashDigest());
		pEntryFile.setFilesize(ftc.getFilesize());
		}
		finally
		{
			ftc.close();
		}

		return pEntryFile;
	}

	/**
	 * Returns null, after logging, when the file cache cannot be reached, so the caller creates a
	 * new record instead of reusing one.
	 */
	public TSSEntryFile checkFileMatch(String pFileHash)
	{
		TSSEntryFile file;
		try
		{
			file = CacheUtils.getEntryFileCache().getEntryFileByHash(pFileHash);
		}
		catch (BasinException e)
		{
			mLog.error("Unable to get EntryFile Cache.", e);
			return null;
		}

		return file;
	}

	/**
	 * Copies optional fields only when the source has them set; an original submitted date of 0
	 * counts as unset. A null attribute array in the source makes the destination's array null.
	 */
	public void copyContents(TSSEntry pSource, TSSEntry pDestination)
	{
		pDestination.setParentEntryID(pSource.getParentEntryID());
		pDestination.setEntryID(pSource.getEntryID());
		if (pSource.hasAccessedDate())
		{
			pDestination.setAccessedDate(pSource.getAccessedDate());
		}
		if (pSource.hasHasMultipleSubmitters())
		{
			pDestination.setHasMultipleSubmitters(pSource.getHasMultipleSubmitters());
		}
		if (pSource.hasOriginalSubmittedDate() && (pSource.getOriginalSubmittedDate()!=0))
		{
			pDestination.setOriginalSubmittedDate(pSource.getOriginalSubmittedDate());
		}
		if (pSource.hasEntryClass())
		{
			pDestination.setEntryClass(pSource.getEntryClass());
		}
		if (pSource.getTSSAttributeAsReference() != null)
		{
			pDestination.setTSSAttribute(new TSSAttribute[0]);
			AttributeXMLEncoder.getInstance().copyContents(pSource.getTSSAttributeAsReference(), pDestination.getTSSAttributeAsReference());
		}
		else
			pDestination.setTSSAttribute(null);
		EntryVersionXMLEncoder.getInstance().copyContents(pSource, pDestination);
		EntryEntityXMLEncoder.getInstance().copyContents(pSource, pDestination);
	}

	/**
	 * Returns the HTML inside the first body tag, or the whole input unchanged when no body tag is
	 * found.
	 */
	public String extractBody(String pHtml) throws Exception
	{
		BodyTag bt = getBodyTag(pHtml);
		return bt == null ? pHtml : bt.getStringText();
	}

	
	/**
	 * Uses the configured blurb length, read from the configuration session on every call.
	 */
	public String extractBlurb(String pHtml) throws Exception
	{
		return extractBlurb(pHtml, EjbUtil.getInstance(ConfigListSession.class).getSystemConfigElement().getTSSClientConfig().getBlurbLength());
	}		
	
	/**
	 * A null input gives null. Otherwise the text of the body is extracted as plain text and
	 * truncated.
	 */
	public String extractBlurb(String pHtml, int pMaxBlurbLength) throws Exception
	{
		if(null == pHtml)
			return null;
		
		String body = extractBody(pHtml);
		String blurb = getPlainBody(body);
		return truncateBlurb(blurb, pMaxBlurbLength);
	}	
	
	
	/**
	 * Cuts to the limit minus 3, then back to the last space, and adds "...". Example: "hello big
	 * world" with a limit of 10 becomes "hello b", then "hello", then "hello...". The limit must
	 * be at least 3 whenever the blurb is longer than it.
	 */
	public String truncateBlurb(String pBlurb, int pMaxBlurbLength)
	{
	    if (pBlurb.length() <= pMaxBlurbLength)
	    {
		    return pBlurb;
	    }
	    
	    String smallBlurb = pBlurb;

		smallBlurb = smallBlurb.substring(0, pMaxBlurbLength - 3);

		int lastSpace = smallBlurb.lastIndexOf(' ');
		if (lastSpace != -1) smallBlurb = smallBlurb.substring(0, lastSpace);

		smallBlurb = smallBlurb + "...";	    

		return smallBlurb;
	}

	/**
	 * Returns an empty string, and logs the error, when text extraction or summarizing fails.
	 */
	public String getSummary(String pHtml, int pSentenceCount) throws Exception
	{
		String result = "";
		try
		{
			String plainText = getPlainBody(pHtml);
			PunctuationPreservingSummarizer ss = new PunctuationPreservingSummarizer();
			result = ss.summarise(plainText, pSentenceCount);
		}
		catch (Exception e)
		{
			mLog.error("Error while creating summarization blurb: ", e);
		}

		return result;
	}

	/**
	 * A null input gives an empty string. Each pass strips tags and decodes entities until the
	 * text stops changing, so markup that was hidden behind entities is removed as well.
	 */
	public String getPlainBody(String pHtml) throws Exception
	{
		if (pHtml == null)
			return "";

		String text = getPlainText(pHtml);
		// Text is extracted again, up to ten more times, because decoding entities can produce new
		// markup. For example, "&lt;b&gt;Hi&lt;/b&gt;" gives "<b>Hi</b>", then "Hi", then "Hi"
		// again, which stops the loop. The comparison ignores whitespace and case.
		for (int i = 0; i < 10; i++)
		{
			String tempText = getPlainText(text);
			if (tempText.replaceAll("\\s", "").equalsIgnoreCase(text.replaceAll("\\s", "")))
			{
				break;
			}
			else
			{
				text = tempText;
			}
		}

		// Create and configure an encoder
		CharsetEncoder enc = mSafeCharset.newEncoder();
		enc.onMalformedInput(CodingErrorAction.REPLACE);
		enc.onUnmappableCharacter(CodingErrorAction.REPLACE);
		// A single space is the replacement, so unpaired surrogates and other unencodable
		// characters become spaces.
		byte[] replacement =
		{
			(byte) ' '
		}; // Replace with spaces
		enc.replaceWith(replacement);

		// Encode the input string, wrapping it in a CharBuffer first
		ByteBuffer bb = enc.encode(CharBuffer.wrap(text.toCharArray()));

		// Decode to a String
		CharBuffer cb = mSafeCharset.decode(bb);

		// The filter receives the buffer's backing array, so any change it makes there shows in
		// the string returned below.
		XMLControlCharacterFilter.filterISOControlCharacters(cb.array());
		return cb.toString();
	}

	/**
	 * Extracts visible text with links left out, non-breaking spaces made plain and whitespace
	 * collapsed. Processing-instruction fragments are removed before entities are decoded, so
	 * fragments that only appear after decoding are handled by the next pass in getPlainBody.
	 */
	public String getPlainText(String pHtml) throws Exception
	{
		StringBean sb = new StringBean();
		Parser p = new Parser();
		p.setInputHTML(pHtml);
		sb.setLinks(false);
		sb.setReplaceNonBreakingSpaces(true);
		sb.setCollapse(true);
		p.visitAllNodesWith(sb);

		String text = sb.getStrings();
		if (text == null) text = "";

		text = cleanBadCharacters(text);
		text = Translate.decode(text).trim();
		return text;
	}

	/**
	 * Removes each run starting at "<?" through the next "/>", or through "?>" when there is no
	 * later "/>". Example: "a<?x?>b" becomes "ab". A "<?" with neither ending stays, and the
	 * search moves past it.
	 */
	public String cleanBadCharacters(String pText)
	{
		int badCharStart = -1;
		while ((badCharStart = pText.indexOf("<?", badCharStart + 1)) != -1)
		{
			// Find either a direct closing tag or a tag followed immediately by
			// a closing bracket
			int badCharEnd = pText.indexOf("/>", badCharStart);
			if (badCharEnd == -1)
				badCharEnd = pText.indexOf("?>", badCharStart);
			if (badCharEnd != -1)
			{
				pText = pText.substring(0, badCharStart)+ pText.substring(badCharEnd + 2);
			}
		}
		return pText;
	}

	/**
	 * Returns the inner HTML of the current version's body, or an empty string when no body tag is
	 * found.
	 */
	public String getFormattedContent(TSSEntry pEntry) throws Exception
	{
		BodyTag bodyT = getBodyTag(EntryVersionXMLEncoder.getInstance().getFormattedBody(pEntry.getTSSEntryVersion()));
		if (bodyT != null)
		{
			return bodyT.getStringText();
		}
		else
		{
			return "";
		}
	}

	protected BodyTag getBodyTag(String pHtml) throws Exception
	{

		// A null body is replaced with the empty page from getHeader and getFooter, so parsing
		// never receives null.
		if (pHtml == null)
		{
			pHtml = getHeader() + getFooter();
		}

		Parser p = new Parser();
		p.setInputHTML(pHtml);
		NodeList bodyNodes = p.extractAllNodesThatMatch(new TagNameFilter("body"));
		if (bodyNodes != null && bodyNodes.size() > 0)
		{
			return (BodyTag) bodyNodes.elementAt(0);
		}
		return null;
	}

	public boolean hasBodyTag(String pHtml) throws Exception
	{
		BodyTag bodyTag = getBodyTag(pHtml);

		return bodyTag != null;
	}

	/**
	 * Adds a version to an existing entry in one transaction and returns the updated entry, or
	 * null when the entry is not in the cache. The original submitted date is kept from the cached
	 * entry, and the entity links are replaced wholesale by the ones on the given entry.
	 */
	public TSSEntry createNewVersion(TSSEntry pEntry, Date now) throws Exception
	{
		try (Connection connection = ConnectionFactory.getConnection())
		{
			try
			{
				Statement stmt = connection.createStatement();
				stmt.execute("SET CONSTRAINTS ALL DEFERRED");

				TSSEntry oldEntry = CacheUtils.getEntryCache().getMarshalledItem(pEntry.getEntryID());
				if (oldEntry == null)
				{
					mLog.warn("Could not find version: " + pEntry.getTSSEntryVersion().getEntryVersionID());
					return null;
				}
				pEntry.setAccessedDate(now.getTime());
				if (!pEntry.getTSSEntryVersion().hasDisplayDate())
					pEntry.getTSSEntryVersion().setDisplayDate(now.getTime());
				pEntry.getTSSEntryVersion().setSubmittedDate(now.getTime());
				// Runs before the new version is inserted, so it compares the new submitter with
				// the versions already cached.
				pEntry.setHasMultipleSubmitters(hasMultipleSubmitters(pEntry));

				// PRESERVE ORIGINAL SUBMITTED DATE ACROSS VERSIONS
				if (oldEntry.hasOriginalSubmittedDate() && (oldEntry.getOriginalSubmittedDate()!=0))
					pEntry.setOriginalSubmittedDate(oldEntry.getOriginalSubmittedDate());
				
				TSSEntryVersion versionRecord = createVersionRecord(pEntry, now);
				TSSEntryFile file = createFileRecord(connection, pEntry);
				versionRecord.setFileID(file.getEntryFileID());
				pEntry.getTSSEntryVersion().setFileID(file.getEntryFileID());
				pEntry.getTSSEntryVersion().setTSSEntryFile(file);
				EntryVersionEntityBeanHib.insert(connection, versionRecord);
				pEntry.getTSSEntryVersion().setEntryID(pEntry.getEntryID());
				pEntry.getTSSEntryVersion().setIsBackdated(versionRecord.getIsBackdated());

				// Replace the stored entry entities with the ones from the entry.
				EntryEntityEntityBeanHib.clearEntryEntities(connection, pEntry.getEntryID());
				createEntryEntityRecords(connection, pEntry);
				updateAccessedDate(connection, pEntry, now);
				EntryEntityBeanHib.update(connection, pEntry); // Update the
				// accessed
				// date
				pEntry.getTSSEntryVersion().setMaxBlurb(null);
				connection.commit();
				return pEntry;
			}
			catch (SQLException e)
			{
				BasinEntityBean.logRollbackAndThrow(connection, mLog, e);
				return null;
			}
		}
	}

	/**
	 * Sets the entry's accessed date in memory and writes now to the parent's row, but only when
	 * the parent is in the entry cache.
	 */
	public void updateAccessedDate(Connection pConnection, TSSEntry pEntry, Date now) throws Exception
	{
		pEntry.setAccessedDate(now.getTime());
		String parentID = pEntry.getParentEntryID();
		if (parentID != null  && CacheUtils.getEntryCache().hasMarshalledItem(parentID))
		{
			TSSEntry parentEntry = CacheUtils.getEntryCache().getMarshalledItem(parentID);
			EntryEntityBeanHib.updateAccessDate(pConnection, parentEntry.getEntryID(), now);
		}
	}

	/**
	 * Same as the overload above, using a connection of its own that is closed on return.
	 */
	public void updateAccessedDate(TSSEntry pEntry, Date now) throws Exception
	{
		try (Connection connection = ConnectionFactory.getConnection())
		{
			updateAccessedDate(connection, pEntry, now);
		}
	}

	public EntryEntityBeanHib loadRecord(TSSEntry pItem) throws Exception
	{
		throw new Exception("No Longer Implemented");
	}

	public EntryEntityBeanHib loadRecord(Serializable id) throws Exception
	{
		throw new Exception("No Longer Implemented");
	}

	public EntryEntityBeanHib getRecord(Serializable id) throws Exception
	{
		throw new Exception("No Longer Implemented");
	}

	protected void copyMarshalledObjectToRecord(TSSEntry pData, EntryEntityBeanHib pRecord) throws Exception
	{
		throw new com.pelvatra.basin.BasinException("This XML Encoder does not implement copyMarshalledObjectToRecord");
	}

	public void delete(TSSEntry pRecord) throws Exception
	{
		EntryEntityBeanHib.delete(pRecord);
	}

	public void delete(List<TSSEntry> pEntryList) throws Exception
	{
		EntryEntityBeanHib.delete(pEntryList);
	}

	/**
	 * Removes the entry together with its children, unlike the overloads that take entry objects.
	 */
	public void delete(String pID) throws Exception
	{
		EntryEntityBeanHib.deleteEntryAndChildren(pID);
	}

	// Writes the queued maximum blurbs to the data store in batches.
	public static void updateAllBlurbsToDB(int pBatchSize, long pDelayInMilliseconds) throws Exception
	{
		// Drains the queue filled by encodeItemElementResultSet, writes each max blurb and then
		// clears it from memory. It commits and sleeps between batches so long runs do not hold
		// one transaction.
		Connection connection = null;
		boolean autoCommit = false;
		try
		{
			connection = ConnectionFactory.getConnection();

			Statement stmt = connection.createStatement();
			stmt.execute("SET CONSTRAINTS ALL DEFERRED");

			String updateString = "UPDATE ts_entry_version SET maxblurb = ? WHERE id = ?";
			PreparedStatement pstmt = connection.prepareStatement(updateString);
			TSSEntryVersion ev = null;
			int i = 0;
			mLog.debug("Transaction begins");
			while ((ev = mEntryVersionIDForBlurbs.poll()) != null)
			{
				pstmt.setString(1, ev.getMaxBlurb());
				pstmt.setString(2, ev.getEntryVersionID());
				pstmt.executeUpdate();
				ev.setMaxBlurb(null);

				// The counter is checked before it is incremented, so with a batch size of 2 the
				// first commit comes after the fourth update.
				if (i++ > pBatchSize)
				{
					i = 0;
					connection.commit();
					mLog.debug("Transaction ends...");
					Thread.sleep(pDelayInMilliseconds);
					mLog.debug("Transaction begins");
					// The deferral is set again because SET CONSTRAINTS applies only to the
					// transaction that just committed.
					stmt.execute("SET CONSTRAINTS ALL DEFERRED");
				}
			}
			connection.commit();
			mLog.debug("Last Transaction ends...");
		}
		catch (SQLException e)
		{
			mLog.error("Error updating BLURBS to database", e);
			// Versions already polled before a failure have left the queue, so they are not
			// retried by a later call.
			if (connection != null) connection.rollback();
		}
		finally
		{
			if (connection != null) connection.close();
		}
	}
}
