/*
 * Tells Castor how a TSSEntityDetails maps to XML. The constructor registers one attribute and
 * four child elements. Each has a handler that reads the value from a TSSEntityDetails when
 * marshalling, or pushes an unmarshalled value back into it. Because the compositor is a sequence,
 * the order in which the element descriptors are added is the order their elements take. The
 * getters after the constructor give fixed answers (class, element name, namespace) that Castor
 * asks for when it meets this type.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSEntityDetailsDescriptor.
 *
 * Describes the XML shape of TSSEntityDetails, so that its list is marshalled once
 * (the introspector would also write the AsReference view and read it back twice).
 */
public class TSSEntityDetailsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private boolean elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    /**
     * Element name reported by getXMLName; changing it changes both the tag written and the tag
     * expected when reading.
     */
    private java.lang.String xmlName;

    /**
     * Never assigned, so getIdentity always returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSEntityDetailsDescriptor()
    {
        super();
        nsURI = "http://www.pelvatra.com/schema/entity/details";
        xmlName = "TSSEntityDetails";
        // True is what isElementDefinition reports: the type comes from an element definition
        // rather than a named type.
        elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for every field below. Each descriptor is fully configured
        // and registered before the next reassignment, so moving an element block changes where
        // that element sits in the sequence.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        //-- _entityID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_entityID", "EntityID", org.exolab.castor.xml.NodeType.Attribute);
        // Flags the String-typed EntityID as immutable to Castor, so a new value replaces the old
        // one instead of being changed in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                throws IllegalStateException
            {
                TSSEntityDetails target = (TSSEntityDetails) object;
                return target.getEntityID();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntityDetails target = (TSSEntityDetails) object;
                    target.setEntityID( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // Any failure in the cast or the setter, such as a value that is not a String,
                    // comes out as IllegalStateException. It carries only the original exception's
                    // text, not the exception itself as a cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No object is created for this field; the value handed to setValue is the String
                // itself.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _entityID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        {
            org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            // "preserve" keeps whitespace exactly as written, so leading or trailing spaces stay
            // part of the ID and are not collapsed before validation.
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);

        //-- _TSSAliasList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSAlias.class, "_TSSAliasList", "TSSAlias", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                throws IllegalStateException
            {
                TSSEntityDetails target = (TSSEntityDetails) object;
                // Whatever getTSSAlias returns is iterated by Castor, because the field is marked
                // multivalued below.
                return target.getTSSAlias();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntityDetails target = (TSSEntityDetails) object;
                    // An add method is used instead of a setter, so each TSSAlias element reaches
                    // the object by its own call; three TSSAlias children mean three calls.
                    target.addTSSAlias( (com.pelvatra.basin.encoding.TSSAlias) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Castor calls this for each TSSAlias element to get an empty object to fill
                // before passing it to setValue.
                return new com.pelvatra.basin.encoding.TSSAlias();
            }
        };
        desc.setHandler(handler);
        // Child elements are qualified with the root's namespace. The EntityID attribute never
        // gets one, so it is written without a namespace.
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/entity/details");
        // Marks the field as repeating, so Castor calls setValue once per occurrence.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _TSSAliasList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero TSSAlias elements pass validation; no maximum is set here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);

        //-- _TSSCorpLinkList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSCorpLinkList.class, "_TSSCorpLinkList", "TSSCorpLinkList", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                throws IllegalStateException
            {
                TSSEntityDetails target = (TSSEntityDetails) object;
                return target.getTSSCorpLinkList();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntityDetails target = (TSSEntityDetails) object;
                    // Single-valued, so the element goes through a setter rather than an add
                    // method.
                    target.setTSSCorpLinkList( (com.pelvatra.basin.encoding.TSSCorpLinkList) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Each element field supplies a fresh empty object for the unmarshaller to fill.
                return new com.pelvatra.basin.encoding.TSSCorpLinkList();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/entity/details");
        // No FieldValidator is attached to this field or the two after it, so this descriptor sets
        // no occurrence limits for them.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _TSSCorporateDetails
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSCorporateDetails.class, "_TSSCorporateDetails", "TSSCorporateDetails", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                throws IllegalStateException
            {
                TSSEntityDetails target = (TSSEntityDetails) object;
                return target.getTSSCorporateDetails();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntityDetails target = (TSSEntityDetails) object;
                    target.setTSSCorporateDetails( (com.pelvatra.basin.encoding.TSSCorporateDetails) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSCorporateDetails();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/entity/details");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _TSSIndexDetails
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSIndexDetails.class, "_TSSIndexDetails", "TSSIndexDetails", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                throws IllegalStateException
            {
                TSSEntityDetails target = (TSSEntityDetails) object;
                return target.getTSSIndexDetails();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntityDetails target = (TSSEntityDetails) object;
                    target.setTSSIndexDetails( (com.pelvatra.basin.encoding.TSSIndexDetails) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSIndexDetails();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/entity/details");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     *
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    /**
     * Method getExtends.
     *
     * @return the extends
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Null: no parent class descriptor is inherited, so only the five fields registered in the
        // constructor apply.
        return null;
    }

    /**
     * Method getIdentity.
     *
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    }

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass()
    {
        // Ties this descriptor to TSSEntityDetails; every handler's cast assumes the object passed
        // in is of this class.
        return com.pelvatra.basin.encoding.TSSEntityDetails.class;
    }

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     *
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI()
    {
        // The same URI the constructor gives the child elements.
        return nsURI;
    }

    /**
     * Method getValidator.
     *
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Returns the descriptor itself, so validating a TSSEntityDetails runs the field
        // validators registered above, such as the EntityID string check and the TSSAlias minimum.
        return this;
    }

    /**
     * Method getXMLName.
     *
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName()
    {
        return xmlName;
    }

    /**
     * Method isElementDefinition.
     *
     * @return true if XML schema definition of this Class is that
     * of a global element or element with anonymous type definition.
     */
    public boolean isElementDefinition()
    {
        return elementDefinition;
    }
}
