/*
 * Keeps user preferences in memory, keyed by login ID, and can fill itself from an XML file on
 * disk. The constructor registers a single login-ID hash, and every lookup in this class reads
 * from that hash. refreshCache unmarshals the file into a cache command and adds each preference
 * one at a time. handleCommand and handleCacheCommand apply incoming preference lists through the
 * inherited updateCache.
 */
package com.pelvatra.basin.preference.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSUserPreferences;
import com.pelvatra.basin.encoding.TSSUserPreferencesList;
import com.pelvatra.basin.preference.cache.lists.PreferenceHashedByLoginID;

import java.io.File;
import java.io.FileReader;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

// Caches preferences
public class PreferenceCache extends Cache {
	
	/**
	 * The only index this cache builds; created in the constructor and never replaced, so it holds
	 * every preference added or updated through this instance.
	 */
	protected PreferenceHashedByLoginID	mHashByLoginId;			////< Live preferences hashed by loginID

	private static Logger mLog = Logger.getLogger(PreferenceCache.class);
	public static final String DATA_FILE_LOCATION = "/home/tsdata/pref_cache_data.xml";
	
	public PreferenceCache() {
		mHashByLoginId = new PreferenceHashedByLoginID(); 
		// Registers the hash in the inherited mCacheLists, so the hash is part of the cache's list
		// set as well as being read directly by getByLoginID.
		mCacheLists.add(mHashByLoginId); 
	}
	
	// Loads preferences from disk.
	@Override
	public void refreshCache() throws BasinException {
		// Any failure is rethrown as a BasinException, including an unreadable file, failed
		// unmarshalling, or an error while adding an item. A missing file is not a failure: the
		// method returns without logging or changing the cache.
		try {
            File f = new File(DATA_FILE_LOCATION);
            if(f.exists()) {
            	mLog.info("**Refreshing Preference Cache from File");
                FileReader reader = new FileReader(f);
                TSSCacheCommand comm;
                try {
                    comm = TSSCacheCommand.unmarshal(reader);
                } finally {
                    // Closed in finally so the file handle is released even when unmarshal throws.
                    reader.close();
                }
                TSSUserPreferencesList prefs = comm.getTSSUserPreferencesList();
                // A file with no preferences list leaves the cache untouched. Earlier entries are
                // kept, because nothing here clears them first.
                if(prefs != null) {
                	List prefsArrayList = prefs.getTSSUserPreferencesAsReference();
                	Iterator prefsItr = prefsArrayList.iterator();
                	while(prefsItr.hasNext()) {
                		TSSUserPreferences pref = (TSSUserPreferences)prefsItr.next();
						addMarshalledItem(pref);
                	}                			
                }
                mLog.info("Finished Refreshing Preference Cache from File");
            }            
        } catch (Exception e) {
            throw new BasinException(e);
        }
    }

	@Override
	public TSSUserPreferences getMarshalledItem(String id) {
		// Any id passed through the generic cache interface is treated as a login ID.
		return getByLoginID(id);
	}

	public TSSUserPreferences getByLoginID(String pLoginID) {
		return (TSSUserPreferences) mHashByLoginId.getMarshalledItem(pLoginID);
	}
	
	@Override
	public Collection getAllMarshalledItemsSync() {
		// Returns whatever the login-ID hash holds. A cache that has not been refreshed or updated
		// gives back that hash's empty contents.
		return mHashByLoginId.getAllItems();
	}

	// Records a preference in the cache.
	public void handleCommand(TSSCacheCommand comm) throws BasinException {		
		// The command must carry a preferences list, because its list is dereferenced without a
		// null check. The whole command is also passed on with the list.
		updateCache(comm.getTSSUserPreferencesList().getTSSUserPreferencesAsReference(), comm);
	}


	@Override
	public void handleCacheCommand(CacheCommand comm) throws Exception {
		// Unwraps the generic cache command and applies the encoded command it carries.
		handleCommand(comm.getCommand());
	}

}
