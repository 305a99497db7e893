/*
 * Wraps a TSSDeltaApp together with the directory it is deployed to, and offers static helpers for
 * copying files and reading deployment targets from an archive. The production path is a
 * caller-given root, which must not start with DATA_ROOT, or else DELTA_PROD_ROOT plus
 * name_version. Targets come from file names of the form bootstrap_<target>.py: getTargets(String)
 * lists a zip's file entries, and getTargets(List) keeps what createTargetPattern captures from
 * each name.
 */
package com.pelvatra.basin.delta.applications;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSDeltaApp;
import com.pelvatra.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.log4j.Logger;

public class DeltaApplication {
	public static final String BOOTSTRAP_FNAME = "bootstrap_server.py";
	private TSSDeltaApp mApplication;
	private static String DATA_ROOT = DeltaFilesystemScanner.DATA_ROOT;
	private static String DELTA_PROD_ROOT = DeltaFilesystemScanner.DELTA_PROD_ROOT;
	private static Logger mLog = Logger.getLogger(DeltaApplication.class.getName());
	
	private List<String> restServiceNames = new LinkedList<String>();
	private List<String> etlServiceNames = new LinkedList<String>();
	/**
	 * Set once by the constructor, and never null after it.
	 * ArchiveManifestManager.getDeltaApplicationByPath matches request paths against this value by
	 * prefix.
	 */
	private String mProductionPath = null;

	public String getProductionPath() {
		return mProductionPath;
	}

	public String getName() {
		return mApplication.getName();
	}
	
	TSSDeltaApp getApp(){
		return mApplication;
	}
	
	public DeltaApplication(TSSDeltaApp pApplication) throws Exception {			
			this(pApplication, null);		
	}
	
	public DeltaApplication(TSSDeltaApp pApplication, String pRootPath) throws Exception {			
		mApplication = pApplication;
		if ( pRootPath != null){
			if (pRootPath.startsWith(DATA_ROOT)){
				throw new Exception("Source Archives must not be located under /home/tsdata, which is reserved for central archive deployment.");
			}
			mProductionPath = pRootPath;
		}else{
			// For example, name app and version 3 give DELTA_PROD_ROOT/app_3 on Unix.
			mProductionPath = DELTA_PROD_ROOT + File.separator + mApplication.getName() + "_" + mApplication.getVersion();
		}
	}		
	
	/**
	 * Copies one file to another and gives the copy the source's
	 * last modified date.
	 * @param pFileIn
	 * @param pFileOut
	 * @throws IOException
	 * @throws BasinException
	 */
	public static void copy(File pFileIn, File pFileOut) throws IOException, BasinException {		
		// copy content to the local archive path
		Util.copyFile(pFileIn, pFileOut);
		// The copy keeps the source's timestamp, and a failure to set that timestamp raises
		// BasinException.
		if (!pFileOut.setLastModified(pFileIn.lastModified())) {
			throw new BasinException("Could not set last modified date on the file: " + pFileOut.getAbsolutePath());
		}
	}

	
	public void unregisterRestService(String pServiceName){
		restServiceNames.remove(pServiceName);
	}
	public void unregisterETLService(String pServiceName){
		etlServiceNames.remove(pServiceName);
	}

	static Pattern createTargetPattern(){
		// Group 1 is the text between bootstrap_ and .py, so bootstrap_server.py yields the target
		// server.
		return Pattern.compile("^bootstrap_(.*).py$");
	}
	
	static String getTarget(Pattern pPattern, String pFilename){
		Matcher m = pPattern.matcher(pFilename);
		if (!m.matches()){
			return null;
		}else{
			return m.group(1);
		}
	}

	static List<String> getTargets(String pArchivePath) throws IOException{
		ZipFile zip = null;
		try{
			zip = new ZipFile(pArchivePath);
			Enumeration<? extends ZipEntry> entries = zip.entries();
			List<String> l = new LinkedList<String>();

			ZipEntry entry;
			while(entries.hasMoreElements()) {
				entry = entries.nextElement();
				if (!entry.isDirectory()){
					l.add(entry.getName());
				}
			}
			// Zip entry names keep their directory prefix, and the pattern must match the whole
			// name, so only bootstrap files at the archive root produce targets.
			return getTargets(l);
		}finally{
			// zip stays null when the ZipFile constructor throws, so close is skipped in that
			// case. A close failure is only logged, so it does not replace the returned list or an
			// earlier exception.
			if (zip != null){
				try{
					zip.close();
				}catch(IOException ioe){
					mLog.error("Error closing archive file: " + pArchivePath, ioe);
				}
			}
		}
	}
	
	static List<String> getTargets(List<String> pFileList){
		Pattern p = createTargetPattern();
		
		List<String> l = new LinkedList<String>();

		for(String fname:pFileList){
			String target = getTarget(p, fname);
			if (target != null){
				l.add(target);
			}
		}

		return l;
	}


}
