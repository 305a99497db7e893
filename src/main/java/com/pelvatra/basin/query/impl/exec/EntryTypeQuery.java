/*
 * Answers entry-type queries either from the entry type cache, filtered by login ID, or through an
 * HQL query on EntryTypeEntityBeanHib. Entry types are added to the command wrapper alone, with no
 * related items. HQL result beans are turned back into cached marshalled entry types by their IDs.
 * getItems and setItems read and replace the entry type list carried on a cache command.
 */
package com.pelvatra.basin.query.impl.exec;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.CacheCommandWrapper;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.entry.type.EntryTypeEntityBeanHib;
import com.pelvatra.basin.query.intf.DeltaQuery;
import com.pelvatra.basin.query.intf.QueryType;
import com.pelvatra.basin.query.intf.QueryWrapper;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class EntryTypeQuery extends
                QueryExecutorImpl<TSSEntryType> {
        public EntryTypeQuery(QueryWrapper wrapper) {
                super(wrapper);
        }

        @Override
        protected void modifySearchRequest(TSSSearchRequest sr) {
                // Zeroes the maximum for every category listed here; entry types are not among
                // them.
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
        protected List<TSSEntryType> getItems(TSSCacheCommand command) {
                // Returns null rather than an empty list when the command carries no entry type
                // list.
                if (command.getTSSEntryTypeList() != null) {
                        return command.getTSSEntryTypeList()
                                        .getTSSEntryTypeAsReference();
                }

                return null;
        }

        @Override
        protected void setItems(TSSCacheCommand command, List<TSSEntryType> items) {
                // Stores a fresh LinkedList copy of items. The command's entry type list must
                // already exist, because there is no null check here.
                command.getTSSEntryTypeList().setTSSEntryTypeAsReference(
                                new LinkedList<TSSEntryType>(items));
        }

        @Override
        protected void addItem(TSSEntryType item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException {
                addEntryType(item, ccw);
        }

        /**
         * Entry types pull in no related items, so nothing is added.
         */
        @Override
        protected void addSurroundingItems(TSSEntryType item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException {
          
        }

        @Override
        protected Collection<TSSEntryType> getItems() throws BasinException {
                return CacheUtils.getEntryTypeCache().getAllowedMarshalledItems(
                                getWrapper().getLoginID());
        }
        

        @Override
        protected String getFromClause() {
            // Builds the HQL FROM clause from the bean's simple class name, giving
            // "EntryTypeEntityBeanHib as " followed by the ALIAS constant.
            return EntryTypeEntityBeanHib.class.getSimpleName() + " as " + EntryTypeEntityBeanHib.ALIAS;
        }
        
		@Override
		protected List<TSSEntryType> getItemsFromEntityBeans(List entityBeans)
				throws BasinException {
			List<TSSEntryType> items = new LinkedList<TSSEntryType>();
			// The list must hold EntryTypeEntityBeanHib objects or the cast fails. Each bean ID is
			// resolved through the entry type cache, and IDs that come back null are skipped, so
			// fewer items than beans can be returned.
			for (EntryTypeEntityBeanHib bean : (List<EntryTypeEntityBeanHib>) entityBeans) {
				TSSEntryType item = CacheUtils.getEntryTypeCache().
					getMarshalledItem(bean.getID());

				if (item != null) {
					items.add(item);
				}
			}
			
            return items;
		}

        @Override
        protected List<Class> getSqlQueryEntities() {
            // Adds the entry type bean class to the list built by the superclass.
            List<Class> list = super.getSqlQueryEntities();
            list.add(EntryTypeEntityBeanHib.class);
            return list;
        }

        @Override
        public QueryType getQueryType() {
                return QueryType.Hibernate_HQL;
        }
}
