/*
 * Tells Castor how TSSIDListQuery maps to XML. It maps to an element named TSSIDListQuery in a
 * fixed namespace, holding an optional Field element followed by zero or more ID elements, in that
 * sequence. Each field gets an anonymous handler that writes through the bean's getters and reads
 * through setField or addID. Class-level settings come from the private fields through the
 * overridden accessors.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor for TSSIDListQuery: a Field element and repeated ID elements.
 */
public class TSSIDListQueryDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;
    private String nsPrefix;
    /**
     * The same namespace is applied to the class and to both child elements below, so all three
     * are qualified alike; nsPrefix and identity are never assigned and stay null.
     */
    private String nsURI = "http://www.software-vendor.example/schema/query";
    private String xmlName = "TSSIDListQuery";
    private XMLFieldDescriptor identity;

    public TSSIDListQueryDescriptor() {
        super();
        elementDefinition = true;

        // Sequence compositor: Field must come before the ID elements, matching the order of the
        // addFieldDescriptor calls.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        //-- _field
        desc = new XMLFieldDescriptorImpl(String.class, "_field", "Field", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSIDListQuery target = (TSSIDListQuery) object;
                return target.getField();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSIDListQuery target = (TSSIDListQuery) object;
                    target.setField((String) value);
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
        // Field may be absent; then setField is never called and getField stays null.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _IDList
        desc = new XMLFieldDescriptorImpl(String.class, "_IDList", "ID", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSIDListQuery target = (TSSIDListQuery) object;
                // Marshalling takes a fresh array from getID and writes one ID element per entry,
                // in list order.
                return target.getID();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSIDListQuery target = (TSSIDListQuery) object;
                    // Each ID element read is appended through addID, so repeated IDs and their
                    // document order are kept.
                    target.addID((String) value);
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
        // Repeating field: setValue is called once per ID element, not once with the whole list.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // Zero ID elements is valid and no maximum is set.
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
        return TSSIDListQuery.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own type validator, applying the two field validators set in
        // the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
