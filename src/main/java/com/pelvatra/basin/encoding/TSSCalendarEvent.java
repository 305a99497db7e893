package com.pelvatra.basin.encoding;

import java.util.LinkedList;

/**
 * Class TSSCalendarEvent.
 */
public class TSSCalendarEvent implements java.io.Serializable 
{

	//--------------------------/
	//- Class/Member Variables -/
    //--------------------------/

    /**
     * Calendar Event ID - typcially used for caching and many to many
     * relationships
     *  
     */
    private java.lang.String _calendarEventID;

    /**
     * Calendar Event Type XML data object
     */
    private TSSCalendarEventType _TSSCalendarEventType;

    /**
     * Entity ID - identifies an event that is customized per a user or entity.
     * This should only be used on a customized response.
     */
    private java.util.List<java.lang.String> _entityIDs;

    /**
     * Event Start Date - XML data object
     */
    private EventStartDate _eventStartDate;

    /**
     * Event End Date - XML data object
     */
    private EventEndDate _eventEndDate;

    /**
     * Calendar Event Name - used for display
     */
    private java.lang.String _name;

    /**
     * A List of Subjects for the Calendar Event
     */
    private java.util.List _subjectList;

    /**
     * Calendar Event Sponsor
     */
    private java.lang.String _sponsor;

    /**
     * Calendar Event Source
     */
    private java.lang.String _source;

    /**
     * Calendar Event Long Description - used for display in most cases
     */
    private java.lang.String _description;

    /**
     * Expiration Date in Unix Time
     */
    private long _expiration;

    /**
     * keeps track of state for field: _expiration
     */
    private boolean _has_expiration;

    /**
     * List of TouchPoints bound to the Calendar Event.
     */
    private java.util.List _TSSTouchPointList;

    /**
     * Credential Mask Indicates which data the calling user can access
     */
    private java.lang.String _credentialMask;

    /**
     * Search Engine Vendor ID (if available)
     */
    private java.lang.String _SEEventID;

    /**
     * Conference Call XML data object 
     */
    private TSSEarningsConferenceCallDetails _TSSEarningsConferenceCallDetails;

    /**
     * Earnings Release XML data object 
     */
    private TSSEarningsReleaseDetails _TSSEarningsReleaseDetails;

    /**
     * IPO XML data object 
     */
    private TSSIPODetails _TSSIPODetails;

    /**
     * Dividends XML data object 
     */
    private TSSDividendsDetails _TSSDividendsDetails;

    /**
     * Split XML data object 
     */
    private TSSSplitDetails _TSSSplitDetails;

    /**
     * Economic Event XML data object
     */
    private TSSEconomicEventDetails _TSSEconomicEventDetails;

    /**
     * Encoded Login Mask
     */
    private java.lang.String _encodedLoginMask;

    //----------------/
    //- Constructors -/
    //----------------/

    public TSSCalendarEvent()
	{
		// Both list fields start as empty LinkedLists, so the add, count and array methods work on
		// a new event without null checks. Only setSubjectAsReference and
		// setTSSTouchPointAsReference replace these lists later. _entityIDs gets no starting value
		// and stays null until setEntityID or setEntityIDs runs.
		super();
		this._subjectList = new java.util.LinkedList();
		this._TSSTouchPointList = new java.util.LinkedList();
	}

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vSubject
     * @throws IndexOutOfBoundsException if the index given is outside the
     * bounds of the collection
     */
    public void addSubject(java.lang.String vSubject)
            throws java.lang.IndexOutOfBoundsException
	{
		// Appends at the end, so this call cannot go out of bounds. Null and duplicate subjects
		// are stored as given.
		this._subjectList.add(vSubject);
	}

    /**
     * 
     * 
     * @param index
     * @param vSubject
     * @throws IndexOutOfBoundsException if the index given is outside the
     * bounds of the collection
     */
    public void addSubject(int index, java.lang.String vSubject)
            throws java.lang.IndexOutOfBoundsException
	{
		// Inserts before the element now at index and shifts the rest right. The index may equal
		// getSubjectCount() to append; a negative index, or one above the count, makes the list
		// throw IndexOutOfBoundsException.
		this._subjectList.add(index, vSubject);
	}

    /**
     * 
     * 
     * @param vTSSTouchPoint
     * @throws IndexOutOfBoundsException if the index given is outside the
     * bounds of the collection
     */
    public void addTSSTouchPoint(TSSTouchPoint vTSSTouchPoint)
            throws java.lang.IndexOutOfBoundsException
	{
		// Appends at the end. Null and repeated touch points are kept as given.
		this._TSSTouchPointList.add(vTSSTouchPoint);
	}

