package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;

import java.util.LinkedList;

/**
 * Class TSSEntryFilter.
 */
public class TSSEntryFilter extends MarshalledObject 
implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * If enabled, filters will be applied against the entry data
     * takend from the 'intial' package. This will be the information
     * which mostly matches the 'previous' tag.
     */
    private boolean _applyToOriginalDeposit = true;

    /**
     * keeps track of state for field: _applyToOriginalDeposit
     */
    private boolean _has_applyToOriginalDeposit;

    /**
     * If enabled, filters will be applied against the entry data
     * from the last edit to the allegation (so, the 'current' tag).
     */
    private boolean _applyToEntryEdits = false;

    /**
     * keeps track of state for field: _applyToEntryEdits
     */
    private boolean _has_applyToEntryEdits;

    /**
     * If enabled, filters will be applied against the entry data
     * from a editable side notes field.
     */
    private boolean _applyToSideNotes = false;

    /**
     * keeps track of state for field: _applyToSideNotes
     */
    private boolean _has_applyToSideNotes;

    /**
     * The list of entities to filter entries by. Returns all
     * allegations which were directed towards the particular values
     * listed.
     */
    private java.util.List _filterEntitiesList;

    /**
     * The list of all entry types which should be returned. An
     * empty <filterEntryType> tag means all will be returned.
     */
    private java.util.List _filterEntryTypesList;

    /**
     * The list of all priority levels which should be returned. An
     * empty <filterPriority> tag means all will be returned.
     */
    private java.util.List _filterPriorityList;

    /**
     * If not empty, this list filters out all allegations originally
     * submitted from one of the listed paths.
     */
    private java.util.List _filterSourceList;

    /**
     * If not empty, this list filters allegations originally
     * submitted by any of the submitters registered in this list.
     */
    private java.util.List _filterSubmitterList;

    /**
     * The list of possible sentiment levels which should be
     * returned. An empty <filterSentiment> tag means all will be
     * returned.
     */
    private java.util.List _filterSentimentList;

    /**
     * The list of the teams listed for this specified PDT. Remove
     * any old teams which should be ignored.
     */
    private java.util.List _filterTeamsList;

    /**
     * A list of date ranges which the the source allegation
     * submission must fall into. In general, this only applies to
     * the date which the allegation was submitted in the system,
     * not the date which the allegation occurred.
     */
    private java.util.List _TSSDateRangeList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSEntryFilter() {
        // A new filter starts with every list empty rather than null, so add, get, count and clear
        // work at once. Only the AsReference setters can later leave a list null. All three
        // has-flags start false, so a new filter reports none of its booleans as set.
        super();
        // This gives applyToOriginalDeposit the value true without touching its has-flag. Only
        // setApplyToOriginalDeposit marks the value as set, so on a new filter
        // getApplyToOriginalDeposit returns true while hasApplyToOriginalDeposit returns false.
        _applyToOriginalDeposit = true;
        // Each list gets its own LinkedList, so two filters share no backing storage unless a list
        // is installed through an AsReference setter.
        this._filterEntitiesList = new LinkedList();
        this._filterEntryTypesList = new LinkedList();
        this._filterPriorityList = new LinkedList();
        this._filterSourceList = new LinkedList();
        this._filterSubmitterList = new LinkedList();
        this._filterSentimentList = new LinkedList();
        this._filterTeamsList = new LinkedList();
        this._TSSDateRangeList = new LinkedList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vFilterEntities
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterEntities(
            final com.pelvatra.basin.encoding.FilterEntities vFilterEntities)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. The declared IndexOutOfBoundsException cannot arise from this form.
        // Duplicates and null are stored as given, because the list checks neither.
        this._filterEntitiesList.add(vFilterEntities);

    } //-- void addFilterEntities(com.pelvatra.basin.encoding.FilterEntities) 

    /**
     * 
     * 
     * @param index
     * @param vFilterEntities
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterEntities(
            final int index,
            final com.pelvatra.basin.encoding.FilterEntities vFilterEntities)
    throws java.lang.IndexOutOfBoundsException {
        // Unlike set, add accepts an index equal to the count, which appends, so the valid range
        // is 0 to the count inclusive. Elements at and after index shift up by one. With 3
        // entries, index 3 appends and index 4 throws IndexOutOfBoundsException.
        this._filterEntitiesList.add(index, vFilterEntities);

    } //-- void addFilterEntities(int, com.pelvatra.basin.encoding.FilterEntities) 

    /**
     * 
     * 
     * @param vFilterEntryTypes
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterEntryTypes(
            final com.pelvatra.basin.encoding.FilterEntryTypes vFilterEntryTypes)
    throws java.lang.IndexOutOfBoundsException {
        // Appends; duplicates and null are kept.
        this._filterEntryTypesList.add(vFilterEntryTypes);

    } //-- void addFilterEntryTypes(com.pelvatra.basin.encoding.FilterEntryTypes) 

    /**
     * 
     * 
     * @param index
     * @param vFilterEntryTypes
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterEntryTypes(
            final int index,
            final com.pelvatra.basin.encoding.FilterEntryTypes vFilterEntryTypes)
    throws java.lang.IndexOutOfBoundsException {
        // Index may range from 0 to the count inclusive; the count itself appends.
        this._filterEntryTypesList.add(index, vFilterEntryTypes);

    } //-- void addFilterEntryTypes(int, com.pelvatra.basin.encoding.FilterEntryTypes) 

    /**
     * 
     * 
     * @param vFilterPriority
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterPriority(
            final com.pelvatra.basin.encoding.FilterPriority vFilterPriority)
    throws java.lang.IndexOutOfBoundsException {
        this._filterPriorityList.add(vFilterPriority);

    } //-- void addFilterPriority(com.pelvatra.basin.encoding.FilterPriority) 

    /**
     * 
     * 
     * @param index
     * @param vFilterPriority
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterPriority(
            final int index,
            final com.pelvatra.basin.encoding.FilterPriority vFilterPriority)
    throws java.lang.IndexOutOfBoundsException {
        // Index may range from 0 to the count inclusive; the count itself appends.
        this._filterPriorityList.add(index, vFilterPriority);

    } //-- void addFilterPriority(int, com.pelvatra.basin.encoding.FilterPriority) 

    /**
     * 
     * 
     * @param vFilterSentiment
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterSentiment(
            final com.pelvatra.basin.encoding.FilterSentiment vFilterSentiment)
    throws java.lang.IndexOutOfBoundsException {
        this._filterSentimentList.add(vFilterSentiment);

    } //-- void addFilterSentiment(com.pelvatra.basin.encoding.FilterSentiment) 

    /**
     * 
     * 
     * @param index
     * @param vFilterSentiment
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterSentiment(
            final int index,
            final com.pelvatra.basin.encoding.FilterSentiment vFilterSentiment)
    throws java.lang.IndexOutOfBoundsException {
        // Index may range from 0 to the count inclusive; the count itself appends.
        this._filterSentimentList.add(index, vFilterSentiment);

    } //-- void addFilterSentiment(int, com.pelvatra.basin.encoding.FilterSentiment) 

    /**
     * 
     * 
     * @param vFilterSource
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterSource(
            final com.pelvatra.basin.encoding.FilterSource vFilterSource)
    throws java.lang.IndexOutOfBoundsException {
        this._filterSourceList.add(vFilterSource);

    } //-- void addFilterSource(com.pelvatra.basin.encoding.FilterSource) 

    /**
     * 
     * 
     * @param index
     * @param vFilterSource
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterSource(
            final int index,
            final com.pelvatra.basin.encoding.FilterSource vFilterSource)
    throws java.lang.IndexOutOfBoundsException {
        // Index may range from 0 to the count inclusive; the count itself appends.
        this._filterSourceList.add(index, vFilterSource);

    } //-- void addFilterSource(int, com.pelvatra.basin.encoding.FilterSource) 

    /**
     * 
     * 
     * @param vFilterSubmitter
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterSubmitter(
            final com.pelvatra.basin.encoding.FilterSubmitter vFilterSubmitter)
    throws java.lang.IndexOutOfBoundsException {
        this._filterSubmitterList.add(vFilterSubmitter);

    } //-- void addFilterSubmitter(com.pelvatra.basin.encoding.FilterSubmitter) 

    /**
     * 
     * 
     * @param index
     * @param vFilterSubmitter
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterSubmitter(
            final int index,
            final com.pelvatra.basin.encoding.FilterSubmitter vFilterSubmitter)
    throws java.lang.IndexOutOfBoundsException {
        // Index may range from 0 to the count inclusive; the count itself appends.
        this._filterSubmitterList.add(index, vFilterSubmitter);

    } //-- void addFilterSubmitter(int, com.pelvatra.basin.encoding.FilterSubmitter) 

    /**
     * 
     * 
     * @param vFilterTeams
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterTeams(
            final com.pelvatra.basin.encoding.FilterTeams vFilterTeams)
    throws java.lang.IndexOutOfBoundsException {
        this._filterTeamsList.add(vFilterTeams);

    } //-- void addFilterTeams(com.pelvatra.basin.encoding.FilterTeams) 

    /**
     * 
     * 
     * @param index
     * @param vFilterTeams
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addFilterTeams(
            final int index,
            final com.pelvatra.basin.encoding.FilterTeams vFilterTeams)
    throws java.lang.IndexOutOfBoundsException {
        // Index may range from 0 to the count inclusive; the count itself appends.
        this._filterTeamsList.add(index, vFilterTeams);

    } //-- void addFilterTeams(int, com.pelvatra.basin.encoding.FilterTeams) 

    /**
     * 
     * 
     * @param vTSSDateRange
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSDateRange(
            final com.pelvatra.basin.encoding.TSSDateRange vTSSDateRange)
    throws java.lang.IndexOutOfBoundsException {
        this._TSSDateRangeList.add(vTSSDateRange);

    } //-- void addTSSDateRange(com.pelvatra.basin.encoding.TSSDateRange) 

    /**
     * 
     * 
     * @param index
     * @param vTSSDateRange
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSDateRange(
            final int index,
            final com.pelvatra.basin.encoding.TSSDateRange vTSSDateRange)
    throws java.lang.IndexOutOfBoundsException {
        // Index may range from 0 to the count inclusive; the count itself appends.
        this._TSSDateRangeList.add(index, vTSSDateRange);

    } //-- void addTSSDateRange(int, com.pelvatra.basin.encoding.TSSDateRange) 

    /**
     * Method removeAllFilterEntities.
     */
    public void removeAllFilterEntities() {
        // Same effect as clearFilterEntities. When the list was installed by reference, the
        // caller's list is emptied too.
        clearFilterEntities();
    } //-- void removeAllFilterEntities() 

    /**
     * Method clearFilterEntities.
     */
    public void clearFilterEntities() {
        // Empties the current backing list in place. A list shared through an AsReference setter
        // is emptied for every holder.
        this._filterEntitiesList.clear();
    } //-- void clearFilterEntities() 

    /**
     * Method removeAllFilterEntryTypes.
     */
    public void removeAllFilterEntryTypes() {
        clearFilterEntryTypes();
    } //-- void removeAllFilterEntryTypes() 

    /**
     * Method clearFilterEntryTypes.
     */
    public void clearFilterEntryTypes() {
        this._filterEntryTypesList.clear();
    } //-- void clearFilterEntryTypes() 

    /**
     * Method removeAllFilterPriority.
     */
    public void removeAllFilterPriority() {
        clearFilterPriority();
    } //-- void removeAllFilterPriority() 

    /**
     * Method clearFilterPriority.
     */
    public void clearFilterPriority() {
        this._filterPriorityList.clear();
    } //-- void clearFilterPriority() 

    /**
     * Method removeAllFilterSentiment.
     */
    public void removeAllFilterSentiment() {
        clearFilterSentiment();
    } //-- void removeAllFilterSentiment() 

    /**
     * Method clearFilterSentiment.
     */
    public void clearFilterSentiment() {
        this._filterSentimentList.clear();
    } //-- void clearFilterSentiment() 

    /**
     * Method removeAllFilterSource.
     */
    public void removeAllFilterSource() {
        clearFilterSource();
    } //-- void removeAllFilterSource() 

    /**
     * Method clearFilterSource.
     */
    public void clearFilterSource() {
        this._filterSourceList.clear();
    } //-- void clearFilterSource() 

    /**
     * Method removeAllFilterSubmitter.
     */
    public void removeAllFilterSubmitter() {
        clearFilterSubmitter();
    } //-- void removeAllFilterSubmitter() 

    /**
     * Method clearFilterSubmitter.
     */
    public void clearFilterSubmitter() {
        this._filterSubmitterList.clear();
    } //-- void clearFilterSubmitter() 

    /**
     * Method removeAllFilterTeams.
     */
    public void removeAllFilterTeams() {
        clearFilterTeams();
    } //-- void removeAllFilterTeams() 

    /**
     * Method clearFilterTeams.
     */
    public void clearFilterTeams() {
        this._filterTeamsList.clear();
    } //-- void clearFilterTeams() 

    /**
     * Method removeAllTSSDateRange.
     */
    public void removeAllTSSDateRange() {
        clearTSSDateRange();
    } //-- void removeAllTSSDateRange() 

    /**
     * Method clearTSSDateRange.
     */
    public void clearTSSDateRange() {
        this._TSSDateRangeList.clear();
    } //-- void clearTSSDateRange() 

    /**
     * Method deleteApplyToEntryEdits.
     */
    public void deleteApplyToEntryEdits() {
        // Only the has-flag is cleared. _applyToEntryEdits keeps the value it last held, so
        // getApplyToEntryEdits still returns it after this call, and equals still compares it.
        this._has_applyToEntryEdits= false;
    } //-- void deleteApplyToEntryEdits() 

    /**
     * Method deleteApplyToOriginalDeposit.
     */
    public void deleteApplyToOriginalDeposit() {
        // Clears only the has-flag. The value stays as it was, which on an untouched filter is
        // true, so getApplyToOriginalDeposit does not fall back to false here.
        this._has_applyToOriginalDeposit= false;
    } //-- void deleteApplyToOriginalDeposit() 

    /**
     * Method deleteApplyToSideNotes.
     */
    public void deleteApplyToSideNotes() {
        // Clears only the has-flag. _applyToSideNotes keeps its last value and still takes part in
        // equals.
        this._has_applyToSideNotes= false;
    } //-- void deleteApplyToSideNotes() 

    /**
     * Method enumerateFilterEntities.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.FilterEntities elements
     */
    public java.util.Enumeration enumerateFilterEntities(
    ) {
        // Wraps the list's own iterator rather than a snapshot. With the default LinkedList,
        // changing the list while the enumeration is still being read makes the next read throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._filterEntitiesList.iterator());
    } //-- java.util.Enumeration enumerateFilterEntities() 

    /**
     * Method enumerateFilterEntryTypes.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.FilterEntryTypes elements
     */
    public java.util.Enumeration enumerateFilterEntryTypes(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._filterEntryTypesList.iterator());
    } //-- java.util.Enumeration enumerateFilterEntryTypes() 

    /**
     * Method enumerateFilterPriority.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.FilterPriority elements
     */
    public java.util.Enumeration enumerateFilterPriority(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._filterPriorityList.iterator());
    } //-- java.util.Enumeration enumerateFilterPriority() 

    /**
     * Method enumerateFilterSentiment.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.FilterSentiment elements
     */
    public java.util.Enumeration enumerateFilterSentiment(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._filterSentimentList.iterator());
    } //-- java.util.Enumeration enumerateFilterSentiment() 

    /**
     * Method enumerateFilterSource.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.FilterSource elements
     */
    public java.util.Enumeration enumerateFilterSource(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._filterSourceList.iterator());
    } //-- java.util.Enumeration enumerateFilterSource() 

    /**
     * Method enumerateFilterSubmitter.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.FilterSubmitter elements
     */
    public java.util.Enumeration enumerateFilterSubmitter(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._filterSubmitterList.iterator());
    } //-- java.util.Enumeration enumerateFilterSubmitter() 

    /**
     * Method enumerateFilterTeams.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.FilterTeams elements
     */
    public java.util.Enumeration enumerateFilterTeams(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._filterTeamsList.iterator());
    } //-- java.util.Enumeration enumerateFilterTeams() 

    /**
     * Method enumerateTSSDateRange.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.TSSDateRange elements
     */
    public java.util.Enumeration enumerateTSSDateRange(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSDateRangeList.iterator());
    } //-- java.util.Enumeration enumerateTSSDateRange() 

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal, 'false' otherwise
     */
    @Override
    public boolean equals(
         final java.lang.Object obj) {
        // The same reference is equal without consulting the superclass or any field.
        if ( this == obj ) 
            return true;
        
        // The superclass comparison runs before the type check and the field checks. A false
        // result there ends the comparison, whatever the fields hold.
        if (super.equals(obj)==false) 
            return false;
        
        // Any other type gives false here once the superclass check lets it through. A subclass
        // instance passes this test.
        if (obj instanceof TSSEntryFilter) {
        
            TSSEntryFilter temp = (TSSEntryFilter)obj;
            // Each boolean and its has-flag must both match. A filter whose value was set
            // explicitly therefore differs from one holding the same value by default. For
            // example, a new filter and one given setApplyToOriginalDeposit(true) both return true
            // from the getter, yet they are not equal.
            if (this._applyToOriginalDeposit != temp._applyToOriginalDeposit)
                return false;
            if (this._has_applyToOriginalDeposit != temp._has_applyToOriginalDeposit)
                return false;
            if (this._applyToEntryEdits != temp._applyToEntryEdits)
                return false;
            if (this._has_applyToEntryEdits != temp._has_applyToEntryEdits)
                return false;
            if (this._applyToSideNotes != temp._applyToSideNotes)
                return false;
            if (this._has_applyToSideNotes != temp._has_applyToSideNotes)
                return false;
            // The null branches are needed because the AsReference setters can install null. Two
            // null lists count as equal, but a null list and an empty one do not. Non-null lists
            // compare with List.equals, so both order and element equality matter: [a, b] and [b,
            // a] differ.
            if (this._filterEntitiesList != null) {
                if (temp._filterEntitiesList == null) return false;
                else if (!(this._filterEntitiesList.equals(temp._filterEntitiesList))) 
                    return false;
            }
            else if (temp._filterEntitiesList != null)
                return false;
            if (this._filterEntryTypesList != null) {
                if (temp._filterEntryTypesList == null) return false;
                else if (!(this._filterEntryTypesList.equals(temp._filterEntryTypesList))) 
                    return false;
            }
            else if (temp._filterEntryTypesList != null)
                return false;
            if (this._filterPriorityList != null) {
                if (temp._filterPriorityList == null) return false;
                else if (!(this._filterPriorityList.equals(temp._filterPriorityList))) 
                    return false;
            }
            else if (temp._filterPriorityList != null)
                return false;
            if (this._filterSourceList != null) {
                if (temp._filterSourceList == null) return false;
                else if (!(this._filterSourceList.equals(temp._filterSourceList))) 
                    return false;
            }
            else if (temp._filterSourceList != null)
                return false;
            if (this._filterSubmitterList != null) {
                if (temp._filterSubmitterList == null) return false;
                else if (!(this._filterSubmitterList.equals(temp._filterSubmitterList))) 
                    return false;
            }
            else if (temp._filterSubmitterList != null)
                return false;
            if (this._filterSentimentList != null) {
                if (temp._filterSentimentList == null) return false;
                else if (!(this._filterSentimentList.equals(temp._filterSentimentList))) 
                    return false;
            }
            else if (temp._filterSentimentList != null)
                return false;
            if (this._filterTeamsList != null) {
                if (temp._filterTeamsList == null) return false;
                else if (!(this._filterTeamsList.equals(temp._filterTeamsList))) 
                    return false;
            }
            else if (temp._filterTeamsList != null)
                return false;
            if (this._TSSDateRangeList != null) {
                if (temp._TSSDateRangeList == null) return false;
                else if (!(this._TSSDateRangeList.equals(temp._TSSDateRangeList))) 
                    return false;
            }
            else if (temp._TSSDateRangeList != null)
                return false;
            
            // Reached only when all six boolean fields and all eight lists match.
            return true;
        }
        // Reached for objects of another type that the superclass comparison accepted.
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'applyToEntryEdits'. If enabled,
     * filters will be applied against the entry data from the last
     * edit to the allegation (so, the 'current' tag).
     * 
     * @return the value of field 'applyToEntryEdits'.
     */
    public boolean getApplyToEntryEdits(
    ) {
        // Returns false on a new filter, where hasApplyToEntryEdits is also false.
        return this._applyToEntryEdits;
    } //-- boolean getApplyToEntryEdits() 

    /**
     * Returns the value of field 'applyToOriginalDeposit'. If
     * enabled, filters will be applied against the entry data
     * takend from the 'intial' package. This will be the
     * information which mostly matches the 'previous' tag.
     * 
     * @return the value of field 'applyToOriginalDeposit'.
     */
    public boolean getApplyToOriginalDeposit(
    ) {
        // Returns the field whether or not it was set. A new filter returns true here, so use
        // hasApplyToOriginalDeposit to tell a default from an explicit value.
        return this._applyToOriginalDeposit;
    } //-- boolean getApplyToOriginalDeposit() 

    /**
     * Returns the value of field 'applyToSideNotes'. If enabled,
     * filters will be applied against the entry data from a
     * editable side notes field.
     * 
     * @return the value of field 'applyToSideNotes'.
     */
    public boolean getApplyToSideNotes(
    ) {
        // Returns false on a new filter, where hasApplyToSideNotes is also false.
        return this._applyToSideNotes;
    } //-- boolean getApplyToSideNotes() 

    /**
     * Method getFilterEntities.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.FilterEntities at the given index
     */
    public com.pelvatra.basin.encoding.FilterEntities getFilterEntities(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterEntitiesList.size())) {
            // Thrown with no message before the list is touched, for any index below 0 or at or
            // beyond the count.
            throw new IndexOutOfBoundsException();
        }
        
        // The cast fails only if an element of another type got in through an AsReference list.
        return (com.pelvatra.basin.encoding.FilterEntities) _filterEntitiesList.get(index);
    } //-- com.pelvatra.basin.encoding.FilterEntities getFilterEntities(int) 

    /**
     * Method getFilterEntities.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.FilterEntities[] getFilterEntities(
    ) {
        int size = this._filterEntitiesList.size();
        // A new array is built on each call. An empty list gives a zero-length array, never null,
        // and changing the array does not change the list. The elements themselves are shared with
        // the list.
        com.pelvatra.basin.encoding.FilterEntities[] array = new com.pelvatra.basin.encoding.FilterEntities[size];
        for (int index = 0; index < size; index++) {
            // With the default LinkedList, each get walks from the nearer end of the list, so this
            // copy costs time quadratic in the count. For 100 entries that is about 2,500 node
            // steps.
            array[index] = (com.pelvatra.basin.encoding.FilterEntities) this._filterEntitiesList.get(index);
        }
        return array;
    } //-- com.pelvatra.basin.encoding.FilterEntities[] getFilterEntities() 

    /**
     * Method getFilterEntitiesAsReference.Returns a reference to
     * 'TSSEntryFilter.filterEntities[]'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getFilterEntitiesAsReference(
    ) {
        // The caller gets the live backing list, not a copy. Adding, removing or clearing through
        // it changes this filter directly. Elements of any type can be added that way, which later
        // makes the typed getters throw ClassCastException.
        return this._filterEntitiesList;
    } //-- java.util.List getFilterEntitiesAsReference() 

    /**
     * Method getFilterEntitiesCount.
     * 
     * @return the size of this collection
     */
    public int getFilterEntitiesCount(
    ) {
        // Reads the current backing list, so it reflects changes made through the AsReference
        // list.
        return this._filterEntitiesList.size();
    } //-- int getFilterEntitiesCount() 

    /**
     * Method getFilterEntryTypes.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.FilterEntryTypes at the given
     * index
     */
    public com.pelvatra.basin.encoding.FilterEntryTypes getFilterEntryTypes(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterEntryTypesList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.FilterEntryTypes) _filterEntryTypesList.get(index);
    } //-- com.pelvatra.basin.encoding.FilterEntryTypes getFilterEntryTypes(int) 

    /**
     * Method getFilterEntryTypes.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.FilterEntryTypes[] getFilterEntryTypes(
    ) {
        int size = this._filterEntryTypesList.size();
        // A fresh array each time; an empty list yields length 0.
        com.pelvatra.basin.encoding.FilterEntryTypes[] array = new com.pelvatra.basin.encoding.FilterEntryTypes[size];
        for (int index = 0; index < size; index++) {
            array[index] = (com.pelvatra.basin.encoding.FilterEntryTypes) this._filterEntryTypesList.get(index);
        }
        return array;
    } //-- com.pelvatra.basin.encoding.FilterEntryTypes[] getFilterEntryTypes() 

    /**
     * Method getFilterEntryTypesAsReference.Returns a reference to
     * 'TSSEntryFilter.filterEntryTypes[]'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getFilterEntryTypesAsReference(
    ) {
        // Returns the live list, so changes made through it bypass the typed add and set methods.
        return this._filterEntryTypesList;
    } //-- java.util.List getFilterEntryTypesAsReference() 

    /**
     * Method getFilterEntryTypesCount.
     * 
     * @return the size of this collection
     */
    public int getFilterEntryTypesCount(
    ) {
        return this._filterEntryTypesList.size();
    } //-- int getFilterEntryTypesCount() 

    /**
     * Method getFilterPriority.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.FilterPriority at the given index
     */
    public com.pelvatra.basin.encoding.FilterPriority getFilterPriority(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterPriorityList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.FilterPriority) _filterPriorityList.get(index);
    } //-- com.pelvatra.basin.encoding.FilterPriority getFilterPriority(int) 

    /**
     * Method getFilterPriority.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.FilterPriority[] getFilterPriority(
    ) {
        int size = this._filterPriorityList.size();
        // A fresh array each time; an empty list yields length 0.
        com.pelvatra.basin.encoding.FilterPriority[] array = new com.pelvatra.basin.encoding.FilterPriority[size];
        for (int index = 0; index < size; index++) {
            array[index] = (com.pelvatra.basin.encoding.FilterPriority) this._filterPriorityList.get(index);
        }
        return array;
    } //-- com.pelvatra.basin.encoding.FilterPriority[] getFilterPriority() 

    /**
     * Method getFilterPriorityAsReference.Returns a reference to
     * 'TSSEntryFilter.filterPriority[]'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getFilterPriorityAsReference(
    ) {
        // Returns the live list, so changes made through it bypass the typed add and set methods.
        return this._filterPriorityList;
    } //-- java.util.List getFilterPriorityAsReference() 

    /**
     * Method getFilterPriorityCount.
     * 
     * @return the size of this collection
     */
    public int getFilterPriorityCount(
    ) {
        return this._filterPriorityList.size();
    } //-- int getFilterPriorityCount() 

    /**
     * Method getFilterSentiment.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.FilterSentiment at the given index
     */
    public com.pelvatra.basin.encoding.FilterSentiment getFilterSentiment(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterSentimentList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.FilterSentiment) _filterSentimentList.get(index);
    } //-- com.pelvatra.basin.encoding.FilterSentiment getFilterSentiment(int) 

    /**
     * Method getFilterSentiment.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.FilterSentiment[] getFilterSentiment(
    ) {
        int size = this._filterSentimentList.size();
        // A fresh array each time; an empty list yields length 0.
        com.pelvatra.basin.encoding.FilterSentiment[] array = new com.pelvatra.basin.encoding.FilterSentiment[size];
        for (int index = 0; index < size; index++) {
            array[index] = (com.pelvatra.basin.encoding.FilterSentiment) this._filterSentimentList.get(index);
        }
        return array;
    } //-- com.pelvatra.basin.encoding.FilterSentiment[] getFilterSentiment() 

    /**
     * Method getFilterSentimentAsReference.Returns a reference to
     * 'TSSEntryFilter.filterSentiment[]'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getFilterSentimentAsReference(
    ) {
        // Returns the live list, so changes made through it bypass the typed add and set methods.
        return this._filterSentimentList;
    } //-- java.util.List getFilterSentimentAsReference() 

    /**
     * Method getFilterSentimentCount.
     * 
     * @return the size of this collection
     */
    public int getFilterSentimentCount(
    ) {
        return this._filterSentimentList.size();
    } //-- int getFilterSentimentCount() 

    /**
     * Method getFilterSource.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.FilterSource at the given index
     */
    public com.pelvatra.basin.encoding.FilterSource getFilterSource(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterSourceList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.FilterSource) _filterSourceList.get(index);
    } //-- com.pelvatra.basin.encoding.FilterSource getFilterSource(int) 

    /**
     * Method getFilterSource.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.FilterSource[] getFilterSource(
    ) {
        int size = this._filterSourceList.size();
        // A fresh array each time; an empty list yields length 0.
        com.pelvatra.basin.encoding.FilterSource[] array = new com.pelvatra.basin.encoding.FilterSource[size];
        for (int index = 0; index < size; index++) {
            array[index] = (com.pelvatra.basin.encoding.FilterSource) this._filterSourceList.get(index);
        }
        return array;
    } //-- com.pelvatra.basin.encoding.FilterSource[] getFilterSource() 

    /**
     * Method getFilterSourceAsReference.Returns a reference to
     * 'TSSEntryFilter.filterSource[]'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getFilterSourceAsReference(
    ) {
        // Returns the live list, so changes made through it bypass the typed add and set methods.
        return this._filterSourceList;
    } //-- java.util.List getFilterSourceAsReference() 

    /**
     * Method getFilterSourceCount.
     * 
     * @return the size of this collection
     */
    public int getFilterSourceCount(
    ) {
        return this._filterSourceList.size();
    } //-- int getFilterSourceCount() 

    /**
     * Method getFilterSubmitter.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.FilterSubmitter at the given index
     */
    public com.pelvatra.basin.encoding.FilterSubmitter getFilterSubmitter(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterSubmitterList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.FilterSubmitter) _filterSubmitterList.get(index);
    } //-- com.pelvatra.basin.encoding.FilterSubmitter getFilterSubmitter(int) 

    /**
     * Method getFilterSubmitter.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.FilterSubmitter[] getFilterSubmitter(
    ) {
        int size = this._filterSubmitterList.size();
        // A fresh array each time; an empty list yields length 0.
        com.pelvatra.basin.encoding.FilterSubmitter[] array = new com.pelvatra.basin.encoding.FilterSubmitter[size];
        for (int index = 0; index < size; index++) {
            array[index] = (com.pelvatra.basin.encoding.FilterSubmitter) this._filterSubmitterList.get(index);
        }
        return array;
    } //-- com.pelvatra.basin.encoding.FilterSubmitter[] getFilterSubmitter() 

    /**
     * Method getFilterSubmitterAsReference.Returns a reference to
     * 'TSSEntryFilter.filterSubmitter[]'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getFilterSubmitterAsReference(
    ) {
        // Returns the live list, so changes made through it bypass the typed add and set methods.
        return this._filterSubmitterList;
    } //-- java.util.List getFilterSubmitterAsReference() 

    /**
     * Method getFilterSubmitterCount.
     * 
     * @return the size of this collection
     */
    public int getFilterSubmitterCount(
    ) {
        return this._filterSubmitterList.size();
    } //-- int getFilterSubmitterCount() 

    /**
     * Method getFilterTeams.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.FilterTeams at the given index
     */
    public com.pelvatra.basin.encoding.FilterTeams getFilterTeams(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterTeamsList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.FilterTeams) _filterTeamsList.get(index);
    } //-- com.pelvatra.basin.encoding.FilterTeams getFilterTeams(int) 

    /**
     * Method getFilterTeams.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.FilterTeams[] getFilterTeams(
    ) {
        int size = this._filterTeamsList.size();
        // A fresh array each time; an empty list yields length 0.
        com.pelvatra.basin.encoding.FilterTeams[] array = new com.pelvatra.basin.encoding.FilterTeams[size];
        for (int index = 0; index < size; index++) {
            array[index] = (com.pelvatra.basin.encoding.FilterTeams) this._filterTeamsList.get(index);
        }
        return array;
    } //-- com.pelvatra.basin.encoding.FilterTeams[] getFilterTeams() 

    /**
     * Method getFilterTeamsAsReference.Returns a reference to
     * 'TSSEntryFilter.filterTeams[]'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getFilterTeamsAsReference(
    ) {
        // Returns the live list, so changes made through it bypass the typed add and set methods.
        return this._filterTeamsList;
    } //-- java.util.List getFilterTeamsAsReference() 

    /**
     * Method getFilterTeamsCount.
     * 
     * @return the size of this collection
     */
    public int getFilterTeamsCount(
    ) {
        return this._filterTeamsList.size();
    } //-- int getFilterTeamsCount() 

    /**
     * Method getTSSDateRange.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.TSSDateRange at the given index
     */
    public com.pelvatra.basin.encoding.TSSDateRange getTSSDateRange(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSDateRangeList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.TSSDateRange) _TSSDateRangeList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSDateRange getTSSDateRange(int) 

    /**
     * Method getTSSDateRange.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.TSSDateRange[] getTSSDateRange(
    ) {
        int size = this._TSSDateRangeList.size();
        // A fresh array each time; an empty list yields length 0.
        com.pelvatra.basin.encoding.TSSDateRange[] array = new com.pelvatra.basin.encoding.TSSDateRange[size];
        for (int index = 0; index < size; index++) {
            array[index] = (com.pelvatra.basin.encoding.TSSDateRange) this._TSSDateRangeList.get(index);
        }
        return array;
    } //-- com.pelvatra.basin.encoding.TSSDateRange[] getTSSDateRange() 

    /**
     * Method getTSSDateRangeAsReference.Returns a reference to
     * 'TSSEntryFilter.TSSDateRange[]'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getTSSDateRangeAsReference(
    ) {
        // Returns the live list, so changes made through it bypass the typed add and set methods.
        return this._TSSDateRangeList;
    } //-- java.util.List getTSSDateRangeAsReference() 

    /**
     * Method getTSSDateRangeCount.
     * 
     * @return the size of this collection
     */
    public int getTSSDateRangeCount(
    ) {
        return this._TSSDateRangeList.size();
    } //-- int getTSSDateRangeCount() 

    /**
     * Method hasApplyToEntryEdits.
     * 
     * @return true if the field 'applyToEntryEdits' has been set
     */
    public boolean hasApplyToEntryEdits(
    ) {
        return this._has_applyToEntryEdits;
    } //-- boolean hasApplyToEntryEdits() 

    /**
     * Method hasApplyToOriginalDeposit.
     * 
     * @return true if the field 'applyToOriginalDeposit' has been
     * set
     */
    public boolean hasApplyToOriginalDeposit(
    ) {
        // False on a new filter even though the value is already true. It becomes true only
        // through the setter and false again through deleteApplyToOriginalDeposit.
        return this._has_applyToOriginalDeposit;
    } //-- boolean hasApplyToOriginalDeposit() 

    /**
     * Method hasApplyToSideNotes.
     * 
     * @return true if the field 'applyToSideNotes' has been set
     */
    public boolean hasApplyToSideNotes(
    ) {
        return this._has_applyToSideNotes;
    } //-- boolean hasApplyToSideNotes() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException is turned into false. Any other exception thrown while
            // validating still propagates.
            return false;
        }
        return true;
    } //-- boolean isValid() 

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
			final org.exolab.castor.xml.Marshaller marsh = new org.exolab.castor.xml.Marshaller(out);
			// Whether the marshaller validates is decided by ValidationOverride.validate() on
			// every call. The same object can therefore be written with or without validation,
			// depending on what that returns.
			marsh.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			marsh.marshal(this);
		}catch(java.io.IOException ex) {
            // The IOException is replaced by a MarshalException built with no message or cause, so
            // the underlying I/O detail does not reach the caller.
            throw new org.exolab.castor.xml.MarshalException();
		}
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
			final org.exolab.castor.xml.Marshaller marsh = new org.exolab.castor.xml.Marshaller(handler);
			// Validation is switched by the same override as the Writer form.
			marsh.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			marsh.marshal(this);
		}catch(java.io.IOException ex) {
            // Any IOException raised in this block surfaces as a MarshalException with no cause,
            // even though this method also declares IOException.
            throw new org.exolab.castor.xml.MarshalException();
		}
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeFilterEntities.
     * 
     * @param vFilterEntities
     * @return true if the object was removed from the collection.
     */
    public boolean removeFilterEntities(
            final com.pelvatra.basin.encoding.FilterEntities vFilterEntities) {
        // Removes only the first element equal to the argument, as judged by that element's equals
        // method. Further duplicates stay. Returns false and changes nothing when no element
        // matches.
        boolean removed = _filterEntitiesList.remove(vFilterEntities);
        return removed;
    } //-- boolean removeFilterEntities(com.pelvatra.basin.encoding.FilterEntities) 

    /**
     * Method removeFilterEntryTypes.
     * 
     * @param vFilterEntryTypes
     * @return true if the object was removed from the collection.
     */
    public boolean removeFilterEntryTypes(
            final com.pelvatra.basin.encoding.FilterEntryTypes vFilterEntryTypes) {
        // Only the first matching element goes; false means no match.
        boolean removed = _filterEntryTypesList.remove(vFilterEntryTypes);
        return removed;
    } //-- boolean removeFilterEntryTypes(com.pelvatra.basin.encoding.FilterEntryTypes) 

    /**
     * Method removeFilterPriority.
     * 
     * @param vFilterPriority
     * @return true if the object was removed from the collection.
     */
    public boolean removeFilterPriority(
            final com.pelvatra.basin.encoding.FilterPriority vFilterPriority) {
        // Only the first matching element goes; false means no match.
        boolean removed = _filterPriorityList.remove(vFilterPriority);
        return removed;
    } //-- boolean removeFilterPriority(com.pelvatra.basin.encoding.FilterPriority) 

    /**
     * Method removeFilterSentiment.
     * 
     * @param vFilterSentiment
     * @return true if the object was removed from the collection.
     */
    public boolean removeFilterSentiment(
            final com.pelvatra.basin.encoding.FilterSentiment vFilterSentiment) {
        // Only the first matching element goes; false means no match.
        boolean removed = _filterSentimentList.remove(vFilterSentiment);
        return removed;
    } //-- boolean removeFilterSentiment(com.pelvatra.basin.encoding.FilterSentiment) 

    /**
     * Method removeFilterSource.
     * 
     * @param vFilterSource
     * @return true if the object was removed from the collection.
     */
    public boolean removeFilterSource(
            final com.pelvatra.basin.encoding.FilterSource vFilterSource) {
        // Only the first matching element goes; false means no match.
        boolean removed = _filterSourceList.remove(vFilterSource);
        return removed;
    } //-- boolean removeFilterSource(com.pelvatra.basin.encoding.FilterSource) 

    /**
     * Method removeFilterSubmitter.
     * 
     * @param vFilterSubmitter
     * @return true if the object was removed from the collection.
     */
    public boolean removeFilterSubmitter(
            final com.pelvatra.basin.encoding.FilterSubmitter vFilterSubmitter) {
        // Only the first matching element goes; false means no match.
        boolean removed = _filterSubmitterList.remove(vFilterSubmitter);
        return removed;
    } //-- boolean removeFilterSubmitter(com.pelvatra.basin.encoding.FilterSubmitter) 

    /**
     * Method removeFilterTeams.
     * 
     * @param vFilterTeams
     * @return true if the object was removed from the collection.
     */
    public boolean removeFilterTeams(
            final com.pelvatra.basin.encoding.FilterTeams vFilterTeams) {
        // Only the first matching element goes; false means no match.
        boolean removed = _filterTeamsList.remove(vFilterTeams);
        return removed;
    } //-- boolean removeFilterTeams(com.pelvatra.basin.encoding.FilterTeams) 

    /**
     * Method removeTSSDateRange.
     * 
     * @param vTSSDateRange
     * @return true if the object was removed from the collection.
     */
    public boolean removeTSSDateRange(
            final com.pelvatra.basin.encoding.TSSDateRange vTSSDateRange) {
        // Only the first matching element goes; false means no match.
        boolean removed = _TSSDateRangeList.remove(vTSSDateRange);
        return removed;
    } //-- boolean removeTSSDateRange(com.pelvatra.basin.encoding.TSSDateRange) 

    /**
     * Sets the value of field 'applyToEntryEdits'. If enabled,
     * filters will be applied against the entry data from the last
     * edit to the allegation (so, the 'current' tag).
     * 
     * @param applyToEntryEdits the value of field
     * 'applyToEntryEdits'.
     */
    public void setApplyToEntryEdits(
            final boolean applyToEntryEdits) {
        this._applyToEntryEdits = applyToEntryEdits;
        // The flag is set even when the value matches the default. This is what lets
        // hasApplyToEntryEdits tell an explicit false from an untouched one.
        this._has_applyToEntryEdits = true;
    } //-- void setApplyToEntryEdits(boolean) 

    /**
     * Sets the value of field 'applyToOriginalDeposit'. If
     * enabled, filters will be applied against the entry data
     * takend from the 'intial' package. This will be the
     * information which mostly matches the 'previous' tag.
     * 
     * @param applyToOriginalDeposit the value of field
     * 'applyToOriginalDeposit'.
     */
    public void setApplyToOriginalDeposit(
            final boolean applyToOriginalDeposit) {
        this._applyToOriginalDeposit = applyToOriginalDeposit;
        // After this call hasApplyToOriginalDeposit returns true, including when true is passed
        // and the value does not change.
        this._has_applyToOriginalDeposit = true;
    } //-- void setApplyToOriginalDeposit(boolean) 

    /**
     * Sets the value of field 'applyToSideNotes'. If enabled,
     * filters will be applied against the entry data from a
     * editable side notes field.
     * 
     * @param applyToSideNotes the value of field 'applyToSideNotes'.
     */
    public void setApplyToSideNotes(
            final boolean applyToSideNotes) {
        this._applyToSideNotes = applyToSideNotes;
        // The flag becomes true whatever value is passed. Only deleteApplyToSideNotes clears it
        // again.
        this._has_applyToSideNotes = true;
    } //-- void setApplyToSideNotes(boolean) 

    /**
     * 
     * 
     * @param index
     * @param vFilterEntities
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setFilterEntities(
            final int index,
            final com.pelvatra.basin.encoding.FilterEntities vFilterEntities)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterEntitiesList.size())) {
            // Valid indexes run from 0 to the count minus 1, so set cannot grow the list; add does
            // that. The exception is thrown with no message.
            throw new IndexOutOfBoundsException();
        }
        // Replaces the element in place and drops the old one. Null is accepted.
        this._filterEntitiesList.set(index, vFilterEntities);
    } //-- void setFilterEntities(int, com.pelvatra.basin.encoding.FilterEntities) 

    /**
     * 
     * 
     * @param filterEntitiesArray
     */
    public void setFilterEntities(
            final com.pelvatra.basin.encoding.FilterEntities[] filterEntitiesArray) {
        //-- copy array
        _filterEntitiesList.clear();
        // The list was cleared just above, so a null array throws NullPointerException here and
        // leaves the list empty. Elements are added in array order, nulls included. The array
        // itself is not kept, so later changes to it do not reach this filter.
        for (int i = 0; i < filterEntitiesArray.length; i++) {
                this._filterEntitiesList.add(filterEntitiesArray[i]);
        }
    } //-- void setFilterEntities(com.pelvatra.basin.encoding.FilterEntities[]) 

    /**
     * Sets the value of 'filterEntities' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param filterEntitiesCollection the List to copy.
     */
    public void setFilterEntitiesList(
            final java.util.List filterEntitiesCollection) {
        //-- copy List
		_filterEntitiesList.clear();
        // The clear just above has already emptied the backing list. If the argument is that same
        // list, for example one taken from getFilterEntitiesAsReference, nothing is left to copy
        // and the result is empty. A null argument throws NullPointerException here, after the
        // clear, so the list stays empty.
        for (int i = 0; i < filterEntitiesCollection.size(); i++) {
            // Each element is cast before it is added. The first element of another type throws
            // ClassCastException and leaves only the elements before it in the list. Null elements
            // pass the cast and are stored.
            this._filterEntitiesList.add((com.pelvatra.basin.encoding.FilterEntities)filterEntitiesCollection.get(i));
        }
    } //-- void setFilterEntitiesList(java.util.List) 

    /**
     * Sets the value of 'filterEntities' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param filterEntitiesCollection the List to set.
     */
    public void setFilterEntitiesAsReference(
            final java.util.List filterEntitiesCollection) {
        // Replaces the backing list with the caller's own list, so later changes on either side
        // are seen by both. Nothing is checked: elements of any type may be present, and null
        // leaves the field null. equals copes with a null list, but add, get, count, clear and the
        // copying setters then throw NullPointerException.
        this._filterEntitiesList = filterEntitiesCollection;
    } //-- void setFilterEntitiesAsReference(java.util.List) 

    /**
     * 
     * 
     * @param index
     * @param vFilterEntryTypes
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setFilterEntryTypes(
            final int index,
            final com.pelvatra.basin.encoding.FilterEntryTypes vFilterEntryTypes)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterEntryTypesList.size())) {
            // Index must be below the count. Index 0 on an empty list throws.
            throw new IndexOutOfBoundsException();
        }
        this._filterEntryTypesList.set(index, vFilterEntryTypes);
    } //-- void setFilterEntryTypes(int, com.pelvatra.basin.encoding.FilterEntryTypes) 

    /**
     * 
     * 
     * @param filterEntryTypesArray
     */
    public void setFilterEntryTypes(
            final com.pelvatra.basin.encoding.FilterEntryTypes[] filterEntryTypesArray) {
        //-- copy array
        _filterEntryTypesList.clear();
        // Copies in array order after the clear above. A null array leaves the list empty and
        // throws.
        for (int i = 0; i < filterEntryTypesArray.length; i++) {
                this._filterEntryTypesList.add(filterEntryTypesArray[i]);
        }
    } //-- void setFilterEntryTypes(com.pelvatra.basin.encoding.FilterEntryTypes[]) 

    /**
     * Sets the value of 'filterEntryTypes' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param filterEntryTypesCollection the List to copy.
     */
    public void setFilterEntryTypesList(
            final java.util.List filterEntryTypesCollection) {
        //-- copy List
		_filterEntryTypesList.clear();
        // The clear above runs first. Passing this filter's own backing list therefore copies
        // nothing, and a null argument leaves the list empty before the NullPointerException.
        for (int i = 0; i < filterEntryTypesCollection.size(); i++) {
            // A wrong-typed element stops the copy with ClassCastException, leaving the earlier
            // elements in place.
            this._filterEntryTypesList.add((com.pelvatra.basin.encoding.FilterEntryTypes)filterEntryTypesCollection.get(i));
        }
    } //-- void setFilterEntryTypesList(java.util.List) 

    /**
     * Sets the value of 'filterEntryTypes' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param filterEntryTypesCollection the List to set.
     */
    public void setFilterEntryTypesAsReference(
            final java.util.List filterEntryTypesCollection) {
        // The caller's list becomes the backing list itself, shared and unchecked. Null is stored
        // as given.
        this._filterEntryTypesList = filterEntryTypesCollection;
    } //-- void setFilterEntryTypesAsReference(java.util.List) 

    /**
     * 
     * 
     * @param index
     * @param vFilterPriority
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setFilterPriority(
            final int index,
            final com.pelvatra.basin.encoding.FilterPriority vFilterPriority)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterPriorityList.size())) {
            // Index must be below the count. Index 0 on an empty list throws.
            throw new IndexOutOfBoundsException();
        }
        this._filterPriorityList.set(index, vFilterPriority);
    } //-- void setFilterPriority(int, com.pelvatra.basin.encoding.FilterPriority) 

    /**
     * 
     * 
     * @param filterPriorityArray
     */
    public void setFilterPriority(
            final com.pelvatra.basin.encoding.FilterPriority[] filterPriorityArray) {
        //-- copy array
        _filterPriorityList.clear();
        // Copies in array order after the clear above. A null array leaves the list empty and
        // throws.
        for (int i = 0; i < filterPriorityArray.length; i++) {
                this._filterPriorityList.add(filterPriorityArray[i]);
        }
    } //-- void setFilterPriority(com.pelvatra.basin.encoding.FilterPriority[]) 

    /**
     * Sets the value of 'filterPriority' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param filterPriorityCollection the List to copy.
     */
    public void setFilterPriorityList(
            final java.util.List filterPriorityCollection) {
        //-- copy List
		_filterPriorityList.clear();
        // The list is already empty at this point. An argument that is the backing list itself
        // therefore yields an empty result.
        for (int i = 0; i < filterPriorityCollection.size(); i++) {
            // A ClassCastException part way through leaves the list partly filled.
            this._filterPriorityList.add((com.pelvatra.basin.encoding.FilterPriority)filterPriorityCollection.get(i));
        }
    } //-- void setFilterPriorityList(java.util.List) 

    /**
     * Sets the value of 'filterPriority' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param filterPriorityCollection the List to set.
     */
    public void setFilterPriorityAsReference(
            final java.util.List filterPriorityCollection) {
        // Installs the caller's list directly, so both sides see each other's changes. A null
        // leaves this filter without a usable priority list.
        this._filterPriorityList = filterPriorityCollection;
    } //-- void setFilterPriorityAsReference(java.util.List) 

    /**
     * 
     * 
     * @param index
     * @param vFilterSentiment
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setFilterSentiment(
            final int index,
            final com.pelvatra.basin.encoding.FilterSentiment vFilterSentiment)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterSentimentList.size())) {
            // Index must be below the count. Index 0 on an empty list throws.
            throw new IndexOutOfBoundsException();
        }
        this._filterSentimentList.set(index, vFilterSentiment);
    } //-- void setFilterSentiment(int, com.pelvatra.basin.encoding.FilterSentiment) 

    /**
     * 
     * 
     * @param filterSentimentArray
     */
    public void setFilterSentiment(
            final com.pelvatra.basin.encoding.FilterSentiment[] filterSentimentArray) {
        //-- copy array
        _filterSentimentList.clear();
        // Copies in array order after the clear above. A null array leaves the list empty and
        // throws.
        for (int i = 0; i < filterSentimentArray.length; i++) {
                this._filterSentimentList.add(filterSentimentArray[i]);
        }
    } //-- void setFilterSentiment(com.pelvatra.basin.encoding.FilterSentiment[]) 

    /**
     * Sets the value of 'filterSentiment' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param filterSentimentCollection the List to copy.
     */
    public void setFilterSentimentList(
            final java.util.List filterSentimentCollection) {
        //-- copy List
		_filterSentimentList.clear();
        // The clear above has run, so a copy from the backing list itself ends empty.
        for (int i = 0; i < filterSentimentCollection.size(); i++) {
            // The cast runs element by element, so a failure keeps whatever was added before it.
            this._filterSentimentList.add((com.pelvatra.basin.encoding.FilterSentiment)filterSentimentCollection.get(i));
        }
    } //-- void setFilterSentimentList(java.util.List) 

    /**
     * Sets the value of 'filterSentiment' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param filterSentimentCollection the List to set.
     */
    public void setFilterSentimentAsReference(
            final java.util.List filterSentimentCollection) {
        // Shares the given list rather than copying it. Neither element types nor null are
        // checked.
        this._filterSentimentList = filterSentimentCollection;
    } //-- void setFilterSentimentAsReference(java.util.List) 

    /**
     * 
     * 
     * @param index
     * @param vFilterSource
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setFilterSource(
            final int index,
            final com.pelvatra.basin.encoding.FilterSource vFilterSource)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterSourceList.size())) {
            // Index must be below the count. Index 0 on an empty list throws.
            throw new IndexOutOfBoundsException();
        }
        this._filterSourceList.set(index, vFilterSource);
    } //-- void setFilterSource(int, com.pelvatra.basin.encoding.FilterSource) 

    /**
     * 
     * 
     * @param filterSourceArray
     */
    public void setFilterSource(
            final com.pelvatra.basin.encoding.FilterSource[] filterSourceArray) {
        //-- copy array
        _filterSourceList.clear();
        // Copies in array order after the clear above. A null array leaves the list empty and
        // throws.
        for (int i = 0; i < filterSourceArray.length; i++) {
                this._filterSourceList.add(filterSourceArray[i]);
        }
    } //-- void setFilterSource(com.pelvatra.basin.encoding.FilterSource[]) 

    /**
     * Sets the value of 'filterSource' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param filterSourceCollection the List to copy.
     */
    public void setFilterSourceList(
            final java.util.List filterSourceCollection) {
        //-- copy List
		_filterSourceList.clear();
        // The backing list was cleared first. A source that is that same list gives an empty
        // result.
        for (int i = 0; i < filterSourceCollection.size(); i++) {
            // A ClassCastException stops the copy after the elements already added.
            this._filterSourceList.add((com.pelvatra.basin.encoding.FilterSource)filterSourceCollection.get(i));
        }
    } //-- void setFilterSourceList(java.util.List) 

    /**
     * Sets the value of 'filterSource' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param filterSourceCollection the List to set.
     */
    public void setFilterSourceAsReference(
            final java.util.List filterSourceCollection) {
        // Shares the given list rather than copying it. Neither element types nor null are
        // checked.
        this._filterSourceList = filterSourceCollection;
    } //-- void setFilterSourceAsReference(java.util.List) 

    /**
     * 
     * 
     * @param index
     * @param vFilterSubmitter
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setFilterSubmitter(
            final int index,
            final com.pelvatra.basin.encoding.FilterSubmitter vFilterSubmitter)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterSubmitterList.size())) {
            // Index must be below the count. Index 0 on an empty list throws.
            throw new IndexOutOfBoundsException();
        }
        this._filterSubmitterList.set(index, vFilterSubmitter);
    } //-- void setFilterSubmitter(int, com.pelvatra.basin.encoding.FilterSubmitter) 

    /**
     * 
     * 
     * @param filterSubmitterArray
     */
    public void setFilterSubmitter(
            final com.pelvatra.basin.encoding.FilterSubmitter[] filterSubmitterArray) {
        //-- copy array
        _filterSubmitterList.clear();
        // Copies in array order after the clear above. A null array leaves the list empty and
        // throws.
        for (int i = 0; i < filterSubmitterArray.length; i++) {
                this._filterSubmitterList.add(filterSubmitterArray[i]);
        }
    } //-- void setFilterSubmitter(com.pelvatra.basin.encoding.FilterSubmitter[]) 

    /**
     * Sets the value of 'filterSubmitter' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param filterSubmitterCollection the List to copy.
     */
    public void setFilterSubmitterList(
            final java.util.List filterSubmitterCollection) {
        //-- copy List
		_filterSubmitterList.clear();
        // The backing list was cleared first. A source that is that same list gives an empty
        // result.
        for (int i = 0; i < filterSubmitterCollection.size(); i++) {
            // A ClassCastException stops the copy after the elements already added.
            this._filterSubmitterList.add((com.pelvatra.basin.encoding.FilterSubmitter)filterSubmitterCollection.get(i));
        }
    } //-- void setFilterSubmitterList(java.util.List) 

    /**
     * Sets the value of 'filterSubmitter' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param filterSubmitterCollection the List to set.
     */
    public void setFilterSubmitterAsReference(
            final java.util.List filterSubmitterCollection) {
        // Shares the given list rather than copying it. Neither element types nor null are
        // checked.
        this._filterSubmitterList = filterSubmitterCollection;
    } //-- void setFilterSubmitterAsReference(java.util.List) 

    /**
     * 
     * 
     * @param index
     * @param vFilterTeams
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setFilterTeams(
            final int index,
            final com.pelvatra.basin.encoding.FilterTeams vFilterTeams)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._filterTeamsList.size())) {
            // Index must be below the count. Index 0 on an empty list throws.
            throw new IndexOutOfBoundsException();
        }
        this._filterTeamsList.set(index, vFilterTeams);
    } //-- void setFilterTeams(int, com.pelvatra.basin.encoding.FilterTeams) 

    /**
     * 
     * 
     * @param filterTeamsArray
     */
    public void setFilterTeams(
            final com.pelvatra.basin.encoding.FilterTeams[] filterTeamsArray) {
        //-- copy array
        _filterTeamsList.clear();
        // Copies in array order after the clear above. A null array leaves the list empty and
        // throws.
        for (int i = 0; i < filterTeamsArray.length; i++) {
                this._filterTeamsList.add(filterTeamsArray[i]);
        }
    } //-- void setFilterTeams(com.pelvatra.basin.encoding.FilterTeams[]) 

    /**
     * Sets the value of 'filterTeams' by copying the given List.
     * All elements will be checked for type safety.
     * 
     * @param filterTeamsCollection the List to copy.
     */
    public void setFilterTeamsList(
            final java.util.List filterTeamsCollection) {
        //-- copy List
		_filterTeamsList.clear();
        // The backing list was cleared first. A source that is that same list gives an empty
        // result.
        for (int i = 0; i < filterTeamsCollection.size(); i++) {
            // A ClassCastException stops the copy after the elements already added.
            this._filterTeamsList.add((com.pelvatra.basin.encoding.FilterTeams)filterTeamsCollection.get(i));
        }
    } //-- void setFilterTeamsList(java.util.List) 

    /**
     * Sets the value of 'filterTeams' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param filterTeamsCollection the List to set.
     */
    public void setFilterTeamsAsReference(
            final java.util.List filterTeamsCollection) {
        // Shares the given list rather than copying it. Neither element types nor null are
        // checked.
        this._filterTeamsList = filterTeamsCollection;
    } //-- void setFilterTeamsAsReference(java.util.List) 

    /**
     * 
     * 
     * @param index
     * @param vTSSDateRange
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSDateRange(
            final int index,
            final com.pelvatra.basin.encoding.TSSDateRange vTSSDateRange)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSDateRangeList.size())) {
            // Index must be below the count. Index 0 on an empty list throws.
            throw new IndexOutOfBoundsException();
        }
        this._TSSDateRangeList.set(index, vTSSDateRange);
    } //-- void setTSSDateRange(int, com.pelvatra.basin.encoding.TSSDateRange) 

    /**
     * 
     * 
     * @param TSSDateRangeArray
     */
    public void setTSSDateRange(
            final com.pelvatra.basin.encoding.TSSDateRange[] TSSDateRangeArray) {
        //-- copy array
        _TSSDateRangeList.clear();
        // Copies in array order after the clear above. A null array leaves the list empty and
        // throws.
        for (int i = 0; i < TSSDateRangeArray.length; i++) {
                this._TSSDateRangeList.add(TSSDateRangeArray[i]);
        }
    } //-- void setTSSDateRange(com.pelvatra.basin.encoding.TSSDateRange[]) 

    /**
     * Sets the value of 'TSSDateRange' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param TSSDateRangeCollection the List to copy.
     */
    public void setTSSDateRangeList(
            final java.util.List TSSDateRangeCollection) {
        //-- copy List
		_TSSDateRangeList.clear();
        // The backing list was cleared first. A source that is that same list gives an empty
        // result.
        for (int i = 0; i < TSSDateRangeCollection.size(); i++) {
            // A ClassCastException stops the copy after the elements already added.
            this._TSSDateRangeList.add((com.pelvatra.basin.encoding.TSSDateRange)TSSDateRangeCollection.get(i));
        }
    } //-- void setTSSDateRangeList(java.util.List) 

    /**
     * Sets the value of 'TSSDateRange' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param TSSDateRangeCollection the List to set.
     */
    public void setTSSDateRangeAsReference(
            final java.util.List TSSDateRangeCollection) {
        // Shares the given list rather than copying it. Neither element types nor null are
        // checked.
        this._TSSDateRangeList = TSSDateRangeCollection;
    } //-- void setTSSDateRangeAsReference(java.util.List) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSEntryFilter
     */
    public static com.pelvatra.basin.encoding.TSSEntryFilter unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds and fills a new instance from the reader. The cast holds because the class
        // passed in is this one.
        return (com.pelvatra.basin.encoding.TSSEntryFilter) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEntryFilter.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSEntryFilter unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is used on each call. What counts as valid is decided by Castor for
        // this class, not by code in this class.
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
