/*
 * Holds the descriptive data of one e-mail attachment (file name, extension, size, link, hash and
 * title) and moves it to and from XML with Castor. Setters and getters fill and read the fields.
 * The size has a separate presence flag: setFilesize sets it, deleteFilesize clears it, and
 * hasFilesize reports it. marshal writes the object through a Castor Marshaller to a Writer or a
 * SAX handler, unmarshal builds a new instance from a Reader, and validate or isValid checks it
 * with a Castor Validator. equals first needs the superclass to agree, then compares every field,
 * the presence flag included.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * One attachment of a blast e-mail notification.
 */
public class TSSBlastEmailAttachment extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    private java.lang.String _fileName;

    private java.lang.String _fileExtension;

    /**
     * A long cannot be null, so a value of 0 here may mean a real size of 0 or a size that was
     * never set; _has_filesize tells the two apart.
     */
    private long _filesize;

    /**
     * keeps track of state for field: _filesize
     */
    private boolean _has_filesize;

    private java.lang.String _fullFileLink;

    private java.lang.String _hash;

    private java.lang.String _title;


    public TSSBlastEmailAttachment()
    {
        super();
    } //-- com.pelvatra.basin.encoding.TSSBlastEmailAttachment()

    public void deleteFilesize()
    {
        // Only the flag is cleared, and the last size stays in _filesize where equals still
        // compares it. For example, an object given size 5 and then deleteFilesize is unequal to a
        // new object: both flags are false, but 5 differs from 0.
        this._has_filesize= false;
    } //-- void deleteFilesize() 

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The superclass must agree first; if it reports the objects unequal, no field of this
        // class is looked at.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSBlastEmailAttachment) {
        
            TSSBlastEmailAttachment temp = (TSSBlastEmailAttachment)obj;
            // Every String field follows the same pattern: both null counts as equal, exactly one
            // null is unequal, and otherwise String.equals decides, so "" and null differ. The
            // first mismatch returns false without checking the rest.
            if (this._fileName != null) {
                if (temp._fileName == null) return false;
                else if (!(this._fileName.equals(temp._fileName))) 
                    return false;
            }
            else if (temp._fileName != null)
                return false;
            if (this._fileExtension != null) {
                if (temp._fileExtension == null) return false;
                else if (!(this._fileExtension.equals(temp._fileExtension))) 
                    return false;
            }
            else if (temp._fileExtension != null)
                return false;
            if (this._filesize != temp._filesize)
                return false;
            if (this._has_filesize != temp._has_filesize)
                return false;
            if (this._fullFileLink != null) {
                if (temp._fullFileLink == null) return false;
                else if (!(this._fullFileLink.equals(temp._fullFileLink))) 
                    return false;
            }
            else if (temp._fullFileLink != null)
                return false;
            if (this._hash != null) {
                if (temp._hash == null) return false;
                else if (!(this._hash.equals(temp._hash))) 
                    return false;
            }
            else if (temp._hash != null)
                return false;
            if (this._title != null) {
                if (temp._title == null) return false;
                else if (!(this._title.equals(temp._title))) 
                    return false;
            }
            else if (temp._title != null)
                return false;
            return true;
        }
        // Any object that is not a TSSBlastEmailAttachment ends here, after super.equals has
        // already accepted it.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'fileExtension'.
     */
    public java.lang.String getFileExtension()
    {
        return this._fileExtension;
    } //-- java.lang.String getFileExtension() 

    /**
     * Returns the value of field 'fileName'.
     */
    public java.lang.String getFileName()
    {
        return this._fileName;
    } //-- java.lang.String getFileName() 

    /**
     * Returns the value of field 'filesize'.
     */
    public long getFilesize()
    {
        return this._filesize;
    } //-- long getFilesize() 

    /**
     * Returns the value of field 'fullFileLink'.
     */
    public java.lang.String getFullFileLink()
    {
        return this._fullFileLink;
    } //-- java.lang.String getFullFileLink() 

    /**
     * Returns the value of field 'hash'.
     */
    public java.lang.String getHash()
    {
        return this._hash;
    } //-- java.lang.String getHash() 

    /**
     * Returns the value of field 'title'.
     */
    public java.lang.String getTitle()
    {
        return this._title;
    } //-- java.lang.String getTitle() 

    public boolean hasFilesize()
    {
        // This is false on a new object and after deleteFilesize, until setFilesize is called;
        // getFilesize returns 0 or the last size whatever this reports.
        return this._has_filesize;
    } //-- boolean hasFilesize() 

    public boolean isValid()
    {
        try {
            // Only ValidationException is turned into false; any other exception thrown during
            // validation passes out to the caller.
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
            // The validation switch is looked up from ValidationOverride on every call rather than
            // fixed on the object.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // A write failure of the Writer is reported as a new MarshalException without the
            // IOException attached, so callers deal only with Castor's exception types.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Unlike the Writer form, an IOException from the handler path is declared and passes
        // through unchanged.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'fileExtension'.
     */
    public void setFileExtension(final java.lang.String fileExtension)
    {
        this._fileExtension = fileExtension;
    } //-- void setFileExtension(java.lang.String) 

    /**
     * Sets the value of field 'fileName'.
     */
    public void setFileName(final java.lang.String fileName)
    {
        this._fileName = fileName;
    } //-- void setFileName(java.lang.String) 

    /**
     * Sets the value of field 'filesize'.
     */
    public void setFilesize(final long filesize)
    {
        this._filesize = filesize;
        // Any value, 0 included, marks the size present; only deleteFilesize clears the flag
        // again.
        this._has_filesize = true;
    } //-- void setFilesize(long) 

    /**
     * Sets the value of field 'fullFileLink'.
     */
    public void setFullFileLink(final java.lang.String fullFileLink)
    {
        this._fullFileLink = fullFileLink;
    } //-- void setFullFileLink(java.lang.String) 

    /**
     * Sets the value of field 'hash'.
     */
    public void setHash(final java.lang.String hash)
    {
        this._hash = hash;
    } //-- void setHash(java.lang.String) 

    /**
     * Sets the value of field 'title'.
     */
    public void setTitle(final java.lang.String title)
    {
        this._title = title;
    } //-- void setTitle(java.lang.String) 

    public static com.pelvatra.basin.encoding.TSSBlastEmailAttachment unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The result of Castor's class-based unmarshal is cast to this class; malformed or invalid
        // input surfaces as MarshalException or ValidationException.
        return (com.pelvatra.basin.encoding.TSSBlastEmailAttachment) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSBlastEmailAttachment.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSBlastEmailAttachment unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call and checks the object against the rules Castor
        // holds for its class, throwing ValidationException when one fails.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
