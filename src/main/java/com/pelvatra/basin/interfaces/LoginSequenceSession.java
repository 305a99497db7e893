/*
 * Contract with one method that returns the next login sequence number as an int.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;

public interface LoginSequenceSession {

	public int getNextLoginSequenceNumber() throws BasinException;

}
