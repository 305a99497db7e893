package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class TSSSearchRequest.
 */
public class TSSSearchRequest extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {
    
    
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/
    
    private java.util.List _entityIDListList;
    
    private java.util.List _luceneDocumentRequestListList;
    
    private java.lang.String _sessionID;
    
    /**
     * Starts at 100 with its presence flag false. A fresh object therefore returns 100 from
     * getMaxSearchDepth() while hasMaxSearchDepth() returns false.
     */
    private int _maxSearchDepth = 100;
    
    /**
     * keeps track of state for field: _maxSearchDepth     */
    private boolean _has_maxSearchDepth;
    
    /**
     * Zero with its flag false. To tell "never given" from an explicit 0, a caller must use
     * hasMaxTamaleNote(); the same holds for every other int counter here.
     */
    private int _maxTamaleNote = 0;
    
    /**
     * keeps track of state for field: _maxTamaleNote     */
    private boolean _has_maxTamaleNote;
    
    private int _maxDocument = 0;
    
    /**
     * keeps track of state for field: _maxDocument     */
    private boolean _has_maxDocument;
    
    private int _maxEntity = 0;
    
    /**
     * keeps track of state for field: _maxEntity     */
    private boolean _has_maxEntity;
    
    private int _maxContact = 0;
    
    /**
     * keeps track of state for field: _maxContact     */
    private boolean _has_maxContact;
    
    private int _maxEvent = 0;
    
    /**
     * keeps track of state for field: _maxEvent     */
    private boolean _has_maxEvent;
    
    private int _maxNews = 0;
    
    /**
     * keeps track of state for field: _maxNews     */
    private boolean _has_maxNews;
    
    private int _maxNotification = 0;
    
    /**
     * keeps track of state for field: _maxNotification     */
    private boolean _has_maxNotification;
    
    private int _maxNewNote = 0;
    
    /**
     * keeps track of state for field: _maxNewNote     */
    private boolean _has_maxNewNote;
    
    private int _maxUpdatedNote = 0;
    
    /**
     * keeps track of state for field: _maxUpdatedNote     */
    private boolean _has_maxUpdatedNote;
    
    private int _maxCalendar = 0;
    
    /**
     * keeps track of state for field: _maxCalendar     */
    private boolean _has_maxCalendar;
    
    private int _maxBlastEmail = 0;
    
    /**
     * keeps track of state for field: _maxBlastEmail     */
    private boolean _has_maxBlastEmail;
    
    /**
     * Holds -1 until set. Only hasCurrentVisibleItemDate() tells an explicit -1 from the starting
     * value.
     */
    private long _currentVisibleItemDate = -1L;
    
    /**
     * keeps track of state for field: _currentVisibleItemDate     */
    private boolean _has_currentVisibleItemDate;
    
    /**
     * String fields carry no presence flag. Null is their only "unset" state, and equals treats
     * two nulls as equal.
     */
    private java.lang.String _currentVisibleItemID;
    
    private int _additionalTamaleNote = 0;
    
    /**
     * keeps track of state for field: _additionalTamaleNote     */
    private boolean _has_additionalTamaleNote;
    
    private int _additionalDocument = 0;
    
    /**
     * keeps track of state for field: _additionalDocument     */
    private boolean _has_additionalDocument;
    
    private int _additionalEntity = 0;
    
    /**
     * keeps track of state for field: _additionalEntity     */
    private boolean _has_additionalEntity;
    
    private int _additionalContact = 0;
    
    /**
     * keeps track of state for field: _additionalContact     */
    private boolean _has_additionalContact;
    
    private int _additionalEvent = 0;
    
    /**
     * keeps track of state for field: _additionalEvent     */
    private boolean _has_additionalEvent;
    
    private int _additionalNews = 0;
    
    /**
     * keeps track of state for field: _additionalNews     */
    private boolean _has_additionalNews;
    
    /**
     * Starts false with its flag false. getTooManyHitsTamaleNote() cannot tell unset from an
     * explicit false; hasTooManyHitsTamaleNote() can. The same applies to every boolean field
     * below.
     */
    private boolean _tooManyHitsTamaleNote = false;
    
    /**
     * keeps track of state for field: _tooManyHitsTamaleNote     */
    private boolean _has_tooManyHitsTamaleNote;
    
    private boolean _tooManyHitsDocument = false;
    
    /**
     * keeps track of state for field: _tooManyHitsDocument     */
    private boolean _has_tooManyHitsDocument;
    
    private boolean _tooManyHitsEntity = false;
    
    /**
     * keeps track of state for field: _tooManyHitsEntity     */
    private boolean _has_tooManyHitsEntity;
    
    private boolean _tooManyHitsContact = false;
    
    /**
     * keeps track of state for field: _tooManyHitsContact     */
    private boolean _has_tooManyHitsContact;
    
    private boolean _tooManyHitsEvent = false;
    
    /**
     * keeps track of state for field: _tooManyHitsEvent     */
    private boolean _has_tooManyHitsEvent;
    
    private boolean _tooManyHitsNews = false;
    
    /**
     * keeps track of state for field: _tooManyHitsNews     */
    private boolean _has_tooManyHitsNews;
    
    private boolean _additionalResults = false;
    
    /**
     * keeps track of state for field: _additionalResults     */
    private boolean _has_additionalResults;
    
    private boolean _tooManyClauses = false;
    
    /**
     * keeps track of state for field: _tooManyClauses     */
    private boolean _has_tooManyClauses;
    
    private boolean _searchNotAvailable = false;
    
    /**
     * keeps track of state for field: _searchNotAvailable     */
    private boolean _has_searchNotAvailable;
    
    private java.lang.String _searchString;
    
    /**
     * No initializer, so this starts false like the other booleans. hasIsQuickSearch() separates
     * that start value from an explicit false.
     */
    private boolean _isQuickSearch;
    
    /**
     * keeps track of state for field: _isQuickSearch     */
    private boolean _has_isQuickSearch;
    
    
      //----------------/
     //- Constructors -/
    //----------------/

