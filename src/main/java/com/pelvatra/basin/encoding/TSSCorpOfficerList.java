package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSCorpOfficerList.
 */
@SuppressWarnings("serial")
public class TSSCorpOfficerList extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.util.List<TSSCorpOfficer> _TSSCorpOfficerList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSCorpOfficerList()
    {
        super();
        this._TSSCorpOfficerList = new java.util.LinkedList<TSSCorpOfficer>();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vTSSCorpOfficer
     */
    public void addTSSCorpOfficer(final TSSCorpOfficer vTSSCorpOfficer)
    {
        this._TSSCorpOfficerList.add(vTSSCorpOfficer);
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

        if (obj instanceof TSSCorpOfficerList) {

            TSSCorpOfficerList temp = (TSSCorpOfficerList)obj;
            if (this._TSSCorpOfficerList != null) {
                if (temp._TSSCorpOfficerList == null) return false;
                else if (!(this._TSSCorpOfficerList.equals(temp._TSSCorpOfficerList)))
                    return false;
            }
            else if (temp._TSSCorpOfficerList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getTSSCorpOfficer. Returns the contents of the collection in an
     * Array.
     *
     * @return this collection as an Array
     */
    public TSSCorpOfficer[] getTSSCorpOfficer()
    {
        TSSCorpOfficer[] array = new TSSCorpOfficer[0];
        return this._TSSCorpOfficerList.toArray(array);
    }

    /**
     * Method getTSSCorpOfficerAsReference. Returns a reference to
     * 'TSSCorpOfficerList'. No type checking is performed on any
     * modifications to the List.
     *
     * @return a reference to the List backing this class
     */
    public java.util.List<TSSCorpOfficer> getTSSCorpOfficerAsReference()
    {
        return this._TSSCorpOfficerList;
    }

    /**
     * Method getTSSCorpOfficerCount.
     *
     * @return the size of this collection
     */
    public int getTSSCorpOfficerCount()
    {
        return this._TSSCorpOfficerList.size();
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
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSCorpOfficerList
     */
    public static com.pelvatra.basin.encoding.TSSCorpOfficerList unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSCorpOfficerList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCorpOfficerList.class, reader);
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
