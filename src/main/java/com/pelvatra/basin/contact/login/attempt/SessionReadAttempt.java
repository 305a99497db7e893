/*
 * Builds SQL over ts_login_session and maps each row to a TSSSession, with SQLQueryAttempt running
 * the query and calling fetchRow for each row. getQuery chooses between two queries: the full
 * history, newest created first, or by default the rows matching each login's latest created or
 * updated time. Both queries add filters from the params map through appendCriteria.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.encoding.TSSSession;
import com.pelvatra.basin.query.attempt.SQLQueryAttempt;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

public class SessionReadAttempt extends SQLQueryAttempt<TSSSession> {
	public final static String LOGIN="login_id=";
	public final static String CONNTYPE="type=";
	public final static String FROM="created>=";
	public final static String TO="updated<=";

	boolean bHistory = false;
	Map<String,Object> params = null;

	public SessionReadAttempt(){
		this(new HashMap<String,Object>(), false);
	}

	/**
	 * The second argument, named latest, is stored as the history flag, so passing true selects
	 * the history query.
	 */
	public SessionReadAttempt(Map<String,Object> params, boolean latest){
		this.bHistory = latest;
		this.params = params;
	}

	/**
	 * Returns a query that gets the latest session report by latest of created or latest of modified
	 */
	protected String getLatestReportQuery(){
		// A row qualifies if it holds either maximum, so one login yields two rows when its newest
		// created and newest updated times belong to different sessions.
		return "select s.* from ts_login_session s, (select login_id, max(created) as maxcr, max(updated) as maxup from ts_login_session ls "
				+appendCriteria("", "ls.", this.params)
				+ " group by login_id) as sub where s.login_id = sub.login_id and (s.created = maxcr or s.updated = maxup)";
	}
	
	protected String getHistoricalQuery(){
		return appendCriteria("select * from  ts_login_session  ", this.params) + " order by created desc";
	}

	public String getQuery(){
		if(bHistory)
			return getHistoricalQuery();
		return getLatestReportQuery();
	}

	protected TSSSession fetchRow(ResultSet rs) throws Exception {
		TSSSession s = new TSSSession();
		s.setSessionID(rs.getString("id"));
		s.setCreationDate(rs.getTimestamp("created").getTime());
		s.setLastUpdatedDate(rs.getTimestamp("updated").getTime());
		s.setLoginID(rs.getString("login_id"));
		s.setDescription(rs.getString("type"));
		return s;
	}
}
