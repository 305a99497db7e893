/*
 * Holds two optional strings, a type ID and a type name, and converts them to and from XML through
 * Castor. Getters and setters store references with no checks. equals compares both fields
 * null-safely after the superclass check, and validate and isValid run Castor's Validator. marshal
 * writes to a Writer or SAX handler, with validation decided by ValidationOverride.validate(), and
 * unmarshal reads a new instance from a Reader.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

public class TSSRelationshipType extends com.pelvatra.basin.MarshalledObject 
            implements java.io.Serializable 
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _typeID
     */
    private java.lang.String _typeID; //-- java.lang.String

    /**
     * Field _typeName
     */
    private java.lang.String _typeName; //-- java.lang.String


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSRelationshipType() {
        super();
    } //-- com.pelvatra.basin.encoding.TSSRelationshipType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method equals
     * 
     * @param obj
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // If MarshalledObject.equals rejects obj, neither field is compared.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSRelationshipType) {
        
            TSSRelationshipType temp = (TSSRelationshipType)obj;
            // Null-safe match per field, where null matches only null. For example, typeName null
            // against "A" fails, while "A" against "A" passes.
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
            // Reached only when both fields matched.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getTypeID
     */
    public java.lang.String getTypeID()
    {
        return this._typeID;
    } //-- java.lang.String getTypeID() 

    /**
     * Method getTypeName
     */
    public java.lang.String getTypeName()
    {
        return this._typeName;
    } //-- java.lang.String getTypeName() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Only a ValidationException is turned into false; other exceptions still propagate.
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Whether validation runs is decided by ValidationOverride.validate(), not by this
            // object.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch(java.io.IOException  e) {
             // An IOException is reported as a MarshalException with no message, and the original
             // exception is not attached.
             throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch(java.io.IOException  e) {
             // Reported the same way as in marshal(Writer).
             throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method setTypeID
     * 
     * @param typeID
     */
    public void setTypeID(java.lang.String typeID)
    {
        // Stores the reference as given; null is accepted and clears the value.
        this._typeID = typeID;
    } //-- void setTypeID(java.lang.String) 

    /**
     * Method setTypeName
     * 
     * @param typeName
     */
    public void setTypeName(java.lang.String typeName)
    {
        this._typeName = typeName;
    } //-- void setTypeName(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSRelationshipType unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor fills a new instance from the reader; the cast relies on it returning the
        // requested class.
        return (com.pelvatra.basin.encoding.TSSRelationshipType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSRelationshipType.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSRelationshipType unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call and throws ValidationException when this object
        // breaks a rule.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
