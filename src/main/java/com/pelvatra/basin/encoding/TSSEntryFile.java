package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Castor-marshalled record of one file in an entry. Every field is optional: the strings may be
 * null, and because a long cannot be null, the size carries a separate _has_filesize flag.
 */
public class TSSEntryFile extends MarshalledObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _entryFileID;

    private java.lang.String _filename;

    private java.lang.String _localFilename;

    private long _filesize;

    /**
     * True only after setFilesize, and deleteFilesize clears it. Check hasFilesize before relying
     * on getFilesize, which returns 0 for a size that was never set.
     */
    private boolean _has_filesize;

    private java.lang.String _fileExtension;

    private java.lang.String _hash;

    private java.lang.String _hex;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSEntryFile() 
     {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteFilesize()
    {
        // Only the flag is cleared; _filesize keeps its last value, and equals still compares that
        // value.
        this._has_filesize= false;
    }

    /**
     * Method equals.
     * 
     * @param object
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(java.lang.Object object)
    {
        if (this == object) {
            return true;
        }
        
        // The MarshalledObject part must match before any field here is examined; a false there
        // ends the comparison.
        if (super.equals(object)==false) {
            return false;
        }
        
        
        // Anything that is not a TSSEntryFile is unequal, even when super.equals accepted it.
        if (object instanceof TSSEntryFile) {
        

            TSSEntryFile temp = (TSSEntryFile)object;
            boolean thisEquals = false;
            // Each string field is equal when both values are null or both hold equal text; null
            // never equals a non-null value. Checking stops at the first mismatch.
            if (this._entryFileID != null) {
                if (temp._entryFileID == null)
                    thisEquals = false;
                else
                    thisEquals = (this._entryFileID.equals(temp._entryFileID));
            } else if (temp._entryFileID != null)
                thisEquals = false;
            else
                thisEquals = true;
            if (thisEquals == false)
                return false;



            boolean thisEquals2 = false;
            if (this._filename != null) {
                if (temp._filename == null)
                    thisEquals2 = false;
                else
                    thisEquals2 = (this._filename.equals(temp._filename));
            } else if (temp._filename != null)
                thisEquals2 = false;
            else
                thisEquals2 = true;
            if (thisEquals2 == false)
                return false;



            boolean thisEquals3 = false;
            if (this._localFilename != null) {
                if (temp._localFilename == null)
                    thisEquals3 = false;
                else
                    thisEquals3 = (this._localFilename.equals(temp._localFilename));
            } else if (temp._localFilename != null)
                thisEquals3 = false;
            else
                thisEquals3 = true;
            if (thisEquals3 == false)
                return false;



            thisEquals = false;
            // Sizes compare by raw value regardless of the flag. Two objects whose flag was
            // cleared but which keep different leftover sizes are therefore unequal. The flag
            // itself is compared next.
            thisEquals = (this._filesize == temp._filesize);
            if (thisEquals == false)
                return false;



            thisEquals = false;
            thisEquals = (this._has_filesize == temp._has_filesize);
            if (thisEquals == false)
                return false;



            boolean thisEquals4 = false;
            if (this._fileExtension != null) {
                if (temp._fileExtension == null)
                    thisEquals4 = false;
                else
                    thisEquals4 = (this._fileExtension.equals(temp._fileExtension));
            } else if (temp._fileExtension != null)
                thisEquals4 = false;
            else
                thisEquals4 = true;
            if (thisEquals4 == false)
                return false;



            boolean thisEquals5 = false;
            if (this._hash != null) {
                if (temp._hash == null)
                    thisEquals5 = false;
                else
                    thisEquals5 = (this._hash.equals(temp._hash));
            } else if (temp._hash != null)
                thisEquals5 = false;
            else
                thisEquals5 = true;
            if (thisEquals5 == false)
                return false;



            boolean thisEquals6 = false;
            if (this._hex != null) {
                if (temp._hex == null)
                    thisEquals6 = false;
                else
                    thisEquals6 = (this._hex.equals(temp._hex));
            } else if (temp._hex != null)
                thisEquals6 = false;
            else
                thisEquals6 = true;
            if (thisEquals6 == false)
                return false;



            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'entryFileID'.
     * 
     * @return the value of field 'EntryFileID'.
     */
    public java.lang.String getEntryFileID()
    {
        return this._entryFileID;
    }

    /**
     * Returns the value of field 'fileExtension'.
     * 
     * @return the value of field 'FileExtension'.
     */
    public java.lang.String getFileExtension()
    {
        return this._fileExtension;
    }

    /**
     * Returns the value of field 'filename'.
     * 
     * @return the value of field 'Filename'.
     */
    public java.lang.String getFilename()
    {
        return this._filename;
    }

    /**
     * Returns the value of field 'filesize'.
     * 
     * @return the value of field 'Filesize'.
     */
    public long getFilesize()
    {
        return this._filesize;
    }

    /**
     * Returns the value of field 'hash'.
     * 
     * @return the value of field 'Hash'.
     */
    public java.lang.String getHash()
    {
        return this._hash;
    }

    /**
     * Returns the value of field 'hex'.
     * 
     * @return the value of field 'Hex'.
     */
    public java.lang.String getHex()
    {
        return this._hex;
    }

    /**
     * Returns the value of field 'localFilename'.
     * 
     * @return the value of field 'LocalFilename'.
     */
    public java.lang.String getLocalFilename()
    {
        return this._localFilename;
    }

    /**
     * Method hasFilesize.
     * 
     * @return true if Filesize has been set
     */
    public boolean hasFilesize()
    {
        return this._has_filesize;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Turns a ValidationException into false; any other exception still propagates.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
		org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
		// Whether marshalling validates is decided by ValidationOverride.validate() on every call,
		// not once per instance.
		m.setValidation(ValidationOverride.validate());
		m.marshal(this);
	} catch (java.io.IOException e) {
		// An I/O failure on the writer surfaces as a MarshalException with no message and no
		// cause.
		throw new org.exolab.castor.xml.MarshalException();
	}
        
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
		org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
		// Same validation rule and IOException handling as the Writer overload.
		m.setValidation(ValidationOverride.validate());
		m.marshal(this);
	} catch (java.io.IOException e) {
		throw new org.exolab.castor.xml.MarshalException();
	}
        
    }

    /**
     * Sets the value of field 'entryFileID'.
     * 
     * @param entryFileID the value of field 'entryFileID'.
     */
    public void setEntryFileID(java.lang.String entryFileID)
    {
        this._entryFileID = entryFileID;
        
        
    }

    /**
     * Sets the value of field 'fileExtension'.
     * 
     * @param fileExtension the value of field 'fileExtension'.
     */
    public void setFileExtension(java.lang.String fileExtension)
    {
        this._fileExtension = fileExtension;
        
        
    }

    /**
     * Sets the value of field 'filename'.
     * 
     * @param filename the value of field 'filename'.
     */
    public void setFilename(java.lang.String filename)
    {
        this._filename = filename;
        
        
    }

    /**
     * Sets the value of field 'filesize'.
     * 
     * @param filesize the value of field 'filesize'.
     */
    public void setFilesize(long filesize)
    {
        // Any long is accepted, including 0 and negatives. Setting a size also marks it as
        // present.
        this._filesize = filesize;
        this._has_filesize = true;
        
        
    }

    /**
     * Sets the value of field 'hash'.
     * 
     * @param hash the value of field 'hash'.
     */
    public void setHash(java.lang.String hash)
    {
        this._hash = hash;
        
        
    }

    /**
     * Sets the value of field 'hex'.
     * 
     * @param hex the value of field 'hex'.
     */
    public void setHex(java.lang.String hex)
    {
        this._hex = hex;
        
        
    }

    /**
     * Sets the value of field 'localFilename'.
     * 
     * @param localFilename the value of field 'localFilename'.
     */
    public void setLocalFilename(java.lang.String localFilename)
    {
        this._localFilename = localFilename;
        
        
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSEntryFile
     */
    public static com.pelvatra.basin.encoding.TSSEntryFile unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The result is cast to TSSEntryFile because that is the class passed to the unmarshaller.
        return (com.pelvatra.basin.encoding.TSSEntryFile) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntryFile.class, reader);
    }

    /**
     * Validates this object against the schema.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is created on each call and checks this object against its class
        // descriptor.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
