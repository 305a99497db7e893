package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSRelationshipTypeList.
 */
@SuppressWarnings("unchecked")
public class TSSRelationshipTypeList extends MarshalledObject implements java.io.Serializable {

  // --------------------------/
  // - Class/Member Variables -/
  // --------------------------/

  private java.util.List _TSSRelationshipTypeList;

  /**
   * The creation date.
   */
  private long _creationDate;

  /**
   * keeps track of state for field: _creationDate
   */
  private boolean _has_creationDate;

  // ----------------/
  // - Constructors -/
  // ----------------/

  public TSSRelationshipTypeList() {
    super();
    // The backing list is a LinkedList, so each get(index) walks nodes from the nearer end rather
    // than jumping straight to the slot.
    _TSSRelationshipTypeList = new java.util.LinkedList();
  }

  // -----------/
  // - Methods -/
  // -----------/

  /**
   * 
   * 
   * @param vTSSRelationshipType
   * @throws java.lang.IndexOutOfBoundsException if the index given is
   *           outside the bounds of the collection
   */
  public void addTSSRelationshipType(TSSRelationshipType vTSSRelationshipType) throws java.lang.IndexOutOfBoundsException {
    // Appends at the end. Nulls and duplicates are kept as given, and this add never throws
    // IndexOutOfBoundsException.
    _TSSRelationshipTypeList.add(vTSSRelationshipType);
  }

  /**
   * 
   * 
   * @param index
   * @param vTSSRelationshipType
   * @throws java.lang.IndexOutOfBoundsException if the index given is
   *           outside the bounds of the collection
   */
  public void addTSSRelationshipType(int index, TSSRelationshipType vTSSRelationshipType) throws java.lang.IndexOutOfBoundsException {
    // Index may equal the current size, which appends. Any index outside 0..size is rejected by
    // the list itself, with no explicit check here.
    _TSSRelationshipTypeList.add(index, vTSSRelationshipType);
  }

  public void removeAllTSSRelationshipType() {
    // Same as clearTSSRelationshipType. Neither method touches the creation date.
    this.clearTSSRelationshipType();
  }

  public void clearTSSRelationshipType() {
    _TSSRelationshipTypeList.clear();
  }

  /**
   * Method deleteCreationDate
   */
  public void deleteCreationDate() {
    // Only the flag is reset. The old _creationDate value stays and is still compared by equals.
    this._has_creationDate = false;
  }

  /**
   * Method enumerateTSSRelationshipType.
   * 
   * @return an Enumeration over all possible elements of this collection
   */
  public java.util.Enumeration enumerateTSSRelationshipType() {
    // The enumeration wraps the live iterator. Changing the list while enumerating makes the
    // LinkedList iterator throw ConcurrentModificationException.
    return new org.exolab.castor.util.IteratorEnumeration(_TSSRelationshipTypeList.iterator());
  }

  /**
   * Overrides the java.lang.Object.equals method.
   * 
   * @param obj
   * @return true if the objects are equal.
   */
  @Override
  public boolean equals(java.lang.Object obj) {
    if (this == obj) {
      return true;
    }

    // If the superclass's equals returns false, nothing below is compared.
    if (super.equals(obj) == false) {
      return false;
    }

    if (obj instanceof TSSRelationshipTypeList) {

      TSSRelationshipTypeList temp = (TSSRelationshipTypeList) obj;
      // The raw value is compared even when neither side has the flag set. Two lists whose dates
      // were both deleted but held 5 and 7 are unequal.
      if (this._creationDate != temp._creationDate) {
        return false;
      }
      if (this._has_creationDate != temp._has_creationDate) {
        return false;
      }
      // List equality is element-wise and order-sensitive, so [a, b] differs from [b, a].
      if (this._TSSRelationshipTypeList != null) {
        if (temp._TSSRelationshipTypeList == null) {
          return false;
        } else if (!(this._TSSRelationshipTypeList.equals(temp._TSSRelationshipTypeList))) {
          return false;
        }
      } else if (temp._TSSRelationshipTypeList != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * Returns the creation date.
   * 
   * @return the value of field 'CreationDate'.
   */
  public long getCreationDate() {
    return this._creationDate;
  }

  /**
   * Method getTSSRelationshipType.
   * 
   * @param index
   * @throws java.lang.IndexOutOfBoundsException if the index given is
   *           outside the bounds of the collection
   * @return the value of the TSSRelationshipType at the given index
   */
  public TSSRelationshipType getTSSRelationshipType(int index) throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index >= _TSSRelationshipTypeList.size()) {
      // Out-of-range indexes are rejected here, so the exception carries no message.
      throw new IndexOutOfBoundsException();
    }

    return (TSSRelationshipType) _TSSRelationshipTypeList.get(index);
  }

  /**
   * Method getTSSRelationshipType.Returns the contents of the collection
   * in an Array.
   * 
   * @return this collection as an Array
   */
  public TSSRelationshipType[] getTSSRelationshipType() {
    // Builds a new array on every call. Changing the array does not change the list, but the
    // element objects are shared.
    int size = _TSSRelationshipTypeList.size();
    TSSRelationshipType[] mArray = new TSSRelationshipType[size];
    for (int index = 0; index < size; index++) {
      mArray[index] = (TSSRelationshipType) _TSSRelationshipTypeList.get(index);
    }
    return mArray;
  }

  /**
   * Method getTSSRelationshipTypeAsReference.Returns a reference to
   * '_TSSRelationshipTypeList'.
   * No type checking is performed on any modifications to the List.
   * 
   * @return a reference to the List backing this class
   */
  public java.util.List getTSSRelationshipTypeAsReference() {
    // This is the live list. Anything added through it skips the typed add methods. A
    // non-TSSRelationshipType element then fails with ClassCastException in the indexed and array
    // getters.
    return _TSSRelationshipTypeList;
  }

  /**
   * Method getTSSRelationshipTypeCount.
   * 
   * @return the size of this collection
   */
  public int getTSSRelationshipTypeCount() {
    return _TSSRelationshipTypeList.size();
  }

  /**
   * Method hasCreationDate
   */
  public boolean hasCreationDate() {
    return this._has_creationDate;
  }

  /**
   * Method isValid.
   * 
   * @return true if this object is valid according to the schema
   */
  public boolean isValid() {
    try {
      validate();
    } catch (org.exolab.castor.xml.ValidationException vex) {
      // Only ValidationException is turned into false. Other runtime exceptions from validate()
      // propagate.
      return false;
    }
    return true;
  }

  /**
   * Method marshal.
   * 
   * @param out
   */
  @Override
  public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    try {
      org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
      // Whether the marshaller validates follows ValidationOverride.validate() rather than being
      // fixed on.
      m.setValidation(ValidationOverride.validate());
      m.marshal(this);
    } catch (java.io.IOException e) {
      // An IOException is reported as a MarshalException with no message or cause attached.
      throw new org.exolab.castor.xml.MarshalException();
    }

  }

