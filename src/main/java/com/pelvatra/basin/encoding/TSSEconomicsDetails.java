package com.pelvatra.basin.encoding;

import java.io.Serializable;

/**
 * Class TSSEconomicsDetails.
 */
public class TSSEconomicsDetails implements Serializable {

	// --------------------------/
	// - Class/Member Variables -
	// --------------------------/

	/**
	 * Field _name
	 */
	private String _name;

	/**
	 * Field _actual
	 */
	private String _actual;

	/**
	 * Field _consensus
	 */
	private String _consensus;

	/**
	 * Field _prefix
	 */
	private String _prefix;

	/**
	 * Field _suffix
	 */
	private String _suffix;

	// ----------------/
	// - Constructors -
	// ----------------/

	public TSSEconomicsDetails() {
		// All five fields start null; getters return null until set.
		super();
	} // -- com.pelvatra.basin.encoding.TSSEconomicsDetails()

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
		if (obj instanceof TSSEconomicsDetails) {

			TSSEconomicsDetails temp = (TSSEconomicsDetails) obj;
			// For each field, null matches only null. Otherwise String.equals is used, so the
			// comparison is case-sensitive and untrimmed.
			if (this._name != null) {
				if (temp._name == null)
					return false;
				else if (!(this._name.equals(temp._name)))
					return false;
			} else if (temp._name != null)
				return false;
			if (this._actual != null) {
				if (temp._actual == null)
					return false;
				else if (!(this._actual.equals(temp._actual)))
					return false;
			} else if (temp._actual != null)
				return false;
			if (this._consensus != null) {
				if (temp._consensus == null)
					return false;
				else if (!(this._consensus.equals(temp._consensus)))
					return false;
			} else if (temp._consensus != null)
				return false;
			if (this._prefix != null) {
				if (temp._prefix == null)
					return false;
				else if (!(this._prefix.equals(temp._prefix)))
					return false;
			} else if (temp._prefix != null)
				return false;
			if (this._suffix != null) {
				if (temp._suffix == null)
					return false;
				else if (!(this._suffix.equals(temp._suffix)))
					return false;
			} else if (temp._suffix != null)
				return false;
			return true;
		}
		return false;
	} // -- boolean equals(java.lang.Object)

	/**
	 * Returns the value of field 'actual'.
	 *
	 * @return String
	 * @return the value of field 'actual'.
	 */
	public String getActual() {
		// Returned as text exactly as set; nothing here parses it as a number.
		return this._actual;
	} // -- String getActual()

	/**
	 * Returns the value of field 'consensus'.
	 *
	 * @return String
	 * @return the value of field 'consensus'.
	 */
	public String getConsensus() {
		return this._consensus;
	} // -- String getConsensus()

	/**
	 * Returns the value of field 'name'.
	 *
	 * @return String
	 * @return the value of field 'name'.
	 */
	public String getName() {
		return this._name;
	} // -- String getName()

	/**
	 * Returns the value of field 'prefix'.
	 *
	 * @return String
	 * @return the value of field 'prefix'.
	 */
	public String getPrefix() {
		return this._prefix;
	} // -- String getPrefix()

	/**
	 * Returns the value of field 'suffix'.
	 *
	 * @return String
	 * @return the value of field 'suffix'.
	 */
	public String getSuffix() {
		return this._suffix;
	} // -- String getSuffix()

	/**
	 * Sets the value of field 'actual'.
	 *
	 * @param actual the value of field 'actual'.
	 */
	public void setActual(String actual) {
		// Stored as given, so "1.0" and "1.00" later compare unequal.
		this._actual = actual;
	} // -- void setActual(String)

	/**
	 * Sets the value of field 'consensus'.
	 *
	 * @param consensus the value of field 'consensus'.
	 */
	public void setConsensus(String consensus) {
		this._consensus = consensus;
	} // -- void setConsensus(String)

	/**
	 * Sets the value of field 'name'.
	 *
	 * @param name the value of field 'name'.
	 */
	public void setName(String name) {
		this._name = name;
	} // -- void setName(String)

	/**
	 * Sets the value of field 'prefix'.
	 *
	 * @param prefix the value of field 'prefix'.
	 */
	public void setPrefix(String prefix) {
		// Kept apart from actual and consensus; nothing in this class combines them.
		this._prefix = prefix;
	} // -- void setPrefix(String)

	/**
	 * Sets the value of field 'suffix'.
	 *
	 * @param suffix the value of field 'suffix'.
	 */
	public void setSuffix(String suffix) {
		this._suffix = suffix;
	} // -- void setSuffix(String)

}
