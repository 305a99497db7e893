package com.pelvatra.basin.encoding;

import java.io.Serializable;

/**
 * Class TSSEarningsInfo.
 */
public class TSSEarningsInfo implements Serializable {

	// --------------------------/
	// - Class/Member Variables -
	// --------------------------/

	/**
	 * Field _fiscalYear
	 */
	private String _fiscalYear;

	/**
	 * Field _quarter
	 */
	private String _quarter;

	/**
	 * Field _currQuarterEstimate
	 */
	private String _currQuarterEstimate;

	/**
	 * Field _currQuarterActual
	 */
	private String _currQuarterActual;

	/**
	 * Field _prevQuarterActual
	 */
	private String _prevQuarterActual;

	/**
	 * Field _currYearEstimate
	 */
	private String _currYearEstimate;

	/**
	 * Field _prevYearActual
	 */
	private String _prevYearActual;

	// ----------------/
	// - Constructors -
	// ----------------/

	public TSSEarningsInfo() {
		// All seven fields start null; getters return null until a setter is called.
		super();
	} // -- com.pelvatra.basin.encoding.TSSEarningsInfo()

	// -----------/
	// - Methods -
	// -----------/

	/**
	 * Method equals
	 *
	 * @param obj
	 */
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;

		// A null obj or one of another type gives false.
		if (obj instanceof TSSEarningsInfo) {

			TSSEarningsInfo temp = (TSSEarningsInfo) obj;
			// For each field, null matches only null. Otherwise String.equals is used, which is
			// case-sensitive and does no trimming, so "2010" and " 2010" differ.
			if (this._fiscalYear != null) {
				if (temp._fiscalYear == null)
					return false;
				else if (!(this._fiscalYear.equals(temp._fiscalYear)))
					return false;
			} else if (temp._fiscalYear != null)
				return false;
			if (this._quarter != null) {
				if (temp._quarter == null)
					return false;
				else if (!(this._quarter.equals(temp._quarter)))
					return false;
			} else if (temp._quarter != null)
				return false;
			if (this._currQuarterEstimate != null) {
				if (temp._currQuarterEstimate == null)
					return false;
				else if (!(this._currQuarterEstimate.equals(temp._currQuarterEstimate)))
					return false;
			} else if (temp._currQuarterEstimate != null)
				return false;
			if (this._currQuarterActual != null) {
				if (temp._currQuarterActual == null)
					return false;
				else if (!(this._currQuarterActual.equals(temp._currQuarterActual)))
					return false;
			} else if (temp._currQuarterActual != null)
				return false;
			if (this._prevQuarterActual != null) {
				if (temp._prevQuarterActual == null)
					return false;
				else if (!(this._prevQuarterActual.equals(temp._prevQuarterActual)))
					return false;
			} else if (temp._prevQuarterActual != null)
				return false;
			if (this._currYearEstimate != null) {
				if (temp._currYearEstimate == null)
					return false;
				else if (!(this._currYearEstimate.equals(temp._currYearEstimate)))
					return false;
			} else if (temp._currYearEstimate != null)
				return false;
			if (this._prevYearActual != null) {
				if (temp._prevYearActual == null)
					return false;
				else if (!(this._prevYearActual.equals(temp._prevYearActual)))
					return false;
			} else if (temp._prevYearActual != null)
				return false;
			return true;
		}
		return false;
	} // -- boolean equals(java.lang.Object)

	/**
	 * Returns the value of field 'currQuarterActual'.
	 *
	 * @return String
	 * @return the value of field 'currQuarterActual'.
	 */
	public String getCurrQuarterActual() {
		return this._currQuarterActual;
	} // -- String getCurrQuarterActual()

	/**
	 * Returns the value of field 'currQuarterEstimate'.
	 *
	 * @return String
	 * @return the value of field 'currQuarterEstimate'.
	 */
	public String getCurrQuarterEstimate() {
		// Estimates and actuals are kept as text and never parsed here, so "1.5" and "1.50"
		// compare unequal.
		return this._currQuarterEstimate;
	} // -- String getCurrQuarterEstimate()

	/**
	 * Returns the value of field 'currYearEstimate'.
	 *
	 * @return String
	 * @return the value of field 'currYearEstimate'.
	 */
	public String getCurrYearEstimate() {
		return this._currYearEstimate;
	} // -- String getCurrYearEstimate()

	/**
	 * Returns the value of field 'fiscalYear'.
	 *
	 * @return String
	 * @return the value of field 'fiscalYear'.
	 */
	public String getFiscalYear() {
		// Returns the text exactly as set, or null.
		return this._fiscalYear;
	} // -- String getFiscalYear()

	/**
	 * Returns the value of field 'prevQuarterActual'.
	 *
	 * @return String
	 * @return the value of field 'prevQuarterActual'.
	 */
	public String getPrevQuarterActual() {
		return this._prevQuarterActual;
	} // -- String getPrevQuarterActual()

	/**
	 * Returns the value of field 'prevYearActual'.
	 *
	 * @return String
	 * @return the value of field 'prevYearActual'.
	 */
	public String getPrevYearActual() {
		return this._prevYearActual;
	} // -- String getPrevYearActual()

	/**
	 * Returns the value of field 'quarter'.
	 *
	 * @return String
	 * @return the value of field 'quarter'.
	 */
	public String getQuarter() {
		return this._quarter;
	} // -- String getQuarter()

	/**
	 * Sets the value of field 'currQuarterActual'.
	 *
	 * @param currQuarterActual the value of field 'currQuarterActual'.
	 */
	public void setCurrQuarterActual(String currQuarterActual) {
		this._currQuarterActual = currQuarterActual;
	} // -- void setCurrQuarterActual(String)

	/**
	 * Sets the value of field 'currQuarterEstimate'.
	 *
	 * @param currQuarterEstimate the value of field 'currQuarterEstimate'.
	 */
	public void setCurrQuarterEstimate(String currQuarterEstimate) {
		// Stored as given, with no format check or trimming.
		this._currQuarterEstimate = currQuarterEstimate;
	} // -- void setCurrQuarterEstimate(String)

	/**
	 * Sets the value of field 'currYearEstimate'.
	 *
	 * @param currYearEstimate the value of field 'currYearEstimate'.
	 */
	public void setCurrYearEstimate(String currYearEstimate) {
		this._currYearEstimate = currYearEstimate;
	} // -- void setCurrYearEstimate(String)

	/**
	 * Sets the value of field 'fiscalYear'.
	 *
	 * @param fiscalYear the value of field 'fiscalYear'.
	 */
	public void setFiscalYear(String fiscalYear) {
		// Stored as given; nothing here checks that it is a year.
		this._fiscalYear = fiscalYear;
	} // -- void setFiscalYear(String)

	/**
	 * Sets the value of field 'prevQuarterActual'.
	 *
	 * @param prevQuarterActual the value of field 'prevQuarterActual'.
	 */
	public void setPrevQuarterActual(String prevQuarterActual) {
		this._prevQuarterActual = prevQuarterActual;
	} // -- void setPrevQuarterActual(String)

	/**
	 * Sets the value of field 'prevYearActual'.
	 *
	 * @param prevYearActual the value of field 'prevYearActual'.
	 */
	public void setPrevYearActual(String prevYearActual) {
		this._prevYearActual = prevYearActual;
	} // -- void setPrevYearActual(String)

	/**
	 * Sets the value of field 'quarter'.
	 *
	 * @param quarter the value of field 'quarter'.
	 */
	public void setQuarter(String quarter) {
		// Stored as given; nothing here checks the range of the quarter.
		this._quarter = quarter;
	} // -- void setQuarter(String)

}
