package com.pelvatra.basin.api;

/**
 * Extends IEntity, so a contact is also named and access-controlled. Every setter declares
 * IllegalStateException, which is unchecked, so callers are not forced to catch it. OutlookID can
 * be read but has no setter here. ModifiedDate is a long, unlike the Date that IResearchThread
 * uses for expiration. Primary and secondary email may be null on both get and set.
 */
public interface IContact extends IEntity {

    /**
     * @return the BusinessAddress
     */
    public String GetBusinessAddress();

    /**
     * @param value
     *            the BusinessAddress to set
     */
    public void SetBusinessAddress(String value) throws IllegalStateException;

    /**
     * @return the BusinessFax
     */
    public String GetBusinessFax();

    /**
     * @param value
     *            the BusinessFax to set
     */
    public void SetBusinessFax(String value) throws IllegalStateException;

    /**
     * @return the BusinessPhone
     */
    public String GetBusinessPhone();

    /**
     * @param value
     *            the BusinessPhone to set
     */
    public void SetBusinessPhone(String value) throws IllegalStateException;

    /**
     * @return the Company
     */
    public String GetCompany();

    /**
     * @param value
     *            the Company to set
     */
    public void SetCompany(String value) throws IllegalStateException;

    /**
     * @return the HomeAddress
     */
    public String GetHomeAddress();

    /**
     * @param value
     *            the HomeAddress to set
     */
    public void SetHomeAddress(String value) throws IllegalStateException;

    /**
     * @return the HomePhone
     */
    public String GetHomePhone();

    /**
     * @param value
     *            the HomePhone to set
     */
    public void SetHomePhone(String value) throws IllegalStateException;

    /**
     * @return the ImHandle
     */
    public String GetImHandle();

    /**
     * @param value
     *            the ImHandle to set
     */
    public void SetImHandle(String value) throws IllegalStateException;

    /**
     * @return the ImService
     */
    public String GetImService();

    /**
     * @param value
     *            the ImService to set
     */
    public void SetImService(String value) throws IllegalStateException;

    /**
     * @return the JobTitle
     */
    public String GetJobTitle();

    /**
     * @param value
     *            the JobTitle to set
     */
    public void SetJobTitle(String value) throws IllegalStateException;

    /**
     * @return the MobilePhone
     */
    public String GetMobilePhone();

    /**
     * @param value
     *            the MobilePhone to set
     */
    public void SetMobilePhone(String value) throws IllegalStateException;

    /**
     * @return the ModifiedDate
     */
    public long GetModifiedDate();

    /**
     * @param value
     *            the ModifiedDate to set
     */
    public void SetModifiedDate(long value) throws IllegalStateException;

    /**
     * @return the OutlookID
     */
    public String GetOutlookID();

    /**
     * @return the PrimaryEmail; may be <code>null</code>
     */
    public String GetPrimaryEmail();

    /**
     * @param value
     *            The PrimaryEmail to set; may be <code>null</code>
     */
    public void SetPrimaryEmail(String value) throws IllegalStateException;

    /**
     * @return the SecondaryEmail; may be <code>null</code>
     */
    public String GetSecondaryEmail();

    /**
     * @param value
     *            The SecondaryEmail to set; may be <code>null</code>
     */
    public void SetSecondaryEmail(String value) throws IllegalStateException;

}
