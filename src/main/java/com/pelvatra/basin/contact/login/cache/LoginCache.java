/*
 * Keeps every login in memory under two indexes, one by login ID and one by username, registered
 * with the Cache base class. refreshCache loads all logins from LoginEntityBeanHib, and cache
 * commands update entries through handleCommand. Lookups by session ID and by email first go
 * through the session and contact caches, then resolve the login ID against the by-ID index here.
 */
package com.pelvatra.basin.contact.login.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.login.LoginEntityBeanHib;
import com.pelvatra.basin.contact.login.cache.lists.LoginHashByID;
import com.pelvatra.basin.contact.login.cache.lists.LoginHashByUsername;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSSession;
import com.pelvatra.basin.session.cache.SessionCache;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class LoginCache extends Cache {
	private static Logger mLog = Logger.getLogger( LoginCache.class );

	protected LoginHashByID        mHashById       = null;
	protected LoginHashByUsername  mHashByUsername = null;

	public LoginCache() {
		mHashById       = new LoginHashByID();
		mHashByUsername = new LoginHashByUsername();
		
		// Both indexes go into the base class's mCacheLists; getAllMarshalledItemsSync and the
		// lookups below read from them.
		mCacheLists.add(mHashById);
		mCacheLists.add(mHashByUsername);
	}


	public void refreshCache() throws BasinException {
        try {
            mLog.info("Building refresh cache for all logins");
            addMarshalledCollection( LoginEntityBeanHib.findAll() );
            mLog.info("Finished building refresh cache for login");
        } catch (Exception e) {
            // The failure is logged, then rethrown wrapped in BasinException so callers see a
            // single cache error type.
            mLog.warn("Error refreshing login cache", e);
            throw new BasinException(e);
        }
	}

	/** Every login is cached. */
	protected boolean shouldCache(MarshalledObject pObj) {
		return true;
	}

	protected boolean compareMarshalledObjects(
			MarshalledObject pLogin1,
			MarshalledObject pLogin2 ) {

		TSSLogin login1 = (TSSLogin)pLogin1;
		TSSLogin login2 = (TSSLogin)pLogin2;

		// Two logins count as the same item when their login IDs are equal; a null login ID on the
		// first argument throws NullPointerException.
		return login1.getLoginID().equals( login2.getLoginID() );
	}

	public Collection getAllMarshalledItemsSync() {
		// Reads from the by-ID index, so each distinct login ID contributes one login.
		return mHashById.getAllItems();
	}

	public void handleCommand( TSSCacheCommand comm ) throws BasinException {
		// Only the command's login list is applied to this cache.
		updateCache( comm.getTSSLoginList().getTSSLoginAsReference(), comm );
	}
	
	public TSSLogin getMarshalledItem( String pLoginId ) {
		return (TSSLogin)mHashById.getMarshalledItem( pLoginId );
	}

	/** Gets a login by its ever changing username */
	public TSSLogin getLoginByUsername( String pUsername ) {
		return (TSSLogin)mHashByUsername.getMarshalledItem( pUsername );
	}
	
	/** 
     * Provides a quick way to lookup a login by sessionID 
     * @param pSessionID
     * @return
     * @throws BasinException
     */
    public TSSLogin getLoginBySessionID(String pSessionID) throws BasinException  {
    	SessionCache sessionCache = CacheUtils.getSessionCache();
    	TSSSession session = sessionCache.getSessionBySessionId(pSessionID);
    	if (null == session) {
    		return null;
    	} else {
    		// A session whose login is not cached also yields null, so null does not tell the two
    		// cases apart.
    		return getMarshalledItem(session.getLoginID());
    	}
    }

    public TSSLogin getLoginByEmail( String pEmail ) throws BasinException {
    	TSSContact tssContact = null; 
    	if (pEmail != null) {
    		// The email is lowercased before the contact lookup; a null email skips the lookup and
    		// the method returns null.
    		tssContact = CacheUtils.getContactCache().getContactByEmail(pEmail.toLowerCase());
    	}
		if (tssContact != null) {
	    	Collection allLogins = getAllMarshalledItemsSync();
	        Iterator iter = allLogins.iterator();
	        while(iter.hasNext()) {
				TSSLogin login = (TSSLogin)iter.next();
				// This is a linear scan over all cached logins that returns the login whose ID
				// equals the contact's ID, so cost grows with the number of logins.
				if (login.getLoginID().equals(tssContact.getContactID())) {
					return login;
				}
	        }
		}
		return null;
    }

	@Override
	public void handleCacheCommand(CacheCommand comm) throws Exception {
             handleCommand( comm.getCommand() );
	}
}
