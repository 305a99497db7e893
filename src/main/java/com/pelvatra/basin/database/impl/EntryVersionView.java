/*
 * Maps rows of the ts_entry_version table to TSSEntryVersion objects over JDBC, and reads a
 * version's body text from a file on disk. Each public write opens its own connection and calls
 * the matching overload that takes a Connection. It commits only after that overload returns; the
 * Connection overloads never commit, so a caller can run several of them in one transaction. Every
 * query that builds objects selects the same thirteen columns and turns each row into an object
 * through encode. encode also looks up the version's attached file and returns null when that
 * lookup finds nothing. versionNotFound builds the error log line that both encode and
 * getFormattedBody use.
 */
package com.pelvatra.basin.database.impl;

import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.api.IEntryVersionView;
import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.entry.EntryEntityBeanHib;
import com.pelvatra.basin.entry.file.EntryFileEntityBeanHib;
import com.pelvatra.basin.exception.FieldValidationException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.validate.Guard;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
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

public class EntryVersionView extends BaseView<TSSEntryVersion> implements IDBCrud<TSSEntryVersion>, IEntryVersionView {
	private static Logger mLog = Logger.getLogger(EntryVersionView.class);

	/**
	 * Creates or updates the given TSSEntryVersion.
	 * 
	 * @param pEntryVersion
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public void createOrUpdate(TSSEntryVersion pEntryVersion)
			throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pEntryVersion, "pEntryVersion", "TSSEntryVersion");

		// The existence check and the write each open their own connection, so they are not one
		// transaction. An id that already has a row leads to an UPDATE matched on that id;
		// otherwise an INSERT runs.
		if (this.exists(pEntryVersion))
			this.update(pEntryVersion);
		else
			this.create(pEntryVersion);
	}

	/**
	 * Creates a new entry version.
	 * 
	 * @param pEntryVersion
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public void create(TSSEntryVersion pEntryVersion) throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pEntryVersion, "pEntryVersion", "TSSEntryVersion");

		// A failure inside the inner block goes to logRollbackAndThrow together with the open
		// connection. A failure opening or closing the connection goes to logAndThrow.
		// Try-with-resources closes the connection in both cases.
		try (Connection connection = getConnection()) {
			try {
				this.create(connection, pEntryVersion);
				// The commit belongs here because create(Connection, TSSEntryVersion) never
				// commits itself.
				connection.commit();
			} catch(SQLException e) {
				logRollbackAndThrow(connection, mLog, e);
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}
	}

	/**
	 * Updates the given entry version.
	 * 
	 * @param pEntryVersion
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public void update(TSSEntryVersion pEntryVersion) throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pEntryVersion, "pEntryVersion", "TSSEntryVersion");

		try (Connection connection = getConnection()) {
			try  {
				this.update(connection, pEntryVersion);
				// Same pattern as create: update(Connection, TSSEntryVersion) does not commit, so
				// the commit happens here once it returns.
				connection.commit();
			} catch (SQLException e) {
				logRollbackAndThrow(connection, mLog, e);
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}
	}

	/**
	 * Deletes a TSSEntryVersion.
	 * 
	 * @param pEntryVersion
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public void delete(TSSEntryVersion pEntryVersion) throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pEntryVersion, "pEntryVersion", "TSSEntryVersion");

		// Deletes by id only, so the other fields of the object play no part.
		this.delete(pEntryVersion.getEntryVersionID());
	}

	/**
	 * Deletes a TSSEntryVersion.
	 * 
	 * @param pID
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public void delete(String pID) throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pID, "pID", "String");
		
		try (Connection connection = getConnection()) {
			try {
				this.delete(connection, pID);
				// The commit follows the Connection overload, which only runs the DELETE.
				connection.commit();
			} catch (SQLException e) {
				logRollbackAndThrow(connection, mLog, e);
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}
	}

	/**
	 * Reads entry versions.
	 * 
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public List<TSSEntryVersion> read() throws RMSDatabaseException, FieldValidationException {
		// Rows are added in the order the result set returns them, since the query has no ORDER
		// BY. encode returns null for a row whose file cannot be found, and that null is added as
		// it is, so the list may contain null elements.
		List<TSSEntryVersion> list = new LinkedList<>();

		try (Connection connection = getConnection();
			 Statement statement = connection.createStatement();
			 ResultSet rs = statement.executeQuery("SELECT id, entry_id,  file_id, source_id, submitter_id, title, submitted_date, display_date, entry_type_id, is_backdated, sentiment, priority, maxblurb FROM ts_entry_version")) {

			while (rs.next())
				list.add(encode(rs));
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}

		return list;
	}

	/**
	 * Reads a TSSEntryVersion.
	 * 
	 * @param pEntryVersion
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public TSSEntryVersion read(TSSEntryVersion pEntryVersion) throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pEntryVersion, "pEntryVersion", "TSSEntryVersion");

		return this.read(pEntryVersion.getEntryVersionID());
	}

	/**
	 * Reads a TSSEntryVersion.
	 * 
	 * @param pID
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public TSSEntryVersion read(String pID) throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pID, "pID", "String");

		try (Connection connection = getConnection();
			 PreparedStatement statement = connection.prepareStatement("SELECT id, entry_id,  file_id, source_id, submitter_id, title, submitted_date, display_date, entry_type_id, is_backdated, sentiment, priority, maxblurb FROM ts_entry_version WHERE id = ?")) {

			// Only the first matching row is encoded; if no row matches, the method falls through
			// and returns null. encode can also return null for a row whose file is missing.
			statement.setString(1, pID);
			try (ResultSet rs = statement.executeQuery()) {
				if (rs.next()) return encode(rs);
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}

		return null;
	}

	/**
	 * Determines if a TSSEntryVersion exists.
	 * 
	 * @param pEntryVersion
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public boolean exists(TSSEntryVersion pEntryVersion) throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pEntryVersion, "pEntryVersion", "TSSEntryVersion");

		return this.exists(pEntryVersion.getEntryVersionID());
	}

	/**
	 * Determines if a TSSEntryVersion exists.
	 * 
	 * @param pID
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public boolean exists(String pID) throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pID, "pID", "String");

		try (Connection connection = getConnection();
			 PreparedStatement statement = connection.prepareStatement("SELECT 1 FROM ts_entry_version e WHERE id = ?")) {

			// SELECT 1 fetches no columns; the result is true as soon as one row matches the id.
			statement.setString(1, pID);
			try (ResultSet rs = statement.executeQuery()) {
				return rs.next();
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}

		return false;
	}

	/**
	 * Validates a TSSEntryVersion.
	 * 
	 * @param pElement
	 * @throws FieldValidationException
	 */
	@Override
	public void validate(TSSEntryVersion pElement) throws FieldValidationException, FieldValidationException {
		// Only the null check runs here. create and update call this before writing, so any field
		// rule added here applies to both.
		Guard.notNull(pElement, "pElement", "TSSEntryVersion");

		return;
	}

