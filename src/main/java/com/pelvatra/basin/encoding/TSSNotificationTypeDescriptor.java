/*
 * Maps TSSNotificationType to and from the TSSNotificationType element in the notification
 * namespace for the Castor XML framework. The constructor registers two field descriptors, one
 * after the other: the TSSNotifTypeName attribute, which holds an enumerated type, and the TypeID
 * child element, which holds a plain string. Each field's handler casts the target object to
 * TSSNotificationType and calls its getter or setter, so the marshaller and unmarshaller read and
 * write the object's state through those accessors. The remaining methods return fixed metadata
 * about the class.
 */
package com.pelvatra.basin.encoding;

/**
 * Castor descriptor for TSSNotificationType in the notification namespace. The type name is the
 * attribute TSSNotifTypeName, which NotificationCache.parseNotifications reads from the cache file.
 */
public class TSSNotificationTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set to true in the constructor, so isElementDefinition reports that this descriptor stands
     * for a whole element.
     */
    private boolean elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Never assigned in this class, so getIdentity returns null and the type is mapped with no
     * identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSNotificationTypeDescriptor() {
        super();
        nsURI = "http://www.pelvatra.com/schema/notification";
        xmlName = "TSSNotificationType";
        elementDefinition = true;
        // desc and handler are reused for each field in turn; each field is fully configured and
        // passed to addFieldDescriptor before the variables are overwritten.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _TSSNotifTypeName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType.class, "_TSSNotifTypeName", "TSSNotifTypeName", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                return ((TSSNotificationType) object).getTSSNotifTypeName();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((TSSNotificationType) object).setTSSNotifTypeName((com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType) value);
                } catch (java.lang.Exception ex) {
                    // Any failure in the setter, including a ClassCastException when value is not
                    // the enum type, is rethrown as IllegalStateException carrying only
                    // ex.toString(), with the original exception not attached as a cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                // The handler creates no value of its own and leaves creation of the field value
                // to its caller.
                return null;
            }
        };
        // Written and read as its string value through toString and valueOf.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType.class, handler));
        desc.setImmutable(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _typeID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_typeID", "TypeID", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                return ((TSSNotificationType) object).getTypeID();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((TSSNotificationType) object).setTypeID((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        // A plain handler with no enum wrapper, because the value is a String and passes through
        // unchanged.
        desc.setHandler(handler);
        // Only the TypeID element is placed in the notification namespace; the attribute
        // descriptor above is given no namespace URI.
        desc.setNameSpaceURI(nsURI);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // Returns null, so no parent descriptor supplies inherited fields, and only the two fields
        // added in the constructor are mapped.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return TSSNotificationType.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own validator; returning this compiles only because
        // XMLClassDescriptorImpl implements TypeValidator.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
