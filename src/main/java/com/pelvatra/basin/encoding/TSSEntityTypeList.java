package com.pelvatra.basin.encoding;

import java.io.Serializable;

/**
 * Class TSSEntityTypeList.
 * 
 */
@SuppressWarnings("serial")
public class TSSEntityTypeList extends com.pelvatra.basin.MarshalledObject implements Serializable {


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	/**
	 * The TSSEntityType entries of this list
	 */
	private java.util.List _TSSEntityTypeList;

	/**
	 * Creation date of a list
	 */
	private long _creationDate;

	/**
	 * keeps track of state for field: _creationDate
	 */
	private boolean _has_creationDate;


	//----------------/
	//- Constructors -/
	//----------------/

	public TSSEntityTypeList() {
		super();
		// The list starts empty rather than null, so every collection method can use it at once,
		// until setTSSEntityTypeAsReference swaps in another list.
		_TSSEntityTypeList = new java.util.LinkedList();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * 
	 * @param vTSSEntityType
	 */
	public void addTSSEntityType(com.pelvatra.basin.encoding.TSSEntityType vTSSEntityType)
		throws java.lang.IndexOutOfBoundsException
	{
		// Appends at the end. A LinkedList accepts null, so a null entry is stored as given.
		_TSSEntityTypeList.add(vTSSEntityType);
	}

	/**
	 * 
	 * @param index
	 * @param vTSSEntityType
	 */
	public void addTSSEntityType(int index, com.pelvatra.basin.encoding.TSSEntityType vTSSEntityType)
		throws java.lang.IndexOutOfBoundsException
	{
		// An index equal to the current size appends. An index below 0 or above the size makes the
		// list throw IndexOutOfBoundsException.
		_TSSEntityTypeList.add(index, vTSSEntityType);
	}

	public void removeAllTSSEntityType()
	{
		this.clearTSSEntityType();
	}

	public void clearTSSEntityType()
	{
		_TSSEntityTypeList.clear();
	}

	public void deleteCreationDate()
	{
		// Only the flag is cleared. getCreationDate keeps returning the old value, so callers must
		// check hasCreationDate first.
		this._has_creationDate= false;
	}

	/**
	 * Method enumerateTSSEntityType.
	 * 
	 * @return an Enumeration over all possible elements of this
	 * collection
	 */
	public java.util.Enumeration enumerateTSSEntityType()
	{
		return new org.exolab.castor.util.IteratorEnumeration(_TSSEntityTypeList.iterator());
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

		// The superclass check runs first and must pass before any field here is compared.
		if (super.equals(obj)==false)
			return false;

		if (obj instanceof TSSEntityTypeList) {

			TSSEntityTypeList temp = (TSSEntityTypeList)obj;
			// The raw date is compared even when unset. Two lists that both lack a date can still
			// differ if one held a date that was later deleted.
			if (this._creationDate != temp._creationDate)
				return false;
			if (this._has_creationDate != temp._has_creationDate)
				return false;
			// List.equals compares entries pairwise in order, so the same entries in a different
			// order are unequal.
			if (this._TSSEntityTypeList != null) {
				if (temp._TSSEntityTypeList == null) return false;
				else if (!(this._TSSEntityTypeList.equals(temp._TSSEntityTypeList)))
					return false;
			}
			else if (temp._TSSEntityTypeList != null)
				return false;

			return true;
		}
		return false;
	}

	/**
	 * Returns the value of field 'creationDate'. The field
	 * 'creationDate' has the following description: Creation date
	 * of a list
	 * 
	 * @return the value of field 'CreationDate'.
	 */
	public long getCreationDate()
	{
		return this._creationDate;
	}

	/**
	 * Method getTSSEntityType.
	 * 
	 * @param index
	 * @return the value of the TSSEntityType at the given index
	 */
	public com.pelvatra.basin.encoding.TSSEntityType getTSSEntityType(int index)
		throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= _TSSEntityTypeList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (TSSEntityType) _TSSEntityTypeList.get(index);
	}

