package com.pelvatra.basin.encoding;

import java.io.Serializable;

/**
 * Class TSSIPODetails.
 */
public class TSSIPODetails implements 
Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Low price in Expected Price Range
     */
    private double _amtExpPriceLow;

    /**
     * keeps track of state for field: _amtExpPriceLow
     */
    private boolean _has_amtExpPriceLow;

    /**
     * High price in Expected Price Range
     */
    private double _amtExpPriceHigh;

    /**
     * keeps track of state for field: _amtExpPriceHigh
     */
    private boolean _has_amtExpPriceHigh;

    /**
     * Total value of the issued shares in the offering.
     */
    private long _amtOfferingSize;

    /**
     * keeps track of state for field: _amtOfferingSize
     */
    private boolean _has_amtOfferingSize;

    /**
     * this should be the filing date
     */
    private long _filingDate;

    /**
     * keeps track of state for field: _filingDate
     */
    private boolean _has_filingDate;

    /**
     * Exchange of main corp, eg NYSE
     */
    private String _exchange;

    /**
     * What form was filed eg. S-1
     */
    private String _formFiled;

    /**
     * Like the other String fields, this has no has-flag. Null is its only "not set" state, and
     * calling its setter with null clears it.
     */
    private String _leadUnderCompany;

    /**
     * Total number of shares outstanding, across all classes of
     * stock.
     */
    private long _numberOfShares;

    /**
     * keeps track of state for field: _numberOfShares
     */
    private boolean _has_numberOfShares;

    /**
     * Free text, may be null. It is compared exactly in equals, so any difference in whitespace
     * makes two objects unequal.
     */
    private String _businessDescription;

    /**
     * This is the proposed ticker symbol for the issue
     */
    private String _proposedTicker;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSIPODetails() {
        // Every has-flag starts false, so a new instance reports no numeric field as set. The
        // numeric values start at 0 and the strings at null.
        super();
    } //-- com.pelvatra.basin.encoding.TSSIPODetails()


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteAmtExpPriceHigh()
    {
        // Only the flag is cleared. The stored value stays, getAmtExpPriceHigh still returns it,
        // and equals still compares it.
        this._has_amtExpPriceHigh= false;
    } //-- void deleteAmtExpPriceHigh() 

    public void deleteAmtExpPriceLow()
    {
        // As with the other delete methods, the value is kept and only hasAmtExpPriceLow turns
        // false.
        this._has_amtExpPriceLow= false;
    } //-- void deleteAmtExpPriceLow() 

    public void deleteAmtOfferingSize()
    {
        this._has_amtOfferingSize= false;
    } //-- void deleteAmtOfferingSize() 

    public void deleteFilingDate()
    {
        this._has_filingDate= false;
    } //-- void deleteFilingDate() 

    public void deleteNumberOfShares()
    {
        this._has_numberOfShares= false;
    } //-- void deleteNumberOfShares() 

    /** 
     * Method equals.
     * 
     * @param obj
     * @return boolean
     */
    public boolean equals(java.lang.Object obj)
    {
        // The same reference is always equal, so comparing an object with itself returns before
        // any field is read.
        if ( this == obj ) 
            return true;
        
        if (obj == null) 
            return false;
        
        if (obj instanceof TSSIPODetails) {
        
            // The fields are compared in declaration order, and the first mismatch returns false.
            TSSIPODetails temp = (TSSIPODetails)obj;
            // Numeric values are compared whatever their has-flags say. A field that was deleted
            // but still holds an old value counts, so two objects that both report it unset can
            // still differ.
            if (this._amtExpPriceLow != temp._amtExpPriceLow)
                return false;
            // The has-flags are compared too, so an explicit 0 set through a setter is not equal
            // to a zero that was never set.
            if (this._has_amtExpPriceLow != temp._has_amtExpPriceLow)
                return false;
            if (this._amtExpPriceHigh != temp._amtExpPriceHigh)
                return false;
            if (this._has_amtExpPriceHigh != temp._has_amtExpPriceHigh)
                return false;
            if (this._amtOfferingSize != temp._amtOfferingSize)
                return false;
            if (this._has_amtOfferingSize != temp._has_amtOfferingSize)
                return false;
            if (this._filingDate != temp._filingDate)
                return false;
            if (this._has_filingDate != temp._has_filingDate)
                return false;
            // String fields are matched null-safely. Both null counts as equal and one null as
            // different; otherwise String.equals decides, so case and surrounding spaces matter.
            if (this._exchange != null) {
                if (temp._exchange == null) return false;
                else if (!(this._exchange.equals(temp._exchange))) 
                    return false;
            }
            else if (temp._exchange != null)
                return false;
            if (this._formFiled != null) {
                if (temp._formFiled == null) return false;
                else if (!(this._formFiled.equals(temp._formFiled))) 
                    return false;
            }
            else if (temp._formFiled != null)
                return false;
            if (this._leadUnderCompany != null) {
                if (temp._leadUnderCompany == null) return false;
                else if (!(this._leadUnderCompany.equals(temp._leadUnderCompany))) 
                    return false;
            }
            else if (temp._leadUnderCompany != null)
                return false;
            if (this._numberOfShares != temp._numberOfShares)
                return false;
            if (this._has_numberOfShares != temp._has_numberOfShares)
                return false;
            if (this._businessDescription != null) {
                if (temp._businessDescription == null) return false;
                else if (!(this._businessDescription.equals(temp._businessDescription))) 
                    return false;
            }
            else if (temp._businessDescription != null)
                return false;
            if (this._proposedTicker != null) {
                if (temp._proposedTicker == null) return false;
                else if (!(this._proposedTicker.equals(temp._proposedTicker))) 
                    return false;
            }
            else if (temp._proposedTicker != null)
                return false;
            return true;
        }
        // Any other type, including null, is never equal.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'amtExpPriceHigh'. The field
     * 'amtExpPriceHigh' has the following description: High price
     * in Expected Price Range
     * 
     * @return the value of field 'amtExpPriceHigh'.
     */
    public double getAmtExpPriceHigh()
    {
        // Returns the raw field even when hasAmtExpPriceHigh is false: 0.0 before any set, or the
        // last value after a delete. Check the has-method first when "unset" matters.
        return this._amtExpPriceHigh;
    } //-- double getAmtExpPriceHigh() 

    /**
     * Returns the value of field 'amtExpPriceLow'. The field
     * 'amtExpPriceLow' has the following description: Low price
     * in Expected Price Range
     * 
     * @return the value of field 'amtExpPriceLow'.
     */
    public double getAmtExpPriceLow()
    {
        return this._amtExpPriceLow;
    } //-- double getAmtExpPriceLow() 

    /**
     * Returns the value of field 'amtOfferingSize'. The field
     * 'amtOfferingSize' has the following description: Total value
     * of the issued shares in the offering.
     * 
     * @return the value of field 'amtOfferingSize'.
     */
    public long getAmtOfferingSize()
    {
        return this._amtOfferingSize;
    } //-- long getAmtOfferingSize() 

    /**
     * Returns the value of field 'businessDescription'.
     * 
     * @return the value of field 'businessDescription'.
     */
    public java.lang.String getBusinessDescription()
    {
        return this._businessDescription;
    } //-- java.lang.String getBusinessDescription() 

    /**
     * Returns the value of field 'exchange'. The field 'exchange'
     * has the following description: Exchange of main corp, eg
     * NYSE
     * 
     * @return the value of field 'exchange'.
     */
    public java.lang.String getExchange()
    {
        return this._exchange;
    } //-- java.lang.String getExchange() 

    /**
     * Returns the value of field 'filingDate'. The field
     * 'filingDate' has the following description: this should be
     * the filing date
     * 
     * @return the value of field 'filingDate'.
     */
    public long getFilingDate()
    {
        return this._filingDate;
    } //-- long getFilingDate() 

    /**
     * Returns the value of field 'formFiled'. The field 'formFiled'
     * has the following description: What form was filed eg. S-1
     * 
     * @return the value of field 'formFiled'.
     */
    public java.lang.String getFormFiled()
    {
        return this._formFiled;
    } //-- java.lang.String getFormFiled() 

    /**
     * Returns the value of field 'leadUnderCompany'.
     * 
     * @return the value of field 'leadUnderCompany'.
     */
    public java.lang.String getLeadUnderCompany()
    {
        return this._leadUnderCompany;
    } //-- java.lang.String getLeadUnderCompany() 

    /**
     * Returns the value of field 'numberOfShares'. The field
     * 'numberOfShares' has the following description: Total number
     * of shares outstanding, across all classes of
     * stock.
     * 
     * @return the value of field 'numberOfShares'.
     */
    public long getNumberOfShares()
    {
        // A 0 here is ambiguous without hasNumberOfShares. It can mean never set, deleted while 0,
        // or an explicit 0.
        return this._numberOfShares;
    } //-- long getNumberOfShares() 

    /**
     * Returns the value of field 'proposedTicker'. The field
     * 'proposedTicker' has the following description: This is the
     * proposed ticker symbol for the issue
     * 
     * @return the value of field 'proposedTicker'.
     */
    public java.lang.String getProposedTicker()
    {
        return this._proposedTicker;
    } //-- java.lang.String getProposedTicker() 

    /**
     * Method hasAmtExpPriceHigh.
     * 
     * @return true if AmtExpPriceHigh has been set
     */
    public boolean hasAmtExpPriceHigh()
    {
        return this._has_amtExpPriceHigh;
    } //-- boolean hasAmtExpPriceHigh() 

    /**
     * Method hasAmtExpPriceLow.
     * 
     * @return true if AmtExpPriceLow has been set
     */
    public boolean hasAmtExpPriceLow()
    {
        return this._has_amtExpPriceLow;
    } //-- boolean hasAmtExpPriceLow() 

    /**
     * Method hasAmtOfferingSize.
     * 
     * @return true if AmtOfferingSize has been set
     */
    public boolean hasAmtOfferingSize()
    {
        return this._has_amtOfferingSize;
    } //-- boolean hasAmtOfferingSize() 

    /**
     * Method hasFilingDate.
     * 
     * @return true if FilingDate has been set
     */
    public boolean hasFilingDate()
    {
        return this._has_filingDate;
    } //-- boolean hasFilingDate() 

    /**
     * Method hasNumberOfShares.
     * 
     * @return true if NumberOfShares has been set
     */
    public boolean hasNumberOfShares()
    {
        return this._has_numberOfShares;
    } //-- boolean hasNumberOfShares() 

    /**
     * Sets the value of field 'amtExpPriceHigh'. The field
     * 'amtExpPriceHigh' has the following description: High price
     * in Expected Price Range
     * 
     * @param amtExpPriceHigh the value of field 'amtExpPriceHigh'
     */
    public void setAmtExpPriceHigh(double amtExpPriceHigh)
    {
        this._amtExpPriceHigh = amtExpPriceHigh;
        // The flag is set for every value, including 0. This is how hasAmtExpPriceHigh tells an
        // explicit zero from a value that was never set.
        this._has_amtExpPriceHigh = true;
    } //-- void setAmtExpPriceHigh(double) 

    /**
     * Sets the value of field 'amtExpPriceLow'. The field
     * 'amtExpPriceLow' has the following description: Low price
     * in Expected Price Range
     * 
     * @param amtExpPriceLow the value of field 'amtExpPriceLow'.
     */
    public void setAmtExpPriceLow(double amtExpPriceLow)
    {
        // Nothing here checks the low price against the high one. A low above the high is stored
        // as given.
        this._amtExpPriceLow = amtExpPriceLow;
        this._has_amtExpPriceLow = true;
    } //-- void setAmtExpPriceLow(double) 

    /**
     * Sets the value of field 'amtOfferingSize'. The field
     * 'amtOfferingSize' has the following description: Total value
     * of the issued shares in the offering.
     * 
     * @param amtOfferingSize the value of field 'amtOfferingSize'.
     */
    public void setAmtOfferingSize(long amtOfferingSize)
    {
        // The total is held as a long, so fractional amounts cannot be stored in this field.
        this._amtOfferingSize = amtOfferingSize;
        this._has_amtOfferingSize = true;
    } //-- void setAmtOfferingSize(long) 

    /**
     * Sets the value of field 'businessDescription'.
     * 
     * @param businessDescription the value of field
     * 'businessDescription'.
     */
    public void setBusinessDescription(java.lang.String businessDescription)
    {
        // The String setters never touch a has-flag. Passing null is the way to clear the field.
        this._businessDescription = businessDescription;
    } //-- void setBusinessDescription(java.lang.String) 

    /**
     * Sets the value of field 'exchange'. The field 'exchange' has
     * the following description: Exchange of main corp, eg NYSE
     * 
     * @param exchange the value of field 'exchange'.
     */
    public void setExchange(java.lang.String exchange)
    {
        this._exchange = exchange;
    } //-- void setExchange(java.lang.String) 

    /**
     * Sets the value of field 'filingDate'. The field 'filingDate'
     * has the following description: this should be the filing
     * date
     * 
     * @param filingDate the value of field 'filingDate'.
     */
    public void setFilingDate(long filingDate)
    {
        this._filingDate = filingDate;
        this._has_filingDate = true;
    } //-- void setFilingDate(long) 

    /**
     * Sets the value of field 'formFiled'. The field 'formFiled'
     * has the following description: What form was filed eg. S-1
     * 
     * @param formFiled the value of field 'formFiled'.
     */
    public void setFormFiled(java.lang.String formFiled)
    {
        this._formFiled = formFiled;
    } //-- void setFormFiled(java.lang.String) 

    /**
     * Sets the value of field 'leadUnderCompany'.
     * 
     * @param leadUnderCompany the value of field
     * 'leadUnderCompany'.
     */
    public void setLeadUnderCompany(java.lang.String leadUnderCompany)
    {
        this._leadUnderCompany = leadUnderCompany;
    } //-- void setLeadUnderCompany(java.lang.String) 

    /**
     * Sets the value of field 'numberOfShares'. The field
     * 'numberOfShares' has the following description: Total number
     * of shares outstanding, across all classes of
     * stock.
     * 
     * @param numberOfShares the value of field 'numberOfShares'.
     */
    public void setNumberOfShares(long numberOfShares)
    {
        this._numberOfShares = numberOfShares;
        this._has_numberOfShares = true;
    } //-- void setNumberOfShares(long) 

    /**
     * Sets the value of field 'proposedTicker'. The field
     * 'proposedTicker' has the following description: This is the
     * proposed ticker symbol for the issue
     * 
     * @param proposedTicker the value of field 'proposedTicker'.
     */
    public void setProposedTicker(java.lang.String proposedTicker)
    {
        this._proposedTicker = proposedTicker;
    } //-- void setProposedTicker(java.lang.String) 

}