    public TSSSearchRequest() {
        super();
        // Both lists start empty rather than null, so the counts, arrays and enumerations work on
        // a fresh object.
        this._entityIDListList = new java.util.LinkedList();
        this._luceneDocumentRequestListList = new java.util.LinkedList();
    } //-- com.pelvatra.basin.encoding.TSSSearchRequest()

    
      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vEntityIDList
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addEntityIDList(java.lang.String vEntityIDList)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends with no check for duplicates or null, so the same ID can appear more than once.
        this._entityIDListList.add(vEntityIDList);
    } //-- void addEntityIDList(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vEntityIDList
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addEntityIDList(int index, java.lang.String vEntityIDList)
    throws java.lang.IndexOutOfBoundsException
    {
        // The index may equal the current size, which appends. Below 0 or above size, the
        // LinkedList throws IndexOutOfBoundsException. Duplicates and null are accepted.
        this._entityIDListList.add(index, vEntityIDList);
    } //-- void addEntityIDList(int, java.lang.String) 

    /**
     * 
     * 
     * @param vLuceneDocumentRequestList
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addLuceneDocumentRequestList(java.lang.String vLuceneDocumentRequestList)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends; duplicates and null are kept as given.
        this._luceneDocumentRequestListList.add(vLuceneDocumentRequestList);
    } //-- void addLuceneDocumentRequestList(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vLuceneDocumentRequestList
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addLuceneDocumentRequestList(int index, java.lang.String vLuceneDocumentRequestList)
    throws java.lang.IndexOutOfBoundsException
    {
        // Index equal to size appends. Any index outside 0 to size throws
        // IndexOutOfBoundsException from the list.
        this._luceneDocumentRequestListList.add(index, vLuceneDocumentRequestList);
    } //-- void addLuceneDocumentRequestList(int, java.lang.String) 

    public void removeAllEntityIDList()
    {
        // Does the same as clearEntityIDList; both names exist for one operation.
        clearEntityIDList();
    } //-- void removeAllEntityIDList() 

    public void clearEntityIDList()
    {
        this._entityIDListList.clear();
    } //-- void clearEntityIDList() 

    public void removeAllLuceneDocumentRequestList()
    {
        // Does the same as clearLuceneDocumentRequestList.
        clearLuceneDocumentRequestList();
    } //-- void removeAllLuceneDocumentRequestList() 

    public void clearLuceneDocumentRequestList()
    {
        this._luceneDocumentRequestListList.clear();
    } //-- void clearLuceneDocumentRequestList() 

    public void deleteAdditionalContact()
    {
        // Lowers only the presence flag. _additionalContact keeps its last value, so
        // getAdditionalContact() still returns it. Callers must check hasAdditionalContact() to
        // tell a set value from a leftover one.
        this._has_additionalContact= false;
    } //-- void deleteAdditionalContact() 

    public void deleteAdditionalDocument()
    {
        this._has_additionalDocument= false;
    } //-- void deleteAdditionalDocument() 

    public void deleteAdditionalEntity()
    {
        this._has_additionalEntity= false;
    } //-- void deleteAdditionalEntity() 

    public void deleteAdditionalEvent()
    {
        this._has_additionalEvent= false;
    } //-- void deleteAdditionalEvent() 

    public void deleteAdditionalNews()
    {
        this._has_additionalNews= false;
    } //-- void deleteAdditionalNews() 

    public void deleteAdditionalResults()
    {
        this._has_additionalResults= false;
    } //-- void deleteAdditionalResults() 

    public void deleteAdditionalTamaleNote()
    {
        this._has_additionalTamaleNote= false;
    } //-- void deleteAdditionalTamaleNote() 

    public void deleteCurrentVisibleItemDate()
    {
        // Lowers only the flag. getCurrentVisibleItemDate() keeps the last value set rather than
        // going back to -1.
        this._has_currentVisibleItemDate= false;
    } //-- void deleteCurrentVisibleItemDate() 

    public void deleteIsQuickSearch()
    {
        this._has_isQuickSearch= false;
    } //-- void deleteIsQuickSearch() 

    public void deleteMaxBlastEmail()
    {
        this._has_maxBlastEmail= false;
    } //-- void deleteMaxBlastEmail() 

    public void deleteMaxCalendar()
    {
        this._has_maxCalendar= false;
    } //-- void deleteMaxCalendar() 

    public void deleteMaxContact()
    {
        this._has_maxContact= false;
    } //-- void deleteMaxContact() 

    public void deleteMaxDocument()
    {
        this._has_maxDocument= false;
    } //-- void deleteMaxDocument() 

    public void deleteMaxEntity()
    {
        this._has_maxEntity= false;
    } //-- void deleteMaxEntity() 

    public void deleteMaxEvent()
    {
        this._has_maxEvent= false;
    } //-- void deleteMaxEvent() 

    public void deleteMaxNewNote()
    {
        this._has_maxNewNote= false;
    } //-- void deleteMaxNewNote() 

    public void deleteMaxNews()
    {
        this._has_maxNews= false;
    } //-- void deleteMaxNews() 

    public void deleteMaxNotification()
    {
        this._has_maxNotification= false;
    } //-- void deleteMaxNotification() 

    public void deleteMaxSearchDepth()
    {
        // Lowers only the flag. getMaxSearchDepth() keeps returning the last value set, not the
        // starting 100.
        this._has_maxSearchDepth= false;
    } //-- void deleteMaxSearchDepth() 

    public void deleteMaxTamaleNote()
    {
        this._has_maxTamaleNote= false;
    } //-- void deleteMaxTamaleNote() 

    public void deleteMaxUpdatedNote()
    {
        this._has_maxUpdatedNote= false;
    } //-- void deleteMaxUpdatedNote() 

    public void deleteSearchNotAvailable()
    {
        this._has_searchNotAvailable= false;
    } //-- void deleteSearchNotAvailable() 

    public void deleteTooManyClauses()
    {
        this._has_tooManyClauses= false;
    } //-- void deleteTooManyClauses() 

    public void deleteTooManyHitsContact()
    {
        this._has_tooManyHitsContact= false;
    } //-- void deleteTooManyHitsContact() 

    public void deleteTooManyHitsDocument()
    {
        this._has_tooManyHitsDocument= false;
    } //-- void deleteTooManyHitsDocument() 

    public void deleteTooManyHitsEntity()
    {
        this._has_tooManyHitsEntity= false;
    } //-- void deleteTooManyHitsEntity() 

    public void deleteTooManyHitsEvent()
    {
        this._has_tooManyHitsEvent= false;
    } //-- void deleteTooManyHitsEvent() 

    public void deleteTooManyHitsNews()
    {
        this._has_tooManyHitsNews= false;
    } //-- void deleteTooManyHitsNews() 

    public void deleteTooManyHitsTamaleNote()
    {
        this._has_tooManyHitsTamaleNote= false;
    } //-- void deleteTooManyHitsTamaleNote() 

    /**
     * Method enumerateEntityIDList.
     * 
     * @return an Enumeration over all java.lang.String elements
     */
    public java.util.Enumeration enumerateEntityIDList()
    {
        // The Enumeration wraps a live iterator. Adding to or removing from the list while
        // enumerating makes the LinkedList iterator throw ConcurrentModificationException on the
        // next step.
        return new org.exolab.castor.util.IteratorEnumeration(this._entityIDListList.iterator());
    } //-- java.util.Enumeration enumerateEntityIDList() 

    /**
     * Method enumerateLuceneDocumentRequestList.
     * 
     * @return an Enumeration over all java.lang.String elements
     */
    public java.util.Enumeration enumerateLuceneDocumentRequestList()
    {
        // Backed by a live iterator, so the list must not change while this is being read.
        return new org.exolab.castor.util.IteratorEnumeration(this._luceneDocumentRequestListList.iterator());
    } //-- java.util.Enumeration enumerateLuceneDocumentRequestList() 

    /**
     * Overrides the java.lang.Object.equals method.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The superclass check runs first. If it reports unequal, no field of this class is
        // compared.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSSearchRequest) {
        
            TSSSearchRequest temp = (TSSSearchRequest)obj;
            if (this._sessionID != null) {
                if (temp._sessionID == null) return false;
                else if (!(this._sessionID.equals(temp._sessionID))) 
                    return false;
            }
            else if (temp._sessionID != null)
                return false;
            if (this._maxSearchDepth != temp._maxSearchDepth)
                return false;
            // Presence flags take part in equality. An object on which setMaxSearchDepth(100) was
            // called is not equal to a fresh one, even though both return 100 from
            // getMaxSearchDepth(). Two objects can also differ only because one had a field
            // deleted, since deleting keeps the value and lowers the flag.
            if (this._has_maxSearchDepth != temp._has_maxSearchDepth)
                return false;
            if (this._maxTamaleNote != temp._maxTamaleNote)
                return false;
            if (this._has_maxTamaleNote != temp._has_maxTamaleNote)
                return false;
            if (this._maxDocument != temp._maxDocument)
                return false;
            if (this._has_maxDocument != temp._has_maxDocument)
                return false;
            if (this._maxEntity != temp._maxEntity)
                return false;
            if (this._has_maxEntity != temp._has_maxEntity)
                return false;
            if (this._maxContact != temp._maxContact)
                return false;
            if (this._has_maxContact != temp._has_maxContact)
                return false;
            if (this._maxEvent != temp._maxEvent)
                return false;
            if (this._has_maxEvent != temp._has_maxEvent)
                return false;
            if (this._maxNews != temp._maxNews)
                return false;
            if (this._has_maxNews != temp._has_maxNews)
                return false;
            if (this._maxNotification != temp._maxNotification)
                return false;
            if (this._has_maxNotification != temp._has_maxNotification)
                return false;
            if (this._maxNewNote != temp._maxNewNote)
                return false;
            if (this._has_maxNewNote != temp._has_maxNewNote)
                return false;
            if (this._maxUpdatedNote != temp._maxUpdatedNote)
                return false;
            if (this._has_maxUpdatedNote != temp._has_maxUpdatedNote)
                return false;
            if (this._maxCalendar != temp._maxCalendar)
                return false;
            if (this._has_maxCalendar != temp._has_maxCalendar)
                return false;
            if (this._maxBlastEmail != temp._maxBlastEmail)
                return false;
            if (this._has_maxBlastEmail != temp._has_maxBlastEmail)
                return false;
            if (this._currentVisibleItemDate != temp._currentVisibleItemDate)
                return false;
            if (this._has_currentVisibleItemDate != temp._has_currentVisibleItemDate)
                return false;
            if (this._currentVisibleItemID != null) {
                if (temp._currentVisibleItemID == null) return false;
                else if (!(this._currentVisibleItemID.equals(temp._currentVisibleItemID))) 
                    return false;
            }
            else if (temp._currentVisibleItemID != null)
                return false;
            if (this._additionalTamaleNote != temp._additionalTamaleNote)
                return false;
            if (this._has_additionalTamaleNote != temp._has_additionalTamaleNote)
                return false;
            if (this._additionalDocument != temp._additionalDocument)
                return false;
            if (this._has_additionalDocument != temp._has_additionalDocument)
                return false;
            if (this._additionalEntity != temp._additionalEntity)
                return false;
            if (this._has_additionalEntity != temp._has_additionalEntity)
                return false;
            if (this._additionalContact != temp._additionalContact)
                return false;
            if (this._has_additionalContact != temp._has_additionalContact)
                return false;
            if (this._additionalEvent != temp._additionalEvent)
                return false;
            if (this._has_additionalEvent != temp._has_additionalEvent)
                return false;
            if (this._additionalNews != temp._additionalNews)
                return false;
            if (this._has_additionalNews != temp._has_additionalNews)
                return false;
            if (this._tooManyHitsTamaleNote != temp._tooManyHitsTamaleNote)
                return false;
            if (this._has_tooManyHitsTamaleNote != temp._has_tooManyHitsTamaleNote)
                return false;
            if (this._tooManyHitsDocument != temp._tooManyHitsDocument)
                return false;
            if (this._has_tooManyHitsDocument != temp._has_tooManyHitsDocument)
                return false;
            if (this._tooManyHitsEntity != temp._tooManyHitsEntity)
                return false;
            if (this._has_tooManyHitsEntity != temp._has_tooManyHitsEntity)
                return false;
            if (this._tooManyHitsContact != temp._tooManyHitsContact)
                return false;
            if (this._has_tooManyHitsContact != temp._has_tooManyHitsContact)
                return false;
            if (this._tooManyHitsEvent != temp._tooManyHitsEvent)
                return false;
            if (this._has_tooManyHitsEvent != temp._has_tooManyHitsEvent)
                return false;
            if (this._tooManyHitsNews != temp._tooManyHitsNews)
                return false;
            if (this._has_tooManyHitsNews != temp._has_tooManyHitsNews)
                return false;
            if (this._additionalResults != temp._additionalResults)
                return false;
            if (this._has_additionalResults != temp._has_additionalResults)
                return false;
            if (this._tooManyClauses != temp._tooManyClauses)
                return false;
            if (this._has_tooManyClauses != temp._has_tooManyClauses)
                return false;
            if (this._searchNotAvailable != temp._searchNotAvailable)
                return false;
            if (this._has_searchNotAvailable != temp._has_searchNotAvailable)
                return false;
            if (this._searchString != null) {
                if (temp._searchString == null) return false;
                else if (!(this._searchString.equals(temp._searchString))) 
                    return false;
            }
            else if (temp._searchString != null)
                return false;
            if (this._isQuickSearch != temp._isQuickSearch)
                return false;
            if (this._has_isQuickSearch != temp._has_isQuickSearch)
                return false;
            // Both lists are non-null from construction. They can only be null after an
            // AsReference setter was given null, which is why equals guards them here. List.equals
            // compares element by element in order, so the same IDs in another order make the
            // objects unequal.
            if (this._entityIDListList != null) {
                if (temp._entityIDListList == null) return false;
                else if (!(this._entityIDListList.equals(temp._entityIDListList))) 
                    return false;
            }
            else if (temp._entityIDListList != null)
                return false;
            if (this._luceneDocumentRequestListList != null) {
                if (temp._luceneDocumentRequestListList == null) return false;
                else if (!(this._luceneDocumentRequestListList.equals(temp._luceneDocumentRequestListList))) 
                    return false;
            }
            else if (temp._luceneDocumentRequestListList != null)
                return false;
            return true;
        }
        // Reached when obj is not a TSSSearchRequest but the superclass check accepted it.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * 
     * 
     * @return int
     */
    public int getAdditionalContact()
    {
        return this._additionalContact;
    } //-- int getAdditionalContact() 

    /**
     * 
     * 
     * @return int
     */
    public int getAdditionalDocument()
    {
        return this._additionalDocument;
    } //-- int getAdditionalDocument() 

    /**
     * 
     * 
     * @return int
     */
    public int getAdditionalEntity()
    {
        return this._additionalEntity;
    } //-- int getAdditionalEntity() 

    /**
     * 
     * 
     * @return int
     */
    public int getAdditionalEvent()
    {
        return this._additionalEvent;
    } //-- int getAdditionalEvent() 

    /**
     * 
     * 
     * @return int
     */
    public int getAdditionalNews()
    {
        return this._additionalNews;
    } //-- int getAdditionalNews() 

    /**
     * 
     * 
     * @return boolean
     */
    public boolean getAdditionalResults()
    {
        return this._additionalResults;
    } //-- boolean getAdditionalResults() 

    /**
     * 
     * 
     * @return int
     */
    public int getAdditionalTamaleNote()
    {
        return this._additionalTamaleNote;
    } //-- int getAdditionalTamaleNote() 

    /**
     * 
     * 
     * @return long
     */
    public long getCurrentVisibleItemDate()
    {
        return this._currentVisibleItemDate;
    } //-- long getCurrentVisibleItemDate() 

    /**
     * 
     * 
     * @return String
     */
    public java.lang.String getCurrentVisibleItemID()
    {
        return this._currentVisibleItemID;
    } //-- java.lang.String getCurrentVisibleItemID() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return String
     */
    public java.lang.String getEntityIDList(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._entityIDListList.size())) {
            // Throws IndexOutOfBoundsException without a message for index < 0 or index >= size,
            // which covers any index on an empty list.
            throw new IndexOutOfBoundsException();
        }
        
        return (java.lang.String) _entityIDListList.get(index);
    } //-- java.lang.String getEntityIDList(int) 

    /**
     * 
     * 
     * @return String[]
     */
    public java.lang.String[] getEntityIDList()
    {
        // Builds a fresh array, so writing into the result does not change this object. An empty
        // list gives a zero-length array, never null.
        int size = this._entityIDListList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) this._entityIDListList.get(index);
        }
        return mArray;
    } //-- java.lang.String[] getEntityIDList() 

    /**
     * Method getEntityIDListAsReference.Returns a reference to
     * 'entityIDList'. No type checking is performed on any
     * modications to the List.
     * 
     * @return List
     */
    public java.util.List getEntityIDListAsReference()
    {
        // Returns the live list, not a copy. Changes made through it bypass the add and set
        // methods and show up directly in this object and in equals.
        return this._entityIDListList;
    } //-- java.util.List getEntityIDListAsReference() 

    /**
     * 
     * 
     * @return int
     */
    public int getEntityIDListCount()
    {
        return this._entityIDListList.size();
    } //-- int getEntityIDListCount() 

    /**
     * 
     * 
     * @return boolean
     */
    public boolean getIsQuickSearch()
    {
        return this._isQuickSearch;
    } //-- boolean getIsQuickSearch() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return String
     */
    public java.lang.String getLuceneDocumentRequestList(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._luceneDocumentRequestListList.size())) {
            // The same bounds rule applies: only 0 to size-1 is accepted, and an empty list
            // rejects every index.
            throw new IndexOutOfBoundsException();
        }
        
        return (java.lang.String) _luceneDocumentRequestListList.get(index);
    } //-- java.lang.String getLuceneDocumentRequestList(int) 

    /**
     * 
     * 
     * @return String[]
     */
    public java.lang.String[] getLuceneDocumentRequestList()
    {
        // Fresh array on each call. An empty list yields length 0, and the result is detached from
        // the list.
        int size = this._luceneDocumentRequestListList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) this._luceneDocumentRequestListList.get(index);
        }
        return mArray;
    } //-- java.lang.String[] getLuceneDocumentRequestList() 

    /**
     * Method getLuceneDocumentRequestListAsReference.Returns a
     * reference to 'luceneDocumentRequestList'. No type checking
     * is performed on any modications to the List.
     * 
     * @return List
     */
    public java.util.List getLuceneDocumentRequestListAsReference()
    {
        // Returns the live list. Edits through it change this object without any type check on the
        // elements.
        return this._luceneDocumentRequestListList;
    } //-- java.util.List getLuceneDocumentRequestListAsReference() 

    /**
     * 
     * 
     * @return int
     */
    public int getLuceneDocumentRequestListCount()
    {
        return this._luceneDocumentRequestListList.size();
    } //-- int getLuceneDocumentRequestListCount() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxBlastEmail()
    {
        return this._maxBlastEmail;
    } //-- int getMaxBlastEmail() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxCalendar()
    {
        return this._maxCalendar;
    } //-- int getMaxCalendar() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxContact()
    {
        return this._maxContact;
    } //-- int getMaxContact() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxDocument()
    {
        return this._maxDocument;
    } //-- int getMaxDocument() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxEntity()
    {
        return this._maxEntity;
    } //-- int getMaxEntity() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxEvent()
    {
        return this._maxEvent;
    } //-- int getMaxEvent() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxNewNote()
    {
        return this._maxNewNote;
    } //-- int getMaxNewNote() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxNews()
    {
        return this._maxNews;
    } //-- int getMaxNews() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxNotification()
    {
        return this._maxNotification;
    } //-- int getMaxNotification() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxSearchDepth()
    {
        return this._maxSearchDepth;
    } //-- int getMaxSearchDepth() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxTamaleNote()
    {
        return this._maxTamaleNote;
    } //-- int getMaxTamaleNote() 

    /**
     * 
     * 
     * @return int
     */
    public int getMaxUpdatedNote()
    {
        return this._maxUpdatedNote;
    } //-- int getMaxUpdatedNote() 

    /**
     * 
     * 
     * @return boolean
     */
    public boolean getSearchNotAvailable()
    {
        return this._searchNotAvailable;
    } //-- boolean getSearchNotAvailable() 

    /**
     * 
     * 
     * @return String
     */
    public java.lang.String getSearchString()
    {
        return this._searchString;
    } //-- java.lang.String getSearchString() 

    /**
     * 
     * 
     * @return String
     */
    public java.lang.String getSessionID()
    {
        return this._sessionID;
    } //-- java.lang.String getSessionID() 

    /**
     * 
     * 
     * @return boolean
     */
    public boolean getTooManyClauses()
    {
        return this._tooManyClauses;
    } //-- boolean getTooManyClauses() 

    /**
     * 
     * 
     * @return boolean
     */
    public boolean getTooManyHitsContact()
    {
        return this._tooManyHitsContact;
    } //-- boolean getTooManyHitsContact() 

    /**
     * 
     * 
     * @return boolean
     */
    public boolean getTooManyHitsDocument()
    {
        return this._tooManyHitsDocument;
    } //-- boolean getTooManyHitsDocument() 

    /**
     * 
     * 
     * @return boolean
     */
    public boolean getTooManyHitsEntity()
    {
        return this._tooManyHitsEntity;
    } //-- boolean getTooManyHitsEntity() 

    /**
     * 
     * 
     * @return boolean
     */
    public boolean getTooManyHitsEvent()
    {
        return this._tooManyHitsEvent;
    } //-- boolean getTooManyHitsEvent() 

    /**
     * 
     * 
     * @return boolean
     */
    public boolean getTooManyHitsNews()
    {
        return this._tooManyHitsNews;
    } //-- boolean getTooManyHitsNews() 

    /**
     * 
     * 
     * @return boolean
     */
    public boolean getTooManyHitsTamaleNote()
    {
        return this._tooManyHitsTamaleNote;
    } //-- boolean getTooManyHitsTamaleNote() 

    /**
     * Method hasAdditionalContact.
     * 
     * @return true if AdditionalContact has been set
     */
    public boolean hasAdditionalContact()
    {
        // Stays true across later sets; only deleteAdditionalContact() lowers it again.
        return this._has_additionalContact;
    } //-- boolean hasAdditionalContact() 

    /**
     * Method hasAdditionalDocument.
     * 
     * @return true if AdditionalDocument has been set
     */
    public boolean hasAdditionalDocument()
    {
        return this._has_additionalDocument;
    } //-- boolean hasAdditionalDocument() 

    /**
     * Method hasAdditionalEntity.
     * 
     * @return true if AdditionalEntity has been set
     */
    public boolean hasAdditionalEntity()
    {
        return this._has_additionalEntity;
    } //-- boolean hasAdditionalEntity() 

    /**
     * Method hasAdditionalEvent.
     * 
     * @return true if AdditionalEvent has been set
     */
    public boolean hasAdditionalEvent()
    {
        return this._has_additionalEvent;
    } //-- boolean hasAdditionalEvent() 

    /**
     * Method hasAdditionalNews.
     * 
     * @return true if AdditionalNews has been set
     */
    public boolean hasAdditionalNews()
    {
        return this._has_additionalNews;
    } //-- boolean hasAdditionalNews() 

    /**
     * Method hasAdditionalResults.
     * 
     * @return true if AdditionalResults has been set
     */
    public boolean hasAdditionalResults()
    {
        return this._has_additionalResults;
    } //-- boolean hasAdditionalResults() 

    /**
     * Method hasAdditionalTamaleNote.
     * 
     * @return true if AdditionalTamaleNote has been set
     */
    public boolean hasAdditionalTamaleNote()
    {
        return this._has_additionalTamaleNote;
    } //-- boolean hasAdditionalTamaleNote() 

    /**
     * Method hasCurrentVisibleItemDate.
     * 
     * @return true if CurrentVisibleItemDate has been set
     */
    public boolean hasCurrentVisibleItemDate()
    {
        // False until a date is set. While it is false, the -1 from the getter is the start value,
        // not a real date.
        return this._has_currentVisibleItemDate;
    } //-- boolean hasCurrentVisibleItemDate() 

    /**
     * Method hasIsQuickSearch.
     * 
     * @return true if IsQuickSearch has been set
     */
    public boolean hasIsQuickSearch()
    {
        return this._has_isQuickSearch;
    } //-- boolean hasIsQuickSearch() 

    /**
     * Method hasMaxBlastEmail.
     * 
     * @return true if MaxBlastEmail has been set
     */
    public boolean hasMaxBlastEmail()
    {
        return this._has_maxBlastEmail;
    } //-- boolean hasMaxBlastEmail() 

    /**
     * Method hasMaxCalendar.
     * 
     * @return true if MaxCalendar has been set
     */
    public boolean hasMaxCalendar()
    {
        return this._has_maxCalendar;
    } //-- boolean hasMaxCalendar() 

    /**
     * Method hasMaxContact.
     * 
     * @return true if MaxContact has been set
     */
    public boolean hasMaxContact()
    {
        return this._has_maxContact;
    } //-- boolean hasMaxContact() 

    /**
     * Method hasMaxDocument.
     * 
     * @return true if MaxDocument has been set
     */
    public boolean hasMaxDocument()
    {
        return this._has_maxDocument;
    } //-- boolean hasMaxDocument() 

    /**
     * Method hasMaxEntity.
     * 
     * @return true if MaxEntity has been set
     */
    public boolean hasMaxEntity()
    {
        return this._has_maxEntity;
    } //-- boolean hasMaxEntity() 

    /**
     * Method hasMaxEvent.
     * 
     * @return true if MaxEvent has been set
     */
    public boolean hasMaxEvent()
    {
        return this._has_maxEvent;
    } //-- boolean hasMaxEvent() 

    /**
     * Method hasMaxNewNote.
     * 
     * @return true if MaxNewNote has been set
     */
    public boolean hasMaxNewNote()
    {
        return this._has_maxNewNote;
    } //-- boolean hasMaxNewNote() 

    /**
     * Method hasMaxNews.
     * 
     * @return true if MaxNews has been set
     */
    public boolean hasMaxNews()
    {
        return this._has_maxNews;
    } //-- boolean hasMaxNews() 

    /**
     * Method hasMaxNotification.
     * 
     * @return true if MaxNotification has been set
     */
    public boolean hasMaxNotification()
    {
        return this._has_maxNotification;
    } //-- boolean hasMaxNotification() 

    /**
     * Method hasMaxSearchDepth.
     * 
     * @return true if MaxSearchDepth has been set
     */
    public boolean hasMaxSearchDepth()
    {
        // False on a fresh object even though getMaxSearchDepth() already returns 100.
        return this._has_maxSearchDepth;
    } //-- boolean hasMaxSearchDepth() 

    /**
     * Method hasMaxTamaleNote.
     * 
     * @return true if MaxTamaleNote has been set
     */
    public boolean hasMaxTamaleNote()
    {
        return this._has_maxTamaleNote;
    } //-- boolean hasMaxTamaleNote() 

    /**
     * Method hasMaxUpdatedNote.
     * 
     * @return true if MaxUpdatedNote has been set
     */
    public boolean hasMaxUpdatedNote()
    {
        return this._has_maxUpdatedNote;
    } //-- boolean hasMaxUpdatedNote() 

    /**
     * Method hasSearchNotAvailable.
     * 
     * @return true if SearchNotAvailable has been set
     */
    public boolean hasSearchNotAvailable()
    {
        return this._has_searchNotAvailable;
    } //-- boolean hasSearchNotAvailable() 

    /**
     * Method hasTooManyClauses.
     * 
     * @return true if TooManyClauses has been set
     */
    public boolean hasTooManyClauses()
    {
        return this._has_tooManyClauses;
    } //-- boolean hasTooManyClauses() 

    /**
     * Method hasTooManyHitsContact.
     * 
     * @return true if TooManyHitsContact has been set
     */
    public boolean hasTooManyHitsContact()
    {
        return this._has_tooManyHitsContact;
    } //-- boolean hasTooManyHitsContact() 

    /**
     * Method hasTooManyHitsDocument.
     * 
     * @return true if TooManyHitsDocument has been set
     */
    public boolean hasTooManyHitsDocument()
    {
        return this._has_tooManyHitsDocument;
    } //-- boolean hasTooManyHitsDocument() 

    /**
     * Method hasTooManyHitsEntity.
     * 
     * @return true if TooManyHitsEntity has been set
     */
    public boolean hasTooManyHitsEntity()
    {
        return this._has_tooManyHitsEntity;
    } //-- boolean hasTooManyHitsEntity() 

    /**
     * Method hasTooManyHitsEvent.
     * 
     * @return true if TooManyHitsEvent has been set
     */
    public boolean hasTooManyHitsEvent()
    {
        return this._has_tooManyHitsEvent;
    } //-- boolean hasTooManyHitsEvent() 

    /**
     * Method hasTooManyHitsNews.
     * 
     * @return true if TooManyHitsNews has been set
     */
    public boolean hasTooManyHitsNews()
    {
        return this._has_tooManyHitsNews;
    } //-- boolean hasTooManyHitsNews() 

    /**
     * Method hasTooManyHitsTamaleNote.
     * 
     * @return true if TooManyHitsTamaleNote has been set
     */
    public boolean hasTooManyHitsTamaleNote()
    {
        return this._has_tooManyHitsTamaleNote;
    } //-- boolean hasTooManyHitsTamaleNote() 

    /**
     * Returns true if this object passes validation
     * 
     * @return true if this object passes validation
     */
    public boolean isValid()
    {
        // Only ValidationException becomes false. Any runtime exception thrown by validate() still
        // reaches the caller.
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // An IOException from the writer is rethrown as a MarshalException carrying neither its
        // message nor its cause.
        try
        {
            Marshaller marshaller= new Marshaller(out);
            // Whether the marshaller validates is decided by ValidationOverride.validate() on
            // every call; it is not fixed in this class.
            marshaller.setValidation( ValidationOverride.validate() );
            marshaller.marshal(this);
        }
        catch (java.io.IOException e) { throw new org.exolab.castor.xml.MarshalException(); }
    } //-- void marshal(java.io.Writer)

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // An IOException raised while marshalling is converted to MarshalException here, even
        // though the signature also declares IOException.
        try
        {
            Marshaller marshaller= new Marshaller(handler);
            marshaller.setValidation( ValidationOverride.validate() );
            marshaller.marshal(this);
        }
        catch (java.io.IOException e) { throw new org.exolab.castor.xml.MarshalException(); }
    } //-- void marshal(org.xml.sax.ContentHandler)

    /**
     * 
     * 
     * @param vEntityIDList
     * @return true if the object was removed from the collection.
     */
    public boolean removeEntityIDList(java.lang.String vEntityIDList)
    {
        // Removes only the first equal element; later duplicates stay. Returns false when nothing
        // matched, including on an empty list.
        boolean removed = _entityIDListList.remove(vEntityIDList);
        return removed;
    } //-- boolean removeEntityIDList(java.lang.String) 

    /**
     * 
     * 
     * @param vLuceneDocumentRequestList
     * @return true if the object was removed from the collection.
     */
    public boolean removeLuceneDocumentRequestList(java.lang.String vLuceneDocumentRequestList)
    {
        // First match only; returns false when the value is absent.
        boolean removed = _luceneDocumentRequestListList.remove(vLuceneDocumentRequestList);
        return removed;
    } //-- boolean removeLuceneDocumentRequestList(java.lang.String) 

    /**
     * 
     * 
     * @param additionalContact
     */
    public void setAdditionalContact(int additionalContact)
    {
        this._additionalContact = additionalContact;
        // The flag is raised even when the value equals the start value. That makes this object
        // unequal to one where the setter was never called.
        this._has_additionalContact = true;
    } //-- void setAdditionalContact(int) 

    /**
     * 
     * 
     * @param additionalDocument
     */
    public void setAdditionalDocument(int additionalDocument)
    {
        this._additionalDocument = additionalDocument;
        this._has_additionalDocument = true;
    } //-- void setAdditionalDocument(int) 

    /**
     * 
     * 
     * @param additionalEntity
     */
    public void setAdditionalEntity(int additionalEntity)
    {
        this._additionalEntity = additionalEntity;
        this._has_additionalEntity = true;
    } //-- void setAdditionalEntity(int) 

    /**
     * 
     * 
     * @param additionalEvent
     */
    public void setAdditionalEvent(int additionalEvent)
    {
        this._additionalEvent = additionalEvent;
        this._has_additionalEvent = true;
    } //-- void setAdditionalEvent(int) 

    /**
     * 
     * 
     * @param additionalNews
     */
    public void setAdditionalNews(int additionalNews)
    {
        this._additionalNews = additionalNews;
        this._has_additionalNews = true;
    } //-- void setAdditionalNews(int) 

    /**
     * 
     * 
     * @param additionalResults
     */
    public void setAdditionalResults(boolean additionalResults)
    {
        this._additionalResults = additionalResults;
        this._has_additionalResults = true;
    } //-- void setAdditionalResults(boolean) 

    /**
     * 
     * 
     * @param additionalTamaleNote
     */
    public void setAdditionalTamaleNote(int additionalTamaleNote)
    {
        this._additionalTamaleNote = additionalTamaleNote;
        this._has_additionalTamaleNote = true;
    } //-- void setAdditionalTamaleNote(int) 

    /**
     * 
     * 
     * @param currentVisibleItemDate
     */
    public void setCurrentVisibleItemDate(long currentVisibleItemDate)
    {
        this._currentVisibleItemDate = currentVisibleItemDate;
        this._has_currentVisibleItemDate = true;
    } //-- void setCurrentVisibleItemDate(long) 

    /**
     * 
     * 
     * @param currentVisibleItemID
     */
    public void setCurrentVisibleItemID(java.lang.String currentVisibleItemID)
    {
        // No presence flag. Passing null returns the field to its unset state.
        this._currentVisibleItemID = currentVisibleItemID;
    } //-- void setCurrentVisibleItemID(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vEntityIDList
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setEntityIDList(int index, java.lang.String vEntityIDList)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._entityIDListList.size())) {
            // Unlike add(index, ...), an index equal to size is rejected. set only replaces an
            // existing element and never grows the list.
            throw new IndexOutOfBoundsException();
        }
        this._entityIDListList.set(index, vEntityIDList);
    } //-- void setEntityIDList(int, java.lang.String) 

    /**
     * 
     * 
     * @param entityIDListArray
     */
    public void setEntityIDList(java.lang.String[] entityIDListArray)
    {
        //-- copy array
        _entityIDListList.clear();
        
        // The old contents are cleared before the array is read. A null array therefore throws
        // NullPointerException with the list already emptied. Null elements are copied in as they
        // are.
        for (int i = 0; i < entityIDListArray.length; i++) {
                this._entityIDListList.add(entityIDListArray[i]);
        }
    } //-- void setEntityIDList(java.lang.String[]) 

    /**
     * Method setEntityIDListList.Sets the value of 'entityIDList' by
     * copying the given List. All elements will be checked for
     * type safety.
     * 
     * @param entityIDListList
     */
    public void setEntityIDListList(java.util.List entityIDListList)
    {
        // Clearing comes first. Passing the list from getEntityIDListAsReference() back in
        // therefore empties it, because the loop then sees size 0. A non-String element throws
        // ClassCastException partway through, leaving only the elements copied before it. A null
        // argument throws NullPointerException after the old contents are already gone.
        this._entityIDListList.clear();
        for (int i = 0; i < entityIDListList.size(); i++) {
                this._entityIDListList.add((java.lang.String) entityIDListList.get(i));
        }
    } //-- void setEntityIDListList(java.util.List) 

    /**
     * Method setEntityIDListAsReference.Sets the value of
     * 'entityIDList' by setting it to the given List. No type
     * checking is performed.
     * 
     * @param entityIDListList
     */
    public void setEntityIDListAsReference(java.util.List entityIDListList)
    {
        // Stores the caller's list itself, not a copy. Later changes through either reference are
        // seen by both. Elements are not checked, so a non-String element makes the casts in
        // getEntityIDList throw ClassCastException later. A null argument leaves the field null,
        // and the count, add and array methods then throw NullPointerException.
        this._entityIDListList = entityIDListList;
    } //-- void setEntityIDListAsReference(java.util.List) 

    /**
     * 
     * 
     * @param isQuickSearch
     */
    public void setIsQuickSearch(boolean isQuickSearch)
    {
        this._isQuickSearch = isQuickSearch;
        this._has_isQuickSearch = true;
    } //-- void setIsQuickSearch(boolean) 

    /**
     * 
     * 
     * @param index
     * @param vLuceneDocumentRequestList
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setLuceneDocumentRequestList(int index, java.lang.String vLuceneDocumentRequestList)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._luceneDocumentRequestListList.size())) {
            // Index must point at an existing element; size itself is rejected, so this never
            // appends.
            throw new IndexOutOfBoundsException();
        }
        this._luceneDocumentRequestListList.set(index, vLuceneDocumentRequestList);
    } //-- void setLuceneDocumentRequestList(int, java.lang.String) 

    /**
     * 
     * 
     * @param luceneDocumentRequestListArray
     */
    public void setLuceneDocumentRequestList(java.lang.String[] luceneDocumentRequestListArray)
    {
        //-- copy array
        _luceneDocumentRequestListList.clear();
        
        // Cleared before the array is read. A null array throws NullPointerException after the old
        // elements are gone, and null elements are kept.
        for (int i = 0; i < luceneDocumentRequestListArray.length; i++) {
                this._luceneDocumentRequestListList.add(luceneDocumentRequestListArray[i]);
        }
    } //-- void setLuceneDocumentRequestList(java.lang.String[]) 

    /**
     * Method setLuceneDocumentRequestListList.Sets the value of
     * 'luceneDocumentRequestList' by copying the given List.
     * All elements will be checked for type safety.
     * 
     * @param luceneDocumentRequestListList
     */
    public void setLuceneDocumentRequestListList(java.util.List luceneDocumentRequestListList)
    {
        // Clearing comes first. Passing the list from getLuceneDocumentRequestListAsReference()
        // back in therefore empties it. A non-String element throws ClassCastException partway
        // through, keeping only the elements before it. A null argument throws
        // NullPointerException with the old contents already cleared.
        this._luceneDocumentRequestListList.clear();
        for (int i = 0; i < luceneDocumentRequestListList.size(); i++) {
                this._luceneDocumentRequestListList.add((java.lang.String) luceneDocumentRequestListList.get(i));
        }
    } //-- void setLuceneDocumentRequestListList(java.util.List) 

    /**
     * Method setLuceneDocumentRequestListAsReference.Sets the
     * value of 'luceneDocumentRequestList' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param luceneDocumentRequestListList
     */
    public void setLuceneDocumentRequestListAsReference(java.util.List luceneDocumentRequestListList)
    {
        // Stores the caller's list itself. Changes through either reference are shared, and
        // element types are not checked until the String casts in the getters. A null argument
        // leaves the field null for every later list method.
        this._luceneDocumentRequestListList = luceneDocumentRequestListList;
    } //-- void setLuceneDocumentRequestListAsReference(java.util.List) 

    /**
     * 
     * 
     * @param maxBlastEmail
     */
    public void setMaxBlastEmail(int maxBlastEmail)
    {
        this._maxBlastEmail = maxBlastEmail;
        this._has_maxBlastEmail = true;
    } //-- void setMaxBlastEmail(int) 

    /**
     * 
     * 
     * @param maxCalendar
     */
    public void setMaxCalendar(int maxCalendar)
    {
        this._maxCalendar = maxCalendar;
        this._has_maxCalendar = true;
    } //-- void setMaxCalendar(int) 

    /**
     * 
     * 
     * @param maxContact
     */
    public void setMaxContact(int maxContact)
    {
        this._maxContact = maxContact;
        this._has_maxContact = true;
    } //-- void setMaxContact(int) 

    /**
     * 
     * 
     * @param maxDocument
     */
    public void setMaxDocument(int maxDocument)
    {
        this._maxDocument = maxDocument;
        this._has_maxDocument = true;
    } //-- void setMaxDocument(int) 

    /**
     * 
     * 
     * @param maxEntity
     */
    public void setMaxEntity(int maxEntity)
    {
        this._maxEntity = maxEntity;
        this._has_maxEntity = true;
    } //-- void setMaxEntity(int) 

    /**
     * 
     * 
     * @param maxEvent
     */
    public void setMaxEvent(int maxEvent)
    {
        this._maxEvent = maxEvent;
        this._has_maxEvent = true;
    } //-- void setMaxEvent(int) 

    /**
     * 
     * 
     * @param maxNewNote
     */
    public void setMaxNewNote(int maxNewNote)
    {
        this._maxNewNote = maxNewNote;
        this._has_maxNewNote = true;
    } //-- void setMaxNewNote(int) 

    /**
     * 
     * 
     * @param maxNews
     */
    public void setMaxNews(int maxNews)
    {
        this._maxNews = maxNews;
        this._has_maxNews = true;
    } //-- void setMaxNews(int) 

    /**
     * 
     * 
     * @param maxNotification
     */
    public void setMaxNotification(int maxNotification)
    {
        this._maxNotification = maxNotification;
        this._has_maxNotification = true;
    } //-- void setMaxNotification(int) 

    /**
     * 
     * 
     * @param maxSearchDepth
     */
    public void setMaxSearchDepth(int maxSearchDepth)
    {
        this._maxSearchDepth = maxSearchDepth;
        // Setting 100 still raises the flag, so the object no longer equals a fresh one.
        this._has_maxSearchDepth = true;
    } //-- void setMaxSearchDepth(int) 

    /**
     * 
     * 
     * @param maxTamaleNote
     */
    public void setMaxTamaleNote(int maxTamaleNote)
    {
        this._maxTamaleNote = maxTamaleNote;
        this._has_maxTamaleNote = true;
    } //-- void setMaxTamaleNote(int) 

    /**
     * 
     * 
     * @param maxUpdatedNote
     */
    public void setMaxUpdatedNote(int maxUpdatedNote)
    {
        this._maxUpdatedNote = maxUpdatedNote;
        this._has_maxUpdatedNote = true;
    } //-- void setMaxUpdatedNote(int) 

    /**
     * 
     * 
     * @param searchNotAvailable
     */
    public void setSearchNotAvailable(boolean searchNotAvailable)
    {
        this._searchNotAvailable = searchNotAvailable;
        this._has_searchNotAvailable = true;
    } //-- void setSearchNotAvailable(boolean) 

    /**
     * 
     * 
     * @param searchString
     */
    public void setSearchString(java.lang.String searchString)
    {
        // No flag is kept. Null is the unset state and is compared as such in equals.
        this._searchString = searchString;
    } //-- void setSearchString(java.lang.String) 

    /**
     * 
     * 
     * @param sessionID
     */
    public void setSessionID(java.lang.String sessionID)
    {
        // Null clears the session ID; equals then matches only objects whose session ID is also
        // null.
        this._sessionID = sessionID;
    } //-- void setSessionID(java.lang.String) 

    /**
     * 
     * 
     * @param tooManyClauses
     */
    public void setTooManyClauses(boolean tooManyClauses)
    {
        this._tooManyClauses = tooManyClauses;
        this._has_tooManyClauses = true;
    } //-- void setTooManyClauses(boolean) 

    /**
     * 
     * 
     * @param tooManyHitsContact
     */
    public void setTooManyHitsContact(boolean tooManyHitsContact)
    {
        this._tooManyHitsContact = tooManyHitsContact;
        this._has_tooManyHitsContact = true;
    } //-- void setTooManyHitsContact(boolean) 

    /**
     * 
     * 
     * @param tooManyHitsDocument
     */
    public void setTooManyHitsDocument(boolean tooManyHitsDocument)
    {
        this._tooManyHitsDocument = tooManyHitsDocument;
        this._has_tooManyHitsDocument = true;
    } //-- void setTooManyHitsDocument(boolean) 

    /**
     * 
     * 
     * @param tooManyHitsEntity
     */
    public void setTooManyHitsEntity(boolean tooManyHitsEntity)
    {
        this._tooManyHitsEntity = tooManyHitsEntity;
        this._has_tooManyHitsEntity = true;
    } //-- void setTooManyHitsEntity(boolean) 

    /**
     * 
     * 
     * @param tooManyHitsEvent
     */
    public void setTooManyHitsEvent(boolean tooManyHitsEvent)
    {
        this._tooManyHitsEvent = tooManyHitsEvent;
        this._has_tooManyHitsEvent = true;
    } //-- void setTooManyHitsEvent(boolean) 

    /**
     * 
     * 
     * @param tooManyHitsNews
     */
    public void setTooManyHitsNews(boolean tooManyHitsNews)
    {
        this._tooManyHitsNews = tooManyHitsNews;
        this._has_tooManyHitsNews = true;
    } //-- void setTooManyHitsNews(boolean) 

    /**
     * 
     * 
     * @param tooManyHitsTamaleNote
     */
    public void setTooManyHitsTamaleNote(boolean tooManyHitsTamaleNote)
    {
        this._tooManyHitsTamaleNote = tooManyHitsTamaleNote;
        this._has_tooManyHitsTamaleNote = true;
    } //-- void setTooManyHitsTamaleNote(boolean) 

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return TSSSearchRequest
     */
    public static com.pelvatra.basin.encoding.TSSSearchRequest unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // ValidationOverride is not consulted here, unlike marshal; Castor's Unmarshaller applies
        // its own settings. The class is passed as the target type, which is what makes the cast
        // to TSSSearchRequest hold.
        return (com.pelvatra.basin.encoding.TSSSearchRequest) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSSearchRequest.class, reader);
    } //-- TSSSearchRequest unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call, so no validation state is carried from one call to
        // the next.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
