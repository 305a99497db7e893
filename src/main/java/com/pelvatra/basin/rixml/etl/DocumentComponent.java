/*
 * Pairs a file name with an in-memory byte stream and can write those bytes into a directory. save
 * makes sure the directory exists, rewinds the stream, refuses any name that resolves outside the
 * directory, then copies the bytes. The stream is the same object getContent hands out, so other
 * readers move the position that save resets. dispose closes the stream and only logs a failure.
 */
package com.pelvatra.basin.rixml.etl;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class DocumentComponent {

	private static Logger sLog = Logger.getLogger(MSRiXMLDocument.class);

	private String mFilename;
	private ByteArrayInputStream mStream;

	public DocumentComponent(String pFilename, ByteArrayInputStream pStream) {
		mFilename = pFilename;
		mStream = pStream;
	}

	public String getName() {
		return mFilename;
	}

	public String getNameWithoutExtension() {
		return getNameWithoutExtension(mFilename);
	}

	/**
	 * Cuts at the last dot: "report.v2.pdf" gives "report.v2", "README" is returned unchanged, and
	 * ".profile" gives an empty string.
	 */
	public static String getNameWithoutExtension(String pFilename) {
		if (pFilename == null)
			return null;
		int lastIndex = pFilename.lastIndexOf('.');
		if (lastIndex < 0)
			return pFilename;
		return pFilename.substring(0, lastIndex);
	}

	public ByteArrayInputStream getContent() {
		return mStream;
	}

	public File save(String pOutputDirectoryPath)
	throws IOException {
		ensureDirectory(pOutputDirectoryPath);
		File f = null;
		BufferedOutputStream bos = null;
		try {
			// Rewinds to the mark, which is the start unless a mark was set, so the full content
			// is written even after earlier reads or saves.
			mStream.reset();
			f = new File(pOutputDirectoryPath + "/" + mFilename);
			String dirPath = new File(pOutputDirectoryPath).getCanonicalPath();
			// Appending the separator keeps a sibling such as "out2" from passing a prefix check
			// against "out".
			if (!dirPath.endsWith(File.separator))
				dirPath = dirPath + File.separator;
			if (!f.getCanonicalPath().startsWith(dirPath)) {
				throw new IOException("File name outside of output directory: " + mFilename);
			}
			FileOutputStream fos = new FileOutputStream(f);
			bos = new BufferedOutputStream(fos);
			int b = -1;
			while ((b = mStream.read()) > -1) {
				bos.write(b);
			}
		} finally {
			if (bos != null)
				bos.close();
		}
		return f;
	}

	private void ensureDirectory(String pOutputDirectoryPath)
	throws IOException {
		File f = new File(pOutputDirectoryPath);
		// A path that exists but is a file is rejected; otherwise mkdirs runs, and an existing
		// directory is left as it is.
		if ((f.exists() == true) && (f.isDirectory() == false)) {
			throw new IOException("Not a directory: " + pOutputDirectoryPath);
		} else {
			f.mkdirs();
		}
	}

	public void dispose() {
		try {
			mStream.close();
		} catch (IOException e) {
			sLog.error("failed to close stream.");
		}
	}
}
