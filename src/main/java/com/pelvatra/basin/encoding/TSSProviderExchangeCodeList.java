/*
 * Holds an ordered list of provider exchange codes and moves it to and from XML through Castor.
 * Items go in one at a time through addTSSProviderExchangeCode, or all at once through
 * setTSSProviderExchangeCode, which replaces the current contents. They come back out as an array
 * copy. equals compares the lists item by item after the base class check, and marshal, unmarshal,
 * validate and isValid follow the same Castor pattern as the other encoding classes.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSProviderExchangeCodeList.
 */
@SuppressWarnings("serial")
public class TSSProviderExchangeCodeList extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.util.List<TSSProviderExchangeCode> _TSSProviderExchangeCodeList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSProviderExchangeCodeList()
    {
        super();
        // The list is created here and no method shown assigns it again. A LinkedList keeps
        // insertion order, so the order of an array given to the setter is kept.
        this._TSSProviderExchangeCodeList = new java.util.LinkedList<TSSProviderExchangeCode>();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vTSSProviderExchangeCode
     */
    public void addTSSProviderExchangeCode(final TSSProviderExchangeCode vTSSProviderExchangeCode)
    {
        // Appends to the end; duplicates and null entries are kept as given.
        this._TSSProviderExchangeCodeList.add(vTSSProviderExchangeCode);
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

        if (obj instanceof TSSProviderExchangeCodeList) {

            TSSProviderExchangeCodeList temp = (TSSProviderExchangeCodeList)obj;
            // List.equals compares the lists item by item in order, so two lists holding the same
            // codes in a different order are not equal.
            if (this._TSSProviderExchangeCodeList != null) {
                if (temp._TSSProviderExchangeCodeList == null) return false;
                else if (!(this._TSSProviderExchangeCodeList.equals(temp._TSSProviderExchangeCodeList)))
                    return false;
            }
            else if (temp._TSSProviderExchangeCodeList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getTSSProviderExchangeCode. Returns the contents of the collection in an
     * Array.
     *
     * @return this collection as an Array
     */
    public TSSProviderExchangeCode[] getTSSProviderExchangeCode()
    {
        TSSProviderExchangeCode[] array = new TSSProviderExchangeCode[0];
        // The zero-length array only gives toArray its element type. toArray returns a new array
        // of the right size, so the caller gets a copy, though the items themselves are shared.
        return this._TSSProviderExchangeCodeList.toArray(array);
    }

    /**
     * Replaces the items with the given ones (JAXB binds the list of a SOAP answer through this
     * pair).
     */
    public void setTSSProviderExchangeCode(final TSSProviderExchangeCode[] vTSSProviderExchangeCodeArray)
    {
        // Clearing first means the array fully replaces the old contents: with two stored codes
        // and a one-item array, one code remains. A null array makes Arrays.asList throw
        // NullPointerException after the clear, which leaves the list empty.
        this._TSSProviderExchangeCodeList.clear();
        this._TSSProviderExchangeCodeList.addAll(java.util.Arrays.asList(vTSSProviderExchangeCodeArray));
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
            // A failed validation turns into false instead of an exception.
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
            // Whether validation runs while writing is set from ValidationOverride on each call
            // rather than fixed here.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is not attached, so only the MarshalException type reaches the
            // caller.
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
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSProviderExchangeCodeList
     */
    public static com.pelvatra.basin.encoding.TSSProviderExchangeCodeList unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds and fills a new instance from the reader's XML; the cast matches the class
        // that was requested.
        return (com.pelvatra.basin.encoding.TSSProviderExchangeCodeList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSProviderExchangeCodeList.class, reader);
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
