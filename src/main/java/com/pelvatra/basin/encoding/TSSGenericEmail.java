package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * An e-mail to send, with the entries attached to it.
 * TSSGenericEmailDescriptor fixes its XML, so the entries are read and written once.
 */
public class TSSGenericEmail extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    private java.lang.String _to;

    private java.lang.String _from;

    private java.lang.String _subject;

    private java.lang.String _body;

    private java.util.List<com.pelvatra.basin.encoding.TSSEntry> _TSSEntryList;


    public TSSGenericEmail()
    {
        super();
        this._TSSEntryList = new java.util.LinkedList<com.pelvatra.basin.encoding.TSSEntry>();
    } //-- com.pelvatra.basin.encoding.TSSGenericEmail()

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSGenericEmail) {
        
            TSSGenericEmail temp = (TSSGenericEmail)obj;
            if (this._to != null) {
                if (temp._to == null) return false;
                else if (!(this._to.equals(temp._to))) 
                    return false;
            }
            else if (temp._to != null)
                return false;
            if (this._from != null) {
                if (temp._from == null) return false;
                else if (!(this._from.equals(temp._from))) 
                    return false;
            }
            else if (temp._from != null)
                return false;
            if (this._subject != null) {
                if (temp._subject == null) return false;
                else if (!(this._subject.equals(temp._subject))) 
                    return false;
            }
            else if (temp._subject != null)
                return false;
            if (this._body != null) {
                if (temp._body == null) return false;
                else if (!(this._body.equals(temp._body))) 
                    return false;
            }
            else if (temp._body != null)
                return false;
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
     * Returns the value of field 'body'.
     */
    public java.lang.String getBody()
    {
        return this._body;
    } //-- java.lang.String getBody() 

    /**
     * Returns the value of field 'from'.
     */
    public java.lang.String getFrom()
    {
        return this._from;
    } //-- java.lang.String getFrom() 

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

    /**
     * Returns the live list of TSSEntry items, not a copy.
     */
    public java.util.List<com.pelvatra.basin.encoding.TSSEntry> getTSSEntryAsReference()
    {
        return this._TSSEntryList;
    } //-- java.util.List getTSSEntryAsReference() 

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
     * Sets the value of field 'body'.
     */
    public void setBody(final java.lang.String body)
    {
        this._body = body;
    } //-- void setBody(java.lang.String) 

    /**
     * Sets the value of field 'from'.
     */
    public void setFrom(final java.lang.String from)
    {
        this._from = from;
    } //-- void setFrom(java.lang.String) 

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

    public static com.pelvatra.basin.encoding.TSSGenericEmail unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSGenericEmail) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSGenericEmail.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSGenericEmail unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
