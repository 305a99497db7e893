/*
 * Maps TSSCentralScript to and from an XML element named TSSCentralScript. scriptType, ID and
 * enabled travel as attributes, and name and script as child elements. The constructor registers
 * one field descriptor per property in that order. Each has an anonymous handler that reads
 * through the matching getter and writes through the matching setter, turning any failure into an
 * IllegalStateException. Castor uses these descriptors when it marshals, unmarshals or validates a
 * TSSCentralScript, and the getters below only report the fixed name, class and namespace data.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSCentralScriptDescriptor. Binds TSSCentralScript as central sends it: the script type
 * ("JavaScript" or "Python"), ID and enabled flag as attributes, the name and script text as
 * elements.
 */
public class TSSCentralScriptDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;

    private java.lang.String nsPrefix;

    /**
     * Never assigned, so getNameSpaceURI returns null and neither the element nor its fields carry
     * a namespace.
     */
    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Left null, so getIdentity reports no identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSCentralScriptDescriptor() {
        super();
        xmlName = "TSSCentralScript";
        elementDefinition = true;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _scriptType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.TSSCentralScriptScriptTypeType.class, "_scriptType", "scriptType", org.exolab.castor.xml.NodeType.Attribute);
        // This plain handler moves TSSCentralScriptScriptTypeType values as they are; it is
        // wrapped below before it is installed.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSCentralScript target = (TSSCentralScript) object;
                return target.getScriptType();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCentralScript target = (TSSCentralScript) object;
                    target.setScriptType((com.pelvatra.basin.encoding.types.TSSCentralScriptScriptTypeType) value);
                } catch (java.lang.Exception ex) {
                    // Only the message text of the cause survives; the cause itself is not
                    // attached to the IllegalStateException. The same holds in each handler here.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Returns null because the value comes from attribute text rather than from a child
            // object Castor would first have to create; the other handlers here do the same.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // EnumFieldHandler wraps the plain handler so the attribute text is turned into a
        // TSSCentralScriptScriptTypeType on read and back into text on write; only the wrapper
        // goes on the descriptor.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.TSSCentralScriptScriptTypeType.class, handler);
        // Each of the five fields is marked immutable, so Castor treats a value as replaced
        // through the setter rather than modified in place.
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _ID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_ID", "ID", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSCentralScript target = (TSSCentralScript) object;
                return target.getID();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCentralScript target = (TSSCentralScript) object;
                    target.setID((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _enabled
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_enabled", "enabled", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSCentralScript target = (TSSCentralScript) object;
                // hasEnabled separates never set from false: an unset flag yields null, so the
                // enabled attribute is left out instead of being written as false.
                if (!target.hasEnabled()) { return null; }
                return (target.getEnabled() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCentralScript target = (TSSCentralScript) object;
                    // A null value clears the flag through deleteEnabled, so hasEnabled reports it
                    // unset again; any other value is unboxed into setEnabled.
                    if (value == null) { target.deleteEnabled(); return; }
                    target.setEnabled(((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _name
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "name", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSCentralScript target = (TSSCentralScript) object;
                return target.getName();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCentralScript target = (TSSCentralScript) object;
                    target.setName((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _script
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_script", "script", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSCentralScript target = (TSSCentralScript) object;
                return target.getScript();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCentralScript target = (TSSCentralScript) object;
                    target.setScript((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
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
        // Ties this descriptor to TSSCentralScript; every handler above casts its target to this
        // class.
        return com.pelvatra.basin.encoding.TSSCentralScript.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returns the descriptor itself, so validation of a TSSCentralScript runs over the five
        // field descriptors registered above, none of which has a FieldValidator set here.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
