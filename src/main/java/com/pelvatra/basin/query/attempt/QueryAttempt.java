/*
 * Runs one data query on behalf of a login ID. It wraps the query and ID in a QueryWrapperImpl,
 * executes that through QueryImpl, and keeps the resulting cache command for getResult.
 */
package com.pelvatra.basin.query.attempt;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSDataQuery;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.query.impl.QueryImpl;
import com.pelvatra.basin.query.impl.QueryWrapperImpl;
import com.pelvatra.basin.query.intf.Query;
import com.pelvatra.basin.query.intf.QueryResult;
import com.pelvatra.basin.query.intf.QueryWrapper;

public class QueryAttempt implements IAttempt {
	
	private TSSDataQuery query;
	private String loginID;
	private TSSCacheCommand result;
	
	public QueryAttempt(TSSDataQuery query, String loginID) {
		this.query = query;
		this.loginID = loginID;
	}

	public void performAttempt() throws Exception {
		QueryWrapper wrapper = new QueryWrapperImpl(query,loginID);
		Query q = new QueryImpl(wrapper);		
		// If execute throws, the exception leaves performAttempt and the stored result is not set.
		QueryResult result = q.execute();
		TSSCacheCommand command = 
			result.getResult();		
		this.result = command;		
	}

	public boolean isReplicated() {
		// Always reports this attempt as not replicated.
		return false;
	}

	public TSSCacheCommand getResult() {
		// Null until performAttempt has completed once. After that it holds the command from the
		// most recent successful run.
		return result;
	}
}
