/*
 * Data access contract for logins. It adds a replace and update stamped with a time (and an IP for
 * replace), sequence number storage and lookup, reading and updating a secure email address, a
 * password lookup by ID, and lookup or existence checks by username to the generic CRUD
 * operations.
 */
package com.pelvatra.basin.database.api;

import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.exception.FieldValidationException;

import java.util.Date;

import org.javatuples.Pair;

public interface ILoginView 
	extends IDBCrud<TSSLogin> 
{
	void replace(TSSLogin pLogin, Date pTime, String pIP) 
			throws RMSDatabaseException, FieldValidationException;

	void update(TSSLogin pLogin, Date pTime) 
			throws RMSDatabaseException, FieldValidationException;
	
	void insertSequenceNumber(int pSequenceNumber)
			throws RMSDatabaseException, FieldValidationException;
	
	void updateSecureEmailAddress(String pID, String pEmailAddress)
			throws RMSDatabaseException, FieldValidationException;

	/**
	 * Returns a long, while insertSequenceNumber accepts only an int.
	 */
	long findSequenceNumberByID(String pID) 
			throws RMSDatabaseException, FieldValidationException;
	String findSQLCEPasswordByID(String pID)
			throws RMSDatabaseException, FieldValidationException;
	/**
	 * Returns the address paired with a Date.
	 */
	Pair<String, Date> findSecureEmailAddressByID(String pID)
			throws RMSDatabaseException, FieldValidationException;

	TSSLogin findByUsername(String pUsername)
			throws RMSDatabaseException, FieldValidationException;

	/**
	 * Checks by username, where the inherited exists checks by object or ID.
	 */
	boolean existsByUsername(String pUsername)
			throws RMSDatabaseException, FieldValidationException;
}
