/*
 * Holds an entry type's ID and name, both strings that may be null, and converts the object to and
 * from XML through Castor. Both marshal overloads build a Castor Marshaller and ask
 * ValidationOverride.validate() whether to validate while writing. The static unmarshal builds a
 * new instance from a Reader. isValid runs the same Validator as validate but reports the outcome
 * as a boolean instead of an exception.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * An entry type: its ID and its name.
 */
public class TSSEntryType extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * Stays null until setTypeID is called; equals treats two null IDs as equal.
     */
    private java.lang.String _typeID;

    private java.lang.String _typeName;


    /**
     * Both fields start null, so a fresh instance equals another fresh instance as long as the
     * superclass comparison agrees.
     */
    public TSSEntryType()
    {
        super();
    } //-- com.pelvatra.basin.encoding.TSSEntryType()

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The MarshalledObject comparison must pass before any field is looked at; if it fails,
        // the fields are never compared.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSEntryType) {
        
            TSSEntryType temp = (TSSEntryType)obj;
            // Each field is compared null-safely: two nulls match and a null against a value does
            // not. For example, ID "a" against a null ID gives false.
            if (this._typeID != null) {
                if (temp._typeID == null) return false;
                else if (!(this._typeID.equals(temp._typeID))) 
                    return false;
            }
            else if (temp._typeID != null)
                return false;
            if (this._typeName != null) {
                if (temp._typeName == null) return false;
                else if (!(this._typeName.equals(temp._typeName))) 
                    return false;
            }
            else if (temp._typeName != null)
                return false;
            return true;
        }
        // Any object that is not a TSSEntryType gives false, even when the superclass comparison
        // passed.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'typeID'.
     */
    public java.lang.String getTypeID()
    {
        return this._typeID;
    } //-- java.lang.String getTypeID() 

    /**
     * Returns the value of field 'typeName'.
     */
    public java.lang.String getTypeName()
    {
        return this._typeName;
    } //-- java.lang.String getTypeName() 

    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false; any other exception from validate propagates
            // to the caller.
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
            // Whether Castor checks the object while writing is decided at call time by
            // ValidationOverride, not by this class.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // The IOException is replaced by a MarshalException that carries no cause, so callers
            // only handle the two declared Castor exceptions.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Unlike the Writer overload, an IOException from the handler path propagates as it is.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'typeID'.
     */
    public void setTypeID(final java.lang.String typeID)
    {
        this._typeID = typeID;
    } //-- void setTypeID(java.lang.String) 

    /**
     * Sets the value of field 'typeName'.
     */
    public void setTypeName(final java.lang.String typeName)
    {
        this._typeName = typeName;
    } //-- void setTypeName(java.lang.String) 

    public static com.pelvatra.basin.encoding.TSSEntryType unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Passing the class tells Castor which type to build, so the returned object can be cast
        // to TSSEntryType.
        return (com.pelvatra.basin.encoding.TSSEntryType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntryType.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSEntryType unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call; it throws ValidationException when the object
        // breaks the rules Castor holds for this class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
