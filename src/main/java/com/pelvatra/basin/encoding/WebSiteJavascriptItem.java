/*
 * Holds one named piece of JavaScript with an ID and an enabled switch, bound to XML the same way
 * as the other encoding types. Only the enabled value tracks presence: it defaults to true with
 * hasEnabled false, and setEnabled or deleteEnabled change the flag, while the three strings start
 * null and are stored as given. Equality compares the ID, the enabled value and flag, the name and
 * the script text.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class WebSiteJavascriptItem extends MarshalledObject implements java.io.Serializable {

    private String _ID;
    /**
     * Defaults to true, so an item that never had setEnabled called reads as enabled while
     * hasEnabled reports false.
     */
    private boolean _enabled = true;
    private boolean _has_enabled;
    private String _name;
    private String _javascript;

    public WebSiteJavascriptItem() {
        super();
    }

    /**
     * Lowers only the presence flag; getEnabled keeps returning the last set value, or true if
     * none was set.
     */
    public void deleteEnabled() {
        this._has_enabled= false;
    }

    /**
     * String fields are compared null-safely: two nulls match, one null against a value does not,
     * otherwise String.equals decides. Two items with the same ID but different script text are
     * therefore unequal, and so are two otherwise equal items where only one had setEnabled(true)
     * called.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        if (super.equals(obj)==false) {
            return false;
        }

        if (obj instanceof WebSiteJavascriptItem) {
            WebSiteJavascriptItem temp = (WebSiteJavascriptItem)obj;
            if (this._ID != null) {
                if (temp._ID == null) {
                    return false;
                }
                if (!this._ID.equals(temp._ID)) {
                    return false;
                }
            } else if (temp._ID != null) {
                return false;
            }
            if (this._enabled != temp._enabled) {
                return false;
            }
            if (this._has_enabled != temp._has_enabled) {
                return false;
            }
            if (this._name != null) {
                if (temp._name == null) {
                    return false;
                }
                if (!this._name.equals(temp._name)) {
                    return false;
                }
            } else if (temp._name != null) {
                return false;
            }
            if (this._javascript != null) {
                if (temp._javascript == null) {
                    return false;
                }
                if (!this._javascript.equals(temp._javascript)) {
                    return false;
                }
            } else if (temp._javascript != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean getEnabled() {
        return this._enabled;
    }

    public String getID() {
        return this._ID;
    }

    public String getJavascript() {
        return this._javascript;
    }

    public String getName() {
        return this._name;
    }

    public boolean hasEnabled() {
        return this._has_enabled;
    }

    /**
     * Returns false instead of throwing when validate reports a problem.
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
     * Validation during writing follows ValidationOverride.validate(); an IOException is reported
     * as a MarshalException.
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
     * Raises the presence flag even when the value matches the default, so setEnabled(true) makes
     * the item unequal to a fresh one.
     */
    public void setEnabled(final boolean enabled) {
        this._enabled= enabled;
        this._has_enabled= true;
    }

    /**
     * Stores the reference as given; null is accepted and compared as null in equals.
     */
    public void setID(final String ID) {
        this._ID= ID;
    }

    public void setJavascript(final String javascript) {
        this._javascript= javascript;
    }

    public void setName(final String name) {
        this._name= name;
    }

    public static WebSiteJavascriptItem unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (WebSiteJavascriptItem) Unmarshaller.unmarshal(WebSiteJavascriptItem.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
