/*
 * Tells Castor how TSSEmailNotificationPreferences maps to XML: an element in a fixed namespace
 * whose three fields are written as attributes rather than child elements. The constructor builds
 * one field descriptor per attribute, each with an anonymous handler over the bean's getters and
 * setters. The two primitive fields go through the bean's has-flags. The entity choice is wrapped
 * in an EnumFieldHandler. The getters at the end report the bound class, element name and
 * namespace.
 */
package com.pelvatra.basin.encoding;

/**
 * Castor descriptor for TSSEmailNotificationPreferences in the userpreferences namespace.
 */
public class TSSEmailNotificationPreferencesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set true in the constructor and reported by isElementDefinition.
     */
    private boolean elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Never assigned, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSEmailNotificationPreferencesDescriptor() {
        super();
        // The element is written in, and matched against, this namespace.
        nsURI = "http://www.vendor.example/schema/userpreferences";
        xmlName = "TSSEmailNotificationPreferences";
        elementDefinition = true;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        //-- _emailNotificationsEnabled
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_emailNotificationsEnabled", "EmailNotificationsEnabled", org.exolab.castor.xml.NodeType.Attribute);
        // getValue returns null while the has-flag is clear, so no EmailNotificationsEnabled
        // attribute is produced. Otherwise it returns the Boolean constant for the stored value.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSEmailNotificationPreferences target = (TSSEmailNotificationPreferences) object;
                if (!target.hasEmailNotificationsEnabled()) {
                    return null;
                }
                return (target.getEmailNotificationsEnabled() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSEmailNotificationPreferences target = (TSSEmailNotificationPreferences) object;
                    // An absent value clears the has-flag rather than setting a default.
                    if (value == null) {
                        target.deleteEmailNotificationsEnabled();
                        return;
                    }
                    // Unboxing goes through the setter, so an attribute value of false still sets
                    // the has-flag.
                    target.setEmailNotificationsEnabled(((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    // A failure such as a non-Boolean value giving ClassCastException is rethrown
                    // as IllegalStateException with only the original's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // A single value per element, as fits an attribute.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _minEmailPriority
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Short.TYPE, "_minEmailPriority", "MinEmailPriority", org.exolab.castor.xml.NodeType.Attribute);
        // Mirrors the boolean handler: null while unset, otherwise the value boxed with
        // Short.valueOf. For example, priority 3 comes back as Short 3.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSEmailNotificationPreferences target = (TSSEmailNotificationPreferences) object;
                if (!target.hasMinEmailPriority()) {
                    return null;
                }
                return java.lang.Short.valueOf(target.getMinEmailPriority());
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSEmailNotificationPreferences target = (TSSEmailNotificationPreferences) object;
                    // An absent value clears the has-flag rather than setting a default.
                    if (value == null) {
                        target.deleteMinEmailPriority();
                        return;
                    }
                    // The descriptor is typed as short, so a Short is expected here; anything else
                    // fails the cast and ends as IllegalStateException.
                    target.setMinEmailPriority(((java.lang.Short) value).shortValue());
                } catch (java.lang.Exception ex) {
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
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _whichEntities
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.TSSEmailNotificationPreferencesWhichEntitiesType.class, "_whichEntities", "WhichEntities", org.exolab.castor.xml.NodeType.Attribute);
        // This handler only gets and sets the typed object. It is passed to the EnumFieldHandler
        // below, which calls it after converting to or from the string form.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSEmailNotificationPreferences target = (TSSEmailNotificationPreferences) object;
                return target.getWhichEntities();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSEmailNotificationPreferences target = (TSSEmailNotificationPreferences) object;
                    target.setWhichEntities((com.pelvatra.basin.encoding.types.TSSEmailNotificationPreferencesWhichEntitiesType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        // The types class is written and read as its string value through toString and valueOf.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.TSSEmailNotificationPreferencesWhichEntitiesType.class, handler));
        // Immutable means Castor replaces the value as a whole rather than filling it in place.
        desc.setImmutable(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    /**
     * No access mode and no superclass descriptor.
     */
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
        // Binds this descriptor to TSSEmailNotificationPreferences, the class Castor creates when
        // reading the element.
        return TSSEmailNotificationPreferences.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        // Returns the URI set in the constructor.
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor itself acts as the type validator, applying the field validators attached
        // in the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        // Element name, set to TSSEmailNotificationPreferences in the constructor.
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