    /**
     * 
     * 
     * @param index
     * @param vTSSTouchPoint
     * @throws IndexOutOfBoundsException if the index given is outside the
     * bounds of the collection
     */
    public void addTSSTouchPoint(int index, TSSTouchPoint vTSSTouchPoint)
            throws java.lang.IndexOutOfBoundsException
	{
		// The index may range from 0 to getTSSTouchPointCount() inclusive. The list itself throws
		// IndexOutOfBoundsException outside that range.
		this._TSSTouchPointList.add(index, vTSSTouchPoint);
	}

    /**
     * Method removeAllSubject.
     */
    public void removeAllSubject()
	{
		// Same effect as clearSubject. The list object stays in place, so a list handed out by
		// getSubjectAsReference is emptied too.
		clearSubject();
	}

    /**
     * Method clearSubject.
     */
    public void clearSubject()
	{
		this._subjectList.clear();
	}

    /**
     * Method removeAllTSSTouchPoint.
     */
    public void removeAllTSSTouchPoint()
	{
		// Same effect as clearTSSTouchPoint. A list handed out by getTSSTouchPointAsReference is
		// emptied as well.
		clearTSSTouchPoint();
	}

    /**
     * Method clearTSSTouchPoint.
     */
    public void clearTSSTouchPoint()
	{
		this._TSSTouchPointList.clear();
	}

    public void deleteExpiration()
	{
		// Clears only the flag. The old _expiration number is kept, so getExpiration still returns
		// it and equals still compares it. Callers should check hasExpiration before using the
		// value.
		this._has_expiration= false;
	}

