package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Data holder for one corporate entity, mapped to and from XML by Castor. String fields use null
 * for absent, and the two long fields use has-flags.
 */
public class TSSCorporateEntity
extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable{

	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	private java.lang.String _corporateEntityID;

	private java.lang.String _name;

	private java.lang.String _description;

	private java.lang.String _shortname;

	private java.lang.String _entityID;

	private java.lang.String _primarySecurityID;

	private java.lang.String _SIC;

	private java.lang.String _CIK;

	private java.lang.String _GK;

	private java.lang.String _address;

	private java.lang.String _phone;

	private java.lang.String _fax;

	/**
	 * A primitive long cannot be null, so presence is tracked by _has_employeeCount. A value of 0
	 * with the flag false means no employee count was set.
	 */
	private long _employeeCount;

	/**
	 * keeps track of state for field: _employeeCount
	 */
	private boolean _has_employeeCount;

	/**
	 * Same scheme as employeeCount: presence is tracked by _has_fiscalYear, not by the value.
	 */
	private long _fiscalYear;

	/**
	 * keeps track of state for field: _fiscalYear
	 */
	private boolean _has_fiscalYear;

	private java.lang.String _EACID;

	private java.lang.String _weblink;

	/**
	 * Status starts as ACTIVE, not null, so a freshly built entity always carries a status.
	 */
	private com.pelvatra.basin.encoding.types.TSSCorporateEntityStatus _status = com.pelvatra.basin.encoding.types.TSSCorporateEntityStatus.valueOf("ACTIVE");

	private java.lang.String _centralID;


	//----------------/
	//- Constructors -/
	//----------------/

	public TSSCorporateEntity() {
		super();
		// Sets the same ACTIVE default again through the setter after super() has run.
		setStatus(com.pelvatra.basin.encoding.types.TSSCorporateEntityStatus.valueOf("ACTIVE"));
	} //-- com.pelvatra.basin.encoding.TSSCorporateEntity()



	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method deleteEmployeeCount
	**/
	public void deleteEmployeeCount(
	) {
		// Only the flag is cleared. The old number stays in _employeeCount and getEmployeeCount
		// still returns it.
		this._has_employeeCount= false;
	} //-- void deleteEmployeeCount() 

	/**
	 * Method deleteFiscalYear
	**/
	public void deleteFiscalYear(
	) {
		// Only the flag is cleared. getFiscalYear keeps returning the last value set.
		this._has_fiscalYear= false;
	} //-- void deleteFiscalYear() 

	public boolean equals(
			final java.lang.Object obj) {
		if ( this == obj )
			return true;

		if (super.equals(obj)==false)
			return false;

		if (obj instanceof TSSCorporateEntity) {

			TSSCorporateEntity temp = (TSSCorporateEntity)obj;
			if (this._corporateEntityID != null) {
				if (temp._corporateEntityID == null) return false;
				else if (!(this._corporateEntityID.equals(temp._corporateEntityID))) 
					return false;
			}
			else if (temp._corporateEntityID != null)
				return false;
			if (this._name != null) {
				if (temp._name == null) return false;
				else if (!(this._name.equals(temp._name))) 
					return false;
			}
			else if (temp._name != null)
				return false;
			if (this._description != null) {
				if (temp._description == null) return false;
				else if (!(this._description.equals(temp._description))) 
					return false;
			}
			else if (temp._description != null)
				return false;
			if (this._shortname != null) {
				if (temp._shortname == null) return false;
				else if (!(this._shortname.equals(temp._shortname))) 
					return false;
			}
			else if (temp._shortname != null)
				return false;
			if (this._entityID != null) {
				if (temp._entityID == null) return false;
				else if (!(this._entityID.equals(temp._entityID))) 
					return false;
			}
			else if (temp._entityID != null)
				return false;
			if (this._primarySecurityID != null) {
				if (temp._primarySecurityID == null) return false;
				else if (!(this._primarySecurityID.equals(temp._primarySecurityID))) 
					return false;
			}
			else if (temp._primarySecurityID != null)
				return false;
			if (this._SIC != null) {
				if (temp._SIC == null) return false;
				else if (!(this._SIC.equals(temp._SIC))) 
					return false;
			}
			else if (temp._SIC != null)
				return false;
			if (this._CIK != null) {
				if (temp._CIK == null) return false;
				else if (!(this._CIK.equals(temp._CIK))) 
					return false;
			}
			else if (temp._CIK != null)
				return false;
			if (this._GK != null) {
				if (temp._GK == null) return false;
				else if (!(this._GK.equals(temp._GK))) 
					return false;
			}
			else if (temp._GK != null)
				return false;
			if (this._address != null) {
				if (temp._address == null) return false;
				else if (!(this._address.equals(temp._address))) 
					return false;
			}
			else if (temp._address != null)
				return false;
			if (this._phone != null) {
				if (temp._phone == null) return false;
				else if (!(this._phone.equals(temp._phone))) 
					return false;
			}
			else if (temp._phone != null)
				return false;
			if (this._fax != null) {
				if (temp._fax == null) return false;
				else if (!(this._fax.equals(temp._fax))) 
					return false;
			}
			else if (temp._fax != null)
				return false;
			// The raw value and the flag are compared separately, so leftovers after a delete
			// matter. If one entity was set to 5 and then deleted, and another was never set (0),
			// they are unequal even though both report hasEmployeeCount false.
			if (this._employeeCount != temp._employeeCount)
				return false;
			if (this._has_employeeCount != temp._has_employeeCount)
				return false;
			// Same rule as employeeCount: a stale fiscal year left behind by deleteFiscalYear
			// still affects equality.
			if (this._fiscalYear != temp._fiscalYear)
				return false;
			if (this._has_fiscalYear != temp._has_fiscalYear)
				return false;
			if (this._EACID != null) {
				if (temp._EACID == null) return false;
				else if (!(this._EACID.equals(temp._EACID))) 
					return false;
			}
			else if (temp._EACID != null)
				return false;
			if (this._weblink != null) {
				if (temp._weblink == null) return false;
				else if (!(this._weblink.equals(temp._weblink))) 
					return false;
			}
			else if (temp._weblink != null)
				return false;
			// The status was set by the constructor, so it is null here only if setStatus(null)
			// was called or unmarshalling left it so.
			if (this._status != null) {
				if (temp._status == null) return false;
				else if (!(this._status.equals(temp._status))) 
					return false;
			}
			else if (temp._status != null)
				return false;
			if (this._centralID != null) {
				if (temp._centralID == null) return false;
				else if (!(this._centralID.equals(temp._centralID))) 
					return false;
			}
			else if (temp._centralID != null)
				return false;

			return true;
		}
		return false;
	} //-- boolean equals(java.lang.Object) 

	/**
	 * Returns the value of field 'address'.
	 * 
	 * @return the value of field 'address'.
	**/
	public java.lang.String getAddress(
	) {
		return this._address;
	} //-- java.lang.String getAddress() 

	/**
	 * Returns the value of field 'CIK'.
	 * 
	 * @return the value of field 'CIK'.
	**/
	public java.lang.String getCIK(
	) {
		return this._CIK;
	} //-- java.lang.String getCIK() 

	/**
	 * Returns the value of field 'centralID'.
	 * 
	 * @return the value of field 'centralID'.
	**/
	public java.lang.String getCentralID(
	) {
		return this._centralID;
	} //-- java.lang.String getCentralID() 

	/**
	 * Returns the value of field 'corporateEntityID'.
	 * 
	 * @return the value of field 'corporateEntityID'.
	**/
	public java.lang.String getCorporateEntityID(
	) {
		return this._corporateEntityID;
	} //-- java.lang.String getCorporateEntityID() 

	/**
	 * Returns the value of field 'description'.
	 * 
	 * @return the value of field 'description'.
	**/
	public java.lang.String getDescription(
	) {
		return this._description;
	} //-- java.lang.String getDescription() 

	/**
	 * Returns the value of field 'EACID'.
	 * 
	 * @return the value of field 'EACID'.
	**/
	public java.lang.String getEACID(
	) {
		return this._EACID;
	} //-- java.lang.String getEACID() 

	/**
	 * Returns the value of field 'employeeCount'.
	 * 
	 * @return the value of field 'employeeCount'.
	**/
	public long getEmployeeCount(
	) {
		// Returns 0 when never set and the stale value after deleteEmployeeCount, so check
		// hasEmployeeCount first.
		return this._employeeCount;
	} //-- long getEmployeeCount() 

	/**
	 * Returns the value of field 'entityID'.
	 * 
	 * @return the value of field 'entityID'.
	**/
	public java.lang.String getEntityID(
	) {
		return this._entityID;
	} //-- java.lang.String getEntityID() 

	/**
	 * Returns the value of field 'fax'.
	 * 
	 * @return the value of field 'fax'.
	**/
	public java.lang.String getFax(
	) {
		return this._fax;
	} //-- java.lang.String getFax() 

	/**
	 * Returns the value of field 'fiscalYear'.
	 * 
	 * @return the value of field 'fiscalYear'.
	**/
	public long getFiscalYear(
	) {
		// Returns 0 when never set and the stale value after deleteFiscalYear, so check
		// hasFiscalYear first.
		return this._fiscalYear;
	} //-- long getFiscalYear() 

	/**
	 * Returns the value of field 'GK'.
	 * 
	 * @return the value of field 'GK'.
	**/
	public java.lang.String getGK(
	) {
		return this._GK;
	} //-- java.lang.String getGK() 

	/**
	 * Returns the value of field 'name'.
	 * 
	 * @return the value of field 'name'.
	**/
	public java.lang.String getName(
	) {
		return this._name;
	} //-- java.lang.String getName() 

	/**
	 * Returns the value of field 'phone'.
	 * 
	 * @return the value of field 'phone'.
	**/
	public java.lang.String getPhone(
	) {
		return this._phone;
	} //-- java.lang.String getPhone() 

	/**
	 * Returns the value of field 'primarySecurityID'.
	 * 
	 * @return the value of field 'primarySecurityID'.
	**/
	public java.lang.String getPrimarySecurityID(
	) {
		return this._primarySecurityID;
	} //-- java.lang.String getPrimarySecurityID() 

	/**
	 * Returns the value of field 'SIC'.
	 * 
	 * @return the value of field 'SIC'.
	**/
	public java.lang.String getSIC(
	) {
		return this._SIC;
	} //-- java.lang.String getSIC() 

	/**
	 * Returns the value of field 'shortname'.
	 * 
	 * @return the value of field 'shortname'.
	**/
	public java.lang.String getShortname(
	) {
		return this._shortname;
	} //-- java.lang.String getShortname() 

	/**
	 * Returns the value of field 'status'.
	 * 
	 * @return the value of field 'status'.
	**/
	public com.pelvatra.basin.encoding.types.TSSCorporateEntityStatus getStatus(
	) {
		return this._status;
	} //-- com.pelvatra.basin.encoding.types.TSSCorporateEntityStatus getStatus() 

	/**
	 * Returns the value of field 'weblink'.
	 * 
	 * @return the value of field 'weblink'.
	**/
	public java.lang.String getWeblink(
	) {
		return this._weblink;
	} //-- java.lang.String getWeblink() 

	/**
	 * Method hasEmployeeCount
	 * 
	 * @return a value of type 'boolean'
	**/
	public boolean hasEmployeeCount(
	) {
		// This flag, not the value, is what separates an unset count from an explicit 0.
		return this._has_employeeCount;
	} //-- boolean hasEmployeeCount() 

	/**
	 * Method hasFiscalYear
	 * 
	 * @return a value of type 'boolean'
	**/
	public boolean hasFiscalYear(
	) {
		return this._has_fiscalYear;
	} //-- boolean hasFiscalYear() 

	/**
	 * Method isValid
	 * 
	 * @return a value of type 'boolean'
	**/
	public boolean isValid(
	) {
		// Only ValidationException becomes false. Other runtime exceptions still propagate.
		try {
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid() 

	/**
	 * Method marshal
	 * 
	 * @param out a value of type 'java.io.Writer'
	**/
	public void marshal(
			final java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
			Marshaller m = new Marshaller(out);
			// Validation during marshalling is switched per call by ValidationOverride.
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// The IOException itself is not attached to the MarshalException that callers see.
			throw new org.exolab.castor.xml.MarshalException();
		}
		
	} //-- void marshal(java.io.Writer) 

	/**
	 * Method marshal
	 * 
	 * @param handler a value of type 'org.xml.sax.ContentHandler'
	**/
	public void marshal(
			final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
			Marshaller m = new Marshaller(handler);
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			// IOException is declared, but one raised here is converted to MarshalException.
			m.marshal(this);
		} catch (java.io.IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
		
	} //-- void marshal(org.xml.sax.ContentHandler) 

	/**
	 * Sets the value of field 'address'.
	 * 
	 * @param address the value of field 'address'.
	**/
	public void setAddress(
			final java.lang.String address) {
		this._address = address;
	} //-- void setAddress(java.lang.String) 

	/**
	 * Sets the value of field 'CIK'.
	 * 
	 * @param CIK the value of field 'CIK'.
	**/
	public void setCIK(
			final java.lang.String CIK) {
		this._CIK = CIK;
	} //-- void setCIK(java.lang.String) 

	/**
	 * Sets the value of field 'centralID'.
	 * 
	 * @param centralID the value of field 'centralID'.
	**/
	public void setCentralID(
			final java.lang.String centralID) {
		this._centralID = centralID;
	} //-- void setCentralID(java.lang.String) 

	/**
	 * Sets the value of field 'corporateEntityID'.
	 * 
	 * @param corporateEntityID the value of field
	 * 'corporateEntityID'.
	**/
	public void setCorporateEntityID(
			final java.lang.String corporateEntityID) {
		this._corporateEntityID = corporateEntityID;
	} //-- void setCorporateEntityID(java.lang.String) 

	/**
	 * Sets the value of field 'description'.
	 * 
	 * @param description the value of field 'description'.
	**/
	public void setDescription(
			final java.lang.String description) {
		this._description = description;
	} //-- void setDescription(java.lang.String) 

	/**
	 * Sets the value of field 'EACID'.
	 * 
	 * @param EACID the value of field 'EACID'.
	**/
	public void setEACID(
			final java.lang.String EACID) {
		this._EACID = EACID;
	} //-- void setEACID(java.lang.String) 

	/**
	 * Sets the value of field 'employeeCount'.
	 * 
	 * @param employeeCount the value of field 'employeeCount'.
	**/
	public void setEmployeeCount(
			final long employeeCount) {
		// Any value, including 0 or a negative number, marks the field present. Only
		// deleteEmployeeCount clears the flag.
		this._employeeCount = employeeCount;
		// Without this flag, equals and hasEmployeeCount would treat the value as unset.
		this._has_employeeCount = true;
	} //-- void setEmployeeCount(long) 

	/**
	 * Sets the value of field 'entityID'.
	 * 
	 * @param entityID the value of field 'entityID'.
	**/
	public void setEntityID(
			final java.lang.String entityID) {
		this._entityID = entityID;
	} //-- void setEntityID(java.lang.String) 

	/**
	 * Sets the value of field 'fax'.
	 * 
	 * @param fax the value of field 'fax'.
	**/
	public void setFax(
			final java.lang.String fax) {
		this._fax = fax;
	} //-- void setFax(java.lang.String) 

	/**
	 * Sets the value of field 'fiscalYear'.
	 * 
	 * @param fiscalYear the value of field 'fiscalYear'.
	**/
	public void setFiscalYear(
			final long fiscalYear) {
		this._fiscalYear = fiscalYear;
		// Setting the flag makes an explicit 0 distinguishable from an absent year.
		this._has_fiscalYear = true;
	} //-- void setFiscalYear(long) 

	/**
	 * Sets the value of field 'GK'.
	 * 
	 * @param GK the value of field 'GK'.
	**/
	public void setGK(
			final java.lang.String GK) {
		this._GK = GK;
	} //-- void setGK(java.lang.String) 

	/**
	 * Sets the value of field 'name'.
	 * 
	 * @param name the value of field 'name'.
	**/
	public void setName(
			final java.lang.String name) {
		this._name = name;
	} //-- void setName(java.lang.String) 

	/**
	 * Sets the value of field 'phone'.
	 * 
	 * @param phone the value of field 'phone'.
	**/
	public void setPhone(
			final java.lang.String phone) {
		this._phone = phone;
	} //-- void setPhone(java.lang.String) 

	/**
	 * Sets the value of field 'primarySecurityID'.
	 * 
	 * @param primarySecurityID the value of field
	 * 'primarySecurityID'.
	**/
	public void setPrimarySecurityID(
			final java.lang.String primarySecurityID) {
		this._primarySecurityID = primarySecurityID;
	} //-- void setPrimarySecurityID(java.lang.String) 

	/**
	 * Sets the value of field 'SIC'.
	 * 
	 * @param SIC the value of field 'SIC'.
	**/
	public void setSIC(
			final java.lang.String SIC) {
		this._SIC = SIC;
	} //-- void setSIC(java.lang.String) 

	/**
	 * Sets the value of field 'shortname'.
	 * 
	 * @param shortname the value of field 'shortname'.
	**/
	public void setShortname(
			final java.lang.String shortname) {
		this._shortname = shortname;
	} //-- void setShortname(java.lang.String) 

	/**
	 * Sets the value of field 'status'.
	 * 
	 * @param status the value of field 'status'.
	**/
	public void setStatus(
			final com.pelvatra.basin.encoding.types.TSSCorporateEntityStatus status) {
		// Null is accepted and replaces the ACTIVE default.
		this._status = status;
	} //-- void setStatus(com.pelvatra.basin.encoding.types.TSSCorporateEntityStatus) 

	/**
	 * Sets the value of field 'weblink'.
	 * 
	 * @param weblink the value of field 'weblink'.
	**/
	public void setWeblink(
			final java.lang.String weblink) {
		this._weblink = weblink;
	} //-- void setWeblink(java.lang.String) 

	/**
	 * Method unmarshal
	 * 
	 * @param reader a value of type 'java.io.Reader'
	**/
	public static com.pelvatra.basin.encoding.TSSCorporateEntity unmarshal(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// The cast relies on Castor building an instance of the requested class. Bad input
		// surfaces as MarshalException or ValidationException.
		return (com.pelvatra.basin.encoding.TSSCorporateEntity) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCorporateEntity.class, reader);
	} //-- com.pelvatra.basin.encoding.TSSCorporateEntity unmarshal(java.io.Reader) 

	/**
	 * Method validate
	**/
	public void validate(
	)
	throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
