package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.CronTimes;
import com.pelvatra.basin.encoding.types.DisplayDateTime;
import com.pelvatra.basin.encoding.types.EntityListPosition;

import java.util.Enumeration;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound email adapter configuration. A primitive cannot be null, so each primitive option
 * is paired with a _has_ flag recording whether a setter supplied it. Both lists keep insertion
 * order.
 */
public class TSSEmailAdapterConfiguration extends MarshalledObject implements java.io.Serializable {
    
    private String _version;
    private MainLogger _mainLogger;
        
    private List _emailDropBoxList;
    
    /**
     * Each _has_ flag stays false until its setter runs. The constructor defaults below never set
     * them.
     */
    private float  _categorizationConfidenceThreshold;
    private boolean _has_categorizationConfidenceThreshold;

    private int  _categorizationMaxEntities;
    private boolean _has_categorizationMaxEntities;

    private DisplayDateTime _emailDisplayDateTime;
    
    private boolean  _acceptBlastEmailsOnlyFromTamaleContacts;
    private boolean _has_acceptBlastEmailsOnlyFromTamaleContacts;

    private long  _delayInMilliseconds;
    private boolean _has_delayInMilliseconds;

    private boolean  _threadedDisposition;
    private boolean _has_threadedDisposition;

    private boolean  _bounceNotificationsOn;
    private boolean _has_bounceNotificationsOn;

    private boolean  _emailDepositsOn;
    private boolean _has_emailDepositsOn;

    private boolean  _rulesExecutionOn;
    private boolean _has_rulesExecutionOn;

    private boolean  _categorizationEngineOn;
    private boolean _has_categorizationEngineOn;

    private boolean  _blastEmailNotificationOn;
    private boolean _has_blastEmailNotificationOn;

    private boolean  _entryTypeMatching;
    private boolean _has_entryTypeMatching;

    private CronTimes _emailSpoolerCullerCronTime;
    private EntityListPosition _entityListPositionInSubject;
    
    private List _userPreferencesList;


    /**
     * Defaults are written straight into the primitive fields. On a new instance every hasX()
     * returns false, yet the getters already return these values. Version and the three enumerated
     * fields go through their setters, which keep no flag.
     */
    public TSSEmailAdapterConfiguration() {
        super();
        setVersion("1.0");
        // Both lists start empty rather than null, so the count, array and enumeration methods
        // work before anything is added.
        _emailDropBoxList = new java.util.LinkedList();
        // Stored as a float, so 0.001 is rounded to the nearest float value and does not equal the
        // double literal 0.001.
        _categorizationConfidenceThreshold = (float) 0.001;
        _categorizationMaxEntities = 10;
        setEmailDisplayDateTime(DisplayDateTime.valueOf("ServerTime"));
        _acceptBlastEmailsOnlyFromTamaleContacts = false;
        // 10000 ms, that is 10 seconds.
        _delayInMilliseconds = 10000;
        _threadedDisposition = true;
        _bounceNotificationsOn = true;
        _emailDepositsOn = true;
        _rulesExecutionOn = true;
        _categorizationEngineOn = true;
        _blastEmailNotificationOn = true;
        _entryTypeMatching = false;
        setEmailSpoolerCullerCronTime(CronTimes.valueOf("NEVER"));
        setEntityListPositionInSubject(EntityListPosition.valueOf("BEFORE"));
        _userPreferencesList = new java.util.LinkedList();
    }

    /** 
     * Method addEmailDropBox.
     * 
     * @param vEmailDropBox
     */
    public void addEmailDropBox(EmailDropBox vEmailDropBox)
        throws IndexOutOfBoundsException
    {
        // Appends at the end. With the default LinkedList, nulls and duplicates are accepted
        // because nothing checks them. Appending takes no index, so the declared exception does
        // not arise from the bounds.
        _emailDropBoxList.add(vEmailDropBox);
    }

    /** 
     * Method addEmailDropBox.
     * 
     * @param index
     * @param vEmailDropBox
     * @throws IndexOutOfBoundsException if the index given is outside
     * the bounds of the collection
     */
    public void addEmailDropBox(int index, EmailDropBox vEmailDropBox)
        throws IndexOutOfBoundsException
    {
        // Unlike get and set, index may equal the current size, which appends. Below 0 or above
        // size, the list itself throws IndexOutOfBoundsException.
        _emailDropBoxList.add(index, vEmailDropBox);
    }

