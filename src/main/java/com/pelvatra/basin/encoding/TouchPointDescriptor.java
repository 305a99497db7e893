/*
 * Tells Castor how a TouchPoint maps to XML: the element is named TouchPoint, its type is an
 * attribute, and the other six fields are child elements in a fixed order. The constructor
 * registers one field descriptor per field, each with an anonymous handler that reads and writes
 * the TouchPoint through its getters and setters. Castor calls these handlers while marshalling
 * and unmarshalling. It uses the getter methods below to learn the element name, namespace and
 * validator.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TouchPointDescriptor. Binds TouchPoint: its type is the attribute "type", the other fields
 * are child elements in this order.
 */
public class TouchPointDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Only elementDefinition and xmlName are assigned, in the constructor; nsPrefix, nsURI and
     * identity stay null, so the element has no namespace and no identity field.
     */
    private boolean elementDefinition;

    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TouchPointDescriptor() {
        super();
        xmlName = "TouchPoint";
        elementDefinition = true;
        // Declares the children as a sequence in the order their descriptors are added below, so
        // reordering the addFieldDescriptor calls changes the expected XML order.
        setCompositorAsSequence();

        // desc and handler are reused for every field, each pair being finished with
        // addFieldDescriptor before the next is built.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _type
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.TouchPointTypeType.class, "_type", "type", org.exolab.castor.xml.NodeType.Attribute);
        // getValue and setValue cast the target to TouchPoint, so these handlers work only for
        // that class.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TouchPoint target = (TouchPoint) object;
                return target.getType();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TouchPoint target = (TouchPoint) object;
                    target.setType((com.pelvatra.basin.encoding.types.TouchPointTypeType) value);
                } catch (java.lang.Exception ex) {
                    // Any failure, such as a value of the wrong type causing a ClassCastException,
                    // is rethrown as IllegalStateException carrying only the original's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No instance is needed because the value is built from the attribute text, not
                // filled in as a child object.
                return null;
            }
        };
        // Wrapping the handler in EnumFieldHandler converts between the attribute string and
        // TouchPointTypeType, so setValue above receives the enum rather than raw text.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.TouchPointTypeType.class, handler);
        // Immutable marks the value as replaced whole on each set rather than populated in place;
        // Description and Phone are marked the same way.
        desc.setImmutable(true);
        desc.setHandler(handler);
        // _type is an attribute, so its position here does not affect the order of child elements.
        addFieldDescriptor(desc);

        //-- _description
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_description", "Description", org.exolab.castor.xml.NodeType.Element);
        // Description is a plain string element, so no conversion handler wraps this one.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TouchPoint target = (TouchPoint) object;
                return target.getDescription();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TouchPoint target = (TouchPoint) object;
                    target.setDescription((java.lang.String) value);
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

        //-- _startDate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.StartDate.class, "_startDate", "StartDate", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TouchPoint target = (TouchPoint) object;
                return target.getStartDate();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TouchPoint target = (TouchPoint) object;
                    target.setStartDate((com.pelvatra.basin.encoding.StartDate) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty StartDate for Castor to fill from the child element before
                // setValue stores it; EndDate, URL and Password work the same way.
                return new com.pelvatra.basin.encoding.StartDate();
            }
        };
        // Not marked immutable, since the child object is created first and then populated.
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _endDate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.EndDate.class, "_endDate", "EndDate", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TouchPoint target = (TouchPoint) object;
                return target.getEndDate();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TouchPoint target = (TouchPoint) object;
                    target.setEndDate((com.pelvatra.basin.encoding.EndDate) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.EndDate();
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _URL
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.URL.class, "_URL", "URL", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TouchPoint target = (TouchPoint) object;
                return target.getURL();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TouchPoint target = (TouchPoint) object;
                    target.setURL((com.pelvatra.basin.encoding.URL) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // URL here is this package's URL class, not java.net.URL.
                return new com.pelvatra.basin.encoding.URL();
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _phone
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_phone", "Phone", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TouchPoint target = (TouchPoint) object;
                return target.getPhone();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TouchPoint target = (TouchPoint) object;
                    target.setPhone((java.lang.String) value);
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

        //-- _password
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.Password.class, "_password", "Password", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TouchPoint target = (TouchPoint) object;
                return target.getPassword();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TouchPoint target = (TouchPoint) object;
                    target.setPassword((com.pelvatra.basin.encoding.Password) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.Password();
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // No access mode is declared.
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // No parent descriptor, so TouchPoint's binding inherits no fields.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        // Links this descriptor to TouchPoint; Castor finds it by the class name plus Descriptor.
        return com.pelvatra.basin.encoding.TouchPoint.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own TypeValidator, checking field rules from the
        // descriptors registered in the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        // Always "TouchPoint", the element name used for both reading and writing.
        return xmlName;
    }

    public boolean isElementDefinition() {
        // True, so this class defines an element of its own rather than only a type.
        return elementDefinition;
    }

}
