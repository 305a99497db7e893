package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSTouchPointTypeType;

import java.io.IOException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Castor-bound touch point record. The two long dates cannot be null, so each has a _has_ flag
 * that records whether it was set.
 */
public class TSSTouchPoint extends MarshalledObject implements java.io.Serializable {
    private TSSTouchPointTypeType _type;

    private java.lang.String _description;

    private java.lang.String _URL;

    private java.lang.String _phone;

    private java.lang.String _password;

    /**
     * Zero is a legal date value, so whether the date is present is read from _has_startDate, not
     * from the number.
     */
    private long _startDate;

    private boolean _has_startDate;

    private long _endDate;

    private boolean _has_endDate;

    private TSSRegistration _TSSRegistration;

    public TSSTouchPoint() {
        super();
    }

    /**
     * Clears only the flag. getEndDate keeps returning the last value stored.
     */
    public void deleteEndDate() {
        this._has_endDate = false;
    }

    /**
     * Same as deleteEndDate: the stored start date stays in place.
     */
    public void deleteStartDate() {
        this._has_startDate = false;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        if (!super.equals(obj)) {
            return false;
        }

        if (obj instanceof TSSTouchPoint) {

            TSSTouchPoint temp = (TSSTouchPoint) obj;
            if (this._type != null) {
                if (temp._type == null) {
                    return false;
                } else if (!(this._type.equals(temp._type))) {
                    return false;
                }
            } else if (temp._type != null) {
                return false;
            }
            if (this._description != null) {
                if (temp._description == null) {
                    return false;
                } else if (!(this._description.equals(temp._description))) {
                    return false;
                }
            } else if (temp._description != null) {
                return false;
            }
            if (this._URL != null) {
                if (temp._URL == null) {
                    return false;
                } else if (!(this._URL.equals(temp._URL))) {
                    return false;
                }
            } else if (temp._URL != null) {
                return false;
            }
            if (this._phone != null) {
                if (temp._phone == null) {
                    return false;
                } else if (!(this._phone.equals(temp._phone))) {
                    return false;
                }
            } else if (temp._phone != null) {
                return false;
            }
            if (this._password != null) {
                if (temp._password == null) {
                    return false;
                } else if (!(this._password.equals(temp._password))) {
                    return false;
                }
            } else if (temp._password != null) {
                return false;
            }
            // Raw values and flags are compared separately. An object after setStartDate(5) then
            // deleteStartDate is unequal to a fresh one, because 5 differs from 0 even though
            // neither has a start date.
            if (this._startDate != temp._startDate) {
                return false;
            }
            if (this._has_startDate != temp._has_startDate) {
                return false;
            }
            if (this._endDate != temp._endDate) {
                return false;
            }
            if (this._has_endDate != temp._has_endDate) {
                return false;
            }
            if (this._TSSRegistration != null) {
                if (temp._TSSRegistration == null) {
                    return false;
                } else if (!(this._TSSRegistration.equals(temp._TSSRegistration))) {
                    return false;
                }
            } else if (temp._TSSRegistration != null) {
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'description'. The field 'description' has the following description: The description
     * 
     * @return the value of field 'Description'.
     */
    public java.lang.String getDescription() {
        return this._description;
    }

    /**
     * Returns the value of field 'endDate'. The field 'endDate' has the following description: The endDate
     * 
     * @return the value of field 'EndDate'.
     */
    public long getEndDate() {
        // Returns 0 if the date was never set, so callers should check hasEndDate first.
        return this._endDate;
    }

    /**
     * Returns the value of field 'password'. The field 'password' has the following description: The password
     * 
     * @return the value of field 'Password'.
     */
    public java.lang.String getPassword() {
        return this._password;
    }

    /**
     * Returns the value of field 'phone'. The field 'phone' has the following description: The phone
     * 
     * @return the value of field 'Phone'.
     */
    public java.lang.String getPhone() {
        return this._phone;
    }

    /**
     * Returns the value of field 'startDate'. The field 'startDate' has the following description: The startDate
     * 
     * @return the value of field 'StartDate'.
     */
    public long getStartDate() {
        // Returns 0 if the date was never set, so callers should check hasStartDate first.
        return this._startDate;
    }

    /**
     * Returns the value of field 'TSSRegistration'. The field 'TSSRegistration' has the following description: Internal
     * reference to the TSSRegistration type.
     * 
     * @return the value of field 'TSSRegistration'.
     */
    public TSSRegistration getTSSRegistration() {
        return this._TSSRegistration;
    }

    /**
     * Returns the value of field 'type'. The field 'type' has the following description: The type
     * 
     * @return the value of field 'Type'.
     */
    public TSSTouchPointTypeType getType() {
        return this._type;
    }

    /**
     * Returns the value of field 'URL'. The field 'URL' has the following description: The URL
     * 
     * @return the value of field 'URL'.
     */
    public java.lang.String getURL() {
        return this._URL;
    }

    /**
     * Method hasEndDate.
     * 
     * @return true if EndDate has been set
     */
    public boolean hasEndDate() {
        return this._has_endDate;
    }

    /**
     * Method hasStartDate.
     * 
     * @return true if StartDate has been set
     */
    public boolean hasStartDate() {
        return this._has_startDate;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Only ValidationException becomes false. Other exceptions still propagate.
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * @param out
     * 
     * @throws MarshalException
     *             if object is null or if any SAXException
     *             is thrown during marshaling
     * @throws ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     */
    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            // Whether the output is validated before writing is read from ValidationOverride on
            // each call.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            // An IOException from the writer is raised as MarshalException, so callers only see
            // the declared types.
            throw new MarshalException();
        }
    }

    /**
     * @param handler
     * 
     * @throws IOException
     *             if an IOException occurs during marshaling
     * @throws ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     * @throws MarshalException
     *             if object is null or if any SAXException
     *             is thrown during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws IOException, MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            // The SAX variant converts IOException the same way.
            throw new MarshalException();
        }
    }

    /**
     * Sets the value of field 'description'. The field 'description' has the following description: The description
     * 
     * @param description
     *            the value of field 'description'.
     */
    public void setDescription(java.lang.String description) {
        this._description = description;
    }

    /**
     * Sets the value of field 'endDate'. The field 'endDate' has the following description: The endDate
     * 
     * @param endDate
     *            the value of field 'endDate'.
     */
    public void setEndDate(long endDate) {
        // The value and the flag are set together, so hasEndDate becomes true even for 0.
        this._endDate = endDate;
        this._has_endDate = true;
    }

    /**
     * Sets the value of field 'password'. The field 'password' has the following description: The password
     * 
     * @param password
     *            the value of field 'password'.
     */
    public void setPassword(java.lang.String password) {
        this._password = password;
    }

    /**
     * Sets the value of field 'phone'. The field 'phone' has the following description: The phone
     * 
     * @param phone
     *            the value of field 'phone'.
     */
    public void setPhone(java.lang.String phone) {
        this._phone = phone;
    }

    /**
     * Sets the value of field 'startDate'. The field 'startDate' has the following description: The startDate
     * 
     * @param startDate
     *            the value of field 'startDate'.
     */
    public void setStartDate(long startDate) {
        // The value and the flag are set together, so hasStartDate becomes true even for 0.
        this._startDate = startDate;
        this._has_startDate = true;
    }

    /**
     * Sets the value of field 'TSSRegistration'. The field 'TSSRegistration' has the following description: Internal
     * reference to the TSSRegistration type.
     * 
     * @param TSSRegistration
     *            the value of field 'TSSRegistration'.
     */
    public void setTSSRegistration(TSSRegistration TSSRegistration) {
        this._TSSRegistration = TSSRegistration;
    }

    /**
     * Sets the value of field 'type'. The field 'type' has the following description: The type
     * 
     * @param type
     *            the value of field 'type'.
     */
    public void setType(TSSTouchPointTypeType type) {
        this._type = type;
    }

    /**
     * Sets the value of field 'URL'. The field 'URL' has the following description: The URL
     * 
     * @param URL
     *            the value of field 'URL'.
     */
    public void setURL(java.lang.String URL) {
        this._URL = URL;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSTouchPoint
     */
    public static com.pelvatra.basin.encoding.TSSTouchPoint unmarshal(java.io.Reader reader) throws MarshalException,
            ValidationException {
        // Castor fills the dates through the setters, so unmarshalled dates have their flags set.
        return (com.pelvatra.basin.encoding.TSSTouchPoint) Unmarshaller.unmarshal(
                com.pelvatra.basin.encoding.TSSTouchPoint.class, reader);
    }

    /**
     * @throws ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        // A fresh Validator checks this object against its descriptors. The first violation is
        // thrown.
        validator.validate(this);
    }
}
