/*
 * Reads and writes rows of the ts_entry table with plain JDBC, mapping each TSSEntry to the id,
 * parent_entry_id, current_version_id, access_date and class columns. Several operations come in
 * pairs: one takes the caller's Connection and leaves commit to the caller, and a wrapper opens
 * its own connection from getConnection and delegates to it. Where a method catches SQLException,
 * writes pass it to logRollbackAndThrow with the connection in use and reads pass it to
 * logAndThrow. findAll joins rows with original submitted dates from the entry version table
 * before EntryXMLEncoder builds each entry.
 */
package com.pelvatra.basin.entry;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table(name = EntryEntityBeanHib.TABLE_NAME)
public class EntryEntityBeanHib extends BasinEntityBean {
	private static final Logger mLog = Logger.getLogger(EntryEntityBeanHib.class);
	public static final String TABLE_NAME =  "ts_entry";
	/**
	 * Evaluates to "_EntryEntityBeanHib" and follows the class name if the class is renamed.
	 */
	public static final String ALIAS =  "_".concat(EntryEntityBeanHib.class.getSimpleName());

	/**
	 * Overwrites every column of the row whose id matches the entry. id is bound to the same value
	 * it is matched on, so the key does not change. The entry must carry a version, because
	 * current_version_id is read through getTSSEntryVersion(). There is no commit here, so the
	 * caller owns the transaction. If no row has that id, nothing is updated and no error is
	 * raised.
	 */
	public static void update(Connection pConnection, TSSEntry pEntry) throws Exception{
		Guard.notNull(pConnection, "pConnection", "Connection");
		Guard.notNull(pEntry, "pEntry", "TSSEntry");
		String selectQuery = "UPDATE ts_entry SET  id = ?, parent_entry_id = ?,  current_version_id = ?, access_date = ?, class = ? WHERE id = ?";
		try(PreparedStatement s = pConnection.prepareStatement(selectQuery)) {
			s.setString(1,pEntry.getEntryID());
			s.setString(2, pEntry.getParentEntryID());
			s.setString(3, pEntry.getTSSEntryVersion().getEntryVersionID());
			s.setTimestamp(4, new java.sql.Timestamp(pEntry.getAccessedDate()));
			s.setInt(5, pEntry.getEntryClass());
			s.setString(6,pEntry.getEntryID());
			s.executeUpdate();		
		}
	}
	
	/**
	 * Runs the update on a fresh connection, which the try-with-resources block closes afterwards.
	 */
	public static void update(TSSEntry pEntry) throws Exception{
		Guard.notNull(pEntry, "pEntry", "TSSEntry");
		try(Connection conn = EntryEntityBeanHib.getConnection()) {
			update(conn, pEntry);
		}
	}
	
	/**
	 * Commits on its own connection. A SQLException is passed to logRollbackAndThrow with this
	 * connection.
	 */
	public static void updateCurrentVersionID(String pEntryID, String pNewCurrentVersionID) throws Exception{
		 Guard.notNull(pEntryID, "pEntryID", "String");
		 Guard.notNull(pNewCurrentVersionID, "pNewCurrentVersionID", "String");
		 try(Connection connection = EntryEntityBeanHib.getConnection()) {
			try {
			   String query =  "UPDATE ts_entry SET current_version_id = ? WHERE id = ?" ;
		    	try(PreparedStatement ps = connection.prepareStatement(query)) {
					ps.setString(1, pNewCurrentVersionID);
					ps.setString(2, pEntryID);
					ps.executeUpdate();
					// Commit sits after executeUpdate inside the statement block, so a failure in
					// either one skips it and lands in the catch below.
					connection.commit();
		    	 	     	 
		    	}	
				} catch(SQLException sqle) {
					logRollbackAndThrow(connection, mLog, sqle);
		     }	
			}
		 }
	
	/**
	 * Works like the two-argument form but also stamps access_date in the same statement, so both
	 * columns change under one commit. The Date's millisecond value is carried over unchanged into
	 * the Timestamp.
	 */
	public static void updateCurrentVersionID(String pEntryID, String pNewCurrentVersionID, java.util.Date pAccessDate) throws Exception{
		 Guard.notNull(pEntryID, "pEntryID", "String");
		 Guard.notNull(pNewCurrentVersionID, "pNewCurrentVersionID", "String");
		 Guard.notNull(pAccessDate, "pAccessDate", "java.util.Date");
		 try(Connection connection = EntryEntityBeanHib.getConnection()) {
			 try {
				 	String query =  "UPDATE ts_entry SET current_version_id = ?, access_date = ? WHERE id = ?" ;
					try(PreparedStatement ps = connection.prepareStatement(query)) {
					ps.setString(1, pNewCurrentVersionID);
					Timestamp ts = new java.sql.Timestamp(pAccessDate.getTime());
					ps.setTimestamp(2, ts);
					ps.setString(3, pEntryID);
					ps.executeUpdate();
					connection.commit();
				}	
			 }catch(SQLException sqle) {
					logRollbackAndThrow(connection, mLog, sqle);
			 }
   	 	}	
	}
	
