package com.pelvatra.basin.encoding;

import java.io.Serializable;

/**
 * Class TSSSplitDetails.
 */
public class TSSSplitDetails implements 
Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private TSSDeclarationDate _TSSDeclarationDate;

    private TSSPaymentDate _TSSPaymentDate;

    private TSSRecordDate _TSSRecordDate;

    private TSSExDistributionDate _TSSExDistributionDate;

    /**
     * Kept as text exactly as received. Nothing here parses or validates the ratio.
     */
    private java.lang.String _splitRatio;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSSplitDetails() {
        // Every field starts null, so each getter may return null until its setter has run.
        super();
    } //-- com.pelvatra.basin.encoding.TSSSplitDetails()


      //-----------/
     //- Methods -/
    //-----------/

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
        
        if (obj instanceof TSSSplitDetails) {
        
            TSSSplitDetails temp = (TSSSplitDetails)obj;
            // Each field is compared null-safely. Both null match and one null does not; otherwise
            // the field type's own equals decides, so date equality depends on how those types
            // define it.
            if (this._TSSDeclarationDate != null) {
                if (temp._TSSDeclarationDate == null) return false;
                else if (!(this._TSSDeclarationDate.equals(temp._TSSDeclarationDate))) 
                    return false;
            }
            else if (temp._TSSDeclarationDate != null)
                return false;
            if (this._TSSPaymentDate != null) {
                if (temp._TSSPaymentDate == null) return false;
                else if (!(this._TSSPaymentDate.equals(temp._TSSPaymentDate))) 
                    return false;
            }
            else if (temp._TSSPaymentDate != null)
                return false;
            if (this._TSSRecordDate != null) {
                if (temp._TSSRecordDate == null) return false;
                else if (!(this._TSSRecordDate.equals(temp._TSSRecordDate))) 
                    return false;
            }
            else if (temp._TSSRecordDate != null)
                return false;
            if (this._TSSExDistributionDate != null) {
                if (temp._TSSExDistributionDate == null) return false;
                else if (!(this._TSSExDistributionDate.equals(temp._TSSExDistributionDate))) 
                    return false;
            }
            else if (temp._TSSExDistributionDate != null)
                return false;
            // The ratio is compared as text, so two ratios that are numerically equal but written
            // differently do not match.
            if (this._splitRatio != null) {
                if (temp._splitRatio == null) return false;
                else if (!(this._splitRatio.equals(temp._splitRatio))) 
                    return false;
            }
            else if (temp._splitRatio != null)
                return false;
            return true;
        }
        // Any other type, including null, is never equal.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'splitRatio'.
     * 
     * @return the value of field 'splitRatio'.
     */
    public java.lang.String getSplitRatio()
    {
        return this._splitRatio;
    } //-- java.lang.String getSplitRatio() 

    /**
     * Returns the value of field 'TSSDeclarationDate'.
     * 
     * @return the value of field 'TSSDeclarationDate'.
     */
    public TSSDeclarationDate getTSSDeclarationDate()
    {
        return this._TSSDeclarationDate;
    } //-- TSSDeclarationDate getTSSDeclarationDate() 

    /**
     * Returns the value of field 'TSSExDistributionDate'.
     * 
     * @return the value of field 'TSSExDistributionDate'.
     */
    public TSSExDistributionDate getTSSExDistributionDate()
    {
        return this._TSSExDistributionDate;
    } //-- TSSExDistributionDate getTSSExDistributionDate() 

    /**
     * Returns the value of field 'TSSPaymentDate'.
     * 
     * @return the value of field 'TSSPaymentDate'.
     */
    public TSSPaymentDate getTSSPaymentDate()
    {
        return this._TSSPaymentDate;
    } //-- TSSPaymentDate getTSSPaymentDate() 

    /**
     * Returns the value of field 'TSSRecordDate'.
     * 
     * @return the value of field 'TSSRecordDate'.
     */
    public TSSRecordDate getTSSRecordDate()
    {
        return this._TSSRecordDate;
    } //-- TSSRecordDate getTSSRecordDate() 

    /**
     * Sets the value of field 'splitRatio'.
     * 
     * @param splitRatio the value of field 'splitRatio'.
     */
    public void setSplitRatio(java.lang.String splitRatio)
    {
        // Passing null clears the ratio, since there is no separate has-flag.
        this._splitRatio = splitRatio;
    } //-- void setSplitRatio(java.lang.String) 

    /**
     * Sets the value of field 'TSSDeclarationDate'.
     * 
     * @param TSSDeclarationDate the value of field
     * 'TSSDeclarationDate'.
     */
    public void setTSSDeclarationDate(TSSDeclarationDate TSSDeclarationDate)
    {
        // Stores the reference given. Changes made through the caller's object therefore show up
        // here and in equals.
        this._TSSDeclarationDate = TSSDeclarationDate;
    } //-- void setTSSDeclarationDate(TSSDeclarationDate) 

    /**
     * Sets the value of field 'TSSExDistributionDate'.
     * 
     * @param TSSExDistributionDate the value of field
     * 'TSSExDistributionDate'.
     */
    public void setTSSExDistributionDate(TSSExDistributionDate TSSExDistributionDate)
    {
        this._TSSExDistributionDate = TSSExDistributionDate;
    } //-- void setTSSExDistributionDate(TSSExDistributionDate) 

    /**
     * Sets the value of field 'TSSPaymentDate'.
     * 
     * @param TSSPaymentDate the value of field 'TSSPaymentDate'.
     */
    public void setTSSPaymentDate(TSSPaymentDate TSSPaymentDate)
    {
        this._TSSPaymentDate = TSSPaymentDate;
    } //-- void setTSSPaymentDate(TSSPaymentDate) 

    /**
     * Sets the value of field 'TSSRecordDate'.
     * 
     * @param TSSRecordDate the value of field 'TSSRecordDate'.
     */
    public void setTSSRecordDate(TSSRecordDate TSSRecordDate)
    {
        this._TSSRecordDate = TSSRecordDate;
    } //-- void setTSSRecordDate(TSSRecordDate) 

}
