/*
 * JDBC persistence for entry versions in ts_entry_version. Each write has a form that takes a
 * Connection and leaves the commit to the caller, and a form that opens its own connection,
 * delegates to the first and commits. Reads return one version per row, an existence check, or
 * each entry's earliest submitted date. A SQLException is passed to logRollbackAndThrow on writes
 * and to logAndThrow on reads.
 */
package com.pelvatra.basin.entry.version;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class EntryVersionEntityBeanHib extends BasinEntityBean {

	private static final Logger mLog = Logger.getLogger(EntryVersionEntityBeanHib.class);
	
	public static final String TABLE_NAME = "ts_entry_version";
	
	/**
	 * Evaluates to "_EntryVersionEntityBeanHib", the simple class name with a leading underscore.
	 */
	public static final String ALIAS = "_" + EntryVersionEntityBeanHib.class.getSimpleName();
		
	/**
	 * Deletes by entry version ID only; if no row matches, nothing is removed and no error comes
	 * from this code.
	 */
	public static void delete(Connection pConnection, TSSEntryVersion pEntry)
		throws Exception {

		Guard.notNull(pConnection, "pConnection", "Connection");
		Guard.notNull(pEntry, "pEntry", "TSSEntryVersion");
		
		String sql = "DELETE FROM " + TABLE_NAME + " WHERE id = ?";
		try (PreparedStatement statement = pConnection.prepareStatement(sql) ) {
			statement.setString(1, pEntry.getEntryVersionID());
			statement.executeUpdate();
			
		} catch (SQLException e) {
			logRollbackAndThrow(pConnection, mLog, e);
		}

	}

	public static void delete(TSSEntryVersion pTSSEntryVersion)
		throws Exception {

		Guard.notNull(pTSSEntryVersion, "pEntry", "TSSEntryVersion");
				
		// The commit is reached only if the delete returns normally, and the connection is closed
		// either way.
		try (Connection connection = getConnection() ) {
			delete(connection, pTSSEntryVersion);
			
			connection.commit();
		}

	}

	/**
	 * The 14 columns and the 14 placeholders must stay in the same order as the setter indexes
	 * below; adding a column means changing all three.
	 */
	public static void insert(Connection pConnection, TSSEntryVersion pEntry)
		throws Exception {

		Guard.notNull(pConnection, "pConnection", "Connection");
		Guard.notNull(pEntry, "pEntry", "TSSEntryVersion");
		
		StringBuffer query = new StringBuffer();
		query.append("INSERT INTO  ").append(TABLE_NAME)
		.append("  (id, entry_id,  file_id, source_id, submitter_id, title, submitted_date, " +
				"display_date, entry_type_id, is_backdated, sentiment, priority, maxblurb, hidden") 
		.append(") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		try (PreparedStatement statement = pConnection.prepareStatement(query.toString()) ) {
			statement.setString(1, pEntry.getEntryVersionID());
			statement.setString(2, pEntry.getEntryID());
			statement.setString(3, pEntry.getFileID());
			statement.setString(4, pEntry.getSourceID());
			statement.setString(5, pEntry.getSubmitterID());
			statement.setString(6, pEntry.getTitle());
			// Dates are held as millisecond values and converted to SQL timestamps for both date
			// columns.
			statement.setTimestamp(7, new Timestamp(
					pEntry.getSubmittedDate()));
			statement.setTimestamp(8, new Timestamp(
					pEntry.getDisplayDate()));
			statement.setString(9, pEntry.getEntryTypeID());
			statement.setBoolean(10, pEntry.getIsBackdated());
			statement.setInt(11, pEntry.getSentiment());
			statement.setInt(12, pEntry.getPriority());
			statement.setString(13, pEntry.getMaxBlurb());
			// The hidden column is bound as a long.
			statement.setLong(14, pEntry.getHidden());
			
			statement.executeUpdate();
		} catch (SQLException e) {
			logRollbackAndThrow(pConnection, mLog, e);
		}

	}

	public static void insert(TSSEntryVersion pTSSEntryVersion)
		throws Exception {

		Guard.notNull(pTSSEntryVersion, "pEntry", "TSSEntryVersion");
				
		try (Connection connection = getConnection() ) {
			insert(connection, pTSSEntryVersion);
			
			connection.commit();
		}

	}
	
	/**
	 * Rewrites every column of the row matched by entry version ID. Because id is set to the same
	 * value it is matched on, the ID itself never changes; if no row has that ID, nothing is
	 * updated.
	 */
	public static void update(Connection pConnection, TSSEntryVersion pEntry)
		throws Exception {

		Guard.notNull(pConnection, "pConnection", "Connection");
		Guard.notNull(pEntry, "pEntry", "TSSEntryVersion");
		
		StringBuffer query = new StringBuffer();
		// The SET list has 14 placeholders and the WHERE clause a 15th, matching parameter indexes
		// 1 to 15 below.
		query.append("UPDATE  ").append(TABLE_NAME)
		.append(" SET id = ?, entry_id = ?,  file_id = ?, source_id = ?, submitter_id = ?, " +
				"title = ?, submitted_date = ?, display_date = ?, entry_type_id = ?," +
				" is_backdated = ?, sentiment = ?, priority = ?, maxblurb = ?, hidden = ? WHERE id = ?");
		
		try (PreparedStatement statement = pConnection.prepareStatement(query.toString()) ) {
			statement.setString(1, pEntry.getEntryVersionID());
			statement.setString(2, pEntry.getEntryID());
			statement.setString(3, pEntry.getFileID());
			statement.setString(4, pEntry.getSourceID());
			statement.setString(5, pEntry.getSubmitterID());
			statement.setString(6, pEntry.getTitle());
			statement.setTimestamp(7, new Timestamp(pEntry.getSubmittedDate()));
			statement.setTimestamp(8, new Timestamp(pEntry.getDisplayDate()));
			statement.setString(9, pEntry.getEntryTypeID());
			statement.setBoolean(10, pEntry.getIsBackdated());
			statement.setInt(11, pEntry.getSentiment());
			statement.setInt(12, pEntry.getPriority());
			statement.setString(13, pEntry.getMaxBlurb());
			statement.setLong(14, pEntry.getHidden());
			//match the row by the entry version id
			statement.setString(15, pEntry.getEntryVersionID());

			statement.executeUpdate();
		} catch (SQLException e) {
			logRollbackAndThrow(pConnection, mLog, e);
		}

	}

	public static void update(TSSEntryVersion pTSSEntryVersion)
		throws Exception {

		Guard.notNull(pTSSEntryVersion, "pEntry", "TSSEntryVersion");
				
		// The commit runs only after update returns normally, and the connection is closed either
		// way.
		try (Connection connection = getConnection() ) {
			update(connection, pTSSEntryVersion);
			
			connection.commit();
		}

	}
	
	/**
	 * Returns true when at least one row has this ID, using the first-row check on the result
	 * rather than a count.
	 */
	public static boolean exists(String pID) throws Exception {
		
		Guard.notNull(pID, "pID", "String");
		
		try (Connection connection = getConnection() ) {
			
			String query = new StringBuffer().append("SELECT 1 FROM ").append(TABLE_NAME)
				.append(" WHERE id = ?").toString();
			
			try (PreparedStatement statement = connection.prepareStatement(query) ) {
				statement.setString(1, pID);
				return statement.executeQuery().next();
			}
			
		} catch (SQLException e) {
			logAndThrow(mLog, e);
			
		}
		return false;
	}
	
	/**
	 * Loads every row of the table and converts each with the entry version encoder; an empty
	 * table gives an empty list.
	 */
	public static List<TSSEntryVersion> findAll() 
			throws Exception {
		
		List<TSSEntryVersion> list = new LinkedList<>();
		
		//load all entry versions
		String query = "SELECT id, entry_id,  file_id, source_id, submitter_id,  title, submitted_date, display_date, entry_type_id,  is_backdated, sentiment, priority, maxblurb, hidden  FROM " + TABLE_NAME;
		// The column list in the query is read by encodeItemElement, so the two must agree.
		try (Connection connection = getConnection();
			Statement statement = connection.createStatement() ) {
			
			try (ResultSet rs = statement.executeQuery(query)) {
				while(rs.next()) {
					list.add(EntryVersionXMLEncoder.getInstance().
							encodeItemElement(rs));
				}
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}
		return list;
	}
	
	/**
	 * Maps each entry ID to the submitted date, in milliseconds, of its earliest version.
	 */
	public static Map<String, Long> getOriginalSubmittedDates() throws Exception {
		Map<String, Long> subDates = new HashMap<>();

		try (Connection connection = getConnection();
			Statement statement = connection.createStatement() ) {
			
			// Rows are sorted by entry ID and then by submitted date ascending, so the first row
			// seen for each entry is its earliest.
			try (ResultSet rs = statement.executeQuery("SELECT entry_id, submitted_date FROM " + TABLE_NAME + " ORDER BY entry_id ASC, submitted_date ASC")) {
				while (rs.next()) {
					String entryID = rs.getString("entry_id");
					// Later rows for an entry already in the map are skipped. For entry A with
					// versions submitted at 100 and 200, the map keeps A to 100.
					if (!subDates.containsKey(entryID)) {
						subDates.put(entryID, rs.getTimestamp("submitted_date").getTime());
					}
				}
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}
		return subDates;
	}
	
}
