/*
 * Tells Castor how a TSSDateRange maps to a TSSDateRange element in the namespace held in nsURI,
 * with Matcher, From and To child elements in that order. The constructor registers one field
 * descriptor per child, each with an anonymous handler that reads and writes the TSSDateRange
 * through its accessors. Matcher passes through an EnumFieldHandler so it travels as text. From
 * and To map to longs whose presence is tracked by the hasFrom and hasTo flags rather than by a
 * sentinel value. The getters hand Castor the fixed class, name and namespace, with no parent
 * descriptor and no identity field.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSDateRangeDescriptor.
 * Reads the matcher back through its string value.
 */
@SuppressWarnings("unchecked")
public class TSSDateRangeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    private java.lang.String nsPrefix;
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification";
    private java.lang.String xmlName = "TSSDateRange";
    private boolean elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    /**
     * These constants equal the XML element names given to the three field descriptors below.
     */
    public static final java.lang.String MATCHER = "Matcher";
    public static final java.lang.String FROM = "From";
    public static final java.lang.String TO = "To";


    public TSSDateRangeDescriptor() {
        super();
        elementDefinition = true;
        
        // With a sequence compositor, the order in which descriptors are added below sets the
        // expected child order: Matcher, then From, then To.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
          //-- _matcher
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.MatchingOperationsForDates.class, "_matcher", "Matcher", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSDateRange target = (TSSDateRange) object;
                return target.getMatcher();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSDateRange target = (TSSDateRange) object;
                    target.setMatcher( (com.pelvatra.basin.encoding.types.MatchingOperationsForDates) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Returns null because the matcher is never built empty and then filled in; the
            // EnumFieldHandler wrapped around this handler produces it from the element's text
            // through valueOf.
            public Object newInstance(Object parent) {
                return null;
            }
        };
        // The types class is read back through its static valueOf(String).
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.MatchingOperationsForDates.class, handler);
        // Marked immutable so Castor sets the converted matcher as one whole value instead of
        // treating it as an object to populate.
        temp.setImmutable(true);
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _from
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_from", "From", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSDateRange target = (TSSDateRange) object;
                // An unset From yields null rather than the primitive default 0, so a range with
                // only To set does not report a From of zero.
                if (!target.hasFrom()) { return null; }
                return new java.lang.Long(target.getFrom());
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSDateRange target = (TSSDateRange) object;
                    // A null value clears the presence flag through deleteFrom and leaves the
                    // stored long untouched.
                    if (value == null) {
                        target.deleteFrom();
                        return;
                    }
                    // Example: From text 1700 arrives as Long 1700, setFrom stores 1700 and
                    // hasFrom becomes true.
                    target.setFrom( ((java.lang.Long) value).longValue());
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
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // From is checked as a long through a LongValidator wrapped in a FieldValidator; no bounds
        // or occurrence limits are set on either in this constructor.
        fieldValidator.setValidator(new org.exolab.castor.xml.validators.LongValidator());
        temp.setValidator(fieldValidator);
          //-- _to
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_to", "To", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSDateRange target = (TSSDateRange) object;
                // To follows the same pattern as From: null when hasTo is false, so no bound of 0
                // is implied.
                if (!target.hasTo()) { return null; }
                return new java.lang.Long(target.getTo());
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSDateRange target = (TSSDateRange) object;
                    // Null clears only the flag through deleteTo; getTo still returns the last
                    // stored value.
                    if (value == null) {
                        target.deleteTo();
                        return;
                    }
                    target.setTo( ((java.lang.Long) value).longValue());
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
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setValidator(new org.exolab.castor.xml.validators.LongValidator());
        temp.setValidator(fieldValidator);
    }


    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // With no parent descriptor, Matcher, From and To are the only fields Castor maps for this
        // class.
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // identity is never assigned, so Castor receives null and treats the class as having no
        // identity field.
        return identity;
    }

    @Override
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.TSSDateRange.class;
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
        // The descriptor acts as its own TypeValidator, applying the field validators set in the
        // constructor.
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
