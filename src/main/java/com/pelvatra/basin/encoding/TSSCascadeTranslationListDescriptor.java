/*
 * Tells Castor how TSSCascadeTranslationList maps to XML. The class becomes an element named
 * TSSCascadeTranslationList in the namespace set in the constructor, and its children are a
 * sequence of repeated TSSCascadeTranslation elements. The constructor builds one multivalued
 * field descriptor whose handler reads the items out as an array for marshalling and appends them
 * one at a time for unmarshalling. The other methods return values fixed in the constructor, or
 * fields left unset, so the prefix and the identity stay null.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSCascadeTranslationListDescriptor.
 */
public class TSSCascadeTranslationListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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
     * Name of the TSSCascadeTranslation element
     */
    public static final java.lang.String TSSCASCADETRANSLATION = "TSSCascadeTranslation";


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCascadeTranslationListDescriptor() {
        super();
        nsURI = "http://www.pelvatra.com/schema/cascade";
        xmlName = "TSSCascadeTranslationList";
        elementDefinition = true;
        
        // Child elements are read and written as an ordered sequence.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = null;
        org.exolab.castor.mapping.FieldHandler            handler        = null;
        org.exolab.castor.xml.FieldValidator              fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _TSSCascadeTranslationList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSCascadeTranslation.class, "_TSSCascadeTranslationList", "TSSCascadeTranslation", org.exolab.castor.xml.NodeType.Element);
        // getValue hands Castor the list as a new array built by getTSSCascadeTranslation(), and
        // marshal writes one element per item of that array.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                TSSCascadeTranslationList target = (TSSCascadeTranslationList) object;
                return target.getTSSCascadeTranslation();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    TSSCascadeTranslationList target = (TSSCascadeTranslationList) object;
                    // Called once for each TSSCascadeTranslation element during unmarshal and
                    // appends in document order. Any failure, such as a ClassCastException for a
                    // value of another type, is rethrown as IllegalStateException with the
                    // original exception's toString text.
                    target.addTSSCascadeTranslation( (com.pelvatra.basin.encoding.TSSCascadeTranslation) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Supplies an empty item for Castor to fill from the element's content before
                // setValue appends it.
                return new com.pelvatra.basin.encoding.TSSCascadeTranslation();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/cascade");
        // Multivalued lets the element repeat, and each occurrence goes through setValue.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        
        //-- validation code for: _TSSCascadeTranslationList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero occurrences are allowed, so an empty list validates; no maximum is set here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSCascadeTranslationListDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // No parent descriptor is named, so the only fields are the one added in the constructor.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     */
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.TSSCascadeTranslationList.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix
     */
    public java.lang.String getNameSpacePrefix()
    {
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
        // The descriptor acts as its own type validator, so validation applies the field validator
        // set in the constructor.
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
        // True, as set in the constructor, which marks the class as coming from an element
        // definition.
        return elementDefinition;
    } //-- boolean isElementDefinition() 

}
