package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSFileTransferCommand;

/**
 * Does not extend IManager, so none of the generic cache operations apply here. Jobs are driven by
 * ID or by command objects.
 */
public interface FileTransferSession {

	final static public String WS_NAME = "FileTransfer";


	// Transfer directions
	final static public int DOWNLOAD = 0;		// Server to client
	/**
	 * UPLOAD evaluates to 1, as 1 << 0. Directions and job operations share values, so read a
	 * value only against the group it came from.
	 */
	final static public int UPLOAD = 1 << 0;	// Client to server

	// Job operations
	final static public int CANCEL = DOWNLOAD;	// Stop transfer and allocated resources
	/**
	 * EXECUTE equals UPLOAD (1), and CANCEL equals DOWNLOAD (0). Never compare an operation code
	 * with a direction field.
	 */
	final static public int EXECUTE = 1;		// The specified job ID will be started; or registered and started
	final static public int DELETE = 2;			// Delete file and stop transfer and free any resources
	final static public int COMMIT = 3;			// Assume the transfer succeeded and commit as needed


	/**
	 * Takes and returns a command object, so the result of an operation travels back in the
	 * returned command.
	 */
	public TSSFileTransferCommand executeCommand(TSSFileTransferCommand tssFileTransferCommand) throws Exception;


	/***************************************************************************
	 * This method will start the transfer operation specified by the job ID.
	 * If the job is already running, then the method should return an error.
	 ***************************************************************************
	 * @param jobID
	 * @return
	 * @throws BasinException
	 */

	public String execute(String jobID) throws BasinException;


	/***************************************************************************
	 * This method can be called to force a clean up of any non-active (i.e.,
	 * canceled or timed-out) file transfer jobs and any allocated resources.
	 ***************************************************************************
	 */

	public void removeStaleJobs();


	/***************************************************************************
	 * This method will cancel all file transfer jobs and will free any
	 * associated resources.
	 ***************************************************************************
	 */

	public void cancelAllJobs();


	/***************************************************************************
	 * This method returns the number of pending file transfer jobs which are
	 * waiting to be run.
	 ***************************************************************************
	 * @return
	 */

	public int getPendingJobCount();
}
