package com.pelvatra.basin.encoding;

import java.io.Serializable;

/**
 * Class TSSEntry.
 * 
 */
@SuppressWarnings("serial")
public class TSSEntry extends com.pelvatra.basin.MarshalledObject implements Serializable {


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	/**
	 * This is the entry ID.
	 */
	private java.lang.String _entryID;

	/**
	 * The version of the entry.
	 */
	private com.pelvatra.basin.encoding.TSSEntryVersion _TSSEntryVersion;

	/**
	 * The entity representation of the entry.
	 */
	private com.pelvatra.basin.encoding.TSSEntryEntityList _TSSEntryEntityList;

	/**
	 * This is the entryID of a parent-- if this entry
	 * is a derivative.
	 */
	private java.lang.String _parentEntryID;

	/**
	 * This is the date when this entry was originally submitted.
	 */
	private long _originalSubmittedDate;

	/**
	 * keeps track of state for field: _originalSubmittedDate
	 */
	private boolean _has_originalSubmittedDate;

	/**
	 * This is the last date when this entry was accessed.
	 */
	private long _accessedDate;

	/**
	 * keeps track of state for field: _accessedDate
	 */
	private boolean _has_accessedDate;

	/**
	 * This is true when this entry has multiple submitters.
	 */
	private boolean _hasMultipleSubmitters;

	/**
	 * keeps track of state for field: _hasMultipleSubmitters
	 */
	private boolean _has_hasMultipleSubmitters;

	/**
	 * The class of the entry.
	 */
	private short _entryClass;

	/**
	 * keeps track of state for field: _entryClass
	 */
	private boolean _has_entryClass;

	/**
	 * The TSSAttribute entries of this entry.
	 */
	private java.util.List _TSSAttributeList;


	//----------------/
	//- Constructors -/
	//----------------/

