/*
 * Serves entity refreshes by passing the request to the EntityListSession bean from EjbUtil and
 * returning its MarshalledObject unchanged; exceptions from the lookup or the call reach the
 * caller.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntityListSession;

public class EntityRefreshServlet extends RefreshServlet {

    @Override
    protected MarshalledObject getRefresh(TSSCacheCommand pRequest) throws Exception {
        return EjbUtil.getInstance(EntityListSession.class)
                        .refreshCommandElement(pRequest);
    }

    /**
     * Form with no command; the bean is looked up again on each call and not kept in a field.
     */
    @Override
    protected MarshalledObject getRefresh() throws Exception {
        return EjbUtil.getInstance(EntityListSession.class)
                        .refreshCommandElement();
    }
}
