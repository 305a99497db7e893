/*
 * Replaces a login's credentials with a given set, optionally limited to one provider. The
 * constructor resolves the requested credentials into newCredentials and reads the login's current
 * ones into oldCredentials. It then drops IDs found in both maps, leaving only what to add and
 * what to remove. performAttempt runs a delete attempt for the removals and then a create attempt
 * for the additions, and collects the results of both.
 */
package com.pelvatra.basin.credential.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.UnreplicatedAttempt;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.object.TypeClass;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SetCredentialsAttempt extends UnreplicatedAttempt {

    private List mResult;
    private Map<String, TSSCredential> newCredentials;
    private Map<String, TSSCredential> oldCredentials;

    public SetCredentialsAttempt(String actor, Collection credentials) throws Exception {
        this(actor, credentials, null);
    }

    public SetCredentialsAttempt(String actor, Collection credentials, String provider) throws Exception {
        this.mResult = new LinkedList();

        // The pairing loop below assumes both maps use the same credential ID as their key.
        newCredentials = findCredentials(actor, credentials, provider);
        oldCredentials = getCurrentCredentials(actor, provider);

        // For example, requested {A, B} against current {B, C} leaves newCredentials {A} and
        // oldCredentials {C}, so B is neither deleted nor recreated.
        for (Iterator<String> it = oldCredentials.keySet().iterator(); it.hasNext();) {
            String id = it.next();
            // if there's an old match for a new cred, both can stay
            if (newCredentials.remove(id) != null) {
                it.remove();
            }
        }
    }

    private Map<String, TSSCredential> findCredentials(String forid, Collection ids, String provider) throws Exception {
        Map result = new HashMap();
        for (Object obj: ids) {
            // Entries may be credential objects or any value whose string form is an ID or a name.
            // The lookup tries the ID first and then the name, and any unresolved entry fails the
            // whole call.
            String id = obj instanceof TSSCredential ? ((TSSCredential)obj).getCredentialID() : obj.toString();
            TSObject cred = TSObject.getByID(TypeClass.Type.Credential, id);
            if (cred == null) {
                cred = TSObject.getByName(TypeClass.Type.Credential, id);
            }
            if (cred == null) {
                throw new BasinException("Invalid credential id: " + id);
            }
            TSSCredential c = cred.makeEditable().content(TSSCredential.class);
            if (provider != null && !provider.equals(c.getCredentialProvider())) {
                // A provider mismatch rejects the whole set before anything is changed.
                throw new InvalidFieldException("Wrong provider " + c.getCredentialProvider() + " must be " + provider);
            }
            // Setting the login makes the create attempt treat each entry as a link for this
            // login.
            c.setLoginID(forid);
            result.put(cred.getID(), c);
        }
        return result;
    }

    private Map<String, TSSCredential> getCurrentCredentials(String forid, String provider) throws Exception {
        HashMap result = new HashMap();
        for (TSSCredential c: (List<TSSCredential>) CacheUtils.getCredentialCache().getCredentialsForLogin(forid)) {
            // When provider is given, credentials of other providers are skipped and are not
            // scheduled for removal.
            if (provider != null && !provider.equals(c.getCredentialProvider())) {
                continue;
            }
            result.put(c.getCredentialID(), c);
        }
        return result;
    }

    @Override
    public void performAttempt() throws Exception {
        // Deletes run before creates, so the results list holds the delete commands ahead of the
        // create commands.
        mResult.addAll(new CredentialDeleteAttempt(oldCredentials.values()).runAttempt());
        mResult.addAll(new CredentialCreateAttempt(newCredentials.values()).runAttempt());
    }

    public List getResult() {
        return this.mResult;
    }

    public Map<String, TSSCredential> getAddedCredentials() {
        return this.newCredentials;
    }

    public Map<String, TSSCredential> getRemovedCredentials() {
        return this.oldCredentials;
    }
}
