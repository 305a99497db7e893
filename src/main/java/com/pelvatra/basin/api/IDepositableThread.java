package com.pelvatra.basin.api;

/**
 * <p>
 * Interface to pull together all of the functions that are associated with a Depositable {@link IResearchThread}.
 * </p>
 * 
 */

public interface IDepositableThread extends IResearchThread {

    /**
     * Reports deposit state only; this interface has no setter for it.
     */
    public boolean GetIsDeposited();
}