  /**
   * Method marshal.
   * 
   * @param handler
   */
  public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    try {
      org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
      m.setValidation(ValidationOverride.validate());
      m.marshal(this);
    } catch (java.io.IOException e) {
      throw new org.exolab.castor.xml.MarshalException();
    }

  }

  /**
   * Method removeTSSRelationshipType.
   * 
   * @param vTSSRelationshipType
   * @return true if the object was removed from the collection.
   */
  public boolean removeTSSRelationshipType(TSSRelationshipType vTSSRelationshipType) {
    // Removes only the first element equal to the argument. It returns false when no element
    // matches.
    boolean removed = _TSSRelationshipTypeList.remove(vTSSRelationshipType);
    return removed;
  }

  /**
   * Sets the creation date.
   * 
   * @param creationDate the value of field 'creationDate'.
   */
  public void setCreationDate(long creationDate) {
    this._creationDate = creationDate;
    // Any value, including 0, marks the date as present.
    this._has_creationDate = true;
  }

  /**
   * Method setTSSRelationshipType.
   * 
   * @param index
   * @param vTSSRelationshipType
   * @throws java.lang.IndexOutOfBoundsException if the index given is
   *           outside the bounds of the collection
   */
  public void setTSSRelationshipType(int index, TSSRelationshipType vTSSRelationshipType) throws java.lang.IndexOutOfBoundsException {
    // check bounds for index
    if (index < 0 || index >= _TSSRelationshipTypeList.size()) {
      throw new IndexOutOfBoundsException();
    }
    _TSSRelationshipTypeList.set(index, vTSSRelationshipType);
  }

  /**
   * 
   * 
   * @param TSSRelationshipTypeArray
   */
  public void setTSSRelationshipType(TSSRelationshipType[] TSSRelationshipTypeArray) {
    // -- copy array
    _TSSRelationshipTypeList.clear();

    // A null array throws NullPointerException after the list was already cleared, which leaves it
    // empty.
    for (int i = 0; i < TSSRelationshipTypeArray.length; i++) {
      _TSSRelationshipTypeList.add(TSSRelationshipTypeArray[i]);
    }
  }

  /**
   * Sets the value of '_TSSRelationshipTypeList' by copying the given
   * List.
   * All elements will be checked for type safety.
   * 
   * @param TSSRelationshipTypeCollection the List to copy.
   */
  public void setTSSRelationshipTypeList(java.util.List TSSRelationshipTypeCollection) {
    // copy list
    this._TSSRelationshipTypeList.clear();

    for (int i = 0; i < TSSRelationshipTypeCollection.size(); i++) {
      // Each element is cast. The first element of the wrong type throws ClassCastException,
      // leaving only the elements copied before it. Passing this object's own backing list empties
      // it, because the clear runs first.
      this._TSSRelationshipTypeList.add((TSSRelationshipType) TSSRelationshipTypeCollection.get(i));
    }
  }

  /**
   * Sets the value of '_TSSRelationshipTypeList' by setting it to the
   * given List.
   * No type checking is performed.
   * 
   * @param TSSRelationshipTypeCollection the List to set.
   */
  public void setTSSRelationshipTypeAsReference(java.util.List TSSRelationshipTypeCollection) {
    // The caller's list is adopted, not copied, so later changes on either side are seen by both.
    // A null here makes the list methods throw NullPointerException, while equals tolerates it.
    this._TSSRelationshipTypeList = TSSRelationshipTypeCollection;
  }

  /**
   * Method unmarshal.
   * 
   * @param reader
   * @return the unmarshaled TSSRelationshipTypeList
   */
  public static TSSRelationshipTypeList unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
    return (TSSRelationshipTypeList) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSRelationshipTypeList.class, reader);
  }

  /**
   * Method validate.
   * 
   */
  public void validate() throws org.exolab.castor.xml.ValidationException {
    org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    validator.validate(this);
  }

}
