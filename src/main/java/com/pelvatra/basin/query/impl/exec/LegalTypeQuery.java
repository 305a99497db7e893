/*
 * Answers legal type queries using the valid relationship cache and HQL on
 * ValidRelationshipEntityBeanHib, so a legal type here is looked up by the ID of a valid
 * relationship bean. Results come either from the cache, filtered by login ID, or from HQL beans
 * mapped back through that same cache. Each legal type brings four related items: its child and
 * parent entity types, and its relationship type and reciprocal relationship type. getItems and
 * setItems read and replace the legal type list on a cache command.
 */
package com.pelvatra.basin.query.impl.exec;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.CacheCommandWrapper;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.query.intf.DeltaQuery;
import com.pelvatra.basin.query.intf.QueryType;
import com.pelvatra.basin.query.intf.QueryWrapper;
import com.pelvatra.basin.relationship.valid.ValidRelationshipEntityBeanHib;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class LegalTypeQuery extends
                QueryExecutorImpl<TSSLegalType> {
        public LegalTypeQuery(QueryWrapper wrapper) {
                super(wrapper);
        }

        @Override
        protected void modifySearchRequest(TSSSearchRequest sr) {
                // Zeroes the maximum for every category listed here; legal types are not among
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
        protected List<TSSLegalType> getItems(TSSCacheCommand command) {
                // Returns null rather than an empty list when the command carries no legal type
                // list.
                if (command.getTSSLegalTypeList() != null) {
                        return command.getTSSLegalTypeList().getTSSLegalTypeAsReference();
                }

                return null;
        }

        @Override
        protected void setItems(TSSCacheCommand command, List<TSSLegalType> items) {
                // Stores a fresh copy of items. The command's legal type list must already exist,
                // because there is no null check here.
                command.getTSSLegalTypeList().setTSSLegalTypeAsReference( new LinkedList<TSSLegalType>(items));
        }

        @Override
        protected void addItem(TSSLegalType item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException {
                addLegalType(item, ccw);
        }

        @Override
        protected void addSurroundingItems(TSSLegalType item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException {
                // The child and parent entity types are looked up and added separately. When both
                // IDs are the same, the same type is looked up and passed twice.
                TSSEntityType eType = CacheUtils.getEntityTypeCache().getMarshalledItem(item.getChildEntityTypeID());
                addEntityType(eType, ccw);
                eType = CacheUtils.getEntityTypeCache().getMarshalledItem(item.getParentEntityTypeID());
                addEntityType(eType, ccw);
                // Both the relationship type and its reciprocal are added, so a client receives
                // both directions of the link.
                TSSRelationshipType rType = CacheUtils.getRelationshipTypeCache().getMarshalledItem(item.getRelationshipTypeID());
                addRelationshipType(rType, ccw);
                rType = CacheUtils.getRelationshipTypeCache().getMarshalledItem(item.getRecipRelationshipTypeID());
                addRelationshipType(rType, ccw);
        }
        
        @Override
        protected Collection<TSSLegalType> getItems() throws BasinException {
                // The source is the valid relationship cache, which returns TSSLegalType items
                // allowed for the wrapper's login ID.
                return CacheUtils.getValidRelationshipCache().getAllowedMarshalledItems(getWrapper().getLoginID());
        }
        

        @Override
        protected String getFromClause() {
                // Gives "ValidRelationshipEntityBeanHib as " followed by its ALIAS constant,
                // naming the HQL entity by its simple class name.
                return ValidRelationshipEntityBeanHib.class.getSimpleName() + " as " + ValidRelationshipEntityBeanHib.ALIAS;
        }
        
		@Override
		protected List<TSSLegalType> getItemsFromEntityBeans(List entityBeans)
				throws BasinException {
			List<TSSLegalType> items = new LinkedList<TSSLegalType>();
			// The list must hold ValidRelationshipEntityBeanHib objects or the cast fails. Each
			// bean ID is resolved through the valid relationship cache, and IDs that return null
			// are left out.
			for (ValidRelationshipEntityBeanHib bean : (List<ValidRelationshipEntityBeanHib>) entityBeans) {
				TSSLegalType item = CacheUtils.getValidRelationshipCache().
					getMarshalledItem(bean.getID());

				if (item != null) {
					items.add(item);
				}
			}
			
            return items;
		}

        @Override
        protected List<Class> getSqlQueryEntities() {
            // Adds the valid relationship bean class to the superclass's entity list.
            List<Class> list = super.getSqlQueryEntities();
            list.add(ValidRelationshipEntityBeanHib.class);
            return list;
        }

        @Override
        public QueryType getQueryType() {
                return QueryType.Hibernate_HQL;
        }

}
