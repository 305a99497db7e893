package com.pelvatra.basin.encoding;

/**
 * Class PicholaDepositPreferences.
 */
public class PicholaDepositPreferences
        extends
            com.pelvatra.basin.MarshalledObject
        implements
            java.io.Serializable
{
    /**
     * UserID of the user who has set the contact name
     */
    private java.lang.String _userID;
    /**
     * Contact name that is currently set for this user
     */
    private java.lang.String _contactName;
    /**
     * The username to be notified
     */
    private java.lang.String _username;
    /**
     * Flag whether or not the contact name should be overridden
     */
    private com.pelvatra.basin.encoding.types.PicholaDepositPreferencesPreferenceType _preference;
    /**
     * All four fields start out null. Null means "not set", since these fields have no separate
     * has-flag.
     */
    public PicholaDepositPreferences() {
        super();
    }
    @Override
    public boolean equals(final Object obj) {
        // An object is always equal to itself, so the field checks are skipped for it.
        if ( this == obj )
            return true;
        // The superclass check runs first. Two instances equal here must also satisfy
        // MarshalledObject.equals.
        if (super.equals(obj)==false)
        	return false;
        // Any other class, or null, compares unequal. A subclass instance still passes this test.
        if (obj instanceof PicholaDepositPreferences) {
            PicholaDepositPreferences temp = (PicholaDepositPreferences)obj;
            // Null and null count as equal. Null and a value do not. Two values are compared with
            // String.equals.
            if (this._userID != null) {
                if (temp._userID == null) return false;
                else if (!(this._userID.equals(temp._userID))) 
                    return false;
            }
            else if (temp._userID != null)
                return false;
            // The contact name uses the same null-safe rule as the user ID, so case and whitespace
            // differences make objects unequal.
            if (this._contactName != null) {
                if (temp._contactName == null) return false;
                else if (!(this._contactName.equals(temp._contactName))) 
                    return false;
            }
            else if (temp._contactName != null)
                return false;
            // The username uses the same null-safe comparison.
            if (this._username != null) {
                if (temp._username == null) return false;
                else if (!(this._username.equals(temp._username))) 
                    return false;
            }
            else if (temp._username != null)
                return false;
            // The preference is compared through its own equals. Both being null counts as a
            // match.
            if (this._preference != null) {
                if (temp._preference == null) return false;
                else if (!(this._preference.equals(temp._preference))) 
                    return false;
            }
            else if (temp._preference != null)
                return false;
            // This line is reached only when all four fields matched.
            return true;
        }
        return false;
    }    /**
     * Returns the value of field 'contactName'. The field
     * 'contactName' has the following description: Contact name
     * that is currently set for this user
     * 
     * @return String
     * @return the value of field 'contactName'.
     */
    public java.lang.String getContactName(
    ) {
        // This returns null until a contact name has been set or unmarshalled.
        return this._contactName;
    }
    /**
     * Returns the value of field 'preference'. The field 'preference'
     * has the following description: Flag whether or not the contact
     * name should be overridden
     * 
     * @return PicholaDepositPreferencesPreferenceType
     * @return the value of field 'preference'.
     */
    public com.pelvatra.basin.encoding.types.PicholaDepositPreferencesPreferenceType getPreference(
    ) {
        // This returns null when no preference is present. Callers must handle that case before
        // acting on the override flag.
        return this._preference;
    }
    /**
     * Returns the value of field 'userID'. The field 'userID' has
     * the following description: UserID of the user who has set the
     * contact name
     * 
     * @return String
     * @return the value of field 'userID'.
     */
    public java.lang.String getUserID(
    ) {
        return this._userID;
    }
    /**
     * Returns the value of field 'username'. The field 'username'
     * has the following description: The username to be notified
     * 
     * @return String
     * @return the value of field 'username'.
     */
    public java.lang.String getUsername(
    ) {
        return this._username;
    }
    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // A ValidationException becomes false, and its message is dropped. Call validate()
        // directly to learn which rule failed.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    	try {
	        // A new Marshaller is built for every call, so no marshaller state is shared between
	        // calls or threads.
	        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
	        // Validation while marshalling follows ValidationOverride.validate() at call time. It
	        // does not depend on isValid(), so an object that fails isValid() may still be
	        // written.
	        m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
	        m.marshal(this);
    	}
    	catch (java.io.IOException ex) {
    		// The Writer variant does not declare IOException. A write failure is therefore
    		// rethrown as a MarshalException with no message or cause attached.
    		throw new org.exolab.castor.xml.MarshalException();
    	}       
    }
    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     *          marshaling
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    	try {
	        // This variant writes SAX events to the handler instead of text to a Writer.
	        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
	        m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
	        m.marshal(this);
    	}
    	catch (java.io.IOException ex) {
    		// An IOException from the handler path is reported the same way as in the Writer
    		// variant: as a bare MarshalException.
    		throw new org.exolab.castor.xml.MarshalException();
    	}
    }
    /**
     * Sets the value of field 'contactName'. The field 'contactName'
     * has the following description: Contact name that is currently
     * set for this user
     * 
     * @param contactName the value of field 'contactName'.
     */
    public void setContactName(
            final java.lang.String contactName) {
        this._contactName = contactName;
    }
    /**
     * Sets the value of field 'preference'. The field 'preference' has
     * the following description: Flag whether or not the contact name
     * should be overridden
     * 
     * @param preference the value of field 'preference'.
     */
    public void setPreference(
            final com.pelvatra.basin.encoding.types.PicholaDepositPreferencesPreferenceType preference) {
        this._preference = preference;
    }
    /**
     * Sets the value of field 'userID'. The field 'userID' has the
     * following description: UserID of the user who has set the
     * contact name
     * 
     * @param userID the value of field 'userID'.
     */
    public void setUserID(
            final java.lang.String userID) {
        this._userID = userID;
    }
    /**
     * Sets the value of field 'username'. The field 'username' has the
     * following description: The username to be notified
     * 
     * @param username the value of field 'username'.
     */
    public void setUsername(
            final java.lang.String username) {
        this._username = username;
    }
    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled com.pelvatra.basin.encoding.PicholaDepositPreferences
     */
    public static com.pelvatra.basin.encoding.PicholaDepositPreferences unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The result is cast to this class. Input whose root maps to another class fails here, or
        // inside Castor, rather than returning a foreign type.
        return (com.pelvatra.basin.encoding.PicholaDepositPreferences) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.PicholaDepositPreferences.class, reader);
    }
    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // Each call uses a fresh Validator. Only the schema rules Castor knows for this class are
        // applied, not the null checks in equals.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
