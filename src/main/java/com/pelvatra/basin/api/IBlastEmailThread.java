package com.pelvatra.basin.api;

/**
 * <p>
 * A {@link IResearchThread} associated with blast email batches.
 * </p>
 * 
 */

public interface IBlastEmailThread extends IResearchThread {

    /**
     * @return the EmailAddress
     */
    public String GetEmailAddress();

    /**
     * @param value
     *            the EmailAddress to set
     */
    public void SetEmailAddress(String value);

    /**
     * @return the SenderName
     */
    public String GetSenderName();

    /**
     * @param value
     *            the SenderName to set
     */
    public void SetSenderName(String value);
}
