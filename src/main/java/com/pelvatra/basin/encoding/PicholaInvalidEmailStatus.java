package com.pelvatra.basin.encoding;

/**
 * Class PicholaInvalidEmailStatus.
 */
public class PicholaInvalidEmailStatus
 extends com.pelvatra.basin.MarshalledObject
 implements java.io.Serializable {
// --------------------------/
// - Class/Member Variables -/
// --------------------------/
/**
 * the number of invalid emails found for this account so far.
 */
private int _numberOfInvalidEmails;
/**
 * keeps track of state for field: _numberOfInvalidEmails
 */
private boolean _has_numberOfInvalidEmails;
/**
 * stringized list of invalid emails
 */
private java.lang.String _description;
/**
 * the date when the first limit has been reached
 */
private long _alertDate;
/**
 * keeps track of state for field: _alertDate
 */
private boolean _has_alertDate;
/**
 * the last date when this property had been changed on the
 * server.
 */
private long _lastModifiedDate;
/**
 * keeps track of state for field: _lastModifiedDate
 */
private boolean _has_lastModifiedDate;
/**
 * if true, the email validation script throws some exception.
 */
private boolean _exceptionInValidateEmailScript = false;
/**
 * keeps track of state for field: _exceptionInValidateEmailScript
 */
private boolean _has_exceptionInValidateEmailScript;
/**
 * The numeric and date fields start at 0 with their has-flags false. The script flag starts false.
 * The description starts null.
 */
public PicholaInvalidEmailStatus() {
    super();
}
public void deleteAlertDate(
) {
    // Only the presence flag is cleared. The old date value stays in the field, is still returned
    // by getAlertDate, and still takes part in equals.
    this._has_alertDate= false;
}
public void deleteExceptionInValidateEmailScript(
) {
    // Only the presence flag is cleared. getExceptionInValidateEmailScript keeps returning the
    // last value set.
    this._has_exceptionInValidateEmailScript= false;
}
public void deleteLastModifiedDate(
) {
    // Only the presence flag is cleared. The last date value remains in the field and is still
    // compared by equals.
    this._has_lastModifiedDate= false;
}
public void deleteNumberOfInvalidEmails(
) {
    // Only the presence flag is cleared. The last count remains readable and is still compared by
    // equals.
    this._has_numberOfInvalidEmails= false;
}
@Override
public boolean equals(final Object obj) {
	// An object is always equal to itself, so the field checks are skipped for it.
	if ( this == obj )
		return true;
    // The superclass check runs first. MarshalledObject.equals must also hold.
    if (super.equals(obj)==false)
    	return false;
    // A different class or null is unequal. Subclasses pass the instanceof test.
    if (obj instanceof PicholaInvalidEmailStatus) {
        PicholaInvalidEmailStatus temp = (PicholaInvalidEmailStatus)obj;
        // Values and has-flags are compared separately. A count of 0 that was set therefore
        // differs from a count of 0 that was never set.
        if (this._numberOfInvalidEmails != temp._numberOfInvalidEmails)
            return false;
        // Two objects whose presence flags differ are unequal even when the stored counts match.
        if (this._has_numberOfInvalidEmails != temp._has_numberOfInvalidEmails)
            return false;
        // The description has no presence flag. Null matches only null.
        if (this._description != null) {
            if (temp._description == null) return false;
            else if (!(this._description.equals(temp._description))) 
                return false;
        }
        else if (temp._description != null)
            return false;
        // Dates compare as raw long values, so any difference at all makes the objects unequal.
        if (this._alertDate != temp._alertDate)
            return false;
        if (this._has_alertDate != temp._has_alertDate)
            return false;
        // After deleteLastModifiedDate the stale value still counts here. Two "deleted" objects
        // can therefore be unequal.
        if (this._lastModifiedDate != temp._lastModifiedDate)
            return false;
        if (this._has_lastModifiedDate != temp._has_lastModifiedDate)
            return false;
        // The default false and an explicit false are told apart only by the has-flag check below.
        if (this._exceptionInValidateEmailScript != temp._exceptionInValidateEmailScript)
            return false;
        if (this._has_exceptionInValidateEmailScript != temp._has_exceptionInValidateEmailScript)
            return false;
        // This line is reached only when every value and every presence flag matched.
        return true;
    }
    return false;
}
/**
 * Returns the value of field 'alertDate'. The field 'alertDate'
 * has the following description: the date when the first limit
 * has been reached
 * 
 * @return long
 * @return the value of field 'alertDate'.
 */
public long getAlertDate(
) {
    // This returns 0 when never set, and the stale value after deleteAlertDate. Check hasAlertDate
    // first.
    return this._alertDate;
}
/**
 * Returns the value of field 'description'. The field
 * 'description' has the following description: stringized list of
 * invalid emails
 * 
 * @return String
 * @return the value of field 'description'.
 */
public java.lang.String getDescription(
) {
    // This returns null when no description is present.
    return this._description;
}
/**
 * Returns the value of field
 * 'exceptionInValidateEmailScript'. The field
 * 'exceptionInValidateEmailScript' has the following description:
 * if true, the email validation script throws some exception.
 * 
 * @return boolean
 * @return the value of field 'exceptionInValidateEmailScript'.
 */
public boolean getExceptionInValidateEmailScript(
) {
    // This returns false both when unset and when set to false. Use
    // hasExceptionInValidateEmailScript to tell them apart.
    return this._exceptionInValidateEmailScript;
}
/**
 * Returns the value of field 'lastModifiedDate'. The field
 * 'lastModifiedDate' has the following description: the last date
 * when this property had been changed on the server.
 * 
 * @return long
 * @return the value of field 'lastModifiedDate'.
 */
public long getLastModifiedDate(
) {
    // This returns 0 when never set. Check hasLastModifiedDate before treating 0 as a real date.
    return this._lastModifiedDate;
}
/**
 * Returns the value of field 'numberOfInvalidEmails'. The field
 * 'numberOfInvalidEmails' has the following description: the
 * number of invalid emails found for this account so far.
 * 
 * @return int
 * @return the value of field 'numberOfInvalidEmails'.
 */
public int getNumberOfInvalidEmails(
) {
    // This returns 0 when never set, which is indistinguishable from a real zero count without
    // hasNumberOfInvalidEmails.
    return this._numberOfInvalidEmails;
}
/**
 * Method hasAlertDate.
 * 
 * @return true if AlertDate has been set
 */
public boolean hasAlertDate(
) {
    return this._has_alertDate;
}
/**
 * Method hasExceptionInValidateEmailScript.
 * 
 * @return true if ExceptionInValidateEmailScript has been set
 */
public boolean hasExceptionInValidateEmailScript(
) {
    return this._has_exceptionInValidateEmailScript;
}
/**
 * Method hasLastModifiedDate.
 * 
 * @return true if LastModifiedDate has been set
 */
public boolean hasLastModifiedDate(
) {
    return this._has_lastModifiedDate;
}
/**
 * Method hasNumberOfInvalidEmails.
 * 
 * @return true if NumberOfInvalidEmails has been set
 */
public boolean hasNumberOfInvalidEmails(
) {
    return this._has_numberOfInvalidEmails;
}
/**
 * Method isValid.
 * 
 * @return true if this object is valid according to the schema
 */
public boolean isValid(
) {
    // A ValidationException becomes false, and its detail is lost.
    try {
        validate();
    } catch (org.exolab.castor.xml.ValidationException vex) {
        return false;
    }
    return true;
}
/**
 * Method marshal.
 * 
 * @param out
 * @throws org.exolab.castor.xml.MarshalException if object is
 * null or if any SAXException is thrown during marshaling
 * @throws org.exolab.castor.xml.ValidationException if this
 * object is an invalid instance according to the schema
 */
@Override
public void marshal(
        final java.io.Writer out)
throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
	try {
        // A fresh Marshaller is created per call, so no state is shared across calls.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
        // Validation while writing follows ValidationOverride.validate() at call time, independent
        // of isValid().
        m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
        m.marshal(this);
	}
	catch (java.io.IOException ex) {
		// An I/O failure becomes a bare MarshalException, because the Writer variant does not
		// declare IOException.
		throw new org.exolab.castor.xml.MarshalException();
	}       
}
/**
 * Method marshal.
 * 
 * @param handler
 * @throws java.io.IOException if an IOException occurs during
 * marshaling
 * @throws org.exolab.castor.xml.MarshalException if object is
 * null or if any SAXException is thrown during marshaling
 * @throws org.exolab.castor.xml.ValidationException if this
 * object is an invalid instance according to the schema
 */
