/*
 * Holds a submitter filter: one MatchingOperations matcher and a list of string values, with its
 * own Castor XML round trip. The marshal methods write the object with validation switched by
 * ValidationOverride.validate(), the static unmarshal reads one from a Reader, and validate and
 * isValid run Castor's Validator over it. The values list is made once in the constructor and
 * returned live, so the unmarshaller and callers add to it in place.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * A rule filter on the entry's submitters.
 * FilterSubmitterDescriptor fixes its XML, so the matcher is read back.
 */
public class FilterSubmitter extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    private com.pelvatra.basin.encoding.types.MatchingOperations _matcher;

    /**
     * Assigned only in the constructor, as an empty LinkedList, so it is never null after
     * construction.
     */
    private java.util.List<java.lang.String> _valuesList;


    public FilterSubmitter()
    {
        super();
        this._valuesList = new java.util.LinkedList<java.lang.String>();
    } //-- com.pelvatra.basin.encoding.FilterSubmitter()

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The superclass's equals must agree before the fields are looked at.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof FilterSubmitter) {
        
            FilterSubmitter temp = (FilterSubmitter)obj;
            // Two null matchers count as equal, but a null on one side only makes the filters
            // differ.
            if (this._matcher != null) {
                if (temp._matcher == null) return false;
                else if (!(this._matcher.equals(temp._matcher))) 
                    return false;
            }
            else if (temp._matcher != null)
                return false;
            // List.equals is order sensitive, so ["a", "b"] and ["b", "a"] make two filters
            // unequal.
            if (this._valuesList != null) {
                if (temp._valuesList == null) return false;
                else if (!(this._valuesList.equals(temp._valuesList))) 
                    return false;
            }
            else if (temp._valuesList != null)
                return false;
            return true;
        }
        // Objects of any other class are never equal.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'matcher'.
     */
    public com.pelvatra.basin.encoding.types.MatchingOperations getMatcher()
    {
        return this._matcher;
    } //-- com.pelvatra.basin.encoding.types.MatchingOperations getMatcher() 

    /**
     * Returns the live list of Values items, not a copy.
     */
    public java.util.List<java.lang.String> getValuesAsReference()
    {
        return this._valuesList;
    } //-- java.util.List getValuesAsReference() 

    public boolean isValid()
    {
        try {
            // Any ValidationException from validate becomes false; its message is dropped.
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
            // ValidationOverride.validate() controls whether Castor checks this object while
            // writing it.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // An IOException is rethrown as a MarshalException with neither message nor cause.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        // Unlike the Writer variant, this variant passes IOException through unchanged.
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'matcher'.
     */
    public void setMatcher(final com.pelvatra.basin.encoding.types.MatchingOperations matcher)
    {
        this._matcher = matcher;
    } //-- void setMatcher(com.pelvatra.basin.encoding.types.MatchingOperations) 

    public static com.pelvatra.basin.encoding.FilterSubmitter unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds a FilterSubmitter from the reader through its class descriptor; the cast
        // holds because that class is the requested target.
        return (com.pelvatra.basin.encoding.FilterSubmitter) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.FilterSubmitter.class, reader);
    } //-- com.pelvatra.basin.encoding.FilterSubmitter unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
