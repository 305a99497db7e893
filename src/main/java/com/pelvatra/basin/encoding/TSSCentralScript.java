package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;

/**
 * Class TSSCentralScript.
 */
public class TSSCentralScript extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * scriptType field
     */
    private com.pelvatra.basin.encoding.types.TSSCentralScriptScriptTypeType _scriptType;

    /**
     * ID field
     */
    private java.lang.String _ID;

    /**
     * enabled field
     */
    private boolean _enabled = true;

    /**
     * keeps track of state for field: _enabled
     */
    private boolean _has_enabled;

    /**
     * name field
     */
    private java.lang.String _name;

    /**
     * script field
     */
    private java.lang.String _script;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCentralScript() {
        // ID, name, script and scriptType have no has-flag and are null until set. enabled starts
        // true with its flag false.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteEnabled
     * 
     */
    public void deleteEnabled()
    {
        // Only the flag is cleared; getEnabled() still returns the last value set.
        this._has_enabled= false;
    } //-- void deleteEnabled() 

    /**
     * Method equals
     * 
     * @param obj
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        // The same instance is always equal.
        if ( this == obj )
            return true;
        
        // The superclass comparison must pass first.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSCentralScript) {
        
            TSSCentralScript temp = (TSSCentralScript)obj;
            // Nullable fields match when both are null, and otherwise by equals. The script text
            // is compared exactly, so whitespace differences make scripts unequal.
            if (this._scriptType != null) {
                if (temp._scriptType == null) return false;
                else if (!(this._scriptType.equals(temp._scriptType))) 
                    return false;
            }
            else if (temp._scriptType != null)
                return false;
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID))) 
                    return false;
            }
            else if (temp._ID != null)
                return false;
            // The value and flag are both compared. A fresh instance differs from one after
            // setEnabled(true).
            if (this._enabled != temp._enabled)
                return false;
            if (this._has_enabled != temp._has_enabled)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name))) 
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._script != null) {
                if (temp._script == null) return false;
                else if (!(this._script.equals(temp._script))) 
                    return false;
            }
            else if (temp._script != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'enabled'. The field 'enabled'
     * has the following description: enabled field
     * 
     * @return the value of field 'Enabled'.
     */
    public boolean getEnabled()
    {
        return this._enabled;
    } //-- boolean getEnabled() 

    /**
     * Returns the value of field 'ID'. The field 'ID' has the
     * following description: ID field
     * 
     * @return the value of field 'ID'.
     */
    public java.lang.String getID()
    {
        return this._ID;
    } //-- java.lang.String getID() 

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: name field
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Returns the value of field 'script'. The field 'script' has
     * the following description: script field
     * 
     * @return the value of field 'Script'.
     */
    public java.lang.String getScript()
    {
        return this._script;
    } //-- java.lang.String getScript() 

    /**
     * Returns the value of field 'scriptType'. The field
     * 'scriptType' has the following description: scriptType field
     * 
     * @return the value of field 'ScriptType'.
     */
    public com.pelvatra.basin.encoding.types.TSSCentralScriptScriptTypeType getScriptType()
    {
        return this._scriptType;
    } //-- com.pelvatra.basin.encoding.types.TSSCentralScriptScriptTypeType getScriptType() 

    /**
     * Method hasEnabled
     * 
     */
    public boolean hasEnabled()
    {
        return this._has_enabled;
    } //-- boolean hasEnabled() 

    /**
     * Method isValid
     * 
     */
    public boolean isValid()
    {
        // Only ValidationException maps to false; other exceptions propagate.
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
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
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
        	org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
			// Validation of the output follows ValidationOverride.validate() at each call.
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		} catch (IOException e) {
			// The IOException is replaced by a MarshalException with no message or cause.
			throw new org.exolab.castor.xml.MarshalException();
		}
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
        	org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
	        m.setValidation(ValidationOverride.validate());
	        m.marshal(this);
		} catch (IOException e) {
			// The declared IOException is caught here and reported as a MarshalException.
			throw new org.exolab.castor.xml.MarshalException();
		}
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'enabled'. The field 'enabled' has
     * the following description: enabled field
     * 
     * @param enabled the value of field 'enabled'.
     */
    public void setEnabled(boolean enabled)
    {
        this._enabled = enabled;
        // The flag is set even for true, which is the initial value.
        this._has_enabled = true;
    } //-- void setEnabled(boolean) 

    /**
     * Sets the value of field 'ID'. The field 'ID' has the
     * following description: ID field
     * 
     * @param ID the value of field 'ID'.
     */
    public void setID(java.lang.String ID)
    {
        // No check is made; null and duplicate IDs are accepted.
        this._ID = ID;
    } //-- void setID(java.lang.String) 

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: name field
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
    {
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'script'. The field 'script' has the
     * following description: script field
     * 
     * @param script the value of field 'script'.
     */
    public void setScript(java.lang.String script)
    {
        this._script = script;
    } //-- void setScript(java.lang.String) 

    /**
     * Sets the value of field 'scriptType'. The field 'scriptType'
     * has the following description: scriptType field
     * 
     * @param scriptType the value of field 'scriptType'.
     */
    public void setScriptType(com.pelvatra.basin.encoding.types.TSSCentralScriptScriptTypeType scriptType)
    {
        this._scriptType = scriptType;
    } //-- void setScriptType(com.pelvatra.basin.encoding.types.TSSCentralScriptScriptTypeType) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSCentralScript unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast matches the class passed to Castor.
        return (com.pelvatra.basin.encoding.TSSCentralScript) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCentralScript.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCentralScript unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator per call. Constraints come from Castor's descriptor for this class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
