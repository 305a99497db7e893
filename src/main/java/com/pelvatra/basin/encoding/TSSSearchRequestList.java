/*
 * Wraps a single TSSSearchRequest as the root of a Castor XML document, so it can be written to a
 * Writer or SAX handler and read back from a Reader. Castor finds the element mapping in the
 * companion descriptor class. isValid reports the outcome of validate, while marshalling validates
 * only when ValidationOverride.validate() says so.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class TSSSearchRequestList extends MarshalledObject implements java.io.Serializable {
    private TSSSearchRequest _TSSSearchRequest;
    
    
	public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // The superclass check runs first, so any difference it finds makes the objects unequal
        // before the wrapped request is compared.
        if ( super.equals(obj)==false)
        	return false;
        
        if ( obj instanceof TSSSearchRequestList ) {            
            TSSSearchRequestList temp = (TSSSearchRequestList)obj;            
            // Two lists are equal when both wrap null, or when both wrap requests that are equal
            // by TSSSearchRequest.equals.
            if (this._TSSSearchRequest != null) {
                if (temp._TSSSearchRequest == null)
                    return false;
                else if (!(this._TSSSearchRequest.equals(temp._TSSSearchRequest)))
                    return false;
            }
            else if (temp._TSSSearchRequest != null)
                return false;
            
            return true;
        }
        
        return false;
    } 
	
   	
    public TSSSearchRequest getTSSSearchRequest() {
        return this._TSSSearchRequest;
    }

    
	/**
	 * Turns the ValidationException from validate into false, so callers get a yes or no answer
	 * without the failure details.
	 */
	public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        
        return true;
    }
	
	    
	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
	        // Container marshalling
	        Marshaller m = new Marshaller( out );
	        // Whether the Marshaller validates before writing is decided by
	        // ValidationOverride.validate(), not fixed here.
	        m.setValidation(ValidationOverride.validate());
	        m.marshal( this );
		} catch (java.io.IOException e) {
		    // An IOException from the writer is rethrown as a MarshalException with no message, so
		    // callers only handle Castor exception types.
		    throw new org.exolab.castor.xml.MarshalException();
	    } 
    } 
    
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
	        // Container marshalling
	        Marshaller m = new Marshaller( handler );
	        m.setValidation(ValidationOverride.validate());
	        m.marshal( this );
		} catch (java.io.IOException e) {
		    // Same conversion as the Writer form: an IOException is rethrown as a bare
		    // MarshalException.
		    throw new org.exolab.castor.xml.MarshalException();
	    } 
    }     
    
    public void setTSSSearchRequest(TSSSearchRequest TSSSearchRequest) {
        this._TSSSearchRequest = TSSSearchRequest;
    } 
   
   
      public static TSSSearchRequestList unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
          // Castor builds the object from the reader using the mapping for this class; the cast
          // holds because this class is the one passed in.
          return (TSSSearchRequestList) Unmarshaller.unmarshal(TSSSearchRequestList.class, reader);
      } 

    
	public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
