package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;

/**
 * Class TSSCentralDialogAttributes.
 */
public class TSSCentralDialogAttributes extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Enabled state of Auto Refresh Events control
     */
    private boolean _autoRefreshEnabled = true;

    /**
     * keeps track of state for field: _autoRefreshEnabled
     */
    private boolean _has_autoRefreshEnabled;

    /**
     * Selected state of Auto Refresh Events control
     */
    private boolean _autoRefreshChecked = false;

    /**
     * keeps track of state for field: _autoRefreshChecked
     */
    private boolean _has_autoRefreshChecked;

    /**
     * Enabled state of Block Event Popups control
     */
    private boolean _blockPopupEnabled = true;

    /**
     * keeps track of state for field: _blockPopupEnabled
     */
    private boolean _has_blockPopupEnabled;

    /**
     * State of Block Event Popups control
     */
    private boolean _blockPopupChecked = true;

    /**
     * keeps track of state for field: _blockPopupChecked
     */
    private boolean _has_blockPopupChecked;

    /**
     * Enabled state of Block Focus Change control
     */
    private boolean _focusChangeEnabled = true;

    /**
     * keeps track of state for field: _focusChangeEnabled
     */
    private boolean _has_focusChangeEnabled;

    /**
     * State of Block Focus Change control
     */
    private boolean _focusChangeChecked = true;

    /**
     * keeps track of state for field: _focusChangeChecked
     */
    private boolean _has_focusChangeChecked;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCentralDialogAttributes() {
        // Six flags for three dialog controls, each with an enabled and a checked/selected state.
        // Initial values: autoRefreshEnabled true, autoRefreshChecked false, and the four
        // block-popup and focus-change fields true. Every _has_ flag starts false until its setter
        // runs.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteAutoRefreshChecked
     * 
     */
    public void deleteAutoRefreshChecked()
    {
        // Only the flag is cleared; getAutoRefreshChecked() still returns the last value set, not
        // the default false.
        this._has_autoRefreshChecked= false;
    } //-- void deleteAutoRefreshChecked() 

    /**
     * Method deleteAutoRefreshEnabled
     * 
     */
    public void deleteAutoRefreshEnabled()
    {
        // Only the flag is cleared; the last value set stays readable.
        this._has_autoRefreshEnabled= false;
    } //-- void deleteAutoRefreshEnabled() 

    /**
     * Method deleteBlockPopupChecked
     * 
     */
    public void deleteBlockPopupChecked()
    {
        // Only the flag is cleared; the last value set stays readable.
        this._has_blockPopupChecked= false;
    } //-- void deleteBlockPopupChecked() 

    /**
     * Method deleteBlockPopupEnabled
     * 
     */
    public void deleteBlockPopupEnabled()
    {
        // Only the flag is cleared; the last value set stays readable.
        this._has_blockPopupEnabled= false;
    } //-- void deleteBlockPopupEnabled() 

    /**
     * Method deleteFocusChangeChecked
     * 
     */
    public void deleteFocusChangeChecked()
    {
        // Only the flag is cleared; the last value set stays readable.
        this._has_focusChangeChecked= false;
    } //-- void deleteFocusChangeChecked() 

    /**
     * Method deleteFocusChangeEnabled
     * 
     */
    public void deleteFocusChangeEnabled()
    {
        // Only the flag is cleared; the last value set stays readable.
        this._has_focusChangeEnabled= false;
    } //-- void deleteFocusChangeEnabled() 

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
        
        // The superclass comparison must pass before any field is checked.
        if (super.equals(obj)==false)
            return false;
        
        // Anything that is not a TSSCentralDialogAttributes ends as false below.
        if (obj instanceof TSSCentralDialogAttributes) {
        
            TSSCentralDialogAttributes temp = (TSSCentralDialogAttributes)obj;
            // Each value is compared together with its has-flag. A fresh instance differs from one
            // after setAutoRefreshEnabled(true), although both report true.
            if (this._autoRefreshEnabled != temp._autoRefreshEnabled)
                return false;
            if (this._has_autoRefreshEnabled != temp._has_autoRefreshEnabled)
                return false;
            if (this._autoRefreshChecked != temp._autoRefreshChecked)
                return false;
            if (this._has_autoRefreshChecked != temp._has_autoRefreshChecked)
                return false;
            if (this._blockPopupEnabled != temp._blockPopupEnabled)
                return false;
            if (this._has_blockPopupEnabled != temp._has_blockPopupEnabled)
                return false;
            if (this._blockPopupChecked != temp._blockPopupChecked)
                return false;
            if (this._has_blockPopupChecked != temp._has_blockPopupChecked)
                return false;
            if (this._focusChangeEnabled != temp._focusChangeEnabled)
                return false;
            if (this._has_focusChangeEnabled != temp._has_focusChangeEnabled)
                return false;
            if (this._focusChangeChecked != temp._focusChangeChecked)
                return false;
            if (this._has_focusChangeChecked != temp._has_focusChangeChecked)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'autoRefreshChecked'. The field
     * 'autoRefreshChecked' has the following description: Selected
     * state of Auto Refresh Events control
     * 
     * @return the value of field 'AutoRefreshChecked'.
     */
    public boolean getAutoRefreshChecked()
    {
        return this._autoRefreshChecked;
    } //-- boolean getAutoRefreshChecked() 

    /**
     * Returns the value of field 'autoRefreshEnabled'. The field
     * 'autoRefreshEnabled' has the following description: Enabled
     * state of Auto Refresh Events control
     * 
     * @return the value of field 'AutoRefreshEnabled'.
     */
    public boolean getAutoRefreshEnabled()
    {
        return this._autoRefreshEnabled;
    } //-- boolean getAutoRefreshEnabled() 

    /**
     * Returns the value of field 'blockPopupChecked'. The field
     * 'blockPopupChecked' has the following description: State of
     * Block Event Popups control
     * 
     * @return the value of field 'BlockPopupChecked'.
     */
    public boolean getBlockPopupChecked()
    {
        return this._blockPopupChecked;
    } //-- boolean getBlockPopupChecked() 

    /**
     * Returns the value of field 'blockPopupEnabled'. The field
     * 'blockPopupEnabled' has the following description: Enabled
     * state of Block Event Popups control
     * 
     * @return the value of field 'BlockPopupEnabled'.
     */
    public boolean getBlockPopupEnabled()
    {
        return this._blockPopupEnabled;
    } //-- boolean getBlockPopupEnabled() 

    /**
     * Returns the value of field 'focusChangeChecked'. The field
     * 'focusChangeChecked' has the following description: State
     * of Block Focus Change control
     * 
     * @return the value of field 'FocusChangeChecked'.
     */
    public boolean getFocusChangeChecked()
    {
        return this._focusChangeChecked;
    } //-- boolean getFocusChangeChecked() 

    /**
     * Returns the value of field 'focusChangeEnabled'. The field
     * 'focusChangeEnabled' has the following description: Enabled
     * state of Block Focus Change control
     * 
     * @return the value of field 'FocusChangeEnabled'.
     */
    public boolean getFocusChangeEnabled()
    {
        return this._focusChangeEnabled;
    } //-- boolean getFocusChangeEnabled() 

    /**
     * Method hasAutoRefreshChecked
     * 
     */
    public boolean hasAutoRefreshChecked()
    {
        return this._has_autoRefreshChecked;
    } //-- boolean hasAutoRefreshChecked() 

    /**
     * Method hasAutoRefreshEnabled
     * 
     */
    public boolean hasAutoRefreshEnabled()
    {
        return this._has_autoRefreshEnabled;
    } //-- boolean hasAutoRefreshEnabled() 

    /**
     * Method hasBlockPopupChecked
     * 
     */
    public boolean hasBlockPopupChecked()
    {
        return this._has_blockPopupChecked;
    } //-- boolean hasBlockPopupChecked() 

    /**
     * Method hasBlockPopupEnabled
     * 
     */
    public boolean hasBlockPopupEnabled()
    {
        return this._has_blockPopupEnabled;
    } //-- boolean hasBlockPopupEnabled() 

    /**
     * Method hasFocusChangeChecked
     * 
     */
    public boolean hasFocusChangeChecked()
    {
        return this._has_focusChangeChecked;
    } //-- boolean hasFocusChangeChecked() 

    /**
     * Method hasFocusChangeEnabled
     * 
     */
    public boolean hasFocusChangeEnabled()
    {
        return this._has_focusChangeEnabled;
    } //-- boolean hasFocusChangeEnabled() 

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
        	// A new Marshaller per call. Validation depends on ValidationOverride.validate() at
        	// the time of the call.
        	org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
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
	        // Same validation switch as the Writer variant, read on each call.
	        m.setValidation(ValidationOverride.validate());
	        m.marshal(this);
		} catch (IOException e) {
			// The declared IOException is caught here and reported as a MarshalException.
			throw new org.exolab.castor.xml.MarshalException();
		}
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'autoRefreshChecked'. The field
     * 'autoRefreshChecked' has the following description: Selected
     * state of Auto Refresh Events control
     * 
     * @param autoRefreshChecked the value of field
     * 'autoRefreshChecked'.
     */
    public void setAutoRefreshChecked(boolean autoRefreshChecked)
    {
        this._autoRefreshChecked = autoRefreshChecked;
        // The flag is set even when the value matches the initial default.
        this._has_autoRefreshChecked = true;
    } //-- void setAutoRefreshChecked(boolean) 

    /**
     * Sets the value of field 'autoRefreshEnabled'. The field
     * 'autoRefreshEnabled' has the following description: Enabled
     * state of Auto Refresh Events control
     * 
     * @param autoRefreshEnabled the value of field
     * 'autoRefreshEnabled'.
     */
    public void setAutoRefreshEnabled(boolean autoRefreshEnabled)
    {
        this._autoRefreshEnabled = autoRefreshEnabled;
        // The flag is set even when the value matches the initial default.
        this._has_autoRefreshEnabled = true;
    } //-- void setAutoRefreshEnabled(boolean) 

    /**
     * Sets the value of field 'blockPopupChecked'. The field
     * 'blockPopupChecked' has the following description: State of
     * Block Event Popups control
     * 
     * @param blockPopupChecked the value of field
     * 'blockPopupChecked'.
     */
    public void setBlockPopupChecked(boolean blockPopupChecked)
    {
        this._blockPopupChecked = blockPopupChecked;
        // The flag is set even when the value matches the initial default.
        this._has_blockPopupChecked = true;
    } //-- void setBlockPopupChecked(boolean) 

    /**
     * Sets the value of field 'blockPopupEnabled'. The field
     * 'blockPopupEnabled' has the following description: Enabled
     * state of Block Event Popups control
     * 
     * @param blockPopupEnabled the value of field
     * 'blockPopupEnabled'.
     */
    public void setBlockPopupEnabled(boolean blockPopupEnabled)
    {
        this._blockPopupEnabled = blockPopupEnabled;
        // The flag is set even when the value matches the initial default.
        this._has_blockPopupEnabled = true;
    } //-- void setBlockPopupEnabled(boolean) 

    /**
     * Sets the value of field 'focusChangeChecked'. The field
     * 'focusChangeChecked' has the following description: State of
     * Block Focus Change control
     * 
     * @param focusChangeChecked the value of field
     * 'focusChangeChecked'.
     */
    public void setFocusChangeChecked(boolean focusChangeChecked)
    {
        this._focusChangeChecked = focusChangeChecked;
        // The flag is set even when the value matches the initial default.
        this._has_focusChangeChecked = true;
    } //-- void setFocusChangeChecked(boolean) 

    /**
     * Sets the value of field 'focusChangeEnabled'. The field
     * 'focusChangeEnabled' has the following description: Enabled
     * state of Block Focus Change control
     * 
     * @param focusChangeEnabled the value of field
     * 'focusChangeEnabled'.
     */
    public void setFocusChangeEnabled(boolean focusChangeEnabled)
    {
        this._focusChangeEnabled = focusChangeEnabled;
        // The flag is set even when the value matches the initial default.
        this._has_focusChangeEnabled = true;
    } //-- void setFocusChangeEnabled(boolean) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSCentralDialogAttributes unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast matches the class passed to Castor. Malformed XML raises MarshalException.
        return (com.pelvatra.basin.encoding.TSSCentralDialogAttributes) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCentralDialogAttributes.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCentralDialogAttributes unmarshal(java.io.Reader) 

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
