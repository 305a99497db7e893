package com.pelvatra.basin.api;

/**
 * <p>
 * User Entities stand apart from other Entities in that they have Login credentials.
 * </p>
 * 
 */

public interface IUser extends IContact, IActor {

    /**
     * @return the Username, used in conjunction with Password
     */
    public String GetUsername();

    /**
     * @param value
     *            the Username to set
     */
    public void SetUsername(String value) throws IllegalStateException;

    /**
     * @param value
     *            the Password to set
     */
    public void SetPassword(String value) throws IllegalStateException;
}
