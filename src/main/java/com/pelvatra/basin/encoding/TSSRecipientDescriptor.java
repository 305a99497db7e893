/*
 * Tells Castor how TSSRecipient maps to XML: its element name, two child elements in sequence, and
 * handlers that move each value through the object's getters and setters. The constructor builds
 * the name descriptor first and then the type descriptor, whose handler is wrapped so element text
 * becomes a types.Recipient and back. The class-level namespace is left null while each child
 * element is given one fixed namespace. The element names are also exposed as public constants,
 * and no field validators are attached here.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSRecipientDescriptor.
 * Reads the recipient type back through its string value. No namespace of its own: the
 * introspected TSSRuleActionDetail reads its children by name.
 */
@SuppressWarnings("unchecked")
public class TSSRecipientDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    private java.lang.String nsPrefix;
    /**
     * Never assigned, so getNameSpaceURI returns null even though both child elements carry a
     * namespace.
     */
    private java.lang.String nsURI;
    private java.lang.String xmlName = "TSSRecipient";
    private boolean elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    /**
     * Same strings as the XML names passed to the field descriptors below; if one is changed the
     * other must change with it or they will disagree.
     */
    public static final java.lang.String RECIPIENTNAME = "RecipientName";
    public static final java.lang.String RECIPIENTTYPE = "RecipientType";


    public TSSRecipientDescriptor() {
        super();
        elementDefinition = true;
        
        // Sequence order: the name element comes before the type element because its descriptor is
        // added first.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
          //-- _recipientName
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_recipientName", "RecipientName", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSRecipient target = (TSSRecipient) object;
                return target.getRecipientName();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSRecipient target = (TSSRecipient) object;
                    target.setRecipientName( (java.lang.String) value);
                }
                catch (Exception ex) {
                    // Any failure while setting, such as a value that is not a String, is rethrown
                    // as IllegalStateException carrying only the text of the original exception.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        // Single-valued, so the field holds one name rather than a collection.
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _recipientType
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.Recipient.class, "_recipientType", "RecipientType", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSRecipient target = (TSSRecipient) object;
                return target.getRecipientType();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSRecipient target = (TSSRecipient) object;
                    target.setRecipientType( (com.pelvatra.basin.encoding.types.Recipient) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        // The types class is read back through its static valueOf(String).
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.Recipient.class, handler);
        // Marked immutable so a change means building a new Recipient from the element text
        // instead of updating an existing one.
        temp.setImmutable(true);
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
    }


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
        return identity;
    }

    @Override
    public java.lang.Class getJavaClass()
    {
        // Ties this descriptor to TSSRecipient; the handlers above cast their target to the same
        // class.
        return com.pelvatra.basin.encoding.TSSRecipient.class;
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
        // The descriptor validates TSSRecipient objects itself; since the constructor sets no
        // field validators, no per-field occurrence rules come from here.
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
        return elementDefinition;
    }

}
