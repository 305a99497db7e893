/*
 * Runs entry queries either against the entry cache, filtered by login ID, or as a native
 * Hibernate SQL query assembled from a FROM clause and join conditions. getJoins scans the where
 * and sort clauses for the version, file and entry-entity aliases and records the matches in three
 * boolean fields, which getFromClause then reads to list the tables, so getJoins must run before
 * getFromClause for each query. Both methods append delta conditions on the entry sequence number
 * when the wrapper has a delta query. Each entry brings its linked entities, its source and
 * submitter, and its entry type.
 */
package com.pelvatra.basin.query.impl.exec;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.CacheCommandWrapper;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.entry.EntryEntityBeanHib;
import com.pelvatra.basin.entry.entity.EntryEntityEntityBeanHib;
import com.pelvatra.basin.entry.file.EntryFileEntityBeanHib;
import com.pelvatra.basin.entry.version.EntryVersionEntityBeanHib;
import com.pelvatra.basin.query.intf.DeltaQuery;
import com.pelvatra.basin.query.intf.HibernateQuery;
import com.pelvatra.basin.query.intf.QueryType;
import com.pelvatra.basin.query.intf.QueryWrapper;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class EntryQuery extends
        QueryExecutorImpl<TSSEntry> {
    // set by getJoins; tell getFromClause which related tables to include
    private boolean hasVersionWhere = false;
    private boolean hasFileWhere = false;
    private boolean hasEntryEntityWhere = false;
    
    public EntryQuery(QueryWrapper wrapper) {
        super(wrapper);
    }

    @Override
    protected Collection<TSSEntry> getItems() throws BasinException {
        return CacheUtils.getEntryCache().getAllowedMarshalledItems(
                getWrapper().getLoginID());
    }
    
    @Override
    protected void addItem(TSSEntry item, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException {
    		addEntry(item, ccw, delta);
    }

    @Override
    protected void addSurroundingItems(TSSEntry entry, CacheCommandWrapper ccw, DeltaQuery delta) throws BasinException {
        // Looks up each entity linked to the entry by ID and adds it along with the delta.
        List<TSSEntryEntity> list = CacheUtils.getEntryCache().getEntryEntityList(entry).getTSSEntryEntityAsReference();
        for (TSSEntryEntity ee : list) {
            TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(ee.getEntityID());
            addEntity(entity, ccw, delta);
        }
        // The version's source and submitter IDs are each looked up once as an entity and once as
        // a contact, and both results are added.
        TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(entry.getTSSEntryVersion().getSourceID());
        addEntity(entity, ccw, delta);
        entity = CacheUtils.getEntityCache().getMarshalledItem(entry.getTSSEntryVersion().getSubmitterID());
        addEntity(entity, ccw, delta);
        TSSContact contact = CacheUtils.getContactCache().getContactByID(entry.getTSSEntryVersion().getSourceID());
        addContact(contact, ccw, delta);
        contact = CacheUtils.getContactCache().getContactByID(entry.getTSSEntryVersion().getSubmitterID());
        addContact(contact, ccw, delta);
        // The entry type is added without the delta, unlike the entities and contacts above.
        TSSEntryType entryType = CacheUtils.getEntryTypeCache().getMarshalledItem(entry.getTSSEntryVersion().getEntryTypeID());
        addEntryType(entryType, ccw);
    }

    @Override
    protected void modifySearchRequest(TSSSearchRequest sr) {
        // Leaves setMaxTamaleNote and setMaxDocument at their incoming values, unlike the type
        // queries, and zeroes the other listed categories.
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
    protected List<TSSEntry> getItems(TSSCacheCommand command) {
        // Returns null rather than an empty list when the command has no entry list.
        if (command.getTSSEntryList() != null) {
            return command.getTSSEntryList().getTSSEntryAsReference();
        }

        return null;
    }

    @Override
    protected void setItems(TSSCacheCommand command, List<TSSEntry> items) {
        // Stores a fresh copy, so the caller's list stays separate from the command; the command's
        // entry list must already exist.
        command.getTSSEntryList().setTSSEntryAsReference(
                new LinkedList<TSSEntry>(items));
    }

    @Override
    protected String getFromClause() {
        StringBuilder sb = new StringBuilder();
        // The version table is listed whenever the file table is, because getJoins reaches the
        // file through the version's file_id column.
        if (hasFileWhere || hasVersionWhere) {
        		sb.append("ts_entry_version").append(" as ")
        			.append(EntryVersionEntityBeanHib.ALIAS);
        }

        if (hasFileWhere) {
            sb.append(", ")
                    .append("ts_entry_file")
                    .append(" as ").append(EntryFileEntityBeanHib.ALIAS);
        }
        
        // A comma is needed only if a version table was already written; the file table never
        // appears without the version table.
        if (hasEntryEntityWhere) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append("ts_entry_entity")
                    .append(" as ").append(EntryEntityEntityBeanHib.ALIAS);
        }

        // With only hasFileWhere set, the result is "ts_entry_version as V, ts_entry_file as F,
        // ts_entry as E", where V, F and E are the alias constants; with no flags set it is just
        // "ts_entry as E".
        if (sb.length() > 0) {
            sb.append(", ");
        }
        sb.append("ts_entry")
                .append(" as ").append(EntryEntityBeanHib.ALIAS);
        
        DeltaQuery delta = getWrapper().getDeltaQuery();
        if (delta != null) {
        	// Delta tables are appended to the same FROM text using the entry sequence number and
        	// the entry alias.
        	appendDeltaFromClause(delta.getEntrySequenceNumber(), sb, EntryEntityBeanHib.ALIAS);
        }
        return sb.toString();
    }
    
    @Override
    protected String getJoins(HibernateQuery hq) {
        // determine if we need to join other tables to entry table
        String whereClause = hq.getWhereClause();
        // When the where clause is null, the three flags keep whatever values they already held.
        if (whereClause != null) {
            hasVersionWhere =
                whereClause.indexOf(EntryVersionEntityBeanHib.ALIAS) != -1;
            hasFileWhere =
            	whereClause.indexOf(EntryFileEntityBeanHib.ALIAS) != -1;
            hasEntryEntityWhere =
                    whereClause.indexOf(EntryEntityEntityBeanHib.ALIAS) != -1;
        }
        String orderByClause = hq.getSort();
        if (orderByClause != null) {
            // OR-assignment lets an alias that appears only in the sort clause turn its flag on
            // without clearing a flag set by the where clause.
            hasVersionWhere |=
                orderByClause.indexOf(EntryVersionEntityBeanHib.ALIAS) != -1;
            hasFileWhere |=
                orderByClause.indexOf(EntryFileEntityBeanHib.ALIAS) != -1;
            hasEntryEntityWhere |=
                    orderByClause.indexOf(EntryEntityEntityBeanHib.ALIAS) != -1;
        }

        // add join conditions if needed to retrieve fields from related tables
        StringBuilder sb = new StringBuilder();
        if (hasFileWhere || hasVersionWhere) {
            sb.append(EntryEntityBeanHib.ALIAS)
                    .append(".current_version_id = ")
                    .append(EntryVersionEntityBeanHib.ALIAS)
                    .append(".id ");
        }
        if (hasFileWhere) {
        		// With hasFileWhere alone, the text becomes "E.current_version_id = V.id AND
        		// V.file_id = F.id ", chaining entry to version to file.
        		sb.append("AND").append(' ')
					.append(EntryVersionEntityBeanHib.ALIAS)
        			.append(".file_id = ")
        			.append(EntryFileEntityBeanHib.ALIAS)
        			.append(".id ");
        }
        if (hasEntryEntityWhere) {
        		// "AND" is added only after an earlier condition. With the entry-entity flag
        		// alone, the text starts with a space: " E.id = EE.entry_id".
        		if (sb.length() > 0) {
        			sb.append("AND");
        		}
            sb.append(' ').append(EntryEntityBeanHib.ALIAS)
                    .append(".id = ")
                    .append(EntryEntityEntityBeanHib.ALIAS)
                    .append(".entry_id");
        }

        DeltaQuery delta = getWrapper().getDeltaQuery();
        if (delta != null) {
        	// Delta conditions go into the same builder after the join conditions.
        	appendDeltaWhereClause(delta.getEntrySequenceNumber(), sb, EntryEntityBeanHib.ALIAS);
        }
        
        return sb.toString();
    }
    
    @Override
    protected String getSelectClause() {
    	// Selects only the entry table's columns, so the joined tables serve only for filtering
    	// and sorting.
    	return EntryEntityBeanHib.ALIAS + ".*";
    }

    @Override
    protected List<TSSEntry> getItemsFromEntityBeans(List entityBeans)
            throws BasinException {
        List<TSSEntry> items = new LinkedList<TSSEntry>();
        // The list must hold EntryEntityBeanHib objects or the cast fails. Each bean ID is
        // resolved through the entry cache, and IDs the cache returns null for are dropped, so the
        // result can be shorter than the input.
        for (EntryEntityBeanHib bean : (List<EntryEntityBeanHib>) entityBeans) {
            TSSEntry entry = CacheUtils.getEntryCache().
                getMarshalledItem(bean.getID());

            if (entry != null) {
                items.add(entry);
            }
        }

        return items;
    }

    @Override
    protected List<Class> getSqlQueryEntities() {
    	// Extends the superclass's entity list with the entry bean class so the SQL rows map to
    	// it.
    	List<Class> list = super.getSqlQueryEntities();
    	list.add(EntryEntityBeanHib.class);
    	return list;
    }
    
    @Override
    public QueryType getQueryType() {
        return QueryType.Hibernate_SQL;
    }
    
}
