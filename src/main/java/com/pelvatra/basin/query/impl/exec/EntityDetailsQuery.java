/*
 * Executes entity-details queries from the cache only. getQueryType returns Cache, and both
 * Hibernate hooks throw QueryValidationException. Items come from the entity-details cache,
 * filtered by the wrapper's login ID. Each matched item is added to the result command, and when
 * surrounding data is fetched its entity is added too. Every result-type limit on a search request
 * is zeroed.
 */
package com.pelvatra.basin.query.impl.exec;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.CacheCommandWrapper;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.query.intf.DeltaQuery;
import com.pelvatra.basin.query.intf.QueryType;
import com.pelvatra.basin.query.intf.QueryValidationException;
import com.pelvatra.basin.query.intf.QueryWrapper;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class EntityDetailsQuery extends QueryExecutorImpl<TSSEntityDetails>
{
  //--------------------------------------------------------------------------
  public EntityDetailsQuery(QueryWrapper wrapper)
  {
    super(wrapper);
  }

  //--------------------------------------------------------------------------
  @Override
  protected String getFromClause()
  {
    // Building a Hibernate query for this type always fails here with a validation error instead
    // of producing SQL.
    throw new QueryValidationException("Notification hibernate queries are not implemented. Use cache queries.");
  }

  //--------------------------------------------------------------------------
  @Override
  protected List<TSSEntityDetails> getItemsFromEntityBeans(List entityBeans) throws BasinException
  {
    // Mapping SQL beans back to items fails the same way, so neither Hibernate step can complete
    // for this executor.
    throw new QueryValidationException("Notification hibernate queries are not implemented. Use cache queries.");
  }

  //--------------------------------------------------------------------------
  @Override
  protected void modifySearchRequest(TSSSearchRequest sr)
  {
    // clear out all requests
    sr.setMaxTamaleNote(0);
    sr.setMaxDocument(0);
    sr.setMaxEntity(0);
    // Unlike the contact and entity executors, this one also zeroes both the contact and the
    // entity limits, so a search made through it asks for none of the listed result types.
    sr.setMaxContact(0);
    sr.setMaxEvent(0);
    sr.setMaxNews(0);
    sr.setMaxNotification(0);
    sr.setMaxNewNote(0);    
    sr.setMaxUpdatedNote(0);
    sr.setMaxCalendar(0);
    sr.setMaxBlastEmail(0);
  }

  //--------------------------------------------------------------------------
  @Override
  protected List<TSSEntityDetails> getItems(TSSCacheCommand command)
  {
    // A command without an entity-details list gives null rather than an empty list.
    if (command.getTSSEntityDetailsList() != null)
    {
      return command.getTSSEntityDetailsList().getTSSEntityDetailsAsReference();
    }
    else
    {
      return null;
    }
  }

  //--------------------------------------------------------------------------
  @Override
  protected void setItems(TSSCacheCommand command, List<TSSEntityDetails> items)
  {
    // Copies into a new LinkedList and expects the command to already hold an entity-details list;
    // a null list throws NullPointerException.
    command.getTSSEntityDetailsList().setTSSEntityDetailsAsReference(new LinkedList(items));
  }

  //--------------------------------------------------------------------------
  @Override
  protected void addItem(TSSEntityDetails item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException
  {
    // The delta is not passed on; addEntityDetails takes only the item and the command.
    addEntityDetails(item, ccw);
  }

  //--------------------------------------------------------------------------
  @Override
  protected void addSurroundingItems(TSSEntityDetails item,
                                     CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException
  {
    // The owning entity is found through the details' entity ID and added with the delta, the same
    // way EntityQuery adds its own items.
    TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(item.getEntityID());
    addEntity(entity, ccw, delta);
  }

  //--------------------------------------------------------------------------
  public QueryType getQueryType()
  {
    return QueryType.Cache;
  }

  //--------------------------------------------------------------------------
  @Override
  protected Collection<TSSEntityDetails> getItems() throws BasinException
  {
    // Only entity details allowed for the wrapper's login ID are candidates.
    return CacheUtils.getEntityDetailsCache().getAllowedMarshalledItems(getWrapper().getLoginID());
  }

}
