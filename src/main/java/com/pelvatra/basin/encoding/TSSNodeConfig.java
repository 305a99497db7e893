package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * This node contains configuration information of node
 */
public class TSSNodeConfig extends MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * This field contains the ip address of the node
     */
    private java.lang.String _nodeIpAddr;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSNodeConfig() {
        // The address starts null; no default is supplied.
        super();
    }


    //-----------/
    //- Methods -/
    //-----------/

    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // The superclass comparison runs first, so it can reject two configs before the address is
        // compared.
        if (super.equals(obj) == false)
            return false;
        
        if (obj instanceof TSSNodeConfig) {
        
            TSSNodeConfig temp = (TSSNodeConfig)obj;
            if (this._nodeIpAddr != null) {
                if (temp._nodeIpAddr == null) return false;
                else if (!(this._nodeIpAddr.equals(temp._nodeIpAddr))) 
                    return false;
            }
            else if (temp._nodeIpAddr != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'nodeIpAddr'. The field
     * 'nodeIpAddr' has the following description: This field
     * contains the ip address of the node
     * 
     * @return the value of field 'nodeIpAddr'.
     */
    public java.lang.String getNodeIpAddr() {
        return this._nodeIpAddr;
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Any ValidationException becomes false, and its message is lost.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Whether validation runs before writing follows ValidationOverride.validate() at each
            // call.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException while writing is reported as a MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Sets the value of field 'nodeIpAddr'. The field 'nodeIpAddr'
     * has the following description: This field contains the ip
     * address of the node
     * 
     * @param nodeIpAddr the value of field 'nodeIpAddr'.
     */
    public void setNodeIpAddr(java.lang.String nodeIpAddr) {
        // Stored as given. The value is not parsed or checked as an address here.
        this._nodeIpAddr = nodeIpAddr;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSNodeConfig
     */
    public static com.pelvatra.basin.encoding.TSSNodeConfig unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance from the reader. The cast matches the class passed in.
        return (com.pelvatra.basin.encoding.TSSNodeConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSNodeConfig.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