    /** 
     * Method addUserPreferences.
     * 
     * @param vUserPreferences
     */
    public void addUserPreferences(UserPreferences vUserPreferences)
        throws IndexOutOfBoundsException
    {
        // Same append rules as addEmailDropBox.
        _userPreferencesList.add(vUserPreferences);
    }

    /** 
     * Method addUserPreferences.
     * 
     * @param index
     * @param vUserPreferences
     * @throws IndexOutOfBoundsException if the index given is outside
     * the bounds of the collection
     */
    public void addUserPreferences(int index, UserPreferences vUserPreferences)
        throws IndexOutOfBoundsException
    {
        _userPreferencesList.add(index, vUserPreferences);
    }

    /**
     * Alias of clearEmailDropBox. The current list is emptied in place, so a list shared through
     * the AsReference methods is emptied for its other holders too.
     */
    public void removeAllEmailDropBox()
    {
    	clearEmailDropBox();
    }

    public void clearEmailDropBox()
    {
        _emailDropBoxList.clear();
    }

    /**
     * Alias of clearUserPreferences, with the same in-place clearing.
     */
    public void removeAllUserPreferences()
    {
    	clearUserPreferences();
    }

    public void clearUserPreferences()
    {
        _userPreferencesList.clear();
    }

    /**
     * Only the flag is cleared. The stored value stays, and the getter keeps returning it. equals
     * compares flag and value, so a set-then-deleted instance equals a fresh one only if the value
     * also matches the default.
     */
    public void deleteAcceptBlastEmailsOnlyFromTamaleContacts()
    {
        this._has_acceptBlastEmailsOnlyFromTamaleContacts= false;
    }

    public void deleteBlastEmailNotificationOn()
    {
        this._has_blastEmailNotificationOn= false;
    }

    public void deleteBounceNotificationsOn()
    {
        this._has_bounceNotificationsOn= false;
    }

    public void deleteCategorizationConfidenceThreshold()
    {
        this._has_categorizationConfidenceThreshold= false;
    }

    public void deleteCategorizationEngineOn()
    {
        this._has_categorizationEngineOn= false;
    }

    public void deleteCategorizationMaxEntities()
    {
        this._has_categorizationMaxEntities= false;
    }

    /**
     * After this, getDelayInMilliseconds still returns the last value set, not 10000.
     */
    public void deleteDelayInMilliseconds()
    {
        this._has_delayInMilliseconds= false;
    }

    public void deleteEmailDepositsOn()
    {
        this._has_emailDepositsOn= false;
    }

    public void deleteEntryTypeMatching()
    {
        this._has_entryTypeMatching= false;
    }

    public void deleteRulesExecutionOn()
    {
        this._has_rulesExecutionOn= false;
    }

    public void deleteThreadedDisposition()
    {
        this._has_threadedDisposition= false;
    }

    /** 
     * Method enumerateEmailDropBox.
     * 
     * @return Return an Enumeration over all elements
     */
    public Enumeration enumerateEmailDropBox()
    {
        // The enumeration walks the live list. Changing the list while enumerating makes the
        // default LinkedList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_emailDropBoxList.iterator());
    }

    /** 
     * Method enumerateUserPreferences.
     * 
     * @return Return an Enumeration over all elements
     */
    public Enumeration enumerateUserPreferences()
    {
        // Same live-list behaviour as enumerateEmailDropBox.
        return new org.exolab.castor.util.IteratorEnumeration(_userPreferencesList.iterator());
    }

