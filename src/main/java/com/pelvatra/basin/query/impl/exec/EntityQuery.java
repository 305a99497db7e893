/*
 * Executes entity queries, with a declared query type of Hibernate SQL. The SQL is assembled from
 * getSelectClause, getFromClause and getJoins over the ts_entity table under
 * EntityEntityBeanHib.ALIAS. When the wrapper carries a delta query, both the FROM text and the
 * joins gain a condition on the entity sequence number. Beans returned by the SQL are mapped back
 * to cached TSSEntity objects by ID. On the cache side the executor reads the entities allowed for
 * the login; surrounding data adds each entity's type and, when one exists with the same ID, its
 * contact.
 */
package com.pelvatra.basin.query.impl.exec;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.CacheCommandWrapper;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.entity.EntityEntityBeanHib;
import com.pelvatra.basin.query.intf.DeltaQuery;
import com.pelvatra.basin.query.intf.HibernateQuery;
import com.pelvatra.basin.query.intf.QueryType;
import com.pelvatra.basin.query.intf.QueryWrapper;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class EntityQuery extends QueryExecutorImpl<TSSEntity>
{
  //--------------------------------------------------------------------------
  public EntityQuery(QueryWrapper wrapper)
  {
    super(wrapper);
  }

  //--------------------------------------------------------------------------
  protected Collection<TSSEntity> getItems() throws BasinException
  {
    // Only entities allowed for the wrapper's login ID are candidates.
    return CacheUtils.getEntityCache().getAllowedMarshalledItems(getWrapper().getLoginID());
  }

  //--------------------------------------------------------------------------
  @Override
  protected void addItem(TSSEntity item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException
  {
    addEntity(item, ccw, delta);
  }
  
  //--------------------------------------------------------------------------
  @Override
  protected void addSurroundingItems(TSSEntity item,
                                     CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException
  {
    // The type comes from the entity's own type ID.
    TSSEntityType type = CacheUtils.getEntityTypeCache().getMarshalledItem(item.getEntityTypeID());
    addEntityType(type, ccw);

    TSSContact contact = CacheUtils.getContactCache().getContactByID(item.getEntityID());
    // Not every entity has a contact; when the lookup by entity ID returns null, no contact is
    // added.
    if (contact != null)
      addContact(contact, ccw, delta);
  }  

  //--------------------------------------------------------------------------
  @Override
  protected void modifySearchRequest(TSSSearchRequest sr)
  {
    // clear out requests for all types other than entities
    sr.setMaxTamaleNote(0);
    // The entity limit is the one left untouched, so only entities keep the requested count.
    sr.setMaxDocument(0);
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
  protected List<TSSEntity> getItems(TSSCacheCommand command)
  {
    // A command without an entity list gives null rather than an empty list.
    if (command.getTSSEntityList() != null)
    {
      return command.getTSSEntityList().getTSSEntityAsReference();
    }
    else
    {
      return null;
    }
  }

  //--------------------------------------------------------------------------
  @Override
  protected void setItems(TSSCacheCommand command, List<TSSEntity> items)
  {
    // Copies into a new LinkedList and expects the command to already hold an entity list; a null
    // list throws NullPointerException.
    command.getTSSEntityList().setTSSEntityAsReference(new LinkedList(items));
  }

  //--------------------------------------------------------------------------
  @Override
  protected String getSelectClause()
  {
    // Selects every column of the aliased ts_entity table, the one entity class this executor
    // registers in getSqlQueryEntities.
    return EntityEntityBeanHib.ALIAS + ".*";
  }

  //--------------------------------------------------------------------------
  @Override
  protected String getFromClause()
  {
    StringBuilder sb = new StringBuilder();

    // Produces "ts_entity as " followed by the alias, the same alias the select clause and the
    // delta helpers use.
    sb.append("ts_entity").append(" as ").append(EntityEntityBeanHib.ALIAS);

    final DeltaQuery delta = getWrapper().getDeltaQuery();
    // Without a delta the FROM text is just the table; with one, the helper appends more text
    // keyed on the entity sequence number.
    if (delta != null)
      appendDeltaFromClause(delta.getEntitySequenceNumber(), sb, EntityEntityBeanHib.ALIAS);

    return sb.toString();
  }

  //--------------------------------------------------------------------------
  @Override
  protected String getJoins(HibernateQuery hq)
  {
    StringBuilder sb = new StringBuilder();
    DeltaQuery delta = getWrapper().getDeltaQuery();
    if (delta != null)
    {
      // Uses the same sequence number and alias as getFromClause, so the FROM part and the join
      // condition stay paired for a delta query.
      appendDeltaWhereClause(delta.getEntitySequenceNumber(), sb, EntityEntityBeanHib.ALIAS);
    }

    return sb.toString();
  }

  //--------------------------------------------------------------------------
  @Override
  protected List<TSSEntity> getItemsFromEntityBeans(List entityBeans) throws BasinException
  {
    List<TSSEntity> items = new LinkedList<TSSEntity>();
    
    // Unchecked cast: a list holding anything other than EntityEntityBeanHib throws
    // ClassCastException when iterated.
    for (EntityEntityBeanHib hib : (List<EntityEntityBeanHib>)entityBeans)
    {
      // The no-throw lookup skips beans whose ID is not in the entity cache, so the result can be
      // shorter than the bean list; for example, three beans with one uncached give two items, in
      // bean order.
      TSSEntity item = CacheUtils.getEntityCache().getMarshalledItemNoThrow(hib.getID());
      if (item != null)
        items.add(item);
    }
    
    return items;
  }
  
  //--------------------------------------------------------------------------
  @Override
  protected List<Class> getSqlQueryEntities()
  {
    // Appends to the base class's list, so any base entries come first and the SQL results can map
    // to EntityEntityBeanHib.
    List<Class> list = super.getSqlQueryEntities();
    list.add(EntityEntityBeanHib.class);    
    return list;
  }
  
  //--------------------------------------------------------------------------
  public QueryType getQueryType()
  {
    // Hibernate SQL is the path that uses the clause builders and the bean mapping above.
    return QueryType.Hibernate_SQL;
  }
}
