/*
 * Entry operations beyond IManager, mostly in pairs. One form takes an ID or other text and
 * returns a String; an Element form takes or returns TSSCacheCommand objects. Pairs exist for
 * threads, plain bodies and filename requests. The contract also covers formatting a body or note
 * and saving a note body to a file.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;

public interface EntryListSession extends IManager {

	final static public String WS_NAME = "EntryList";

	public String refreshVersionHistory(String entryID) throws Exception;
	public String changeDocumentVersion(String entryFileID) throws Exception;
	public String findThread(String entryID) throws Exception;
	public CacheCommand findThreadElement(TSSCacheCommand cc) throws Exception;

	public String getPlainBody(String entryID) throws Exception;
	public TSSCacheCommand getPlainBodyElement(TSSCacheCommand cc) throws BasinException;

	// Create custom file-related commands
	public String requestFilename(String extension) throws Exception;
	public TSSCacheCommand requestFilenameElement(TSSCacheCommand cc) throws Exception;

	// convert entry note to file
	public String postNoteBody(String entryID, String body) throws Exception;
	public TSSEntryFile saveNoteToFile(TSSEntryFile sendReturn, String body) throws Exception;

	/**
	 * getFormattedNote is overloaded: this form takes an entry ID, the other a TSSEntry. A null
	 * argument needs a cast to pick one of them.
	 */
	public String getFormattedNote(String entryID) throws Exception;

	public String getFormattedBody(TSSEntry entry) throws BasinException;
	public TSSEntryEntityList getEntryEntityList(TSSEntry entry) throws Exception;
	public String getFormattedNote(TSSEntry entry) throws BasinException;
}
