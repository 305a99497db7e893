package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class EarningsRecord.
 */
public class EarningsRecord extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal storage of the 'type' attribute
     */
    private com.pelvatra.basin.encoding.types.EarningsRecordTypeType _type;

    /**
     * Internal storage of the 'timeType' attribute
     */
    private com.pelvatra.basin.encoding.types.EarningsRecordTimeTypeType _timeType;

    /**
     * Internal storage of the 'FYE' attribute
     */
    private String _FYE;

    /**
     * Internal storage of the 'fiscalYear' attribute
     */
    private String _fiscalYear;

    /**
     * Internal storage of the 'calendarQtrEnd' attribute
     */
    private String _calendarQtrEnd;

    /**
     * Internal storage of the 'fiscalQtr' attribute
     */
    private String _fiscalQtr;

    /**
     * Internal storage of the 'earningsNumber' attribute
     */
    private String _earningsNumber;

    /**
     * Internal storage of the 'brokers' attribute
     */
    private String _brokers;


      //----------------/
     //- Constructors -/
    //----------------/

    public EarningsRecord() {
        // Every field starts null. Two fresh records are therefore equal whenever the superclass
        // agrees.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Compares all fields with those of the given object.
     * 
     * @param obj
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // The superclass comparison runs first, so two records whose inherited state differs are
        // unequal even when every field below matches.
        if (!super.equals(obj))      return false;
        
        // Anything that is not an EarningsRecord compares unequal, even if it passed the
        // superclass check.
        if (obj instanceof EarningsRecord) {
                
            EarningsRecord temp = (EarningsRecord)obj;
            // Each field follows the same rule. Two nulls match, null against a value does not,
            // and two values match by their own equals.
            if (this._type != null) {
                if (temp._type == null) return false;
                else if (!(this._type.equals(temp._type)))
                    return false;
            }
            else if (temp._type != null)
                return false;
            if (this._timeType != null) {
                if (temp._timeType == null) return false;
                else if (!(this._timeType.equals(temp._timeType)))
                    return false;
            }
            else if (temp._timeType != null)
                return false;
            // Strings compare exactly and case-sensitively, so "Q1" and "q1" are different values.
            if (this._FYE != null) {
                if (temp._FYE == null) return false;
                else if (!(this._FYE.equals(temp._FYE)))
                    return false;
            }
            else if (temp._FYE != null)
                return false;
            if (this._fiscalYear != null) {
                if (temp._fiscalYear == null) return false;
                else if (!(this._fiscalYear.equals(temp._fiscalYear)))
                    return false;
            }
            else if (temp._fiscalYear != null)
                return false;
            if (this._calendarQtrEnd != null) {
                if (temp._calendarQtrEnd == null) return false;
                else if (!(this._calendarQtrEnd.equals(temp._calendarQtrEnd)))
                    return false;
            }
            else if (temp._calendarQtrEnd != null)
                return false;
            if (this._fiscalQtr != null) {
                if (temp._fiscalQtr == null) return false;
                else if (!(this._fiscalQtr.equals(temp._fiscalQtr)))
                    return false;
            }
            else if (temp._fiscalQtr != null)
                return false;
            if (this._earningsNumber != null) {
                if (temp._earningsNumber == null) return false;
                else if (!(this._earningsNumber.equals(temp._earningsNumber)))
                    return false;
            }
            else if (temp._earningsNumber != null)
                return false;
            if (this._brokers != null) {
                if (temp._brokers == null) return false;
                else if (!(this._brokers.equals(temp._brokers)))
                    return false;
            }
            else if (temp._brokers != null)
                return false;
            
            // Reached only when all eight fields matched.
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'brokers'.
     * 
     * @return String
     * @return the value of field 'brokers'.
     */
    public String getBrokers(
    ) {
        return this._brokers;
    }

    /**
     * Returns the value of field 'calendarQtrEnd'.
     * 
     * @return String
     * @return the value of field 'calendarQtrEnd'.
     */
    public String getCalendarQtrEnd(
    ) {
        return this._calendarQtrEnd;
    }

    /**
     * Returns the value of field 'earningsNumber'.
     * 
     * @return String
     * @return the value of field 'earningsNumber'.
     */
    public String getEarningsNumber(
    ) {
        return this._earningsNumber;
    }

    /**
     * Returns the value of field 'FYE'.
     * 
     * @return String
     * @return the value of field 'FYE'.
     */
    public String getFYE(
    ) {
        return this._FYE;
    }

    /**
     * Returns the value of field 'fiscalQtr'.
     * 
     * @return String
     * @return the value of field 'fiscalQtr'.
     */
    public String getFiscalQtr(
    ) {
        return this._fiscalQtr;
    }

    /**
     * Returns the value of field 'fiscalYear'.
     * 
     * @return String
     * @return the value of field 'fiscalYear'.
     */
    public String getFiscalYear(
    ) {
        return this._fiscalYear;
    }

    /**
     * Returns the value of field 'timeType'.
     * 
     * @return EarningsRecordTimeTypeType
     * @return the value of field 'timeType'.
     */
    public com.pelvatra.basin.encoding.types.EarningsRecordTimeTypeType getTimeType(
    ) {
        return this._timeType;
    }

    /**
     * Returns the value of field 'type'.
     * 
     * @return EarningsRecordTypeType
     * @return the value of field 'type'.
     */
    public com.pelvatra.basin.encoding.types.EarningsRecordTypeType getType(
    ) {
        return this._type;
    }

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        // Only ValidationException becomes false. Any runtime exception thrown during validation
        // still reaches the caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Marshals this object to the given writer.
     * 
     * @param out
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        
        try {
            // validation follows the ValidationOverride setting
            Marshaller m = new Marshaller(out);
            // Whether the marshaller checks this object before writing depends on
            // ValidationOverride.validate() at call time. The same object can write under one
            // setting and fail with ValidationException under another.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // A write failure reaches the caller as a bare MarshalException, with neither the
            // message nor the cause of the IOException.
            throw new org.exolab.castor.xml.MarshalException();
        }
        
        return;
    }

    /**
     * Marshals this object to the given content handler.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            // validation follows the ValidationOverride setting
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The handler path also reports IOException as MarshalException, even though this
            // signature still declares IOException.
            throw new org.exolab.castor.xml.MarshalException();
        }
        
        return;
    }

    /**
     * Sets the value of field 'brokers'.
     * 
     * @param brokers the value of field 'brokers'.
     */
    public void setBrokers(
            final String brokers) {
        // Setters store the value as given. Null is accepted and counts as absent in equals.
        this._brokers = brokers;
    }

    /**
     * Sets the value of field 'calendarQtrEnd'.
     * 
     * @param calendarQtrEnd the value of field 'calendarQtrEnd'.
     */
    public void setCalendarQtrEnd(
            final String calendarQtrEnd) {
        this._calendarQtrEnd = calendarQtrEnd;
    }

    /**
     * Sets the value of field 'earningsNumber'.
     * 
     * @param earningsNumber the value of field 'earningsNumber'.
     */
    public void setEarningsNumber(
            final String earningsNumber) {
        this._earningsNumber = earningsNumber;
    }

    /**
     * Sets the value of field 'FYE'.
     * 
     * @param FYE the value of field 'FYE'.
     */
    public void setFYE(
            final String FYE) {
        this._FYE = FYE;
    }

    /**
     * Sets the value of field 'fiscalQtr'.
     * 
     * @param fiscalQtr the value of field 'fiscalQtr'.
     */
    public void setFiscalQtr(
            final String fiscalQtr) {
        this._fiscalQtr = fiscalQtr;
    }

    /**
     * Sets the value of field 'fiscalYear'.
     * 
     * @param fiscalYear the value of field 'fiscalYear'.
     */
    public void setFiscalYear(
            final String fiscalYear) {
        this._fiscalYear = fiscalYear;
    }

    /**
     * Sets the value of field 'timeType'.
     * 
     * @param timeType the value of field 'timeType'.
     */
    public void setTimeType(
            final com.pelvatra.basin.encoding.types.EarningsRecordTimeTypeType timeType) {
        this._timeType = timeType;
    }

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(
            final com.pelvatra.basin.encoding.types.EarningsRecordTypeType type) {
        this._type = type;
    }

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return EarningsRecord
     */
    public static com.pelvatra.basin.encoding.EarningsRecord unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because the target class is passed to the unmarshaller.
        return (com.pelvatra.basin.encoding.EarningsRecord) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.EarningsRecord.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
