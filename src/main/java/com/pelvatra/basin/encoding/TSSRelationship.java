/*
 * Holds five optional string values: a relationship ID, child and parent entity IDs, a type ID and
 * a valid-relationship ID. Castor moves them to and from XML. Setters and getters store and return
 * the references with no checks, so any field may be null until it is set. validate and isValid
 * run Castor's Validator over the object. marshal writes the object to a Writer or SAX
 * ContentHandler, and ValidationOverride.validate() decides whether validation is on. The static
 * unmarshal builds a new instance from a Reader.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

public class TSSRelationship extends com.pelvatra.basin.MarshalledObject 
            implements java.io.Serializable 
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _relationshipID
     */
    private java.lang.String _relationshipID; //-- java.lang.String

    /**
     * Field _childEntityID
     */
    private java.lang.String _childEntityID; //-- java.lang.String

    /**
     * Field _parentEntityID
     */
    private java.lang.String _parentEntityID; //-- java.lang.String

    /**
     * Field _typeID
     */
    private java.lang.String _typeID; //-- java.lang.String

    /**
     * Field _validRelationshipID
     */
    private java.lang.String _validRelationshipID; //-- java.lang.String


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSRelationship() {
        // All five fields start as null and get no default values, so a freshly built instance
        // compares equal only to another with every field still null.
        super();
    } //-- com.pelvatra.basin.encoding.TSSRelationship()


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
        // The same reference returns true at once, before super.equals or any field is read.
        if ( this == obj )
            return true;
        
        // Equality first needs the superclass test to agree; if MarshalledObject.equals rejects
        // obj, no field here is compared.
        if (super.equals(obj)==false)
            return false;
        
        // An obj that is not a TSSRelationship, null included, skips this block and ends at the
        // final return false.
        if (obj instanceof TSSRelationship) {
        
            TSSRelationship temp = (TSSRelationship)obj;
            // Each field uses the same null-safe test: both null counts as a match, exactly one
            // null fails, and otherwise String.equals decides. For example, null against null
            // passes, but null against "R1" fails.
            if (this._relationshipID != null) {
                if (temp._relationshipID == null) return false;
                else if (!(this._relationshipID.equals(temp._relationshipID))) 
                    return false;
            }
            else if (temp._relationshipID != null)
                return false;
            if (this._childEntityID != null) {
                if (temp._childEntityID == null) return false;
                else if (!(this._childEntityID.equals(temp._childEntityID))) 
                    return false;
            }
            else if (temp._childEntityID != null)
                return false;
            if (this._parentEntityID != null) {
                if (temp._parentEntityID == null) return false;
                else if (!(this._parentEntityID.equals(temp._parentEntityID))) 
                    return false;
            }
            else if (temp._parentEntityID != null)
                return false;
            if (this._typeID != null) {
                if (temp._typeID == null) return false;
                else if (!(this._typeID.equals(temp._typeID))) 
                    return false;
            }
            else if (temp._typeID != null)
                return false;
            if (this._validRelationshipID != null) {
                if (temp._validRelationshipID == null) return false;
                else if (!(this._validRelationshipID.equals(temp._validRelationshipID))) 
                    return false;
            }
            else if (temp._validRelationshipID != null)
                return false;
            // Reached only when all five string fields matched under the null-safe test.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getChildEntityID
     */
    public java.lang.String getChildEntityID()
    {
        return this._childEntityID;
    } //-- java.lang.String getChildEntityID() 

    /**
     * Method getParentEntityID
     */
    public java.lang.String getParentEntityID()
    {
        return this._parentEntityID;
    } //-- java.lang.String getParentEntityID() 

    /**
     * Method getRelationshipID
     */
    public java.lang.String getRelationshipID()
    {
        return this._relationshipID;
    } //-- java.lang.String getRelationshipID() 

    /**
     * Method getTypeID
     */
    public java.lang.String getTypeID()
    {
        return this._typeID;
    } //-- java.lang.String getTypeID() 

    /**
     * Method getValidRelationshipID
     */
    public java.lang.String getValidRelationshipID()
    {
        return this._validRelationshipID;
    } //-- java.lang.String getValidRelationshipID() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Only a ValidationException is turned into false; any other runtime exception from
            // the Validator still propagates to the caller.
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
            // Whether Castor validates before writing comes from ValidationOverride.validate(),
            // not from this object, so the same instance may marshal with or without checks.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch(java.io.IOException  e) {
             // An IOException from the Writer surfaces as a MarshalException with no message, and
             // the original exception is not attached to it.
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
            // Uses the same validation switch as marshal(Writer), so both output paths check or
            // skip validation alike.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch(java.io.IOException  e) {
             // An IOException here is reported the same way as in the Writer variant, as a bare
             // MarshalException.
             throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method setChildEntityID
     * 
     * @param childEntityID
     */
    public void setChildEntityID(java.lang.String childEntityID)
    {
        // Stores the reference as given; passing null clears the value, and the Castor marshaller
        // then has nothing to write for it.
        this._childEntityID = childEntityID;
    } //-- void setChildEntityID(java.lang.String) 

    /**
     * Method setParentEntityID
     * 
     * @param parentEntityID
     */
    public void setParentEntityID(java.lang.String parentEntityID)
    {
        this._parentEntityID = parentEntityID;
    } //-- void setParentEntityID(java.lang.String) 

    /**
     * Method setRelationshipID
     * 
     * @param relationshipID
     */
    public void setRelationshipID(java.lang.String relationshipID)
    {
        this._relationshipID = relationshipID;
    } //-- void setRelationshipID(java.lang.String) 

    /**
     * Method setTypeID
     * 
     * @param typeID
     */
    public void setTypeID(java.lang.String typeID)
    {
        this._typeID = typeID;
    } //-- void setTypeID(java.lang.String) 

    /**
     * Method setValidRelationshipID
     * 
     * @param validRelationshipID
     */
    public void setValidRelationshipID(java.lang.String validRelationshipID)
    {
        this._validRelationshipID = validRelationshipID;
    } //-- void setValidRelationshipID(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSRelationship unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds and fills the instance from the reader; the cast relies on Castor
        // returning an object of the requested class.
        return (com.pelvatra.basin.encoding.TSSRelationship) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSRelationship.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSRelationship unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call; it checks this object and throws
        // ValidationException when a rule fails.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