    /**
     * Method enumerateSubject.
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateSubject()
	{
		// Wraps a live iterator over the list. If the subjects are changed through this event
		// while the enumeration is in use, its next step throws ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(
				this._subjectList.iterator());
	}

    /**
     * Method enumerateTSSTouchPoint.
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateTSSTouchPoint()
	{
		// Also backed by a live iterator. Touch points must not be added or removed while the
		// enumeration is being read.
		return new org.exolab.castor.util.IteratorEnumeration(
				this._TSSTouchPointList.iterator());
	}

    /**
     * Method equals.
     * 
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(java.lang.Object obj)
	{
		if ( this == obj )
			return true;
		
		if ( obj == null )
			return false;
		
		// For another TSSCalendarEvent, fields are compared one by one. Two null fields count as
		// equal; a null against a non-null does not.
		if ( obj instanceof TSSCalendarEvent ) 
		{
			 
			TSSCalendarEvent temp = (TSSCalendarEvent)obj;
			if ( this._calendarEventID != null ) 
			{
				if ( temp._calendarEventID == null ) return false;
				else if ( !(this._calendarEventID.equals(temp._calendarEventID)) ) 
					return false;
			}
			else if ( temp._calendarEventID != null )
				return false;
			
			if ( this._TSSCalendarEventType != null ) 
			{
				if ( temp._TSSCalendarEventType == null ) return false;
				else if ( !(this._TSSCalendarEventType.equals(temp._TSSCalendarEventType)) ) 
					return false;
			}
			else if ( temp._TSSCalendarEventType != null )
				return false;
			
			// Lists match only with the same elements in the same order, so the same entity IDs in
			// another order make the events unequal.
			if ( this._entityIDs != null ) 
			{
				if ( temp._entityIDs == null ) return false;
				else if ( !(this._entityIDs.equals(temp._entityIDs)) )
					return false;
			}
			else if ( temp._entityIDs != null )
				return false;
			
			if ( this._eventStartDate != null ) 
			{
				if ( temp._eventStartDate == null ) return false;
				else if ( !(this._eventStartDate.equals(temp._eventStartDate)) )
					return false;
			}
			else if ( temp._eventStartDate != null )
				return false;
			
			if ( this._eventEndDate != null ) 
			{
				if ( temp._eventEndDate == null ) return false;
				else if ( !(this._eventEndDate.equals(temp._eventEndDate)) )
					return false;
			}
			else if ( temp._eventEndDate != null )
				return false;
			
			if ( this._name != null ) 
			{
				if ( temp._name == null ) return false;
				else if ( !(this._name.equals(temp._name)) )
					return false;
			}
			else if ( temp._name != null )
				return false;
			
			// Subjects are compared in order as well. The same subjects added in a different order
			// give unequal events.
			if ( this._subjectList != null ) 
			{
				if ( temp._subjectList == null ) return false;
				else if ( !(this._subjectList.equals(temp._subjectList)) )
					return false;
			}
			else if ( temp._subjectList != null )
				return false;
			
			if ( this._sponsor != null ) 
			{
				if ( temp._sponsor == null ) return false;
				else if ( !(this._sponsor.equals(temp._sponsor)) ) 
					return false;
			}
			else if ( temp._sponsor != null )
				return false;
			
			if ( this._source != null ) 
			{
				if ( temp._source == null ) return false;
				else if ( !(this._source.equals(temp._source)) ) 
					return false;
			}
			else if ( temp._source != null )
				return false;
			
			if ( this._description != null ) 
			{
				if ( temp._description == null ) return false;
				else if ( !(this._description.equals(temp._description)) ) 
					return false;
			}
			else if ( temp._description != null )
				return false;
			
			// The stored number and its flag must both match. For example, setExpiration(5)
			// followed by deleteExpiration() leaves 5 stored, so that event differs from a fresh
			// one holding 0, although neither reports an expiration.
			if ( this._expiration != temp._expiration )
				return false;
			
			if ( this._has_expiration != temp._has_expiration )
				return false;
			
			// Touch points are compared in list order, each through TSSTouchPoint.equals.
			if ( this._TSSTouchPointList != null ) 
			{
				if ( temp._TSSTouchPointList == null ) return false;
				else if ( !(this._TSSTouchPointList.equals(temp._TSSTouchPointList)) ) 
					return false;
			}
			else if ( temp._TSSTouchPointList != null )
				return false;
			
			if ( this._credentialMask != null ) 
			{
				if ( temp._credentialMask == null ) return false;
				else if ( !(this._credentialMask.equals(temp._credentialMask)) ) 
					return false;
			}
			else if ( temp._credentialMask != null )
				return false;
			
			if ( this._SEEventID != null ) 
			{
				if ( temp._SEEventID == null ) return false;
				else if ( !(this._SEEventID.equals(temp._SEEventID)) ) 
					return false;
			}
			else if ( temp._SEEventID != null )
				return false;
			
			if ( this._TSSEarningsConferenceCallDetails != null ) 
			{
				if ( temp._TSSEarningsConferenceCallDetails == null ) return false;
				else if ( !(this._TSSEarningsConferenceCallDetails.equals(temp._TSSEarningsConferenceCallDetails)) ) 
					return false;
			}
			else if ( temp._TSSEarningsConferenceCallDetails != null )
				return false;
			
			if ( this._TSSEarningsReleaseDetails != null ) 
			{
				if ( temp._TSSEarningsReleaseDetails == null ) return false;
				else if ( !(this._TSSEarningsReleaseDetails.equals(temp._TSSEarningsReleaseDetails)) ) 
					return false;

			}
			else if ( temp._TSSEarningsReleaseDetails != null )
				return false;
			
			if ( this._TSSIPODetails != null ) 
			{
				if ( temp._TSSIPODetails == null ) return false;
				else if ( !(this._TSSIPODetails.equals(temp._TSSIPODetails)) ) 
					return false;
			}
			else if ( temp._TSSIPODetails != null )
				return false;
			
			if ( this._TSSDividendsDetails != null ) 
			{
				if ( temp._TSSDividendsDetails == null ) return false;
				else if ( !(this._TSSDividendsDetails.equals(temp._TSSDividendsDetails)) ) 
					return false;
			}
			else if ( temp._TSSDividendsDetails != null )
				return false;
			
			if ( this._TSSSplitDetails != null ) 
			{
				if ( temp._TSSSplitDetails == null ) return false;
				else if ( !(this._TSSSplitDetails.equals(temp._TSSSplitDetails)) ) 
					return false;
			}
			else if ( temp._TSSSplitDetails != null )
				return false;
			
			if ( this._TSSEconomicEventDetails != null ) 
			{
				if ( temp._TSSEconomicEventDetails == null ) return false;
				else if ( !(this._TSSEconomicEventDetails.equals(temp._TSSEconomicEventDetails)) ) 
					return false;
			}
			else if ( temp._TSSEconomicEventDetails != null )
				return false;
			
			if ( this._encodedLoginMask != null ) 
			{
				if ( temp._encodedLoginMask == null ) return false;
				else if ( !(this._encodedLoginMask.equals(temp._encodedLoginMask)) ) 
					return false;
			}
			else if ( temp._encodedLoginMask != null )
				return false;
			
			return true;
		}
		return false;
	}

    /**
     * Returns the value of field 'calendarEventID'. The field
     * 'calendarEventID' has the following description: Calendar Event ID -
     * typcially used for caching and many to many relationships
     *  
     * Returns the value of field 'calendarEventID'.
     */
    public java.lang.String getCalendarEventID()
	{
		return this._calendarEventID;
	}

