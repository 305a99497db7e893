/*
 * Binds RegistrationType to the XML name RegistrationType as a type definition rather than an
 * element, since elementDefinition is false. It has no field descriptors and no extended
 * descriptor. The namespace prefix, namespace URI and identity are never assigned here, so they
 * stay null.
 */
package com.pelvatra.basin.encoding;

/**
 * Class RegistrationTypeDescriptor. Base of RegistrationDescriptor; RegistrationType has no fields.
 */
public class RegistrationTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;

    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public RegistrationTypeDescriptor() {
        super();
        xmlName = "RegistrationType";
        elementDefinition = false;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return com.pelvatra.basin.encoding.RegistrationType.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own TypeValidator, so Castor's Validator checks
        // RegistrationType objects through this instance.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
