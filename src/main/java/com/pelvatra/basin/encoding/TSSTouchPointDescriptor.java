/*
 * Describes to Castor how TSSTouchPoint maps to XML: a TSSTouchPoint element in the calendar
 * namespace, with a type attribute and the child elements description, URL, phone, password,
 * startDate, endDate and TSSRegistration. The constructor creates a field descriptor and handler
 * for each field and adds them in that order. String and enumerated fields pass straight through
 * their getters and setters. The two dates are primitive longs, guarded by has and delete methods
 * so an unset date moves as null. The nested TSSRegistration is created fresh for Castor to fill.
 * The getters return the name and namespace fixed here.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSTouchPointDescriptor. Binds TSSTouchPoint in the calendar namespace: its type is the
 * attribute "type" (read through TSSTouchPointTypeType), the other fields are child elements; a
 * date that was never set is not written.
 */
public class TSSTouchPointDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;

    private java.lang.String nsPrefix;

    /**
     * Set at declaration for the element, but each child descriptor repeats the same namespace as
     * a literal, so a namespace change must be made in both places.
     */
    private java.lang.String nsURI = "http://www.vendor.example/schema/calendar";

    private java.lang.String xmlName;

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSTouchPointDescriptor() {
        super();
        xmlName = "TSSTouchPoint";
        elementDefinition = true;
        // The child elements are handled as an ordered sequence.
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        // One handler variable is reused for every field; each descriptor keeps the handler given
        // to it before the variable is reassigned.
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _type
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.TSSTouchPointTypeType.class, "_type", "type", org.exolab.castor.xml.NodeType.Attribute);
        // Plain accessor handler for the type attribute; it is wrapped by EnumFieldHandler before
        // registration, and only the wrapper is set on the descriptor.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSTouchPoint target = (TSSTouchPoint) object;
                return target.getType();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSTouchPoint target = (TSSTouchPoint) object;
                    target.setType((com.pelvatra.basin.encoding.types.TSSTouchPointTypeType) value);
                } catch (java.lang.Exception ex) {
                    // Any failure, including a value of the wrong class, becomes
                    // IllegalStateException carrying only the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No object is made in advance for the attribute; its value is produced from the
                // attribute text through the wrapper.
                return null;
            }
        };
        // Must run before setHandler below. Otherwise the raw handler would be registered, and its
        // setValue would fail its cast when given the attribute's string.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.TSSTouchPointTypeType.class, handler);
        // The type value is replaced whole and never altered in place.
        desc.setImmutable(true);
        desc.setHandler(handler);
        // Unlike the child elements below, this attribute descriptor is given no namespace of its
        // own.
        addFieldDescriptor(desc);

        //-- _description
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_description", "description", org.exolab.castor.xml.NodeType.Element);
        // The string handlers for description, URL, phone and password share one shape. The
        // getter's String is passed straight out, and the setter's cast rejects any other type
        // through the IllegalStateException path.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSTouchPoint target = (TSSTouchPoint) object;
                return target.getDescription();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSTouchPoint target = (TSSTouchPoint) object;
                    target.setDescription((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Strings are marked immutable, so each read replaces the field's value outright.
        desc.setImmutable(true);
        desc.setHandler(handler);
        // Each child element repeats the calendar namespace literal rather than reading nsURI.
        desc.setNameSpaceURI("http://www.vendor.example/schema/calendar");
        addFieldDescriptor(desc);

        //-- _URL
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_URL", "URL", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSTouchPoint target = (TSSTouchPoint) object;
                return target.getURL();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSTouchPoint target = (TSSTouchPoint) object;
                    target.setURL((java.lang.String) value);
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
        desc.setNameSpaceURI("http://www.vendor.example/schema/calendar");
        addFieldDescriptor(desc);

        //-- _phone
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_phone", "phone", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSTouchPoint target = (TSSTouchPoint) object;
                return target.getPhone();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSTouchPoint target = (TSSTouchPoint) object;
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
        desc.setNameSpaceURI("http://www.vendor.example/schema/calendar");
        addFieldDescriptor(desc);

        //-- _password
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_password", "password", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSTouchPoint target = (TSSTouchPoint) object;
                return target.getPassword();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSTouchPoint target = (TSSTouchPoint) object;
                    target.setPassword((java.lang.String) value);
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
        desc.setNameSpaceURI("http://www.vendor.example/schema/calendar");
        addFieldDescriptor(desc);

        //-- _startDate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_startDate", "startDate", org.exolab.castor.xml.NodeType.Element);
        // A long cannot be null, so getValue checks hasStartDate first and returns null when it is
        // false, instead of whatever getStartDate holds.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSTouchPoint target = (TSSTouchPoint) object;
                if (!target.hasStartDate()) {
                    return null;
                }
                // Boxes the primitive, since the handler interface passes Objects.
                return java.lang.Long.valueOf(target.getStartDate());
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSTouchPoint target = (TSSTouchPoint) object;
                    // A null write clears the date through deleteStartDate; unboxing null instead
                    // would throw NullPointerException.
                    if (value == null) {
                        target.deleteStartDate();
                        return;
                    }
                    // Any value that is not a Long, such as an Integer, fails this cast and is
                    // reported as IllegalStateException.
                    target.setStartDate(((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/calendar");
        addFieldDescriptor(desc);

        //-- _endDate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_endDate", "endDate", org.exolab.castor.xml.NodeType.Element);
        // Mirrors startDate: hasEndDate guards the read, and deleteEndDate handles a null write,
        // so a set date and an unset one stay distinct in both directions.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSTouchPoint target = (TSSTouchPoint) object;
                if (!target.hasEndDate()) {
                    return null;
                }
                return java.lang.Long.valueOf(target.getEndDate());
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSTouchPoint target = (TSSTouchPoint) object;
                    if (value == null) {
                        target.deleteEndDate();
                        return;
                    }
                    target.setEndDate(((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/calendar");
        addFieldDescriptor(desc);

        //-- _TSSRegistration
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSRegistration.class, "_TSSRegistration", "TSSRegistration", org.exolab.castor.xml.NodeType.Element);
        // Only attaches the nested TSSRegistration to the touch point; its own contents are not
        // handled in this handler.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSTouchPoint target = (TSSTouchPoint) object;
                return target.getTSSRegistration();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSTouchPoint target = (TSSTouchPoint) object;
                    target.setTSSRegistration((com.pelvatra.basin.encoding.TSSRegistration) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Castor needs a fresh TSSRegistration to fill from the child element before
                // setValue attaches it; every other field here returns null from newInstance.
                return new com.pelvatra.basin.encoding.TSSRegistration();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/calendar");
        // Added last, so TSSRegistration follows endDate in the sequence.
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned, so this always returns null: a touch point has no identity
        // field.
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return com.pelvatra.basin.encoding.TSSTouchPoint.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own type validator for the fields added in the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
