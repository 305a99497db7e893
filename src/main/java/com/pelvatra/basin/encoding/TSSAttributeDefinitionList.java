package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSAttributeDefinitionList.
 */
@SuppressWarnings("serial")
public class TSSAttributeDefinitionList extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.util.List<TSSAttributeDefinition> _TSSAttributeDefinitionList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSAttributeDefinitionList()
    {
        super();
        this._TSSAttributeDefinitionList = new java.util.LinkedList<TSSAttributeDefinition>();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vTSSAttributeDefinition
     */
    public void addTSSAttributeDefinition(final TSSAttributeDefinition vTSSAttributeDefinition)
    {
        this._TSSAttributeDefinitionList.add(vTSSAttributeDefinition);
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

        if (obj instanceof TSSAttributeDefinitionList) {

            TSSAttributeDefinitionList temp = (TSSAttributeDefinitionList)obj;
            if (this._TSSAttributeDefinitionList != null) {
                if (temp._TSSAttributeDefinitionList == null) return false;
                else if (!(this._TSSAttributeDefinitionList.equals(temp._TSSAttributeDefinitionList)))
                    return false;
            }
            else if (temp._TSSAttributeDefinitionList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getTSSAttributeDefinition. Returns the contents of the collection in an
     * Array.
     *
     * @return this collection as an Array
     */
    public TSSAttributeDefinition[] getTSSAttributeDefinition()
    {
        TSSAttributeDefinition[] array = new TSSAttributeDefinition[0];
        return this._TSSAttributeDefinitionList.toArray(array);
    }

    /**
     * Method getTSSAttributeDefinition.
     *
     * @param index
     * @return the value of the TSSAttributeDefinition at the given index
     */
    public TSSAttributeDefinition getTSSAttributeDefinition(final int index)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._TSSAttributeDefinitionList.size()) {
            throw new IndexOutOfBoundsException("getTSSAttributeDefinition: Index value '" + index + "' not in range [0.." + (this._TSSAttributeDefinitionList.size() - 1) + "]");
        }

        return this._TSSAttributeDefinitionList.get(index);
    }

    /**
     * Method getTSSAttributeDefinitionAsReference. Returns a reference to
     * 'TSSAttributeDefinitionList'. No type checking is performed on any
     * modifications to the List.
     *
     * @return a reference to the List backing this class
     */
    public java.util.List<TSSAttributeDefinition> getTSSAttributeDefinitionAsReference()
    {
        return this._TSSAttributeDefinitionList;
    }

    /**
     * Method getTSSAttributeDefinitionCount.
     *
     * @return the size of this collection
     */
    public int getTSSAttributeDefinitionCount()
    {
        return this._TSSAttributeDefinitionList.size();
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
     * Sets the value of 'TSSAttributeDefinitionList' by setting it to the given
     * List. No type checking is performed.
     *
     * @param vTSSAttributeDefinitionList the List to set.
     */
    public void setTSSAttributeDefinitionAsReference(final java.util.List<TSSAttributeDefinition> vTSSAttributeDefinitionList)
    {
        this._TSSAttributeDefinitionList = vTSSAttributeDefinitionList;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSAttributeDefinitionList
     */
    public static com.pelvatra.basin.encoding.TSSAttributeDefinitionList unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSAttributeDefinitionList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSAttributeDefinitionList.class, reader);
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