	public TSSEntry() {
		super();
		// Starts as an empty list, never null, unless it is replaced through
		// setTSSAttributeAsReference.
		_TSSAttributeList = new java.util.LinkedList();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * 
	 * @param vTSSAttribute
	 */
	public void addTSSAttribute(com.pelvatra.basin.encoding.TSSAttribute vTSSAttribute)
		throws java.lang.IndexOutOfBoundsException
	{
		// Appends at the end. Null entries are stored as given.
		_TSSAttributeList.add(vTSSAttribute);
	}

	/**
	 * 
	 * @param index
	 * @param vTSSAttribute
	 */
	public void addTSSAttribute(int index, com.pelvatra.basin.encoding.TSSAttribute vTSSAttribute)
		throws java.lang.IndexOutOfBoundsException
	{
		// An index equal to the size appends. An index below 0 or above the size makes the list
		// throw IndexOutOfBoundsException.
		_TSSAttributeList.add(index, vTSSAttribute);
	}

	public void removeAllTSSAttribute()
	{
		this.clearTSSAttribute();
	}

	public void clearTSSAttribute()
	{
		_TSSAttributeList.clear();
	}

	public void deleteAccessedDate()
	{
		// Each delete method clears only its flag. The stored value stays, and its getter still
		// returns it.
		this._has_accessedDate= false;
	}

	public void deleteEntryClass()
	{
		this._has_entryClass= false;
	}

	public void deleteHasMultipleSubmitters()
	{
		this._has_hasMultipleSubmitters= false;
	}

	public void deleteOriginalSubmittedDate()
	{
		this._has_originalSubmittedDate= false;
	}

	/**
	 * Method enumerateTSSAttribute.
	 * 
	 * @return an Enumeration over all possible elements of this
	 * collection
	 */
	public java.util.Enumeration enumerateTSSAttribute()
	{
		return new org.exolab.castor.util.IteratorEnumeration(_TSSAttributeList.iterator());
	}

	/**
	 * Method equals.
	 * 
	 * @param obj
	 * @return true if the objects are equal.
	 */
	@Override
	public boolean equals(java.lang.Object obj)
	{
		if ( this == obj )
			return true;

		// The superclass check must pass before any field here is compared.
		if (super.equals(obj)==false)
			return false;

		if (obj instanceof TSSEntry) {

			TSSEntry temp = (TSSEntry)obj;
			// Object fields are compared null-safely. Both null counts as equal, one null as
			// unequal, and otherwise their own equals decides.
			if (this._entryID != null) {
				if (temp._entryID == null) return false;
				else if (!(this._entryID.equals(temp._entryID)))
					return false;
			}
			else if (temp._entryID != null)
				return false;
			if (this._TSSEntryVersion != null) {
				if (temp._TSSEntryVersion == null) return false;
				else if (!(this._TSSEntryVersion.equals(temp._TSSEntryVersion)))
					return false;
			}
			else if (temp._TSSEntryVersion != null)
				return false;
			if (this._TSSEntryEntityList != null) {
				if (temp._TSSEntryEntityList == null) return false;
				else if (!(this._TSSEntryEntityList.equals(temp._TSSEntryEntityList)))
					return false;
			}
			else if (temp._TSSEntryEntityList != null)
				return false;
			if (this._parentEntryID != null) {
				if (temp._parentEntryID == null) return false;
				else if (!(this._parentEntryID.equals(temp._parentEntryID)))
					return false;
			}
			else if (temp._parentEntryID != null)
				return false;
			// Primitive values are compared even when their flags are false. Two entries that both
			// lack a value can still differ if one held a value that was later deleted.
			if (this._originalSubmittedDate != temp._originalSubmittedDate)
				return false;
			if (this._has_originalSubmittedDate != temp._has_originalSubmittedDate)
				return false;
			if (this._accessedDate != temp._accessedDate)
				return false;
			if (this._has_accessedDate != temp._has_accessedDate)
				return false;
			if (this._hasMultipleSubmitters != temp._hasMultipleSubmitters)
				return false;
			if (this._has_hasMultipleSubmitters != temp._has_hasMultipleSubmitters)
				return false;
			if (this._entryClass != temp._entryClass)
				return false;
			if (this._has_entryClass != temp._has_entryClass)
				return false;
			// List.equals compares attributes pairwise in order, so a reordered list is unequal.
			if (this._TSSAttributeList != null) {
				if (temp._TSSAttributeList == null) return false;
				else if (!(this._TSSAttributeList.equals(temp._TSSAttributeList)))
					return false;
			}
			else if (temp._TSSAttributeList != null)
				return false;

			return true;
		}
		return false;
	}

	/**
	 * Returns the value of field 'accessedDate'.
	 * 
	 * @return the value of field 'AccessedDate'.
	 */
	public long getAccessedDate()
	{
		// Returns 0 if never set. Use hasAccessedDate to tell an unset date from a real 0.
		return this._accessedDate;
	}

	/**
	 * Returns the value of field 'entryClass'.
	 * 
	 * @return the value of field 'EntryClass'.
	 */
	public short getEntryClass()
	{
		return this._entryClass;
	}

	/**
	 * Returns the value of field 'entryID'. The field 'entryID'
	 * has the following description: This is the entry ID.
	 * 
	 * @return the value of field 'EntryID'.
	 */
	public java.lang.String getEntryID()
	{
		return this._entryID;
	}

	/**
	 * Returns the value of field 'hasMultipleSubmitters'.
	 * 
	 * @return the value of field 'HasMultipleSubmitters'.
	 */
	public boolean getHasMultipleSubmitters()
	{
		// Returns false if never set. Use hasHasMultipleSubmitters to tell this from an explicit
		// false.
		return this._hasMultipleSubmitters;
	}

	/**
	 * Returns the value of field 'originalSubmittedDate'.
	 * 
	 * @return the value of field 'OriginalSubmittedDate'.
	 */
	public long getOriginalSubmittedDate()
	{
		return this._originalSubmittedDate;
	}

	/**
	 * Returns the value of field 'parentEntryID'. The field
	 * 'parentEntryID' has the following description: This is the
	 * entryID of a parent-- if this entry
	 * is a derivative.
	 * 
	 * @return the value of field 'ParentEntryID'.
	 */
	public java.lang.String getParentEntryID()
	{
		return this._parentEntryID;
	}

	/**
	 * Method getTSSAttribute.
	 * 
	 * @param index
	 * @return the value of the TSSAttribute at the given index
	 */
	public com.pelvatra.basin.encoding.TSSAttribute getTSSAttribute(int index)
		throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= _TSSAttributeList.size()) {
			// An out-of-range index throws here with no message.
			throw new IndexOutOfBoundsException();
		}

