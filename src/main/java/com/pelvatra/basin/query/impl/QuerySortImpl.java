/*
 * Adapts an encoded sort spec (TSSQuerySort) to QuerySort and builds a comparator from its
 * direction and sort field.
 */
package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.encoding.TSSQuerySort;
import com.pelvatra.basin.encoding.types.TSSQuerySortSortDirectionType;
import com.pelvatra.basin.query.intf.QueryComparer;
import com.pelvatra.basin.query.intf.QuerySort;
import com.pelvatra.basin.query.intf.QuerySortDirection;

import java.util.Comparator;

public class QuerySortImpl extends QuerySort
{
  private TSSQuerySort tssSort;
 
  public QuerySortImpl(TSSQuerySort sort)
  {
    this.tssSort = sort;
  }
   
  public QuerySortDirection getSortDirection()
  {
    // A missing direction, or a type that matches neither case, falls through to Descending; only
    // an explicit ascending type yields Ascending.
    if (this.tssSort.getSortDirection() != null)
    {
      switch(this.tssSort.getSortDirection().getType())
      {
      case TSSQuerySortSortDirectionType.ASCENDING_TYPE:
        return QuerySortDirection.Ascending;

      case TSSQuerySortSortDirectionType.DESCENDING_TYPE:
        return QuerySortDirection.Descending;
      }
    }
    return QuerySortDirection.Descending;
  }

  public String getSortField()
  {
    return this.tssSort.getSortField();
  }
   
  public Comparator getComparer()
  {
    // Direction and field are read at the moment the comparator is built, so each call produces a
    // new QueryComparer from the current encoded values.
    return (Comparator)new QueryComparer(this.getSortDirection(), this.getSortField());
  }
}
