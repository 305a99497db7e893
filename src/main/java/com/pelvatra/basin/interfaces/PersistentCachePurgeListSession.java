package com.pelvatra.basin.interfaces;

/**
 * Has no WS_NAME. The purges are scoped either to one loginID or to the whole server.
 */
public interface PersistentCachePurgeListSession extends IManager {


	/**
	 * Per-login purge. The files-only and metadata-only variants follow.
	 */
	public void purgeByLoginID(String loginID) throws Exception;

	public void purgeFilesByLoginID(String loginID) throws Exception;

	public void purgeMetadataByLoginID(String loginID) throws Exception;


	public void purgeAll() throws Exception;


	// Remove all serialized cache metadata from the server
	public void purgeAllMetadata() throws Exception;


	// Remove ALL serialized cached files from the server
	public void purgeAllFiles() throws Exception;


}
