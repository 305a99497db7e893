/*
 * Binds a company record to XML through Castor: an id, a name, one Security and an ordered list of
 * Earnings. Getters and setters carry the plain fields, while the Earnings list only grows through
 * addEarnings and is read by index, as an array or by count. marshal writes the object through
 * Castor, validating only when ValidationOverride.validate() is true, and the static unmarshal
 * reads one back. validate and isValid run Castor's Validator on demand. equals compares every
 * field, the list included, so two companies match only when their Earnings match in the same
 * order.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Company. A company of the Street Events feed with its security and earnings figures.
 */
@SuppressWarnings("serial")
public class Company extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    private java.lang.String _id;

    private java.lang.String _name;

    private Security _security;

    private java.util.List<Earnings> _earningsList;

    public Company() {
        super();
        // The list starts empty, not null, so a new Company has getEarningsCount() 0 and
        // getEarnings() returns an empty array rather than failing.
        this._earningsList = new java.util.ArrayList<Earnings>();
    }

    /**
     * Appends the given Earnings to the list.
     */
    public void addEarnings(final Earnings vEarnings) {
        // There is no null or duplicate check: the same Earnings appended twice is kept and
        // counted twice.
        this._earningsList.add(vEarnings);
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        // Each field is compared null-safely: two nulls match, but a null against a value does
        // not. The list uses List.equals, which pairs elements in order, so the same Earnings in
        // another order make the companies unequal. Anything that is not a Company, null included,
        // gives false.
        if (obj instanceof Company) {
            Company temp = (Company)obj;
            if (this._id != null) {
                if (temp._id == null) return false;
                else if (!(this._id.equals(temp._id)))
                    return false;
            }
            else if (temp._id != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._security != null) {
                if (temp._security == null) return false;
                else if (!(this._security.equals(temp._security)))
                    return false;
            }
            else if (temp._security != null)
                return false;
            if (this._earningsList != null) {
                if (temp._earningsList == null) return false;
                else if (!(this._earningsList.equals(temp._earningsList)))
                    return false;
            }
            else if (temp._earningsList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the Earnings at the given index.
     */
    public Earnings getEarnings(final int index) throws java.lang.IndexOutOfBoundsException {
        // Example: with two Earnings, index 2 fails and the message shows the range "[0..1]". On
        // an empty list every index fails, and the message shows "[0..-1]".
        if (index < 0 || index >= this._earningsList.size()) {
            throw new IndexOutOfBoundsException("getEarnings: Index value '" + index + "' not in range [0.." + (this._earningsList.size() - 1) + "]");
        }
        return this._earningsList.get(index);
    }

    /**
     * Returns a copy of the Earnings list as an array.
     */
    public Earnings[] getEarnings() {
        // toArray with a zero-length array allocates a new array of the list's size. Callers may
        // change that array without touching the list, but the Earnings in it are the same
        // objects.
        Earnings[] array = new Earnings[0];
        return this._earningsList.toArray(array);
    }

    /**
     * Returns the size of the Earnings list.
     */
    public int getEarningsCount() {
        return this._earningsList.size();
    }

    /**
     * Returns the value of field 'id'.
     */
    public java.lang.String getId() {
        return this._id;
    }

    /**
     * Returns the value of field 'name'.
     */
    public java.lang.String getName() {
        return this._name;
    }

    /**
     * Returns the value of field 'security'.
     */
    public Security getSecurity() {
        return this._security;
    }

    /**
     * A ValidationException becomes false instead of being thrown; other runtime exceptions from
     * validate still propagate.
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
            // The flag is read on every call, so a change to the basin.validation property applies
            // from the next marshal.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException from opening the Marshaller on the writer reaches the caller as a
            // MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Unlike the Writer form, this one lets IOException through unchanged.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'id'.
     */
    public void setId(final java.lang.String id) {
        this._id = id;
    }

    /**
     * Sets the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'security'.
     */
    public void setSecurity(final Security security) {
        this._security = security;
    }

    public static Company unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a Company from the reader's XML, using the class passed in, and the result
        // is cast back.
        return (Company) Unmarshaller.unmarshal(Company.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator on each call checks the object against the constraints its Castor
        // descriptor declares.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
