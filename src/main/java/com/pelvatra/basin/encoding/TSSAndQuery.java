/*
 * Holds six separate, ordered lists of nested query objects, one of which holds further instances
 * of this same class, so trees of query nodes of any depth can be built. Callers change each list
 * through add, indexed set, remove, whole-list replacement and clear methods. They read it back as
 * a single checked element, a fresh array copy, an enumeration, a count, or the live list itself.
 * The lists are independent: nothing keeps an order across them, but order inside each list is
 * kept and counts for equality. The whole node is written to and read from XML through the Castor
 * Marshaller and Unmarshaller, and checked with Castor's Validator.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Besides its own lists, the object carries whatever state MarshalledObject holds, and equals
 * consults that state first; being Serializable, the six lists are serialized with the object.
 */
public class TSSAndQuery extends MarshalledObject implements java.io.Serializable {
    
    //--------------------------/
    //- Class/Member Variables -/
    //------------------------/
    
    private java.util.List _TSSNotQueryList;
    /**
     * Elements here are themselves TSSAndQuery nodes, which is what lets query trees nest.
     */
    private java.util.List _TSSAndQueryList;
    private java.util.List _TSSOrQueryList;
    private java.util.List _TSSCriteriaQueryList;
    private java.util.List _TSSEntityRelationshipQueryList;
    private java.util.List _TSSIDListQueryList;
    
    //----------------/
    //- Constructors -/
    //--------------/
    
    public TSSAndQuery() {
        // Creating all six lists up front lets every add, get and count method use its list
        // without a null check.
        super();
        this._TSSNotQueryList = new java.util.LinkedList();
        this._TSSAndQueryList = new java.util.LinkedList();
        this._TSSOrQueryList = new java.util.LinkedList();
        this._TSSCriteriaQueryList = new java.util.LinkedList();
        this._TSSEntityRelationshipQueryList = new java.util.LinkedList();
        this._TSSIDListQueryList = new java.util.LinkedList();
    } //-- com.pelvatra.basin.encoding.TSSAndQuery()
    
    //-----------/
    //- Methods -/
    //---------/

    public void addTSSAndQuery(TSSAndQuery vTSSAndQuery) throws IndexOutOfBoundsException {
        // Appends at the end; the default LinkedList accepts null and duplicate elements, and
        // nothing here filters them.
        _TSSAndQueryList.add(vTSSAndQuery);
    } //-- void addTSSAndQuery(TSSAndQuery) 
    
    /**
     * Inserts before the element now at index and shifts later ones right; valid positions are 0
     * to size inclusive, so with two elements index 2 appends and index 3 throws
     * IndexOutOfBoundsException from List.add.
     */
    public void addTSSAndQuery(int index, TSSAndQuery vTSSAndQuery) throws IndexOutOfBoundsException {
        _TSSAndQueryList.add(index, vTSSAndQuery);
    } //-- void addTSSAndQuery(int, TSSAndQuery) 
    
    /**
     * Same pair of append and positional insert as for the AND list, applied to the criteria list.
     */
    public void addTSSCriteriaQuery(TSSCriteriaQuery vTSSCriteriaQuery) throws IndexOutOfBoundsException {
        _TSSCriteriaQueryList.add(vTSSCriteriaQuery);
    } //-- void addTSSCriteriaQuery(TSSCriteriaQuery) 
    
    public void addTSSCriteriaQuery(int index, TSSCriteriaQuery vTSSCriteriaQuery) throws IndexOutOfBoundsException {
        _TSSCriteriaQueryList.add(index, vTSSCriteriaQuery);
    } //-- void addTSSCriteriaQuery(int, TSSCriteriaQuery) 
    
    /**
     * Append and positional insert for the entity-relationship list, with the same 0 to size range
     * for the index.
     */
    public void addTSSEntityRelationshipQuery(TSSEntityRelationshipQuery vTSSEntityRelationshipQuery) throws IndexOutOfBoundsException {
        _TSSEntityRelationshipQueryList.add(vTSSEntityRelationshipQuery);
    } //-- void addTSSEntityRelationshipQuery(TSSEntityRelationshipQuery) 
    
    public void addTSSEntityRelationshipQuery(int index, TSSEntityRelationshipQuery vTSSEntityRelationshipQuery) throws IndexOutOfBoundsException {
        _TSSEntityRelationshipQueryList.add(index, vTSSEntityRelationshipQuery);
    } //-- void addTSSEntityRelationshipQuery(int, TSSEntityRelationshipQuery) 
    
