/*
 * ServletException that carries an HTTP status code for the caller to send, such as the 401 and
 * 500 codes set by ServletAuthentication.
 */
package com.pelvatra.servlet;

import javax.servlet.ServletException;

public class TamaleServletException extends ServletException
{
	/**
	 * Left at 0 by the constructor that takes only a message and cause.
	 */
	private int mErrorCode;
	
	public TamaleServletException(String pMessage, int pErrorCode)
	{
		super(pMessage);
		mErrorCode = pErrorCode;
	}

	public TamaleServletException(String pMessage, Throwable pCause)
	{
		super(pMessage, pCause);
	}

	public TamaleServletException(String pMessage, int pErrorCode, Throwable pCause)
	{
		super(pMessage, pCause);
		mErrorCode = pErrorCode;
	}

	public int getErrorCode()
    {
		return mErrorCode;
	}
}
