/*
 * Answers refresh requests for relationships by fetching the refresh element from the
 * RelationshipListSession bean, which the inherited doPost marshals as XML or gzip.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.RelationshipListSession;

public class RelationshipRefreshServlet extends RefreshServlet {

    @Override
    protected MarshalledObject getRefresh(TSSCacheCommand pRequest) throws Exception {
        return EjbUtil.getInstance(RelationshipListSession.class)
                        .refreshCommandElement(pRequest);
    }

    /**
     * Used by doPost when LOGIN_ID is absent; overriding it avoids the base
     * NotImplementedException.
     */
    @Override
    protected MarshalledObject getRefresh() throws Exception {
        return EjbUtil.getInstance(RelationshipListSession.class)
                        .refreshCommandElement();
    }
}
