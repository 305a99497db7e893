/*
 * Keeps an ordered list of TSSExchangeProviderMatrix items for Castor XML conversion. The list is
 * a LinkedList created in the constructor and is never replaced, so it is always present. Items go
 * in through addTSSExchangeProviderMatrix and come out by index, as a count, or as an array copy.
 * equals compares the lists in order once the superclass comparison agrees. The marshal, unmarshal
 * and validate methods hand the object to Castor, with write-time validation decided by
 * ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSExchangeProviderMatrixList.
 */
@SuppressWarnings("serial")
public class TSSExchangeProviderMatrixList extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.util.List<TSSExchangeProviderMatrix> _TSSExchangeProviderMatrixList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSExchangeProviderMatrixList()
    {
        super();
        // The list is created here and no setter replaces it, so the null branches in equals are
        // not reached by the code in this class.
        this._TSSExchangeProviderMatrixList = new java.util.LinkedList<TSSExchangeProviderMatrix>();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vTSSExchangeProviderMatrix
     */
    public void addTSSExchangeProviderMatrix(final TSSExchangeProviderMatrix vTSSExchangeProviderMatrix)
    {
        // Appends at the end. Nulls and duplicates are kept as given.
        this._TSSExchangeProviderMatrixList.add(vTSSExchangeProviderMatrix);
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

        // The superclass comparison has to agree before the lists are compared.
        if (super.equals(obj)==false)
            return false;

        if (obj instanceof TSSExchangeProviderMatrixList) {

            TSSExchangeProviderMatrixList temp = (TSSExchangeProviderMatrixList)obj;
            if (this._TSSExchangeProviderMatrixList != null) {
                if (temp._TSSExchangeProviderMatrixList == null) return false;
                else if (!(this._TSSExchangeProviderMatrixList.equals(temp._TSSExchangeProviderMatrixList)))
                    return false;
            }
            else if (temp._TSSExchangeProviderMatrixList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getTSSExchangeProviderMatrix. Returns the contents of the collection in an
     * Array.
     *
     * @return this collection as an Array
     */
    public TSSExchangeProviderMatrix[] getTSSExchangeProviderMatrix()
    {
        // A zero-length array lets toArray allocate a new array of exactly the list size. With
        // three items, the result has length 3.
        TSSExchangeProviderMatrix[] array = new TSSExchangeProviderMatrix[0];
        // The array is a fresh copy, so reordering or clearing it leaves the list unchanged, but
        // its elements are the same objects held in the list.
        return this._TSSExchangeProviderMatrixList.toArray(array);
    }

    /**
     * Method getTSSExchangeProviderMatrix.
     *
     * @param index
     * @return the value of the TSSExchangeProviderMatrix at the given index
     */
    public TSSExchangeProviderMatrix getTSSExchangeProviderMatrix(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._TSSExchangeProviderMatrixList.size()) {
            // The message gives the allowed range. With three items and index 5, it reads "Index
            // value '5' not in range [0..2]". An empty list shows [0..-1].
            throw new IndexOutOfBoundsException("getTSSExchangeProviderMatrix: Index value '" + index + "' not in range [0.." + (this._TSSExchangeProviderMatrixList.size() - 1) + "]");
        }

        // LinkedList.get walks to the index, so cost grows with the position.
        return this._TSSExchangeProviderMatrixList.get(index);
    }

    /**
     * Method getTSSExchangeProviderMatrixCount.
     *
     * @return the size of this collection
     */
    public int getTSSExchangeProviderMatrixCount()
    {
        return this._TSSExchangeProviderMatrixList.size();
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // A ValidationException gives false; any other exception still reaches the caller.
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
            // ValidationOverride decides at call time whether the written XML is checked.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is not attached as a cause, so only the exception type reaches the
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
        // In this overload, an IOException from the handler side propagates unchanged.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSExchangeProviderMatrixList
     */
    public static com.pelvatra.basin.encoding.TSSExchangeProviderMatrixList unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor creates the list object and fills it from the reader, using the class passed in.
        return (com.pelvatra.basin.encoding.TSSExchangeProviderMatrixList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSExchangeProviderMatrixList.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made per call and throws ValidationException when the object breaks
        // its mapping rules.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