	/**
	 * Copies a TSSEntryVersion.
	 * 
	 * @param pSource
	 * @return
	 * @throws FieldValidationException
	 */
	@Override
	public TSSEntryVersion copy(TSSEntryVersion pSource) throws FieldValidationException {
		Guard.notNull(pSource, "pSource", "TSSEntryVersion");

		// A fresh destination means every optional field the source has not set stays at the new
		// object's defaults.
		return this.copy(pSource, new TSSEntryVersion());
	}

	/**
	 * Copies a source to a destination entry version.
	 * 
	 * @param pSource
	 * @param pDestination
	 * @return
	 * @throws FieldValidationException
	 */
	@Override
	public TSSEntryVersion copy(TSSEntryVersion pSource, TSSEntryVersion pDestination)
			throws FieldValidationException {
		Guard.notNull(pSource, "pSource", "TSSEntryVersion");
		Guard.notNull(pDestination, "pDestination", "TSSEntryVersion");

		// The five optional fields are copied only when the source reports them as set; otherwise
		// the destination keeps its own value. For example, a source with no priority leaves a
		// destination priority of 3 unchanged.
		if (pSource.hasDisplayDate())
			pDestination.setDisplayDate(pSource.getDisplayDate());

		if (pSource.hasSubmittedDate())
			pDestination.setSubmittedDate(pSource.getSubmittedDate());

		if (pSource.hasIsBackdated())
			pDestination.setIsBackdated(pSource.getIsBackdated());

		if (pSource.hasPriority())
			pDestination.setPriority(pSource.getPriority());

		if (pSource.hasSentiment())
			pDestination.setSentiment(pSource.getSentiment());

		// The remaining fields are copied whether or not they are null.
		pDestination.setEntryID(pSource.getEntryID());
		pDestination.setFileID(pSource.getFileID());
		pDestination.setBlurb(pSource.getBlurb());
		pDestination.setMaxBlurb(pSource.getMaxBlurb());
		pDestination.setSourceID(pSource.getSourceID());
		pDestination.setSubmitterID(pSource.getSubmitterID());
		pDestination.setTSSEntryFile(pSource.getTSSEntryFile());
		pDestination.setEntryTypeID(pSource.getEntryTypeID());
		pDestination.setTitle(pSource.getTitle());
		pDestination.setLoginMask(pSource.getLoginMask());
		// The id is copied too, so the result refers to the same row. Passing it to createOrUpdate
		// updates that row instead of inserting a new one.
		pDestination.setEntryVersionID(pSource.getEntryVersionID());

		return pDestination;
	}

