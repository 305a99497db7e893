/*
 * Describes to Castor how a WebSite maps to XML: an element named WebSite carrying two attributes,
 * Name as plain text and SiteType as one of the WebSiteSiteTypeType values. The constructor builds
 * one field descriptor per attribute. Each gets an anonymous handler that casts the target to
 * WebSite and calls its getter or setter, and is then registered with addFieldDescriptor. Castor
 * reads the remaining getters to learn the element name, namespace and validator while marshalling
 * or unmarshalling.
 */
package com.pelvatra.basin.encoding;

/**
 * Castor descriptor for WebSite.
 */
public class WebSiteDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;

    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Nothing in this class assigns a value here, so getIdentity reports no identity field for
     * WebSite.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public WebSiteDescriptor() {
        super();
        xmlName = "WebSite";
        elementDefinition = true;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        //-- _name
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "Name", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                WebSite target = (WebSite) object;
                return target.getName();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    WebSite target = (WebSite) object;
                    target.setName((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // Any failure in the cast or the setter, such as a value that is not a String,
                    // surfaces as an IllegalStateException carrying only the original exception's
                    // text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // This validator is given no occurrence bounds, so it adds no count limit of its own to
        // the Name attribute.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _siteType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.WebSiteSiteTypeType.class, "_siteType", "SiteType", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                WebSite target = (WebSite) object;
                return target.getSiteType();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    WebSite target = (WebSite) object;
                    target.setSiteType((com.pelvatra.basin.encoding.types.WebSiteSiteTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        // The types class is written and read as its string value through toString and valueOf.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.WebSiteSiteTypeType.class, handler));
        desc.setImmutable(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Null means WebSite is described without a parent class descriptor, so only the two
     * attributes registered in the constructor are mapped.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return WebSite.class;
    }

    /**
     * Neither nsPrefix nor nsURI is assigned in this class, so both getters return null and
     * WebSite takes no namespace from this descriptor.
     */
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * The descriptor acts as its own TypeValidator, so validating a WebSite runs the field
     * validators attached to each registered attribute.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
