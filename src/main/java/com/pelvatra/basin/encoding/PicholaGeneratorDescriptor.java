package com.pelvatra.basin.encoding;

/**
 * Class PicholaGeneratorDescriptor.
 */
public class PicholaGeneratorDescriptor
 extends com.pelvatra.basin.MarshalledObject
 implements java.io.Serializable {
// --------------------------/
// - Class/Member Variables -/
// --------------------------/ 
/**
 * create contact confirmation request email - subject
 */
private java.lang.String _confirmationSubjectGenerator;
/**
 * create confirmation request email - html body
 */
private java.lang.String _confirmationRequestBodyGenerator;
/**
 * create new deposit notification email - subject
 */
private java.lang.String _notificationSubjectGenerator;
/**
 * create new deposit notification email - plaintext body
 */
private java.lang.String _plainTextBodyGenerator;
/**
 * create new deposit notification email - html body
 */
private java.lang.String _htmlBodyGenerator;
/**
 * create new deposit notification email - body
 */
private java.lang.String _notificationBodyGenerator;
/**
 * message includes bounce
 */
private java.lang.String _bounceGenerator;
/**
 * confirmation email footer. the contact ID will be inserted
 * here
 */
private java.lang.String _confirmationFooterWithIDGenerator;
/**
 * notification email footer. the notification ID will be
 * inserted here
 */
private java.lang.String _notificationFooterWithIDGenerator;
/**
 * body plain text framer
 */
private java.lang.String _bodyFramer;
/**
 * All ten template strings start out null. Null means that template is absent.
 */
public PicholaGeneratorDescriptor() {
    super();
}
@Override
public boolean equals(final Object obj) {
	// An object is always equal to itself, so the ten string comparisons are skipped for it.
	if ( this == obj )
		return true;
    // The superclass check runs first. Equality here also requires MarshalledObject.equals to
    // hold.
    if (super.equals(obj)==false)
    	return false;
    // A non-descriptor or null argument is unequal. Subclasses pass this instanceof test.
    if (obj instanceof PicholaGeneratorDescriptor) {
        PicholaGeneratorDescriptor temp = (PicholaGeneratorDescriptor)obj;
        // Every field below follows one rule: null matches only null, and two strings must be
        // equal by String.equals. The order of these checks only affects how early a mismatch
        // returns.
        if (this._bounceGenerator != null) {
            if (temp._bounceGenerator == null) return false;
            else if (!(this._bounceGenerator.equals(temp._bounceGenerator))) 
                return false;
        }
        else if (temp._bounceGenerator != null)
            return false;
        // The confirmation footer is compared exactly, so a change anywhere in it makes the
        // descriptors unequal.
        if (this._confirmationFooterWithIDGenerator != null) {
            if (temp._confirmationFooterWithIDGenerator == null) return false;
            else if (!(this._confirmationFooterWithIDGenerator.equals(temp._confirmationFooterWithIDGenerator))) 
                return false;
        }
        else if (temp._confirmationFooterWithIDGenerator != null)
            return false;
        // The confirmation request body is compared with the same null-safe rule.
        if (this._confirmationRequestBodyGenerator != null) {
            if (temp._confirmationRequestBodyGenerator == null) return false;
            else if (!(this._confirmationRequestBodyGenerator.equals(temp._confirmationRequestBodyGenerator))) 
                return false;
        }
        else if (temp._confirmationRequestBodyGenerator != null)
            return false;
        // The confirmation subject is compared with the same null-safe rule.
        if (this._confirmationSubjectGenerator != null) {
            if (temp._confirmationSubjectGenerator == null) return false;
            else if (!(this._confirmationSubjectGenerator.equals(temp._confirmationSubjectGenerator))) 
                return false;
        }
        else if (temp._confirmationSubjectGenerator != null)
            return false;
        // The HTML body template is compared independently of the plain-text body template below.
        if (this._htmlBodyGenerator != null) {
            if (temp._htmlBodyGenerator == null) return false;
            else if (!(this._htmlBodyGenerator.equals(temp._htmlBodyGenerator))) 
                return false;
        }
        else if (temp._htmlBodyGenerator != null)
            return false;
        // The notification body template is compared separately from the HTML and plain-text
        // bodies, so all three must match.
        if (this._notificationBodyGenerator != null) {
            if (temp._notificationBodyGenerator == null) return false;
            else if (!(this._notificationBodyGenerator.equals(temp._notificationBodyGenerator))) 
                return false;
        }
        else if (temp._notificationBodyGenerator != null)
            return false;
        // The notification footer is compared exactly, like the confirmation footer.
        if (this._notificationFooterWithIDGenerator != null) {
            if (temp._notificationFooterWithIDGenerator == null) return false;
            else if (!(this._notificationFooterWithIDGenerator.equals(temp._notificationFooterWithIDGenerator))) 
                return false;
        }
        else if (temp._notificationFooterWithIDGenerator != null)
            return false;
        // The notification subject is compared with the same null-safe rule.
        if (this._notificationSubjectGenerator != null) {
            if (temp._notificationSubjectGenerator == null) return false;
            else if (!(this._notificationSubjectGenerator.equals(temp._notificationSubjectGenerator))) 
                return false;
        }
        else if (temp._notificationSubjectGenerator != null)
            return false;
        // The plain-text body template is compared with the same null-safe rule.
        if (this._plainTextBodyGenerator != null) {
            if (temp._plainTextBodyGenerator == null) return false;
            else if (!(this._plainTextBodyGenerator.equals(temp._plainTextBodyGenerator))) 
                return false;
        }
        else if (temp._plainTextBodyGenerator != null)
            return false;
        // The body framer is checked last. A difference here alone still makes the descriptors
        // unequal.
        if (this._bodyFramer != null) {
            if (temp._bodyFramer == null) return false;
            else if (!(this._bodyFramer.equals(temp._bodyFramer))) 
                return false;
        }
        else if (temp._bodyFramer != null)
            return false;
        // This line is reached only when all ten strings matched, with nulls in the same places.
        return true;
    }
    return false;
}
/**
 * Returns the value of field 'bodyFramer'. The field 'bodyFramer'
 * has the following description: body plain text framer
 * 
 * @return String
 * @return the value of field 'bodyFramer'.
 */
public java.lang.String getBodyFramer(
) {
    // This returns null when no framer is present. Nothing in this class substitutes a default.
    return this._bodyFramer;
}
/**
 * Returns the value of field 'bounceGenerator'. The field
 * 'bounceGenerator' has the following description: message
 * includes bounce
 * 
 * @return String
 * @return the value of field 'bounceGenerator'.
 */
public java.lang.String getBounceGenerator(
) {
    // This returns null until set. The stored string is returned as is.
    return this._bounceGenerator;
}
/**
 * Returns the value of field 'confirmationFooterWithIDGenerator'.
 * The field 'confirmationFooterWithIDGenerator' has the following
 * description: confirmation email footer. the contact ID will be
 * inserted here
 * 
 * @return String
 * @return the value of field 'confirmationFooterWithIDGenerator'.
 */
public java.lang.String getConfirmationFooterWithIDGenerator(
) {
    // This returns the footer template for confirmation mail, or null. This class performs no ID
    // insertion.
    return this._confirmationFooterWithIDGenerator;
}
/**
 * Returns the value of field 'confirmationRequestBodyGenerator'.
 * The field 'confirmationRequestBodyGenerator' has the following
 * description: create confirmation request email - html body
 * 
 * @return String
 * @return the value of field 'confirmationRequestBodyGenerator'.
 */
public java.lang.String getConfirmationRequestBodyGenerator(
) {
    // This returns null when no confirmation body template is present.
    return this._confirmationRequestBodyGenerator;
}
/**
 * Returns the value of field 'confirmationSubjectGenerator'. The
 * field 'confirmationSubjectGenerator' has the following
 * description: create contact confirmation request email - subject
 * 
 * @return String
 * @return the value of field 'confirmationSubjectGenerator'.
 */
public java.lang.String getConfirmationSubjectGenerator(
) {
    // This returns null when no confirmation subject template is present.
    return this._confirmationSubjectGenerator;
}
/**
 * Returns the value of field 'htmlBodyGenerator'. The field
 * 'htmlBodyGenerator' has the following description: create new
 * deposit notification email - html body
 * 
 * @return String
 * @return the value of field 'htmlBodyGenerator'.
 */
public java.lang.String getHtmlBodyGenerator(
) {
    // The HTML and plain-text body templates are stored separately. Either may be null while the
    // other is set.
    return this._htmlBodyGenerator;
}
/**
 * Returns the value of field 'notificationBodyGenerator'. The
 * field 'notificationBodyGenerator' has the following description:
 * create new deposit notification email - body
 * 
 * @return String
 * @return the value of field 'notificationBodyGenerator'.
 */
public java.lang.String getNotificationBodyGenerator(
) {
    // This returns null when no notification body template is present.
    return this._notificationBodyGenerator;
}
/**
 * Returns the value of field 'notificationFooterWithIDGenerator'.
 * The field 'notificationFooterWithIDGenerator' has the following
 * description: notification email footer. the notification ID will
 * be inserted here
 * 
 * @return String
 * @return the value of field 'notificationFooterWithIDGenerator'.
 */
public java.lang.String getNotificationFooterWithIDGenerator(
) {
    // This returns the footer template for notification mail, or null. This class performs no ID
    // insertion.
    return this._notificationFooterWithIDGenerator;
}
/**
 * Returns the value of field 'notificationSubjectGenerator'. The
 * field 'notificationSubjectGenerator' has the following
 * description: create new deposit notification email - subject
 * 
 * @return String
 * @return the value of field 'notificationSubjectGenerator'.
 */
public java.lang.String getNotificationSubjectGenerator(
) {
    // This returns null when no notification subject template is present.
    return this._notificationSubjectGenerator;
}
/**
 * Returns the value of field 'plainTextBodyGenerator'. The field
 * 'plainTextBodyGenerator' has the following description: create
 * new deposit notification email - plaintext body
 * 
 * @return String
 * @return the value of field 'plainTextBodyGenerator'.
 */
public java.lang.String getPlainTextBodyGenerator(
) {
    // This returns null when no plain-text body template is present.
    return this._plainTextBodyGenerator;
}
/**
 * Method isValid.
 * 
 * @return true if this object is valid according to the schema
 */
public boolean isValid(
) {
    // A ValidationException becomes false and its detail is discarded. Call validate() to see the
    // reason.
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
        // A fresh Marshaller is built on each call, so concurrent marshals do not share a
        // marshaller.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
        // Whether schema validation runs while writing is decided by ValidationOverride.validate()
        // on each call, not by isValid().
        m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
        m.marshal(this);
	}
	catch (java.io.IOException ex) {
		// The Writer variant has no IOException in its signature. An I/O failure surfaces as a
		// MarshalException without the original cause.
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
        // This variant emits SAX events to the supplied handler instead of writing text.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
        m.marshal(this);
	}
	catch (java.io.IOException ex) {
		// An I/O failure here is also rethrown as a bare MarshalException.
		throw new org.exolab.castor.xml.MarshalException();
	}
}
/**
 * Sets the value of field 'bodyFramer'. The field 'bodyFramer' has
 * the following description: body plain text framer
 * 
 * @param bodyFramer the value of field 'bodyFramer'.
 */