public void marshal(
        final org.xml.sax.ContentHandler handler)
throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
	try {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
        m.marshal(this);
	}
	catch (java.io.IOException ex) {
		// An I/O failure from the handler path is also rethrown without its cause.
		throw new org.exolab.castor.xml.MarshalException();
	}
}
/**
 * Sets the value of field 'alertDate'. The field 'alertDate' has
 * the following description: the date when the first limit has
 * been reached
 * 
 * @param alertDate the value of field 'alertDate'.
 */
public void setAlertDate(
        final long alertDate) {
    // The value is stored before the flag is raised. A reader on another thread may briefly see
    // the new value with the old flag.
    this._alertDate = alertDate;
    this._has_alertDate = true;
}
/**
 * Sets the value of field 'description'. The field 'description'
 * has the following description: stringized list of invalid
 * emails
 * 
 * @param description the value of field 'description'.
 */
public void setDescription(
        final java.lang.String description) {
    // Null is accepted. With no presence flag, null is the only "absent" state for the
    // description.
    this._description = description;
}
/**
 * Sets the value of field 'exceptionInValidateEmailScript'. The
 * field 'exceptionInValidateEmailScript' has the following
 * description: if true, the email validation script throws some
 * exception.
 * 
 * @param exceptionInValidateEmailScript the value of field
 * 'exceptionInValidateEmailScript'.
 */
