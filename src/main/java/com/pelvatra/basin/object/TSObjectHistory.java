/*
 * Reads object change history and deleted GUIDs through database functions, running each query as
 * an attempt via BasinBase.UTIL.runAttempt. The static entry points build a fetch attempt, run it
 * and return its result. The base attempt splits the id filter into quoted lists of at most 200
 * ids, runs one query per batch and merges the per-batch collections. The history subclass adds
 * date, user and deleted-table parameters, turns consecutive rows sharing a txid into Frame
 * objects, and sorts them when more than one batch was needed.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.BasinBase;
import com.pelvatra.basin.UnreplicatedAttempt;
import com.pelvatra.basin.database.jdbc.ConnectionFactory;
import com.pelvatra.util.Iterators;
import com.pelvatra.util.Util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class TSObjectHistory {
	/**
	 * One transaction on one object: the attributes it changed, with their old and new values
	 * keyed by attribute name.
	 */
	public static class Frame implements Comparable<Frame> {
		private int txid;
		private long stamp;
		private String objectid, contactid, txtype, username;
		private Map<String,String> oldVals = new HashMap(), newVals = new HashMap();
		private Collection<String> changes = new LinkedList<String>();
		/**
		 * Precondition: rs is on a row. Header columns come from that row, then rows are consumed
		 * while txid stays the same, so on return rs sits on the first row of the next transaction
		 * or past the last row. An attribute repeated within one transaction appears twice in
		 * changes but keeps only its last old and new values.
		 */
		protected Frame(ResultSet rs) throws Exception {
			String tx = rs.getString("txid");
			txid = Integer.parseInt(tx);
			txtype = Util.intern(rs.getString("action").toLowerCase());
			contactid = Util.intern(rs.getString("contactid"));
			username = Util.intern(rs.getString("username"));
			stamp = rs.getTimestamp("stamp").getTime();
			objectid = Util.intern(rs.getString("objectid"));
			for (;;) {
				if (!tx.equals(rs.getString("txid"))) break;
				String attr = rs.getString("attr").intern();
				changes.add(attr);
				oldVals.put(attr, rs.getString("oldval"));
				newVals.put(attr, rs.getString("newVal"));
				if (!rs.next()) break;
			}
		}
		
		public int getTransactionId() { return txid; }
		public Iterator<String> getChanges() { return changes.iterator(); }
		public String getOldValue(String attr) { return oldVals.get(attr); }
		public String getNewValue(String attr) { return newVals.get(attr); }
		public Date getTimestamp() { return new Date(stamp); }
		public String getUsername() { return username; }
		public String getObjectID() { return objectid; }
		public String getTransactionType() { return txtype; }
		
		public TSObject getContact() { return contactid==null ? null : TSObject.getByID(TypeClass.Type.Contact, contactid); }
		public String getContactName() {
			TSObject contact = getContact();
			return contact==null ? null : contact.getName();
		}
		
		/**
		 * Falls back to the old value when this transaction recorded no new value for the
		 * attribute.
		 */
		public String getLastValue(String attr) {
			String val = getNewValue(attr);
			if (val==null) val = getOldValue(attr);
			return val;
		}
		
		/**
		 * Orders by timestamp, breaking ties by object id, so two frames compare equal only when
		 * both match.
		 */
		public int compareTo(Frame f) {
			if (stamp==f.stamp) { return getObjectID().compareTo(f.getObjectID()); } 
			return stamp > f.stamp ? 1 : -1;
		}
	}
	
	public static Collection<Frame> getHistory(TypeClass.Type type, Collection<String> ids, String userid, String startDate, String endDate) throws Exception {
		FetchHistoryAttempt a = new FetchHistoryAttempt(type, ids, userid, startDate, endDate);	
		BasinBase.UTIL.runAttempt(a);
		return a.getResult();
	}
	
	/**
	 * Runs deleted_guids on the type's table with the caller's column and returns the first column
	 * of each row.
	 */
	public static Collection<String> deletedGuids(TypeClass.Type type, String column, Collection<String> ids) throws Exception {
		FetchHistoryBaseAttempt a = new FetchHistoryBaseAttempt(type.tableName(), column, ids);
		BasinBase.UTIL.runAttempt(a);
		return a.getResult();
	}
	
	/**
	 * Searches history with the table name prefixed by DELETED: and with no date or user bounds.
	 */
	public static Collection<Frame> findDeleted(TypeClass.Type type, Collection<String> ids) throws Exception {
		FetchHistoryAttempt a = new FetchHistoryAttempt(type, ids, true);
		BasinBase.UTIL.runAttempt(a);
		return a.getResult();
	}
	
	private static class FetchHistoryBaseAttempt extends UnreplicatedAttempt {
		protected String timerName() { return "Guids"; }
		protected String getSql() { return "select  * "+
										"from deleted_guids(?,?,?)";
		}	
		
		protected Collection fetchResult(ResultSet rs) throws Exception {
			Collection c = new LinkedList();
			while (rs.next()) c.add(rs.getString(1));
			return c;
		}
		
		/**
		 * Quotes the iterator's items as a parenthesised SQL list, escaping quotes and backslashes
		 * with a backslash, e.g. a and b'c give ('a', 'b\'c'); returns null when no item is left.
		 */
		protected String makeValue(Iterator<String> filter) {
			if (!filter.hasNext()) return null;
			StringBuffer b = new StringBuffer("(");
			String val;
			while (filter.hasNext()) {
				val = filter.next().replaceAll("(['\\\\])", "\\\\$1");
				b.append('\'').append(val).append('\'').append(filter.hasNext() ? ", " : ")");
			}
			return b.toString();
		}
		private String tab, col;
		private Collection<String> values;
		@SuppressWarnings("unchecked")
		public FetchHistoryBaseAttempt setValue(Collection<String> vals) {
			return setValue(tab, col, vals);
		}
		/**
		 * A null value collection also clears the column, so the query runs once without an id
		 * filter, while a non-null one requires a column. Resetting result keeps a reused attempt
		 * from returning earlier rows.
		 */
		public FetchHistoryBaseAttempt setValue(String table, String column, Collection<String> vals) {
			result = new LinkedList();
			tab = table;
			col = column;
			if (vals==null) col = null;
			else if (col==null) throw new IllegalArgumentException("Column is null, but value is not: "+StringUtils.join(vals, ","));
			values = vals;
			return this;
		}
		
		protected Collection finalizeResult(Collection coll, int nBuckets) { return coll; }
		
		private Collection result = new LinkedList();
		public Collection getResult() { return result; }
		public FetchHistoryBaseAttempt(String tabName, String colName, String... value) { setValue(tabName, colName,Arrays.asList(value)); }
		public FetchHistoryBaseAttempt(String tabName, String colName, Collection<String> vals) { setValue(tabName, colName,vals); }
		protected void setValue(PreparedStatement stmt, String value) throws Exception {
			stmt.setObject(3, value);
		}
		
		protected void initStatement(PreparedStatement stmt, String tab, String col) throws Exception {
			stmt.setFetchSize(10000);
			stmt.setObject(1, tab);
			stmt.setObject(2, col);
		}
		protected PreparedStatement createStatement() throws Exception {
			return ConnectionFactory.getCurrentConnection().prepareStatement(getSql());
		}
		/**
		 * Without values, a single query runs with a null third parameter. With values, null and
		 * empty ids are mapped to null by the filter and the rest are sent in batches, one query
		 * each; if none remain, the result stays the empty list set by setValue.
		 */
		public void performAttempt() throws Exception {
			Collection<Collection> results = new LinkedList();
			ResultSet rs;
			try (PreparedStatement stmt = createStatement()) {
				Iterator<String> it = values==null ? null : values.iterator();
				if (it!=null) {
					it = new Iterators.Filter<String>(it) { public String transform(String str) { return str==null || str.length()==0 ? null : str; }};
					if (!it.hasNext()) return;
				}
				Util.Timer tm;
				initStatement(stmt, tab, col);
				for (;;) {
					// Each pass takes at most 200 ids from the same iterator, so the next pass
					// continues after the last batch.
					String val = it==null ? null : makeValue(new Iterators.Head<String>(it, 200));
					if (it!=null && val==null) break;
					tm = new Util.Timer(TSObject.mLog,timerName()+" query started.");
					setValue(stmt, val);
					rs = stmt.executeQuery();
					
					tm.print(timerName()+" query took");
					tm.restart("Fetching results for "+timerName());
					results.add(fetchResult(rs));
					tm.print(timerName()+": fetch took.");
					if (it==null || !it.hasNext()) break;
				}
			}
			if (results.size()==0) return;
			// A single batch is used as is; several are chained into one collection, and the batch
			// count lets subclasses decide whether to re-sort.
			result = finalizeResult(results.size()==1 ? results.iterator().next() : new Iterators.ChainCollection(results), results.size());
		}
		
		/**
		 * Maps each column name of the current row to its value as a string.
		 */
		protected Map<String,String> fetchRow(ResultSet rs) throws Exception {
			ResultSetMetaData rsmd = rs.getMetaData();
			Map<String,String> r = new HashMap();
			for (int i=1;i<=rsmd.getColumnCount();i++) {
				r.put(rsmd.getColumnName(i), rs.getString(i));
			}
			return r;
		}
		
	}
	
	private static class FetchHistoryAttempt extends FetchHistoryBaseAttempt {
		private String userid, from, to, prefix="";
		public FetchHistoryAttempt(TypeClass.Type type, Collection<String> ids, String user, String from, String to) {
			// Relationship history is matched on parent_entity_id, every other type on id.
			this(type.tableName(), type==TypeClass.Type.Relationship ? "parent_entity_id" : "id", ids, user, from, to);
		}
		public FetchHistoryAttempt(String tabName, String colName, Collection<String> values, String user, String from, String to) {
			super(tabName, colName, values);
			userid = user;
			this.from = from; this.to = to;
		}
		
		public FetchHistoryAttempt(TypeClass.Type type, Collection<String> values, boolean deleted) {
			super(type.tableName(),"id",values);
			if (deleted) prefix = "DELETED:";
		}
		
		protected String timerName() { return "History"; }
		
		/**
		 * A 32-character userid filters on contactid, any other length on username; it is bound as
		 * parameter 6 in initStatement.
		 */
		protected String getSql() { return
			"select * from search_history(?,?,?,?::timestamp,?::timestamp,1)"+(userid==null ? "" : " where "+(userid.length()==32 ? "contactid" : "username")+"=?");
		}
		
		protected void initStatement(PreparedStatement stmt, String tab, String col) throws Exception {
			super.initStatement(stmt, prefix+tab, col);
			// Null bounds are passed as SQL nulls into the ?::timestamp casts.
			stmt.setObject(4, from==null ? null : from);
			stmt.setObject(5, to==null ? null : to);
			if (userid!=null) { stmt.setObject(6, userid); }
		}

		@SuppressWarnings("unchecked")
		protected Collection fetchResult(ResultSet rs) throws Exception {
			Collection r = new LinkedList();
			if (!rs.next()) return r;
			for (;;) {
				if (rs.isAfterLast()) break;
				r.add(new Frame(rs));
			}
			return r;
		}
		
		@SuppressWarnings("unchecked")
		protected Collection finalizeResult(Collection coll, int nBuckets) {
			coll = super.finalizeResult(coll, nBuckets);
			if (nBuckets<2) return coll;
			Object[] frames = coll.toArray();
			java.util.Arrays.sort(frames);
			return java.util.Arrays.asList(frames);
		}
	}
}
