/*
 * Holds mail-handling settings as a bean that Castor reads from and writes to XML: sender
 * identity, message patterns, text frames, POP3 and SMTP server details, tracer timings,
 * categorization limits and forwarding of non-compliant mail. String settings use null for absent.
 * Each primitive setting is paired with a _has_ flag that its setter raises and its delete method
 * lowers, so callers can tell an explicit value from a default. The static unmarshal builds an
 * instance from a Reader, and marshal writes one out with validation switched by
 * ValidationOverride. validate and isValid check the object against Castor's rules, while equals
 * compares every field and flag, so presence counts as well as value.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Two instances are equal only if the MarshalledObject superclass check also agrees. Being
 * Serializable, every field below travels with a serialized instance.
 */
public class PicholaConfig extends MarshalledObject implements java.io.Serializable {

    // Constructors defaults
    public PicholaConfig() {
        // The field initializers have already given these three fields the same values before this
        // body runs, so a new instance holds them either way. These three are Strings and carry no
        // presence flag.
        this.setEntryDisplayTime("Server Time");
        this.setReplyToAddress("Mailer From Address");
        this.setFromName("Mailer Personal Name");
    }

    // Tamale config
    private String _tamaleMailFromAddress;
    private String _tamaleMailFromPersonalName;

    // Message matching patterns
    private String _patternForTamaleIdInBody;
    private String _patternForEmailMessageSubject;
    private String _patternForConfirmationRequestAnswerSubject;

    // Email Frames
    private String _frameForConfirmationRequestSubject;
    private String _frameForConfirmationRequestBodyText;
    private String _frameForNotificationSubject;
    private String _frameForNotificationBodyText;
    private String _frameForDepositPlainText;

    // Mail server config
    private String _POP3Account;
    private String _POP3AccountPassword;
    private String _POP3ServerName;
    private int _POP3ServerPort;
    /**
     * True only after setPOP3ServerPort and false again after deletePOP3ServerPort. Clearing the
     * flag keeps the stored port, so read hasPOP3ServerPort before trusting getPOP3ServerPort,
     * which returns 0 when never set.
     */
    private boolean _has_POP3ServerPort;
    private String _SMTPServerName;
    private int _SMTPServerPort;
    private boolean _has_SMTPServerPort;

    // Optional configuration
    private String _basinAddress;
    /**
     * _entryDisplayTime, _replyToAddress and _fromName start with text defaults and have no flag.
     * Setting one to null makes it absent, and equals then matches it only against another null.
     */
    private String _entryDisplayTime = "Server Time";
    private int _POP3QueryPeriod;
    private boolean _has_POP3QueryPeriod;
    private String _replyToAddress = "Mailer From Address";
    private String _fromName = "Mailer Personal Name";
    private boolean _acceptBlastFromContactsOnly;
    private boolean _has_acceptBlastFromContactsOnly;

    // Tracer configuration
    private int _tracerSleepPeriod = 60;
    private boolean _has_tracerSleepPeriod;
    private int _tracerUpdatePeriod = 5;
    private boolean _has_tracerUpdatePeriod;
    private int _tracerRetryFrequency = 180;
    private boolean _has_tracerRetryFrequency;

    // Categorization configuration
    private float _categorizationConfidenceThreshold = (float)0.001;
    private boolean _has_categorizationConfidenceThreshold;
    private int _categorizationMaxEntities = 10;
    private boolean _has_categorizationMaxEntities;

    // Non-compliant mail
    private String _tamaleNonCompliantMailToAddress;
    /**
     * Defaults to false with its flag false, so getForwardNonCompliantMail alone can't tell
     * "explicitly off" from "never configured"; hasForwardNonCompliantMail answers that.
     */
    private boolean _forwardNonCompliantMail = false;
    private boolean _has_forwardNonCompliantMail;

    // "deleteX" methods clear the presence flag of an optional value.
    public void deleteAcceptBlastFromContactsOnly() {
        // Only the flag changes; the stored boolean keeps its last value, and equals still
        // compares it.
        this._has_acceptBlastFromContactsOnly= false;
    }

