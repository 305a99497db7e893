package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSEntityDetailsList.
 */
@SuppressWarnings("serial")
public class TSSEntityDetailsList extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.util.List<TSSEntityDetails> _TSSEntityDetailsList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSEntityDetailsList()
    {
        super();
        this._TSSEntityDetailsList = new java.util.LinkedList<TSSEntityDetails>();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vTSSEntityDetails
     */
    public void addTSSEntityDetails(final TSSEntityDetails vTSSEntityDetails)
    {
        this._TSSEntityDetailsList.add(vTSSEntityDetails);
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

        if (obj instanceof TSSEntityDetailsList) {

            TSSEntityDetailsList temp = (TSSEntityDetailsList)obj;
            if (this._TSSEntityDetailsList != null) {
                if (temp._TSSEntityDetailsList == null) return false;
                else if (!(this._TSSEntityDetailsList.equals(temp._TSSEntityDetailsList)))
                    return false;
            }
            else if (temp._TSSEntityDetailsList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getTSSEntityDetails. Returns the contents of the collection in an
     * Array.
     *
     * @return this collection as an Array
     */
    public TSSEntityDetails[] getTSSEntityDetails()
    {
        TSSEntityDetails[] array = new TSSEntityDetails[0];
        return this._TSSEntityDetailsList.toArray(array);
    }

    /**
     * Method getTSSEntityDetails.
     *
     * @param index
     * @return the value of the TSSEntityDetails at the given index
     */
    public TSSEntityDetails getTSSEntityDetails(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._TSSEntityDetailsList.size()) {
            throw new IndexOutOfBoundsException("getTSSEntityDetails: Index value '" + index + "' not in range [0.." + (this._TSSEntityDetailsList.size() - 1) + "]");
        }

        return this._TSSEntityDetailsList.get(index);
    }

    /**
     * Method getTSSEntityDetailsAsReference. Returns a reference to
     * 'TSSEntityDetailsList'. No type checking is performed on any
     * modifications to the List.
     *
     * @return a reference to the List backing this class
     */
    public java.util.List<TSSEntityDetails> getTSSEntityDetailsAsReference()
    {
        return this._TSSEntityDetailsList;
    }

    /**
     * Method getTSSEntityDetailsCount.
     *
     * @return the size of this collection
     */
    public int getTSSEntityDetailsCount()
    {
        return this._TSSEntityDetailsList.size();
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
     * Sets the value of 'TSSEntityDetailsList' by setting it to the given
     * List. No type checking is performed.
     *
     * @param vTSSEntityDetailsList the List to set.
     */
    public void setTSSEntityDetailsAsReference(final java.util.List<TSSEntityDetails> vTSSEntityDetailsList)
    {
        this._TSSEntityDetailsList = vTSSEntityDetailsList;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSEntityDetailsList
     */
    public static com.pelvatra.basin.encoding.TSSEntityDetailsList unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSEntityDetailsList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntityDetailsList.class, reader);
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
