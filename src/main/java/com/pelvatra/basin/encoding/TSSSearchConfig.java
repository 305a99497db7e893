/*
 * Holds three optional search settings: a maximum hit count, a maximum field length and a
 * sort-by-date switch. Each is a primitive value paired with a has-flag that records whether it
 * was set. Setters write the value and raise the flag, delete methods lower only the flag, and
 * getters return the value whatever the flag says, so callers should test hasX before trusting
 * getX. Equality compares values and flags alike, and the object is written and read as XML
 * through Castor, with marshalling validation switched by ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSSearchConfig.
 */
public class TSSSearchConfig extends MarshalledObject implements java.io.Serializable {

    /**
     * Stays 0 until setMaxSearchHits is called; no range is enforced, so a negative count is
     * stored as given.
     */
    private int _maxSearchHits;

    /**
     * Keeps track of state for field: _maxSearchHits
     */
    private boolean _has_maxSearchHits;

    private int _maxFieldLength;

    /**
     * Keeps track of state for field: _maxFieldLength
     */
    private boolean _has_maxFieldLength;

    private boolean _sortResultsByDate;

    /**
     * Keeps track of state for field: _sortResultsByDate
     */
    private boolean _has_sortResultsByDate;

    public TSSSearchConfig() {
        super();
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteMaxSearchHits() {
        this._has_maxSearchHits = false;
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteMaxFieldLength() {
        this._has_maxFieldLength = false;
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteSortResultsByDate() {
        this._has_sortResultsByDate = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // The superclass comparison runs first, so it can reject an object before any field here
        // is compared.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSSearchConfig) {
            TSSSearchConfig temp = (TSSSearchConfig) obj;
            // Values are compared even when their flags are down, so stale values matter. If a
            // gets setMaxSearchHits(5) and then deleteMaxSearchHits, and b is new, both flags are
            // false but 5 differs from 0, so a and b are unequal.
            if (this._maxSearchHits != temp._maxSearchHits)
                return false;
            if (this._has_maxSearchHits != temp._has_maxSearchHits)
                return false;
            if (this._maxFieldLength != temp._maxFieldLength)
                return false;
            if (this._has_maxFieldLength != temp._has_maxFieldLength)
                return false;
            if (this._sortResultsByDate != temp._sortResultsByDate)
                return false;
            if (this._has_sortResultsByDate != temp._has_sortResultsByDate)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for an unset value, the same as after an explicit setMaxSearchHits(0); only
     * hasMaxSearchHits tells the two apart.
     */
    public int getMaxSearchHits() {
        return this._maxSearchHits;
    }

    public int getMaxFieldLength() {
        return this._maxFieldLength;
    }

    public boolean getSortResultsByDate() {
        return this._sortResultsByDate;
    }

    public boolean hasMaxSearchHits() {
        return this._has_maxSearchHits;
    }

    public boolean hasMaxFieldLength() {
        return this._has_maxFieldLength;
    }

    public boolean hasSortResultsByDate() {
        return this._has_sortResultsByDate;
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
            // An IOException is replaced by a MarshalException with no message or cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setMaxSearchHits(final int maxSearchHits) {
        this._maxSearchHits = maxSearchHits;
        this._has_maxSearchHits = true;
    }

    public void setMaxFieldLength(final int maxFieldLength) {
        this._maxFieldLength = maxFieldLength;
        this._has_maxFieldLength = true;
    }

    public void setSortResultsByDate(final boolean sortResultsByDate) {
        this._sortResultsByDate = sortResultsByDate;
        this._has_sortResultsByDate = true;
    }

    public static TSSSearchConfig unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSSearchConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSSearchConfig.class, reader);
    }

    /**
     * Builds a fresh Castor Validator on each call, and throws ValidationException when the object
     * breaks its descriptor's rules.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
