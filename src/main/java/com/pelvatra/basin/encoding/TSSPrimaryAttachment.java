/*
 * Holds no fields of its own and only connects the type to Castor. equals defers to the
 * superclass, validate runs Castor's Validator against the rules in
 * TSSPrimaryAttachmentDescriptor, and the marshal and unmarshal methods convert the object to and
 * from XML.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * The primary attachment of a draft entry; PrimaryAttachment extends it.
 */
public class TSSPrimaryAttachment extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


    public TSSPrimaryAttachment()
    {
        super();
    } //-- com.pelvatra.basin.encoding.TSSPrimaryAttachment()

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // Only the superclass comparison can tell two instances apart, since this class stores
        // nothing.
        if (super.equals(obj)==false) 
            return false;
        
        // instanceof also admits subclasses, so a subclass instance can compare equal to a
        // TSSPrimaryAttachment if the superclass allows it.
        if (obj instanceof TSSPrimaryAttachment) {
        
            TSSPrimaryAttachment temp = (TSSPrimaryAttachment)obj;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    public boolean isValid()
    {
        // Reports the outcome of validate as a boolean instead of an exception.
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
            // ValidationOverride.validate() switches validation on or off for this marshal.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // An I/O failure while writing is reported as a MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        // Uses the same validation setting as the Writer overload, but an IOException from the
        // handler passes through unchanged.
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public static com.pelvatra.basin.encoding.TSSPrimaryAttachment unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new instance built from the reader; parse errors arrive as a MarshalException
        // and rule failures as a ValidationException.
        return (com.pelvatra.basin.encoding.TSSPrimaryAttachment) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSPrimaryAttachment.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSPrimaryAttachment unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
