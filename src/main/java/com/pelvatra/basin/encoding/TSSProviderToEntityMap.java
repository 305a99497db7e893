package com.pelvatra.basin.encoding;

/**
 * Class TSSProviderToEntityMap.
 */
public class TSSProviderToEntityMap extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _providerToEntityMapID
     */
    private java.lang.String _providerToEntityMapID;

    /**
     * Field _entityID
     */
    private java.lang.String _entityID;

    /**
     * Field _providerID
     */
    private java.lang.String _providerID;

    /**
     * Field _customerID
     */
    private java.lang.String _customerID;

    /**
     * Field _creationDate
     */
    private long _creationDate;

    /**
     * keeps track of state for field: _creationDate
     */
    private boolean _has_creationDate;

    /**
     * Field _modificationDate
     */
    private long _modificationDate;

    /**
     * keeps track of state for field: _modificationDate
     */
    private boolean _has_modificationDate;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSProviderToEntityMap() {
        // All IDs start null, and both dates start at 0 with their has-flags false, which means
        // unset.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteCreationDate(
    ) {
        // Only the flag is cleared. The stored value stays, and getCreationDate still returns it.
        this._has_creationDate= false;
    }

    public void deleteModificationDate(
    ) {
        // Only the flag is cleared. getModificationDate still returns the old value.
        this._has_modificationDate= false;
    }

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the given object is equal to this one.
     */
    @Override
    public boolean equals(
            final java.lang.Object obj) {
        if ( this == obj )
            return true;
    
        // The superclass check runs first, and a failure there makes equal fields irrelevant.
        if (!super.equals(obj)) {
            return false;
        }
        
        if (obj instanceof TSSProviderToEntityMap) {
        
            TSSProviderToEntityMap temp = (TSSProviderToEntityMap)obj;
            // Each ID is compared null-safely: two nulls are equal, while null against non-null is
            // not.
            if (this._providerToEntityMapID != null) {
                if (temp._providerToEntityMapID == null) return false;
                else if (!(this._providerToEntityMapID.equals(temp._providerToEntityMapID))) 
                    return false;
            }
            else if (temp._providerToEntityMapID != null)
                return false;
            if (this._entityID != null) {
                if (temp._entityID == null) return false;
                else if (!(this._entityID.equals(temp._entityID))) 
                    return false;
            }
            else if (temp._entityID != null)
                return false;
            if (this._providerID != null) {
                if (temp._providerID == null) return false;
                else if (!(this._providerID.equals(temp._providerID))) 
                    return false;
            }
            else if (temp._providerID != null)
                return false;
            if (this._customerID != null) {
                if (temp._customerID == null) return false;
                else if (!(this._customerID.equals(temp._customerID))) 
                    return false;
            }
            else if (temp._customerID != null)
                return false;
            // The raw value is compared even when unset. So two objects that both lack a creation
            // date, but hold different leftover values, compare unequal.
            if (this._creationDate != temp._creationDate)
                return false;
            // The flag is compared too, so a 0 that was set explicitly differs from a 0 that was
            // never set.
            if (this._has_creationDate != temp._has_creationDate)
                return false;
            // As with the creation date, a leftover modification value counts even after
            // deleteModificationDate.
            if (this._modificationDate != temp._modificationDate)
                return false;
            if (this._has_modificationDate != temp._has_modificationDate)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'creationDate'.
     * 
     * @return the value of field 'CreationDate'.
     */
    public long getCreationDate(
    ) {
        // Returns 0 when never set. Use hasCreationDate to tell an unset date from a real 0.
        return this._creationDate;
    }

    /**
     * Returns the value of field 'customerID'.
     * 
     * @return the value of field 'CustomerID'.
     */
    public java.lang.String getCustomerID(
    ) {
        return this._customerID;
    }

    /**
     * Returns the value of field 'entityID'.
     * 
     * @return the value of field 'EntityID'.
     */
    public java.lang.String getEntityID(
    ) {
        return this._entityID;
    }

    /**
     * Returns the value of field 'modificationDate'.
     * 
     * @return the value of field 'ModificationDate'.
     */
    public long getModificationDate(
    ) {
        // Returns 0 when never set. Use hasModificationDate to tell the two apart.
        return this._modificationDate;
    }

    /**
     * Returns the value of field 'providerID'.
     * 
     * @return the value of field 'ProviderID'.
     */
    public java.lang.String getProviderID(
    ) {
        return this._providerID;
    }

    /**
     * Returns the value of field 'providerToEntityMapID'.
     * 
     * @return the value of field 'ProviderToEntityMapID'.
     */
    public java.lang.String getProviderToEntityMapID(
    ) {
        return this._providerToEntityMapID;
    }

    /**
     * Method hasCreationDate.
     * 
     * @return true if a CreationDate has been set
     */
    public boolean hasCreationDate(
    ) {
        // True only between setCreationDate and the next deleteCreationDate.
        return this._has_creationDate;
    }

    /**
     * Method hasModificationDate.
     * 
     * @return true if a ModificationDate has been set
     */
    public boolean hasModificationDate(
    ) {
        // True only between setModificationDate and the next deleteModificationDate.
        return this._has_modificationDate;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException is turned into false, and its detail is not kept.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // ValidationOverride.validate() decides whether the marshaller validates.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // A write failure reaches the caller as MarshalException, without the original
            // IOException attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * 
     * 
     * @param handler
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is replaced by a MarshalException with no cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Sets the value of field 'creationDate'.
     * 
     * @param creationDate the value of field 'creationDate'.
     */
    public void setCreationDate(
            final long creationDate) {
        // The value and the flag are set together, so setting 0 still counts as set.
        this._creationDate = creationDate;
        this._has_creationDate = true;
    }

    /**
     * Sets the value of field 'customerID'.
     * 
     * @param customerID the value of field 'customerID'.
     */
    public void setCustomerID(
            final java.lang.String customerID) {
        // Null is accepted and simply leaves the ID empty.
        this._customerID = customerID;
    }

    /**
     * Sets the value of field 'entityID'.
     * 
     * @param entityID the value of field 'entityID'.
     */
    public void setEntityID(
            final java.lang.String entityID) {
        this._entityID = entityID;
    }

    /**
     * Sets the value of field 'modificationDate'.
     * 
     * @param modificationDate the value of field
     * 'modificationDate'.
     */
    public void setModificationDate(
            final long modificationDate) {
        // The value and the flag are set together, so a value of 0 still counts as set.
        this._modificationDate = modificationDate;
        this._has_modificationDate = true;
    }

    /**
     * Sets the value of field 'providerID'.
     * 
     * @param providerID the value of field 'providerID'.
     */
    public void setProviderID(
            final java.lang.String providerID) {
        this._providerID = providerID;
    }

    /**
     * Sets the value of field 'providerToEntityMapID'.
     * 
     * @param providerToEntityMapID the value of field
     * 'providerToEntityMapID'.
     */
    public void setProviderToEntityMapID(
            final java.lang.String providerToEntityMapID) {
        // Null is accepted. equals treats two null map IDs as equal.
        this._providerToEntityMapID = providerToEntityMapID;
    }

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSProviderToEntityMap
     */
    public static com.pelvatra.basin.encoding.TSSProviderToEntityMap unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new TSSProviderToEntityMap from the XML read through the reader.
        return (com.pelvatra.basin.encoding.TSSProviderToEntityMap) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSProviderToEntityMap.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Checks this object against the rules in its class descriptor.
        validator.validate(this);
    }

}
