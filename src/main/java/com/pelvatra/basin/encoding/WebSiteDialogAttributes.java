/*
 * Holds six boolean dialog settings as an XML-bindable object, each paired with a presence flag
 * that records whether the value was ever set. Setters store the value and raise its flag, delete
 * methods lower only the flag, and has methods report it, so callers can tell an explicit false
 * from an untouched default. Marshal writes the object through a Castor Marshaller, unmarshal
 * builds one from a Reader, and validate or isValid check it with a Castor Validator. Equality
 * depends on both the values and the flags.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class WebSiteDialogAttributes extends MarshalledObject implements java.io.Serializable {

    /**
     * Every value starts false with its presence flag false; each flag pairs with the field just
     * above it and is raised only by the matching setter.
     */
    private boolean _autoRefreshEnabled = false;
    private boolean _has_autoRefreshEnabled;
    private boolean _autoRefreshChecked = false;
    private boolean _has_autoRefreshChecked;
    private boolean _blockPopupEnabled = false;
    private boolean _has_blockPopupEnabled;
    private boolean _blockPopupChecked = false;
    private boolean _has_blockPopupChecked;
    private boolean _focusChangeEnabled = false;
    private boolean _has_focusChangeEnabled;
    private boolean _focusChangeChecked = false;
    private boolean _has_focusChangeChecked;

    public WebSiteDialogAttributes() {
        super();
    }

    /**
     * Clears only the presence flag and keeps the stored value, so after
     * setAutoRefreshChecked(true) and this call, getAutoRefreshChecked still returns true while
     * hasAutoRefreshChecked returns false.
     */
    public void deleteAutoRefreshChecked() {
        this._has_autoRefreshChecked= false;
    }

    public void deleteAutoRefreshEnabled() {
        this._has_autoRefreshEnabled= false;
    }

    public void deleteBlockPopupChecked() {
        this._has_blockPopupChecked= false;
    }

    public void deleteBlockPopupEnabled() {
        this._has_blockPopupEnabled= false;
    }

    public void deleteFocusChangeChecked() {
        this._has_focusChangeChecked= false;
    }

    public void deleteFocusChangeEnabled() {
        this._has_focusChangeEnabled= false;
    }

    /**
     * Returns false as soon as the superclass equality fails or any value or presence flag
     * differs. A new instance and one after setAutoRefreshEnabled(false) hold the same false value
     * but differ in hasAutoRefreshEnabled, so they are not equal. An argument of another type
     * gives false.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        if (super.equals(obj)==false) {
            return false;
        }

        if (obj instanceof WebSiteDialogAttributes) {
            WebSiteDialogAttributes temp = (WebSiteDialogAttributes)obj;
            if (this._autoRefreshEnabled != temp._autoRefreshEnabled) {
                return false;
            }
            if (this._has_autoRefreshEnabled != temp._has_autoRefreshEnabled) {
                return false;
            }
            if (this._autoRefreshChecked != temp._autoRefreshChecked) {
                return false;
            }
            if (this._has_autoRefreshChecked != temp._has_autoRefreshChecked) {
                return false;
            }
            if (this._blockPopupEnabled != temp._blockPopupEnabled) {
                return false;
            }
            if (this._has_blockPopupEnabled != temp._has_blockPopupEnabled) {
                return false;
            }
            if (this._blockPopupChecked != temp._blockPopupChecked) {
                return false;
            }
            if (this._has_blockPopupChecked != temp._has_blockPopupChecked) {
                return false;
            }
            if (this._focusChangeEnabled != temp._focusChangeEnabled) {
                return false;
            }
            if (this._has_focusChangeEnabled != temp._has_focusChangeEnabled) {
                return false;
            }
            if (this._focusChangeChecked != temp._focusChangeChecked) {
                return false;
            }
            if (this._has_focusChangeChecked != temp._has_focusChangeChecked) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the stored value whether or not it was set; an unset property reads as false, so
     * check hasAutoRefreshChecked to tell the two apart.
     */
    public boolean getAutoRefreshChecked() {
        return this._autoRefreshChecked;
    }

    public boolean getAutoRefreshEnabled() {
        return this._autoRefreshEnabled;
    }

    public boolean getBlockPopupChecked() {
        return this._blockPopupChecked;
    }

    public boolean getBlockPopupEnabled() {
        return this._blockPopupEnabled;
    }

    public boolean getFocusChangeChecked() {
        return this._focusChangeChecked;
    }

    public boolean getFocusChangeEnabled() {
        return this._focusChangeEnabled;
    }

    /**
     * True only between a setAutoRefreshChecked call and the next deleteAutoRefreshChecked.
     */
    public boolean hasAutoRefreshChecked() {
        return this._has_autoRefreshChecked;
    }

    public boolean hasAutoRefreshEnabled() {
        return this._has_autoRefreshEnabled;
    }

    public boolean hasBlockPopupChecked() {
        return this._has_blockPopupChecked;
    }

    public boolean hasBlockPopupEnabled() {
        return this._has_blockPopupEnabled;
    }

    public boolean hasFocusChangeChecked() {
        return this._has_focusChangeChecked;
    }

    public boolean hasFocusChangeEnabled() {
        return this._has_focusChangeEnabled;
    }

    /**
     * Turns a ValidationException from validate into false, so the reason for the failure is not
     * available here; call validate directly to get it.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Whether the Marshaller validates before writing is decided by ValidationOverride.validate()
     * on every call. An IOException from creating the Marshaller or writing is rethrown as a
     * MarshalException with no message or cause.
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch(java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Works like the Writer form but feeds SAX events to the handler; an IOException raised during
     * marshalling reaches the caller as a MarshalException.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch(java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Stores the value and raises its presence flag, so even setting false makes
     * hasAutoRefreshChecked return true.
     */
    public void setAutoRefreshChecked(final boolean autoRefreshChecked) {
        this._autoRefreshChecked= autoRefreshChecked;
        this._has_autoRefreshChecked= true;
    }

    public void setAutoRefreshEnabled(final boolean autoRefreshEnabled) {
        this._autoRefreshEnabled= autoRefreshEnabled;
        this._has_autoRefreshEnabled= true;
    }

    public void setBlockPopupChecked(final boolean blockPopupChecked) {
        this._blockPopupChecked= blockPopupChecked;
        this._has_blockPopupChecked= true;
    }

    public void setBlockPopupEnabled(final boolean blockPopupEnabled) {
        this._blockPopupEnabled= blockPopupEnabled;
        this._has_blockPopupEnabled= true;
    }

    public void setFocusChangeChecked(final boolean focusChangeChecked) {
        this._focusChangeChecked= focusChangeChecked;
        this._has_focusChangeChecked= true;
    }

    public void setFocusChangeEnabled(final boolean focusChangeEnabled) {
        this._focusChangeEnabled= focusChangeEnabled;
        this._has_focusChangeEnabled= true;
    }

    /**
     * Static factory: Castor reads the XML from the reader and builds the instance, and the result
     * is cast to this type.
     */
    public static WebSiteDialogAttributes unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (WebSiteDialogAttributes) Unmarshaller.unmarshal(WebSiteDialogAttributes.class, reader);
    }

    /**
     * A new Validator is made on each call and checks this object against the rules Castor holds
     * for its class, throwing ValidationException when a rule is broken.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