	/**
	 * Creates a new entry version with an existing connection.
	 * 
	 * @param pConnection
	 * @param pEntryVersion
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public void create(Connection pConnection, TSSEntryVersion pEntryVersion)
			throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pConnection, "pConnection", "Connection");
		Guard.notNull(pEntryVersion, "pEntryVersion", "TSSEntryVersion");

		// Validation runs before the statement is prepared, so a FieldValidationException leaves
		// the connection untouched.
		this.validate(pEntryVersion);
		
		// Parameter positions 1 to 13 follow the column list of this INSERT and must stay in step
		// with it; encode reads the same columns back by name.
		try (PreparedStatement statement = pConnection.prepareStatement("INSERT INTO  ts_entry_version  (id, entry_id,  file_id, source_id, submitter_id, title, submitted_date, display_date, entry_type_id, is_backdated, sentiment, priority, maxblurb) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)")) {
			statement.setString(1, pEntryVersion.getEntryVersionID());
			statement.setString(2, pEntryVersion.getEntryID());
			statement.setString(3, pEntryVersion.getFileID());
			statement.setString(4, pEntryVersion.getSourceID());
			statement.setString(5, pEntryVersion.getSubmitterID());
			statement.setString(6, pEntryVersion.getTitle());
			// Dates are held as epoch milliseconds and wrapped in Timestamp here; encode reverses
			// this with getTime. A value of 0, for example, is stored as the epoch instant.
			statement.setTimestamp(7, new Timestamp(pEntryVersion.getSubmittedDate()));
			statement.setTimestamp(8, new Timestamp(pEntryVersion.getDisplayDate()));
			statement.setString(9, pEntryVersion.getEntryTypeID());
			statement.setBoolean(10, pEntryVersion.getIsBackdated());
			statement.setInt(11, pEntryVersion.getSentiment());
			statement.setInt(12, pEntryVersion.getPriority());
			statement.setString(13, pEntryVersion.getMaxBlurb());
			statement.executeUpdate();
		} catch (SQLException e) {
			// The caller's connection is passed to logRollbackAndThrow; nothing in this method
			// commits.
			logRollbackAndThrow(pConnection, mLog, e);
		}
	}

	/**
	 * Updates the given entry version with an existing connection.
	 * 
	 * @param pConnection
	 * @param pEntryVersion
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public void update(Connection pConnection, TSSEntryVersion pEntryVersion)
			throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pConnection, "pConnection", "Connection");
		Guard.notNull(pEntryVersion, "pEntryVersion", "TSSEntryVersion");

		this.validate(pEntryVersion);
		
		// id is both set and matched using the same value (parameters 1 and 14), so this method
		// never changes a row's key. An id with no row updates nothing, and because the update
		// count is ignored this raises no error.
		try (PreparedStatement statement = pConnection.prepareStatement("UPDATE  ts_entry_version SET id = ?, entry_id = ?,  file_id = ?, source_id = ?, submitter_id = ?, title = ?, submitted_date = ?, display_date = ?, entry_type_id = ?, is_backdated = ?, sentiment = ?, priority = ?, maxblurb = ? WHERE id = ?")) {
			statement.setString(1, pEntryVersion.getEntryVersionID());
			statement.setString(2, pEntryVersion.getEntryID());
			statement.setString(3, pEntryVersion.getFileID());
			statement.setString(4, pEntryVersion.getSourceID());
			statement.setString(5, pEntryVersion.getSubmitterID());
			statement.setString(6, pEntryVersion.getTitle());
			statement.setTimestamp(7, new Timestamp(pEntryVersion.getSubmittedDate()));
			statement.setTimestamp(8, new Timestamp(pEntryVersion.getDisplayDate()));
			statement.setString(9, pEntryVersion.getEntryTypeID());
			statement.setBoolean(10, pEntryVersion.getIsBackdated());
			statement.setInt(11, pEntryVersion.getSentiment());
			statement.setInt(12, pEntryVersion.getPriority());
			statement.setString(13, pEntryVersion.getMaxBlurb());
			statement.setString(14, pEntryVersion.getEntryVersionID());
			statement.executeUpdate();
		} catch (SQLException e) {
			logRollbackAndThrow(pConnection, mLog, e);
		}
	}

	/**
	 * Deletes a TSSEntryVersion.
	 * 
	 * @param pConnection
	 * @param pID
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public void delete(Connection pConnection, String pID) throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pConnection, "pConnection", "Connection");
		Guard.notNull(pID, "pID", "String");

		// A missing id deletes zero rows without error, since the update count is not checked.
		try (PreparedStatement statement = pConnection.prepareStatement("DELETE FROM ts_entry_version WHERE id = ?")) {

			statement.setString(1, pID);
			statement.executeUpdate();
		} catch (SQLException e) {
			logRollbackAndThrow(pConnection, mLog, e);
		}
	}

	/**
	 * Logs an error for a version whose content could not be found.
	 * 
	 * @param pVersion
	 * @param pFilename
	 * @param prefix
	 * @throws FieldValidationException
	 */
	@Override
	public void versionNotFound(TSSEntryVersion pVersion, String pFilename, String prefix)
			throws FieldValidationException {
		// The TSSEntity view is used only to turn the submitter id into a name for the log line.
		IDBCrud<TSSEntity> iCrud = DBViewFactory.generate(TSSEntity.class);
		// These defaults keep the message complete when the submitter lookup fails or no file name
		// is known.
		String submitter = "(submitter not found)", filename = "";

		// A null or empty file name leaves the File= part out entirely.
		if ((pFilename != null) && (pFilename.length() > 0))
			filename = "File=" + pFilename;

		// Any exception from the submitter lookup is swallowed, so a failed lookup leaves the
		// default text and the method still writes its log line.
		try {
			TSSEntity submitterItem = iCrud.read(pVersion.getSubmitterID());

			if (submitterItem != null)
				submitter = submitterItem.getName();
		} catch (Exception ex) {}

		// The prefix is joined directly to the File= part. For example, prefix "Could not get note
		// from file. C" with file "a.txt" gives "Could not get note from file. CFile=a.txt
		// EntryID=...". The submitted date prints through Date.toString, in the JVM's default time
		// zone.
		mLog.error(prefix + filename + " EntryID=" + pVersion.getEntryID() + " Submitter=" + submitter + " VersionID=" + pVersion.getEntryVersionID() +
				" Submitted Date=" + (new Date(pVersion.getSubmittedDate())).toString());
	}

