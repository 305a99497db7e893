/*
 * Describes to Castor the XML form of TSSCascadeUpdateList: an element named TSSCascadeUpdateList
 * in the constructor's namespace, holding a sequence of repeated TSSCascadeData child elements.
 * Its one field descriptor has a handler that gives Castor the items as an array when marshalling
 * and appends them one at a time when unmarshalling. The remaining getters return constructor
 * values or fields left unset, so the prefix and the identity are null.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSCascadeUpdateListDescriptor.
 */
public class TSSCascadeUpdateListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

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
     * Field elementDefinition
     */
    private boolean elementDefinition;

    /**
     * Name of the TSSCascadeData element
     */
    public static final java.lang.String TSSCASCADEDATA = "TSSCascadeData";


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCascadeUpdateListDescriptor() {
        super();
        nsURI = "http://www.pelvatra.com/schema/cascade";
        xmlName = "TSSCascadeUpdateList";
        elementDefinition = true;
        
        // Children are handled as an ordered sequence.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = null;
        org.exolab.castor.mapping.FieldHandler            handler        = null;
        org.exolab.castor.xml.FieldValidator              fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _TSSCascadeDataList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSCascadeData.class, "_TSSCascadeDataList", "TSSCascadeData", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                TSSCascadeUpdateList target = (TSSCascadeUpdateList) object;
                // Returns a new array from getTSSCascadeData(), which marshal writes one element
                // per item.
                return target.getTSSCascadeData();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    TSSCascadeUpdateList target = (TSSCascadeUpdateList) object;
                    // Runs once for each TSSCascadeData element read, appending in document order.
                    // Any exception, such as a ClassCastException for a value of another type, is
                    // rethrown as IllegalStateException with the original's toString text.
                    target.addTSSCascadeData( (com.pelvatra.basin.encoding.TSSCascadeData) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Gives Castor an empty TSSCascadeData to fill from the element before setValue
                // appends it.
                return new com.pelvatra.basin.encoding.TSSCascadeData();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/cascade");
        // Lets the TSSCascadeData element repeat, each occurrence going through setValue.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        
        //-- validation code for: _TSSCascadeDataList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A count of zero is allowed, so an empty list validates; no upper bound is set.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSCascadeUpdateListDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // No parent descriptor is named, so the constructor's single field is the only one
        // described.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     */
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.TSSCascadeUpdateList.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix
     */
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI
     */
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor serves as its own type validator, applying the field validator set in the
        // constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName
     */
    public java.lang.String getXMLName()
    {
        return xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition
     */
    public boolean isElementDefinition()
    {
        // True, as set in the constructor.
        return elementDefinition;
    } //-- boolean isElementDefinition() 

}
