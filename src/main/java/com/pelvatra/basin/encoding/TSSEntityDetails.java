package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSEntityDetails.
 */
@SuppressWarnings("serial")
public class TSSEntityDetails extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _entityID;

    private TSSCorpLinkList _TSSCorpLinkList;

    private TSSCorporateDetails _TSSCorporateDetails;

    private TSSIndexDetails _TSSIndexDetails;

    private java.util.List<TSSAlias> _TSSAliasList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSEntityDetails()
    {
        super();
        this._TSSAliasList = new java.util.LinkedList<TSSAlias>();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     *
     *
     * @param vTSSAlias
     */
    public void addTSSAlias(final TSSAlias vTSSAlias)
    {
        this._TSSAliasList.add(vTSSAlias);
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

        if (obj instanceof TSSEntityDetails) {

            TSSEntityDetails temp = (TSSEntityDetails)obj;
            if (this._entityID != null) {
                if (temp._entityID == null) return false;
                else if (!(this._entityID.equals(temp._entityID)))
                    return false;
            }
            else if (temp._entityID != null)
                return false;
            if (this._TSSCorpLinkList != null) {
                if (temp._TSSCorpLinkList == null) return false;
                else if (!(this._TSSCorpLinkList.equals(temp._TSSCorpLinkList)))
                    return false;
            }
            else if (temp._TSSCorpLinkList != null)
                return false;
            if (this._TSSCorporateDetails != null) {
                if (temp._TSSCorporateDetails == null) return false;
                else if (!(this._TSSCorporateDetails.equals(temp._TSSCorporateDetails)))
                    return false;
            }
            else if (temp._TSSCorporateDetails != null)
                return false;
            if (this._TSSIndexDetails != null) {
                if (temp._TSSIndexDetails == null) return false;
                else if (!(this._TSSIndexDetails.equals(temp._TSSIndexDetails)))
                    return false;
            }
            else if (temp._TSSIndexDetails != null)
                return false;
            if (this._TSSAliasList != null) {
                if (temp._TSSAliasList == null) return false;
                else if (!(this._TSSAliasList.equals(temp._TSSAliasList)))
                    return false;
            }
            else if (temp._TSSAliasList != null)
                return false;
            return true;
        }
        return false;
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
     * Method getTSSAlias. Returns the contents of the collection in an
     * Array.
     *
     * @return this collection as an Array
     */
    public TSSAlias[] getTSSAlias()
    {
        TSSAlias[] array = new TSSAlias[0];
        return this._TSSAliasList.toArray(array);
    }

    /**
     * Method getTSSAliasAsReference. Returns a reference to
     * 'TSSAliasList'. No type checking is performed on any
     * modifications to the List.
     *
     * @return a reference to the List backing this class
     */
    public java.util.List<TSSAlias> getTSSAliasAsReference()
    {
        return this._TSSAliasList;
    }

    /**
     * Method getTSSAliasCount.
     *
     * @return the size of this collection
     */
    public int getTSSAliasCount()
    {
        return this._TSSAliasList.size();
    }

    /**
     * Returns the value of field 'TSSCorpLinkList'.
     *
     * @return the value of field 'TSSCorpLinkList'.
     */
    public TSSCorpLinkList getTSSCorpLinkList()
    {
        return this._TSSCorpLinkList;
    }

    /**
     * Returns the value of field 'TSSCorporateDetails'.
     *
     * @return the value of field 'TSSCorporateDetails'.
     */
    public TSSCorporateDetails getTSSCorporateDetails()
    {
        return this._TSSCorporateDetails;
    }

    /**
     * Returns the value of field 'TSSIndexDetails'.
     *
     * @return the value of field 'TSSIndexDetails'.
     */
    public TSSIndexDetails getTSSIndexDetails()
    {
        return this._TSSIndexDetails;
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
     * Sets the value of field 'entityID'.
     *
     * @param entityID the value of field 'entityID'.
     */
    public void setEntityID(final java.lang.String entityID)
    {
        this._entityID = entityID;
    }

    /**
     *
     *
     * @param vTSSAliasArray
     */
    public void setTSSAlias(final TSSAlias[] vTSSAliasArray)
    {
        //-- copy array
        this._TSSAliasList.clear();

        for (int i = 0; i < vTSSAliasArray.length; i++) {
            this._TSSAliasList.add(vTSSAliasArray[i]);
        }
    }

    /**
     * Sets the value of 'TSSAliasList' by setting it to the given
     * List. No type checking is performed.
     *
     * @param vTSSAliasList the List to set.
     */
    public void setTSSAliasAsReference(final java.util.List<TSSAlias> vTSSAliasList)
    {
        this._TSSAliasList = vTSSAliasList;
    }

    /**
     * Sets the value of field 'TSSCorpLinkList'.
     *
     * @param TSSCorpLinkList the value of field 'TSSCorpLinkList'.
     */
    public void setTSSCorpLinkList(final TSSCorpLinkList TSSCorpLinkList)
    {
        this._TSSCorpLinkList = TSSCorpLinkList;
    }

    /**
     * Sets the value of field 'TSSCorporateDetails'.
     *
     * @param TSSCorporateDetails the value of field 'TSSCorporateDetails'.
     */
    public void setTSSCorporateDetails(final TSSCorporateDetails TSSCorporateDetails)
    {
        this._TSSCorporateDetails = TSSCorporateDetails;
    }

    /**
     * Sets the value of field 'TSSIndexDetails'.
     *
     * @param TSSIndexDetails the value of field 'TSSIndexDetails'.
     */
    public void setTSSIndexDetails(final TSSIndexDetails TSSIndexDetails)
    {
        this._TSSIndexDetails = TSSIndexDetails;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSEntityDetails
     */
    public static com.pelvatra.basin.encoding.TSSEntityDetails unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSEntityDetails) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntityDetails.class, reader);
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
