package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSCorpLink.
 */
@SuppressWarnings("serial")
public class TSSCorpLink extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _linkID;

    private java.lang.String _entityID;

    private java.lang.String _name;

    private java.lang.String _value;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSCorpLink()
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

        if (obj instanceof TSSCorpLink) {

            TSSCorpLink temp = (TSSCorpLink)obj;
            if (this._linkID != null) {
                if (temp._linkID == null) return false;
                else if (!(this._linkID.equals(temp._linkID)))
                    return false;
            }
            else if (temp._linkID != null)
                return false;
            if (this._entityID != null) {
                if (temp._entityID == null) return false;
                else if (!(this._entityID.equals(temp._entityID)))
                    return false;
            }
            else if (temp._entityID != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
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
     * Returns the value of field 'linkID' under the name 'CorpLinkID', the ID field
     * that TypeClass gives this type.
     *
     * @return the value of field 'LinkID'.
     */
    public java.lang.String getCorpLinkID()
    {
        return this._linkID;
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
     * Returns the value of field 'linkID'.
     *
     * @return the value of field 'LinkID'.
     */
    public java.lang.String getLinkID()
    {
        return this._linkID;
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
     * Sets the value of field 'linkID' under the name 'CorpLinkID'.
     *
     * @param corpLinkID the value of field 'linkID'.
     */
    public void setCorpLinkID(final java.lang.String corpLinkID)
    {
        this._linkID = corpLinkID;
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
     * Sets the value of field 'linkID'.
     *
     * @param linkID the value of field 'linkID'.
     */
    public void setLinkID(final java.lang.String linkID)
    {
        this._linkID = linkID;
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
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSCorpLink
     */
    public static com.pelvatra.basin.encoding.TSSCorpLink unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSCorpLink) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCorpLink.class, reader);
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
