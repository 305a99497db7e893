package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSAlias.
 */
@SuppressWarnings("serial")
public class TSSAlias extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _aliasID;

    private java.lang.String _entityID;

    private java.lang.String _aliasName;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSAlias()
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

        if (obj instanceof TSSAlias) {

            TSSAlias temp = (TSSAlias)obj;
            if (this._aliasID != null) {
                if (temp._aliasID == null) return false;
                else if (!(this._aliasID.equals(temp._aliasID)))
                    return false;
            }
            else if (temp._aliasID != null)
                return false;
            if (this._entityID != null) {
                if (temp._entityID == null) return false;
                else if (!(this._entityID.equals(temp._entityID)))
                    return false;
            }
            else if (temp._entityID != null)
                return false;
            if (this._aliasName != null) {
                if (temp._aliasName == null) return false;
                else if (!(this._aliasName.equals(temp._aliasName)))
                    return false;
            }
            else if (temp._aliasName != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'aliasID'.
     *
     * @return the value of field 'AliasID'.
     */
    public java.lang.String getAliasID()
    {
        return this._aliasID;
    }

    /**
     * Returns the value of field 'aliasName'.
     *
     * @return the value of field 'AliasName'.
     */
    public java.lang.String getAliasName()
    {
        return this._aliasName;
    }

    /**
     * Returns the value of field 'entityID'.
     *
     * @return the value of field 'EntityID'.
     */
    public java.lang.String getEntityID()
    {
        return this._entityID;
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
     * Sets the value of field 'aliasID'.
     *
     * @param aliasID the value of field 'aliasID'.
     */
    public void setAliasID(final java.lang.String aliasID)
    {
        this._aliasID = aliasID;
    }

    /**
     * Sets the value of field 'aliasName'.
     *
     * @param aliasName the value of field 'aliasName'.
     */
    public void setAliasName(final java.lang.String aliasName)
    {
        this._aliasName = aliasName;
    }

    /**
     * Sets the value of field 'entityID'.
     *
     * @param entityID the value of field 'entityID'.
     */
    public void setEntityID(final java.lang.String entityID)
    {
        this._entityID = entityID;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSAlias
     */
    public static com.pelvatra.basin.encoding.TSSAlias unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSAlias) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSAlias.class, reader);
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
