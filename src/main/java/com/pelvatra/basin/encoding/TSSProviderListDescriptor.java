package com.pelvatra.basin.encoding;

/**
 * Class TSSProviderListDescriptor.
 */
public class TSSProviderListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field elementDefinition.
     */
    private boolean elementDefinition;

    /**
     * Field nsPrefix.
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI.
     */
    private java.lang.String nsURI;

    /**
     * Field xmlName.
     */
    private java.lang.String xmlName;

    /**
     * Field identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * XML element name for each entry. It matches the name given to the field descriptor below.
     */
    public static final String TSSPROVIDER = "TSSProvider";

      //----------------/
     //- Constructors -/
    //----------------/

    public TSSProviderListDescriptor() {
        super();
        // Namespace of the root element. The entry field is given the same URI, so entries are
        // read and written in it too.
        nsURI = "http://www.vendor.example/schema/provider";
        xmlName = "TSSProviderList";
        // true marks this class as a global element, so it can be the root of an unmarshalled
        // document.
        elementDefinition = true;
        
        //-- set grouping compositor
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        
        //-- initialize element descriptors
        
        //-- _TSSProviderList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSProvider.class, "_TSSProviderList", "TSSProvider", org.exolab.castor.xml.NodeType.Element);
        // Maps Castor's field access onto the list: a read returns all entries as an array, and a
        // write appends one entry.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                TSSProviderList target = (TSSProviderList) object;
                // Returns a fresh array, which Castor walks to write one TSSProvider element per
                // entry in list order.
                return target.getTSSProvider();
            }
            /**
             * Adds the value to the object by calling
             * "addTSSProvider".
             */
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSProviderList target = (TSSProviderList) object;
                    // Called once per parsed entry, so document order becomes list order.
                    target.addTSSProvider( (com.pelvatra.basin.encoding.TSSProvider) value);
                } catch (Exception ex) {
                    // Any failure, such as a value of the wrong type, is rethrown as
                    // IllegalStateException carrying only the message text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            /** Creates a new instance for this object for the given parent
            *@param parent the parent containing this field
            */
            public Object newInstance( Object parent ) {
                // Gives Castor an empty TSSProvider to fill from each element before setValue adds
                // it.
                return new com.pelvatra.basin.encoding.TSSProvider();
            }
        } );
        desc.setHandler(handler); 
        desc.setNameSpaceURI("http://www.vendor.example/schema/provider");
        // Multivalued makes Castor add each occurrence through setValue instead of replacing one
        // value.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero entries is valid. No maxOccurs is set here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Null leaves the access mode to Castor's default.
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extends element defined in the XML Schema
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Always null here, because no identity field is defined for the list.
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.pelvatra.basin.encoding.TSSProviderList.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor serves as its own type validator.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return elementDefinition;
    }

}
