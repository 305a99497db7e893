package com.pelvatra.basin.encoding;

/**
 * Silences the missing serialVersionUID warning, so serialized instances are matched by the
 * default ID that Java computes from the class shape.
 */
@SuppressWarnings("serial")
public class TSSCountryProviderMatrix extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {
	
    private java.lang.String _ID;

    private java.lang.String _countryName;

    private java.lang.String _countryID;

    private java.lang.String _description;

    private java.lang.String _ISOCountryCode;

    private java.lang.String _ISOCountryCodeAlpha3;

    /**
     * A primitive cannot be null, so whether this was ever set is held in _has_euroZone.
     */
    private boolean _euroZone;

    /**
     * keeps track of state for field: _euroZone
     */
    private boolean _has_euroZone;

    private java.lang.String _bloombergCode;

    private java.lang.String _bloombergProviderID;

    public TSSCountryProviderMatrix() {
        super();
    }

    /**
     * Only the presence flag is cleared and _euroZone keeps its last value, so getEuroZone can
     * still return true afterwards. Check hasEuroZone to tell an unset field from false.
     */
    public void deleteEuroZone() {
        this._has_euroZone= false;
    }

    /**
     * Method equals.
     * 
     * @param obj
     * @return boolean
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        // Parent state is compared first. Any difference there returns false before any field here
        // is checked.
        if (!super.equals(obj)) {
            return false;
        }

        if (obj instanceof TSSCountryProviderMatrix) {
            TSSCountryProviderMatrix temp = (TSSCountryProviderMatrix)obj;
            // Each String field is compared null-safe: two nulls count as equal, and null against
            // a value does not.
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID))) 
                    return false;
            }
            else if (temp._ID != null)
                return false;
            if (this._countryName != null) {
                if (temp._countryName == null) return false;
                else if (!(this._countryName.equals(temp._countryName))) 
                    return false;
            }
            else if (temp._countryName != null)
                return false;
            if (this._countryID != null) {
                if (temp._countryID == null) return false;
                else if (!(this._countryID.equals(temp._countryID))) 
                    return false;
            }
            else if (temp._countryID != null)
                return false;
            if (this._description != null) {
                if (temp._description == null) return false;
                else if (!(this._description.equals(temp._description))) 
                    return false;
            }
            else if (temp._description != null)
                return false;
            if (this._ISOCountryCode != null) {
                if (temp._ISOCountryCode == null) return false;
                else if (!(this._ISOCountryCode.equals(temp._ISOCountryCode))) 
                    return false;
            }
            else if (temp._ISOCountryCode != null)
                return false;
            if (this._ISOCountryCodeAlpha3 != null) {
                if (temp._ISOCountryCodeAlpha3 == null) return false;
                else if (!(this._ISOCountryCodeAlpha3.equals(temp._ISOCountryCodeAlpha3))) 
                    return false;
            }
            else if (temp._ISOCountryCodeAlpha3 != null)
                return false;
            // The value and its presence flag are compared separately. Example: setEuroZone(true)
            // then deleteEuroZone() leaves (true, unset). That equals neither a new instance
            // (false, unset) nor one after setEuroZone(true) (true, set).
            if (this._euroZone != temp._euroZone)
                return false;
            if (this._has_euroZone != temp._has_euroZone)
                return false;
            if (this._bloombergCode != null) {
                if (temp._bloombergCode == null) return false;
                else if (!(this._bloombergCode.equals(temp._bloombergCode))) 
                    return false;
            }
            else if (temp._bloombergCode != null)
                return false;
            if (this._bloombergProviderID != null) {
                if (temp._bloombergProviderID == null) return false;
                else if (!(this._bloombergProviderID.equals(temp._bloombergProviderID))) 
                    return false;
            }
            else if (temp._bloombergProviderID != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'bloombergCode'.
     * 
     * @return String
     * @return the value of field 'bloombergCode'.
     */
    public java.lang.String getBloombergCode() {
        return this._bloombergCode;
    }

    /**
     * Returns the value of field 'bloombergProviderID'.
     * 
     * @return String
     * @return the value of field 'bloombergProviderID'.
     */
    public java.lang.String getBloombergProviderID() {
        return this._bloombergProviderID;
    }

    /**
     * Returns the value of field 'countryID'.
     * 
     * @return String
     * @return the value of field 'countryID'.
     */
    public java.lang.String getCountryID() {
        return this._countryID;
    }

