/*
 * Holds an ordered, changeable collection of TSSCorporateEntity objects and reads and writes it as
 * XML through Castor. The constructor creates an empty LinkedList, and every accessor then reads
 * or changes that one field. The copy setters clear the current list and refill it.
 * setTSSCorporateEntityAsReference instead installs the caller's list, so later changes on either
 * side are shared. marshal validates or not according to ValidationOverride.validate(), while
 * isValid and validate run Castor's Validator on demand.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class TSSCorporateEntityList
extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable {
	



	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	private java.util.List _TSSCorporateEntityList;


	//----------------/
	//- Constructors -/
	//----------------/

	public TSSCorporateEntityList() {
		super();
		// The list starts empty, so add and count calls work at once without a null check.
		_TSSCorporateEntityList = new java.util.LinkedList();
	} //-- com.pelvatra.basin.encoding.TSSCorporateEntityList()



	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method addTSSCorporateEntity
	 * 
	 * @param vTSSCorporateEntity
	**/
	public void addTSSCorporateEntity(
			final com.pelvatra.basin.encoding.TSSCorporateEntity vTSSCorporateEntity)
	throws java.lang.IndexOutOfBoundsException {
		// There is no type or null check here, so a null element is stored as given; appending
		// never raises the declared IndexOutOfBoundsException.
		_TSSCorporateEntityList.add(vTSSCorporateEntity);
	} //-- void addTSSCorporateEntity(com.pelvatra.basin.encoding.TSSCorporateEntity) 

	/**
	 * Method addTSSCorporateEntity
	 * 
	 * @param index
	 * @param vTSSCorporateEntity
	**/
	public void addTSSCorporateEntity(
			final int index,
			final com.pelvatra.basin.encoding.TSSCorporateEntity vTSSCorporateEntity)
	throws java.lang.IndexOutOfBoundsException {
		// The index may equal the size, which appends. For example, with size 3, index 3 appends
		// while index 4 makes the list throw IndexOutOfBoundsException.
		_TSSCorporateEntityList.add(index, vTSSCorporateEntity);
	} //-- void addTSSCorporateEntity(int, com.pelvatra.basin.encoding.TSSCorporateEntity) 

	/**
	 * Method removeAllTSSCorporateEntity
	**/
	public void removeAllTSSCorporateEntity(
	) {
		// Delegates, so both names have exactly the same effect.
		clearTSSCorporateEntity();
	} //-- void removeAllTSSCorporateEntity() 

	/**
	 * Method clearTSSCorporateEntity
	**/
	public void clearTSSCorporateEntity() {
		_TSSCorporateEntityList.clear();
	} //-- void clearTSSCorporateEntity() 

	/**
	 * Method enumerateTSSCorporateEntity
	 * 
	 * @return Enumeration
	**/
	public java.util.Enumeration enumerateTSSCorporateEntity(
	) {
		// Wraps the list's own iterator rather than a copy. Changing the list while enumerating
		// makes the LinkedList iterator throw ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(_TSSCorporateEntityList.iterator());
	} //-- java.util.Enumeration enumerateTSSCorporateEntity() 

	public boolean equals(
			final java.lang.Object obj) {
		if ( this == obj )
			return true;

		// The superclass comparison must pass before any list contents are compared.
		if (super.equals(obj)==false)
			return false;

		if (obj instanceof TSSCorporateEntityList) {

			TSSCorporateEntityList temp = (TSSCorporateEntityList)obj;
			// A null list can only come from setTSSCorporateEntityAsReference(null). Non-null
			// lists are equal when they have the same elements in the same order, compared by
			// TSSCorporateEntity.equals.
			if (this._TSSCorporateEntityList != null) {
				if (temp._TSSCorporateEntityList == null) return false;
				else if (!(this._TSSCorporateEntityList.equals(temp._TSSCorporateEntityList))) 
					return false;
			}
			else if (temp._TSSCorporateEntityList != null)
				return false;

			return true;
		}
		return false;
	} //-- boolean equals(java.lang.Object) 

	/**
	 * Method getTSSCorporateEntity
	 * 
	 * @param index
	 * 
	 * @return TSSCorporateEntity
	**/
	public com.pelvatra.basin.encoding.TSSCorporateEntity getTSSCorporateEntity(
			final int index)
	throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _TSSCorporateEntityList.size()) {
			// Unlike add(int, ...), index == size is rejected here. For example, with size 2 only
			// indexes 0 and 1 are accepted.
			throw new IndexOutOfBoundsException();
		}

		return (com.pelvatra.basin.encoding.TSSCorporateEntity) _TSSCorporateEntityList.get(index);
	} //-- com.pelvatra.basin.encoding.TSSCorporateEntity getTSSCorporateEntity(int) 

	/**
	 * Method getTSSCorporateEntity
	 * 
	 * @return TSSCorporateEntity
	**/
	public com.pelvatra.basin.encoding.TSSCorporateEntity[] getTSSCorporateEntity(
	) {
		int size = _TSSCorporateEntityList.size();
		// The array is a snapshot, so later list changes do not alter it, though its elements are
		// the same objects as those in the list.
		com.pelvatra.basin.encoding.TSSCorporateEntity[] mArray = new com.pelvatra.basin.encoding.TSSCorporateEntity[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (com.pelvatra.basin.encoding.TSSCorporateEntity) _TSSCorporateEntityList.get(index);
		}
		return mArray;
	} //-- com.pelvatra.basin.encoding.TSSCorporateEntity[] getTSSCorporateEntity() 

	/**
	 * Method getTSSCorporateEntityAsReference
	 * 
	 * @return List
	**/
	public java.util.List getTSSCorporateEntityAsReference(
	) {
		// Returns the internal list itself, so adding or removing through it changes this object
		// directly.
		return _TSSCorporateEntityList;
	} //-- java.util.List getTSSCorporateEntityAsReference() 

	/**
	 * Method getTSSCorporateEntityCount
	 * 
	 * @return int
	**/
	public int getTSSCorporateEntityCount(
	) {
		return _TSSCorporateEntityList.size();
	} //-- int getTSSCorporateEntityCount() 

	/**
	 * Method isValid
	 * 
	 * @return boolean
	**/
	public boolean isValid(
	) {
		try {
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex) {
			// Any ValidationException becomes false, and its reason is discarded.
			return false;
		}
		return true;
	} //-- boolean isValid() 

	/**
	 * Method marshal
	 * 
	 * @param out
	**/
	public void marshal(
			final java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
			Marshaller m = new Marshaller(out);
			// Whether Castor validates before writing is decided by the shared
			// ValidationOverride.validate() setting.
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// The IOException is rethrown as a MarshalException that carries no message or cause.
			throw new org.exolab.castor.xml.MarshalException();
		}
		
	} //-- void marshal(java.io.Writer) 

	/**
	 * Method marshal
	 * 
	 * @param handler
	**/
	public void marshal(
			final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
			Marshaller m = new Marshaller(handler);
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// Even though this overload declares IOException, an IOException raised while
			// marshalling is still converted to MarshalException.
			throw new org.exolab.castor.xml.MarshalException();
		}
		
	} //-- void marshal(org.xml.sax.ContentHandler) 

	/**
	 * Method removeTSSCorporateEntity
	 * 
	 * @param vTSSCorporateEntity
	 * 
	 * @return boolean
	**/
	public boolean removeTSSCorporateEntity(
			final com.pelvatra.basin.encoding.TSSCorporateEntity vTSSCorporateEntity) {
		// Removes only the first element that equals the argument and returns false when none
		// matches.
		boolean removed = _TSSCorporateEntityList.remove(vTSSCorporateEntity);
		return removed;
	} //-- boolean removeTSSCorporateEntity(com.pelvatra.basin.encoding.TSSCorporateEntity) 

	/**
	 * Method setTSSCorporateEntity
	 * 
	 * @param index
	 * @param vTSSCorporateEntity
	**/
	public void setTSSCorporateEntity(
			final int index,
			final com.pelvatra.basin.encoding.TSSCorporateEntity vTSSCorporateEntity)
	throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _TSSCorporateEntityList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_TSSCorporateEntityList.set(index, vTSSCorporateEntity);
	} //-- void setTSSCorporateEntity(int, com.pelvatra.basin.encoding.TSSCorporateEntity) 

	/**
	 * Method setTSSCorporateEntity
	 * 
	 * @param TSSCorporateEntityArray
	**/
	public void setTSSCorporateEntity(
			final com.pelvatra.basin.encoding.TSSCorporateEntity[] TSSCorporateEntityArray) {
		//-- copy array
		_TSSCorporateEntityList.clear();
		// A null array throws NullPointerException after the list has already been cleared, which
		// leaves it empty.
		for (int i = 0; i < TSSCorporateEntityArray.length; i++) {
			_TSSCorporateEntityList.add(TSSCorporateEntityArray[i]);
		}
	} //-- void setTSSCorporateEntity(com.pelvatra.basin.encoding.TSSCorporateEntity) 

	/**
	 * Method setTSSCorporateEntityList
	 * 
	 * @param TSSCorporateEntityCollection
	**/
	public void setTSSCorporateEntityList(
			final java.util.List TSSCorporateEntityCollection) {
		_TSSCorporateEntityList.clear();
		for (int i = 0; i < TSSCorporateEntityCollection.size(); i++ ) {
			// Each element is cast, so a foreign element throws ClassCastException partway and
			// leaves the list partly filled. If the argument is this object's own list from
			// getTSSCorporateEntityAsReference(), the clear above empties it first, so the result
			// is empty.
			_TSSCorporateEntityList.add((com.pelvatra.basin.encoding.TSSCorporateEntity)TSSCorporateEntityCollection.get(i));
		}
	} //-- void setTSSCorporateEntityList(java.util.List) 

	/**
	 * Method setTSSCorporateEntityAsReference
	 * 
	 * @param TSSCorporateEntityCollection
	**/
	public void setTSSCorporateEntityAsReference(
			final java.util.List TSSCorporateEntityCollection) {
		// No copy is made. A null argument is accepted, and afterwards most methods throw
		// NullPointerException.
		_TSSCorporateEntityList = TSSCorporateEntityCollection;
	} //-- void setTSSCorporateEntityAsReference(java.util.List) 

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 * 
	 * @return the unmarshaled com.pelvatra.basin.encoding.TSSCorporateEntityList
	**/
	public static com.pelvatra.basin.encoding.TSSCorporateEntityList unmarshal(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Castor builds a new instance from the XML in reader; the cast matches the class passed
		// in.
		return (com.pelvatra.basin.encoding.TSSCorporateEntityList) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCorporateEntityList.class, reader);
	} //-- com.pelvatra.basin.encoding.TSSCorporateEntityList unmarshal(java.io.Reader) 

	/**
	 * Method validate
	**/
	public void validate(
	)
	throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// Castor checks this object against the rules it has registered for this class and throws
		// on the first violation.
		validator.validate(this);
	} //-- void validate() 

}
