/*
 * Provides RefreshServlet's two refresh hooks by asking the valid relationship session bean for a
 * refresh element, either for a given cache command or with no command.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.ValidRelationshipSession;

public class ValidRelationshipRefreshServlet extends RefreshServlet {

	/**
	 * 
	 * @see com.pelvatra.servlet.RefreshServlet#getRefresh(com.pelvatra.basin.encoding.TSSCacheCommand)
	 */
	protected MarshalledObject getRefresh(TSSCacheCommand pRequest)
			throws Exception {
		// The posted command is passed to the bean and its result returned as is.
		return EjbUtil.getInstance(ValidRelationshipSession.class).refreshCommandElement(pRequest);
	}

	/**
	 * 
	 * @see com.pelvatra.servlet.RefreshServlet#getRefresh()
	 */
	protected MarshalledObject getRefresh() throws Exception {
		// Same bean call without a command, for refreshes that carry none.
		return EjbUtil.getInstance(ValidRelationshipSession.class).refreshCommandElement();
	}

}
