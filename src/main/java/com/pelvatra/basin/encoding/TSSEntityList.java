package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSEntityList.
 */
@SuppressWarnings("serial")
public class TSSEntityList extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.util.List<TSSEntity> _TSSEntityList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSEntityList()
    {
        super();
        this._TSSEntityList = new java.util.LinkedList<TSSEntity>();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vTSSEntity
     */
    public void addTSSEntity(final TSSEntity vTSSEntity)
    {
        this._TSSEntityList.add(vTSSEntity);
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

        if (obj instanceof TSSEntityList) {

            TSSEntityList temp = (TSSEntityList)obj;
            if (this._TSSEntityList != null) {
                if (temp._TSSEntityList == null) return false;
                else if (!(this._TSSEntityList.equals(temp._TSSEntityList)))
                    return false;
            }
            else if (temp._TSSEntityList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getTSSEntity. Returns the contents of the collection in an
     * Array.
     *
     * @return this collection as an Array
     */
    public TSSEntity[] getTSSEntity()
    {
        TSSEntity[] array = new TSSEntity[0];
        return this._TSSEntityList.toArray(array);
    }

    /**
     * Method getTSSEntity.
     *
     * @param index
     * @return the value of the TSSEntity at the given index
     */
    public TSSEntity getTSSEntity(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._TSSEntityList.size()) {
            throw new IndexOutOfBoundsException("getTSSEntity: Index value '" + index + "' not in range [0.." + (this._TSSEntityList.size() - 1) + "]");
        }

        return this._TSSEntityList.get(index);
    }

    /**
     * Method getTSSEntityAsReference. Returns a reference to
     * 'TSSEntityList'. No type checking is performed on any
     * modifications to the List.
     *
     * @return a reference to the List backing this class
     */
    public java.util.List<TSSEntity> getTSSEntityAsReference()
    {
        return this._TSSEntityList;
    }

    /**
     * Method getTSSEntityCount.
     *
     * @return the size of this collection
     */
    public int getTSSEntityCount()
    {
        return this._TSSEntityList.size();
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
     * Sets the value of 'TSSEntityList' by setting it to the given
     * List. No type checking is performed.
     *
     * @param vTSSEntityList the List to set.
     */
    public void setTSSEntityAsReference(final java.util.List<TSSEntity> vTSSEntityList)
    {
        this._TSSEntityList = vTSSEntityList;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSEntityList
     */
    public static com.pelvatra.basin.encoding.TSSEntityList unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSEntityList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntityList.class, reader);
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
