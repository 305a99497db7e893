package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.util.LinkedList;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class TSSDraftEntry extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private com.pelvatra.basin.encoding.types.TSSDraftEntryDialogTypeType
        _dialogType;

    private java.lang.String _version;

    private com.pelvatra.basin.encoding.TSSEntry _TSSEntry;

    private java.lang.String _HTMLBody;

    private java.lang.String _draftID;

    private java.util.List _TSSTamaleFileList = new LinkedList();

    private com.pelvatra.basin.encoding.TSSExistingFiles _TSSExistingFiles;

    private int _dialogMode;

    /**
     * keeps track of state for field: _dialogMode
     */
    private boolean _has_dialogMode;

    private java.lang.String _blastNotificationID;

    private java.lang.String _unrecognizedSourcename;

    private java.lang.String _unrecognziedEmailAddress;

    private com.pelvatra.basin.encoding.PrimaryAttachment _primaryAttachment;

    private java.lang.String _allDay;

    private java.lang.String _endDate;

    private java.lang.String _attendees;

    private java.lang.String _location;

    private com.pelvatra.basin.encoding.ExtraData _extraData;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSDraftEntry() 
     {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Appends a TSSTamaleFile to the collection.
     * 
     * @param vTSSTamaleFile
     */
    public void addTSSTamaleFile(
            final com.pelvatra.basin.encoding.TSSTamaleFile vTSSTamaleFile)
    throws java.lang.IndexOutOfBoundsException
    {
        _TSSTamaleFileList.add(vTSSTamaleFile);
    } //-- void addTSSTamaleFile(com.pelvatra.basin.encoding.TSSTamaleFile) 

    /**
     * Inserts a TSSTamaleFile at the given index.
     * 
     * @param index
     * @param vTSSTamaleFile
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSTamaleFile(
            final int index,
            final com.pelvatra.basin.encoding.TSSTamaleFile vTSSTamaleFile)
    throws java.lang.IndexOutOfBoundsException
    {
        _TSSTamaleFileList.add(index, vTSSTamaleFile);
    } //-- void addTSSTamaleFile(int, com.pelvatra.basin.encoding.TSSTamaleFile) 

    public void removeAllTSSTamaleFile()
    {
        this.clearTSSTamaleFile();
    } //-- void removeAllTSSTamaleFile() 

    public void clearTSSTamaleFile()
    {
        _TSSTamaleFileList.clear();
    } //-- void clearTSSTamaleFile() 

    public void deleteDialogMode()
    {
        this._has_dialogMode= false;
    } //-- void deleteDialogMode()

    /**
     * Method enumerateTSSTamaleFile.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.TSSTamaleFile elements
     */
    public java.util.Enumeration enumerateTSSTamaleFile()
    {
        return new org.exolab.castor.util.IteratorEnumeration(_TSSTamaleFileList.iterator());
    } //-- java.util.Enumeration enumerateTSSTamaleFile() 

    /**
     * Overrides the java.lang.Object.equals method.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(
            final java.lang.Object obj)
    {
        if (this == obj)
            return true;
        
        if (!super.equals(obj))
            return false;
        
        if (obj instanceof TSSDraftEntry) {
        
            TSSDraftEntry temp = (TSSDraftEntry)obj;
            if (this._dialogType != null) {
                if (temp._dialogType == null) return false;
                else if (!(this._dialogType.equals(temp._dialogType))) 
                    return false;
            }
            else if (temp._dialogType != null)
                return false;
            if (this._version != null) {
                if (temp._version == null) return false;
                else if (!(this._version.equals(temp._version))) 
                    return false;
            }
            else if (temp._version != null)
                return false;
            if (this._TSSEntry != null) {
                if (temp._TSSEntry == null) return false;
                else if (!(this._TSSEntry.equals(temp._TSSEntry))) 
                    return false;
            }
            else if (temp._TSSEntry != null)
                return false;
            if (this._HTMLBody != null) {
                if (temp._HTMLBody == null) return false;
                else if (!(this._HTMLBody.equals(temp._HTMLBody))) 
                    return false;
            }
            else if (temp._HTMLBody != null)
                return false;
            if (this._draftID != null) {
                if (temp._draftID == null) return false;
                else if (!(this._draftID.equals(temp._draftID))) 
                    return false;
            }
            else if (temp._draftID != null)
                return false;
            if (this._TSSTamaleFileList != null) {
                if (temp._TSSTamaleFileList == null) return false;
                else if (!(this._TSSTamaleFileList.equals(temp._TSSTamaleFileList))) 
                    return false;
            }
            else if (temp._TSSTamaleFileList != null)
                return false;
            if (this._TSSExistingFiles != null) {
                if (temp._TSSExistingFiles == null) return false;
                else if (!(this._TSSExistingFiles.equals(temp._TSSExistingFiles))) 
                    return false;
            }
            else if (temp._TSSExistingFiles != null)
                return false;
            if (this._dialogMode != temp._dialogMode)
                return false;
            if (this._has_dialogMode != temp._has_dialogMode)
                return false;
            if (this._blastNotificationID != null) {
                if (temp._blastNotificationID == null) return false;
                else if (!(this._blastNotificationID.equals(temp._blastNotificationID))) 
                    return false;
            }
            else if (temp._blastNotificationID != null)
                return false;
            if (this._unrecognizedSourcename != null) {
                if (temp._unrecognizedSourcename == null) return false;
                else if (!(this._unrecognizedSourcename.equals(temp._unrecognizedSourcename))) 
                    return false;
            }
            else if (temp._unrecognizedSourcename != null)
                return false;
            if (this._unrecognziedEmailAddress != null) {
                if (temp._unrecognziedEmailAddress == null) return false;
                else if (!(this._unrecognziedEmailAddress.equals(temp._unrecognziedEmailAddress))) 
                    return false;
            }
            else if (temp._unrecognziedEmailAddress != null)
                return false;
            if (this._primaryAttachment != null) {
                if (temp._primaryAttachment == null) return false;
                else if (!(this._primaryAttachment.equals(temp._primaryAttachment))) 
                    return false;
            }
            else if (temp._primaryAttachment != null)
                return false;
            if (this._allDay != null) {
                if (temp._allDay == null) return false;
                else if (!(this._allDay.equals(temp._allDay))) 
                    return false;
            }
            else if (temp._allDay != null)
                return false;
            if (this._endDate != null) {
                if (temp._endDate == null) return false;
                else if (!(this._endDate.equals(temp._endDate))) 
                    return false;
            }
            else if (temp._endDate != null)
                return false;
            if (this._attendees != null) {
                if (temp._attendees == null) return false;
                else if (!(this._attendees.equals(temp._attendees))) 
                    return false;
            }
            else if (temp._attendees != null)
                return false;
            if (this._location != null) {
                if (temp._location == null) return false;
                else if (!(this._location.equals(temp._location))) 
                    return false;
            }
            else if (temp._location != null)
                return false;
            if (this._extraData != null) {
                if (temp._extraData == null) return false;
                else if (!(this._extraData.equals(temp._extraData))) 
                    return false;
            }
            else if (temp._extraData != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'allDay'.
     * 
     * @return the value of field 'AllDay'.
     */
    public java.lang.String getAllDay()
    {
        return this._allDay;
    } //-- java.lang.String getAllDay() 

    /**
     * Returns the value of field 'attendees'.
     * 
     * @return the value of field 'Attendees'.
     */
    public java.lang.String getAttendees()
    {
        return this._attendees;
    } //-- java.lang.String getAttendees() 

    /**
     * Returns the value of field 'blastNotificationID'.
     * 
     * @return the value of field 'BlastNotificationID'.
     */
    public java.lang.String getBlastNotificationID()
    {
        return this._blastNotificationID;
    } //-- java.lang.String getBlastNotificationID() 

    /**
     * Returns the value of field 'dialogMode'.
     * 
     * @return the value of field 'DialogMode'.
     */
    public int getDialogMode()
    {
        return this._dialogMode;
    } //-- int getDialogMode() 

    /**
     * Returns the value of field 'dialogType'.
     * 
     * @return the value of field 'DialogType'.
     */
    public com.pelvatra.basin.encoding.types.TSSDraftEntryDialogTypeType getDialogType()
    {
        return this._dialogType;
    } //-- com.pelvatra.basin.encoding.types.TSSDraftEntryDialogTypeType getDialogType() 

    /**
     * Returns the value of field 'draftID'.
     * 
     * @return the value of field 'DraftID'.
     */
    public java.lang.String getDraftID()
    {
        return this._draftID;
    } //-- java.lang.String getDraftID() 

    /**
     * Returns the value of field 'endDate'.
     * 
     * @return the value of field 'EndDate'.
     */
    public java.lang.String getEndDate()
    {
        return this._endDate;
    } //-- java.lang.String getEndDate() 

    /**
     * Returns the value of field 'extraData'.
     * 
     * @return the value of field 'ExtraData'.
     */
    public com.pelvatra.basin.encoding.ExtraData getExtraData()
    {
        return this._extraData;
    } //-- com.pelvatra.basin.encoding.ExtraData getExtraData() 

    /**
     * Returns the value of field 'HTMLBody'.
     * 
     * @return the value of field 'HTMLBody'.
     */
    public java.lang.String getHTMLBody()
    {
        return this._HTMLBody;
    } //-- java.lang.String getHTMLBody() 

    /**
     * Returns the value of field 'location'.
     * 
     * @return the value of field 'Location'.
     */
    public java.lang.String getLocation()
    {
        return this._location;
    } //-- java.lang.String getLocation() 

    /**
     * Returns the value of field 'primaryAttachment'.
     * 
     * @return the value of field 'PrimaryAttachment'.
     */
    public com.pelvatra.basin.encoding.PrimaryAttachment getPrimaryAttachment()
    {
        return this._primaryAttachment;
    } //-- com.pelvatra.basin.encoding.PrimaryAttachment getPrimaryAttachment() 

    /**
     * Returns the value of field 'TSSEntry'.
     * 
     * @return the value of field 'TSSEntry'.
     */
    public com.pelvatra.basin.encoding.TSSEntry getTSSEntry()
    {
        return this._TSSEntry;
    } //-- com.pelvatra.basin.encoding.TSSEntry getTSSEntry() 

    /**
     * Returns the value of field 'TSSExistingFiles'.
     * 
     * @return the value of field 'TSSExistingFiles'.
     */
    public com.pelvatra.basin.encoding.TSSExistingFiles getTSSExistingFiles()
    {
        return this._TSSExistingFiles;
    } //-- com.pelvatra.basin.encoding.TSSExistingFiles getTSSExistingFiles() 

    /**
     * Method getTSSTamaleFile.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the com.pelvatra.basin.encoding.TSSTamaleFile
     * at the given index
     */
    public com.pelvatra.basin.encoding.TSSTamaleFile getTSSTamaleFile(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= _TSSTamaleFileList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.TSSTamaleFile) _TSSTamaleFileList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSTamaleFile getTSSTamaleFile(int) 

    /**
     * Method getTSSTamaleFile.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.TSSTamaleFile[] getTSSTamaleFile()
    {
        int size = _TSSTamaleFileList.size();
        com.pelvatra.basin.encoding.TSSTamaleFile[] mArray = new com.pelvatra.basin.encoding.TSSTamaleFile[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSTamaleFile) _TSSTamaleFileList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSTamaleFile[] getTSSTamaleFile() 

    /**
     * Method getTSSTamaleFileAsReference.Returns a reference to
     * 'TSSTamaleFile'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getTSSTamaleFileAsReference()
    {
        return _TSSTamaleFileList;
    } //-- java.util.List getTSSTamaleFileAsReference() 

    /**
     * Method getTSSTamaleFileCount.
     * 
     * @return the size of this collection
     */
    public int getTSSTamaleFileCount()
    {
        return _TSSTamaleFileList.size();
    } //-- int getTSSTamaleFileCount() 

    /**
     * Returns the value of field 'unrecognizedSourcename'.
     * 
     * @return the value of field 'UnrecognizedSourcename'.
     */
    public java.lang.String getUnrecognizedSourcename()
    {
        return this._unrecognizedSourcename;
    } //-- java.lang.String getUnrecognizedSourcename() 

    /**
     * Returns the value of field 'unrecognziedEmailAddress'.
     * 
     * @return the value of field 'UnrecognziedEmailAddress'.
     */
    public java.lang.String getUnrecognziedEmailAddress()
    {
        return this._unrecognziedEmailAddress;
    } //-- java.lang.String getUnrecognziedEmailAddress() 

    /**
     * Returns the value of field 'version'.
     * 
     * @return the value of field 'Version'.
     */
    public java.lang.String getVersion()
    {
        return this._version;
    } //-- java.lang.String getVersion() 

    /**
     * Method hasDialogMode.
     * 
     * @return true if field 'dialogMode' has been set
     */
    public boolean hasDialogMode()
    {
        return this._has_dialogMode;
    } //-- boolean hasDialogMode() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * 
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
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller m;
        try {
            m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            throw new MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException declared; an IOException during
     * marshaling is rethrown as a MarshalException
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller m;
        try {
            m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            throw new MarshalException();
        }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSTamaleFile.
     * 
     * @param vTSSTamaleFile
     * @return true if the object was removed from the collection.
     */
    public boolean removeTSSTamaleFile(
            final com.pelvatra.basin.encoding.TSSTamaleFile vTSSTamaleFile)
    {
        boolean removed = _TSSTamaleFileList.remove(vTSSTamaleFile);
        return removed;
    } //-- boolean removeTSSTamaleFile(com.pelvatra.basin.encoding.TSSTamaleFile) 

    /**
     * Sets the value of field 'allDay'.
     * 
     * @param allDay the value of field 'allDay'.
     */
    public void setAllDay(
            final java.lang.String allDay)
    {
        this._allDay = allDay;
    } //-- void setAllDay(java.lang.String) 

    /**
     * Sets the value of field 'attendees'.
     * 
     * @param attendees the value of field 'attendees'.
     */
    public void setAttendees(
            final java.lang.String attendees)
    {
        this._attendees = attendees;
    } //-- void setAttendees(java.lang.String) 

    /**
     * Sets the value of field 'blastNotificationID'.
     * 
     * @param blastNotificationID the value of field
     * 'blastNotificationID'.
     */
    public void setBlastNotificationID(
            final java.lang.String blastNotificationID)
    {
        this._blastNotificationID = blastNotificationID;
    } //-- void setBlastNotificationID(java.lang.String) 

    /**
     * Sets the value of field 'dialogMode'.
     * 
     * @param dialogMode the value of field 'dialogMode'.
     */
    public void setDialogMode(
            final int dialogMode)
    {
        this._dialogMode = dialogMode;
        this._has_dialogMode = true;
    } //-- void setDialogMode(int) 

    /**
     * Sets the value of field 'dialogType'.
     * 
     * @param dialogType the value of field 'dialogType'.
     */
    public void setDialogType(
            final com.pelvatra.basin.encoding.types.TSSDraftEntryDialogTypeType dialogType)
    {
        this._dialogType = dialogType;
    } //-- void setDialogType(com.pelvatra.basin.encoding.types.TSSDraftEntryDialogTypeType) 

    /**
     * Sets the value of field 'draftID'.
     * 
     * @param draftID the value of field 'draftID'.
     */
    public void setDraftID(
            final java.lang.String draftID)
    {
        this._draftID = draftID;
    } //-- void setDraftID(java.lang.String) 

    /**
     * Sets the value of field 'endDate'.
     * 
     * @param endDate the value of field 'endDate'.
     */
    public void setEndDate(
            final java.lang.String endDate)
    {
        this._endDate = endDate;
    } //-- void setEndDate(java.lang.String) 

    /**
     * Sets the value of field 'extraData'.
     * 
     * @param extraData the value of field 'extraData'.
     */
    public void setExtraData(
            final com.pelvatra.basin.encoding.ExtraData extraData)
    {
        this._extraData = extraData;
    } //-- void setExtraData(com.pelvatra.basin.encoding.ExtraData) 

    /**
     * Sets the value of field 'HTMLBody'.
     * 
     * @param HTMLBody the value of field 'HTMLBody'.
     */
    public void setHTMLBody(
            final java.lang.String HTMLBody)
    {
        this._HTMLBody = HTMLBody;
    } //-- void setHTMLBody(java.lang.String) 

    /**
     * Sets the value of field 'location'.
     * 
     * @param location the value of field 'location'.
     */
    public void setLocation(
            final java.lang.String location)
    {
        this._location = location;
    } //-- void setLocation(java.lang.String) 

    /**
     * Sets the value of field 'primaryAttachment'.
     * 
     * @param primaryAttachment the value of field
     * 'primaryAttachment'.
     */
    public void setPrimaryAttachment(
            final com.pelvatra.basin.encoding.PrimaryAttachment primaryAttachment)
    {
        this._primaryAttachment = primaryAttachment;
    } //-- void setPrimaryAttachment(com.pelvatra.basin.encoding.PrimaryAttachment) 

    /**
     * Sets the value of field 'TSSEntry'.
     * 
     * @param TSSEntry the value of field 'TSSEntry'.
     */
    public void setTSSEntry(
            final com.pelvatra.basin.encoding.TSSEntry TSSEntry)
    {
        this._TSSEntry = TSSEntry;
    } //-- void setTSSEntry(com.pelvatra.basin.encoding.TSSEntry) 

    /**
     * Sets the value of field 'TSSExistingFiles'.
     * 
     * @param TSSExistingFiles the value of field 'TSSExistingFiles'
     */
    public void setTSSExistingFiles(
            final com.pelvatra.basin.encoding.TSSExistingFiles TSSExistingFiles)
    {
        this._TSSExistingFiles = TSSExistingFiles;
    } //-- void setTSSExistingFiles(com.pelvatra.basin.encoding.TSSExistingFiles) 

    /**
     * Replaces the TSSTamaleFile at the given index.
     * 
     * @param index
     * @param vTSSTamaleFile
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSTamaleFile(
            final int index,
            final com.pelvatra.basin.encoding.TSSTamaleFile vTSSTamaleFile)
    throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= _TSSTamaleFileList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        _TSSTamaleFileList.set(index, vTSSTamaleFile);
    } //-- void setTSSTamaleFile(int, com.pelvatra.basin.encoding.TSSTamaleFile) 

    /**
     * Replaces the collection contents with the given array.
     * 
     * @param TSSTamaleFileArray
     */
    public void setTSSTamaleFile(
            final com.pelvatra.basin.encoding.TSSTamaleFile[] TSSTamaleFileArray)
    {
        //-- copy array
        _TSSTamaleFileList.clear();
        
        for (int i = 0; i < TSSTamaleFileArray.length; i++) {
            _TSSTamaleFileList.add(TSSTamaleFileArray[i]);
        }
    } //-- void setTSSTamaleFile(com.pelvatra.basin.encoding.TSSTamaleFile[]) 

    /**
     * Sets the value of '_TSSTamaleFileList' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param TSSTamaleFileCollection the List to copy.
     */
    public void setTSSTamaleFileList(
            final java.util.List TSSTamaleFileCollection)
    {
        // copy list
        this._TSSTamaleFileList.clear();
        
        for (int i = 0; i < TSSTamaleFileCollection.size(); i++) {
            _TSSTamaleFileList.add((com.pelvatra.basin.encoding.TSSTamaleFile)TSSTamaleFileCollection.get(i));
        }
    } //-- void setTSSTamaleFileList(java.util.List) 

    /**
     * Sets the value of '_TSSTamaleFileList' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param TSSTamaleFileCollection the List to set.
     */
    public void setTSSTamaleFileAsReference(
            final java.util.List TSSTamaleFileCollection)
    {
        this._TSSTamaleFileList = TSSTamaleFileCollection;
    } //-- void setTSSTamaleFileAsReference(java.util.List) 

    /**
     * Sets the value of field 'unrecognizedSourcename'.
     * 
     * @param unrecognizedSourcename the value of field
     * 'unrecognizedSourcename'.
     */
    public void setUnrecognizedSourcename(
            final java.lang.String unrecognizedSourcename)
    {
        this._unrecognizedSourcename = unrecognizedSourcename;
    } //-- void setUnrecognizedSourcename(java.lang.String) 

    /**
     * Sets the value of field 'unrecognziedEmailAddress'.
     * 
     * @param unrecognziedEmailAddress the value of field
     * 'unrecognziedEmailAddress'.
     */
    public void setUnrecognziedEmailAddress(
            final java.lang.String unrecognziedEmailAddress)
    {
        this._unrecognziedEmailAddress = unrecognziedEmailAddress;
    } //-- void setUnrecognziedEmailAddress(java.lang.String) 

    /**
     * Sets the value of field 'version'.
     * 
     * @param version the value of field 'version'.
     */
    public void setVersion(
            final java.lang.String version)
    {
        this._version = version;
    } //-- void setVersion(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSDraftEntry
     */
    public static com.pelvatra.basin.encoding.TSSDraftEntry unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSDraftEntry) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSDraftEntry.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSDraftEntry unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
