/*
 * Holds an ordered list of Mapping entries that Castor reads and writes as repeated Mapping
 * elements through ExtensionMIMETypeMappingDescriptor. That descriptor's field handler appends
 * each unmarshalled entry to the list returned by getMappingAsReference. Callers change the
 * mappings through that same live list, and equals compares the lists element by element in order.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * The file extension to MIME type mappings.
 * ExtensionMIMETypeMappingDescriptor fixes its XML, so the mappings are read and written once.
 */
public class ExtensionMIMETypeMapping extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * Created empty as a LinkedList in the constructor, and both the descriptor's handler and
     * callers change it in place.
     */
    private java.util.List<com.pelvatra.basin.encoding.Mapping> _mappingList;


    public ExtensionMIMETypeMapping()
    {
        super();
        this._mappingList = new java.util.LinkedList<com.pelvatra.basin.encoding.Mapping>();
    } //-- com.pelvatra.basin.encoding.ExtensionMIMETypeMapping()

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // Superclass equality is checked first, then the mapping lists.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof ExtensionMIMETypeMapping) {
        
            ExtensionMIMETypeMapping temp = (ExtensionMIMETypeMapping)obj;
            // Lists compare by List.equals, so order matters: [a, b] and [b, a] are unequal even
            // with equal Mapping items, and a null list only equals another null list.
            if (this._mappingList != null) {
                if (temp._mappingList == null) return false;
                else if (!(this._mappingList.equals(temp._mappingList))) 
                    return false;
            }
            else if (temp._mappingList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the live list of Mapping items, not a copy.
     */
    public java.util.List<com.pelvatra.basin.encoding.Mapping> getMappingAsReference()
    {
        // Castor's field handler appends to and reads from this same list, so what is changed
        // through it is what gets marshalled.
        return this._mappingList;
    } //-- java.util.List getMappingAsReference() 

    public boolean isValid()
    {
        try {
            // Any ValidationException gives false, so call validate to get the cause.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( out );
            // ValidationOverride.validate() sets whether the marshaller validates first.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // Writer I/O failures surface as MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public static com.pelvatra.basin.encoding.ExtensionMIMETypeMapping unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The returned object has its list filled by the descriptor's handler, one Mapping per
        // element, in document order.
        return (com.pelvatra.basin.encoding.ExtensionMIMETypeMapping) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.ExtensionMIMETypeMapping.class, reader);
    } //-- com.pelvatra.basin.encoding.ExtensionMIMETypeMapping unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
