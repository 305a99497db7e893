package com.pelvatra.basin.query.impl.exec;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.CacheCommandWrapper;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.SearchSession;
import com.pelvatra.basin.lastoperation.LastOperationEntityBeanHib;
import com.pelvatra.basin.query.impl.QueryResultImpl;
import com.pelvatra.basin.query.intf.DeltaQuery;
import com.pelvatra.basin.query.intf.HibernateQuery;
import com.pelvatra.basin.query.intf.QueryException;
import com.pelvatra.basin.query.intf.QueryExecutor;
import com.pelvatra.basin.query.intf.QueryResult;
import com.pelvatra.basin.query.intf.QuerySort;
import com.pelvatra.basin.query.intf.QuerySortDirection;
import com.pelvatra.basin.query.intf.QueryType;
import com.pelvatra.basin.query.intf.QueryValidationException;
import com.pelvatra.basin.query.intf.QueryWrapper;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.PostgreSQL95Dialect;

/**
 * Base for query executors that build a TSSCacheCommand result, either from a Hibernate query or
 * from cached items, with optional search filtering, per-login permission checks and delta
 * filtering by sequence number.
 */
public abstract class QueryExecutorImpl<T> extends QueryExecutor<T> {
    
    /**
     * SQL literals used to perform null comparison operations.
     */
    public static final String IS_NULL = "is null";
    public static final String IS_NOT_NULL = "is not null";
    
    /**
     * One session factory for each list of mapped classes, built on first use.
     */
    private static final Map<List<Class>, SessionFactory> sSessionFactories = new HashMap<List<Class>, SessionFactory>();
    
    public QueryExecutorImpl(QueryWrapper wrapper) {
        super(wrapper);
    }
    
    /**
     * Opens a session over the TSData data source that maps the given classes.
     */
    protected static synchronized Session openSession(List<Class> entities) {
        SessionFactory factory = sSessionFactories.get(entities);
        if(factory == null) {
            Configuration cfg = new Configuration()
                .setProperty(AvailableSettings.DATASOURCE, "java:/TSDataDS")
                .setProperty(AvailableSettings.DIALECT, PostgreSQL95Dialect.class.getName());
            for(Class entity : entities) {
                cfg.addAnnotatedClass(entity);
            }
            factory = cfg.buildSessionFactory();
            sSessionFactories.put(entities, factory);
        }
        return factory.openSession();
    }
    
    @Override
    protected List<T> doHibernateQuery() throws QueryException, BasinException {
        QueryWrapper wrapper = getWrapper();
        
        HibernateQuery hq = wrapper.getHibernateQuery();
        hq.setLimit(wrapper.getCap());
        
        QuerySort sort = wrapper.getSort();
        if(sort != null) {
            String sortString = sort.getSortField();
            
            // Any direction other than Ascending, including a null direction, sorts DESC.
            if(sort.getSortDirection() == QuerySortDirection.Ascending) {
                sortString = sortString + " ASC";
            }
            else {
                sortString = sortString + " DESC";
            }

            hq.setSort(sortString);
        }
        
        String whereClause = hq.getWhereClause();
        String joins = getJoins(hq);
        // Join conditions are ANDed into the where clause rather than the from clause. Empty or
        // null joins leave the where clause unchanged.
        if(joins != null && joins.length() > 0) {
            if(whereClause != null && whereClause.length() > 0) {
                hq.setWhereClause(whereClause + " AND " + joins);
            }
            else {
                hq.setWhereClause(joins);
            }
        }
        
        hq.setSelectClause(getSelectClause());
        hq.setFromClause(getFromClause());
        
        try(Session s = openSession(getSqlQueryEntities())){
            Query dbQuery = null;
            
            if(getQueryType() == QueryType.Hibernate_HQL) {
                dbQuery = hq.getHibernateQuery(s);
            }
            else {
                dbQuery = hq.getSQLQuery(s, getSqlQueryEntities());
            }
            
            // The database has already applied cap and sort, so the list is only converted here.
            // createResult sorts and caps in memory instead.
            List dbResult = dbQuery.list();

            return getItemsFromEntityBeans(dbResult);
        }
        catch(Exception e) {
            // Any failure, including building the query, is reported with the full query text to
            // help reproduce it.
            throw new QueryException("Error executing query \"" + hq.toString() + "\"",e);
        }
    }
    
