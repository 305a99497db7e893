/*
 * Turns rows of an entry-version query into TSSEntryVersion objects and attaches each one to its
 * file from the entry file cache. Encoded items are gathered into a TSSEntryList root, which is
 * then placed on a TSSCacheCommand. When a version's file cannot be found, versionNotFound logs a
 * detailed error and the row yields null instead of a version. The class also reads a version's
 * body text from disk and copies version fields between objects, and one shared instance is handed
 * out by getInstance.
 */
package com.pelvatra.basin.entry.version;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.EntryEntityBeanHib;
import com.pelvatra.basin.entry.file.attempt.CheckEntryFilenameWithoutPrefixAttempt;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.validate.Guard;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.ResultSet;
import java.util.Date;

import org.apache.log4j.Logger;

public class EntryVersionXMLEncoder extends XMLEncoder<TSSEntryVersion,EntryVersionEntityBeanHib>
{
	/**
	 * The constructor is private, so the only way to get an instance is through getInstance.
	 */
	private EntryVersionXMLEncoder()
	{
		super();
	}
	
	/**
	 * The instance is created on the first call, and the method is synchronized so that concurrent
	 * first calls still create only one.
	 */
	public static synchronized EntryVersionXMLEncoder getInstance()
	{
		if(instance == null)
		{
			instance = new EntryVersionXMLEncoder();
		}
		return instance;
	}
	
	@Override
	protected MarshalledObject createRoot(CacheCommand pCommand)
	{
		return new TSSEntryList();
	}
	
	/**
	 * The cursor must already sit on a row, and columns are read by name. Returns null when the
	 * file is absent from the cache or the lookup throws, so callers must allow for null results.
	 */
	public TSSEntryVersion encodeItemElement(ResultSet pItem) throws Exception
	{
		Guard.notNull(pItem, "pItem", "ResultSet");
		
		TSSEntryVersion entryVersionItem = new TSSEntryVersion();
		
		entryVersionItem.setEntryVersionID(pItem.getString("id"));
		entryVersionItem.setEntryID(pItem.getString("entry_id"));
		entryVersionItem.setSourceID(pItem.getString("source_id"));
		entryVersionItem.setSubmitterID(pItem.getString("submitter_id"));
		entryVersionItem.setTitle(pItem.getString("title"));
		// Both dates must be non-NULL in the row, because a NULL timestamp ends the call with an
		// exception before the file lookup starts.
		entryVersionItem.setSubmittedDate(pItem.getTimestamp("submitted_date").getTime());
		entryVersionItem.setDisplayDate(pItem.getTimestamp("display_date").getTime());
		entryVersionItem.setEntryTypeID(pItem.getString("entry_type_id"));
		entryVersionItem.setIsBackdated(pItem.getBoolean("is_backdated"));
		// The ints are narrowed to short, which keeps only the low 16 bits; for example, 70000
		// becomes 4464.
		entryVersionItem.setSentiment((short)pItem.getInt("sentiment"));
		entryVersionItem.setPriority((short)pItem.getInt("priority"));
		entryVersionItem.setMaxBlurb(pItem.getString("maxblurb"));
		entryVersionItem.setHidden(pItem.getInt("hidden"));
		
		TSSEntryFile file = null;
		try
		{
			// Any exception raised from here to the return is caught below, and the method then
			// returns null.
			file = CacheUtils.getEntryFileCache().getMarshalledItem(pItem.getString("file_id")); 
			if (file == null)
			{
				// file is missing from the cache: log what is known about the version and skip it
				String remoteFilename = null;

				// Failures while resolving the remote name are ignored, so the error is still
				// logged, just without a file name.
				try
				{
					String filename = entryVersionItem.getTSSEntryFile().getFilename();
					CheckEntryFilenameWithoutPrefixAttempt attempt = new CheckEntryFilenameWithoutPrefixAttempt (filename);
					remoteFilename = attempt.getDirectResult();
				}
				catch (Exception pEx) {}
				
				// The entry's class picks the log prefix: Note and Event share the note message
				// with "B" appended, File gets the file message, and -1 or any other class falls
				// to the generic message.
				short noteClass = EntryEntityBeanHib.getEntryClass(entryVersionItem.getEntryID());
				if (noteClass != -1 && (TSEntry.EntryClass.Note.equals(noteClass) || TSEntry.EntryClass.Event.equals(noteClass)))
					versionNotFound(entryVersionItem, remoteFilename, MISSING_NOTE + "B");
				else if (noteClass != -1 && TSEntry.EntryClass.File.equals(noteClass))
					versionNotFound(entryVersionItem, remoteFilename, MISSING_FILE);
				else
					versionNotFound(entryVersionItem, remoteFilename, "Could not find entry on the file system");
				
				mLog.error("Error getting item from file cache, fileID=" + pItem.getString("file_id") + " versionID=" + pItem.getString("id"));
				return null;
			}

			// The file and its ID are attached only after the file was found in the cache.
			entryVersionItem.setTSSEntryFile(file);
			entryVersionItem.setFileID(pItem.getString("file_id"));
			return entryVersionItem;
		}
		catch(Exception pEx)
		{
			// Any exception during the lookup or the logging above lands here, and the method
			// falls through to return null.
			mLog.error("Error getting item from file cache, fileID: " + pItem.getString("file_id"));
		}
		
		return null;
	}
	
