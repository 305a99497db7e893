/*
 * Maps TSSLastOperation to a TSSLastOperation XML element with one child element per field, in
 * this order: LastOperationID, ObjectID, SequenceNumber, LastOperation, LastOperationDataType,
 * EntityID, LoginID, Date and Flags. Each field gets an anonymous handler. Its getValue reads
 * through the object's getter, and its setValue writes through the matching setter and wraps any
 * failure in IllegalStateException. For the three longs, getValue looks at the has-flag first, and
 * a null on read lowers that flag. Every field may be absent.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSLastOperationLastOperationType;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor for TSSLastOperation. The two enumerated fields go through
 * EnumFieldHandler; an unset number is left out.
 */
public class TSSLastOperationDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;
    private String nsPrefix;
    private String nsURI;
    /**
     * This name is written out and matched on read. nsPrefix and nsURI are never assigned, so this
     * descriptor gives the element no namespace.
     */
    private String xmlName = "TSSLastOperation";
    /**
     * Never assigned, so getIdentity returns null and the type has no identity field.
     */
    private XMLFieldDescriptor identity;

    public TSSLastOperationDescriptor() {
        super();
        elementDefinition = true;

        // Child elements are written, and expected on read, in the order the field descriptors are
        // added below. Moving a block changes the XML.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        //-- _lastOperationID
        desc = new XMLFieldDescriptorImpl(String.class, "_lastOperationID", "LastOperationID", NodeType.Element);
        // Castor reads and writes the field only through this handler; no conversion is needed for
        // a String.
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSLastOperation target = (TSSLastOperation) object;
                return target.getLastOperationID();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLastOperation target = (TSSLastOperation) object;
                    target.setLastOperationID((String) value);
                } catch (Exception ex) {
                    // A failure such as a value that is not a String becomes an
                    // IllegalStateException carrying only the original text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // No object is made here; setValue receives the finished String.
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // A minimum of zero means a missing LastOperationID passes validation and leaves the field
        // null.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _objectID
        desc = new XMLFieldDescriptorImpl(String.class, "_objectID", "ObjectID", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSLastOperation target = (TSSLastOperation) object;
                return target.getObjectID();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLastOperation target = (TSSLastOperation) object;
                    // The String is stored as given, so an empty element text is stored and is not
                    // treated as null.
                    target.setObjectID((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        // ObjectID, like every field in this descriptor, may be absent.
        desc.setValidator(fieldValidator);
        //-- _sequenceNumber
        desc = new XMLFieldDescriptorImpl(Long.TYPE, "_sequenceNumber", "SequenceNumber", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSLastOperation target = (TSSLastOperation) object;
                // Returning null for an unset number leaves out the SequenceNumber element. A
                // number set to 0 is still written, because only the flag is checked.
                if (!target.hasSequenceNumber()) {
                    return null;
                }
                // Boxed because the handler contract returns Object, with the primitive long as
                // the descriptor's type.
                return Long.valueOf(target.getSequenceNumber());
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLastOperation target = (TSSLastOperation) object;
                    // A null value lowers the has-flag instead of storing 0, so a cleared number
                    // and one never set look the same.
                    if (value == null) {
                        target.deleteSequenceNumber();
                        return;
                    }
                    // Anything other than a Long fails the cast and ends in the catch below as an
                    // IllegalStateException.
                    target.setSequenceNumber(((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _lastOperation
        desc = new XMLFieldDescriptorImpl(TSSLastOperationLastOperationType.class, "_lastOperation", "LastOperation", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSLastOperation target = (TSSLastOperation) object;
                return target.getLastOperation();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLastOperation target = (TSSLastOperation) object;
                    // By the time this runs, the outer EnumFieldHandler has already turned the
                    // element text into a TSSLastOperationLastOperationType.
                    target.setLastOperation((TSSLastOperationLastOperationType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        // Wrapping hands the conversion between element text and enumerated value to
        // EnumFieldHandler, which uses TSSLastOperationLastOperationType; the inner handler only
        // moves the converted value.
        handler = new EnumFieldHandler(TSSLastOperationLastOperationType.class, handler);
        // Immutable marks the value as replaced whole on read rather than filled in place, which
        // fits an enumerated constant.
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _lastOperationDataType
        desc = new XMLFieldDescriptorImpl(LastOperationDataTypeType.class, "_lastOperationDataType", "LastOperationDataType", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSLastOperation target = (TSSLastOperation) object;
                return target.getLastOperationDataType();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLastOperation target = (TSSLastOperation) object;
                    // The cast only succeeds because the wrapper set up below converts the text
                    // first.
                    target.setLastOperationDataType((LastOperationDataTypeType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        // The same wrapping as for LastOperation, keyed to LastOperationDataTypeType.
        handler = new EnumFieldHandler(LastOperationDataTypeType.class, handler);
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        // A missing LastOperationDataType leaves the field null.
        desc.setValidator(fieldValidator);
        //-- _entityID
        desc = new XMLFieldDescriptorImpl(String.class, "_entityID", "EntityID", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSLastOperation target = (TSSLastOperation) object;
                return target.getEntityID();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLastOperation target = (TSSLastOperation) object;
                    // Stored as given; an absent EntityID element leaves the field null.
                    target.setEntityID((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _loginID
        desc = new XMLFieldDescriptorImpl(String.class, "_loginID", "LoginID", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSLastOperation target = (TSSLastOperation) object;
                return target.getLoginID();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLastOperation target = (TSSLastOperation) object;
                    // Stored as given, like the other identifiers.
                    target.setLoginID((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _date
        desc = new XMLFieldDescriptorImpl(Long.TYPE, "_date", "Date", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSLastOperation target = (TSSLastOperation) object;
                // An unset date writes no Date element, while a date set to 0 is written.
                if (!target.hasDate()) {
                    return null;
                }
                return Long.valueOf(target.getDate());
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLastOperation target = (TSSLastOperation) object;
                    if (value == null) {
                        // Lowering the flag keeps the object's old date value but hides it from
                        // hasDate and from the next write.
                        target.deleteDate();
                        return;
                    }
                    // The cast to Long holds only when Castor has already converted the text for
                    // the Long.TYPE descriptor.
                    target.setDate(((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _flags
        desc = new XMLFieldDescriptorImpl(Long.TYPE, "_flags", "Flags", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSLastOperation target = (TSSLastOperation) object;
                // Same rule as Date: the flag, not the value, decides whether Flags is written.
                if (!target.hasFlags()) {
                    return null;
                }
                return Long.valueOf(target.getFlags());
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLastOperation target = (TSSLastOperation) object;
                    if (value == null) {
                        // A null value lowers the flag rather than setting flags to 0.
                        target.deleteFlags();
                        return;
                    }
                    // Raising the flag here means a Flags element of 0 read from XML is written
                    // back out on the next marshal.
                    target.setFlags(((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        // With this last field attached, all nine child elements are optional.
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
        // Castor uses this class for the object it creates when reading a TSSLastOperation
        // element.
        return TSSLastOperation.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor validates itself, using the field validators attached in the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        // True, set in the constructor, so the class maps to an element of its own rather than to
        // a type used only inside other elements.
        return elementDefinition;
    }

}
