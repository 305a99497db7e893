package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound holder for one ID, name and value triple of strings. Any of the three may be null,
 * and all three take part in equals.
 */
public class TSSETLTaskProperty extends MarshalledObject implements java.io.Serializable {
    
    private String _ID;
    private String _propertyName;
    private String _propertyValue;

    public TSSETLTaskProperty() {
        super();
    }

    /** 
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) {
            return true;
        }
        
        // The superclass check runs first. Two instances with matching fields still differ if
        // MarshalledObject.equals rejects them.
        if (super.equals(obj)==false) {
            return false;
        }
        
        if (obj instanceof TSSETLTaskProperty) {
        
            TSSETLTaskProperty temp = (TSSETLTaskProperty)obj;
            // A field pair matches when both sides are null, or both are non-null and
            // String.equals agrees. A null on only one side fails at once.
            if (this._propertyName != null) {
                if (temp._propertyName == null) return false;
                else if (!(this._propertyName.equals(temp._propertyName))) 
                    return false;
            }
            else if (temp._propertyName != null)
                return false;
            if (this._propertyValue != null) {
                if (temp._propertyValue == null) return false;
                else if (!(this._propertyValue.equals(temp._propertyValue))) 
                    return false;
            }
            else if (temp._propertyValue != null)
                return false;
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID))) 
                    return false;
            }
            else if (temp._ID != null)
                return false;
                
            return true;
        }
        return false;
    }

    /** 
     * Returns the value of field 'ID'.
     * 
     * @return String
     * @return the value of field 'ID'.
     */
    public String getID() {
        return this._ID;
    }

    /** 
     * Returns the value of field 'propertyName'.
     * 
     * @return String
     * @return the value of field 'propertyName'.
     */
    public String getPropertyName() {
        return this._propertyName;
    }

    /** 
     * Returns the value of field 'propertyValue'.
     * 
     * @return String
     * @return the value of field 'propertyValue'.
     */
    public String getPropertyValue() {
        return this._propertyValue;
    }

    /** 
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Only ValidationException becomes false. Any other runtime exception thrown by validate()
        // still reaches the caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /** 
     * @see MarshalledObject#marshal(java.io.Writer)
     */
    @Override
    public void marshal(java.io.Writer out)
    	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
    	try {
    		org.exolab.castor.xml.Marshaller m = new Marshaller( out );
    		// ValidationOverride.validate() decides on every call whether the marshaller
    		// validates, so the result can change between calls.
    		m.setValidation(ValidationOverride.validate());
    		m.marshal( this );
    	}
    	catch (java.io.IOException x) {
    		// The IOException is not attached, so callers receive a bare MarshalException with no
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
    		org.exolab.castor.xml.Marshaller m = new Marshaller( handler );
    		m.setValidation(ValidationOverride.validate());
    		m.marshal( this );
    	}
    	catch (java.io.IOException x) {
    		// An IOException from inside the try, including from the Marshaller constructor, is
    		// rethrown as MarshalException despite the throws clause.
    		throw new org.exolab.castor.xml.MarshalException();
    	}
    }

    /** 
     * Sets the value of field 'ID'.
     * 
     * @param ID the value of field 'ID'.
     */
    public void setID(String ID) {
        this._ID=ID;
    }

    /** 
     * Sets the value of field 'propertyName'.
     * 
     * @param propertyName the value of field 'propertyName'.
     */
    public void setPropertyName(String propertyName) {
        this._propertyName=propertyName;
    }

    /** 
     * Sets the value of field 'propertyValue'.
     * 
     * @param propertyValue the value of field 'propertyValue'.
     */
    public void setPropertyValue(String propertyValue) {
        this._propertyValue=propertyValue;
    }

    /** 
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshalled object.
     */
    public static TSSETLTaskProperty unmarshal(java.io.Reader reader)
	    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        return (TSSETLTaskProperty) Unmarshaller.unmarshal(TSSETLTaskProperty.class, reader);
    }

    /** 
     * Validates this object.
     */
    public void validate()
    	throws org.exolab.castor.xml.ValidationException 
    {
    	// A new Validator is made for each call, so no validation state carries over between
    	// calls.
    	org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    	validator.validate( this );
    }

}
