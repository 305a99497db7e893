package com.pelvatra.basin.file.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * This attempt is used to delete a file from disc.
 * It is very primitive. A non-existing file will
 * simply be ignored.
 */
public class FileDeleteAttempt implements IAttempt {

	private static Logger mLog = Logger.getLogger(FileDeleteAttempt.class);
	
	String mLocalFilename = null;
	
	public FileDeleteAttempt(String pLocalFilename) {
		mLocalFilename = pLocalFilename;
	}

	public void performAttempt() throws Exception {

		File f = new File(mLocalFilename); 
		
		// if it doesn't exist, just ignore!
		if (!f.exists()) {
			mLog.warn("File not found on disc. Continuing...: "
					+ mLocalFilename);
			return;
		}
		
		if (!f.canWrite()) {
			throw new BasinException("No write access to: " + mLocalFilename);					
		}
		
		f.delete();
	}

	/**
	 * No result will be given from this,
	 * but the method is present for consistency
	 * with other atempts.
	 */
	public boolean getResult() {
		return true;
	}

	public boolean isReplicated() {
		return true;
	}
}
