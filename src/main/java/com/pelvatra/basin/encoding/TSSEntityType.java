package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSEntityType.
 */
@SuppressWarnings("serial")
public class TSSEntityType extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _typeID;

    private java.lang.String _typeName;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSEntityType()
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

        if (obj instanceof TSSEntityType) {

            TSSEntityType temp = (TSSEntityType)obj;
            if (this._typeID != null) {
                if (temp._typeID == null) return false;
                else if (!(this._typeID.equals(temp._typeID)))
                    return false;
            }
            else if (temp._typeID != null)
                return false;
            if (this._typeName != null) {
                if (temp._typeName == null) return false;
                else if (!(this._typeName.equals(temp._typeName)))
                    return false;
            }
            else if (temp._typeName != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'typeID'.
     *
     * @return the value of field 'TypeID'.
     */
    public java.lang.String getTypeID()
    {
        return this._typeID;
    }

    /**
     * Returns the value of field 'typeName'.
     *
     * @return the value of field 'TypeName'.
     */
    public java.lang.String getTypeName()
    {
        return this._typeName;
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
     * Sets the value of field 'typeID'.
     *
     * @param typeID the value of field 'typeID'.
     */
    public void setTypeID(final java.lang.String typeID)
    {
        this._typeID = typeID;
    }

    /**
     * Sets the value of field 'typeName'.
     *
     * @param typeName the value of field 'typeName'.
     */
    public void setTypeName(final java.lang.String typeName)
    {
        this._typeName = typeName;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSEntityType
     */
    public static com.pelvatra.basin.encoding.TSSEntityType unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSEntityType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntityType.class, reader);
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
