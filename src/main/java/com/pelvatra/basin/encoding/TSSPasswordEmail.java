/*
 * Carries the four string values of a password e-mail, namely to, subject, fullUserName and
 * password, and moves them to and from XML with Castor. The fields have no initial values, so a
 * new object holds nulls until its setters are called or Castor fills it with unmarshal. marshal
 * writes through a Writer or a SAX ContentHandler, with validation switched by ValidationOverride,
 * and equals compares all four fields after the base class check.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * The e-mail that sends a user a new temporary password.
 */
public class TSSPasswordEmail extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * No initializer, so this field and the three below stay null on a new object until they are
     * set.
     */
    private java.lang.String _to;

    private java.lang.String _subject;

    private java.lang.String _fullUserName;

    private java.lang.String _password;


    public TSSPasswordEmail()
    {
        super();
    } //-- com.pelvatra.basin.encoding.TSSPasswordEmail()

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The base class check runs first; if it fails, no field is compared.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSPasswordEmail) {
        
            TSSPasswordEmail temp = (TSSPasswordEmail)obj;
            // Each field is compared null-safely, and the first mismatch ends the method. For
            // example, with _to set to "x" on one object and null on the other, false is returned
            // here and subject, name and password are never examined.
            if (this._to != null) {
                if (temp._to == null) return false;
                else if (!(this._to.equals(temp._to))) 
                    return false;
            }
            else if (temp._to != null)
                return false;
            if (this._subject != null) {
                if (temp._subject == null) return false;
                else if (!(this._subject.equals(temp._subject))) 
                    return false;
            }
            else if (temp._subject != null)
                return false;
            if (this._fullUserName != null) {
                if (temp._fullUserName == null) return false;
                else if (!(this._fullUserName.equals(temp._fullUserName))) 
                    return false;
            }
            else if (temp._fullUserName != null)
                return false;
            // The password takes part in equality as a plain String comparison, so two e-mails
            // that differ only in their password are unequal.
            if (this._password != null) {
                if (temp._password == null) return false;
                else if (!(this._password.equals(temp._password))) 
                    return false;
            }
            else if (temp._password != null)
                return false;
            // Reached only when all four fields have matched.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'fullUserName'.
     */
    public java.lang.String getFullUserName()
    {
        return this._fullUserName;
    } //-- java.lang.String getFullUserName() 

    /**
     * Returns the value of field 'password'.
     */
    public java.lang.String getPassword()
    {
        // Null until setPassword is called or the value is read from XML.
        return this._password;
    } //-- java.lang.String getPassword() 

    /**
     * Returns the value of field 'subject'.
     */
    public java.lang.String getSubject()
    {
        return this._subject;
    } //-- java.lang.String getSubject() 

    /**
     * Returns the value of field 'to'.
     */
    public java.lang.String getTo()
    {
        return this._to;
    } //-- java.lang.String getTo() 

    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The ValidationException is dropped, so callers get false without a reason.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( out );
            // ValidationOverride.validate() decides at run time whether Castor validates the
            // object before writing it.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // An I/O failure on the writer becomes a MarshalException with no message and no cause
            // attached.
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
     * Sets the value of field 'fullUserName'.
     */
    public void setFullUserName(final java.lang.String fullUserName)
    {
        // The setters store their argument without checks, so null is accepted and clears the
        // field.
        this._fullUserName = fullUserName;
    } //-- void setFullUserName(java.lang.String) 

    /**
     * Sets the value of field 'password'.
     */
    public void setPassword(final java.lang.String password)
    {
        this._password = password;
    } //-- void setPassword(java.lang.String) 

    /**
     * Sets the value of field 'subject'.
     */
    public void setSubject(final java.lang.String subject)
    {
        this._subject = subject;
    } //-- void setSubject(java.lang.String) 

    /**
     * Sets the value of field 'to'.
     */
    public void setTo(final java.lang.String to)
    {
        this._to = to;
    } //-- void setTo(java.lang.String) 

    public static com.pelvatra.basin.encoding.TSSPasswordEmail unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds a new instance from the XML read from reader; parse or mapping errors come
        // back as MarshalException and constraint failures as ValidationException.
        return (com.pelvatra.basin.encoding.TSSPasswordEmail) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSPasswordEmail.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSPasswordEmail unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator per call checks this object against the constraints Castor holds for
        // its class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
