/*
 * Field validation exception whose three-argument constructors build a message from the field
 * name, its type and an error text or cause.
 */
package com.pelvatra.basin.exception;

public class InvalidFieldException extends FieldValidationException {

	public InvalidFieldException(Throwable e) {
		super(e);
	}
	
	public InvalidFieldException(String message, Throwable cause) {	
		super(message, cause);
	}
	
	public InvalidFieldException(String pMessage) {
		super(pMessage);
	}
	
	/**
	 * Field "age" of type "int" gives "Field age of type int has an invalid value. " with the
	 * error text appended.
	 */
	public InvalidFieldException(String pFieldName, String pType, String pError) {
		this("Field " + pFieldName + " of type " + pType + " has an invalid value. " + pError);
	}

	public InvalidFieldException(String pFieldName, String pType, Throwable pCause) {
		this("Field " + pFieldName + " of type " + pType + " has an invalid value. " , pCause);
	}
}
