/*
 * Basin exception built from a message or by wrapping another exception.
 */
package com.pelvatra.basin.exception;

import com.pelvatra.basin.BasinException;

public class EntryBasinException extends BasinException {

	public EntryBasinException(Exception e) {
		super(e);
	}

	public EntryBasinException(String pMessage) {
		super(pMessage);
	}
}
