/*
 * Keeps login sessions in a Cache indexed two ways, by session ID and by login ID, with both
 * indexes registered with the base class in the constructor. Every login-based query first calls
 * refreshCache, which runs hasSessionExpired on each cached session and removes those idle longer
 * than the configured timeout, so login counts and lookups see only live sessions. Lookups by
 * session ID skip that sweep. Updates arrive as cache commands handed to the inherited
 * updateCache, and addSession forwards creation to LoginSessionService, for TWeb sessions only.
 */
package com.pelvatra.basin.session.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSSession;
import com.pelvatra.basin.encoding.TSSSystemConfig;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.session.LoginSessionService;
import com.pelvatra.basin.session.SessionType;
import com.pelvatra.basin.session.cache.lists.SessionHashByID;
import com.pelvatra.basin.session.cache.lists.SessionHashByLoginID;

import java.util.Collection;

import org.apache.log4j.Logger;

public class SessionCache extends Cache {
    /**
     * 60,000 ms; timeouts read from the config are in minutes and are multiplied by this.
     */
    private static long MINUTES_TO_MILLIS = 60 * 1000;
    private static long DEFAULT_QUANTA = MINUTES_TO_MILLIS * 2;
    private static org.apache.log4j.Logger mLog = Logger.getLogger(SessionCache.class);

    public SessionCache() {
        super();
        // The index fields' initializers run after super() returns and before this line, so both
        // are non-null when registered.
        mCacheLists.add(mHashById);
        mCacheLists.add(mHashByLoginID);
    }

    protected SessionHashByID mHashById = new SessionHashByID();
    protected SessionHashByLoginID mHashByLoginID = new SessionHashByLoginID();

    public void refreshCache() throws BasinException {
        // Each session is checked only for its side effect: hasSessionExpired removes any session
        // past its timeout.
        for (TSSSession tSession : (Collection<TSSSession>) getAllMarshalledItemsSync())
            hasSessionExpired(tSession.getSessionID());
    }

    public boolean hasSessionExpired(String pSessionId) {
        // A null ID, or an ID not in the cache, counts as expired.
        if (null == pSessionId)
            return true;
        TSSSession session = getSessionBySessionId(pSessionId);
        if (null == session)
            return true;

        long now = System.currentTimeMillis();
        long diff = now - session.getLastUpdatedDate();
        long quanta = DEFAULT_QUANTA;

        try {
            ConfigListSession configList = EjbUtil.getInstance(ConfigListSession.class);
            TSSSystemConfig sysConfig = configList.getSystemConfigElement();
            SessionType type = SessionType.getType(session.getDescription());

            // Only Client sessions use the rich-client timeout; every other type, including a
            // description getType does not match, gets the web-client timeout.
            if (SessionType.Client.equals(type))
                quanta = sysConfig.getTSSSessionConfig().getRichClientTimeoutMinutes() * MINUTES_TO_MILLIS;
            else
                quanta = sysConfig.getTSSSessionConfig().getWebClientTimeoutMinutes() * MINUTES_TO_MILLIS;

        } catch (Exception e) {
            mLog.error(e.getMessage(), e);
            // If the config lookup fails, the error is logged and the session is kept and reported
            // as not expired.
            return false;
        }
        // Example: a 20-minute web timeout gives 1,200,000 ms; a session last updated 25 minutes
        // ago has diff 1,500,000, so it is removed and true is returned. A diff exactly equal to
        // the timeout still counts as live.
        if (diff > quanta) {
            removeMarshalledItem(session);
            return true;
        } else
            return false;
    }

    public int getNumberOfActiveBlackberrySessions(String pLoginID) throws BasinException {
        return getNumberOfActiveSessions(pLoginID, SessionType.Blackberry);
    }

    public int getNumberOfActiveTWebSessions(String pLoginID) throws BasinException {
        return getNumberOfActiveSessions(pLoginID, SessionType.Tweb);
    }

