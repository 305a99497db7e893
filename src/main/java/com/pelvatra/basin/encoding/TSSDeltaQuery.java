package com.pelvatra.basin.encoding;

/**
 * Class TSSDeltaQuery.
 */
public class TSSDeltaQuery extends com.pelvatra.basin.MarshalledObject 
implements java.io.Serializable
{
	/**
	 * A long cannot be null, so each number is paired with a _has_ flag. The flag tells a real 0
	 * apart from a value that was never set.
	 */
	private long _entitySequenceNumber;

	/**
	 * keeps track of state for field: _entitySequenceNumber
	**/
	private boolean _has_entitySequenceNumber;

	private long _entityTypeSequenceNumber;

	/**
	 * keeps track of state for field:
	 * _entityTypeSequenceNumber
	**/
	private boolean _has_entityTypeSequenceNumber;

	private long _entryTypeSequenceNumber;

	/**
	 * keeps track of state for field: _entryTypeSequenceNumber
	**/
	private boolean _has_entryTypeSequenceNumber;

	private long _entrySequenceNumber;

	/**
	 * keeps track of state for field: _entrySequenceNumber
	**/
	private boolean _has_entrySequenceNumber;

	private long _contactSequenceNumber;

	/**
	 * keeps track of state for field: _contactSequenceNumber
	**/
	private boolean _has_contactSequenceNumber;

	private long _notificationSequenceNumber;

	/**
	 * keeps track of state for field: _notificationSequenceNumber
	**/
	private boolean _has_notificationSequenceNumber;

	private long _relationshipSequenceNumber;

	/**
	 * keeps track of state for field: _relationshipSequenceNumber
	**/
	private boolean _has_relationshipSequenceNumber;

	private long _relationshipTypeSequenceNumber;

	/**
	 * keeps track of state for field:
	 * _relationshipTypeSequenceNumber
	**/
	private boolean _has_relationshipTypeSequenceNumber;

	private long _legalTypeSequenceNumber;

	/**
	 * keeps track of state for field: _legalTypeSequenceNumber
	**/
	private boolean _has_legalTypeSequenceNumber;


	/**
	 * All nine flags start false and all nine values start at 0.
	 */
	public TSSDeltaQuery() {
		super();
	}

	public void deleteContactSequenceNumber()
	{
		// Only the flag is cleared and the stored number stays. After setContactSequenceNumber(42)
		// then this, hasContactSequenceNumber() is false but getContactSequenceNumber() still
		// returns 42.
		this._has_contactSequenceNumber= false;
	} //-- void deleteContactSequenceNumber() 

	public void deleteEntitySequenceNumber()
	{
		this._has_entitySequenceNumber= false;
	} //-- void deleteEntitySequenceNumber() 

	public void deleteEntityTypeSequenceNumber()
	{
		this._has_entityTypeSequenceNumber= false;
	} //-- void deleteEntityTypeSequenceNumber() 

	public void deleteEntrySequenceNumber()
	{
		this._has_entrySequenceNumber= false;
	} //-- void deleteEntrySequenceNumber() 

	public void deleteEntryTypeSequenceNumber()
	{
		this._has_entryTypeSequenceNumber= false;
	} //-- void deleteEntryTypeSequenceNumber() 

	public void deleteLegalTypeSequenceNumber()
	{
		this._has_legalTypeSequenceNumber= false;
	} //-- void deleteLegalTypeSequenceNumber() 

	public void deleteNotificationSequenceNumber()
	{
		this._has_notificationSequenceNumber= false;
	} //-- void deleteNotificationSequenceNumber() 

	public void deleteRelationshipSequenceNumber()
	{
		this._has_relationshipSequenceNumber= false;
	} //-- void deleteRelationshipSequenceNumber() 

	public void deleteRelationshipTypeSequenceNumber()
	{
		this._has_relationshipTypeSequenceNumber= false;
	} //-- void deleteRelationshipTypeSequenceNumber() 

	/**
	 * Method equals.
	 * 
	 * @param obj
	 * @return true if the objects are equal.
	**/
	@Override
	public boolean equals(java.lang.Object obj)
	{
		if ( this == obj )
			return true;
		
		// The superclass check must pass before any field is compared.
		if (super.equals(obj)==false)
			return false;
		
		if (obj instanceof TSSDeltaQuery) {
			
			TSSDeltaQuery temp = (TSSDeltaQuery)obj;
			// Values are compared even when their flags are false. A query set to 5 and then
			// deleted is therefore not equal to a new query, whose value is 0.
			if (this._entitySequenceNumber != temp._entitySequenceNumber)
				return false;
			if (this._has_entitySequenceNumber != temp._has_entitySequenceNumber)
				return false;
			if (this._entityTypeSequenceNumber != temp._entityTypeSequenceNumber)
				return false;
			if (this._has_entityTypeSequenceNumber != temp._has_entityTypeSequenceNumber)
				return false;
			if (this._entryTypeSequenceNumber != temp._entryTypeSequenceNumber)
				return false;
			if (this._has_entryTypeSequenceNumber != temp._has_entryTypeSequenceNumber)
				return false;
			if (this._entrySequenceNumber != temp._entrySequenceNumber)
				return false;
			if (this._has_entrySequenceNumber != temp._has_entrySequenceNumber)
				return false;
			if (this._contactSequenceNumber != temp._contactSequenceNumber)
				return false;
			if (this._has_contactSequenceNumber != temp._has_contactSequenceNumber)
				return false;
			if (this._notificationSequenceNumber != temp._notificationSequenceNumber)
				return false;
			if (this._has_notificationSequenceNumber != temp._has_notificationSequenceNumber)
				return false;
			if (this._relationshipSequenceNumber != temp._relationshipSequenceNumber)
				return false;
			if (this._has_relationshipSequenceNumber != temp._has_relationshipSequenceNumber)
				return false;
			if (this._relationshipTypeSequenceNumber != temp._relationshipTypeSequenceNumber)
				return false;
			if (this._has_relationshipTypeSequenceNumber != temp._has_relationshipTypeSequenceNumber)
				return false;
			if (this._legalTypeSequenceNumber != temp._legalTypeSequenceNumber)
				return false;
			if (this._has_legalTypeSequenceNumber != temp._has_legalTypeSequenceNumber)
				return false;
			// Reached only when all nine values and all nine flags match pairwise.
			return true;
		}
		return false;
	} //-- boolean equals(java.lang.Object) 

	/**
	 * Returns the value of field 'contactSequenceNumber'.
	 * 
	 * @return long
	 * @return the value of field 'contactSequenceNumber'.
	**/
	public long getContactSequenceNumber()
	{
		// The value is returned whether or not it was set. It is 0 on a new query, and after a
		// delete it is the last value set. Check hasContactSequenceNumber() to tell these apart.
		return this._contactSequenceNumber;
	} //-- long getContactSequenceNumber() 

	/**
	 * Returns the value of field 'entitySequenceNumber'.
	 * 
	 * @return long
	 * @return the value of field 'entitySequenceNumber'.
	**/
	public long getEntitySequenceNumber()
	{
		// As with every getter here, this returns the stored value even when
		// hasEntitySequenceNumber() is false.
		return this._entitySequenceNumber;
	} //-- long getEntitySequenceNumber() 

	/**
	 * Returns the value of field 'entityTypeSequenceNumber'.
	 * 
	 * @return long
	 * @return the value of field 'entityTypeSequenceNumber'.
	**/
	public long getEntityTypeSequenceNumber()
	{
		return this._entityTypeSequenceNumber;
	} //-- long getEntityTypeSequenceNumber() 

	/**
	 * Returns the value of field 'entrySequenceNumber'.
	 * 
	 * @return long
	 * @return the value of field 'entrySequenceNumber'.
	**/
	public long getEntrySequenceNumber()
	{
		return this._entrySequenceNumber;
	} //-- long getEntrySequenceNumber() 

	/**
	 * Returns the value of field 'entryTypeSequenceNumber'.
	 * 
	 * @return long
	 * @return the value of field 'entryTypeSequenceNumber'.
	**/
	public long getEntryTypeSequenceNumber()
	{
		return this._entryTypeSequenceNumber;
	} //-- long getEntryTypeSequenceNumber() 

	/**
	 * Returns the value of field 'legalTypeSequenceNumber'.
	 * 
	 * @return long
	 * @return the value of field 'legalTypeSequenceNumber'.
	**/
	public long getLegalTypeSequenceNumber()
	{
		return this._legalTypeSequenceNumber;
	} //-- long getLegalTypeSequenceNumber() 

	/**
	 * Returns the value of field 'notificationSequenceNumber'.
	 * 
	 * @return long
	 * @return the value of field 'notificationSequenceNumber'.
	**/
	public long getNotificationSequenceNumber()
	{
		return this._notificationSequenceNumber;
	} //-- long getNotificationSequenceNumber() 

	/**
	 * Returns the value of field 'relationshipSequenceNumber'.
	 * 
	 * @return long
	 * @return the value of field 'relationshipSequenceNumber'.
	**/
	public long getRelationshipSequenceNumber()
	{
		return this._relationshipSequenceNumber;
	} //-- long getRelationshipSequenceNumber() 

	/**
	 * Returns the value of field 'relationshipTypeSequenceNumber'.
	 * 
	 * @return long
	 * @return the value of field 'relationshipTypeSequenceNumber'.
	**/
	public long getRelationshipTypeSequenceNumber()
	{
		return this._relationshipTypeSequenceNumber;
	} //-- long getRelationshipTypeSequenceNumber() 

	/**
	 * Method hasContactSequenceNumber.
	 * 
	 * @return true if ContactSequenceNumber has been set
	**/
	public boolean hasContactSequenceNumber()
	{
		return this._has_contactSequenceNumber;
	} //-- boolean hasContactSequenceNumber() 

	/**
	 * Method hasEntitySequenceNumber.
	 * 
	 * @return true if EntitySequenceNumber has been set
	**/
	public boolean hasEntitySequenceNumber()
	{
		return this._has_entitySequenceNumber;
	} //-- boolean hasEntitySequenceNumber() 

	/**
	 * Method hasEntityTypeSequenceNumber.
	 * 
	 * @return true if EntityTypeSequenceNumber has been set
	**/
	public boolean hasEntityTypeSequenceNumber()
	{
		return this._has_entityTypeSequenceNumber;
	} //-- boolean hasEntityTypeSequenceNumber() 

	/**
	 * Method hasEntrySequenceNumber.
	 * 
	 * @return true if EntrySequenceNumber has been set
	**/
	public boolean hasEntrySequenceNumber()
	{
		return this._has_entrySequenceNumber;
	} //-- boolean hasEntrySequenceNumber() 

	/**
	 * Method hasEntryTypeSequenceNumber.
	 * 
	 * @return true if EntryTypeSequenceNumber has been set
	**/
	public boolean hasEntryTypeSequenceNumber()
	{
		return this._has_entryTypeSequenceNumber;
	} //-- boolean hasEntryTypeSequenceNumber() 

	/**
	 * Method hasLegalTypeSequenceNumber.
	 * 
	 * @return true if LegalTypeSequenceNumber has been set
	**/
	public boolean hasLegalTypeSequenceNumber()
	{
		return this._has_legalTypeSequenceNumber;
	} //-- boolean hasLegalTypeSequenceNumber() 

	/**
	 * Method hasNotificationSequenceNumber.
	 * 
	 * @return true if NotificationSequenceNumber has been set
	**/
	public boolean hasNotificationSequenceNumber()
	{
		return this._has_notificationSequenceNumber;
	} //-- boolean hasNotificationSequenceNumber() 

	/**
	 * Method hasRelationshipSequenceNumber.
	 * 
	 * @return true if RelationshipSequenceNumber has been set
	**/
	public boolean hasRelationshipSequenceNumber()
	{
		return this._has_relationshipSequenceNumber;
	} //-- boolean hasRelationshipSequenceNumber() 

	/**
	 * Method hasRelationshipTypeSequenceNumber.
	 * 
	 * @return true if RelationshipTypeSequenceNumber has been set
	**/
	public boolean hasRelationshipTypeSequenceNumber()
	{
		return this._has_relationshipTypeSequenceNumber;
	} //-- boolean hasRelationshipTypeSequenceNumber() 

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	**/
	public boolean isValid()
	{
		try {
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex) {
			// Only ValidationException becomes false; any other exception still propagates.
			return false;
		}
		return true;
	} //-- boolean isValid() 

	/**
	 * Method marshal.
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	**/
	@Override
	public void marshal(java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		try {
			org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
			// Whether the marshaller validates is read from ValidationOverride.validate() on every
			// call, not fixed per object.
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// The IOException is rethrown as a MarshalException with no message and no cause.
			throw new org.exolab.castor.xml.MarshalException();
		}
		
	} //-- void marshal(java.io.Writer) 

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 * @throws java.io.IOException if an IOException occurs during
	 * marshaling
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	**/
	public void marshal(org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		try {
			org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// This is the same conversion as the Writer form, even though this method also
			// declares IOException.
			throw new org.exolab.castor.xml.MarshalException();
		}
		
	} //-- void marshal(org.xml.sax.ContentHandler) 

	/**
	 * Sets the value of field 'contactSequenceNumber'.
	 * 
	 * @param contactSequenceNumber the value of field
	 * 'contactSequenceNumber'.
	**/
	public void setContactSequenceNumber(long contactSequenceNumber)
	{
		// Setting 0 still marks the field as set. For example, after setContactSequenceNumber(0),
		// hasContactSequenceNumber() is true.
		this._contactSequenceNumber = contactSequenceNumber;
		this._has_contactSequenceNumber = true;
	} //-- void setContactSequenceNumber(long) 

	/**
	 * Sets the value of field 'entitySequenceNumber'.
	 * 
	 * @param entitySequenceNumber the value of field
	 * 'entitySequenceNumber'.
	**/
	public void setEntitySequenceNumber(long entitySequenceNumber)
	{
		this._entitySequenceNumber = entitySequenceNumber;
		this._has_entitySequenceNumber = true;
	} //-- void setEntitySequenceNumber(long) 

	/**
	 * Sets the value of field 'entityTypeSequenceNumber'.
	 * 
	 * @param entityTypeSequenceNumber the value of field
	 * 'entityTypeSequenceNumber'.
	**/
	public void setEntityTypeSequenceNumber(long entityTypeSequenceNumber)
	{
		this._entityTypeSequenceNumber = entityTypeSequenceNumber;
		this._has_entityTypeSequenceNumber = true;
	} //-- void setEntityTypeSequenceNumber(long) 

	/**
	 * Sets the value of field 'entrySequenceNumber'.
	 * 
	 * @param entrySequenceNumber the value of field
	 * 'entrySequenceNumber'.
	**/
	public void setEntrySequenceNumber(long entrySequenceNumber)
	{
		this._entrySequenceNumber = entrySequenceNumber;
		this._has_entrySequenceNumber = true;
	} //-- void setEntrySequenceNumber(long) 

	/**
	 * Sets the value of field 'entryTypeSequenceNumber'.
	 * 
	 * @param entryTypeSequenceNumber the value of field
	 * 'entryTypeSequenceNumber'.
	**/
	public void setEntryTypeSequenceNumber(long entryTypeSequenceNumber)
	{
		this._entryTypeSequenceNumber = entryTypeSequenceNumber;
		this._has_entryTypeSequenceNumber = true;
	} //-- void setEntryTypeSequenceNumber(long) 

	/**
	 * Sets the value of field 'legalTypeSequenceNumber'.
	 * 
	 * @param legalTypeSequenceNumber the value of field
	 * 'legalTypeSequenceNumber'.
	**/
	public void setLegalTypeSequenceNumber(long legalTypeSequenceNumber)
	{
		this._legalTypeSequenceNumber = legalTypeSequenceNumber;
		this._has_legalTypeSequenceNumber = true;
	} //-- void setLegalTypeSequenceNumber(long) 

	/**
	 * Sets the value of field 'notificationSequenceNumber'.
	 * 
	 * @param notificationSequenceNumber the value of field
	 * 'notificationSequenceNumber'.
	**/
	public void setNotificationSequenceNumber(long notificationSequenceNumber)
	{
		// Value and flag are written together. Assigning the field any other way would leave
		// hasNotificationSequenceNumber() false.
		this._notificationSequenceNumber = notificationSequenceNumber;
		this._has_notificationSequenceNumber = true;
	} //-- void setNotificationSequenceNumber(long) 

	/**
	 * Sets the value of field 'relationshipSequenceNumber'.
	 * 
	 * @param relationshipSequenceNumber the value of field
	 * 'relationshipSequenceNumber'.
	**/
	public void setRelationshipSequenceNumber(long relationshipSequenceNumber)
	{
		this._relationshipSequenceNumber = relationshipSequenceNumber;
		this._has_relationshipSequenceNumber = true;
	} //-- void setRelationshipSequenceNumber(long) 

	/**
	 * Sets the value of field 'relationshipTypeSequenceNumber'.
	 * 
	 * @param relationshipTypeSequenceNumber the value of field
	 * 'relationshipTypeSequenceNumber'.
	**/
	public void setRelationshipTypeSequenceNumber(long relationshipTypeSequenceNumber)
	{
		this._relationshipTypeSequenceNumber = relationshipTypeSequenceNumber;
		this._has_relationshipTypeSequenceNumber = true;
	} //-- void setRelationshipTypeSequenceNumber(long) 

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 * @return TSSDeltaQuery
	**/
	public static com.pelvatra.basin.encoding.TSSDeltaQuery unmarshal(java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// This reads the whole document from reader and returns a new TSSDeltaQuery. Malformed
		// input surfaces as MarshalException and schema failures as ValidationException.
		return (TSSDeltaQuery) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSDeltaQuery.class, reader);
	} //-- TSSDeltaQuery unmarshal(java.io.Reader) 

	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	**/
	public void validate()
	throws org.exolab.castor.xml.ValidationException
	{
		// A new Validator is made on each call. A failure throws ValidationException, which
		// isValid turns into false.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
