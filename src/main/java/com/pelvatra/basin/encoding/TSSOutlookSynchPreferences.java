package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Holds three flags, a last-synch time, a day and an hour. Each primitive field has a has-flag,
 * because primitives cannot be null. dayOfWeek has no flag and uses null for "not set".
 */
public class TSSOutlookSynchPreferences extends MarshalledObject implements Serializable {
	
	  //--------------------------/
	 //- Class/Member Variables -/
	//--------------------------/

	/** Field _enabled */
	private boolean _enabled;

	/** keeps track of state for field: _enabled */
	private boolean _has_enabled;

	/** Field _runWeekly */
	private boolean _runWeekly;

	/** keeps track of state for field: _runWeekly */
	private boolean _has_runWeekly;

	/** Field _linkContacts */
	private boolean _linkContacts;

	/** keeps track of state for field: _linkContacts */
	private boolean _has_linkContacts;

	/** Field _lastSynchTime */
	private long _lastSynchTime;

	/** keeps track of state for field: _lastSynchTime */
	private boolean _has_lastSynchTime;

	/** Field _dayOfWeek */
	private String _dayOfWeek;

	/** Field _hourOfDay */
	private int _hourOfDay;

	/** keeps track of state for field: _hourOfDay */
	private boolean _has_hourOfDay;

	  //----------------/
	 //- Constructors -/
	//----------------/

	public TSSOutlookSynchPreferences() {
		super();
	}

	  //-----------/
	 //- Methods -/
	//-----------/

	/**
	 * Method deleteEnabled
	*/
	public void deleteEnabled() {
		// Only the presence flag is cleared. getEnabled keeps returning the last value set, or
		// false if none was ever set.
		this._has_enabled= false;
	}

	/**
	 * Method deleteHourOfDay
	*/
	public void deleteHourOfDay() {
		// The stored hour stays and still takes part in equals.
		this._has_hourOfDay= false;
	}

	/**
	 * Method deleteLastSynchTime
	*/
	public void deleteLastSynchTime() {
		this._has_lastSynchTime= false;
	}

	/**
	 * Method deleteLinkContacts
	*/
	public void deleteLinkContacts() {
		this._has_linkContacts= false;
	}

	/**
	 * Method deleteRunWeekly
	*/
	public void deleteRunWeekly() {
		this._has_runWeekly= false;
	}

	/**
	 * Method equals
	 * @param obj 
	 * @return the result of the equality check.
	 */
	public boolean equals(
			Object obj) {
		if ( this == obj )
			return true;
		if ( ! super.equals(obj) )
			return false;

		if ( obj instanceof TSSOutlookSynchPreferences) {

			TSSOutlookSynchPreferences temp = (TSSOutlookSynchPreferences)obj;
			// Each value is compared together with its presence flag. Two objects whose enabled
			// was deleted are still unequal if one held true and the other false.
			if (this._enabled != temp._enabled)
				return false;
			if (this._has_enabled != temp._has_enabled)
				return false;
			if (this._runWeekly != temp._runWeekly)
				return false;
			if (this._has_runWeekly != temp._has_runWeekly)
				return false;
			if (this._linkContacts != temp._linkContacts)
				return false;
			if (this._has_linkContacts != temp._has_linkContacts)
				return false;
			if (this._lastSynchTime != temp._lastSynchTime)
				return false;
			if (this._has_lastSynchTime != temp._has_lastSynchTime)
				return false;
			// A null dayOfWeek equals only another null.
			if (this._dayOfWeek != null) {
				if (temp._dayOfWeek == null) return false;
				else if (!(this._dayOfWeek.equals(temp._dayOfWeek))) 
					return false;
			}
			else if (temp._dayOfWeek != null)
				return false;
			if (this._hourOfDay != temp._hourOfDay)
				return false;
			if (this._has_hourOfDay != temp._has_hourOfDay)
				return false;
			return true;
		}
		return false;
	}

	/**
	 * Returns the value of field 'dayOfWeek'.
	 * 
	 * @return the value of field 'DayOfWeek'.
	 */
	public String getDayOfWeek() {
		return this._dayOfWeek;
	}

	/**
	 * Returns the value of field 'enabled'.
	 * 
	 * @return the value of field 'Enabled'.
	 */
	public boolean getEnabled() {
		return this._enabled;
	}

	/**
	 * Returns the value of field 'hourOfDay'.
	 * 
	 * @return the value of field 'HourOfDay'.
	 */
	public int getHourOfDay() {
		// Returns 0 when never set, so check hasHourOfDay first.
		return this._hourOfDay;
	}

	/**
	 * Returns the value of field 'lastSynchTime'.
	 * 
	 * @return the value of field 'LastSynchTime'.
	 */
	public long getLastSynchTime() {
		// Returns 0 when never set. No unit is defined in this class.
		return this._lastSynchTime;
	}

