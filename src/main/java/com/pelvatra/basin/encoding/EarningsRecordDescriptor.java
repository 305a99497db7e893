/*
 * Tells Castor how EarningsRecord maps to XML, with each of its eight fields carried as an
 * attribute of the EarningsRecord element. The constructor adds one field descriptor per
 * attribute: type, timeType, FYE, fiscalYear, calendarQtrEnd, fiscalQtr, earningsNumber and
 * brokers. Each has a handler that reads through the record's getter and writes through its
 * setter. The two enum-typed handlers are wrapped to convert between attribute text and their enum
 * classes, while the other six pass strings as they are. The getters at the end report the bound
 * class, the XML name, and no namespace or superclass descriptor.
 */
package com.pelvatra.basin.encoding;

/**
 * Class EarningsRecordDescriptor. Binds EarningsRecord: every field is an attribute; type and
 * timeType are read through their enumerations.
 */
public class EarningsRecordDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;

    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public EarningsRecordDescriptor() {
        super();
        xmlName = "EarningsRecord";
        // True reports EarningsRecord as an element definition, unlike DateTypeDescriptor, which
        // sets false.
        elementDefinition = true;

        // desc and handler are reused for every field in turn. Each block must call setHandler and
        // addFieldDescriptor before the next block reassigns them, or the earlier field is lost.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _type
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.EarningsRecordTypeType.class, "_type", "type", org.exolab.castor.xml.NodeType.Attribute);
        // This inner handler casts the value to EarningsRecordTypeType, so it only works behind
        // the EnumFieldHandler wrapped around it below.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                EarningsRecord target = (EarningsRecord) object;
                return target.getType();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    EarningsRecord target = (EarningsRecord) object;
                    target.setType((com.pelvatra.basin.encoding.types.EarningsRecordTypeType) value);
                } catch (java.lang.Exception ex) {
                    // Any failure in the cast or the setter is rethrown as IllegalStateException,
                    // with the original exception's toString as its message; every handler in this
                    // descriptor does the same.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null: no handler here creates a value, because each one receives a
                // finished String or enum.
                return null;
            }
        };
        // handler is reassigned to the wrapper, which converts the type attribute's text to
        // EarningsRecordTypeType before the inner setValue and back to text on marshal. setHandler
        // must receive this wrapper, not the inner handler.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.EarningsRecordTypeType.class, handler);
        // Marked immutable: the attribute value is set whole and never filled in after it is
        // created.
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _timeType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.EarningsRecordTimeTypeType.class, "_timeType", "timeType", org.exolab.castor.xml.NodeType.Attribute);
        // Follows the same pattern as type, for the timeType attribute and
        // EarningsRecordTimeTypeType.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                EarningsRecord target = (EarningsRecord) object;
                return target.getTimeType();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    EarningsRecord target = (EarningsRecord) object;
                    target.setTimeType((com.pelvatra.basin.encoding.types.EarningsRecordTimeTypeType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Wraps the timeType handler in the same way. Without the wrapper, a String reaching
        // setValue would fail the cast and come back as an IllegalStateException.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.EarningsRecordTimeTypeType.class, handler);
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _FYE
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_FYE", "FYE", org.exolab.castor.xml.NodeType.Attribute);
        // FYE is a plain string attribute with no wrapper; its text passes to setFYE as read, with
        // no format check.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                EarningsRecord target = (EarningsRecord) object;
                return target.getFYE();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    EarningsRecord target = (EarningsRecord) object;
                    target.setFYE((java.lang.String) value);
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

        //-- _fiscalYear
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_fiscalYear", "fiscalYear", org.exolab.castor.xml.NodeType.Attribute);
        // fiscalYear is also kept as text; nothing here parses it as a number.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                EarningsRecord target = (EarningsRecord) object;
                return target.getFiscalYear();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    EarningsRecord target = (EarningsRecord) object;
                    target.setFiscalYear((java.lang.String) value);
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

        //-- _calendarQtrEnd
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_calendarQtrEnd", "calendarQtrEnd", org.exolab.castor.xml.NodeType.Attribute);
        // calendarQtrEnd is stored as the attribute's text; nothing here reads it as a date.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                EarningsRecord target = (EarningsRecord) object;
                return target.getCalendarQtrEnd();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    EarningsRecord target = (EarningsRecord) object;
                    target.setCalendarQtrEnd((java.lang.String) value);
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

        //-- _fiscalQtr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_fiscalQtr", "fiscalQtr", org.exolab.castor.xml.NodeType.Attribute);
        // fiscalQtr follows the FYE pattern: a plain string with no wrapper.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                EarningsRecord target = (EarningsRecord) object;
                return target.getFiscalQtr();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    EarningsRecord target = (EarningsRecord) object;
                    target.setFiscalQtr((java.lang.String) value);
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

        //-- _earningsNumber
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_earningsNumber", "earningsNumber", org.exolab.castor.xml.NodeType.Attribute);
        // earningsNumber is held as text and never converted to a number here, so its format is
        // whatever the XML carries.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                EarningsRecord target = (EarningsRecord) object;
                return target.getEarningsNumber();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    EarningsRecord target = (EarningsRecord) object;
                    target.setEarningsNumber((java.lang.String) value);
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

        //-- _brokers
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_brokers", "brokers", org.exolab.castor.xml.NodeType.Attribute);
        // brokers is one string attribute; nothing here splits it into parts.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                EarningsRecord target = (EarningsRecord) object;
                return target.getBrokers();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    EarningsRecord target = (EarningsRecord) object;
                    target.setBrokers((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // This is the last descriptor added; a new attribute needs its own block that ends with
        // addFieldDescriptor in the same way.
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Returns null, so no access mode is declared for this class.
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // There is no superclass descriptor: every field of EarningsRecord is declared in the
        // constructor above.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return com.pelvatra.basin.encoding.EarningsRecord.class;
    }

    public java.lang.String getNameSpacePrefix() {
        // nsPrefix and nsURI are never assigned, so the element and its attributes are bound
        // without a namespace.
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor is its own TypeValidator, so validation checks EarningsRecord against the
        // field descriptors added above.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
