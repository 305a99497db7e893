package com.pelvatra.basin.search.performance;

import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSNotification;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * Performance measurements for search indexing. 
 * Used SearchIndexingThreadPerformance for ThreadPool statistics
 * Note these performance items are logged as INFO
 * @see SearchIndexingThreadPerformance
 *
 */

public class SearchIndexPerformance
	{
	/**
	 * These fields are per instance, so a clear() or setter on one instance does not change
	 * what another logs.
	 */
	private String mItem;
	private String mIdString;
	private String mFilePath;
	private String mFileType;
	private String mFileSize;
	private SearchPerformaceMeasurement mDocumentCreateTime;
	private static final String LOG_DELIMITER = "\t";
	private static final String ID_DELIMITER = ",";
	
	private static Logger mSearchPerfLog = Logger.getLogger(SearchIndexPerformance.class);
	
	//Cache this in the class for faster lookup
	protected boolean mInfoLogLevel;
	
	public SearchIndexPerformance()
		{
		mDocumentCreateTime = new SearchPerformaceMeasurement();
		clear();
		}
	
	public void clear()
		{
		mItem = "";
		mIdString = "";
		mFilePath = "";
		mFileType = "";
		mFileSize = "";
		mDocumentCreateTime.clear();
		// The log level is sampled only here, so a level change takes effect after the next
		// clear().
		mInfoLogLevel = infoLogLevel();
		}
	
	public void setItem(String item)
		{
		mItem = item;
		}
	
	/**
	 * Set the id string of the TSObject
	 * @param IdString
	 */
	public void setIdString(String IdString)
		{
		// IDs are kept only when INFO or DEBUG is enabled. Each call appends, e.g. "a" then "b"
		// gives "a,b".
		if(mInfoLogLevel)
			{
			//For multiple ids, comma delimit
			StringBuffer sb = new StringBuffer(mIdString);
			if(mIdString.length() > 0)
				{
				sb.append(ID_DELIMITER);
				}
			sb.append(IdString);
			mIdString = sb.toString();
			}
		}

	/**
	 * Get info contained in TSSEntryFile and the filepath
	 */
	public void setDocumentInfo(TSSEntryFile pEntryFile, String pFilepath)
		{
		if(mInfoLogLevel)
			{
			setFilePath(pFilepath);
			setFileType(pEntryFile.getFileExtension());
			// Size is stored in whole kilobytes, truncated, e.g. 2047 bytes gives 1.
			Float len = Float.valueOf(pEntryFile.getFilesize()/1024);
			setFileSize(len.longValue());
			}
		}
	
	/***
	 * Get info contained in TSSNotification
	 * @param pNotification
	 */
	public void setNotificationInfo(TSSNotification pNotification, String pWebCachePath)
		{
		String filepath = null;
		// News details take precedence. Blast email details are used only when there are none.
		if(mInfoLogLevel && pNotification.getTSSNewsNotifDetails() != null)
			{
			//News notification
			filepath = pNotification.getTSSNewsNotifDetails().getCacheFilename();
			if(filepath != null)
				{
				// first check if the pNotification has the web cache path added,
				// if not, add it
				if(filepath.indexOf(pWebCachePath) == -1)
					{
					filepath = pWebCachePath + filepath;
					}
				setFilePath(filepath);
				}
			else
				{
				// Only the link is recorded here. filepath stays null, so size and type are reset
				// below.
				setFilePath(pNotification.getTSSNewsNotifDetails().getFullStoryLink());
				}
			}
		else if (mInfoLogLevel && pNotification.getTSSBlastEmailNotifDetails() != null)
			{
			//Blast Email notification
			filepath = pNotification.getTSSBlastEmailNotifDetails().getCachedEmailFilename();
			if(filepath != null)
				{
				// first check if the pNotification has the web cache path added,
				// if not, add it
				if(filepath.indexOf(pWebCachePath) == -1)
					{
					filepath = pWebCachePath + filepath;
					}
				setFilePath(filepath);
				}
			else
				{
				setFilePath(pNotification.getTSSBlastEmailNotifDetails().getFullEmailLink());
				}
			}
		//Add the size to the content, if there is one
		if(filepath != null)
			{
			File f = new File(filepath);
			if(f.exists())
				{
				setFileSize(f.length()/1024);
				// The type is everything from the last dot in the file name, dot included, e.g.
				// "news/a.html" gives ".html".
				int extIndex = filepath.lastIndexOf(".");
				if(extIndex > Math.max(filepath.lastIndexOf('/'), filepath.lastIndexOf('\\')))
					{
					setFileType(filepath.substring(extIndex, filepath.length()));
					}
				}
			}
		else
			{
			//No media attached to this notification, reset size
			setFileSize(0);
			setFileType(null);
			}
		}

	private void setFilePath(String filePath)
		{
		mFilePath = filePath;
		}
	
	private void setFileType(String fileType)
		{
		mFileType = fileType;
		}
	
	private void setFileSize(long fileSize)
		{
		mFileSize = String.valueOf(fileSize);
		}
	
	public void startDocumentCreateTime()
		{
		if(mInfoLogLevel)
			{
			mDocumentCreateTime = new SearchPerformaceMeasurement();
			mDocumentCreateTime.setStartTime();
			}
		}
	
	public void stopDocumentCreateTime()
		{
		if(mInfoLogLevel)
			{
			mDocumentCreateTime.setStopTime();
			}
		}
	
	@Override
	public String toString()
		{
		// Tab-separated, with a leading tab. The collected ID string is not part of this line.
		return LOG_DELIMITER + mItem + 
		LOG_DELIMITER + mDocumentCreateTime + 
		LOG_DELIMITER + mFilePath +
		LOG_DELIMITER + mFileType +
		LOG_DELIMITER + mFileSize;
		}
	
	/**
	 * This logs regardless of mInfoLogLevel, and log4j filters it when INFO is off.
	 */
	public void logInfo()
		{
		//This is only logging INFO
		mSearchPerfLog.info(toString());
		}

	
	private boolean infoLogLevel()
		{
		boolean infoLogLevel = false;
		if(mSearchPerfLog.isDebugEnabled() || mSearchPerfLog.isInfoEnabled())
			{
			infoLogLevel = true;
			}
		return infoLogLevel;
		}
	}
