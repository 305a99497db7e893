/*
 * Describes to Castor how a TSSCategorizationResultList maps to XML: an element named
 * TSSCategorizationResultList in the tempuri CategorizationCommandSchema namespace, whose children
 * are a sequence of TSSCategorizationResult elements. The constructor builds one multivalued field
 * descriptor. Its handler reads results through getTSSCategorizationResult and appends each
 * unmarshalled child with addTSSCategorizationResult. The remaining getters report the fixed name,
 * namespace and class.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor for TSSCategorizationResultList: a sequence of
 * TSSCategorizationResult elements.
 */
public class TSSCategorizationResultListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;
    private String nsPrefix;
    private String nsURI = "http://tempuri.org/CategorizationCommandSchema.xsd";
    private String xmlName = "TSSCategorizationResultList";
    /**
     * Never assigned, so getIdentity returns null and the type has no identity field.
     */
    private XMLFieldDescriptor identity;

    public TSSCategorizationResultListDescriptor() {
        super();
        elementDefinition = true;

        // Children must appear in declared order; with a single field this fixes the run of result
        // elements.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        //-- _TSSCategorizationResultList
        desc = new XMLFieldDescriptorImpl(TSSCategorizationResult.class, "_TSSCategorizationResultList", "TSSCategorizationResult", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSCategorizationResultList target = (TSSCategorizationResultList) object;
                return target.getTSSCategorizationResult();
            }
            // Called once per child element because the field is multivalued, so three
            // TSSCategorizationResult children become three add calls in document order.
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCategorizationResultList target = (TSSCategorizationResultList) object;
                    target.addTSSCategorizationResult((TSSCategorizationResult) value);
                } catch (Exception ex) {
                    // Only the text of the original exception survives, not the exception itself.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Gives Castor a fresh, empty result to fill from each child element before it is
            // passed to setValue.
            public Object newInstance(Object parent) {
                return new TSSCategorizationResult();
            }
        };
        desc.setHandler(handler);
        // Child elements are qualified with the same namespace as the list element.
        desc.setNameSpaceURI(nsURI);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // Zero occurrences are allowed, so an empty list element passes validation.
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
        return TSSCategorizationResultList.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returns the descriptor itself, so its field validators check instances.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
