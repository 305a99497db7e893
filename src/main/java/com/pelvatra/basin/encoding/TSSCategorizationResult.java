/*
 * Holds one entity's score from a categorization, with a presence flag for the score because a
 * float cannot be null. setScore stores the value and raises the flag, deleteScore lowers it, and
 * hasScore reports it. equals compares the entity ID, the score and the flag after the superclass
 * agrees. Castor methods marshal, unmarshal and validate the object as in the rest of the package.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The score of one entity in a categorization.
 */
public class TSSCategorizationResult extends MarshalledObject implements java.io.Serializable {

    private String _entityID;
    private float _score;
    private boolean _has_score;

    public TSSCategorizationResult() {
        super();
    }

    public void deleteScore() {
        // Only the flag drops; getScore still returns the last value, and equals still compares
        // it.
        this._has_score = false;
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSCategorizationResult) {
            TSSCategorizationResult temp = (TSSCategorizationResult) obj;
            if (this._entityID != null) {
                if (temp._entityID == null) return false;
                else if (!(this._entityID.equals(temp._entityID)))
                    return false;
            }
            else if (temp._entityID != null)
                return false;
            // Floats are compared with !=, so two NaN scores count as unequal, while 0.0f and
            // -0.0f count as equal.
            if (this._score != temp._score)
                return false;
            if (this._has_score != temp._has_score)
                return false;
            return true;
        }
        return false;
    }

    public String getEntityID() {
        return this._entityID;
    }

    public float getScore() {
        return this._score;
    }

    public boolean hasScore() {
        return this._has_score;
    }

    public boolean isValid() {
        // Only ValidationException becomes false; other exceptions from validation reach the
        // caller.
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
            // The IOException is kept as the cause of the MarshalException.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setEntityID(final String entityID) {
        this._entityID = entityID;
    }

    public void setScore(final float score) {
        this._score = score;
        // Any value, 0 or NaN included, marks the score present until deleteScore is called.
        this._has_score = true;
    }

    public static TSSCategorizationResult unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSCategorizationResult) Unmarshaller.unmarshal(TSSCategorizationResult.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
