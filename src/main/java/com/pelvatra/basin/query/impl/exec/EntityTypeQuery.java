/*
 * Answers entity-type queries from the entity type cache, filtered by the login ID held on the
 * query wrapper, by overriding the QueryExecutorImpl hooks. Each matched entity type is added to
 * the command wrapper on its own, with no related items. getItems and setItems read and replace
 * the entity type list on a cache command. The Hibernate hooks give an empty FROM clause and an
 * empty bean result, even though the query type reports Hibernate_HQL.
 */
package com.pelvatra.basin.query.impl.exec;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.CacheCommandWrapper;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.query.intf.DeltaQuery;
import com.pelvatra.basin.query.intf.QueryType;
import com.pelvatra.basin.query.intf.QueryWrapper;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class EntityTypeQuery extends
                QueryExecutorImpl<TSSEntityType> {
        public EntityTypeQuery(QueryWrapper wrapper) {
                super(wrapper);
        }

        @Override
        protected void modifySearchRequest(TSSSearchRequest sr) {
                // Caps every category listed here at zero; entity types are not among them.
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
        protected List<TSSEntityType> getItems(TSSCacheCommand command) {
                // Returns null rather than an empty list when the command carries no entity type
                // list, so callers have to check for null.
                if (command.getTSSEntityTypeList() != null) {
                        return command.getTSSEntityTypeList()
                                        .getTSSEntityTypeAsReference();
                }

                return null;
        }

        @Override
        protected void setItems(TSSCacheCommand command, List<TSSEntityType> items) {
                // Stores a fresh LinkedList copy, so later changes to items do not reach the
                // command. The command must already hold an entity type list, because there is no
                // null check here as there is in getItems.
                command.getTSSEntityTypeList().setTSSEntityTypeAsReference(
                                new LinkedList<TSSEntityType>(items));
        }

        @Override
        protected void addItem(TSSEntityType item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException {
                addEntityType(item, ccw);
        }

        /**
         * Entity types pull in no related items, so nothing is added.
         */
        @Override
        protected void addSurroundingItems(TSSEntityType item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException {
        		
        }
        
        @Override
        protected Collection<TSSEntityType> getItems() throws BasinException {
                return CacheUtils.getEntityTypeCache().getAllowedMarshalledItems(
                                getWrapper().getLoginID());
        }
        
        @Override
        protected String getFromClause() {
        	return "";
        }

		@Override
		protected List<TSSEntityType> getItemsFromEntityBeans(List entityBeans)
				throws BasinException {
			// Ignores the beans and always returns a new empty list, matching the empty FROM
			// clause.
			return new LinkedList<TSSEntityType>();
		}

    @Override
    public QueryType getQueryType() {
            return QueryType.Hibernate_HQL;
    }
}
