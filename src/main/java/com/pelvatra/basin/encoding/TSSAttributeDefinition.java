package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSAttributeDefinition.
 */
@SuppressWarnings("serial")
public class TSSAttributeDefinition extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _attributeDefinitionID;

    private java.lang.String _name;

    private java.lang.String _default;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSAttributeDefinition()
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

        if (obj instanceof TSSAttributeDefinition) {

            TSSAttributeDefinition temp = (TSSAttributeDefinition)obj;
            if (this._attributeDefinitionID != null) {
                if (temp._attributeDefinitionID == null) return false;
                else if (!(this._attributeDefinitionID.equals(temp._attributeDefinitionID)))
                    return false;
            }
            else if (temp._attributeDefinitionID != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._default != null) {
                if (temp._default == null) return false;
                else if (!(this._default.equals(temp._default)))
                    return false;
            }
            else if (temp._default != null)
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
     * Returns the value of field 'default'.
     *
     * @return the value of field 'Default'.
     */
    public java.lang.String getDefault()
    {
        return this._default;
    }

    /**
     * Returns the value of field 'name'.
     *
     * @return the value of field 'Name'.
     */
    public java.lang.String getName()
    {
        return this._name;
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
     * Sets the value of field 'default'.
     *
     * @param _default the value of field 'default'.
     */
    public void setDefault(final java.lang.String _default)
    {
        this._default = _default;
    }

    /**
     * Sets the value of field 'name'.
     *
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name)
    {
        this._name = name;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSAttributeDefinition
     */
    public static com.pelvatra.basin.encoding.TSSAttributeDefinition unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSAttributeDefinition) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSAttributeDefinition.class, reader);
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
