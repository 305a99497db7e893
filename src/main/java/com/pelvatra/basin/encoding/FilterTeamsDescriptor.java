/*
 * Describes to Castor how a FilterTeams maps to a FilterTeams element in the configurable rules
 * notification namespace: a Matcher element followed by any number of Values elements. The matcher
 * handler goes through getMatcher and setMatcher and is wrapped in an EnumFieldHandler, so the
 * element text is the matcher's string value. The Values handler returns the FilterTeams' live
 * string list for writing and, when reading, appends one string per Values element.
 */
package com.pelvatra.basin.encoding;

/**
 * Class FilterTeamsDescriptor.
 * Reads the matcher back through its string value.
 */
@SuppressWarnings("unchecked")
public class FilterTeamsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification";
    private java.lang.String xmlName = "FilterTeams";
    private boolean elementDefinition;
    /**
     * Never assigned in this class, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    public static final java.lang.String MATCHER = "Matcher";
    public static final java.lang.String VALUES = "Values";


    public FilterTeamsDescriptor() {
        super();
        elementDefinition = true;
        
        // A sequence compositor puts Matcher before the Values elements, matching the order the
        // descriptors are added.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
          //-- _matcher
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.MatchingOperations.class, "_matcher", "Matcher", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                FilterTeams target = (FilterTeams) object;
                return target.getMatcher();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FilterTeams target = (FilterTeams) object;
                    target.setMatcher( (com.pelvatra.basin.encoding.types.MatchingOperations) value);
                }
                catch (Exception ex) {
                    // A failure such as a wrongly typed value turns into an IllegalStateException
                    // holding only the original exception's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Returns null since the wrapping EnumFieldHandler makes the MatchingOperations
                // from the element text.
                return null;
            }
        };
        // The types class is read back through its static valueOf(String).
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.MatchingOperations.class, handler);
        // Immutable: the matcher is swapped through setMatcher rather than altered in place.
        temp.setImmutable(true);
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _valuesList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_valuesList", "Values", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                FilterTeams target = (FilterTeams) object;
                // Hands out the live list; being multivalued, each string is written as one Values
                // element, in list order.
                return target.getValuesAsReference();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    FilterTeams target = (FilterTeams) object;
                    // Each Values element appends one string after any existing ones, so reading
                    // "x" then "y" into an empty filter yields ["x", "y"].
                    target.getValuesAsReference().add( (java.lang.String) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        // Values need no EnumFieldHandler, since they are plain strings copied from the element
        // text.
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Min occurs of 0 allows a FilterTeams with no Values elements and an empty list.
        fieldValidator.setMinOccurs(0);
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
        // Ties this descriptor to FilterTeams, so Castor uses it for that class.
        return com.pelvatra.basin.encoding.FilterTeams.class;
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
        // The descriptor serves as its own validator, so validating a FilterTeams applies the
        // field validators set in the constructor.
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
