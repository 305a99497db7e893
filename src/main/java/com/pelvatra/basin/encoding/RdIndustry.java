/*
 * Represents an industry record of six optional strings that Castor reads from and writes to XML.
 * Values enter through setters without checks. equals returns true only if the superclass
 * comparison succeeds and all six fields match under null-aware string equality. validate
 * delegates to Castor's Validator, and isValid wraps it to return false instead of throwing.
 * marshal writes the current fields to a Writer or a ContentHandler, with validation controlled by
 * ValidationOverride, and the static unmarshal constructs a new instance from a Reader.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class RdIndustry extends MarshalledObject implements Serializable {
    /**
     * Null until set; equals pairs a null field only with another null field.
     */
    private String _entity_id;
    private String _long_name;
    private String _short_name;
    private String _customer_id;
    private String _GIC;
    private String _entitytype;

    public RdIndustry() {
        super();
    }

    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        
        // The superclass must report equality first; otherwise the comparison stops before any
        // field is read.
        if (!super.equals(object)) {
        	return false;
        }
        
        if (object instanceof RdIndustry) {
            RdIndustry temp = (RdIndustry) object;
            // The first differing field returns false, so an _entity_id mismatch skips the other
            // five comparisons.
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
            // _GIC is compared by exact, case-sensitive string equality, with null matching only
            // null.
            if (this._GIC != null) {
                if (temp._GIC == null) return false;
                else if (!(this._GIC.equals(temp._GIC))) 
                    return false;
            }
            else if (temp._GIC != null)
                return false;
            if (this._entitytype != null) {
                if (temp._entitytype == null) return false;
                else if (!(this._entitytype.equals(temp._entitytype))) 
                    return false;
            }
            else if (temp._entitytype != null)
                return false;

            // All six fields matched.
            return true;
        }
        // Anything that is not an RdIndustry, null included, is unequal here.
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

    public String getGIC(
    ) {
        return this._GIC;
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
        // Converts a thrown ValidationException into false; any other exception passes to the
        // caller.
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
        		// Validation is switched on or off per call by the value of
        		// ValidationOverride.validate(), independent of isValid.
        		m.setValidation(ValidationOverride.validate());
        		m.marshal(this);
            }
            catch (java.io.IOException e) {
                // An I/O failure on the writer is rethrown as a MarshalException without the
                // original exception attached.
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
                // Even with IOException in this method's throws clause, one caught here is
                // reported as a MarshalException.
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

    public void setGIC(
            final String _GIC) {
        // Stores the value unchecked; an invalid value is found only by validate or by a
        // validating marshal.
        this._GIC = _GIC;
    }

    public void setLong_name(
            final String _long_name) {
        this._long_name = _long_name;
    }

    public void setShort_name(
            final String _short_name) {
        this._short_name = _short_name;
    }

    public static RdIndustry unmarshal(
            final java.io.Reader reader)
    	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates and fills a new object; the cast throws ClassCastException if the XML
        // maps to another type.
        return (RdIndustry) Unmarshaller.unmarshal(RdIndustry.class, reader);
    }

    public void validate(
    ) throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        // A new Validator is used on each call, and it reports problems by throwing
        // ValidationException.
        validator.validate(this);
    }
}
