package com.pelvatra.basin.interfaces;

/**
 * Does not extend IManager, so none of the cache create, find or refresh operations apply to it.
 */
public interface FtpLoginSession {

	final static public String WS_NAME = "FtpLogin";

	/***************************************************************************
	 * This method is called to get the most recent (non-expired) password.  If
	 * a non-expired password is not found, then a new one will be created and
	 * returned.
	 ***************************************************************************
	 * @return
	 * @throws Exception
	 */

	public String getFtpPassword() throws Exception;


	/***************************************************************************
	 * This method can be called to force a new FTP password to be created.
	 ***************************************************************************
	 * @return
	 * @throws Exception
	 */

	public String refreshFtpPassword() throws Exception;
}