    /**
     * Append and positional insert for the ID-list list; nothing is validated on insert, only
     * later by validate.
     */
    public void addTSSIDListQuery(TSSIDListQuery vTSSIDListQuery) throws IndexOutOfBoundsException {
        _TSSIDListQueryList.add(vTSSIDListQuery);
    } //-- void addTSSIDListQuery(TSSIDListQuery) 
    
    public void addTSSIDListQuery(int index, TSSIDListQuery vTSSIDListQuery) throws IndexOutOfBoundsException {
        _TSSIDListQueryList.add(index, vTSSIDListQuery);
    } //-- void addTSSIDListQuery(int, TSSIDListQuery) 

    /**
     * Append and positional insert for the NOT list.
     */
    public void addTSSNotQuery(TSSNotQuery vTSSNotQuery) throws IndexOutOfBoundsException {
        _TSSNotQueryList.add(vTSSNotQuery);
    } //-- void addTSSNotQuery(TSSNotQuery) 
    
    public void addTSSNotQuery(int index, TSSNotQuery vTSSNotQuery) throws IndexOutOfBoundsException {
        _TSSNotQueryList.add(index, vTSSNotQuery);
    } //-- void addTSSNotQuery(int, TSSNotQuery) 

    /**
     * Append and positional insert for the OR list.
     */
    public void addTSSOrQuery(TSSOrQuery vTSSOrQuery) throws IndexOutOfBoundsException {
        _TSSOrQueryList.add(vTSSOrQuery);
    } //-- void addTSSOrQuery(TSSOrQuery) 
    
    public void addTSSOrQuery(int index, TSSOrQuery vTSSOrQuery) throws IndexOutOfBoundsException {
        _TSSOrQueryList.add(index, vTSSOrQuery);
    } //-- void addTSSOrQuery(int, TSSOrQuery)

    /**
     * Pure alias of clearTSSAndQuery; either name empties the same list.
     */
    public void removeAllTSSAndQuery() {
        clearTSSAndQuery();
    } //-- void removeAllTSSAndQuery() 
    
    /**
     * Clearing keeps the same list object, so a list obtained earlier through
     * getTSSAndQueryAsReference or installed through setTSSAndQueryAsReference is emptied too.
     */
    public void clearTSSAndQuery() {
        _TSSAndQueryList.clear();
    } //-- void clearTSSAndQuery() 
    
    /**
     * Alias for clearing the criteria list; each removeAll/clear pair below follows this same
     * delegation.
     */
    public void removeAllTSSCriteriaQuery() {
        clearTSSCriteriaQuery();
    } //-- void removeAllTSSCriteriaQuery() 
    
    public void clearTSSCriteriaQuery() {
        _TSSCriteriaQueryList.clear();
    } //-- void clearTSSCriteriaQuery() 
    
    public void removeAllTSSEntityRelationshipQuery() {
        clearTSSEntityRelationshipQuery();
    } //-- void removeAllTSSEntityRelationshipQuery() 
    
    public void clearTSSEntityRelationshipQuery() {
        _TSSEntityRelationshipQueryList.clear();
    } //-- void clearTSSEntityRelationshipQuery() 
    
    public void removeAllTSSIDListQuery() {
        clearTSSIDListQuery();
    } //-- void removeAllTSSIDListQuery() 
    
    public void clearTSSIDListQuery() {
        _TSSIDListQueryList.clear();
    } //-- void clearTSSIDListQuery() 

    public void removeAllTSSNotQuery() {
        clearTSSNotQuery();
    } //-- void removeAllTSSNotQuery() 
    
    public void clearTSSNotQuery() {
        _TSSNotQueryList.clear();
    } //-- void clearTSSNotQuery() 

    public void removeAllTSSOrQuery() {
        clearTSSOrQuery();
    } //-- void removeAllTSSOrQuery() 
    
    public void clearTSSOrQuery() {
        _TSSOrQueryList.clear();
    } //-- void clearTSSOrQuery()


    /**
     * The enumeration wraps a live iterator rather than a copy; with the default LinkedList,
     * adding or removing elements while enumerating makes the next step throw
     * ConcurrentModificationException.
     */
    public java.util.Enumeration enumerateTSSAndQuery() {
        return new org.exolab.castor.util.IteratorEnumeration(_TSSAndQueryList.iterator());
    } //-- java.util.Enumeration enumerateTSSAndQuery() 
    
