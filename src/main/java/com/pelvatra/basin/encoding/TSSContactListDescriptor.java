package com.pelvatra.basin.encoding;

/**
 * Class TSSContactListDescriptor.
 */
public class TSSContactListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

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
     * Field CREATIONDATE
     */
    public static final java.lang.String CREATIONDATE = "CreationDate";

    /**
     * Field TSSCONTACT
     */
    public static final java.lang.String TSSCONTACT = "TSSContact";


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSContactListDescriptor() {
        super();
        // This is the namespace of the root element. The TSSContact child element is later given
        // the same URI.
        nsURI = "http://www.pelvatra.com/schema/contact";
        xmlName = "TSSContactList";
        // Marks TSSContactList as a top-level element, so it can be the root of a document.
        elementDefinition = true;
        //-- set grouping compositor
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize attribute descriptors
        
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(Long.TYPE, "_creationDate", "CreationDate", org.exolab.castor.xml.NodeType.Attribute);
        // CreationDate is an XML attribute backed by a primitive long, so values cross this
        // handler boxed as Long.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TSSContactList target = (TSSContactList) object;
                // Returning null while the presence flag is clear makes the attribute absent. A
                // set value of 0 is still written.
                if(!target.hasCreationDate()) { return null; }
                return new java.lang.Long(target.getCreationDate());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSContactList target = (TSSContactList) object;
                    // a null value clears the field
                    if (value == null) { target.deleteCreationDate(); return; }
                    // Any failure, such as a value that is not a Long, surfaces as
                    // IllegalStateException, and only its text is kept.
                    target.setCreationDate( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // An attribute value needs no new object to hold it, so there is none to create.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        
        //-- validation code for: _creationDate
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        
        { //-- local scope
          // Checks that the attribute text is a valid long.
          org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
          fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        //-- initialize element descriptors
        
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSContact.class, "_TSSContactList", "TSSContact", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TSSContactList target = (TSSContactList) object;
                // Returns the whole array, and one TSSContact element is written per entry in list
                // order.
                return target.getTSSContact();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSContactList target = (TSSContactList) object;
                    // Called once per unmarshalled element and appends, so document order becomes
                    // list order.
                    target.addTSSContact( (com.pelvatra.basin.encoding.TSSContact) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Supplies an empty TSSContact for the unmarshaller to fill for each element.
                return new TSSContact();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/contact");
        // Multivalued, so repeated TSSContact elements collect into the one list.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        
        //-- validation code for: _TSSContactList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero contacts is valid, and no upper bound is set.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSContactListDescriptor()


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
        // Returns null: this descriptor sets no access mode.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     * 
     * @return the extends ClassDescriptor, null if no extends
     * defined.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        // Returns null: the class extends no described class.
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
        // identity is never assigned here, so this is always null.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.pelvatra.basin.encoding.TSSContactList.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // nsPrefix is never assigned, so no prefix is requested.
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
