package com.pelvatra.basin.encoding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * Class TSSEconomicEventDetails.
 */
public class TSSEconomicEventDetails implements Serializable {

	// --------------------------/
	// - Class/Member Variables -
	// --------------------------/

	/**
	 * Field _releasedFor
	 */
	private String _releasedFor;

	/**
	 * Field _eventDefinition
	 */
	private String _eventDefinition;

	/**
	 * Field _TSSEconomicsDetailsList
	 */
	private List _TSSEconomicsDetailsList;

	// ----------------/
	// - Constructors -
	// ----------------/

	public TSSEconomicEventDetails() {
		super();
		// Starts with an empty list so that count, enumerate and add work without a null check.
		// setTSSEconomicsDetailsAsReference can later replace it with the caller's list.
		_TSSEconomicsDetailsList = new LinkedList();
	} // -- com.pelvatra.basin.encoding.TSSEconomicEventDetails()

	// -----------/
	// - Methods -
	// -----------/

	/**
	 * Method addTSSEconomicsDetails
	 *
	 * @param vTSSEconomicsDetails
	 * @throws IndexOutOfBoundsException
	 */
	public void addTSSEconomicsDetails(final TSSEconomicsDetails vTSSEconomicsDetails)
			throws IndexOutOfBoundsException {
		// Appends at the end; null elements are accepted.
		_TSSEconomicsDetailsList.add(vTSSEconomicsDetails);
	} // -- void addTSSEconomicsDetails(TSSEconomicsDetails)

	/**
	 * Method addTSSEconomicsDetails
	 *
	 * @param index
	 * @param vTSSEconomicsDetails
	 * @throws IndexOutOfBoundsException
	 */
	public void addTSSEconomicsDetails(final int index, final TSSEconomicsDetails vTSSEconomicsDetails)
			throws IndexOutOfBoundsException {
		// The index may run from 0 to the current size inclusive, and index == size appends.
		// Outside that range, List.add throws IndexOutOfBoundsException.
		_TSSEconomicsDetailsList.add(index, vTSSEconomicsDetails);
	} // -- void addTSSEconomicsDetails(int, TSSEconomicsDetails)

	/**
	 * Method removeAllTSSEconomicsDetails
	 */
	public void removeAllTSSEconomicsDetails() {
		// Same effect as clearTSSEconomicsDetails.
		clearTSSEconomicsDetails();
	} // -- void removeAllTSSEconomicsDetails()

	/**
	 * Method clearTSSEconomicsDetails
	 */
	public void clearTSSEconomicsDetails() {
		_TSSEconomicsDetailsList.clear();
	} // -- void clearTSSEconomicsDetails()

	/**
	 * Method enumerateTSSEconomicsDetails
	 */
	public Enumeration enumerateTSSEconomicsDetails() {
		// Walks the live list. Adding or removing elements while the enumeration is in use makes
		// its next step throw ConcurrentModificationException.
		return new IteratorEnumeration(_TSSEconomicsDetailsList.iterator());
	} // -- Enumeration enumerateTSSEconomicsDetails()

	/**
	 * Method equals
	 *
	 * @param obj
	 */
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;

