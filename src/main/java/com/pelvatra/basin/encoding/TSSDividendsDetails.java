package com.pelvatra.basin.encoding;

import java.io.Serializable;

/**
 * Class TSSDividendsDetails.
 */
public class TSSDividendsDetails implements Serializable {

	// --------------------------/
	// - Class/Member Variables -
	// --------------------------/

	/**
	 * Field _TSSDeclarationDate
	 */
	private TSSDeclarationDate _TSSDeclarationDate;

	/**
	 * Field _TSSPaymentDate
	 */
	private TSSPaymentDate _TSSPaymentDate;

	/**
	 * Field _TSSRecordDate
	 */
	private TSSRecordDate _TSSRecordDate;

	/**
	 * Field _TSSExDividendDate
	 */
	private TSSExDividendDate _TSSExDividendDate;

	/**
	 * Field _paymentAmt
	 */
	private float _paymentAmt;

	/**
	 * keeps track of state for field: _paymentAmt
	 */
	private boolean _has_paymentAmt;

	/**
	 * Field _annualizedPayment
	 */
	private float _annualizedPayment;

	/**
	 * keeps track of state for field: _annualizedPayment
	 */
	private boolean _has_annualizedPayment;

	// ----------------/
	// - Constructors -
	// ----------------/

	public TSSDividendsDetails() {
		super();
	} // -- com.pelvatra.basin.encoding.TSSDividendsDetails()

	// -----------/
	// - Methods -
	// -----------/

	/**
	 * Method deleteAnnualizedPayment
	 */
	public void deleteAnnualizedPayment() {
		// Only the flag is cleared. The stored value stays, so getAnnualizedPayment still returns
		// the last value set; check hasAnnualizedPayment first.
		this._has_annualizedPayment = false;
	} // -- void deleteAnnualizedPayment()

	/**
	 * Method deletePaymentAmt
	 */
	public void deletePaymentAmt() {
		// Clears only the flag; getPaymentAmt keeps returning the last value set.
		this._has_paymentAmt = false;
	} // -- void deletePaymentAmt()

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

