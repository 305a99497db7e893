/*
 * Writes each given credential back through the encoder's update method and reports it as an
 * update command.
 */
package com.pelvatra.basin.credential.attempt;

import com.pelvatra.basin.credential.CredentialXMLEncoder;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;

import java.util.Collection;

public class CredentialUpdateAttempt extends CredentialBaseAttempt {

    private Collection<TSSCredential> creds;

    public CredentialUpdateAttempt(TSSCacheCommand request) {
        this(request.getTSSCredentialList().getTSSCredentialAsReference());
    }

    public CredentialUpdateAttempt(Collection<TSSCredential> creds) {
        // Passing null leaves the base maps empty; this class keeps its own collection, so
        // credentials that name a login are not split off as links.
        super(null);
        this.creds = creds;
    }

    @Override
    public void performAttempt() throws Exception {
        for (TSSCredential c : creds) {
        	// Storage is updated before the result is recorded, so a failure midway leaves earlier
        	// credentials updated and produces no command for the failing one.
        	CredentialXMLEncoder.getInstance().update(c);
            addResult(c);
        }
    }
}
