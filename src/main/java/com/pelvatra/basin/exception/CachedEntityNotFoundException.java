/*
 * Runtime EJB exception for a missing cached entity, built from a message or a wrapped cause.
 */
package com.pelvatra.basin.exception;

import javax.ejb.EJBException;

public class CachedEntityNotFoundException extends EJBException {

	public CachedEntityNotFoundException(String string) {
		super(string);
	}

	public CachedEntityNotFoundException(Exception e) {
		super(e);
	}
}
