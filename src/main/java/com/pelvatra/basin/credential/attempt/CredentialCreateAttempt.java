/*
 * Creates credentials, or adds login links to credentials the credential cache already holds. For
 * each incoming credential, keyed by ID, performAttempt checks the cache. A known ID only has its
 * link set written through the entity layer. An unknown one gets a mask index if it lacks one, is
 * cloned with defaults filled in and is stored together with its linked logins. Each created
 * credential and each new link is reported as a create command.
 */
package com.pelvatra.basin.credential.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.credential.CredentialEntityBeanHib;
import com.pelvatra.basin.credential.CredentialXMLEncoder;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Iterators;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CredentialCreateAttempt extends CredentialBaseAttempt {

    /**
     * Built from the full incoming collection rather than from the base class map, which leaves
     * out credentials that name a login.
     */
    private Map<String,TSSCredential> mCreds = new HashMap<String, TSSCredential>();

    public CredentialCreateAttempt(TSSCacheCommand request) {
        this(request.getTSSCredentialList().getTSSCredentialAsReference());
    }

    public CredentialCreateAttempt(TSSCredential... pCreds) {
        this(Arrays.asList(pCreds));
    }

    public CredentialCreateAttempt(Collection<TSSCredential> pCreds) {
        super(pCreds);
        mCreds = Iterators.toMap(pCreds, new Iterators.IdentityMapper<TSSCredential>(){
            public String getIdentity(TSSCredential c) {
                return c.getCredentialID();
            }
        });
    }

    private TSSCredential newCredential(final TSSCredential c) throws Exception {
        Guard.notNull(c, "c", "TSSCredential");
        // The index is set on the incoming object before cloning, so the copy carries it.
        if (!c.hasMaskIndex()) c.setMaskIndex(getNextMaskIndex(c));
        TSSCredential cred = CredentialXMLEncoder.getInstance().clone(c);
        // One result without a login for the credential itself, followed by one result for each
        // linked login from addLinks.
        addResult(cred, null);
        List<String> linkedEntityIDs = addLinks(cred);
        CredentialEntityBeanHib.createCredential(cred, linkedEntityIDs);
        return cred;
    }

    protected boolean isCreate() {
        return true;
    }

    private void newLinks(String cid) throws Exception {
        List<String> linkedEntityIDs = addLinks(CredentialEntityBeanHib.getCredentialByID(cid));
        CredentialEntityBeanHib.updateCredentialEntityIDs(cid, linkedEntityIDs);
    }

    private List<String> addLinks(TSSCredential cred) throws Exception {
        List<String> linkedEntityIDs = new LinkedList<String>();
        // Removing the entry consumes its links, so they are written at most once per attempt.
        Set<String> ids = getLinks().remove(cred.getCredentialID());
        if (ids == null) {
            return linkedEntityIDs;
        }
        for (String id : ids) {
            linkedEntityIDs.add(id);
            addResult(cred, id);
        }
        return linkedEntityIDs;
    }

    @Override
    public void performAttempt() throws Exception {
        for (TSSCredential c : mCreds.values()) {
            // Presence in the cache decides between linking and creating; for an existing ID, the
            // credential's own fields are not changed.
            if (CacheUtils.getCredentialCache().getMarshalledItem(c.getCredentialID()) != null) {
                newLinks(c.getCredentialID());
            } else {
                newCredential(c);
            }
        }
    }

    private long getNextMaskIndex(TSSCredential c) throws Exception {
        Guard.notNull(c, "c", "TSSCredential");
		// That external identifier always gets mask index 0 instead of a new one.
		if ("StreetEvents".equals(c.getExternalIdentifier()))
			return 0;

		long maxValue = CredentialEntityBeanHib.getCredentialMaxMaskIndex();
		// The next index is one above the stored maximum, so 41 gives 42; if the query returns -1,
		// the index becomes Long.MAX_VALUE - 1.
		return maxValue != -1 ? maxValue + 1 : Long.MAX_VALUE - 1;
    }
}
