/*
 * Checked exception that carries one fixed message for an unrecognised file type.
 */
package com.pelvatra.basin.rixml.etl;

public class UnrecognizedFileTypeException extends Exception
{
	public UnrecognizedFileTypeException()
	{
		super("unrecognized file type");
	}

}
