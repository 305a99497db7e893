package com.pelvatra.basin.encoding;

/**
 * A credential record. Its long maskIndex carries a separate presence flag.
 */
public class TSSCredential extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {
	
    private java.lang.String _credentialID;

    private java.lang.String _externalIdentifier;

    private java.lang.String _credentialName;

    private java.lang.String _credentialProvider;

    /**
     * A primitive long cannot be null, and 0 is both its default and a legal value, so
     * _has_maskIndex records whether it was set.
     */
    private long _maskIndex;

    /**
     * keeps track of state for field: _maskIndex
     */
    private boolean _has_maskIndex;

    private java.lang.String _loginID;

    public TSSCredential() {
        super();
    }

    /**
     * Only the flag is cleared. getMaskIndex keeps returning the last value set.
     */
    public void deleteMaskIndex() {
        this._has_maskIndex= false;
    }

    /**
     * Method equals.
     * 
     * @param obj
     * @return boolean
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        // Parent state is compared first. Any difference there returns false before any field here
        // is checked.
        if (!super.equals(obj)) {
            return false;
        }

        if (obj instanceof TSSCredential) {
            TSSCredential temp = (TSSCredential)obj;
            // String fields are compared null-safe: two nulls are equal, and null against a value
            // is not.
            if (this._credentialID != null) {
                if (temp._credentialID == null) return false;
                else if (!(this._credentialID.equals(temp._credentialID))) 
                    return false;
            }
            else if (temp._credentialID != null)
                return false;
            if (this._externalIdentifier != null) {
                if (temp._externalIdentifier == null) return false;
                else if (!(this._externalIdentifier.equals(temp._externalIdentifier))) 
                    return false;
            }
            else if (temp._externalIdentifier != null)
                return false;
            if (this._credentialName != null) {
                if (temp._credentialName == null) return false;
                else if (!(this._credentialName.equals(temp._credentialName))) 
                    return false;
            }
            else if (temp._credentialName != null)
                return false;
            if (this._credentialProvider != null) {
                if (temp._credentialProvider == null) return false;
                else if (!(this._credentialProvider.equals(temp._credentialProvider))) 
                    return false;
            }
            else if (temp._credentialProvider != null)
                return false;
            // The value and the flag are compared separately. Example: setMaskIndex(0) gives (0,
            // set), which does not equal a new instance (0, unset).
            if (this._maskIndex != temp._maskIndex)
                return false;
            if (this._has_maskIndex != temp._has_maskIndex)
                return false;
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID))) 
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'credentialID'.
     * 
     * @return String
     * @return the value of field 'credentialID'.
     */
    public java.lang.String getCredentialID() {
        return this._credentialID;
    }

    /**
     * Returns the value of field 'credentialName'.
     * 
     * @return String
     * @return the value of field 'credentialName'.
     */
    public java.lang.String getCredentialName() {
        return this._credentialName;
    }

    /**
     * Returns the value of field 'credentialProvider'.
     * 
     * @return String
     * @return the value of field 'credentialProvider'.
     */
    public java.lang.String getCredentialProvider() {
        return this._credentialProvider;
    }

    /**
     * Returns the value of field 'externalIdentifier'.
     * 
     * @return String
     * @return the value of field 'externalIdentifier'.
     */
    public java.lang.String getExternalIdentifier() {
        return this._externalIdentifier;
    }

    /**
     * Returns the value of field 'loginID'.
     * 
     * @return String
     * @return the value of field 'loginID'.
     */
    public java.lang.String getLoginID() {
        return this._loginID;
    }

    /**
     * Returns the value of field 'maskIndex'.
     * 
     * @return long
     * @return the value of field 'maskIndex'.
     */
    public long getMaskIndex() {
        // Returns 0 both when never set and when set to 0. Use hasMaskIndex to tell these apart.
        return this._maskIndex;
    }

    /**
     * Method hasMaskIndex.
     * 
     * @return boolean
     */
    public boolean hasMaskIndex() {
        return this._has_maskIndex;
    }

    /**
     * @return boolean
     */
    public boolean isValid() {
        try {
            // A validation failure becomes false here and the exception's detail is dropped.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Marshals this object to the given writer.
     *
     * @param out
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
			// Whether the marshaller validates before writing follows the switch from
			// ValidationOverride, not the result of isValid.
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// An IOException from the writer surfaces as a MarshalException, so callers only need
			// to handle the declared Castor exceptions.
			throw new org.exolab.castor.xml.MarshalException();
		}
    }

    /**
     * Sets the value of field 'credentialID'.
     * 
     * @param credentialID the value of field 'credentialID'.
     */
    public void setCredentialID(java.lang.String credentialID) {
        this._credentialID = credentialID;
    }

    /**
     * Sets the value of field 'credentialName'.
     * 
     * @param credentialName the value of field 'credentialName'.
     */
    public void setCredentialName(java.lang.String credentialName) {
        this._credentialName = credentialName;
    }

    /**
     * Sets the value of field 'credentialProvider'.
     * 
     * @param credentialProvider the value of field
     * 'credentialProvider'.
     */
    public void setCredentialProvider(java.lang.String credentialProvider) {
        this._credentialProvider = credentialProvider;
    }

    /**
     * Sets the value of field 'externalIdentifier'.
     * 
     * @param externalIdentifier the value of field
     * 'externalIdentifier'.
     */
    public void setExternalIdentifier(java.lang.String externalIdentifier) {
        this._externalIdentifier = externalIdentifier;
    }

    /**
     * Sets the value of field 'loginID'.
     * 
     * @param loginID the value of field 'loginID'.
     */
    public void setLoginID(java.lang.String loginID) {
        this._loginID = loginID;
    }

    /**
     * Sets the value of field 'maskIndex'.
     * 
     * @param maskIndex the value of field 'maskIndex'.
     */
    public void setMaskIndex(long maskIndex) {
        this._maskIndex = maskIndex;
        // Any long, including 0 and negative values, marks the field as present.
        this._has_maskIndex = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return TSSCredential
     */
    public static com.pelvatra.basin.encoding.TSSCredential unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the object from the reader's XML. The cast holds only when the root
        // element maps to this class.
        return (TSSCredential) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCredential.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made on every call, so nothing carries over between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

	/**
	 * Same steps as marshal(Writer), but output goes as SAX events to the handler.
	 */
	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
		
	}

}
