/*
 * Data access contract for entity types. It adds name lookups, a duplicate check, a map keyed by
 * ID, and permission-style checks on a type ID to the generic CRUD operations. It also fixes
 * string ID constants for six specific types so that callers can name them directly. The create,
 * update and delete overloads take a Connection supplied by the caller.
 */
package com.pelvatra.basin.database.api;

import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.exception.FieldValidationException;

import java.sql.Connection;
import java.util.Map;

public interface IEntityTypeView 
	extends IDBCrud<TSSEntityType>
{
	final static String TABLE_NAME = "ts_entity_type";

	/**
	 * Fixed type IDs compared as plain strings; they are constants and are not read from the
	 * table.
	 */
	final static String CORPORATE_TYPE_ID	= "23f033c10a16aed032a69eb91443f178";
	final static String INDUSTRY_TYPE_ID	= "23f034000a16aed094f78a63e719bff5";
	final static String INDEX_TYPE_ID		= "23f0342f0a16aed0d7385eff0a0a64e2";
	final static String TOPIC_TYPE_ID		= "23f0345d0a16aed05feb8336d584ec16";
	final static String CONTACT_TYPE_ID		= "23fd62440a16aed07635d76562cc1210";
	final static String TEAM_TYPE_ID		= "c25521b41254446b80f1c7a5fb98a394";
	
	TSSEntityType getByName(String pName) 
			throws RMSDatabaseException, FieldValidationException;
	
	void create(Connection pConnection, TSSEntityType pEntityType) 
			throws RMSDatabaseException, FieldValidationException;
	void update(Connection pConnection, TSSEntityType pEntityType) 
			throws RMSDatabaseException, FieldValidationException;
	void delete(Connection pConnection, String pId) 
			throws RMSDatabaseException, FieldValidationException;

	/**
	 * These two checks take an ID and declare no checked exceptions, unlike the lookups.
	 */
	boolean canEditEntityType(String pID);
	boolean isValidTopicMember(String pID);

	/**
	 * Takes a name rather than an object, so a check can be made before a type is built.
	 */
	boolean isDuplicate(final String pName) 
			throws RMSDatabaseException, FieldValidationException;
	/**
	 * Returns the entity types keyed by their ID string.
	 */
	Map<String, TSSEntityType> mapByID() 
			throws RMSDatabaseException, FieldValidationException;
}
