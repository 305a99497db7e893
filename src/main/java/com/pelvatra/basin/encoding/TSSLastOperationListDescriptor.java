/*
 * Tells Castor how TSSLastOperationList maps to XML: an element named TSSLastOperationList holding
 * a sequence of zero or more TSSLastOperation child elements. A single multivalued field
 * descriptor carries a handler. When marshalling, the handler reads the list as an array; when
 * unmarshalling, it appends one entry per child element.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor for TSSLastOperationList: a sequence of TSSLastOperation elements.
 */
public class TSSLastOperationListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;
    private String nsPrefix;
    /**
     * Never assigned, so the prefix, the namespace URI and the identity all stay null, and the
     * field descriptor sets no namespace either.
     */
    private String nsURI;
    private String xmlName = "TSSLastOperationList";
    private XMLFieldDescriptor identity;

    public TSSLastOperationListDescriptor() {
        super();
        elementDefinition = true;

        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        //-- _TSSLastOperationList
        desc = new XMLFieldDescriptorImpl(TSSLastOperation.class, "_TSSLastOperationList", "TSSLastOperation", NodeType.Element);
        // getValue hands Castor an array copy; setValue runs once per child element in document
        // order, so three children become a list of three in the same order.
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSLastOperationList target = (TSSLastOperationList) object;
                return target.getTSSLastOperation();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLastOperationList target = (TSSLastOperationList) object;
                    target.addTSSLastOperation((TSSLastOperation) value);
                } catch (Exception ex) {
                    // Any failure, such as a value that is not a TSSLastOperation, is rethrown
                    // carrying only its text, not the original exception.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Castor fills this empty instance from the child element before passing it to
                // setValue.
                return new TSSLastOperation();
            }
        };
        desc.setHandler(handler);
        // Marks the field as a collection, so each array entry is written as its own
        // TSSLastOperation element.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // Zero children is valid and no maximum is set, so an empty list passes validation.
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
        return TSSLastOperationList.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own type validator, applying the field validator set up in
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
