package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * This class contains a translation for Element naming
 */
public class TSSCascadeTranslation extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCascadeTranslation() {
        // Both names start as null until set.
        super();
    } //-- com.pelvatra.basin.encoding.TSSCascadeTranslation()


      //-----------/
     //- Methods -/
    //-----------/

    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj ) 
            return true;
        
        // A false from the base class comparison ends the check before either name is compared.
        if ( false == super.equals(obj))
            return false;
        
        // Subclasses pass the instanceof test; an object of any other type is unequal.
        if ( obj instanceof TSSCascadeTranslation ) 
        {
    
            TSSCascadeTranslation temp = (TSSCascadeTranslation)obj;
            // For each name, both null is equal, one null is unequal, and otherwise String.equals
            // decides, case-sensitively.
            if ( this._sourceObjectName != null ) {
                if (temp._sourceObjectName == null) return false;
                else if (!this._sourceObjectName.equals(temp._sourceObjectName)) 
                    return false;
            }
            else if ( temp._sourceObjectName != null )
                return false;
            if ( this._targetObjectName != null ) {
                if (temp._targetObjectName == null) return false;
                else if (!this._targetObjectName.equals(temp._targetObjectName)) 
                    return false;
            }
            else if ( temp._targetObjectName != null )
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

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
     * Returns the value of field 'targetObjectName'.
     * 
     * @return the value of field 'targetObjectName'.
     */
    public java.lang.String getTargetObjectName()
    {
        return this._targetObjectName;
    } //-- java.lang.String getTargetObjectName() 

    /**
     * Method isValid
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Only a ValidationException becomes false; other exceptions propagate.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try { 
            Marshaller m = new Marshaller( out );
            // ValidationOverride is consulted on each call, so marshalling may skip the checks
            // that validate() applies.
            m.setValidation(ValidationOverride.validate());
            
            m.marshal( this );
        } catch ( java.io.IOException e) { 
            // A writer I/O failure reaches the caller only as a MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try { 
            Marshaller m = new Marshaller( handler );
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch ( java.io.IOException e) { 
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'sourceObjectName'.
     * 
     * @param sourceObjectName the value of field 'sourceObjectName'
     */
    public void setSourceObjectName(java.lang.String sourceObjectName)
    {
        // Null is stored as given; neither setter checks its argument.
        this._sourceObjectName = sourceObjectName;
    } //-- void setSourceObjectName(java.lang.String) 

    /**
     * Sets the value of field 'targetObjectName'.
     * 
     * @param targetObjectName the value of field 'targetObjectName'
     */
    public void setTargetObjectName(java.lang.String targetObjectName)
    {
        this._targetObjectName = targetObjectName;
    } //-- void setTargetObjectName(java.lang.String) 

    public static com.pelvatra.basin.encoding.TSSCascadeTranslation unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because Castor is asked to build exactly this class.
        return (com.pelvatra.basin.encoding.TSSCascadeTranslation) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCascadeTranslation.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCascadeTranslation unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws ValidationException if this object is an invalid
     * instance according to the schema.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator checks this object against its class descriptor each time, whatever
        // ValidationOverride says.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

    private java.lang.String _sourceObjectName;

    private java.lang.String _targetObjectName;
}
