package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Class TSSTickerSymbolsListDescriptor.
 */
public class TSSTickerSymbolsListDescriptor extends XMLClassDescriptorImpl {

    /** Field nsPrefix. */
    private java.lang.String nsPrefix;

    /** Field nsURI. */
    private java.lang.String nsURI = "http://www.vendor.example/schema/corporateentity";

    /** Field xmlName. */
    private java.lang.String xmlName = "TSSTickerSymbolsList";

    /** Field elementDefinition. */
    private boolean elementDefinition;

    /** Field identity. */
    private XMLFieldDescriptor identity;

    //
    // Element name constants
    // 
    public static final String TSSTICKERSYMBOLS = "TSSTickerSymbols";

    //--
    //--Constructors
    //--
    public TSSTickerSymbolsListDescriptor() {
        super();
        // Marks this class as described by an element definition, as isElementDefinition reports.
        elementDefinition = true;
        // Sequence compositor: the child elements are expected in declared order.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- initialize element descriptors
        //-- _TSSTickerSymbolsList

        temp = new XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSTickerSymbols.class,
                "_TSSTickerSymbolsList", TSSTICKERSYMBOLS, NodeType.Element);

        // getValue hands Castor an array copy when marshalling. setValue is called once per child
        // element when reading and appends it, so the document order is kept.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSTickerSymbolsList target = (TSSTickerSymbolsList) object;
                return target.getTSSTickerSymbols();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException,
                    IllegalArgumentException {
                try {
                    TSSTickerSymbolsList target = (TSSTickerSymbolsList) object;
                    target.addTSSTickerSymbols((TSSTickerSymbols) value);
                } catch (Exception ex) {
                    // Any failure during add is rethrown as IllegalStateException carrying only
                    // the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Gives the unmarshaller an empty child to fill before setValue adds it.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new TSSTickerSymbols();
            }
        };
        temp.setHandler(handler);
        // Child elements use the same namespace as the list element itself.
        temp.setNameSpaceURI("http://www.vendor.example/schema/corporateentity");
        // Multivalued, so repeated child elements all go into the list instead of overwriting one
        // value.
        temp.setMultivalued(true);
        addFieldDescriptor(temp);

        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // A minimum of zero allows an empty list to validate.
            fieldValidator.setMinOccurs(0);
        }
        temp.setValidator(fieldValidator);
    }

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // No access mode is specified for this class.
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extends
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // No parent descriptor is supplied.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     *         identity.
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned, so this always returns null.
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
    public java.lang.Class getJavaClass() {
        return com.pelvatra.basin.encoding.TSSTickerSymbolsList.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as
     *         XML.
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        // nsPrefix is never assigned, so no prefix is supplied here.
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     *         unmarshaling as XML.
     */
    @Override
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by
     *         this ClassDescriptor.
     */
    @Override
    public TypeValidator getValidator() {
        // The descriptor serves as its own type validator.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    @Override
    public java.lang.String getXMLName() {
        return xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is
     *         that of a global
     *         element or element with anonymous type definition.
     */
    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
