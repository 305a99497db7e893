/*
 * Base for anonymous attempts: subclasses supply performAttempt, and the attempt always reports
 * itself as not replicated.
 */
package com.pelvatra.basin;

import com.pelvatra.basin.interfaces.IAttempt;

public abstract class UnreplicatedAttempt implements IAttempt
{
	@Override
	public abstract void performAttempt() throws Exception;

	@Override
	public boolean isReplicated() { return false; }
}
