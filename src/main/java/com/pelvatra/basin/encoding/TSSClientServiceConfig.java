/*
 * Holds a client's primary and secondary contact details, general phone and email, and a
 * hide-delete-links flag, and converts them to and from XML through Castor. Callers fill the
 * object through its setters. They then either write it out with one of the marshal methods or
 * rebuild it from a reader with the static unmarshal. Before writing, validate or isValid checks
 * it against Castor's validator. The boolean flag is paired with a has-flag that records whether
 * it was ever set explicitly, and equals compares that pairing as well as every value.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.io.Writer;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.ContentHandler;

public class TSSClientServiceConfig
    extends MarshalledObject
    implements java.io.Serializable
{
    /**
     * Each of the ten contact strings starts as an empty string rather than null, so a freshly
     * built object compares equal to another fresh one on these fields.
     */
    private String _primaryContactName  = "";
    private String _primaryContactEmail  = "";
    private String _primaryContactMobile  = "";
    private String _primaryContactDesk  = "";
    
    private String _secondaryContactName  = "";   
    private String _secondaryContactEmail  = "";
    private String _secondaryContactMobile  = "";
    private String _secondaryContactDesk  = "";
    
    private String _generalPhone  = "";
    private String _generalEmail  = "";
    
    /**
     * Defaults to true even though it has not been set; only the companion flag below tells an
     * explicit value from this default.
     */
    private boolean _hideDeleteLinks  = true;
    /**
     * Becomes true only through setHideDeleteLinks and false again through deleteHideDeleteLinks;
     * it starts false.
     */
    private boolean _has_hideDeleteLinks;
    
    /**
     * Sets every contact string to an empty string through its setter, matching the field
     * initialisers; the hide-delete-links pair is left at its defaults.
     */
    public TSSClientServiceConfig()
    {
    	this.setPrimaryContactName("");
    	this.setPrimaryContactEmail("");
    	this.setPrimaryContactMobile("");
    	this.setPrimaryContactDesk("");
    	
    	this.setSecondaryContactName("");
    	this.setSecondaryContactEmail("");
    	this.setSecondaryContactMobile("");
    	this.setSecondaryContactDesk("");
    	
    	this.setGeneralPhone("");
    	this.setGeneralEmail("");
    }
    

  
    /**
     * Clears only the has-flag: getHideDeleteLinks still returns the last value stored, but
     * hasHideDeleteLinks reports false afterwards.
     */
    public void deleteHideDeleteLinks()
    {
        this._has_hideDeleteLinks= false;
    }
   
    /**
     * Two objects are equal only if the superclass agrees and every field matches, with the
     * has-flag included.
     */
    public boolean equals(java.lang.Object obj)
    {
        if (this == obj) {
            return true;
        }
        // The superclass check runs before the type check, so its rules can reject an object
        // before any field is compared.
        if (super.equals(obj)==false) {
            return false;
        }
        
        if (obj instanceof TSSClientServiceConfig) {
            TSSClientServiceConfig temp = (TSSClientServiceConfig)obj;
            // Each string comparison treats two nulls as equal, while null against an empty string
            // counts as different, because setters may store null.
            if (_primaryContactName != null) {
                if (temp._primaryContactName == null) return false;
                else if (!(_primaryContactName.equals(temp._primaryContactName))) 
                    return false;
            }
            else if (temp._primaryContactName != null)
                return false;
            if (_primaryContactEmail != null) {
                if (temp._primaryContactEmail == null) return false;
                else if (!(_primaryContactEmail.equals(temp._primaryContactEmail))) 
                    return false;
            }
            else if (temp._primaryContactEmail != null)
                return false;
            if (_primaryContactMobile != null) {
                if (temp._primaryContactMobile == null) return false;
                else if (!(_primaryContactMobile.equals(temp._primaryContactMobile))) 
                    return false;
            }
            else if (temp._primaryContactMobile != null)
                return false;
            if (_primaryContactDesk != null) {
                if (temp._primaryContactDesk == null) return false;
                else if (!(_primaryContactDesk.equals(temp._primaryContactDesk))) 
                    return false;
            }
            else if (temp._primaryContactDesk != null)
                return false;
            
            if (_secondaryContactName != null) {
                if (temp._secondaryContactName == null) return false;
                else if (!(_secondaryContactName.equals(temp._secondaryContactName))) 
                    return false;
            }
            else if (temp._secondaryContactName != null)
                return false;          
            if (_secondaryContactEmail != null) {
                if (temp._secondaryContactEmail == null) return false;
                else if (!(_secondaryContactEmail.equals(temp._secondaryContactEmail))) 
                    return false;
            }
            else if (temp._secondaryContactEmail != null)
                return false;
            if (_secondaryContactMobile != null) {
                if (temp._secondaryContactMobile == null) return false;
                else if (!(_secondaryContactMobile.equals(temp._secondaryContactMobile))) 
                    return false;
            }
            else if (temp._secondaryContactMobile != null)
                return false;
            if (_secondaryContactDesk != null) {
                if (temp._secondaryContactDesk == null) return false;
                else if (!(_secondaryContactDesk.equals(temp._secondaryContactDesk))) 
                    return false;
            }
            else if (temp._secondaryContactDesk != null)
                return false;
                
            
            if (_generalPhone != null) {
                if (temp._generalPhone == null) return false;
                else if (!(_generalPhone.equals(temp._generalPhone))) 
                    return false;
            }
            else if (temp._generalPhone != null)
                return false;
            if (_generalEmail != null) {
                if (temp._generalEmail == null) return false;
                else if (!(_generalEmail.equals(temp._generalEmail))) 
                    return false;
            }
            else if (temp._generalEmail != null)
                return false;

            // Both the value and the has-flag must match. For example, a new object and one given
            // setHideDeleteLinks(true) both hold true, yet they differ because only the second has
            // the has-flag set.
            if (_hideDeleteLinks != temp._hideDeleteLinks) 
                return false;
            
            if (this._has_hideDeleteLinks!= temp._has_hideDeleteLinks) 
                return false;
                      
            return true;
        }
        // Reached when obj passed the superclass check but is not a TSSClientServiceConfig.
        return false;
    } 
    
    public java.lang.String getGeneralEmail()
    {
        return this._generalEmail;
    }
    
    public java.lang.String getGeneralPhone()
    {
        return this._generalPhone;
    }
    
    public boolean getHideDeleteLinks()
    {
        return this._hideDeleteLinks;
    }
    
    public java.lang.String getPrimaryContactDesk()
    {
        return this._primaryContactDesk;
    }
    
    public java.lang.String getPrimaryContactEmail()
    {
        return this._primaryContactEmail;
    }
    
    public java.lang.String getPrimaryContactMobile()
    {
        return this._primaryContactMobile;
    }
    
    public java.lang.String getPrimaryContactName()
    {
        return this._primaryContactName;
    }
    
    public java.lang.String getSecondaryContactDesk()
    {
        return this._secondaryContactDesk;
    }
    
    public java.lang.String getSecondaryContactEmail()
    {
        return this._secondaryContactEmail;
    }
    
    public java.lang.String getSecondaryContactMobile()
    {
        return this._secondaryContactMobile;
    }
    
    public java.lang.String getSecondaryContactName()
    {
        return this._secondaryContactName;
    }   
    
    /**
     * Tells whether the flag was set explicitly, as opposed to holding its default or a value left
     * behind after deleteHideDeleteLinks.
     */
    public boolean hasHideDeleteLinks()
    {
        return this._has_hideDeleteLinks;
    }   
    
    /**
     * Turns a ValidationException from validate into false; any other exception thrown by
     * validation still propagates.
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    
    /**
     * Writes this object as XML to the writer. ValidationOverride.validate() decides whether
     * Castor validates during marshalling.
     */
    public void marshal(Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (IOException e) {
            // An IOException raised while building or running the marshaller is replaced by a
            // MarshalException that carries neither its message nor its cause.
            throw new org.exolab.castor.xml.MarshalException();
        }

    }
    
    /**
     * Sends the XML as SAX events to the handler instead of a character stream, with the same
     * validation switch as the writer version.
     */
    public void marshal(ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {        
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (IOException e) {
            // Although this method declares IOException, an IOException thrown inside the block is
            // converted to MarshalException, just as in the writer version.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }
    
    public void setGeneralEmail(java.lang.String _generalEmail)
    {
        this._generalEmail = _generalEmail;
    }
    
    public void setGeneralPhone(java.lang.String _generalPhone)
    {
        this._generalPhone = _generalPhone;
    }
    
    /**
     * Storing any value, true or false, also marks the flag as explicitly set, which changes
     * equals and hasHideDeleteLinks.
     */
    public void setHideDeleteLinks(boolean _hideDeleteLinks)
    {
        this._hideDeleteLinks = _hideDeleteLinks;
        this._has_hideDeleteLinks = true;
    }
    
    public void setPrimaryContactDesk(java.lang.String _primaryContactDesk)
    {
        this._primaryContactDesk = _primaryContactDesk;
    }
    
    public void setPrimaryContactEmail(java.lang.String _primaryContactEmail)
    {
        this._primaryContactEmail = _primaryContactEmail;
    }
    
    public void setPrimaryContactMobile(java.lang.String _primaryContactMobile)
    {
        this._primaryContactMobile = _primaryContactMobile;
    }
    
    public void setPrimaryContactName(java.lang.String _primaryContactName)
    {
        this._primaryContactName = _primaryContactName;
    }
    
    public void setSecondaryContactDesk(java.lang.String _secondaryContactDesk)
    {
        this._secondaryContactDesk = _secondaryContactDesk;
    }
    
    public void setSecondaryContactEmail(java.lang.String _secondaryContactEmail)
    {
        this._secondaryContactEmail = _secondaryContactEmail;
    }
    
    public void setSecondaryContactMobile(java.lang.String _secondaryContactMobile)
    {
        this._secondaryContactMobile = _secondaryContactMobile;
    }
    
    public void setSecondaryContactName(java.lang.String _secondaryContactName)
    {
        this._secondaryContactName = _secondaryContactName;
    }
    
    /**
     * Builds a new instance from the XML read from the reader using Castor's class-based
     * unmarshalling. The cast assumes Castor returns an object of this class.
     */
    public static TSSClientServiceConfig unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (TSSClientServiceConfig) Unmarshaller.unmarshal(TSSClientServiceConfig.class, reader);
    }

    /**
     * Creates a fresh Castor validator for each call and signals failure by throwing
     * ValidationException instead of returning a result.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
