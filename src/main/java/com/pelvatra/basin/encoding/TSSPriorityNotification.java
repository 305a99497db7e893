/*
 * Pairs a contact list with an entry list in one notification object that Castor can turn into XML
 * and back. Both parts are set and read through plain accessors and may be null. equals compares
 * them null-safely after the base class check and defers to the list types' own equals. marshal
 * writes through a Castor Marshaller whose validation flag comes from ValidationOverride.
 * unmarshal builds a new instance from a Reader, and validate or isValid run the Castor Validator
 * over the whole object.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * The entries of a priority notification and the contacts it goes to.
 */
public class TSSPriorityNotification extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * Holds the reference the setter was given; no copy is made, so later changes to that list
     * show through here.
     */
    private com.pelvatra.basin.encoding.TSSContactList _TSSContactList;

    private com.pelvatra.basin.encoding.TSSEntryList _TSSEntryList;


    public TSSPriorityNotification()
    {
        super();
    } //-- com.pelvatra.basin.encoding.TSSPriorityNotification()

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The base class check runs first; if it fails, the lists are never compared.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSPriorityNotification) {
        
            TSSPriorityNotification temp = (TSSPriorityNotification)obj;
            // Two null contact lists match and one null fails; otherwise TSSContactList.equals
            // decides.
            if (this._TSSContactList != null) {
                if (temp._TSSContactList == null) return false;
                else if (!(this._TSSContactList.equals(temp._TSSContactList))) 
                    return false;
            }
            else if (temp._TSSContactList != null)
                return false;
            // The entry list follows the same null-safe rule, and both parts must match for the
            // result to be true.
            if (this._TSSEntryList != null) {
                if (temp._TSSEntryList == null) return false;
                else if (!(this._TSSEntryList.equals(temp._TSSEntryList))) 
                    return false;
            }
            else if (temp._TSSEntryList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'TSSContactList'.
     */
    public com.pelvatra.basin.encoding.TSSContactList getTSSContactList()
    {
        return this._TSSContactList;
    } //-- com.pelvatra.basin.encoding.TSSContactList getTSSContactList() 

    /**
     * Returns the value of field 'TSSEntryList'.
     */
    public com.pelvatra.basin.encoding.TSSEntryList getTSSEntryList()
    {
        return this._TSSEntryList;
    } //-- com.pelvatra.basin.encoding.TSSEntryList getTSSEntryList() 

    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only a ValidationException becomes false; other runtime failures during validation
            // still reach the caller.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( out );
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // An IOException from the Writer becomes a MarshalException, while the ContentHandler
            // variant below lets IOException through as declared.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'TSSContactList'.
     */
    public void setTSSContactList(final com.pelvatra.basin.encoding.TSSContactList TSSContactList)
    {
        this._TSSContactList = TSSContactList;
    } //-- void setTSSContactList(com.pelvatra.basin.encoding.TSSContactList) 

    /**
     * Sets the value of field 'TSSEntryList'.
     */
    public void setTSSEntryList(final com.pelvatra.basin.encoding.TSSEntryList TSSEntryList)
    {
        this._TSSEntryList = TSSEntryList;
    } //-- void setTSSEntryList(com.pelvatra.basin.encoding.TSSEntryList) 

    public static com.pelvatra.basin.encoding.TSSPriorityNotification unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Reads a new instance from the reader; the cast holds because Castor is asked for exactly
        // this class.
        return (com.pelvatra.basin.encoding.TSSPriorityNotification) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSPriorityNotification.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSPriorityNotification unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
