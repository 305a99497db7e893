package com.pelvatra.basin.ftp;

import com.pelvatra.basin.encoding.TSSFileTransferCommand;

import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * This class associates a file being downloaded to a session
 * by keeping the source file, its input stream and a transfer buffer.
 */
public class DownloadJob extends Job {

	/**
	 * the file that is being read for the download.
	 */
	private File mSourceFile = null;

	/**
	 * the stream the file chunks are read from.
	 */
	private InputStream mInputStream = null;

	/**
	 * used as a buffer for transferring file chunks
	 */
	private byte[] mBuffer = null;

	private static Logger mLog = Logger.getLogger(DownloadJob.class);

	public DownloadJob(TSSFileTransferCommand pCommand, File pSourceFile,
			InputStream pInputStream, byte[] pBuffer) {
		super(pCommand);
		mSourceFile = pSourceFile;
		mInputStream = pInputStream;
		mBuffer = pBuffer;
	}

	public File getSourceFile() {
		return mSourceFile;
	}

	public InputStream getInputStream() {
		return mInputStream;
	}

	public byte[] getBuffer() {
		return mBuffer;
	}

	public void cancel() {
		dispose();
	}

	public void dispose() {
		super.dispose();
		try {
			mInputStream.close();
			mInputStream = null;
			mSourceFile = null;
			mBuffer = null;
		} catch (Exception e) {
			mLog.debug("failed to dispose: " + e.getMessage());
		}
	}
}
