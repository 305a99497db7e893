/*
 * Turns the deletion of an entry type into cache commands. Every cached entry version of the
 * deleted type is moved to a fallback type taken from the entry type cache. When isTarget() is
 * false, each moved version is also written to the database. Update cascades are built for every
 * version, and for its entry when that version is the entry's current one. The superclass delete
 * commands are then appended. All writes share one connection, which is committed once after the
 * full command list is built; an SQLException instead goes through logRollbackAndThrow.
 */
package com.pelvatra.basin.entry.type.cascade;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.database.jdbc.ConnectionFactory;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.entry.type.EntryTypeCacheCommand;
import com.pelvatra.basin.entry.version.EntryVersionEntityBeanHib;
import com.pelvatra.basin.entry.version.EntryVersionXMLEncoder;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class EntryTypeTranslator extends CascadeTranslator {

	@Override
	public TSSEntryType getSource() { return (TSSEntryType) super.getSource(); }

	@Override
	public CacheCommand createCommand(MarshalledObject source)
			throws Exception {
		// Wraps the marshalled source in an entry type cache command as its only item.
		CacheCommand c = new EntryTypeCacheCommand();		
		c.addMarshalledItem(source);
		return c;
	}

	@Override
	public Collection translateDeleteInternal() throws Exception {
        // One connection serves every version update, so the reassignments are committed together
        // or not at all.
        try (Connection connection = ConnectionFactory.getConnection())  {

            try {
            Collection commands = new LinkedList();
            // entries of the deleted type fall back to this type
            TSSEntryType noteType = CacheUtils.getEntryTypeCache().
                getMarshalledItem("d70218d00a16ada08d6bf55b0b29ef9b");
            //collect all entryversions for this type
            Collection entryVersions = CacheUtils.getEntryVersionCache().
                getMarshalledVersionsForEntryType(getSource().getTypeID());
            //iterate them and:
            //change the entry type of each entry version
            //send an update cascade for each version and current entry
            Iterator versionsItr = entryVersions.iterator();
            while (versionsItr.hasNext()) {
                TSSEntryVersion curVersionCached = (TSSEntryVersion) versionsItr.next();
                // Only when isTarget() is false is the reassigned version written to the database;
                // otherwise the loop just builds cascades.
                if (!isTarget()) {
                    // The change is made on a copy, so the cached version object is left
                    // unchanged.
                    TSSEntryVersion destination = new TSSEntryVersion();
                    EntryVersionXMLEncoder.getInstance().copyContents(curVersionCached,
                            destination);
                    destination.setEntryTypeID(noteType.getTypeID());
                    EntryVersionEntityBeanHib.update(connection, destination);
                }
                // A separate copy with the fallback type is built for the cascades, independent of
                // the one written to the database.
                TSSEntryVersion curVersion = new TSSEntryVersion();
                EntryVersionXMLEncoder.getInstance().copyContents(curVersionCached,
                        curVersion);
                curVersion.setEntryTypeID(noteType.getTypeID());
                TSSEntry curEntryCached = CacheUtils.getEntryCache()
                                                    .getMarshalledItem(curVersion.getEntryID());
                // An entry cascade is added only when this version is the entry's current version.
                // For an entry with versions v1 and v2 whose current version is v2, v1 gets a
                // version cascade alone, while v2 gets both an entry cascade and a version
                // cascade.
                if (curVersion.getEntryVersionID()
                                  .equals(curEntryCached.getTSSEntryVersion().getEntryVersionID())) {
                    TSSEntry curEntry = new TSSEntry();
                    EntryXMLEncoder.getInstance().copyContents(curEntryCached, curEntry);
                    curEntry.setTSSEntryVersion(curVersion);
                    commands.addAll(CascadeManager.updateCascade(curEntry, isTarget()));
                }
                commands.addAll(CascadeManager.updateCascade(curVersion, isTarget()));
            }

            // The superclass delete commands are appended after all version and entry updates, so
            // they come last in the returned list.
            commands.addAll(super.translateDeleteInternal());
            connection.commit();
            return commands;
            } catch (SQLException e) {
                BasinEntityBean.logRollbackAndThrow(connection, mLog, e);
                return null;
            }
        }
	}
	
	@Override
	protected LastOperationDataTypeType getDataType() {
		// Marks this operation's data type as an entry type, keyed by the type ID below.
		return LastOperationDataTypeType.ENTRYTYPE;
	}

	@Override
	protected String getObjectID() {
		return getSource().getTypeID();
	}

}