    /**
     * Returns the value of field 'credentialMask'. The field
     * 'credentialMask' has the following description: Credential Mask
     * Indicates which data the calling user can access
     *  
     * Returns the value of field 'credentialMask'.
     */
    public java.lang.String getCredentialMask()
	{
		return this._credentialMask;
	}

    /**
     * Returns the value of field 'description'. The field
     * 'description' has the following description: Calendar Event Long
     * Description - used for display in most cases
     *  
     * Returns the value of field 'description'.
     */
    public java.lang.String getDescription()
	{
		return this._description;
	}

    /**
     * Gets the value of String field encodedLoginMask
     * type java.lang.String
     */
    public java.lang.String getEncodedLoginMask()
	{
		return _encodedLoginMask;
	}

    /**
     * Returns the first entityID, or null if there is none.
     * 
     * @return String
     */
    public java.lang.String getEntityID()
	{
		// Returns null when no IDs were ever set, when the list is empty, and when the first
		// element is itself null. When several IDs are held, only the first is returned.
		java.lang.String entityID = null;
		if (null != _entityIDs && _entityIDs.size() > 0)
			entityID = _entityIDs.get(0);
		return entityID;
	}

    /**
     * Method getEntityIDs.
     * 
     * @return List
     */
    public java.util.List<java.lang.String> getEntityIDs()
	{
		/*
		 * Returns a copy so that the internal list is not passed as a
		 * reference.
		 */
		if (_entityIDs == null)
			return new LinkedList<java.lang.String>();
		return new LinkedList<java.lang.String>(_entityIDs);
	}

    /**
     * Returns the value of field 'eventEndDate'. The field
     * 'eventEndDate' has the following description: Event End Date -
     * XML data object
     *  
     * Returns the value of field 'eventEndDate'.
     */
    public EventEndDate getEventEndDate()
	{
		return this._eventEndDate;
	}

    /**
     * Returns the value of field 'eventStartDate'. The field
     * 'eventStartDate' has the following description: Event Start Date
     * - XML data object
     *  
     * Returns the value of field 'eventStartDate'.
     */
    public EventStartDate getEventStartDate()
	{
		return this._eventStartDate;
	}

    /**
     * Returns the value of field 'expiration'. The field
     * 'expiration' has the following description: Expiration Date in
     * Unix Time
     *  
     * Returns the value of field 'expiration'.
     */
    public long getExpiration()
	{
		return this._expiration;
	}

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: Calendar Event Name - used for display
     *  
     * Returns the value of field 'name'.
     */
    public java.lang.String getName()
	{
		return this._name;
	}

    /**
     * Returns the value of field 'SEEventID'. The field 'SEEventID'
     * has the following description: Search Engine Vendor ID (if
     * available)
     *  
     * Returns the value of field 'SEEventID'.
     */
    public java.lang.String getSEEventID()
	{
		return this._SEEventID;
	}

    /**
     * Returns the value of field 'source'. The field 'source' has
     * the following description: Calendar Event Source
     *  
     * Returns the value of field 'source'.
     */
    public java.lang.String getSource()
	{
		return this._source;
	}

    /**
     * Returns the value of field 'sponsor'. The field 'sponsor' has
     * the following description: Calendar Event Sponsor
     *  
     * Returns the value of field 'sponsor'.
     */
    public java.lang.String getSponsor()
	{
		return this._sponsor;
	}

    /**
     * Method getSubject.
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index given is outside the
     * bounds of the collection
     * @return String
     */
    public java.lang.String getSubject(int index)
            throws java.lang.IndexOutOfBoundsException
	{
		// Checked here so that an index equal to the count is refused with
		// IndexOutOfBoundsException before the list is touched.
		if ((index < 0) || (index >= this._subjectList.size()))
		{
			throw new IndexOutOfBoundsException();
		}
		
		// The cast throws ClassCastException if a non-String entered through getSubjectAsReference
		// or setSubjectAsReference.
		return (java.lang.String) this._subjectList.get(index);
	}

