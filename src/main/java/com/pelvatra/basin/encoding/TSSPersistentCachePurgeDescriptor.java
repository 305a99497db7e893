/*
 * Describes to Castor how a TSSPersistentCachePurge maps to and from XML. The constructor
 * registers one field descriptor per child element, and each has an anonymous handler that reads
 * or writes the matching property on the target object: Castor calls getValue while marshalling
 * and setValue while unmarshalling. A validator on each descriptor makes every element optional.
 * The sequence number keeps a presence flag so that an unset value is left out of the XML, and the
 * Type element is wrapped in an enum handler that converts between text and
 * TSSPersistentCachePurgeTypeType.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.encoding.types.TSSPersistentCachePurgeTypeType;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor for TSSPersistentCachePurge. The type goes through an EnumFieldHandler.
 */
public class TSSPersistentCachePurgeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set true in the constructor and returned by isElementDefinition, which marks this descriptor
     * as describing an element.
     */
    private boolean elementDefinition;
    /**
     * nsPrefix and nsURI are never assigned in this class, so both namespace getters return null.
     */
    private String nsPrefix;
    private String nsURI;
    private String xmlName = "TSSPersistentCachePurge";
    /**
     * Never assigned here, so getIdentity returns null and no identity field is declared for this
     * type.
     */
    private XMLFieldDescriptor identity;

    public TSSPersistentCachePurgeDescriptor() {
        super();
        elementDefinition = true;

        // With a sequence compositor, the child elements follow the order in which their
        // descriptors are added below: PersistentCachePurgeID, SequenceNumber, FileHash, LoginID,
        // then Type.
        setCompositorAsSequence();
        // desc, handler and fieldValidator are reused for every field, so each block must attach
        // its handler and validator to its own desc before the next block reassigns them.
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        //-- _persistentCachePurgeID
        desc = new XMLFieldDescriptorImpl(String.class, "_persistentCachePurgeID", "PersistentCachePurgeID", NodeType.Element);
        // getValue feeds the marshaller, and setValue is called by the unmarshaller with the
        // parsed value.
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSPersistentCachePurge target = (TSSPersistentCachePurge) object;
                return target.getPersistentCachePurgeID();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSPersistentCachePurge target = (TSSPersistentCachePurge) object;
                    target.setPersistentCachePurgeID((String) value);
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
        // minOccurs 0 makes the element optional, so validation passes when PersistentCachePurgeID
        // is absent.
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _sequenceNumber
        desc = new XMLFieldDescriptorImpl(Long.TYPE, "_sequenceNumber", "SequenceNumber", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSPersistentCachePurge target = (TSSPersistentCachePurge) object;
                // When no number has been set, this returns null, which lets Castor leave out the
                // SequenceNumber element instead of writing a default value.
                if (!target.hasSequenceNumber()) {
                    return null;
                }
                return Long.valueOf(target.getSequenceNumber());
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSPersistentCachePurge target = (TSSPersistentCachePurge) object;
                    // A null value clears the presence flag through deleteSequenceNumber; unboxing
                    // null would throw a NullPointerException instead.
                    if (value == null) {
                        target.deleteSequenceNumber();
                        return;
                    }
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
        //-- _fileHash
        desc = new XMLFieldDescriptorImpl(String.class, "_fileHash", "FileHash", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSPersistentCachePurge target = (TSSPersistentCachePurge) object;
                return target.getFileHash();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSPersistentCachePurge target = (TSSPersistentCachePurge) object;
                    target.setFileHash((String) value);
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
                TSSPersistentCachePurge target = (TSSPersistentCachePurge) object;
                return target.getLoginID();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSPersistentCachePurge target = (TSSPersistentCachePurge) object;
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
        //-- _type
        desc = new XMLFieldDescriptorImpl(TSSPersistentCachePurgeTypeType.class, "_type", "Type", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSPersistentCachePurge target = (TSSPersistentCachePurge) object;
                return target.getType();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSPersistentCachePurge target = (TSSPersistentCachePurge) object;
                    target.setType((TSSPersistentCachePurgeTypeType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        // Wrapping the plain handler converts the element text into a
        // TSSPersistentCachePurgeTypeType before the inner setValue casts it, and turns the value
        // back into text when marshalling.
        handler = new EnumFieldHandler(TSSPersistentCachePurgeTypeType.class, handler);
        // Marked immutable, so Castor assigns a fresh enum value instead of updating the existing
        // one in place.
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Returns null because this descriptor extends no other class descriptor, so every field comes
     * from the constructor above.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return TSSPersistentCachePurge.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * The descriptor itself acts as the type validator and checks the field validators registered
     * in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
