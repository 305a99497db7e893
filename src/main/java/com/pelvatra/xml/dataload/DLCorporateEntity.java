/*
 * Carries one company record for a data load through Castor: seven text fields plus an officer
 * list and a link list, and any of them may be null. The object is filled through its setters or
 * built by the static unmarshal from XML. It is written by either marshal method, where
 * ValidationOverride.validate() decides whether Castor validates during the write. equals walks
 * every field, comparing text fields with String.equals and the two lists with their own equals.
 * validate and isValid let a caller check the object with Castor's Validator.
 */
package com.pelvatra.xml.dataload;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DLCorporateEntity. A company to load, with its contact details, officers and links.
 */
@SuppressWarnings("serial")
public class DLCorporateEntity extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * For equals, a null name and an empty name are different values.
     */
    private java.lang.String _name;

    private java.lang.String _shortName;

    private java.lang.String _address;

    private java.lang.String _phone;

    private java.lang.String _fax;

    private java.lang.String _email;

    /**
     * The headcount is kept as text, so equals treats "120" and "0120" as different values.
     */
    private java.lang.String _employees;

    /**
     * The officers are held as one nested object, not as a Java list; null means no officer list
     * was set.
     */
    private DLOfficerList _DLOfficerList;

    private DLLinkList _DLLinkList;

    public DLCorporateEntity() {
        super();
    }

    /**
     * Compares the fields one by one in a fixed order and returns false at the first difference,
     * and a null field matches only a null field. For example, two entities with the same name,
     * where one has phone "555" and the other has a null phone, are unequal.
     */
    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof DLCorporateEntity) {
            DLCorporateEntity temp = (DLCorporateEntity)obj;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._shortName != null) {
                if (temp._shortName == null) return false;
                else if (!(this._shortName.equals(temp._shortName)))
                    return false;
            }
            else if (temp._shortName != null)
                return false;
            if (this._address != null) {
                if (temp._address == null) return false;
                else if (!(this._address.equals(temp._address)))
                    return false;
            }
            else if (temp._address != null)
                return false;
            if (this._phone != null) {
                if (temp._phone == null) return false;
                else if (!(this._phone.equals(temp._phone)))
                    return false;
            }
            else if (temp._phone != null)
                return false;
            if (this._fax != null) {
                if (temp._fax == null) return false;
                else if (!(this._fax.equals(temp._fax)))
                    return false;
            }
            else if (temp._fax != null)
                return false;
            if (this._email != null) {
                if (temp._email == null) return false;
                else if (!(this._email.equals(temp._email)))
                    return false;
            }
            else if (temp._email != null)
                return false;
            if (this._employees != null) {
                if (temp._employees == null) return false;
                else if (!(this._employees.equals(temp._employees)))
                    return false;
            }
            else if (temp._employees != null)
                return false;
            // The two lists are compared through their own equals; for DLLinkList that means the
            // same DLLink entries in the same order.
            if (this._DLOfficerList != null) {
                if (temp._DLOfficerList == null) return false;
                else if (!(this._DLOfficerList.equals(temp._DLOfficerList)))
                    return false;
            }
            else if (temp._DLOfficerList != null)
                return false;
            if (this._DLLinkList != null) {
                if (temp._DLLinkList == null) return false;
                else if (!(this._DLLinkList.equals(temp._DLLinkList)))
                    return false;
            }
            else if (temp._DLLinkList != null)
                return false;
            // Reached only when all nine fields matched.
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'address'.
     */
    public java.lang.String getAddress() {
        return this._address;
    }

    /**
     * Returns the value of field 'DLLinkList'.
     */
    public DLLinkList getDLLinkList() {
        return this._DLLinkList;
    }

    /**
     * Returns the value of field 'DLOfficerList'.
     */
    public DLOfficerList getDLOfficerList() {
        return this._DLOfficerList;
    }

    /**
     * Returns the value of field 'email'.
     */
    public java.lang.String getEmail() {
        return this._email;
    }

    /**
     * Returns the value of field 'employees'.
     */
    public java.lang.String getEmployees() {
        return this._employees;
    }

    /**
     * Returns the value of field 'fax'.
     */
    public java.lang.String getFax() {
        return this._fax;
    }

    /**
     * Returns the value of field 'name'.
     */
    public java.lang.String getName() {
        return this._name;
    }

    /**
     * Returns the value of field 'phone'.
     */
    public java.lang.String getPhone() {
        return this._phone;
    }

    /**
     * Returns the value of field 'shortName'.
     */
    public java.lang.String getShortName() {
        return this._shortName;
    }

    /**
     * Runs validate and maps a ValidationException to false; any other exception is not caught.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Builds a new Marshaller on each call, so no marshalling state is kept from one call to the
     * next.
     */
    @Override
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException from the Marshaller becomes a bare MarshalException, so its message
            // and cause do not reach the caller.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Works like the Writer form but feeds SAX events to the handler, and an IOException is thrown
     * as it is instead of being wrapped.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'address'.
     */
    public void setAddress(final java.lang.String address) {
        this._address = address;
    }

    /**
     * Sets the value of field 'DLLinkList'.
     */
    public void setDLLinkList(final DLLinkList DLLinkList) {
        // Stores the given list object itself, so later changes made through the caller's
        // reference show up in this entity.
        this._DLLinkList = DLLinkList;
    }

    /**
     * Sets the value of field 'DLOfficerList'.
     */
    public void setDLOfficerList(final DLOfficerList DLOfficerList) {
        this._DLOfficerList = DLOfficerList;
    }

    /**
     * Sets the value of field 'email'.
     */
    public void setEmail(final java.lang.String email) {
        this._email = email;
    }

    /**
     * Sets the value of field 'employees'.
     */
    public void setEmployees(final java.lang.String employees) {
        this._employees = employees;
    }

    /**
     * Sets the value of field 'fax'.
     */
    public void setFax(final java.lang.String fax) {
        this._fax = fax;
    }

    /**
     * Sets the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'phone'.
     */
    public void setPhone(final java.lang.String phone) {
        this._phone = phone;
    }

    /**
     * Sets the value of field 'shortName'.
     */
    public void setShortName(final java.lang.String shortName) {
        this._shortName = shortName;
    }

    /**
     * Castor builds the instance from the XML on the reader; malformed or invalid input surfaces
     * as a MarshalException or a ValidationException.
     */
    public static DLCorporateEntity unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (DLCorporateEntity) Unmarshaller.unmarshal(DLCorporateEntity.class, reader);
    }

    /**
     * Creates a new Castor Validator on each call and throws a ValidationException when this
     * object breaks the rules Castor holds for the class.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
