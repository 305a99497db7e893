/*
 * Authenticates a login request given as XML. It unmarshals the request into a TSSLogin, runs the
 * inherited JAAS login on it, copies the login ID from the returned login onto the request, and
 * stores the re-marshalled XML in mResult. Castor marshal and validation errors are wrapped as
 * BasinException, and other exceptions pass through unchanged.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSLogin;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class AuthenticateAttempt extends JAASAttempt {

    public AuthenticateAttempt(String pLoginRequest) {
        super(pLoginRequest);
    }

    public void performAttempt() throws Exception {
        TSSLogin log = null;
        try {
            log = TSSLogin.unmarshal(new StringReader(mLoginRequest));

            TSSLogin cachedLogin = performJAASLogin(log);
            
            // Only the login ID is taken from the JAAS result; every other field keeps the
            // caller's values.
            log.setLoginID(cachedLogin.getLoginID());
            
            StringWriter sw = new StringWriter();
            log.marshal(sw);

            mResult = sw.getBuffer().toString();
        } catch (MarshalException e) {
            throw new BasinException(e);
        } catch (ValidationException e) {
            throw new BasinException(e);
        }
    }
}
