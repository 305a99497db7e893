package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Data holder for one company's details, mapped to and from XML by Castor. Every field is
 * optional, and null means the element is absent.
 */
public class TSSCorporateDetails
extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable {
	



	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	private java.lang.String _corporateEntityID;

	private java.lang.String _corpInfoID;

	private java.lang.String _cusip;

	private java.lang.String _address;

	private java.lang.String _phone;

	private java.lang.String _fax;

	private java.lang.String _email;

	private java.lang.String _employees;

	private com.pelvatra.basin.encoding.TSSCorpOfficerList _TSSCorpOfficerList;

	private com.pelvatra.basin.encoding.TSSTickerSymbolsList _TSSTickerSymbolsList;


	//----------------/
	//- Constructors -/
	//----------------/

	public TSSCorporateDetails() {
		super();
	} //-- com.pelvatra.basin.encoding.TSSCorporateDetails()



	//-----------/
	//- Methods -/
	//-----------/

	public boolean equals(
			final java.lang.Object obj) {
		if ( this == obj )
			return true;

		// The MarshalledObject state must match first. If the superclass finds a difference, no
		// field declared here is compared.
		if (super.equals(obj)==false)
			return false;

		// A subclass instance also passes this check, and only the fields declared in this class
		// are compared.
		if (obj instanceof TSSCorporateDetails) {

			TSSCorporateDetails temp = (TSSCorporateDetails)obj;
			// Each field is compared null-safely: two nulls count as equal, and null against a
			// value counts as unequal.
			if (this._corporateEntityID != null) {
				if (temp._corporateEntityID == null) return false;
				else if (!(this._corporateEntityID.equals(temp._corporateEntityID))) 
					return false;
			}
			else if (temp._corporateEntityID != null)
				return false;
			if (this._corpInfoID != null) {
				if (temp._corpInfoID == null) return false;
				else if (!(this._corpInfoID.equals(temp._corpInfoID))) 
					return false;
			}
			else if (temp._corpInfoID != null)
				return false;
			if (this._cusip != null) {
				if (temp._cusip == null) return false;
				else if (!(this._cusip.equals(temp._cusip))) 
					return false;
			}
			else if (temp._cusip != null)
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
			if (this._email != null) {
				if (temp._email == null) return false;
				else if (!(this._email.equals(temp._email))) 
					return false;
			}
			else if (temp._email != null)
				return false;
			if (this._employees != null) {
				if (temp._employees == null) return false;
				else if (!(this._employees.equals(temp._employees))) 
					return false;
			}
			else if (temp._employees != null)
				return false;
			// The nested lists are compared by their own equals, so any element difference makes
			// the whole objects unequal.
			if (this._TSSCorpOfficerList != null) {
				if (temp._TSSCorpOfficerList == null) return false;
				else if (!(this._TSSCorpOfficerList.equals(temp._TSSCorpOfficerList))) 
					return false;
			}
			else if (temp._TSSCorpOfficerList != null)
				return false;
			if (this._TSSTickerSymbolsList != null) {
				if (temp._TSSTickerSymbolsList == null) return false;
				else if (!(this._TSSTickerSymbolsList.equals(temp._TSSTickerSymbolsList))) 
					return false;
			}
			else if (temp._TSSTickerSymbolsList != null)
				return false;

			return true;
		}
		// Reached when obj is not a TSSCorporateDetails. It is unequal even if super.equals
		// accepted it.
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
	 * Returns the value of field 'corpInfoID'.
	 * 
	 * @return the value of field 'corpInfoID'.
	**/
	public java.lang.String getCorpInfoID(
	) {
		return this._corpInfoID;
	} //-- java.lang.String getCorpInfoID() 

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
	 * Returns the value of field 'cusip'.
	 * 
	 * @return the value of field 'cusip'.
	**/
	public java.lang.String getCusip(
	) {
		return this._cusip;
	} //-- java.lang.String getCusip() 

	/**
	 * Returns the value of field 'email'.
	 * 
	 * @return the value of field 'email'.
	**/
	public java.lang.String getEmail(
	) {
		return this._email;
	} //-- java.lang.String getEmail() 

	/**
	 * Returns the value of field 'employees'.
	 * 
	 * @return the value of field 'employees'.
	**/
	public java.lang.String getEmployees(
	) {
		return this._employees;
	} //-- java.lang.String getEmployees() 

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
	 * Returns the value of field 'phone'.
	 * 
	 * @return the value of field 'phone'.
	**/
	public java.lang.String getPhone(
	) {
		return this._phone;
	} //-- java.lang.String getPhone() 

	/**
	 * Returns the value of field 'TSSCorpOfficerList'.
	 * 
	 * @return the value of field 'TSSCorpOfficerList'.
	**/
	public com.pelvatra.basin.encoding.TSSCorpOfficerList getTSSCorpOfficerList(
	) {
		return this._TSSCorpOfficerList;
	} //-- com.pelvatra.basin.encoding.TSSCorpOfficerList getTSSCorpOfficerList() 

	/**
	 * Returns the value of field 'TSSTickerSymbolsList'.
	 * 
	 * @return the value of field 'TSSTickerSymbolsList'.
	**/
	public com.pelvatra.basin.encoding.TSSTickerSymbolsList getTSSTickerSymbolsList(
	) {
		return this._TSSTickerSymbolsList;
	} //-- com.pelvatra.basin.encoding.TSSTickerSymbolsList getTSSTickerSymbolsList() 

	/**
	 * Method isValid
	 * 
	 * @return a value of type 'boolean'
	**/
	public boolean isValid(
	) {
		// Only ValidationException becomes false. Any other runtime exception from validation
		// still propagates to the caller.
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
			// Whether the marshaller validates is decided by ValidationOverride on every call, so
			// the same object may marshal under one setting and fail under another.
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// An IOException from the writer reaches callers only as an empty MarshalException.
			// The original exception is not attached.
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
		// IOException is declared, but one raised inside this block is converted to
		// MarshalException like the Writer overload.
		try {
			Marshaller m = new Marshaller(handler);
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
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
	 * Sets the value of field 'corpInfoID'.
	 * 
	 * @param corpInfoID the value of field 'corpInfoID'.
	**/
	public void setCorpInfoID(
			final java.lang.String corpInfoID) {
		this._corpInfoID = corpInfoID;
	} //-- void setCorpInfoID(java.lang.String) 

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
	 * Sets the value of field 'cusip'.
	 * 
	 * @param cusip the value of field 'cusip'.
	**/
	public void setCusip(
			final java.lang.String cusip) {
		this._cusip = cusip;
	} //-- void setCusip(java.lang.String) 

	/**
	 * Sets the value of field 'email'.
	 * 
	 * @param email the value of field 'email'.
	**/
	public void setEmail(
			final java.lang.String email) {
		this._email = email;
	} //-- void setEmail(java.lang.String) 

	/**
	 * Sets the value of field 'employees'.
	 * 
	 * @param employees the value of field 'employees'.
	**/
	public void setEmployees(
			final java.lang.String employees) {
		this._employees = employees;
	} //-- void setEmployees(java.lang.String) 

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
	 * Sets the value of field 'phone'.
	 * 
	 * @param phone the value of field 'phone'.
	**/
	public void setPhone(
			final java.lang.String phone) {
		this._phone = phone;
	} //-- void setPhone(java.lang.String) 

	/**
	 * Sets the value of field 'TSSCorpOfficerList'.
	 * 
	 * @param TSSCorpOfficerList the value of field
	 * 'TSSCorpOfficerList'.
	**/
	public void setTSSCorpOfficerList(
			final com.pelvatra.basin.encoding.TSSCorpOfficerList TSSCorpOfficerList) {
		this._TSSCorpOfficerList = TSSCorpOfficerList;
	} //-- void setTSSCorpOfficerList(com.pelvatra.basin.encoding.TSSCorpOfficerList) 

	/**
	 * Sets the value of field 'TSSTickerSymbolsList'.
	 * 
	 * @param TSSTickerSymbolsList the value of field
	 * 'TSSTickerSymbolsList'.
	**/
	public void setTSSTickerSymbolsList(
			final com.pelvatra.basin.encoding.TSSTickerSymbolsList TSSTickerSymbolsList) {
		this._TSSTickerSymbolsList = TSSTickerSymbolsList;
	} //-- void setTSSTickerSymbolsList(com.pelvatra.basin.encoding.TSSTickerSymbolsList) 

	/**
	 * Method unmarshal
	 * 
	 * @param reader a value of type 'java.io.Reader'
	**/
	public static com.pelvatra.basin.encoding.TSSCorporateDetails unmarshal(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// The cast relies on Castor building an instance of the class it is given. Malformed or
		// invalid XML surfaces as MarshalException or ValidationException.
		return (com.pelvatra.basin.encoding.TSSCorporateDetails) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCorporateDetails.class, reader);
	} //-- com.pelvatra.basin.encoding.TSSCorporateDetails unmarshal(java.io.Reader) 

	/**
	 * Method validate
	**/
	public void validate(
	)
	throws org.exolab.castor.xml.ValidationException {
		// A fresh Validator is created per call and checks this object against the constraints of
		// its Castor class descriptor.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