	/**
	 * Does not commit. A SQLException is still handed to logRollbackAndThrow together with the
	 * caller's connection, so that helper receives the caller's transaction, not one opened here.
	 */
	public static void updateAccessDate(Connection pConnection, String pEntryID, java.util.Date pAccessDate) throws Exception{
		 Guard.notNull(pConnection, "pConnection", "Connection");
		 Guard.notNull(pEntryID, "pEntryID", "String");
		 Guard.notNull(pAccessDate, "pAccessDate", "java.util.Date");
		 try {
		 	String query =  "UPDATE ts_entry SET access_date = ? WHERE id = ?" ;
			try(PreparedStatement ps = pConnection.prepareStatement(query)) {
			Timestamp ts = new java.sql.Timestamp(pAccessDate.getTime());
			ps.setTimestamp(1, ts);
			ps.setString(2, pEntryID);
			ps.executeUpdate();
		}	
	 }catch(SQLException sqle) {
		logRollbackAndThrow(pConnection, mLog, sqle);
		}
	}
	
	public static void updateAccessDate(String pEntryID, java.util.Date pAccessDate) throws Exception{
		 Guard.notNull(pEntryID, "pEntryID", "String");
		 Guard.notNull(pAccessDate, "pAccessDate", "java.util.Date");
		 try(Connection connection = EntryEntityBeanHib.getConnection()) {
			 EntryEntityBeanHib.updateAccessDate(connection, pEntryID, pAccessDate);
			 // Commit follows the delegate call, so the access-date change is committed only if
			 // updateAccessDate returned normally.
			 connection.commit();
		}
	}

	/**
	 * Adds one row from the entry's fields, binding them in the same column order as update. Like
	 * update, it needs a non-null version and leaves commit to the caller. Nothing here checks
	 * whether the id already exists; entryExists can be called first for that.
	 */
	public static void insert(Connection pConnection, TSSEntry pEntry) throws Exception{
		Guard.notNull(pConnection, "pConnection", "Connection");
		Guard.notNull(pEntry, "pEntry", "TSSEntry");
		String selectQuery = "INSERT INTO  ts_entry  (id, parent_entry_id,  current_version_id, access_date, class) VALUES (?,?,?,?,?)";
		try(PreparedStatement s = pConnection.prepareStatement(selectQuery)) {
			s.setString(1,pEntry.getEntryID());
			s.setString(2, pEntry.getParentEntryID());
			s.setString(3, pEntry.getTSSEntryVersion().getEntryVersionID());
			s.setTimestamp(4, new java.sql.Timestamp(pEntry.getAccessedDate()));
			s.setInt(5, pEntry.getEntryClass());
			s.executeUpdate();		
		}
	}
	
	public static void insert(TSSEntry pEntry) throws Exception{
		Guard.notNull(pEntry, "pEntry", "TSSEntry");
		try(Connection c = EntryEntityBeanHib.getConnection()) {
			insert(c, pEntry);
		}
	}
	
	/**
	 * Matches on the entry's id only; the other fields of pEntry play no part.
	 */
	public static void delete(Connection pConnection, TSSEntry pEntry) throws Exception{
		Guard.notNull(pConnection, "pConnection", "Connection");
		Guard.notNull(pEntry, "pEntry", "TSSEntry");
		String selectQuery = "DELETE FROM ts_entry WHERE id = ?";
		try(PreparedStatement s = pConnection.prepareStatement(selectQuery)) {
			s.setString(1,pEntry.getEntryID());
			s.executeUpdate();		
		}	
	}
	
	public static void delete(TSSEntry pEntry) throws Exception{
		Guard.notNull(pEntry, "pEntry", "TSSEntry");
		try(Connection c = EntryEntityBeanHib.getConnection()) {
			EntryEntityBeanHib.delete(c, pEntry);
		}
	}

	
	/**
	 * Reuses one prepared statement for all entries, rebinding the id each time, and commits once
	 * after the loop. An empty list runs no statement but still commits. A SQLException on any
	 * entry stops the loop before the commit and goes to logRollbackAndThrow. A null element
	 * throws NullPointerException at getEntryID, which propagates without that handling.
	 */
	public static void delete(List<TSSEntry> pEntries) throws Exception{
		Guard.notNull(pEntries, "pEntries", "java.util.List<TSSEntry>");
		try(Connection connection = EntryEntityBeanHib.getConnection()) {
			String selectQuery = "DELETE FROM ts_entry WHERE id = ?";
			try {
				try(PreparedStatement s = connection.prepareStatement(selectQuery)) {
					for(TSSEntry entry : pEntries) {
						s.setString(1,entry.getEntryID());
						s.executeUpdate();
					}
					connection.commit();
				}
			} catch(SQLException sqle) {
				logRollbackAndThrow(connection, mLog, sqle);
			}	
		}
	}
	
