package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * Defines a notification's type.
 */
public class TSSNotificationType extends com.pelvatra.basin.MarshalledObject 
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * The notification type's ID.
     */
    private java.lang.String _typeID;

    /**
     * Field _TSSNotifTypeName
     */
    private com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType _TSSNotifTypeName;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSNotificationType() 
     {
        // Both fields start null, and neither has a presence flag because both are objects.
        super();
    } //-- com.pelvatra.basin.encoding.TSSNotificationType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // Superclass state must match first. Then both fields are compared, with two nulls
        // counting as equal.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSNotificationType) {
        
            TSSNotificationType temp = (TSSNotificationType)obj;
            if (this._typeID != null) {
                if (temp._typeID == null) return false;
                else if (!(this._typeID.equals(temp._typeID))) 
                    return false;
            }
            else if (temp._typeID != null)
                return false;
            if (this._TSSNotifTypeName != null) {
                if (temp._TSSNotifTypeName == null) return false;
                else if (!(this._TSSNotifTypeName.equals(temp._TSSNotifTypeName))) 
                    return false;
            }
            else if (temp._TSSNotifTypeName != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'TSSNotifTypeName'.
     * 
     * @return TSSNotificationTypeTSSNotifTypeNameType
     * @return the value of field 'TSSNotifTypeName'.
     */
    public com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType getTSSNotifTypeName()
    {
        return this._TSSNotifTypeName;
    } //-- com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType getTSSNotifTypeName() 

    /**
     * The notification type's ID.
     * 
     * @return String
     * @return the value of field 'TypeID'.
     */
    public java.lang.String getTypeID()
    {
        return this._typeID;
    } //-- java.lang.String getTypeID() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException maps to false; any other exception from validation
            // propagates.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException when
     * objects contained within this class are incorrect
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( out );
            // ValidationOverride decides on every call whether the marshaller validates before
            // writing.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // An IOException from the writer is reported as MarshalException, so callers handle
            // only Castor exceptions.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs while
     * marshalling
     * @throws org.exolab.castor.xml.MarshalException when
     * objects contained within this class are incorrect
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
            // Uses the same validation choice as the Writer version.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // As in the Writer version, an IOException raised inside is reported as
            // MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'TSSNotifTypeName'.
     * 
     * @param TSSNotifTypeName the value of field 'TSSNotifTypeName'.
     */
    public void setTSSNotifTypeName(final com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType TSSNotifTypeName)
    {
        // Stored as given. Null is accepted, and equals treats two nulls as equal.
        this._TSSNotifTypeName = TSSNotifTypeName;
    } //-- void setTSSNotifTypeName(com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType) 

    /**
     * The notification type's ID.
     * 
     * @param typeID the value of field 'typeID'.
     */
    public void setTypeID(final java.lang.String typeID)
    {
        // Stored as given, with no format check here; null is accepted.
        this._typeID = typeID;
    } //-- void setTypeID(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return TSSNotificationType
     */
    public static com.pelvatra.basin.encoding.TSSNotificationType unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new instance from the XML read from reader, mapped through the descriptor for
        // this class.
        return (com.pelvatra.basin.encoding.TSSNotificationType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSNotificationType.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSNotificationType unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Checks the object against the rules held by its class descriptor.
        validator.validate(this);
    } //-- void validate() 

}
