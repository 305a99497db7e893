/*
 * Holds a web site's name and site type and converts it to and from XML through Castor. Setters
 * store the values, equals compares them after the superclass check, and validate, isValid,
 * marshal and unmarshal follow the common pattern of the other classes here. The site type getter
 * also carries a JAXB adapter annotation, so JAXB binding of that property goes through
 * WebSiteSiteTypeTypeAdapter.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.WebSiteSiteTypeType;

/**
 * Class WebSite.
 */
public class WebSite extends MarshalledObject implements java.io.Serializable {

    /**
     * Both fields start null, and in equals null matches only null.
     */
    private java.lang.String _name;

    private WebSiteSiteTypeType _siteType;

    public WebSite() {
        super();
    }

    /**
     * Overrides the java.lang.Object.equals method.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;
        // The superclass must agree first; then name and siteType are compared, each with null
        // matching only null.
        if (super.equals(obj) == false)
            return false;
        if (obj instanceof WebSite) {
            WebSite temp = (WebSite) obj;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._siteType != null) {
                if (temp._siteType == null) return false;
                else if (!(this._siteType.equals(temp._siteType)))
                    return false;
            }
            else if (temp._siteType != null)
                return false;
            return true;
        }
        return false;
    }

    public java.lang.String getName() {
        return this._name;
    }

    /**
     * JAXB converts this enum-typed property through the named adapter class when binding it.
     */
    @javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter(com.pelvatra.typeadapter.WebSiteSiteTypeTypeAdapter.class)
    public WebSiteSiteTypeType getSiteType() {
        return this._siteType;
    }

    public boolean isValid() {
        try {
            // A ValidationException yields false; a normal return yields true.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Validation on output follows ValidationOverride.validate().
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is replaced by a MarshalException without a cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setName(final java.lang.String name) {
        this._name = name;
    }

    public void setSiteType(final WebSiteSiteTypeType siteType) {
        this._siteType = siteType;
    }

    public static WebSite unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the instance from the reader, and the result is cast to WebSite.
        return (WebSite) org.exolab.castor.xml.Unmarshaller.unmarshal(WebSite.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator checks this object against the rules of its class descriptor.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
