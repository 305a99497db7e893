package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Objects of this class correspond to the TSSCorporate XML element.
 *
 */
public class TSSCorporate extends MarshalledObject implements Serializable {
    /**
     * Maps to the TSSEntity child element. It stays null until it is set or unmarshalled, and
     * validate() rejects null because TSSCorporateDescriptor marks the field required with a
     * minimum occurrence of one.
     */
    private TSSEntity _TSSEntity;

    /**
     * Maps to the TSSEntityDetails child element. It is required in the same way as _TSSEntity, so
     * validate() fails while it is null.
     */
    private TSSEntityDetails _TSSEntityDetails;

    /**
     * Default empty constructor.
     */
    public TSSCorporate() {
        super();
    }

    /**
     * Determines whether all fields are equal to another object.
     *
     * @param obj object to compare against.
     * @return true if all field values match. false otherwise.
     * @see com.pelvatra.basin.MarshalledObject#equals(java.lang.Object)
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        
        // The superclass must report equality first, so any comparison MarshalledObject makes also
        // applies here before the fields are compared.
        if (super.equals(obj) == false) {
            return false;
        }
        if (obj instanceof TSSCorporate) {
            TSSCorporate temp = (TSSCorporate)obj;
            // Two null fields count as equal. A null on only one side makes the objects unequal. A
            // non-null field is compared through its own equals.
            if (this._TSSEntity != null) {
                if (temp._TSSEntity == null) return false;
                else if (!(this._TSSEntity.equals(temp._TSSEntity))) 
                    return false;
            }
            else if (temp._TSSEntity != null)
                return false;
            if (this._TSSEntityDetails != null) {
                if (temp._TSSEntityDetails == null) return false;
                else if (!(this._TSSEntityDetails.equals(temp._TSSEntityDetails))) 
                    return false;
            }
            else if (temp._TSSEntityDetails != null)
                return false;
            // Reached only when both child fields matched under the null rules above.
            return true;
        }
        // Any object that is not a TSSCorporate is unequal, even when the superclass comparison
        // accepted it.
        return false;
    }
    
    /**
     * Returns the value of field 'TSSEntity'.
     * 
     * @return the value of field 'TSSEntity'.
     */
    public TSSEntity getTSSEntity() {
        return this._TSSEntity;
    }

    /**
     * Returns the value of field 'TSSEntityDetails'.
     * 
     * @return the value of field 'TSSEntityDetails'.
     */
    public TSSEntityDetails getTSSEntityDetails() {
        return this._TSSEntityDetails;
    }

    /**
     * Check if object is in a valid state,
     *  i.e. has required features.
     *
     * @return true if object is valid.
     * @see org.exolab.castor.xml.Validator
     * @see #validate()
     */
    public boolean isValid() {
        // Only a ValidationException becomes false here. Any other exception thrown by validate()
        // still reaches the caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    
    /**
     * Marshals this class to a Writer.
     *
     * @param out Target Writer for marshalling.
     * @throws org.exolab.castor.xml.MarshalException If a marshalling error occurs.
     * @throws org.exolab.castor.xml.ValidationException If the object is in an invalid state.
     */
    public void marshal(final Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            final Marshaller m = new Marshaller(out);
            // ValidationOverride decides whether the marshaller validates before writing. With
            // validation off, an object that lacks a required child can still be written.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (final java.io.IOException e) {
            // An IOException from the Writer is reported as a bare MarshalException that carries
            // neither the original message nor its cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
        return;
    }
    
    /**
     * Marshals this class to a SAX ContentHandler.
     *
     * @param handler Target ContentHandler for marshalling.
     * @throws org.exolab.castor.xml.MarshalException If a marshalling error occurs.
     * @throws org.exolab.castor.xml.ValidationException If the object is in an invalid state.
     * @throws java.io.IOException If the handler raises an IOException.
     */
    public void marshal(final ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            final Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (final java.io.IOException e) {
            // The IOException is converted here too, even though this overload declares
            // IOException in its signature.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }
    
    /**
     * Sets the value of field 'TSSEntity'.
     * 
     * @param TSSEntity the value of field 'TSSEntity'.
     */
    public void setTSSEntity(final TSSEntity TSSEntity) {
        this._TSSEntity = TSSEntity;
    }

    /**
     * Sets the value of field 'TSSEntityDetails'.
     * 
     * @param TSSEntityDetails the value of field 'TSSEntityDetails'.
     */
    public void setTSSEntityDetails(
            final TSSEntityDetails TSSEntityDetails) {
        this._TSSEntityDetails = TSSEntityDetails;
    }

    /**
     * Unmarshals a TSSCorporate from Reader.
     * 
     * @param reader the Reader to unmarshal the
     * TSSCorporate from.
     * @return the unmarshaled TSSCorporate.
     */
    public static TSSCorporate unmarshal(final Reader reader) 
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is told the target class. It finds TSSCorporateDescriptor
        // by the class name plus "Descriptor" convention.
        return (TSSCorporate) Unmarshaller.unmarshal(TSSCorporate.class, reader);
    }

    /**
     * Validates the object.
     * 
     * @throws org.exolab.castor.xml.ValidationException If the object is in an invalid state.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is built on every call. It applies the field rules that the descriptor
        // registers, including both children being required.
        final Validator validator = new Validator();
        validator.validate(this);
    }
}