    /** 
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) {
            return true;
        }
        
        // The superclass check runs before any field is compared.
        if (super.equals(obj)==false) {
            return false;
        }
        
        if (obj instanceof TSSEmailAdapterConfiguration) {
        
            TSSEmailAdapterConfiguration temp = (TSSEmailAdapterConfiguration)obj;
            if (this._version != null) {
                if (temp._version == null) return false;
                else if (!(this._version.equals(temp._version))) 
                    return false;
            }
            else if (temp._version != null)
                return false;
            if (this._mainLogger != null) {
                if (temp._mainLogger == null) return false;
                else if (!(this._mainLogger.equals(temp._mainLogger))) 
                    return false;
            }
            else if (temp._mainLogger != null)
                return false;
            // Lists use List.equals: same size, same order and element-wise equals. Reordered drop
            // boxes make two instances unequal.
            if (this._emailDropBoxList != null) {
                if (temp._emailDropBoxList == null) return false;
                else if (!(this._emailDropBoxList.equals(temp._emailDropBoxList))) 
                    return false;
            }
            else if (temp._emailDropBoxList != null)
                return false;
            // Floats compare with !=. A NaN threshold therefore makes two otherwise identical
            // instances unequal, while 0.0f and -0.0f count as equal.
            if( _categorizationConfidenceThreshold != temp._categorizationConfidenceThreshold)
                return false;
            if( _has_categorizationConfidenceThreshold != temp._has_categorizationConfidenceThreshold)
                return false;
            if( _categorizationMaxEntities != temp._categorizationMaxEntities)
                return false;
            if( _has_categorizationMaxEntities != temp._has_categorizationMaxEntities)
                return false;
            if (this._emailDisplayDateTime != null) {
                if (temp._emailDisplayDateTime == null) return false;
                else if (!(this._emailDisplayDateTime.equals(temp._emailDisplayDateTime))) 
                    return false;
            }
            else if (temp._emailDisplayDateTime != null)
                return false;
            // For every primitive option both the value and its _has_ flag must match. An option
            // explicitly set to its default differs from the same default left untouched.
            if( _acceptBlastEmailsOnlyFromTamaleContacts != temp._acceptBlastEmailsOnlyFromTamaleContacts)
                return false;
            if( _has_acceptBlastEmailsOnlyFromTamaleContacts != temp._has_acceptBlastEmailsOnlyFromTamaleContacts)
                return false;
            if( _delayInMilliseconds != temp._delayInMilliseconds)
                return false;
            if( _has_delayInMilliseconds != temp._has_delayInMilliseconds)
                return false;
            if( _threadedDisposition != temp._threadedDisposition)
                return false;
            if( _has_threadedDisposition != temp._has_threadedDisposition)
                return false;
            if( _bounceNotificationsOn != temp._bounceNotificationsOn)
                return false;
            if( _has_bounceNotificationsOn != temp._has_bounceNotificationsOn)
                return false;
            if( _emailDepositsOn != temp._emailDepositsOn)
                return false;
            if( _has_emailDepositsOn != temp._has_emailDepositsOn)
                return false;
            if( _rulesExecutionOn != temp._rulesExecutionOn)
                return false;
            if( _has_rulesExecutionOn != temp._has_rulesExecutionOn)
                return false;
            if( _categorizationEngineOn != temp._categorizationEngineOn)
                return false;
            if( _has_categorizationEngineOn != temp._has_categorizationEngineOn)
                return false;
            if( _blastEmailNotificationOn != temp._blastEmailNotificationOn)
                return false;
            if( _has_blastEmailNotificationOn != temp._has_blastEmailNotificationOn)
                return false;
            if( _entryTypeMatching != temp._entryTypeMatching)
                return false;
            if( _has_entryTypeMatching != temp._has_entryTypeMatching)
                return false;
            if (this._emailSpoolerCullerCronTime != null) {
                if (temp._emailSpoolerCullerCronTime == null) return false;
                else if (!(this._emailSpoolerCullerCronTime.equals(temp._emailSpoolerCullerCronTime))) 
                    return false;
            }
            else if (temp._emailSpoolerCullerCronTime != null)
                return false;
            if (this._entityListPositionInSubject != null) {
                if (temp._entityListPositionInSubject == null) return false;
                else if (!(this._entityListPositionInSubject.equals(temp._entityListPositionInSubject))) 
                    return false;
            }
            else if (temp._entityListPositionInSubject != null)
                return false;
            // A list made null through setUserPreferencesAsReference is handled here. Two null
            // lists count as equal.
            if (this._userPreferencesList != null) {
                if (temp._userPreferencesList == null) return false;
                else if (!(this._userPreferencesList.equals(temp._userPreferencesList))) 
                    return false;
            }
            else if (temp._userPreferencesList != null)
                return false;
                
            return true;
        }
        return false;
    }

    /** 
     * Returns the value of field 'acceptBlastEmailsOnlyFromTamaleContacts'.
     * 
     * @return boolean
     * @return the value of field 'acceptBlastEmailsOnlyFromTamaleContacts'.
     */
    public boolean getAcceptBlastEmailsOnlyFromTamaleContacts()
    {
        return this._acceptBlastEmailsOnlyFromTamaleContacts;
    }

    /** 
     * Returns the value of field 'blastEmailNotificationOn'.
     * 
     * @return boolean
     * @return the value of field 'blastEmailNotificationOn'.
     */
    public boolean getBlastEmailNotificationOn()
    {
        return this._blastEmailNotificationOn;
    }

    /** 
     * Returns the value of field 'bounceNotificationsOn'.
     * 
     * @return boolean
     * @return the value of field 'bounceNotificationsOn'.
     */
    public boolean getBounceNotificationsOn()
    {
        return this._bounceNotificationsOn;
    }

