/*
 * Shared base for the credential create, delete and update attempts. The constructor splits
 * incoming credentials into a map of credentials by ID and a map from credential ID to the login
 * IDs linked to it. Subclasses read these maps in performAttempt and call addResult for each
 * change, which wraps the credential in a marshalled cache command flagged by isCreate and
 * isDelete. runAttempt performs the work and then returns the collected commands.
 */
package com.pelvatra.basin.credential.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.credential.CredentialListCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.util.Guid;
import com.pelvatra.util.Util;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CredentialBaseAttempt implements IAttempt {

    /**
     * Marshalled cache commands, in the order that addResult produced them.
     */
    private List mResult = new LinkedList();
    /**
     * Maps each credential ID to the login IDs named by incoming credentials; subclasses may
     * remove entries as they consume them.
     */
    private Map<String, Set<String>> mLinks = new HashMap<String, Set<String>>();
    private Map<String, TSSCredential> mCreds = new HashMap<String, TSSCredential>();

    protected CredentialBaseAttempt(Collection<TSSCredential> creds) {
        this(creds, false);
    }

    protected CredentialBaseAttempt(Collection<TSSCredential> creds, boolean keepAllCreds) {
        if (creds == null) {
            return;
        }
        for (TSSCredential c : creds) {
            // Credentials without an ID get a generated one here, so every key in both maps is a
            // non-empty ID.
            if (Util.emptyString(c.getCredentialID())) {
                c.setCredentialID(Guid.generateGUID(this));
            }
            if (c.getLoginID() != null) {
                Set s = mLinks.get(c.getCredentialID());
                if (s == null) {
                    mLinks.put(c.getCredentialID(), s = new HashSet<String>());
                }
                s.add(c.getLoginID());
            }
            // Unless keepAllCreds is set, a credential that names a login only records a link. For
            // example, two entries with ID C1 and logins L1 and L2 yield the link set {L1, L2}
            // under C1 and no entry in mCreds. When IDs repeat, the later credential replaces the
            // earlier one in mCreds.
            if (c.getLoginID() != null && !keepAllCreds) {
                continue;
            }
            mCreds.put(c.getCredentialID(), c);
        }
    }

    protected boolean isCreate() {
        return false;
    }

    protected boolean isDelete() {
        return false;
    }

    protected CacheCommand cacheCommand(TSSCredential c) {
        CacheCommand cc = new CredentialListCacheCommand(c);
        // Create takes precedence over delete, and anything else is sent as an update.
        if (isCreate()) cc.setIsCreate();
        else if (isDelete()) cc.setIsDelete();
        else cc.setIsUpdate();
        return cc;
    }

    protected CacheCommand mkCommand(TSSCredential c) throws Exception {
        CacheCommand command = cacheCommand(c);
        command.marshall();
        return command;
    }

    protected void addResult(TSSCredential c) throws Exception {
        mResult.add(mkCommand(c));
    }

    protected void addResult(TSSCredential c, String eid) throws Exception {
        // Sets the login ID on the credential object itself before building the command, so the
        // same object can be reported once for each linked login.
        c.setLoginID(eid);
        addResult(c);
    }

    public List runAttempt() throws Exception {
        performAttempt();
        return getResult();
    }

    protected Collection<TSSCredential> getCredentials() {
        return mCreds.values();
    }

    protected Set<String> getCredentialIDs() {
        return mCreds.keySet();
    }

    protected Map<String, Set<String>> getLinks() {
        return mLinks;
    }

    public List getResult() {
        return this.mResult;
    }

    public boolean isReplicated() {
        return true;
    }
}
