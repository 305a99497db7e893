package com.pelvatra.basin.encoding;

/**
 * Class TSSCascadeCreateListDescriptor.
 */
@SuppressWarnings("rawtypes")
public class TSSCascadeCreateListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field elementDefinition.
     */
    private boolean elementDefinition;

    /**
     * Field nsPrefix.
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI.
     */
    private java.lang.String nsURI = "http://www.vendor.example/schema/cascade";

    /**
     * Field xmlName.
     */
    private java.lang.String xmlName = "TSSCascadeCreateList";

    /**
     * Field identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * XML name of the cascade data element.
     */
    public static final java.lang.String TSSCASCADEDATA = "TSSCascadeData";

    //----------------/
    //- Constructors -/
    //----------------/

    public TSSCascadeCreateListDescriptor() {
        // Registers the single repeating TSSCascadeData child of TSSCascadeCreateList, in the same
        // namespace as the class.
        super();
        this.elementDefinition = true;
        // A sequence compositor fixes the child order to the order the descriptors are added.
        // There is only one child here.
        setCompositorAsSequence();
        
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        
        //-- initialize element descriptors
        
        //-- _TSSCascadeDataList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSCascadeData.class, "_TSSCascadeDataList", "TSSCascadeData", org.exolab.castor.xml.NodeType.Element);
        // getValue returns the whole array at once, while setValue is called once for each parsed
        // element.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                com.pelvatra.basin.encoding.TSSCascadeCreateList target = (com.pelvatra.basin.encoding.TSSCascadeCreateList) object;
                return target.getTSSCascadeData();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    com.pelvatra.basin.encoding.TSSCascadeCreateList target = (com.pelvatra.basin.encoding.TSSCascadeCreateList) object;
                    // Appends rather than replaces, so cascade entries build up in document order.
                    target.addTSSCascadeData( (com.pelvatra.basin.encoding.TSSCascadeData) value);
                } catch (Exception ex) {
                    // Any failure, including a value of the wrong type failing the cast, is
                    // rethrown with only its text. The original stack trace is lost.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies an empty TSSCascadeData for the unmarshaller to fill before it is passed to
            // setValue.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.pelvatra.basin.encoding.TSSCascadeData();
            }
        };
        desc.setHandler(handler);
        // Must match nsURI on this class, or the child is looked for in a different namespace.
        desc.setNameSpaceURI("http://www.vendor.example/schema/cascade");
        // Marks the field as a collection, so the handler is called once per occurrence.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSCascadeDataList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero allows an empty list. No maximum is set, so any count passes.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSCascadeCreateListDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     * 
     * @return the extended "ClassDescriptor" class.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return the identity "FieldDescriptor".
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // identity is never assigned, so this always returns null.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.pelvatra.basin.encoding.TSSCascadeCreateList.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // nsPrefix is never assigned, so no fixed prefix is requested.
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // This descriptor acts as its own type validator, using the field validator set up in the
        // constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return elementDefinition;
    } //-- boolean isElementDefinition() 

}