    /** 
     * Returns the value of field 'categorizationConfidenceThreshold'.
     * 
     * @return float
     * @return the value of field 'categorizationConfidenceThreshold'.
     */
    public float getCategorizationConfidenceThreshold()
    {
        return this._categorizationConfidenceThreshold;
    }

    /** 
     * Returns the value of field 'categorizationEngineOn'.
     * 
     * @return boolean
     * @return the value of field 'categorizationEngineOn'.
     */
    public boolean getCategorizationEngineOn()
    {
        return this._categorizationEngineOn;
    }

    /** 
     * Returns the value of field 'categorizationMaxEntities'.
     * 
     * @return int
     * @return the value of field 'categorizationMaxEntities'.
     */
    public int getCategorizationMaxEntities()
    {
        return this._categorizationMaxEntities;
    }

    /** 
     * Returns the value of field 'delayInMilliseconds'.
     * 
     * @return long
     * @return the value of field 'delayInMilliseconds'.
     */
    public long getDelayInMilliseconds()
    {
        return this._delayInMilliseconds;
    }

    /** 
     * Returns the value of field 'emailDepositsOn'.
     * 
     * @return boolean
     * @return the value of field 'emailDepositsOn'.
     */
    public boolean getEmailDepositsOn()
    {
        return this._emailDepositsOn;
    }

    /** 
     * Returns the value of field 'emailDisplayDateTime'.
     * 
     * @return DisplayDateTime
     * @return the value of field 'emailDisplayDateTime'.
     */
    public DisplayDateTime getEmailDisplayDateTime()
    {
        return this._emailDisplayDateTime;
    }

    /** 
     * Method getEmailDropBox.
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index given is outside
     * the bounds of the collection
     * @return EmailDropBox
     */
    public EmailDropBox getEmailDropBox(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _emailDropBoxList.size()) {
            // The check runs before the list is touched, so an index below 0 or at or above size
            // always throws a plain IndexOutOfBoundsException, whatever List is installed.
            throw new IndexOutOfBoundsException();
        }
        
