/*
 * Tells Castor how to write and read ExtensionMIMETypeMapping: one multivalued field bound to
 * repeated Mapping child elements, reached through an anonymous XMLFieldHandler over the object's
 * live list. On marshal the handler hands back the whole list for Castor to iterate. On unmarshal
 * Castor asks newInstance for each Mapping, fills it, then passes it to setValue, which appends
 * it.
 */
package com.pelvatra.basin.encoding;

/**
 * Class ExtensionMIMETypeMappingDescriptor.
 * Writes and reads the mappings once (introspection would also write getMappingAsReference).
 */
@SuppressWarnings("unchecked")
public class ExtensionMIMETypeMappingDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName = "ExtensionMIMETypeMapping";
    private boolean elementDefinition;
    /**
     * identity is never set, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    public static final java.lang.String MAPPING = "Mapping";


    public ExtensionMIMETypeMappingDescriptor() {
        super();
        elementDefinition = true;
        
        // Child elements are expected as a sequence.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
          //-- _mappingList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.Mapping.class, "_mappingList", "Mapping", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                ExtensionMIMETypeMapping target = (ExtensionMIMETypeMapping) object;
                // Returns the list itself, and with the field marked multivalued Castor writes one
                // Mapping element per entry.
                return target.getMappingAsReference();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ExtensionMIMETypeMapping target = (ExtensionMIMETypeMapping) object;
                    // Appends instead of replacing because setValue is called once per Mapping
                    // element read, so three elements leave three entries in order.
                    target.getMappingAsReference().add( (com.pelvatra.basin.encoding.Mapping) value);
                }
                catch (Exception ex) {
                    // A wrong-typed value or any other failure is rethrown as
                    // IllegalStateException carrying only the original's toString.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Supplies the empty Mapping that Castor fills from each element before setValue
                // receives it.
                return new com.pelvatra.basin.encoding.Mapping();
            }
        };
        temp.setHandler(handler);
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets the element appear with no Mapping children.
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
        // No parent descriptor, so the class's fields are only those added here.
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
        return com.pelvatra.basin.encoding.ExtensionMIMETypeMapping.class;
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
