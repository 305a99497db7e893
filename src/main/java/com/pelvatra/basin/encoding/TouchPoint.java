/*
 * Holds one way of attending an event: a type, a description, start and end dates, a URL element,
 * a phone number and a password element, each optional and null until set. Plain getters and
 * setters store the values, and Castor reads and writes them through TouchPointDescriptor when
 * marshal or unmarshal is called. equals compares all seven fields, and validate and isValid check
 * the object against its bound rules.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class TouchPoint. A way to attend an event (in person, phone, web cast) with its dates and
 * access details. Bound through TouchPointDescriptor.
 */
@SuppressWarnings("serial")
public class TouchPoint extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * Written as the XML attribute "type"; the remaining fields become child elements.
     */
    private com.pelvatra.basin.encoding.types.TouchPointTypeType _type;

    private java.lang.String _description;

    /**
     * StartDate, EndDate, URL and Password are objects of their own, created empty by the
     * descriptor and filled from their elements during unmarshalling.
     */
    private StartDate _startDate;

    private EndDate _endDate;

    private URL _URL;

    private java.lang.String _phone;

    private Password _password;

    public TouchPoint() {
        super();
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        // Compares only the seven fields, without calling super.equals, so two touch points
        // holding the same seven values are equal.
        if ( this == obj )
            return true;

        // Any object that is not a TouchPoint, including null, falls through to false.
        if (obj instanceof TouchPoint) {
            TouchPoint temp = (TouchPoint)obj;
            // Each block below follows one pattern: if this side is null the other must be null
            // too, otherwise the two values must be equal by their own equals.
            if (this._type != null) {
                if (temp._type == null) return false;
                else if (!(this._type.equals(temp._type)))
                    return false;
            }
            else if (temp._type != null)
                return false;
            if (this._description != null) {
                if (temp._description == null) return false;
                else if (!(this._description.equals(temp._description)))
                    return false;
            }
            else if (temp._description != null)
                return false;
            if (this._startDate != null) {
                if (temp._startDate == null) return false;
                else if (!(this._startDate.equals(temp._startDate)))
                    return false;
            }
            else if (temp._startDate != null)
                return false;
            if (this._endDate != null) {
                if (temp._endDate == null) return false;
                else if (!(this._endDate.equals(temp._endDate)))
                    return false;
            }
            else if (temp._endDate != null)
                return false;
            if (this._URL != null) {
                if (temp._URL == null) return false;
                else if (!(this._URL.equals(temp._URL)))
                    return false;
            }
            else if (temp._URL != null)
                return false;
            if (this._phone != null) {
                if (temp._phone == null) return false;
                else if (!(this._phone.equals(temp._phone)))
                    return false;
            }
            else if (temp._phone != null)
                return false;
            if (this._password != null) {
                if (temp._password == null) return false;
                else if (!(this._password.equals(temp._password)))
                    return false;
            }
            else if (temp._password != null)
                return false;
            // Reached only after all seven checks pass.
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'description'.
     */
    public java.lang.String getDescription() {
        return this._description;
    }

    /**
     * Returns the value of field 'endDate'.
     */
    public EndDate getEndDate() {
        return this._endDate;
    }

    /**
     * Returns the value of field 'password'.
     */
    public Password getPassword() {
        return this._password;
    }

    /**
     * Returns the value of field 'phone'.
     */
    public java.lang.String getPhone() {
        return this._phone;
    }

    /**
     * Returns the value of field 'startDate'.
     */
    public StartDate getStartDate() {
        return this._startDate;
    }

    /**
     * Returns the value of field 'type'.
     */
    public com.pelvatra.basin.encoding.types.TouchPointTypeType getType() {
        return this._type;
    }

    /**
     * Returns the value of field 'URL'.
     */
    public URL getURL() {
        return this._URL;
    }

    public boolean isValid() {
        try {
            // validate signals failure by throwing, so a ValidationException becomes false and a
            // normal return becomes true.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            // Validation during marshalling follows the flag from ValidationOverride.validate(),
            // so with that flag off an invalid touch point can still be written.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException from the writer surfaces as a MarshalException that carries no cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Same as the writer version but emits SAX events to the handler, and I/O failures
        // propagate as IOException.
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'description'.
     */
    public void setDescription(final java.lang.String description) {
        this._description = description;
    }

    /**
     * Sets the value of field 'endDate'.
     */
    public void setEndDate(final EndDate endDate) {
        this._endDate = endDate;
    }

    /**
     * Sets the value of field 'password'.
     */
    public void setPassword(final Password password) {
        this._password = password;
    }

    /**
     * Sets the value of field 'phone'.
     */
    public void setPhone(final java.lang.String phone) {
        this._phone = phone;
    }

    /**
     * Sets the value of field 'startDate'.
     */
    public void setStartDate(final StartDate startDate) {
        this._startDate = startDate;
    }

    /**
     * Sets the value of field 'type'.
     */
    public void setType(final com.pelvatra.basin.encoding.types.TouchPointTypeType type) {
        this._type = type;
    }

    /**
     * Sets the value of field 'URL'.
     */
    public void setURL(final URL URL) {
        this._URL = URL;
    }

    public static TouchPoint unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the object using TouchPointDescriptor, so the input must follow the
        // element order declared there.
        return (TouchPoint) Unmarshaller.unmarshal(TouchPoint.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator per call checks the object against the rules in its class descriptor.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
