/*
 * Describes to Castor how a DLEntityList maps to XML: a root element named by xmlName in the nsURI
 * namespace, holding four repeatable child element kinds. Each kind gets a field descriptor with
 * an anonymous handler. When unmarshalling, newInstance builds an empty child and setValue appends
 * it to the matching list. When marshalling, getValue reads the whole list back as an array. The
 * constructor builds every descriptor once, so the getters below only return fixed or stored
 * values.
 */
package com.pelvatra.xml.dataload;

/**
 * Class DLEntityListDescriptor.
 */
public class DLEntityListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
 {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean elementDefinition;

    /**
     * Never assigned in this class, so it stays null and getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;

    /**
     * The same URI is also set on each child field descriptor in the constructor, so the root and
     * its children share one namespace.
     */
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/dataload";

    private java.lang.String xmlName = "DLEntityList";


      //------------------/
     //- Fields          -/
    //------------------/

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * These names match the XML names passed to the field descriptors, but the constructor uses
     * string literals rather than these constants.
     */
    static public final java.lang.String DLCORPORATEENTITY = "DLCorporateEntity";

    static public final java.lang.String DLINDEXENTITY = "DLIndexEntity";

    static public final java.lang.String DLINDUSTRYENTITY = "DLIndustryEntity";

    static public final java.lang.String DLTOPICENTITY = "DLTopicEntity";


      //----------------/
     //- Constructors -/
    //----------------/

    public DLEntityListDescriptor() {
        // The superclass constructor must run before setCompositorAsSequence and
        // addFieldDescriptor change its state.
        super();
        // Makes isElementDefinition return true.
        this.elementDefinition = true;

        // The four descriptors are added in the order corporate, index, industry, topic, and a
        // sequence compositor takes that order as the child element order.
        setCompositorAsSequence();
        // These three locals are reused by each of the four blocks below, and each block assigns
        // them again.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler        handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;

        //-- initialize element descriptors

        //-- _DLCorporateEntityList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.xml.dataload.DLCorporateEntity.class, "_DLCorporateEntityList", "DLCorporateEntity", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            // Returns a new array copy of the list. An empty list gives a zero-length array, so no
            // such child elements are written.
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                DLEntityList target = (DLEntityList) object;
                return target.getDLCorporateEntity();
            }
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                // Called once for each child element read. Because it appends, the list keeps the
                // order of the document.
                try {
                    DLEntityList target = (DLEntityList) object;
                    target.addDLCorporateEntity( (DLCorporateEntity) value);
                } catch (Exception ex) {
                    // Any failure, such as a ClassCastException from a value of the wrong type, is
                    // rethrown with only its message text and not its cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies the empty child object that Castor fills from the element before passing it
            // to setValue.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.pelvatra.xml.dataload.DLCorporateEntity();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/dataload");
        // Lets the element repeat, so the handler is called once for each item rather than once
        // for the whole list.
        desc.setMultivalued(true);
        // The validator set below still takes effect, because desc refers to the same descriptor
        // object that was registered here.
        addFieldDescriptor(desc);

        //-- validation code for: _DLCorporateEntityList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets this child element be absent. No maximum is set here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _DLIndexEntityList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.xml.dataload.DLIndexEntity.class, "_DLIndexEntityList", "DLIndexEntity", org.exolab.castor.xml.NodeType.Element);
        // Works the same way as the corporate handler above, but uses the index list through
        // getDLIndexEntity and addDLIndexEntity.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                DLEntityList target = (DLEntityList) object;
                return target.getDLIndexEntity();
            }
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DLEntityList target = (DLEntityList) object;
                    target.addDLIndexEntity( (DLIndexEntity) value);
                } catch (Exception ex) {
                    // Wraps the cause in the same way as the corporate handler, keeping only its
                    // message text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.pelvatra.xml.dataload.DLIndexEntity();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/dataload");
        // Lets the element repeat, so each item is added on its own.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _DLIndexEntityList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets the index list be absent in the XML.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _DLIndustryEntityList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.xml.dataload.DLIndustryEntity.class, "_DLIndustryEntityList", "DLIndustryEntity", org.exolab.castor.xml.NodeType.Element);
        // Reads and appends industry entities, using the same pattern as the handlers above.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                DLEntityList target = (DLEntityList) object;
                return target.getDLIndustryEntity();
            }
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DLEntityList target = (DLEntityList) object;
                    target.addDLIndustryEntity( (DLIndustryEntity) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.pelvatra.xml.dataload.DLIndustryEntity();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/dataload");
        // Lets the element repeat, so each item is added on its own.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _DLIndustryEntityList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets the industry list be absent.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _DLTopicEntityList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.xml.dataload.DLTopicEntity.class, "_DLTopicEntityList", "DLTopicEntity", org.exolab.castor.xml.NodeType.Element);
        // Reads and appends topic entities, and is the last of the four children in the sequence.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                DLEntityList target = (DLEntityList) object;
                return target.getDLTopicEntity();
            }
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DLEntityList target = (DLEntityList) object;
                    target.addDLTopicEntity( (DLTopicEntity) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.pelvatra.xml.dataload.DLTopicEntity();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/dataload");
        // Lets the element repeat, so each item is added on its own.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _DLTopicEntityList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets the topic list be absent, so an element with no children at all
        // still passes.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.xml.dataload.DLEntityListDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     *
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Returns null, so no access mode is given for this class.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     *
     * @return the extends the extend
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // Returns null, so no parent class descriptor is declared.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     *
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // The identity field is never assigned, so this returns null and the class has no identity
        // field.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass() {
        // Ties this descriptor to DLEntityList, the type that Castor creates and reads through the
        // handlers.
        return com.pelvatra.xml.dataload.DLEntityList.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     *
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     *
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returns this descriptor itself as the type validator, so validation uses the field
        // validators set in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     *
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName() {
        return xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     *
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition() {
        // Returns true, because the constructor sets elementDefinition and nothing else changes
        // it.
        return elementDefinition;
    } //-- boolean isElementDefinition() 

}
