/*
 * Holds three string IDs (_entityID, _entryEntityID and _entryID) and moves them to and from XML
 * with Castor. Setters and getters pass values through unchanged, and null is allowed for each ID.
 * equals finds two objects equal only when super.equals agrees and every ID matches, with null
 * matching only null. Both marshal paths, Writer and ContentHandler, let
 * ValidationOverride.validate() decide whether Castor validates first, while validate and isValid
 * run Castor's Validator on demand.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * Links one entity to one entry.
 */
public class TSSEntryEntity extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * Each ID stays null until its setter runs; null is a legal value and takes part in equals.
     */
    private java.lang.String _entityID;

    private java.lang.String _entryEntityID;

    private java.lang.String _entryID;


    public TSSEntryEntity()
    {
        super();
    } //-- com.pelvatra.basin.encoding.TSSEntryEntity()

    /**
     * Checks run in a fixed order: identity first, then super.equals, then each ID. For example,
     * an entityID of "a" compared against null returns false at the first field without reading
     * the others.
     */
    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSEntryEntity) {
        
            TSSEntryEntity temp = (TSSEntryEntity)obj;
            if (this._entityID != null) {
                if (temp._entityID == null) return false;
                else if (!(this._entityID.equals(temp._entityID))) 
                    return false;
            }
            else if (temp._entityID != null)
                return false;
            if (this._entryEntityID != null) {
                if (temp._entryEntityID == null) return false;
                else if (!(this._entryEntityID.equals(temp._entryEntityID))) 
                    return false;
            }
            else if (temp._entryEntityID != null)
                return false;
            if (this._entryID != null) {
                if (temp._entryID == null) return false;
                else if (!(this._entryID.equals(temp._entryID))) 
                    return false;
            }
            else if (temp._entryID != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'entityID'.
     */
    public java.lang.String getEntityID()
    {
        return this._entityID;
    } //-- java.lang.String getEntityID() 

    /**
     * Returns the value of field 'entryEntityID'.
     */
    public java.lang.String getEntryEntityID()
    {
        return this._entryEntityID;
    } //-- java.lang.String getEntryEntityID() 

    /**
     * Returns the value of field 'entryID'.
     */
    public java.lang.String getEntryID()
    {
        return this._entryID;
    } //-- java.lang.String getEntryID() 

    /**
     * Reports a validation failure as false instead of throwing; only ValidationException is
     * caught.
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

    /**
     * Builds a new Marshaller on each call, so no marshalling state carries over between calls; an
     * IOException surfaces as a MarshalException.
     */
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

    /**
     * Sends SAX events to the handler instead of writing text, and unlike the Writer form lets an
     * IOException propagate as is.
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'entityID'.
     */
    public void setEntityID(final java.lang.String entityID)
    {
        this._entityID = entityID;
    } //-- void setEntityID(java.lang.String) 

    /**
     * Sets the value of field 'entryEntityID'.
     */
    public void setEntryEntityID(final java.lang.String entryEntityID)
    {
        this._entryEntityID = entryEntityID;
    } //-- void setEntryEntityID(java.lang.String) 

    /**
     * Sets the value of field 'entryID'.
     */
    public void setEntryID(final java.lang.String entryID)
    {
        this._entryID = entryID;
    } //-- void setEntryID(java.lang.String) 

    /**
     * Castor builds the object from the reader, and the cast fixes its static type. Bad input is
     * reported as a MarshalException or a ValidationException.
     */
    public static com.pelvatra.basin.encoding.TSSEntryEntity unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSEntryEntity) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntryEntity.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSEntryEntity unmarshal(java.io.Reader) 

    /**
     * Checks the object with Castor's Validator regardless of what ValidationOverride.validate()
     * returns.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
