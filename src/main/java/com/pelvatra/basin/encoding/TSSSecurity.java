/*
 * Holds one security record as a Castor-marshallable XML object: identifiers, descriptive text,
 * numeric and date attributes, a status, and links to its country, security type, exchange and a
 * security list. Fields of reference type treat null as absent. Each boolean, double and long
 * field is paired with a _has_ flag, because a primitive cannot be null; its setter raises the
 * flag and its delete method lowers it. equals compares every field, flags included, after the
 * superclass check. validate and isValid run Castor's Validator, and the marshal and unmarshal
 * methods move the object to and from XML.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSSecurityStatus;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class TSSSecurity extends MarshalledObject implements Serializable {
    private String _securityID;
    
    private String _securityTypeID;
    private String _countryID;
    private String _corporateEntityID;
    private String _name;
    private String _description;
    private String _CUSIP;
    private String _SEDOL;
    private String _ISIN;
    private String _VALOREN;
    private String _MSIssueID;
    private String _issuerGK;
    private String _ticker;
    private boolean _convertable;
    /**
     * Pattern for every primitive field: the _has_ flag says whether the value counts as present.
     * When the flag is false the paired field still holds whatever was last stored, or the Java
     * default of false, 0 or 0.0.
     */
    private boolean _has_convertable;
    private double _conversionRatio;
    private boolean _has_conversionRatio;
    private String _underlyingSecurityID;
    /**
     * Dates are kept as raw long values; nothing in this class converts or checks them.
     */
    private long _expirationDate;
    private boolean _has_expirationDate;
    private long _maturityDate;
    private boolean _has_maturityDate;
    private long _issueDate;
    private boolean _has_issueDate;
    private long _creationDate;
    private boolean _has_creationDate;
    private long _modificationDate;
    private boolean _has_modificationDate;
    private long _lastUpdatedDate;
    private boolean _has_lastUpdatedDate;
    private boolean _activelyTraded;
    private boolean _has_activelyTraded;
    /**
     * Status starts as the ACTIVE value of TSSSecurityStatus, so a new security is active until
     * setStatus changes it.
     */
    private TSSSecurityStatus _status = TSSSecurityStatus.valueOf("ACTIVE");
    private String _centralID;
    
    
    /**
     * Linked objects are held by reference; their setters store the given instance, and equals
     * compares them through their own equals.
     */
    private TSSCountry _TSSCountry;
    private TSSSecurityType _TSSSecurityType;
    private TSSExchange _TSSExchange;
    private TSSSecurityList _TSSSecurityList;
    
    
	/**
	 * Reassigns the same ACTIVE status that the field initializer already set, so the status is
	 * ACTIVE after construction whichever of the two runs.
	 */
	public TSSSecurity() {
        super();
        setStatus(TSSSecurityStatus.valueOf("ACTIVE"));
    }

    /**
     * Only lowers the flag; _activelyTraded keeps its last value, and that value still takes part
     * in equals.
     */
    public void deleteActivelyTraded() {
        this._has_activelyTraded = false;
     }
    
    public void deleteConversionRatio() {
        this._has_conversionRatio = false;
     }
    
    public void deleteConvertable() {
        this._has_convertable = false;
     }
    
    public void deleteCreationDate() {
        this._has_creationDate = false;
     }
    
    public void deleteExpirationDate() {
        this._has_expirationDate = false;
     }
    
    /**
     * For example, after setIssueDate(5) and then deleteIssueDate(), hasIssueDate() is false but
     * getIssueDate() still returns 5. The object then no longer equals a fresh one whose
     * _issueDate is 0, even though neither has the flag set.
     */
    public void deleteIssueDate() {
        this._has_issueDate = false;
     }
    
    public void deleteLastUpdatedDate() {
        this._has_lastUpdatedDate = false;
     }
    
    public void deleteMaturityDate() {
        this._has_maturityDate = false;
     }
    
    public void deleteModificationDate() {
        this._has_modificationDate = false;
     }
	
	public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // Superclass equality is required first. Only then are the fields of both objects compared
        // one by one, returning false on the first difference.
        if ( super.equals(obj)==false)
        	return false;
        
        if ( obj instanceof TSSSecurity ) {  
            TSSSecurity temp = (TSSSecurity)obj;
            
            // Every reference field follows the same rule. Both null is a match, and both non-null
            // and equal by equals is a match; one null and one not makes the objects unequal.
            if (this._securityID != null) {
                if (temp._securityID == null)
                    return false;
                else if (!(this._securityID.equals(temp._securityID)))
                    return false;
            }
            else if (temp._securityID != null)
                return false;
            if (this._securityTypeID != null) {
                if (temp._securityTypeID == null)
                    return false;
                else if (!(this._securityTypeID.equals(temp._securityTypeID)))
                    return false;
            }
            else if (temp._securityTypeID != null)
                return false;
            if (this._countryID != null) {
                if (temp._countryID == null)
                    return false;
                else if (!(this._countryID.equals(temp._countryID)))
                    return false;
            }
            else if (temp._countryID != null)
                return false;
            if (this._corporateEntityID != null) {
                if (temp._corporateEntityID == null)
                    return false;
                else if (!(this._corporateEntityID.equals(temp._corporateEntityID)))
                    return false;
            }
            else if (temp._corporateEntityID != null)
                return false;
            if (this._name != null) {
                if (temp._name == null)
                    return false;
                else if (!(this._name.equals(temp._name)))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._description != null) {
                if (temp._description == null)
                    return false;
                else if (!(this._description.equals(temp._description)))
                    return false;
            }
            else if (temp._description != null)
                return false;
            if (this._CUSIP != null) {
                if (temp._CUSIP == null)
                    return false;
                else if (!(this._CUSIP.equals(temp._CUSIP)))
                    return false;
            }
            else if (temp._CUSIP != null)
                return false;
            if (this._SEDOL != null) {
                if (temp._SEDOL == null)
                    return false;
                else if (!(this._SEDOL.equals(temp._SEDOL)))
                    return false;
            }
            else if (temp._SEDOL != null)
                return false;
            if (this._ISIN != null) {
                if (temp._ISIN == null)
                    return false;
                else if (!(this._ISIN.equals(temp._ISIN)))
                    return false;
            }
            else if (temp._ISIN != null)
                return false;
            if (this._VALOREN != null) {
                if (temp._VALOREN == null)
                    return false;
                else if (!(this._VALOREN.equals(temp._VALOREN)))
                    return false;
            }
            else if (temp._VALOREN != null)
                return false;
            if (this._MSIssueID != null) {
                if (temp._MSIssueID == null)
                    return false;
                else if (!(this._MSIssueID.equals(temp._MSIssueID)))
                    return false;
            }
            else if (temp._MSIssueID != null)
                return false;
            if (this._issuerGK != null) {
                if (temp._issuerGK == null)
                    return false;
                else if (!(this._issuerGK.equals(temp._issuerGK)))
                    return false;
            }
            else if (temp._issuerGK != null)
                return false;
            if (this._ticker != null) {
                if (temp._ticker == null)
                    return false;
                else if (!(this._ticker.equals(temp._ticker)))
                    return false;
            }
            else if (temp._ticker != null)
                return false;
            // Primitive fields compare both the value and its _has_ flag, so a value left over
            // from before a delete still counts.
            if (this._convertable != temp._convertable)
                return false;
            if (this._has_convertable != temp._has_convertable)
                return false;
            // The ratio is compared with the double != operator, so 0.0 and -0.0 match, while a
            // NaN ratio never matches another object's NaN.
            if (this._conversionRatio != temp._conversionRatio)
                return false;
            if (this._has_conversionRatio != temp._has_conversionRatio)
                return false;
            if (this._underlyingSecurityID != null) {
                if (temp._underlyingSecurityID == null)
                    return false;
                else if (!(this._underlyingSecurityID.equals(temp._underlyingSecurityID)))
                    return false;
            }
            else if (temp._underlyingSecurityID != null)
                return false;
            if (this._expirationDate != temp._expirationDate)
                return false;
            if (this._has_expirationDate != temp._has_expirationDate)
                return false;
            if (this._maturityDate != temp._maturityDate)
                return false;
            if (this._has_maturityDate != temp._has_maturityDate)
                return false;
            if (this._issueDate != temp._issueDate)
                return false;
            if (this._has_issueDate != temp._has_issueDate)
                return false;
            if (this._creationDate != temp._creationDate)
                return false;
            if (this._has_creationDate != temp._has_creationDate)
                return false;
            if (this._modificationDate != temp._modificationDate)
                return false;
            if (this._has_modificationDate != temp._has_modificationDate)
                return false;
            if (this._lastUpdatedDate != temp._lastUpdatedDate)
                return false;
            if (this._has_lastUpdatedDate != temp._has_lastUpdatedDate)
                return false;
            if (this._activelyTraded != temp._activelyTraded)
                return false;
            if (this._has_activelyTraded != temp._has_activelyTraded)
                return false;
            // Status can be null after setStatus(null), so it goes through the same null-aware
            // comparison.
            if (this._status != null) {
                if (temp._status == null)
                    return false;
                else if (!(this._status.equals(temp._status)))
                    return false;
            }
            else if (temp._status != null)
                return false;
            if (this._centralID != null) {
                if (temp._centralID == null)
                    return false;
                else if (!(this._centralID.equals(temp._centralID)))
                    return false;
            }
            else if (temp._centralID != null)
                return false;
            
            // Linked objects are compared deeply through their own equals, so equality of two
            // securities also depends on how those types define equals.
            if (this._TSSCountry != null) {
                if (temp._TSSCountry == null)
                    return false;
                else if (!(this._TSSCountry.equals(temp._TSSCountry)))
                    return false;
            }
            else if (temp._TSSCountry != null)
                return false;
            
            if (this._TSSSecurityType != null) {
                if (temp._TSSSecurityType == null)
                    return false;
                else if (!(this._TSSSecurityType.equals(temp._TSSSecurityType)))
                    return false;
            }
            else if (temp._TSSSecurityType != null)
                return false;
            
            if (this._TSSExchange != null) {
                if (temp._TSSExchange == null)
                    return false;
                else if (!(this._TSSExchange.equals(temp._TSSExchange)))
                    return false;
            }
            else if (temp._TSSExchange != null)
                return false;
            
            if (this._TSSSecurityList != null) {
                if (temp._TSSSecurityList == null)
                    return false;
                else if (!(this._TSSSecurityList.equals(temp._TSSSecurityList)))
                    return false;
            }
            else if (temp._TSSSecurityList != null)
                return false;
            
            return true;
        }
        
        // Reached when obj is not a TSSSecurity; such an object is never equal to this one.
        return false;
    } 
	
   	
    /**
     * Returns false both when activelyTraded was never set and when it was deleted; use
     * hasActivelyTraded to tell a stored false from an absent value.
     */
    public boolean getActivelyTraded() {
        return this._activelyTraded;
    }

    public String getCUSIP() {
        return this._CUSIP;
    }

    public String getCentralID() {
        return this._centralID;
    }

    /**
     * Returns 0.0 when no ratio was ever set, and the last stored ratio after
     * deleteConversionRatio; check hasConversionRatio first.
     */
    public double getConversionRatio() {
        return this._conversionRatio;
    }

    public boolean getConvertable() {
        return this._convertable;
    }

    public String getCorporateEntityID() {
        return this._corporateEntityID;
    }

    public String getCountryID() {
        return this._countryID;
    }

    /**
     * Returns 0 until setCreationDate is called; hasCreationDate separates a stored 0 from no
     * value.
     */
    public long getCreationDate() {
        return this._creationDate;
    }

    public String getDescription() {
        return this._description;
    }

    public long getExpirationDate() {
        return this._expirationDate;
    }

    public String getISIN() {
        return this._ISIN;
    }

    public long getIssueDate() {
        return this._issueDate;
    }

    public String getIssuerGK() {
        return this._issuerGK;
    }

    public long getLastUpdatedDate() {
        return this._lastUpdatedDate;
    }

    public String getMSIssueID() { 
        return this._MSIssueID;
    }

    public long getMaturityDate() {
        return this._maturityDate;
    }

    public long getModificationDate() {
        return this._modificationDate;
    }

    public String getName() {
        return this._name;
    }

    public String getSEDOL() {
        return this._SEDOL;
    }

    public String getSecurityID() {
        return this._securityID;
    }

    public String getSecurityTypeID() {
        return this._securityTypeID;
    }

    /**
     * Starts as ACTIVE, but can be null after setStatus(null).
     */
    public TSSSecurityStatus getStatus() {
        return this._status;
    }

    public TSSCountry getTSSCountry() {
        return this._TSSCountry;
    }

    public TSSExchange getTSSExchange() {
        return this._TSSExchange;
    }

    public TSSSecurityList getTSSSecurityList() {
        return this._TSSSecurityList;
    }

    public TSSSecurityType getTSSSecurityType() {
        return this._TSSSecurityType;
    }

    public String getTicker() {
        return this._ticker;
    }

    public String getUnderlyingSecurityID() {
        return this._underlyingSecurityID;
    }

    public String getVALOREN() {
        return this._VALOREN;
    }

    /**
     * True only after a setActivelyTraded call that has not been followed by deleteActivelyTraded.
     */
    public boolean hasActivelyTraded() {
        return this._has_activelyTraded;
    }

    public boolean hasConversionRatio() {
        return this._has_conversionRatio;
    }

    public boolean hasConvertable() {
        return this._has_convertable;
    }

    public boolean hasCreationDate() {
        return this._has_creationDate;
    }

    public boolean hasExpirationDate() {
        return this._has_expirationDate;
    }

    public boolean hasIssueDate() {
        return this._has_issueDate;
    }

    public boolean hasLastUpdatedDate() {
        return this._has_lastUpdatedDate;
    }

    public boolean hasMaturityDate() {
        return this._has_maturityDate;
    }

    public boolean hasModificationDate() {
        return this._has_modificationDate;
    }

	/**
	 * Turns the ValidationException from validate into false; the failure details are dropped.
	 */
	public boolean isValid() {
        try {
            this.validate();
        }
        catch (ValidationException vex) {
            return false;
        }
        
        return true;
    }
	
	    
	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
	        // Container marshalling
	        Marshaller m = new Marshaller( out );
	        // Validation during marshalling follows ValidationOverride.validate(). An object for
	        // which isValid is false is therefore checked at marshal time only when that override
	        // turns validation on.
	        m.setValidation(ValidationOverride.validate());
	        m.marshal( this );
		} catch (java.io.IOException e) {
		    // An IOException from the writer becomes a MarshalException with no message.
		    throw new org.exolab.castor.xml.MarshalException();
	    } 
    } 
    
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
	        // Container marshalling
	        Marshaller m = new Marshaller( handler );
	        // Same steps as the Writer form, but the output goes as SAX events into the given
	        // handler.
	        m.setValidation(ValidationOverride.validate());
	        m.marshal( this );
		} catch (java.io.IOException e) {
		    throw new org.exolab.castor.xml.MarshalException();
	    } 
    }     
    
    /**
     * Setting a primitive field always raises its _has_ flag, so setActivelyTraded(false) makes
     * hasActivelyTraded() true.
     */
    public void setActivelyTraded(boolean activelyTraded) {
        this._activelyTraded = activelyTraded;
        this._has_activelyTraded = true;
    } 

    /**
     * String setters keep no flag: passing null is how a text field is cleared, and null is what
     * equals treats as absent.
     */
    public void setCUSIP(String CUSIP) {
        this._CUSIP = CUSIP;
    } 

    public void setCentralID(String centralID) {
        this._centralID = centralID;
    } 

    public void setConversionRatio(double conversionRatio) {
        this._conversionRatio = conversionRatio;
        this._has_conversionRatio = true;
    } 

    public void setConvertable(boolean convertable) {
        this._convertable = convertable;
        this._has_convertable = true;
    } 

    public void setCorporateEntityID(String corporateEntityID) {
        this._corporateEntityID = corporateEntityID;
    } 

    public void setCountryID(String countryID) {
        this._countryID = countryID;
    } 

    public void setCreationDate(long creationDate) {
        this._creationDate = creationDate;
        this._has_creationDate = true;
    } 

    public void setDescription(String description) {
        this._description = description;
    } 

    public void setExpirationDate(long expirationDate) {
        this._expirationDate = expirationDate;
        this._has_expirationDate = true;
    } 

    public void setISIN(String ISIN) {
        this._ISIN = ISIN;
    } 

    public void setIssueDate(long issueDate) {
        this._issueDate = issueDate;
        this._has_issueDate = true;
    } 

    public void setIssuerGK(String issuerGK) {
        this._issuerGK = issuerGK;
    } 

    public void setLastUpdatedDate(long lastUpdatedDate) {
        this._lastUpdatedDate = lastUpdatedDate;
        this._has_lastUpdatedDate = true;
    } 

    public void setMSIssueID(String MSIssueID) {
        this._MSIssueID = MSIssueID;
    } 

    public void setMaturityDate(long maturityDate) {
        this._maturityDate = maturityDate;
        this._has_maturityDate = true;
    } 

    public void setModificationDate(long modificationDate) {
        this._modificationDate = modificationDate;
        this._has_modificationDate = true;
    } 

    public void setName(String name) {
        this._name = name;
    } 

    public void setSEDOL(String SEDOL) {
        this._SEDOL = SEDOL;
    } 

    public void setSecurityID(String securityID) {
        this._securityID = securityID;
    } 

    public void setSecurityTypeID(String securityTypeID) {
        this._securityTypeID = securityTypeID;
    } 

    /**
     * Accepts null, which replaces the default ACTIVE status.
     */
    public void setStatus(TSSSecurityStatus status) {
        this._status = status;
    } 

    /**
     * Stores the given instance itself, so later changes made through that reference show through
     * this security.
     */
    public void setTSSCountry(TSSCountry TSSCountry) {
        this._TSSCountry = TSSCountry;
    } 

    public void setTSSExchange(TSSExchange TSSExchange) {
        this._TSSExchange = TSSExchange;
    } 

    public void setTSSSecurityList(TSSSecurityList TSSSecurityList) {
        this._TSSSecurityList = TSSSecurityList;
    } 

    public void setTSSSecurityType(TSSSecurityType TSSSecurityType) {
        this._TSSSecurityType = TSSSecurityType;
    } 

    public void setTicker(String ticker) {
        this._ticker = ticker;
    } 

    public void setUnderlyingSecurityID(String underlyingSecurityID) {
        this._underlyingSecurityID = underlyingSecurityID;
    } 

    public void setVALOREN(String VALOREN) {
        this._VALOREN = VALOREN;
    } 

   
    public static TSSSecurity unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new TSSSecurity from the reader using the mapping for this class; the
        // cast holds because this class is the one passed in.
        return (TSSSecurity) Unmarshaller.unmarshal(TSSSecurity.class, reader);
    } 

    
	public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on each call and checks this object, throwing a
        // ValidationException when a constraint fails.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
