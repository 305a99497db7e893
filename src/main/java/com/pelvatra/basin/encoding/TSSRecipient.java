/*
 * Holds a recipient's name and a recipient type from the types package, and converts itself to and
 * from XML with Castor. The setters fill the two fields, marshal writes them, and the static
 * unmarshal reads a new object back, relying on the descriptor class for element names and for
 * converting the type. validate runs Castor's validator over the object and isValid reduces the
 * result to true or false. equals needs the base class to agree and then compares both fields.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * A recipient of a rule's notification.
 * TSSRecipientDescriptor fixes its XML, so the recipient type is read back.
 */
public class TSSRecipient extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * Written and read as the RecipientName element; stays null until set.
     */
    private java.lang.String _recipientName;

    private com.pelvatra.basin.encoding.types.Recipient _recipientType;


    public TSSRecipient()
    {
        super();
    } //-- com.pelvatra.basin.encoding.TSSRecipient()

    /**
     * Two recipients are equal only if the base class agrees and both name and type match, a null
     * matching only another null; for example, equal names with one type null and the other set
     * give false.
     */
    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSRecipient) {
        
            TSSRecipient temp = (TSSRecipient)obj;
            if (this._recipientName != null) {
                if (temp._recipientName == null) return false;
                else if (!(this._recipientName.equals(temp._recipientName))) 
                    return false;
            }
            else if (temp._recipientName != null)
                return false;
            if (this._recipientType != null) {
                if (temp._recipientType == null) return false;
                else if (!(this._recipientType.equals(temp._recipientType))) 
                    return false;
            }
            else if (temp._recipientType != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'recipientName'.
     */
    public java.lang.String getRecipientName()
    {
        return this._recipientName;
    } //-- java.lang.String getRecipientName() 

    /**
     * Returns the value of field 'recipientType'.
     */
    public com.pelvatra.basin.encoding.types.Recipient getRecipientType()
    {
        return this._recipientType;
    } //-- com.pelvatra.basin.encoding.types.Recipient getRecipientType() 

    /**
     * Returns false instead of throwing when validation fails, which drops the reason; call
     * validate to see the exception.
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( out );
            // Validation while writing is switched by ValidationOverride.validate(), so an object
            // can be written without being checked.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // An I/O failure on the writer surfaces as a MarshalException built without the
            // original exception.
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
     * Sets the value of field 'recipientName'.
     */
    public void setRecipientName(final java.lang.String recipientName)
    {
        this._recipientName = recipientName;
    } //-- void setRecipientName(java.lang.String) 

    /**
     * Sets the value of field 'recipientType'.
     */
    public void setRecipientType(final com.pelvatra.basin.encoding.types.Recipient recipientType)
    {
        this._recipientType = recipientType;
    } //-- void setRecipientType(com.pelvatra.basin.encoding.types.Recipient) 

    public static com.pelvatra.basin.encoding.TSSRecipient unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor is asked for a TSSRecipient class, so the result can be cast to it; input that
        // cannot be read ends in one of the declared exceptions.
        return (com.pelvatra.basin.encoding.TSSRecipient) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSRecipient.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSRecipient unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
