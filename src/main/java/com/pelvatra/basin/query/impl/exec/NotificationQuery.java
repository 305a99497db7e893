/*
 * Answers notification queries only from the notification cache, filtered by login ID, and reports
 * QueryType.Cache. Both Hibernate hooks throw QueryValidationException instead of building a
 * query. Each notification pulls in the entities it refers to, each passed along with the delta
 * query. getItems and setItems read and replace the notification list on a cache command.
 */
package com.pelvatra.basin.query.impl.exec;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.CacheCommandWrapper;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.query.intf.DeltaQuery;
import com.pelvatra.basin.query.intf.QueryType;
import com.pelvatra.basin.query.intf.QueryValidationException;
import com.pelvatra.basin.query.intf.QueryWrapper;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class NotificationQuery extends
        QueryExecutorImpl<TSSNotification> {
    public NotificationQuery(QueryWrapper wrapper) {
        super(wrapper);
    }

    @Override
    protected Collection<TSSNotification> getItems() throws BasinException {
        return CacheUtils.getNotificationCache().getAllowedMarshalledItems(
                getWrapper().getLoginID());
    }
    
    @Override
    protected void addItem(TSSNotification item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException {
    	addNotification(item, ccw, delta);
    }

    @Override
    protected void addSurroundingItems(TSSNotification item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException {
        // Looks up each ID in the notification's entity ID list and adds that entity; an ID that
        // repeats is looked up and added again.
        for (String entityID : item.getEntityID()) {
            TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(entityID);
            addEntity(entity, ccw, delta);
        }
    }

    @Override
    protected void modifySearchRequest(TSSSearchRequest sr) {
        // Zeroes only these five categories; news, notifications and the others are left as they
        // come in.
        sr.setMaxTamaleNote(0);
        sr.setMaxDocument(0);
        sr.setMaxEntity(0);
        sr.setMaxContact(0);
        sr.setMaxEvent(0);
    }

    @Override
    protected List<TSSNotification> getItems(TSSCacheCommand command) {
        // Returns null rather than an empty list when the command has no notification list.
        if (command.getTSSNotificationList() != null) {
            return command.getTSSNotificationList()
                    .getTSSNotificationAsReference();
        }

        return null;
    }

    @Override
    protected void setItems(TSSCacheCommand command,
            List<TSSNotification> items) {
        // Stores a fresh copy of items. The command's notification list must already exist,
        // because there is no null check here.
        command.getTSSNotificationList().setTSSNotificationAsReference(
                new LinkedList<TSSNotification>(items));
    }

    @Override
    protected String getFromClause() {
        // Any attempt to build a Hibernate FROM clause for notifications fails with this
        // exception.
        throw new QueryValidationException(
                "Notification hibernate queries are not implemented. Use cache queries.");
    }
    
    @Override
    protected List<TSSNotification> getItemsFromEntityBeans(List entityBeans)
            throws BasinException {
        throw new QueryValidationException(
                "Notification hibernate queries are not implemented. Use cache queries.");
    }

    @Override
    public QueryType getQueryType() {
        return QueryType.Cache;
    }
}
