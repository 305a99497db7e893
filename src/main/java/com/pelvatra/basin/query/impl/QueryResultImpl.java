/*
 * Concrete QueryResult that hands the cache command holding the matched items, together with the
 * data type name, straight to its base class.
 */
package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.query.intf.QueryResult;

public class QueryResultImpl extends QueryResult
{

  public QueryResultImpl(TSSCacheCommand results, String dataType)
  {
    super(results, dataType);
  }
}
