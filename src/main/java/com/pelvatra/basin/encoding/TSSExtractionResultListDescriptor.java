/*
 * Tells Castor how TSSExtractionResultList maps to XML: as an element named by xmlName in the
 * nsURI namespace, holding zero or more TSSExtractionResult child elements in sequence. The
 * constructor registers a single multivalued field. Its handler hands the list out as an array for
 * marshalling and appends each unmarshalled child through addTSSExtractionResult. The remaining
 * getters return fixed metadata or null.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class TSSExtractionResultListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;
    private String nsPrefix;
    private String nsURI = "http://tempuri.org/CategorizationCommandSchema.xsd";
    private String xmlName = "TSSExtractionResultList";
    private XMLFieldDescriptor identity;
    /**
     * The constructor uses its own literal for the child element name, not this constant.
     */
    public static final String TSSEXTRACTIONRESULT = "TSSExtractionResult";
    public TSSExtractionResultListDescriptor() {

        elementDefinition = true;

        // Sequence compositor: children are matched in declared order; only one field is declared
        // here.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl  desc           = null;
        FieldHandler            handler        = null;
        FieldValidator          fieldValidator = null;
        // Binds the Java field name _TSSExtractionResultList to child elements named
        // TSSExtractionResult.
        desc = new XMLFieldDescriptorImpl( TSSExtractionResult.class, "_TSSExtractionResultList", "TSSExtractionResult", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException {
                TSSExtractionResultList target = (TSSExtractionResultList) object;
                // Returns an array copy, and Castor writes one child element per entry; an empty
                // list writes none.
                return target.getTSSExtractionResult();
            }
            // Runs once per parsed child and appends it, so list order follows document order. Any
            // failure, including a bad cast, becomes an IllegalStateException carrying only the
            // original exception's text.
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSExtractionResultList target = (TSSExtractionResultList) object;
                    target.addTSSExtractionResult( (TSSExtractionResult) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Castor receives this empty TSSExtractionResult to populate before passing it to
            // setValue.
            public Object newInstance( Object parent ) {
                return new TSSExtractionResult();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://tempuri.org/CategorizationCommandSchema.xsd");
        // Multivalued, so each occurrence goes through setValue and adds to the list rather than
        // replacing it.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        { //-- local scope
            // Minimum of 0 makes an empty list valid; no maximum is set.
            fieldValidator.setMinOccurs(0);
        }
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSExtractionResultListDescriptor()


    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    /**
     * identity is never assigned, so this returns null.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return com.pelvatra.basin.encoding.TSSExtractionResultList.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * The descriptor serves as its own TypeValidator, so Validator checks the field validators
     * registered above.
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
