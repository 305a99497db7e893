/*
 * Deletes credentials, or removes only some of their login links. Credentials given without a
 * login are deleted outright; those given with a login only lose that link. performAttempt handles
 * link removals first and full deletions second, and reports each removed link and each deleted
 * credential as a delete command.
 */
package com.pelvatra.basin.credential.attempt;

import com.pelvatra.basin.credential.CredentialEntityBeanHib;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CredentialDeleteAttempt extends CredentialBaseAttempt {

    public CredentialDeleteAttempt(TSSCacheCommand request) {
        this(request.getTSSCredentialList().getTSSCredentialAsReference());
    }

    public CredentialDeleteAttempt(TSSCredential... creds) {
        this(Arrays.asList(creds));
    }

    public CredentialDeleteAttempt(Collection<TSSCredential> creds) {
        super(creds);
        // A credential deleted outright loses all its links anyway, so partial removals for it are
        // dropped; for example, C1 without a login plus C1 with login L1 gives only a full delete
        // of C1.
        getLinks().keySet().removeAll(getCredentialIDs());
    }

    protected boolean isDelete() {
        return true;
    }

    private void deleteEntityLinks(String cid, Set<String> eids) throws Exception {
        TSSCredential cred = CredentialEntityBeanHib.getCredentialByID(cid);
        // Unknown credential IDs are skipped without error.
        if (cred == null) {
            return;
        }
        List<String> toRemove = new LinkedList<String>();
        for (String ID: CredentialEntityBeanHib.getCredentialledEntitiesLoginID(cid)) {
            // Only logins linked in storage are removed and reported; a requested login without a
            // stored link is ignored.
            if (eids.contains(ID)) {
                toRemove.add(ID);
                addResult(cred, ID);
            }
        }
        CredentialEntityBeanHib.deleteCredentialEntityLoginIDs(cid, toRemove);
    }

    private void deleteCredential(String id) throws Exception {
        TSSCredential cred = CredentialEntityBeanHib.getCredentialByID(id);
        if (cred == null) {
            return;
        }
        // Each existing link is reported before the delete, followed by a final result without a
        // login for the credential itself.
        for (String ID: CredentialEntityBeanHib.getCredentialledEntitiesLoginID(id)) {
            addResult(cred, ID);
        }
        CredentialEntityBeanHib.deleteCredential(id);
        addResult(cred, null);
    }

    @Override
    public void performAttempt() throws Exception {
        for (Map.Entry<String, Set<String>> link: getLinks().entrySet()) {
            deleteEntityLinks(link.getKey(), link.getValue());
        }
        for (String id: getCredentialIDs()) {
            deleteCredential(id);
        }
    }
}
