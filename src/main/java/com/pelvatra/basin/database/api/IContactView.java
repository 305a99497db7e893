/*
 * Data access contract for contacts. It adds an update that runs on a caller-supplied connection,
 * permission setting and clearing, and a lookup of the entities for a set of contacts to the
 * generic CRUD operations.
 */
package com.pelvatra.basin.database.api;

import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.exception.FieldValidationException;

import java.sql.Connection;
import java.util.Collection;

public interface IContactView 
	extends IDBCrud<TSSContact>
{
	/**
	 * Interface fields are implicitly public, static and final.
	 */
	static String TABLE_NAME = "ts_contact_info";

	void update(Connection pConnection, TSSContact pContact)
			throws RMSDatabaseException, FieldValidationException;

	/**
	 * Only setting permissions declares FieldValidationException; clearing declares no checked
	 * exception.
	 */
	void setPermissions(TSSContact pContact, String pPermissions)
			throws FieldValidationException;
	void clearPermissions(TSSContact pContact);

	Collection<TSSEntity> getEntities(Collection<TSSContact> pContacts);
}