    public int getNumberOfActiveAdministratorSessions(String pLoginID) throws BasinException {
        return getNumberOfActiveSessions(pLoginID, SessionType.Admin);
    }

    public int getNumberOfActiveRichClientSessions(String pLoginID) throws BasinException {
        return getNumberOfActiveSessions(pLoginID, SessionType.Client);
    }

    public int getNumberOfActiveTWebMobileSessions(String pLoginID) throws BasinException {
        return getNumberOfActiveSessions(pLoginID, SessionType.Mobile);
    }

    public int getNumberOfActiveSessions(String pLoginID, SessionType pType) throws BasinException {
        if (null == pLoginID)
            return 0;
        if (null == pType)
            return 0;
        // Expired sessions are swept out first, so they are not counted.
        refreshCache();
        int count = 0;
        Collection<TSSSession> sessions = (Collection<TSSSession>) mHashByLoginID.getListByKey(pLoginID);
        if (sessions == null)
            return 0;

        for (TSSSession tSession : sessions) {
            // A session matches a type when its description string equals the type's description.
            if (pType.getDescription().equals(tSession.getDescription()))
                count++;
        }
        return count;
    }

    public int getNumberOfActiveSessions(String pLoginID) throws BasinException {
        if (null == pLoginID)
            return 0;
        refreshCache();
        Collection<TSSSession> sessions = (Collection<TSSSession>) mHashByLoginID.getListByKey(pLoginID);

        // Counts every live session for the login, whatever its type.
        if (sessions != null)
            return sessions.size();
        else
            return 0;
    }

    public Collection getAllMarshalledItemsSync() {
        return mHashById.getAllItems();
    }

    /**
     * Reads the ID index directly, with no expiry check.
     */
    public TSSSession getMarshalledItem(String pSessionId) {
        return (TSSSession) mHashById.getMarshalledItem(pSessionId);
    }

    public TSSSession getSessionBySessionId(String pSessionId) {
        if (null == pSessionId)
            return null;
        return getMarshalledItem(pSessionId);
    }

    public TSSSession getASessionByLoginIdAndType(String pLoginId, SessionType pType) throws BasinException {
        // A null type gives null; otherwise the type is matched by its description.
        return pType == null ? null : getASessionByLoginIdAndDescription(pLoginId, pType.getDescription());
    }

    public TSSSession getASessionByLoginIdAndDescription(String pLoginId, String pDescription) throws BasinException {
        if (null == pLoginId)
            return null;
        if (null == pDescription)
            return null;
        refreshCache();
        Collection<TSSSession> sessions = (Collection<TSSSession>) mHashByLoginID.getListByKey(pLoginId);
        if (sessions != null) {
            for (TSSSession session : sessions) {
                // Returns the first match in the login's list order, or null below if none
                // matches.
                if (pDescription.equals(session.getDescription()))
                    return session;
            }
        }
        return null;
    }

    public void handleCommand(TSSCacheCommand comm) throws BasinException {
        // Hands the command's session list and the command itself to the inherited updateCache.
        updateCache(comm.getTSSSessionList().getTSSSessionAsReference(), comm);
    }

    public void handleCacheCommand(CacheCommand comm) throws Exception {
        handleCommand(comm.getCommand());
    }

    public static final String TWEB_SESSION_DESCRIPTION = SessionType.Tweb.getDescription();

    /**
     * Only the TWeb description is accepted; any other value, null included, throws
     * IllegalArgumentException.
     */
    private SessionType checkTWebSession(String description) {
        if (!TWEB_SESSION_DESCRIPTION.equals(description)) {
            throw new IllegalArgumentException("This method is deprecated. Use LoginSessionService instead.");
        }

        return SessionType.Tweb;
    }

    /**
     * checkTWebSession runs first, so a non-TWeb description throws before LoginSessionService
     * creates anything.
     */
    public TSSSession addSession(String loginID, String description) throws BasinException {
        // DEPRECATED. Now forwarding to new interface
        return LoginSessionService.getInstance().createSession(loginID, checkTWebSession(description));
    }
}
