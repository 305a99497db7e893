package com.pelvatra.basin.encoding;

/**
 * Class TSSCacheCommandListDescriptor.
 */
public class TSSCacheCommandListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean elementDefinition;

    /**
     * Field nsPrefix
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI
     */
    private java.lang.String nsURI;

    /**
     * Field xmlName
     */
    private java.lang.String xmlName;

    /**
     * Field identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * This is the element name of each list entry. The same text is passed as the field's XML name
     * below.
     */
    public static final java.lang.String TSSCACHECOMMAND = "TSSCacheCommand";


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCacheCommandListDescriptor() {
        super();
        // The same namespace URI is set again on the field descriptor below, so the list element
        // and its entries share one namespace.
        this.nsURI = "http://www.vendor.example/schema/encoding";
        this.xmlName = "TSSCacheCommandList";
        elementDefinition = true;
        
        //-- set compositor
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        
        //-- _TSSCacheCommandList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSCacheCommand.class, "_TSSCacheCommandList", "TSSCacheCommand", org.exolab.castor.xml.NodeType.Element);
        // getValue gives the marshaller a fresh array from getTSSCacheCommand(). setValue appends
        // one command per call, so unmarshalled entries keep document order.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSCacheCommandList target = (TSSCacheCommandList) object;
                return target.getTSSCacheCommand();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSCacheCommandList target = (TSSCacheCommandList) object;
                    target.addTSSCacheCommand( (TSSCacheCommand) value);
                } catch (Exception ex) {
                    // Only the text of the original exception survives. Its type and stack trace
                    // are dropped.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // The parent is ignored, and every entry starts as a new TSSCacheCommand.
                return new TSSCacheCommand();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/encoding");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSCacheCommandList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets a list with no entries validate. No maximum is set.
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
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extended ClassDescriptor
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
        // identity is never assigned in this class, so this always returns null. nsPrefix below is
        // likewise always null, which leaves no namespace prefix.
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Class<code>TSSCacheCommandList</code>.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.pelvatra.basin.encoding.TSSCacheCommandList.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use
     * when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when
     * marshaling and unmarshaling as XML.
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
        // The descriptor acts as its own type validator.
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
