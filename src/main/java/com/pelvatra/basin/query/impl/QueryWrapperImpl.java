/*
 * Exposes an encoded data query (TSSDataQuery) through the QueryWrapper interface that the
 * executors read. Each getter reads one part of the encoded query. Optional parts return null when
 * absent, or a new adapter around the encoded part when present; these are the top-level AND, OR,
 * NOT, criteria, relationship and ID-list filters, the sort and the delta. The constructor stores
 * the query first, then calls validate(), and only after that records the login ID.
 */
package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.encoding.TSSAndQuery;
import com.pelvatra.basin.encoding.TSSCriteriaQuery;
import com.pelvatra.basin.encoding.TSSDataQuery;
import com.pelvatra.basin.encoding.TSSDeltaQuery;
import com.pelvatra.basin.encoding.TSSEntityRelationshipQuery;
import com.pelvatra.basin.encoding.TSSIDListQuery;
import com.pelvatra.basin.encoding.TSSNotQuery;
import com.pelvatra.basin.encoding.TSSOrQuery;
import com.pelvatra.basin.encoding.TSSQuerySort;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.query.intf.AndQuery;
import com.pelvatra.basin.query.intf.CriteriaQuery;
import com.pelvatra.basin.query.intf.DeltaQuery;
import com.pelvatra.basin.query.intf.EntityRelationshipQuery;
import com.pelvatra.basin.query.intf.IDListQuery;
import com.pelvatra.basin.query.intf.NotQuery;
import com.pelvatra.basin.query.intf.OrQuery;
import com.pelvatra.basin.query.intf.QuerySort;
import com.pelvatra.basin.query.intf.QueryWrapper;

public class QueryWrapperImpl extends QueryWrapper
{
  private TSSDataQuery tssQuery = null;

  public QueryWrapperImpl(TSSDataQuery query, String loginID)
  {
    super();
    // Assigned before validate() so that any getter validate() calls reads the query rather than a
    // null field.
    this.tssQuery = query;
    this.validate();
    // Set only after validation, so the login ID is not yet available while validate() runs; the
    // executors later pass it to the caches to fetch only the items this login is allowed to see.
    this.setLoginID(loginID);
  }

  protected AndQuery getAndQuery()
  {
    TSSAndQuery query = this.tssQuery.getTSSAndQuery();
    // An absent part gives null; a present part is wrapped afresh on every call, so two calls
    // return distinct adapter objects over the same encoded node.
    return query == null ? null : new AndQueryImpl(query);
  }

  protected CriteriaQuery getCriteriaQuery()
  {
    TSSCriteriaQuery query = this.tssQuery.getTSSCriteriaQuery();
    return query == null ? null : new CriteriaQueryImpl(query);
  }

  protected EntityRelationshipQuery getEntityRelationshipQuery()
  {
    TSSEntityRelationshipQuery query = this.tssQuery
        .getTSSEntityRelationshipQuery();
    return query == null ? null : new EntityRelationshipQueryImpl(query);
  }

  protected NotQuery getNotQuery()
  {
    TSSNotQuery query = this.tssQuery.getTSSNotQuery();
    return query == null ? null : new NotQueryImpl(query);
  }

  protected OrQuery getOrQuery()
  {
    TSSOrQuery query = this.tssQuery.getTSSOrQuery();
    return query == null ? null : new OrQueryImpl(query);
  }

  public String getDataType()
  {
    return this.tssQuery.getDataType();
  }

  public int getCap()
  {
    // hasCap separates an unset cap from a set one: a cap of 50 returns 50, while a query with no
    // cap returns -1 rather than the field's default value.
    if (tssQuery.hasCap())
    {
      return tssQuery.getCap();
    }
    else
    {
      return -1;
    }
  }

  public QuerySort getSort()
  {
    TSSQuerySort sort = this.tssQuery.getTSSQuerySort();
    return sort == null ? null : new QuerySortImpl(sort);
  }

  protected IDListQuery getIDListQuery()
  {
    TSSIDListQuery query = this.tssQuery.getTSSIDListQuery();
    return query == null ? null : new IDListQueryImpl(query);
  }

  /**
   * Public, unlike the filter getters; EntityQuery calls it while building both its FROM clause
   * and its joins to add sequence-number conditions.
   */
  public DeltaQuery getDeltaQuery()
  {
    final TSSDeltaQuery delta = this.tssQuery.getTSSDeltaQuery();
    return delta == null ? null : new DeltaQueryImpl(delta);
  }

  public boolean getFetchSurroundingData()
  {
    return this.tssQuery.getFetchSurroundingData();
  }

  public TSSSearchRequest getSearchRequest()
  {
    // Returned as the encoded object itself, with no adapter around it.
    return this.tssQuery.getTSSSearchRequest();
  }

}