		if (obj instanceof TSSDividendsDetails) {

			TSSDividendsDetails temp = (TSSDividendsDetails) obj;
			// Each date is compared with its own equals; null matches only null.
			if (this._TSSDeclarationDate != null) {
				if (temp._TSSDeclarationDate == null)
					return false;
				else if (!(this._TSSDeclarationDate.equals(temp._TSSDeclarationDate)))
					return false;
			} else if (temp._TSSDeclarationDate != null)
				return false;
			if (this._TSSPaymentDate != null) {
				if (temp._TSSPaymentDate == null)
					return false;
				else if (!(this._TSSPaymentDate.equals(temp._TSSPaymentDate)))
					return false;
			} else if (temp._TSSPaymentDate != null)
				return false;
			if (this._TSSRecordDate != null) {
				if (temp._TSSRecordDate == null)
					return false;
				else if (!(this._TSSRecordDate.equals(temp._TSSRecordDate)))
					return false;
			} else if (temp._TSSRecordDate != null)
				return false;
			if (this._TSSExDividendDate != null) {
				if (temp._TSSExDividendDate == null)
					return false;
				else if (!(this._TSSExDividendDate.equals(temp._TSSExDividendDate)))
					return false;
			} else if (temp._TSSExDividendDate != null)
				return false;
			// Floats compare with !=, so a NaN amount never equals itself and 0.0f equals -0.0f.
			if (this._paymentAmt != temp._paymentAmt)
				return false;
			// The flag is compared too, so equal amounts still differ when only one side has it
			// set. After a delete, the old value still takes part in the comparison above.
			if (this._has_paymentAmt != temp._has_paymentAmt)
				return false;
			if (this._annualizedPayment != temp._annualizedPayment)
				return false;
			if (this._has_annualizedPayment != temp._has_annualizedPayment)
				return false;
			return true;
		}
		return false;
	} // -- boolean equals(java.lang.Object)

	/**
	 * Returns the value of field 'annualizedPayment'.
	 *
	 * @return float
	 * @return the value of field 'annualizedPayment'.
	 */
	public float getAnnualizedPayment() {
		// Returns 0.0f when never set; only hasAnnualizedPayment tells that apart from a real
		// zero.
		return this._annualizedPayment;
	} // -- float getAnnualizedPayment()

	/**
	 * Returns the value of field 'paymentAmt'.
	 *
	 * @return float
	 * @return the value of field 'paymentAmt'.
	 */
	public float getPaymentAmt() {
		// Returns 0.0f when never set; use hasPaymentAmt to tell that apart from a real zero.
		return this._paymentAmt;
	} // -- float getPaymentAmt()

	/**
	 * Returns the value of field 'TSSDeclarationDate'.
	 *
	 * @return TSSDeclarationDate
	 * @return the value of field 'TSSDeclarationDate'.
	 */
	public TSSDeclarationDate getTSSDeclarationDate() {
		return this._TSSDeclarationDate;
	} // -- TSSDeclarationDate getTSSDeclarationDate()

	/**
	 * Returns the value of field 'TSSExDividendDate'.
	 *
	 * @return TSSExDividendDate
	 * @return the value of field 'TSSExDividendDate'.
	 */
	public TSSExDividendDate getTSSExDividendDate() {
		return this._TSSExDividendDate;
	} // -- TSSExDividendDate getTSSExDividendDate()

	/**
	 * Returns the value of field 'TSSPaymentDate'.
	 *
	 * @return TSSPaymentDate
	 * @return the value of field 'TSSPaymentDate'.
	 */
	public TSSPaymentDate getTSSPaymentDate() {
		return this._TSSPaymentDate;
	} // -- TSSPaymentDate getTSSPaymentDate()

	/**
	 * Returns the value of field 'TSSRecordDate'.
	 *
	 * @return TSSRecordDate
	 * @return the value of field 'TSSRecordDate'.
	 */
	public TSSRecordDate getTSSRecordDate() {
		return this._TSSRecordDate;
	} // -- TSSRecordDate getTSSRecordDate()

	/**
	 * Method hasAnnualizedPayment
	 */
	public boolean hasAnnualizedPayment() {
		return this._has_annualizedPayment;
	} // -- boolean hasAnnualizedPayment()

	/**
	 * Method hasPaymentAmt
	 */
	public boolean hasPaymentAmt() {
		return this._has_paymentAmt;
	} // -- boolean hasPaymentAmt()

	/**
	 * Sets the value of field 'annualizedPayment'.
	 *
	 * @param annualizedPayment the value of field 'annualizedPayment'.
	 */
	public void setAnnualizedPayment(float annualizedPayment) {
		this._annualizedPayment = annualizedPayment;
		// Any value, including 0, marks the amount as present.
		this._has_annualizedPayment = true;
	} // -- void setAnnualizedPayment(float)

	/**
	 * Sets the value of field 'paymentAmt'.
	 *
	 * @param paymentAmt the value of field 'paymentAmt'.
	 */
	public void setPaymentAmt(float paymentAmt) {
		this._paymentAmt = paymentAmt;
		// Any value, including 0, marks the amount as present.
		this._has_paymentAmt = true;
	} // -- void setPaymentAmt(float)

	/**
	 * Sets the value of field 'TSSDeclarationDate'.
	 *
	 * @param TSSDeclarationDate the value of field 'TSSDeclarationDate'.
	 */
	public void setTSSDeclarationDate(TSSDeclarationDate TSSDeclarationDate) {
		this._TSSDeclarationDate = TSSDeclarationDate;
	} // -- void setTSSDeclarationDate(TSSDeclarationDate)

	/**
	 * Sets the value of field 'TSSExDividendDate'.
	 *
	 * @param TSSExDividendDate the value of field 'TSSExDividendDate'.
	 */
	public void setTSSExDividendDate(TSSExDividendDate TSSExDividendDate) {
		this._TSSExDividendDate = TSSExDividendDate;
	} // -- void setTSSExDividendDate(TSSExDividendDate)

	/**
	 * Sets the value of field 'TSSPaymentDate'.
	 *
	 * @param TSSPaymentDate the value of field 'TSSPaymentDate'.
	 */
	public void setTSSPaymentDate(TSSPaymentDate TSSPaymentDate) {
		this._TSSPaymentDate = TSSPaymentDate;
	} // -- void setTSSPaymentDate(TSSPaymentDate)

	/**
	 * Sets the value of field 'TSSRecordDate'.
	 *
	 * @param TSSRecordDate the value of field 'TSSRecordDate'.
	 */
	public void setTSSRecordDate(TSSRecordDate TSSRecordDate) {
		this._TSSRecordDate = TSSRecordDate;
	} // -- void setTSSRecordDate(TSSRecordDate)

}
