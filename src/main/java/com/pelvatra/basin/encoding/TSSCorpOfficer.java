package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSCorpOfficer.
 */
@SuppressWarnings("serial")
public class TSSCorpOfficer extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _officerID;

    private java.lang.String _corpInfoID;

    private java.lang.String _name;

    private java.lang.String _position;

    private java.lang.String _age;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSCorpOfficer()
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

        if (obj instanceof TSSCorpOfficer) {

            TSSCorpOfficer temp = (TSSCorpOfficer)obj;
            if (this._officerID != null) {
                if (temp._officerID == null) return false;
                else if (!(this._officerID.equals(temp._officerID)))
                    return false;
            }
            else if (temp._officerID != null)
                return false;
            if (this._corpInfoID != null) {
                if (temp._corpInfoID == null) return false;
                else if (!(this._corpInfoID.equals(temp._corpInfoID)))
                    return false;
            }
            else if (temp._corpInfoID != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._position != null) {
                if (temp._position == null) return false;
                else if (!(this._position.equals(temp._position)))
                    return false;
            }
            else if (temp._position != null)
                return false;
            if (this._age != null) {
                if (temp._age == null) return false;
                else if (!(this._age.equals(temp._age)))
                    return false;
            }
            else if (temp._age != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'age'.
     *
     * @return the value of field 'Age'.
     */
    public java.lang.String getAge()
    {
        return this._age;
    }

    /**
     * Returns the value of field 'corpInfoID'.
     *
     * @return the value of field 'CorpInfoID'.
     */
    public java.lang.String getCorpInfoID()
    {
        return this._corpInfoID;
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
     * Returns the value of field 'officerID'.
     *
     * @return the value of field 'OfficerID'.
     */
    public java.lang.String getOfficerID()
    {
        return this._officerID;
    }

    /**
     * Returns the value of field 'position'.
     *
     * @return the value of field 'Position'.
     */
    public java.lang.String getPosition()
    {
        return this._position;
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
     * Sets the value of field 'age'.
     *
     * @param age the value of field 'age'.
     */
    public void setAge(final java.lang.String age)
    {
        this._age = age;
    }

    /**
     * Sets the value of field 'corpInfoID'.
     *
     * @param corpInfoID the value of field 'corpInfoID'.
     */
    public void setCorpInfoID(final java.lang.String corpInfoID)
    {
        this._corpInfoID = corpInfoID;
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
     * Sets the value of field 'officerID'.
     *
     * @param officerID the value of field 'officerID'.
     */
    public void setOfficerID(final java.lang.String officerID)
    {
        this._officerID = officerID;
    }

    /**
     * Sets the value of field 'position'.
     *
     * @param position the value of field 'position'.
     */
    public void setPosition(final java.lang.String position)
    {
        this._position = position;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSCorpOfficer
     */
    public static com.pelvatra.basin.encoding.TSSCorpOfficer unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSCorpOfficer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCorpOfficer.class, reader);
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