    /**
     * Live enumeration over the criteria list, under the same rule about changes during iteration.
     */
    public java.util.Enumeration enumerateTSSCriteriaQuery() {
        return new org.exolab.castor.util.IteratorEnumeration(_TSSCriteriaQueryList.iterator());
    } //-- java.util.Enumeration enumerateTSSCriteriaQuery() 
    
    public java.util.Enumeration enumerateTSSEntityRelationshipQuery() {
        return new org.exolab.castor.util.IteratorEnumeration(_TSSEntityRelationshipQueryList.iterator());
    } //-- java.util.Enumeration enumerateTSSEntityRelationshipQuery() 
    
    public java.util.Enumeration enumerateTSSIDListQuery() {
        return new org.exolab.castor.util.IteratorEnumeration(_TSSIDListQueryList.iterator());
    } //-- java.util.Enumeration enumerateTSSIDListQuery() 
    
    public java.util.Enumeration enumerateTSSNotQuery() {
        return new org.exolab.castor.util.IteratorEnumeration(_TSSNotQueryList.iterator());
    } //-- java.util.Enumeration enumerateTSSNotQuery() 
    
    public java.util.Enumeration enumerateTSSOrQuery() {
        return new org.exolab.castor.util.IteratorEnumeration(_TSSOrQueryList.iterator());
    } //-- java.util.Enumeration enumerateTSSOrQuery() 

