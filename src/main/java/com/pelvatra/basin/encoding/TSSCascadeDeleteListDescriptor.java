package com.pelvatra.basin.encoding;

/**
 * Class TSSCascadeDeleteListDescriptor.
 */
public class TSSCascadeDeleteListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String nsPrefix;

    /**
     * Must match the namespace set on the child field descriptor and the namespace used in the
     * XML.
     */
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/cascade";

    private java.lang.String xmlName = "TSSCascadeDeleteList";

    private boolean elementDefinition;

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public static final java.lang.String TSSCASCADEDATA = "TSSCascadeData";

      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCascadeDeleteListDescriptor() {
        super();
        elementDefinition = true;
        
        // A sequence compositor means child elements are read and written in order.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc          = null;
        org.exolab.castor.mapping.FieldHandler             handler       = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator= null;
        //-- initialize element descriptors
        
        //-- _TSSCascadeDataList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSCascadeData.class, "_TSSCascadeDataList", "TSSCascadeData", org.exolab.castor.xml.NodeType.Element);
        // TSSCASCADEDATA above holds the same element name given to this field descriptor.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TSSCascadeDeleteList target = (TSSCascadeDeleteList) object;
                // Marshalling reads a fresh array copy and writes one element per entry, in list
                // order.
                return target.getTSSCascadeData();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSCascadeDeleteList target = (TSSCascadeDeleteList) object;
                    // Called once per child element during unmarshalling, each call appending, so
                    // document order becomes list order; any failure is rethrown as
                    // IllegalStateException carrying only the message text.
                    target.addTSSCascadeData( (TSSCascadeData) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Each child element gets a new empty TSSCascadeData before its content is filled
                // in.
                return new TSSCascadeData();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/cascade");
        // Multivalued makes repeated child elements all go through setValue instead of replacing a
        // single value.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSCascadeDataList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // Only a minimum of zero is set, so any number of entries, including none, is allowed.
            fieldValidator.setMinOccurs(0);
        }
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSCascadeDeleteListDescriptor()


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
     * @return null, as this class extends no other described class.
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
        // identity is never assigned, so this always returns null.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.TSSCascadeDeleteList.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        // nsPrefix is never assigned, so no prefix is requested.
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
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
        // The descriptor acts as its own type validator.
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