	/**
	 * The original submitted dates are fetched first, as a map keyed by String, and handed to the
	 * encoder with each row, so every TSSEntry is built in a single pass. Only SQLExceptions from
	 * running the query or reading rows go to logAndThrow; failures in getConnection or
	 * createStatement propagate unchanged. An empty table yields an empty list.
	 */
	public static List<TSSEntry> findAll() throws Exception{
		List<TSSEntry> list = new LinkedList<TSSEntry>();
		//get a map of all submission dates
		java.util.Map<String, Long> origSubDates = com.pelvatra.basin.entry.version.EntryVersionEntityBeanHib.getOriginalSubmittedDates();
		String query = "SELECT id, parent_entry_id, current_version_id, access_date, class FROM ts_entry e";
		try(Connection c = EntryEntityBeanHib.getConnection()) {
			try (Statement s = c.createStatement()) {
				try (ResultSet rs = s.executeQuery(query)) {
					while (rs.next()) {
						TSSEntry entry = EntryXMLEncoder.getInstance().encodeItemElementResultSet(rs, origSubDates);
						list.add(entry);
					}					
				}catch(SQLException sqle) {
					logAndThrow(mLog, sqle);
				}	
			}	
		}
		return list;
	}
	
	
	public static void deleteByEntryID(String pID) throws Exception{
		Guard.notNull(pID, "pID", "String");
		try(Connection connection = EntryEntityBeanHib.getConnection()) {
			try {
				String selectQuery = "DELETE FROM ts_entry WHERE id = ?";
				try(PreparedStatement pStatement = connection.prepareStatement(selectQuery)) {
					pStatement.setString(1,pID);
					pStatement.executeUpdate();
					connection.commit();
				}				
			} catch(SQLException sqle) {
				logRollbackAndThrow(connection, mLog, sqle);
			}	
		}
	}
	
	/**
	 * Deletes the row with this id and every row whose parent_entry_id is this id, in one
	 * statement. Only one level is matched: rows whose parent is one of those children are not
	 * covered by the WHERE clause.
	 */
	public static void deleteEntryAndChildren(String pID) throws Exception{
		Guard.notNull(pID, "pID", "String");
		try(Connection connection = EntryEntityBeanHib.getConnection()) {
			try {
				String query = "DELETE FROM ts_entry WHERE id = ? OR parent_entry_id = ?";
				try(PreparedStatement pStatement = connection.prepareStatement(query)) {
					pStatement.setString(1,pID);
					pStatement.setString(2,pID);
					pStatement.executeUpdate();
					connection.commit();
				}		
			} catch(SQLException sqle) {
				logRollbackAndThrow(connection, mLog, sqle);
			}	
		}
	}
	
	
	/**
	 * Selects a constant instead of columns. The result is true as soon as one row comes back and
	 * false when none does.
	 */
	public static boolean entryExists(String pID) throws Exception {
		Guard.notNull(pID, "pID", "String");
		boolean rVal = false;
		try(Connection connection = EntryEntityBeanHib.getConnection()) {
			String query = "SELECT 1 FROM ts_entry WHERE id = ?";
			try(PreparedStatement pStatement = connection.prepareStatement(query)) {
				pStatement.setString(1,pID);
				try(ResultSet rs = pStatement.executeQuery()) {
					if(rs.next()) rVal = true;			
				}catch(SQLException sqle) {
					logAndThrow(mLog, sqle);
				}	
			}
		}
		return rVal;
	}
	
	/**
	 * Returns the class column narrowed to short, so a stored value outside the short range wraps;
	 * for example, 40000 becomes -25536. When no row has this id, the result is -1.
	 */
	public static short getEntryClass(String pID) throws Exception {
		Guard.notNull(pID, "pID", "String");
		try(Connection connection = EntryEntityBeanHib.getConnection()) {
			String query = "SELECT class FROM ts_entry WHERE id = ?";
			try(PreparedStatement pStatement = connection.prepareStatement(query)) {
			pStatement.setString(1,pID);			
				try(ResultSet rs = pStatement.executeQuery()) {
					if(rs.next()) {
						return (short) rs.getInt("class");	
					}							
				}catch(SQLException sqle) {
					logAndThrow(mLog, sqle);
				}	
			}
		}
		return -1;
	}
	
}
