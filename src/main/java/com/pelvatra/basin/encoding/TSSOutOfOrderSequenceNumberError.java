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
 * Carries a message, a data type and an optional old sequence number. Whether the number is set is
 * tracked separately, because a long cannot be null.
 */
public class TSSOutOfOrderSequenceNumberError extends MarshalledObject implements Serializable {
	
	  //--------------------------/
	 //- Class/Member Variables -/
	//--------------------------/

	/** Field _message */
	private String _message;

	/** Field _dataType */
	private String _dataType;

	/** Field _oldSequenceNumber */
	private long _oldSequenceNumber;

	/** keeps track of state for field: _oldSequenceNumber */
	private boolean _has_oldSequenceNumber;

	  //----------------/
	 //- Constructors -/
	//----------------/

	public TSSOutOfOrderSequenceNumberError() {
		super();
	}

	  //-----------/
	 //- Methods -/
	//-----------/

	/**
	 * Method deleteOldSequenceNumber
	*/
	public void deleteOldSequenceNumber() {
		// Only the presence flag is cleared. The stored number stays, getOldSequenceNumber still
		// returns it, and it still takes part in equals.
		this._has_oldSequenceNumber= false;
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
		// The superclass check must also pass before any field of this class is compared.
		if ( ! super.equals(obj) )
			return false;

		if ( obj instanceof TSSOutOfOrderSequenceNumberError) {

			TSSOutOfOrderSequenceNumberError temp = (TSSOutOfOrderSequenceNumberError)obj;
			if (this._message != null) {
				if (temp._message == null) return false;
				else if (!(this._message.equals(temp._message))) 
					return false;
			}
			else if (temp._message != null)
				return false;
			if (this._dataType != null) {
				if (temp._dataType == null) return false;
				else if (!(this._dataType.equals(temp._dataType))) 
					return false;
			}
			else if (temp._dataType != null)
				return false;
			// Both the number and its presence flag are compared. An object with number 5 that was
			// deleted is therefore unequal to one with 7 that was deleted, and unequal to one with
			// 5 still set.
			if (this._oldSequenceNumber != temp._oldSequenceNumber)
				return false;
			if (this._has_oldSequenceNumber != temp._has_oldSequenceNumber)
				return false;
			return true;
		}
		return false;
	}

	/**
	 * Returns the value of field 'dataType'.
	 * 
	 * @return the value of field 'DataType'.
	 */
	public String getDataType() {
		return this._dataType;
	}

	/**
	 * Returns the value of field 'message'.
	 * 
	 * @return the value of field 'Message'.
	 */
	public String getMessage() {
		return this._message;
	}

	/**
	 * Returns the value of field 'oldSequenceNumber'.
	 * 
	 * @return the value of field 'OldSequenceNumber'.
	 */
	public long getOldSequenceNumber() {
		return this._oldSequenceNumber;
	}

	/**
	 * Method hasOldSequenceNumber
	 * @return true if OldSequenceNumber has been set
	 */
	public boolean hasOldSequenceNumber(
			) {
		return this._has_oldSequenceNumber;
	}

	/**
	 * Method isValid
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid(
			) {
		try {
			// Only ValidationException becomes false. Other runtime exceptions propagate.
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
			// Whether output is validated follows ValidationOverride.validate() instead of always
			// being on.
			m.setValidation( ValidationOverride.validate() );
			m.marshal( this );
		} catch(java.io.IOException e) {
			// An IOException from the writer is reported as a MarshalException with no message or
			// cause.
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
	 * Sets the value of field 'dataType'.
	 * 
	 * @param dataType the value of field 'dataType'.
	 */
	public void setDataType(
			String dataType) {
		this._dataType = dataType;
	}

	/**
	 * Sets the value of field 'message'.
	 * 
	 * @param message the value of field 'message'.
	 */
	public void setMessage(
			String message) {
		this._message = message;
	}

	/**
	 * Sets the value of field 'oldSequenceNumber'.
	 * 
	 * @param oldSequenceNumber the value of field 'oldSequenceNumber'.
	 */
	public void setOldSequenceNumber(
			long oldSequenceNumber) {
		this._oldSequenceNumber = oldSequenceNumber;
		// A value of 0 is stored like any other. Only hasOldSequenceNumber tells it apart from
		// "never set".
		this._has_oldSequenceNumber = true;
	}

	/**
	 * Method unmarshal
	 * @param reader 
	 * @return the unmarshaled com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError
	 */
	public static com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError unmarshal(
			java.io.Reader reader) 
			throws MarshalException, ValidationException {
		return (com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError.class, reader);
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
