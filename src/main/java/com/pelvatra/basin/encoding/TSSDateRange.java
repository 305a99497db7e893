package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * A rule filter on the entry's display date.
 * TSSDateRangeDescriptor fixes its XML, so the matcher is read back.
 */
public class TSSDateRange extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    private com.pelvatra.basin.encoding.types.MatchingOperationsForDates _matcher;

    private long _from;

    /**
     * keeps track of state for field: _from
     */
    private boolean _has_from;

    private long _to;

    /**
     * keeps track of state for field: _to
     */
    private boolean _has_to;


    public TSSDateRange()
    {
        super();
    } //-- com.pelvatra.basin.encoding.TSSDateRange()

    public void deleteFrom()
    {
        this._has_from= false;
    } //-- void deleteFrom() 

    public void deleteTo()
    {
        this._has_to= false;
    } //-- void deleteTo() 

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSDateRange) {
        
            TSSDateRange temp = (TSSDateRange)obj;
            if (this._matcher != null) {
                if (temp._matcher == null) return false;
                else if (!(this._matcher.equals(temp._matcher))) 
                    return false;
            }
            else if (temp._matcher != null)
                return false;
            if (this._from != temp._from)
                return false;
            if (this._has_from != temp._has_from)
                return false;
            if (this._to != temp._to)
                return false;
            if (this._has_to != temp._has_to)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'from'.
     */
    public long getFrom()
    {
        return this._from;
    } //-- long getFrom() 

    /**
     * Returns the value of field 'matcher'.
     */
    public com.pelvatra.basin.encoding.types.MatchingOperationsForDates getMatcher()
    {
        return this._matcher;
    } //-- com.pelvatra.basin.encoding.types.MatchingOperationsForDates getMatcher() 

    /**
     * Returns the value of field 'to'.
     */
    public long getTo()
    {
        return this._to;
    } //-- long getTo() 

    public boolean hasFrom()
    {
        return this._has_from;
    } //-- boolean hasFrom() 

    public boolean hasTo()
    {
        return this._has_to;
    } //-- boolean hasTo() 

    public boolean isValid()
    {
        try {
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
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException(e);
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'from'.
     */
    public void setFrom(final long from)
    {
        this._from = from;
        this._has_from = true;
    } //-- void setFrom(long) 

    /**
     * Sets the value of field 'matcher'.
     */
    public void setMatcher(final com.pelvatra.basin.encoding.types.MatchingOperationsForDates matcher)
    {
        this._matcher = matcher;
    } //-- void setMatcher(com.pelvatra.basin.encoding.types.MatchingOperationsForDates) 

    /**
     * Sets the value of field 'to'.
     */
    public void setTo(final long to)
    {
        this._to = to;
        this._has_to = true;
    } //-- void setTo(long) 

    public static com.pelvatra.basin.encoding.TSSDateRange unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSDateRange) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSDateRange.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSDateRange unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
