package com.pelvatra.basin.encoding;

/**
 * Castor class descriptor for TSSClientStatusList. It maps the class to the element
 * TSSClientStatusList in the clientstatus namespace, and its children are read and written as a
 * sequence.
 */
public class TSSClientStatusListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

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
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/clientstatus";

    /**
     * Field xmlName.
     */
    private java.lang.String xmlName = "TSSClientStatusList";

    /**
     * This is the same element name that the field descriptor below passes as a literal. Changing
     * one does not change the other.
     */
    public static final java.lang.String TSSCLIENTSTATUS = "TSSClientStatus";


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSClientStatusListDescriptor() {
        super();
        elementDefinition = true;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _TSSClientStatusList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSClientStatus.class, "_TSSClientStatusList", "TSSClientStatus", org.exolab.castor.xml.NodeType.Element);
        // getValue hands back the whole collection. setValue runs once for each element read and
        // appends it through addTSSClientStatus, so values accumulate rather than replace.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TSSClientStatusList target = (TSSClientStatusList) object;
                return target.getTSSClientStatus();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSClientStatusList target = (TSSClientStatusList) object;
                    target.addTSSClientStatus( (TSSClientStatus) value);
                }
                catch (Exception ex) {
                    // A failed cast or add is rethrown with only the exception's text. The
                    // original cause is not chained.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // The unmarshaller fills this empty instance before it is passed to setValue.
                return new TSSClientStatus();
            }
        } );
        desc.setHandler(handler);
        // This string repeats the value of nsURI. Both must change together, or the children will
        // sit in a different namespace from the list element.
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/clientstatus");
        // Multivalued means each TSSClientStatus element is delivered to setValue on its own, not
        // as one collection.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSClientStatusList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets an empty list validate. No maximum is set.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- TSSClientStatusListDescriptor()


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
     * @return the extended ClassDescriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return the identity FieldDescriptor
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.pelvatra.basin.encoding.TSSClientStatusList.class;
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
        // The descriptor serves as its own type validator.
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
