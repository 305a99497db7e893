package com.pelvatra.basin.exception;

/**
 * Thrown by operations that a service declares but does not offer. Unchecked, since it stands
 * in bodies whose signatures declare nothing.
 */
public class NotImplementedException extends RuntimeException
{
	public NotImplementedException()						{ super("Not implemented"); }
	public NotImplementedException(final String pMessage)	{ super(pMessage);          }
}
