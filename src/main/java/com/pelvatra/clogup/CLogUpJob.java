/*
 * Unpacks zip archives dropped into a fixed folder. execute first creates the working folders and
 * writes a logup config file, then runCheck scans the folder. Each archive untouched for over a
 * minute is extracted by extract, which calls extractEntry once per file entry. A failed archive
 * is copied into the error folder, and every processed archive is then deleted. runCheck also
 * removes empty subfolders.
 */
package com.pelvatra.clogup;

import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.etlconfig.ETLOperation;
import com.pelvatra.util.CopyFile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class CLogUpJob implements ETLOperation {

	private static Logger mLog = Logger.getLogger(CLogUpJob.class);
	
	private static final String zipPath = "/home/tsdata/clogup/";
	private static final String errorDirName = "_errors";
	private static final String errorZipPath = zipPath + errorDirName + "/";
	private static final String logPath = "/etc/logup/logup.d/";
	private static final String uploadFile = "clogup.logup";
	
	@Override
	public void execute(TSSETLTask pETLTask) {
		mLog.info("Invoking CLogUpJob...");
		
		initializeDirectoryStructure();
		runCheck();
	
		mLog.info("CLogUpJob finished...");
	}

	@Override
	public Map getPropertyList() {
		// The job has no configurable properties, so an empty map is returned.
		return new LinkedHashMap<>();
	}
	
	private void initializeDirectoryStructure() {
		// These folders must exist before runCheck, which lists zipPath.
		new File(zipPath).mkdirs();
		new File(errorZipPath).mkdirs();
		new File(logPath).mkdirs();
		
		try {
			// The written rule matches files one folder below zipPath, which is where extracted
			// entries land, and gives rm -rf as their POST command.
			FileUtils.writeStringToFile(new File(logPath + uploadFile), zipPath + "*/*.*:\n   POST=rm -rf {}\n");
		} catch (Exception e) {
			mLog.error("Unexpected exception: ", e);
		}
	}
	
	private void extractEntry(ZipFile pFile, ZipEntry pEntry, String pRoot) {
		try (InputStream inputs = pFile.getInputStream(pEntry);
			FileOutputStream fos = new FileOutputStream(pRoot + '/' + pEntry.getName());
			BufferedOutputStream bos = new BufferedOutputStream(fos)) {
			byte[] buff = new byte[1024];
			// Copies in 1024-byte chunks until read returns -1 at end of stream.
			for (int count = inputs.read(buff, 0, buff.length); count > 0; count = inputs.read(buff, 0, buff.length)) {
				bos.write(buff, 0, count);
			}
		} catch (Exception e) {
			// The error is logged and rethrown, so the archive is reported as failed and kept in
			// the error folder.
			mLog.error("Unexpected exception trying to extract zip entry: ", e);
			// extract catches this and returns false.
			throw new IllegalStateException("Failed to extract zip entry: " + pEntry.getName(), e);
		}
	}
	
	private boolean extract(String pZip) {
		try {
			// The root is the path up to its first dot, e.g. "/home/tsdata/clogup/logs.zip" gives
			// "/home/tsdata/clogup/logs".
			String root = pZip.split("\\.")[0];
			new File(root).mkdirs();
			mLog.debug("now processing: " + pZip);
			try (ZipFile zipped = new ZipFile(pZip)) {
	
				for (Enumeration<? extends ZipEntry> entries = zipped.entries(); entries.hasMoreElements(); ) {
					ZipEntry entry = entries.nextElement();
					// never write outside of the extraction root
					File target = new File(root, entry.getName());
					// Appending the separator rejects sibling folders such as "logs2" and the root
					// itself.
					if (!target.getCanonicalPath().startsWith(new File(root).getCanonicalPath() + File.separator)) {
						mLog.error("Skipping entry outside of extraction root: " + entry.getName());
						continue;
					}
					if (entry.isDirectory()) {
						File directory = new File(root + File.separator + entry.getName());
						boolean bSuccess = directory.mkdirs();
						if (!bSuccess) {
							mLog.error("Failed to create directory: " + directory.getAbsolutePath());
						}
					} else {
						// Parent folders are created because a file entry can come before its
						// directory entry, or have none.
						target.getParentFile().mkdirs();
						extractEntry(zipped, entry, root);
					}
				}
			}
			return true;
		} catch (Exception e) {
			mLog.error("Failed to extract: " + pZip + "; check error archive: ", e);
			return false;
		}
	}
	 
	private void runCheck() {
		File f = new File(zipPath);
		for (String fName : f.list()) {
			try {
				if (!fName.equals(errorDirName)) {
					File f2 = new File(zipPath + fName);
					// Non-empty subfolders are left in place.
					if (f2.isDirectory() && (f2.list().length == 0)) {
						FileUtils.forceDelete(f2);
					} else if (fName.endsWith(".zip")) {
						mLog.info("Extracting "+fName);
						// only handle archives left untouched for at least a minute
						if (f2.lastModified()+60000 < new Date().getTime()) {
							if (!extract(zipPath + fName)) {
								new File(errorZipPath).mkdirs();
								CopyFile.copy(zipPath + fName, errorZipPath + fName);
							}
							// The archive is deleted even after a failed extraction, since a copy
							// is already in the error folder.
							FileUtils.forceDelete(f2);
						}
					}
				}
			} catch (Exception e) {
				// Catching per name lets one bad file not stop the rest of the scan.
				mLog.error("Unexpected error while handling " + fName + ": ", e);
			}
		}
	}
	
}
