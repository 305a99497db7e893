package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class TSSClientStatus.
 *
 */
public class TSSClientStatus extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _timeStamp
     */
    private long _timeStamp;

    /**
     * keeps track of state for field: _timeStamp
     */
    private boolean _has_timeStamp;

    /**
     * Field _ID
     */
    private String _ID;

    /**
     * Field _loginID
     */
    private String _loginID;

    /**
     * Field _sessionID
     */
    private String _sessionID;

    /**
     * Field _subscriptionID
     */
    private String _subscriptionID;

    /**
     * Field _mainFormState
     */
    private String _mainFormState;

    /**
     * Field _TSSMainFormSize
     */
    private TSSMainFormSize _TSSMainFormSize;

    /**
     * Field _TSSClientMessageLatencyList
     */
    private List _TSSClientMessageLatencyList;

    /**
     * Field _TSSClientWebServiceLatencyList
     */
    private List _TSSClientWebServiceLatencyList;

    /**
     * Field _TSSClientModuleCountList
     */
    private List _TSSClientModuleCountList;

    /**
     * Field _TSSClientProcessStatus
     */
    private TSSClientProcessStatus _TSSClientProcessStatus;

    /**
     * Field _TSSOutOfOrderSequenceNumberErrorList
     */
    private List _TSSOutOfOrderSequenceNumberErrorList;

    /**
     * Field _TSSLocalServerDataErrorList
     */
    private List _TSSLocalServerDataErrorList;

    /**
     * Field _TSSClientErrorList
     */
    private List _TSSClientErrorList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSClientStatus() {
        super();
        // Every list starts empty rather than null. This is why add, get, count and enumerate need
        // no null checks. Only the AsReference setters can replace these lists, including with
        // null.
        this._TSSClientMessageLatencyList = new LinkedList();
        this._TSSClientWebServiceLatencyList = new LinkedList();
        this._TSSClientModuleCountList = new LinkedList();
        this._TSSOutOfOrderSequenceNumberErrorList = new LinkedList();
        this._TSSLocalServerDataErrorList = new LinkedList();
        // Indexed access on a LinkedList walks from the nearer end, so the index-based getters and
        // setters take longer as a list grows.
        this._TSSClientErrorList = new LinkedList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vTSSClientError
     */
    public void addTSSClientError(
            final com.pelvatra.basin.encoding.TSSClientError vTSSClientError)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Nulls and duplicates are accepted as they are, and appending to this
        // list never raises the declared IndexOutOfBoundsException.
        this._TSSClientErrorList.add(vTSSClientError);
    } //-- void addTSSClientError(com.pelvatra.basin.encoding.TSSClientError) 

    /**
     * 
     * 
     * @param index
     * @param vTSSClientError
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSClientError(
            final int index,
            final com.pelvatra.basin.encoding.TSSClientError vTSSClientError)
    throws java.lang.IndexOutOfBoundsException {
        // Inserting accepts 0 to size inclusive, so on a list of 3 index 3 appends and index 0
        // shifts the others up by one. Anything outside that range throws
        // IndexOutOfBoundsException from the list.
        this._TSSClientErrorList.add(index, vTSSClientError);
    } //-- void addTSSClientError(int, com.pelvatra.basin.encoding.TSSClientError) 

    /**
     * 
     * 
     * @param vTSSClientMessageLatency
     */
    public void addTSSClientMessageLatency(
            final com.pelvatra.basin.encoding.TSSClientMessageLatency vTSSClientMessageLatency)
    throws java.lang.IndexOutOfBoundsException {
        this._TSSClientMessageLatencyList.add(vTSSClientMessageLatency);
    } //-- void addTSSClientMessageLatency(com.pelvatra.basin.encoding.TSSClientMessageLatency) 

    /**
     * 
     * 
     * @param index
     * @param vTSSClientMessageLatency
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSClientMessageLatency(
            final int index,
            final com.pelvatra.basin.encoding.TSSClientMessageLatency vTSSClientMessageLatency)
    throws java.lang.IndexOutOfBoundsException {
        // Index may equal the size to append. Larger or negative indexes throw.
        this._TSSClientMessageLatencyList.add(index, vTSSClientMessageLatency);
    } //-- void addTSSClientMessageLatency(int, com.pelvatra.basin.encoding.TSSClientMessageLatency) 

    /**
     * 
     * 
     * @param vTSSClientModuleCount
     */
    public void addTSSClientModuleCount(
            final com.pelvatra.basin.encoding.TSSClientModuleCount vTSSClientModuleCount)
    throws java.lang.IndexOutOfBoundsException {
        this._TSSClientModuleCountList.add(vTSSClientModuleCount);
    } //-- void addTSSClientModuleCount(com.pelvatra.basin.encoding.TSSClientModuleCount) 

    /**
     * 
     * 
     * @param index
     * @param vTSSClientModuleCount
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSClientModuleCount(
            final int index,
            final com.pelvatra.basin.encoding.TSSClientModuleCount vTSSClientModuleCount)
    throws java.lang.IndexOutOfBoundsException {
        // Index 0 to size inclusive; size appends.
        this._TSSClientModuleCountList.add(index, vTSSClientModuleCount);
    } //-- void addTSSClientModuleCount(int, com.pelvatra.basin.encoding.TSSClientModuleCount) 

    /**
     * 
     * 
     * @param vTSSClientWebServiceLatency
     */
    public void addTSSClientWebServiceLatency(
            final com.pelvatra.basin.encoding.TSSClientWebServiceLatency vTSSClientWebServiceLatency)
    throws java.lang.IndexOutOfBoundsException {
        this._TSSClientWebServiceLatencyList.add(vTSSClientWebServiceLatency);
    } //-- void addTSSClientWebServiceLatency(com.pelvatra.basin.encoding.TSSClientWebServiceLatency) 

    /**
     * 
     * 
     * @param index
     * @param vTSSClientWebServiceLatency
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSClientWebServiceLatency(
            final int index,
            final com.pelvatra.basin.encoding.TSSClientWebServiceLatency vTSSClientWebServiceLatency)
    throws java.lang.IndexOutOfBoundsException {
        // Index 0 to size inclusive; size appends.
        this._TSSClientWebServiceLatencyList.add(index, vTSSClientWebServiceLatency);
    } //-- void addTSSClientWebServiceLatency(int, com.pelvatra.basin.encoding.TSSClientWebServiceLatency) 

    /**
     * 
     * 
     * @param vTSSLocalServerDataError
     */
    public void addTSSLocalServerDataError(
            final com.pelvatra.basin.encoding.TSSLocalServerDataError vTSSLocalServerDataError)
    throws java.lang.IndexOutOfBoundsException {
        this._TSSLocalServerDataErrorList.add(vTSSLocalServerDataError);
    } //-- void addTSSLocalServerDataError(com.pelvatra.basin.encoding.TSSLocalServerDataError) 

    /**
     * 
     * 
     * @param index
     * @param vTSSLocalServerDataError
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSLocalServerDataError(
            final int index,
            final com.pelvatra.basin.encoding.TSSLocalServerDataError vTSSLocalServerDataError)
    throws java.lang.IndexOutOfBoundsException {
        // Index 0 to size inclusive; size appends.
        this._TSSLocalServerDataErrorList.add(index, vTSSLocalServerDataError);
    } //-- void addTSSLocalServerDataError(int, com.pelvatra.basin.encoding.TSSLocalServerDataError) 

    /**
     * 
     * 
     * @param vTSSOutOfOrderSequenceNumberError
     */
    public void addTSSOutOfOrderSequenceNumberError(
            final com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError vTSSOutOfOrderSequenceNumberError)
    throws java.lang.IndexOutOfBoundsException {
        this._TSSOutOfOrderSequenceNumberErrorList.add(vTSSOutOfOrderSequenceNumberError);
    } //-- void addTSSOutOfOrderSequenceNumberError(com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError) 

    /**
     * 
     * 
     * @param index
     * @param vTSSOutOfOrderSequenceNumberError
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSOutOfOrderSequenceNumberError(
            final int index,
            final com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError vTSSOutOfOrderSequenceNumberError)
    throws java.lang.IndexOutOfBoundsException {
        // Index 0 to size inclusive; size appends.
        this._TSSOutOfOrderSequenceNumberErrorList.add(index, vTSSOutOfOrderSequenceNumberError);
    } //-- void addTSSOutOfOrderSequenceNumberError(int, com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError) 

    /**
     * Method removeAllTSSClientError
     */
    public void removeAllTSSClientError(
    ) {
        // Same effect as clearTSSClientError. Both names remain callable, so either can be used.
        this.clearTSSClientError();
    } //-- void removeAllTSSClientError() 

    /**
     * Method clearTSSClientError
     */
    public void clearTSSClientError(
    ) {
        // Empties the list in place. Any caller holding it through the AsReference getter sees it
        // empty too.
        this._TSSClientErrorList.clear();
    } //-- void clearTSSClientError() 

    /**
     * Method removeAllTSSClientMessageLatency
     */
    public void removeAllTSSClientMessageLatency(
    ) {
        this.clearTSSClientMessageLatency();
    } //-- void removeAllTSSClientMessageLatency() 

    /**
     * Method clearTSSClientMessageLatency
     */
    public void clearTSSClientMessageLatency(
    ) {
        this._TSSClientMessageLatencyList.clear();
    } //-- void clearTSSClientMessageLatency() 

    /**
     * Method removeAllTSSClientModuleCount
     */
    public void removeAllTSSClientModuleCount(
    ) {
        this.clearTSSClientModuleCount();
    } //-- void removeAllTSSClientModuleCount() 

    /**
     * Method clearTSSClientModuleCount
     */
    public void clearTSSClientModuleCount(
    ) {
        this._TSSClientModuleCountList.clear();
    } //-- void clearTSSClientModuleCount() 

    /**
     * Method removeAllTSSClientWebServiceLatency
     */
    public void removeAllTSSClientWebServiceLatency(
    ) {
        this.clearTSSClientWebServiceLatency();
    } //-- void removeAllTSSClientWebServiceLatency() 

    /**
     * Method clearTSSClientWebServiceLatency
     */
    public void clearTSSClientWebServiceLatency(
    ) {
        this._TSSClientWebServiceLatencyList.clear();
    } //-- void clearTSSClientWebServiceLatency() 

    /**
     * Method removeAllTSSLocalServerDataError
     */
    public void removeAllTSSLocalServerDataError(
    ) {
        this.clearTSSLocalServerDataError();
    } //-- void removeAllTSSLocalServerDataError() 

    /**
     * Method clearTSSLocalServerDataError
     */
    public void clearTSSLocalServerDataError(
    ) {
        this._TSSLocalServerDataErrorList.clear();
    } //-- void clearTSSLocalServerDataError() 

    /**
     * Method removeAllTSSOutOfOrderSequenceNumberError
     */
    public void removeAllTSSOutOfOrderSequenceNumberError(
    ) {
        this.clearTSSOutOfOrderSequenceNumberError();
    } //-- void removeAllTSSOutOfOrderSequenceNumberError() 

    /**
     * Method clearTSSOutOfOrderSequenceNumberError
     */
    public void clearTSSOutOfOrderSequenceNumberError(
    ) {
        this._TSSOutOfOrderSequenceNumberErrorList.clear();
    } //-- void clearTSSOutOfOrderSequenceNumberError() 

    /**
     * Method deleteTimeStamp
     */
    public void deleteTimeStamp(
    ) {
        // Only the flag is cleared. _timeStamp keeps its last value, so getTimeStamp still returns
        // it and equals still compares it. Callers must check hasTimeStamp before relying on
        // getTimeStamp.
        this._has_timeStamp= false;
    } //-- void deleteTimeStamp() 

    /**
     * Method enumerateTSSClientError
     */
    public java.util.Enumeration enumerateTSSClientError(
    ) {
        // The enumeration wraps a live iterator over the list. Changing the list before the
        // enumeration is finished makes the next access throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSClientErrorList.iterator());
    } //-- java.util.Enumeration enumerateTSSClientError() 

    /**
     * Method enumerateTSSClientMessageLatency
     */
    public java.util.Enumeration enumerateTSSClientMessageLatency(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSClientMessageLatencyList.iterator());
    } //-- java.util.Enumeration enumerateTSSClientMessageLatency() 

    /**
     * Method enumerateTSSClientModuleCount
     */
    public java.util.Enumeration enumerateTSSClientModuleCount(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSClientModuleCountList.iterator());
    } //-- java.util.Enumeration enumerateTSSClientModuleCount() 

    /**
     * Method enumerateTSSClientWebServiceLatency
     */
    public java.util.Enumeration enumerateTSSClientWebServiceLatency(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSClientWebServiceLatencyList.iterator());
    } //-- java.util.Enumeration enumerateTSSClientWebServiceLatency() 

    /**
     * Method enumerateTSSLocalServerDataError
     */
    public java.util.Enumeration enumerateTSSLocalServerDataError(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSLocalServerDataErrorList.iterator());
    } //-- java.util.Enumeration enumerateTSSLocalServerDataError() 

    /**
     * Method enumerateTSSOutOfOrderSequenceNumberError
     */
    public java.util.Enumeration enumerateTSSOutOfOrderSequenceNumberError(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSOutOfOrderSequenceNumberErrorList.iterator());
    } //-- java.util.Enumeration enumerateTSSOutOfOrderSequenceNumberError() 

    /**
     * Method equals
     * 
     * @param obj
     */
    @Override
    public boolean equals(
            final java.lang.Object obj) {
        // Identity short-circuits before super.equals, so an object always equals itself
        // regardless of what the parent compares.
        if ( this == obj )
            return true;

        // The parent's equals must accept the object before any field here is compared. An object
        // it rejects is unequal even if every field below matches.
        if (super.equals(obj)==false)
            return false;

        // A subclass instance passes this check and is compared on these fields only. Any other
        // type falls through to false.
        if (obj instanceof TSSClientStatus) {

            TSSClientStatus temp = (TSSClientStatus)obj;
            // The stored timestamp is compared even when hasTimeStamp is false. Two objects whose
            // timestamps were deleted still differ if their old values differ, because
            // deleteTimeStamp clears only the flag.
            if (this._timeStamp != temp._timeStamp)
                return false;
            // The presence flag is compared on its own. A fresh object and one given
            // setTimeStamp(0) both hold 0 in _timeStamp, but they are unequal because only the
            // second has the flag set.
            if (this._has_timeStamp != temp._has_timeStamp)
                return false;
            // For every field below the rule is the same. Both null matches, null against non-null
            // fails in either direction, and otherwise the values' own equals decides.
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if (!(this._ID.equals(temp._ID))) 
                    return false;
            }
            else if (temp._ID != null)
                return false;
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID))) 
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            if (this._sessionID != null) {
                if (temp._sessionID == null) return false;
                else if (!(this._sessionID.equals(temp._sessionID))) 
                    return false;
            }
            else if (temp._sessionID != null)
                return false;
            if (this._subscriptionID != null) {
                if (temp._subscriptionID == null) return false;
                else if (!(this._subscriptionID.equals(temp._subscriptionID))) 
                    return false;
            }
            else if (temp._subscriptionID != null)
                return false;
            if (this._mainFormState != null) {
                if (temp._mainFormState == null) return false;
                else if (!(this._mainFormState.equals(temp._mainFormState))) 
                    return false;
            }
            else if (temp._mainFormState != null)
                return false;
            // TSSMainFormSize is compared with its own equals. Identical-looking sizes match only
            // if that class overrides equals.
            if (this._TSSMainFormSize != null) {
                if (temp._TSSMainFormSize == null) return false;
                else if (!(this._TSSMainFormSize.equals(temp._TSSMainFormSize))) 
                    return false;
            }
            else if (temp._TSSMainFormSize != null)
                return false;
            // List.equals is order-sensitive. The same entries in a different order, or one extra
            // duplicate, make the objects unequal. Element equality is decided by each element
            // type's equals.
            if (this._TSSClientMessageLatencyList != null) {
                if (temp._TSSClientMessageLatencyList == null) return false;
                else if (!(this._TSSClientMessageLatencyList.equals(temp._TSSClientMessageLatencyList))) 
                    return false;
            }
            else if (temp._TSSClientMessageLatencyList != null)
                return false;
            if (this._TSSClientWebServiceLatencyList != null) {
                if (temp._TSSClientWebServiceLatencyList == null) return false;
                else if (!(this._TSSClientWebServiceLatencyList.equals(temp._TSSClientWebServiceLatencyList))) 
                    return false;
            }
            else if (temp._TSSClientWebServiceLatencyList != null)
                return false;
            if (this._TSSClientModuleCountList != null) {
                if (temp._TSSClientModuleCountList == null) return false;
                else if (!(this._TSSClientModuleCountList.equals(temp._TSSClientModuleCountList))) 
                    return false;
            }
            else if (temp._TSSClientModuleCountList != null)
                return false;
            if (this._TSSClientProcessStatus != null) {
                if (temp._TSSClientProcessStatus == null) return false;
                else if (!(this._TSSClientProcessStatus.equals(temp._TSSClientProcessStatus))) 
                    return false;
            }
            else if (temp._TSSClientProcessStatus != null)
                return false;
            if (this._TSSOutOfOrderSequenceNumberErrorList != null) {
                if (temp._TSSOutOfOrderSequenceNumberErrorList == null) return false;
                else if (!(this._TSSOutOfOrderSequenceNumberErrorList.equals(temp._TSSOutOfOrderSequenceNumberErrorList))) 
                    return false;
            }
            else if (temp._TSSOutOfOrderSequenceNumberErrorList != null)
                return false;
            if (this._TSSLocalServerDataErrorList != null) {
                if (temp._TSSLocalServerDataErrorList == null) return false;
                else if (!(this._TSSLocalServerDataErrorList.equals(temp._TSSLocalServerDataErrorList))) 
                    return false;
            }
            else if (temp._TSSLocalServerDataErrorList != null)
                return false;
            if (this._TSSClientErrorList != null) {
                if (temp._TSSClientErrorList == null) return false;
                else if (!(this._TSSClientErrorList.equals(temp._TSSClientErrorList))) 
                    return false;
            }
            else if (temp._TSSClientErrorList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'ID'.
     * 
     * @return the value of field 'ID'.
     */
    public String getID(
    ) {
        // Returns null when setID was never called or was given null.
        return this._ID;
    } //-- java.lang.String getID() 

    /**
     * Returns the value of field 'loginID'.
     * 
     * @return the value of field 'loginID'.
     */
    public String getLoginID(
    ) {
        return this._loginID;
    } //-- java.lang.String getLoginID() 

    /**
     * Returns the value of field 'mainFormState'.
     * 
     * @return the value of field 'mainFormState'.
     */
    public String getMainFormState(
    ) {
        return this._mainFormState;
    } //-- java.lang.String getMainFormState() 

    /**
     * Returns the value of field 'sessionID'.
     * 
     * @return the value of field 'sessionID'.
     */
    public String getSessionID(
    ) {
        return this._sessionID;
    } //-- java.lang.String getSessionID() 

    /**
     * Returns the value of field 'subscriptionID'.
     * 
     * @return the value of field 'subscriptionID'.
     */
    public String getSubscriptionID(
    ) {
        return this._subscriptionID;
    } //-- java.lang.String getSubscriptionID() 

    /**
     * Method getTSSClientError
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.pelvatra.basin.encoding.TSSClientError getTSSClientError(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSClientErrorList.size())) {
            // Thrown with no message for an index below 0 or at or past the size, for example
            // index 2 on a list of 2.
            throw new IndexOutOfBoundsException();
        }

        // The cast fails with ClassCastException if an element of another type entered through
        // setTSSClientErrorList, the AsReference setter or the live list.
        return (com.pelvatra.basin.encoding.TSSClientError) _TSSClientErrorList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSClientError getTSSClientError(int) 

    /**
     * Method getTSSClientError
     */
    public com.pelvatra.basin.encoding.TSSClientError[] getTSSClientError(
    ) {
        // The size is read once, so the array matches the list at this moment. An empty list gives
        // a zero-length array, never null.
        int size = this._TSSClientErrorList.size();
        com.pelvatra.basin.encoding.TSSClientError[] mArray = new com.pelvatra.basin.encoding.TSSClientError[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSClientError) _TSSClientErrorList.get(index);
        }
        // A new array is returned on each call. Changing it leaves the list alone, but the
        // elements themselves are shared with this object.
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSClientError[] getTSSClientError() 

    /**
     * Method getTSSClientErrorAsReference
     */
    public List getTSSClientErrorAsReference(
    ) {
        // Returns the live list, not a copy. Adding, removing or reordering through it changes
        // this object directly, including what equals and marshal see.
        return this._TSSClientErrorList;
    } //-- java.util.List getTSSClientErrorAsReference() 

    /**
     * Method getTSSClientErrorCount
     */
    public int getTSSClientErrorCount(
    ) {
        // Counts the live list, including null entries and any entries added through the shared
        // reference.
        return this._TSSClientErrorList.size();
    } //-- int getTSSClientErrorCount() 

    /**
     * Method getTSSClientMessageLatency
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.pelvatra.basin.encoding.TSSClientMessageLatency getTSSClientMessageLatency(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSClientMessageLatencyList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (com.pelvatra.basin.encoding.TSSClientMessageLatency) _TSSClientMessageLatencyList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSClientMessageLatency getTSSClientMessageLatency(int) 

    /**
     * Method getTSSClientMessageLatency
     */
    public com.pelvatra.basin.encoding.TSSClientMessageLatency[] getTSSClientMessageLatency(
    ) {
        int size = this._TSSClientMessageLatencyList.size();
        com.pelvatra.basin.encoding.TSSClientMessageLatency[] mArray = new com.pelvatra.basin.encoding.TSSClientMessageLatency[size];
        for (int index = 0; index < size; index++) {
            // The cast fails if a wrong-typed entry arrived through the untyped setters or the
            // shared list.
            mArray[index] = (com.pelvatra.basin.encoding.TSSClientMessageLatency) _TSSClientMessageLatencyList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSClientMessageLatency[] getTSSClientMessageLatency() 

    /**
     * Method getTSSClientMessageLatencyAsReference
     */
    public List getTSSClientMessageLatencyAsReference(
    ) {
        // Returns the live list; changes through it alter this object.
        return this._TSSClientMessageLatencyList;
    } //-- java.util.List getTSSClientMessageLatencyAsReference() 

    /**
     * Method getTSSClientMessageLatencyCount
     */
    public int getTSSClientMessageLatencyCount(
    ) {
        return this._TSSClientMessageLatencyList.size();
    } //-- int getTSSClientMessageLatencyCount() 

    /**
     * Method getTSSClientModuleCount
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.pelvatra.basin.encoding.TSSClientModuleCount getTSSClientModuleCount(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSClientModuleCountList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (com.pelvatra.basin.encoding.TSSClientModuleCount) _TSSClientModuleCountList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSClientModuleCount getTSSClientModuleCount(int) 

    /**
     * Method getTSSClientModuleCount
     */
    public com.pelvatra.basin.encoding.TSSClientModuleCount[] getTSSClientModuleCount(
    ) {
        int size = this._TSSClientModuleCountList.size();
        com.pelvatra.basin.encoding.TSSClientModuleCount[] mArray = new com.pelvatra.basin.encoding.TSSClientModuleCount[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSClientModuleCount) _TSSClientModuleCountList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSClientModuleCount[] getTSSClientModuleCount() 

    /**
     * Method getTSSClientModuleCountAsReference
     */
    public List getTSSClientModuleCountAsReference(
    ) {
        // The live list is returned; writes through it change this object.
        return this._TSSClientModuleCountList;
    } //-- java.util.List getTSSClientModuleCountAsReference() 

    /**
     * Method getTSSClientModuleCountCount
     */
    public int getTSSClientModuleCountCount(
    ) {
        return this._TSSClientModuleCountList.size();
    } //-- int getTSSClientModuleCountCount() 

    /**
     * Returns the value of field 'TSSClientProcessStatus'.
     * 
     * @return the value of field 'TSSClientProcessStatus'.
     */
    public com.pelvatra.basin.encoding.TSSClientProcessStatus getTSSClientProcessStatus(
    ) {
        return this._TSSClientProcessStatus;
    } //-- com.pelvatra.basin.encoding.TSSClientProcessStatus getTSSClientProcessStatus() 

    /**
     * Method getTSSClientWebServiceLatency
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.pelvatra.basin.encoding.TSSClientWebServiceLatency getTSSClientWebServiceLatency(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSClientWebServiceLatencyList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (com.pelvatra.basin.encoding.TSSClientWebServiceLatency) _TSSClientWebServiceLatencyList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSClientWebServiceLatency getTSSClientWebServiceLatency(int) 

    /**
     * Method getTSSClientWebServiceLatency
     */
    public com.pelvatra.basin.encoding.TSSClientWebServiceLatency[] getTSSClientWebServiceLatency(
    ) {
        int size = this._TSSClientWebServiceLatencyList.size();
        com.pelvatra.basin.encoding.TSSClientWebServiceLatency[] mArray = new com.pelvatra.basin.encoding.TSSClientWebServiceLatency[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSClientWebServiceLatency) _TSSClientWebServiceLatencyList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSClientWebServiceLatency[] getTSSClientWebServiceLatency() 

    /**
     * Method getTSSClientWebServiceLatencyAsReference
     */
    public List getTSSClientWebServiceLatencyAsReference(
    ) {
        // The live list is returned; writes through it change this object.
        return this._TSSClientWebServiceLatencyList;
    } //-- java.util.List getTSSClientWebServiceLatencyAsReference() 

    /**
     * Method getTSSClientWebServiceLatencyCount
     */
    public int getTSSClientWebServiceLatencyCount(
    ) {
        return this._TSSClientWebServiceLatencyList.size();
    } //-- int getTSSClientWebServiceLatencyCount() 

    /**
     * Method getTSSLocalServerDataError
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.pelvatra.basin.encoding.TSSLocalServerDataError getTSSLocalServerDataError(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSLocalServerDataErrorList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (com.pelvatra.basin.encoding.TSSLocalServerDataError) _TSSLocalServerDataErrorList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSLocalServerDataError getTSSLocalServerDataError(int) 

    /**
     * Method getTSSLocalServerDataError
     */
    public com.pelvatra.basin.encoding.TSSLocalServerDataError[] getTSSLocalServerDataError(
    ) {
        int size = this._TSSLocalServerDataErrorList.size();
        com.pelvatra.basin.encoding.TSSLocalServerDataError[] mArray = new com.pelvatra.basin.encoding.TSSLocalServerDataError[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSLocalServerDataError) _TSSLocalServerDataErrorList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSLocalServerDataError[] getTSSLocalServerDataError() 

    /**
     * Method getTSSLocalServerDataErrorAsReference
     */
    public List getTSSLocalServerDataErrorAsReference(
    ) {
        // The live list is returned; writes through it change this object.
        return this._TSSLocalServerDataErrorList;
    } //-- java.util.List getTSSLocalServerDataErrorAsReference() 

    /**
     * Method getTSSLocalServerDataErrorCount
     */
    public int getTSSLocalServerDataErrorCount(
    ) {
        return this._TSSLocalServerDataErrorList.size();
    } //-- int getTSSLocalServerDataErrorCount() 

    /**
     * Returns the value of field 'TSSMainFormSize'.
     * 
     * @return the value of field 'TSSMainFormSize'.
     */
    public com.pelvatra.basin.encoding.TSSMainFormSize getTSSMainFormSize(
    ) {
        return this._TSSMainFormSize;
    } //-- com.pelvatra.basin.encoding.TSSMainFormSize getTSSMainFormSize() 

    /**
     * Method getTSSOutOfOrderSequenceNumberError
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError getTSSOutOfOrderSequenceNumberError(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSOutOfOrderSequenceNumberErrorList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError) _TSSOutOfOrderSequenceNumberErrorList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError getTSSOutOfOrderSequenceNumberError(int) 

    /**
     * Method getTSSOutOfOrderSequenceNumberError
     */
    public com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError[] getTSSOutOfOrderSequenceNumberError(
    ) {
        int size = this._TSSOutOfOrderSequenceNumberErrorList.size();
        com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError[] mArray = new com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError) _TSSOutOfOrderSequenceNumberErrorList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError[] getTSSOutOfOrderSequenceNumberError() 

    /**
     * Method getTSSOutOfOrderSequenceNumberErrorAsReference
     */
    public List getTSSOutOfOrderSequenceNumberErrorAsReference(
    ) {
        // The live list is returned; writes through it change this object.
        return this._TSSOutOfOrderSequenceNumberErrorList;
    } //-- java.util.List getTSSOutOfOrderSequenceNumberErrorAsReference() 

    /**
     * Method getTSSOutOfOrderSequenceNumberErrorCount
     */
    public int getTSSOutOfOrderSequenceNumberErrorCount(
    ) {
        return this._TSSOutOfOrderSequenceNumberErrorList.size();
    } //-- int getTSSOutOfOrderSequenceNumberErrorCount() 

    /**
     * Returns the value of field 'timeStamp'.
     * 
     * @return the value of field 'timeStamp'.
     */
    public long getTimeStamp(
    ) {
        // Returns the stored value whatever hasTimeStamp says. A fresh object returns 0, and after
        // deleteTimeStamp the last value set is returned.
        return this._timeStamp;
    } //-- long getTimeStamp() 

    /**
     * Method hasTimeStamp
     */
    public boolean hasTimeStamp(
    ) {
        // This flag, not the value of _timeStamp, is the only record of whether a timestamp was
        // given.
        return this._has_timeStamp;
    } //-- boolean hasTimeStamp() 

    /**
     * Method isValid
     */
    public boolean isValid(
    ) {
        try {
            // Only a ValidationException is turned into false. Any other exception thrown during
            // validation reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        // True means the Castor Validator raised nothing for this object at this moment. Later
        // changes to the fields or the shared lists are not covered.
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            // The flag from ValidationOverride decides whether the marshaller validates this
            // object before writing. When it is false, the object is written without that check.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException from the writer is reported as a MarshalException with no message and
            // no cause, so callers cannot recover the underlying I/O error from it.
            throw new MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            // The same validation flag as the Writer variant applies, so both outputs follow one
            // setting.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException raised inside this block becomes a MarshalException with no message
            // or cause, even though this method also declares IOException.
            throw new MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSClientError
     * 
     * @param vTSSClientError
     */
    public boolean removeTSSClientError(
            final com.pelvatra.basin.encoding.TSSClientError vTSSClientError) {
        // Removes only the first entry that is equal by equals. Later duplicates stay. Returns
        // false and leaves the list unchanged when nothing matches.
        boolean removed = _TSSClientErrorList.remove(vTSSClientError);
        return removed;
    } //-- boolean removeTSSClientError(com.pelvatra.basin.encoding.TSSClientError) 

    /**
     * Method removeTSSClientMessageLatency
     * 
     * @param vTSSClientMessageLatency
     */
    public boolean removeTSSClientMessageLatency(
            final com.pelvatra.basin.encoding.TSSClientMessageLatency vTSSClientMessageLatency) {
        // Removes the first equal entry only, and returns false when none matches.
        boolean removed = _TSSClientMessageLatencyList.remove(vTSSClientMessageLatency);
        return removed;
    } //-- boolean removeTSSClientMessageLatency(com.pelvatra.basin.encoding.TSSClientMessageLatency) 

    /**
     * Method removeTSSClientModuleCount
     * 
     * @param vTSSClientModuleCount
     */
    public boolean removeTSSClientModuleCount(
            final com.pelvatra.basin.encoding.TSSClientModuleCount vTSSClientModuleCount) {
        // Only the first equal entry is removed.
        boolean removed = _TSSClientModuleCountList.remove(vTSSClientModuleCount);
        return removed;
    } //-- boolean removeTSSClientModuleCount(com.pelvatra.basin.encoding.TSSClientModuleCount) 

    /**
     * Method removeTSSClientWebServiceLatency
     * 
     * @param vTSSClientWebServiceLatency
     */
    public boolean removeTSSClientWebServiceLatency(
            final com.pelvatra.basin.encoding.TSSClientWebServiceLatency vTSSClientWebServiceLatency) {
        // Only the first equal entry is removed.
        boolean removed = _TSSClientWebServiceLatencyList.remove(vTSSClientWebServiceLatency);
        return removed;
    } //-- boolean removeTSSClientWebServiceLatency(com.pelvatra.basin.encoding.TSSClientWebServiceLatency) 

    /**
     * Method removeTSSLocalServerDataError
     * 
     * @param vTSSLocalServerDataError
     */
    public boolean removeTSSLocalServerDataError(
            final com.pelvatra.basin.encoding.TSSLocalServerDataError vTSSLocalServerDataError) {
        // Only the first equal entry is removed.
        boolean removed = _TSSLocalServerDataErrorList.remove(vTSSLocalServerDataError);
        return removed;
    } //-- boolean removeTSSLocalServerDataError(com.pelvatra.basin.encoding.TSSLocalServerDataError) 

    /**
     * Method removeTSSOutOfOrderSequenceNumberError
     * 
     * @param vTSSOutOfOrderSequenceNumberError
     */
    public boolean removeTSSOutOfOrderSequenceNumberError(
            final com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError vTSSOutOfOrderSequenceNumberError) {
        // Only the first equal entry is removed.
        boolean removed = _TSSOutOfOrderSequenceNumberErrorList.remove(vTSSOutOfOrderSequenceNumberError);
        return removed;
    } //-- boolean removeTSSOutOfOrderSequenceNumberError(com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError) 

    /**
     * Sets the value of field 'ID'.
     * 
     * @param ID the value of field 'ID'.
     */
    public void setID(
            final String ID) {
        // A plain assignment; null is accepted. Under equals, two nulls match.
        this._ID = ID;
    } //-- void setID(java.lang.String) 

    /**
     * Sets the value of field 'loginID'.
     * 
     * @param loginID the value of field 'loginID'.
     */
    public void setLoginID(
            final String loginID) {
        this._loginID = loginID;
    } //-- void setLoginID(java.lang.String) 

    /**
     * Sets the value of field 'mainFormState'.
     * 
     * @param mainFormState the value of field 'mainFormState'.
     */
    public void setMainFormState(
            final String mainFormState) {
        this._mainFormState = mainFormState;
    } //-- void setMainFormState(java.lang.String) 

    /**
     * Sets the value of field 'sessionID'.
     * 
     * @param sessionID the value of field 'sessionID'.
     */
    public void setSessionID(
            final String sessionID) {
        this._sessionID = sessionID;
    } //-- void setSessionID(java.lang.String) 

    /**
     * Sets the value of field 'subscriptionID'.
     * 
     * @param subscriptionID the value of field 'subscriptionID'.
     */
    public void setSubscriptionID(
            final String subscriptionID) {
        this._subscriptionID = subscriptionID;
    } //-- void setSubscriptionID(java.lang.String) 

    /**
     * Method setTSSClientError
     * 
     * @param index
     * @param vTSSClientError
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSClientError(
            final int index,
            final com.pelvatra.basin.encoding.TSSClientError vTSSClientError)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSClientErrorList.size())) {
            // Raised with no message for an index below 0 or at or past the size, for example
            // index 0 on an empty list.
            throw new IndexOutOfBoundsException();
        }
        // Only replaces an existing entry. The index must be 0 to size-1, so a list of 3 accepts
        // 0, 1 or 2. Appending needs the add methods.
        this._TSSClientErrorList.set(index, vTSSClientError);
    } //-- void setTSSClientError(int, com.pelvatra.basin.encoding.TSSClientError) 

    /**
     * Method setTSSClientError
     * 
     * @param TSSClientErrorArray
     */
    public void setTSSClientError(
            final com.pelvatra.basin.encoding.TSSClientError[] TSSClientErrorArray) {
        //-- copy array
        _TSSClientErrorList.clear();

        // The list was already cleared, so a null array throws NullPointerException and leaves the
        // list empty. Null entries are copied as nulls. The copy is shallow: the array can change
        // later without affecting the list, but the elements are shared.
        for (int i = 0; i < TSSClientErrorArray.length; i++) {
            this._TSSClientErrorList.add(TSSClientErrorArray[i]);
        }
    } //-- void setTSSClientError(com.pelvatra.basin.encoding.TSSClientError[]) 

    /**
     * Method setTSSClientErrorList
     * 
     * @param TSSClientErrorCollection
     */
    public void setTSSClientErrorList(
            final List TSSClientErrorCollection) {
        // The list is cleared before copying. If the source is this object's own list, as returned
        // by getTSSClientErrorAsReference, clearing empties the source too and nothing is copied.
        // A null source or an element of another type throws after the clear, leaving the list
        // empty or partly filled.
        _TSSClientErrorList.clear();
        for (int i = 0; i < TSSClientErrorCollection.size(); i++) {
            this._TSSClientErrorList.add((com.pelvatra.basin.encoding.TSSClientError) TSSClientErrorCollection.get(i));
        }
    } //-- void setTSSClientErrorList(java.util.List) 

    /**
     * Method setTSSClientErrorAsReference
     * 
     * @param TSSClientErrorCollection
     */
    public void setTSSClientErrorAsReference(
            final List TSSClientErrorCollection) {
        // The caller's list itself is kept, not a copy, so later changes through either reference
        // are seen by both. Passing null makes later add, clear, get, count and enumerate calls on
        // this list throw NullPointerException. Element types are not checked here; a wrong type
        // fails only when the typed getters cast it.
        this._TSSClientErrorList = TSSClientErrorCollection;
    } //-- void setTSSClientErrorAsReference(java.util.List) 

    /**
     * Method setTSSClientMessageLatency
     * 
     * @param index
     * @param vTSSClientMessageLatency
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSClientMessageLatency(
            final int index,
            final com.pelvatra.basin.encoding.TSSClientMessageLatency vTSSClientMessageLatency)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSClientMessageLatencyList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces an entry only. The index must be below the current size.
        this._TSSClientMessageLatencyList.set(index, vTSSClientMessageLatency);
    } //-- void setTSSClientMessageLatency(int, com.pelvatra.basin.encoding.TSSClientMessageLatency) 

    /**
     * Method setTSSClientMessageLatency
     * 
     * @param TSSClientMessageLatencyArray
     */
    public void setTSSClientMessageLatency(
            final com.pelvatra.basin.encoding.TSSClientMessageLatency[] TSSClientMessageLatencyArray) {
        //-- copy array
        _TSSClientMessageLatencyList.clear();

        // The list was already cleared, so a null array throws and leaves it empty. Null entries
        // are copied as nulls.
        for (int i = 0; i < TSSClientMessageLatencyArray.length; i++) {
            this._TSSClientMessageLatencyList.add(TSSClientMessageLatencyArray[i]);
        }
    } //-- void setTSSClientMessageLatency(com.pelvatra.basin.encoding.TSSClientMessageLatency[]) 

    /**
     * Method setTSSClientMessageLatencyList
     * 
     * @param TSSClientMessageLatencyCollection
     */
    public void setTSSClientMessageLatencyList(
            final List TSSClientMessageLatencyCollection) {
        // Clearing first means passing this object's own shared list copies nothing. A wrong
        // element type throws ClassCastException, leaving the list partly filled.
        _TSSClientMessageLatencyList.clear();
        for (int i = 0; i < TSSClientMessageLatencyCollection.size(); i++) {
            this._TSSClientMessageLatencyList.add((com.pelvatra.basin.encoding.TSSClientMessageLatency) TSSClientMessageLatencyCollection.get(i));
        }
    } //-- void setTSSClientMessageLatencyList(java.util.List) 

    /**
     * Method setTSSClientMessageLatencyAsReference
     * 
     * @param TSSClientMessageLatencyCollection
     */
    public void setTSSClientMessageLatencyAsReference(
            final List TSSClientMessageLatencyCollection) {
        // Shares the caller's list, as with the other AsReference setters. Null makes later calls
        // on this list throw NullPointerException.
        this._TSSClientMessageLatencyList = TSSClientMessageLatencyCollection;
    } //-- void setTSSClientMessageLatencyAsReference(java.util.List) 

    /**
     * Method setTSSClientModuleCount
     * 
     * @param index
     * @param vTSSClientModuleCount
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSClientModuleCount(
            final int index,
            final com.pelvatra.basin.encoding.TSSClientModuleCount vTSSClientModuleCount)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSClientModuleCountList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces only. The index must be 0 to size-1.
        this._TSSClientModuleCountList.set(index, vTSSClientModuleCount);
    } //-- void setTSSClientModuleCount(int, com.pelvatra.basin.encoding.TSSClientModuleCount) 

    /**
     * Method setTSSClientModuleCount
     * 
     * @param TSSClientModuleCountArray
     */
    public void setTSSClientModuleCount(
            final com.pelvatra.basin.encoding.TSSClientModuleCount[] TSSClientModuleCountArray) {
        //-- copy array
        _TSSClientModuleCountList.clear();

        // A null array throws after the clear and leaves the list empty.
        for (int i = 0; i < TSSClientModuleCountArray.length; i++) {
            this._TSSClientModuleCountList.add(TSSClientModuleCountArray[i]);
        }
    } //-- void setTSSClientModuleCount(com.pelvatra.basin.encoding.TSSClientModuleCount[]) 

    /**
     * Method setTSSClientModuleCountList
     * 
     * @param TSSClientModuleCountCollection
     */
    public void setTSSClientModuleCountList(
            final List TSSClientModuleCountCollection) {
        // Clearing first means this object's own shared list copies nothing. A wrong element type
        // throws after the clear.
        _TSSClientModuleCountList.clear();
        for (int i = 0; i < TSSClientModuleCountCollection.size(); i++) {
            this._TSSClientModuleCountList.add((com.pelvatra.basin.encoding.TSSClientModuleCount) TSSClientModuleCountCollection.get(i));
        }
    } //-- void setTSSClientModuleCountList(java.util.List) 

    /**
     * Method setTSSClientModuleCountAsReference
     * 
     * @param TSSClientModuleCountCollection
     */
    public void setTSSClientModuleCountAsReference(
            final List TSSClientModuleCountCollection) {
        // Shares the caller's list. Null makes later calls on this list throw
        // NullPointerException.
        this._TSSClientModuleCountList = TSSClientModuleCountCollection;
    } //-- void setTSSClientModuleCountAsReference(java.util.List) 

    /**
     * Sets the value of field 'TSSClientProcessStatus'.
     * 
     * @param TSSClientProcessStatus the value of field
     * 'TSSClientProcessStatus'.
     */
    public void setTSSClientProcessStatus(
            final com.pelvatra.basin.encoding.TSSClientProcessStatus TSSClientProcessStatus) {
        // The object passed in is stored, not copied. Later changes to it show through
        // getTSSClientProcessStatus and equals.
        this._TSSClientProcessStatus = TSSClientProcessStatus;
    } //-- void setTSSClientProcessStatus(com.pelvatra.basin.encoding.TSSClientProcessStatus) 

    /**
     * Method setTSSClientWebServiceLatency
     * 
     * @param index
     * @param vTSSClientWebServiceLatency
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSClientWebServiceLatency(
            final int index,
            final com.pelvatra.basin.encoding.TSSClientWebServiceLatency vTSSClientWebServiceLatency)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSClientWebServiceLatencyList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces only. The index must be 0 to size-1.
        this._TSSClientWebServiceLatencyList.set(index, vTSSClientWebServiceLatency);
    } //-- void setTSSClientWebServiceLatency(int, com.pelvatra.basin.encoding.TSSClientWebServiceLatency) 

    /**
     * Method setTSSClientWebServiceLatency
     * 
     * @param TSSClientWebServiceLatencyArray
     */
    public void setTSSClientWebServiceLatency(
            final com.pelvatra.basin.encoding.TSSClientWebServiceLatency[] TSSClientWebServiceLatencyArray) {
        //-- copy array
        _TSSClientWebServiceLatencyList.clear();

        // A null array throws after the clear and leaves the list empty.
        for (int i = 0; i < TSSClientWebServiceLatencyArray.length; i++) {
            this._TSSClientWebServiceLatencyList.add(TSSClientWebServiceLatencyArray[i]);
        }
    } //-- void setTSSClientWebServiceLatency(com.pelvatra.basin.encoding.TSSClientWebServiceLatency[]) 

    /**
     * Method setTSSClientWebServiceLatencyList
     * 
     * @param TSSClientWebServiceLatencyCollection
     */
    public void setTSSClientWebServiceLatencyList(
            final List TSSClientWebServiceLatencyCollection) {
        // Clearing first means this object's own shared list copies nothing. A wrong element type
        // throws midway.
        _TSSClientWebServiceLatencyList.clear();
        for (int i = 0; i < TSSClientWebServiceLatencyCollection.size(); i++) {
            this._TSSClientWebServiceLatencyList.add((com.pelvatra.basin.encoding.TSSClientWebServiceLatency) TSSClientWebServiceLatencyCollection.get(i));
        }
    } //-- void setTSSClientWebServiceLatencyList(java.util.List) 

    /**
     * Method setTSSClientWebServiceLatencyAsReference
     * 
     * @param TSSClientWebServiceLatencyCollection
     */
    public void setTSSClientWebServiceLatencyAsReference(
            final List TSSClientWebServiceLatencyCollection) {
        // Shares the caller's list. Null breaks later calls on this list with
        // NullPointerException.
        this._TSSClientWebServiceLatencyList = TSSClientWebServiceLatencyCollection;
    } //-- void setTSSClientWebServiceLatencyAsReference(java.util.List) 

    /**
     * Method setTSSLocalServerDataError
     * 
     * @param index
     * @param vTSSLocalServerDataError
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSLocalServerDataError(
            final int index,
            final com.pelvatra.basin.encoding.TSSLocalServerDataError vTSSLocalServerDataError)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSLocalServerDataErrorList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces only. The index must be 0 to size-1.
        this._TSSLocalServerDataErrorList.set(index, vTSSLocalServerDataError);
    } //-- void setTSSLocalServerDataError(int, com.pelvatra.basin.encoding.TSSLocalServerDataError) 

    /**
     * Method setTSSLocalServerDataError
     * 
     * @param TSSLocalServerDataErrorArray
     */
    public void setTSSLocalServerDataError(
            final com.pelvatra.basin.encoding.TSSLocalServerDataError[] TSSLocalServerDataErrorArray) {
        //-- copy array
        _TSSLocalServerDataErrorList.clear();

        // A null array throws after the clear and leaves the list empty.
        for (int i = 0; i < TSSLocalServerDataErrorArray.length; i++) {
            this._TSSLocalServerDataErrorList.add(TSSLocalServerDataErrorArray[i]);
        }
    } //-- void setTSSLocalServerDataError(com.pelvatra.basin.encoding.TSSLocalServerDataError[]) 

    /**
     * Method setTSSLocalServerDataErrorList
     * 
     * @param TSSLocalServerDataErrorCollection
     */
    public void setTSSLocalServerDataErrorList(
            final List TSSLocalServerDataErrorCollection) {
        // Clearing first means this object's own shared list copies nothing. A wrong element type
        // throws midway.
        _TSSLocalServerDataErrorList.clear();
        for (int i = 0; i < TSSLocalServerDataErrorCollection.size(); i++) {
            this._TSSLocalServerDataErrorList.add((com.pelvatra.basin.encoding.TSSLocalServerDataError) TSSLocalServerDataErrorCollection.get(i));
        }
    } //-- void setTSSLocalServerDataErrorList(java.util.List) 

    /**
     * Method setTSSLocalServerDataErrorAsReference
     * 
     * @param TSSLocalServerDataErrorCollection
     */
    public void setTSSLocalServerDataErrorAsReference(
            final List TSSLocalServerDataErrorCollection) {
        // Shares the caller's list. Null breaks later calls on this list with
        // NullPointerException.
        this._TSSLocalServerDataErrorList = TSSLocalServerDataErrorCollection;
    } //-- void setTSSLocalServerDataErrorAsReference(java.util.List) 

    /**
     * Sets the value of field 'TSSMainFormSize'.
     * 
     * @param TSSMainFormSize the value of field 'TSSMainFormSize'.
     */
    public void setTSSMainFormSize(
            final com.pelvatra.basin.encoding.TSSMainFormSize TSSMainFormSize) {
        // The reference is stored as given, so changes made by the caller afterwards affect this
        // object. Null is accepted and matches null in equals.
        this._TSSMainFormSize = TSSMainFormSize;
    } //-- void setTSSMainFormSize(com.pelvatra.basin.encoding.TSSMainFormSize) 

    /**
     * Method setTSSOutOfOrderSequenceNumberError
     * 
     * @param index
     * @param vTSSOutOfOrderSequenceNumberError
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSOutOfOrderSequenceNumberError(
            final int index,
            final com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError vTSSOutOfOrderSequenceNumberError)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSOutOfOrderSequenceNumberErrorList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces only. The index must be 0 to size-1.
        this._TSSOutOfOrderSequenceNumberErrorList.set(index, vTSSOutOfOrderSequenceNumberError);
    } //-- void setTSSOutOfOrderSequenceNumberError(int, com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError) 

    /**
     * Method setTSSOutOfOrderSequenceNumberError
     * 
     * @param TSSOutOfOrderSequenceNumberErrorArray
     */
    public void setTSSOutOfOrderSequenceNumberError(
            final com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError[] TSSOutOfOrderSequenceNumberErrorArray) {
        //-- copy array
        _TSSOutOfOrderSequenceNumberErrorList.clear();

        // A null array throws after the clear and leaves the list empty.
        for (int i = 0; i < TSSOutOfOrderSequenceNumberErrorArray.length; i++) {
            this._TSSOutOfOrderSequenceNumberErrorList.add(TSSOutOfOrderSequenceNumberErrorArray[i]);
        }
    } //-- void setTSSOutOfOrderSequenceNumberError(com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError[]) 

    /**
     * Method setTSSOutOfOrderSequenceNumberErrorList
     * 
     * @param TSSOutOfOrderSequenceNumberErrorCollection
     */
    public void setTSSOutOfOrderSequenceNumberErrorList(
            final List TSSOutOfOrderSequenceNumberErrorCollection) {
        // Clearing first means this object's own shared list copies nothing. A wrong element type
        // throws midway.
        _TSSOutOfOrderSequenceNumberErrorList.clear();
        for (int i = 0; i < TSSOutOfOrderSequenceNumberErrorCollection.size(); i++) {
            this._TSSOutOfOrderSequenceNumberErrorList.add((com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError) TSSOutOfOrderSequenceNumberErrorCollection.get(i));
        }
    } //-- void setTSSOutOfOrderSequenceNumberErrorList(java.util.List) 

    /**
     * Method setTSSOutOfOrderSequenceNumberErrorAsReference
     * 
     * @param TSSOutOfOrderSequenceNumberErrorCollection
     */
    public void setTSSOutOfOrderSequenceNumberErrorAsReference(
            final List TSSOutOfOrderSequenceNumberErrorCollection) {
        // Shares the caller's list. Null breaks later calls on this list with
        // NullPointerException.
        this._TSSOutOfOrderSequenceNumberErrorList = TSSOutOfOrderSequenceNumberErrorCollection;
    } //-- void setTSSOutOfOrderSequenceNumberErrorAsReference(java.util.List) 

    /**
     * Sets the value of field 'timeStamp'.
     * 
     * @param timeStamp the value of field 'timeStamp'.
     */
    public void setTimeStamp(
            final long timeStamp) {
        this._timeStamp = timeStamp;
        // Setting the flag is what makes a value of 0 count as present. Assigning the field alone
        // would leave hasTimeStamp reporting false.
        this._has_timeStamp = true;
    } //-- void setTimeStamp(long) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSClientStatus unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance from the reader. The cast relies on it returning the class
        // asked for. Malformed input is reported as MarshalException and constraint failures as
        // ValidationException.
        return (com.pelvatra.basin.encoding.TSSClientStatus) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSClientStatus.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSClientStatus unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        // A new Validator is used on each call, so no state is kept between checks. Failures are
        // reported only by throwing ValidationException.
        validator.validate(this);
    } //-- void validate() 

}
