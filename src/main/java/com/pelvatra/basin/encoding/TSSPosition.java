package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound record for one position. String fields and TSSCurrency use null for absent. Each
 * numeric field has a _has_ flag because a primitive long or double cannot be null.
 */
public class TSSPosition extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _positionID;

    private java.lang.String _currencyID;

    private java.lang.String _portfolioID;

    private java.lang.String _securityID;

    /**
     * Internal constraint storage
     */
    private long _creationDate;

    /**
     * The setter makes this true and the delete method makes it false. The flag tells an unset 0
     * from a real 0. The other _has_ fields follow the same rule.
     */
    private boolean _has_creationDate;

    /**
     * Internal constraint storage
     */
    private long _modificationDate;

    private boolean _has_modificationDate;

    private java.lang.String _description;

    private java.lang.String _special;

    /**
     * Internal constraint storage
     */
    private long _dateOfAcquisition;

    private boolean _has_dateOfAcquisition;

    /**
     * Internal constraint storage
     */
    private long _purchaseDate;

    private boolean _has_purchaseDate;

    /**
     * Internal constraint storage
     */
    private double _purchasePrice;

    private boolean _has_purchasePrice;

    /**
     * Internal constraint storage
     */
    private long _sellDate;

    private boolean _has_sellDate;

    /**
     * Internal constraint storage
     */
    private double _sellPrice;

    private boolean _has_sellPrice;

    /**
     * Internal constraint storage
     */
    private double _quantity;

    private boolean _has_quantity;

    /**
     * Internal constraint storage
     */
    private double _accruedInterest;

    private boolean _has_accruedInterest;

    /**
     * Internal constraint storage
     */
    private double _marketValue;

    private boolean _has_marketValue;

    private java.lang.String _marketPosition;

    private java.lang.String _moneyManager;

    private java.lang.String _custodian;

    private java.lang.String _reportedTicker;

    private java.lang.String _reportedCusip;

    /**
     * Internal constraint storage
     */
    private double _currentPrice;

    private boolean _has_currentPrice;

    /**
     * Internal constraint storage
     */
    private double _costBasis;

    private boolean _has_costBasis;

    /**
     * Nested currency element, held apart from the plain _currencyID string. Nothing in this class
     * keeps the two in step.
     */
    private TSSCurrency _TSSCurrency;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSPosition() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteAccruedInterest.
     */
    public void deleteAccruedInterest()
    {
        // Only the flag is cleared. _accruedInterest keeps its old value, getAccruedInterest still
        // returns it, and equals still compares it.
        this._has_accruedInterest= false;
    } //-- void deleteAccruedInterest() 

    /**
     * Method deleteCostBasis.
     */
    public void deleteCostBasis()
    {
        // _costBasis is left untouched. Check hasCostBasis before trusting getCostBasis.
        this._has_costBasis= false;
    } //-- void deleteCostBasis() 

    /**
     * Method deleteCreationDate.
     */
    public void deleteCreationDate()
    {
        // The stored creation date is kept. Only hasCreationDate changes.
        this._has_creationDate= false;
    } //-- void deleteCreationDate() 

    /**
     * Method deleteCurrentPrice.
     */
    public void deleteCurrentPrice()
    {
        // The old price stays in the field and still takes part in equals.
        this._has_currentPrice= false;
    } //-- void deleteCurrentPrice() 

    /**
     * Method deleteDateOfAcquisition.
     */
    public void deleteDateOfAcquisition()
    {
        // This clears only the presence flag for dateOfAcquisition.
        this._has_dateOfAcquisition= false;
    } //-- void deleteDateOfAcquisition() 

    /**
     * Method deleteMarketValue.
     */
    public void deleteMarketValue()
    {
        // This clears only the presence flag. The last market value remains readable.
        this._has_marketValue= false;
    } //-- void deleteMarketValue() 

    /**
     * Method deleteModificationDate.
     */
    public void deleteModificationDate()
    {
        // This clears only the presence flag for modificationDate.
        this._has_modificationDate= false;
    } //-- void deleteModificationDate() 

    /**
     * Method deletePurchaseDate.
     */
    public void deletePurchaseDate()
    {
        // This clears only the presence flag for purchaseDate.
        this._has_purchaseDate= false;
    } //-- void deletePurchaseDate() 

    /**
     * Method deletePurchasePrice.
     */
    public void deletePurchasePrice()
    {
        // This clears only the presence flag for purchasePrice.
        this._has_purchasePrice= false;
    } //-- void deletePurchasePrice() 

    /**
     * Method deleteQuantity.
     */
    public void deleteQuantity()
    {
        // This clears only the presence flag. The last quantity remains readable.
        this._has_quantity= false;
    } //-- void deleteQuantity() 

    /**
     * Method deleteSellDate.
     */
    public void deleteSellDate()
    {
        // This clears only the presence flag for sellDate.
        this._has_sellDate= false;
    } //-- void deleteSellDate() 

    /**
     * Method deleteSellPrice.
     */
    public void deleteSellPrice()
    {
        // This clears only the presence flag for sellPrice.
        this._has_sellPrice= false;
    } //-- void deleteSellPrice() 

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The superclass check must pass before any field is compared.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSPosition) {
        
            TSSPosition temp = (TSSPosition)obj;
            // Each String field matches only when both are null or String.equals holds, which is
            // case sensitive.
            if (this._positionID != null) {
                if (temp._positionID == null) return false;
                else if (!(this._positionID.equals(temp._positionID))) 
                    return false;
            }
            else if (temp._positionID != null)
                return false;
            if (this._currencyID != null) {
                if (temp._currencyID == null) return false;
                else if (!(this._currencyID.equals(temp._currencyID))) 
                    return false;
            }
            else if (temp._currencyID != null)
                return false;
            if (this._portfolioID != null) {
                if (temp._portfolioID == null) return false;
                else if (!(this._portfolioID.equals(temp._portfolioID))) 
                    return false;
            }
            else if (temp._portfolioID != null)
                return false;
            if (this._securityID != null) {
                if (temp._securityID == null) return false;
                else if (!(this._securityID.equals(temp._securityID))) 
                    return false;
            }
            else if (temp._securityID != null)
                return false;
            // Raw values are compared even when their _has_ flags are false. Two positions that
            // both deleted creationDate still differ if the stale values differ.
            if (this._creationDate != temp._creationDate)
                return false;
            // Flags are compared on their own, so a set 0 and an unset 0 differ.
            if (this._has_creationDate != temp._has_creationDate)
                return false;
            if (this._modificationDate != temp._modificationDate)
                return false;
            if (this._has_modificationDate != temp._has_modificationDate)
                return false;
            if (this._description != null) {
                if (temp._description == null) return false;
                else if (!(this._description.equals(temp._description))) 
                    return false;
            }
            else if (temp._description != null)
                return false;
            if (this._special != null) {
                if (temp._special == null) return false;
                else if (!(this._special.equals(temp._special))) 
                    return false;
            }
            else if (temp._special != null)
                return false;
            if (this._dateOfAcquisition != temp._dateOfAcquisition)
                return false;
            if (this._has_dateOfAcquisition != temp._has_dateOfAcquisition)
                return false;
            if (this._purchaseDate != temp._purchaseDate)
                return false;
            if (this._has_purchaseDate != temp._has_purchaseDate)
                return false;
            // Doubles are compared with !=. A NaN makes two distinct instances unequal, while 0.0
            // and -0.0 count as equal.
            if (this._purchasePrice != temp._purchasePrice)
                return false;
            if (this._has_purchasePrice != temp._has_purchasePrice)
                return false;
            if (this._sellDate != temp._sellDate)
                return false;
            if (this._has_sellDate != temp._has_sellDate)
                return false;
            if (this._sellPrice != temp._sellPrice)
                return false;
            if (this._has_sellPrice != temp._has_sellPrice)
                return false;
            if (this._quantity != temp._quantity)
                return false;
            if (this._has_quantity != temp._has_quantity)
                return false;
            if (this._accruedInterest != temp._accruedInterest)
                return false;
            if (this._has_accruedInterest != temp._has_accruedInterest)
                return false;
            if (this._marketValue != temp._marketValue)
                return false;
            if (this._has_marketValue != temp._has_marketValue)
                return false;
            if (this._marketPosition != null) {
                if (temp._marketPosition == null) return false;
                else if (!(this._marketPosition.equals(temp._marketPosition))) 
                    return false;
            }
            else if (temp._marketPosition != null)
                return false;
            if (this._moneyManager != null) {
                if (temp._moneyManager == null) return false;
                else if (!(this._moneyManager.equals(temp._moneyManager))) 
                    return false;
            }
            else if (temp._moneyManager != null)
                return false;
            if (this._custodian != null) {
                if (temp._custodian == null) return false;
                else if (!(this._custodian.equals(temp._custodian))) 
                    return false;
            }
            else if (temp._custodian != null)
                return false;
            if (this._reportedTicker != null) {
                if (temp._reportedTicker == null) return false;
                else if (!(this._reportedTicker.equals(temp._reportedTicker))) 
                    return false;
            }
            else if (temp._reportedTicker != null)
                return false;
            if (this._reportedCusip != null) {
                if (temp._reportedCusip == null) return false;
                else if (!(this._reportedCusip.equals(temp._reportedCusip))) 
                    return false;
            }
            else if (temp._reportedCusip != null)
                return false;
            if (this._currentPrice != temp._currentPrice)
                return false;
            if (this._has_currentPrice != temp._has_currentPrice)
                return false;
            if (this._costBasis != temp._costBasis)
                return false;
            if (this._has_costBasis != temp._has_costBasis)
                return false;
            // TSSCurrency is compared by its own equals, and null matches only null.
            if (this._TSSCurrency != null) {
                if (temp._TSSCurrency == null) return false;
                else if (!(this._TSSCurrency.equals(temp._TSSCurrency))) 
                    return false;
            }
            else if (temp._TSSCurrency != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'accruedInterest'.
     * 
     * @return the value of field 'accruedInterest'.
     */
    public double getAccruedInterest()
    {
        // This returns 0.0 when the value was never set, and the old value after
        // deleteAccruedInterest. Use hasAccruedInterest to tell those apart.
        return this._accruedInterest;
    } //-- double getAccruedInterest() 

    /**
     * Returns the value of field 'costBasis'.
     * 
     * @return the value of field 'costBasis'.
     */
    public double getCostBasis()
    {
        // This returns 0.0 when never set. Check hasCostBasis.
        return this._costBasis;
    } //-- double getCostBasis() 

    /**
     * Returns the value of field 'creationDate'.
     * 
     * @return the value of field 'creationDate'.
     */
    public long getCreationDate()
    {
        // This returns 0 when never set. Check hasCreationDate.
        return this._creationDate;
    } //-- long getCreationDate() 

    /**
     * Returns the value of field 'currencyID'.
     * 
     * @return the value of field 'currencyID'.
     */
    public java.lang.String getCurrencyID()
    {
        return this._currencyID;
    } //-- java.lang.String getCurrencyID() 

    /**
     * Returns the value of field 'currentPrice'.
     * 
     * @return the value of field 'currentPrice'.
     */
    public double getCurrentPrice()
    {
        // This returns 0.0 when never set. Check hasCurrentPrice.
        return this._currentPrice;
    } //-- double getCurrentPrice() 

    /**
     * Returns the value of field 'custodian'.
     * 
     * @return the value of field 'custodian'.
     */
    public java.lang.String getCustodian()
    {
        return this._custodian;
    } //-- java.lang.String getCustodian() 

    /**
     * Returns the value of field 'dateOfAcquisition'.
     * 
     * @return the value of field 'dateOfAcquisition'.
     */
    public long getDateOfAcquisition()
    {
        // This returns 0 when never set. Check hasDateOfAcquisition.
        return this._dateOfAcquisition;
    } //-- long getDateOfAcquisition() 

    /**
     * Returns the value of field 'description'.
     * 
     * @return the value of field 'description'.
     */
    public java.lang.String getDescription()
    {
        return this._description;
    } //-- java.lang.String getDescription() 

    /**
     * Returns the value of field 'marketPosition'.
     * 
     * @return the value of field 'marketPosition'.
     */
    public java.lang.String getMarketPosition()
    {
        return this._marketPosition;
    } //-- java.lang.String getMarketPosition() 

    /**
     * Returns the value of field 'marketValue'.
     * 
     * @return the value of field 'marketValue'.
     */
    public double getMarketValue()
    {
        // This returns 0.0 when never set. Check hasMarketValue.
        return this._marketValue;
    } //-- double getMarketValue() 

    /**
     * Returns the value of field 'modificationDate'.
     * 
     * @return the value of field 'modificationDate'.
     */
    public long getModificationDate()
    {
        // This returns 0 when never set. Check hasModificationDate.
        return this._modificationDate;
    } //-- long getModificationDate() 

    /**
     * Returns the value of field 'moneyManager'.
     * 
     * @return the value of field 'moneyManager'.
     */
    public java.lang.String getMoneyManager()
    {
        return this._moneyManager;
    } //-- java.lang.String getMoneyManager() 

    /**
     * Returns the value of field 'portfolioID'.
     * 
     * @return the value of field 'portfolioID'.
     */
    public java.lang.String getPortfolioID()
    {
        return this._portfolioID;
    } //-- java.lang.String getPortfolioID() 

    /**
     * Returns the value of field 'positionID'.
     * 
     * @return the value of field 'positionID'.
     */
    public java.lang.String getPositionID()
    {
        return this._positionID;
    } //-- java.lang.String getPositionID() 

    /**
     * Returns the value of field 'purchaseDate'.
     * 
     * @return the value of field 'purchaseDate'.
     */
    public long getPurchaseDate()
    {
        // This returns 0 when never set. Check hasPurchaseDate.
        return this._purchaseDate;
    } //-- long getPurchaseDate() 

    /**
     * Returns the value of field 'purchasePrice'.
     * 
     * @return the value of field 'purchasePrice'.
     */
    public double getPurchasePrice()
    {
        // This returns 0.0 when never set. Check hasPurchasePrice.
        return this._purchasePrice;
    } //-- double getPurchasePrice() 

    /**
     * Returns the value of field 'quantity'.
     * 
     * @return the value of field 'quantity'.
     */
    public double getQuantity()
    {
        // This returns 0.0 when never set. Check hasQuantity.
        return this._quantity;
    } //-- double getQuantity() 

    /**
     * Returns the value of field 'reportedCusip'.
     * 
     * @return the value of field 'reportedCusip'.
     */
    public java.lang.String getReportedCusip()
    {
        return this._reportedCusip;
    } //-- java.lang.String getReportedCusip() 

    /**
     * Returns the value of field 'reportedTicker'.
     * 
     * @return the value of field 'reportedTicker'.
     */
    public java.lang.String getReportedTicker()
    {
        return this._reportedTicker;
    } //-- java.lang.String getReportedTicker() 

    /**
     * Returns the value of field 'securityID'.
     * 
     * @return the value of field 'securityID'.
     */
    public java.lang.String getSecurityID()
    {
        return this._securityID;
    } //-- java.lang.String getSecurityID() 

    /**
     * Returns the value of field 'sellDate'.
     * 
     * @return the value of field 'sellDate'.
     */
    public long getSellDate()
    {
        // This returns 0 when never set. Check hasSellDate.
        return this._sellDate;
    } //-- long getSellDate() 

    /**
     * Returns the value of field 'sellPrice'.
     * 
     * @return the value of field 'sellPrice'.
     */
    public double getSellPrice()
    {
        // This returns 0.0 when never set. Check hasSellPrice.
        return this._sellPrice;
    } //-- double getSellPrice() 

    /**
     * Returns the value of field 'special'.
     * 
     * @return the value of field 'special'.
     */
    public java.lang.String getSpecial()
    {
        return this._special;
    } //-- java.lang.String getSpecial() 

    /**
     * Returns the value of field 'TSSCurrency'.
     * 
     * @return the value of field 'TSSCurrency'.
     */
    public TSSCurrency getTSSCurrency()
    {
        return this._TSSCurrency;
    } //-- TSSCurrency getTSSCurrency() 

    /**
     * Method hasAccruedInterest.
     * 
     * @return true if at least one AccruedInterest has been added
     */
    public boolean hasAccruedInterest()
    {
        // This is one optional value, not a count. It is false initially and after
        // deleteAccruedInterest, and true after setAccruedInterest.
        return this._has_accruedInterest;
    } //-- boolean hasAccruedInterest() 

    /**
     * Method hasCostBasis.
     * 
     * @return true if at least one CostBasis has been added
     */
    public boolean hasCostBasis()
    {
        return this._has_costBasis;
    } //-- boolean hasCostBasis() 

    /**
     * Method hasCreationDate.
     * 
     * @return true if at least one CreationDate has been added
     */
    public boolean hasCreationDate()
    {
        return this._has_creationDate;
    } //-- boolean hasCreationDate() 

    /**
     * Method hasCurrentPrice.
     * 
     * @return true if at least one CurrentPrice has been added
     */
    public boolean hasCurrentPrice()
    {
        return this._has_currentPrice;
    } //-- boolean hasCurrentPrice() 

    /**
     * Method hasDateOfAcquisition.
     * 
     * @return true if at least one DateOfAcquisition has been added
     */
    public boolean hasDateOfAcquisition()
    {
        return this._has_dateOfAcquisition;
    } //-- boolean hasDateOfAcquisition() 

    /**
     * Method hasMarketValue.
     * 
     * @return true if at least one MarketValue has been added
     */
    public boolean hasMarketValue()
    {
        return this._has_marketValue;
    } //-- boolean hasMarketValue() 

    /**
     * Method hasModificationDate.
     * 
     * @return true if at least one ModificationDate has been added
     */
    public boolean hasModificationDate()
    {
        return this._has_modificationDate;
    } //-- boolean hasModificationDate() 

    /**
     * Method hasPurchaseDate.
     * 
     * @return true if at least one PurchaseDate has been added
     */
    public boolean hasPurchaseDate()
    {
        return this._has_purchaseDate;
    } //-- boolean hasPurchaseDate() 

    /**
     * Method hasPurchasePrice.
     * 
     * @return true if at least one PurchasePrice has been added
     */
    public boolean hasPurchasePrice()
    {
        return this._has_purchasePrice;
    } //-- boolean hasPurchasePrice() 

    /**
     * Method hasQuantity.
     * 
     * @return true if at least one Quantity has been added
     */
    public boolean hasQuantity()
    {
        return this._has_quantity;
    } //-- boolean hasQuantity() 

    /**
     * Method hasSellDate.
     * 
     * @return true if at least one SellDate has been added
     */
    public boolean hasSellDate()
    {
        return this._has_sellDate;
    } //-- boolean hasSellDate() 

    /**
     * Method hasSellPrice.
     * 
     * @return true if at least one SellPrice has been added
     */
    public boolean hasSellPrice()
    {
        return this._has_sellPrice;
    } //-- boolean hasSellPrice() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // The ValidationException is swallowed, so its message is lost. Call validate() to see
            // why.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException when
     * objects contained in the object model are not valid according
     * to the schema.
     * @throws org.exolab.castor.xml.ValidationException when the
     * produced XML cannot be validated against the schema.
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
  		 try {
  			 org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
  			// Whether marshalling validates is decided by ValidationOverride.validate() on each
  			// call, not by this class.
  			m.setValidation(ValidationOverride.validate());
  			m.marshal(this);
  			return;
  		 } catch (java.io.IOException e) {
  			 // A Writer failure surfaces as a MarshalException with no cause attached.
  			 throw new org.exolab.castor.xml.MarshalException();
		 }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws org.exolab.castor.xml.ValidationException when the
     * produced XML cannot be validated against the schema.
     * @throws org.exolab.castor.xml.MarshalException when
     * objects contained in the object model are not valid according
     * to the schema.
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
  		try {
 			org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
  			m.setValidation(ValidationOverride.validate());
  			m.marshal(this);
  			return;
  		 } catch (java.io.IOException e) {
  			 // The signature allows IOException, but one raised during marshal is converted here
  			 // just as in the Writer form.
  			 throw new org.exolab.castor.xml.MarshalException();
         }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'accruedInterest'.
     * 
     * @param accruedInterest the value of field 'accruedInterest'.
     */
    public void setAccruedInterest(double accruedInterest)
    {
        this._accruedInterest = accruedInterest;
        // The flag is set together with the value. Any double, NaN included, is accepted and
        // marked present.
        this._has_accruedInterest = true;
    } //-- void setAccruedInterest(double) 

    /**
     * Sets the value of field 'costBasis'.
     * 
     * @param costBasis the value of field 'costBasis'.
     */
    public void setCostBasis(double costBasis)
    {
        this._costBasis = costBasis;
        this._has_costBasis = true;
    } //-- void setCostBasis(double) 

    /**
     * Sets the value of field 'creationDate'.
     * 
     * @param creationDate the value of field 'creationDate'.
     */
    public void setCreationDate(long creationDate)
    {
        this._creationDate = creationDate;
        // Any long is accepted and marked present. No range is checked.
        this._has_creationDate = true;
    } //-- void setCreationDate(long) 

    /**
     * Sets the value of field 'currencyID'.
     * 
     * @param currencyID the value of field 'currencyID'.
     */
    public void setCurrencyID(java.lang.String currencyID)
    {
        // null is accepted and means the field is absent, since String fields have no flag.
        this._currencyID = currencyID;
    } //-- void setCurrencyID(java.lang.String) 

    /**
     * Sets the value of field 'currentPrice'.
     * 
     * @param currentPrice the value of field 'currentPrice'.
     */
    public void setCurrentPrice(double currentPrice)
    {
        this._currentPrice = currentPrice;
        this._has_currentPrice = true;
    } //-- void setCurrentPrice(double) 

    /**
     * Sets the value of field 'custodian'.
     * 
     * @param custodian the value of field 'custodian'.
     */
    public void setCustodian(java.lang.String custodian)
    {
        this._custodian = custodian;
    } //-- void setCustodian(java.lang.String) 

    /**
     * Sets the value of field 'dateOfAcquisition'.
     * 
     * @param dateOfAcquisition the value of field
     * 'dateOfAcquisition'.
     */
    public void setDateOfAcquisition(long dateOfAcquisition)
    {
        this._dateOfAcquisition = dateOfAcquisition;
        this._has_dateOfAcquisition = true;
    } //-- void setDateOfAcquisition(long) 

    /**
     * Sets the value of field 'description'.
     * 
     * @param description the value of field 'description'.
     */
    public void setDescription(java.lang.String description)
    {
        this._description = description;
    } //-- void setDescription(java.lang.String) 

    /**
     * Sets the value of field 'marketPosition'.
     * 
     * @param marketPosition the value of field 'marketPosition'.
     */
    public void setMarketPosition(java.lang.String marketPosition)
    {
        this._marketPosition = marketPosition;
    } //-- void setMarketPosition(java.lang.String) 

    /**
     * Sets the value of field 'marketValue'.
     * 
     * @param marketValue the value of field 'marketValue'.
     */
    public void setMarketValue(double marketValue)
    {
        this._marketValue = marketValue;
        this._has_marketValue = true;
    } //-- void setMarketValue(double) 

    /**
     * Sets the value of field 'modificationDate'.
     * 
     * @param modificationDate the value of field 'modificationDate'
     */
    public void setModificationDate(long modificationDate)
    {
        this._modificationDate = modificationDate;
        this._has_modificationDate = true;
    } //-- void setModificationDate(long) 

    /**
     * Sets the value of field 'moneyManager'.
     * 
     * @param moneyManager the value of field 'moneyManager'.
     */
    public void setMoneyManager(java.lang.String moneyManager)
    {
        this._moneyManager = moneyManager;
    } //-- void setMoneyManager(java.lang.String) 

    /**
     * Sets the value of field 'portfolioID'.
     * 
     * @param portfolioID the value of field 'portfolioID'.
     */
    public void setPortfolioID(java.lang.String portfolioID)
    {
        this._portfolioID = portfolioID;
    } //-- void setPortfolioID(java.lang.String) 

    /**
     * Sets the value of field 'positionID'.
     * 
     * @param positionID the value of field 'positionID'.
     */
    public void setPositionID(java.lang.String positionID)
    {
        this._positionID = positionID;
    } //-- void setPositionID(java.lang.String) 

    /**
     * Sets the value of field 'purchaseDate'.
     * 
     * @param purchaseDate the value of field 'purchaseDate'.
     */
    public void setPurchaseDate(long purchaseDate)
    {
        this._purchaseDate = purchaseDate;
        this._has_purchaseDate = true;
    } //-- void setPurchaseDate(long) 

    /**
     * Sets the value of field 'purchasePrice'.
     * 
     * @param purchasePrice the value of field 'purchasePrice'.
     */
    public void setPurchasePrice(double purchasePrice)
    {
        this._purchasePrice = purchasePrice;
        this._has_purchasePrice = true;
    } //-- void setPurchasePrice(double) 

    /**
     * Sets the value of field 'quantity'.
     * 
     * @param quantity the value of field 'quantity'.
     */
    public void setQuantity(double quantity)
    {
        this._quantity = quantity;
        this._has_quantity = true;
    } //-- void setQuantity(double) 

    /**
     * Sets the value of field 'reportedCusip'.
     * 
     * @param reportedCusip the value of field 'reportedCusip'.
     */
    public void setReportedCusip(java.lang.String reportedCusip)
    {
        this._reportedCusip = reportedCusip;
    } //-- void setReportedCusip(java.lang.String) 

    /**
     * Sets the value of field 'reportedTicker'.
     * 
     * @param reportedTicker the value of field 'reportedTicker'.
     */
    public void setReportedTicker(java.lang.String reportedTicker)
    {
        this._reportedTicker = reportedTicker;
    } //-- void setReportedTicker(java.lang.String) 

    /**
     * Sets the value of field 'securityID'.
     * 
     * @param securityID the value of field 'securityID'.
     */
    public void setSecurityID(java.lang.String securityID)
    {
        this._securityID = securityID;
    } //-- void setSecurityID(java.lang.String) 

    /**
     * Sets the value of field 'sellDate'.
     * 
     * @param sellDate the value of field 'sellDate'.
     */
    public void setSellDate(long sellDate)
    {
        this._sellDate = sellDate;
        this._has_sellDate = true;
    } //-- void setSellDate(long) 

    /**
     * Sets the value of field 'sellPrice'.
     * 
     * @param sellPrice the value of field 'sellPrice'.
     */
    public void setSellPrice(double sellPrice)
    {
        this._sellPrice = sellPrice;
        this._has_sellPrice = true;
    } //-- void setSellPrice(double) 

    /**
     * Sets the value of field 'special'.
     * 
     * @param special the value of field 'special'.
     */
    public void setSpecial(java.lang.String special)
    {
        this._special = special;
    } //-- void setSpecial(java.lang.String) 

    /**
     * Sets the value of field 'TSSCurrency'.
     * 
     * @param TSSCurrency the value of field 'TSSCurrency'.
     */
    public void setTSSCurrency(TSSCurrency TSSCurrency)
    {
        // null clears the nested currency element.
        this._TSSCurrency = TSSCurrency;
    } //-- void setTSSCurrency(TSSCurrency) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXExcpetion is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled TSSPosition
     */
    public static TSSPosition unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor picks the descriptor from the class, so the cast matches the requested type.
        return (TSSPosition) Unmarshaller.unmarshal(TSSPosition.class, reader);
    } //-- TSSPosition unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is created on each call, and checks follow this class's Castor
        // descriptor.
        validator.validate(this);
    } //-- void validate() 

}
