/*
 * Answers refresh requests for logins by fetching the refresh element from the LoginSession bean,
 * which the inherited doPost writes as XML or gzip.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LoginSession;

/**
 * Refresh servlet for login requests
 * 
 */
@SuppressWarnings("serial")
public class LoginRefreshServlet extends RefreshServlet {

    @Override
    protected MarshalledObject getRefresh(TSSCacheCommand pRequest) throws Exception {
        return EjbUtil.getInstance(LoginSession.class).refreshCommandElement(pRequest);
    }

    /**
     * Chosen by doPost when LOGIN_ID is missing; overriding it avoids the base
     * NotImplementedException.
     */
    @Override
    protected MarshalledObject getRefresh() throws Exception {
        return EjbUtil.getInstance(LoginSession.class).refreshCommandElement();
    }
}
