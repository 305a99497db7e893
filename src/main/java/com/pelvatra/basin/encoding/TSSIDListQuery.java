/*
 * Holds one query term: a field name and an ordered list of ID strings, with Castor marshalling
 * and validation. IDs are added one at a time through addID. They are read back as an array copy,
 * by index, or as the live list. The companion descriptor uses addID and getID when reading and
 * writing XML. Each marshal call asks ValidationOverride.validate() whether to validate.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A query term that matches a field against a list of IDs.
 */
public class TSSIDListQuery extends MarshalledObject implements java.io.Serializable {

    private String _field;
    /**
     * Created with the object and never replaced by any method here, so the ID methods need no
     * null check; the order of addition is kept.
     */
    private java.util.List<String> _IDList = new java.util.LinkedList<String>();

    public TSSIDListQuery() {
        super();
    }

    public void addID(final String vID) {
        // Appends the value as given, so duplicates and null are kept.
        this._IDList.add(vID);
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSIDListQuery) {
            TSSIDListQuery temp = (TSSIDListQuery) obj;
            if (this._field != null) {
                if (temp._field == null) return false;
                else if (!(this._field.equals(temp._field)))
                    return false;
            }
            else if (temp._field != null)
                return false;
            // List equality is ordered: IDs a,b in one query and b,a in another make the two
            // queries unequal.
            if (this._IDList != null) {
                if (temp._IDList == null) return false;
                else if (!(this._IDList.equals(temp._IDList)))
                    return false;
            }
            else if (temp._IDList != null)
                return false;
            return true;
        }
        return false;
    }

    public String getField() {
        return this._field;
    }

    public String[] getID() {
        // Returns a new array, so changing it does not affect the query; an empty list gives a
        // zero-length array.
        return this._IDList.toArray(new String[this._IDList.size()]);
    }

    public String getID(final int index) throws IndexOutOfBoundsException {
        // With three IDs, indexes 0 to 2 are valid, while 3 or -1 throws before the list is
        // touched.
        if ((index < 0) || (index >= this._IDList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._IDList.get(index);
    }

    public java.util.List<String> getIDAsReference() {
        return this._IDList;
    }

    public int getIDCount() {
        return this._IDList.size();
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // Keeps the IOException from the writer as the cause of the MarshalException.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setField(final String field) {
        this._field = field;
    }

    public static TSSIDListQuery unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSIDListQuery) Unmarshaller.unmarshal(TSSIDListQuery.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