		if (obj instanceof TSSEconomicEventDetails) {

			TSSEconomicEventDetails temp = (TSSEconomicEventDetails) obj;
			if (this._releasedFor != null) {
				if (temp._releasedFor == null)
					return false;
				else if (!(this._releasedFor.equals(temp._releasedFor)))
					return false;
			} else if (temp._releasedFor != null)
				return false;
			if (this._eventDefinition != null) {
				if (temp._eventDefinition == null)
					return false;
				else if (!(this._eventDefinition.equals(temp._eventDefinition)))
					return false;
			} else if (temp._eventDefinition != null)
				return false;
			// Lists compare element by element in order, using each element's equals.
			if (this._TSSEconomicsDetailsList != null) {
				if (temp._TSSEconomicsDetailsList == null)
					return false;
				else if (!(this._TSSEconomicsDetailsList.equals(temp._TSSEconomicsDetailsList)))
					return false;
			} else if (temp._TSSEconomicsDetailsList != null)
				return false;
			return true;
		}
		return false;
	} // -- boolean equals(java.lang.Object)

	/**
	 * Returns the value of field 'eventDefinition'.
	 *
	 * @return String
	 * @return the value of field 'eventDefinition'.
	 */
	public String getEventDefinition() {
		return this._eventDefinition;
	} // -- String getEventDefinition()

	/**
	 * Returns the value of field 'releasedFor'.
	 *
	 * @return String
	 * @return the value of field 'releasedFor'.
	 */
	public String getReleasedFor() {
		return this._releasedFor;
	} // -- String getReleasedFor()

	/**
	 * Method getTSSEconomicsDetails
	 *
	 * @param index
	 * @throws IndexOutOfBoundsException
	 */
	public TSSEconomicsDetails getTSSEconomicsDetails(final int index) throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _TSSEconomicsDetailsList.size()) {
			// index == size is rejected here, unlike in the two-argument add.
			throw new IndexOutOfBoundsException();
		}

		return (TSSEconomicsDetails) _TSSEconomicsDetailsList.get(index);
	} // -- TSSEconomicsDetails getTSSEconomicsDetails(int)

	/**
	 * Method getTSSEconomicsDetails
	 *
	 */
	public TSSEconomicsDetails[] getTSSEconomicsDetails() {
		final int size = _TSSEconomicsDetailsList.size();
		final TSSEconomicsDetails[] mArray = new TSSEconomicsDetails[size];
		for (int index = 0; index < size; index++) {
			// A new array is built on each call, so changing it leaves the list alone; the
			// elements themselves are shared.
			mArray[index] = (TSSEconomicsDetails) _TSSEconomicsDetailsList.get(index);
		}
		return mArray;
	} // -- TSSEconomicsDetails[] getTSSEconomicsDetails()

	/**
	 * Method getTSSEconomicsDetailsAsReference
	 */
	public List getTSSEconomicsDetailsAsReference() {
		// Returns the live list, not a copy; changes made through it alter this object.
		return _TSSEconomicsDetailsList;
	} // -- List getTSSEconomicsDetailsAsReference()

	/**
	 * Method getTSSEconomicsDetailsCount
	 */
	public int getTSSEconomicsDetailsCount() {
		return _TSSEconomicsDetailsList.size();
	} // -- int getTSSEconomicsDetailsCount()

	/**
	 * Method removeTSSEconomicsDetails
	 *
	 * @param vTSSEconomicsDetails
	 */
	public boolean removeTSSEconomicsDetails(final TSSEconomicsDetails vTSSEconomicsDetails) {
		// Removes only the first element for which equals holds; returns false and leaves the list
		// unchanged when none matches.
		final boolean removed = _TSSEconomicsDetailsList.remove(vTSSEconomicsDetails);
		return removed;
	} // -- boolean removeTSSEconomicsDetails(TSSEconomicsDetails)

	/**
	 * Sets the value of field 'eventDefinition'.
	 *
	 * @param eventDefinition the value of field 'eventDefinition'.
	 */
	public void setEventDefinition(String eventDefinition) {
		this._eventDefinition = eventDefinition;
	} // -- void setEventDefinition(String)

	/**
	 * Sets the value of field 'releasedFor'.
	 *
	 * @param releasedFor the value of field 'releasedFor'.
	 */
	public void setReleasedFor(String releasedFor) {
		this._releasedFor = releasedFor;
	} // -- void setReleasedFor(String)

	/**
	 * Method setTSSEconomicsDetails
	 *
	 * @param index
	 * @param vTSSEconomicsDetails
	 * @throws IndexOutOfBoundsException
	 */
	public void setTSSEconomicsDetails(final int index, final TSSEconomicsDetails vTSSEconomicsDetails)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _TSSEconomicsDetailsList.size()) {
			throw new IndexOutOfBoundsException();
		}
		// Replaces in place, so the size stays the same.
		_TSSEconomicsDetailsList.set(index, vTSSEconomicsDetails);
	} // -- void setTSSEconomicsDetails(int, TSSEconomicsDetails)

	/**
	 * Method setTSSEconomicsDetails
	 *
	 * @param TSSEconomicsDetailsArray
	 */
	public void setTSSEconomicsDetails(final TSSEconomicsDetails[] TSSEconomicsDetailsArray) {
		// -- copy array
		_TSSEconomicsDetailsList.clear();

		// The list was already cleared, so a null array throws here with the old contents gone.
		for (int i = 0; i < TSSEconomicsDetailsArray.length; i++) {
			_TSSEconomicsDetailsList.add(TSSEconomicsDetailsArray[i]);
		}
	} // -- void setTSSEconomicsDetails(TSSEconomicsDetails[])

	/**
	 * Method setTSSEconomicsDetailsList
	 *
	 * @param TSSEconomicsDetailsCollection
	 */
	public void setTSSEconomicsDetailsList(final ArrayList TSSEconomicsDetailsCollection) {
		// -- copy collection
		_TSSEconomicsDetailsList.clear();
		for (int i = 0; i < TSSEconomicsDetailsCollection.size(); i++) {
			// Each element is cast. A wrong type throws ClassCastException partway, leaving only
			// the elements copied before it.
			_TSSEconomicsDetailsList.add((TSSEconomicsDetails) TSSEconomicsDetailsCollection.get(i));
		}
	} // -- void setTSSEconomicsDetailsList(ArrayList)

	/**
	 * Method setTSSEconomicsDetailsAsReference
	 *
	 * @param TSSEconomicsDetailsCollection
	 */
	public void setTSSEconomicsDetailsAsReference(final ArrayList TSSEconomicsDetailsCollection) {
		// Keeps the caller's list itself, so later changes by either side are seen by both. A null
		// argument makes the other list methods throw.
		_TSSEconomicsDetailsList = TSSEconomicsDetailsCollection;
	} // -- void setTSSEconomicsDetailsAsReference(ArrayList)

}
