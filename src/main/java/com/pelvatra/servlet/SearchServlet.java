/*
 * Answers search commands by handing the command's search request entries to the SearchSession
 * bean.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.SearchSession;

public class SearchServlet extends StreamingCommandServlet {
	@Override
	protected TSSCacheCommand doSearch(TSSCacheCommand request) throws Exception {
		// When the command, its search request list or that list's entries are null, null is
		// returned instead of calling the bean.
		if(request != null && request.getTSSSearchRequestList() != null && request.getTSSSearchRequestList().getTSSSearchRequest() != null) {
			return EjbUtil.getInstance(SearchSession.class).searchCommand(request.getTSSSearchRequestList().getTSSSearchRequest());
		}
		return null;
	}
}
