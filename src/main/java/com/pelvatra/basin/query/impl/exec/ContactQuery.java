/*
 * Executes contact queries, with a declared query type of Hibernate SQL. On the cache side it
 * takes the contacts the wrapper's login may see and adds each matched contact to the result
 * command. When surrounding data is fetched, it also adds the contact's entity and an entity type
 * fetched by a fixed ID. On the SQL side, getJoins scans the where and order clauses for the login
 * alias and stores the answer in hasLoginWhere, which getFromClause reads to decide whether to
 * list the login table, so getJoins has to run first for the flag to take effect. Search requests
 * are narrowed so that every limit except the contact limit is zeroed.
 */
package com.pelvatra.basin.query.impl.exec;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.login.LoginEntityBeanHib;
import com.pelvatra.basin.encoding.CacheCommandWrapper;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.query.intf.DeltaQuery;
import com.pelvatra.basin.query.intf.HibernateQuery;
import com.pelvatra.basin.query.intf.QueryType;
import com.pelvatra.basin.query.intf.QueryWrapper;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class ContactQuery extends QueryExecutorImpl<TSSContact>
{
  /**
   * Written by getJoins and read by getFromClause; it stays false until a where or order clause
   * mentions LoginEntityBeanHib.ALIAS.
   */
  private boolean hasLoginWhere = false;
  
  //--------------------------------------------------------------------------
  public ContactQuery(QueryWrapper wrapper)
  {
    super(wrapper);
  }

  //--------------------------------------------------------------------------
  protected Collection<TSSContact> getItems() throws BasinException
  {
    // Only contacts allowed for the wrapper's login ID are candidates for matching.
    return CacheUtils.getContactCache().getAllowedMarshalledItems(getWrapper().getLoginID());
  }

  //--------------------------------------------------------------------------
  @Override
  protected void addItem(TSSContact item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException
  {
    addContact(item, ccw, delta);
  }
  
  //--------------------------------------------------------------------------
  @Override
  protected void addSurroundingItems(TSSContact item,
                                     CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException
  {
    // The entity is looked up by the contact's own ID, so a contact and its entity share one ID.
    TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(item.getContactID());
    addEntity(entity, ccw, delta);
    
    // The entity type is fetched by a fixed ID, not from the entity just added.
    TSSEntityType type = CacheUtils.getEntityTypeCache().getMarshalledItem("23fd62440a16aed07635d76562cc1210");
    addEntityType(type, ccw);
  }  

  //--------------------------------------------------------------------------
  @Override
  protected void modifySearchRequest(TSSSearchRequest sr)
  {
    // clear out requests for all types other than contacts
    sr.setMaxTamaleNote(0);
    // The contact limit is the one left untouched, so it keeps whatever value the caller's request
    // carried.
    sr.setMaxDocument(0);
    sr.setMaxEntity(0);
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
  protected List<TSSContact> getItems(TSSCacheCommand command)
  {
    // A command without a contact list gives null rather than an empty list.
    if (command.getTSSContactList() != null)
    {
      return command.getTSSContactList().getTSSContactAsReference();
    }
    else
    {
      return null;
    }
  }

  //--------------------------------------------------------------------------
  @Override
  protected void setItems(TSSCacheCommand command, List<TSSContact> items)
  {
    // Copies the items into a new LinkedList; this expects the command to already hold a contact
    // list, since a null list throws NullPointerException.
    command.getTSSContactList().setTSSContactAsReference(new LinkedList(items));
  }

  //--------------------------------------------------------------------------
  @Override
  protected String getSelectClause()
{
    return "";
  }

  //--------------------------------------------------------------------------
  @Override
  protected String getFromClause()
  {
    StringBuilder sb = new StringBuilder();
    
    if (hasLoginWhere)
      sb.append("ts_login").append(" as ").append(LoginEntityBeanHib.ALIAS).append(", ");

    getWrapper().getDeltaQuery();

    return sb.toString();  
  }
  
  //--------------------------------------------------------------------------
  @Override
  protected String getJoins(HibernateQuery hq)
  {
    StringBuilder sb = new StringBuilder();

    String whereClause = hq.getWhereClause();
    // If the where clause is null, the flag is not reset and keeps its previous value.
    if (whereClause != null)
      hasLoginWhere = (whereClause.indexOf(LoginEntityBeanHib.ALIAS) != -1);

    String orderByClause = hq.getSort();
    // The |= means a match in either clause sets the flag; for example, a where clause without the
    // alias combined with a sort that uses it still yields true.
    if (orderByClause != null)
      hasLoginWhere |= (orderByClause.indexOf(LoginEntityBeanHib.ALIAS) != -1);

    if (hasLoginWhere)
    {
    }
    
    getWrapper().getDeltaQuery();

    return sb.toString();
  }
  
  //--------------------------------------------------------------------------
  @Override
  protected List<TSSContact> getItemsFromEntityBeans(List entityBeans) throws BasinException
  {
    return null;
  }
  
  protected List<Class> getSqlQueryEntities()
  {
    // Adds no entity class of its own to the base class's list.
    return super.getSqlQueryEntities();
  }
  
  public QueryType getQueryType()
  {
    // Declared as Hibernate SQL even though the contact cache methods above are also implemented.
    return QueryType.Hibernate_SQL;
  }
}
