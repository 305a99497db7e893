/*
 * Tells Castor how TSSProviderCodeMatrixList maps to XML: a TSSProviderCodeMatrixList element in
 * the provider namespace holding a sequence of zero or more TSSProviderCodeMatrix child elements.
 * The constructor registers one multivalued field whose handler reads all entries via the array
 * getter, stores each parsed child via the append method and creates empty entries for Castor to
 * fill. The remaining methods return the fixed class, element name and namespace, and the
 * descriptor acts as its own type validator.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSProviderCodeMatrixListDescriptor.
 */
public class TSSProviderCodeMatrixListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field nsPrefix
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI
     */
    private java.lang.String nsURI;

    /**
     * Field xmlName
     */
    private java.lang.String xmlName;

    /**
     * Field identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * Field elementDefinition
     */
    private boolean elementDefinition;

    /**
     * Field TSSPROVIDERCODEMATRIX
     */
    public static final java.lang.String TSSPROVIDERCODEMATRIX = "TSSProviderCodeMatrix";


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSProviderCodeMatrixListDescriptor() {
        super();
        nsURI = "http://www.pelvatra.com/schema/provider";
        xmlName = "TSSProviderCodeMatrixList";
        // Marks the class as defining an element of its own, named by xmlName.
        elementDefinition = true;
        // Sequence compositor: child elements are handled in the order they are registered, and
        // only one field is registered here.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler        handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _TSSProviderCodeMatrixList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSProviderCodeMatrix.class, "_TSSProviderCodeMatrixList", "TSSProviderCodeMatrix", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TSSProviderCodeMatrixList target = (TSSProviderCodeMatrixList) object;
                // Returns a fresh array copy of the entries for Castor to write out.
                return target.getTSSProviderCodeMatrix();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSProviderCodeMatrixList target = (TSSProviderCodeMatrixList) object;
                    // Each child element read from XML is appended, so the list's order follows
                    // the document; any failure is rethrown as IllegalStateException carrying only
                    // the original exception's text.
                    target.addTSSProviderCodeMatrix( (com.pelvatra.basin.encoding.TSSProviderCodeMatrix) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // The parent object is not used; Castor fills the empty entry from the child
                // element before handing it to setValue.
                return new com.pelvatra.basin.encoding.TSSProviderCodeMatrix();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/provider");
        // Multivalued means Castor calls setValue once per child element rather than once for the
        // field.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSProviderCodeMatrixList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero makes an empty list valid; no maximum is set.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSProviderCodeMatrixListDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Returns null, so no access mode is given.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Returns null, so no parent descriptor is given.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // The identity field is never assigned in this class, so this returns null.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     */
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.TSSProviderCodeMatrixList.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix
     */
    public java.lang.String getNameSpacePrefix()
    {
        // nsPrefix is never assigned, so no namespace prefix is given.
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI
     */
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor itself serves as the validator for the class.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName
     */
    public java.lang.String getXMLName()
    {
        return xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition
     */
    public boolean isElementDefinition()
    {
        return elementDefinition;
    } //-- boolean isElementDefinition() 

}
