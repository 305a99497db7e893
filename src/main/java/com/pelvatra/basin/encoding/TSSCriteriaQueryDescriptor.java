/*
 * Tells Castor how TSSCriteriaQuery maps to XML: an element TSSCriteriaQuery in a fixed namespace
 * with child elements Field, Value and Comparison, in that order, all in the same namespace and
 * each optional. Each child gets an anonymous XMLFieldHandler that calls the matching getter or
 * setter on the target. The Comparison handler is wrapped in an EnumFieldHandler, which converts
 * between the enum constant and its text. Castor uses these descriptors both when marshalling and
 * when unmarshalling.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.encoding.types.TSSCriteriaQueryComparisonType;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor for TSSCriteriaQuery. The comparison goes through an
 * EnumFieldHandler, so it is read back with TSSCriteriaQueryComparisonType.valueOf.
 */
public class TSSCriteriaQueryDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;
    /**
     * Never assigned, so it stays null.
     */
    private String nsPrefix;
    /**
     * Namespace for the root element and, through setNameSpaceURI, for each of the three child
     * elements.
     */
    private String nsURI = "http://www.software-vendor.example/schema/query";
    private String xmlName = "TSSCriteriaQuery";
    /**
     * Never assigned, so no identity field is declared.
     */
    private XMLFieldDescriptor identity;

    public TSSCriteriaQueryDescriptor() {
        super();
        elementDefinition = true;

        // Sequence compositor: Field, Value and Comparison must appear in the order they are added
        // below.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        //-- _field
        desc = new XMLFieldDescriptorImpl(String.class, "_field", "Field", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSCriteriaQuery target = (TSSCriteriaQuery) object;
                return target.getField();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCriteriaQuery target = (TSSCriteriaQuery) object;
                    // A value that is not a String raises ClassCastException, caught below and
                    // rethrown as IllegalStateException with only its message.
                    target.setField((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Returns null; the field holds a String, not a child object.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // Field may be absent; the property then stays null.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _value
        desc = new XMLFieldDescriptorImpl(String.class, "_value", "Value", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSCriteriaQuery target = (TSSCriteriaQuery) object;
                return target.getValue();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCriteriaQuery target = (TSSCriteriaQuery) object;
                    target.setValue((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // Value may be absent as well.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _comparison
        desc = new XMLFieldDescriptorImpl(TSSCriteriaQueryComparisonType.class, "_comparison", "Comparison", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSCriteriaQuery target = (TSSCriteriaQuery) object;
                return target.getComparison();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCriteriaQuery target = (TSSCriteriaQuery) object;
                    target.setComparison((TSSCriteriaQueryComparisonType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        // Replaces the handler with the enum wrapper; the inner handler still performs the actual
        // get and set.
        handler = new EnumFieldHandler(TSSCriteriaQueryComparisonType.class, handler);
        // Marks the value as immutable, so Castor replaces the enum value rather than changing an
        // existing one.
        desc.setImmutable(true);
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // Comparison may be absent, leaving it null.
        fieldValidator.setMinOccurs(0);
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
        return TSSCriteriaQuery.class;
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
