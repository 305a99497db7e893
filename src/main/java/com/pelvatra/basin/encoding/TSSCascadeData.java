package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * This class contains Cascading delete data
 */
public class TSSCascadeData extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCascadeData() {
        // No field is set here, so all four names start as null until their setters are called.
        super();
    } //-- com.pelvatra.basin.encoding.TSSCascadeData()


      //-----------/
     //- Methods -/
    //-----------/

    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj ) 
            return true;
        
        // A false from the base class comparison ends the check before any field of this class is
        // compared.
        if ( false == super.equals(obj))
            return false;
        
        // The instanceof test also admits subclasses; an object of any other type is unequal.
        if ( obj instanceof TSSCascadeData ) 
        {
    
            TSSCascadeData temp = (TSSCascadeData)obj;
            // For each name, two nulls count as equal, null against non-null is unequal, and
            // otherwise String.equals decides, so the match is case-sensitive.
            if ( this._sourceObjectName != null ) {
                if (temp._sourceObjectName == null) return false;
                else if (!this._sourceObjectName.equals(temp._sourceObjectName)) 
                    return false;
            }
            else if ( temp._sourceObjectName != null )
                return false;
            if ( this._sourceObjectKeyFieldName != null ) {
                if (temp._sourceObjectKeyFieldName == null) return false;
                else if (!this._sourceObjectKeyFieldName.equals(temp._sourceObjectKeyFieldName)) 
                    return false;
            }
            else if ( temp._sourceObjectKeyFieldName != null )
                return false;
            if ( this._targetObjectCacheName != null ) {
                if (temp._targetObjectCacheName == null) return false;
                else if (!this._targetObjectCacheName.equals(temp._targetObjectCacheName)) 
                    return false;
            }
            else if ( temp._targetObjectCacheName != null )
                return false;
            if ( this._targetObjectLookupMethodName != null ) {
                if (temp._targetObjectLookupMethodName == null) return false;
                else if (!this._targetObjectLookupMethodName.equals(temp._targetObjectLookupMethodName)) 
                    return false;
            }
            else if ( temp._targetObjectLookupMethodName != null )
                return false;
            // Reached only when all four names matched.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'sourceObjectKeyFieldName'.
     * 
     * @return the value of field 'sourceObjectKeyFieldName'.
     */
    public java.lang.String getSourceObjectKeyFieldName()
    {
        return this._sourceObjectKeyFieldName;
    } //-- java.lang.String getSourceObjectKeyFieldName() 

    /**
     * Returns the value of field 'sourceObjectName'.
     * 
     * @return the value of field 'sourceObjectName'.
     */
    public java.lang.String getSourceObjectName()
    {
        return this._sourceObjectName;
    } //-- java.lang.String getSourceObjectName() 

    /**
     * Returns the value of field 'targetObjectCacheName'.
     * 
     * @return the value of field 'targetObjectCacheName'.
     */
    public java.lang.String getTargetObjectCacheName()
    {
        return this._targetObjectCacheName;
    } //-- java.lang.String getTargetObjectCacheName() 

    /**
     * Returns the value of field 'targetObjectLookupMethodName'.
     * 
     * @return the value of field 'targetObjectLookupMethodName'.
     */
    public java.lang.String getTargetObjectLookupMethodName()
    {
        return this._targetObjectLookupMethodName;
    } //-- java.lang.String getTargetObjectLookupMethodName() 

    /**
     * Method isValid
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Only a ValidationException becomes false; any other exception thrown during validation
        // still propagates to the caller.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try { 
            Marshaller m = new Marshaller( out );
            // Whether this marshal validates is read from ValidationOverride on every call, so it
            // can differ from what validate() would report.
            m.setValidation(ValidationOverride.validate());
            
            m.marshal( this );
        } catch ( java.io.IOException e) { 
            // I/O failures on the writer reach the caller only as a MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try { 
            Marshaller m = new Marshaller( handler );
            // Same validation rule as the Writer form; an IOException is converted here too, even
            // though the throws clause lists it.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch ( java.io.IOException e) { 
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'sourceObjectKeyFieldName'.
     * 
     * @param sourceObjectKeyFieldName the value of field
     * 'sourceObjectKeyFieldName'.
     */
    public void setSourceObjectKeyFieldName(java.lang.String sourceObjectKeyFieldName)
    {
        // Null is accepted and stored as is; no setter in this class checks its argument.
        this._sourceObjectKeyFieldName = sourceObjectKeyFieldName;
    } //-- void setSourceObjectKeyFieldName(java.lang.String) 

    /**
     * Sets the value of field 'sourceObjectName'.
     * 
     * @param sourceObjectName the value of field 'sourceObjectName'
     */
    public void setSourceObjectName(java.lang.String sourceObjectName)
    {
        this._sourceObjectName = sourceObjectName;
    } //-- void setSourceObjectName(java.lang.String) 

    /**
     * Sets the value of field 'targetObjectCacheName'.
     * 
     * @param targetObjectCacheName the value of field
     * 'targetObjectCacheName'.
     */
    public void setTargetObjectCacheName(java.lang.String targetObjectCacheName)
    {
        this._targetObjectCacheName = targetObjectCacheName;
    } //-- void setTargetObjectCacheName(java.lang.String) 

    /**
     * Sets the value of field 'targetObjectLookupMethodName'.
     * 
     * @param targetObjectLookupMethodName the value of field
     * 'targetObjectLookupMethodName'.
     */
    public void setTargetObjectLookupMethodName(java.lang.String targetObjectLookupMethodName)
    {
        this._targetObjectLookupMethodName = targetObjectLookupMethodName;
    } //-- void setTargetObjectLookupMethodName(java.lang.String) 

    public static com.pelvatra.basin.encoding.TSSCascadeData unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because Castor is asked to build exactly this class.
        return (com.pelvatra.basin.encoding.TSSCascadeData) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCascadeData.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCascadeData unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws ValidationException if this object is an invalid
     * instance according to the schema.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator checks this object against its Castor descriptor every time, independent
        // of ValidationOverride.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

    private java.lang.String _sourceObjectName;

    private java.lang.String _sourceObjectKeyFieldName;

    private java.lang.String _targetObjectCacheName;

    private java.lang.String _targetObjectLookupMethodName;
}
