/*
 * Holds the ordered list of ETL tasks and moves it between Java objects and XML with Castor. Tasks
 * are added, removed and read by index, as an array or through an Enumeration. marshal writes the
 * list out, with validation switched by ValidationOverride, and the static unmarshal reads a
 * complete list back from a Reader. isValid wraps validate so that a failed check gives false
 * instead of an exception.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The configured ETL tasks.
 */
public class TSSETLTaskList extends MarshalledObject implements java.io.Serializable {

    /**
     * Empty at construction; insertion order is kept, and duplicates and nulls are accepted.
     */
    private java.util.List<TSSETLTask> _TSSETLTaskList = new java.util.LinkedList<TSSETLTask>();

    public TSSETLTaskList() {
        super();
    }

    /**
     * Appends with no duplicate check; adding one task twice leaves two entries.
     */
    public void addTSSETLTask(final TSSETLTask vTSSETLTask) {
        this._TSSETLTaskList.add(vTSSETLTask);
    }

    public java.util.Enumeration enumerateTSSETLTask() {
        // Backed by the live iterator, so changing the list mid-enumeration fails on the next
        // step.
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSETLTaskList.iterator());
    }

    /**
     * Lists match only with equal tasks in the same positions, after the superclass check passes.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSETLTaskList) {
            TSSETLTaskList temp = (TSSETLTaskList) obj;
            if (this._TSSETLTaskList != null) {
                if (temp._TSSETLTaskList == null) return false;
                else if (!(this._TSSETLTaskList.equals(temp._TSSETLTaskList)))
                    return false;
            }
            else if (temp._TSSETLTaskList != null)
                return false;
            return true;
        }
        return false;
    }

    public TSSETLTask[] getTSSETLTask() {
        // New array of the current size; the tasks inside are shared with the list.
        return this._TSSETLTaskList.toArray(new TSSETLTask[this._TSSETLTaskList.size()]);
    }

    public TSSETLTask getTSSETLTask(final int index) throws IndexOutOfBoundsException {
        // Explicit bounds check: with two tasks only indexes 0 and 1 are accepted.
        if ((index < 0) || (index >= this._TSSETLTaskList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSETLTaskList.get(index);
    }

    public int getTSSETLTaskCount() {
        return this._TSSETLTaskList.size();
    }

    public boolean isValid() {
        // Validation failure gives false; other exceptions still propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        // IOException is turned into MarshalException; Castor validation on write follows
        // ValidationOverride.validate().
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public boolean removeTSSETLTask(final TSSETLTask vTSSETLTask) {
        // Removes the first equal task and returns true, or false when none matches.
        return this._TSSETLTaskList.remove(vTSSETLTask);
    }

    public static TSSETLTaskList unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Returns a new list read from the whole document; errors come out as Castor exceptions.
        return (TSSETLTaskList) Unmarshaller.unmarshal(TSSETLTaskList.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
