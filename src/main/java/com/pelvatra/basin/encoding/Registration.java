/*
 * Binds the Registration XML element to a class that adds no fields of its own to RegistrationType
 * and only redeclares the Castor entry points for itself. marshal writes this instance with a
 * per-call Marshaller whose validation flag comes from ValidationOverride, unmarshal reads a
 * Registration from a Reader, and validate and isValid run Castor's Validator. The element name
 * "Registration" comes from RegistrationDescriptor, which extends RegistrationType's descriptor
 * without flattening it.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

public class Registration extends RegistrationType
        implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public Registration() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method equals
     * @param obj 
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        // All compared state lives in RegistrationType, so super.equals decides; the instanceof
        // test then also requires the argument to be a Registration.
        if (!super.equals(obj))
            return false;

        if (obj instanceof Registration) {
            Registration temp = (Registration)obj;
            return true;
        }
        return false;
    }

    /**
     * Method isValid
     */
    @Override
    public boolean isValid() {
        // Turns validate's ValidationException into false; other exceptions propagate.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * @param out 
     */
    @Override
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            //-- validation on marshalling is switched globally
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            // An IOException from the writer is rethrown as a MarshalException, so callers see
            // only the declared Castor exceptions.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Method marshal
     * @param handler 
     */
    @Override
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Method unmarshal
     * @param reader 
     */
    public static RegistrationType unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Unmarshals as Registration.class but returns the static type RegistrationType, so
        // callers who need a Registration must cast the result.
        return (RegistrationType) org.exolab.castor.xml.Unmarshaller.unmarshal(Registration.class, reader);
    }

    /**
     * Method validate
     */
    @Override
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator checks this instance, including the fields inherited from
        // RegistrationType.
        validator.validate(this);
    }

}
