package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSEntity.
 */
@SuppressWarnings("serial")
public class TSSEntity extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _entityID;

    private java.lang.String _entityTypeID;

    private java.lang.String _name;

    private java.lang.String _shortname;

    /**
     * Entities are public unless set otherwise (a new user's contact must be).
     */
    private boolean _public = true;


    /**
     * keeps track of state for field: _public
     */
    private boolean _has_public;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSEntity()
    {
        super();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     */
    public void deletePublic()
    {
        this._has_public = false;
    }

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

        if (obj instanceof TSSEntity) {

            TSSEntity temp = (TSSEntity)obj;
            if (this._entityID != null) {
                if (temp._entityID == null) return false;
                else if (!(this._entityID.equals(temp._entityID)))
                    return false;
            }
            else if (temp._entityID != null)
                return false;
            if (this._entityTypeID != null) {
                if (temp._entityTypeID == null) return false;
                else if (!(this._entityTypeID.equals(temp._entityTypeID)))
                    return false;
            }
            else if (temp._entityTypeID != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._shortname != null) {
                if (temp._shortname == null) return false;
                else if (!(this._shortname.equals(temp._shortname)))
                    return false;
            }
            else if (temp._shortname != null)
                return false;
            if (this._public != temp._public)
                return false;
            if (this._has_public != temp._has_public)
                return false;
            return true;
        }
        return false;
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
     * Returns the value of field 'entityTypeID'.
     *
     * @return the value of field 'EntityTypeID'.
     */
    public java.lang.String getEntityTypeID()
    {
        return this._entityTypeID;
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
     * Returns the value of field 'public'.
     *
     * @return the value of field 'Public'.
     */
    public boolean getPublic()
    {
        return this._public;
    }

    /**
     * Returns the value of field 'shortname'.
     *
     * @return the value of field 'Shortname'.
     */
    public java.lang.String getShortname()
    {
        return this._shortname;
    }

    /**
     * Method hasPublic.
     *
     * @return true if at least one Public has been set
     */
    public boolean hasPublic()
    {
        return this._has_public;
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
     * Sets the value of field 'entityID'.
     *
     * @param entityID the value of field 'entityID'.
     */
    public void setEntityID(final java.lang.String entityID)
    {
        this._entityID = entityID;
    }

    /**
     * Sets the value of field 'entityTypeID'.
     *
     * @param entityTypeID the value of field 'entityTypeID'.
     */
    public void setEntityTypeID(final java.lang.String entityTypeID)
    {
        this._entityTypeID = entityTypeID;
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
     * Sets the value of field 'public'.
     *
     * @param _public the value of field 'public'.
     */
    public void setPublic(final boolean _public)
    {
        this._public = _public;
        this._has_public = true;
    }

    /**
     * Sets the value of field 'shortname'.
     *
     * @param shortname the value of field 'shortname'.
     */
    public void setShortname(final java.lang.String shortname)
    {
        this._shortname = shortname;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSEntity
     */
    public static com.pelvatra.basin.encoding.TSSEntity unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSEntity) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntity.class, reader);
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
