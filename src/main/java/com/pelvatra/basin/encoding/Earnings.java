/*
 * Binds the earnings of one security: a Security and an ordered list of EarningsRecord. The list
 * starts empty, grows only through addEarningsRecord, and is read by index, as an array or by
 * count; the Security has a getter and a setter. marshal and the static unmarshal go through
 * Castor, with validation set by ValidationOverride. equals compares the Security and the whole
 * list, in order.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Earnings. The earnings records published for one security.
 */
@SuppressWarnings("serial")
public class Earnings extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    private Security _security;

    private java.util.List<EarningsRecord> _earningsRecordList;

    public Earnings() {
        super();
        // The list is empty rather than null, so the count and array calls work on a new object.
        this._earningsRecordList = new java.util.ArrayList<EarningsRecord>();
    }

    /**
     * Appends the given EarningsRecord to the list.
     */
    public void addEarningsRecord(final EarningsRecord vEarningsRecord) {
        // Appends with no checks, so a null or the same record added twice is kept.
        this._earningsRecordList.add(vEarningsRecord);
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof Earnings) {
            Earnings temp = (Earnings)obj;
            if (this._security != null) {
                if (temp._security == null) return false;
                else if (!(this._security.equals(temp._security)))
                    return false;
            }
            else if (temp._security != null)
                return false;
            // List.equals compares the records pairwise in order, so equal records in another
            // order make two Earnings unequal.
            if (this._earningsRecordList != null) {
                if (temp._earningsRecordList == null) return false;
                else if (!(this._earningsRecordList.equals(temp._earningsRecordList)))
                    return false;
            }
            else if (temp._earningsRecordList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the EarningsRecord at the given index.
     */
    public EarningsRecord getEarningsRecord(final int index) throws java.lang.IndexOutOfBoundsException {
        // Example: with three records, both index 3 and index -1 fail, and the message gives the
        // range "[0..2]".
        if (index < 0 || index >= this._earningsRecordList.size()) {
            throw new IndexOutOfBoundsException("getEarningsRecord: Index value '" + index + "' not in range [0.." + (this._earningsRecordList.size() - 1) + "]");
        }
        return this._earningsRecordList.get(index);
    }

    /**
     * Returns a copy of the EarningsRecord list as an array.
     */
    public EarningsRecord[] getEarningsRecord() {
        // Allocates a new array of the list's size on each call; the records in it are the same
        // objects the list holds.
        EarningsRecord[] array = new EarningsRecord[0];
        return this._earningsRecordList.toArray(array);
    }

    /**
     * Returns the size of the EarningsRecord list.
     */
    public int getEarningsRecordCount() {
        return this._earningsRecordList.size();
    }

    /**
     * Returns the value of field 'security'.
     */
    public Security getSecurity() {
        return this._security;
    }

    /**
     * Runs validate and reports a ValidationException as false.
     */
    public boolean isValid() {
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
            // An IOException from opening the Marshaller on the writer reaches the caller as a
            // MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Here IOException passes through unwrapped.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'security'.
     */
    public void setSecurity(final Security security) {
        this._security = security;
    }

    public static Earnings unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (Earnings) Unmarshaller.unmarshal(Earnings.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // Each call checks this object against its Castor descriptor with a new Validator.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
