/*
 * Describes StartDate to Castor: it inherits the DateType field mappings from DateTypeDescriptor
 * and names the element StartDate. The constructor records a separate DateTypeDescriptor as the
 * parent without flattening its fields, and getExtends delegates to the superclass.
 */
package com.pelvatra.basin.encoding;

/**
 * Class StartDateDescriptor. Maps StartDate, a DateType, to the element name StartDate.
 */
public class StartDateDescriptor extends DateTypeDescriptor {

    private boolean elementDefinition;

    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public StartDateDescriptor() {
        super();
        setExtendsWithoutFlatten(new DateTypeDescriptor());
        xmlName = "StartDate";
        elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Returning null leaves no access mode set for this class.
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return super.getExtends();
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned in this class, so the identity always comes from the DateType
        // descriptor.
        return (identity == null) ? super.getIdentity() : identity;
    }

    public java.lang.Class getJavaClass() {
        return com.pelvatra.basin.encoding.StartDate.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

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
