/*
 * Holds email notification settings and converts them to and from XML with Castor: an on/off
 * switch, a minimum priority and which entities to notify about. The boolean and short are
 * primitives, so each is paired with a has-flag recording whether it was ever set. The entity
 * choice is an object that is null when unset. TSSEmailNotificationPreferencesDescriptor reads
 * these flags to decide what to write, and sets or clears them when reading.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSEmailNotificationPreferencesWhichEntitiesType;

/**
 * Class TSSEmailNotificationPreferences.
 */
public class TSSEmailNotificationPreferences extends MarshalledObject implements java.io.Serializable {

    /**
     * Meaningful only while _has_emailNotificationsEnabled is true; it reads false before any set.
     */
    private boolean _emailNotificationsEnabled;

    /**
     * Keeps track of state for field: _emailNotificationsEnabled
     */
    private boolean _has_emailNotificationsEnabled;

    /**
     * Any short from -32768 to 32767 is stored; this class enforces no narrower range.
     */
    private short _minEmailPriority;

    /**
     * Keeps track of state for field: _minEmailPriority
     */
    private boolean _has_minEmailPriority;

    /**
     * Null when unset. There is no has-flag because null already marks absence.
     */
    private TSSEmailNotificationPreferencesWhichEntitiesType _whichEntities;

    public TSSEmailNotificationPreferences() {
        super();
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteEmailNotificationsEnabled() {
        this._has_emailNotificationsEnabled = false;
    }

    /**
     * Clears the has-flag only; the value stays.
     */
    public void deleteMinEmailPriority() {
        this._has_minEmailPriority = false;
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        // Compares each value together with its has-flag. Priority 0 set explicitly therefore
        // differs from priority 0 never set.
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSEmailNotificationPreferences) {
            TSSEmailNotificationPreferences temp = (TSSEmailNotificationPreferences) obj;
            if (this._emailNotificationsEnabled != temp._emailNotificationsEnabled)
                return false;
            if (this._has_emailNotificationsEnabled != temp._has_emailNotificationsEnabled)
                return false;
            if (this._minEmailPriority != temp._minEmailPriority)
                return false;
            if (this._has_minEmailPriority != temp._has_minEmailPriority)
                return false;
            if (this._whichEntities != null) {
                if (temp._whichEntities == null) return false;
                else if (!(this._whichEntities.equals(temp._whichEntities)))
                    return false;
            }
            else if (temp._whichEntities != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns false when never set; hasEmailNotificationsEnabled tells that apart from an explicit
     * false.
     */
    public boolean getEmailNotificationsEnabled() {
        return this._emailNotificationsEnabled;
    }

    /**
     * Returns 0 when never set; hasMinEmailPriority tells that apart from an explicit 0.
     */
    public short getMinEmailPriority() {
        return this._minEmailPriority;
    }

    public TSSEmailNotificationPreferencesWhichEntitiesType getWhichEntities() {
        return this._whichEntities;
    }

    public boolean hasEmailNotificationsEnabled() {
        return this._has_emailNotificationsEnabled;
    }

    public boolean hasMinEmailPriority() {
        return this._has_minEmailPriority;
    }

    public boolean isValid() {
        // A failed validation gives false instead of an exception.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Validation on write follows ValidationOverride.validate(), and an IOException becomes a
        // MarshalException.
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * The SAX variant leaves IOException to the caller.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setEmailNotificationsEnabled(final boolean emailNotificationsEnabled) {
        this._emailNotificationsEnabled = emailNotificationsEnabled;
        // Also sets the has-flag, so setEmailNotificationsEnabled(false) counts as present and is
        // written.
        this._has_emailNotificationsEnabled = true;
    }

    public void setMinEmailPriority(final short minEmailPriority) {
        this._minEmailPriority = minEmailPriority;
        // Also sets the has-flag, so setMinEmailPriority((short) 0) makes hasMinEmailPriority true
        // and the value 0 is written.
        this._has_minEmailPriority = true;
    }

    public void setWhichEntities(final TSSEmailNotificationPreferencesWhichEntitiesType whichEntities) {
        // There is no has-flag here: passing null makes the field unset again.
        this._whichEntities = whichEntities;
    }

    public static TSSEmailNotificationPreferences unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads a whole document into a new instance, setting has-flags only for the values
        // present.
        return (TSSEmailNotificationPreferences) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSEmailNotificationPreferences.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // Runs Castor's Validator and throws ValidationException on failure.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
