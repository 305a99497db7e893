package com.pelvatra.basin.encoding;

/**
 * Class WebSiteJavascriptListDescriptor.
 */
public class WebSiteJavascriptListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * XML name of the item element
     */
    public static final java.lang.String WEBSITEJAVASCRIPTITEM = "WebSiteJavascriptItem";

    /**
     * Field identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * Field elementDefinition
     */
    private boolean elementDefinition;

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


      //----------------/
     //- Constructors -/
    //----------------/

    public WebSiteJavascriptListDescriptor() {
        // Describes WebSiteJavascriptList as the element named WebSiteJavascriptList in the
        // basin-config web namespace. nsPrefix stays null, so no prefix is fixed.
        super();
        nsURI = "http://www.pelvatra.com/schema/basin-config/web";
        xmlName = "WebSiteJavascriptList";
        elementDefinition = true;


        // Child elements are read and written as an ordered sequence.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc      = null;
        org.exolab.castor.mapping.FieldHandler        handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        //-- initialize element descriptors

        //-- _webSiteJavascriptItemList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.WebSiteJavascriptItem.class, "_webSiteJavascriptItemList", "WebSiteJavascriptItem", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            // Marshalling reads the items through the array getter, which is a fresh copy each
            // time.
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                WebSiteJavascriptList target = (WebSiteJavascriptList) object;
                return target.getWebSiteJavascriptItem();
            }
            // Unmarshalling calls this once per WebSiteJavascriptItem element and appends each
            // one, so document order becomes list order. Any failure, including a value of the
            // wrong type, surfaces as IllegalStateException carrying only the original exception's
            // string form.
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    WebSiteJavascriptList target = (WebSiteJavascriptList) object;
                    target.addWebSiteJavascriptItem( (com.pelvatra.basin.encoding.WebSiteJavascriptItem) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Each element starts from a new item with default values, so enabled is true unless
            // the XML sets it.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.WebSiteJavascriptItem();
            }
        } );
        desc.setHandler(handler);
        // Child elements must be in the same namespace as the list itself.
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/basin-config/web");
        // Allows the child element to repeat, with each occurrence becoming one list entry.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // There is no lower bound, so an empty list is valid, and no maximum is set.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.WebSiteJavascriptListDescriptor()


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
        // Null means no access mode is specified for this class.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     * 
     * @return the extends java.lang.Class for this class.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Null means there is no parent descriptor to inherit fields from.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return an org.exolab.castor.mapping.FieldDescriptor which
     * identifies the zero-based position of the identity field.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // identity is never assigned, so this always returns null.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the java.lang.Class for this class.
     */
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.WebSiteJavascriptList.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshalling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor itself serves as the type validator.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName()
    {
        return xmlName;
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
        return elementDefinition;
    } //-- boolean isElementDefinition() 

}
