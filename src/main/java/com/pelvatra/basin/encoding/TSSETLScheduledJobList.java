/*
 * Holds an ordered list of scheduled ETL job entries and converts it to and from XML with Castor.
 * Callers fill the list with add and remove calls and read it by index, as an array or as an
 * Enumeration. They then call marshal to write XML, or the static unmarshal to build a new list
 * from a Reader. Validation goes through Castor's Validator: validate throws on failure, and
 * isValid turns that into a boolean.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The configured ETL schedules.
 */
public class TSSETLScheduledJobList extends MarshalledObject implements java.io.Serializable {

    /**
     * Starts empty and keeps insertion order. As a LinkedList it accepts duplicate and null
     * entries.
     */
    private java.util.List<TSSETLScheduledJob> _TSSETLScheduledJobList = new java.util.LinkedList<TSSETLScheduledJob>();

    public TSSETLScheduledJobList() {
        super();
    }

    /**
     * Appends at the end with no check for null or duplicates, so the same job added twice appears
     * twice in the list.
     */
    public void addTSSETLScheduledJob(final TSSETLScheduledJob vTSSETLScheduledJob) {
        this._TSSETLScheduledJobList.add(vTSSETLScheduledJob);
    }

    /**
     * The Enumeration walks the list's own iterator. Adding or removing entries while enumerating
     * makes the next step fail with ConcurrentModificationException.
     */
    public java.util.Enumeration enumerateTSSETLScheduledJob() {
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSETLScheduledJobList.iterator());
    }

    /**
     * Equal only when the superclass check passes and both lists hold equal entries in the same
     * order. List.equals compares element by element, so [a, b] and [b, a] differ.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSETLScheduledJobList) {
            TSSETLScheduledJobList temp = (TSSETLScheduledJobList) obj;
            if (this._TSSETLScheduledJobList != null) {
                if (temp._TSSETLScheduledJobList == null) return false;
                else if (!(this._TSSETLScheduledJobList.equals(temp._TSSETLScheduledJobList)))
                    return false;
            }
            else if (temp._TSSETLScheduledJobList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSETLScheduledJob[] getTSSETLScheduledJob() {
        // Builds a fresh array sized to the current count. Changing the array leaves the list
        // alone, but the job objects in it are the same ones.
        return this._TSSETLScheduledJobList.toArray(new TSSETLScheduledJob[this._TSSETLScheduledJobList.size()]);
    }

    public TSSETLScheduledJob getTSSETLScheduledJob(final int index) throws IndexOutOfBoundsException {
        // With 3 entries, index -1 or 3 throws, and 0 to 2 return an entry.
        if ((index < 0) || (index >= this._TSSETLScheduledJobList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSETLScheduledJobList.get(index);
    }

    public int getTSSETLScheduledJobCount() {
        return this._TSSETLScheduledJobList.size();
    }

    /**
     * A validation failure becomes false; any other runtime exception from the validator still
     * propagates.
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
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        // Validation on write is switched by ValidationOverride.validate(). An IOException is
        // wrapped as MarshalException, so callers handle only Castor's exception types.
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new MarshalException(e);
        }
    }

    /**
     * The SAX variant sends events to the handler and leaves the IOException to the caller.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public boolean removeTSSETLScheduledJob(final TSSETLScheduledJob vTSSETLScheduledJob) {
        // Removes the first entry equal to the argument and reports whether one was found.
        return this._TSSETLScheduledJobList.remove(vTSSETLScheduledJob);
    }

    public static TSSETLScheduledJobList unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Reads a whole document and returns a new instance. Parse or mapping problems come out as
        // MarshalException, and rule violations as ValidationException.
        return (TSSETLScheduledJobList) Unmarshaller.unmarshal(TSSETLScheduledJobList.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
