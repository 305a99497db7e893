package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSCorpLinkList.
 */
@SuppressWarnings("serial")
public class TSSCorpLinkList extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.util.List<TSSCorpLink> _TSSCorpLinkList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSCorpLinkList()
    {
        super();
        this._TSSCorpLinkList = new java.util.LinkedList<TSSCorpLink>();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vTSSCorpLink
     */
    public void addTSSCorpLink(final TSSCorpLink vTSSCorpLink)
    {
        this._TSSCorpLinkList.add(vTSSCorpLink);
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

        if (obj instanceof TSSCorpLinkList) {

            TSSCorpLinkList temp = (TSSCorpLinkList)obj;
            if (this._TSSCorpLinkList != null) {
                if (temp._TSSCorpLinkList == null) return false;
                else if (!(this._TSSCorpLinkList.equals(temp._TSSCorpLinkList)))
                    return false;
            }
            else if (temp._TSSCorpLinkList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getTSSCorpLink. Returns the contents of the collection in an
     * Array.
     *
     * @return this collection as an Array
     */
    public TSSCorpLink[] getTSSCorpLink()
    {
        TSSCorpLink[] array = new TSSCorpLink[0];
        return this._TSSCorpLinkList.toArray(array);
    }

    /**
     * Method getTSSCorpLinkAsReference. Returns a reference to
     * 'TSSCorpLinkList'. No type checking is performed on any
     * modifications to the List.
     *
     * @return a reference to the List backing this class
     */
    public java.util.List<TSSCorpLink> getTSSCorpLinkAsReference()
    {
        return this._TSSCorpLinkList;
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
     * Sets the value of 'TSSCorpLinkList' by setting it to the given
     * List. No type checking is performed.
     *
     * @param vTSSCorpLinkList the List to set.
     */
    public void setTSSCorpLinkAsReference(final java.util.List<TSSCorpLink> vTSSCorpLinkList)
    {
        this._TSSCorpLinkList = vTSSCorpLinkList;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSCorpLinkList
     */
    public static com.pelvatra.basin.encoding.TSSCorpLinkList unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSCorpLinkList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCorpLinkList.class, reader);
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
