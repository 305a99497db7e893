package com.pelvatra.tca;

/**
 * Class to handle file transfer exceptions.
 */
public class FileTransferException extends Exception {

	private String mFailedFilename;

	/**
	 * Constructor
	 */
	public FileTransferException() {
		super();
	}

	/**
	 * Constructor
	 *
	 * @param pFailedFilename	Filename to be transfered that caused the transfer to fail.
	 */
	public FileTransferException(String pFailedFilename) {
		// Only this constructor sets the filename. getFailedFilename returns null for an exception
		// built without arguments.
		this.mFailedFilename = pFailedFilename;
	}

	/**
	 * Obtain the filename
	 */
	public String getFailedFilename() {
		return this.mFailedFilename;
	}

}
