package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSLegalType.
 */
@SuppressWarnings("serial")
public class TSSLegalType extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _legalTypeID;

    private java.lang.String _parentEntityTypeID;

    private java.lang.String _childEntityTypeID;

    private java.lang.String _relationshipTypeID;

    private java.lang.String _recipRelationshipTypeID;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSLegalType()
    {
        super();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Overrides the java.lang.Object.equals method.
     *
     * @param obj
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;

        if (super.equals(obj)==false)
            return false;

        if (obj instanceof TSSLegalType) {

            TSSLegalType temp = (TSSLegalType)obj;
            if (this._legalTypeID != null) {
                if (temp._legalTypeID == null) return false;
                else if (!(this._legalTypeID.equals(temp._legalTypeID)))
                    return false;
            }
            else if (temp._legalTypeID != null)
                return false;
            if (this._parentEntityTypeID != null) {
                if (temp._parentEntityTypeID == null) return false;
                else if (!(this._parentEntityTypeID.equals(temp._parentEntityTypeID)))
                    return false;
            }
            else if (temp._parentEntityTypeID != null)
                return false;
            if (this._childEntityTypeID != null) {
                if (temp._childEntityTypeID == null) return false;
                else if (!(this._childEntityTypeID.equals(temp._childEntityTypeID)))
                    return false;
            }
            else if (temp._childEntityTypeID != null)
                return false;
            if (this._relationshipTypeID != null) {
                if (temp._relationshipTypeID == null) return false;
                else if (!(this._relationshipTypeID.equals(temp._relationshipTypeID)))
                    return false;
            }
            else if (temp._relationshipTypeID != null)
                return false;
            if (this._recipRelationshipTypeID != null) {
                if (temp._recipRelationshipTypeID == null) return false;
                else if (!(this._recipRelationshipTypeID.equals(temp._recipRelationshipTypeID)))
                    return false;
            }
            else if (temp._recipRelationshipTypeID != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'childEntityTypeID'.
     *
     * @return the value of field 'ChildEntityTypeID'.
     */
    public java.lang.String getChildEntityTypeID()
    {
        return this._childEntityTypeID;
    }

    /**
     * Returns the value of field 'legalTypeID'.
     *
     * @return the value of field 'LegalTypeID'.
     */
    public java.lang.String getLegalTypeID()
    {
        return this._legalTypeID;
    }

    /**
     * Returns the value of field 'parentEntityTypeID'.
     *
     * @return the value of field 'ParentEntityTypeID'.
     */
    public java.lang.String getParentEntityTypeID()
    {
        return this._parentEntityTypeID;
    }

    /**
     * Returns the value of field 'recipRelationshipTypeID'.
     *
     * @return the value of field 'RecipRelationshipTypeID'.
     */
    public java.lang.String getRecipRelationshipTypeID()
    {
        return this._recipRelationshipTypeID;
    }

    /**
     * Returns the value of field 'relationshipTypeID'.
     *
     * @return the value of field 'RelationshipTypeID'.
     */
    public java.lang.String getRelationshipTypeID()
    {
        return this._relationshipTypeID;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     *
     *
     * @param out
     */
    @Override
    public void marshal(final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     *
     *
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Sets the value of field 'childEntityTypeID'.
     *
     * @param childEntityTypeID the value of field 'childEntityTypeID'.
     */
    public void setChildEntityTypeID(final java.lang.String childEntityTypeID)
    {
        this._childEntityTypeID = childEntityTypeID;
    }

    /**
     * Sets the value of field 'legalTypeID'.
     *
     * @param legalTypeID the value of field 'legalTypeID'.
     */
    public void setLegalTypeID(final java.lang.String legalTypeID)
    {
        this._legalTypeID = legalTypeID;
    }

    /**
     * Sets the value of field 'parentEntityTypeID'.
     *
     * @param parentEntityTypeID the value of field 'parentEntityTypeID'.
     */
    public void setParentEntityTypeID(final java.lang.String parentEntityTypeID)
    {
        this._parentEntityTypeID = parentEntityTypeID;
    }

    /**
     * Sets the value of field 'recipRelationshipTypeID'.
     *
     * @param recipRelationshipTypeID the value of field 'recipRelationshipTypeID'.
     */
    public void setRecipRelationshipTypeID(final java.lang.String recipRelationshipTypeID)
    {
        this._recipRelationshipTypeID = recipRelationshipTypeID;
    }

    /**
     * Sets the value of field 'relationshipTypeID'.
     *
     * @param relationshipTypeID the value of field 'relationshipTypeID'.
     */
    public void setRelationshipTypeID(final java.lang.String relationshipTypeID)
    {
        this._relationshipTypeID = relationshipTypeID;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSLegalType
     */
    public static com.pelvatra.basin.encoding.TSSLegalType unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSLegalType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSLegalType.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
