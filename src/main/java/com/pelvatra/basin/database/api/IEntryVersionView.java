/*
 * Data access contract for entry versions. It adds connection-scoped create, update and delete,
 * list queries by entry, source, submitter or file name, and helpers for a missing version and a
 * formatted body to the generic CRUD operations. The two message constants provide fixed text for
 * a note or file that cannot be found.
 */
package com.pelvatra.basin.database.api;

import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.exception.FieldValidationException;

import java.sql.Connection;
import java.util.List;

public interface IEntryVersionView
	extends IDBCrud<TSSEntryVersion>
{
	static String TABLE_NAME = "ts_entry_version";

	/**
	 * Both messages end with a space, so further text can be appended directly.
	 */
	static final String MISSING_NOTE = 
			"Could not get note from file. ";
	static final String MISSING_FILE = 
			"Could not find the file on the file system. ";

	void create(Connection pConnection, TSSEntryVersion pVersion)
			throws RMSDatabaseException, FieldValidationException;

	void update(Connection pConnection, TSSEntryVersion pVersion)
			throws RMSDatabaseException, FieldValidationException;

	void delete(Connection pConnection, String pID)
			throws RMSDatabaseException, FieldValidationException;

	/**
	 * Takes a subject and body alongside the version; it declares only FieldValidationException.
	 */
	void versionNotFound(TSSEntryVersion pVersion, 
			String pSubj, String pBody) 
			throws FieldValidationException;
	String getFormattedBody(TSSEntryVersion pVersion) 
			throws FieldValidationException;
	/**
	 * An overload on TSSEntry that returns void; it is separate from the generic copy, which works
	 * on TSSEntryVersion and returns the copy.
	 */
	void copy(TSSEntry pFrom, TSSEntry pTo)
			throws FieldValidationException;
	
	/**
	 * Each of these queries returns a list, since one key can match many versions.
	 */
	List<TSSEntryVersion> readByEntryID(String pEntryID)
			throws RMSDatabaseException, FieldValidationException;
	List<TSSEntryVersion> readBySourceID(String pSourceID)
			throws RMSDatabaseException, FieldValidationException;
	List<TSSEntryVersion> readBySubmitterID(String pLoginID)
			throws RMSDatabaseException, FieldValidationException;
	/**
	 * Two file-name queries exist; one takes the name as given and the other takes a hex form of
	 * it.
	 */
	List<TSSEntryVersion> readVersionsForFile(String pFilename)
			throws RMSDatabaseException, FieldValidationException;
	List<TSSEntryVersion> readVersionsByHexFilename(String pFilename)
			throws RMSDatabaseException, FieldValidationException;
	
}
