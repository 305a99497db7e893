/*
 * Holds a scheduled ETL job definition and converts it to and from XML with Castor. It keeps
 * identifiers, the task it runs, its cron expression and an optional default flag. The boolean
 * default flag is paired with a presence flag so that an unset value can be told apart from false;
 * setIsDefault raises it and deleteIsDefault lowers it. equals compares every field, including
 * that presence flag. marshal validates or not according to ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A named cron schedule for an ETL task.
 */
public class TSSETLScheduledJob extends MarshalledObject implements java.io.Serializable {

    private String _ID;
    private String _name;
    private String _taskName;
    /**
     * Stored as given; nothing in this class parses or checks the cron expression.
     */
    private String _cronString;
    private boolean _isDefault;
    /**
     * Tracks whether isDefault has been set; without it a false default could not be told apart
     * from an absent one.
     */
    private boolean _has_isDefault;

    public TSSETLScheduledJob() {
        super();
    }

    /**
     * Only the flag is cleared: after setIsDefault(true) then deleteIsDefault(), getIsDefault()
     * still returns true while hasIsDefault() returns false.
     */
    public void deleteIsDefault() {
        this._has_isDefault = false;
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        // The superclass must accept first, so inherited state also takes part in equality.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSETLScheduledJob) {
            TSSETLScheduledJob temp = (TSSETLScheduledJob) obj;
            // String fields are compared null-safely in turn: null matches only null, and the
            // first mismatch returns false.
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID)))
                    return false;
            }
            else if (temp._ID != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._taskName != null) {
                if (temp._taskName == null) return false;
                else if (!(this._taskName.equals(temp._taskName)))
                    return false;
            }
            else if (temp._taskName != null)
                return false;
            if (this._cronString != null) {
                if (temp._cronString == null) return false;
                else if (!(this._cronString.equals(temp._cronString)))
                    return false;
            }
            else if (temp._cronString != null)
                return false;
            // Both the value and the presence flag must match, so a job with isDefault explicitly
            // set to false differs from one where it was never set.
            if (this._isDefault != temp._isDefault)
                return false;
            if (this._has_isDefault != temp._has_isDefault)
                return false;
            return true;
        }
        return false;
    }

    public String getCronString() {
        return this._cronString;
    }

    public String getID() {
        return this._ID;
    }

    /**
     * Returns false when never set, or the last value after deleteIsDefault; check hasIsDefault to
     * know whether the value was supplied.
     */
    public boolean getIsDefault() {
        return this._isDefault;
    }

    public String getName() {
        return this._name;
    }

    public String getTaskName() {
        return this._taskName;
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
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // IOException from the writer is wrapped with the original kept as the cause, while
            // the ContentHandler overload lets IOException propagate unwrapped.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setCronString(final String cronString) {
        this._cronString = cronString;
    }

    public void setID(final String ID) {
        this._ID = ID;
    }

    public void setIsDefault(final boolean isDefault) {
        this._isDefault = isDefault;
        // The flag is raised even for false, so setIsDefault(false) makes hasIsDefault() return
        // true.
        this._has_isDefault = true;
    }

    public void setName(final String name) {
        this._name = name;
    }

    public void setTaskName(final String taskName) {
        this._taskName = taskName;
    }

    /**
     * Castor creates and populates the job from the reader's XML through the mapping it finds for
     * this class.
     */
    public static TSSETLScheduledJob unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSETLScheduledJob) Unmarshaller.unmarshal(TSSETLScheduledJob.class, reader);
    }

    public void validate() throws ValidationException {
        // Throws ValidationException when Castor's Validator rejects the object; isValid turns
        // that into false.
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
