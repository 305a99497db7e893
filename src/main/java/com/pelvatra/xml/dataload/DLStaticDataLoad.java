/*
 * Root object of a static data load. It joins an entity list and a relationship list that Castor
 * marshals and unmarshals as one document. Both lists start null and are set as whole objects. The
 * getters return the stored instances, so changes made through them show in this object. equals
 * compares each list null-safely using the list's own equals. marshal, unmarshal, validate and
 * isValid wrap Castor's Marshaller, Unmarshaller and Validator, with the marshalling validation
 * setting taken from ValidationOverride.validate().
 */
package com.pelvatra.xml.dataload;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DLStaticDataLoad. Root of a static data load: the entities and the relationships
 * between them.
 */
@SuppressWarnings("serial")
public class DLStaticDataLoad extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    /**
     * The constructor creates neither list. getDLEntityList() stays null until a setter or
     * unmarshalling supplies one.
     */
    private DLEntityList _DLEntityList;

    /**
     * Like the entity list, this stays null until it is set.
     */
    private DLRelationshipList _DLRelationshipList;

    public DLStaticDataLoad() {
        super();
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        if (obj instanceof DLStaticDataLoad) {
            DLStaticDataLoad temp = (DLStaticDataLoad)obj;
            // The entity lists are compared first, then the relationship lists. A null on one side
            // only, or unequal lists, returns false at once.
            if (this._DLEntityList != null) {
                if (temp._DLEntityList == null) return false;
                else if (!(this._DLEntityList.equals(temp._DLEntityList)))
                    return false;
            }
            else if (temp._DLEntityList != null)
                return false;
            if (this._DLRelationshipList != null) {
                if (temp._DLRelationshipList == null) return false;
                else if (!(this._DLRelationshipList.equals(temp._DLRelationshipList)))
                    return false;
            }
            else if (temp._DLRelationshipList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'DLEntityList'.
     */
    public DLEntityList getDLEntityList() {
        // Returns the stored instance itself, not a copy, so adding entries through it changes
        // this load.
        return this._DLEntityList;
    }

    /**
     * Returns the value of field 'DLRelationshipList'.
     */
    public DLRelationshipList getDLRelationshipList() {
        return this._DLRelationshipList;
    }

    /**
     * False only when validate throws a ValidationException.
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
            // An IOException from building the Writer-based Marshaller is rethrown as a
            // MarshalException.
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This overload declares IOException and does not catch it.
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'DLEntityList'.
     */
    public void setDLEntityList(final DLEntityList DLEntityList) {
        // Replaces the whole list with the given object, and null clears it.
        this._DLEntityList = DLEntityList;
    }

    /**
     * Sets the value of field 'DLRelationshipList'.
     */
    public void setDLRelationshipList(final DLRelationshipList DLRelationshipList) {
        // The given list is stored by reference, so later changes to it show in this load.
        this._DLRelationshipList = DLRelationshipList;
    }

    public static DLStaticDataLoad unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This static method builds a whole load, both lists included, from the reader's XML.
        return (DLStaticDataLoad) Unmarshaller.unmarshal(DLStaticDataLoad.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator checks this object each time.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
