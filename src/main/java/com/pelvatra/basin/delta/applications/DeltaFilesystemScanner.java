package com.pelvatra.basin.delta.applications;

import com.pelvatra.basin.encoding.TSSDeltaAppList;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * Implements filesystem scanning functionality for discovering delta
 * applications. Uses its own map and caching strategy.
 * 
 */
public class DeltaFilesystemScanner {
	
	/**
     * A map of python files(targets) to lists of applications
     */
	private static DeltaApplicationMap mMap;
	
	private static String Disc = null;
	
	  /**
	   * Returns the drive prefix of TAMALE_HOME through its first colon, so "C:\tamale" gives
	   * "C:". It returns an empty string when the variable is unset or has no colon after the
	   * first character.
	   */
	  private static String getDisc() {
			if (null == Disc) {
				Disc = "";
				String tHome = System.getenv().get("TAMALE_HOME");
				if (null != tHome) {
					int index = tHome.indexOf(':');
					if (index > 0) {
						Disc =tHome.substring(0,index+1);
					}
				}
			}
			return Disc;
		}

	/**
	 * These roots are fixed at class load, so later changes to TAMALE_HOME are not seen.
	 */
	public static String DATA_ROOT = getDisc() + "/home/tsdata";
	public static String DELTA_ROOT = getDisc() + "/home/tsdata/delta";
	public static String DELTA_TMP_ROOT = getDisc() + "/home/tsdata/delta/temp";
	public static String DELTA_PROD_ROOT = getDisc() + "/home/tsdata/delta/production";
	public static String ARC_ROOT = DELTA_ROOT + "/archives";
	
	private static Logger mLog = Logger.getLogger(DeltaFilesystemScanner.class.getName());

	/**
	 * Gets all delta applications on the file system.
	 */
	public synchronized static TSSDeltaAppList getAll() {
		// Scans only on the first call. Later calls return cached results until refresh() is
		// called.
		if (mMap == null) {
			mMap = new DeltaApplicationMap();
			mLog.debug("Scanning file system...");
			scan(DeltaFilesystemScanner.ARC_ROOT);
		}
		else {
			mLog.debug("Not scanning file system...");
		}
		return mMap.getAllAsTSSList();
	}

	/**
	 * Get a list of delta applications on the filesystem for a target.
	 */
	public synchronized static TSSDeltaAppList getList(String pTarget) {
		if (mMap == null) {
			mMap = new DeltaApplicationMap();
			mLog.debug("Scanning file system...");
			scan(DeltaFilesystemScanner.ARC_ROOT);
		}
		else {
			mLog.debug("Not scanning file system...");
		}
		return mMap.getTSSList(pTarget);
	}
	
	/**
	 * Refresh the scanner. If a scan has not been done, go ahead and do it now.
	 */
	public synchronized static void refresh() {
		if (mMap == null) {
			getAll();
		}
		else {
			// Both clearing and rescanning run under the class lock, so readers never see a partly
			// rebuilt map.
			mMap.clear();
			scan(DeltaFilesystemScanner.ARC_ROOT);
		}
	}
	
	/**
	 * Scan the filesystem.
	 */
	private static void scan(String pRoot) {
		File root = new File(pRoot);
		String[] files = root.list();
		
		// list() returns null if the path is not a directory or cannot be read.
		if ( files == null ) {
			// not a directory, bail
			return;
		}
		
		for (String file : files) {
			File currentFile = new File(pRoot + File.separator + file);
			mLog.debug("Examining: " + currentFile.getAbsolutePath());
			if (currentFile.isDirectory()) {
				scan(currentFile.getAbsolutePath());
			}
			else {
				// Every regular file below the root is treated as an application archive.
				addFile(currentFile.getAbsolutePath());
			}
		}
	}
	
	private static void addFile(String pFile) {
		try {
			mMap.add(pFile);
		} catch (Exception ex) {
			// A malformed file is logged and skipped so that the rest of the scan continues.
			mLog.warn("Application parsed improperly from filesystem. Path = " + pFile + ": " + ex.getMessage());
		}
	}
	
}
