/*
 * Marks a DateType value as a RecordDate for Castor and adds no fields of its own. Marshal and
 * validate use Castor's rules for this class, which RecordDateDescriptor supplies by naming the
 * element RecordDate and inheriting DateTypeDescriptor's fields; unmarshal builds one from a
 * Reader.
 */
package com.pelvatra.basin.encoding;

import java.io.Serializable;

public class RecordDate extends DateType implements Serializable
{
    public RecordDate() 
    {
        super();
    } 
    public boolean equals(
    final java.lang.Object obj) 
    {
        if ( this == obj ) 
            return true;
                
        
        // With no fields of its own, equality is decided by DateType.equals plus the type test, so
        // a plain DateType never equals a RecordDate here.
        if ( !super.equals(obj) ) 
            return false;
                
        
        if ( obj instanceof RecordDate ) {
        
            RecordDate temp = (RecordDate)obj;
            return true;
        }
        return false;
    } 
    public boolean isValid() 
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } 
    public void marshal(
    final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException ex) {
            throw new org.exolab.castor.xml.MarshalException(); 
        }
    } 
    public void marshal(
    final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException ex) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } 
    /**
     * Declared to return DateType but unmarshals with RecordDate.class, so callers that need
     * RecordDate methods must cast the result.
     */
    public static DateType unmarshal(
    final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (DateType) org.exolab.castor.xml.Unmarshaller.unmarshal(RecordDate.class, reader);
    } 
    public void validate() 
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } 
}
