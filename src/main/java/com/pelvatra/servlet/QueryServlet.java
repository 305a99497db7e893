/*
 * Answers query commands by passing the whole command to the QuerySession bean and returning its
 * result command.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.QuerySession;

/**
 * Streaming servlet for query requests
 * 
 */
@SuppressWarnings("serial")
public class QueryServlet extends StreamingCommandServlet {

    /**
     * Only the query hook is overridden, so other command kinds keep the base behaviour.
     */
    @Override
    protected TSSCacheCommand doQuery(TSSCacheCommand pRequest) throws Exception {

        return EjbUtil.getInstance(QuerySession.class).query(pRequest);
    }
}
