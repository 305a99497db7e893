/*
 * Holds one ETL task entry (an ID, a task name, an operation class name, an optional default flag
 * and an ordered list of properties) and converts it to and from XML with Castor. The strings are
 * plain nullable fields. The boolean default flag is paired with a has-flag, so that a value never
 * set can be told apart from false. TSSETLTaskDescriptor reads and writes each field through the
 * getters and setters here. During unmarshal it adds properties one at a time through
 * addTSSETLTaskProperty.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * An ETL task: the operation class to run under a task name, with its properties.
 */
public class TSSETLTask extends MarshalledObject implements java.io.Serializable {

    /**
     * All three strings are optional and stay null until set; equals treats two nulls as equal.
     */
    private String _ID;
    private String _taskName;
    private String _className;
    /**
     * Meaningful only while _has_isDefault is true. A fresh task reads false here, with the
     * has-flag also false.
     */
    private boolean _isDefault;
    /**
     * Set by setIsDefault and cleared by deleteIsDefault. While it is false the descriptor hands
     * Castor null for IsDefault.
     */
    private boolean _has_isDefault;
    /**
     * Ordered property list that starts empty and accepts duplicates and nulls.
     */
    private java.util.List<TSSETLTaskProperty> _TSSETLTaskPropertyList = new java.util.LinkedList<TSSETLTaskProperty>();

    public TSSETLTask() {
        super();
    }

    /**
     * The descriptor calls this once per TSSETLTaskProperty element, so XML order becomes list
     * order.
     */
    public void addTSSETLTaskProperty(final TSSETLTaskProperty vTSSETLTaskProperty) {
        this._TSSETLTaskPropertyList.add(vTSSETLTaskProperty);
    }

    public void deleteIsDefault() {
        // Clears only the has-flag. _isDefault keeps its last value, so getIsDefault can still
        // return true after this call.
        this._has_isDefault = false;
    }

    /**
     * Compares the three strings, the flag, its has-flag and the property list. Two tasks that
     * both read false differ if one had setIsDefault(false) called and the other never did.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSETLTask) {
            TSSETLTask temp = (TSSETLTask) obj;
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID)))
                    return false;
            }
            else if (temp._ID != null)
                return false;
            if (this._taskName != null) {
                if (temp._taskName == null) return false;
                else if (!(this._taskName.equals(temp._taskName)))
                    return false;
            }
            else if (temp._taskName != null)
                return false;
            if (this._className != null) {
                if (temp._className == null) return false;
                else if (!(this._className.equals(temp._className)))
                    return false;
            }
            else if (temp._className != null)
                return false;
            if (this._isDefault != temp._isDefault)
                return false;
            if (this._has_isDefault != temp._has_isDefault)
                return false;
            if (this._TSSETLTaskPropertyList != null) {
                if (temp._TSSETLTaskPropertyList == null) return false;
                else if (!(this._TSSETLTaskPropertyList.equals(temp._TSSETLTaskPropertyList)))
                    return false;
            }
            else if (temp._TSSETLTaskPropertyList != null)
                return false;
            return true;
        }
        return false;
    }

    public String getClassName() {
        return this._className;
    }

    public String getID() {
        return this._ID;
    }

    /**
     * Returns the raw value even while hasIsDefault is false, so check hasIsDefault first to tell
     * unset from false.
     */
    public boolean getIsDefault() {
        return this._isDefault;
    }

    public String getTaskName() {
        return this._taskName;
    }

    public TSSETLTaskProperty[] getTSSETLTaskProperty() {
        // Snapshot array; to change the list in place use getTSSETLTaskPropertyAsReference.
        return this._TSSETLTaskPropertyList.toArray(new TSSETLTaskProperty[this._TSSETLTaskPropertyList.size()]);
    }

    public TSSETLTaskProperty getTSSETLTaskProperty(final int index) throws IndexOutOfBoundsException {
        // The index must lie from 0 to count minus 1; anything else throws.
        if ((index < 0) || (index >= this._TSSETLTaskPropertyList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return this._TSSETLTaskPropertyList.get(index);
    }

    public java.util.List<TSSETLTaskProperty> getTSSETLTaskPropertyAsReference() {
        // Returns the backing list itself. Adds and removes through it change this task directly,
        // without going through addTSSETLTaskProperty.
        return this._TSSETLTaskPropertyList;
    }

    public int getTSSETLTaskPropertyCount() {
        return this._TSSETLTaskPropertyList.size();
    }

    public boolean hasIsDefault() {
        return this._has_isDefault;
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
        // Write-time validation follows ValidationOverride.validate(), and an IOException is
        // rethrown as MarshalException.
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

    public void setClassName(final String className) {
        this._className = className;
    }

    public void setID(final String ID) {
        this._ID = ID;
    }

    public void setIsDefault(final boolean isDefault) {
        this._isDefault = isDefault;
        // Marking the flag present is what makes setIsDefault(false) distinct from never setting
        // it: hasIsDefault becomes true.
        this._has_isDefault = true;
    }

    public void setTaskName(final String taskName) {
        this._taskName = taskName;
    }

    public static TSSETLTask unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Builds a new task from the whole document in the Reader, filling properties through the
        // descriptor.
        return (TSSETLTask) Unmarshaller.unmarshal(TSSETLTask.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
