/*
 * Answers refresh requests for attribute definitions by asking the AttributeDefSession bean for
 * its refresh element, which the inherited doPost then marshals as XML or gzip.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.interfaces.AttributeDefSession;
import com.pelvatra.basin.interfaces.EjbUtil;

public class AttributeDefRefreshServlet extends RefreshServlet {

    @Override
    protected MarshalledObject getRefresh(TSSCacheCommand pRequest) throws Exception {
        return EjbUtil.getInstance(AttributeDefSession.class)
                        .refreshCommandElement(pRequest);
    }

    /**
     * Used by doPost when LOGIN_ID is absent; overriding it avoids the base
     * NotImplementedException.
     */
    @Override
    protected MarshalledObject getRefresh() throws Exception {
        return EjbUtil.getInstance(AttributeDefSession.class)
                        .refreshCommandElement();
    }
}
