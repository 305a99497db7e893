/*
 * Carries one categorization request and its answer. The request part is the login and session
 * identifiers and the input, given as text or as a file path; the answer part is two result lists
 * for extractions and categorizations. All six fields start null and are read and written through
 * plain getter and setter pairs. equals needs the superclass to agree, then compares all six
 * fields null-safely. Castor marshal, unmarshal and validate follow the package's pattern, with
 * validation during marshal switched by ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A categorization request and its results: the input text or file, and the
 * extraction and categorization results filled in by the service.
 */
public class TSSCategorizationCommand extends MarshalledObject implements java.io.Serializable {

    private String _loginID;
    private String _sessionID;
    /**
     * Both input fields are independent optional strings; nothing here stops both from being set
     * or both from staying null.
     */
    private String _inputString;
    private String _inputFilePath;
    private TSSExtractionResultList _TSSExtractionResultList;
    private TSSCategorizationResultList _TSSCategorizationResultList;

    public TSSCategorizationCommand() {
        super();
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        // If the superclass reports the objects unequal, no field of this command is compared.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSCategorizationCommand) {
            TSSCategorizationCommand temp = (TSSCategorizationCommand) obj;
            // Each field uses the same null-safe check. For example, a command with loginID "a"
            // and one with a null loginID are unequal, even if every other field matches.
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID)))
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            if (this._sessionID != null) {
                if (temp._sessionID == null) return false;
                else if (!(this._sessionID.equals(temp._sessionID)))
                    return false;
            }
            else if (temp._sessionID != null)
                return false;
            if (this._inputString != null) {
                if (temp._inputString == null) return false;
                else if (!(this._inputString.equals(temp._inputString)))
                    return false;
            }
            else if (temp._inputString != null)
                return false;
            if (this._inputFilePath != null) {
                if (temp._inputFilePath == null) return false;
                else if (!(this._inputFilePath.equals(temp._inputFilePath)))
                    return false;
            }
            else if (temp._inputFilePath != null)
                return false;
            if (this._TSSExtractionResultList != null) {
                if (temp._TSSExtractionResultList == null) return false;
                else if (!(this._TSSExtractionResultList.equals(temp._TSSExtractionResultList)))
                    return false;
            }
            else if (temp._TSSExtractionResultList != null)
                return false;
            if (this._TSSCategorizationResultList != null) {
                if (temp._TSSCategorizationResultList == null) return false;
                else if (!(this._TSSCategorizationResultList.equals(temp._TSSCategorizationResultList)))
                    return false;
            }
            else if (temp._TSSCategorizationResultList != null)
                return false;
            return true;
        }
        // Reached for any object that is not a TSSCategorizationCommand after super.equals passed.
        return false;
    }

    public String getInputFilePath() {
        // Getters return the stored references, so changes made through the returned result-list
        // objects are seen by this command.
        return this._inputFilePath;
    }

    public String getInputString() {
        return this._inputString;
    }

    public String getLoginID() {
        return this._loginID;
    }

    public String getSessionID() {
        return this._sessionID;
    }

    public TSSCategorizationResultList getTSSCategorizationResultList() {
        return this._TSSCategorizationResultList;
    }

    public TSSExtractionResultList getTSSExtractionResultList() {
        return this._TSSExtractionResultList;
    }

    public boolean isValid() {
        try {
            // Only ValidationException becomes false; anything else thrown during validation
            // reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            // The validation switch is read from ValidationOverride on every call.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is kept as the cause, so the write failure behind the
            // MarshalException can still be inspected.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        // On the SAX path an IOException is declared and passes through unchanged.
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setInputFilePath(final String inputFilePath) {
        // Setters store the value without checking it; null clears the field, and equals then
        // treats it as absent.
        this._inputFilePath = inputFilePath;
    }

    public void setInputString(final String inputString) {
        this._inputString = inputString;
    }

    public void setLoginID(final String loginID) {
        this._loginID = loginID;
    }

    public void setSessionID(final String sessionID) {
        this._sessionID = sessionID;
    }

    public void setTSSCategorizationResultList(final TSSCategorizationResultList TSSCategorizationResultList) {
        this._TSSCategorizationResultList = TSSCategorizationResultList;
    }

    public void setTSSExtractionResultList(final TSSExtractionResultList TSSExtractionResultList) {
        this._TSSExtractionResultList = TSSExtractionResultList;
    }

    public static TSSCategorizationCommand unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Castor builds a new command from the Reader; fields that Castor does not set from the
        // input stay null.
        return (TSSCategorizationCommand) Unmarshaller.unmarshal(TSSCategorizationCommand.class, reader);
    }

    public void validate() throws ValidationException {
        // A new Validator per call checks the command against its Castor rules and throws
        // ValidationException on failure.
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
