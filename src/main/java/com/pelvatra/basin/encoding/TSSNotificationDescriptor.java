/*
 * Tells Castor how a TSSNotification maps to a TSSNotification element in the notification
 * namespace with eight child elements. The compositor is a sequence, so the children are written
 * in the order their field descriptors are added in the constructor. Each field has an anonymous
 * handler that reads through the TSSNotification getters when marshaling and writes through its
 * setters when unmarshaling. The two long fields use hasTime and hasExpiration to leave out unset
 * values, the entity IDs go through the live list from getEntityIDAsReference, and newInstance
 * creates each of the three complex children before Castor fills it. The getters at the end report
 * the name, namespace and class fixed here.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSNotificationDescriptor.
 * Writes and reads the entity IDs once (introspection would also write getEntityIDAsReference).
 */
@SuppressWarnings("unchecked")
public class TSSNotificationDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    /**
     * Left null here, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    /**
     * Namespace reported for the TSSNotification element itself; each field descriptor sets the
     * same URI on its own child element separately.
     */
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/notification";
    private java.lang.String xmlName = "TSSNotification";
    private boolean elementDefinition;
    /**
     * Not assigned in this class, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    /**
     * Element names of the eight fields. The constructor passes the same text as literals rather
     * than these constants, so renaming an element means changing both places.
     */
    public static final java.lang.String NOTIFICATIONID = "NotificationID";
    public static final java.lang.String TIME = "Time";
    public static final java.lang.String EXPIRATION = "Expiration";
    public static final java.lang.String CREDENTIALMASK = "CredentialMask";
    public static final java.lang.String ENTITYID = "EntityID";
    public static final java.lang.String TSSNOTIFICATIONTYPE = "TSSNotificationType";
    public static final java.lang.String TSSBLASTEMAILNOTIFDETAILS = "TSSBlastEmailNotifDetails";
    public static final java.lang.String TSSNEWSNOTIFDETAILS = "TSSNewsNotifDetails";


    public TSSNotificationDescriptor() {
        super();
        elementDefinition = true;
        
        // Sequence compositor: child elements follow the order of the addFieldDescriptor calls
        // below, so moving a block reorders the XML.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
          //-- _notificationID
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_notificationID", "NotificationID", org.exolab.castor.xml.NodeType.Element);
        // For a String field newInstance returns null, because Castor converts the element text
        // itself and passes the String to setValue.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSNotification target = (TSSNotification) object;
                return target.getNotificationID();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSNotification target = (TSSNotification) object;
                    target.setNotificationID( (java.lang.String) value);
                }
                catch (Exception ex) {
                    // Any failure, such as a value that is not a String, is rethrown as
                    // IllegalStateException with only ex.toString() as the message.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/notification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _time
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_time", "Time", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSNotification target = (TSSNotification) object;
                // An unset time gives null, which Castor treats as absent, so no Time element is
                // written. A time set to 0 is still written, because hasTime decides and not the
                // value.
                if (!target.hasTime()) { return null; }
                return new java.lang.Long(target.getTime());
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSNotification target = (TSSNotification) object;
                    // A null value clears the has-flag instead of storing 0, which keeps hasTime
                    // false so the field stays absent on the next marshal.
                    if (value == null) {
                        target.deleteTime();
                        return;
                    }
                    // The Long is unboxed and setTime also raises the has-flag; for example,
                    // reading Time 1500 leaves getTime() at 1500 and hasTime() true.
                    target.setTime( ((java.lang.Long) value).longValue());
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/notification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        // LongValidator checks the value during validation. It is attached after
        // addFieldDescriptor, which still takes effect because temp is the same object already
        // added.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setValidator(new org.exolab.castor.xml.validators.LongValidator());
        temp.setValidator(fieldValidator);
          //-- _expiration
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_expiration", "Expiration", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSNotification target = (TSSNotification) object;
                // Same has-flag scheme as Time: an expiration that was never set, or was cleared
                // by deleteExpiration, is not written.
                if (!target.hasExpiration()) { return null; }
                return new java.lang.Long(target.getExpiration());
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSNotification target = (TSSNotification) object;
                    if (value == null) {
                        target.deleteExpiration();
                        return;
                    }
                    target.setExpiration( ((java.lang.Long) value).longValue());
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/notification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setValidator(new org.exolab.castor.xml.validators.LongValidator());
        temp.setValidator(fieldValidator);
          //-- _credentialMask
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_credentialMask", "CredentialMask", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSNotification target = (TSSNotification) object;
                return target.getCredentialMask();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSNotification target = (TSSNotification) object;
                    target.setCredentialMask( (java.lang.String) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/notification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _entityIDList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_entityIDList", "EntityID", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSNotification target = (TSSNotification) object;
                // Returns the live list rather than the array copy from getEntityID. Because the
                // field is multivalued, Castor writes one EntityID element per list item, and an
                // empty list writes none.
                return target.getEntityIDAsReference();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSNotification target = (TSSNotification) object;
                    // Called once per EntityID element read, appending to the live list in
                    // document order; the same ID read twice gives two items.
                    target.getEntityIDAsReference().add( (java.lang.String) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/notification");
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets a notification with no entity IDs pass validation.
        fieldValidator.setMinOccurs(0);
        temp.setValidator(fieldValidator);
          //-- _TSSNotificationType
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSNotificationType.class, "_TSSNotificationType", "TSSNotificationType", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSNotification target = (TSSNotification) object;
                return target.getTSSNotificationType();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSNotification target = (TSSNotification) object;
                    target.setTSSNotificationType( (com.pelvatra.basin.encoding.TSSNotificationType) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Gives Castor an empty TSSNotificationType to fill from the child element before
            // setValue stores it.
            public Object newInstance(Object parent) {
                return new com.pelvatra.basin.encoding.TSSNotificationType();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/notification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _TSSBlastEmailNotifDetails
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails.class, "_TSSBlastEmailNotifDetails", "TSSBlastEmailNotifDetails", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSNotification target = (TSSNotification) object;
                return target.getTSSBlastEmailNotifDetails();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSNotification target = (TSSNotification) object;
                    target.setTSSBlastEmailNotifDetails( (com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // The blast e-mail details follow the same order: an empty object is created, Castor
            // fills it, then setValue stores it.
            public Object newInstance(Object parent) {
                return new com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/notification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _TSSNewsNotifDetails
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSNewsNotifDetails.class, "_TSSNewsNotifDetails", "TSSNewsNotifDetails", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSNotification target = (TSSNotification) object;
                return target.getTSSNewsNotifDetails();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSNotification target = (TSSNotification) object;
                    target.setTSSNewsNotifDetails( (com.pelvatra.basin.encoding.TSSNewsNotifDetails) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Same create, fill and store order; this is the last descriptor added, so
            // TSSNewsNotifDetails comes last in the sequence.
            public Object newInstance(Object parent) {
                return new com.pelvatra.basin.encoding.TSSNewsNotifDetails();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/notification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
    }


    /**
     * Returns null: no access mode is given for this class.
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    /**
     * Null: TSSNotification is described with no parent class descriptor, so only the eight fields
     * above apply.
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    }

    @Override
    public java.lang.Class getJavaClass()
    {
        // The class Castor creates and fills when it unmarshals a TSSNotification element with
        // this descriptor.
        return com.pelvatra.basin.encoding.TSSNotification.class;
    }

    @Override
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    @Override
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor acts as its own type validator, so Validator.validate on a
        // TSSNotification checks the field validators set above, such as the LongValidator on Time
        // and Expiration.
        return this;
    }

    @Override
    public java.lang.String getXMLName()
    {
        return xmlName;
    }

    @Override
    public boolean isElementDefinition()
    {
        // True, as set in the constructor: TSSNotification is described as an element definition.
        return elementDefinition;
    }

}
