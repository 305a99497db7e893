/*
 * Maps a six-string equity record to and from XML with Castor. Fields are filled through setters
 * without checks. equals compares them after the superclass check. validate hands the object to
 * Castor's Validator, and isValid reports that outcome as a boolean. marshal writes the current
 * state to a Writer or ContentHandler under the flag from ValidationOverride, and unmarshal
 * creates a new instance from a Reader.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class RdEquity extends MarshalledObject implements Serializable {
	/**
	 * Like the other five fields, this stays null until set, and equals treats two null values as
	 * a match.
	 */
	private String _provider;

	private String _symbol;

	private String _countrycode;

	private String _exchangecode;

	private String _ticker;

	private String _clazz;

	public RdEquity() {
		super();
	}

	public boolean equals(final Object object) {
		if (this == object) {
			return true;
		}

		// The superclass comparison must succeed first; only then are the six fields compared.
		if (!super.equals(object)) {
			return false;
		}

		if (object instanceof RdEquity) {
			RdEquity temp = (RdEquity) object;
			// Null-aware comparison: a null field matches only null, and a non-null field matches
			// only an equal string, so _provider "x" against "X" gives false.
			if (this._provider != null) {
				if (temp._provider == null)
					return false;
				else if (!(this._provider.equals(temp._provider)))
					return false;
			} else if (temp._provider != null)
				return false;
			if (this._symbol != null) {
				if (temp._symbol == null)
					return false;
				else if (!(this._symbol.equals(temp._symbol)))
					return false;
			} else if (temp._symbol != null)
				return false;
			if (this._countrycode != null) {
				if (temp._countrycode == null)
					return false;
				else if (!(this._countrycode.equals(temp._countrycode)))
					return false;
			} else if (temp._countrycode != null)
				return false;
			if (this._exchangecode != null) {
				if (temp._exchangecode == null)
					return false;
				else if (!(this._exchangecode.equals(temp._exchangecode)))
					return false;
			} else if (temp._exchangecode != null)
				return false;
			if (this._ticker != null) {
				if (temp._ticker == null)
					return false;
				else if (!(this._ticker.equals(temp._ticker)))
					return false;
			} else if (temp._ticker != null)
				return false;
			if (this._clazz != null) {
				if (temp._clazz == null)
					return false;
				else if (!(this._clazz.equals(temp._clazz)))
					return false;
			} else if (temp._clazz != null)
				return false;

			// All six fields matched in declaration order.
			return true;
		}
		return false;
	}

	public String getClazz() {
		return this._clazz;
	}

	public String getCountrycode() {
		return this._countrycode;
	}

	public String getExchangecode() {
		return this._exchangecode;
	}

	public String getProvider() {
		return this._provider;
	}

	public String getSymbol() {
		return this._symbol;
	}

	public String getTicker() {
		return this._ticker;
	}

	public boolean isValid() {
		try {
			// Only a ValidationException from validate is converted to false.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		try {
			Marshaller m = new Marshaller(out);
			// ValidationOverride.validate() is read on each call and decides whether Castor
			// validates during output.
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// The IOException is replaced by a MarshalException without a message or cause.
			throw new org.exolab.castor.xml.MarshalException();
		}
	}

	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		try {
			Marshaller m = new Marshaller(handler);
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// This overload declares IOException, but one raised inside the try is rethrown as a
			// MarshalException.
			throw new org.exolab.castor.xml.MarshalException();
		}
	}

	public void setClazz(final String _clazz) {
		this._clazz = _clazz;
	}

	public void setCountrycode(final String _countrycode) {
		this._countrycode = _countrycode;
	}

	public void setExchangecode(final String _exchangecode) {
		this._exchangecode = _exchangecode;
	}

	public void setProvider(final String _provider) {
		this._provider = _provider;
	}

	public void setSymbol(final String _symbol) {
		this._symbol = _symbol;
	}

	public void setTicker(final String _ticker) {
		this._ticker = _ticker;
	}

	public static RdEquity unmarshal(final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Returns a new instance built by Castor; the cast fails with ClassCastException if the
		// XML maps to another class.
		return (RdEquity) Unmarshaller.unmarshal(RdEquity.class, reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		Validator validator = new Validator();
		// A new Validator is used per call, so no state carries over between validations.
		validator.validate(this);
	}
}
