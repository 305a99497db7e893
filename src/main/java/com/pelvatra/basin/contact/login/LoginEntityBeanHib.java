/*
 * Gives static JDBC access to the ts_login table: two updates and several lookups by id. Each
 * method first checks its arguments with Guard. It then opens a connection through the inherited
 * getConnection and closes it again with try-with-resources. The two updates commit explicitly and
 * pass any SQLException to logRollbackAndThrow, while the queries pass failures to logAndThrow.
 * Lookups with no matching row return null or 0. findByID and findAll select the same five columns
 * and turn each row into a TSSLogin through LoginXMLEncoder.
 */
package com.pelvatra.basin.contact.login;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.javatuples.Pair;

public class LoginEntityBeanHib extends BasinEntityBean {
	
	// Constants
	
	private static Logger mLog = Logger.getLogger(LoginEntityBeanHib.class);

	public static final String TABLE_NAME = "ts_login";
	
	/**
	 * Evaluates to "_LoginEntityBeanHib", the simple class name with a leading underscore.
	 */
	public static final String ALIAS = "_" + LoginEntityBeanHib.class.getSimpleName();

	/**
	 * Overwrites username, sequence, password, temporary flag and password creation time on the
	 * row whose id equals pLogin's login id; if no row matches, zero rows change and no error is
	 * raised.
	 */
	public static void update(TSSLogin pLogin, Date pPasswordCreatedDate) throws Exception {

		Guard.notNull(pLogin, "pLogin", "TSSLogin");
		Guard.notNull(pPasswordCreatedDate, "pPasswordCreatedDate", "java.util.Date");

		try (Connection c = getConnection()) {

			try (PreparedStatement stmt = c
					.prepareStatement("UPDATE ts_login SET username = ?, sequence_number = ?, password = ?, password_temporary_flag = ?, password_create = ? WHERE id = ?");) {

				stmt.setString(1, pLogin.getUsername());
				stmt.setLong(2, pLogin.getLoginSequence());
				stmt.setString(3, pLogin.getPassword());
				stmt.setBoolean(4, pLogin.getPasswordTemporary());
				// Built from the epoch milliseconds, so the time of day is kept along with the
				// date.
				stmt.setTimestamp(5, new Timestamp(pPasswordCreatedDate.getTime()));
				stmt.setString(6, pLogin.getLoginID());
				
				stmt.executeUpdate();
				// Commits on the same connection before it is closed; on SQLException the catch
				// below rolls back through logRollbackAndThrow instead.
				c.commit();
			} catch (SQLException sqle) {
				logRollbackAndThrow(c, mLog, sqle);
			}
		}
	}
	
	public static void updateSecureEmailAddress(String pID, String pSecureEmailAddress) throws Exception {

		// The email is checked before the id, so when both are null the error names
		// pSecureEmailAddress.
		Guard.notNull(pSecureEmailAddress, "pSecureEmailAddress", "String");
		Guard.notNull(pID, "pID", "String");
				
		try (Connection c = getConnection()) {

			try (PreparedStatement stmt = c.prepareStatement("UPDATE ts_login SET secure_email_address = ? WHERE id = ?");) {

				stmt.setString(1, pSecureEmailAddress);
				stmt.setString(2, pID);

				stmt.executeUpdate();
				c.commit();
			} catch (SQLException sqle) {
				logRollbackAndThrow(c, mLog, sqle);
			}
		}
	}

	public static boolean loginExists(String pID) throws Exception {

		Guard.notNull(pID, "pID", "String");
		
		try (Connection c = getConnection(); PreparedStatement stmt = c.prepareStatement("SELECT 1 FROM ts_login WHERE id = ?")) {

			stmt.setString(1, pID);

			try (ResultSet rs = stmt.executeQuery();) {
				// True when at least one row has this id; SELECT 1 only tests existence and reads
				// no column.
				return rs.next();
			} catch (SQLException sqle) {
				logAndThrow(mLog, sqle);
			}
		}
		
		return false;
	}
	
	public static long findSequenceNumberByID(String pID) throws Exception {

		Guard.notNull(pID, "pID", "String");
		
		try (Connection c = getConnection(); PreparedStatement stmt = c.prepareStatement("SELECT sequence_number FROM ts_login WHERE id = ?")) {

			stmt.setString(1, pID);
			
			try (ResultSet rs = stmt.executeQuery();) {

				// Only the first matching row is read; any later rows are ignored.
				if (rs.next()) 
					return rs.getLong(1);

			} catch (SQLException sqle) {
				logAndThrow(mLog, sqle);
			}
		}
		
		// With no matching row this yields 0, which a caller cannot tell apart from a stored
		// sequence number of 0.
		return 0;
	}
	
	public static String findSQLCEPasswordByID(String pID) throws Exception {

		Guard.notNull(pID, "pID", "String");
		
		try (Connection c = getConnection(); PreparedStatement stmt = c.prepareStatement("SELECT sqlce_password FROM ts_login WHERE id = ?")) {

			stmt.setString(1, pID);
			
			try (ResultSet rs = stmt.executeQuery();) {

				if (rs.next()) 
					return rs.getString(1);

			} catch (SQLException sqle) {
				logAndThrow(mLog, sqle);
			}
		}
		
		// With no matching row this is null, the same result getString gives for a SQL NULL
		// column.
		return null;
	}
	
	public static TSSLogin findByID(String pID) throws Exception {

		Guard.notNull(pID, "pID", "String");
		
		// Selects the same column list as findAll, so both feed identical rows to
		// encodeItemElement.
		try (Connection c = getConnection(); PreparedStatement stmt = c.prepareStatement("SELECT id, username, sequence_number, password, password_temporary_flag FROM ts_login WHERE id = ?")) {

			stmt.setString(1, pID);
			
			try (ResultSet rs = stmt.executeQuery();) {

				if (rs.next()) 
					return LoginXMLEncoder.getInstance().encodeItemElement(rs);

			} catch (SQLException sqle) {
				logAndThrow(mLog, sqle);
			}
		}
		
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public static Pair<String, Date> findSecureEmailAddressByID(String pID) throws Exception {

		Guard.notNull(pID, "pID", "String");
		
		try (Connection c = getConnection(); PreparedStatement stmt = c.prepareStatement("SELECT secure_email_address, password_create FROM ts_login WHERE id = ?")) {

			stmt.setString(1, pID);
			
			try (ResultSet rs = stmt.executeQuery();) {

				// A raw Pair is built here, which is why the unchecked warning is suppressed;
				// Timestamp extends Date, so it fits the Date slot.
				if (rs.next()) 
					return new Pair(rs.getString(1), rs.getTimestamp(2));

			} catch (SQLException sqle) {
				logAndThrow(mLog, sqle);
			}
		}
		
		return null;
	}
	
	/**
	 * Takes no filter and returns an empty list, not null, when the table has no rows.
	 */
	public static List<TSSLogin> findAll() throws Exception {

		List<TSSLogin> list = new LinkedList<TSSLogin>();
		
		try (Connection c = getConnection(); Statement stmt = c.createStatement();) {
			
			// Uses a plain Statement because the query has no parameters; the result holds one
			// TSSLogin per row, in the order the database returns them.
			try (ResultSet rs = stmt.executeQuery("SELECT id, username, sequence_number, password, password_temporary_flag FROM ts_login");) {

				while (rs.next()) {
					list.add(LoginXMLEncoder.getInstance().encodeItemElement(rs));
				}
				
			} catch (SQLException sqle) {
				logAndThrow(mLog, sqle);
			}
		}
		
		return list;
	}
}