	/**
	 * Gets the formatted body of an entry version.
	 * 
	 * @param pVersion
	 * @return
	 * @throws FieldValidationException
	 */
	@Override
	public String getFormattedBody(TSSEntryVersion pVersion) throws FieldValidationException {
		StringBuffer htmlBody = new StringBuffer();
		String line = null, remoteFilename = null;

		try {
			// The stored file name goes through checkFilename on the EntryFileListSession bean and
			// is then prefixed with the fixed data directory. If the version has no file object,
			// or the session call fails, the exception lands in the catch below with
			// remoteFilename still null.
			remoteFilename = "/home/tsdata/" + EjbUtil.getInstance(EntryFileListSession.class).checkFilename(pVersion.getTSSEntryFile().getFilename());

			// The file is decoded as UTF-8.
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(remoteFilename), "UTF-8"))) {
				// readLine strips line endings, and each line is re-terminated with CRLF. A file
				// holding "a\nb" therefore yields "a\r\nb\r\n", whatever its original endings.
				while ((line = reader.readLine()) != null) {
					htmlBody.append(line);
					htmlBody.append("\r\n");
				}
			}
		} catch (Exception e) {
			// we cant find the file!
			this.versionNotFound(pVersion, remoteFilename, "Could not get note from file. C");
			// Any failure, from building the path to reading the file, is logged through
			// versionNotFound and gives null rather than a partial body.
			return null;
		}

		return htmlBody.toString();
	}

	/**
	 * Copies an entry data handle with it's entry version.
	 * 
	 * @param pSource
	 * @param pDestination
	 * @throws FieldValidationException
	 */
	@Override
	public void copy(TSSEntry pSource, TSSEntry pDestination) throws FieldValidationException {
		// The destination always gets a new TSSEntryVersion rather than keeping its previous one.
		// Fields that copy(source, destination) skips start at the new object's defaults.
		pDestination.setTSSEntryVersion(new TSSEntryVersion());
		// A source with no version makes the Guard in copy throw FieldValidationException.
		this.copy(pSource.getTSSEntryVersion(), pDestination.getTSSEntryVersion());
	}

	/**
	 * Reads entry versions by the entry ID.
	 * 
	 * @param pEntryID
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public List<TSSEntryVersion> readByEntryID(String pEntryID) throws RMSDatabaseException, FieldValidationException {
		// The column name is passed with spaces around it because readByColumn splices it straight
		// into the WHERE clause.
		return this.readByColumn(" entry_id ", pEntryID);	
	}

	/**
	 * Reads entry versions by the source ID.
	 * 
	 * @param pSourceID
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public List<TSSEntryVersion> readBySourceID(String pSourceID) throws RMSDatabaseException, FieldValidationException {
		return this.readByColumn(" source_id ", pSourceID);	
	}

	/**
	 * Reads entry versions by the submitter ID.
	 * 
	 * @param pSummitterID
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public List<TSSEntryVersion> readBySubmitterID(String pSummitterID)
			throws RMSDatabaseException, FieldValidationException {
		return this.readByColumn(" submitter_id ", pSummitterID);	
	}

	/**
	 * Reads entry versions with the given entry type ID.
	 * 
	 * @param pEntryTypeID
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	public List<TSSEntryVersion> readByEntryTypeID(String pEntryTypeID)
			throws RMSDatabaseException, FieldValidationException {
		return this.readByColumn(" entry_type_id ", pEntryTypeID);
	}

	/**
	 * Reads all entry versions for the given entry with files.
	 * 
	 * @param pEntryID
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public List<TSSEntryVersion> readVersionsForFile(String pEntryID) throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pEntryID, "pEntryID", "String");

		List<TSSEntryVersion> list = new LinkedList<>();

		// Rows whose file_id is null or an empty string are excluded, so only versions that point
		// at a file come back.
		try (Connection connection = getConnection();
			 PreparedStatement statement = connection.prepareStatement("SELECT id, entry_id,  file_id, source_id, submitter_id, title, submitted_date, display_date, entry_type_id, is_backdated, sentiment, priority, maxblurb FROM ts_entry_version WHERE file_id is not null AND file_id <> '' AND entry_id = ?")) {

			statement.setString(1, pEntryID);
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next())
					list.add(encode(rs));
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}

		return list;
	}

	/**
	 * Reads entry versions by the given hex filname.
	 * 
	 * @param pHEX
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	@Override
	public List<TSSEntryVersion> readVersionsByHexFilename(String pHEX)
			throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pHEX, "pHEX", "String");

		List<TSSEntryVersion> list = new LinkedList<>();

		// Implicit join: a version is returned when its file_id matches a ts_entry_file row whose
		// hex column equals the argument. Versions without a file never match.
		try (Connection connection = getConnection();
			 PreparedStatement statement = connection.prepareStatement("SELECT v.id, v.entry_id,  v.file_id, v.source_id, v.submitter_id, v.title, v.submitted_date, v.display_date, v.entry_type_id, v.is_backdated, v.sentiment, v.priority, v.maxblurb FROM ts_entry_version v, ts_entry_file f  WHERE v.file_id = f.id AND f.hex = ?")) {

			statement.setString(1, pHEX);
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next())
					list.add(encode(rs));
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}

		return list;
	}

	/**
	 * Reads entry versions by the given column.
	 * 
	 * @param pColumn
	 * @param pValue
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	private List<TSSEntryVersion> readByColumn(String pColumn, String pValue) throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pColumn, "pColumn", "String");
		Guard.notNull(pValue, "pValue", "String");

		List<TSSEntryVersion> list = new LinkedList<>();

		// pColumn becomes part of the SQL text as given and only pValue is bound, so callers must
		// pass a literal column name of ts_entry_version.
		try (Connection connection = getConnection();
			 PreparedStatement statement = connection.prepareStatement("SELECT id, entry_id,  file_id, source_id, submitter_id, title, submitted_date, display_date, entry_type_id, is_backdated, sentiment, priority, maxblurb FROM ts_entry_version WHERE " + pColumn + " = ?")) {

			statement.setString(1, pValue);
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next())
					list.add(encode(rs));
			}
		} catch (SQLException e) {
			logAndThrow(mLog, e);
		}

		return list;
	}

	/**
	 * Encodes a TSSEntryVersion from a result set.
	 * 
	 * @param pItem
	 * @return
	 * @throws RMSDatabaseException
	 * @throws FieldValidationException
	 */
	private TSSEntryVersion encode(java.sql.ResultSet pItem)
			throws RMSDatabaseException, FieldValidationException {
		Guard.notNull(pItem, "pItem", "ResultSet");

		try {
			TSSEntryVersion entryVersionItem = new TSSEntryVersion();

			// Columns are read by name, so their order in the SELECT does not matter here.
			entryVersionItem.setEntryVersionID(pItem.getString("id"));
			entryVersionItem.setEntryID(pItem.getString("entry_id"));

			entryVersionItem.setSourceID(pItem.getString("source_id"));
			entryVersionItem.setSubmitterID(pItem.getString("submitter_id"));

			entryVersionItem.setTitle(pItem.getString("title"));

			// getTimestamp returns null for SQL NULL, and calling getTime on that throws; the
			// outer catch turns this into RMSDatabaseException. Both date columns must therefore
			// hold values.
			entryVersionItem.setSubmittedDate(pItem.getTimestamp("submitted_date").getTime());
			entryVersionItem.setDisplayDate(pItem.getTimestamp("display_date").getTime());

			entryVersionItem.setEntryTypeID(pItem.getString("entry_type_id"));
			
			entryVersionItem.setIsBackdated(pItem.getBoolean("is_backdated"));
			// Sentiment and priority are read as int and narrowed to short, so an out-of-range
			// value wraps; for example, 40000 becomes -25536.
			entryVersionItem.setSentiment((short)pItem.getInt("sentiment"));
			entryVersionItem.setPriority((short)pItem.getInt("priority"));
			entryVersionItem.setMaxBlurb(pItem.getString("maxblurb"));

			// file_id is set on the object only once the file lookup succeeds.
			String fileID = pItem.getString("file_id"); 

			TSSEntryFile file = null;
			try {
				// The lookup result decides the branch: a file that is found is attached along
				// with its id, and none found logs the problem and drops the row.
				file = EntryFileEntityBeanHib.findByID(fileID);

				if (file != null) {
					entryVersionItem.setTSSEntryFile(file);
					entryVersionItem.setFileID(fileID);
				} else {
					String remoteFilename = null;
					try {
						// If building the name throws, the error is logged and remoteFilename
						// stays null, so versionNotFound leaves out the File= part.
						remoteFilename = "/home/tsdata/" + EjbUtil.getInstance(EntryFileListSession.class).checkFilename(entryVersionItem.getTSSEntryFile().getFilename());
					} catch (Exception e) {
						mLog.error("Unexpected error", e);
					}

					// we cant find the file!
					short noteClass = EntryEntityBeanHib.getEntryClass(entryVersionItem.getEntryID());
					
					// The entry's class picks the log prefix. -1, and any class other than Note,
					// Event or File, falls through to the general message.
					if ((noteClass != -1) && (TSEntry.EntryClass.Note.equals(noteClass) || TSEntry.EntryClass.Event.equals(noteClass)))
						versionNotFound(entryVersionItem, remoteFilename, "Could not get note from file. B");
					else if ((noteClass != -1) && TSEntry.EntryClass.File.equals(noteClass))
						versionNotFound(entryVersionItem, remoteFilename, "Could not find the file on the file system. ");
					else
						versionNotFound(entryVersionItem, remoteFilename, "Could not find entry on the file system");

					mLog.error("Error getting item from file cache, fileID="+pItem.getString("file_id")+" versionID="+pItem.getString("id"));
					// Returning null drops the row; the list readers add this null as it is.
					return null;
				}
			} catch (Exception e) {
				// Any exception from the file lookup or the logging above is logged with the file
				// id and rethrown as RMSDatabaseException. The outer catch then wraps that
				// exception once more.
				mLog.error("Error getting item from file cache, fileID: "+pItem.getString("file_id"), e);
				throw new RMSDatabaseException(e);
			}

			return entryVersionItem;
		} catch (Exception e) {
			// Any other failure while reading columns, including a null timestamp, is logged and
			// wrapped in RMSDatabaseException.
			mLog.error("Unexpected encoding error: ", e);

			throw new RMSDatabaseException(e);
		}
	}
}