public void setBodyFramer(
        final java.lang.String bodyFramer) {
    // Null is accepted and clears the framer.
    this._bodyFramer = bodyFramer;
}
/**
 * Sets the value of field 'bounceGenerator'. The field
 * 'bounceGenerator' has the following description: message
 * includes bounce
 * 
 * @param bounceGenerator the value of field 'bounceGenerator'.
 */
public void setBounceGenerator(
        final java.lang.String bounceGenerator) {
    // Null is accepted and clears the bounce template.
    this._bounceGenerator = bounceGenerator;
}
/**
 * Sets the value of field 'confirmationFooterWithIDGenerator'. The
 * field 'confirmationFooterWithIDGenerator' has the following
 * description: confirmation email footer. the contact ID will be
 * inserted here
 * 
 * @param confirmationFooterWithIDGenerator the value of field
 * 'confirmationFooterWithIDGenerator'.
 */
public void setConfirmationFooterWithIDGenerator(
        final java.lang.String confirmationFooterWithIDGenerator) {
    // Null is accepted. The string is stored unchanged, with no ID inserted.
    this._confirmationFooterWithIDGenerator = confirmationFooterWithIDGenerator;
}
/**
 * Sets the value of field 'confirmationRequestBodyGenerator'. The
 * field 'confirmationRequestBodyGenerator' has the following
 * description: create confirmation request email - html body
 * 
 * @param confirmationRequestBodyGenerator the value of field
 * 'confirmationRequestBodyGenerator'.
 */
