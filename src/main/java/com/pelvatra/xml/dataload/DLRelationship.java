/*
 * Carries one relationship to load: a parent name, a child name and a relationship type name. All
 * three are plain strings and start null. The setters store values as given and the getters return
 * them unchanged. equals compares all three fields null-safely. Castor converts the object to and
 * from XML: marshal writes to a Writer or a ContentHandler with validation set by
 * ValidationOverride.validate(), and unmarshal reads from a Reader. validate and isValid check the
 * object against Castor's constraints for the class.
 */
package com.pelvatra.xml.dataload;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DLRelationship. A relationship to load, between two entities named by their short names.
 */
@SuppressWarnings("serial")
public class DLRelationship extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * This field is null until setParentName or unmarshalling fills it. equals treats null and the
     * empty string as different values.
     */
    private java.lang.String _parentName;

    private java.lang.String _childName;

    private java.lang.String _relationshipTypeName;

    public DLRelationship() {
        super();
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof DLRelationship) {
            DLRelationship temp = (DLRelationship)obj;
            // Each field is compared in turn. Two nulls match, and a null never matches a
            // non-null. Otherwise String.equals decides case-sensitively, so parent "A" against
            // parent "a" makes the objects unequal.
            if (this._parentName != null) {
                if (temp._parentName == null) return false;
                else if (!(this._parentName.equals(temp._parentName)))
                    return false;
            }
            else if (temp._parentName != null)
                return false;
            // The fields are checked in order: parent, child, then type. The first mismatch
            // returns false without looking at the rest.
            if (this._childName != null) {
                if (temp._childName == null) return false;
                else if (!(this._childName.equals(temp._childName)))
                    return false;
            }
            else if (temp._childName != null)
                return false;
            if (this._relationshipTypeName != null) {
                if (temp._relationshipTypeName == null) return false;
                else if (!(this._relationshipTypeName.equals(temp._relationshipTypeName)))
                    return false;
            }
            else if (temp._relationshipTypeName != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'childName'.
     */
    public java.lang.String getChildName() {
        return this._childName;
    }

    /**
     * Returns the value of field 'parentName'.
     */
    public java.lang.String getParentName() {
        return this._parentName;
    }

    /**
     * Returns the value of field 'relationshipTypeName'.
     */
    public java.lang.String getRelationshipTypeName() {
        return this._relationshipTypeName;
    }

    /**
     * Only a ValidationException from validate maps to false.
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
            // An IOException while creating the Writer-based Marshaller is rethrown as a
            // MarshalException.
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Unlike the Writer overload, this one declares IOException and lets it reach the caller
     * unchanged.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'childName'.
     */
    public void setChildName(final java.lang.String childName) {
        // The value is stored as given, null included. Nothing in this class checks it.
        this._childName = childName;
    }

    /**
     * Sets the value of field 'parentName'.
     */
    public void setParentName(final java.lang.String parentName) {
        this._parentName = parentName;
    }

    /**
     * Sets the value of field 'relationshipTypeName'.
     */
    public void setRelationshipTypeName(final java.lang.String relationshipTypeName) {
        this._relationshipTypeName = relationshipTypeName;
    }

    public static DLRelationship unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This static method returns a new DLRelationship built from the reader. Castor's
        // Unmarshaller chooses the class from the Class argument.
        return (DLRelationship) Unmarshaller.unmarshal(DLRelationship.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator checks this instance on each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
