package com.pelvatra.basin.rixml.etl.contact;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.database.api.IContactView;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.exception.FieldValidationException;
import com.pelvatra.util.Util;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.persistence.Column;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

/**
 * Class for hibernate persistence of contacts.
 */
public class MSContactEntityBeanHib extends BasinEntityBean implements
		Cloneable {

	private static Logger sLog = Logger
			.getLogger(MSContactEntityBeanHib.class);

	/**
	 * The name of the table of contacts in the Basin data source.
	 */
	public static final String TABLE_NAME = "ms_contact_list";

	/**
	 * Key name for "OptionalData" field of TSSContact
	 */
	public static final String OPT_DATA_KEY = "MS_UUID";

	/**
	 * Alias for this table, derived from the class name.
	 */
	public static final String ALIAS = "_"
			+ MSContactEntityBeanHib.class.getSimpleName();

	/**
	 * The version of this class.
	 */
	private static final long serialVersionUID = 1L;

	private String mContactID; // SQL "contact_id"
	private String mUUID; // "uuid"
	private String mLastName; // "last_name"
	private String mFirstName; // "first_name"
	private String mMiddleName; // "middle_name"
	private String mSuffix; // "suffix"
	private String mJapaneseLastName; // "jap_last_name"
	private String mJapaneseFirstName; // "jap_first_name"
	private String mJapaneseLastNamePronunciation; // "jap_last_name_pronun"
	private String mJapaneseFirstNamePronunciation; // "jap_first_name_pronun"
	private String mTitle; // "title"
	private String mUserType; // "user_type"
	private String mResearchDirectID; // "research_direct_id"
	private String mJPResearchDirectID; // "jp_research_direct_id"
	private String mPhoneNumber; // "phone_number"
	private String mEmailAddress; // "email_address"
	private String mCompanyName = "Example Brokerage";

	/**
	 * Determine if two MSContactEntityBeanHib instances differ by value. This
	 * uses reflection to enumerate and compare the class's fields, ignoring
	 * the contact id.
	 * 
	 * @param pTheOther
	 *            The object to compare to.
	 * @return true if any compared field differs.
	 */
	public boolean isDifferentFrom(MSContactEntityBeanHib pTheOther) {
		// getDeclaredFields returns only the fields declared in this class, including the static
		// constants, which always compare equal. Inherited fields are not compared. Private fields
		// can be read without setAccessible because the call is made from this class.
		Field[] fields = MSContactEntityBeanHib.class.getDeclaredFields();
		for (Field f : fields) {
			try {
				String name = f.getName();
				// Identifier fields are skipped, so two beans for the same person are compared by
				// their data alone.
				if (name.equals("mID") || name.equals("mContactID"))
					continue;
				Object value = f.get(this);
				// pTheOther must not be null: reading an instance field from null throws
				// NullPointerException, and that exception is not caught here.
				Object otherValue = f.get(pTheOther);

				if (value == null && otherValue == null) {
					// effectively equal
				} else if (value == null) {
					// A null on only one side counts as a difference. A non-null value with a null
					// otherValue is caught below, where equals returns false.
					return true;
				} else if (value.equals(otherValue)) {
					// equal
				} else {
					return true;
				}
			} catch (IllegalAccessException e) {
				// A field that cannot be read is logged and treated as equal.
				sLog.error(e); // report only
			}
		}
		return false;
	}

	// inherit javadoc
	public Object clone() throws CloneNotSupportedException {
		// This is a field-by-field copy, so the clone shares the same immutable String objects as
		// the original.
		return super.clone();
	}

	/**
	 * Compose the full name of the contact.
	 * 
	 * @return First, Middle, and Last names, and Suffix in a string separated
	 *         by the appropriate amount of whitespace.
	 */
	public String composeName() {
		StringBuffer sb = new StringBuffer();
		for (String s : Arrays.asList(mFirstName, mMiddleName,
				mLastName, mSuffix)) {
			if (!Util.emptyString(s)) {
				// A suffix gets a comma only when some name part has already been appended.
				if (s.equals(mSuffix) && sb.length() > 0) {
					sb.append(',');
				}
				sb.append(' ').append(s);
			}
		}
		// For example, first "Ann", an empty middle, last "Lee" and suffix "Jr" build " Ann Lee,
		// Jr", which trims to "Ann Lee, Jr". When all parts are empty the result is an empty
		// string.
		return sb.toString().trim();
	}

	/**
	 * Create a TSSContact out of this class's data.
	 * 
	 * @return The TSSContact instance.
	 */
	public TSSContact createTSSContact() {
		return createTSSContact(this);
	}

	/**
	 * Create a TSSContact out of a MSContactEntityBeanHib instance's data.
	 * 
	 * @param pMSContact
	 *            The MSContactEntityBeanHib instance.
	 * @return The TSSContact instance.
	 */
	public static TSSContact createTSSContact(MSContactEntityBeanHib pMSContact) {
		TSSContact c = new TSSContact();
		c.setBusinessPhone(pMSContact.getPhoneNumber());
		c.setCompany(pMSContact.getCompanyName());
		// The job title comes from user type, not from title. Name fields are not copied to the
		// contact.
		c.setJobTitle(pMSContact.getUserType());
		c.setPrimaryEmail(pMSContact.getEmailAddress());
		try {
			IContactView iView = (IContactView) DBViewFactory.generate(TSSContact.class);
			iView.clearPermissions(c);
		} catch (FieldValidationException e) {
			// A failure here is only logged, and the contact is still returned with its
			// permissions as they were.
			sLog.error("Unexpected error", e);
		}

		// optional data: key and UUID
		String opt = String.format("%1$s:%2$s", OPT_DATA_KEY, pMSContact
				.getUUID());
		// For example, UUID "abc-1" gives "MS_UUID:abc-1". A null UUID is formatted as
		// "MS_UUID:null".
		c.setOptionalData(opt);

		return c;
	}

	/**
	 * Column mappings are declared on the getters rather than on the fields.
	 */
	@Column(name = "contact_id")
	public String getContactID() {
		return mContactID;
	}

	public void setContactID(String pContactID) {
		mContactID = pContactID;
	}

	@Column(name = "uuid")
	public String getUUID() {
		return mUUID;
	}

	public void setUUID(String pUUID) {
		this.mUUID = pUUID;
	}

	@Column(name = "last_name")
	public String getLastName() {
		return mLastName;
	}

	public void setLastName(String pLastName) {
		mLastName = pLastName;
	}

	@Column(name = "first_name")
	public String getFirstName() {
		return mFirstName;
	}

	public void setFirstName(String pFirstName) {
		mFirstName = pFirstName;
	}

	@Column(name = "middle_name")
	public String getMiddleName() {
		return mMiddleName;
	}

	public void setMiddleName(String pMiddleName) {
		mMiddleName = pMiddleName;
	}

	@Column(name = "suffix")
	public String getSuffix() {
		return mSuffix;
	}

	public void setSuffix(String pSuffix) {
		mSuffix = pSuffix;
	}

	@Column(name = "jap_last_name")
	public String getJapaneseLastName() {
		return mJapaneseLastName;
	}

	public void setJapaneseLastName(String pJapaneseLastName) {
		mJapaneseLastName = pJapaneseLastName;
	}

	@Column(name = "jap_first_name")
	public String getJapaneseFirstName() {
		return mJapaneseFirstName;
	}

	public void setJapaneseFirstName(String pJapaneseFirstName) {
		mJapaneseFirstName = pJapaneseFirstName;
	}

	@Column(name = "jap_last_name_pronun")
	public String getJapaneseLastNamePronunciation() {
		return mJapaneseLastNamePronunciation;
	}

	public void setJapaneseLastNamePronunciation(
			String pJapaneseLastNamePronunciation) {
		mJapaneseLastNamePronunciation = pJapaneseLastNamePronunciation;
	}

	@Column(name = "jap_first_name_pronun")
	public String getJapaneseFirstNamePronunciation() {
		return mJapaneseFirstNamePronunciation;
	}

	public void setJapaneseFirstNamePronunciation(
			String pJapaneseFirstNamePronunciation) {
		mJapaneseFirstNamePronunciation = pJapaneseFirstNamePronunciation;
	}

	@Column(name = "title")
	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String pTitle) {
		mTitle = pTitle;
	}

	@Column(name = "user_type")
	public String getUserType() {
		return mUserType;
	}

	public void setUserType(String pUserType) {
		mUserType = pUserType;
	}

	@Column(name = "research_direct_id")
	public String getResearchDirectID() {
		return mResearchDirectID;
	}

	public void setResearchDirectID(String pResearchDirectID) {
		mResearchDirectID = pResearchDirectID;
	}

	@Column(name = "jp_research_direct_id")
	public String getJPResearchDirectID() {
		return mJPResearchDirectID;
	}

	public void setJPResearchDirectID(String pJPResearchDirectID) {
		mJPResearchDirectID = pJPResearchDirectID;
	}

	@Column(name = "phone_number")
	public String getPhoneNumber() {
		return mPhoneNumber;
	}

	public void setPhoneNumber(String pPhoneNumber) {
		mPhoneNumber = pPhoneNumber;
	}

	@Column(name = "email_address")
	public String getEmailAddress() {
		return mEmailAddress;
	}

	public void setEmailAddress(String pEmailAddress) {
		mEmailAddress = pEmailAddress;
	}

	@Transient
	public String getCompanyName() {
		return mCompanyName;
	}

	public void setCompanyName(String pCompanyName) {
		mCompanyName = pCompanyName;
	}

	// inherit javadoc
	public String toString() {
		String first = mFirstName == null ? "" : mFirstName;
		String last = mLastName == null ? "" : mLastName;
		String uuid = mUUID == null ? "" : mUUID;
		// Null parts print as empty, so a bean with only first name "Ann" prints as "Ann  ()".
		return String.format("%1$s %2$s (%3$s)", first, last, uuid);
	}

}
