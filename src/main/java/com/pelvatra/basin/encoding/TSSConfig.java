package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSConfigConfigNameType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * A named configuration with an optional entry file, publication data and the user and team IDs it
 * targets. _configName and _publisherUserID start at "ScreenLayout" and "".
 */
public class TSSConfig extends MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private TSSConfigConfigNameType _configName = TSSConfigConfigNameType.valueOf("ScreenLayout");

    /**
     * No default is set, so this stays null until set or unmarshalled.
     */
    private TSSEntryFile _TSSEntryFile;

    /**
     * The default 0 does not count as set; _has_publicationDate stays false until a setter runs.
     */
    private long _publicationDate = 0;

    /**
     * keeps track of state for field: _publicationDate
     */
    private boolean _has_publicationDate;

    /**
     * As with the date, false here is separate from whether revert was ever given.
     */
    private boolean _revert = false;

    /**
     * keeps track of state for field: _revert
     */
    private boolean _has_revert;

    /**
     * The default is the empty string, not null. equals treats "" and null as different.
     */
    private java.lang.String _publisherUserID = "" ;

    private java.lang.String _description;

    private java.util.List _userIDList;

    private java.util.List _teamIDList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSConfig() {
        super();
        
        // This repeats the field defaults through the setters, so both places must agree if a
        // default changes.
        setConfigName(TSSConfigConfigNameType.valueOf("ScreenLayout"));
        setPublisherUserID("");
        // Both lists exist from construction. They become null only through the AsReference
        // setters. Indexed get on a LinkedList walks the list, so the array getters take quadratic
        // time on long lists.
        _userIDList = new java.util.LinkedList();
        _teamIDList = new java.util.LinkedList();
        
    } //-- com.pelvatra.basin.encoding.TSSConfig()


    //-----------/
    //- Methods -/
    //-----------/

	/**
     * 
     * 
     * @param vTeamID
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addTeamID(
            java.lang.String vTeamID)
    throws java.lang.IndexOutOfBoundsException {
        // Null and duplicate IDs are accepted as given.
        _teamIDList.add(vTeamID);
    } //-- void addTeamID(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vTeamID
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addTeamID(
            int index,
            java.lang.String vTeamID)
    throws java.lang.IndexOutOfBoundsException {
        // Valid indexes run from 0 to size inclusive, and size appends. Anything else throws from
        // the list.
        _teamIDList.add(index, vTeamID);
    } //-- void addTeamID(int, java.lang.String) 

    /**
     * 
     * 
     * @param vUserID
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addUserID(
            java.lang.String vUserID)
    throws java.lang.IndexOutOfBoundsException {
        _userIDList.add(vUserID);
    } //-- void addUserID(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vUserID
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addUserID(
            int index,
            java.lang.String vUserID)
    throws java.lang.IndexOutOfBoundsException {
        _userIDList.add(index, vUserID);
    } //-- void addUserID(int, java.lang.String) 

    /**
     * Method removeAllTeamID
     */
    public void removeAllTeamID(
    ) {
        // Same effect as clearTeamID.
        clearTeamID();
    } //-- void removeAllTeamID() 

    /**
     * Method clearTeamID
     */
    public void clearTeamID(
    ) {
        _teamIDList.clear();
    } //-- void clearTeamID() 

    /**
     * Method removeAllUserID
     */
    public void removeAllUserID(
    ) {
        clearUserID();
    } //-- void removeAllUserID() 

    /**
     * Method clearUserID
     */
    public void clearUserID(
    ) {
        _userIDList.clear();
    } //-- void clearUserID() 

    public void deletePublicationDate(
    ) {
        // Only the flag is cleared. getPublicationDate still returns the old value, and equals
        // still compares it.
        this._has_publicationDate= false;
    } //-- void deletePublicationDate() 

    public void deleteRevert(
    ) {
        this._has_revert= false;
    } //-- void deleteRevert() 

    /**
     * Method enumerateTeamID
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateTeamID(
    ) {
        // The enumeration wraps a live iterator. Changing the default LinkedList while enumerating
        // makes the iterator fail with ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_teamIDList.iterator());
    } //-- java.util.Enumeration enumerateTeamID() 

    /**
     * Method enumerateUserID
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateUserID(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(_userIDList.iterator());
    } //-- java.util.Enumeration enumerateUserID() 

    /**
     * Method equals
     * 
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(
            java.lang.Object obj) {
        if ( this == obj )
            return true;
        if (!super.equals(obj)) {
            return false;
        }
        
        if (obj instanceof TSSConfig) {
        
            TSSConfig temp = (TSSConfig)obj;
            if (this._configName != null) {
                if (temp._configName == null) return false;
                else if (!(this._configName.equals(temp._configName))) 
                    return false;
            }
            else if (temp._configName != null)
                return false;
            if (this._TSSEntryFile != null) {
                if (temp._TSSEntryFile == null) return false;
                else if (!(this._TSSEntryFile.equals(temp._TSSEntryFile))) 
                    return false;
            }
            else if (temp._TSSEntryFile != null)
                return false;
            // Both the value and its flag must match. Two equal dates where one has been deleted
            // compare unequal.
            if (this._publicationDate != temp._publicationDate)
                return false;
            if (this._has_publicationDate != temp._has_publicationDate)
                return false;
            if (this._revert != temp._revert)
                return false;
            if (this._has_revert != temp._has_revert)
                return false;
            if (this._publisherUserID != null) {
                if (temp._publisherUserID == null) return false;
                else if (!(this._publisherUserID.equals(temp._publisherUserID))) 
                    return false;
            }
            else if (temp._publisherUserID != null)
                return false;
            if (this._description != null) {
                if (temp._description == null) return false;
                else if (!(this._description.equals(temp._description))) 
                    return false;
            }
            else if (temp._description != null)
                return false;
            // List equality is order-sensitive, so the same IDs in a different order are unequal.
            if (this._userIDList != null) {
                if (temp._userIDList == null) return false;
                else if (!(this._userIDList.equals(temp._userIDList))) 
                    return false;
            }
            else if (temp._userIDList != null)
                return false;
            if (this._teamIDList != null) {
                if (temp._teamIDList == null) return false;
                else if (!(this._teamIDList.equals(temp._teamIDList))) 
                    return false;
            }
            else if (temp._teamIDList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'configName'.
     * 
     * @return the value of field 'ConfigName'.
     */
    public TSSConfigConfigNameType getConfigName(
    ) {
        return this._configName;
    } //-- com.pelvatra.basin.encoding.types.TSSConfigConfigNameType getConfigName() 

    /**
     * Returns the value of field 'description'.
     * 
     * @return the value of field 'Description'.
     */
    public java.lang.String getDescription(
    ) {
        return this._description;
    } //-- java.lang.String getDescription() 

    /**
     * Returns the value of field 'publicationDate'.
     * 
     * @return the value of field 'PublicationDate'.
     */
    public long getPublicationDate(
    ) {
        return this._publicationDate;
    } //-- long getPublicationDate() 

    /**
     * Returns the value of field 'publisherUserID'.
     * 
     * @return the value of field 'PublisherUserID'.
     */
    public java.lang.String getPublisherUserID(
    ) {
        return this._publisherUserID;
    } //-- java.lang.String getPublisherUserID() 

    /**
     * Returns the value of field 'revert'.
     * 
     * @return the value of field 'Revert'.
     */
    public boolean getRevert(
    ) {
        return this._revert;
    } //-- boolean getRevert() 

    /**
     * Returns the value of field 'TSSEntryFile'.
     * 
     * @return the value of field 'TSSEntryFile'.
     */
    public TSSEntryFile getTSSEntryFile(
    ) {
        return this._TSSEntryFile;
    } //-- com.pelvatra.basin.encoding.TSSEntryFile getTSSEntryFile() 

    /**
     * Method getTeamID
     * 
     * @param index
     * @return String
     * @throws java.lang.IndexOutOfBoundsException
     */
    public java.lang.String getTeamID(
            int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _teamIDList.size())) {
            // The explicit check throws before the list is touched, with no message.
            throw new IndexOutOfBoundsException();
        }
        
        // A list installed through setTeamIDAsReference may hold non-Strings, which fail here with
        // ClassCastException.
        return (java.lang.String) _teamIDList.get(index);
    } //-- java.lang.String getTeamID(int) 

    /**
     * Method getTeamID
     * 
     * @return String[]
     */
    public java.lang.String[] getTeamID(
    ) {
        // The array is a snapshot. Writing to it does not change the list.
        int size = _teamIDList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _teamIDList.get(index);
        }
        return mArray;
    } //-- java.lang.String[] getTeamID() 

    /**
     * Method getTeamIDAsReference
     * 
     * @return List
     */
    public java.util.List<java.lang.String> getTeamIDAsReference(
    ) {
        // The live list is returned, so changes made through it change this object and what it
        // marshals.
        return _teamIDList;
    } //-- java.util.List getTeamIDAsReference() 

    /**
     * Method getTeamIDCount
     * 
     * @return int
     */
    public int getTeamIDCount(
    ) {
        return _teamIDList.size();
    } //-- int getTeamIDCount() 

    /**
     * Method getUserID
     * 
     * @param index
     * @return String
     * @throws java.lang.IndexOutOfBoundsException
     */
    public java.lang.String getUserID(
            int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _userIDList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (java.lang.String) _userIDList.get(index);
    } //-- java.lang.String getUserID(int) 

    /**
     * Method getUserID
     * 
     * @return String[]
     */
    public java.lang.String[] getUserID(
    ) {
        int size = _userIDList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _userIDList.get(index);
        }
        return mArray;
    } //-- java.lang.String[] getUserID() 

    /**
     * Method getUserIDAsReference
     * 
     * @return List
     */
    public java.util.List<java.lang.String> getUserIDAsReference(
    ) {
        return _userIDList;
    } //-- java.util.List getUserIDAsReference() 

    /**
     * Method getUserIDCount
     * 
     * @return int
     */
    public int getUserIDCount(
    ) {
        return _userIDList.size();
    } //-- int getUserIDCount() 

    /**
     * Method hasPublicationDate
     * 
     * @return boolean
     */
    public boolean hasPublicationDate(
    ) {
        return this._has_publicationDate;
    } //-- boolean hasPublicationDate() 

    /**
     * Method hasRevert
     * 
     * @return boolean
     */
    public boolean hasRevert(
    ) {
        return this._has_revert;
    } //-- boolean hasRevert() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            validate();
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
	public void marshal(
            java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try
        {
        	Marshaller m = new Marshaller(out);
        	m.setValidation(ValidationOverride.validate());
        	
            m.marshal(this);
        }
        catch (java.io.IOException e) { throw new org.exolab.castor.xml.MarshalException(); }
        
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(
            org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try
        {
        	Marshaller m = new Marshaller(handler);
        	m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) { throw new org.exolab.castor.xml.MarshalException(); }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTeamID
     * 
     * @param vTeamID
     * @return boolean
     */
    public boolean removeTeamID(
            java.lang.String vTeamID) {
        // Only the first equal occurrence is removed. The result is false if none is found.
        boolean removed = _teamIDList.remove(vTeamID);
        return removed;
    } //-- boolean removeTeamID(java.lang.String) 

    /**
     * Method removeUserID
     * 
     * @param vUserID
     * @return boolean
     */
    public boolean removeUserID(
            java.lang.String vUserID) {
        boolean removed = _userIDList.remove(vUserID);
        return removed;
    } //-- boolean removeUserID(java.lang.String) 

    /**
     * Sets the value of field 'configName'.
     * 
     * @param configName the value of field 'configName'.
     */
    public void setConfigName(
            TSSConfigConfigNameType configName) {
        // Null is accepted and replaces the constructor default.
        this._configName = configName;
    } //-- void setConfigName(TSSConfigConfigNameType) 

    /**
     * Sets the value of field 'description'.
     * 
     * @param description the value of field 'description'.
     */
    public void setDescription(
            java.lang.String description) {
        this._description = description;
    } //-- void setDescription(java.lang.String) 

    /**
     * Sets the value of field 'publicationDate'.
     * 
     * @param publicationDate the value of field 'publicationDate'.
     */
    public void setPublicationDate(
            long publicationDate) {
        this._publicationDate = publicationDate;
        this._has_publicationDate = true;
    } //-- void setPublicationDate(long) 

    /**
     * Sets the value of field 'publisherUserID'.
     * 
     * @param publisherUserID the value of field 'publisherUserID'.
     */
    public void setPublisherUserID(
            java.lang.String publisherUserID) {
        this._publisherUserID = publisherUserID;
    } //-- void setPublisherUserID(java.lang.String) 

    /**
     * Sets the value of field 'revert'.
     * 
     * @param revert the value of field 'revert'.
     */
    public void setRevert(
            boolean revert) {
        this._revert = revert;
        this._has_revert = true;
    } //-- void setRevert(boolean) 

    /**
     * Sets the value of field 'TSSEntryFile'.
     * 
     * @param TSSEntryFile the value of field 'TSSEntryFile'.
     */
    public void setTSSEntryFile(
            TSSEntryFile TSSEntryFile) {
        this._TSSEntryFile = TSSEntryFile;
    } //-- void setTSSEntryFile(TSSEntryFile) 

    /**
     * 
     * 
     * @param index
     * @param vTeamID
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setTeamID(
            int index,
            java.lang.String vTeamID)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _teamIDList.size())) {
            // Unlike add with an index, set needs an existing position: 0 to size-1.
            throw new IndexOutOfBoundsException();
        }
        _teamIDList.set(index, vTeamID);
    } //-- void setTeamID(int, java.lang.String) 

    /**
     * 
     * 
     * @param teamIDArray
     */
    public void setTeamID(
            java.lang.String[] teamIDArray) {
        //-- copy array
        _teamIDList.clear();
        // The list is emptied first. A null array then throws NullPointerException and leaves the
        // list empty.
        for (int i = 0; i < teamIDArray.length; i++) {
            _teamIDList.add(teamIDArray[i]);
        }
    } //-- void setTeamID(java.lang.String[]) 

    /**
     * Sets the value of 'teamIDList' by copying the given List.
     * 
     * @param teamIDCollection the List to copy.
     */
    public void setTeamIDList(
            java.util.List teamIDCollection) {
        // Passing the list from getTeamIDAsReference clears that same list here, so the result is
        // empty.
        _teamIDList.clear();
        for (int i = 0; i < teamIDCollection.size(); i++) {
            // A non-String element throws ClassCastException partway, and the elements before it
            // stay added.
            _teamIDList.add((java.lang.String)teamIDCollection.get(i));
        }
    } //-- void setTeamIDList(java.util.List) 

    /**
     * Method setTeamIDAsReference
     * 
     * @param teamIDCollection
     */
    public void setTeamIDAsReference(
            java.util.List teamIDCollection) {
        // The caller's list is adopted, not copied, so the caller's later changes show here. Null
        // makes later list methods throw NullPointerException, although equals copes with it.
        _teamIDList = teamIDCollection;
    } //-- void setTeamIDAsReference(java.util.List) 

    /**
     * 
     * 
     * @param index
     * @param vUserID
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setUserID(
            int index,
            java.lang.String vUserID)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _userIDList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _userIDList.set(index, vUserID);
    } //-- void setUserID(int, java.lang.String) 

    /**
     * 
     * 
     * @param userIDArray
     */
    public void setUserID(
            java.lang.String[] userIDArray) {
        //-- copy array
        _userIDList.clear();
        for (int i = 0; i < userIDArray.length; i++) {
            _userIDList.add(userIDArray[i]);
        }
    } //-- void setUserID(java.lang.String[]) 

    /**
     * Sets the value of 'userIDList' by copying the given List.
     * 
     * @param userIDCollection the List to copy.
     */
    public void setUserIDList(
            java.util.List userIDCollection) {
        _userIDList.clear();
        for (int i = 0; i < userIDCollection.size(); i++) {
            _userIDList.add((java.lang.String)userIDCollection.get(i));
        }
    } //-- void setUserIDList(java.util.List) 

    /**
     * Method setUserIDAsReference
     * 
     * @param userIDCollection
     */
    public void setUserIDAsReference(
            java.util.List userIDCollection) {
        // This adopts the caller's list, with the same sharing and null behaviour as
        // setTeamIDAsReference.
        _userIDList = userIDCollection;
    } //-- void setUserIDAsReference(java.util.List) 

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return TSSConfig
     */
    public static com.pelvatra.basin.encoding.TSSConfig unmarshal(
            java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.pelvatra.basin.encoding.TSSConfig) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSConfig.class, reader);
    } //-- TSSConfig unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is built on every call. It reports the first rule broken as a
        // ValidationException.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
