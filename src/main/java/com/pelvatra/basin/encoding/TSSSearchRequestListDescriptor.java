/*
 * Tells Castor how TSSSearchRequestList maps to XML: a namespaced element named
 * TSSSearchRequestList whose content is a sequence holding one TSSSearchRequest child element. The
 * constructor registers that single field descriptor. The descriptor's anonymous handler reads and
 * writes the wrapped request through the list's getter and setter, and creates a fresh request
 * while unmarshalling. The getters then report the fixed names and settings Castor asks for when
 * it marshals, unmarshals or validates the list.
 */
package com.pelvatra.basin.encoding;

public class TSSSearchRequestListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    
    /**
     * nsPrefix and identity are never assigned in this class, so getNameSpacePrefix and
     * getIdentity return null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    
    private boolean elementDefinition;
    
    
    /**
     * Holds the child element name, the same string given to the field descriptor below.
     */
    public static final java.lang.String TSSSEARCHREQUEST = "TSSSearchRequest";
    
      public TSSSearchRequestListDescriptor() {
        super();
        nsURI = "http://www.pelvatra.com/schema/search";
        xmlName = "TSSSearchRequestList";
        
        // Marks the descriptor as describing an element.
        elementDefinition = true;
        
        // The child content of the element is treated as an ordered sequence.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = null;
        org.exolab.castor.mapping.FieldHandler            handler        = null;
        org.exolab.castor.xml.FieldValidator              fieldValidator = null;
        
        //-- initialize element descriptors
        
        //-- _TSSSearchRequest
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSSearchRequest.class, "_TSSSearchRequest", "TSSSearchRequest", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // Castor passes the owning TSSSearchRequestList here, so the cast relies on this
                // handler being registered only for that class.
                TSSSearchRequestList target = (TSSSearchRequestList) object;
                return target.getTSSSearchRequest();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure, such as a value that is not a TSSSearchRequest causing a
                // ClassCastException, is rethrown as an IllegalStateException that carries only
                // the original exception's toString text.
                try {
                    TSSSearchRequestList target = (TSSSearchRequestList) object;
                    target.setTSSSearchRequest( (TSSSearchRequest) value);
                }
                catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // During unmarshalling Castor calls this to get an empty TSSSearchRequest to fill from
            // the child element; the parent argument is not used.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new TSSSearchRequest();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/search");
        // Single-valued: the field holds one TSSSearchRequest, not a collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _TSSSearchRequest
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A FieldValidator is attached to the field, with no occurrence limits configured on it in
        // this constructor.
        desc.setValidator(fieldValidator);
    }
    
public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }
    
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        return null;
    }
    
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    }
    
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.TSSSearchRequestList.class;
    }
    
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }
    
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }
    
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor itself serves as the type validator for TSSSearchRequestList objects.
        return this;
    }
    
    public java.lang.String getXMLName()
    {
        return xmlName;
    }
    
    public boolean isElementDefinition()
    {
        return elementDefinition;
    }
    
}
