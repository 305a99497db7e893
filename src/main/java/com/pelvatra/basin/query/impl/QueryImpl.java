/*
 * Supplies the concrete executor behind each protected hook that the Query base class declares,
 * one hook per kind of data: contacts, entities, entity details, entity types, entries, entry
 * types, legal types, notifications and relationship types. Each hook builds a fresh executor from
 * the QueryWrapper it is given and returns that executor's execute() result directly. As a result,
 * executor fields live for a single call only. QueryException and BasinException thrown by an
 * executor pass unchanged to whoever called the hook.
 */
package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.query.impl.exec.ContactQuery;
import com.pelvatra.basin.query.impl.exec.EntityDetailsQuery;
import com.pelvatra.basin.query.impl.exec.EntityQuery;
import com.pelvatra.basin.query.impl.exec.EntityTypeQuery;
import com.pelvatra.basin.query.impl.exec.EntryQuery;
import com.pelvatra.basin.query.impl.exec.EntryTypeQuery;
import com.pelvatra.basin.query.impl.exec.LegalTypeQuery;
import com.pelvatra.basin.query.impl.exec.NotificationQuery;
import com.pelvatra.basin.query.impl.exec.RelationshipTypeQuery;
import com.pelvatra.basin.query.intf.Query;
import com.pelvatra.basin.query.intf.QueryException;
import com.pelvatra.basin.query.intf.QueryResult;
import com.pelvatra.basin.query.intf.QueryWrapper;

public class QueryImpl extends Query
{

  public QueryImpl(QueryWrapper wrapper)
  {
    // The constructor's wrapper goes to the base class, while each hook receives a wrapper
    // argument of its own and passes that one to its executor.
    super(wrapper);
  }

  @Override
  protected QueryResult contactQuery(QueryWrapper query)
      throws QueryException, BasinException
  {
    // A new ContactQuery per call means its hasLoginWhere flag starts false for every query and
    // never carries over from an earlier one.
    return new ContactQuery(query).execute();
  }

  @Override
  protected QueryResult entityQuery(QueryWrapper query)
      throws QueryException, BasinException
  {
    return new EntityQuery(query).execute();
  }

  @Override
  protected QueryResult entityDetailsQuery(QueryWrapper query)
      throws QueryException, BasinException
  {
    // EntityDetailsQuery reports QueryType.Cache, and its Hibernate clause builders throw
    // QueryValidationException.
    return new EntityDetailsQuery(query).execute();
  }

  @Override
  protected QueryResult entityTypeQuery(QueryWrapper query)
      throws QueryException, BasinException
  {
    return new EntityTypeQuery(query).execute();
  }

  @Override
  protected QueryResult entryQuery(QueryWrapper query) throws QueryException,
      BasinException
  {
    return new EntryQuery(query).execute();
  }

  @Override
  protected QueryResult entryTypeQuery(QueryWrapper query)
      throws QueryException, BasinException
  {
    return new EntryTypeQuery(query).execute();
  }

  @Override
  protected QueryResult legalTypeQuery(QueryWrapper query)
      throws QueryException, BasinException
  {
    return new LegalTypeQuery(query).execute();
  }

  @Override
  protected QueryResult notificationQuery(QueryWrapper query)
      throws QueryException, BasinException
  {
    return new NotificationQuery(query).execute();
 }

  @Override
  protected QueryResult relationshipTypeQuery(QueryWrapper query)
      throws QueryException, BasinException
  {
    return new RelationshipTypeQuery(query).execute();
  }

}
