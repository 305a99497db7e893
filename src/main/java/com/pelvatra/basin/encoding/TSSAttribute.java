package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSAttribute.
 */
@SuppressWarnings("serial")
public class TSSAttribute extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _attributeID;

    private java.lang.String _attributeDefinitionID;

    private java.lang.String _ownerID;

    private java.lang.String _value;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSAttribute()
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

        if (obj instanceof TSSAttribute) {

            TSSAttribute temp = (TSSAttribute)obj;
            if (this._attributeID != null) {
                if (temp._attributeID == null) return false;
                else if (!(this._attributeID.equals(temp._attributeID)))
                    return false;
            }
            else if (temp._attributeID != null)
                return false;
            if (this._attributeDefinitionID != null) {
                if (temp._attributeDefinitionID == null) return false;
                else if (!(this._attributeDefinitionID.equals(temp._attributeDefinitionID)))
                    return false;
            }
            else if (temp._attributeDefinitionID != null)
                return false;
            if (this._ownerID != null) {
                if (temp._ownerID == null) return false;
                else if (!(this._ownerID.equals(temp._ownerID)))
                    return false;
            }
            else if (temp._ownerID != null)
                return false;
            if (this._value != null) {
                if (temp._value == null) return false;
                else if (!(this._value.equals(temp._value)))
                    return false;
            }
            else if (temp._value != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'attributeDefinitionID'.
     *
     * @return the value of field 'AttributeDefinitionID'.
     */
    public java.lang.String getAttributeDefinitionID()
    {
        return this._attributeDefinitionID;
    }

    /**
     * Returns the value of field 'attributeID'.
     *
     * @return the value of field 'AttributeID'.
     */
    public java.lang.String getAttributeID()
    {
        return this._attributeID;
    }

    /**
     * Returns the value of field 'ownerID'.
     *
     * @return the value of field 'OwnerID'.
     */
    public java.lang.String getOwnerID()
    {
        return this._ownerID;
    }

    /**
     * Returns the value of field 'value'.
     *
     * @return the value of field 'Value'.
     */
    public java.lang.String getValue()
    {
        return this._value;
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
     * Sets the value of field 'attributeDefinitionID'.
     *
     * @param attributeDefinitionID the value of field 'attributeDefinitionID'.
     */
    public void setAttributeDefinitionID(final java.lang.String attributeDefinitionID)
    {
        this._attributeDefinitionID = attributeDefinitionID;
    }

    /**
     * Sets the value of field 'attributeID'.
     *
     * @param attributeID the value of field 'attributeID'.
     */
    public void setAttributeID(final java.lang.String attributeID)
    {
        this._attributeID = attributeID;
    }

    /**
     * Sets the value of field 'ownerID'.
     *
     * @param ownerID the value of field 'ownerID'.
     */
    public void setOwnerID(final java.lang.String ownerID)
    {
        this._ownerID = ownerID;
    }

    /**
     * Sets the value of field 'value'.
     *
     * @param value the value of field 'value'.
     */
    public void setValue(final java.lang.String value)
    {
        this._value = value;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSAttribute
     */
    public static com.pelvatra.basin.encoding.TSSAttribute unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSAttribute) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSAttribute.class, reader);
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
