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
 * Objects of this class correspond to the TSSCorporateCategoryData XML element.
 * 
 *
 */

public class TSSCorporateCategoryData extends MarshalledObject implements Serializable {
    /**
     * Optional in the descriptor: it has no required flag and no minimum occurrence. Its validator
     * preserves whitespace, so the text is kept exactly as read.
     */
    private String _timeStamp;

    /**
     * Optional and whitespace-preserving, the same as _timeStamp.
     */
    private String _serverID;

    /**
     * This list and the three that follow are each required with a minimum occurrence of one.
     * validate() fails while any of them is null.
     */
    private TSSCorporateList _TSSCorporateList;

    private TSSAbbreviationList _TSSAbbreviationList;

    private TSSStopList _TSSStopList;

    private TSSFMROverrideList _TSSFMROverrideList;

    /**
     * Default empty constructor.
     */
    public TSSCorporateCategoryData() {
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
        // applies before the six fields are compared.
        if (super.equals(obj) == false) {
            return false;
        }
        if (obj instanceof TSSCorporateCategoryData) {
            TSSCorporateCategoryData temp = (TSSCorporateCategoryData)obj;
            // Each field follows the same rule: both null is equal, one null is unequal, and
            // otherwise equals decides. The strings are compared case-sensitively and without
            // trimming.
            if (this._timeStamp != null) {
                if (temp._timeStamp == null) return false;
                else if (!(this._timeStamp.equals(temp._timeStamp)))
                     return false;
            }
            else if (temp._timeStamp != null)
                return false;
            if (this._serverID != null) {
                if (temp._serverID == null) return false;
                else if (!(this._serverID.equals(temp._serverID))) 
                    return false;
            }
            else if (temp._serverID != null)
                return false;
            if (this._TSSCorporateList != null) {
                if (temp._TSSCorporateList == null) return false;
                else if (!(this._TSSCorporateList.equals(temp._TSSCorporateList))) 
                    return false;
            }
            else if (temp._TSSCorporateList != null)
                return false;
            if (this._TSSAbbreviationList != null) {
                if (temp._TSSAbbreviationList == null) return false;
                else if (!(this._TSSAbbreviationList.equals(temp._TSSAbbreviationList))) 
                    return false;
            }
            else if (temp._TSSAbbreviationList != null)
                return false;
            if (this._TSSStopList != null) {
                if (temp._TSSStopList == null) return false;
                else if (!(this._TSSStopList.equals(temp._TSSStopList))) 
                    return false;
            }
            else if (temp._TSSStopList != null)
                return false;
            if (this._TSSFMROverrideList != null) {
                if (temp._TSSFMROverrideList == null) return false;
                else if (!(this._TSSFMROverrideList.equals(temp._TSSFMROverrideList))) 
                    return false;
            }
            else if (temp._TSSFMROverrideList != null)
                return false;
            // Reached only when all six fields matched, with timeStamp and serverID included. Two
            // documents that differ only in their time stamp are therefore unequal.
            return true;
        }
        // Any object that is not a TSSCorporateCategoryData is unequal, even when the superclass
        // comparison accepted it.
        return false;
    }
    
    /**
     * Returns the value of field 'serverID'.
     * 
     * @return the value of field 'serverID'.
     */
    public String getServerID() {
        return this._serverID;
    }

    /**
     * Returns the value of field 'TSSAbbreviationList'.
     * 
     * @return the value of field 'TSSAbbreviationList'.
     */
    public TSSAbbreviationList getTSSAbbreviationList() {
        return this._TSSAbbreviationList;
    }

    /**
     * Returns the value of field 'TSSCorporateList'.
     * 
     * @return the value of field 'TSSCorporateList'.
     */
    public TSSCorporateList getTSSCorporateList() {
        return this._TSSCorporateList;
    }

    /**
     * Returns the value of field 'TSSFMROverrideList'.
     * 
     * @return the value of field 'TSSFMROverrideList'.
     */
    public TSSFMROverrideList getTSSFMROverrideList() {
        return this._TSSFMROverrideList;
    }

    /**
     * Returns the value of field 'TSSStopList'.
     * 
     * @return the value of field 'TSSStopList'.
     */
    public TSSStopList getTSSStopList() {
        return this._TSSStopList;
    }

    /**
     * Returns the value of field 'timeStamp'.
     * 
     * @return the value of field 'timeStamp'.
     */
    public String getTimeStamp() {
        return this._timeStamp;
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
            // ValidationOverride decides whether validation runs before writing. When it is off, a
            // missing required list is not reported here.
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
        return;
    }
    
    /**
     * Sets the value of field 'serverID'.
     * 
     * @param serverID the value of field 'serverID'.
     */
    public void setServerID(final String serverID) {
        // No setter checks its argument. Null and empty values are accepted and are caught only by
        // validate() or by marshalling with validation on.
        this._serverID = serverID;
    }

    /**
     * Sets the value of field 'TSSAbbreviationList'.
     * 
     * @param TSSAbbreviationList the value of field
     * 'TSSAbbreviationList'.
     */
    public void setTSSAbbreviationList(final TSSAbbreviationList TSSAbbreviationList) {
        this._TSSAbbreviationList = TSSAbbreviationList;
    }

    /**
     * Sets the value of field 'TSSCorporateList'.
     * 
     * @param TSSCorporateList the value of field 'TSSCorporateList'
     */
    public void setTSSCorporateList(final TSSCorporateList TSSCorporateList) {
        this._TSSCorporateList = TSSCorporateList;
    }

    /**
     * Sets the value of field 'TSSFMROverrideList'.
     * 
     * @param TSSFMROverrideList the value of field
     * 'TSSFMROverrideList'.
     */
    public void setTSSFMROverrideList(final TSSFMROverrideList TSSFMROverrideList) {
        this._TSSFMROverrideList = TSSFMROverrideList;
    }

    /**
     * Sets the value of field 'TSSStopList'.
     * 
     * @param TSSStopList the value of field 'TSSStopList'.
     */
    public void setTSSStopList(final TSSStopList TSSStopList) {
        this._TSSStopList = TSSStopList;
    }

    /**
     * Sets the value of field 'timeStamp'.
     * 
     * @param timeStamp the value of field 'timeStamp'.
     */
    public void setTimeStamp(final String timeStamp) {
        this._timeStamp = timeStamp;
    }

    /**
     * Unmarshals a TSSCorporateCategoryData from Reader.
     * 
     * @param reader the Reader to unmarshal the
     * TSSCorporateCategoryData from.
     * @return the unmarshaled TSSCorporateCategoryData.
     */
    public static TSSCorporateCategoryData unmarshal(final Reader reader) 
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is told the target class. It finds
        // TSSCorporateCategoryDataDescriptor by the class name plus "Descriptor" convention.
        return (TSSCorporateCategoryData) Unmarshaller.unmarshal(TSSCorporateCategoryData.class, reader);
    }

    /**
     * Validates the object.
     * 
     * @throws org.exolab.castor.xml.ValidationException If the object is in an invalid state.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is built on every call. It applies the descriptor's rules, so the four
        // lists must be present and the two strings may be absent.
        final Validator validator = new Validator();
        validator.validate(this);
    }
}
