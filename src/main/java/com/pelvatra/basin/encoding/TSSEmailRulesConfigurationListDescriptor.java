/*
 * Tells Castor how a TSSEmailRulesConfigurationList maps to an XML element: an optional Name
 * element followed by any number of TSSEmailRulesConfiguration elements. Each field has a handler.
 * Castor calls it to read the value when marshalling and to store it when unmarshalling. The rules
 * handler appends each rule to the object's live list, so rules pile up in document order. The
 * overridden getters report no namespace, no parent descriptor and no identity field.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSEmailRulesConfigurationListDescriptor.
 * Writes and reads the rules once (introspection would also write
 * getTSSEmailRulesConfigurationAsReference).
 */
@SuppressWarnings("unchecked")
public class TSSEmailRulesConfigurationListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName = "TSSEmailRulesConfigurationList";
    private boolean elementDefinition;
    /**
     * Never assigned here, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    public static final java.lang.String NAME = "Name";
    public static final java.lang.String TSSEMAILRULESCONFIGURATION = "TSSEmailRulesConfiguration";


    public TSSEmailRulesConfigurationListDescriptor() {
        super();
        // Marks the class as mapping to its own element, named by xmlName.
        elementDefinition = true;
        
        // Under a sequence the Name element must come before the rule elements.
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
                TSSEmailRulesConfigurationList target = (TSSEmailRulesConfigurationList) object;
                return target.getName();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEmailRulesConfigurationList target = (TSSEmailRulesConfigurationList) object;
                    // A value that is not a String fails the cast and is rethrown as
                    // IllegalStateException carrying only the original message text.
                    target.setName( (java.lang.String) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Returns null because Castor builds the String from the element text itself, not
                // through this handler.
                return null;
            }
        };
        temp.setHandler(handler);
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _TSSEmailRulesConfigurationList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSEmailRulesConfiguration.class, "_TSSEmailRulesConfigurationList", "TSSEmailRulesConfiguration", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEmailRulesConfigurationList target = (TSSEmailRulesConfigurationList) object;
                // Returns the whole list; because the field is multivalued, Castor writes one
                // TSSEmailRulesConfiguration element per item.
                return target.getTSSEmailRulesConfigurationAsReference();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEmailRulesConfigurationList target = (TSSEmailRulesConfigurationList) object;
                    // Called once per unmarshalled rule element, so it appends rather than
                    // replaces: unmarshalling into an object that already holds rules keeps them.
                    // It needs the list made in the constructor.
                    target.getTSSEmailRulesConfigurationAsReference().add( (com.pelvatra.basin.encoding.TSSEmailRulesConfiguration) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Gives Castor an empty rule to fill from the element's content before setValue
                // adds it to the list.
                return new com.pelvatra.basin.encoding.TSSEmailRulesConfiguration();
            }
        };
        temp.setHandler(handler);
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets a list with no rules pass validation.
        fieldValidator.setMinOccurs(0);
        temp.setValidator(fieldValidator);
    }


    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Returning null gives the descriptor no access mode.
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
        return com.pelvatra.basin.encoding.TSSEmailRulesConfigurationList.class;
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
        // The descriptor itself acts as the type validator, checking each field against the
        // FieldValidator attached above.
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
