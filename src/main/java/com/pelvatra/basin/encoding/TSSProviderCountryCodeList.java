package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSProviderCountryCodeList.
 */
@SuppressWarnings("serial")
public class TSSProviderCountryCodeList extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.util.List<TSSProviderCountryCode> _TSSProviderCountryCodeList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSProviderCountryCodeList()
    {
        super();
        this._TSSProviderCountryCodeList = new java.util.LinkedList<TSSProviderCountryCode>();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vTSSProviderCountryCode
     */
    public void addTSSProviderCountryCode(final TSSProviderCountryCode vTSSProviderCountryCode)
    {
        this._TSSProviderCountryCodeList.add(vTSSProviderCountryCode);
    }

    /**
     * Replaces the items with the given ones (JAXB binds the list of a SOAP answer through this
     * and getTSSProviderCountryCode()).
     */
    public void setTSSProviderCountryCode(final TSSProviderCountryCode[] vTSSProviderCountryCodeArray)
    {
        this._TSSProviderCountryCodeList.clear();
        this._TSSProviderCountryCodeList.addAll(java.util.Arrays.asList(vTSSProviderCountryCodeArray));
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

        if (obj instanceof TSSProviderCountryCodeList) {

            TSSProviderCountryCodeList temp = (TSSProviderCountryCodeList)obj;
            if (this._TSSProviderCountryCodeList != null) {
                if (temp._TSSProviderCountryCodeList == null) return false;
                else if (!(this._TSSProviderCountryCodeList.equals(temp._TSSProviderCountryCodeList)))
                    return false;
            }
            else if (temp._TSSProviderCountryCodeList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getTSSProviderCountryCode. Returns the contents of the collection in an
     * Array.
     *
     * @return this collection as an Array
     */
    public TSSProviderCountryCode[] getTSSProviderCountryCode()
    {
        TSSProviderCountryCode[] array = new TSSProviderCountryCode[0];
        return this._TSSProviderCountryCodeList.toArray(array);
    }

    /**
     * Method getTSSProviderCountryCode.
     *
     * @param index
     * @return the value of the TSSProviderCountryCode at the given index
     */
    public TSSProviderCountryCode getTSSProviderCountryCode(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._TSSProviderCountryCodeList.size()) {
            throw new IndexOutOfBoundsException("getTSSProviderCountryCode: Index value '" + index + "' not in range [0.." + (this._TSSProviderCountryCodeList.size() - 1) + "]");
        }

        return this._TSSProviderCountryCodeList.get(index);
    }

    /**
     * Method getTSSProviderCountryCodeCount.
     *
     * @return the size of this collection
     */
    public int getTSSProviderCountryCodeCount()
    {
        return this._TSSProviderCountryCodeList.size();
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
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSProviderCountryCodeList
     */
    public static com.pelvatra.basin.encoding.TSSProviderCountryCodeList unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSProviderCountryCodeList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSProviderCountryCodeList.class, reader);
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
