/*
 * Signals a deposit-preference failure as an EmailProcessingException, created either around a
 * causing exception or from a message alone.
 */
package com.pelvatra.emailspoolerdispatcher.dispatcher.exceptions;

import com.pelvatra.emailspoolerdispatcher.mail.exception.EmailProcessingException;

public class DepositPreferenceException extends EmailProcessingException {
	private static final long serialVersionUID = -8789509600277458883L;
	
	public DepositPreferenceException(Exception e) {
		super(e);
	}
	
	public DepositPreferenceException(String pMessage) {
		super(pMessage);
	}
}
