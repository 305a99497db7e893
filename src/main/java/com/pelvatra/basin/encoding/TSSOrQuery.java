package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * OR query combining nested NOT, AND, OR, criteria, entity-relationship and
 * ID list queries.
 */
public class TSSOrQuery extends com.pelvatra.basin.MarshalledObject
        implements java.io.Serializable {

   // --------------------------/
   // - Class/Member Variables -/
   // --------------------------/

   private java.util.List _TSSNotQueryList;

   private java.util.List _TSSAndQueryList;

   private java.util.List _TSSOrQueryList;

   private java.util.List _TSSCriteriaQueryList;

   private java.util.List _TSSEntityRelationshipQueryList;

   private java.util.List _TSSIDListQueryList;

   // ----------------/
   // - Constructors -/
   // ----------------/

   public TSSOrQuery() {
      // All six lists start empty and non-null, so counts, getters and equals can be used at once.
      // Each is a LinkedList, so indexed access walks the list.
      super();
      _TSSNotQueryList = new java.util.LinkedList();
      _TSSAndQueryList = new java.util.LinkedList();
      _TSSOrQueryList = new java.util.LinkedList();
      _TSSCriteriaQueryList = new java.util.LinkedList();
      _TSSEntityRelationshipQueryList = new java.util.LinkedList();
      _TSSIDListQueryList = new java.util.LinkedList();
   }

   // -----------/
   // - Methods -/
   // -----------/

   /**
    * 
    * 
    * @param vTSSAndQuery
    */
   public void addTSSAndQuery(final TSSAndQuery vTSSAndQuery)
           throws IndexOutOfBoundsException {
      // Appends at the end. The LinkedList takes nulls and duplicates, so neither is rejected
      // here.
      this._TSSAndQueryList.add(vTSSAndQuery);
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSAndQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSAndQueryCount()
    */
   public void addTSSAndQuery(final int index, final TSSAndQuery vTSSAndQuery)
           throws IndexOutOfBoundsException {
      // Valid indexes are 0 to the count inclusive; the count itself appends. With 3 entries,
      // index 1 moves the old entries 1 and 2 to 2 and 3.
      this._TSSAndQueryList.add(index, vTSSAndQuery);
   }

   /**
    * 
    * 
    * @param vTSSCriteriaQuery
    */
   public void addTSSCriteriaQuery(final TSSCriteriaQuery vTSSCriteriaQuery)
           throws IndexOutOfBoundsException {
      this._TSSCriteriaQueryList.add(vTSSCriteriaQuery);
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSCriteriaQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSCriteriaQueryCount()
    */
   public void addTSSCriteriaQuery(final int index,
           final TSSCriteriaQuery vTSSCriteriaQuery)
           throws IndexOutOfBoundsException {
      this._TSSCriteriaQueryList.add(index, vTSSCriteriaQuery);
   }

   /**
    * 
    * 
    * @param vTSSEntityRelationshipQuery
    */
   public void addTSSEntityRelationshipQuery(
           final TSSEntityRelationshipQuery vTSSEntityRelationshipQuery)
           throws IndexOutOfBoundsException {
      this._TSSEntityRelationshipQueryList.add(vTSSEntityRelationshipQuery);
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSEntityRelationshipQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSEntityRelationshipQueryCount()
    */
   public void addTSSEntityRelationshipQuery(final int index,
           final TSSEntityRelationshipQuery vTSSEntityRelationshipQuery)
           throws IndexOutOfBoundsException {
      this._TSSEntityRelationshipQueryList.add(index,
              vTSSEntityRelationshipQuery);
   }

   /**
    * 
    * 
    * @param vTSSIDListQuery
    */
   public void addTSSIDListQuery(final TSSIDListQuery vTSSIDListQuery)
           throws IndexOutOfBoundsException {
      this._TSSIDListQueryList.add(vTSSIDListQuery);
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSIDListQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSIDListQueryCount()
    */
   public void addTSSIDListQuery(final int index,
           final TSSIDListQuery vTSSIDListQuery)
           throws IndexOutOfBoundsException {
      this._TSSIDListQueryList.add(index, vTSSIDListQuery);
   }

   /**
    * 
    * 
    * @param vTSSNotQuery
    */
   public void addTSSNotQuery(final TSSNotQuery vTSSNotQuery)
           throws IndexOutOfBoundsException {
      this._TSSNotQueryList.add(vTSSNotQuery);
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSNotQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSNotQueryCount()
    */
   public void addTSSNotQuery(final int index, final TSSNotQuery vTSSNotQuery)
           throws IndexOutOfBoundsException {
      this._TSSNotQueryList.add(index, vTSSNotQuery);
   }

   /**
    * 
    * 
    * @param vTSSOrQuery
    */
   public void addTSSOrQuery(final TSSOrQuery vTSSOrQuery)
           throws IndexOutOfBoundsException {
      this._TSSOrQueryList.add(vTSSOrQuery);
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSOrQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSOrQueryCount()
    */
   public void addTSSOrQuery(final int index, final TSSOrQuery vTSSOrQuery)
           throws IndexOutOfBoundsException {
      this._TSSOrQueryList.add(index, vTSSOrQuery);
   }

   /**
    * Method removeAllTSSAndQuery.
    */
   public void removeAllTSSAndQuery() {
      // Same as clearTSSAndQuery. The list is emptied in place, so a list shared through
      // setTSSAndQueryAsReference is emptied for the caller too.
      this.clearTSSAndQuery();
   }

   /**
    * Method clearTSSAndQuery.
    */
   public void clearTSSAndQuery() {
      this._TSSAndQueryList.clear();
   }

   /**
    * Method removeAllTSSCriteriaQuery.
    */
   public void removeAllTSSCriteriaQuery() {
      this.clearTSSCriteriaQuery();
   }

   /**
    * Method clearTSSCriteriaQuery.
    */
   public void clearTSSCriteriaQuery() {
      this._TSSCriteriaQueryList.clear();
   }

   /**
    * Method removeAllTSSEntityRelationshipQuery.
    */
   public void removeAllTSSEntityRelationshipQuery() {
      this.clearTSSEntityRelationshipQuery();
   }

   /**
    * Method clearTSSEntityRelationshipQuery.
    */
   public void clearTSSEntityRelationshipQuery() {
      this._TSSEntityRelationshipQueryList.clear();
   }

   /**
    * Method removeAllTSSIDListQuery.
    */
   public void removeAllTSSIDListQuery() {
      this.clearTSSIDListQuery();
   }

   /**
    * Method clearTSSIDListQuery.
    */
   public void clearTSSIDListQuery() {
      this._TSSIDListQueryList.clear();
   }

   /**
    * Method removeAllTSSNotQuery.
    */
   public void removeAllTSSNotQuery() {
      this.clearTSSNotQuery();
   }

   /**
    * Method clearTSSNotQuery.
    */
   public void clearTSSNotQuery() {
      this._TSSNotQueryList.clear();
   }

   /**
    * Method removeAllTSSOrQuery.
    */
   public void removeAllTSSOrQuery() {
      this.clearTSSOrQuery();
   }

   /**
    * Method clearTSSOrQuery.
    */
   public void clearTSSOrQuery() {
      this._TSSOrQueryList.clear();
   }

   /**
    * Method enumerateTSSAndQuery.
    *
    * @return Enumeration
    */
   public java.util.Enumeration enumerateTSSAndQuery() {
      // Wraps a live iterator; changing the list before the enumeration is used up makes
      // LinkedList's iterator throw ConcurrentModificationException on the next element.
      return new org.exolab.castor.util.IteratorEnumeration(
              _TSSAndQueryList.iterator());
   }

   /**
    * Method enumerateTSSCriteriaQuery.
    *
    * @return Enumeration
    */
   public java.util.Enumeration enumerateTSSCriteriaQuery() {
      return new org.exolab.castor.util.IteratorEnumeration(
              _TSSCriteriaQueryList.iterator());
   }

   /**
    * Method enumerateTSSEntityRelationshipQuery.
    *
    * @return Enumeration
    */
   public java.util.Enumeration enumerateTSSEntityRelationshipQuery() {
      return new org.exolab.castor.util.IteratorEnumeration(
              _TSSEntityRelationshipQueryList.iterator());
   }

   /**
    * Method enumerateTSSIDListQuery.
    *
    * @return Enumeration
    */
   public java.util.Enumeration enumerateTSSIDListQuery() {
      return new org.exolab.castor.util.IteratorEnumeration(
              _TSSIDListQueryList.iterator());
   }

   /**
    * Method enumerateTSSNotQuery.
    *
    * @return Enumeration
    */
   public java.util.Enumeration enumerateTSSNotQuery() {
      return new org.exolab.castor.util.IteratorEnumeration(
              _TSSNotQueryList.iterator());
   }

   /**
    * Method enumerateTSSOrQuery.
    *
    * @return Enumeration
    */
   public java.util.Enumeration enumerateTSSOrQuery() {
      return new org.exolab.castor.util.IteratorEnumeration(
              _TSSOrQueryList.iterator());
   }

   /**
    * Returns true if this object is equal to the other, false otherwise.
    *
    * @param obj
    * @return boolean This object is equal to the other or not.
    */
   @Override
   public boolean equals(final java.lang.Object obj) {
      if (this == obj) {
         return true;
      }

      // The superclass must agree first; if it reports unequal, no list is looked at.
      if (super.equals(obj) == false) {
         return false;
      }

      if (obj instanceof TSSOrQuery) {
         final TSSOrQuery temp = (TSSOrQuery) obj;
         // The lists start non-null and only the AsReference setters can make them null. Two null
         // lists count as equal, while a null list and an empty list count as unequal.
         if (this._TSSNotQueryList != null) {
            if (temp._TSSNotQueryList == null) {
               return false;
            } else if (!(this._TSSNotQueryList.equals(temp._TSSNotQueryList))) {
               return false;
            }
         } else if (temp._TSSNotQueryList != null) {
            return false;
         }
         if (this._TSSAndQueryList != null) {
            if (temp._TSSAndQueryList == null) {
               return false;
            } else if (!(this._TSSAndQueryList.equals(temp._TSSAndQueryList))) {
               return false;
            }
         } else if (temp._TSSAndQueryList != null) {
            return false;
         }
         // Nested OR queries are compared by calling this method again, so equality walks the
         // whole tree. A query reachable from inside itself would recurse without end.
         if (this._TSSOrQueryList != null) {
            if (temp._TSSOrQueryList == null) {
               return false;
            } else if (!(this._TSSOrQueryList.equals(temp._TSSOrQueryList))) {
               return false;
            }
         } else if (temp._TSSOrQueryList != null) {
            return false;
         }
         if (this._TSSCriteriaQueryList != null) {
            if (temp._TSSCriteriaQueryList == null) {
               return false;
            } else if (!(this._TSSCriteriaQueryList
                    .equals(temp._TSSCriteriaQueryList))) {
               return false;
            }
         } else if (temp._TSSCriteriaQueryList != null) {
            return false;
         }
         if (this._TSSEntityRelationshipQueryList != null) {
            if (temp._TSSEntityRelationshipQueryList == null) {
               return false;
            } else if (!(this._TSSEntityRelationshipQueryList
                    .equals(temp._TSSEntityRelationshipQueryList))) {
               return false;
            }
         } else if (temp._TSSEntityRelationshipQueryList != null) {
            return false;
         }
         if (this._TSSIDListQueryList != null) {
            if (temp._TSSIDListQueryList == null) {
               return false;
            } else if (!(this._TSSIDListQueryList
                    .equals(temp._TSSIDListQueryList))) {
               return false;
            }
         } else if (temp._TSSIDListQueryList != null) {
            return false;
         }
         // Equal only when all six lists match; the order of these six checks does not affect the
         // result.
         return true;
      }
      return false;
   }

   /**
    * Method getTSSAndQuery.
    * 
    * @param index
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSAndQueryCount() - 1
    * @return TSSAndQuery
    */
   public TSSAndQuery getTSSAndQuery(final int index)
           throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0) || (index >= _TSSAndQueryList.size())) {
         // Checked here so a bad index throws IndexOutOfBoundsException with no message, before
         // LinkedList.get walks the list.
         throw new IndexOutOfBoundsException();
      }

      // The cast throws ClassCastException if a list shared through setTSSAndQueryAsReference
      // holds another type.
      return (TSSAndQuery) _TSSAndQueryList.get(index);
   }

   /**
    * Method getTSSAndQuery.Returns the contents of the collection in an Array.
    * 
    * @return TSSAndQuery[]
    */
   public TSSAndQuery[] getTSSAndQuery() {
      final TSSAndQuery[] mArray = new TSSAndQuery[_TSSAndQueryList.size()];
      for (int index = 0; index < mArray.length; index++) {
         // Each get walks the LinkedList from its nearer end, so this copy is quadratic; 1,000
         // entries take about 250,000 node steps.
         mArray[index] = (TSSAndQuery) _TSSAndQueryList.get(index);
      }
      // A new array each call: changing it leaves the list alone, though the query objects inside
      // are shared.
      return mArray;
   }

   /**
    * Returns the reference of the the List<TSSAndQuery>_TSSAndQueryList List
    *
    * @return List the reference to the internal field.
    */
   public java.util.List getTSSAndQueryAsReference() {
      // The live list, not a copy: changes through it change this query, and setTSSAndQueryList
      // given this same list empties it.
      return _TSSAndQueryList;
   }

   /**
    * Method getTSSAndQueryCount.
    * 
    * @return int
    */
   public int getTSSAndQueryCount() {
      return this._TSSAndQueryList.size();
   }

   /**
    * Method getTSSCriteriaQuery.
    * 
    * @param index
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSCriteriaQueryCount() - 1
    * @return TSSCriteriaQuery
    */
   public TSSCriteriaQuery getTSSCriteriaQuery(final int index)
           throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0) || (index >= _TSSCriteriaQueryList.size())) {
         throw new IndexOutOfBoundsException();
      }

      return (TSSCriteriaQuery) _TSSCriteriaQueryList.get(index);
   }

   /**
    * Method getTSSCriteriaQuery.Returns the contents of the collection in an
    * Array.
    * 
    * @return TSSCriteriaQuery[]
    */
   public TSSCriteriaQuery[] getTSSCriteriaQuery() {
      final TSSCriteriaQuery[] mArray = new TSSCriteriaQuery[_TSSCriteriaQueryList
              .size()];
      for (int index = 0; index < mArray.length; index++) {
         mArray[index] = (TSSCriteriaQuery) _TSSCriteriaQueryList.get(index);
      }
      return mArray;
   }

   /**
    * Returns the reference of the the
    * List<TSSCriteriaQuery>_TSSCriteriaQueryList
    *
    * @return List the reference to the internal field.
    */
   public java.util.List getTSSCriteriaQueryAsReference() {
      return _TSSCriteriaQueryList;
   }

   /**
    * Method getTSSCriteriaQueryCount.
    * 
    * @return int
    */
   public int getTSSCriteriaQueryCount() {
      return this._TSSCriteriaQueryList.size();
   }

   /**
    * Method getTSSEntityRelationshipQuery.
    * 
    * @param index
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSEntityRelationshipQueryCount() - 1
    * @return TSSEntityRelationshipQuery
    */
   public TSSEntityRelationshipQuery getTSSEntityRelationshipQuery(
           final int index) throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0)
              || (index >= _TSSEntityRelationshipQueryList.size())) {
         throw new IndexOutOfBoundsException();
      }

      return (TSSEntityRelationshipQuery) _TSSEntityRelationshipQueryList
              .get(index);
   }

   /**
    * Method getTSSEntityRelationshipQuery.Returns the contents of the
    * collection in an Array.
    * 
    * @return TSSEntityRelationshipQuery[]
    */
   public TSSEntityRelationshipQuery[] getTSSEntityRelationshipQuery() {
      final TSSEntityRelationshipQuery[] mArray = new TSSEntityRelationshipQuery[_TSSEntityRelationshipQueryList
              .size()];
      for (int index = 0; index < mArray.length; index++) {
         mArray[index] = (TSSEntityRelationshipQuery) _TSSEntityRelationshipQueryList
                 .get(index);
      }
      return mArray;
   }

   /**
    * Returns the reference of the the
    * List<TSSEntityRelationshipQuery>_TSSEntityRelationshipQueryList
    *
    * @return List the reference to the internal field.
    */
   public java.util.List getTSSEntityRelationshipQueryAsReference() {
      return _TSSEntityRelationshipQueryList;
   }

   /**
    * Method getTSSEntityRelationshipQueryCount.
    * 
    * @return int
    */
   public int getTSSEntityRelationshipQueryCount() {
      return this._TSSEntityRelationshipQueryList.size();
   }

   /**
    * Method getTSSIDListQuery.
    * 
    * @param index
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSIDListQueryCount() - 1
    * @return TSSIDListQuery
    */
   public TSSIDListQuery getTSSIDListQuery(final int index)
           throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0) || (index >= _TSSIDListQueryList.size())) {
         throw new IndexOutOfBoundsException();
      }

      return (TSSIDListQuery) _TSSIDListQueryList.get(index);
   }

   /**
    * Method getTSSIDListQuery.Returns the contents of the collection in an
    * Array.
    * 
    * @return TSSIDListQuery[]
    */
   public TSSIDListQuery[] getTSSIDListQuery() {
      final TSSIDListQuery[] mArray = new TSSIDListQuery[_TSSIDListQueryList
              .size()];
      for (int index = 0; index < mArray.length; index++) {
         mArray[index] = (TSSIDListQuery) _TSSIDListQueryList.get(index);
      }
      return mArray;
   }

   /**
    * Returns the reference of the the
    * List<TSSIDListQuery>_TSSIDListQueryList
    *
    * @return List the reference to the internal field.
    */
   public java.util.List getTSSIDListQueryAsReference() {
      return _TSSIDListQueryList;
   }

   /**
    * Method getTSSIDListQueryCount.
    * 
    * @return int
    */
   public int getTSSIDListQueryCount() {
      return this._TSSIDListQueryList.size();
   }

   /**
    * Method getTSSNotQuery.
    * 
    * @param index
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSNotQueryCount() - 1
    * @return TSSNotQuery
    */
   public TSSNotQuery getTSSNotQuery(final int index)
           throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0) || (index >= _TSSNotQueryList.size())) {
         throw new IndexOutOfBoundsException();
      }

      return (TSSNotQuery) _TSSNotQueryList.get(index);
   }

   /**
    * Method getTSSNotQuery.Returns the contents of the collection in an Array.
    * 
    * @return TSSNotQuery[]
    */
   public TSSNotQuery[] getTSSNotQuery() {
      final TSSNotQuery[] mArray = new TSSNotQuery[_TSSNotQueryList.size()];
      for (int index = 0; index < mArray.length; index++) {
         mArray[index] = (TSSNotQuery) _TSSNotQueryList.get(index);
      }
      return mArray;
   }

   /**
    * Returns the reference of the the List<TSSNotQuery>_TSSNotQueryList List
    *
    * @return List the reference to the internal field.
    */
   public java.util.List getTSSNotQueryAsReference() {
      return _TSSNotQueryList;
   }

   /**
    * Method getTSSNotQueryCount.
    * 
    * @return int
    */
   public int getTSSNotQueryCount() {
      return this._TSSNotQueryList.size();
   }

   /**
    * Method getTSSOrQuery.
    * 
    * @param index
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSOrQueryCount() - 1
    * @return TSSOrQuery
    */
   public TSSOrQuery getTSSOrQuery(final int index)
           throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0) || (index >= _TSSOrQueryList.size())) {
         throw new IndexOutOfBoundsException();
      }

      return (TSSOrQuery) _TSSOrQueryList.get(index);
   }

   /**
    * Method getTSSOrQuery.Returns the contents of the collection in an Array.
    * 
    * @return TSSOrQuery[]
    */
   public TSSOrQuery[] getTSSOrQuery() {
      final TSSOrQuery[] mArray = new TSSOrQuery[_TSSOrQueryList.size()];
      for (int index = 0; index < mArray.length; index++) {
         mArray[index] = (TSSOrQuery) _TSSOrQueryList.get(index);
      }
      return mArray;
   }

   /**
    * Returns the reference of the the List<TSSOrQuery>_TSSOrQueryList List
    *
    * @return List the reference to the internal field.
    */
   public java.util.List getTSSOrQueryAsReference() {
      return _TSSOrQueryList;
   }

   /**
    * Method getTSSOrQueryCount.
    * 
    * @return int
    */
   public int getTSSOrQueryCount() {
      return this._TSSOrQueryList.size();
   }

   /**
    * Method isValid.
    * 
    * @return boolean
    */
   public boolean isValid() {
      try {
         // Only ValidationException becomes false; other runtime exceptions from validation pass
         // through to the caller.
         this.validate();
      } catch (final org.exolab.castor.xml.ValidationException vex) {
         return false;
      }
      return true;
   } // -- boolean isValid()

   /**
    * 
    * 
    * @param out
    * @throws MarshalException if marshaling fails, including on an I/O error
    * @throws ValidationException if this object is an invalid instance
    *         according to the schema
    */
   @Override
   public void marshal(final java.io.Writer out)
           throws org.exolab.castor.xml.MarshalException,
           org.exolab.castor.xml.ValidationException {
      try {
         final org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(
                 out);
         // Whether the Marshaller validates is read from ValidationOverride.validate() on each
         // call, not fixed for this class.
         m.setValidation(ValidationOverride.validate());
         m.marshal(this);

      } catch (java.io.IOException e) {
         // An IOException from writing surfaces as a MarshalException, so callers see only the two
         // Castor exception types.
         final MarshalException ex = new MarshalException();
         throw ex;
      }
   } // -- void marshal(java.io.Writer)

   /**
    * 
    * 
    * @param handler
    * @throws MarshalException if marshaling fails, including on an I/O error
    * @throws ValidationException if this object is an invalid instance
    *         according to the schema
    */
   public void marshal(final org.xml.sax.ContentHandler handler)
           throws java.io.IOException,
           org.exolab.castor.xml.MarshalException,
           org.exolab.castor.xml.ValidationException {
      try {
         final org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(
                 handler);
         // Validation follows ValidationOverride.validate() on each call, as in the Writer
         // version.
         m.setValidation(ValidationOverride.validate());
         m.marshal(this);

      } catch (java.io.IOException e) {
         final MarshalException ex = new MarshalException();
         throw ex;
      }
   } // -- void marshal(org.xml.sax.ContentHandler)

   /**
    * Method removeTSSAndQuery.
    * 
    * @param vTSSAndQuery
    * @return boolean
    */
   public boolean removeTSSAndQuery(final TSSAndQuery vTSSAndQuery) {
      // Removes only the first element that equals the argument; later duplicates stay. Returns
      // false and changes nothing when no element matches.
      final boolean removed = _TSSAndQueryList.remove(vTSSAndQuery);
      return removed;
   }

   /**
    * Method removeTSSCriteriaQuery.
    * 
    * @param vTSSCriteriaQuery
    * @return boolean
    */
   public boolean removeTSSCriteriaQuery(final TSSCriteriaQuery vTSSCriteriaQuery) {
      final boolean removed = _TSSCriteriaQueryList.remove(vTSSCriteriaQuery);
      return removed;
   }

   /**
    * Method removeTSSEntityRelationshipQuery.
    * 
    * @param vTSSEntityRelationshipQuery
    * @return boolean
    */
   public boolean removeTSSEntityRelationshipQuery(
           final TSSEntityRelationshipQuery vTSSEntityRelationshipQuery) {
      final boolean removed = _TSSEntityRelationshipQueryList
              .remove(vTSSEntityRelationshipQuery);
      return removed;
   }

   /**
    * Method removeTSSIDListQuery.
    * 
    * @param vTSSIDListQuery
    * @return boolean
    */
   public boolean removeTSSIDListQuery(final TSSIDListQuery vTSSIDListQuery) {
      final boolean removed = _TSSIDListQueryList.remove(vTSSIDListQuery);
      return removed;
   }

   /**
    * Method removeTSSNotQuery.
    * 
    * @param vTSSNotQuery
    * @return boolean
    */
   public boolean removeTSSNotQuery(final TSSNotQuery vTSSNotQuery) {
      final boolean removed = _TSSNotQueryList.remove(vTSSNotQuery);
      return removed;
   }

   /**
    * Method removeTSSOrQuery.
    * 
    * @param vTSSOrQuery
    * @return boolean
    */
   public boolean removeTSSOrQuery(final TSSOrQuery vTSSOrQuery) {
      final boolean removed = _TSSOrQueryList.remove(vTSSOrQuery);
      return removed;
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSAndQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSAndQueryCount() - 1
    */
   public void setTSSAndQuery(final int index, final TSSAndQuery vTSSAndQuery)
           throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0) || (index >= _TSSAndQueryList.size())) {
         // Unlike the indexed add, index equal to the count is rejected here: set only replaces,
         // so the size never changes.
         throw new IndexOutOfBoundsException();
      }
      this._TSSAndQueryList.set(index, vTSSAndQuery);
   }

   /**
    * 
    * 
    * @param TSSAndQueryArray
    */
   public void setTSSAndQuery(final TSSAndQuery[] TSSAndQueryArray) {
      // -- copy array
      _TSSAndQueryList.clear();

      for (int i = 0; i < TSSAndQueryArray.length; i++) {
         this._TSSAndQueryList.add(TSSAndQueryArray[i]);
      }
   }

   /**
    * Sets the value of '_TSSAndQueryList' by copying the given List.
    * @param TSSAndQueryCollection a List from which to copy.
    */
   public void setTSSAndQueryList(final java.util.List TSSAndQueryCollection) {
      // copy collection
      this._TSSAndQueryList.clear();
      // Reading a LinkedList argument by index walks it from an end for every element, so the copy
      // is quadratic in its size.
      for (int i = 0; i < TSSAndQueryCollection.size(); i++) {
         this._TSSAndQueryList.add((TSSAndQuery)TSSAndQueryCollection.get(i));
      }
   }

   /**
    * Sets the value of '_TSSAndQueryList' by setting it to the given List.
    * @param TSSAndQueryCollection the List to use.
    */
   public void setTSSAndQueryAsReference(final java.util.List TSSAndQueryCollection) {
      // The caller's list object becomes the field itself, so later adds, sets and clears here
      // change the caller's list and the caller's changes show here. A null is accepted; after
      // that every other method using this list throws NullPointerException, and only equals copes
      // with it.
      this._TSSAndQueryList = TSSAndQueryCollection;
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSCriteriaQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSCriteriaQueryCount() - 1
    */
   public void setTSSCriteriaQuery(final int index,
           final TSSCriteriaQuery vTSSCriteriaQuery)
           throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0) || (index >= _TSSCriteriaQueryList.size())) {
         throw new IndexOutOfBoundsException();
      }
      this._TSSCriteriaQueryList.set(index, vTSSCriteriaQuery);
   }

   /**
    * 
    * 
    * @param TSSCriteriaQueryArray
    */
   public void setTSSCriteriaQuery(final TSSCriteriaQuery[] TSSCriteriaQueryArray) {
      // -- copy array
      _TSSCriteriaQueryList.clear();

      for (int i = 0; i < TSSCriteriaQueryArray.length; i++) {
         this._TSSCriteriaQueryList.add(TSSCriteriaQueryArray[i]);
      }
   }

   /**
    * Sets the value of '_TSSCriteriaQueryList' by copying the given List.
    * @param TSSCriteriaQueryCollection a List from which to copy.
    */
   public void setTSSCriteriaQueryList(final java.util.List TSSCriteriaQueryCollection) {
      // copy collection
      this._TSSCriteriaQueryList.clear();
      for (int i = 0; i < TSSCriteriaQueryCollection.size(); i++) {
         this._TSSCriteriaQueryList.add((TSSCriteriaQuery)TSSCriteriaQueryCollection.get(i));
      }
   }

   /**
    * Sets the value of '_TSSCriteriaQueryList' by setting it to the given List.
    * @param TSSCriteriaQueryCollection the List to use.
    */
   public void setTSSCriteriaQueryAsReference(final java.util.List TSSCriteriaQueryCollection) {
      // The caller's list becomes the field itself, so changes flow both ways. A null makes the
      // other criteria methods throw NullPointerException.
      this._TSSCriteriaQueryList = TSSCriteriaQueryCollection;
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSEntityRelationshipQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSEntityRelationshipQueryCount() - 1
    */
   public void setTSSEntityRelationshipQuery(final int index,
           final TSSEntityRelationshipQuery vTSSEntityRelationshipQuery)
           throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0)
              || (index >= _TSSEntityRelationshipQueryList.size())) {
         throw new IndexOutOfBoundsException();
      }
      this._TSSEntityRelationshipQueryList.set(index,
              vTSSEntityRelationshipQuery);
   }

   /**
    * 
    * 
    * @param TSSEntityRelationshipQueryArray
    */
   public void setTSSEntityRelationshipQuery(
           final TSSEntityRelationshipQuery[] TSSEntityRelationshipQueryArray) {
      // -- copy array
      _TSSEntityRelationshipQueryList.clear();

      for (int i = 0; i < TSSEntityRelationshipQueryArray.length; i++) {
         this._TSSEntityRelationshipQueryList
                 .add(TSSEntityRelationshipQueryArray[i]);
      }
   }

   /**
    * Sets the value of '_TSSEntityRelationshipQueryList' by copying the given List.
    * @param TSSEntityRelationshipQueryCollection a List from which to copy.
    */
   public void setTSSEntityRelationshipQueryList(final java.util.List TSSEntityRelationshipQueryCollection) {
      // copy collection
      this._TSSEntityRelationshipQueryList.clear();
      for (int i = 0; i < TSSEntityRelationshipQueryCollection.size(); i++) {
         this._TSSEntityRelationshipQueryList.add((TSSEntityRelationshipQuery)TSSEntityRelationshipQueryCollection.get(i));
      }
   }

   /**
    * Sets the value of '_TSSEntityRelationshipQueryList' by setting it to the given List.
    * @param TSSEntityRelationshipQueryCollection the List to use.
    */
   public void setTSSEntityRelationshipQueryAsReference(final java.util.List TSSEntityRelationshipQueryCollection) {
      // The caller's list becomes the field itself, so changes flow both ways. A null makes the
      // other entity-relationship methods throw NullPointerException.
      this._TSSEntityRelationshipQueryList = TSSEntityRelationshipQueryCollection;
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSIDListQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSIDListQueryCount() - 1
    */
   public void setTSSIDListQuery(final int index,
           final TSSIDListQuery vTSSIDListQuery)
           throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0) || (index >= _TSSIDListQueryList.size())) {
         throw new IndexOutOfBoundsException();
      }
      this._TSSIDListQueryList.set(index, vTSSIDListQuery);
   }

   /**
    * 
    * 
    * @param TSSIDListQueryArray
    */
   public void setTSSIDListQuery(final TSSIDListQuery[] TSSIDListQueryArray) {
      // -- copy array
      _TSSIDListQueryList.clear();

      for (int i = 0; i < TSSIDListQueryArray.length; i++) {
         this._TSSIDListQueryList.add(TSSIDListQueryArray[i]);
      }
   }

   /**
    * Sets the value of '_TSSIDListQueryList' by copying the given List.
    * @param TSSIDListQueryCollection a List from which to copy.
    */
   public void setTSSIDListQueryList(final java.util.List TSSIDListQueryCollection) {
      // copy collection
      this._TSSIDListQueryList.clear();
      for (int i = 0; i < TSSIDListQueryCollection.size(); i++) {
         this._TSSIDListQueryList.add((TSSIDListQuery)TSSIDListQueryCollection.get(i));
      }
   }

   /**
    * Sets the value of '_TSSIDListQueryList' by setting it to the given List.
    * @param TSSIDListQueryCollection the List to use.
    */
   public void setTSSIDListQueryAsReference(final java.util.List TSSIDListQueryCollection) {
      // The caller's list becomes the field itself, so changes flow both ways. A null makes the
      // other ID list methods throw NullPointerException.
      this._TSSIDListQueryList = TSSIDListQueryCollection;
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSNotQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSNotQueryCount() - 1
    */
   public void setTSSNotQuery(final int index, final TSSNotQuery vTSSNotQuery)
           throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0) || (index >= _TSSNotQueryList.size())) {
         throw new IndexOutOfBoundsException();
      }
      this._TSSNotQueryList.set(index, vTSSNotQuery);
   }

   /**
    * 
    * 
    * @param TSSNotQueryArray
    */
   public void setTSSNotQuery(final TSSNotQuery[] TSSNotQueryArray) {
      // -- copy array
      _TSSNotQueryList.clear();

      for (int i = 0; i < TSSNotQueryArray.length; i++) {
         this._TSSNotQueryList.add(TSSNotQueryArray[i]);
      }
   }

   /**
    * Sets the value of '_TSSNotQueryList' by copying the given List.
    * @param TSSNotQueryCollection a List from which to copy.
    */
   public void setTSSNotQueryList(final java.util.List TSSNotQueryCollection) {
      // copy collection
      this._TSSNotQueryList.clear();
      for (int i = 0; i < TSSNotQueryCollection.size(); i++) {
         this._TSSNotQueryList.add((TSSNotQuery)TSSNotQueryCollection.get(i));
      }
   }

   /**
    * Sets the value of '_TSSNotQueryList' by setting it to the given List.
    * @param TSSNotQueryCollection the List to use.
    */
   public void setTSSNotQueryAsReference(final java.util.List TSSNotQueryCollection) {
      // The caller's list becomes the field itself, so changes flow both ways. A null makes the
      // other NOT methods throw NullPointerException.
      this._TSSNotQueryList = TSSNotQueryCollection;
   }

   /**
    * 
    * 
    * @param index
    * @param vTSSOrQuery
    * @throws IndexOutOfBoundsException if the index is not in the range 0 to
    *         getTSSOrQueryCount() - 1
    */
   public void setTSSOrQuery(final int index, final TSSOrQuery vTSSOrQuery)
           throws IndexOutOfBoundsException {
      // check bounds for index
      if ((index < 0) || (index >= _TSSOrQueryList.size())) {
         throw new IndexOutOfBoundsException();
      }
      this._TSSOrQueryList.set(index, vTSSOrQuery);
   }

   /**
    * 
    * 
    * @param TSSOrQueryArray
    */
   public void setTSSOrQuery(final TSSOrQuery[] TSSOrQueryArray) {

      // -- copy array
      _TSSOrQueryList.clear();

      for (int i = 0; i < TSSOrQueryArray.length; i++) {
         this._TSSOrQueryList.add(TSSOrQueryArray[i]);
      }
   }

   /**
    * Sets the value of '_TSSOrQueryList' by copying the given List.
    * @param TSSOrQueryCollection a List from which to copy.
    */
   public void setTSSOrQueryList(final java.util.List TSSOrQueryCollection) {
      // copy collection
      this._TSSOrQueryList.clear();
      for (int i = 0; i < TSSOrQueryCollection.size(); i++) {
         this._TSSOrQueryList.add((TSSOrQuery)TSSOrQueryCollection.get(i));
      }
   }

   /**
    * Sets the value of '_TSSOrQueryList' by setting it to the given List.
    * @param TSSOrQueryCollection the List to use.
    */
   public void setTSSOrQueryAsReference(final java.util.List TSSOrQueryCollection) {
      // The caller's list becomes the live OR list. A null here makes the other OR methods throw
      // NullPointerException. Any non-TSSOrQuery element makes the typed getters throw
      // ClassCastException.
      this._TSSOrQueryList = TSSOrQueryCollection;
   }

   /**
    * 
    * 
    * @param reader
    * @throws MarshalException if unmarshaling fails
    * @throws ValidationException if the unmarshaled object is an invalid
    *         instance according to the schema
    * @return TSSOrQuery
    */
   public static com.pelvatra.basin.encoding.TSSOrQuery unmarshal(
           final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      // Castor builds a new TSSOrQuery from the reader; the cast matches the class passed to the
      // Unmarshaller.
      return (com.pelvatra.basin.encoding.TSSOrQuery) org.exolab.castor.xml.Unmarshaller
              .unmarshal(com.pelvatra.basin.encoding.TSSOrQuery.class, reader);
   }

   /**
    * 
    * 
    * @throws ValidationException if this object is an invalid instance
    *         according to the schema
    */
   public void validate() throws org.exolab.castor.xml.ValidationException {
      final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      // A new Validator is made on each call; invalid content is reported by throwing
      // ValidationException, not by a return value.
      validator.validate(this);

   }
}
