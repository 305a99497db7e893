/*
 * Carries six optional string attributes of a country record and moves them between objects and
 * XML through Castor. Plain setters and getters hold the values with no checks. equals first
 * defers to the superclass and then compares each field with null-aware string equality. validate
 * and isValid run Castor's Validator. The marshal overloads write to a Writer or a ContentHandler
 * using the validation flag supplied by ValidationOverride, and unmarshal reads a new instance
 * from a Reader.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class RdCountry extends MarshalledObject implements Serializable {
    /**
     * All fields default to null; a null field compares equal only to another null field.
     */
    private String _entity_id;
    private String _long_name;
    private String _short_name;
    private String _customer_id;
    private String _bloomberg_symbol;
    private String _entitytype;

    public RdCountry() {
        super();
    }

    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        
        // Any rejection by the superclass comparison returns false before the six fields are
        // examined.
        if (!super.equals(object)) {
        	return false;
        }
        
        if (object instanceof RdCountry) {
            RdCountry temp = (RdCountry) object;
            // A field mismatch returns immediately, so later fields are not compared; for example,
            // differing _entity_id values stop the check before _long_name is read.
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
            // _entitytype is the last field compared; passing it means all six matched.
            if (this._entitytype != null) {
                if (temp._entitytype == null) return false;
                else if (!(this._entitytype.equals(temp._entitytype))) 
                    return false;
            }
            else if (temp._entitytype != null)
                return false;

            return true;
        }
        // Reached when object is not an RdCountry, which includes null since instanceof fails on
        // it.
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

    public String getShort_name(
    ) {
        return this._short_name;
    }

    public boolean isValid(
    ) {
        try {
            // validate signals failure only by throwing ValidationException, which this method
            // maps to false; other exceptions propagate.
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
        		// The validation flag is read from ValidationOverride on every marshal, so
        		// changing it there affects later calls without touching this class.
        		m.setValidation(ValidationOverride.validate());
        		m.marshal(this);
            }
            catch (java.io.IOException e) {
                // Writer I/O failures surface as a MarshalException that carries neither the
                // original message nor its cause.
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
                // The IOException declared by this overload is not thrown from the try block,
                // because it is converted here into a MarshalException.
                throw new org.exolab.castor.xml.MarshalException();
            }
    }

    public void setBloomberg_symbol(
            final String _bloomberg_symbol) {
        this._bloomberg_symbol = _bloomberg_symbol;
    }

    public void setCustomer_id(
            final String _customer_id) {
        this._customer_id = _customer_id;
    }

    public void setEntity_id(
            final String _entity_id) {
        // Stores the reference unchanged; passing null clears the field, and equals then requires
        // the other object's field to be null too.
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

    public void setShort_name(
            final String _short_name) {
        this._short_name = _short_name;
    }

    public static RdCountry unmarshal(
            final java.io.Reader reader)
    	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static factory: the caller gets a new object and no existing instance is changed; a
        // document of another type fails at the cast with ClassCastException.
        return (RdCountry) Unmarshaller.unmarshal(RdCountry.class, reader);
    }

    public void validate(
    ) throws org.exolab.castor.xml.ValidationException {
        // Each call creates its own Validator and reports the first problem found as a
        // ValidationException.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