    public void deleteCategorizationConfidenceThreshold() {
        this._has_categorizationConfidenceThreshold= false;
    }

    public void deleteCategorizationMaxEntities() {
        this._has_categorizationMaxEntities= false;
    }

    public void deleteForwardNonCompliantMail() {
        this._has_forwardNonCompliantMail= false;
    }

    public void deletePOP3QueryPeriod() {
        this._has_POP3QueryPeriod= false;
    }

    public void deletePOP3ServerPort() {
        this._has_POP3ServerPort= false;
    }

    public void deleteSMTPServerPort() {
        this._has_SMTPServerPort= false;
    }

    public void deleteTracerRetryFrequency() {
        this._has_tracerRetryFrequency= false;
    }

    public void deleteTracerSleepPeriod() {
        // Clearing the flag does not restore the default 60; getTracerSleepPeriod keeps returning
        // whatever was last set.
        this._has_tracerSleepPeriod= false;
    }

    public void deleteTracerUpdatePeriod() {
        this._has_tracerUpdatePeriod= false;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch.
     * Strings match when both are null or equal by String.equals. Each primitive must match both
     * in value and in its _has_ flag.
     */
    public boolean equals(java.lang.Object obj) {
        if ( this == obj ) return true;
        // The MarshalledObject check runs first, before the type test; if it fails, no field here
        // is compared.
        if( super.equals(obj)==false ) return false;

        // instanceof also accepts subclasses; any object that is not a PicholaConfig falls through
        // to the final false.
        if (obj instanceof PicholaConfig) {

            PicholaConfig temp = (PicholaConfig)obj;
            // This null-safe pattern repeats for every String field: a null here matches only a
            // null in the other instance.
            if (this._tamaleMailFromAddress != null) {
                if (temp._tamaleMailFromAddress == null) return false;
                else if (!(this._tamaleMailFromAddress.equals(temp._tamaleMailFromAddress))) 
                    return false;
            }
            else if (temp._tamaleMailFromAddress != null)
                return false;
            if (this._tamaleMailFromPersonalName != null) {
                if (temp._tamaleMailFromPersonalName == null) return false;
                else if (!(this._tamaleMailFromPersonalName.equals(temp._tamaleMailFromPersonalName))) 
                    return false;
            }
            else if (temp._tamaleMailFromPersonalName != null)
                return false;
            if (this._patternForTamaleIdInBody != null) {
                if (temp._patternForTamaleIdInBody == null) return false;
                else if (!(this._patternForTamaleIdInBody.equals(temp._patternForTamaleIdInBody))) 
                    return false;
            }
            else if (temp._patternForTamaleIdInBody != null)
                return false;
            if (this._patternForEmailMessageSubject != null) {
                if (temp._patternForEmailMessageSubject == null) return false;
                else if (!(this._patternForEmailMessageSubject.equals(temp._patternForEmailMessageSubject))) 
                    return false;
            }
            else if (temp._patternForEmailMessageSubject != null)
                return false;
            if (this._patternForConfirmationRequestAnswerSubject != null) {
                if (temp._patternForConfirmationRequestAnswerSubject == null) return false;
                else if (!(this._patternForConfirmationRequestAnswerSubject.equals(temp._patternForConfirmationRequestAnswerSubject))) 
                    return false;
            }
            else if (temp._patternForConfirmationRequestAnswerSubject != null)
                return false;
            if (this._frameForConfirmationRequestSubject != null) {
                if (temp._frameForConfirmationRequestSubject == null) return false;
                else if (!(this._frameForConfirmationRequestSubject.equals(temp._frameForConfirmationRequestSubject))) 
                    return false;
            }
            else if (temp._frameForConfirmationRequestSubject != null)
                return false;
            if (this._frameForConfirmationRequestBodyText != null) {
                if (temp._frameForConfirmationRequestBodyText == null) return false;
                else if (!(this._frameForConfirmationRequestBodyText.equals(temp._frameForConfirmationRequestBodyText))) 
                    return false;
            }
            else if (temp._frameForConfirmationRequestBodyText != null)
                return false;
            if (this._frameForNotificationSubject != null) {
                if (temp._frameForNotificationSubject == null) return false;
                else if (!(this._frameForNotificationSubject.equals(temp._frameForNotificationSubject))) 
                    return false;
            }
            else if (temp._frameForNotificationSubject != null)
                return false;
            if (this._frameForNotificationBodyText != null) {
                if (temp._frameForNotificationBodyText == null) return false;
                else if (!(this._frameForNotificationBodyText.equals(temp._frameForNotificationBodyText))) 
                    return false;
            }
            else if (temp._frameForNotificationBodyText != null)
                return false;
            if (this._frameForDepositPlainText != null) {
                if (temp._frameForDepositPlainText == null) return false;
                else if (!(this._frameForDepositPlainText.equals(temp._frameForDepositPlainText))) 
                    return false;
            }
            else if (temp._frameForDepositPlainText != null)
                return false;
            if (this._POP3Account != null) {
                if (temp._POP3Account == null) return false;
                else if (!(this._POP3Account.equals(temp._POP3Account))) 
                    return false;
            }
            else if (temp._POP3Account != null)
                return false;
            if (this._POP3AccountPassword != null) {
                if (temp._POP3AccountPassword == null) return false;
                else if (!(this._POP3AccountPassword.equals(temp._POP3AccountPassword))) 
                    return false;
            }
            else if (temp._POP3AccountPassword != null)
                return false;
            if (this._POP3ServerName != null) {
                if (temp._POP3ServerName == null) return false;
                else if (!(this._POP3ServerName.equals(temp._POP3ServerName))) 
                    return false;
            }
            else if (temp._POP3ServerName != null)
                return false;
            // Value and flag are compared separately. A fresh instance holds port 0 with the flag
            // false. Calling setPOP3ServerPort(110) and then deletePOP3ServerPort leaves port 110
            // with the flag false, so the two still differ on the value.
            if( this._POP3ServerPort != temp._POP3ServerPort ) return false;
            if( this._has_POP3ServerPort != temp._has_POP3ServerPort ) return false;
            if (this._SMTPServerName != null) {
                if (temp._SMTPServerName == null) return false;
                else if (!(this._SMTPServerName.equals(temp._SMTPServerName))) 
                    return false;
            }
            else if (temp._SMTPServerName != null)
                return false;
            if( this._SMTPServerPort != temp._SMTPServerPort ) return false;
            if( this._has_SMTPServerPort != temp._has_SMTPServerPort ) return false;
            if (this._basinAddress != null) {
                if (temp._basinAddress == null) return false;
                else if (!(this._basinAddress.equals(temp._basinAddress))) 
                    return false;
            }
            else if (temp._basinAddress != null)
                return false;
            if (this._entryDisplayTime != null) {
                if (temp._entryDisplayTime == null) return false;
                else if (!(this._entryDisplayTime.equals(temp._entryDisplayTime))) 
                    return false;
            }
            else if (temp._entryDisplayTime != null)
                return false;
            if( this._POP3QueryPeriod != temp._POP3QueryPeriod ) return false;
            if( this._has_POP3QueryPeriod != temp._has_POP3QueryPeriod ) return false;
            if (this._replyToAddress != null) {
                if (temp._replyToAddress == null) return false;
                else if (!(this._replyToAddress.equals(temp._replyToAddress))) 
                    return false;
            }
            else if (temp._replyToAddress != null)
                return false;
            if (this._fromName != null) {
                if (temp._fromName == null) return false;
                else if (!(this._fromName.equals(temp._fromName))) 
                    return false;
            }
            else if (temp._fromName != null)
                return false;
            if( this._acceptBlastFromContactsOnly != temp._acceptBlastFromContactsOnly ) return false;
            if( this._has_acceptBlastFromContactsOnly != temp._has_acceptBlastFromContactsOnly ) return false;
            if( this._tracerSleepPeriod != temp._tracerSleepPeriod ) return false;
            if( this._has_tracerSleepPeriod != temp._has_tracerSleepPeriod ) return false;
            if( this._tracerUpdatePeriod != temp._tracerUpdatePeriod ) return false;
            if( this._has_tracerUpdatePeriod != temp._has_tracerUpdatePeriod ) return false;
            if( this._tracerRetryFrequency != temp._tracerRetryFrequency ) return false;
            if( this._has_tracerRetryFrequency != temp._has_tracerRetryFrequency ) return false;
            // Uses float !=, so 0.0f and -0.0f count as equal, and a NaN threshold makes two
            // distinct instances unequal. The same instance is still caught by the this == obj
            // shortcut.
            if( this._categorizationConfidenceThreshold != temp._categorizationConfidenceThreshold ) return false;
            if( this._has_categorizationConfidenceThreshold != temp._has_categorizationConfidenceThreshold ) return false;
            if( this._categorizationMaxEntities != temp._categorizationMaxEntities ) return false;
            if( this._has_categorizationMaxEntities != temp._has_categorizationMaxEntities ) return false;
            if (this._tamaleNonCompliantMailToAddress != null) {
                if (temp._tamaleNonCompliantMailToAddress == null) return false;
                else if (!(this._tamaleNonCompliantMailToAddress.equals(temp._tamaleNonCompliantMailToAddress))) 
                    return false;
            }
            else if (temp._tamaleNonCompliantMailToAddress != null)
                return false;
            if( this._forwardNonCompliantMail != temp._forwardNonCompliantMail ) return false;
            if( this._has_forwardNonCompliantMail != temp._has_forwardNonCompliantMail ) return false;

            // Reached only when every field and flag above agreed.
            return true;
        }

        return false;
    }

    /**
     * Returns false when never set; hasAcceptBlastFromContactsOnly tells that apart from an
     * explicit false.
     */
    public boolean getAcceptBlastFromContactsOnly() {
        return this._acceptBlastFromContactsOnly;
    }

    public String getBasinAddress() {
        return this._basinAddress;
    }

    /**
     * Returns 0.001f until set, so the value alone doesn't show whether
     * hasCategorizationConfidenceThreshold is true.
     */
    public float getCategorizationConfidenceThreshold() {
        return this._categorizationConfidenceThreshold;
    }

    public int getCategorizationMaxEntities() {
        return this._categorizationMaxEntities;
    }

    public String getEntryDisplayTime() {
        return this._entryDisplayTime;
    }

    public boolean getForwardNonCompliantMail() {
        return this._forwardNonCompliantMail;
    }

    public String getFrameForConfirmationRequestBodyText() {
        return this._frameForConfirmationRequestBodyText;
    }

    public String getFrameForConfirmationRequestSubject() {
        return this._frameForConfirmationRequestSubject;
    }

    public String getFrameForDepositPlainText() {
        return this._frameForDepositPlainText;
    }

    public String getFrameForNotificationBodyText() {
        return this._frameForNotificationBodyText;
    }

    public String getFrameForNotificationSubject() {
        return this._frameForNotificationSubject;
    }

    public String getFromName() {
        return this._fromName;
    }

    public String getPOP3Account() {
        return this._POP3Account;
    }

    public String getPOP3AccountPassword() {
        return this._POP3AccountPassword;
    }

    /**
     * Returns 0 until setPOP3QueryPeriod is called; unlike the tracer fields, it has no non-zero
     * default.
     */
    public int getPOP3QueryPeriod() {
        return this._POP3QueryPeriod;
    }

    public String getPOP3ServerName() {
        return this._POP3ServerName;
    }

    public int getPOP3ServerPort() {
        return this._POP3ServerPort;
    }

    public String getPatternForConfirmationRequestAnswerSubject() {
        return this._patternForConfirmationRequestAnswerSubject;
    }

    public String getPatternForEmailMessageSubject() {
        return this._patternForEmailMessageSubject;
    }

    public String getPatternForTamaleIdInBody() {
        return this._patternForTamaleIdInBody;
    }

    public String getReplyToAddress() {
        return this._replyToAddress;
    }

    public String getSMTPServerName() {
        return this._SMTPServerName;
    }

    /**
     * Returns 0 when never set; hasSMTPServerPort tells whether a port was given.
     */
    public int getSMTPServerPort() {
        return this._SMTPServerPort;
    }

    public String getTamaleMailFromAddress() {
        return this._tamaleMailFromAddress;
    }

    public String getTamaleMailFromPersonalName() {
        return this._tamaleMailFromPersonalName;
    }

    public String getTamaleNonCompliantMailToAddress() {
        return this._tamaleNonCompliantMailToAddress;
    }

    public int getTracerRetryFrequency() {
        return this._tracerRetryFrequency;
    }

    public int getTracerSleepPeriod() {
        return this._tracerSleepPeriod;
    }

    public int getTracerUpdatePeriod() {
        return this._tracerUpdatePeriod;
    }

    public boolean hasAcceptBlastFromContactsOnly() {
        return this._has_acceptBlastFromContactsOnly;
    }

    public boolean hasCategorizationConfidenceThreshold() {
        return this._has_categorizationConfidenceThreshold;
    }

    public boolean hasCategorizationMaxEntities() {
        return this._has_categorizationMaxEntities;
    }

    public boolean hasForwardNonCompliantMail() {
        return this._has_forwardNonCompliantMail;
    }

    public boolean hasPOP3QueryPeriod() {
        return this._has_POP3QueryPeriod;
    }

    public boolean hasPOP3ServerPort() {
        return this._has_POP3ServerPort;
    }

    public boolean hasSMTPServerPort() {
        return this._has_SMTPServerPort;
    }

    public boolean hasTracerRetryFrequency() {
        return this._has_tracerRetryFrequency;
    }

    public boolean hasTracerSleepPeriod() {
        return this._has_tracerSleepPeriod;
    }

    public boolean hasTracerUpdatePeriod() {
        return this._has_tracerUpdatePeriod;
    }

    /**
     * Runs validate and turns a ValidationException into false. Unchecked exceptions thrown during
     * validation still propagate.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Builds a new Castor Marshaller writing to out on each call. Whether it validates before
     * writing is read from ValidationOverride.validate() each time.
     */
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException ioe) {
            // An IOException from building the Marshaller or from writing is rethrown as a new
            // MarshalException with no reference to the original. Callers therefore see only
            // MarshalException or ValidationException.
            throw new MarshalException();
        }
    }

    /**
     * Same as the Writer version but emits SAX events to handler. It declares IOException, yet
     * IOExceptions raised inside the try block are converted to MarshalException.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException ioe) {
            throw new MarshalException();
        }
    }

    /**
     * Each primitive setter stores the value and raises its flag. Value and flag stay paired only
     * through these setters and the matching delete methods.
     */
    public void setAcceptBlastFromContactsOnly(boolean acceptBlastFromContactsOnly) {
        this._acceptBlastFromContactsOnly = acceptBlastFromContactsOnly;
        this._has_acceptBlastFromContactsOnly = true;
    }

    /**
     * String setters store the reference as given, null included, and touch no flag.
     */
    public void setBasinAddress(String basinAddress) {
        this._basinAddress = basinAddress;
    }

    public void setCategorizationConfidenceThreshold(float categorizationConfidenceThreshold) {
        this._categorizationConfidenceThreshold = categorizationConfidenceThreshold;
        this._has_categorizationConfidenceThreshold = true;
    }

    public void setCategorizationMaxEntities(int categorizationMaxEntities) {
        this._categorizationMaxEntities = categorizationMaxEntities;
        this._has_categorizationMaxEntities = true;
    }

    public void setEntryDisplayTime(String entryDisplayTime) {
        this._entryDisplayTime = entryDisplayTime;
    }

    public void setForwardNonCompliantMail(boolean forwardNonCompliantMail) {
        this._forwardNonCompliantMail = forwardNonCompliantMail;
        this._has_forwardNonCompliantMail = true;
    }

    public void setFrameForConfirmationRequestBodyText(String frameForConfirmationRequestBodyText) {
        this._frameForConfirmationRequestBodyText = frameForConfirmationRequestBodyText;
    }

    public void setFrameForConfirmationRequestSubject(String frameForConfirmationRequestSubject) {
        this._frameForConfirmationRequestSubject = frameForConfirmationRequestSubject;
    }

    public void setFrameForDepositPlainText(String frameForDepositPlainText) {
        this._frameForDepositPlainText = frameForDepositPlainText;
    }

    public void setFrameForNotificationBodyText(String frameForNotificationBodyText) {
        this._frameForNotificationBodyText = frameForNotificationBodyText;
    }

    public void setFrameForNotificationSubject(String frameForNotificationSubject) {
        this._frameForNotificationSubject = frameForNotificationSubject;
    }

    public void setFromName(String fromName) {
        this._fromName = fromName;
    }

    public void setPOP3Account(String POP3Account) {
        this._POP3Account = POP3Account;
    }

    public void setPOP3AccountPassword(String POP3AccountPassword) {
        this._POP3AccountPassword = POP3AccountPassword;
    }

    public void setPOP3QueryPeriod(int POP3QueryPeriod) {
        this._POP3QueryPeriod = POP3QueryPeriod;
        this._has_POP3QueryPeriod = true;
    }

    public void setPOP3ServerName(String POP3ServerName) {
        this._POP3ServerName = POP3ServerName;
    }

    public void setPOP3ServerPort(int POP3ServerPort) {
        this._POP3ServerPort = POP3ServerPort;
        this._has_POP3ServerPort = true;
    }

    public void setPatternForConfirmationRequestAnswerSubject(String patternForConfirmationRequestAnswerSubject) {
        this._patternForConfirmationRequestAnswerSubject = patternForConfirmationRequestAnswerSubject;
    }

    public void setPatternForEmailMessageSubject(String patternForEmailMessageSubject) {
        this._patternForEmailMessageSubject = patternForEmailMessageSubject;
    }

    public void setPatternForTamaleIdInBody(String patternForTamaleIdInBody) {
        this._patternForTamaleIdInBody = patternForTamaleIdInBody;
    }

    public void setReplyToAddress(String replyToAddress) {
        this._replyToAddress = replyToAddress;
    }

    public void setSMTPServerName(String SMTPServerName) {
        this._SMTPServerName = SMTPServerName;
    }

    public void setSMTPServerPort(int SMTPServerPort) {
        this._SMTPServerPort = SMTPServerPort;
        this._has_SMTPServerPort = true;
    }

    public void setTamaleMailFromAddress(String tamaleMailFromAddress) {
        this._tamaleMailFromAddress = tamaleMailFromAddress;
    }

    public void setTamaleMailFromPersonalName(String tamaleMailFromPersonalName) {
        this._tamaleMailFromPersonalName = tamaleMailFromPersonalName;
    }

    public void setTamaleNonCompliantMailToAddress(String tamaleNonCompliantMailToAddress) {
        this._tamaleNonCompliantMailToAddress = tamaleNonCompliantMailToAddress;
    }

    public void setTracerRetryFrequency(int tracerRetryFrequency) {
        this._tracerRetryFrequency = tracerRetryFrequency;
        this._has_tracerRetryFrequency = true;
    }

    public void setTracerSleepPeriod(int tracerSleepPeriod) {
        this._tracerSleepPeriod = tracerSleepPeriod;
        this._has_tracerSleepPeriod = true;
    }

    public void setTracerUpdatePeriod(int tracerUpdatePeriod) {
        this._tracerUpdatePeriod = tracerUpdatePeriod;
        this._has_tracerUpdatePeriod = true;
    }

    /**
     * Castor's static Unmarshaller.unmarshal reads the XML from reader into a PicholaConfig, and
     * the result is cast to that type. Malformed input surfaces as MarshalException and rule
     * violations as ValidationException.
     */
    public static PicholaConfig unmarshal(java.io.Reader reader) throws MarshalException, ValidationException {
        return (PicholaConfig) Unmarshaller.unmarshal(PicholaConfig.class, reader);
    }

    /**
     * A new Castor Validator checks this object against the rules Castor holds for the class and
     * throws ValidationException when one is broken. isValid wraps this to return a boolean.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