		return (TSSAttribute) _TSSAttributeList.get(index);
	}

	/**
	 * Method getTSSAttribute.Returns the contents of the
	 * collection in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public com.pelvatra.basin.encoding.TSSAttribute[] getTSSAttribute()
	{
		int size = _TSSAttributeList.size();
		TSSAttribute[] mArray = new TSSAttribute[size];
		for (int index = 0; index < size; index++) {
			// The cast throws ClassCastException if a non-TSSAttribute got in through the
			// reference methods.
			mArray[index] = (TSSAttribute) _TSSAttributeList.get(index);
		}
		return mArray;
	}

	/**
	 * Method getTSSAttributeAsReference.Returns a reference to
	 * 'TSSAttributeList'. No type checking is performed on any
	 * modifications to the List.
	 * 
	 * @return a reference to the List backing this class
	 */
	public java.util.List<TSSAttribute> getTSSAttributeAsReference()
	{
		// This is the live list. Changes made through it skip the typed setters and take effect at
		// once.
		return _TSSAttributeList;
	}

	/**
	 * Method getTSSAttributeCount.
	 * 
	 * @return the size of this collection
	 */
	public int getTSSAttributeCount()
	{
		return _TSSAttributeList.size();
	}

	/**
	 * Returns the value of field 'TSSEntryEntityList'.
	 * 
	 * @return the value of field 'TSSEntryEntityList'.
	 */
	public com.pelvatra.basin.encoding.TSSEntryEntityList getTSSEntryEntityList()
	{
		return this._TSSEntryEntityList;
	}

	/**
	 * Returns the value of field 'TSSEntryVersion'.
	 * 
	 * @return the value of field 'TSSEntryVersion'.
	 */
	public com.pelvatra.basin.encoding.TSSEntryVersion getTSSEntryVersion()
	{
		return this._TSSEntryVersion;
	}

	/**
	 * Method hasAccessedDate.
	 * 
	 * @return true if AccessedDate has been set
	 */
	public boolean hasAccessedDate()
	{
		return this._has_accessedDate;
	}

	/**
	 * Method hasEntryClass.
	 * 
	 * @return true if EntryClass has been set
	 */
	public boolean hasEntryClass()
	{
		return this._has_entryClass;
	}

	/**
	 * Method hasHasMultipleSubmitters.
	 * 
	 * @return true if HasMultipleSubmitters has been set
	 */
	public boolean hasHasMultipleSubmitters()
	{
		return this._has_hasMultipleSubmitters;
	}

	/**
	 * Method hasOriginalSubmittedDate.
	 * 
	 * @return true if OriginalSubmittedDate has been set
	 */
	public boolean hasOriginalSubmittedDate()
	{
		return this._has_originalSubmittedDate;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid()
	{
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			// Only ValidationException maps to false. Other exceptions from validation propagate.
			return false;
		}
		return true;
	}

	/**
	 * 
	 * 
	 * @param out
	 */
	@Override
	public void marshal(java.io.Writer out)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		try {
			org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
			// Whether marshalling validates comes from ValidationOverride.validate(), not from the
			// caller.
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// An I/O failure is rethrown as a MarshalException that carries no message.
			throw new org.exolab.castor.xml.MarshalException();
		}
	}

	/**
	 * 
	 * 
	 * @param handler
	 */
	public void marshal(org.xml.sax.ContentHandler handler)
		throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		try {
			org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
	}

	/**
	 * Method removeTSSAttribute.
	 * 
	 * @param vTSSAttribute
	 * @return true if the object was removed from the
	 * collection.
	 */
	public boolean removeTSSAttribute(com.pelvatra.basin.encoding.TSSAttribute vTSSAttribute)
	{
		boolean removed = _TSSAttributeList.remove(vTSSAttribute);
		// Only the first equal attribute is removed. Later duplicates stay.
		return removed;
	}

	/**
	 * Sets the value of field 'accessedDate'.
	 * 
	 * @param accessedDate the value of field 'accessedDate'.
	 */
	public void setAccessedDate(long accessedDate)
	{
		this._accessedDate = accessedDate;
		// Each primitive setter also sets its flag, so the matching has method reports true even
		// for 0 or false.
		this._has_accessedDate = true;
	}

	/**
	 * Sets the value of field 'entryClass'.
	 * 
	 * @param entryClass the value of field 'entryClass'.
	 */
	public void setEntryClass(short entryClass)
	{
		this._entryClass = entryClass;
		this._has_entryClass = true;
	}

	/**
	 * Sets the value of field 'entryID'. The field 'entryID' has
	 * the following description: This is the entry ID.
	 * 
	 * @param entryID the value of field 'entryID'.
	 */
	public void setEntryID(java.lang.String entryID)
	{
		// String and object fields have no flag. Null itself marks them as absent.
		this._entryID = entryID;
	}

	/**
	 * Sets the value of field 'hasMultipleSubmitters'.
	 * 
	 * @param hasMultipleSubmitters the value of field
	 * 'hasMultipleSubmitters'.
	 */
	public void setHasMultipleSubmitters(boolean hasMultipleSubmitters)
	{
		this._hasMultipleSubmitters = hasMultipleSubmitters;
		this._has_hasMultipleSubmitters = true;
	}

	/**
	 * Sets the value of field 'originalSubmittedDate'.
	 * 
	 * @param originalSubmittedDate the value of field
	 * 'originalSubmittedDate'.
	 */
	public void setOriginalSubmittedDate(long originalSubmittedDate)
	{
		this._originalSubmittedDate = originalSubmittedDate;
		this._has_originalSubmittedDate = true;
	}

	/**
	 * Sets the value of field 'parentEntryID'. The field
	 * 'parentEntryID' has the following description: This is the
	 * entryID of a parent-- if this entry
	 * is a derivative.
	 * 
	 * @param parentEntryID the value of field 'parentEntryID'.
	 */
	public void setParentEntryID(java.lang.String parentEntryID)
	{
		this._parentEntryID = parentEntryID;
	}

	/**
	 * 
	 * @param index
	 * @param vTSSAttribute
	 */
	public void setTSSAttribute(int index, com.pelvatra.basin.encoding.TSSAttribute vTSSAttribute)
		throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= _TSSAttributeList.size()) {
			throw new IndexOutOfBoundsException();
		}
		// Replaces the entry in place, so the list size does not change.
		_TSSAttributeList.set(index, vTSSAttribute);
	}

	/**
	 * 
	 * @param TSSAttributeArray
	 */
	public void setTSSAttribute(com.pelvatra.basin.encoding.TSSAttribute[] TSSAttributeArray)
	{
		//-- copy array
		_TSSAttributeList.clear();
		// The list is cleared before the array is read. A null array therefore throws
		// NullPointerException and leaves the list empty.
		for (int i = 0; i < TSSAttributeArray.length; i++) {
			_TSSAttributeList.add(TSSAttributeArray[i]);
		}
	}

	/**
	 * Sets the value of 'TSSAttributeList' by copying the given
	 * List. All elements will be checked for type safety.
	 * 
	 * @param TSSAttributeCollection List to copy.
	 */
	public void setTSSAttributeList(java.util.List TSSAttributeCollection)
	{
		_TSSAttributeList.clear();
		for (int i = 0; i < TSSAttributeCollection.size(); i++) {
			// Each element is cast in turn. One of the wrong type throws ClassCastException with
			// the earlier elements already added.
			_TSSAttributeList.add((TSSAttribute)TSSAttributeCollection.get(i));
		}
	}

	/**
	 * Sets the value of 'TSSAttributeList' by setting it to the
	 * given List. No type checking is performed.
	 * @param TSSAttributeCollection the List to set.
	 */
	public void setTSSAttributeAsReference(java.util.List TSSAttributeCollection)
	{
		// The caller's list is kept, not copied, so changes on either side show in both. Passing
		// null makes later collection calls throw NullPointerException.
		_TSSAttributeList = TSSAttributeCollection;
	}

	/**
	 * Sets the value of field 'TSSEntryEntityList'.
	 * 
	 * @param TSSEntryEntityList the value of field
	 * 'TSSEntryEntityList'.
	 */
	public void setTSSEntryEntityList(com.pelvatra.basin.encoding.TSSEntryEntityList TSSEntryEntityList)
	{
		this._TSSEntryEntityList = TSSEntryEntityList;
	}

	/**
	 * Sets the value of field 'TSSEntryVersion'.
	 * 
	 * @param TSSEntryVersion the value of field 'TSSEntryVersion'.
	 */
	public void setTSSEntryVersion(com.pelvatra.basin.encoding.TSSEntryVersion TSSEntryVersion)
	{
		this._TSSEntryVersion = TSSEntryVersion;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled com.pelvatra.basin.encoding.TSSEntry
	 */
	public static com.pelvatra.basin.encoding.TSSEntry unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		return (com.pelvatra.basin.encoding.TSSEntry) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntry.class, reader);
	}

	public void validate()
		throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// A failure surfaces as ValidationException, which isValid turns into false.
		validator.validate(this);
	}

}
