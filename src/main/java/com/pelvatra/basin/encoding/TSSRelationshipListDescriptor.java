/*
 * Tells Castor how TSSRelationshipList maps to XML: an element named TSSRelationshipList in the
 * relationship namespace, whose children form a sequence. The constructor registers three field
 * descriptors in order. Each has an anonymous XMLFieldHandler that reads and writes through
 * TSSRelationshipList's public accessors. They cover the optional long CreationDate attribute, one
 * TSSRelatedEntities element in a separate namespace, and a repeated TSSRelationship element
 * backed by the list. The remaining getters report fixed facts about the mapping, such as the Java
 * class, namespace and XML name.
 */
package com.pelvatra.basin.encoding;

public class TSSRelationshipListDescriptor 
extends org.exolab.castor.xml.util.XMLClassDescriptorImpl 
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field elementDefinition
     */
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

    //----------------/
    //- Constructors -/
    //----------------/

    public TSSRelationshipListDescriptor() {
        super();
        // Namespace of the root element; the TSSRelatedEntities child is given a different
        // namespace further down.
        nsURI = "http://www.pelvatra.com/schema/relationship";
        xmlName = "TSSRelationshipList";
        elementDefinition = true;

        // Child elements follow the order their descriptors are added below, so TSSRelatedEntities
        // comes before the TSSRelationship elements.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler     handler         = null;
        org.exolab.castor.xml.FieldValidator       fieldValidator  = null;
        //-- initialize attribute descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_creationDate", "CreationDate", org.exolab.castor.xml.NodeType.Attribute);
        // This handler bridges the primitive long field and the object values Castor passes for
        // the CreationDate attribute.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws IllegalStateException
                {
                    TSSRelationshipList target = (TSSRelationshipList) object;
                    // Returns null when no date was set, so the attribute can be left out instead
                    // of being written as 0.
                    if(!target.hasCreationDate()) { return null; }
                    return new java.lang.Long(target.getCreationDate());
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws IllegalStateException, IllegalArgumentException
                {
                    try {
                        TSSRelationshipList target = (TSSRelationshipList) object;
                        // if null, use delete method for optional primitives 
                        if (value == null) {
                            // A null value unsets the date by clearing the flag rather than
                            // storing 0.
                            target.deleteCreationDate();
                            return;
                        }
                        // The value must be a Long; any other type throws ClassCastException,
                        // which the catch below handles.
                        target.setCreationDate( ((java.lang.Long) value).longValue());
                    } catch (java.lang.Exception ex) {
                        // Every failure, including a wrong value type, is rethrown as
                        // IllegalStateException carrying only the original exception's text.
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance(java.lang.Object parent) {
                    // No object needs creating for a primitive attribute, so this returns null.
                    return null;
                }
            } );
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _creationDate
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // Only checks that the value is a valid long; no minimum or maximum is set.
            org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        //-- initialize element descriptors

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSRelatedEntities.class, "_TSSRelatedEntities", "TSSRelatedEntities", org.exolab.castor.xml.NodeType.Element);
        // Handler for the single TSSRelatedEntities child; a later setValue replaces any earlier
        // value.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws IllegalStateException
                {
                    TSSRelationshipList target = (TSSRelationshipList) object;
                    return target.getTSSRelatedEntities();
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws IllegalStateException, IllegalArgumentException
                {
                    try {
                        TSSRelationshipList target = (TSSRelationshipList) object;
                        target.setTSSRelatedEntities( (com.pelvatra.basin.encoding.TSSRelatedEntities) value);
                    } catch (java.lang.Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance(java.lang.Object parent) {
                    // Gives the unmarshaller an empty TSSRelatedEntities to fill from the child
                    // element's content.
                    return new com.pelvatra.basin.encoding.TSSRelatedEntities();
                }
            } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/relents");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSRelatedEntities
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A plain FieldValidator with no occurrence limits set here.
        desc.setValidator(fieldValidator);
        // The Java field _TSSRelationshipList maps to repeated TSSRelationship elements, one list
        // entry per element.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSRelationship.class, "_TSSRelationshipList", "TSSRelationship", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws IllegalStateException
                {
                    TSSRelationshipList target = (TSSRelationshipList) object;
                    // Hands Castor a fresh array copy of the list to marshal.
                    return target.getTSSRelationship();
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws IllegalStateException, IllegalArgumentException
                {
                    try {
                        TSSRelationshipList target = (TSSRelationshipList) object;
                        // Appends rather than replaces, so each TSSRelationship element that is
                        // read adds one entry, in document order.
                        target.addTSSRelationship( (com.pelvatra.basin.encoding.TSSRelationship) value);
                    } catch (java.lang.Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return new com.pelvatra.basin.encoding.TSSRelationship();
                }
            } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/relationship");
        // Marks the field as a collection, so Castor calls setValue once for each element.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSRelationshipList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero TSSRelationship elements are allowed; no maximum count is set here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSRelationshipListDescriptor()


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    /**
     * Method getExtends
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // No parent descriptor is given, so nothing from a superclass of TSSRelationshipList is
        // described here.
        return null;
    }

    /**
     * Method getIdentity
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // identity is never assigned in this class, so this returns null.
        return identity;
    }

    /**
     * Method getJavaClass
     */
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.TSSRelationshipList.class;
    }

    /**
     * Method getNameSpacePrefix
     */
    public java.lang.String getNameSpacePrefix()
    {
        // nsPrefix is never assigned, so this returns null and no prefix is chosen here.
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI
     */
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }

    /**
     * Method getValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor itself serves as the type validator for TSSRelationshipList.
        return this;
    }

    /**
     * Method getXMLName
     */
    public java.lang.String getXMLName()
    {
        return xmlName;
    }

    /**
     * Constants for member names in this class
     */
    public static final String
        CREATIONDATE = "CreationDate",
        TSSRELATEDENTITIES = "TSSRelatedEntities",
        TSSRELATIONSHIP = "TSSRelationship";


    /**
     * Method isElementDefinition
     */
    public boolean isElementDefinition()
    {
        // Set to true in the constructor, marking the class as mapped to an element definition.
        return elementDefinition;
    }

}
