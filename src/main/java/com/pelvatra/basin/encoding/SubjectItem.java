/*
 * SubjectItem carries a single company id string, cid, which Castor reads and writes as XML. The
 * setter and getter work on that one field, and equals compares it null-safely. marshal, unmarshal
 * and validate delegate to Castor's Marshaller, Unmarshaller and Validator, and
 * ValidationOverride.validate() switches the marshaller's validation.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class SubjectItem. One subject of an event: the id of a Company of the feed.
 */
@SuppressWarnings("serial")
public class SubjectItem extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    private java.lang.String _cid;

    public SubjectItem() {
        super();
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof SubjectItem) {
            SubjectItem temp = (SubjectItem)obj;
            // Two items are equal when both cids are null, or when both are non-null and equal by
            // String.equals; one null and one set makes them unequal.
            if (this._cid != null) {
                if (temp._cid == null) return false;
                else if (!(this._cid.equals(temp._cid)))
                    return false;
            }
            else if (temp._cid != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'cid'.
     */
    public java.lang.String getCid() {
        return this._cid;
    }

    public boolean isValid() {
        // Runs the full Castor validation and reports a failure as false instead of throwing;
        // exceptions other than ValidationException still escape.
        try {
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
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'cid'.
     */
    public void setCid(final java.lang.String cid) {
        // Any string, including null or empty, is stored without checks; it is checked only when
        // validate or isValid runs, or when a marshal runs with validation on.
        this._cid = cid;
    }

    public static SubjectItem unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (SubjectItem) Unmarshaller.unmarshal(SubjectItem.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
