/*
 * Generic create, read, update, delete and exists contract for MarshalledObject types, where each
 * operation is offered both by object and by string ID. Database failures surface as
 * RMSDatabaseException and field problems as FieldValidationException. validate and copy declare
 * only the latter.
 */
package com.pelvatra.basin.database.api;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.exception.FieldValidationException;

import java.util.List;

public interface IDBCrud <T extends MarshalledObject> 
{
	void createOrUpdate(T pObject) 
			throws RMSDatabaseException, FieldValidationException;
	void create(T pObject) 
			throws RMSDatabaseException, FieldValidationException;
	void update(T pObject) 
			throws RMSDatabaseException, FieldValidationException;
	void delete(T pObject) 
			throws RMSDatabaseException, FieldValidationException;
	void delete(String pID) 
			throws RMSDatabaseException, FieldValidationException;

	/**
	 * The no-argument read takes no key and returns a list of T.
	 */
	List<T> read() 
			throws RMSDatabaseException, FieldValidationException;
	T read(T pObject) 
			throws RMSDatabaseException, FieldValidationException;
	T read(String pID) 
			throws RMSDatabaseException, FieldValidationException;
	boolean exists(T pObject) 
			throws RMSDatabaseException, FieldValidationException;
	boolean exists(String pID) 
			throws RMSDatabaseException, FieldValidationException;

	void validate(T pObject)
			throws FieldValidationException;

	/**
	 * One form takes only a source, the other takes an explicit target too; both return a T.
	 */
	T copy (T pSource)
			throws FieldValidationException;
	T copy (T pSource, T pTarget)
			throws FieldValidationException;
}
