package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * Class TSSContact.
 */
public class TSSContact extends MarshalledObject implements Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private String _contactID;

    /**
     * Every String field stays null until its setter runs. In equals, null matches only another
     * null.
     */
    private String _businessAddress;

    private String _businessPhone;

    private String _businessFax;

    private String _company;

    private String _defaultTypeID;

    private String _homeAddress;

    private String _homePhone;

    /**
     * A primitive boolean cannot be null, so it is paired with _has_isAdmin to record whether it
     * was ever set. False with the flag clear means absent, not "not an admin".
     */
    private boolean _isAdmin;

    /**
     * keeps track of state for field: _isAdmin
     */
    private boolean _has_isAdmin;

    /**
     * Uses the same value-plus-presence-flag pairing as _isAdmin.
     */
    private boolean _isComplianceOfficer;

    /**
     * keeps track of state for field: _isComplianceOfficer
     */
    private boolean _has_isComplianceOfficer;

    private boolean _isPythonEditor;

    /**
     * keeps track of state for field: _isPythonEditor
     */
    private boolean _has_isPythonEditor;

    private boolean _isPortfolioViewer;

    /**
     * keeps track of state for field: _isPortfolioViewer
     */
    private boolean _has_isPortfolioViewer;

    private String _jobTitle;

    private String _loginID;

    private String _mobilePhone;

    /**
     * Stores whatever long the caller or the XML supplies, with no unit check or conversion. It is
     * paired with _has_modifiedDate because 0 is also a legal value.
     */
    private long _modifiedDate;

    /**
     * keeps track of state for field: _modifiedDate
     */
    private boolean _has_modifiedDate;

    private String _primaryEmail;

    private String _secondaryEmail;

    private String _outlookID;

    private TSSIMAddress _TSSIMAddress;

    private String _optionalData;

    /**
     * Starts empty rather than null, so the permission accessors work on a new instance.
     * setPermissionsAsReference can later replace it with any List, including the caller's own.
     */
    private List _permissionsList = new LinkedList();


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSContact() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void addPermissions(
            final String vPermissions)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates and nulls are kept, since nothing here filters them.
        _permissionsList.add(vPermissions);
    } //-- void addPermissions(String) 

    public void addPermissions(
            final int index, 
            final String vPermissions)
    throws java.lang.IndexOutOfBoundsException {
        // Inserts before the element now at index and shifts later ones back. index may equal the
        // count to append; anything outside 0..count throws from the list.
        _permissionsList.add(index, vPermissions);
    } //-- void addPermissions(int, String) 

    public void removeAllPermissions(
    ) {
        // Same effect as clearPermissions.
        this.clearPermissions();
    } //-- void removeAllPermissions() 

    public void clearPermissions(
    ) {
        _permissionsList.clear();
    } //-- void clearPermissions() 

    public void deleteIsAdmin(
    ) {
        // Clears only the presence flag. The stored boolean keeps its old value, so getIsAdmin
        // still returns it and equals still compares it; check hasIsAdmin first.
        this._has_isAdmin= false;
    } //-- void deleteIsAdmin() 

    public void deleteIsComplianceOfficer(
    ) {
        // As with deleteIsAdmin, only the presence flag is dropped.
        this._has_isComplianceOfficer= false;
    } //-- void deleteIsComplianceOfficer() 

    public void deleteIsPortfolioViewer(
    ) {
        // As with deleteIsAdmin, only the presence flag is dropped.
        this._has_isPortfolioViewer= false;
    } //-- void deleteIsPortfolioViewer() 

    public void deleteIsPythonEditor(
    ) {
        // As with deleteIsAdmin, only the presence flag is dropped.
        this._has_isPythonEditor= false;
    } //-- void deleteIsPythonEditor() 

    public void deleteModifiedDate(
    ) {
        // Only the flag is dropped; getModifiedDate still returns the last value set.
        this._has_modifiedDate= false;
    } //-- void deleteModifiedDate() 

    public java.util.Enumeration enumeratePermissions(
    ) {
        // Enumerates the live list, not a copy. Changing the list while enumerating can make the
        // iterator throw ConcurrentModificationException.
        return new IteratorEnumeration(_permissionsList.iterator());
    } //-- java.util.Enumeration enumeratePermissions() 

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(
            final Object obj) {
        if ( this == obj )
            return true;
        
        // The superclass check and every field below must all agree. The first mismatch returns
        // false.
        if (super.equals(obj)==false)
            return false;
        
        // An object of another type that passed super.equals still falls through to false.
        if (obj instanceof TSSContact) {
        
            TSSContact temp = (TSSContact)obj;
            // Each String pair is compared null-safely: two nulls match, one null does not,
            // otherwise String.equals decides, so case and whitespace count.
            if (this._contactID != null) {
                if (temp._contactID == null) return false;
                else if (!(this._contactID.equals(temp._contactID))) 
                    return false;
            }
            else if (temp._contactID != null)
                return false;
            if (this._businessAddress != null) {
                if (temp._businessAddress == null) return false;
                else if (!(this._businessAddress.equals(temp._businessAddress))) 
                    return false;
            }
            else if (temp._businessAddress != null)
                return false;
            if (this._businessPhone != null) {
                if (temp._businessPhone == null) return false;
                else if (!(this._businessPhone.equals(temp._businessPhone))) 
                    return false;
            }
            else if (temp._businessPhone != null)
                return false;
            if (this._businessFax != null) {
                if (temp._businessFax == null) return false;
                else if (!(this._businessFax.equals(temp._businessFax))) 
                    return false;
            }
            else if (temp._businessFax != null)
                return false;
            if (this._company != null) {
                if (temp._company == null) return false;
                else if (!(this._company.equals(temp._company))) 
                    return false;
            }
            else if (temp._company != null)
                return false;
            if (this._defaultTypeID != null) {
                if (temp._defaultTypeID == null) return false;
                else if (!(this._defaultTypeID.equals(temp._defaultTypeID))) 
                    return false;
            }
            else if (temp._defaultTypeID != null)
                return false;
            if (this._homeAddress != null) {
                if (temp._homeAddress == null) return false;
                else if (!(this._homeAddress.equals(temp._homeAddress))) 
                    return false;
            }
            else if (temp._homeAddress != null)
                return false;
            if (this._homePhone != null) {
                if (temp._homePhone == null) return false;
                else if (!(this._homePhone.equals(temp._homePhone))) 
                    return false;
            }
            else if (temp._homePhone != null)
                return false;
            // Value and presence flag are compared separately. An unset flag left at false is
            // therefore unequal to one explicitly set to false.
            if (this._isAdmin != temp._isAdmin)
                return false;
            if (this._has_isAdmin != temp._has_isAdmin)
                return false;
            if (this._isComplianceOfficer != temp._isComplianceOfficer)
                return false;
            if (this._has_isComplianceOfficer != temp._has_isComplianceOfficer)
                return false;
            if (this._isPythonEditor != temp._isPythonEditor)
                return false;
            if (this._has_isPythonEditor != temp._has_isPythonEditor)
                return false;
            if (this._isPortfolioViewer != temp._isPortfolioViewer)
                return false;
            if (this._has_isPortfolioViewer != temp._has_isPortfolioViewer)
                return false;
            if (this._jobTitle != null) {
                if (temp._jobTitle == null) return false;
                else if (!(this._jobTitle.equals(temp._jobTitle))) 
                    return false;
            }
            else if (temp._jobTitle != null)
                return false;
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID))) 
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            if (this._mobilePhone != null) {
                if (temp._mobilePhone == null) return false;
                else if (!(this._mobilePhone.equals(temp._mobilePhone))) 
                    return false;
            }
            else if (temp._mobilePhone != null)
                return false;
            // Same rule for the date: an unset 0 differs from a set 0.
            if (this._modifiedDate != temp._modifiedDate)
                return false;
            if (this._has_modifiedDate != temp._has_modifiedDate)
                return false;
            if (this._primaryEmail != null) {
                if (temp._primaryEmail == null) return false;
                else if (!(this._primaryEmail.equals(temp._primaryEmail))) 
                    return false;
            }
            else if (temp._primaryEmail != null)
                return false;
            if (this._secondaryEmail != null) {
                if (temp._secondaryEmail == null) return false;
                else if (!(this._secondaryEmail.equals(temp._secondaryEmail))) 
                    return false;
            }
            else if (temp._secondaryEmail != null)
                return false;
            if (this._outlookID != null) {
                if (temp._outlookID == null) return false;
                else if (!(this._outlookID.equals(temp._outlookID))) 
                    return false;
            }
            else if (temp._outlookID != null)
                return false;
            // Delegates to TSSIMAddress.equals when both sides are non-null.
            if (this._TSSIMAddress != null) {
                if (temp._TSSIMAddress == null) return false;
                else if (!(this._TSSIMAddress.equals(temp._TSSIMAddress))) 
                    return false;
            }
            else if (temp._TSSIMAddress != null)
                return false;
            if (this._optionalData != null) {
                if (temp._optionalData == null) return false;
                else if (!(this._optionalData.equals(temp._optionalData))) 
                    return false;
            }
            else if (temp._optionalData != null)
                return false;
            // List.equals compares elements pairwise in order. The same permissions in a different
            // order make two contacts unequal.
            if (this._permissionsList != null) {
                if (temp._permissionsList == null) return false;
                else if (!(this._permissionsList.equals(temp._permissionsList))) 
                    return false;
            }
            else if (temp._permissionsList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'businessAddress'.
     * 
     * @return the value of field 'businessAddress'.
     */
    public String getBusinessAddress(
    ) {
        return this._businessAddress;
    } //-- String getBusinessAddress() 

    /**
     * Returns the value of field 'businessFax'.
     * 
     * @return the value of field 'businessFax'.
     */
    public String getBusinessFax(
    ) {
        return this._businessFax;
    } //-- String getBusinessFax() 

    /**
     * Returns the value of field 'businessPhone'.
     * 
     * @return the value of field 'businessPhone'.
     */
    public String getBusinessPhone(
    ) {
        return this._businessPhone;
    } //-- String getBusinessPhone() 

    /**
     * Returns the value of field 'company'.
     * 
     * @return the value of field 'company'.
     */
    public String getCompany(
    ) {
        return this._company;
    } //-- String getCompany() 

    /**
     * Returns the value of field 'contactID'.
     * 
     * @return the value of field 'contactID'.
     */
    public String getContactID(
    ) {
        return this._contactID;
    } //-- String getContactID() 

    /**
     * Returns the value of field 'defaultTypeID'.
     * 
     * @return the value of field 'defaultTypeID'.
     */
    public String getDefaultTypeID(
    ) {
        return this._defaultTypeID;
    } //-- String getDefaultTypeID() 

    /**
     * Returns the value of field 'homeAddress'.
     * 
     * @return the value of field 'homeAddress'.
     */
    public String getHomeAddress(
    ) {
        return this._homeAddress;
    } //-- String getHomeAddress() 

    /**
     * Returns the value of field 'homePhone'.
     * 
     * @return the value of field 'homePhone'.
     */
    public String getHomePhone(
    ) {
        return this._homePhone;
    } //-- String getHomePhone() 

    /**
     * Returns the value of field 'isAdmin'.
     * 
     * @return the value of field 'isAdmin'.
     */
    public boolean getIsAdmin(
    ) {
        // Returns false when never set; only hasIsAdmin tells the two apart.
        return this._isAdmin;
    } //-- boolean getIsAdmin() 

    /**
     * Returns the value of field 'isComplianceOfficer'.
     * 
     * @return the value of field 'isComplianceOfficer'.
     */
    public boolean getIsComplianceOfficer(
    ) {
        return this._isComplianceOfficer;
    } //-- boolean getIsComplianceOfficer() 

    /**
     * Returns the value of field 'isPortfolioViewer'.
     * 
     * @return the value of field 'isPortfolioViewer'.
     */
    public boolean getIsPortfolioViewer(
    ) {
        return this._isPortfolioViewer;
    } //-- boolean getIsPortfolioViewer() 

    /**
     * Returns the value of field 'isPythonEditor'.
     * 
     * @return the value of field 'isPythonEditor'.
     */
    public boolean getIsPythonEditor(
    ) {
        return this._isPythonEditor;
    } //-- boolean getIsPythonEditor() 

    /**
     * Returns the value of field 'jobTitle'.
     * 
     * @return the value of field 'jobTitle'.
     */
    public String getJobTitle(
    ) {
        return this._jobTitle;
    } //-- String getJobTitle() 

    /**
     * Returns the value of field 'loginID'.
     * 
     * @return the value of field 'loginID'.
     */
    public String getLoginID(
    ) {
        return this._loginID;
    } //-- String getLoginID() 

    /**
     * Returns the value of field 'mobilePhone'.
     * 
     * @return the value of field 'mobilePhone'.
     */
    public String getMobilePhone(
    ) {
        return this._mobilePhone;
    } //-- String getMobilePhone() 

    /**
     * Returns the value of field 'modifiedDate'.
     * 
     * @return the value of field 'modifiedDate'.
     */
    public long getModifiedDate(
    ) {
        // Returns 0 when never set; only hasModifiedDate tells the two apart.
        return this._modifiedDate;
    } //-- long getModifiedDate() 

    /**
     * Returns the value of field 'optionalData'.
     * 
     * @return the value of field 'optionalData'.
     */
    public String getOptionalData(
    ) {
        return this._optionalData;
    } //-- String getOptionalData() 

    /**
     * Returns the value of field 'outlookID'.
     * 
     * @return the value of field 'outlookID'.
     */
    public String getOutlookID(
    ) {
        return this._outlookID;
    } //-- String getOutlookID() 

    /**
     * Valid indexes run from 0 to count minus one, so an empty list rejects every index.
     */
    public String getPermissions(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _permissionsList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // The cast throws ClassCastException if a non-String entered through the reference
        // accessors.
        return (String) _permissionsList.get(index);
    } //-- String getPermissions(int) 

    /**
     * Method getPermissions.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public String[] getPermissions(
    ) {
        // Copies into a fresh array each call, so writing to the array does not touch the list. An
        // empty list yields a zero-length array, never null.
        int size = _permissionsList.size();
        String[] mArray = new String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (String) _permissionsList.get(index);
        }
        return mArray;
    } //-- String[] getPermissions() 

    /**
     * Method getPermissionsAsReference.Returns a reference to
     * 'permissionsList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public List<String> getPermissionsAsReference(
    ) {
        // Returns the live backing list. Elements added through it skip the String cast, and later
        // getPermissions calls may then throw ClassCastException.
        return _permissionsList;
    } //-- List getPermissionsAsReference() 

    /**
     * Method getPermissionsCount.
     * 
     * @return the size of this collection
     */
    public int getPermissionsCount(
    ) {
        return _permissionsList.size();
    } //-- int getPermissionsCount() 

    /**
     * Returns the value of field 'primaryEmail'.
     * 
     * @return the value of field 'primaryEmail'.
     */
    public String getPrimaryEmail(
    ) {
        return this._primaryEmail;
    } //-- String getPrimaryEmail() 

    /**
     * Returns the value of field 'secondaryEmail'.
     * 
     * @return the value of field 'secondaryEmail'.
     */
    public String getSecondaryEmail(
    ) {
        return this._secondaryEmail;
    } //-- String getSecondaryEmail() 

    /**
     * Returns the value of field 'TSSIMAddress'.
     * 
     * @return the value of field 'TSSIMAddress'.
     */
    public TSSIMAddress getTSSIMAddress(
    ) {
        return this._TSSIMAddress;
    } //-- TSSIMAddress getTSSIMAddress() 

    /**
     * Method hasIsAdmin.
     * 
     * @return true if IsAdmin has been set
     */
    public boolean hasIsAdmin(
    ) {
        return this._has_isAdmin;
    } //-- boolean hasIsAdmin() 

    /**
     * Method hasIsComplianceOfficer.
     * 
     * @return true if IsComplianceOfficer has been set
     */
    public boolean hasIsComplianceOfficer(
    ) {
        return this._has_isComplianceOfficer;
    } //-- boolean hasIsComplianceOfficer() 

    /**
     * Method hasIsPortfolioViewer.
     * 
     * @return true if IsPortfolioViewer has been set
     */
    public boolean hasIsPortfolioViewer(
    ) {
        return this._has_isPortfolioViewer;
    } //-- boolean hasIsPortfolioViewer() 

    /**
     * Method hasIsPythonEditor.
     * 
     * @return true if IsPythonEditor has been set
     */
    public boolean hasIsPythonEditor(
    ) {
        return this._has_isPythonEditor;
    } //-- boolean hasIsPythonEditor() 

    /**
     * Method hasModifiedDate.
     * 
     * @return true if ModifiedDate has been set
     */
    public boolean hasModifiedDate(
    ) {
        return this._has_modifiedDate;
    } //-- boolean hasModifiedDate() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any validation failure becomes false, and the exception with its message is
            // discarded.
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
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
        	org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
          	// Whether the marshaller validates is decided by ValidationOverride, not by the caller
          	// of this method.
          	m.setValidation(ValidationOverride.validate());

            m.marshal(this);
        } catch (IOException ex) {
            // An IOException is rethrown as a MarshalException to fit the declared throws clause;
            // the original exception is not attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    	
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        try {
        	org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
          	// The validation setting comes from ValidationOverride, as in the Writer variant.
          	m.setValidation(ValidationOverride.validate());

            m.marshal(this);
        } catch (IOException ex) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    	
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removePermissions.
     * 
     * @param vPermissions
     * @return true if the object was removed from the collection.
     */
    public boolean removePermissions(
            final String vPermissions) {
        // Removes only the first equal element and returns false when none matched.
        boolean removed = _permissionsList.remove(vPermissions);
        return removed;
    } //-- boolean removePermissions(String) 

    /**
     * Sets the value of field 'businessAddress'.
     * 
     * @param businessAddress the value of field 'businessAddress'.
     */
    public void setBusinessAddress(
            final String businessAddress) {
        this._businessAddress = businessAddress;
    } //-- void setBusinessAddress(String) 

    /**
     * Sets the value of field 'businessFax'.
     * 
     * @param businessFax the value of field 'businessFax'.
     */
    public void setBusinessFax(
            final String businessFax) {
        this._businessFax = businessFax;
    } //-- void setBusinessFax(String) 

    /**
     * Sets the value of field 'businessPhone'.
     * 
     * @param businessPhone the value of field 'businessPhone'.
     */
    public void setBusinessPhone(
            final String businessPhone) {
        this._businessPhone = businessPhone;
    } //-- void setBusinessPhone(String) 

    /**
     * Sets the value of field 'company'.
     * 
     * @param company the value of field 'company'.
     */
    public void setCompany(
            final String company) {
        this._company = company;
    } //-- void setCompany(String) 

    /**
     * Sets the value of field 'contactID'.
     * 
     * @param contactID the value of field 'contactID'.
     */
    public void setContactID(
            final String contactID) {
        this._contactID = contactID;
    } //-- void setContactID(String) 

    /**
     * Sets the value of field 'defaultTypeID'.
     * 
     * @param defaultTypeID the value of field 'defaultTypeID'.
     */
    public void setDefaultTypeID(
            final String defaultTypeID) {
        this._defaultTypeID = defaultTypeID;
    } //-- void setDefaultTypeID(String) 

    /**
     * Sets the value of field 'homeAddress'.
     * 
     * @param homeAddress the value of field 'homeAddress'.
     */
    public void setHomeAddress(
            final String homeAddress) {
        this._homeAddress = homeAddress;
    } //-- void setHomeAddress(String) 

    /**
     * Sets the value of field 'homePhone'.
     * 
     * @param homePhone the value of field 'homePhone'.
     */
    public void setHomePhone(
            final String homePhone) {
        this._homePhone = homePhone;
    } //-- void setHomePhone(String) 

    /**
     * Sets the value of field 'isAdmin'.
     * 
     * @param isAdmin the value of field 'isAdmin'.
     */
    public void setIsAdmin(
            final boolean isAdmin) {
        this._isAdmin = isAdmin;
        // Marks the field present, so hasIsAdmin reports true even when the value set is false.
        this._has_isAdmin = true;
    } //-- void setIsAdmin(boolean) 

    /**
     * Sets the value of field 'isComplianceOfficer'.
     * 
     * @param isComplianceOfficer the value of field
     * 'isComplianceOfficer'.
     */
    public void setIsComplianceOfficer(
            final boolean isComplianceOfficer) {
        this._isComplianceOfficer = isComplianceOfficer;
        this._has_isComplianceOfficer = true;
    } //-- void setIsComplianceOfficer(boolean) 

    /**
     * Sets the value of field 'isPortfolioViewer'.
     * 
     * @param isPortfolioViewer the value of field
     * 'isPortfolioViewer'.
     */
    public void setIsPortfolioViewer(
            final boolean isPortfolioViewer) {
        this._isPortfolioViewer = isPortfolioViewer;
        this._has_isPortfolioViewer = true;
    } //-- void setIsPortfolioViewer(boolean) 

    /**
     * Sets the value of field 'isPythonEditor'.
     * 
     * @param isPythonEditor the value of field 'isPythonEditor'.
     */
    public void setIsPythonEditor(
            final boolean isPythonEditor) {
        this._isPythonEditor = isPythonEditor;
        this._has_isPythonEditor = true;
    } //-- void setIsPythonEditor(boolean) 

    /**
     * Sets the value of field 'jobTitle'.
     * 
     * @param jobTitle the value of field 'jobTitle'.
     */
    public void setJobTitle(
            final String jobTitle) {
        this._jobTitle = jobTitle;
    } //-- void setJobTitle(String) 

    /**
     * Sets the value of field 'loginID'.
     * 
     * @param loginID the value of field 'loginID'.
     */
    public void setLoginID(
            final String loginID) {
        this._loginID = loginID;
    } //-- void setLoginID(String) 

    /**
     * Sets the value of field 'mobilePhone'.
     * 
     * @param mobilePhone the value of field 'mobilePhone'.
     */
    public void setMobilePhone(
            final String mobilePhone) {
        this._mobilePhone = mobilePhone;
    } //-- void setMobilePhone(String) 

    /**
     * Sets the value of field 'modifiedDate'.
     * 
     * @param modifiedDate the value of field 'modifiedDate'.
     */
    public void setModifiedDate(
            final long modifiedDate) {
        this._modifiedDate = modifiedDate;
        // Marks the date present, so hasModifiedDate is true even for 0.
        this._has_modifiedDate = true;
    } //-- void setModifiedDate(long) 

    /**
     * Sets the value of field 'optionalData'.
     * 
     * @param optionalData the value of field 'optionalData'.
     */
    public void setOptionalData(
            final String optionalData) {
        this._optionalData = optionalData;
    } //-- void setOptionalData(String) 

    /**
     * Sets the value of field 'outlookID'.
     * 
     * @param outlookID the value of field 'outlookID'.
     */
    public void setOutlookID(
            final String outlookID) {
        this._outlookID = outlookID;
    } //-- void setOutlookID(String) 

    public void setPermissions(
            final int index, 
            final String vPermissions)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= _permissionsList.size()) {
            // Explicit check keeps the index range at 0..count minus one; the list is left
            // unchanged on failure.
            throw new IndexOutOfBoundsException();
        }
        _permissionsList.set(index, vPermissions);
    } //-- void setPermissions(int, String) 

    public void setPermissions(
            final String[] permissionsArray) {
        //-- copy array
        _permissionsList.clear();
        
        // The list is cleared before the loop reads the array, so a null array throws
        // NullPointerException after the old permissions are already gone.
        for (int i = 0; i < permissionsArray.length; i++) {
                _permissionsList.add(permissionsArray[i]);
        }
    } //-- void setPermissions(String[]) 

    /**
     * Sets the value of 'permissionsList' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param permissionsCollection List to copy.
     */
    public void setPermissionsList(
            final List permissionsCollection) {
        // copy list
        _permissionsList.clear();
        
        // Each element is cast to String. A non-String throws ClassCastException partway, leaving
        // only the elements copied before it.
        for (int i = 0; i < permissionsCollection.size(); i++) {
                _permissionsList.add((String)permissionsCollection.get(i));
        }
    } //-- void setPermissionsList(List) 

    /**
     * Sets the value of 'permissionsList' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param permissionsCollection the List to set.
     */
    public void setPermissionsAsReference(
            final List permissionsCollection) {
        // No copy is made: the caller's list becomes the backing list, and later changes on either
        // side are shared. A null argument makes count and add calls throw, though equals
        // tolerates it.
        _permissionsList = permissionsCollection;
    } //-- void setPermissionsAsReference(List) 

    /**
     * Sets the value of field 'primaryEmail'.
     * 
     * @param primaryEmail the value of field 'primaryEmail'.
     */
    public void setPrimaryEmail(
            final String primaryEmail) {
        this._primaryEmail = primaryEmail;
    } //-- void setPrimaryEmail(String) 

    /**
     * Sets the value of field 'secondaryEmail'.
     * 
     * @param secondaryEmail the value of field 'secondaryEmail'.
     */
    public void setSecondaryEmail(
            final String secondaryEmail) {
        this._secondaryEmail = secondaryEmail;
    } //-- void setSecondaryEmail(String) 

    /**
     * Sets the value of field 'TSSIMAddress'.
     * 
     * @param TSSIMAddress the value of field 'TSSIMAddress'.
     */
    public void setTSSIMAddress(
            final TSSIMAddress TSSIMAddress) {
        this._TSSIMAddress = TSSIMAddress;
    } //-- void setTSSIMAddress(TSSIMAddress) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSContact
     */
    public static com.pelvatra.basin.encoding.TSSContact unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Unmarshaller.unmarshal returns Object, so the result is cast to the class it was asked
        // to build.
        return (com.pelvatra.basin.encoding.TSSContact) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSContact.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSContact unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // The rules checked come from the class descriptor Castor finds for this class. The first
        // failure throws ValidationException.
        validator.validate(this);
    } //-- void validate() 

}
