package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class EconomicsDetails.
 */
public class EconomicsDetails extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal storage of the 'name' attribute
     */
    private String _name;

    /**
     * Internal storage of the 'actual' attribute
     */
    private String _actual;

    /**
     * Internal storage of the 'consensus' attribute
     */
    private String _consensus;

    /**
     * Internal storage of the 'prefix' attribute
     */
    private String _prefix;

    /**
     * Internal storage of the 'suffix' attribute
     */
    private String _suffix;

    /**
     * Internal storage of the 'status' attribute
     */
    private String _status;

    /**
     * Internal storage of the 'primaryValue' attribute
     */
    private String _primaryValue;


      //----------------/
     //- Constructors -/
    //----------------/

    public EconomicsDetails() {
        // Economics compares its detail lists through this equals, element by element. A field
        // added here must also be added to equals, or lists differing only in that field will
        // compare equal.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Compares all fields with those of the given object.
     * 
     * @param obj
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // Inherited state is compared first, and a mismatch there returns false before any field
        // is read.
        if (!super.equals(obj))      return false;
        
        if (obj instanceof EconomicsDetails) {
                
            EconomicsDetails temp = (EconomicsDetails)obj;
            // Null matches only null. Two values match by String.equals, so "1.5" and "1.50" are
            // different even if they read as the same number.
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._actual != null) {
                if (temp._actual == null) return false;
                else if (!(this._actual.equals(temp._actual)))
                    return false;
            }
            else if (temp._actual != null)
                return false;
            if (this._consensus != null) {
                if (temp._consensus == null) return false;
                else if (!(this._consensus.equals(temp._consensus)))
                    return false;
            }
            else if (temp._consensus != null)
                return false;
            if (this._prefix != null) {
                if (temp._prefix == null) return false;
                else if (!(this._prefix.equals(temp._prefix)))
                    return false;
            }
            else if (temp._prefix != null)
                return false;
            if (this._suffix != null) {
                if (temp._suffix == null) return false;
                else if (!(this._suffix.equals(temp._suffix)))
                    return false;
            }
            else if (temp._suffix != null)
                return false;
            if (this._status != null) {
                if (temp._status == null) return false;
                else if (!(this._status.equals(temp._status)))
                    return false;
            }
            else if (temp._status != null)
                return false;
            if (this._primaryValue != null) {
                if (temp._primaryValue == null) return false;
                else if (!(this._primaryValue.equals(temp._primaryValue)))
                    return false;
            }
            else if (temp._primaryValue != null)
                return false;
            
            // Reached only when all seven fields matched.
            return true;
        }
        // Anything that is not an EconomicsDetails is unequal, even after passing the superclass
        // check.
        return false;
    }

    /**
     * Returns the value of field 'actual'.
     * 
     * @return String
     * @return the value of field 'actual'.
     */
    public String getActual(
    ) {
        return this._actual;
    }

    /**
     * Returns the value of field 'consensus'.
     * 
     * @return String
     * @return the value of field 'consensus'.
     */
    public String getConsensus(
    ) {
        return this._consensus;
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return String
     * @return the value of field 'name'.
     */
    public String getName(
    ) {
        return this._name;
    }

    /**
     * Returns the value of field 'prefix'.
     * 
     * @return String
     * @return the value of field 'prefix'.
     */
    public String getPrefix(
    ) {
        return this._prefix;
    }

    /**
     * Returns the value of field 'primaryValue'.
     * 
     * @return String
     * @return the value of field 'primaryValue'.
     */
    public String getPrimaryValue(
    ) {
        return this._primaryValue;
    }

    /**
     * Returns the value of field 'status'.
     * 
     * @return String
     * @return the value of field 'status'.
     */
    public String getStatus(
    ) {
        return this._status;
    }

    /**
     * Returns the value of field 'suffix'.
     * 
     * @return String
     * @return the value of field 'suffix'.
     */
    public String getSuffix(
    ) {
        return this._suffix;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        // Only ValidationException maps to false. Other exceptions from validation still
        // propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Marshals this object to the given writer.
     * 
     * @param out
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        
        try {
            // validation follows the ValidationOverride setting
            Marshaller m = new Marshaller(out);
            // Whether the object is checked before writing depends on
            // ValidationOverride.validate() when this runs.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The caller gets a MarshalException without the IOException as its cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
        
        return;
    }

    /**
     * Marshals this object to the given content handler.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            // validation follows the ValidationOverride setting
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
        
        return;
    }

    /**
     * Sets the value of field 'actual'.
     * 
     * @param actual the value of field 'actual'.
     */
    public void setActual(
            final String actual) {
        // Values are kept as the given strings with no parsing, so nothing here checks that actual
        // or consensus hold numbers.
        this._actual = actual;
    }

    /**
     * Sets the value of field 'consensus'.
     * 
     * @param consensus the value of field 'consensus'.
     */
    public void setConsensus(
            final String consensus) {
        this._consensus = consensus;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'prefix'.
     * 
     * @param prefix the value of field 'prefix'.
     */
    public void setPrefix(
            final String prefix) {
        this._prefix = prefix;
    }

    /**
     * Sets the value of field 'primaryValue'.
     * 
     * @param primaryValue the value of field 'primaryValue'.
     */
    public void setPrimaryValue(
            final String primaryValue) {
        this._primaryValue = primaryValue;
    }

    /**
     * Sets the value of field 'status'.
     * 
     * @param status the value of field 'status'.
     */
    public void setStatus(
            final String status) {
        this._status = status;
    }

    /**
     * Sets the value of field 'suffix'.
     * 
     * @param suffix the value of field 'suffix'.
     */
    public void setSuffix(
            final String suffix) {
        this._suffix = suffix;
    }

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return EconomicsDetails
     */
    public static com.pelvatra.basin.encoding.EconomicsDetails unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because the target class is passed to the unmarshaller.
        return (com.pelvatra.basin.encoding.EconomicsDetails) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.EconomicsDetails.class, reader);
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
        // A failure throws ValidationException rather than returning a flag. isValid wraps this
        // call for a boolean answer.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
