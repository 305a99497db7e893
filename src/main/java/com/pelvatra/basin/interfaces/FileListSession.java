/*
 * File contract adding to IManager two path lookups for a filename, a filename check and a file
 * delete.
 */
package com.pelvatra.basin.interfaces;

public interface FileListSession extends IManager {

	final static public String WS_NAME = "FileList";

	/**
	 * Only the two path methods declare no checked exception, so callers need no try block for
	 * them.
	 */
	public String getAbsoluteHexPath(String filename);
	public String getHexPath(String filename);
	public String checkFilename(String filename) throws Exception;
	public boolean deleteFile(String filename) throws Exception;
}
