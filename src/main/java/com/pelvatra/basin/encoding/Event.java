package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.EventBreakingNewsType;
import com.pelvatra.basin.encoding.types.EventPermissionDetailType;
import com.pelvatra.basin.encoding.types.EventPermissionType;
import com.pelvatra.basin.encoding.types.EventStatusType;

import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Event.
 */
@SuppressWarnings("serial")
public class Event extends MarshalledObject implements
                java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal Source of Event
     */
    private String _id;

    /**
     * External Source Type of Event
     */
    private String _typeId;

    /**
     * External Source Type Name of Event
     */
    private String _typeName;

    /**
     * Status Type
     */
    private EventStatusType _status = EventStatusType.valueOf("APPROVED");

    /**
     * Internal Source of Events parent (use only if needed)
     */
    private String _parentId;

    /**
     * Whether the Event is a Breaking News Event
     */
    private EventBreakingNewsType _breakingNews;

    /**
     * Permission to see the event
     */
    private EventPermissionType _permission = EventPermissionType.valueOf("ALL");

    /**
     * Permission detail for the event
     */
    private EventPermissionDetailType _permissionDetail = EventPermissionDetailType.valueOf("ALL");

    /**
     * Name or Title of the Event
     */
    private String _name;

    /**
     * Start Date and Time of Event
     */
    private StartDate _startDate;

    /**
     * End Date of Event
     */
    private EndDate _endDate;

    /**
     * Subject of the Event
     */
    private Subject _subject;

    /**
     * Location of Event
     */
    private Location _location;

    /**
     * Sponsor of the Event
     */
    private Sponsor _sponsor;

    /**
     * Event Specific - Registration details for the Event
     */
    private Registration _registration;

    /**
     * Notes (Brief) for the Event
     */
    private String _notes;

    /**
     * Data Source of the Event
     */
    private String _source;

    /**
     * Fiscal Year of the Event (if applicable)
     */
    private String _fiscalYear;

    /**
     * Fiscal Quarter of the Event (if applicable)
     */
    private String _quarter;

    /**
     * Brief Title of the Event
     */
    private String _eventBrief;

    /**
     * SupportingItems details for the Event
     */
    private List _supportingItemList;

    /**
     * TouchPoints details for the Event
     */
    private List _touchPointList;

    /**
     * IPO details for the Event
     */
    private IPO _IPO;

    /**
     * Dividend details for the Event
     */
    private Dividend _dividend;

    /**
     * Split details for the Event
     */
    private Split _split;

    /**
     * Economics details for the Event
     */
    private Economics _economics;


      //----------------/
     //- Constructors -/
    //----------------/

    public Event() 
    {
        // The field initializers already give status APPROVED and both permissions ALL. The
        // constructor sets the same three values again through the setters, so a new default has
        // to be changed in both places or the two will disagree.
        super();
        setStatus(EventStatusType.valueOf("APPROVED"));
        setPermission(EventPermissionType.valueOf("ALL"));
        setPermissionDetail(EventPermissionDetailType.valueOf("ALL"));
        // Both lists are created here and are never null after construction. Every list method
        // below relies on that, and only the AsReference setters can later swap in another list or
        // null.
        _supportingItemList = new LinkedList();
        _touchPointList = new LinkedList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
    * Adds the given SupportingItem to the end of the list.
    * 
    * @param vSupportingItem
    */
    public void addSupportingItem(SupportingItem
            vSupportingItem)
    throws java.lang.IndexOutOfBoundsException
    {
        // No null or duplicate check is made. A null element is stored as is and later comes back
        // as null from the getters and the array copy.
        _supportingItemList.add(vSupportingItem);
    } //-- void addSupportingItem(SupportingItem) 

    /**
    * Inserts the given SupportingItem at the given index.
    * 
    * @param index
    * @param vSupportingItem
    * @throws java.lang.IndexOutOfBoundsException if the index
    * given is outside the bounds of the collection
    */
    public void addSupportingItem(
            int index, SupportingItem vSupportingItem)
    throws java.lang.IndexOutOfBoundsException
    {
        // Valid indexes run from 0 to the current size inclusive. An index equal to the size
        // appends, and anything outside that range throws IndexOutOfBoundsException from the list.
        _supportingItemList.add(index, vSupportingItem);
    } //-- void addSupportingItem(int, SupportingItem) 

    /**
    * Adds the given TouchPoint to the end of the list.
    * 
    * @param vTouchPoint
    */
    public void addTouchPoint(TouchPoint vTouchPoint)
    throws java.lang.IndexOutOfBoundsException
    {
        // Like addSupportingItem, this accepts null and duplicate entries without checking.
        _touchPointList.add(vTouchPoint);
    } //-- void addTouchPoint(TouchPoint) 

    /**
    * Inserts the given TouchPoint at the given index.
    * 
    * @param index
    * @param vTouchPoint
    * @throws java.lang.IndexOutOfBoundsException if the index
    * given is outside the bounds of the collection
    */
    public void addTouchPoint(
            int index, TouchPoint vTouchPoint)
    throws java.lang.IndexOutOfBoundsException
    {
        _touchPointList.add(index, vTouchPoint);
    } //-- void addTouchPoint(int, TouchPoint) 

    /**
    * Removes all SupportingItems.
    */
    public void removeAllSupportingItem()
    {
        // Same as clearSupportingItem. Both names stay so that either spelling clears the list.
        clearSupportingItem();
    } //-- void removeAllSupportingItem() 

    /**
    * Removes all SupportingItems.
    */
    public void clearSupportingItem()
    {
        _supportingItemList.clear();
    } //-- void clearSupportingItem() 

    /**
    * Removes all TouchPoints.
    */
    public void removeAllTouchPoint()
    {
        // Same as clearTouchPoint. Both names stay so that either spelling clears the list.
        clearTouchPoint();
    } //-- void removeAllTouchPoint() 

    /**
    * Removes all TouchPoints.
    */
    public void clearTouchPoint()
    {
        _touchPointList.clear();
    } //-- void clearTouchPoint() 

    /**
    * Returns an enumeration over the SupportingItems.
    */
    public java.util.Enumeration enumerateSupportingItem()
    {
        // The enumeration wraps a live iterator over the backing list, not a copy. With the
        // default LinkedList, adding or removing items while enumerating makes the next step throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_supportingItemList.iterator());
    } //-- java.util.Enumeration enumerateSupportingItem() 

    /**
    * Returns an enumeration over the TouchPoints.
    */
    public java.util.Enumeration enumerateTouchPoint()
    {
        // Like enumerateSupportingItem, this walks the live list, so it must not be modified
        // during enumeration.
        return new org.exolab.castor.util.IteratorEnumeration(_touchPointList.iterator());
    } //-- java.util.Enumeration enumerateTouchPoint() 

    /**
    * Note: hashCode() has not been overriden
    * 
    * @param obj
    */
    public boolean equals(
            java.lang.Object obj)
    {
    	// The same instance is always equal, which skips every field comparison below.
    	if ( this == obj )
            return true;
    	// The superclass must also judge the two objects equal before any Event field is compared.
    	// Whatever it checks is decided there.
    	if (super.equals(obj)==false)
            return false;
    	
        // The test uses instanceof, not an exact class match, so an instance of a subclass of
        // Event can pass this check. Anything that is not an Event returns false.
        if ( obj instanceof Event) {
    
            Event temp = (Event)obj;
            // Each field follows the same rule: both null counts as equal, exactly one null counts
            // as unequal, and otherwise the field's own equals decides. The first mismatch returns
            // false at once.
            if (this._id != null) {
                if (temp._id == null) return false;
                else if(!this._id.equals(temp._id))
                    return false;
            }
            else if(temp._id != null)
                return false;
            if (this._typeId != null) {
                if (temp._typeId == null) return false;
                else if(!this._typeId.equals(temp._typeId))
                    return false;
            }
            else if(temp._typeId != null)
                return false;
            if (this._typeName != null) {
                if (temp._typeName == null) return false;
                else if(!this._typeName.equals(temp._typeName))
                    return false;
            }
            else if(temp._typeName != null)
                return false;
            // Enum-style fields are compared with their own equals. A status set to null matches
            // only another null status, never the APPROVED default.
            if (this._status != null) {
                if (temp._status == null) return false;
                else if(!this._status.equals(temp._status))
                    return false;
            }
            else if(temp._status != null)
                return false;
            if (this._parentId != null) {
                if (temp._parentId == null) return false;
                else if(!this._parentId.equals(temp._parentId))
                    return false;
            }
            else if(temp._parentId != null)
                return false;
            if (this._breakingNews != null) {
                if (temp._breakingNews == null) return false;
                else if(!this._breakingNews.equals(temp._breakingNews))
                    return false;
            }
            else if(temp._breakingNews != null)
                return false;
            if (this._permission != null) {
                if (temp._permission == null) return false;
                else if(!this._permission.equals(temp._permission))
                    return false;
            }
            else if(temp._permission != null)
                return false;
            if (this._permissionDetail != null) {
                if (temp._permissionDetail == null) return false;
                else if(!this._permissionDetail.equals(temp._permissionDetail))
                    return false;
            }
            else if(temp._permissionDetail != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if(!this._name.equals(temp._name))
                    return false;
            }
            else if(temp._name != null)
                return false;
            // Nested objects such as the dates, subject, location and sponsor are compared through
            // their own equals. Two Events can therefore only be equal if those classes define
            // equality by value.
            if (this._startDate != null) {
                if (temp._startDate == null) return false;
                else if(!this._startDate.equals(temp._startDate))
                    return false;
            }
            else if(temp._startDate != null)
                return false;
            if (this._endDate != null) {
                if (temp._endDate == null) return false;
                else if(!this._endDate.equals(temp._endDate))
                    return false;
            }
            else if(temp._endDate != null)
                return false;
            if (this._subject != null) {
                if (temp._subject == null) return false;
                else if(!this._subject.equals(temp._subject))
                    return false;
            }
            else if(temp._subject != null)
                return false;
            if (this._location != null) {
                if (temp._location == null) return false;
                else if(!this._location.equals(temp._location))
                    return false;
            }
            else if(temp._location != null)
                return false;
            if (this._sponsor != null) {
                if (temp._sponsor == null) return false;
                else if(!this._sponsor.equals(temp._sponsor))
                    return false;
            }
            else if(temp._sponsor != null)
                return false;
            if (this._registration != null) {
                if (temp._registration == null) return false;
                else if(!this._registration.equals(temp._registration))
                    return false;
            }
            else if(temp._registration != null)
                return false;
            if (this._notes != null) {
                if (temp._notes == null) return false;
                else if(!this._notes.equals(temp._notes))
                    return false;
            }
            else if(temp._notes != null)
                return false;
            if (this._source != null) {
                if (temp._source == null) return false;
                else if(!this._source.equals(temp._source))
                    return false;
            }
            else if(temp._source != null)
                return false;
            if (this._fiscalYear != null) {
                if (temp._fiscalYear == null) return false;
                else if(!this._fiscalYear.equals(temp._fiscalYear))
                    return false;
            }
            else if(temp._fiscalYear != null)
                return false;
            if (this._quarter != null) {
                if (temp._quarter == null) return false;
                else if(!this._quarter.equals(temp._quarter))
                    return false;
            }
            else if(temp._quarter != null)
                return false;
            if (this._eventBrief != null) {
                if (temp._eventBrief == null) return false;
                else if(!this._eventBrief.equals(temp._eventBrief))
                    return false;
            }
            else if(temp._eventBrief != null)
                return false;
            // List.equals requires the same elements in the same order. A supporting item list
            // holding [a, b] is not equal to one holding [b, a], and a list swapped in by
            // reference compares by content, not by its list class.
            if (this._supportingItemList != null) {
                if (temp._supportingItemList == null) return false;
                else if(!this._supportingItemList.equals(temp._supportingItemList))
                    return false;
            }
            else if(temp._supportingItemList != null)
                return false;
            if (this._touchPointList != null) {
                if (temp._touchPointList == null) return false;
                else if(!this._touchPointList.equals(temp._touchPointList))
                    return false;
            }
            else if(temp._touchPointList != null)
                return false;
            if (this._IPO != null) {
                if (temp._IPO == null) return false;
                else if(!this._IPO.equals(temp._IPO))
                    return false;
            }
            else if(temp._IPO != null)
                return false;
            if (this._dividend != null) {
                if (temp._dividend == null) return false;
                else if(!this._dividend.equals(temp._dividend))
                    return false;
            }
            else if(temp._dividend != null)
                return false;
            if (this._split != null) {
                if (temp._split == null) return false;
                else if(!this._split.equals(temp._split))
                    return false;
            }
            else if(temp._split != null)
                return false;
            if (this._economics != null) {
                if (temp._economics == null) return false;
                else if(!this._economics.equals(temp._economics))
                    return false;
            }
            else if(temp._economics != null)
                return false;
            // This is reached only after all twenty-four fields matched.
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'breakingNews'. The field
     * 'breakingNews' has the following description: Whether the
     * Event is a Breaking News Event
     *
     * @return the value of field 'breakingNews'.
     */
    public EventBreakingNewsType getBreakingNews()
    {
        return this._breakingNews;
    } //-- EventBreakingNewsType getBreakingNews() 

    /**
     * Returns the value of field 'dividend'. The field 'dividend'
     * has the following description: Dividend details for the Event
     *
     * @return the value of field 'dividend'.
     */
    public Dividend getDividend()
    {
        return this._dividend;
    } //-- Dividend getDividend() 

    /**
     * Returns the value of field 'economics'. The field
     * 'economics' has the following description: Economics details
     * for the Event
     *
     * @return the value of field 'economics'.
     */
    public Economics getEconomics()
    {
        return this._economics;
    } //-- Economics getEconomics() 

    /**
     * Returns the value of field 'endDate'. The field 'endDate'
     * has the following description: End Date of Event
     *
     * @return the value of field 'endDate'.
     */
    public EndDate getEndDate()
    {
        return this._endDate;
    } //-- EndDate getEndDate() 

    /**
     * Returns the value of field 'eventBrief'. The field
     * 'eventBrief' has the following description: Brief Title
     * of the Event
     *
     * @return the value of field 'eventBrief'.
     */
    public String getEventBrief()
    {
        return this._eventBrief;
    } //-- String getEventBrief() 

    /**
     * Returns the value of field 'fiscalYear'. The field
     * 'fiscalYear' has the following description: Fiscal Year of
     * the Event (if applicable)
     *
     * @return the value of field 'fiscalYear'.
     */
    public String getFiscalYear()
    {
        return this._fiscalYear;
    } //-- String getFiscalYear() 

    /**
     * Returns the value of field 'IPO'. The field 'IPO' has the
     * following description: IPO details for the Event
     *
     * @return the value of field 'IPO'.
     */
    public IPO getIPO()
    {
        return this._IPO;
    } //-- IPO getIPO() 

    /**
     * Returns the value of field 'id'. The field 'id' has the
     * following description: Internal Source of Event
     *
     * @return the value of field 'id'.
     */
    public String getId()
    {
        return this._id;
    } //-- String getId() 

    /**
     * Returns the value of field 'location'. The field 'location'
     * has the following description: Location of Event
     *
     * @return the value of field 'location'.
     */
    public Location getLocation()
    {
        return this._location;
    } //-- Location getLocation() 

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: Name or Title of the Event
     *
     * @return the value of field 'name'.
     */
    public String getName()
    {
        return this._name;
    } //-- String getName() 

    /**
     * Returns the value of field 'notes'. The field 'notes' has
     * the following description: Notes (Brief) for the Event
     *
     * @return the value of field 'notes'.
     */
    public String getNotes()
    {
        return this._notes;
    } //-- String getNotes() 

    /**
     * Returns the value of field 'parentId'. The field 'parentId'
     * has the following description: Internal Source of Events
     * parent (use only if needed)
     *
     * @return the value of field 'parentId'.
     */
    public String getParentId()
    {
        return this._parentId;
    } //-- String getParentId() 

    /**
     * Returns the value of field 'permission'. The field
     * 'permission' has the following description: Permission to
     * see the event
     *
     * @return the value of field 'permission'.
     */
    public EventPermissionType getPermission()
    {
        return this._permission;
    } //-- EventPermissionType getPermission() 

    /**
     * Returns the value of field 'permissionDetail'. The field
     * 'permissionDetail' has the following description: Permission
     * detail for the event
     *
     * @return the value of field 'permissionDetail'.
     */
    public EventPermissionDetailType getPermissionDetail()
    {
        return this._permissionDetail;
    } //-- EventPermissionDetailType getPermissionDetail() 

    /**
     * Returns the value of field 'quarter'. The field 'quarter'
     * has the following description: Fiscal Quarter of the Event
     * (if applicable)
     *
     * @return the value of field 'quarter'.
     */
    public String getQuarter()
    {
        return this._quarter;
    } //-- String getQuarter() 

    /**
     * Returns the value of field 'registration'. The field
     * 'registration' has the following description: Event Specific
     * - Registration details for the Event
     *
     * @return the value of field 'registration'.
     */
    public Registration getRegistration()
    {
        return this._registration;
    } //-- Registration getRegistration() 

    /**
     * Returns the value of field 'source'. The field 'source' has
     * the following description: Data Source of the Event
     *
     * @return the value of field 'source'.
     */
    public String getSource()
    {
        return this._source;
    } //-- String getSource() 

    /**
     * Returns the value of field 'split'. The field 'split' has
     * the following description: Split details for the Event
     *
     * @return the value of field 'split'.
     */
    public Split getSplit()
    {
        return this._split;
    } //-- Split getSplit() 

    /**
     * Returns the value of field 'sponsor'. The field 'sponsor'
     * has the following description: Sponsor of the Event
     *
     * @return the value of field 'sponsor'.
     */
    public Sponsor getSponsor()
    {
        return this._sponsor;
    } //-- Sponsor getSponsor() 

    /**
     * Returns the value of field 'startDate'. The field
     * 'startDate' has the following description: Start Date and Time
     *  of Event
     *
     * @return the value of field 'startDate'.
     */
    public StartDate getStartDate()
    {
        return this._startDate;
    } //-- StartDate getStartDate() 

    /**
     * Returns the value of field 'status'. The field 'status' has
     * the following description: Status Type
     *
     * @return the value of field 'status'.
     */
    public EventStatusType getStatus()
    {
        return this._status;
    } //-- EventStatusType getStatus() 

    /**
     * Returns the value of field 'subject'. The field 'subject'
     * has the following description: Subject of the Event
     *
     * @return the value of field 'subject'.
     */
    public Subject getSubject()
    {
        return this._subject;
    } //-- Subject getSubject() 

    /**
     * Returns the SupportingItem at the given index.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public SupportingItem getSupportingItem(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _supportingItemList.size())) {
            // This explicit check rejects negative indexes and indexes of size or more, with no
            // message. For example, with 3 items only indexes 0 to 2 are accepted.
            throw new IndexOutOfBoundsException();
        }
        
        // The cast throws ClassCastException if a list supplied through
        // setSupportingItemAsReference holds something other than SupportingItem.
        return (SupportingItem) _supportingItemList.get(index);
    } //-- SupportingItem getSupportingItem(int) 

    /**
     * Method getSupportingItem.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public SupportingItem[] getSupportingItem()
    {
        // The size is read once. The array is a snapshot, so later list changes do not show in it,
        // although the elements themselves are shared. On a LinkedList each get walks from an end,
        // so the copy takes time that grows with the square of the size.
        int size = _supportingItemList.size();
        SupportingItem[] mArray = new SupportingItem[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (SupportingItem) _supportingItemList.get(index);
        }
        return mArray;
    } //-- SupportingItem[] getSupportingItem() 

    /**
     * Method getSupportingItemAsReference.Returns a reference to
     * '_supportingItemList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public List getSupportingItemAsReference()
    {
        // This returns the backing list itself. Changes made through it go straight into this
        // Event with no casting or type check.
        return _supportingItemList;
    } //-- List getSupportingItemAsReference() 

    /**
     * Method getSupportingItemCount.
     * 
     * @return the size of this collection
     */
    public int getSupportingItemCount()
    {
        // This counts the entries, including nulls and duplicates.
        return _supportingItemList.size();
    } //-- int getSupportingItemCount() 

    /**
     * Returns the TouchPoint at the given index.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public TouchPoint getTouchPoint(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _touchPointList.size())) {
            // Same bounds rule as getSupportingItem: 0 up to size minus 1.
            throw new IndexOutOfBoundsException();
        }
        
        // A non-TouchPoint element supplied through setTouchPointAsReference fails here with
        // ClassCastException.
        return (TouchPoint) _touchPointList.get(index);
    } //-- TouchPoint getTouchPoint(int) 

    /**
     * Method getTouchPoint.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public TouchPoint[] getTouchPoint()
    {
        // This is a snapshot copy like getSupportingItem. Elements are shared, and get is repeated
        // on the list for each index.
        int size = _touchPointList.size();
        TouchPoint[] mArray = new TouchPoint[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TouchPoint) _touchPointList.get(index);
        }
        return mArray;
    } //-- TouchPoint[] getTouchPoint() 

    /**
     * Method getTouchPointAsReference.Returns a reference to
     * '_touchPointList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public List getTouchPointAsReference()
    {
        // This returns the live backing list, and edits through it skip the casts.
        return _touchPointList;
    } //-- List getTouchPointAsReference() 

    /**
     * Method getTouchPointCount.
     * 
     * @return the size of this collection
     */
    public int getTouchPointCount()
    {
        return _touchPointList.size();
    } //-- int getTouchPointCount() 

    /**
     * Returns the value of field 'typeId'. The field 'typeId' has
     * the following description: External Source Type of Event
     *
     * @return the value of field 'typeId'.
     */
    public String getTypeId()
    {
        return this._typeId;
    } //-- String getTypeId() 

    /**
     * Returns the value of field 'typeName'. The field 'typeName'
     * has the following description: External Source Type Name of
     * Event
     *
     * @return the value of field 'typeName'.
     */
    public String getTypeName()
    {
        return this._typeName;
    } //-- String getTypeName() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Only ValidationException is turned into false. Any other runtime failure from validate
        // propagates to the caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            // Whether the Marshaller validates before writing is decided by
            // ValidationOverride.validate() at every call, not fixed here.
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException becomes a MarshalException with no message or cause, so the original
            // error detail is not passed on.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            Marshaller m = new Marshaller(handler);
            // The validation setting comes from the same ValidationOverride switch as the Writer
            // variant.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Removes the given SupportingItem.
     * 
     * @param vSupportingItem
     * @return true if the item was removed
     */
    public boolean removeSupportingItem(
            SupportingItem vSupportingItem)
    {
        // Removal matches on SupportingItem.equals and drops only the first matching entry. It
        // returns false if nothing matched.
        boolean removed = _supportingItemList.remove(vSupportingItem);
        return removed;
    } //-- boolean removeSupportingItem(SupportingItem) 

    /**
     * Removes the given TouchPoint.
     * 
     * @param vTouchPoint
     * @return true if the item was removed
     */
    public boolean removeTouchPoint(
            TouchPoint vTouchPoint)
    {
        // Removal matches on TouchPoint.equals and drops only the first match.
        boolean removed = _touchPointList.remove(vTouchPoint);
        return removed;
    } //-- boolean removeTouchPoint(TouchPoint) 

    /**
     * Sets the value of field 'breakingNews'. The field
     * 'breakingNews' has the following description: Whether the
     * Event is a Breaking News Event
     * 
     * @param breakingNews the value of field 'breakingNews'.
     */
    public void setBreakingNews(
            EventBreakingNewsType breakingNews)
    {
        this._breakingNews = breakingNews;
    } //-- void setBreakingNews(EventBreakingNewsType) 

    /**
     * Sets the value of field 'dividend'. The field 'dividend' has
     * the following description: Dividend details for the Event
     * 
     * @param dividend the value of field 'dividend'.
     */
    public void setDividend(
            Dividend dividend)
    {
        this._dividend = dividend;
    } //-- void setDividend(Dividend) 

    /**
     * Sets the value of field 'economics'. The field 'economics'
     * has the following description: Economics details for the
     * Event
     * 
     * @param economics the value of field 'economics'.
     */
    public void setEconomics(
            Economics economics)
    {
        this._economics = economics;
    } //-- void setEconomics(Economics) 

    /**
     * Sets the value of field 'endDate'. The field 'endDate' has
     * the following description: End Date of Event
     * 
     * @param endDate the value of field 'endDate'.
     */
    public void setEndDate(
            EndDate endDate)
    {
        this._endDate = endDate;
    } //-- void setEndDate(EndDate) 

    /**
     * Sets the value of field 'eventBrief'. The field 'eventBrief'
     * has the following description: Brief Title of the Event
     * 
     * @param eventBrief the value of field 'eventBrief'.
     */
    public void setEventBrief(
            String eventBrief)
    {
        this._eventBrief = eventBrief;
    } //-- void setEventBrief(String) 

    /**
     * Sets the value of field 'fiscalYear'. The field 'fiscalYear'
     * has the following description: Fiscal Year of the Event (if
     * applicable)
     * 
     * @param fiscalYear the value of field 'fiscalYear'.
     */
    public void setFiscalYear(
            String fiscalYear)
    {
        this._fiscalYear = fiscalYear;
    } //-- void setFiscalYear(String) 

    /**
     * Sets the value of field 'IPO'. The field 'IPO' has the
     * following description: IPO details for the Event
     * 
     * @param IPO the value of field 'IPO'.
     */
    public void setIPO(
            IPO IPO)
    {
        this._IPO = IPO;
    } //-- void setIPO(IPO) 

    /**
     * Sets the value of field 'id'. The field 'id' has the
     * following description: Internal Source of Event
     * 
     * @param id the value of field 'id'.
     */
    public void setId(
            String id)
    {
        this._id = id;
    } //-- void setId(String) 

    /**
     * Sets the value of field 'location'. The field 'location' has
     * the following description: Location of Event
     * 
     * @param location the value of field 'location'.
     */
    public void setLocation(
            Location location)
    {
        this._location = location;
    } //-- void setLocation(Location) 

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: Name or Title of the Event
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            String name)
    {
        this._name = name;
    } //-- void setName(String) 

    /**
     * Sets the value of field 'notes'. The field 'notes' has the
     * following description: Notes (Brief) for the Event
     * 
     * @param notes the value of field 'notes'.
     */
    public void setNotes(
            String notes)
    {
        this._notes = notes;
    } //-- void setNotes(String) 

    /**
     * Sets the value of field 'parentId'. The field 'parentId' has
     * the following description: Internal Source of Events parent
     * (use only if needed)
     * 
     * @param parentId the value of field 'parentId'.
     */
    public void setParentId(
            String parentId)
    {
        this._parentId = parentId;
    } //-- void setParentId(String) 

    /**
     * Sets the value of field 'permission'. The field 'permission'
     * has the following description: Permission to see the event
     * 
     * @param permission the value of field 'permission'.
     */
    public void setPermission(
            EventPermissionType permission)
    {
        // Null is accepted and replaces the ALL default. equals then treats it as different from
        // ALL.
        this._permission = permission;
    } //-- void setPermission(EventPermissionType) 

    /**
     * Sets the value of field 'permissionDetail'. The field
     * 'permissionDetail' has the following description: Permission
     * detail for the event
     * 
     * @param permissionDetail the value of field 'permissionDetail'
     */
    public void setPermissionDetail(
            EventPermissionDetailType permissionDetail)
    {
        // Null is accepted and replaces the ALL default, just like setPermission.
        this._permissionDetail = permissionDetail;
    } //-- void setPermissionDetail(EventPermissionDetailType) 

    /**
     * Sets the value of field 'quarter'. The field 'quarter' has
     * the following description: Fiscal Quarter of the Event (if
     * applicable)
     * 
     * @param quarter the value of field 'quarter'.
     */
    public void setQuarter(
            String quarter)
    {
        this._quarter = quarter;
    } //-- void setQuarter(String) 

    /**
     * Sets the value of field 'registration'. The field
     * 'registration' has the following description: Event Specific
     * - Registration details for the Event
     * 
     * @param registration the value of field 'registration'.
     */
    public void setRegistration(
            Registration registration)
    {
        this._registration = registration;
    } //-- void setRegistration(Registration) 

    /**
     * Sets the value of field 'source'. The field 'source' has the
     * following description: Data Source of the Event
     * 
     * @param source the value of field 'source'.
     */
    public void setSource(
            String source)
    {
        this._source = source;
    } //-- void setSource(String) 

    /**
     * Sets the value of field 'split'. The field 'split' has the
     * following description: Split details for the Event
     * 
     * @param split the value of field 'split'.
     */
    public void setSplit(
            Split split)
    {
        this._split = split;
    } //-- void setSplit(Split) 

    /**
     * Sets the value of field 'sponsor'. The field 'sponsor' has
     * the following description: Sponsor of the Event
     * 
     * @param sponsor the value of field 'sponsor'.
     */
    public void setSponsor(
            Sponsor sponsor)
    {
        this._sponsor = sponsor;
    } //-- void setSponsor(Sponsor) 

    /**
     * Sets the value of field 'startDate'. The field 'startDate' has
     * the following description: Start Date and Time of Event
     * 
     * @param startDate the value of field 'startDate'.
     */
    public void setStartDate(
            StartDate startDate)
    {
        this._startDate = startDate;
    } //-- void setStartDate(StartDate) 

    /**
     * Sets the value of field 'status'. The field 'status' has the
     * following description: Status Type
     * 
     * @param status the value of field 'status'.
     */
    public void setStatus(
            EventStatusType status)
    {
        // Null is accepted and replaces the APPROVED default. The constructor's default is not
        // restored afterward.
        this._status = status;
    } //-- void setStatus(EventStatusType) 

    /**
     * Sets the value of field 'subject'. The field 'subject' has
     * the following description: Subject of the Event
     * 
     * @param subject the value of field 'subject'.
     */
    public void setSubject(
            Subject subject)
    {
        this._subject = subject;
    } //-- void setSubject(Subject) 

    /**
     * Replaces the SupportingItem at the given index.
     * 
     * @param index
     * @param vSupportingItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setSupportingItem(
            int index, SupportingItem vSupportingItem)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _supportingItemList.size())) {
            // Unlike addSupportingItem(int, ...), replacement cannot target index size. It only
            // overwrites an existing slot.
            throw new IndexOutOfBoundsException();
        }
        _supportingItemList.set(index, vSupportingItem);
    } //-- void setSupportingItem(int, SupportingItem) 

    /**
     * Replaces the contents of the list with the given array.
     * 
     * @param supportingItemArray
     */
    public void setSupportingItem(
            SupportingItem[] supportingItemArray)
    {
        //-- copy array
        _supportingItemList.clear();
        // The list was already cleared. A null array therefore throws NullPointerException here
        // and leaves the list empty, not unchanged.
        for (int i = 0; i < supportingItemArray.length; i++) {
            // Elements are added in array order, and null entries are kept.
            _supportingItemList.add(supportingItemArray[i]);
        }
    } //-- void setSupportingItem(SupportingItem[]) 

    /**
     * Sets the value of '_supportingItemList' by copying the given
     * List.  All elements will be checked for type safety.
     * 
     * @param supportingItemCollection the List to copy.
     */
    public void setSupportingItemList(
            List supportingItemCollection)
    {
        //-- copy collection
        _supportingItemList.clear();
        // The list is cleared before reading the argument. Passing this Event's own list, for
        // example from getSupportingItemAsReference, therefore leaves it empty. A null argument
        // throws after the clear.
        for (int i = 0; i < supportingItemCollection.size(); i++) {
            // Each element is cast. The first non-SupportingItem throws ClassCastException,
            // leaving only the elements before it in the list.
            _supportingItemList.add((SupportingItem)supportingItemCollection.get(i));
        }
    } //-- void setSupportingItemList(List) 

    /**
     * Sets the value of '_supportingItemList' by setting it to the
     * given List. No type checking is performed on any
     * modifications to the List.
     * 
     * @param supportingItemCollection the List to set.
     */
    public void setSupportingItemAsReference(
            List supportingItemCollection)
    {
        // The caller's list is kept and shared, not copied, so later changes on either side are
        // seen by both. A null here makes every later list method throw NullPointerException.
        _supportingItemList = supportingItemCollection;
    } //-- void setSupportingItemAsReference(List) 

    /**
     * Replaces the TouchPoint at the given index.
     * 
     * @param index
     * @param vTouchPoint
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTouchPoint(
            int index, TouchPoint vTouchPoint)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _touchPointList.size())) {
            // Replacement is limited to existing indexes, 0 up to size minus 1.
            throw new IndexOutOfBoundsException();
        }
        _touchPointList.set(index, vTouchPoint);
    } //-- void setTouchPoint(int, TouchPoint) 

    /**
     * Replaces the contents of the list with the given array.
     * 
     * @param touchPointArray
     */
    public void setTouchPoint(
            TouchPoint[] touchPointArray)
    {
        //-- copy array
        _touchPointList.clear();
        // The touch point list is cleared first, so a null array leaves it empty and then throws.
        for (int i = 0; i < touchPointArray.length; i++) {
            _touchPointList.add(touchPointArray[i]);
        }
    } //-- void setTouchPoint(TouchPoint[]) 

    /**
     * Sets the value of '_touchPointList' by copying the given
     * List.  All elements will be checked for type safety.
     * 
     * @param touchPointCollection the List to copy.
     */
    public void setTouchPointList(
            List touchPointCollection)
    {
        //-- copy collection
        _touchPointList.clear();
        // Like setSupportingItemList, passing the backing list itself empties it, and a bad
        // element stops the copy partway through.
        for (int i = 0; i < touchPointCollection.size(); i++) {
            _touchPointList.add((TouchPoint)touchPointCollection.get(i));
        }
    } //-- void setTouchPointList(List) 

    /**
     * Sets the value of '_touchPointList' by setting it to the
     * given List. No type checking is performed on any
     * modifications to the List.
     * 
     * @param touchPointCollection the List to set.
     */
    public void setTouchPointAsReference(
            List touchPointCollection)
    {
        // The given list is shared as is, with no copy and no null check.
        _touchPointList = touchPointCollection;
    } //-- void setTouchPointAsReference(List) 

    /**
     * Sets the value of field 'typeId'. The field 'typeId' has the
     * following description: External Source Type of Event
     * 
     * @param typeId the value of field 'typeId'.
     */
    public void setTypeId(
            String typeId)
    {
        this._typeId = typeId;
    } //-- void setTypeId(String) 

    /**
     * Sets the value of field 'typeName'. The field 'typeName' has
     * the following description: External Source Type Name of Event
     * 
     * @param typeName the value of field 'typeName'.
     */
    public void setTypeName(
            String typeName)
    {
        this._typeName = typeName;
    } //-- void setTypeName(String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled Event
     */
    public static com.pelvatra.basin.encoding.Event unmarshal(
            java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // This is static, so the Event is built by Castor's Unmarshaller from the reader using the
        // Event class mapping, and the cast always matches that class.
        return (com.pelvatra.basin.encoding.Event) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.Event.class, reader);
    } //-- com.pelvatra.basin.encoding.Event unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Castor Validator is created on each call and checks this object against its class
        // descriptor. It throws ValidationException on the first rule broken.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
