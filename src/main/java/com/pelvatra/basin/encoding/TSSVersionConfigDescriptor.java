/*
 * Describes to Castor how TSSVersionConfig maps to XML. The constructor registers five element
 * fields in sequence, in the order AvailableVersion, ApplicationUrl, AvailablePluginVersion,
 * PluginUrl and UpdateRequired, each in the same namespace as the class element. Every field gets
 * an anonymous handler that reads through the class's getter when marshalling and writes through
 * its setter when unmarshalling, turning any failure into IllegalStateException. The four string
 * fields are marked immutable and offer no newInstance object, while the boolean field maps an
 * unset has-flag to null in both directions.
 */
package com.pelvatra.basin.encoding;

/**
 * Castor descriptor for TSSVersionConfig: the element TSSVersionConfig in the appupdate/version
 * namespace, its values as child elements.
 */
public class TSSVersionConfigDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;

    /**
     * Never assigned here, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Never assigned here, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSVersionConfigDescriptor() {
        super();
        // The same URI is set on each field below, so the class element and its children share one
        // namespace.
        nsURI = "http://www.pelvatra.com/schema/appupdate/version";
        xmlName = "TSSVersionConfig";
        elementDefinition = true;
        // With a sequence, the order in which the blocks below call addFieldDescriptor is the
        // child element order; moving a block changes that order.
        setCompositorAsSequence();
        // These three locals are reused by every field block, and each block sets them again
        // before addFieldDescriptor.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        //-- _availableVersion
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_availableVersion", "AvailableVersion", org.exolab.castor.xml.NodeType.Element);
        // Immutable tells Castor to build the String from the element text and hand it whole to
        // setValue, instead of creating an object to fill.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSVersionConfig target = (TSSVersionConfig) object;
                // Returns the stored string, which may be null.
                return target.getAvailableVersion();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSVersionConfig target = (TSSVersionConfig) object;
                    target.setAvailableVersion((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // A value that is not a String ends here as a ClassCastException, rethrown as
                    // IllegalStateException with only its text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                // No object is offered for Castor to fill, since the value is built from text.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/appupdate/version");
        // Single-valued: if the element repeats, each setValue call replaces the stored string.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // No occurrence limits are set on this validator, unlike the list descriptor's explicit
        // minimum of 0.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _applicationUrl
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_applicationUrl", "ApplicationUrl", org.exolab.castor.xml.NodeType.Element);
        // Same pattern as the first block, bound to getApplicationUrl and setApplicationUrl.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSVersionConfig target = (TSSVersionConfig) object;
                return target.getApplicationUrl();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSVersionConfig target = (TSSVersionConfig) object;
                    target.setApplicationUrl((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/appupdate/version");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _availablePluginVersion
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_availablePluginVersion", "AvailablePluginVersion", org.exolab.castor.xml.NodeType.Element);
        // Same pattern again, for getAvailablePluginVersion and setAvailablePluginVersion.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSVersionConfig target = (TSSVersionConfig) object;
                return target.getAvailablePluginVersion();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSVersionConfig target = (TSSVersionConfig) object;
                    target.setAvailablePluginVersion((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/appupdate/version");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _pluginUrl
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_pluginUrl", "PluginUrl", org.exolab.castor.xml.NodeType.Element);
        // Same pattern again, for getPluginUrl and setPluginUrl.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSVersionConfig target = (TSSVersionConfig) object;
                return target.getPluginUrl();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSVersionConfig target = (TSSVersionConfig) object;
                    target.setPluginUrl((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/appupdate/version");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _updateRequired
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_updateRequired", "UpdateRequired", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSVersionConfig target = (TSSVersionConfig) object;
                // An unset flag yields null, so a value left over after deleteUpdateRequired is
                // never reported.
                if (!target.hasUpdateRequired()) {
                    return null;
                }
                // Returns the shared Boolean constants rather than a new box.
                return (target.getUpdateRequired() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSVersionConfig target = (TSSVersionConfig) object;
                    // An absent value clears the has-flag rather than setting a default.
                    if (value == null) {
                        // deleteUpdateRequired leaves _updateRequired as it was, so only the flag
                        // records the absence.
                        target.deleteUpdateRequired();
                        return;
                    }
                    // A value that is not a Boolean throws ClassCastException, which the catch
                    // below rethrows as IllegalStateException.
                    target.setUpdateRequired(((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/appupdate/version");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Like the string fields, the boolean gets a validator with no limits set.
        desc.setValidator(fieldValidator);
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
        // Castor uses this to pair the descriptor with TSSVersionConfig.
        return TSSVersionConfig.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own type validator.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
