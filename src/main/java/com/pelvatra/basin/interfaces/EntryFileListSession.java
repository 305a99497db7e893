/*
 * Entry-file contract: the IManager operations plus two filename checks that each return a String.
 */
package com.pelvatra.basin.interfaces;

public interface EntryFileListSession extends IManager {

	final static public String WS_NAME = "EntryFileList";

	public String checkFilename(String filename) throws Exception;
	public String checkFilenameWithoutPrefix(String filename) throws Exception;

}
