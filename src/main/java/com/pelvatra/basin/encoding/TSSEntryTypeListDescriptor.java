/*
 * Tells Castor how a TSSEntryTypeList maps to XML: a TSSEntryTypeList element in the entry
 * namespace whose children are repeated TSSEntryType elements in sequence. The constructor
 * registers the only field, a multivalued element field, together with an anonymous handler. When
 * writing, the handler's getValue returns the list. When reading, Castor gets a blank child from
 * newInstance, fills it from the element, and passes it to setValue, which appends it. The
 * overridden getters report the fixed class, name and namespace that Castor looks up.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSEntryTypeListDescriptor.
 * Writes and reads the entry types once, through addTSSEntryType (the class also offers
 * setTSSEntryTypeAsReference, which introspection would see as a second list).
 */
@SuppressWarnings("unchecked")
public class TSSEntryTypeListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    /**
     * Never assigned, so getNameSpacePrefix returns null and Castor chooses a prefix.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/entry";
    private java.lang.String xmlName = "TSSEntryTypeList";
    private boolean elementDefinition;
    /**
     * Left null, so getIdentity reports no identity field for this class.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    public static final java.lang.String TSSENTRYTYPE = "TSSEntryType";


    public TSSEntryTypeListDescriptor() {
        super();
        // True means the class maps to an element of its own rather than to a type used inside
        // other elements.
        elementDefinition = true;
        
        // Child elements are expected in the declared order. With one field, this only fixes where
        // the TSSEntryType children sit.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
          //-- _TSSEntryTypeList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSEntryType.class, "_TSSEntryTypeList", "TSSEntryType", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryTypeList target = (TSSEntryTypeList) object;
                // Castor iterates this list when writing, producing one TSSEntryType element per
                // item.
                return target.getTSSEntryTypeAsReference();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryTypeList target = (TSSEntryTypeList) object;
                    // Called once per TSSEntryType child, so three child elements append three
                    // items in document order.
                    target.addTSSEntryType( (com.pelvatra.basin.encoding.TSSEntryType) value);
                }
                catch (Exception ex) {
                    // Any failure, including a ClassCastException from a value of the wrong type,
                    // becomes an IllegalStateException that keeps only the original exception's
                    // text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Castor fills this blank instance from the child element before passing it to
                // setValue.
                return new com.pelvatra.basin.encoding.TSSEntryType();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/entry");
        // Marks the field as a collection, so Castor calls setValue for each item instead of once
        // for a whole list.
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets an empty list pass validation. No maximum is set here.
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
        // No parent descriptor, so Castor inherits no fields from another mapping.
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
        return com.pelvatra.basin.encoding.TSSEntryTypeList.class;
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
        // The descriptor serves as its own type validator, so validation uses the field rules
        // registered in the constructor.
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