    /**
     * HQL queries have a "select" clause that includes the fields to be selected.
     * By default, this is left undefined, meaning "select * from ...".  This method
     * can be overriden by a derived class to provide specific fields 
     * 
     * @return The "select" clause, if any, for custom object "select" query
     */
    protected String getSelectClause() {
        return "";
    }
    
    /**
     * Extra where-clause conditions linking the from-clause beans. An empty string adds nothing.
     */
    protected String getJoins(HibernateQuery hq) {
        return "";
    }
    
    /**
     * Entity classes the session maps. SQL queries also get them as result entities, so rows map
     * to beans.
     */
    protected List<Class> getSqlQueryEntities() {
        return new LinkedList<Class>();
    }
    
    protected abstract String getFromClause();
    
    protected abstract List<T> getItemsFromEntityBeans(List entityBeans) throws BasinException;
    
    @Override
    protected QueryResult createHibernateResults(List<T> items) throws BasinException {
        
        TSSCacheCommand result = createResultCommon(items);
        // if there are no items to report, don't bother including surrounding data
        if(items.size() > 0) {
            addSurroundingData(result);
        }
        
        result = postResultTasks(result);
        
        return new QueryResultImpl(result, getWrapper().getDataType());
    }
    
    private TSSCacheCommand postResultTasks(TSSCacheCommand result) {
        result = CacheCommandWrapper.combine(result, new TSSCacheCommand());
        result.setTSSCommand(TSSCacheCommandTSSCommandType.QUERY);
        
        return result;
    }
    
    /**
     * Builds the permission- and delta-filtered result. If a search request is present, keeps only
     * what the search also returns.
     */
    private TSSCacheCommand createResultCommon(List<T> items) throws BasinException {
        QueryWrapper wrapper = getWrapper();
        
        TSSCacheCommand result = createDataQueryResult(items);
        
        // Do search if there is a search request
        if(wrapper.getSearchRequest() != null) {
            try {
                // The request is modified in place before it is sent, so the caller's search
                // request object changes too.
                modifySearchRequest(wrapper.getSearchRequest());

                SearchSession searchSession = EjbUtil.getInstance(SearchSession.class);
                TSSCacheCommand sr = searchSession.searchCommand(wrapper.getSearchRequest());
                // Intersection drops any item the search did not return, so the search can only
                // narrow the result.
                result = CacheCommandWrapper.intersect(result, sr);
            } catch(Exception e) {
                throw new BasinException(e);
            }
        }
        
        return result;
    }
    
    @Override
    protected QueryResult createResult(List<T> items) throws BasinException {
        QueryWrapper wrapper = getWrapper();
        
        TSSCacheCommand result = createResultCommon(items);
        
        List<T> itemsThatPass = getItems(result);
        // Null when the result holds no list of this item type, e.g. after the search
        // intersection. Sorting, capping and surrounding data are then skipped.
        if(itemsThatPass != null) {
            // sort matching items
            sortResults(itemsThatPass, wrapper.getSort());

            // cap matching items
            itemsThatPass = capResults(itemsThatPass, wrapper.getCap());

            setItems(result, itemsThatPass);

            // now that we have the final list of items, if necessary,
            // add surrounding data
            addSurroundingData(result);
        }
        
        result = postResultTasks(result);
        
        return new QueryResultImpl(result, wrapper.getDataType());
    }
    
    protected TSSCacheCommand createDataQueryResult(List<T> items) throws BasinException {
        CacheCommandWrapper ccw = new CacheCommandWrapper();
        DeltaQuery delta = getWrapper().getDeltaQuery();
        for(T item : items) {
            addItem(item, ccw, delta);
        }
        return ccw.getTSSCacheCommand();
    }
    
    /**
     * Adds related items only when the wrapper asks for surrounding data and the command holds a
     * list of this type.
     */
    protected void addSurroundingData(TSSCacheCommand command) throws BasinException {
        QueryWrapper wrapper = getWrapper();
        
        CacheCommandWrapper ccw = new CacheCommandWrapper(command);
        
        List<T> items = getItems(command);
        if(items != null) {
            if(wrapper.getFetchSurroundingData()) {
                DeltaQuery delta = wrapper.getDeltaQuery();
                for(T item : items) {
                    addSurroundingItems(item, ccw, delta);
                }
            }
        }
    }
    
    /**
     * For query types where the request can be transmitted to the search
     * session to eliminate results, this method will remove those parts of
     * the query that may interfere with the search session that we do not
     * intend to preclude.  For example, if, in a query we disregard
     * SortField, Direction, and Limit, then we should clear these fields
     * out prior to sending the search request. 
     * 
     * @param searchRequest The request to be used by the search session
     */
    protected abstract void modifySearchRequest(TSSSearchRequest searchRequest);
    
