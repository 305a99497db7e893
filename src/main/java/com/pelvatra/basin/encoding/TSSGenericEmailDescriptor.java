/*
 * Describes TSSGenericEmail to Castor's XML marshaller and unmarshaller as an unqualified element
 * named TSSGenericEmail. That element holds five kinds of child element in a fixed sequence: To,
 * From, Subject, Body, then any number of TSSEntry elements. The constructor builds one field
 * descriptor per property. Each has an anonymous handler that reads through the bean's getter and
 * writes through its setter; for entries it appends to the email's live list instead. The
 * overridden accessors give Castor the class-level facts held in the private fields, several of
 * which stay null.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSGenericEmailDescriptor.
 * Writes and reads the entries once (introspection would also write getTSSEntryAsReference).
 */
@SuppressWarnings("unchecked")
public class TSSGenericEmailDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    /**
     * nsPrefix, nsURI and identity are never assigned here, so they stay null and the element is
     * described without a namespace or identity field.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName = "TSSGenericEmail";
    private boolean elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    /**
     * Public copies of the XML element names that the field descriptors below are built with.
     */
    public static final java.lang.String TO = "To";
    public static final java.lang.String FROM = "From";
    public static final java.lang.String SUBJECT = "Subject";
    public static final java.lang.String BODY = "Body";
    public static final java.lang.String TSSENTRY = "TSSEntry";


    public TSSGenericEmailDescriptor() {
        super();
        elementDefinition = true;
        
        // Marks the children as a sequence, so the order of the addFieldDescriptor calls below is
        // the element order Castor expects: To, From, Subject, Body, TSSEntry.
        setCompositorAsSequence();
        // These locals are reused by every field block below, and each block reassigns temp and
        // handler before registering them.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
          //-- _to
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_to", "To", org.exolab.castor.xml.NodeType.Element);
        // Handler for the single To element: getValue feeds the marshaller from getTo, and
        // setValue stores the value Castor read.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSGenericEmail target = (TSSGenericEmail) object;
                return target.getTo();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSGenericEmail target = (TSSGenericEmail) object;
                    target.setTo( (java.lang.String) value);
                }
                catch (Exception ex) {
                    // Any failure, such as a value that is not a String, surfaces as an
                    // IllegalStateException whose message is only the original exception's
                    // toString.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // No object is created for a String field, because its value comes from the element
            // text.
            public Object newInstance(Object parent) {
                return null;
            }
        };
        temp.setHandler(handler);
        // One To value per email; the From, Subject and Body blocks below repeat this pattern with
        // their own getter and setter.
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _from
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_from", "From", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSGenericEmail target = (TSSGenericEmail) object;
                return target.getFrom();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSGenericEmail target = (TSSGenericEmail) object;
                    target.setFrom( (java.lang.String) value);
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
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _subject
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_subject", "Subject", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSGenericEmail target = (TSSGenericEmail) object;
                return target.getSubject();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSGenericEmail target = (TSSGenericEmail) object;
                    target.setSubject( (java.lang.String) value);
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
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _body
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_body", "Body", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSGenericEmail target = (TSSGenericEmail) object;
                return target.getBody();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSGenericEmail target = (TSSGenericEmail) object;
                    target.setBody( (java.lang.String) value);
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
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _TSSEntryList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSEntry.class, "_TSSEntryList", "TSSEntry", org.exolab.castor.xml.NodeType.Element);
        // The entry handler's getValue returns the email's live list, so the marshaller writes one
        // TSSEntry element per list item in list order.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSGenericEmail target = (TSSGenericEmail) object;
                return target.getTSSEntryAsReference();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSGenericEmail target = (TSSGenericEmail) object;
                    // Called once per TSSEntry element read, appending that entry. Unmarshalled
                    // entries therefore keep document order and are added after whatever the list
                    // already holds, so three elements give three more items.
                    target.getTSSEntryAsReference().add( (com.pelvatra.basin.encoding.TSSEntry) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Gives Castor an empty TSSEntry to fill from a TSSEntry element before setValue
                // appends it.
                return new com.pelvatra.basin.encoding.TSSEntry();
            }
        };
        temp.setHandler(handler);
        // Marks the field as repeating, so the unmarshaller calls setValue once per element rather
        // than once with a whole list.
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero entries is valid and no maximum is set; this is the only field in this descriptor
        // given a validator.
        fieldValidator.setMinOccurs(0);
        temp.setValidator(fieldValidator);
    }


    /**
     * Null here, as is getExtends. The descriptor declares no access mode and no parent class
     * descriptor, so only the fields added in the constructor describe the element.
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // identity is never set, so Castor sees no identity field for this type.
        return identity;
    }

    @Override
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.TSSGenericEmail.class;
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
        // The class is its own TypeValidator, so validating a TSSGenericEmail checks it against
        // the field descriptors and the validator registered above.
        return this;
    }

    @Override
    public java.lang.String getXMLName()
    {
        // The element name, TSSGenericEmail, is used when the object is written as a root element
        // or matched when it is read.
        return xmlName;
    }

    @Override
    public boolean isElementDefinition()
    {
        return elementDefinition;
    }

}
