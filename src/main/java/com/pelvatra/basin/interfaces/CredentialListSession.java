/*
 * Declares credential lookup, bulk credential assignment to logins, and checks on whether a login
 * holds a credential. It also names several fixed credential strings.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSLogin;

import java.util.Collection;

public interface CredentialListSession
        extends IManager {
    public static final String WS_NAME = "CredentialList";
    public static final String ADMIN = "TamaleAdmin";
    public static final String COMPLIANCE = "TamaleCompliance";
    public static final String PYEDITOR = "TamalePythonEditor";
    public static final String PORTFOLIO = "TamalePortfolioViewer";
    public static final String PROXYUSER = "TamaleProxyUser";
    public static final String STREETEVENTS = "StreetEvents";

    /**
     * The only method here that declares no checked exception.
     */
    public TSSCredential getLoginCredential( TSSCredential loginArgs, String pName );

    /**
     * Applies the given credential space, provider and type to the supplied collection of logins.
     */
    public void setCredentials( Collection pLogins, String pCredentialSpace,
                                String pProvider, String pType )
            throws BasinException;

    /**
     * Three overloads answer the same question. They are keyed by login name and space, by
     * credential and login object, or by credential and space.
     */
    public boolean loginHasCredential( String pLogin, String pCredentialSpace )
            throws Exception;

    public boolean loginHasCredential( TSSCredential pCredential, TSSLogin pLogin )
            throws Exception;

    public boolean loginHasCredential( TSSCredential pCredential, String pCredentialSpace )
            throws Exception;

}