	/**
	 * Method getTSSEntityType.Returns the contents of the
	 * collection in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public com.pelvatra.basin.encoding.TSSEntityType[] getTSSEntityType()
	{
		int size = _TSSEntityTypeList.size();
		TSSEntityType[] mArray = new TSSEntityType[size];
		for (int index = 0; index < size; index++) {
			// The cast throws ClassCastException if a foreign object got in through the reference
			// methods.
			mArray[index] = (TSSEntityType) _TSSEntityTypeList.get(index);
		}
		return mArray;
	}

	/**
	 * Method getTSSEntityTypeAsReference.Returns a reference to
	 * 'TSSEntityTypeList'. No type checking is performed on any
	 * modifications to the List.
	 * 
	 * @return a reference to the List backing this class
	 */
	public java.util.List getTSSEntityTypeAsReference()
	{
		// This is the live list, not a copy. Changes made through it skip the typed add methods
		// and show up here at once.
		return _TSSEntityTypeList;
	}

	/**
	 * Method getTSSEntityTypeCount.
	 * 
	 * @return the size of this collection
	 */
	public int getTSSEntityTypeCount()
	{
		return _TSSEntityTypeList.size();
	}

	/**
	 * Method hasCreationDate.
	 * 
	 * @return true if CreationDate has been set
	 */
	public boolean hasCreationDate()
	{
		return this._has_creationDate;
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
			// Only ValidationException turns into false. Any other exception thrown during
			// validation propagates.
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
			// Whether marshalling validates is decided by ValidationOverride.validate(), not by
			// the caller.
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// The I/O failure is rethrown as a MarshalException that carries no message.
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
	 * Method removeTSSEntityType.
	 * 
	 * @param vTSSEntityType
	 * @return true if the object was removed from the
	 * collection.
	 */
	public boolean removeTSSEntityType(com.pelvatra.basin.encoding.TSSEntityType vTSSEntityType)
	{
		// Removes only the first entry equal to the argument. Later duplicates stay.
		boolean removed = _TSSEntityTypeList.remove(vTSSEntityType);
		return removed;
	}

	/**
	 * Sets the value of field 'creationDate'. The field
	 * 'creationDate' has the following description: Creation date
	 * of a list
	 * 
	 * @param creationDate the value of field 'creationDate'.
	 */
	public void setCreationDate(long creationDate)
	{
		this._creationDate = creationDate;
		// Setting the flag is what makes hasCreationDate report true, even for a date of 0. It
		// also makes the descriptor write the CreationDate attribute.
		this._has_creationDate = true;
	}

	/**
	 * 
	 * @param index
	 * @param vTSSEntityType
	 */
	public void setTSSEntityType(int index, com.pelvatra.basin.encoding.TSSEntityType vTSSEntityType)
		throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if (index < 0 || index >= _TSSEntityTypeList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_TSSEntityTypeList.set(index, vTSSEntityType);
	}

	/**
	 * 
	 * @param TSSEntityTypeArray
	 */
	public void setTSSEntityType(com.pelvatra.basin.encoding.TSSEntityType[] TSSEntityTypeArray)
	{
		//-- copy array
		_TSSEntityTypeList.clear();
		// The list is cleared before the array is read. A null array therefore throws
		// NullPointerException and leaves the list empty.
		for (int i = 0; i < TSSEntityTypeArray.length; i++) {
			_TSSEntityTypeList.add(TSSEntityTypeArray[i]);
		}
	}

	/**
	 * Sets the value of 'TSSEntityTypeList' by copying the given
	 * List. All elements will be checked for type safety.
	 * 
	 * @param TSSEntityTypeCollection List to copy.
	 */
	public void setTSSEntityTypeList(java.util.List TSSEntityTypeCollection)
	{
		_TSSEntityTypeList.clear();
		for (int i = 0; i < TSSEntityTypeCollection.size(); i++) {
			// Each element is cast in turn. One of the wrong type throws ClassCastException with
			// the earlier elements already added.
			_TSSEntityTypeList.add((TSSEntityType)TSSEntityTypeCollection.get(i));
		}
	}

	/**
	 * Sets the value of 'TSSEntityTypeList' by setting it to the
	 * given List. No type checking is performed.
	 * @param TSSEntityTypeCollection the List to set.
	 */
	public void setTSSEntityTypeAsReference(java.util.List TSSEntityTypeCollection)
	{
		// The caller's list is kept, not copied, so later changes on either side show in both.
		// Passing null makes later collection calls throw NullPointerException.
		_TSSEntityTypeList = TSSEntityTypeCollection;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 * com.pelvatra.basin.encoding.TSSEntityTypeList
	 */
	public static com.pelvatra.basin.encoding.TSSEntityTypeList unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		return (com.pelvatra.basin.encoding.TSSEntityTypeList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntityTypeList.class, reader);
	}

	public void validate()
		throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
