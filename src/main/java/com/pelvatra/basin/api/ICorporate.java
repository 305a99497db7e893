package com.pelvatra.basin.api;

/**
 * Extends IEntity, so it also carries names, aliases and an access list. The getters come first,
 * then the matching setters. Each setter declares the unchecked IllegalStateException, so
 * implementations can refuse a change without forcing callers to catch it.
 */
public interface ICorporate extends IEntity {

    /**
     * @return the Address
     */
    public String GetAddress();

    /**
     * @return the Phone
     */
    public String GetPhone();

    /**
     * @return the Fax
     */
    public String GetFax();

    /**
     * @return the Email
     */
    public String GetEmail();

    /**
     * @return the Shortname
     */
    public String GetShortname();

    /**
     * @param value
     *            the Shortname to set
     */
    public void SetShortname(String value) throws IllegalStateException;

    /**
     * @param value
     *            the Address to set
     */
    public void SetAddress(String value) throws IllegalStateException;

    /**
     * @param value
     *            the Phone to set
     */
    public void SetPhone(String value) throws IllegalStateException;

    /**
     * @param value
     *            the Fax to set
     */
    public void SetFax(String value) throws IllegalStateException;

    /**
     * @param value
     *            the Email to set
     */
    public void SetEmail(String value) throws IllegalStateException;

}
