/*
 * Answers refresh requests for contacts by fetching the refresh element from the
 * ContactListSession bean, which the inherited doPost writes as XML or gzip.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.interfaces.ContactListSession;
import com.pelvatra.basin.interfaces.EjbUtil;

public class ContactRefreshServlet extends RefreshServlet {

    @Override
    protected MarshalledObject getRefresh(TSSCacheCommand pRequest) throws Exception {
        return EjbUtil.getInstance(ContactListSession.class)
                        .refreshCommandElement(pRequest);
    }

    /**
     * Chosen by doPost when no LOGIN_ID arrives; overriding it avoids the base
     * NotImplementedException.
     */
    @Override
    protected MarshalledObject getRefresh() throws Exception {
        return EjbUtil.getInstance(ContactListSession.class)
                        .refreshCommandElement();
    }
}