    protected abstract List<T> getItems(TSSCacheCommand command);
    protected abstract void setItems(TSSCacheCommand command, List<T> items);
    
    /**
     * Adds the given item to the result, depending on other logic (such as filters).
     * 
     * @param item The item to be added to the result
     * @param ccw The result
     */
    protected abstract void addItem(T item,
                                    CacheCommandWrapper ccw,
                                    DeltaQuery delta) throws BasinException;
    
    /**
     * Adds items which are not directly referenced by the queried items, but are
     * related to it or are required for processing the queried items.  E.g.,
     * when a legal is returned, the associated relationships types, entity types,
     * and entities are also added to the result.
     * 
     * @param item The item from which other items might be discovered
     * @param ccw The result
     */
    protected abstract void addSurroundingItems(T item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException;
    
    /**
     * True if at least one last operation is newer than sequenceNumber. For
     * example, 10 against last operations 5 and 12 gives true. An empty collection gives false, so
     * in a delta query an item with no recorded operation is left out.
     */
    private boolean belowAny(long sequenceNumber, Collection<TSSLastOperation> lastOps) {
        for(TSSLastOperation lastOp : lastOps) {
            if(sequenceNumber < lastOp.getSequenceNumber()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Adds the entity only if the login may see it. In a delta query with a positive entity
     * sequence number, it also has to have changed after that number. Returns whether it was
     * added. The same pattern repeats for entries, contacts, notifications and relationships, each
     * with its own sequence number.
     */
    protected boolean addEntity(TSSEntity entity,
                                       CacheCommandWrapper ccw,
                                       DeltaQuery delta) throws BasinException{
        if(CacheUtils.getEntityCache().memberIsAllowed(entity, getWrapper().getLoginID())) {
            // A null delta or a sequence number of zero or less means a full query, so every
            // allowed entity is included.
            if(delta != null && delta.getEntitySequenceNumber() > 0) {
                if(belowAny(delta.getEntitySequenceNumber(),
                            CacheUtils.getLastOperationCache().getByIDAndType(entity.getEntityID(),
                                                                              LastOperationDataTypeType.ENTITY))) {
                    ccw.addEntity(entity);
                    return true;
                }
            }
            else {
                ccw.addEntity(entity);
                return true;
            }
        }
        return false;
    }
    
    protected boolean addEntry(TSSEntry entry,
                                CacheCommandWrapper ccw,
                                DeltaQuery delta) throws BasinException{
        if(CacheUtils.getEntryCache().memberIsAllowed(entry, getWrapper().getLoginID())) {
            if(delta != null && delta.getEntrySequenceNumber() > 0) {
                if(belowAny(delta.getEntrySequenceNumber(),
                            CacheUtils.getLastOperationCache().getByIDAndType(entry.getEntryID(),
                                                                              LastOperationDataTypeType.ENTRY))) {
                    ccw.addEntry(entry);
                    return true;
                }
            }
            else {
                ccw.addEntry(entry);
                return true;
            }
        }
        return false;
    }
    
    protected boolean addContact(TSSContact contact,
                            CacheCommandWrapper ccw,
                            DeltaQuery delta) throws BasinException {
        if(CacheUtils.getContactCache().memberIsAllowed(contact, getWrapper().getLoginID())) {
            
            if(delta != null && delta.getContactSequenceNumber() > 0) {
                if(belowAny(delta.getContactSequenceNumber(),
                            CacheUtils.getLastOperationCache().getByIDAndType(contact.getContactID(),
                                                                              LastOperationDataTypeType.CONTACT))) {
                    ccw.addContact(contact);
                    return true;
                }
            }
            else {
                ccw.addContact(contact);
                return true;
            }
        }
        return false;
    }
    
    protected boolean addNotification(TSSNotification notif,
                                       CacheCommandWrapper ccw,
                                       DeltaQuery delta) throws BasinException {
        if(CacheUtils.getNotificationCache().memberIsAllowed(notif, getWrapper().getLoginID())) {
            if(delta != null && delta.getNotificationSequenceNumber() > 0) {
                if(belowAny(delta.getNotificationSequenceNumber(),
                            CacheUtils.getLastOperationCache().getByIDAndType(notif.getNotificationID(),
                                                                              LastOperationDataTypeType.NOTIFICATION))) {
                    ccw.addNotification(notif);
                    return true;
                }
            }
            else {
                ccw.addNotification(notif);
                return true;
            }
        }
        return false;
    }
    
    protected boolean addRelationship(TSSRelationship rel,
                                      CacheCommandWrapper ccw,
                                      DeltaQuery delta) throws BasinException {
        if(CacheUtils.getRelationshipCache().memberIsAllowed(rel, getWrapper().getLoginID())) {
            if(delta != null && delta.getRelationshipSequenceNumber() > 0) {
                if(belowAny(delta.getRelationshipSequenceNumber(),
                            CacheUtils.getLastOperationCache().getByIDAndType(rel.getRelationshipID(),
                                                                              LastOperationDataTypeType.RELATIONSHIP))) {
                    ccw.addRelationship(rel);
                    return true;
                }
            }
            else {
                ccw.addRelationship(rel);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Type and detail items are only permission-checked. Delta numbers never filter them.
     */
    protected void addRelationshipType(TSSRelationshipType type,
                                       CacheCommandWrapper ccw) throws BasinException{
        if(CacheUtils.getRelationshipTypeCache().memberIsAllowed(type, getWrapper().getLoginID())) {
            ccw.addRelationshipType(type);
        }
    }
    
    protected void addEntityType(TSSEntityType type,
                                 CacheCommandWrapper ccw) throws BasinException{
        if(CacheUtils.getEntityTypeCache().memberIsAllowed(type, getWrapper().getLoginID())) {
            ccw.addEntityType(type);
        }
    }
    
    protected void addLegalType(TSSLegalType type,
                                CacheCommandWrapper ccw) throws BasinException{
        if(CacheUtils.getValidRelationshipCache().memberIsAllowed(type, getWrapper().getLoginID())) {
            ccw.addLegalType(type);
        }
    }
    
    protected void addEntryType(TSSEntryType type,
                                CacheCommandWrapper ccw) throws BasinException{
        if(CacheUtils.getEntryTypeCache().memberIsAllowed(type, getWrapper().getLoginID())) {
            ccw.addEntryType(type);
        }
    }
    
    protected void addEntityDetails(TSSEntityDetails details,
                                    CacheCommandWrapper ccw) throws BasinException{
        if(CacheUtils.getEntityDetailsCache().memberIsAllowed(details, getWrapper().getLoginID())) {
            ccw.addEntityDetail(details);
        }
    }
    
    /**
     * Appends an outer join to last operations with sequence number above the given one. For
     * example, 42 appends "left outer join ts_last_operation as <ALIAS> on <beanAlias>.id =
     * <ALIAS>.object_id AND <ALIAS>.sequence_number > 42". Use it together with
     * appendDeltaWhereClause. A number of zero or less appends nothing.
     */
    protected void appendDeltaFromClause(long sequenceNumber, StringBuilder sb, String beanAlias) {
        if(sequenceNumber > 0) {
            // Raw table and column names are used, so this only works for SQL queries.
            if(getQueryType() != QueryType.Hibernate_SQL) {
                throw new QueryValidationException("Cannot execute a delta query unless QueryType=Hibernate_SQL");
            }
            // joins the last operations newer than the given sequence number
            sb.append(" left outer join ").append("ts_last_operation")
            .append(" as ").append(LastOperationEntityBeanHib.ALIAS)
            .append(" on ").append(beanAlias).append(".id").append(" = ")
            .append(LastOperationEntityBeanHib.ALIAS).append(".object_id ")
            .append("AND").append(' ')
            .append(LastOperationEntityBeanHib.ALIAS).append(".sequence_number ")
            .append(">").append(' ').append(sequenceNumber);
        }
    }
    
    /**
     * Keeps only rows that found a newer last operation through the outer join from
     * appendDeltaFromClause. " AND" is prefixed only when sb already holds a condition.
     */
    protected void appendDeltaWhereClause(long sequenceNumber, StringBuilder sb, String beanAlias) {
        if(sequenceNumber > 0) {
            if(getQueryType() != QueryType.Hibernate_SQL) {
                throw new QueryValidationException("Cannot execute a delta query unless QueryType=Hibernate_SQL");
            }
            if(sb.length() > 0) {
                sb.append(' ').append("AND");
            }
            // only keep rows that matched a newer last operation in the outer join
            sb.append(" ").append(LastOperationEntityBeanHib.ALIAS).append(".id ")
            .append(IS_NOT_NULL);
        }
    }
}
