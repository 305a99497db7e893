package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSLegalTypeList.
 */
@SuppressWarnings("serial")
public class TSSLegalTypeList extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.util.List<TSSLegalType> _TSSLegalTypeList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSLegalTypeList()
    {
        super();
        this._TSSLegalTypeList = new java.util.LinkedList<TSSLegalType>();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vTSSLegalType
     */
    public void addTSSLegalType(final TSSLegalType vTSSLegalType)
    {
        this._TSSLegalTypeList.add(vTSSLegalType);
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

        if (obj instanceof TSSLegalTypeList) {

            TSSLegalTypeList temp = (TSSLegalTypeList)obj;
            if (this._TSSLegalTypeList != null) {
                if (temp._TSSLegalTypeList == null) return false;
                else if (!(this._TSSLegalTypeList.equals(temp._TSSLegalTypeList)))
                    return false;
            }
            else if (temp._TSSLegalTypeList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getTSSLegalType. Returns the contents of the collection in an
     * Array.
     *
     * @return this collection as an Array
     */
    public TSSLegalType[] getTSSLegalType()
    {
        TSSLegalType[] array = new TSSLegalType[0];
        return this._TSSLegalTypeList.toArray(array);
    }

    /**
     * Method getTSSLegalType.
     *
     * @param index
     * @return the value of the TSSLegalType at the given index
     */
    public TSSLegalType getTSSLegalType(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._TSSLegalTypeList.size()) {
            throw new IndexOutOfBoundsException("getTSSLegalType: Index value '" + index + "' not in range [0.." + (this._TSSLegalTypeList.size() - 1) + "]");
        }

        return this._TSSLegalTypeList.get(index);
    }

    /**
     * Method getTSSLegalTypeAsReference. Returns a reference to
     * 'TSSLegalTypeList'. No type checking is performed on any
     * modifications to the List.
     *
     * @return a reference to the List backing this class
     */
    public java.util.List<TSSLegalType> getTSSLegalTypeAsReference()
    {
        return this._TSSLegalTypeList;
    }

    /**
     * Method getTSSLegalTypeCount.
     *
     * @return the size of this collection
     */
    public int getTSSLegalTypeCount()
    {
        return this._TSSLegalTypeList.size();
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
     * Sets the value of 'TSSLegalTypeList' by setting it to the given
     * List. No type checking is performed.
     *
     * @param vTSSLegalTypeList the List to set.
     */
    public void setTSSLegalTypeAsReference(final java.util.List<TSSLegalType> vTSSLegalTypeList)
    {
        this._TSSLegalTypeList = vTSSLegalTypeList;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSLegalTypeList
     */
    public static com.pelvatra.basin.encoding.TSSLegalTypeList unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSLegalTypeList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSLegalTypeList.class, reader);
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
