/*
 * Holds a view operation and an ordered list of Sentiment values, and converts itself to and from
 * XML through Castor. The static unmarshal builds an instance from a Reader, and Castor fills the
 * view and appends to the live list returned by getValuesAsReference. The marshal methods write it
 * to a Writer or a SAX ContentHandler, validate and isValid check it with a Castor Validator, and
 * getValuesCount reports how many sentiments are held.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * A rule filter on the entry's sentiment.
 * FilterSentimentDescriptor fixes its XML, so the view and values are read back.
 */
public class FilterSentiment extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * Starts null and changes only through setView; equals treats a null view as matching only
     * another null view.
     */
    private com.pelvatra.basin.encoding.types.ViewOperations _view;

    /**
     * Created in the constructor and never reassigned by any code here, so the list a caller holds
     * stays the one marshalled and counted; insertion order and duplicates are kept.
     */
    private java.util.List<com.pelvatra.basin.encoding.types.Sentiment> _valuesList;


    public FilterSentiment()
    {
        super();
        // LinkedList gives constant-time appends as values are added one at a time.
        this._valuesList = new java.util.LinkedList<com.pelvatra.basin.encoding.types.Sentiment>();
    } //-- com.pelvatra.basin.encoding.FilterSentiment()

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The superclass comparison runs first, so its state must also match before the view and
        // values are compared.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof FilterSentiment) {
        
            FilterSentiment temp = (FilterSentiment)obj;
            // Null-aware: both views null is equal, exactly one null is not.
            if (this._view != null) {
                if (temp._view == null) return false;
                else if (!(this._view.equals(temp._view))) 
                    return false;
            }
            else if (temp._view != null)
                return false;
            // Sentiments are compared in order, so the same values in another order make the
            // objects unequal.
            if (this._valuesList != null) {
                if (temp._valuesList == null) return false;
                else if (!(this._valuesList.equals(temp._valuesList))) 
                    return false;
            }
            else if (temp._valuesList != null)
                return false;
            return true;
        }
        // Objects of any other type, null included, are unequal.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the live list of Values items, not a copy.
     */
    public java.util.List<com.pelvatra.basin.encoding.types.Sentiment> getValuesAsReference()
    {
        return this._valuesList;
    } //-- java.util.List getValuesAsReference() 

    public int getValuesCount()
    {
        // Size of the live list, so it reflects additions made through getValuesAsReference at
        // once; 0 when no values were added.
        return this._valuesList.size();
    } //-- int getValuesCount() 

    /**
     * Returns the value of field 'view'.
     */
    public com.pelvatra.basin.encoding.types.ViewOperations getView()
    {
        return this._view;
    } //-- com.pelvatra.basin.encoding.types.ViewOperations getView() 

    public boolean isValid()
    {
        // Only ValidationException gives false; unchecked exceptions from the validator propagate.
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
            // The Marshaller constructor's IOException is rethrown as a MarshalException without
            // the original attached, so only the declared Castor exceptions escape.
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( out );
            // ValidationOverride.validate() decides on every call whether Castor validates during
            // writing.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Mirrors the Writer form, but IOException is declared and reaches the caller unchanged.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'view'.
     */
    public void setView(final com.pelvatra.basin.encoding.types.ViewOperations view)
    {
        this._view = view;
    } //-- void setView(com.pelvatra.basin.encoding.types.ViewOperations) 

    public static com.pelvatra.basin.encoding.FilterSentiment unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because this class is the type Castor is asked to build.
        return (com.pelvatra.basin.encoding.FilterSentiment) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.FilterSentiment.class, reader);
    } //-- com.pelvatra.basin.encoding.FilterSentiment unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made on each call and checks the object against the Castor
        // descriptor found for this class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
