package com.pelvatra.rules.exceptions;

import com.pelvatra.basin.BasinException;

/**
 * This RulesException is a generic exception for the rules engine
 */
public class RulesException extends BasinException {

	private static final long serialVersionUID = 8487992592931454260L;

	/**
	 * RulesException
	 * 
	 * @param pException
	 */
	public RulesException(Exception pException) {
		// Both constructors only pass through to BasinException, so callers catching
		// BasinException also receive this type.
		super(pException);
	}

	/**
	 * RulesException
	 * 
	 * @param pMessage
	 */
	public RulesException(String pMessage) {
		super(pMessage);
	}

}
