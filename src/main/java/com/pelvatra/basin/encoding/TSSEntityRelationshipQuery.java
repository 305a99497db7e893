/*
 * Holds one query term (an entity ID, a field and an optional depth) and moves it to and from XML
 * with Castor. The depth's presence is tracked by a separate flag: setDepth sets both the number
 * and the flag, while deleteDepth clears only the flag. Both marshal methods ask
 * ValidationOverride.validate() whether Castor validates before writing, while validate and
 * isValid run Castor's Validator directly.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A query term that matches the entities related to an entity, down to a depth.
 */
public class TSSEntityRelationshipQuery extends MarshalledObject implements java.io.Serializable {

    private String _entityID;
    private String _field;
    private int _depth;
    /**
     * Tells whether _depth was set. An int cannot be null, so without this flag a depth of 0 could
     * not be told apart from no depth.
     */
    private boolean _has_depth;

    public TSSEntityRelationshipQuery() {
        super();
    }

    /**
     * Leaves _depth at its old value, so readers must check hasDepth before trusting getDepth.
     */
    public void deleteDepth() {
        this._has_depth = false;
    }

    /**
     * Compares fields only after super.equals agrees. Both the flag and the number count, so two
     * queries that each called deleteDepth still differ if one had setDepth(2) and the other
     * setDepth(3) before.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSEntityRelationshipQuery) {
            TSSEntityRelationshipQuery temp = (TSSEntityRelationshipQuery) obj;
            if (this._entityID != null) {
                if (temp._entityID == null) return false;
                else if (!(this._entityID.equals(temp._entityID)))
                    return false;
            }
            else if (temp._entityID != null)
                return false;
            if (this._field != null) {
                if (temp._field == null) return false;
                else if (!(this._field.equals(temp._field)))
                    return false;
            }
            else if (temp._field != null)
                return false;
            if (this._depth != temp._depth)
                return false;
            if (this._has_depth != temp._has_depth)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns 0 when setDepth was never called.
     */
    public int getDepth() {
        return this._depth;
    }

    public String getEntityID() {
        return this._entityID;
    }

    public String getField() {
        return this._field;
    }

    public boolean hasDepth() {
        return this._has_depth;
    }

    /**
     * Turns a ValidationException from validate into false; any other exception still propagates.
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
     * An IOException from Castor is rethrown as a MarshalException that carries it as its cause,
     * so callers deal with only the two Castor exception types.
     */
    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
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

    public void setDepth(final int depth) {
        this._depth = depth;
        this._has_depth = true;
    }

    public void setEntityID(final String entityID) {
        this._entityID = entityID;
    }

    public void setField(final String field) {
        this._field = field;
    }

    public static TSSEntityRelationshipQuery unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TSSEntityRelationshipQuery) Unmarshaller.unmarshal(TSSEntityRelationshipQuery.class, reader);
    }

    public void validate() throws ValidationException {
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
