/*
 * Reports a spooler-dispatcher failure as an EmailProcessingException, created around an
 * underlying exception or from a plain message, so handlers of the parent type also catch it.
 */
package com.pelvatra.emailspoolerdispatcher.dispatcher.exceptions;

import com.pelvatra.emailspoolerdispatcher.mail.exception.EmailProcessingException;

public class EmailSpoolerDispatcherException extends EmailProcessingException {
	private static final long serialVersionUID = 6709986359561763509L;
	
	public EmailSpoolerDispatcherException(Exception e) {
		super(e);
	}
	
	public EmailSpoolerDispatcherException(String pMessage) {
		super(pMessage);
	}
}
