package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * File.
 */
public class TSSTamaleFile extends MarshalledObject implements Serializable {

    // --------------------------/
    // - Class/Member Variables -
    // --------------------------/

    /**
     * Complete filename.
     */
    private String _fullname;

    /**
     * No schema description is given for this field. It still takes part in equals, and a null
     * title only equals another null title.
     */
    private String _title;

    /**
     * Key.
     */
    private String _fileID;

    // -----------/
    // - Methods -
    // -----------/

    /**
     * Method equals.
     * 
     * @param obj
     * @return true or false
     */
    @Override
    public boolean equals(final java.lang.Object obj) {
        // Same reference is a quick positive. Every other case is decided by the comparisons
        // below.
        if (this == obj) {
            return true;
        }
        // The MarshalledObject state must match before the local fields are compared, so two files
        // with equal fields can still differ here.
        if (!super.equals(obj)) {
            return false;
        }

        // Each field is compared null-safely. Two nulls count as equal, while a null and a
        // non-null value do not.
        if (obj instanceof TSSTamaleFile) {

            final TSSTamaleFile temp = (TSSTamaleFile) obj;
            if (this._fullname != null) {
                if (temp._fullname == null) {
                    return false;
                }
                else if (!(this._fullname.equals(temp._fullname))) {
                    return false;
                }
            }
            else if (temp._fullname != null) {
                return false;
            }
            if (this._title != null) {
                if (temp._title == null) {
                    return false;
                }
                else if (!(this._title.equals(temp._title))) {
                    return false;
                }
            }
            else if (temp._title != null) {
                return false;
            }
            if (this._fileID != null) {
                if (temp._fileID == null) {
                    return false;
                }
                else if (!(this._fileID.equals(temp._fileID))) {
                    return false;
                }
            }
            else if (temp._fileID != null) {
                return false;
            }

            return true;
        }
        // Reached when obj is not a TSSTamaleFile.
        return false;
    }

    /**
     * Returns the value of field 'fileID'. The field 'fileID' has the following description: Key.
     * 
     * @return the value of field 'fileID'.
     */
    public String getFileID() {
        return this._fileID;
    }

    /**
     * Returns the value of field 'fullname'. The field 'fullname' has the following description:
     * Complete filename.
     * 
     * @return the value of field 'fullname'.
     */
    public String getFullname() {
        return this._fullname;
    }

    /**
     * Returns the value of field 'title'.
     * 
     * @return the value of field 'title'.
     */
    public String getTitle() {
        return this._title;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Only ValidationException is turned into false. Any other exception thrown during
        // validation propagates to the caller.
        try {
            validate();
        }
        catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    @Override
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        try {
            final Marshaller m = new Marshaller(out);
            // Whether the marshaller validates first is decided by ValidationOverride at every
            // call, not per instance.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (final IOException e) {
            // The IOException is rethrown as a MarshalException with no message or cause attached.
            throw new MarshalException();
        }
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            final Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            // The validation setting here matches the Writer overload, so both paths produce the
            // same output rules.
            m.marshal(this);
        } catch (final IOException e) {
            // This overload declares IOException, yet an IOException from marshalling still
            // surfaces as MarshalException.
            throw new MarshalException();
        }
    }

    /**
     * Sets the value of field 'fileID'. The field 'fileID' has the following description: Key.
     * 
     * @param fileID the value of field 'fileID'.
     */
    public void setFileID(final String fileID) {
        this._fileID = fileID;
    }

    /**
     * Sets the value of field 'fullname'. The field 'fullname' has the following description: Complete
     * filename.
     * 
     * @param fullname the value of field 'fullname'.
     */
    public void setFullname(final String fullname) {
        this._fullname = fullname;
    }

    /**
     * Sets the value of field 'title'.
     * 
     * @param title the value of field 'title'.
     */
    public void setTitle(final String title) {
        this._title = title;
    }

    /**
     * @param reader
     * @return the constructed object
     */
    public static TSSTamaleFile unmarshal(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the object from the reader through TSSTamaleFile's XML mapping, and the
        // result is cast to this type.
        return (TSSTamaleFile) Unmarshaller.unmarshal(TSSTamaleFile.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on every call, so no state carries over between validations.
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
