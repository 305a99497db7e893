/*
 * Adds no state to TSSPrimaryAttachment; it supplies Castor marshal, unmarshal and validate
 * methods bound to its own class, so the inherited data is read and written under the
 * PrimaryAttachment element that its descriptor declares.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class PrimaryAttachment extends TSSPrimaryAttachment implements Serializable {

    public PrimaryAttachment() {
        super();
    }

    /**
     * Because of the instanceof check, a plain TSSPrimaryAttachment with matching state is not
     * equal to this object.
     */
    public boolean equals(Object obj) {
        if ( this == obj )
            return true;
      
        if (super.equals(obj)==false)
            return false;
      
        if (obj instanceof PrimaryAttachment) {
        
            PrimaryAttachment temp = (PrimaryAttachment)obj;
            return true;
        }
        return false;
    } //-- boolean equals(Object) 

    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Validation follows ValidationOverride.validate(), and an IOException is replaced by a
     * MarshalException with no message or cause.
     */
    public void marshal(Writer out)
            throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            throw new MarshalException();
        }
    } //-- void marshal(Writer) 

    public void marshal(ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            throw new MarshalException();
        }
    } //-- void marshal(ContentHandler) 

    /**
     * Unmarshalling targets PrimaryAttachment.class, so the object built is a PrimaryAttachment
     * even though the declared return type is its parent.
     */
    public static TSSPrimaryAttachment unmarshal(Reader reader)
            throws MarshalException, ValidationException {
        return (TSSPrimaryAttachment) Unmarshaller.unmarshal(PrimaryAttachment.class, reader);
    } //-- TSSPrimaryAttachment unmarshal(Reader) 

    public void validate()
            throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 
}
