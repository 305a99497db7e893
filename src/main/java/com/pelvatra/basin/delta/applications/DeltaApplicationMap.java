package com.pelvatra.basin.delta.applications;

import com.pelvatra.basin.encoding.TSSDeltaApp;
import com.pelvatra.basin.encoding.TSSDeltaAppList;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Keeps every delta application twice: grouped by target, and in one flat list. Two entries count
 * as the same application when their IDs are equal.
 */
public class DeltaApplicationMap {

	/**
	 * A map of python files(targets) to lists of applications
	 */
	protected HashMap<String, List<TSSDeltaApp>> mMap;

	/**
	 * Holds each application ID at most once, in the order it was last added.
	 */
	protected List<TSSDeltaApp> mList;

	protected Pattern mManifestFilePattern = Pattern.compile("^bootstrap_(.*).py$");
	
	private static Logger mLog = Logger.getLogger(DeltaApplicationMap.class.getName());
	
	public DeltaApplicationMap() {
		mMap = new HashMap<String, List<TSSDeltaApp>>();
		mList = new LinkedList<TSSDeltaApp>();
	}
	
	/**
	 * Add the delta application located in the specified archive path.
	 * 
	 * @throws Exception If the archive path is malformed.
	 */
	public synchronized void add(String pArchivePath) throws Exception {
	    // Scan for targets in this file...
        List<String> targets = DeltaApplication.getTargets(pArchivePath);
        
        // Create a delta application container for the current archive path
        TSSDeltaApp app = createDeltaApplication(File.separator, pArchivePath);
        if (app == null) {
            throw new Exception("Application archive path is malformed: " + pArchivePath);
        }
        
        // Do the map/list add
        addInternal(targets, app);
	}
	
	/**
	 * Remove the specified delta application from internal structures. Returns
	 * true if a delta application was removed.
	 */
	public synchronized boolean remove(TSSDeltaApp pApp) {
		// The map is cleaned first, but the result reports only whether the flat list held the
		// application.
		remove(mMap, pApp);
		return remove(mList, pApp);
	}
	
	public synchronized List<TSSDeltaApp> getList(String pTarget) {
		List<TSSDeltaApp> list = mMap.get(pTarget);
		if (list == null) {
			return new LinkedList<TSSDeltaApp>();
		}
		else {
			// Returns a copy, so callers cannot change the internal lists.
			return new LinkedList<TSSDeltaApp>(list);
		}
	}
	
	public synchronized TSSDeltaAppList getTSSList(String pTarget) {
		List<TSSDeltaApp> list = getList(pTarget);
		return toTSSList(list);
	}
	
	public synchronized List<TSSDeltaApp> getAll() {
		return new LinkedList<TSSDeltaApp>(mList);
	}
	
	public synchronized TSSDeltaAppList getAllAsTSSList() {
		List<TSSDeltaApp> list = getAll();
		return toTSSList(list);
	}
	
	/**
	 * Clear the mapping. This will remove all elements in the map.
	 */
	public synchronized void clear() {
		mMap.clear();
		mList.clear();
	}
	
	public synchronized int size() {
		return mList.size();
	}

	public synchronized int numTargets() {
		// Targets left with no application are dropped on removal, so this counts only targets
		// that hold at least one.
		return mMap.keySet().size();
	}
	
	/**
	 * Not synchronized itself, so callers must hold this object's lock, as add(String) does.
	 */
	void addInternal(List<String> pTargets, TSSDeltaApp pApplication) {
		mLog.debug(String.format("adding: %1$s (%2$s)", pApplication.getName(), pApplication.getID()));
		for (String target : pTargets) {
			add(mMap, target, pApplication);
		}
		add(mList, pApplication);
	}
	
	static void add(HashMap<String, List<TSSDeltaApp>> pMap, String pTarget, TSSDeltaApp pApplication) {
		List<TSSDeltaApp> list = pMap.get(pTarget);
		if (list == null) {
			list = new LinkedList<TSSDeltaApp>();
			pMap.put(pTarget, list);
		}
		add(list, pApplication);
	}
	
