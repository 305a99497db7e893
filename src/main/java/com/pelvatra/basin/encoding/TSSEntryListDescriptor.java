/*
 * Describes TSSEntryList to Castor by hand: the element's XML name and namespace, and two child
 * fields written in a fixed sequence. Each field carries a handler that tells Castor how to read
 * the value from a TSSEntryList, how to store a parsed value into one and how to create a fresh
 * child object. The descriptor also serves as its own type validator, so the field validators set
 * in the constructor take part when the object is validated.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSEntryListDescriptor.
 * Writes and reads the entries once, through addTSSEntry (the class also offers
 * setTSSEntryAsReference, which introspection would see as a second list).
 */
@SuppressWarnings("unchecked")
public class TSSEntryListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    private java.lang.String nsPrefix;
    /**
     * Namespace of the TSSEntryList element itself. The TSSEntry children use the same one, while
     * the related-entities child uses a different one.
     */
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/entry";
    private java.lang.String xmlName = "TSSEntryList";
    private boolean elementDefinition;
    /**
     * Never assigned, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    /**
     * These match the XML names given to the two field descriptors below.
     */
    public static final java.lang.String TSSRELATEDENTITIES = "TSSRelatedEntities";
    public static final java.lang.String TSSENTRY = "TSSEntry";


    public TSSEntryListDescriptor() {
        super();
        elementDefinition = true;
        
        // With a sequence compositor, children appear in the order the field descriptors are
        // added: TSSRelatedEntities first, then the TSSEntry elements.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
          //-- _TSSRelatedEntities
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSRelatedEntities.class, "_TSSRelatedEntities", "TSSRelatedEntities", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryList target = (TSSEntryList) object;
                return target.getTSSRelatedEntities();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure here, such as a value of the wrong type, becomes an
                // IllegalStateException that keeps only the original's toString text.
                try {
                    TSSEntryList target = (TSSEntryList) object;
                    target.setTSSRelatedEntities( (com.pelvatra.basin.encoding.TSSRelatedEntities) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Castor takes this new object when it meets the child element, fills it, then hands
            // it to setValue.
            public Object newInstance(Object parent) {
                return new com.pelvatra.basin.encoding.TSSRelatedEntities();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/relents");
        // Single-valued and given no FieldValidator, so no occurrence limits are set for this
        // child here.
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
          //-- _TSSEntryList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSEntry.class, "_TSSEntryList", "TSSEntry", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryList target = (TSSEntryList) object;
                // Castor iterates this live list when writing, one TSSEntry element per item.
                return target.getTSSEntryAsReference();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryList target = (TSSEntryList) object;
                    // Receives one parsed TSSEntry at a time and appends it; it never replaces the
                    // list.
                    target.addTSSEntry( (com.pelvatra.basin.encoding.TSSEntry) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new com.pelvatra.basin.encoding.TSSEntry();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/entry");
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of 0 lets a TSSEntryList with no entries validate, and no maximum is set.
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
        // Returns null, so no superclass descriptor is reported.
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
        return com.pelvatra.basin.encoding.TSSEntryList.class;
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
        // Returns the descriptor itself, so the validate logic inherited from
        // XMLClassDescriptorImpl checks the field validators registered in the constructor.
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
