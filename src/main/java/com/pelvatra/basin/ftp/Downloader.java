package com.pelvatra.basin.ftp;

import com.pelvatra.basin.encoding.TSSFileTransferCommand;
import com.pelvatra.basin.interfaces.FileTransferSession;
import com.pelvatra.util.FileHash;
import com.pelvatra.util.Guid;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Handles the download process for a single request
 */
public class Downloader {

	private FileTransferSessionBean mParent = null;

	private static Logger mLog = Logger.getLogger(Downloader.class);

	/**
	 * constructor
	 */
	public Downloader(FileTransferSessionBean pParent) {
		mParent = pParent;
	}

	/**
	 * executes the given command
	 */
	public TSSFileTransferCommand execute(TSSFileTransferCommand pCommand)
			throws Exception {

		TSSFileTransferCommand result = null;

		switch (pCommand.getAction()) {
			case FileTransferSession.CANCEL: {
				result = cancel(pCommand);
				break;
			}
			case FileTransferSession.COMMIT: {
				result = commit(pCommand);
				break;
			}
			case FileTransferSession.EXECUTE: {
				result = download(pCommand);
				break;
			}
			case FileTransferSession.DELETE: {
				throw new Exception("invalid action.");
			}
			default: {
				mLog.warn("invalid command: " + pCommand.getAction());
				break;
			}
		}

		return result;
	}

	/**
	 * initiates or continues a download operation
	 */
	private TSSFileTransferCommand download(TSSFileTransferCommand pCommand)
			throws Exception {

		TSSFileTransferCommand result = null;

		String handle = pCommand.getHandle();
		int sequenceNumber = pCommand.getSequenceNumber();

		if (mParent.jobExists(handle)) {
			result = read(pCommand);
		} else {
			// if sequence number is != 0 this should
			// already have a job attached!
			if (sequenceNumber != 0) {
				throw new Exception("invalid handle for upload: "
						+ pCommand.getPath());
			}
			result = initiate(pCommand);
		}

		return result;
	}

	/**
	 * opens an input stream and sets up data
	 */
	private TSSFileTransferCommand initiate(TSSFileTransferCommand pCommand)
			throws Exception {

		String handle = pCommand.getHandle();

		if (pCommand.getHandle() == null || pCommand.getHandle().length() < 1) {
			handle = Guid.generateGUID(this);
		}

		File file = Job.getFile(pCommand.getPath());
		InputStream is = null;

		try {
			is = new FileInputStream(file);
		} catch (IOException ioe) {
			mLog.debug("input stream creation failed: " + ioe.getMessage());
			throw new Exception("I/O exception for file: "
					+ pCommand.getPath(), ioe);
		}

		pCommand.setTotalSize(file.length());
		pCommand.setHandle(handle);
		pCommand.setSequenceNumber(0);

		int size = 1024 * 200; // 200 KByte

		size = (pCommand.getSize() > 0 ? pCommand.getSize() : size);

		byte[] buffer = new byte[size];

		DownloadJob job = new DownloadJob(pCommand, file, is, buffer);

		mParent.insertJob(job);
		return pCommand;
	}

	/**
	 * reads the next file chunk so the client can use it
	 */
	private TSSFileTransferCommand read(TSSFileTransferCommand pCommand)
			throws Exception {

		try {

			DownloadJob job = (DownloadJob) mParent.getJob(pCommand
					.getHandle());

			byte[] buffer = job.getBuffer();
			InputStream is = job.getInputStream();

			int bytes = is.read(buffer, 0, buffer.length);

			pCommand.setData(buffer);
			pCommand.setSize(bytes);

			job.update(pCommand);

		} catch (Exception e) {
			mLog.debug("read operation failed: " + e.getMessage());
			mParent.cancelJob(pCommand.getHandle());
			throw new Exception("file read operation failed", e);
		}

		return pCommand;
	}

	/**
	 * cancel the download
	 * 
	 * @param pCommand
	 *            the download command to cancel
	 */
	private TSSFileTransferCommand cancel(TSSFileTransferCommand pCommand) {
		mParent.cancelJob(pCommand.getHandle());
		return pCommand;
	}

	/**
	 * completes the process of downloading by:
	 * <ul>
	 * <li>calculating the file hash</li>
	 * <li>ending the session</li>
	 * </ul>
	 * 
	 * @param pCommand
	 *            the download command in progress
	 */
	private TSSFileTransferCommand commit(TSSFileTransferCommand pCommand)
			throws Exception {

		TSSFileTransferCommand command = null;

		try {

			DownloadJob job = (DownloadJob) mParent.getJob(pCommand
					.getHandle());

			// calculate the hash from the file
			File file = job.getSourceFile();
			String hash = FileHash.getHash(file);

			command = job.getCommand();
			command.setHash(hash);
			command.setSequenceNumber(command.getSequenceNumber() + 1);

		} catch (Exception e) {
			mLog.warn("commit failure (possible corruption during tranfer): "
					+ e.getMessage());
			mParent.cancelJob(pCommand.getHandle());
			throw e;
		}

		mParent.deleteJob(pCommand.getHandle());

		return command;
	}
}