	/**
	 * Reads the file as UTF-8 line by line and ends every line, the last included, with "\r\n", so
	 * an empty file gives "". On any failure it logs through versionNotFound and returns null.
	 */
	public String getFormattedBody(TSSEntryVersion version)
	{
		StringBuffer htmlBody = new StringBuffer();
		String remoteFilename = null;
		
		BufferedReader reader = null;
		try
		{
		    // The name is checked through EntryFileListSession and then appended to a fixed
		    // directory. If this step throws, remoteFilename is still null, so the log line
		    // carries no File= part.
		    remoteFilename = "/home/tsdata/" + EjbUtil.getInstance(EntryFileListSession.class).checkFilename(version.getTSSEntryFile().getFilename());
		    reader = new BufferedReader(new  InputStreamReader(new FileInputStream(remoteFilename),"UTF-8"));

			String line = null;
			while( (line=reader.readLine())!=null)
			{
				htmlBody.append(line);
				htmlBody.append("\r\n");
			}
		}
		catch(Exception pEx)
		{
			versionNotFound(version, remoteFilename, "Could not get note from file. C");
			return null;
		}
		finally
		{
			// The reader is closed in finally, and close errors are swallowed so they cannot
			// replace the result or the null return.
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (Exception pEx)
				{	
				}
			}
		}
		return htmlBody.toString();
	}
	
	/**
	 * These prefixes come directly before the "File=" part, and their trailing space separates the
	 * two.
	 */
	public static final String MISSING_NOTE = "Could not get note from file. "; 
	public static final String MISSING_FILE = "Could not find the file on the file system. "; 
	
	/**
	 * Writes one error line. The submitter's name comes from the entity cache and falls back to a
	 * placeholder when it is missing or the lookup fails. A null or empty file name drops the
	 * File= part, so MISSING_FILE with "a.txt" logs "Could not find the file on the file system.
	 * File=a.txt EntryID=...".
	 */
	public void versionNotFound(TSSEntryVersion pVersion, String pFilename, String prefix)
	{
		String name = "(submitter not found)";
		String filename;
		if (pFilename != null && pFilename.length() > 0)
			filename ="File=" + pFilename;
		else
			filename ="";
		
		try
		{
			TSSEntity submitter = CacheUtils.getEntityCache().getMarshalledItem(pVersion.getSubmitterID());
			if (submitter != null)
				name = submitter.getName();
		}
		catch (Exception pEx1) {}
		
		mLog.error(prefix + filename + " EntryID=" + pVersion.getEntryID() + " Submitter=" + name + " VersionID=" + pVersion.getEntryVersionID() + " Submitted Date=" + new Date(pVersion.getSubmittedDate()).toString());		
	}
	
	/**
	 * The root must be the TSSEntryList from createRoot and the item a TSSEntry, otherwise the
	 * casts throw ClassCastException.
	 */
	@Override
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
	{
		((TSSEntryList) pRoot).addTSSEntry((TSSEntry)pItem);
	}
	
	@Override
	protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root)
	{
		pCommand.setTSSEntryList((TSSEntryList)root);
		return pCommand;
	}
	static private EntryVersionXMLEncoder instance; 
	private static Logger mLog = Logger.getLogger(EntryVersionXMLEncoder.class);
	
	/**
	 * The destination gets a fresh version object first, so it does not share the source's version
	 * instance.
	 */
	public void copyContents(TSSEntry pSource, TSSEntry pDestination)
	{
		pDestination.setTSSEntryVersion(new TSSEntryVersion());
		copyContents(pSource.getTSSEntryVersion(), pDestination.getTSSEntryVersion());
	}
	
	/**
	 * Fields guarded by a has-check are copied only when set, so unset values never overwrite the
	 * destination. All other fields are copied unconditionally, nulls included.
	 */
	public void copyContents(TSSEntryVersion pSource, TSSEntryVersion pDestination)
	{
		if(pSource.hasDisplayDate())
			pDestination.setDisplayDate(pSource.getDisplayDate());
		if(pSource.hasSubmittedDate())
			pDestination.setSubmittedDate(pSource.getSubmittedDate());
		if(pSource.hasIsBackdated())
			pDestination.setIsBackdated(pSource.getIsBackdated());
		if(pSource.hasPriority())
			pDestination.setPriority(pSource.getPriority());
		if(pSource.hasSentiment())
			pDestination.setSentiment(pSource.getSentiment());
		
		pDestination.setEntryID(pSource.getEntryID());
		pDestination.setFileID(pSource.getFileID());
		pDestination.setBlurb(pSource.getBlurb());
		pDestination.setMaxBlurb(pSource.getMaxBlurb());
		pDestination.setSourceID(pSource.getSourceID());
		pDestination.setSubmitterID(pSource.getSubmitterID());
		pDestination.setTSSEntryFile(pSource.getTSSEntryFile());
		pDestination.setEntryTypeID(pSource.getEntryTypeID());
		pDestination.setTitle(pSource.getTitle());
		pDestination.setLoginMask(pSource.getLoginMask());
		pDestination.setEntryVersionID(pSource.getEntryVersionID());
		pDestination.setHidden(pSource.getHidden());
	}
	
}
