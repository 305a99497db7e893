/*
 * Holds one WebSiteList reference and converts itself to and from XML through Castor, following
 * the same marshal, unmarshal and validate pattern as the other config classes here. Each marshal
 * call builds a new Marshaller whose validation switch comes from ValidationOverride.validate().
 * equals defers to WebSiteList.equals for the nested list.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSWebPortalConfig.
 */
public class TSSWebPortalConfig extends MarshalledObject implements java.io.Serializable {

    /**
     * Null until setWebSiteList runs; there is no has-flag, so null is the only sign that it is
     * unset.
     */
    private WebSiteList _webSiteList;

    public TSSWebPortalConfig() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof TSSWebPortalConfig) {
            TSSWebPortalConfig temp = (TSSWebPortalConfig) obj;
            // Both null match, one null does not, otherwise WebSiteList.equals decides.
            if (this._webSiteList != null) {
                if (temp._webSiteList == null) return false;
                else if (!(this._webSiteList.equals(temp._webSiteList)))
                    return false;
            }
            else if (temp._webSiteList != null)
                return false;
            return true;
        }
        return false;
    }

    public WebSiteList getWebSiteList() {
        // Returns the held reference, so changes made through it show in this object.
        return this._webSiteList;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException's message and cause are dropped here.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setWebSiteList(final WebSiteList webSiteList) {
        // Stores the reference without copying; passing null clears it.
        this._webSiteList = webSiteList;
    }

    public static TSSWebPortalConfig unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSWebPortalConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSWebPortalConfig.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // isValid catches the ValidationException thrown here and returns false.
        validator.validate(this);
    }

}
