/*
 * Maps Rule to an element named Rule with four child elements, Name, NotificationType,
 * TSSEntryFilter and TSSRuleActionDetail, expected in that order. The constructor builds one
 * XMLFieldDescriptorImpl per field. Each field gets an anonymous XMLFieldHandler that casts the
 * target to Rule and calls its getter or setter, so Castor reaches Rule's data only through those
 * accessors. Every child element is bound to the same namespace URI, while the descriptor's own
 * prefix and URI stay null. The NotificationType handler is wrapped so that its XML text is
 * converted to the types class.
 */
package com.pelvatra.basin.encoding;

/**
 * Class RuleDescriptor.
 * Reads the notification type back through its string value. No namespace of its own: the
 * introspected TSSConfigurableRulesBasedNotification reads its children by name.
 */
@SuppressWarnings("unchecked")
public class RuleDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    /**
     * This is the element name Castor matches when reading and writes when marshalling a Rule;
     * changing it changes which XML this descriptor accepts.
     */
    private java.lang.String xmlName = "Rule";
    private boolean elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    /**
     * These hold the child element names, but the constructor passes the same names as literals
     * rather than these constants, so the two must be changed together.
     */
    public static final java.lang.String NAME = "Name";
    public static final java.lang.String NOTIFICATIONTYPE = "NotificationType";
    public static final java.lang.String TSSENTRYFILTER = "TSSEntryFilter";
    public static final java.lang.String TSSRULEACTIONDETAIL = "TSSRuleActionDetail";


    public RuleDescriptor() {
        super();
        // Declares Rule as an element rather than a type definition, unlike
        // RegistrationTypeDescriptor.
        elementDefinition = true;
        
        // A sequence compositor makes Castor expect the children in the order their field
        // descriptors are added below: Name, NotificationType, TSSEntryFilter, then
        // TSSRuleActionDetail.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
          //-- _name
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_name", "Name", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                Rule target = (Rule) object;
                return target.getName();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Rule target = (Rule) object;
                    target.setName( (java.lang.String) value);
                }
                catch (Exception ex) {
                    // Any failure in the cast or the setter, such as a value of the wrong type,
                    // reaches Castor as an IllegalStateException carrying only the original
                    // exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Returning null leaves Castor to build the String value from the element text
                // itself.
                return null;
            }
        };
        temp.setHandler(handler);
        // Each child element is placed in the rules-notification namespace, even though the Rule
        // element's own nsURI is left null.
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        // Single-valued: a Rule holds at most one Name, stored by replacing the field through
        // setName.
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _notificationType
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.NotificationType.class, "_notificationType", "NotificationType", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                Rule target = (Rule) object;
                return target.getNotificationType();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Rule target = (Rule) object;
                    target.setNotificationType( (com.pelvatra.basin.encoding.types.NotificationType) value);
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
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.NotificationType.class, handler);
        // Marked immutable because the NotificationType value is created whole from its text and
        // set once, never filled in after creation.
        temp.setImmutable(true);
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _TSSEntryFilter
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSEntryFilter.class, "_TSSEntryFilter", "TSSEntryFilter", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                Rule target = (Rule) object;
                return target.getTSSEntryFilter();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Rule target = (Rule) object;
                    target.setTSSEntryFilter( (com.pelvatra.basin.encoding.TSSEntryFilter) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // A fresh, empty TSSEntryFilter gives Castor an object to populate from the nested
                // element; setValue then hands it to the Rule.
                return new com.pelvatra.basin.encoding.TSSEntryFilter();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _TSSRuleActionDetail
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSRuleActionDetail.class, "_TSSRuleActionDetail", "TSSRuleActionDetail", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                Rule target = (Rule) object;
                return target.getTSSRuleActionDetail();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Rule target = (Rule) object;
                    target.setTSSRuleActionDetail( (com.pelvatra.basin.encoding.TSSRuleActionDetail) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // The same applies here: an empty TSSRuleActionDetail is filled from its element
                // and then passed to setTSSRuleActionDetail.
                return new com.pelvatra.basin.encoding.TSSRuleActionDetail();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
    }


    /**
     * Rule has no access mode, no extended descriptor and no identity field; identity is never
     * assigned, so getIdentity returns null.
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
        return identity;
    }

    @Override
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.Rule.class;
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
        // The descriptor validates Rule objects itself, so Rule.validate ends up checking against
        // the field descriptors built in the constructor.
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
