/*
 * Tells Castor how a TSSLogin maps to XML: one element named TSSLogin in the session namespace,
 * carrying eight attributes, one per field. The constructor builds a field descriptor for each
 * field, gives it a handler that reads through TSSLogin's getters and writes through its setters,
 * and registers it with addFieldDescriptor. String fields pass straight through, with null meaning
 * unset. The int and the two booleans are boxed on the way out and unboxed on the way in, and
 * their has-flags map to and from null, so an unset primitive is never written as 0 or false. The
 * getters at the end answer Castor's questions about names, namespace, identity and validation
 * from values fixed in the constructor.
 */
package com.pelvatra.basin.encoding;

/**
 * Castor descriptor for TSSLogin: the element TSSLogin in the session namespace, its values
 * as attributes.
 */
public class TSSLoginDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set to true in the constructor; Castor reads it through isElementDefinition.
     */
    private boolean elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Never assigned, so getIdentity returns null and no field is declared as the identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSLoginDescriptor() {
        super();
        nsURI = "http://www.pelvatra.com/schema/session";
        xmlName = "TSSLogin";
        elementDefinition = true;
        // These three locals are reassigned at the start of each field block below, so every block
        // registers its own descriptor, handler and validator.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        //-- _username
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_username", "Username", org.exolab.castor.xml.NodeType.Attribute);
        // Flags the String type as immutable for Castor. Only the four String fields get this
        // call; the three primitive fields below do not.
        desc.setImmutable(true);
        // getValue returns whatever getUsername holds, including null when the username was never
        // set.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSLogin target = (TSSLogin) object;
                return target.getUsername();
            }
            // Any failure, such as a non-String value reaching the cast, is rethrown as
            // IllegalStateException carrying only the original exception's toString text.
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLogin target = (TSSLogin) object;
                    target.setUsername((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // No object is created for an attribute value, so this returns null.
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // Single-valued: the field maps to one attribute value, not a collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // The FieldValidator is attached with no limits configured here, so it adds no occurrence
        // or value bounds of its own.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        //-- _password
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_password", "Password", org.exolab.castor.xml.NodeType.Attribute);
        // Password uses the same String pattern as Username, and the value is written exactly as
        // TSSLogin holds it.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSLogin target = (TSSLogin) object;
                return target.getPassword();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLogin target = (TSSLogin) object;
                    target.setPassword((java.lang.String) value);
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

        //-- _sessionID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_sessionID", "SessionID", org.exolab.castor.xml.NodeType.Attribute);
        // SessionID follows the same pass-through String pattern.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSLogin target = (TSSLogin) object;
                return target.getSessionID();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLogin target = (TSSLogin) object;
                    target.setSessionID((java.lang.String) value);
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

        //-- _sessionPassword
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_sessionPassword", "SessionPassword", org.exolab.castor.xml.NodeType.Attribute);
        // SessionPassword follows the same pass-through String pattern.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSLogin target = (TSSLogin) object;
                return target.getSessionPassword();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLogin target = (TSSLogin) object;
                    target.setSessionPassword((java.lang.String) value);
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

        //-- _loginID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_loginID", "LoginID", org.exolab.castor.xml.NodeType.Attribute);
        // LoginID is registered after the two session fields, so the registration order here
        // differs from the field order in TSSLogin and its equals.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSLogin target = (TSSLogin) object;
                return target.getLoginID();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLogin target = (TSSLogin) object;
                    target.setLoginID((java.lang.String) value);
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

        //-- _loginSequence
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_loginSequence", "LoginSequence", org.exolab.castor.xml.NodeType.Attribute);
        // The descriptor above uses Integer.TYPE, the primitive int class, so values cross this
        // handler boxed as Integer.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSLogin target = (TSSLogin) object;
                // Example: on a fresh TSSLogin the flag is false, so this returns null even though
                // getLoginSequence would give 0. After setLoginSequence(0), it returns Integer 0.
                if (!target.hasLoginSequence()) {
                    return null;
                }
                return java.lang.Integer.valueOf(target.getLoginSequence());
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLogin target = (TSSLogin) object;
                    // An absent value clears the has-flag rather than setting a default.
                    if (value == null) {
                        target.deleteLoginSequence();
                        return;
                    }
                    // A value that is not an Integer fails the cast and surfaces as
                    // IllegalStateException through the catch below.
                    target.setLoginSequence(((java.lang.Integer) value).intValue());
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

        //-- _passwordTemporary
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_passwordTemporary", "PasswordTemporary", org.exolab.castor.xml.NodeType.Attribute);
        // Boolean.TYPE is the primitive boolean class. As with LoginSequence, the has-flag maps to
        // null, so an unset PasswordTemporary stays distinct from false.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSLogin target = (TSSLogin) object;
                if (!target.hasPasswordTemporary()) {
                    return null;
                }
                // Returns the shared Boolean constants instead of allocating a new Boolean.
                return (target.getPasswordTemporary() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLogin target = (TSSLogin) object;
                    // An absent value clears the has-flag rather than setting a default.
                    if (value == null) {
                        target.deletePasswordTemporary();
                        return;
                    }
                    // setPasswordTemporary raises the has-flag, so a parsed false is recorded as
                    // present.
                    target.setPasswordTemporary(((java.lang.Boolean) value).booleanValue());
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

        //-- _bounce
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_bounce", "Bounce", org.exolab.castor.xml.NodeType.Attribute);
        // Bounce repeats the PasswordTemporary handler, using its own hasBounce, getBounce,
        // setBounce and deleteBounce.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSLogin target = (TSSLogin) object;
                if (!target.hasBounce()) {
                    return null;
                }
                return (target.getBounce() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLogin target = (TSSLogin) object;
                    // An absent value clears the has-flag rather than setting a default.
                    if (value == null) {
                        target.deleteBounce();
                        return;
                    }
                    target.setBounce(((java.lang.Boolean) value).booleanValue());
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
    }

    /**
     * Returns null: no access mode is declared for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Returns null: no parent class descriptor is named.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    /**
     * Ties the descriptor to TSSLogin. Every handler casts its target to this class, so with any
     * other type getValue throws ClassCastException and setValue throws IllegalStateException.
     */
    public java.lang.Class getJavaClass() {
        return TSSLogin.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * The descriptor acts as its own TypeValidator, so validating a TSSLogin uses the field
     * validators attached in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    /**
     * Returns "TSSLogin", fixed in the constructor; together with getNameSpaceURI it names the
     * element.
     */
    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