    /**
     * Two nodes are equal only when the superclass state matches and all six lists hold equal
     * elements in the same order, compared element by element through List.equals.
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        // Same reference short-circuits before any list comparison, which also returns early when
        // a node is compared with itself.
        if ( this == obj )
            return true;
        
        // The superclass decides first, so a difference in inherited state returns false before
        // any list is looked at.
        if ( ! super.equals(obj) )
            return false;
        
        // Any object that is not a TSSAndQuery, including null, reaches the final return false.
        if (obj instanceof TSSAndQuery) {
        
            TSSAndQuery temp = (TSSAndQuery)obj;
            // Each list is compared null-safely: both null counts as equal, one null is unequal,
            // otherwise List.equals compares sizes and elements in order.
            if (this._TSSNotQueryList != null) {
                if (temp._TSSNotQueryList == null) return false;
                else if (!(this._TSSNotQueryList.equals(temp._TSSNotQueryList))) 
                    return false;
            }
            else if (temp._TSSNotQueryList != null)
                return false;

            // Nested AND nodes compare by calling this same equals recursively, so deep trees are
            // compared all the way down.
            if (this._TSSAndQueryList != null) {
                if (temp._TSSAndQueryList == null) return false;
                else if (!(this._TSSAndQueryList.equals(temp._TSSAndQueryList))) 
                    return false;
            }
            else if (temp._TSSAndQueryList != null)
                return false;

            if (this._TSSOrQueryList != null) {
                if (temp._TSSOrQueryList == null) return false;
                else if (!(this._TSSOrQueryList.equals(temp._TSSOrQueryList))) 
                    return false;
            }
            else if (temp._TSSOrQueryList != null)
                return false;

            if (this._TSSCriteriaQueryList != null) {
                if (temp._TSSCriteriaQueryList == null) return false;
                else if (!(this._TSSCriteriaQueryList.equals(temp._TSSCriteriaQueryList))) 
                    return false;
            }
            else if (temp._TSSCriteriaQueryList != null)
                return false;
            
            if (this._TSSEntityRelationshipQueryList != null) {
                if (temp._TSSEntityRelationshipQueryList == null) return false;
                else if (!(this._TSSEntityRelationshipQueryList.equals(temp._TSSEntityRelationshipQueryList))) 
                    return false;
            }
            else if (temp._TSSEntityRelationshipQueryList != null)
                return false;
            
            if (this._TSSIDListQueryList != null) {
                if (temp._TSSIDListQueryList == null) return false;
                else if (!(this._TSSIDListQueryList.equals(temp._TSSIDListQueryList))) 
                    return false;
            }
            else if (temp._TSSIDListQueryList != null)
                return false;
            
            // Reached only when every one of the six lists matched.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 
    
    /**
     * Checks the index before reading, so an empty list or an index equal to the size throws
     * IndexOutOfBoundsException with no message; with three elements, valid indexes are 0, 1 and
     * 2.
     */
    public TSSAndQuery getTSSAndQuery(int index) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSAndQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        // The cast succeeds for elements added through the typed methods; a list installed by
        // reference can hold other types, and then this throws ClassCastException.
        return (TSSAndQuery) _TSSAndQueryList.get(index);
    } //-- TSSAndQuery getTSSAndQuery(int) 
    
    /**
     * Returns a new array sized to the current count, so resizing it or writing into it leaves the
     * list unchanged, but the elements are the same objects held by the list; an empty list yields
     * a zero-length array.
     */
    public TSSAndQuery[] getTSSAndQuery() {
        int size = _TSSAndQueryList.size();
        TSSAndQuery[] mArray = new TSSAndQuery[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSAndQuery) _TSSAndQueryList.get(index);
        }
        return mArray;
    } //-- TSSAndQuery[] getTSSAndQuery() 
    
    /**
     * Returns the internal list itself, so adds, removes and sets made through it change this node
     * directly and bypass the typed methods.
     */
    public java.util.List getTSSAndQueryAsReference() {
        return _TSSAndQueryList;
    } //-- java.util.List getTSSAndQueryAsReference() 
    
    /**
     * Current size of the AND list, the exclusive upper bound for getTSSAndQuery(int) and
     * setTSSAndQuery(int, ...).
     */
    public int getTSSAndQueryCount() {
        return _TSSAndQueryList.size();
    } //-- int getTSSAndQueryCount() 

    /**
     * Bounds-checked read from the criteria list: valid indexes run from 0 to size minus 1.
     */
    public TSSCriteriaQuery getTSSCriteriaQuery(int index) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSCriteriaQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        return (TSSCriteriaQuery) _TSSCriteriaQueryList.get(index);
    } //-- TSSCriteriaQuery getTSSCriteriaQuery(int) 
    
    /**
     * Fresh array copy of the criteria list, shallow: element objects are shared with the list.
     */
    public TSSCriteriaQuery[] getTSSCriteriaQuery() {
        int size = _TSSCriteriaQueryList.size();
        TSSCriteriaQuery[] mArray = new TSSCriteriaQuery[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSCriteriaQuery) _TSSCriteriaQueryList.get(index);
        }
        return mArray;
    } //-- TSSCriteriaQuery[] getTSSCriteriaQuery() 
    
    /**
     * Live criteria list; changes through it are changes to this node.
     */
    public java.util.List getTSSCriteriaQueryAsReference() {
        return _TSSCriteriaQueryList;
    } //-- java.util.List getTSSCriteriaQueryAsReference() 
    
    public int getTSSCriteriaQueryCount() {
        return _TSSCriteriaQueryList.size();
    } //-- int getTSSCriteriaQueryCount() 
    
    /**
     * Bounds-checked read from the entity-relationship list, throwing IndexOutOfBoundsException
     * outside 0 to size minus 1.
     */
    public TSSEntityRelationshipQuery getTSSEntityRelationshipQuery(int index) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSEntityRelationshipQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        return (TSSEntityRelationshipQuery) _TSSEntityRelationshipQueryList.get(index);
    } //-- TSSEntityRelationshipQuery getTSSEntityRelationshipQuery(int) 
    
    /**
     * Shallow array copy of the entity-relationship list, in list order.
     */
    public TSSEntityRelationshipQuery[] getTSSEntityRelationshipQuery() {
        int size = _TSSEntityRelationshipQueryList.size();
        TSSEntityRelationshipQuery[] mArray = new TSSEntityRelationshipQuery[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSEntityRelationshipQuery) _TSSEntityRelationshipQueryList.get(index);
        }
        return mArray;
    } //-- TSSEntityRelationshipQuery[] getTSSEntityRelationshipQuery() 
    
    /**
     * Returns the entity-relationship list itself rather than a copy.
     */
    public java.util.List getTSSEntityRelationshipQueryAsReference() {
        return _TSSEntityRelationshipQueryList;
    } //-- java.util.List getTSSEntityRelationshipQueryAsReference() 
    
    public int getTSSEntityRelationshipQueryCount() {
        return _TSSEntityRelationshipQueryList.size();
    } //-- int getTSSEntityRelationshipQueryCount() 
    
    /**
     * Bounds-checked read from the ID-list list.
     */
    public TSSIDListQuery getTSSIDListQuery(int index) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSIDListQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        return (TSSIDListQuery) _TSSIDListQueryList.get(index);
    } //-- TSSIDListQuery getTSSIDListQuery(int) 
    
    /**
     * Shallow array copy of the ID-list list, in list order.
     */
    public TSSIDListQuery[] getTSSIDListQuery() {
        int size = _TSSIDListQueryList.size();
        TSSIDListQuery[] mArray = new TSSIDListQuery[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSIDListQuery) _TSSIDListQueryList.get(index);
        }
        return mArray;
    } //-- TSSIDListQuery[] getTSSIDListQuery() 
    
    /**
     * Returns the ID-list list itself; changes through it affect this node.
     */
    public java.util.List getTSSIDListQueryAsReference() {
        return _TSSIDListQueryList;
    } //-- java.util.List getTSSIDListQueryAsReference() 
    
    public int getTSSIDListQueryCount() {
        return _TSSIDListQueryList.size();
    } //-- int getTSSIDListQueryCount() 

    /**
     * Bounds-checked read from the NOT list.
     */
    public TSSNotQuery getTSSNotQuery(int index) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSNotQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        return (TSSNotQuery) _TSSNotQueryList.get(index);
    } //-- TSSNotQuery getTSSNotQuery(int) 
    
    /**
     * Shallow array copy of the NOT list.
     */
    public TSSNotQuery[] getTSSNotQuery() {
        int size = _TSSNotQueryList.size();
        TSSNotQuery[] mArray = new TSSNotQuery[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSNotQuery) _TSSNotQueryList.get(index);
        }
        return mArray;
    } //-- TSSNotQuery[] getTSSNotQuery() 
    
    /**
     * Returns the NOT list itself.
     */
    public java.util.List getTSSNotQueryAsReference() {
        return _TSSNotQueryList;
    } //-- java.util.List getTSSNotQueryAsReference() 
    
    public int getTSSNotQueryCount() {
        return _TSSNotQueryList.size();
    } //-- int getTSSNotQueryCount() 

    /**
     * Bounds-checked read from the OR list.
     */
    public TSSOrQuery getTSSOrQuery(int index) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSOrQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        return (TSSOrQuery) _TSSOrQueryList.get(index);
    } //-- TSSOrQuery getTSSOrQuery(int) 
    
    /**
     * Shallow array copy of the OR list.
     */
    public TSSOrQuery[] getTSSOrQuery() {
        int size = _TSSOrQueryList.size();
        TSSOrQuery[] mArray = new TSSOrQuery[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSOrQuery) _TSSOrQueryList.get(index);
        }
        return mArray;
    } //-- TSSOrQuery[] getTSSOrQuery() 
    
    /**
     * Returns the OR list itself.
     */
    public java.util.List getTSSOrQueryAsReference() {
        return _TSSOrQueryList;
    } //-- java.util.List getTSSOrQueryAsReference() 
    
    /**
     * Size of the OR list, the exclusive upper bound for its indexed get and set.
     */
    public int getTSSOrQueryCount() {
        return _TSSOrQueryList.size();
    } //-- int getTSSOrQueryCount() 
    
    /**
     * Turns the checked ValidationException from validate into a boolean, so the reason for the
     * failure is not passed on to the caller.
     */
    public boolean isValid() {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 
    
    /**
     * Writes this node as XML to the writer; whether Castor validates the object first depends on
     * the flag returned by ValidationOverride.validate().
     */
    @Override
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            // A new Marshaller is built on each call, so no writer or validation setting carries
            // over between calls.
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (IOException e) {
            // An IOException while writing is rethrown as a new MarshalException with no message
            // or cause attached.
            throw new MarshalException();
        }
    } //-- void marshal(java.io.Writer) 
    
    /**
     * Same marshalling sent to a SAX ContentHandler as events; IOException is declared, but an
     * IOException raised inside the try is turned into MarshalException as in the writer version.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (IOException e) {
            throw new MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * List.remove(Object) removes only the first element equal to the argument under equals, so of
     * two equal nested nodes just one goes; returns false and changes nothing when none matches.
     */
    public boolean removeTSSAndQuery(TSSAndQuery vTSSAndQuery) {
        boolean removed = _TSSAndQueryList.remove(vTSSAndQuery);
        return removed;
    } //-- boolean removeTSSAndQuery(TSSAndQuery) 
    
    /**
     * Removes the first equal criteria element; the boolean tells whether anything was removed.
     */
    public boolean removeTSSCriteriaQuery(TSSCriteriaQuery vTSSCriteriaQuery) {
        boolean removed = _TSSCriteriaQueryList.remove(vTSSCriteriaQuery);
        return removed;
    } //-- boolean removeTSSCriteriaQuery(TSSCriteriaQuery) 
    
    /**
     * Removes the first equal entity-relationship element, if any.
     */
    public boolean removeTSSEntityRelationshipQuery(TSSEntityRelationshipQuery vTSSEntityRelationshipQuery) {
        boolean removed = _TSSEntityRelationshipQueryList.remove(vTSSEntityRelationshipQuery);
        return removed;
    } //-- boolean removeTSSEntityRelationshipQuery(TSSEntityRelationshipQuery) 
    
    /**
     * Removes the first equal ID-list element, if any.
     */
    public boolean removeTSSIDListQuery(TSSIDListQuery vTSSIDListQuery) {
        boolean removed = _TSSIDListQueryList.remove(vTSSIDListQuery);
        return removed;
    } //-- boolean removeTSSIDListQuery(TSSIDListQuery) 

    /**
     * Removes the first equal NOT element, if any.
     */
    public boolean removeTSSNotQuery(TSSNotQuery vTSSNotQuery) {
        boolean removed = _TSSNotQueryList.remove(vTSSNotQuery);
        return removed;
    } //-- boolean removeTSSNotQuery(TSSNotQuery) 

    /**
     * Removes the first equal OR element, if any.
     */
    public boolean removeTSSOrQuery(TSSOrQuery vTSSOrQuery) {
        boolean removed = _TSSOrQueryList.remove(vTSSOrQuery);
        return removed;
    } //-- boolean removeTSSOrQuery(TSSOrQuery) 
    
    /**
     * Replaces an existing element only and never grows the list: the index must lie in 0 to size
     * minus 1, so calling this on an empty list always throws.
     */
    public void setTSSAndQuery(int index, TSSAndQuery vTSSAndQuery) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSAndQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        _TSSAndQueryList.set(index, vTSSAndQuery);
    } //-- void setTSSAndQuery(int, TSSAndQuery) 
    
    /**
     * Replaces the whole contents with the array's elements in order; the array itself is not
     * kept, so later writes to it do not reach this node.
     */
    public void setTSSAndQuery(TSSAndQuery[] TSSAndQueryArray) {
        //-- copy array
        _TSSAndQueryList.clear();
        // A null array throws NullPointerException here, after the clear above has already emptied
        // the list.
        for (int i = 0; i < TSSAndQueryArray.length; i++) {
            _TSSAndQueryList.add(TSSAndQueryArray[i]);
        }
    } //-- void setTSSAndQuery(TSSAndQuery[]) 
    
    /**
     * Copies the given list element by element, casting each; if an element is of another type,
     * ClassCastException stops the loop and leaves only the elements copied so far.
     */
    public void setTSSAndQueryList(java.util.List TSSAndQueryCollection) {
        //-- copy array
        _TSSAndQueryList.clear();
        for (int i = 0; i < TSSAndQueryCollection.size(); i++) {
            _TSSAndQueryList.add((TSSAndQuery)TSSAndQueryCollection.get(i));
        }
    } //-- void setTSSAndQueryList(java.util.List) 
    
    /**
     * Installs the caller's list itself, shared from then on: later changes by the caller show up
     * in this node; passing null makes the other AND-list methods, except equals, throw
     * NullPointerException.
     */
    public void setTSSAndQueryAsReference(java.util.List TSSAndQueryCollection) {
        _TSSAndQueryList = TSSAndQueryCollection;
    } //-- void setTSSAndQueryAsReference(java.util.List) 

    /**
     * Bounds-checked replacement in the criteria list; it cannot append.
     */
    public void setTSSCriteriaQuery(int index, TSSCriteriaQuery vTSSCriteriaQuery) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSCriteriaQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        _TSSCriteriaQueryList.set(index, vTSSCriteriaQuery);
    } //-- void setTSSCriteriaQuery(int, TSSCriteriaQuery) 
    
    /**
     * Replaces the criteria list contents with the array's elements, in order; a null array fails
     * after the list is cleared.
     */
    public void setTSSCriteriaQuery(TSSCriteriaQuery[] TSSCriteriaQueryArray) {
        //-- copy array
        _TSSCriteriaQueryList.clear();
        for (int i = 0; i < TSSCriteriaQueryArray.length; i++) {
            _TSSCriteriaQueryList.add(TSSCriteriaQueryArray[i]);
        }
    } //-- void setTSSCriteriaQuery(TSSCriteriaQuery[]) 
    
    /**
     * Copies and casts each criteria element; passing this node's own live criteria list leaves it
     * empty because it is cleared first.
     */
    public void setTSSCriteriaQueryList(java.util.List TSSCriteriaQueryCollection) {
        //-- copy array
        _TSSCriteriaQueryList.clear();
        for (int i = 0; i < TSSCriteriaQueryCollection.size(); i++) {
            _TSSCriteriaQueryList.add((TSSCriteriaQuery)TSSCriteriaQueryCollection.get(i));
        }
    } //-- void setTSSCriteriaQueryList(java.util.List) 
    
    /**
     * Shares the caller's criteria list rather than copying it.
     */
    public void setTSSCriteriaQueryAsReference(java.util.List TSSCriteriaQueryCollection) {
        _TSSCriteriaQueryList = TSSCriteriaQueryCollection;
    } //-- void setTSSCriteriaQueryAsReference(java.util.List) 
    
    /**
     * Bounds-checked replacement in the entity-relationship list.
     */
    public void setTSSEntityRelationshipQuery(int index, TSSEntityRelationshipQuery vTSSEntityRelationshipQuery) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSEntityRelationshipQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        _TSSEntityRelationshipQueryList.set(index, vTSSEntityRelationshipQuery);
    } //-- void setTSSEntityRelationshipQuery(int, TSSEntityRelationshipQuery) 
    
    /**
     * Replaces the entity-relationship contents from the array, in order.
     */
    public void setTSSEntityRelationshipQuery(TSSEntityRelationshipQuery[] TSSEntityRelationshipQueryArray) {
        //-- copy array
        _TSSEntityRelationshipQueryList.clear();
        for (int i = 0; i < TSSEntityRelationshipQueryArray.length; i++) {
            _TSSEntityRelationshipQueryList.add(TSSEntityRelationshipQueryArray[i]);
        }
    } //-- void setTSSEntityRelationshipQuery(TSSEntityRelationshipQuery[]) 
    
    /**
     * Copy-with-cast into the entity-relationship list, under the same clear-first rule.
     */
    public void setTSSEntityRelationshipQueryList(java.util.List TSSEntityRelationshipQueryCollection) {
        //-- copy array
        _TSSEntityRelationshipQueryList.clear();
        for (int i = 0; i < TSSEntityRelationshipQueryCollection.size(); i++) {
            _TSSEntityRelationshipQueryList.add((TSSEntityRelationshipQuery)TSSEntityRelationshipQueryCollection.get(i));
        }
    } //-- void setTSSEntityRelationshipQueryList(java.util.List) 
    
    /**
     * Shares the caller's entity-relationship list.
     */
    public void setTSSEntityRelationshipQueryAsReference(java.util.List TSSEntityRelationshipQueryCollection) {
        _TSSEntityRelationshipQueryList = TSSEntityRelationshipQueryCollection;
    } //-- void setTSSEntityRelationshipQueryAsReference(java.util.List) 
    
    /**
     * Bounds-checked replacement in the ID-list list.
     */
    public void setTSSIDListQuery(int index, TSSIDListQuery vTSSIDListQuery) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSIDListQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        _TSSIDListQueryList.set(index, vTSSIDListQuery);
    } //-- void setTSSIDListQuery(int, TSSIDListQuery) 
    
    /**
     * Replaces the ID-list contents from the array, in order.
     */
    public void setTSSIDListQuery(TSSIDListQuery[] TSSIDListQueryArray) {
        //-- copy array
        _TSSIDListQueryList.clear();
        for (int i = 0; i < TSSIDListQueryArray.length; i++) {
            _TSSIDListQueryList.add(TSSIDListQueryArray[i]);
        }
    } //-- void setTSSIDListQuery(TSSIDListQuery[]) 
    
    /**
     * Copy-with-cast into the ID-list list, clearing it first.
     */
    public void setTSSIDListQueryList(java.util.List TSSIDListQueryCollection) {
        //-- copy array
        _TSSIDListQueryList.clear();
        for (int i = 0; i < TSSIDListQueryCollection.size(); i++) {
            _TSSIDListQueryList.add((TSSIDListQuery)TSSIDListQueryCollection.get(i));
        }
    } //-- void setTSSIDListQueryList(java.util.List) 
    
    /**
     * Shares the caller's ID-list list.
     */
    public void setTSSIDListQueryAsReference(java.util.List TSSIDListQueryCollection) {
        _TSSIDListQueryList = TSSIDListQueryCollection;
    } //-- void setTSSIDListQueryAsReference(java.util.List)

    /**
     * Bounds-checked replacement in the NOT list.
     */
    public void setTSSNotQuery(int index, TSSNotQuery vTSSNotQuery) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSNotQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        _TSSNotQueryList.set(index, vTSSNotQuery);
    } //-- void setTSSNotQuery(int, TSSNotQuery) 
    
    /**
     * Replaces the NOT list contents from the array, in order.
     */
    public void setTSSNotQuery(TSSNotQuery[] TSSNotQueryArray) {
        //-- copy array
        _TSSNotQueryList.clear();
        for (int i = 0; i < TSSNotQueryArray.length; i++) {
            _TSSNotQueryList.add(TSSNotQueryArray[i]);
        }
    } //-- void setTSSNotQuery(TSSNotQuery[]) 
    
    /**
     * Copy-with-cast into the NOT list, clearing it first.
     */
    public void setTSSNotQueryList(java.util.List TSSNotQueryCollection) {
        //-- copy array
        _TSSNotQueryList.clear();
        for (int i = 0; i < TSSNotQueryCollection.size(); i++) {
            _TSSNotQueryList.add((TSSNotQuery)TSSNotQueryCollection.get(i));
        }
    } //-- void setTSSNotQueryList(java.util.List) 
    
    /**
     * Shares the caller's NOT list.
     */
    public void setTSSNotQueryAsReference(java.util.List TSSNotQueryCollection) {
        _TSSNotQueryList = TSSNotQueryCollection;
    } //-- void setTSSNotQueryAsReference(java.util.List) 

    /**
     * Bounds-checked replacement in the OR list.
     */
    public void setTSSOrQuery(int index, TSSOrQuery vTSSOrQuery) throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ( (index < 0) || (index >= _TSSOrQueryList.size()) ) {
            throw new IndexOutOfBoundsException();
        }
        
        _TSSOrQueryList.set(index, vTSSOrQuery);
    } //-- void setTSSOrQuery(int, TSSOrQuery) 
    
    /**
     * Replaces the OR list contents from the array, in order.
     */
    public void setTSSOrQuery(TSSOrQuery[] TSSOrQueryArray) {
        //-- copy array
        _TSSOrQueryList.clear();
        for (int i = 0; i < TSSOrQueryArray.length; i++) {
            _TSSOrQueryList.add(TSSOrQueryArray[i]);
        }
    } //-- void setTSSOrQuery(TSSOrQuery[]) 
    
    /**
     * Copy-with-cast into the OR list, clearing it first.
     */
    public void setTSSOrQueryList(java.util.List TSSOrQueryCollection) {
        //-- copy array
        _TSSOrQueryList.clear();
        for (int i = 0; i < TSSOrQueryCollection.size(); i++) {
            _TSSOrQueryList.add((TSSOrQuery)TSSOrQueryCollection.get(i));
        }
    } //-- void setTSSOrQueryList(java.util.List) 
    
    /**
     * Shares the caller's OR list.
     */
    public void setTSSOrQueryAsReference(java.util.List TSSOrQueryCollection) {
        _TSSOrQueryList = TSSOrQueryCollection;
    } //-- void setTSSOrQueryAsReference(java.util.List)   
    
    /**
     * Builds a new node from XML read from the reader by asking Castor's static Unmarshaller for
     * this class, then casts the result; the unmarshal overload used here does not go through the
     * ValidationOverride flag that marshal uses.
     */
    public static com.pelvatra.basin.encoding.TSSAndQuery unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.pelvatra.basin.encoding.TSSAndQuery) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSAndQuery.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSAndQuery unmarshal(java.io.Reader) 
    
    /**
     * Validation is delegated to a new Castor Validator each call, which throws
     * ValidationException when the object breaks the rules Castor holds for this class.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate()

}
