/*
 * Maps purge records to the ts_persistent_cache_purge table through plain JDBC static methods,
 * alongside getters annotated with their column names. Each write opens a connection, runs one
 * statement, commits it and, on SQLException, hands the connection to logRollbackAndThrow. Reads
 * select the same four columns (id, login_id, sequence_number, file_hash) and turn each row into a
 * TSSPersistentCachePurge through the encoder's encodeItemElement, so the select lists and the
 * encoder must stay in step.
 */
package com.pelvatra.basin.lastoperation.purge;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;

import org.apache.log4j.Logger;

//--------------------------------------------------------------------------------

public class PersistentCachePurgeEntityBeanHib extends BasinEntityBean {
	// --------------------------------------------------------------------------------
	private static Logger mLog = Logger
			.getLogger(PersistentCachePurgeEntityBeanHib.class);

	/**
	 * Table name used to build every SQL statement below.
	 */
	public static final String TABLE_NAME = "ts_persistent_cache_purge";
	protected long sequenceNumber;
	protected String fileHash;
	protected String loginID;

	// --------------------------------------------------------------------------------
	/**
	 * Default ctor.
	 */
	public PersistentCachePurgeEntityBeanHib() {
		return;
	}

	/**
	 * The id is passed to the BasinEntityBean base rather than kept in a field here.
	 */
	public PersistentCachePurgeEntityBeanHib(String id) {
		super(id);
	}

	/**
	 * @return Returns the loginID.
	 */
	@Column(name = "login_id")
	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginId) {
		loginID = loginId;
	}

	/**
	 * Column names in these annotations match the ones written by hand in the SQL below.
	 */
	@Column(name = "sequence_number")
	public long getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	@Column(name = "file_hash")
	public String getFileHash() {
		return fileHash;
	}

	public void setFileHash(String fileHash) {
		this.fileHash = fileHash;
	}

	public static void delete(String pID) throws Exception {
		// Rejects a null id before any connection is opened.
		Guard.notNull(pID, "pID", "String");

		try (Connection connection = getConnection()) {
			try (PreparedStatement statement = connection
					.prepareStatement("DELETE FROM " + TABLE_NAME
							+ "  WHERE id = ?")) {

				statement.setString(1, pID);
				statement.executeUpdate();
				// The updated row count is not checked, so deleting an id that does not exist
				// completes without error.
				connection.commit();
			} catch (SQLException e) {
				// Rolls back the open connection, logs and rethrows, so a failed write leaves
				// nothing committed.
				logRollbackAndThrow(connection, mLog, e);
			}
		}

		return;
	}

	public static void insert(TSSPersistentCachePurge pPersistant)
			throws Exception {

		Guard.notNull(pPersistant, "pPersistant", "TSSPersistentCachePurge");

		try (Connection connection = getConnection()) {
			try (PreparedStatement statement = connection
					.prepareStatement("INSERT INTO "
							+ TABLE_NAME
							+ "  (id, login_id, sequence_number, file_hash)"
							+ " VALUES (?,?,?,?)")) {

				// Parameter order follows the column list above: id, login_id, sequence_number,
				// file_hash.
				statement.setString(1, pPersistant.getPersistentCachePurgeID());
				statement.setString(2, pPersistant.getLoginID());
				statement.setLong(3, pPersistant.getSequenceNumber());
				statement.setString(4, pPersistant.getFileHash());
				statement.executeUpdate();
				connection.commit();
			} catch (SQLException e) {
				logRollbackAndThrow(connection, mLog, e);
			}
		}

		return;
	}

	public static void update(TSSPersistentCachePurge pPersistant)
			throws Exception {

		Guard.notNull(pPersistant, "pPersistant", "TSSPersistentCachePurge");

		try (Connection connection = getConnection()) {
			try (PreparedStatement statement = connection
					.prepareStatement("UPDATE " + TABLE_NAME + " SET "
							+ "login_id = ?, "
							+ "sequence_number = ?, "
							+ "file_hash = ? WHERE "
							+ "id = ?")) {
				statement.setString(1, pPersistant.getLoginID());
				statement.setLong(2, pPersistant.getSequenceNumber());
				statement.setString(3, pPersistant.getFileHash());

				// The id goes last because it fills the WHERE placeholder after the three SET
				// values.
				statement.setString(4, pPersistant.getPersistentCachePurgeID());
				statement.executeUpdate();
				connection.commit();
			} catch (SQLException e) {
				logRollbackAndThrow(connection, mLog, e);
			}
		}

	}

	public static void clearAll() throws Exception {
		try (Connection connection = getConnection()) {
			try (Statement statement = connection.createStatement()) {

				// No WHERE clause, so every row in the table is removed in one commit.
				statement.executeUpdate("DELETE FROM " + TABLE_NAME);
				connection.commit();
			} catch (SQLException e) {
				logRollbackAndThrow(connection, mLog, e);
			}
		}

		return;
	}

	public static List<TSSPersistentCachePurge> findAll() throws Exception {
		List<TSSPersistentCachePurge> list = new LinkedList<TSSPersistentCachePurge>();
		try (
				Connection connection = getConnection();
				Statement statement = connection.createStatement();
				ResultSet rs = statement.executeQuery("SELECT "
						+ "id, "
						+ "login_id, "
						+ "sequence_number, "
						+ "file_hash"
						+ " FROM " + TABLE_NAME)) {
			// Rows come back with no ORDER BY, so list order is whatever the database returns; an
			// empty table gives an empty list.
			while (rs.next())
				list.add(PersistentCachePurgeXMLEncoder.getInstance()
						.encodeItemElement(rs));
		} catch (SQLException e) {
			// Read-only query, so the error is logged and rethrown without a rollback.
			logAndThrow(mLog, e);
		}

		return list;
	}

	public static TSSPersistentCachePurge getPersistentCachePurgeByID(String pID)
			throws Exception {
		Guard.notNull(pID, "pID", "String");
		try (Connection connection = getConnection();
				PreparedStatement statement = connection
						.prepareStatement("SELECT "
								+ "id, "
								+ "login_id, "
								+ "sequence_number, "
								+ "file_hash"
								+ " FROM " + TABLE_NAME + " WHERE id = ?")) {
			statement.setString(1, pID);
			try (ResultSet rs = statement.executeQuery()) {
				// Only the first matching row is converted; no row falls through to the null
				// return.
				if (rs.next())
					return PersistentCachePurgeXMLEncoder.getInstance()
							.encodeItemElement(rs);
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}

		// Null means no row had this id.
		return null;
	}

	
	public static TSSPersistentCachePurge getPersistentCachePurgeByLoginID(String pLoginID)
			throws Exception {
		Guard.notNull(pLoginID, "pLoginID", "String");
		try (Connection connection = getConnection();
				PreparedStatement statement = connection
						.prepareStatement("SELECT "
								+ "id, "
								+ "login_id, "
								+ "sequence_number, "
								+ "file_hash"
								+ " FROM " + TABLE_NAME + " WHERE login_id = ?")) {
			statement.setString(1, pLoginID);
			try (ResultSet rs = statement.executeQuery()) {
				// Several rows may share a login_id; only the first is returned, and with no ORDER
				// BY which one that is depends on the database.
				if (rs.next())
					return PersistentCachePurgeXMLEncoder.getInstance()
							.encodeItemElement(rs);
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}

		return null;
	}
	
}
