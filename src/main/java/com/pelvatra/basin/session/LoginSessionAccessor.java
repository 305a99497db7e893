/*
 * Static access to the ts_login_session table: inserts new sessions, writes batched updated or
 * terminated timestamps, and fetches login statistics and usage reports. createSession,
 * updateSessions and the query methods run their work through UTIL.runAttempt, while newSession
 * and terminateSession run directly on the calling thread. Sessions store the enum constant name
 * in the type column, and the description is kept on the TSSSession object.
 */
package com.pelvatra.basin.session;

import com.pelvatra.basin.BasinBase;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.UnreplicatedAttempt;
import com.pelvatra.basin.contact.login.attempt.GetLoginStatsAttempt;
import com.pelvatra.basin.contact.login.attempt.SessionReadAttempt;
import com.pelvatra.basin.database.jdbc.ConnectionFactory;
import com.pelvatra.basin.database.jdbc.SQLUtility;
import com.pelvatra.basin.encoding.TSSSession;
import com.pelvatra.util.Guid;
import com.pelvatra.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/******************************************************************************
 * The LoginSessionAccessor uses the table ts_login_session with the
 * columns id, login_id, type, created, updated and terminated.
 *
 *	terminateSession(): When the session is terminated it is registered as a
 *	final update
 *
 ******************************************************************************/
public class LoginSessionAccessor extends BasinBase {
	
	/* LOGINID:	<login_id> */
	public static final String LOGIN = "login_id=";
	/* CONNTYPE: <connection type> */
	public static final String CONNTYPE = "type=";	// The Client Type
	/* DATE Range From */
	public static final String FROM = "created>=";	
	/* DATE Range To */
	public static final String TO = "updated<=";
	
	/**
	 * Maps the stored description back to a SessionType: text that matches nothing gives Unknown,
	 * and a null description gives null.
	 */
	public static SessionType getSessionType(TSSSession session) {
		return SessionType.getType(session.getDescription());
	}
	
	/**********************************************************
	 * Create and store a new session.
	 * 
	 * @param loginID
	 * @param type
	 * @return
	 * @throws BasinException
	 **********************************************************/
	public static TSSSession createSession(final String loginID,
										   final SessionType type) throws BasinException {
		// runAttempt returns the same attempt object, so the anonymous class's session field
		// carries out the value set inside performAttempt.
		return UTIL.runAttempt(new UnreplicatedAttempt() {
			TSSSession session = null;
		
			public void performAttempt() throws Exception {		
				session = newSession(loginID,type);
			}
		}).session;
	}
	
	/**
	 * Get a new Session
	 * @param loginID
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public static TSSSession newSession(String loginID, SessionType type) throws Exception{
		String sql = "INSERT INTO ts_login_session (id," +
							"login_id," +
							"type," +
							"created," +
							"updated" +
							") VALUES (?,?,?,?,?)";
		// The same instant is used for the object's creation and update dates and for both
		// timestamp columns, so a new row's created and updated values are equal.
		long now = System.currentTimeMillis();
		Timestamp stamp = new Timestamp(now);
		TSSSession session = new TSSSession();
		session.setLoginID(loginID);
		session.setDescription(type.getDescription());
		session.setSessionID(Guid.generateGUID(session));
		session.setCreationDate(now);
		session.setLastUpdatedDate(now);
		session.setSessionPassword(Guid.generateGUID(stamp));
		// type.toString() stores the constant name, for example "Tweb", while the session keeps
		// the description; SessionType.getType accepts either form.
		SQLUtility.doUpdate(sql,session.getSessionID(),session.getLoginID(),type.toString(),stamp,stamp);
		return session;
	}
	
	/**
	 * Writes the current time to the terminated column and does not go through UTIL.runAttempt.
	 */
	public static void terminateSession(TSSSession sess) throws Exception{
		doUpdate(Arrays.asList(sess),true);
	}

	public static void updateSessions(final Collection<TSSSession> sessions)
												throws BasinException {
		UTIL.runAttempt(new UnreplicatedAttempt() {
			public void performAttempt() throws Exception {
				doUpdate(sessions,false);
			}
		});
	}
	
	protected static void doUpdate(Collection<TSSSession> sessions, boolean isLogout)
												throws Exception {
		// The column name comes only from the boolean, never from the input data.
		String sql =
			"UPDATE ts_login_session SET " + (isLogout?"terminated":"updated") +
				"=? WHERE id=?";
		try (
			Connection connection = ConnectionFactory.getConnection();
			PreparedStatement stmt = connection.prepareStatement(sql);
		) {
			long now = System.currentTimeMillis();
			// On logout every row gets the same current time; otherwise each row gets that
			// session's own last-updated date. An empty collection runs an empty batch and still
			// commits.
			for (TSSSession session:sessions) {
				SQLUtility.setParams(stmt,
						new Timestamp (isLogout?now:session.getLastUpdatedDate()),
						session.getSessionID()).addBatch();
			}
			stmt.executeBatch();
			connection.commit();
		}
	}

	
	public static Map<String,Object> getLoginStats(String loginID) throws BasinException {
		return getLoginStats(loginID,null,null);
	}
	
	public static Map<String,Object> getLoginStats(
				String loginID,Timestamp from,Timestamp to) throws BasinException {
		// A null loginID fails before any query runs; null from and to values are passed on
		// unchanged.
		if (loginID == null) {
			throw new NullPointerException();
		}
		Collection<Map<String, Object>> result  =
							getLoginStatistics(loginID,from,to);
		
		// Only the first statistics map is returned, and null is returned when Util.isEmpty
		// reports the result empty.
		return Util.isEmpty(result)?null:result.iterator().next();
	}
	
	/**
	 * Get the login statistics
	 * @param loginID
	 * @param from
	 * @param to
	 * @return
	 * @throws BasinException
	 */
	public static Collection<Map<String, Object>> getLoginStatistics(
				String loginID,Timestamp from,Timestamp to) throws BasinException {
		return UTIL.runAttempt(new GetLoginStatsAttempt(loginID,from,to))
														.getResult();
	}
	
	public static Collection<TSSSession> getUsageReport (Map<String,Object> params,
													boolean history)
												throws BasinException {
		return UTIL.runAttempt(new SessionReadAttempt(params,history))
													.getResult();
	}
}