        // ClassCastException here if a non-EmailDropBox entered through the list given by or to
        // the AsReference methods.
        return (EmailDropBox) _emailDropBoxList.get(index);
    }

    /** 
     * Method getEmailDropBox.Returns the contents of the collection
     * in an Array.
     * 
     * @return EmailDropBox
     */
    public EmailDropBox[] getEmailDropBox()
    {
        // Returns a fresh array, so changes to the array do not touch the list. Each get(index) on
        // a LinkedList walks from one end, making the copy quadratic in the list size.
        int size = _emailDropBoxList.size();
        EmailDropBox[] mArray = new EmailDropBox[size];
        for (int index = 0; index < size; index++) {
            // A foreign element in the list throws ClassCastException and no array is returned.
            mArray[index] = (EmailDropBox) _emailDropBoxList.get(index);
        }
        return mArray;
    }

    /** 
     * Method getEmailDropBoxAsReference.Returns a reference to
     * 'emailDropBox'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return List
     */
    public List getEmailDropBoxAsReference()
    {
        // The live list is returned. Changes made through it alter this object directly and bypass
        // the EmailDropBox parameter type.
        return _emailDropBoxList;
    }

    /** 
     * Method getEmailDropBoxCount.
     * 
     * @return the size of this collection
     */
    public int getEmailDropBoxCount()
    {
        return _emailDropBoxList.size();
    }

    /** 
     * Returns the value of field 'emailSpoolerCullerCronTime'.
     * 
     * @return CronTimes
     * @return the value of field 'emailSpoolerCullerCronTime'.
     */
    public CronTimes getEmailSpoolerCullerCronTime()
    {
        return this._emailSpoolerCullerCronTime;
    }

    /** 
     * Returns the value of field 'entityListPositionInSubject'.
     * 
     * @return EntityListPosition
     * @return the value of field 'entityListPositionInSubject'.
     */
    public EntityListPosition getEntityListPositionInSubject()
    {
        return this._entityListPositionInSubject;
    }

    /** 
     * Returns the value of field 'entryTypeMatching'.
     * 
     * @return boolean
     * @return the value of field 'entryTypeMatching'.
     */
    public boolean getEntryTypeMatching()
    {
        return this._entryTypeMatching;
    }

    /** 
     * Returns the value of field 'mainLogger'.
     * 
     * @return MainLogger
     * @return the value of field 'mainLogger'.
     */
    public MainLogger getMainLogger()
    {
        return this._mainLogger;
    }

    /** 
     * Returns the value of field 'rulesExecutionOn'.
     * 
     * @return boolean
     * @return the value of field 'rulesExecutionOn'.
     */
    public boolean getRulesExecutionOn()
    {
        return this._rulesExecutionOn;
    }

    /** 
     * Returns the value of field 'threadedDisposition'.
     * 
     * @return boolean
     * @return the value of field 'threadedDisposition'.
     */
    public boolean getThreadedDisposition()
    {
        return this._threadedDisposition;
    }

    /** 
     * Method getUserPreferences.
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index given is outside
     * the bounds of the collection
     * @return UserPreferences
     */
    public UserPreferences getUserPreferences(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _userPreferencesList.size()) {
            // Same bounds rule as getEmailDropBox: index must be at least 0 and below size.
            throw new IndexOutOfBoundsException();
        }
        
        return (UserPreferences) _userPreferencesList.get(index);
    }

    /** 
     * Method getUserPreferences.Returns the contents of the
     * collection in an Array.
     * 
     * @return UserPreferences
     */
    public UserPreferences[] getUserPreferences()
    {
        // Fresh array copy with the same quadratic cost on a LinkedList as getEmailDropBox().
        int size = _userPreferencesList.size();
        UserPreferences[] mArray = new UserPreferences[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (UserPreferences) _userPreferencesList.get(index);
        }
        return mArray;
    }

    /** 
     * Method getUserPreferencesAsReference.Returns a reference to
     * 'userPreferences'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return List
     */
    public List getUserPreferencesAsReference()
    {
        // The live list is returned, so changes through it alter this object and skip the
        // UserPreferences type.
        return _userPreferencesList;
    }

    /** 
     * Method getUserPreferencesCount.
     * 
     * @return the size of this collection
     */
    public int getUserPreferencesCount()
    {
        return _userPreferencesList.size();
    }

    /** 
     * Returns the value of field 'version'. The field 'version' has
     * the following description: Version
     * 
     * @return String
     * @return the value of field 'version'.
     */
    public String getVersion()
    {
        return this._version;
    }

    /** 
     * Method hasAcceptBlastEmailsOnlyFromTamaleContacts.
     * 
     * @return true if the field AcceptBlastEmailsOnlyFromTamaleContacts has been set
     */
    public boolean hasAcceptBlastEmailsOnlyFromTamaleContacts()
    {
        return this._has_acceptBlastEmailsOnlyFromTamaleContacts;
    }

    /** 
     * Method hasBlastEmailNotificationOn.
     * 
     * @return true if the field BlastEmailNotificationOn has been set
     */
    public boolean hasBlastEmailNotificationOn()
    {
        return this._has_blastEmailNotificationOn;
    }

    /** 
     * Method hasBounceNotificationsOn.
     * 
     * @return true if the field BounceNotificationsOn has been set
     */
    public boolean hasBounceNotificationsOn()
    {
        return this._has_bounceNotificationsOn;
    }

    /** 
     * Method hasCategorizationConfidenceThreshold.
     * 
     * @return true if the field CategorizationConfidenceThreshold has been set
     */
    public boolean hasCategorizationConfidenceThreshold()
    {
        return this._has_categorizationConfidenceThreshold;
    }

    /** 
     * Method hasCategorizationEngineOn.
     * 
     * @return true if the field CategorizationEngineOn has been set
     */
    public boolean hasCategorizationEngineOn()
    {
        return this._has_categorizationEngineOn;
    }

    /** 
     * Method hasCategorizationMaxEntities.
     * 
     * @return true if the field CategorizationMaxEntities has been set
     */
    public boolean hasCategorizationMaxEntities()
    {
        return this._has_categorizationMaxEntities;
    }

    /** 
     * Method hasDelayInMilliseconds.
     * 
     * @return true if the field DelayInMilliseconds has been set
     */
    public boolean hasDelayInMilliseconds()
    {
        return this._has_delayInMilliseconds;
    }

    /** 
     * Method hasEmailDepositsOn.
     * 
     * @return true if the field EmailDepositsOn has been set
     */
    public boolean hasEmailDepositsOn()
    {
        return this._has_emailDepositsOn;
    }

    /** 
     * Method hasEntryTypeMatching.
     * 
     * @return true if the field EntryTypeMatching has been set
     */
    public boolean hasEntryTypeMatching()
    {
        return this._has_entryTypeMatching;
    }

    /** 
     * Method hasRulesExecutionOn.
     * 
     * @return true if the field RulesExecutionOn has been set
     */
    public boolean hasRulesExecutionOn()
    {
        return this._has_rulesExecutionOn;
    }

    /** 
     * Method hasThreadedDisposition.
     * 
     * @return true if the field ThreadedDisposition has been set
     */
    public boolean hasThreadedDisposition()
    {
        return this._has_threadedDisposition;
    }

    /** 
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Only ValidationException becomes false. Other runtime exceptions from validate()
        // propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /** 
     * @see MarshalledObject#marshal(java.io.Writer)
     */
    @Override
    public void marshal(java.io.Writer out)
    	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
    	try {
    		org.exolab.castor.xml.Marshaller m = new Marshaller( out );
    		// ValidationOverride.validate() decides on every call whether the marshaller
    		// validates.
    		m.setValidation(ValidationOverride.validate());
    		m.marshal( this );
    	}
    	catch (java.io.IOException x) {
    		// The IOException is not attached, so callers see only a bare MarshalException.
    		throw new org.exolab.castor.xml.MarshalException();
    	}
    }

    /** 
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
	    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
    	try {
    		org.exolab.castor.xml.Marshaller m = new Marshaller( handler );
    		m.setValidation(ValidationOverride.validate());
    		m.marshal( this );
    	}
    	catch (java.io.IOException x) {
    		// Any IOException inside the try is rethrown as MarshalException despite the throws
    		// clause.
    		throw new org.exolab.castor.xml.MarshalException();
    	}
    }

    /** 
     * Method removeEmailDropBox.
     * 
     * @param vEmailDropBox
     * @return true if the object was removed from the collection.
     */
    public boolean removeEmailDropBox(EmailDropBox vEmailDropBox)
    {
        // Removes only the first element that equals the argument. When nothing matches, it
        // returns false and leaves the list unchanged.
        boolean removed = _emailDropBoxList.remove(vEmailDropBox);
        return removed;
    }

    /** 
     * Method removeUserPreferences.
     * 
     * @param vUserPreferences
     * @return true if the object was removed from the collection.
     */
    public boolean removeUserPreferences(UserPreferences vUserPreferences)
    {
        // Same first-match removal as removeEmailDropBox.
        boolean removed = _userPreferencesList.remove(vUserPreferences);
        return removed;
    }

    /** 
     * Sets the value of field 'acceptBlastEmailsOnlyFromTamaleContacts'.
     * 
     * @param acceptBlastEmailsOnlyFromTamaleContacts the value of
     * field 'acceptBlastEmailsOnlyFromTamaleContacts'.
     */
    public void setAcceptBlastEmailsOnlyFromTamaleContacts(boolean acceptBlastEmailsOnlyFromTamaleContacts)
    {
        // Setting marks the option present even when the value equals the default, which changes
        // the result of equals.
        this._acceptBlastEmailsOnlyFromTamaleContacts= acceptBlastEmailsOnlyFromTamaleContacts;
        this._has_acceptBlastEmailsOnlyFromTamaleContacts= true;
    }

    /** 
     * Sets the value of field 'blastEmailNotificationOn'.
     * 
     * @param blastEmailNotificationOn the value of field
     * 'blastEmailNotificationOn'.
     */
    public void setBlastEmailNotificationOn(boolean blastEmailNotificationOn)
    {
        this._blastEmailNotificationOn= blastEmailNotificationOn;
        this._has_blastEmailNotificationOn= true;
    }

    /** 
     * Sets the value of field 'bounceNotificationsOn'.
     * 
     * @param bounceNotificationsOn the value of field
     * 'bounceNotificationsOn'.
     */
    public void setBounceNotificationsOn(boolean bounceNotificationsOn)
    {
        this._bounceNotificationsOn= bounceNotificationsOn;
        this._has_bounceNotificationsOn= true;
    }

    /** 
     * Sets the value of field 'categorizationConfidenceThreshold'.
     * 
     * @param categorizationConfidenceThreshold the value of field
     * 'categorizationConfidenceThreshold'.
     */
    public void setCategorizationConfidenceThreshold(float categorizationConfidenceThreshold)
    {
        this._categorizationConfidenceThreshold= categorizationConfidenceThreshold;
        this._has_categorizationConfidenceThreshold= true;
    }

    /** 
     * Sets the value of field 'categorizationEngineOn'.
     * 
     * @param categorizationEngineOn the value of field
     * 'categorizationEngineOn'.
     */
    public void setCategorizationEngineOn(boolean categorizationEngineOn)
    {
        this._categorizationEngineOn= categorizationEngineOn;
        this._has_categorizationEngineOn= true;
    }

    /** 
     * Sets the value of field 'categorizationMaxEntities'.
     * 
     * @param categorizationMaxEntities the value of field
     * 'categorizationMaxEntities'.
     */
    public void setCategorizationMaxEntities(int categorizationMaxEntities)
    {
        this._categorizationMaxEntities= categorizationMaxEntities;
        this._has_categorizationMaxEntities= true;
    }

    /** 
     * Sets the value of field 'delayInMilliseconds'.
     * 
     * @param delayInMilliseconds the value of field
     * 'delayInMilliseconds'.
     */
    public void setDelayInMilliseconds(long delayInMilliseconds)
    {
        this._delayInMilliseconds= delayInMilliseconds;
        this._has_delayInMilliseconds= true;
    }

    /** 
     * Sets the value of field 'emailDepositsOn'.
     * 
     * @param emailDepositsOn the value of field 'emailDepositsOn'.
     */
    public void setEmailDepositsOn(boolean emailDepositsOn)
    {
        this._emailDepositsOn= emailDepositsOn;
        this._has_emailDepositsOn= true;
    }

    /** 
     * Sets the value of field 'emailDisplayDateTime'.
     * 
     * @param emailDisplayDateTime the value of field
     * 'emailDisplayDateTime'.
     */
    public void setEmailDisplayDateTime(DisplayDateTime emailDisplayDateTime)
    {
        // Object-typed options keep no _has_ flag. Null is stored as given, and equals treats two
        // nulls as equal.
        this._emailDisplayDateTime= emailDisplayDateTime;
    }

    /** 
     * Method setEmailDropBox.
     * 
     * @param index
     * @param vEmailDropBox
     * @throws IndexOutOfBoundsException if the index given is outside
     * the bounds of the collection
     */
    public void setEmailDropBox(int index, EmailDropBox vEmailDropBox)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _emailDropBoxList.size()) {
            // set needs index below size. To append at the end, use addEmailDropBox(int, ...) with
            // index equal to size.
            throw new IndexOutOfBoundsException();
        }
        
        _emailDropBoxList.set(index, vEmailDropBox);
    }

    /** 
     * Method setEmailDropBox.
     * 
     * @param emailDropBoxArray
     */
    public void setEmailDropBox(EmailDropBox[] emailDropBoxArray)
    {
        //-- copy array
        _emailDropBoxList.clear();
        
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException after the old entries are gone. Null elements are copied as they
        // are.
        for (int i = 0; i < emailDropBoxArray.length; i++) {
            _emailDropBoxList.add(emailDropBoxArray[i]);
        }
    }

    /** 
     * Method setEmailDropBox.Sets the value of 'emailDropBox' by
     * copying the given List. All elements will be checked for
     * type safety.
     * 
     * @param emailDropBoxCollection List to copy.
     */
    public void setEmailDropBoxList(List emailDropBoxCollection)
    {
    	// If the argument is this object's own list, as from getEmailDropBoxAsReference, the clear
    	// also empties the source and nothing is copied.
    	_emailDropBoxList.clear();
    	
        for (int i = 0; i < emailDropBoxCollection.size(); i++) {
        	// Each element is cast. A non-EmailDropBox throws ClassCastException partway through,
        	// leaving only the elements before it. Indexed get makes a LinkedList argument cost
        	// quadratic time.
        	_emailDropBoxList.add((EmailDropBox)emailDropBoxCollection.get(i));
        }
    }

    /** 
     * Method setEmailDropBoxAsReference.Sets the value of
     * 'emailDropBox' by setting it to the given List. No type
     * checking is performed.
     * 
     * @param emailDropBoxCollection the List to use.
     */
    public void setEmailDropBoxAsReference(List emailDropBoxCollection)
    {
        // The caller's list is shared, so later changes on either side are seen by both. Null is
        // stored too; the list methods then throw NullPointerException, though equals still copes.
        _emailDropBoxList = emailDropBoxCollection;
    }

    /** 
     * Sets the value of field 'emailSpoolerCullerCronTime'.
     * 
     * @param emailSpoolerCullerCronTime the value of field
     * 'emailSpoolerCullerCronTime'.
     */
    public void setEmailSpoolerCullerCronTime(CronTimes emailSpoolerCullerCronTime)
    {
        // No flag is kept. A null here makes the culler time compare equal only to another null.
        this._emailSpoolerCullerCronTime= emailSpoolerCullerCronTime;
    }

    /** 
     * Sets the value of field 'entityListPositionInSubject'.
     * 
     * @param entityListPositionInSubject the value of field
     * 'entityListPositionInSubject'.
     */
    public void setEntityListPositionInSubject(EntityListPosition entityListPositionInSubject)
    {
        this._entityListPositionInSubject= entityListPositionInSubject;
    }

    /** 
     * Sets the value of field 'entryTypeMatching'.
     * 
     * @param entryTypeMatching the value of field
     * 'entryTypeMatching'.
     */
    public void setEntryTypeMatching(boolean entryTypeMatching)
    {
        this._entryTypeMatching= entryTypeMatching;
        this._has_entryTypeMatching= true;
    }

    /** 
     * Sets the value of field 'mainLogger'.
     * 
     * @param mainLogger the value of field 'mainLogger'.
     */
    public void setMainLogger(MainLogger mainLogger)
    {
        // No default is set for the logger, so it stays null until this is called.
        this._mainLogger= mainLogger;
    }

    /** 
     * Sets the value of field 'rulesExecutionOn'.
     * 
     * @param rulesExecutionOn the value of field 'rulesExecutionOn'
     */
    public void setRulesExecutionOn(boolean rulesExecutionOn)
    {
        this._rulesExecutionOn= rulesExecutionOn;
        this._has_rulesExecutionOn= true;
    }

    /** 
     * Sets the value of field 'threadedDisposition'.
     * 
     * @param threadedDisposition the value of field
     * 'threadedDisposition'.
     */
    public void setThreadedDisposition(boolean threadedDisposition)
    {
        this._threadedDisposition= threadedDisposition;
        this._has_threadedDisposition= true;
    }

    /** 
     * Method setUserPreferences.
     * 
     * @param index
     * @param vUserPreferences
     * @throws IndexOutOfBoundsException if the index given is outside
     * the bounds of the collection
     */
    public void setUserPreferences(int index, UserPreferences vUserPreferences)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _userPreferencesList.size()) {
            // set needs index below size. Appending goes through addUserPreferences(int, ...).
            throw new IndexOutOfBoundsException();
        }
        
        _userPreferencesList.set(index, vUserPreferences);
    }

    /** 
     * Method setUserPreferences.
     * 
     * @param userPreferencesArray
     */
    public void setUserPreferences(UserPreferences[] userPreferencesArray)
    {
        //-- copy array
        _userPreferencesList.clear();
        
        // Same clear-first order as setEmailDropBox(EmailDropBox[]): a null array throws after the
        // old entries are removed.
        for (int i = 0; i < userPreferencesArray.length; i++) {
            _userPreferencesList.add(userPreferencesArray[i]);
        }
    }

    /** 
     * Method setUserPreferences.Sets the value of 'userPreferences'
     * by copying the given List. All elements will be checked for
     * type safety.
     * 
     * @param userPreferencesCollection List to copy.
     */
    public void setUserPreferencesList(List userPreferencesCollection)
    {
    	// Passing this object's own list, as from getUserPreferencesAsReference, empties it before
    	// the copy, leaving it empty.
    	_userPreferencesList.clear();
    	
        for (int i = 0; i < userPreferencesCollection.size(); i++) {
        	// A non-UserPreferences element throws ClassCastException midway, leaving a partial
        	// list.
        	_userPreferencesList.add((UserPreferences)userPreferencesCollection.get(i));
        }
    }

    /** 
     * Method setUserPreferencesAsReference.Sets the value of
     * 'userPreferences' by setting it to the given List. No type
     * checking is performed.
     * 
     * @param userPreferencesCollection the List to use.
     */
    public void setUserPreferencesAsReference(List userPreferencesCollection)
    {
        // Shares the caller's list without copying or type checks. A null stored here breaks every
        // list method except equals.
        _userPreferencesList = userPreferencesCollection;
    }

    /** 
     * Sets the value of field 'version'. The field 'version' has the
     * following description: Version
     * 
     * @param version the value of field 'version'.
     */
    public void setVersion(String version)
    {
        this._version= version;
    }

    /** 
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshalled object.
     */
    public static TSSEmailAdapterConfiguration unmarshal(java.io.Reader reader)
	    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
    {
        return (TSSEmailAdapterConfiguration) Unmarshaller.unmarshal(TSSEmailAdapterConfiguration.class, reader);
    }

    /** 
     * Validates this object.
     */
    public void validate()
    	throws org.exolab.castor.xml.ValidationException 
    {
    	// A new Validator is made for each call, so no state carries over between validations.
    	org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
    	validator.validate( this );
    }

}
