/*
 * Tells Castor how a TSSCountryProviderMatrixList maps to XML: a TSSCountryProviderMatrixList root
 * element whose items appear as repeated TSSCountryProviderMatrix child elements in one namespace.
 * The constructor builds the single field descriptor and attaches an anonymous handler. When
 * writing XML, getValue supplies the items as an array. When reading, newInstance creates an empty
 * item, Castor fills it from the child element, and setValue appends it to the list.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSCountryProviderMatrixListDescriptor.
 */
public class TSSCountryProviderMatrixListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Field nsPrefix
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI
     */
    private java.lang.String nsURI = "http://www.vendor.example/schema/provider";

    /**
     * Field xmlName
     */
    private java.lang.String xmlName = "TSSCountryProviderMatrixList";

    /**
     * Field identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * Field elementDefinition
     */
    private boolean elementDefinition;

    /**
     * Field TSSCOUNTRYPROVIDERMATRIX
     */
    public static final java.lang.String TSSCOUNTRYPROVIDERMATRIX = "TSSCountryProviderMatrix";

    /**
     * Marks the class as an element definition and sets a sequence compositor before the field is
     * added, so the children are handled as an ordered sequence.
     */
    public TSSCountryProviderMatrixListDescriptor() {
        super();
        this.elementDefinition= true;
        super.setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler        handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        //-- _TSSCountryProviderMatrixList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSCountryProviderMatrix.class, "_TSSCountryProviderMatrixList", "TSSCountryProviderMatrix", org.exolab.castor.xml.NodeType.Element);
        // getValue returns a new array built from the list, so Castor walks a copy; an empty list
        // gives a zero-length array.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSCountryProviderMatrixList target = (TSSCountryProviderMatrixList) object;
                return target.getTSSCountryProviderMatrix();
            }
            // setValue appends rather than replaces, so each child element read adds one item in
            // document order. Any failure, such as a value that fails the cast, is rethrown as
            // IllegalStateException carrying only the original's text.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCountryProviderMatrixList target = (TSSCountryProviderMatrixList) object;
                    target.addTSSCountryProviderMatrix( (TSSCountryProviderMatrix) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // The parent is ignored; Castor gets a fresh empty item to populate before passing it
            // to setValue.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new TSSCountryProviderMatrix();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/provider");
        // Marked multivalued so the array from getValue is written as repeated elements and
        // setValue receives them one at a time.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSCountryProviderMatrixList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets a list with no items pass validation; no maximum is set here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    /**
     * Method getAccessMode.
     * 
     * @return AccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return ClassDescriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return FieldDescriptor
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned, so this returns null.
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return Class
     */
    public java.lang.Class getJavaClass() {
        return com.pelvatra.basin.encoding.TSSCountryProviderMatrixList.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return String
     */
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return String
     */
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return TypeValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returns itself, so validating a list runs the field validators configured in the
        // constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return String
     */
    public java.lang.String getXMLName() {
        return xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return boolean
     */
    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
