/*
 * Describes to the Castor XML framework how a TSSSystemConfig object maps to a TSSSystemConfig
 * element in the basin-config system namespace. The constructor builds one element field
 * descriptor for each of nine child configuration objects, from session through Twml, and
 * registers each with the inherited descriptor list. Each descriptor carries an anonymous handler
 * that reads and writes the matching typed property on TSSSystemConfig and creates a fresh child
 * object during unmarshalling. The overridden getters then report the fixed class-level metadata
 * set in the constructor, and the string constants repeat the child element names.
 */
package com.pelvatra.basin.encoding;

public class TSSSystemConfigDescriptor extends
        org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set to true in the constructor and reported by isElementDefinition, so the class is
     * described as a top-level element rather than only as a type.
     */
    private boolean elementDefinition;

    /**
     * No shown code assigns this, so it stays null and getNameSpacePrefix returns null.
     */
    private String nsPrefix;

    /**
     * Set once in the constructor; the same URI is also given to every child descriptor, so parent
     * and children share one namespace.
     */
    private String nsURI;

    /**
     * Set in the constructor to the local element name, which matches the simple name of the Java
     * class in getJavaClass.
     */
    private String xmlName;

    /**
     * No shown code assigns this, so getIdentity returns null and the class has no identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * All nine child blocks follow the same steps: create the descriptor, build its handler,
     * attach the handler, set the namespace, mark it single-valued, register it and give it a
     * validator. The descriptors are added in the order the blocks appear.
     */
    public TSSSystemConfigDescriptor() {
        super();
        // Must match the namespace of incoming documents for this element to be recognised,
        // because the same literal is used for each child.
        nsURI = "http://www.vendor.example/schema/basin-config/system";
        xmlName = "TSSSystemConfig";
        // This is the only assignment, so isElementDefinition always returns true for instances
        // built here.
        elementDefinition = true;

        // -- initialize element descriptors

        // -- _TSSSessionConfig
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc =
                new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                        com.pelvatra.basin.encoding.TSSSessionConfig.class, "_TSSSessionConfig",
                        "TSSSessionConfig", org.exolab.castor.xml.NodeType.Element);
        // The handler is the bridge between Castor's untyped Object calls and the typed accessors
        // on TSSSystemConfig; the object argument is always the parent TSSSystemConfig being
        // marshalled or filled in.
        org.exolab.castor.mapping.FieldHandler handler =
                new org.exolab.castor.xml.XMLFieldHandler() {

                    public java.lang.Object getValue(final java.lang.Object object)
                            throws java.lang.IllegalStateException {
                        // This cast sits outside any try block, so a parent of the wrong type
                        // surfaces as a ClassCastException rather than the IllegalStateException
                        // used in setValue.
                        final TSSSystemConfig target = (TSSSystemConfig) object;
                        // A null return means the child is absent, and the element is then left
                        // out of the output.
                        return target.getTSSSessionConfig();
                    }

                    // Called once the child element has been unmarshalled, passing the finished
                    // TSSSessionConfig as value.
                    public void setValue(final java.lang.Object object, final java.lang.Object value)
                            throws java.lang.IllegalStateException,
                            java.lang.IllegalArgumentException {
                        // Both casts and the setter run inside the try, so a value of the wrong
                        // type fails here.
                        try {
                            final TSSSystemConfig target = (TSSSystemConfig) object;
                            target.setTSSSessionConfig((com.pelvatra.basin.encoding.TSSSessionConfig)
                                    value);
                        } catch (final java.lang.Exception ex) {
                            // Any failure is rethrown as IllegalStateException carrying only the
                            // original exception's toString text, which matches the exception
                            // declared on the method.
                            throw new java.lang.IllegalStateException(ex.toString());
                        }
                    }

                    // Castor calls this when it meets the child element, to get an empty object to
                    // fill before setValue; the parent argument is not used.
                    public java.lang.Object newInstance(final java.lang.Object parent) {
                        return new com.pelvatra.basin.encoding.TSSSessionConfig();
                    }
                };
        // Without a handler the descriptor could not read or write the property, so it is attached
        // before the descriptor is registered.
        desc.setHandler(handler);
        // A TSSSessionConfig element in any other namespace will not match this descriptor.
        desc
                .setNameSpaceURI("http://www.vendor.example/schema/basin-config/system");
        // Single-valued means the property holds one object, not a collection; setValue replaces
        // rather than appends.
        desc.setMultivalued(false);
        // Registering puts the descriptor in the inherited element list that marshalling,
        // unmarshalling and validation all use.
        addFieldDescriptor(desc);
        // The null initialisation is overwritten at once; the variable is reused for all nine
        // descriptors.
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A plain FieldValidator with no occurrence limits set; it is attached after registration,
        // but it is the same descriptor object already held in the list.
        desc.setValidator(fieldValidator);

        // -- _TSSCacheConfig
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                com.pelvatra.basin.encoding.TSSCacheConfig.class, "_TSSCacheConfig",
                "TSSCacheConfig", org.exolab.castor.xml.NodeType.Element);
        // Same handler shape as the session block, bound to the TSSCacheConfig property.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final TSSSystemConfig target = (TSSSystemConfig) object;
                return target.getTSSCacheConfig();
            }

            public void setValue(final java.lang.Object object, final java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    final TSSSystemConfig target = (TSSSystemConfig) object;
                    // A value that is not a TSSCacheConfig throws ClassCastException here, which
                    // the catch below turns into IllegalStateException.
                    target.setTSSCacheConfig((com.pelvatra.basin.encoding.TSSCacheConfig) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(final java.lang.Object parent) {
                // Each call returns a new object, so two cache elements in one document would each
                // get their own instance, the second replacing the first through setValue.
                return new com.pelvatra.basin.encoding.TSSCacheConfig();
            }
        };
        desc.setHandler(handler);
        desc
                .setNameSpaceURI("http://www.vendor.example/schema/basin-config/system");
        // Cache configuration is likewise a single object on the parent.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _TSSClientConfig
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                com.pelvatra.basin.encoding.TSSClientConfig.class, "_TSSClientConfig",
                "TSSClientConfig", org.exolab.castor.xml.NodeType.Element);
        // Handler for the TSSClientConfig property; it follows the same get, set and create
        // pattern.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final TSSSystemConfig target = (TSSSystemConfig) object;
                return target.getTSSClientConfig();
            }

            public void setValue(final java.lang.Object object, final java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    final TSSSystemConfig target = (TSSSystemConfig) object;
                    // The setter receives exactly the object that newInstance created and Castor
                    // then filled.
                    target.setTSSClientConfig((com.pelvatra.basin.encoding.TSSClientConfig) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSClientConfig();
            }
        };
        desc.setHandler(handler);
        desc
                .setNameSpaceURI("http://www.vendor.example/schema/basin-config/system");
        desc.setMultivalued(false);
        // Registered third, after session and cache.
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _TSSLicenseConfig
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                com.pelvatra.basin.encoding.TSSLicenseConfig.class, "_TSSLicenseConfig",
                "TSSLicenseConfig", org.exolab.castor.xml.NodeType.Element);
        // Handler for the TSSLicenseConfig property.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final TSSSystemConfig target = (TSSSystemConfig) object;
                return target.getTSSLicenseConfig();
            }

            public void setValue(final java.lang.Object object, final java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    final TSSSystemConfig target = (TSSSystemConfig) object;
                    // The cast ties this handler to TSSLicenseConfig; if the descriptor's declared
                    // class on the constructor call changes, this cast must change with it.
                    target.setTSSLicenseConfig((com.pelvatra.basin.encoding.TSSLicenseConfig) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSLicenseConfig();
            }
        };
        desc.setHandler(handler);
        desc
                .setNameSpaceURI("http://www.vendor.example/schema/basin-config/system");
        desc.setMultivalued(false);
        // Registered fourth.
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _TSSAdapterConfig
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                com.pelvatra.basin.encoding.TSSAdapterConfig.class, "_TSSAdapterConfig",
                "TSSAdapterConfig", org.exolab.castor.xml.NodeType.Element);
        // Handler for the TSSAdapterConfig property.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final TSSSystemConfig target = (TSSSystemConfig) object;
                return target.getTSSAdapterConfig();
            }

            public void setValue(final java.lang.Object object, final java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    final TSSSystemConfig target = (TSSSystemConfig) object;
                    // Any exception the setter throws is wrapped by the catch below.
                    target.setTSSAdapterConfig((com.pelvatra.basin.encoding.TSSAdapterConfig) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSAdapterConfig();
            }
        };
        desc.setHandler(handler);
        desc
                .setNameSpaceURI("http://www.vendor.example/schema/basin-config/system");
        desc.setMultivalued(false);
        // Registered fifth.
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _TSSNagiosConfig
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                com.pelvatra.basin.encoding.TSSNagiosConfig.class, "_TSSNagiosConfig",
                "TSSNagiosConfig", org.exolab.castor.xml.NodeType.Element);
        // Handler for the TSSNagiosConfig property.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final TSSSystemConfig target = (TSSSystemConfig) object;
                // Returns whatever the parent currently holds, including null when no Nagios
                // section was set.
                return target.getTSSNagiosConfig();
            }

            public void setValue(final java.lang.Object object, final java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    final TSSSystemConfig target = (TSSSystemConfig) object;
                    target.setTSSNagiosConfig((com.pelvatra.basin.encoding.TSSNagiosConfig) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSNagiosConfig();
            }
        };
        desc.setHandler(handler);
        desc
                .setNameSpaceURI("http://www.vendor.example/schema/basin-config/system");
        desc.setMultivalued(false);
        // Registered sixth.
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _TSSClientServiceConfig
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                com.pelvatra.basin.encoding.TSSClientServiceConfig.class, "_TSSClientServiceConfig",
                "TSSClientServiceConfig", org.exolab.castor.xml.NodeType.Element);
        // Handler for the TSSClientServiceConfig property; the XML name is the full
        // TSSClientServiceConfig, separate from TSSClientConfig.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final TSSSystemConfig target = (TSSSystemConfig) object;
                return target.getTSSClientServiceConfig();
            }

            public void setValue(final java.lang.Object object, final java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    final TSSSystemConfig target = (TSSSystemConfig) object;
                    // The longer type name is the only difference from the other setters.
                    target
                            .setTSSClientServiceConfig((com.pelvatra.basin.encoding.TSSClientServiceConfig) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSClientServiceConfig();
            }
        };
        desc.setHandler(handler);
        desc
                .setNameSpaceURI("http://www.vendor.example/schema/basin-config/system");
        desc.setMultivalued(false);
        // Registered seventh.
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _TSSSearchConfig
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                com.pelvatra.basin.encoding.TSSSearchConfig.class, "_TSSSearchConfig", "TSSSearchConfig",
                org.exolab.castor.xml.NodeType.Element);
        // Handler for the TSSSearchConfig property.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final TSSSystemConfig target = (TSSSystemConfig) object;
                return target.getTSSSearchConfig();
            }

            public void setValue(final java.lang.Object object, final java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    final TSSSystemConfig target = (TSSSystemConfig) object;
                    // The search child replaces any earlier value because the descriptor is
                    // single-valued.
                    target.setTSSSearchConfig((com.pelvatra.basin.encoding.TSSSearchConfig) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSSearchConfig();
            }
        };
        desc.setHandler(handler);
        desc
                .setNameSpaceURI("http://www.vendor.example/schema/basin-config/system");
        desc.setMultivalued(false);
        // Registered eighth.
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _TSSTwmlConfig
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                com.pelvatra.basin.encoding.TSSTwmlConfig.class, "_TSSTwmlConfig", "TSSTwmlConfig",
                org.exolab.castor.xml.NodeType.Element);
        // Handler for the TSSTwmlConfig property, the last of the nine children.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final TSSSystemConfig target = (TSSSystemConfig) object;
                return target.getTSSTwmlConfig();
            }

            public void setValue(final java.lang.Object object, final java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    final TSSSystemConfig target = (TSSSystemConfig) object;
                    // Same cast-and-set pattern, wrapped by the catch below.
                    target.setTSSTwmlConfig((com.pelvatra.basin.encoding.TSSTwmlConfig) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSTwmlConfig();
            }
        };
        desc.setHandler(handler);
        desc
                .setNameSpaceURI("http://www.vendor.example/schema/basin-config/system");
        desc.setMultivalued(false);
        // Registered last, so it is the ninth entry in the element list.
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With this call every child descriptor has its own validator, so getValidator can check
        // all nine.
        desc.setValidator(fieldValidator);
    }

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Null declares no access mode for this class, leaving the choice to Castor.
        return null;
    }

    /**
     * Method getExtends.
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // Null means no parent class descriptor, so every field descriptor comes from the
        // constructor above.
        return null;
    }

    /**
     * Method getIdentity.
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Always null here, because the identity field is never assigned.
        return identity;
    }

    /**
     * Method getJavaClass.
     */
    @Override
    public java.lang.Class getJavaClass() {
        // Fixed to TSSSystemConfig, the type every handler casts its parent object to.
        return com.pelvatra.basin.encoding.TSSSystemConfig.class;
    }

    /**
     * Method getNameSpacePrefix.
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        // Returns null, because the prefix field is never set.
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     */
    @Override
    public java.lang.String getNameSpaceURI() {
        // Returns the URI set in the constructor.
        return nsURI;
    }

    /**
     * Method getValidator.
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own type validator, checking an instance through the field
        // validators attached to each registered descriptor.
        return this;
    }

    /**
     * Method getXMLName.
     */
    @Override
    public java.lang.String getXMLName() {
        // Returns TSSSystemConfig, the element name set in the constructor.
        return xmlName;
    }

    /**
     * Method isElementDefinition.
     */
    @Override
    public boolean isElementDefinition() {
        // Always true, from the constructor.
        return elementDefinition;
    }

    /**
     * Each constant equals the XML name given to the matching child descriptor in the constructor;
     * the two must stay in step if a name changes.
     */
    public static final java.lang.String TSSSESSIONCONFIG = "TSSSessionConfig";

    /**
     * Same string as the cache descriptor's XML name.
     */
    public static final java.lang.String TSSCACHECONFIG = "TSSCacheConfig";

    /**
     * Same string as the client descriptor's XML name.
     */
    public static final java.lang.String TSSCLIENTCONFIG = "TSSClientConfig";

    /**
     * Same string as the license descriptor's XML name.
     */
    public static final java.lang.String TSSLICENSECONFIG = "TSSLicenseConfig";

    /**
     * Same string as the adapter descriptor's XML name.
     */
    public static final java.lang.String TSSADAPTERCONFIG = "TSSAdapterConfig";

    /**
     * Same string as the Nagios descriptor's XML name.
     */
    public static final java.lang.String TSSNAGIOSCONFIG = "TSSNagiosConfig";

    /**
     * Same string as the client-service descriptor's XML name.
     */
    public static final java.lang.String TSSCLIENTSERVICECONFIG = "TSSClientServiceConfig";

    /**
     * Same string as the search descriptor's XML name.
     */
    public static final java.lang.String TSSSEARCHCONFIG = "TSSSearchConfig";

    /**
     * Same string as the Twml descriptor's XML name, the last child registered.
     */
    public static final java.lang.String TSSTWMLCONFIG = "TSSTwmlConfig";
}