public void setConfirmationRequestBodyGenerator(
        final java.lang.String confirmationRequestBodyGenerator) {
    // Null is accepted and clears the confirmation body template.
    this._confirmationRequestBodyGenerator = confirmationRequestBodyGenerator;
}
/**
 * Sets the value of field 'confirmationSubjectGenerator'. The field
 * 'confirmationSubjectGenerator' has the following description:
 * create contact confirmation request email - subject
 * 
 * @param confirmationSubjectGenerator the value of field
 * 'confirmationSubjectGenerator'.
 */
public void setConfirmationSubjectGenerator(
        final java.lang.String confirmationSubjectGenerator) {
    // Null is accepted and clears the confirmation subject template.
    this._confirmationSubjectGenerator = confirmationSubjectGenerator;
}
/**
 * Sets the value of field 'htmlBodyGenerator'. The field
 * 'htmlBodyGenerator' has the following description: create new
 * deposit notification email - html body
 * 
 * @param htmlBodyGenerator the value of field 'htmlBodyGenerator'.
 */
public void setHtmlBodyGenerator(
        final java.lang.String htmlBodyGenerator) {
    // Setting the HTML body leaves the plain-text and generic body templates untouched.
    this._htmlBodyGenerator = htmlBodyGenerator;
}
/**
 * Sets the value of field 'notificationBodyGenerator'. The field
 * 'notificationBodyGenerator' has the following description:
 * create new deposit notification email - body
 * 
 * @param notificationBodyGenerator the value of field
 * 'notificationBodyGenerator'.
 */
