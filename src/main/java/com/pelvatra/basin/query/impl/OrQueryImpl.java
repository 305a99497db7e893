/*
 * Adapts an encoded OR filter node (TSSOrQuery) to the OrQuery interface, so query code can walk a
 * filter tree without touching the encoding classes. Each getter reads one child collection from
 * the wrapped node and wraps every element in the matching Impl adapter. Child OR nodes are
 * wrapped as OrQueryImpl again, so a caller can recurse through nested ORs to any depth. Each call
 * builds a new LinkedList of new adapters, so adding to or removing from a returned list never
 * changes the encoded node.
 */
package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.encoding.TSSAndQuery;
import com.pelvatra.basin.encoding.TSSCriteriaQuery;
import com.pelvatra.basin.encoding.TSSEntityRelationshipQuery;
import com.pelvatra.basin.encoding.TSSIDListQuery;
import com.pelvatra.basin.encoding.TSSNotQuery;
import com.pelvatra.basin.encoding.TSSOrQuery;
import com.pelvatra.basin.query.intf.OrQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class OrQueryImpl extends OrQuery
{
  /**
   * The encoded node that every getter reads; it is set once by the constructor, and if it is null
   * every getter throws NullPointerException.
   */
  private TSSOrQuery tssQuery = null;

  public OrQueryImpl(TSSOrQuery filter)
  {
    this.tssQuery = filter;
  }

  public Collection getAndQueries()
  {
    List queries = new LinkedList();
    Collection<TSSAndQuery> tssqueries = this.tssQuery.getTSSAndQueryAsReference();
    
    // An empty child collection yields an empty list, not null; a null collection from the
    // accessor would make this loop throw NullPointerException.
    for (TSSAndQuery filter : tssqueries)
      queries.add(new AndQueryImpl(filter));
    
    return queries;
  }

  public Collection getOrQueries()
  {
    List queries = new LinkedList();
    Collection<TSSOrQuery> tssqueries = this.tssQuery.getTSSOrQueryAsReference();
    
    // Child OR nodes are wrapped in this same class, which is what lets getOrQueries be called
    // again on each result to descend the tree.
    for (TSSOrQuery filter : tssqueries)
      queries.add(new OrQueryImpl(filter));
    
    return queries;
  }

  public Collection getNotQueries()
  {
    List queries = new LinkedList();
    Collection<TSSNotQuery> tssqueries = this.tssQuery.getTSSNotQueryAsReference();
    
    for (TSSNotQuery filter : tssqueries)
      queries.add(new NotQueryImpl(filter));
    
    return queries;
  }

  public Collection getCriteriaQueries()
  {
    List queries = new LinkedList();
    Collection<TSSCriteriaQuery> tssqueries = this.tssQuery.getTSSCriteriaQueryAsReference();
    
    for (TSSCriteriaQuery filter : tssqueries)
      queries.add(new CriteriaQueryImpl(filter));
    
    return queries;
  }

  public Collection getEntityRelationshipQueries()
  {
    List queries = new LinkedList();
    Collection<TSSEntityRelationshipQuery> tssqueries = this.tssQuery.getTSSEntityRelationshipQueryAsReference();
    
    for (TSSEntityRelationshipQuery filter : tssqueries)
      queries.add(new EntityRelationshipQueryImpl(filter));
    
    return queries;
  }

  public Collection getIDListQueries()
  {
    List queries = new LinkedList();
    Collection<TSSIDListQuery> tssqueries = this.tssQuery.getTSSIDListQueryAsReference();
    
    for (TSSIDListQuery filter : tssqueries)
      queries.add(new IDListQueryImpl(filter));
    
    // Like the other getters, this keeps the order of the encoded collection, because the
    // LinkedList is filled in iteration order.
    return queries;
  }
}