	/**
	 * Returns the value of field 'linkContacts'.
	 * 
	 * @return the value of field 'LinkContacts'.
	 */
	public boolean getLinkContacts() {
		return this._linkContacts;
	}

	/**
	 * Returns the value of field 'runWeekly'.
	 * 
	 * @return the value of field 'RunWeekly'.
	 */
	public boolean getRunWeekly() {
		return this._runWeekly;
	}

	/**
	 * Method hasEnabled
	 * @return true if Enabled has been set
	 */
	public boolean hasEnabled(
			) {
		return this._has_enabled;
	}

	/**
	 * Method hasHourOfDay
	 * @return true if HourOfDay has been set
	 */
	public boolean hasHourOfDay(
			) {
		return this._has_hourOfDay;
	}

	/**
	 * Method hasLastSynchTime
	 * @return true if LastSynchTime has been set
	 */
	public boolean hasLastSynchTime(
			) {
		return this._has_lastSynchTime;
	}

	/**
	 * Method hasLinkContacts
	 * @return true if LinkContacts has been set
	 */
	public boolean hasLinkContacts(
			) {
		return this._has_linkContacts;
	}

	/**
	 * Method hasRunWeekly
	 * @return true if RunWeekly has been set
	 */
	public boolean hasRunWeekly(
			) {
		return this._has_runWeekly;
	}

	/**
	 * Method isValid
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid(
			) {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal
	 * @param out 
	 */
	public void marshal(
			java.io.Writer out) 
			throws MarshalException, ValidationException {
		try {
			Marshaller m = new Marshaller( out );
			// Whether output is validated depends on ValidationOverride.validate().
			m.setValidation( ValidationOverride.validate() );
			m.marshal( this );
		} catch(java.io.IOException e) {
			// The IOException is replaced by a MarshalException with no message or cause.
			throw new MarshalException();
		}
	}

	/**
	 * Method marshal
	 * @param handler 
	 */
	public void marshal(
			org.xml.sax.ContentHandler handler) 
			throws java.io.IOException, MarshalException, ValidationException {
		try {
			Marshaller m = new Marshaller(handler);
			m.setValidation( ValidationOverride.validate() );
			m.marshal( this );
		} catch(java.io.IOException e) {
			throw new MarshalException();
		}
	}

	/**
	 * Sets the value of field 'dayOfWeek'.
	 * 
	 * @param dayOfWeek the value of field 'dayOfWeek'.
	 */
	public void setDayOfWeek(
			String dayOfWeek) {
		// Any string, including null, is accepted, and null means "not set".
		this._dayOfWeek = dayOfWeek;
	}

	/**
	 * Sets the value of field 'enabled'.
	 * 
	 * @param enabled the value of field 'enabled'.
	 */
	public void setEnabled(
			boolean enabled) {
		this._enabled = enabled;
		this._has_enabled = true;
	}

	/**
	 * Sets the value of field 'hourOfDay'.
	 * 
	 * @param hourOfDay the value of field 'hourOfDay'.
	 */
	public void setHourOfDay(
			int hourOfDay) {
		// No range is checked. For example, 25 or -1 is stored as given.
		this._hourOfDay = hourOfDay;
		this._has_hourOfDay = true;
	}

	/**
	 * Sets the value of field 'lastSynchTime'.
	 * 
	 * @param lastSynchTime the value of field 'lastSynchTime'.
	 */
	public void setLastSynchTime(
			long lastSynchTime) {
		// Setting 0 still marks the time as present.
		this._lastSynchTime = lastSynchTime;
		this._has_lastSynchTime = true;
	}

	/**
	 * Sets the value of field 'linkContacts'.
	 * 
	 * @param linkContacts the value of field 'linkContacts'.
	 */
	public void setLinkContacts(
			boolean linkContacts) {
		this._linkContacts = linkContacts;
		this._has_linkContacts = true;
	}

	/**
	 * Sets the value of field 'runWeekly'.
	 * 
	 * @param runWeekly the value of field 'runWeekly'.
	 */
	public void setRunWeekly(
			boolean runWeekly) {
		this._runWeekly = runWeekly;
		this._has_runWeekly = true;
	}

	/**
	 * Method unmarshal
	 * @param reader 
	 * @return the unmarshaled com.pelvatra.basin.encoding.TSSOutlookSynchPreferences
	 */
	public static com.pelvatra.basin.encoding.TSSOutlookSynchPreferences unmarshal(
			java.io.Reader reader) 
			throws MarshalException, ValidationException {
		return (com.pelvatra.basin.encoding.TSSOutlookSynchPreferences) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSOutlookSynchPreferences.class, reader);
	}

	/**
	 * Method validate
	 */
	public void validate(
			)
			throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
