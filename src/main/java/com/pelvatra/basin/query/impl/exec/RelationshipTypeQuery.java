/*
 * Reads relationship types for a login. Rows come from the database as relationship type beans and
 * are swapped for their cached marshalled forms. The search request first has the maxima of the
 * listed categories set to zero. Each item then passes only the permission check in
 * addRelationshipType, and no surrounding items are added. getSqlQueryEntities gives openSession
 * the bean class named in the from clause.
 */
package com.pelvatra.basin.query.impl.exec;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.CacheCommandWrapper;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.query.intf.DeltaQuery;
import com.pelvatra.basin.query.intf.QueryType;
import com.pelvatra.basin.query.intf.QueryWrapper;
import com.pelvatra.basin.relationship.type.RelationshipTypeEntityBeanHib;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class RelationshipTypeQuery extends QueryExecutorImpl<TSSRelationshipType> {
    
    public RelationshipTypeQuery(QueryWrapper wrapper) {
        super(wrapper);
    }
    
    @Override
    protected void modifySearchRequest(TSSSearchRequest sr) {
        // Each listed maximum is set to zero before the parent sends the request to the search
        // session.
        sr.setMaxTamaleNote(0);
        sr.setMaxDocument(0);
        sr.setMaxEntity(0);
        sr.setMaxContact(0);
        sr.setMaxEvent(0);
        sr.setMaxNews(0);
        sr.setMaxNotification(0);
        sr.setMaxNewNote(0);
        sr.setMaxUpdatedNote(0);
        sr.setMaxCalendar(0);
        sr.setMaxBlastEmail(0);
    }
    
    @Override
    protected List<TSSRelationshipType> getItems(TSSCacheCommand command) {
        if(command.getTSSRelationshipTypeList() != null) {
            return command.getTSSRelationshipTypeList().getTSSRelationshipTypeAsReference();
        }
        else {
            // A null list makes createResult and addSurroundingData skip sorting, capping and
            // surrounding data.
            return null;
        }
    }
    
    @Override
    protected void setItems(TSSCacheCommand command, List<TSSRelationshipType> items) {
        // Needs a non-null relationship type list; createResult only calls this after getItems
        // returned one.
        command.getTSSRelationshipTypeList().setTSSRelationshipTypeAsReference(new LinkedList<TSSRelationshipType>(items));
    }
    
    /**
     * See parent javadoc.
     */
    @Override
    protected void addItem(TSSRelationshipType item,
                           CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException {
        // The delta query is ignored, so relationship types are never filtered by sequence number.
        this.addRelationshipType(item, ccw);
    }
    
    /**
     * See parent javadoc.
     */
    @Override
    protected void addSurroundingItems(TSSRelationshipType item,
                                       CacheCommandWrapper ccw,
                                       DeltaQuery delta) throws BasinException {
    }
    
    /**
     * See parent javadoc.
     * 
     * @return See parent javadoc.
     */
    @Override
    protected Collection<TSSRelationshipType> getItems() throws BasinException {
        return CacheUtils.getRelationshipTypeCache().getAllowedMarshalledItems(this.getWrapper().getLoginID());
    }
    
    @Override
    protected String getFromClause() {
        return RelationshipTypeEntityBeanHib.class.getSimpleName() + " as " + RelationshipTypeEntityBeanHib.ALIAS;
    }
    
    @Override
    protected List<TSSRelationshipType> getItemsFromEntityBeans(List entityBeans) throws BasinException{
        List<TSSRelationshipType> items = new LinkedList<TSSRelationshipType>();
        // Unchecked cast: rows must be relationship type beans, which holds while the select
        // clause stays empty.
        List<RelationshipTypeEntityBeanHib> beans = entityBeans;
        for(RelationshipTypeEntityBeanHib hib : beans) {
            TSSRelationshipType item = CacheUtils.getRelationshipTypeCache().getMarshalledItem(hib.getID());
            // Beans with no cached marshalled item are dropped, so the list can be shorter than
            // the rows.
            if(item != null) {
                items.add(item);
            }
        }
        
        return items;
    }
    
    @Override
    protected List<Class> getSqlQueryEntities() {
        // The parent builds a new list on each call. Equal lists share one cached session factory.
        List<Class> list = super.getSqlQueryEntities();
        list.add(RelationshipTypeEntityBeanHib.class);
        return list;
    }

    @Override
    public QueryType getQueryType() {
        // HQL makes doHibernateQuery use getHibernateQuery, and makes the delta clause helpers
        // throw if given a positive sequence number.
        return QueryType.Hibernate_HQL;
    }
}
