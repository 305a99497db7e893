/*
 * Data access contract for entities. It adds lookups of an entity's type ID, either from an entity
 * or from its ID, lookups by name or short name, and a mask calculation to the generic CRUD
 * operations.
 */
package com.pelvatra.basin.database.api;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.exception.FieldValidationException;

public interface IEntityView 
	extends IDBCrud<TSSEntity> 
{
	String getEntityTypeID(TSSEntity pEntity)
			throws RMSDatabaseException, FieldValidationException;
	String getEntityTypeID(String pID)
			throws RMSDatabaseException, FieldValidationException;
	
	TSSEntity getEntityByName(String pName)
			throws RMSDatabaseException, FieldValidationException;
	TSSEntity getEntityByShortname(String pShortname)
			throws RMSDatabaseException, FieldValidationException;
	
	/**
	 * The only method here that also declares BasinException in addition to
	 * FieldValidationException.
	 */
	void calculateMask(TSSEntity pEntity, String pMask)
			throws FieldValidationException, BasinException;
}
