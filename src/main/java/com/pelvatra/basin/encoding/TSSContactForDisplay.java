/*
 * Wraps a contact for display. Each public constructor, except the no-argument one, funnels into
 * the private three-argument constructor. That constructor takes a display name from an entity
 * found in the entity cache under the contact's own ID. It then formats the contact's modified
 * date for a login ID through a DateConversionSession obtained from EjbUtil. Finally it turns
 * whitespace-only contact fields into null on the contact object itself.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.interfaces.DateConversionSession;
import com.pelvatra.basin.interfaces.EjbUtil;

public class TSSContactForDisplay {

	protected TSSContact mContact;
	/**
	 * Both display strings start as "", so the getters return "" rather than null when no entity
	 * name is found or date formatting fails.
	 */
	protected String mName = "";
	protected String mFormattedLastModifiedDate = "";

	/**
	 * Holds a fresh TSSContact with no name lookup, date formatting or cleanup.
	 */
	public TSSContactForDisplay() {
		mContact = new TSSContact();
	}

	public TSSContactForDisplay(String pID) throws BasinException {
		this(CacheUtils.getContactCache().getContactByID(pID));
	}

	/**
	 * The contact's ID is used as the entity key; getEntity yields null on any cache exception,
	 * leaving the name "".
	 */
	public TSSContactForDisplay(TSSContact pContact) {
		this(pContact, getEntity(pContact.getContactID()));
	}

	public TSSContactForDisplay(TSSContact pContact, TSSEntity pEntity) {
		// Supplies a fixed login ID to the date formatter.
		this(pContact, pEntity, "23f03fe70a16aed0d7e210357164e401");
	}

	public TSSContactForDisplay(TSSContact pContact, String pLoginID) {
		this(pContact, getEntity(pContact.getContactID()), pLoginID);
	}

	private TSSContactForDisplay(TSSContact pContact, TSSEntity pEntity, String pLoginID) {
		mContact = pContact;
		// Steps run as name, date, then cleanup; an exception at any step is swallowed and skips
		// the rest, so a date-conversion failure leaves the date "" and the fields uncleaned.
		try {
			if (pEntity != null && pEntity.getName() != null) {
				mName = pEntity.getName();
			}
			DateConversionSession dateConversionSession 
						= EjbUtil.getInstance(DateConversionSession.class);
			mFormattedLastModifiedDate = dateConversionSession.
							getDisplayableDate(pLoginID, mContact.getModifiedDate());
			cleanData();
		} catch (Exception e) {}
	}

	private static TSSEntity getEntity(String pEntityID) {
		try {
			return CacheUtils.getEntityCache().getMarshalledItemNoThrow(pEntityID);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Replaces contact fields that contain only whitespace with null.
	 */
	private void cleanData() {

		// trim().length() < 1 matches "" and "   "; a jobTitle of "  " becomes null, while null
		// stays null.
		String jobTitle = mContact.getJobTitle();
		if (null != jobTitle && jobTitle.trim().length() < 1)
			mContact.setJobTitle(null);

		String primaryEmail = mContact.getPrimaryEmail();
		if (null != primaryEmail && primaryEmail.trim().length() < 1)
			mContact.setPrimaryEmail(null);

		String businessPhone = mContact.getBusinessPhone();
		if (null != businessPhone && businessPhone.trim().length() < 1)
			mContact.setBusinessPhone(null);

		String mobilePhone = mContact.getMobilePhone();
		if (null != mobilePhone && mobilePhone.trim().length() < 1)
			mContact.setMobilePhone(null);

		String secondaryEmail = mContact.getSecondaryEmail();
		if (null != secondaryEmail && secondaryEmail.trim().length() < 1)
			mContact.setSecondaryEmail(null);

		String businessFax = mContact.getBusinessFax();
		if (null != businessFax && businessFax.trim().length() < 1)
			mContact.setBusinessFax(null);

		String homePhone = mContact.getHomePhone();
		if (null != homePhone && homePhone.trim().length() < 1)
			mContact.setHomePhone(null);

		String businessAddress = mContact.getBusinessAddress();
		if (null != businessAddress && businessAddress.trim().length() < 1)
			mContact.setBusinessAddress(null);

		String homeAddress = mContact.getHomeAddress();
		if (null != homeAddress && homeAddress.trim().length() < 1)
			mContact.setHomeAddress(null);
	}
	

	/**
	 * Returns the contact.
	 * 
	 * @return TSSContact
	 */
	public TSSContact getContact() {
		return mContact;
	}

	/**
	 * Returns the name.
	 * 
	 * @return String
	 */
	public String getName() {
		return mName;
	}

	/**
	 * Sets the contact.
	 * 
	 * @param contact
	 *            The contact to set
	 */
	public void setContact(TSSContact contact) {
		// Replaces only the contact; the name and date are not re-derived and cleanData is not
		// re-run.
		mContact = contact;
	}

	/**
	 * Sets the name.
	 * 
	 * @param name
	 *            The name to set
	 */
	public void setName(String name) {
		// " Acme " is stored as "Acme"; null is stored as null, unlike the constructors, which
		// leave "".
		if (name != null) {
			mName = name.trim();
		} else {
			mName = name;
		}
	}

	/**
	 * Returns the formattedLastModifiedDate.
	 * @return String
	 */
	public String getFormattedLastModifiedDate() {
		return mFormattedLastModifiedDate;
	}
}
