/*
 * Stores six optional string attributes of an exchange record and converts them to and from XML
 * using Castor. The setters and getters keep values exactly as passed. equals runs the superclass
 * comparison and then checks each field with null-aware string equality, stopping at the first
 * mismatch. validate applies Castor's Validator and isValid reports the result as a boolean. The
 * marshal overloads serialize the current state to a Writer or a ContentHandler, and the static
 * unmarshal reads a fresh instance from a Reader.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class RdExchange extends MarshalledObject implements Serializable {
    /**
     * Defaults to null like every other field here; no setter rejects null or empty values.
     */
    private String _entity_id;
    private String _long_name;
    private String _short_name;
    private String _customer_id;
    private String _RIC_exchange_symbol;
    private String _entitytype;

    public RdExchange() {
        super();
    }

    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        
        // If the inherited comparison fails, the six fields below are never examined.
        if (!super.equals(object)) {
        	return false;
        }
        
        if (object instanceof RdExchange) {
            RdExchange temp = (RdExchange) object;
            // Two nulls count as equal and a null against a value does not; otherwise
            // String.equals decides, case-sensitively.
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
            // The exchange symbol field is compared with the same null rules as the others and is
            // part of equality.
            if (this._RIC_exchange_symbol != null) {
                if (temp._RIC_exchange_symbol == null) return false;
                else if (!(this._RIC_exchange_symbol.equals(temp._RIC_exchange_symbol))) 
                    return false;
            }
            else if (temp._RIC_exchange_symbol != null)
                return false;
            if (this._entitytype != null) {
                if (temp._entitytype == null) return false;
                else if (!(this._entitytype.equals(temp._entitytype))) 
                    return false;
            }
            else if (temp._entitytype != null)
                return false;

            // Only reached after all six field checks have passed.
            return true;
        }
        // Non-RdExchange objects and null end here, because instanceof is false for both.
        return false;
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

    public String getRIC_exchange_symbol(
    ) {
        return this._RIC_exchange_symbol;
    }

    public String getShort_name(
    ) {
        return this._short_name;
    }

    public boolean isValid(
    ) {
        // A ValidationException means invalid and yields false; unchecked exceptions from validate
        // are not caught.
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
        		// The validation flag comes from ValidationOverride.validate() on every call, so
        		// it can differ between two marshals of the same object.
        		m.setValidation(ValidationOverride.validate());
        		m.marshal(this);
            }
            catch (java.io.IOException e) {
                // The writer's IOException is turned into a MarshalException, which drops its
                // message and cause.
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
                // One IOException inside the try never leaves as itself; it becomes a
                // MarshalException.
                throw new org.exolab.castor.xml.MarshalException();
            }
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

    public void setRIC_exchange_symbol(
            final String _RIC_exchange_symbol) {
        // Stored as given; null is allowed and takes part in equals like any other value.
        this._RIC_exchange_symbol = _RIC_exchange_symbol;
    }

    public void setShort_name(
            final String _short_name) {
        this._short_name = _short_name;
    }

    public static RdExchange unmarshal(
            final java.io.Reader reader)
    	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Always yields a new object; a document describing another class fails at the cast with
        // ClassCastException.
        return (RdExchange) Unmarshaller.unmarshal(RdExchange.class, reader);
    }

    public void validate(
    ) throws org.exolab.castor.xml.ValidationException {
        // Validator is created per call, so concurrent calls on different objects share no
        // validator.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
