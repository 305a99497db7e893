package com.pelvatra.basin.encoding;

/**
 * Castor class descriptor that maps TSSPortfolioUploadConfig to an element of the same name in its
 * namespace. Its single field is set up in the constructor.
 */
public class TSSPortfolioUploadConfigDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _elementDefinition.
     */
    private boolean _elementDefinition;

    /**
     * Field _nsPrefix.
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _nsURI.
     */
    private java.lang.String _nsURI = "http://www.pelvatra.com/schema/basin-config/portfolio";

    /**
     * Field _xmlName.
     */
    private java.lang.String _xmlName = "TSSPortfolioUploadConfig";

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    /**
     * This is the same text as the element name given to the field descriptor below. Change both
     * together if the element is renamed.
     */
    public static final java.lang.String PORTFOLIOUPLOADCONFIGLIST = "PortfolioUploadConfigList";


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSPortfolioUploadConfigDescriptor() {
        super();
        // True marks the class as a global element definition, so it can be marshalled as a
        // document root.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors

        //-- _portfolioUploadConfigList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(PortfolioUploadConfigList.class, "_portfolioUploadConfigList", "PortfolioUploadConfigList", org.exolab.castor.xml.NodeType.Element);
        // One handler serves both directions: getValue when marshalling, and newInstance plus
        // setValue when unmarshalling.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TSSPortfolioUploadConfig target = (TSSPortfolioUploadConfig) object;
                return target.getPortfolioUploadConfigList();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSPortfolioUploadConfig target = (TSSPortfolioUploadConfig) object;
                    target.setPortfolioUploadConfigList( (PortfolioUploadConfigList) value);
                } catch (java.lang.Exception ex) {
                    // Any failure here, including a ClassCastException from a value of another
                    // type, is rethrown as IllegalStateException. It carries only the original's
                    // toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Castor calls this when the child element arrives. It returns an empty list for
                // the unmarshaller to fill before setValue stores it.
                return new PortfolioUploadConfigList();
            }
        } );
        desc.setHandler(handler);
        // This must match _nsURI, or the child element is not recognised as belonging to this
        // class.
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/basin-config/portfolio");
        // At most one PortfolioUploadConfigList child is accepted.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        // A plain FieldValidator, with no bounds set here.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSPortfolioUploadConfigDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     * 
     * @return the descriptor of the extended class, null here.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // _identity is never assigned in this class, so this always returns null and the class has
        // no identity field.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.TSSPortfolioUploadConfig.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        // _nsPrefix is never assigned in this class, so this always returns null.
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor acts as its own TypeValidator through XMLClassDescriptorImpl.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName()
    {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition()
    {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
