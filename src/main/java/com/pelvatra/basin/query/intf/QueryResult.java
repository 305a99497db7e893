package com.pelvatra.basin.query.intf;

import com.pelvatra.basin.encoding.TSSCacheCommand;

/**
 * What a query answers: the cache command that holds the items found, and their data type.
 */
public abstract class QueryResult
{
	private final TSSCacheCommand mResult;
	private final String mDataType;

	public QueryResult(final TSSCacheCommand pResult, final String pDataType)
	{
		mResult = pResult;
		mDataType = pDataType;
	}

	public TSSCacheCommand getResult()	{ return mResult;   }
	public String getDataType()			{ return mDataType; }
}
