package com.pelvatra.basin.encoding;

/**
 * Class TSSCalendarMetadataDescriptor.
 */
@SuppressWarnings("rawtypes")
public class TSSCalendarMetadataDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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
    private java.lang.String nsURI = "http://www.vendor.example/schema/calendar";

    /**
     * Field xmlName.
     */
    private java.lang.String xmlName = "TSSCalendarMetadata";

    /**
     * Field identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * XML name of the name/value pair element.
     */
    public static final java.lang.String TSSNAMEVALUEPAIR = "TSSNameValuePair";

    /**
     * XML name of the touch point element.
     */
    public static final java.lang.String TSSTOUCHPOINT = "TSSTouchPoint";

    //----------------/
    //- Constructors -/
    //----------------/

    public TSSCalendarMetadataDescriptor() {
        // Registers the two repeating child elements of TSSCalendarMetadata. Both use the same
        // namespace as the class itself.
        super();
        this.elementDefinition = true;
        // With a sequence compositor, the children are expected in the order their descriptors are
        // added below. Name/value pairs therefore come before touch points, and swapping the two
        // blocks changes the expected element order.
        setCompositorAsSequence();
        
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        
        //-- initialize element descriptors
        
        //-- _TSSNameValuePairList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSNameValuePair.class, "_TSSNameValuePairList", "TSSNameValuePair", org.exolab.castor.xml.NodeType.Element);
        // getValue gives Castor the whole array at once, while setValue is called once for each
        // parsed element and appends it.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                com.pelvatra.basin.encoding.TSSCalendarMetadata target = (com.pelvatra.basin.encoding.TSSCalendarMetadata) object;
                return target.getTSSNameValuePair();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    com.pelvatra.basin.encoding.TSSCalendarMetadata target = (com.pelvatra.basin.encoding.TSSCalendarMetadata) object;
                    // Appends rather than replaces, so repeated elements build up in document
                    // order.
                    target.addTSSNameValuePair( (com.pelvatra.basin.encoding.TSSNameValuePair) value);
                } catch (Exception ex) {
                    // Any failure, including a value of the wrong type failing the cast, is
                    // rethrown carrying only its text. The original stack trace is not kept.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies an empty child for the unmarshaller to fill before it is handed to
            // setValue.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.pelvatra.basin.encoding.TSSNameValuePair();
            }
        };
        desc.setHandler(handler);
        // Must match nsURI on this class, or the children are looked for in a different namespace.
        desc.setNameSpaceURI("http://www.vendor.example/schema/calendar");
        // Marks the field as a collection, so the handler is called once per occurrence rather
        // than once in total.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSNameValuePairList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets the element be absent altogether. No maximum is set, so any count
        // passes.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _TSSTouchPointList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSTouchPoint.class, "_TSSTouchPointList", "TSSTouchPoint", org.exolab.castor.xml.NodeType.Element);
        // Same pattern as the name/value pair handler, bound to the touch point list.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                com.pelvatra.basin.encoding.TSSCalendarMetadata target = (com.pelvatra.basin.encoding.TSSCalendarMetadata) object;
                return target.getTSSTouchPoint();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    com.pelvatra.basin.encoding.TSSCalendarMetadata target = (com.pelvatra.basin.encoding.TSSCalendarMetadata) object;
                    target.addTSSTouchPoint( (com.pelvatra.basin.encoding.TSSTouchPoint) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new com.pelvatra.basin.encoding.TSSTouchPoint();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/calendar");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSTouchPointList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSCalendarMetadataDescriptor()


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
        // identity is never assigned, so this always returns null and no field acts as an
        // identity.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.pelvatra.basin.encoding.TSSCalendarMetadata.class;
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
        // This descriptor acts as its own type validator, using the field validators set up in the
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
