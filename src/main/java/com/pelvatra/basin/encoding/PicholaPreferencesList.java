package com.pelvatra.basin.encoding;

/**
 * Class PicholaPreferencesList.
 */
public class PicholaPreferencesList
 extends com.pelvatra.basin.MarshalledObject
 implements java.io.Serializable {
// --------------------------/
// - Class/Member Variables -/
// --------------------------/
/**
 * the last date when this container has been changed on the
 * server.
 */
private long _lastModifiedDate;
/**
 * keeps track of state for field: _lastModifiedDate
 */
private boolean _has_lastModifiedDate;
/**
 * list of deposit preferences
 */
private java.util.List _picholaDepositPreferencesList;
/**
 * The list starts empty, never null. The lastModifiedDate presence flag starts false.
 */
public PicholaPreferencesList() {
    super();
    // A LinkedList keeps insertion order, and both equals and the array getter depend on that
    // order.
    _picholaDepositPreferencesList = new java.util.LinkedList();
}
public void addPicholaDepositPreferences(
        final com.pelvatra.basin.encoding.PicholaDepositPreferences vPicholaDepositPreferences)
throws java.lang.IndexOutOfBoundsException {
    // This appends to the end. Null and duplicate entries are accepted.
    _picholaDepositPreferencesList.add(vPicholaDepositPreferences);
}
public void addPicholaDepositPreferences(
        final int index,
        final com.pelvatra.basin.encoding.PicholaDepositPreferences vPicholaDepositPreferences)
throws java.lang.IndexOutOfBoundsException {
    // The index may equal the current size, which appends. The list throws
    // IndexOutOfBoundsException for any other out-of-range index.
    _picholaDepositPreferencesList.add(index, vPicholaDepositPreferences);
}
/**
 * Method removeAllPicholaDepositPreferences.
 */
public void removeAllPicholaDepositPreferences(
) {
    // This is the same as clearPicholaDepositPreferences. The lastModifiedDate is left untouched.
    clearPicholaDepositPreferences();
}
/**
 * Method clearPicholaDepositPreferences.
 */
public void clearPicholaDepositPreferences(
) {
    // This empties the current list in place. A list previously handed out by reference is emptied
    // too.
    _picholaDepositPreferencesList.clear();
}
public void deleteLastModifiedDate(
) {
    // Only the flag is cleared. The old date stays stored and is still compared by equals.
    this._has_lastModifiedDate= false;
}
/**
 * Method enumeratePicholaDepositPreferences.
 * 
 * @return an Enumeration over all
 * com.pelvatra.basin.encoding.PicholaDepositPreferences
 * elements
 */
public java.util.Enumeration enumeratePicholaDepositPreferences(
) {
    // The enumeration walks the live list. Changing the list while enumerating makes the
    // LinkedList iterator throw ConcurrentModificationException.
    return new org.exolab.castor.util.IteratorEnumeration(_picholaDepositPreferencesList.iterator());
}
@Override
public boolean equals(final Object obj) {
	// An object is always equal to itself, so the field checks are skipped for it.
	if ( this == obj )
		return true;
    // The superclass check runs first. MarshalledObject.equals must also hold.
    if (super.equals(obj)==false)
    	return false;
    // A different class or null is unequal. Subclasses pass the instanceof test.
    if (obj instanceof PicholaPreferencesList) {
        PicholaPreferencesList temp = (PicholaPreferencesList)obj;
        // The raw date is compared even after deleteLastModifiedDate, so stale values still count.
        if (this._lastModifiedDate != temp._lastModifiedDate)
            return false;
        if (this._has_lastModifiedDate != temp._has_lastModifiedDate)
            return false;
        // The list can be null only after setPicholaDepositPreferencesAsReference(null). Null
        // matches only null.
        if (this._picholaDepositPreferencesList != null) {
            if (temp._picholaDepositPreferencesList == null) return false;
            else if (!(this._picholaDepositPreferencesList.equals(temp._picholaDepositPreferencesList))) 
                return false;
        }
        else if (temp._picholaDepositPreferencesList != null)
            return false;
        // List equality is order-sensitive and uses each element's equals, so the same preferences
        // in another order are unequal.
        return true;
    }
    return false;
}
/**
 * Returns the value of field 'lastModifiedDate'. The field
 * 'lastModifiedDate' has the following description: the last date
 * when this container has been changed on the server.
 * 
 * @return long
 * @return the value of field 'lastModifiedDate'.
 */
public long getLastModifiedDate(
) {
    return this._lastModifiedDate;
}
/**
 * Method getPicholaDepositPreferences.
 * 
 * @param index
 * @throws java.lang.IndexOutOfBoundsException if the index
 * given is outside the bounds of the collection
 * @return the value of the PicholaDepositPreferences at the
 * given index
 */
public com.pelvatra.basin.encoding.PicholaDepositPreferences getPicholaDepositPreferences(
        final int index)
throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index >= _picholaDepositPreferencesList.size()) {
        // The bounds are checked here so the message-less IndexOutOfBoundsException is the same
        // whatever the list type.
        throw new IndexOutOfBoundsException();
    }

    // After setPicholaDepositPreferencesAsReference, a foreign element makes this cast throw
    // ClassCastException.
    return (com.pelvatra.basin.encoding.PicholaDepositPreferences) _picholaDepositPreferencesList.get(index);
}
/**
 * Method getPicholaDepositPreferences.Returns the contents of the
 * collection in an Array.
 * 
 * @return this collection as an Array
 */
