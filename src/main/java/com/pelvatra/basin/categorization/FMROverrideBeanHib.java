/*
 * Maps rows of the ts_fmr_override table (columns id, fmr, name) and provides static JDBC
 * operations on them. Each operation opens its own connection from getConnection and closes it
 * through try-with-resources. Writes bind values through prepared statements and call commit after
 * executing; any SQLException goes with the connection to logRollbackAndThrow. Reads send
 * SQLExceptions to logAndThrow instead. encodeItemElement turns result rows into TSSFMROverride
 * transfer objects, and createBlank makes a new one whose ID is a generated GUID.
 */
package com.pelvatra.basin.categorization;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSFMROverride;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table(name = FMROverrideBeanHib.TABLE_NAME)
public class FMROverrideBeanHib extends BasinEntityBean {
	private static Logger			mLog				= Logger.getLogger(FMROverrideBeanHib.class);
	public static final long		serialVersionUID	= 1l;

	public static final String		TABLE_NAME			= "ts_fmr_override";
	/**
	 * Evaluates to "_FMROverrideBeanHib".
	 */
	public static final String		ALIAS				= "_" + FMROverrideBeanHib.class.getSimpleName();

	private String					mName;
	private boolean					mbFMR				= false;

	public FMROverrideBeanHib() {
		super();
	}

	public FMROverrideBeanHib(String pID) {
		super(pID);
	}

	public void setName(String pName) {
		// Names are stored trimmed and upper-cased, so " abc " becomes "ABC". A null argument
		// throws NullPointerException at trim.
		mName = pName.trim().toUpperCase();
	}

	public void setFMR(boolean pbFMR) {
		mbFMR = pbFMR;
	}

	@Column(name = "name")
	public String getName() {
		return mName;
	}
	
	@Column(name = "fmr")
	public boolean getFMR() {
		return mbFMR;
	}

	/**
	 * Only the ID is set here; the name and FMR flag keep whatever defaults TSSFMROverride gives
	 * them.
	 */
	public static TSSFMROverride createBlank() {
		TSSFMROverride override = new TSSFMROverride();
		override.setID(Guid.generateGUID(new Object()));

		return override;
	}
	
	public static Comparator<TSSFMROverride> createNameComparator() {
		return new FMROverrideNameComparator();
	}

	/**
	 * Removes only rows whose id equals the override's ID. An ID with no row executes without
	 * error and changes nothing.
	 */
	public static void delete(TSSFMROverride pFmr) throws Exception {
		Guard.notNull(pFmr, "pFmr", "TSSFMROverride");
		String sql = "DELETE FROM " + TABLE_NAME + "  WHERE id = ?";

		try (Connection connection = getConnection()) {
			try (PreparedStatement prepStmt = connection.prepareStatement(sql)) {
				prepStmt.setString(1, pFmr.getID());
				prepStmt.executeUpdate();

				connection.commit();
			} catch (SQLException e) {
				logRollbackAndThrow(connection, mLog, e);
			}
		}
	}

	public static void update(TSSFMROverride pFmr) throws Exception {
		Guard.notNull(pFmr, "pFmr", "TSSFMROverride");
		// Overwrites both fmr and name of the row with this ID. Unlike insert, no row is created
		// when the ID is absent.
		String sql = "UPDATE ts_fmr_override SET fmr = ?, name = ? WHERE id = ?";

		try (Connection connection = getConnection()) {
			try (PreparedStatement prepStmt = connection.prepareStatement(sql)) {
				prepStmt.setBoolean(1, pFmr.getFMR());
				prepStmt.setString(2, pFmr.getName());
				prepStmt.setString(3, pFmr.getID());
				prepStmt.executeUpdate();

				connection.commit();
			} catch (SQLException e) {
				logRollbackAndThrow(connection, mLog, e);
			}
		}
	}

