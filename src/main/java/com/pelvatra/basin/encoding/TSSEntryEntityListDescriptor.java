package com.pelvatra.basin.encoding;

/**
 * Class TSSEntryEntityListDescriptor.
 */
@SuppressWarnings("unchecked")
public class TSSEntryEntityListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String nsPrefix;
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/entry";
    private java.lang.String xmlName = "TSSEntryEntityList";
    private boolean elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    public static final java.lang.String TSSENTRYENTITY = "TSSEntryEntity";




      //----------------/
     //- Constructors -/
    //----------------/

    public TSSEntryEntityListDescriptor() {
        super();
        elementDefinition = true;
        
        // Child elements are read and written as an ordered sequence; this class has a single
        // child kind, and it may repeat.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
          //-- _TSSEntryEntityList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSEntryEntity.class, "_TSSEntryEntityList", "TSSEntryEntity", org.exolab.castor.xml.NodeType.Element);
        // Castor calls getValue when marshalling and setValue once for each TSSEntryEntity element
        // read, so n elements produce n add calls in document order.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryEntityList target = (TSSEntryEntityList) object;
                return target.getTSSEntryEntity();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryEntityList target = (TSSEntryEntityList) object;
                    target.addTSSEntryEntity( (TSSEntryEntity) value);
                }
                catch (Exception ex) {
                    // Any failure, including a ClassCastException from a value of the wrong type,
                    // leaves as IllegalStateException carrying only the original's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Each element gets a new empty TSSEntryEntity, which Castor fills before passing
                // it to setValue.
                return new TSSEntryEntity();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/entry");
        // Multivalued with a minimum of zero, so an empty list is valid and writes no child
        // elements.
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        
        //-- validation code for: _TSSEntryEntityList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        temp.setValidator(fieldValidator);
    }





      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.Returns the access mode
     * specified for this class.
     * 
     * @return the access mode specified for this class.
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Null, so no access mode is declared for this class.
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extended ClassDescriptor
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Null, so no described superclass is involved.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity FieldDescriptor
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // identity is never assigned, so this always returns null and the class has no identity
        // field.
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.TSSEntryEntityList.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
    public java.lang.String getNameSpacePrefix()
    {
        // nsPrefix is never assigned, so no fixed prefix is supplied.
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    @Override
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor itself serves as the type validator.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML name for the class described by this
     * ClassDescriptor.
     */
    @Override
    public java.lang.String getXMLName()
    {
        return xmlName;
    }

    /**
     * Returns true if this XML schema type is a complex type
     * definition or if this XML schema type is a simple type used
     * for model group definition.
     * 
     * @return true if this XML Schema definition is a complex type.
     */
    @Override
    public boolean isElementDefinition()
    {
        return elementDefinition;
    }

}
