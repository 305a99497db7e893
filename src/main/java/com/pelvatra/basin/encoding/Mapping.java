/*
 * Pairs one file extension with one MIME type as a Castor-bound value. The two strings are set and
 * read through plain accessors and compared field by field in equals after the inherited check.
 * Either marshal overload writes the pair, with validation taken from
 * ValidationOverride.validate(), and the static unmarshal reads it back. Neither field is checked
 * for null or format when set.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * Maps one file extension to one MIME type.
 */
public class Mapping extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * May be null until set; equals treats two nulls as matching.
     */
    private java.lang.String _extension;

    /**
     * Kept as given, with no case folding, so equals compares it case-sensitively: text/html and
     * TEXT/HTML do not match.
     */
    private java.lang.String _MIMEType;


    public Mapping()
    {
        super();
    } //-- com.pelvatra.basin.encoding.Mapping()

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof Mapping) {
        
            Mapping temp = (Mapping)obj;
            // Null-aware comparison: both null matches, one null fails, and otherwise
            // String.equals decides. For example, an extension of "pdf" compared against null
            // returns false.
            if (this._extension != null) {
                if (temp._extension == null) return false;
                else if (!(this._extension.equals(temp._extension))) 
                    return false;
            }
            else if (temp._extension != null)
                return false;
            if (this._MIMEType != null) {
                if (temp._MIMEType == null) return false;
                else if (!(this._MIMEType.equals(temp._MIMEType))) 
                    return false;
            }
            else if (temp._MIMEType != null)
                return false;
            // Reached only when the inherited check, the extension and the MIME type all agree.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'extension'.
     */
    public java.lang.String getExtension()
    {
        return this._extension;
    } //-- java.lang.String getExtension() 

    /**
     * Returns the value of field 'MIMEType'.
     */
    public java.lang.String getMIMEType()
    {
        return this._MIMEType;
    } //-- java.lang.String getMIMEType() 

    public boolean isValid()
    {
        try {
            // Any Castor rule broken by the current fields makes this return false rather than
            // throw.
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
            // Validation is applied or skipped according to ValidationOverride.validate(), which
            // is read at each call.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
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
     * Sets the value of field 'extension'.
     */
    public void setExtension(final java.lang.String extension)
    {
        // Stores the reference with no check, so passing null clears the field, and equals then
        // expects null on the other side.
        this._extension = extension;
    } //-- void setExtension(java.lang.String) 

    /**
     * Sets the value of field 'MIMEType'.
     */
    public void setMIMEType(final java.lang.String MIMEType)
    {
        this._MIMEType = MIMEType;
    } //-- void setMIMEType(java.lang.String) 

    public static com.pelvatra.basin.encoding.Mapping unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // A document that lacks either value leaves that field null on the returned Mapping.
        return (com.pelvatra.basin.encoding.Mapping) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.Mapping.class, reader);
    } //-- com.pelvatra.basin.encoding.Mapping unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
