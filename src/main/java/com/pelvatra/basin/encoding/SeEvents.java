/*
 * Holds a feed's Company entries and Event entries, which Castor fills when unmarshalling and
 * reads when marshalling. The constructor creates both lists empty. They grow only through
 * addCompany and addEvent, and no method in this class removes or replaces entries. Readers pair
 * the count methods with the indexed getters, or take an array copy. equals compares both lists in
 * order, and marshal, unmarshal and validate hand the whole object to Castor.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class SeEvents. Root of the Street Events feed: the companies the events refer to and the
 * events themselves.
 */
@SuppressWarnings("serial")
public class SeEvents extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * Both lists keep insertion order and accept duplicates and null entries, since the add
     * methods pass straight to ArrayList.add.
     */
    private java.util.List<Company> _companyList;

    private java.util.List<Event> _eventList;

    public SeEvents() {
        super();
        this._companyList = new java.util.ArrayList<Company>();
        this._eventList = new java.util.ArrayList<Event>();
    }

    /**
     * Appends the given Company to the list.
     */
    public void addCompany(final Company vCompany) {
        // No null or duplicate check is made; the order of calls becomes the order of companies in
        // the list.
        this._companyList.add(vCompany);
    }

    /**
     * Appends the given Event to the list.
     */
    public void addEvent(final Event vEvent) {
        this._eventList.add(vEvent);
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        // Unlike Rule, no superclass equals check is made, so only the two lists decide equality.
        if (obj instanceof SeEvents) {
            SeEvents temp = (SeEvents)obj;
            // Lists compare by size and then element by element, so the same companies added in a
            // different order make two SeEvents unequal.
            if (this._companyList != null) {
                if (temp._companyList == null) return false;
                else if (!(this._companyList.equals(temp._companyList)))
                    return false;
            }
            else if (temp._companyList != null)
                return false;
            if (this._eventList != null) {
                if (temp._eventList == null) return false;
                else if (!(this._eventList.equals(temp._eventList)))
                    return false;
            }
            else if (temp._eventList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the Company at the given index.
     */
    public Company getCompany(final int index) throws java.lang.IndexOutOfBoundsException {
        // The check runs before get so that the message names this method and the valid range.
        // With 3 companies, index 5 throws "getCompany: Index value '5' not in range [0..2]"; with
        // an empty list every index reports [0..-1].
        if (index < 0 || index >= this._companyList.size()) {
            throw new IndexOutOfBoundsException("getCompany: Index value '" + index + "' not in range [0.." + (this._companyList.size() - 1) + "]");
        }
        return this._companyList.get(index);
    }

    /**
     * Returns a copy of the Company list as an array.
     */
    public Company[] getCompany() {
        // Passing a zero-length array makes toArray allocate a new Company array of exactly the
        // list's size. Changing that array leaves the list alone, but the Company objects
        // themselves are shared.
        Company[] array = new Company[0];
        return this._companyList.toArray(array);
    }

    /**
     * Returns the size of the Company list.
     */
    public int getCompanyCount() {
        return this._companyList.size();
    }

    /**
     * Returns the Event at the given index.
     */
    public Event getEvent(final int index) throws java.lang.IndexOutOfBoundsException {
        // This works like getCompany(int): with 2 events, index -1 or 2 throws with range [0..1].
        if (index < 0 || index >= this._eventList.size()) {
            throw new IndexOutOfBoundsException("getEvent: Index value '" + index + "' not in range [0.." + (this._eventList.size() - 1) + "]");
        }
        return this._eventList.get(index);
    }

    /**
     * Returns a copy of the Event list as an array.
     */
    public Event[] getEvent() {
        // Returns a new array sized to the event list, so callers may modify it without affecting
        // this object.
        Event[] array = new Event[0];
        return this._eventList.toArray(array);
    }

    /**
     * Returns the size of the Event list.
     */
    public int getEventCount() {
        return this._eventList.size();
    }

    public boolean isValid() {
        try {
            // Only ValidationException becomes false; other exceptions thrown during validation
            // propagate.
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
            // An IOException during marshalling is rethrown as a MarshalException with no cause
            // attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public static SeEvents unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (SeEvents) Unmarshaller.unmarshal(SeEvents.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
