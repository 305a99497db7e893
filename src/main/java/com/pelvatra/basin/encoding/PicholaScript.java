/*
 * Holds one optional integer order for a Castor-bound script entry. An int cannot be null, so the
 * _has_order flag records whether the order was set. setOrder stores the value and raises the
 * flag, deleteOrder lowers the flag without touching the value, and hasOrder reports it. Equality
 * compares both the value and the flag after the inherited check.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class PicholaScript.
 */
public class PicholaScript extends MarshalledObject implements java.io.Serializable {

    /**
     * Defaults to 0, which getOrder also returns when no order was ever set; call hasOrder to tell
     * the two cases apart.
     */
    private int _order;

    /**
     * Keeps track of state for field: _order
     */
    private boolean _has_order;

    public PicholaScript() {
        super();
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteOrder() {
        this._has_order = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof PicholaScript) {
            PicholaScript temp = (PicholaScript) obj;
            // Both the value and the flag must match, so an instance given setOrder(5) and then
            // deleteOrder() does not equal a fresh instance: order 5 against 0.
            if (this._order != temp._order)
                return false;
            if (this._has_order != temp._has_order)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the stored value whether or not hasOrder is true.
     */
    public int getOrder() {
        return this._order;
    }

    public boolean hasOrder() {
        return this._has_order;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Any int is accepted, including 0 and negatives, and the flag is raised even when the value
     * does not change.
     */
    public void setOrder(final int order) {
        this._order = order;
        this._has_order = true;
    }

    public static PicholaScript unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (PicholaScript) org.exolab.castor.xml.Unmarshaller.unmarshal(PicholaScript.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