    /**
     * Returns the value of field 'countryName'.
     * 
     * @return String
     * @return the value of field 'countryName'.
     */
    public java.lang.String getCountryName() {
        return this._countryName;
    }

    /**
     * Returns the value of field 'description'.
     * 
     * @return String
     * @return the value of field 'description'.
     */
    public java.lang.String getDescription() {
        return this._description;
    }

    /**
     * Returns the value of field 'euroZone'.
     * 
     * @return boolean
     * @return the value of field 'euroZone'.
     */
    public boolean getEuroZone() {
        // Returns false on a new instance, and the last value set after deleteEuroZone. Check
        // hasEuroZone first.
        return this._euroZone;
    }

    /**
     * Returns the value of field 'ID'.
     * 
     * @return String
     * @return the value of field 'ID'.
     */
    public java.lang.String getID() {
        return this._ID;
    }

    /**
     * Returns the value of field 'ISOCountryCode'.
     * 
     * @return String
     * @return the value of field 'ISOCountryCode'.
     */
    public java.lang.String getISOCountryCode() {
        return this._ISOCountryCode;
    }

    /**
     * Returns the value of field 'ISOCountryCodeAlpha3'.
     * 
     * @return String
     * @return the value of field 'ISOCountryCodeAlpha3'.
     */
    public java.lang.String getISOCountryCodeAlpha3() {
        return this._ISOCountryCodeAlpha3;
    }

    /**
     * Method hasEuroZone.
     * 
     * @return boolean
     */
    public boolean hasEuroZone() {
        return this._has_euroZone;
    }

    /**
     * @return boolean
     */
    public boolean isValid() {
        // A validation failure becomes false here and the exception's detail is dropped.
        try {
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
     * Method setBloombergCode.
     * 
     * @param bloombergCode the value of field 'bloombergCode'.
     */
    public void setBloombergCode(java.lang.String bloombergCode) {
        this._bloombergCode = bloombergCode;
    }

    /**
     * Method setBloombergProviderID.
     * 
     * @param bloombergProviderID the value of field
     * 'bloombergProviderID'.
     */
    public void setBloombergProviderID(java.lang.String bloombergProviderID) {
        this._bloombergProviderID = bloombergProviderID;
    }

    /**
     * Method setCountryID.
     * 
     * @param countryID the value of field 'countryID'.
     */
    public void setCountryID(java.lang.String countryID) {
        this._countryID = countryID;
    }

    /**
     * Method setCountryName.
     * 
     * @param countryName the value of field 'countryName'.
     */
    public void setCountryName(java.lang.String countryName) {
        this._countryName = countryName;
    }

    /**
     * Method setDescription.
     * 
     * @param description the value of field 'description'.
     */
    public void setDescription(java.lang.String description) {
        this._description = description;
    }

    /**
     * Method setEuroZone.
     * 
     * @param euroZone the value of field 'euroZone'.
     */
    public void setEuroZone(boolean euroZone) {
        this._euroZone = euroZone;
        // Setting any value, false included, marks the field as present.
        this._has_euroZone = true;
    }

    /**
     * Method setID.
     * 
     * @param ID the value of field 'ID'.
     */
    public void setID(java.lang.String ID) {
        this._ID = ID;
    }

    /**
     * Method setISOCountryCode.
     * 
     * @param ISOCountryCode the value of field 'ISOCountryCode'.
     */
    public void setISOCountryCode(java.lang.String ISOCountryCode) {
        this._ISOCountryCode = ISOCountryCode;
    }

    /**
     * Method setISOCountryCodeAlpha3.
     * 
     * @param ISOCountryCodeAlpha3 the value of field
     * 'ISOCountryCodeAlpha3'.
     */
    public void setISOCountryCodeAlpha3(java.lang.String ISOCountryCodeAlpha3) {
        this._ISOCountryCodeAlpha3 = ISOCountryCodeAlpha3;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return TSSCountryProviderMatrix
     */
    public static com.pelvatra.basin.encoding.TSSCountryProviderMatrix unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the object from the reader's XML. The cast holds only when the root
        // element maps to this class.
        return (TSSCountryProviderMatrix) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCountryProviderMatrix.class, reader);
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
	 * Same steps as marshal(Writer), but output goes as SAX events to the handler instead of as
	 * text.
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
