/*
 * Tells the Castor XML framework how TSSNotificationList maps to XML: the root element
 * TSSNotificationList in the notification namespace, an optional CreationDate attribute, one
 * TSSRelatedEntities child and any number of TSSNotification children. The constructor builds one
 * field descriptor per member, each with an anonymous handler that reads and writes the bean
 * through its public accessors, plus a FieldValidator. The overridden getters then hand the fixed
 * name, namespace and class back to Castor when it marshals, unmarshals or validates.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSNotificationListDescriptor.
 */
public class TSSNotificationListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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
     * XML node names, matching the names passed to the field descriptors in the constructor.
     */
    public static final java.lang.String CREATIONDATE = "CreationDate";

    public static final java.lang.String TSSRELATEDENTITIES = "TSSRelatedEntities";

    public static final java.lang.String TSSNOTIFICATION = "TSSNotification";


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSNotificationListDescriptor() {
        super();
        // The TSSNotification children (608) reuse this namespace, while TSSRelatedEntities (577)
        // has its own, so a document that puts them in the wrong namespace will not match these
        // descriptors.
        nsURI = "http://www.pelvatra.com/schema/notification";
        xmlName = "TSSNotificationList";
        elementDefinition = true;
        
        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for each field in turn, so each descriptor must be fully
        // configured and added before the next one is assigned.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _creationDate
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_creationDate", "CreationDate", org.exolab.castor.xml.NodeType.Attribute);
        // CreationDate is a primitive long on the bean, so this handler uses the _has_creationDate
        // flag to stand in for absence.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TSSNotificationList target = (TSSNotificationList) object;
                // Returning null rather than the raw long keeps an unset date apart from a real
                // date of 0, which getCreationDate alone would also report as 0.
                if(!target.hasCreationDate()) { return null; }
                return new java.lang.Long(target.getCreationDate());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSNotificationList target = (TSSNotificationList) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // A null value clears only the flag; _creationDate keeps its old number,
                        // but hasCreationDate now reports it as absent.
                        target.deleteCreationDate();
                        return;
                    }
                    target.setCreationDate( ((java.lang.Long)value).longValue());
                } catch (java.lang.Exception ex) {
                    // Any failure, such as a value that is not a Long and so throws
                    // ClassCastException, surfaces as IllegalStateException carrying only the
                    // original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because an attribute holding a primitive needs no child object
                // created before its value is set.
                return null;
            }
        } );
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _creationDate
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // A LongValidator with no bounds configured, so it constrains the type only, not the
            // range.
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        //-- _TSSRelatedEntities
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSRelatedEntities.class, "_TSSRelatedEntities", "TSSRelatedEntities", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TSSNotificationList target = (TSSNotificationList) object;
                return target.getTSSRelatedEntities();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSNotificationList target = (TSSNotificationList) object;
                    target.setTSSRelatedEntities( (TSSRelatedEntities) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives the unmarshaller an empty TSSRelatedEntities to fill from the child
                // element before setValue stores it.
                return new TSSRelatedEntities();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/relents");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSRelatedEntities
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No constraints are set on this validator, so no occurrence bounds are configured for
        // TSSRelatedEntities.
        desc.setValidator(fieldValidator);
        //-- _TSSNotificationList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSNotification.class, "_TSSNotificationList", "TSSNotification", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TSSNotificationList target = (TSSNotificationList) object;
                // Returns the array copy built by getTSSNotification(), so Castor iterates a
                // snapshot rather than the live list.
                return target.getTSSNotification();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSNotificationList target = (TSSNotificationList) object;
                    // Called once per TSSNotification element read; each call appends, so the list
                    // keeps document order. Nothing here clears it first, so items already in the
                    // list stay ahead of the parsed ones.
                    target.addTSSNotification( (TSSNotification) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new TSSNotification();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/notification");
        // Multivalued makes Castor feed items one at a time through setValue and read them back as
        // the array from getValue.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSNotificationList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // Zero occurrences are allowed and no maximum is set, so an empty notification list
            // still validates.
            fieldValidator.setMinOccurs(0);
        }
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSNotificationListDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     */
    @Override
    public java.lang.Class getJavaClass()
    {
        // Links this descriptor to the bean class whose accessors the handlers above cast to and
        // call.
        return com.pelvatra.basin.encoding.TSSNotificationList.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix
     */
    @Override
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI
     */
    @Override
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor serves as its own TypeValidator, so validating a TSSNotificationList runs
        // the field validators configured in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName
     */
    @Override
    public java.lang.String getXMLName()
    {
        return xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition
     */
    @Override
    public boolean isElementDefinition()
    {
        return elementDefinition;
    } //-- boolean isElementDefinition() 

}
