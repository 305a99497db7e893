/*
 * Stores and reads one login sequence number in the ts_login_sequence table. insert clears the
 * table, writes a single row keyed by a generated GUID and commits, and rolls back on an
 * SQLException. find reads MAX(sequence_number); on an empty table that still gives one row whose
 * NULL value getInt reads as 0.
 */
package com.pelvatra.basin.contact.login;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.util.Guid;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class LoginSequenceNumberEntityBeanHib extends BasinEntityBean {

	private static Logger mLog = Logger
			.getLogger(LoginSequenceNumberEntityBeanHib.class);

	private LoginSequenceNumberEntityBeanHib() {
	}

	public static void insert(int pValue) throws Exception {
		try (Connection conn = getConnection()) {
			try (Statement statement = conn.createStatement()) {
				try (PreparedStatement pStatement = conn
						.prepareStatement("INSERT INTO ts_login_sequence (id, sequence_number) VALUES (?,?)")) {
					// Clearing the table before the insert means the new row is the only one left
					// once the commit below runs.
					statement.executeUpdate("DELETE FROM ts_login_sequence");
					// The id comes from Guid.generateGUID, given this class's toString text.
					pStatement.setString(1,
							Guid.generateGUID(LoginSequenceNumberEntityBeanHib.class.toString()));
					pStatement.setInt(2, pValue);
					pStatement.executeUpdate();
					conn.commit();
				}
			} catch (SQLException sqlException) {
				logRollbackAndThrow(conn, mLog, sqlException);
			}
		}
	}

	public static int find() throws Exception {
		try (Connection conn = getConnection()) {

			try (Statement statement = conn.createStatement()) {
				try (ResultSet rs = statement
						.executeQuery("SELECT MAX(sequence_number) AS SN FROM ts_login_sequence")) {
					// An aggregate query with no GROUP BY returns exactly one row, so this branch
					// is taken whenever the query itself succeeds.
					if (rs.next()) {
						return rs.getInt("SN");
					}
				} catch (SQLException sqlException) {
					logAndThrow(mLog, sqlException);
				}
			}
		}
		return -1;
	}
}