    /**
     * Method getSubject.Returns the contents of the collection in an
     * Array.
     * 
     * @return String[]
     */
    public java.lang.String[] getSubject()
	{
		// Builds a new array, so writes to it do not reach the list. An empty list gives a
		// zero-length array, not null.
		int size = this._subjectList.size();
		java.lang.String[] array = new java.lang.String[size];
		for (int index = 0; index < size; index++)
		{
			array[index] = (java.lang.String) this._subjectList.get(index);
		}
		return array;
	}

    /**
     * Method getSubjectAsReference.Returns a reference to '_subjectList'. No
     * type checking is performed on any modifications to the List.
     * 
     * @return List
     */
    public java.util.List getSubjectAsReference()
	{
		// Returns the live list. Changes made through it show up in this event, and nothing keeps
		// its elements Strings.
		return this._subjectList;
	}

    /**
     * Method getSubjectCount.
     * 
     * @return int
     */
    public int getSubjectCount()
	{
		return this._subjectList.size();
	}

    /**
     * Returns the value of field 'TSSCalendarEventType'. The field
     * 'TSSCalendarEventType' has the following description: Calendar
     * Event Type XML data object
     *  
     * Returns the value of field 'TSSCalendarEventType'.
     */
    public TSSCalendarEventType getTSSCalendarEventType()
	{
		return this._TSSCalendarEventType;
	}

    /**
     * Returns the value of field 'TSSDividendsDetails'. The field
     * 'TSSDividendsDetails' has the following description: Dividends
     * XML data object 
     *  
     * Returns the value of field 'TSSDividendsDetails'.
     */
    public TSSDividendsDetails getTSSDividendsDetails()
	{
		return this._TSSDividendsDetails;
	}

    /**
     * Returns the value of field 'TSSEarningsConferenceCallDetails'.
     * The field 'TSSEarningsConferenceCallDetails' has the following
     * description: Conference Call XML data object 
     *  
     * Returns the value of field 'TSSEarningsConferenceCallDetails'.
     */
    public TSSEarningsConferenceCallDetails getTSSEarningsConferenceCallDetails()
	{
		return this._TSSEarningsConferenceCallDetails;
	}

    /**
     * Returns the value of field 'TSSEarningsReleaseDetails'. The
     * field 'TSSEarningsReleaseDetails' has the following description:
     * Earnings Release XML data object 
     *  
     * Returns the value of field 'TSSEarningsReleaseDetails'.
     */
    public TSSEarningsReleaseDetails getTSSEarningsReleaseDetails()
	{
		return this._TSSEarningsReleaseDetails;
	}

    /**
     * Returns the value of field 'TSSEconomicEventDetails'. The field
     * 'TSSEconomicEventDetails' has the following description: Economic
     * Event XML data object
     *  
     * Returns the value of field 'TSSEconomicEventDetails'.
     */
    public TSSEconomicEventDetails getTSSEconomicEventDetails()
	{
		return this._TSSEconomicEventDetails;
	}

    /**
     * Returns the value of field 'TSSIPODetails'. The field
     * 'TSSIPODetails' has the following description: IPO XML data
     * object 
     *  
     * Returns the value of field 'TSSIPODetails'.
     */
    public TSSIPODetails getTSSIPODetails()
	{
		return this._TSSIPODetails;
	}

    /**
     * Returns the value of field 'TSSSplitDetails'. The field
     * 'TSSSplitDetails' has the following description: Split XML data
     * object 
     *  
     * Returns the value of field 'TSSSplitDetails'.
     */
    public TSSSplitDetails getTSSSplitDetails()
	{
		return this._TSSSplitDetails;
	}

    /**
     * Method getTSSTouchPoint.
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index given is outside the
     * bounds of the collection
     * @return TSSTouchPoint
     */
    public TSSTouchPoint getTSSTouchPoint(int index)
            throws java.lang.IndexOutOfBoundsException
	{
		// An index equal to the count is refused here as well.
		if ((index < 0) || (index >= this._TSSTouchPointList.size()))
		{
			throw new IndexOutOfBoundsException();
		}
		
		// The cast fails with ClassCastException if the shared list holds anything other than
		// TSSTouchPoint.
		return (TSSTouchPoint) this._TSSTouchPointList.get(index);
	}

