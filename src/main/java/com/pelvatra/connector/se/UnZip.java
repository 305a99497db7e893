/*
 * Extracts every entry of a zip file into an output directory, copying each entry's bytes through
 * a 512-byte buffer. unzip returns the last entry's name, while unzipList returns the written
 * files in archive order. Both pass each entry name through resolveEntry, which throws if the
 * name's canonical path falls outside the output directory. Each output stream and the zip stream
 * are closed in finally blocks, and errors raised by close are ignored.
 */
package com.pelvatra.connector.se;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnZip {

	public static String unzip(String zipFileName, String outputPath) throws Exception {
		InputStream in = null;
		ZipInputStream zin = null;
		// Stays "" when the archive has no entries, so an empty zip returns the empty string.
		String thisName = "";
		try {
			in = new BufferedInputStream(new FileInputStream(zipFileName));
			zin = new ZipInputStream(in);
			byte[] b = new byte[512];
			ZipEntry e;
			while ((e = zin.getNextEntry()) != null) {
				thisName = e.getName();
				FileOutputStream out = null;
				try {
					out = new FileOutputStream(resolveEntry(outputPath, thisName));
					int len = 0;
					// read returns -1 at the end of the current entry, not the whole archive, so
					// this loop copies exactly one entry.
					while ((len = zin.read(b)) != -1) {
						out.write(b, 0, len);
					}
				}

				finally {
					if (out != null) {
						try {
							out.close();
						}
						catch (Exception ex) {
						}
					}
				}
			}
		}
		finally {
			if (zin != null) {
				try {
					zin.close();
				}
				catch (Exception ex) {
					
				}
			}
		}

		// Each entry overwrites thisName, so only the final entry's name is returned.
		return thisName;

	}

	public static List unzipList(String pZipFile, String outputPath) throws Exception {
		InputStream in = null;
		ZipInputStream zin = null;
		List unzippedFiles = new LinkedList();
		try {
			in = new BufferedInputStream(new FileInputStream(pZipFile));
			zin = new ZipInputStream(in);
			byte[] b = new byte[512];
			ZipEntry e;
			while ((e = zin.getNextEntry()) != null) {
				String name = e.getName();
				FileOutputStream out = null;
				try {
					File unzippedFile = resolveEntry(outputPath, name);
					out = new FileOutputStream(unzippedFile);
					int len = 0;
					while ((len = zin.read(b)) != -1) {
						out.write(b, 0, len);
					}
					// The file is recorded only after all its bytes are copied; if a write throws,
					// the exception propagates past this line.
					unzippedFiles.add(unzippedFile);
				}

				finally {
					if (out != null) {
						try {
							out.close();
						}
						catch (Exception ex) {
						}
					}
				}
			}
		}
		finally {
			if (zin != null) {
				try {
					zin.close();
				}
				catch (Exception ex) {

				}
			}
		}
		return unzippedFiles;
	}

	/**
	 * Example: outputPath "/tmp/out" with name "../x" gives canonical "/tmp/x", which lacks prefix
	 * "/tmp/out/", so an IOException is thrown.
	 */
	private static File resolveEntry(String outputPath, String name) throws IOException {
		String basePath = new File(outputPath + File.separatorChar).getCanonicalPath();
		// The trailing separator keeps a sibling such as "/tmp/outside" from matching base
		// "/tmp/out". A root base such as "/" already ends with one.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		File target = new File(outputPath + File.separatorChar + name);
		if (!target.getCanonicalPath().startsWith(prefix)) {
			throw new IOException("Zip entry is outside of the target directory: " + name);
		}
		return target;
	}

}