	public static void insert(TSSFMROverride pFmr) throws Exception {
		Guard.notNull(pFmr, "pFmr", "TSSFMROverride");
		String sql = "INSERT INTO " + TABLE_NAME + " (id, fmr, name) VALUES (?,?,?)";

		try (Connection connection = getConnection()) {
			try (PreparedStatement prepStmt = connection.prepareStatement(sql)) {
				prepStmt.setString(1, pFmr.getID());
				prepStmt.setBoolean(2, pFmr.getFMR());
				prepStmt.setString(3, pFmr.getName());
				prepStmt.executeUpdate();

				connection.commit();
			} catch (SQLException e) {
				logRollbackAndThrow(connection, mLog, e);
			}
		}
	}

	/**
	 * Both statements share one connection, and commit is reached only after the delete and every
	 * insert have run. An SQLException at any step goes to logRollbackAndThrow before commit is
	 * called.
	 */
	public static void replaceAll(List<TSSFMROverride> pFmrList) throws Exception {
		Guard.notNull(pFmrList, "pFmrList", "java.util.List");

		String deleteSql = "DELETE FROM " + TABLE_NAME;
		String insertSql = "INSERT INTO " + TABLE_NAME + " (id, fmr, name) VALUES (?,?,?)";

		try (Connection connection = getConnection()) {
			try (PreparedStatement deleteStmt = connection.prepareStatement(deleteSql);
					PreparedStatement insertStmt = connection.prepareStatement(insertSql)) {

				// The unconditional DELETE clears the whole table first, so an empty list leaves
				// the table empty.
				deleteStmt.executeUpdate();

				// The single insert statement is rebound and executed once per entry, in list
				// order. Duplicate IDs in the list are sent as separate inserts.
				for (TSSFMROverride fmr : pFmrList) {
					insertStmt.setString(1, fmr.getID());
					insertStmt.setBoolean(2, fmr.getFMR());
					insertStmt.setString(3, fmr.getName());
					insertStmt.executeUpdate();
				}
				connection.commit();
			} catch (SQLException e) {
				logRollbackAndThrow(connection, mLog, e);
			}
		}

	}

	/**
	 * There is no ORDER BY, so the list follows whatever order the database returns. An empty
	 * table gives an empty list, not null.
	 */
	public static List<TSSFMROverride> findAll() throws Exception {
		String sql = "SELECT e.id, e.fmr, e.name FROM ts_fmr_override e";

		List<TSSFMROverride> list = new LinkedList<>();
		try (Connection connection = getConnection();
				Statement statement = connection.createStatement()) {
			try (ResultSet rs = statement.executeQuery(sql)) {
				while (rs.next()) {
					list.add(encodeItemElement(rs));
				}
			} catch (SQLException e) {
				logAndThrow(mLog, e);
			}
		}
		return list;
	}

	public static TSSFMROverride getByID(String pID) throws Exception {
		Guard.notNull(pID, "pID", "String");

		String sql = "SELECT e.id, e.fmr, e.name FROM ts_fmr_override e WHERE e.id = ?";

		try (Connection connection = getConnection();
				PreparedStatement prepStmt = connection.prepareStatement(sql)) {

			prepStmt.setString(1, pID);
			try (ResultSet rs = prepStmt.executeQuery()) {
				// Returns on the first row. With no rows the loop ends and the method falls
				// through to return null.
				while (rs.next()) {
					return encodeItemElement(rs);
				}
			} catch (SQLException e) {
				logAndThrow(mLog, e);
			}
		}
		return null;
	}

	/**
	 * Columns are read by label, so the SELECT must name them id, name and fmr. Per JDBC, a SQL
	 * NULL fmr reads as false and a NULL name reads as null.
	 */
	public static TSSFMROverride encodeItemElement(ResultSet pItem) throws InvalidFieldException, SQLException {
		Guard.notNull(pItem, "pItem", "ResultSet");

		TSSFMROverride fmr = new TSSFMROverride();
		fmr.setID(pItem.getString("id"));
		fmr.setName(pItem.getString("name"));
		fmr.setFMR(pItem.getBoolean("fmr"));

		return fmr;
	}
}