public com.pelvatra.basin.encoding.PicholaDepositPreferences[] getPicholaDepositPreferences(
) {
    // This is a snapshot. Later list changes are not reflected in the array, though the elements
    // themselves are shared.
    int size = _picholaDepositPreferencesList.size();
    com.pelvatra.basin.encoding.PicholaDepositPreferences[] mArray = new com.pelvatra.basin.encoding.PicholaDepositPreferences[size];
    for (int index = 0; index < size; index++) {
        // Every element is cast. One element of another type fails the whole copy with
        // ClassCastException.
        mArray[index] = (com.pelvatra.basin.encoding.PicholaDepositPreferences) _picholaDepositPreferencesList.get(index);
    }
    return mArray;
}
/**
 * Method getPicholaDepositPreferencesAsReference.Returns a
 * reference to 'picholaDepositPreferencesList'. No type checking
 * is performed on any modifications to the List.
 * 
 * @return a reference to the List
 */
public java.util.List getPicholaDepositPreferencesAsReference(
) {
    // This returns the live list. Changes made through it affect this object directly and bypass
    // all type checks.
    return _picholaDepositPreferencesList;
}
/**
 * Method getPicholaDepositPreferencesCount.
 * 
 * @return the size of this collection
 */
public int getPicholaDepositPreferencesCount(
) {
    // The count reflects the live list, including any changes made through the reference getter.
    return _picholaDepositPreferencesList.size();
}
/**
 * Method hasLastModifiedDate.
 * 
 * @return true if LastModifiedDate has been set
 */
public boolean hasLastModifiedDate(
) {
    return this._has_lastModifiedDate;
}
/**
 * Method isValid.
 * 
 * @return true if this object is valid according to the schema
 */
public boolean isValid(
) {
    // A ValidationException becomes false, and its detail is lost.
    try {
        validate();
    } catch (org.exolab.castor.xml.ValidationException vex) {
        return false;
    }
    return true;
}
/**
 * Method marshal.
 * 
 * @param out
 * @throws org.exolab.castor.xml.MarshalException if object is
 * null or if any SAXException is thrown during marshaling
 * @throws org.exolab.castor.xml.ValidationException if this
 * object is an invalid instance according to the schema
 */
@Override
public void marshal(
        final java.io.Writer out)
throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
	try {
        // A fresh Marshaller is created per call, so no state is shared across calls.
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
        // Validation while writing follows ValidationOverride.validate() at call time, independent
        // of isValid().
        m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
        m.marshal(this);
	}
	catch (java.io.IOException ex) {
		// An I/O failure becomes a bare MarshalException, because the Writer variant does not
		// declare IOException.
		throw new org.exolab.castor.xml.MarshalException();
	}       
}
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
 */
public void marshal(
        final org.xml.sax.ContentHandler handler)
throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
	try {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
        m.marshal(this);
	}
	catch (java.io.IOException ex) {
		// An I/O failure from the handler path is also rethrown without its cause.
		throw new org.exolab.castor.xml.MarshalException();
	}
}
/**
 * Method removePicholaDepositPreferences.
 * 
 * @param vPicholaDepositPreferences
 * @return true if the object was removed from the collection.
 */