public void setNotificationBodyGenerator(
        final java.lang.String notificationBodyGenerator) {
    // Null is accepted and clears the notification body template.
    this._notificationBodyGenerator = notificationBodyGenerator;
}
/**
 * Sets the value of field 'notificationFooterWithIDGenerator'. The
 * field 'notificationFooterWithIDGenerator' has the following
 * description: notification email footer. the notification ID will
 * be inserted here
 * 
 * @param notificationFooterWithIDGenerator the value of field
 * 'notificationFooterWithIDGenerator'.
 */
public void setNotificationFooterWithIDGenerator(
        final java.lang.String notificationFooterWithIDGenerator) {
    // Null is accepted. The string is stored unchanged, with no ID inserted.
    this._notificationFooterWithIDGenerator = notificationFooterWithIDGenerator;
}
/**
 * Sets the value of field 'notificationSubjectGenerator'. The
 * field 'notificationSubjectGenerator' has the following
 * description: create new deposit notification email - subject
 * 
 * @param notificationSubjectGenerator the value of field
 * 'notificationSubjectGenerator'.
 */
public void setNotificationSubjectGenerator(
        final java.lang.String notificationSubjectGenerator) {
    // Null is accepted and clears the notification subject template.
    this._notificationSubjectGenerator = notificationSubjectGenerator;
}
/**
 * Sets the value of field 'plainTextBodyGenerator'. The field
 * 'plainTextBodyGenerator' has the following description: create
 * new deposit notification email - plaintext body
 * 
 * @param plainTextBodyGenerator the value of field
 * 'plainTextBodyGenerator'.
 */
public void setPlainTextBodyGenerator(
        final java.lang.String plainTextBodyGenerator) {
    // Null is accepted and clears the plain-text body template.
    this._plainTextBodyGenerator = plainTextBodyGenerator;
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
 * com.pelvatra.basin.encoding.PicholaGeneratorDescriptor
 */
public static com.pelvatra.basin.encoding.PicholaGeneratorDescriptor unmarshal(
        final java.io.Reader reader)
throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    // The result is cast to this class, so input mapped to another root class cannot come back as
    // that type.
    return (com.pelvatra.basin.encoding.PicholaGeneratorDescriptor) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.PicholaGeneratorDescriptor.class, reader);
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
    // A new Validator is used per call. Only Castor's schema rules for this class apply.
    org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
}
}
