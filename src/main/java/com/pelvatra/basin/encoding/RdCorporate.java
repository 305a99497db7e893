/*
 * Holds seven optional string attributes of a corporate record and converts them to and from XML
 * with Castor. The setters store values as given and the getters return them unchanged. equals
 * compares every field after the superclass check. validate runs Castor's Validator over the
 * object, and isValid turns that exception into a boolean. The two marshal overloads write the
 * current field values to a Writer or a SAX ContentHandler, and the static unmarshal builds a new
 * instance from a Reader, so marshal always reflects whatever the setters last stored.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class RdCorporate extends MarshalledObject implements Serializable {
    /**
     * Every field starts as null and stays null until its setter runs; equals treats null as an
     * ordinary value rather than an error.
     */
    private String _entity_id;
    private String _long_name;
    private String _short_name;
    private String _customer_id;
    private String _bloomberg_symbol;
    private String _RIC;
    private String _entitytype;

    public RdCorporate() {
        super();
    }

    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        
        // The superclass check runs before any field is read, so a false result there ends the
        // comparison even when all seven fields match.
        if (!super.equals(object)) {
        	return false;
        }
        
        if (object instanceof RdCorporate) {
            RdCorporate temp = (RdCorporate) object;
            // Each block treats two nulls as equal and null against non-null as unequal, and
            // otherwise uses case-sensitive String.equals; an _entity_id of "A" against "a"
            // returns false here.
            if (this._entity_id != null) {
                if (temp._entity_id == null) return false;
                else if (!(this._entity_id.equals(temp._entity_id))) 
                    return false;
            }
            else if (temp._entity_id != null)
                return false;
            if (this._long_name != null) {
                if (temp._long_name == null) return false;
                else if (!(this._long_name.equals(temp._long_name))) 
                    return false;
            }
            else if (temp._long_name != null)
                return false;
            if (this._short_name != null) {
                if (temp._short_name == null) return false;
                else if (!(this._short_name.equals(temp._short_name))) 
                    return false;
            }
            else if (temp._short_name != null)
                return false;
            if (this._customer_id != null) {
                if (temp._customer_id == null) return false;
                else if (!(this._customer_id.equals(temp._customer_id))) 
                    return false;
            }
            else if (temp._customer_id != null)
                return false;
            if (this._bloomberg_symbol != null) {
                if (temp._bloomberg_symbol == null) return false;
                else if (!(this._bloomberg_symbol.equals(temp._bloomberg_symbol))) 
                    return false;
            }
            else if (temp._bloomberg_symbol != null)
                return false;
            if (this._RIC != null) {
                if (temp._RIC == null) return false;
                else if (!(this._RIC.equals(temp._RIC))) 
                    return false;
            }
            else if (temp._RIC != null)
                return false;
            if (this._entitytype != null) {
                if (temp._entitytype == null) return false;
                else if (!(this._entitytype.equals(temp._entitytype))) 
                    return false;
            }
            else if (temp._entitytype != null)
                return false;

            // Reached only when all seven fields have passed, checked in declaration order.
            return true;
        }
        // Objects of any other type end here; instanceof is also false for null.
        return false;
    }

    public String getBloomberg_symbol(
    ) {
        return this._bloomberg_symbol;
    }

    public String getCustomer_id(
    ) {
        return this._customer_id;
    }

    public String getEntity_id(
    ) {
        return this._entity_id;
    }

    public String getEntitytype(
    ) {
        return this._entitytype;
    }

    public String getLong_name(
    ) {
        return this._long_name;
    }

    public String getRIC(
    ) {
        return this._RIC;
    }

    public String getShort_name(
    ) {
        return this._short_name;
    }

    public boolean isValid(
    ) {
        // Only a ValidationException becomes false; any other exception thrown by validate reaches
        // the caller.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
            try {
        		Marshaller m = new Marshaller(out);
        		// Whether Castor validates while writing is decided by what
        		// ValidationOverride.validate() returns at each call, not by isValid.
        		m.setValidation(ValidationOverride.validate());
        		m.marshal(this);
            }
            catch (java.io.IOException e) {
                // An IOException raised while writing is rethrown as a new MarshalException with
                // no message, so callers see only the declared Castor exceptions.
                throw new org.exolab.castor.xml.MarshalException();
            }
    }

    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
            try {
        		Marshaller m = new Marshaller(handler);
        		m.setValidation(ValidationOverride.validate());
        		m.marshal(this);
            }
            catch (java.io.IOException e) {
                // Although this overload declares IOException, one raised inside the try is still
                // rethrown as a MarshalException.
                throw new org.exolab.castor.xml.MarshalException();
            }
    }

    public void setBloomberg_symbol(
            final String _bloomberg_symbol) {
        // Setters accept any string, including null or empty, without checks; any constraints are
        // looked at only by validate or a validating marshal.
        this._bloomberg_symbol = _bloomberg_symbol;
    }

    public void setCustomer_id(
            final String _customer_id) {
        this._customer_id = _customer_id;
    }

    public void setEntity_id(
            final String _entity_id) {
        this._entity_id = _entity_id;
    }

    public void setEntitytype(
            final String _entitytype) {
        this._entitytype = _entitytype;
    }

    public void setLong_name(
            final String _long_name) {
        this._long_name = _long_name;
    }

    public void setRIC(
            final String _RIC) {
        this._RIC = _RIC;
    }

    public void setShort_name(
            final String _short_name) {
        this._short_name = _short_name;
    }

    public static RdCorporate unmarshal(
            final java.io.Reader reader)
    	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the object from the XML, and the cast throws ClassCastException if the
        // document yields a different class.
        return (RdCorporate) Unmarshaller.unmarshal(RdCorporate.class, reader);
    }

    public void validate(
    ) throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator per call means no validation state is kept between calls.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