	/**
	 * Add an application to the list. If an application with the same id is
	 * already in the list, the given application is removed first and then
	 * appended.
	 */
	static void add(List<TSSDeltaApp> pList, TSSDeltaApp pApplication) {
		if (contains(pList, pApplication)) {
			remove(pList, pApplication);
		}
		pList.add(pApplication);
	}
	
	static boolean contains(List<TSSDeltaApp> pList, TSSDeltaApp pApplication) {
		for (TSSDeltaApp app : pList) {
			if ( pApplication.getID().equals(app.getID()) ) {
				return true;
			}
		}
		return false;
	}
	
	static boolean remove(HashMap<String, List<TSSDeltaApp>> pMap, TSSDeltaApp pApp) {
		boolean bRemoved = false;
		// Deletion happens in here...
		List<String> removeList = new LinkedList<String>();
		// Empty targets are only collected here and removed after the loop. Removing from the map
		// while iterating its key set would throw ConcurrentModificationException.
		Set<String> keys = pMap.keySet();
		for (String key : keys) {
			List<TSSDeltaApp> list = pMap.get(key);
			boolean result = remove(list, pApp);
			if (result) {
				bRemoved = true;
			}
			if (list.size() < 1) {
				removeList.add(key);
			}
		}
		
		// Drop all targets left without any application.
		for (String key : removeList) {
			pMap.remove(key);
		}
		
		return bRemoved;
	}
	
	static boolean remove(List<TSSDeltaApp> pList, TSSDeltaApp pApplication) {
		// Iterates over a copy because pList is changed inside the loop. Every entry with a
		// matching ID is removed, not just the first.
		List<TSSDeltaApp> copy = new LinkedList<TSSDeltaApp>(pList);
		boolean bRemoved = false;
		
		for (TSSDeltaApp app : copy) {
			if (pApplication.getID().equals(app.getID())) {
				pList.remove(app);
				bRemoved = true;
			}
		}
		return bRemoved;
	}
	
	static TSSDeltaAppList toTSSList(List<TSSDeltaApp> pList) {
		TSSDeltaApp[] apps = pList.toArray(new TSSDeltaApp[0]);
		TSSDeltaAppList list = new TSSDeltaAppList();
		list.setTSSDeltaApp(apps);
		return list;
	}
	
	static void checkApp(TSSDeltaApp pApp) throws Exception {
		if ( pApp.getName() == null ) {
			throw new Exception("Application's name is improper.");
		}
		// The ID must be exactly 32 characters long.
		if ( pApp.getID() == null || pApp.getID().length() != 32 ) {
			throw new Exception("Application has an improper id. App = " + pApp.getName());
		}
	}
	
	/**
	 * The file name becomes the application name and its parent folder becomes the ID. For
	 * example, "/x/<id>/app.py" splits into ["", "x", "<id>", "app.py"].
	 */
	static TSSDeltaApp createDeltaApplication(String pSeparator, String pArchivePath) throws Exception {
		// In windows the use of \ as a path seperator messes up split()
		if ( pSeparator.equals("\\") ) {
			// split() takes a regex, and a lone backslash is an incomplete escape that would throw
			// PatternSyntaxException.
			pSeparator = "\\\\";
		}
		
		// Now split the path.
		String[] parts = pArchivePath.split(pSeparator);
		if (parts.length > 2) {
			TSSDeltaApp app = new TSSDeltaApp();
			app.setName( parts[parts.length-1] );
			app.setID( parts[parts.length-2] );
			
			File file = new File(pArchivePath);
			// The version is the modification time in milliseconds, or "0" if the file cannot be
			// read.
			app.setVersion( Long.toString(file.lastModified()) );
			
			checkApp(app);
			
			return app;
		}
		mLog.error("Application scanned from directory is not in the proper folder.");
		return null;
	}
	
}