public void setExceptionInValidateEmailScript(
        final boolean exceptionInValidateEmailScript) {
    // Setting false still marks the field present. It is then no longer equal to a fresh instance.
    this._exceptionInValidateEmailScript = exceptionInValidateEmailScript;
    this._has_exceptionInValidateEmailScript = true;
}
/**
 * Sets the value of field 'lastModifiedDate'. The field
 * 'lastModifiedDate' has the following description: the last date
 * when this property had been changed on the server.
 * 
 * @param lastModifiedDate the value of field 'lastModifiedDate'.
 */
public void setLastModifiedDate(
        final long lastModifiedDate) {
    // Any long is accepted, including 0 and negative values.
    this._lastModifiedDate = lastModifiedDate;
    this._has_lastModifiedDate = true;
}
/**
 * Sets the value of field 'numberOfInvalidEmails'. The field
 * 'numberOfInvalidEmails' has the following description: the
 * number of invalid emails found for this account so far.
 * 
 * @param numberOfInvalidEmails the value of field
 * 'numberOfInvalidEmails'.
 */
public void setNumberOfInvalidEmails(
        final int numberOfInvalidEmails) {
    // Any int is accepted, negative values included. Nothing here enforces a count range.
    this._numberOfInvalidEmails = numberOfInvalidEmails;
    this._has_numberOfInvalidEmails = true;
}
/**
 * Method unmarshal.
 * 
 * @param reader
 * @throws org.exolab.castor.xml.MarshalException if object is
 * null or if any SAXException is thrown during marshaling
 * @throws org.exolab.castor.xml.ValidationException if this
 * object is an invalid instance according to the schema
 * @return the unmarshaled
 * com.pelvatra.basin.encoding.PicholaInvalidEmailStatus
 */
public static com.pelvatra.basin.encoding.PicholaInvalidEmailStatus unmarshal(
        final java.io.Reader reader)
throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    // The result is cast to this class. Fields missing from the input keep their has-flags false.
    return (com.pelvatra.basin.encoding.PicholaInvalidEmailStatus) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.PicholaInvalidEmailStatus.class, reader);
}
/**
 * Method validate.
 * 
 * @throws org.exolab.castor.xml.ValidationException if this
 * object is an invalid instance according to the schema
 */
public void validate(
)
throws org.exolab.castor.xml.ValidationException {
    // A fresh Validator is used per call. Only Castor's schema rules for this class apply.
    org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
}
}
