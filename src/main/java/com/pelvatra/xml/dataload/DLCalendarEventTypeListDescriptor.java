package com.pelvatra.xml.dataload;

//---------------------------------/
//- Class/Interface Declaration   -/
//---------------------------------/

/**
 * Class DLCalendarEventTypeListDescriptor.
 */
public class DLCalendarEventTypeListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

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

    /**
     * Field identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * Matches the XML element name given to the field descriptor below.
     */
    public static final String DLCALENDAREVENTTYPE = "DLCalendarEventType";

    //----------------/
    //- Constructors -/
    //----------------/

    public DLCalendarEventTypeListDescriptor() {
        super();
        // Elements must carry this namespace URI to match; nsPrefix is never set, so
        // getNameSpacePrefix returns null.
        nsURI = "http://www.pelvatra.com/schema/dataload";
        xmlName = "DLCalendarEventTypeList";
        elementDefinition = true;

        // Child elements are read and written as an ordered sequence.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler        handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;

        //-- element: DLCalendarEventType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DLCalendarEventType.class, "_DLCalendarEventTypeList", "DLCalendarEventType", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
        	public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                DLCalendarEventTypeList target = (DLCalendarEventTypeList) object;
                // Marshalling reads a fresh array copy, in list order.
                return target.getDLCalendarEventType();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DLCalendarEventTypeList target = (DLCalendarEventTypeList) object;
                    // Unmarshalling calls this once per DLCalendarEventType element and appends
                    // it, so document order becomes list order.
                    target.addDLCalendarEventType( (DLCalendarEventType) value);
                } catch (Exception ex) {
                    // Any failure, such as a value of the wrong type, surfaces as
                    // IllegalStateException carrying only the original's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // An empty item for the unmarshaller to fill before setValue adds it.
                return new DLCalendarEventType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        // Repeated elements all map to the one list field.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _DLCalendarEventTypeList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero elements are valid, and no maximum is set.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.xml.dataload.DLCalendarEventTypeListDescriptor()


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
     * @return the extends
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        // No parent descriptor, so only the fields described here are used.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Never assigned, so always null: the class has no identity field.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.pelvatra.xml.dataload.DLCalendarEventTypeList.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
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
        // The descriptor serves as its own validator.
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
