package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Latency figures for one named service. Each primitive field has a _has_ flag, so an unset value
 * can be told apart from a real zero.
 */
public class TSSClientWebServiceLatency extends MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _serviceName;

    /**
     * A double cannot be null, so _has_aggregateLatency records whether this value was ever set.
     */
    private double _aggregateLatency;

    /**
     * keeps track of state for field: _aggregateLatency
     */
    private boolean _has_aggregateLatency;

    private double _worstLatency;

    /**
     * keeps track of state for field: _worstLatency
     */
    private boolean _has_worstLatency;

    private long _callCount;

    /**
     * keeps track of state for field: _callCount
     */
    private boolean _has_callCount;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSClientWebServiceLatency() {
        super();
    } //-- com.pelvatra.basin.encoding.TSSClientWebServiceLatency()


    //-----------/
    //- Methods -/
    //-----------/

    public void deleteAggregateLatency(
    ) {
        // Only the flag is cleared. The getter still returns the old value, and equals still
        // compares it.
        this._has_aggregateLatency= false;
    } //-- void deleteAggregateLatency() 

    public void deleteCallCount(
    ) {
        this._has_callCount= false;
    } //-- void deleteCallCount() 

    public void deleteWorstLatency(
    ) {
        this._has_worstLatency= false;
    } //-- void deleteWorstLatency() 

    /**
     * Method equals
     * 
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(
            java.lang.Object obj) {
        if ( this == obj )
            return true;
        // The superclass check must pass before any field is compared.
        if (!super.equals(obj)) {
            return false;
        }
        
        if (obj instanceof TSSClientWebServiceLatency) {
        
            TSSClientWebServiceLatency temp = (TSSClientWebServiceLatency)obj;
            if (this._serviceName != null) {
                if (temp._serviceName == null) return false;
                else if (!(this._serviceName.equals(temp._serviceName))) 
                    return false;
            }
            else if (temp._serviceName != null)
                return false;
            // Doubles are compared with !=. An object holding NaN is therefore never equal to a
            // copy of itself, while 0.0 and -0.0 compare equal.
            if (this._aggregateLatency != temp._aggregateLatency)
                return false;
            if (this._has_aggregateLatency != temp._has_aggregateLatency)
                return false;
            if (this._worstLatency != temp._worstLatency)
                return false;
            if (this._has_worstLatency != temp._has_worstLatency)
                return false;
            if (this._callCount != temp._callCount)
                return false;
            if (this._has_callCount != temp._has_callCount)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'aggregateLatency'.
     * 
     * @return the value of field 'AggregateLatency'.
     */
    public double getAggregateLatency(
    ) {
        return this._aggregateLatency;
    } //-- double getAggregateLatency() 

    /**
     * Returns the value of field 'callCount'.
     * 
     * @return the value of field 'CallCount'.
     */
    public long getCallCount(
    ) {
        return this._callCount;
    } //-- long getCallCount() 

    /**
     * Returns the value of field 'serviceName'.
     * 
     * @return the value of field 'ServiceName'.
     */
    public java.lang.String getServiceName(
    ) {
        return this._serviceName;
    } //-- java.lang.String getServiceName() 

    /**
     * Returns the value of field 'worstLatency'.
     * 
     * @return the value of field 'WorstLatency'.
     */
    public double getWorstLatency(
    ) {
        return this._worstLatency;
    } //-- double getWorstLatency() 

    /**
     * Method hasAggregateLatency
     * 
     * @return boolean
     */
    public boolean hasAggregateLatency(
    ) {
        return this._has_aggregateLatency;
    } //-- boolean hasAggregateLatency() 

    /**
     * Method hasCallCount
     * 
     * @return boolean
     */
    public boolean hasCallCount(
    ) {
        return this._has_callCount;
    } //-- boolean hasCallCount() 

    /**
     * Method hasWorstLatency
     * 
     * @return boolean
     */
    public boolean hasWorstLatency(
    ) {
        return this._has_worstLatency;
    } //-- boolean hasWorstLatency() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false. Any other exception still propagates.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    @Override
	public void marshal(
            java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Any IOException becomes a MarshalException with no message and no cause.
        try
        {
        	Marshaller m = new Marshaller(out);
        	// ValidationOverride.validate() decides whether the marshaller validates, so output is
        	// not always checked.
        	m.setValidation(ValidationOverride.validate());
        	
            m.marshal(this);
        }
        catch (java.io.IOException e) { throw new org.exolab.castor.xml.MarshalException(); }
        
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(
            org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This overload declares IOException but converts it anyway, so callers never see one from
        // the marshalling.
        try
        {
        	Marshaller m = new Marshaller(handler);
        	m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) { throw new org.exolab.castor.xml.MarshalException(); }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'aggregateLatency'.
     * 
     * @param aggregateLatency the value of field 'aggregateLatency'
     */
    public void setAggregateLatency(
            double aggregateLatency) {
        this._aggregateLatency = aggregateLatency;
        // Setting any value, including 0, marks the field as present.
        this._has_aggregateLatency = true;
    } //-- void setAggregateLatency(double) 

    /**
     * Sets the value of field 'callCount'.
     * 
     * @param callCount the value of field 'callCount'.
     */
    public void setCallCount(
            long callCount) {
        this._callCount = callCount;
        this._has_callCount = true;
    } //-- void setCallCount(long) 

    /**
     * Sets the value of field 'serviceName'.
     * 
     * @param serviceName the value of field 'serviceName'.
     */
    public void setServiceName(
            java.lang.String serviceName) {
        // serviceName has no flag, so null is how it reads as absent.
        this._serviceName = serviceName;
    } //-- void setServiceName(java.lang.String) 

    /**
     * Sets the value of field 'worstLatency'.
     * 
     * @param worstLatency the value of field 'worstLatency'.
     */
    public void setWorstLatency(
            double worstLatency) {
        this._worstLatency = worstLatency;
        this._has_worstLatency = true;
    } //-- void setWorstLatency(double) 

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return TSSClientWebServiceLatency
     */
    public static com.pelvatra.basin.encoding.TSSClientWebServiceLatency unmarshal(
            java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Each call builds a new instance from the reader. Parse errors surface as
        // MarshalException.
        return (com.pelvatra.basin.encoding.TSSClientWebServiceLatency) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSClientWebServiceLatency.class, reader);
    } //-- TSSClientWebServiceLatency unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