public boolean removePicholaDepositPreferences(
        final com.pelvatra.basin.encoding.PicholaDepositPreferences vPicholaDepositPreferences) {
    // Removal uses equals, so the first element equal to the argument is removed, not necessarily
    // that same instance. Only one copy of a duplicate goes.
    boolean removed = _picholaDepositPreferencesList.remove(vPicholaDepositPreferences);
    return removed;
}
/**
 * Sets the value of field 'lastModifiedDate'. The field
 * 'lastModifiedDate' has the following description: the last date
 * when this container has been changed on the server.
 * 
 * @param lastModifiedDate the value of field 'lastModifiedDate'.
 */
public void setLastModifiedDate(
        final long lastModifiedDate) {
    this._lastModifiedDate = lastModifiedDate;
    // Setting 0 still marks the date present.
    this._has_lastModifiedDate = true;
}
/**
 * 
 * 
 * @param index
 * @param vPicholaDepositPreferences
 * @throws java.lang.IndexOutOfBoundsException if the index
 * given is outside the bounds of the collection
 */
public void setPicholaDepositPreferences(
        final int index,
        final com.pelvatra.basin.encoding.PicholaDepositPreferences vPicholaDepositPreferences)
throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index >= _picholaDepositPreferencesList.size()) {
        // The bounds are checked first so the list is never modified on a bad index. Unlike add,
        // an index equal to the size is rejected here.
        throw new IndexOutOfBoundsException();
    }
    _picholaDepositPreferencesList.set(index, vPicholaDepositPreferences);
}
/**
 * 
 * 
 * @param picholaDepositPreferencesArray
 */
public void setPicholaDepositPreferences(
        final com.pelvatra.basin.encoding.PicholaDepositPreferences[] picholaDepositPreferencesArray) {
    //-- copy array
    _picholaDepositPreferencesList.clear();
    // The list was already cleared above. A null array therefore leaves the list empty when the
    // NullPointerException is thrown.
    for (int i = 0; i < picholaDepositPreferencesArray.length; i++) {
        // Null entries in the array are copied as they are.
        _picholaDepositPreferencesList.add(picholaDepositPreferencesArray[i]);
    }
}
/**
 * Sets the value of 'picholaDepositPreferencesList' by copying
 * the given List. All elements will be checked for type safety.
 * 
 * @param picholaDepositPreferencesCollection the List to copy.
 */
public void setPicholaDepositPreferencesList(
        final java.util.List picholaDepositPreferencesCollection) {
    // copy list
    _picholaDepositPreferencesList.clear();
    // The list was already cleared. If the argument is null, or an element fails the cast, only
    // the elements copied so far remain.
    for (int i = 0; i < picholaDepositPreferencesCollection.size(); i++) {
        // Each element is cast, so a wrong-typed element throws ClassCastException at its
        // position.
        _picholaDepositPreferencesList.add((com.pelvatra.basin.encoding.PicholaDepositPreferences)picholaDepositPreferencesCollection.get(i));
    }
}
/**
 * Sets the value of 'picholaDepositPreferencesList' by setting it
 * to the given List. No type checking is performed.
 * 
 * @param picholaDepositPreferencesCollection the List to set.
 */
public void setPicholaDepositPreferencesAsReference(
        final java.util.List picholaDepositPreferencesCollection) {
    // The list is shared, not copied. The caller's later changes show up here. Null makes the
    // count, get and add methods throw NullPointerException.
    _picholaDepositPreferencesList = picholaDepositPreferencesCollection;
}
/**
 * Method unmarshal.
 * 
 * @param reader
 * @throws org.exolab.castor.xml.MarshalException if object is
 * null or if any SAXException is thrown during marshaling
 * @throws org.exolab.castor.xml.ValidationException if this
 * object is an invalid instance according to the schema
 * @return the unmarshaled
 * com.pelvatra.basin.encoding.PicholaPreferencesList
 */
public static com.pelvatra.basin.encoding.PicholaPreferencesList unmarshal(
        final java.io.Reader reader)
throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    // The result is cast to this class. Preferences missing from the input leave the list empty.
    return (com.pelvatra.basin.encoding.PicholaPreferencesList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.PicholaPreferencesList.class, reader);
}
/**
 * Method validate.
 * 
 * @throws org.exolab.castor.xml.ValidationException if this
 * object is an invalid instance according to the schema
 */
public void validate(
)
throws org.exolab.castor.xml.ValidationException {
    // A fresh Validator is used per call. Only Castor's schema rules for this class apply.
    org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
}
}
