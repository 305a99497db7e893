/*
 * Runs a SQL select through a JDBC connection from ConnectionFactory and collects each row, by
 * default as a column-name-to-value map. The constructor can append a "where true and ..." clause
 * built from a criteria map plus a postfix. Each non-null criterion value becomes a string
 * parameter, bound in the order the criteria were appended.
 */
package com.pelvatra.basin.query.attempt;

import com.pelvatra.basin.UnreplicatedAttempt;
import com.pelvatra.basin.database.jdbc.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SQLQueryAttempt<T> extends UnreplicatedAttempt {
	private String query;
	/**
	 * Replaced with a new list on each performAttempt, so it holds only the rows of the latest
	 * run.
	 */
	private Collection<T> result = new LinkedList<T>(); 
	/**
	 * Bound values for the "?" placeholders, in the same order as they appear in the SQL text.
	 */
	private List<String> params = new ArrayList<>();

	protected SQLQueryAttempt() {
	}

	public SQLQueryAttempt(String sql) {
		this(sql, null, null);
	}
	
	public SQLQueryAttempt(String sql, Map<String, Object> crit, String postfix) {
		query = crit==null? sql: appendCriteria(sql, crit);
		if(postfix!=null)
			query += " " + postfix;
	}

	protected String appendCriteria(String sql, Map<String, Object> crit) {
		return appendCriteria(sql, "", crit);
	}
	
	/**
	 * Each key is pasted directly before "?", so it must contain its own column and operator. For
	 * example, {"age>=": 18} yields " where true and age>=?" and adds "18" to params. Criteria
	 * with a null value are skipped and add no parameter.
	 */
	protected String appendCriteria(String sql, String prefix, Map<String, Object> crit) {
		if(prefix==null)
			prefix = "";
		if(sql!=null)
			sql += " where true";
		for(Map.Entry<String, Object> cond: crit.entrySet()) {
			Object val = cond.getValue();
			if(val==null)
				continue;
			
			// the value is passed as a statement parameter
			sql += " and " + prefix + cond.getKey() + "?";
			params.add(val.toString());
		}
		return sql;
	}

	
	protected Map<String, Object> fetchToMap(ResultSet rs) throws Exception {
		ResultSetMetaData rsmd = rs.getMetaData();
		Map<String, Object> res = new HashMap<>();
		// JDBC columns are numbered from 1, hence i+1. Columns that share a name overwrite each
		// other in the map, and the last one wins.
		for(int i=0; i<rsmd.getColumnCount(); ++i)
			res.put(rsmd.getColumnName(i+1), rs.getObject(i+1));
		return res;
	}
	
	protected Object fetchRow(ResultSet rs) throws Exception {
		return fetchToMap(rs);
	}
	
	protected String getQuery() {
		return query;
	}
	
	@Override
	public void performAttempt() throws Exception {
		// Parameters added by an overridden getQuery are told apart from those added by the
		// constructor. With criteria {"a=": 1, "b=": 2}, mark is 2. If getQuery adds nothing, from
		// is 0 and both values are bound. If it adds one value, from is 2, only that one value is
		// bound, and it is then removed. The constructor's values stay for the next run.
		int mark = params.size();
		String sql = getQuery();
		int from = params.size() > mark ? mark : 0;
		List<String> values = new ArrayList<>(params.subList(from, params.size()));
		params.subList(mark, params.size()).clear();
		try (
				Connection connection = ConnectionFactory.getConnection();
				PreparedStatement stmt = connection.prepareStatement(sql);
				) {
			for(int i=0; i<values.size(); ++i)
				stmt.setString(i+1, values.get(i));
			try (ResultSet rs = stmt.executeQuery()) {
				// A fresh list, so a repeated run does not keep rows from the previous one.
				result = new LinkedList<>();
				while(rs.next()) {
					// Unchecked cast: fetchRow must return objects that are really of type T.
					result.add((T)fetchRow(rs));
				}
			}
		}
	}

	public Collection getResult() {
		return result;
	}
}