    /**
     * Method getTSSTouchPoint.Returns the contents of the collection in an
     * Array.
     * 
     * @return TSSTouchPoint[]
     */
    public TSSTouchPoint[] getTSSTouchPoint()
	{
		// A new array is returned on each call. An empty list gives a zero-length array.
		int size = this._TSSTouchPointList.size();
		TSSTouchPoint[] array = new TSSTouchPoint[size];
		for (int index = 0; index < size; index++)
		{
			array[index] = (TSSTouchPoint) this._TSSTouchPointList.get(index);
		}
		return array;
	}

    /**
     * Method getTSSTouchPointAsReference.Returns a reference to
     * '_TSSTouchPointList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return List
     */
    public java.util.List getTSSTouchPointAsReference()
	{
		// Returns the live list. Changes made through it show up in this event, and nothing checks
		// the type of elements added.
		return this._TSSTouchPointList;
	}

    /**
     * Method getTSSTouchPointCount.
     * 
     * @return int
     */
    public int getTSSTouchPointCount()
	{
		return this._TSSTouchPointList.size();
	}

    /**
     * Method hasExpiration.
     * 
     * @return boolean
     */
    public boolean hasExpiration()
	{
		// True only after setExpiration and until deleteExpiration. This is what tells an
		// expiration of 0 apart from none being set.
		return this._has_expiration;
	}

    /**
     * Method removeSubject.
     * 
     * @param vSubject
     * @return boolean
     */
    public boolean removeSubject(java.lang.String vSubject)
	{
		// Removes only the first element equal to vSubject, so other duplicates remain. Returns
		// false when nothing matched.
		boolean removed = _subjectList.remove(vSubject);
		return removed;
	}

    /**
     * Method removeTSSTouchPoint.
     * 
     * @param vTSSTouchPoint
     * @return boolean
     */
    public boolean removeTSSTouchPoint(TSSTouchPoint vTSSTouchPoint)
	{
		// Matching uses TSSTouchPoint.equals, and only the first equal entry is removed.
		boolean removed = _TSSTouchPointList.remove(vTSSTouchPoint);
		return removed;
	}

    /**
     * Sets the value of field 'calendarEventID'. The field
     * 'calendarEventID' has the following description: Calendar Event ID -
     * typcially used for caching and many to many relationships
     *  
     * 
     * @param calendarEventID the value of field 'calendarEventID'.
     */
    public void setCalendarEventID(java.lang.String calendarEventID)
	{
		this._calendarEventID = calendarEventID;
	}

    /**
     * Sets the value of field 'credentialMask'. The field
     * 'credentialMask' has the following description: Credential Mask
     * Indicates which data the calling user can access
     *  
     * 
     * @param credentialMask the value of field 'credentialMask'.
     */
    public void setCredentialMask(java.lang.String credentialMask)
	{
		this._credentialMask = credentialMask;
	}

    /**
     * Sets the value of field 'description'. The field 'description'
     * has the following description: Calendar Event Long Description -
     * used for display in most cases
     *  
     * 
     * @param description the value of field 'description'.
     */
    public void setDescription(java.lang.String description)
	{
		this._description = description;
	}

    /**
     * Sets the value of String field encodedLoginMask
     * 
     * @param encodedLoginMask the value of field encodedLoginMask.
     */
    public void setEncodedLoginMask(java.lang.String encodedLoginMask)
	{
		this._encodedLoginMask = encodedLoginMask;
	}

    /**
     * Method setEntityID.
     * 
     * @param entityID
     */
    public void setEntityID(java.lang.String entityID)
	{
		// Replaces every held ID with a one-element list. setEntityID(null) stores [null];
		// getEntityID then returns null, yet the list still holds one entry.
		_entityIDs = new LinkedList<java.lang.String>();
		_entityIDs.add(entityID);
	}

    /**
     * Method setEntityIDs.
     * 
     * @param entityIDs
     */
    public void setEntityIDs(java.util.List<java.lang.String> entityIDs)
	{
		/*
		 * Stores a copy so that the caller's list is not kept as a
		 * reference.
		 */
		_entityIDs = new LinkedList<java.lang.String>(entityIDs);
	}

    /**
     * Sets the value of field 'eventEndDate'. The field
     * 'eventEndDate' has the following description: Event End Date -
     * XML data object
     *  
     * 
     * @param eventEndDate the value of field 'eventEndDate'.
     */
    public void setEventEndDate(EventEndDate eventEndDate)
	{
		this._eventEndDate = eventEndDate;
	}

    /**
     * Sets the value of field 'eventStartDate'. The field
     * 'eventStartDate' has the following description: Event Start Date
     * - XML data object
     *  
     * 
     * @param eventStartDate the value of field 'eventStartDate'.
     */
    public void setEventStartDate(EventStartDate eventStartDate)
	{
		this._eventStartDate = eventStartDate;
	}

