/*
 * Keeps an ordered list of TSSStreetEventsCredentials entries that Castor turns into XML and reads
 * back. The constructor starts the list as an empty LinkedList, and the add, set, remove and clear
 * methods change that same list in place. The array getter and the copying setters copy the
 * element references, while the AsReference methods share the list object itself with the caller.
 * The marshal methods hand this object to a Castor Marshaller, the static unmarshal builds a new
 * instance from a Reader, and isValid turns a failure in validate into false.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class TSSStreetEventsCredentialsList.
 */
public class TSSStreetEventsCredentialsList extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field _TSSStreetEventsCredentialsList
	 */
	private java.util.List _TSSStreetEventsCredentialsList;


	// ----------------/
	// - Constructors -/
	// ----------------/

	public TSSStreetEventsCredentialsList() 
	{
		super();
		// Every accessor relies on this list being present, so none of them checks for null; only
		// setTSSStreetEventsCredentialsAsReference can replace it.
		this._TSSStreetEventsCredentialsList = new java.util.LinkedList();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method addTSSStreetEventsCredentials
	 * 
	 * @param vTSSStreetEventsCredentials
	 */
	public void addTSSStreetEventsCredentials(
			com.pelvatra.basin.encoding.TSSStreetEventsCredentials vTSSStreetEventsCredentials)
					throws java.lang.IndexOutOfBoundsException
					{
		// Appends at the end; the LinkedList takes null and duplicate entries without complaint.
		this._TSSStreetEventsCredentialsList.add(vTSSStreetEventsCredentials);
					}

	/**
	 * Method addTSSStreetEventsCredentials
	 * 
	 * @param index
	 * @param vTSSStreetEventsCredentials
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addTSSStreetEventsCredentials(
			int index,
			com.pelvatra.basin.encoding.TSSStreetEventsCredentials vTSSStreetEventsCredentials)
					throws java.lang.IndexOutOfBoundsException
					{
		// LinkedList does its own bounds check here and allows an index equal to the size. On a
		// list of 2, index 2 appends a third entry and index 3 throws.
		this._TSSStreetEventsCredentialsList.add(index, vTSSStreetEventsCredentials);
					}

	/**
	 * Method removeAllTSSStreetEventsCredentials
	 */
	public void removeAllTSSStreetEventsCredentials()
	{
		// Both clearing methods empty the same list.
		this.clearTSSStreetEventsCredentials();
	}

	/**
	 * Method clearTSSStreetEventsCredentials
	 */
	public void clearTSSStreetEventsCredentials()
	{
		this._TSSStreetEventsCredentialsList.clear();
	}

	/**
	 * Method enumerateTSSStreetEventsCredentials
	 */
	public java.util.Enumeration enumerateTSSStreetEventsCredentials(
	)
	{
		// The enumeration walks the live list, so adding or removing entries while enumerating
		// makes the iterator throw ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(this._TSSStreetEventsCredentialsList.iterator());
	}

	public boolean equals(
			Object obj)
			{
		if ( this == obj )
			return true;

		// The superclass comparison must pass first, so its rule also decides equality.
		if (super.equals(obj)==false)
			return false;

		if (obj instanceof TSSStreetEventsCredentialsList) {

			TSSStreetEventsCredentialsList temp = (TSSStreetEventsCredentialsList)obj;
			// List equality checks entries pairwise in order using each entry's equals. The same
			// entries in a different order are not equal.
			if (this._TSSStreetEventsCredentialsList != null) {
				if (temp._TSSStreetEventsCredentialsList == null) return false;
				else if (!(this._TSSStreetEventsCredentialsList.equals(temp._TSSStreetEventsCredentialsList))) 
					return false;
			}
			else if (temp._TSSStreetEventsCredentialsList != null)
				return false;
			return true;
		}
		return false;
			}

	/**
	 * Method getTSSStreetEventsCredentials
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public com.pelvatra.basin.encoding.TSSStreetEventsCredentials getTSSStreetEventsCredentials(
			int index)
					throws java.lang.IndexOutOfBoundsException
					{
		//-- check bounds for index
		if (index < 0 || index >= this._TSSStreetEventsCredentialsList.size()) {
			// Unlike the indexed add, this rejects an index equal to the size. For a list of 2,
			// only 0 and 1 pass.
			throw new IndexOutOfBoundsException();
		}

		return (com.pelvatra.basin.encoding.TSSStreetEventsCredentials) _TSSStreetEventsCredentialsList.get(index);
					}

	/**
	 * Method getTSSStreetEventsCredentials
	 */
	public com.pelvatra.basin.encoding.TSSStreetEventsCredentials[] getTSSStreetEventsCredentials(
	)
	{
		int size = this._TSSStreetEventsCredentialsList.size();
		// Gives a new array, so resizing it leaves the list alone, but the entries are the same
		// objects the list holds.
		com.pelvatra.basin.encoding.TSSStreetEventsCredentials[] mArray = new com.pelvatra.basin.encoding.TSSStreetEventsCredentials[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (com.pelvatra.basin.encoding.TSSStreetEventsCredentials) _TSSStreetEventsCredentialsList.get(index);
		}
		return mArray;
	}

	/**
	 * Method getTSSStreetEventsCredentialsAsReference
	 */
	public java.util.List getTSSStreetEventsCredentialsAsReference(
	)
	{
		// Changes made through the returned list change this object and what it marshals next.
		return this._TSSStreetEventsCredentialsList;
	}

	/**
	 * Method getTSSStreetEventsCredentialsCount
	 */
	public int getTSSStreetEventsCredentialsCount(
	)
	{
		return this._TSSStreetEventsCredentialsList.size();
	}

	/**
	 * Method isValid
	 */
	public boolean isValid(
	)
	{
		try {
			// Only ValidationException is turned into false; any other runtime exception from
			// validation still propagates.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal
	 * 
	 * @param out
	 */
	public void marshal(
			java.io.Writer out)
					throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
					{
		try {
			Marshaller marshaller= new Marshaller(out);
			// The validation flag is read from ValidationOverride on every marshal call, not
			// stored in this object.
			marshaller.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			marshaller.marshal(this);
		} catch (java.io.IOException e) {
			// The new MarshalException carries no message or cause from the IOException.
			throw new org.exolab.castor.xml.MarshalException();
		}
					}

	/**
	 * Method marshal
	 * 
	 * @param handler
	 */
	public void marshal(
			org.xml.sax.ContentHandler handler)
					throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
					{
		try {
			Marshaller marshaller= new Marshaller(handler);
			marshaller.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			// Same steps as the Writer form, but SAX events go to the handler instead of text.
			marshaller.marshal(this);
		} catch (java.io.IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
					}

	/**
	 * Method removeTSSStreetEventsCredentials
	 * 
	 * @param vTSSStreetEventsCredentials
	 */
	public boolean removeTSSStreetEventsCredentials(
			com.pelvatra.basin.encoding.TSSStreetEventsCredentials vTSSStreetEventsCredentials)
	{
		// Removes only the first entry that equals the argument and returns false when there is
		// none.
		boolean removed = _TSSStreetEventsCredentialsList.remove(vTSSStreetEventsCredentials);
		return removed;
	}

	/**
	 * Method setTSSStreetEventsCredentials
	 * 
	 * @param index
	 * @param vTSSStreetEventsCredentials
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setTSSStreetEventsCredentials(
			int index,
			com.pelvatra.basin.encoding.TSSStreetEventsCredentials vTSSStreetEventsCredentials)
					throws java.lang.IndexOutOfBoundsException
					{
		//-- check bounds for index
		if (index < 0 || index >= this._TSSStreetEventsCredentialsList.size()) {
			// Only existing positions 0 to size-1 can be replaced; growing the list needs an add
			// method.
			throw new IndexOutOfBoundsException();
		}
		this._TSSStreetEventsCredentialsList.set(index, vTSSStreetEventsCredentials);
					}

	/**
	 * Method setTSSStreetEventsCredentials
	 * 
	 * @param TSSStreetEventsCredentialsArray
	 */
	public void setTSSStreetEventsCredentials(
			com.pelvatra.basin.encoding.TSSStreetEventsCredentials[] TSSStreetEventsCredentialsArray)
	{
		//-- copy array
		_TSSStreetEventsCredentialsList.clear();

		// The list is cleared before the copy starts, so a null array throws NullPointerException
		// after the list is already empty.
		for (int i = 0; i < TSSStreetEventsCredentialsArray.length; i++) {
			this._TSSStreetEventsCredentialsList.add(TSSStreetEventsCredentialsArray[i]);
		}
	}

	/**
	 * Sets the value of '_TSSStreetEventsCredentialsList' by copying
	 * the given List. All elements will be checked for type safety.
	 * 
	 * @param TSSStreetEventsCredentialsCollection List to copy.
	 */
	public void setTSSStreetEventsCredentialsList(
			java.util.List TSSStreetEventsCredentialsCollection)
	{
		this._TSSStreetEventsCredentialsList.clear();
		for (int i = 0; i < TSSStreetEventsCredentialsCollection.size(); i++) {
			// Each cast checks the element type; a wrong element throws ClassCastException and
			// leaves the entries copied so far. Passing the list from
			// getTSSStreetEventsCredentialsAsReference empties it, because clear runs first.
			this._TSSStreetEventsCredentialsList.add((com.pelvatra.basin.encoding.TSSStreetEventsCredentials)TSSStreetEventsCredentialsCollection.get(i));
		}
	}

	/**
	 * Method setTSSStreetEventsCredentialsAsReference
	 * 
	 * @param TSSStreetEventsCredentialsCollection
	 */
	public void setTSSStreetEventsCredentialsAsReference(
			java.util.List TSSStreetEventsCredentialsCollection)
	{
		// Keeps the caller's list itself without copying or type checks, so later changes on
		// either side are shared.
		this._TSSStreetEventsCredentialsList = TSSStreetEventsCredentialsCollection;
	}

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 */
	public static com.pelvatra.basin.encoding.TSSStreetEventsCredentialsList unmarshal(
			java.io.Reader reader)
					throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
					{
		// Castor builds the object using the class descriptor for this class and returns it cast
		// to this type.
		return (com.pelvatra.basin.encoding.TSSStreetEventsCredentialsList) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSStreetEventsCredentialsList.class, reader);
					}

	/**
	 * Method validate
	 */
	public void validate()
			throws org.exolab.castor.xml.ValidationException
			{
		Validator validator = new Validator();
		// The Castor Validator checks this object against the rules in its class descriptor and
		// throws ValidationException when one fails.
		validator.validate(this);
			}

}
