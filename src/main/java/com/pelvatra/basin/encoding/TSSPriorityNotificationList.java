/*
 * Holds an ordered list of TSSPriorityNotification items plus an optional creation timestamp, and
 * converts itself to and from XML through Castor. The list lives in one LinkedList field that
 * every add, get, set and remove method edits directly. The array accessor copies the list, while
 * the Enumeration and reference accessors expose it live. The creation date is a long paired with
 * a presence flag, so an unset date can be told apart from a stored 0. Marshalling, unmarshalling
 * and validation hand the whole object to Castor, and TSSPriorityNotificationListDescriptor
 * declares how its fields map to XML.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.Writer;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class TSSPriorityNotificationList extends MarshalledObject implements java.io.Serializable {
  /**
   * Meaningful only while _has_creationDate is true; setCreationDate sets both fields, while
   * deleteCreationDate clears only the flag and leaves the old number here.
   */
  private long _creationDate;
  private boolean _has_creationDate;
  /**
   * Backing list behind every accessor; it is a raw type, so entries are cast to
   * TSSPriorityNotification on read, and it starts empty.
   */
  private java.util.List _TSSPriorityNotificationList;
  public TSSPriorityNotificationList() {
      super();
      _TSSPriorityNotificationList = new LinkedList();
  }
  /**
   * Appends at the end; the descriptor's setValue calls this once per unmarshalled child element,
   * so document order becomes list order.
   */
  public void addTSSPriorityNotification(TSSPriorityNotification vTSSPriorityNotification) throws IndexOutOfBoundsException {
      _TSSPriorityNotificationList.add(vTSSPriorityNotification);
  }
  /**
   * Inserts at index and shifts later entries right; LinkedList accepts 0 through size, so for a
   * list of 3 an index of 3 appends and 4 throws IndexOutOfBoundsException.
   */
  public void addTSSPriorityNotification(int index, TSSPriorityNotification vTSSPriorityNotification) throws IndexOutOfBoundsException {
      _TSSPriorityNotificationList.add(index, vTSSPriorityNotification);
  }
  /**
   * Empties the same list object in place, so a list obtained earlier from
   * getTSSPriorityNotificationAsReference becomes empty too.
   */
  public void removeAllTSSPriorityNotification() {
      clearTSSPriorityNotification();
  }
  public void clearTSSPriorityNotification() {
      _TSSPriorityNotificationList.clear();
  }
  /**
   * Lowers only the flag; the descriptor's getValue then returns null for CreationDate, while
   * getCreationDate still returns the old number.
   */
  public void deleteCreationDate()
  {
      this._has_creationDate= false;
  }
  /**
   * Wraps a live iterator over the backing list, so changing the list while enumerating makes the
   * LinkedList iterator fail.
   */
  public Enumeration enumerateTSSPriorityNotification() {
      return new org.exolab.castor.util.IteratorEnumeration(_TSSPriorityNotificationList.iterator());
  }
  public boolean equals(Object obj) {
      if ( this == obj ) return true;
      // super.equals must agree before any field here is compared.
      if ( !super.equals( obj ) ) return false;
      if (obj instanceof TSSPriorityNotificationList) {
          TSSPriorityNotificationList temp = (TSSPriorityNotificationList)obj;
          if (this._creationDate != temp._creationDate)
              return false;
          if (this._has_creationDate != temp._has_creationDate)
              return false;
          // Two null lists count as equal, one null and one not as unequal, otherwise List.equals
          // compares element by element in order.
          if (this._TSSPriorityNotificationList != null) {
              if (temp._TSSPriorityNotificationList == null) return false;
              else if (!(this._TSSPriorityNotificationList.equals(temp._TSSPriorityNotificationList)))
                  return false;
          }
          else if (temp._TSSPriorityNotificationList != null)
              return false;
          return true;
      }
      return false;
  }
  public long getCreationDate()
  {
     return this._creationDate;
  }
  public TSSPriorityNotification getTSSPriorityNotification(int index) throws IndexOutOfBoundsException {
      // The same exception covers negative and too-large indexes; for a list of 3, valid indexes
      // are 0 to 2.
      if( index < 0 ||  index >= _TSSPriorityNotificationList.size() ) {
          throw new IndexOutOfBoundsException();
      }
      return (TSSPriorityNotification) _TSSPriorityNotificationList.get( index );
  }
  /**
   * Builds a new array in list order, so editing the array leaves the list alone, although the
   * element objects are shared; the descriptor's getValue returns this copy for marshalling.
   */
  public TSSPriorityNotification[] getTSSPriorityNotification() {
      int size = _TSSPriorityNotificationList.size();
      TSSPriorityNotification[] mArray = new TSSPriorityNotification[size];
      for( int index = 0; index < size; index++ ) {
          mArray[index] = (TSSPriorityNotification) _TSSPriorityNotificationList.get( index );
      }
      return mArray;
  }
  /**
   * Returns the live backing list, not a copy, so changes through it show up in this object and in
   * later marshalling.
   */
  public java.util.List getTSSPriorityNotificationAsReference() {
      return _TSSPriorityNotificationList;
  }
  public int getTSSPriorityNotificationCount() {
      return _TSSPriorityNotificationList.size();
  }
  public boolean hasCreationDate()
  {
      return this._has_creationDate;
  }
  /**
   * Turns a ValidationException from validate into false; other runtime exceptions still
   * propagate.
   */
  public boolean isValid() {
    try { 
        validate(); 
    } catch (ValidationException vex) { 
        return false; 
    }
    return true; 
  }
  /**
   * ValidationOverride.validate() decides whether Castor validates during marshalling; an
   * IOException is replaced by a MarshalException carrying no cause.
   */
  public void marshal(Writer out) throws MarshalException, ValidationException { 
    try { 
      Marshaller m = new Marshaller(out); 
      m.setValidation(ValidationOverride.validate()); 
      m.marshal(this); 
    } catch (java.io.IOException e) { 
      throw new MarshalException();
    } 
  }
  /**
   * Same as the Writer form, but output goes to the SAX handler as events.
   */
  public void marshal(ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException { 
      try { 
        Marshaller m = new Marshaller(handler); 
        m.setValidation(ValidationOverride.validate()); 
        m.marshal(this); 
      } catch (java.io.IOException e) { 
        throw new MarshalException();
      } 
    }
  /**
   * Removes the first entry equal by equals and returns false when none matched.
   */
  public boolean removeTSSPriorityNotification(TSSPriorityNotification vTSSPriorityNotification) {
      boolean removed = _TSSPriorityNotificationList.remove(vTSSPriorityNotification);
      return removed;
  }
  public void setCreationDate(long creationDate)
  {
      // Once set, any long, including 0, counts as a present date.
      this._creationDate = creationDate;
      this._has_creationDate = true;
  }
  /**
   * Replaces an existing slot only; unlike the inserting add, an index equal to size is rejected
   * here.
   */
  public void setTSSPriorityNotification(int index, TSSPriorityNotification vTSSPriorityNotification) throws IndexOutOfBoundsException {
      if( index < 0 || index >= _TSSPriorityNotificationList.size() ) {
          throw new IndexOutOfBoundsException();
      }
      _TSSPriorityNotificationList.set(index, vTSSPriorityNotification);
  }
  public void setTSSPriorityNotification(TSSPriorityNotification[] TSSPriorityNotificationArray) {
      // The list is cleared before the array is read, so a null array throws NullPointerException
      // after the old entries are gone.
      _TSSPriorityNotificationList.clear();
      for( int i = 0; i < TSSPriorityNotificationArray.length; i++ ) {
          _TSSPriorityNotificationList.add(TSSPriorityNotificationArray[i]);
      }
  }
  public void setTSSPriorityNotificationList(List TSSPriorityNotificationCollection) {
      // Passing this object's own list from getTSSPriorityNotificationAsReference empties it,
      // because clear runs before size is read; an entry of another type stops the copy with
      // ClassCastException.
      _TSSPriorityNotificationList.clear();
      for( int i = 0; i < TSSPriorityNotificationCollection.size(); i++ ) {
          _TSSPriorityNotificationList.add((TSSPriorityNotification)TSSPriorityNotificationCollection.get(i));
      }
  }
  public void setTSSPriorityNotificationAsReference(java.util.List TSSPriorityNotificationCollection) {
      // Adopts the caller's list itself, so later edits on either side are shared.
      _TSSPriorityNotificationList = TSSPriorityNotificationCollection;
  }
  /**
   * Castor builds and fills a new instance from the reader.
   */
  public static TSSPriorityNotificationList unmarshal(java.io.Reader reader) throws MarshalException, ValidationException { 
      return (TSSPriorityNotificationList) Unmarshaller.unmarshal(TSSPriorityNotificationList.class, reader); 
  }  
  /**
   * Castor's Validator applies the field validators declared in the descriptor, such as the long
   * check on CreationDate.
   */
  public void validate() throws ValidationException { 
    Validator validator = new Validator(); 
    validator.validate(this); 
  }
}