    /**
     * Sets the value of field 'expiration'. The field 'expiration'
     * has the following description: Expiration Date in Unix Time
     *  
     * 
     * @param expiration the value of field 'expiration'.
     */
    public void setExpiration(long expiration)
	{
		// Any value, including 0 or a negative number, counts as set once this runs. The flag, not
		// the number, tells whether an expiration exists.
		this._expiration = expiration;
		this._has_expiration = true;
	}

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: Calendar Event Name - used for display
     *  
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
	{
		this._name = name;
	}

    /**
     * Sets the value of field 'SEEventID'. The field 'SEEventID' has
     * the following description: Search Engine Vendor ID (if available)
     *  
     * 
     * @param SEEventID the value of field 'SEEventID'.
     */
    public void setSEEventID(java.lang.String SEEventID)
	{
		this._SEEventID = SEEventID;
	}

    /**
     * Sets the value of field 'source'. The field 'source' has the
     * following description: Calendar Event Source
     *  
     * 
     * @param source the value of field 'source'.
     */
    public void setSource(java.lang.String source)
	{
		this._source = source;
	}

    /**
     * Sets the value of field 'sponsor'. The field 'sponsor' has the
     * following description: Calendar Event Sponsor
     *  
     * 
     * @param sponsor the value of field 'sponsor'.
     */
    public void setSponsor(java.lang.String sponsor)
	{
		this._sponsor = sponsor;
	}

