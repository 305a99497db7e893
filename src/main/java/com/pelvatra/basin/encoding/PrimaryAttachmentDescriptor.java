/*
 * Castor descriptor for PrimaryAttachment that keeps the field mapping of
 * TSSPrimaryAttachmentDescriptor and overrides only the Java class, element name and namespace, so
 * the same fields appear under a PrimaryAttachment element in the entry namespace.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

public class PrimaryAttachmentDescriptor extends TSSPrimaryAttachmentDescriptor {

    private boolean elementDefinition;
    private String nsPrefix;
    private String nsURI;
    private String xmlName;
    private XMLFieldDescriptor identity;

    public PrimaryAttachmentDescriptor() {
        super();
        // Registers a separate parent descriptor as the one this extends without copying its
        // fields in, and getExtends reports that parent.
        setExtendsWithoutFlatten(new TSSPrimaryAttachmentDescriptor());
        // The getters below return these values rather than the parent's, which is what renames
        // the element and moves it into this namespace.
        nsURI = "http://www.pelvatra.com/schema/entry";
        xmlName = "PrimaryAttachment";
        elementDefinition = true;
    }

    public AccessMode getAccessMode() {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode()

    public ClassDescriptor getExtends() {
        return super.getExtends();
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends()

    /**
     * identity is never assigned in this class, so the parent's identity is always the one
     * returned.
     */
    public FieldDescriptor getIdentity() {
        if (identity != null)
            return (FieldDescriptor) identity;
      
        return super.getIdentity();
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    public Class getJavaClass() {
        return com.pelvatra.basin.encoding.PrimaryAttachment.class;
    } //-- java.lang.Class getJavaClass()

    public String getNameSpacePrefix() {
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix()

    public String getNameSpaceURI() {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI()

    public TypeValidator getValidator() {
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator()

    public String getXMLName() {
        return xmlName;
    } //-- java.lang.String getXMLName()

    public boolean isElementDefinition() {
        return elementDefinition;
    } //-- boolean isElementDefinition()
}