    /**
     * 
     * 
     * @param index
     * @param vSubject
     * @throws IndexOutOfBoundsException if the index given is outside the
     * bounds of the collection
     */
    public void setSubject(int index, java.lang.String vSubject)
            throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if ((index < 0) || (index >= this._subjectList.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		// Replaces an existing entry only. Unlike addSubject(int, String), an index equal to the
		// count is refused above.
		this._subjectList.set(index, vSubject);
	}

    /**
     * 
     * 
     * @param subjectArray
     */
    public void setSubject(java.lang.String[] subjectArray)
	{
		//-- copy array
		_subjectList.clear();
		
		// The list is cleared before the array is read, so a null array throws
		// NullPointerException with the subjects already removed. Elements are copied one by one,
		// so later changes to the array do not affect this event.
		for (int i = 0; i < subjectArray.length; i++)
		{
				this._subjectList.add(subjectArray[i]);
		}
	}

    /**
     * Method setSubjectList.
     * 
     * @param subjectCollection
     */
    public void setSubjectList(java.util.ArrayList subjectCollection)
	{
		// Clears this event's own list and copies into it, so the caller's ArrayList stays
		// separate. A non-String element throws ClassCastException, and the elements before it
		// stay added.
		this._subjectList.clear();
		for (int i = 0; i < subjectCollection.size(); i++)
		{
			this._subjectList.add((java.lang.String) subjectCollection.get(i));
		}
	}

    /**
     * Method setSubjectAsReference.Sets the value of '_subjectList' by setting
     * it to the given list. No type checking is performed.
     * 
     * @param subjectCollection the list to use.
     */
    public void setSubjectAsReference(java.util.ArrayList subjectCollection)
	{
		// From here on the caller's list is shared: changes on either side are seen by both. A
		// null argument makes later list calls on this event throw NullPointerException.
		this._subjectList = subjectCollection;
	}

    /**
     * Sets the value of field 'TSSCalendarEventType'. The field
     * 'TSSCalendarEventType' has the following description: Calendar
     * Event Type XML data object
     *  
     * 
     * @param TSSCalendarEventType the value of field
     * 'TSSCalendarEventType'.
     */
    public void setTSSCalendarEventType(
            TSSCalendarEventType TSSCalendarEventType)
	{
		this._TSSCalendarEventType = TSSCalendarEventType;
	}

    /**
     * Sets the value of field 'TSSDividendsDetails'. The field
     * 'TSSDividendsDetails' has the following description: Dividends
     * XML data object 
     *  
     * 
     * @param TSSDividendsDetails the value of field
     * 'TSSDividendsDetails'.
     */
    public void setTSSDividendsDetails(
            TSSDividendsDetails TSSDividendsDetails)
	{
		this._TSSDividendsDetails = TSSDividendsDetails;
	}

    /**
     * Sets the value of field 'TSSEarningsConferenceCallDetails'. The
     * field 'TSSEarningsConferenceCallDetails' has the following
     * description: Conference Call XML data object 
     *  
     * 
     * @param TSSEarningsConferenceCallDetails the value of field
     * 'TSSEarningsConferenceCallDetails'.
     */
    public void setTSSEarningsConferenceCallDetails(
            TSSEarningsConferenceCallDetails TSSEarningsConferenceCallDetails)
	{
		this._TSSEarningsConferenceCallDetails = TSSEarningsConferenceCallDetails;
	}

    /**
     * Sets the value of field 'TSSEarningsReleaseDetails'. The field
     * 'TSSEarningsReleaseDetails' has the following description:
     * Earnings Release XML data object 
     *  
     * 
     * @param TSSEarningsReleaseDetails the value of field
     * 'TSSEarningsReleaseDetails'.
     */
    public void setTSSEarningsReleaseDetails(
            TSSEarningsReleaseDetails TSSEarningsReleaseDetails)
	{
		this._TSSEarningsReleaseDetails = TSSEarningsReleaseDetails;
	}

    /**
     * Sets the value of field 'TSSEconomicEventDetails'. The field
     * 'TSSEconomicEventDetails' has the following description:
     * Economic Event XML data object
     *  
     * 
     * @param TSSEconomicEventDetails the value of field
     * 'TSSEconomicEventDetails'.
     */
    public void setTSSEconomicEventDetails(
            TSSEconomicEventDetails TSSEconomicEventDetails)
	{
		this._TSSEconomicEventDetails = TSSEconomicEventDetails;
	}

    /**
     * Sets the value of field 'TSSIPODetails'. The field
     * 'TSSIPODetails' has the following description: IPO XML data
     * object 
     *  
     * 
     * @param TSSIPODetails the value of field 'TSSIPODetails'.
     */
    public void setTSSIPODetails(TSSIPODetails TSSIPODetails)
	{
		this._TSSIPODetails = TSSIPODetails;
	}

    /**
     * Sets the value of field 'TSSSplitDetails'. The field
     * 'TSSSplitDetails' has the following description: Split XML data
     * object 
     *  
     * 
     * @param TSSSplitDetails the value of field 'TSSSplitDetails'.
     */
    public void setTSSSplitDetails(TSSSplitDetails TSSSplitDetails)
	{
		this._TSSSplitDetails = TSSSplitDetails;
	}

    /**
     * 
     * 
     * @param index
     * @param vTSSTouchPoint
     * @throws IndexOutOfBoundsException if the index given is outside the
     * bounds of the collection
     */
    public void setTSSTouchPoint(int index, TSSTouchPoint vTSSTouchPoint)
            throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if ((index < 0) || (index >= this._TSSTouchPointList.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		// Replaces an existing entry only. An index equal to the count is refused above.
		this._TSSTouchPointList.set(index, vTSSTouchPoint);
	}

    /**
     * 
     * 
     * @param TSSTouchPointArray
     */
    public void setTSSTouchPoint(TSSTouchPoint[] TSSTouchPointArray)
	{
		//-- copy array
		_TSSTouchPointList.clear();
		
		// The list is already empty before the array is read, so a null array throws
		// NullPointerException with the touch points removed.
		for (int i = 0; i < TSSTouchPointArray.length; i++)
		{
				this._TSSTouchPointList.add(TSSTouchPointArray[i]);
		}
	}

    /**
     * Method setTSSTouchPointList.
     * 
     * @param TSSTouchPointCollection
     */
    public void setTSSTouchPointList(java.util.ArrayList TSSTouchPointCollection)
	{
		this._TSSTouchPointList.clear();
		// The caller's ArrayList is copied, not kept. A non-TSSTouchPoint element throws
		// ClassCastException, and the elements before it stay added.
		for (int i = 0; i < TSSTouchPointCollection.size(); i++)
		{
			this._TSSTouchPointList
					.add((TSSTouchPoint) TSSTouchPointCollection.get(i));
		}
	}

    /**
     * Method setTSSTouchPointAsReference.Sets the value of '_TSSTouchPointList'
     * by setting it to the given list. No type checking is performed.
     * 
     * @param TSSTouchPointCollection the list to use.
     */
    public void setTSSTouchPointAsReference(
            java.util.ArrayList TSSTouchPointCollection)
	{
		// Shares the caller's list from now on. A null argument makes later list calls here throw
		// NullPointerException.
		this._TSSTouchPointList = TSSTouchPointCollection;
	}

}
