package com.pelvatra.basin.encoding;

/**
 * Class TSSCacheConfig.
 */
public class TSSCacheConfig extends com.pelvatra.basin.MarshalledObject implements 
        java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private int _notificationRefreshMaxSize = 2000;

    /**
     * keeps track of state for field: _notificationRefreshMaxSize
     */
    private boolean _has_notificationRefreshMaxSize;

    /**
     * Until setNotificationRefreshMessageSize is called, the getter returns this default of 1000
     * while hasNotificationRefreshMessageSize returns false. Every field here pairs a default
     * value with a _has_ flag that starts false.
     */
    private int _notificationRefreshMessageSize = 1000;

    /**
     * keeps track of state for field: _notificationRefreshMessageSize
     */
    private boolean _has_notificationRefreshMessageSize;

    private int _maxContentCacheSize = 10000;

    /**
     * keeps track of state for field: _maxContentCacheSize
     */
    private boolean _has_maxContentCacheSize;

    private int _notificationDeletionWindow = 8;

    /**
     * keeps track of state for field: _notificationDeletionWindow
     */
    private boolean _has_notificationDeletionWindow;

    private int _noteNotificationDeletionWindow = 8;

    /**
     * keeps track of state for field:
     * _noteNotificationDeletionWindow
     */
    private boolean _has_noteNotificationDeletionWindow;

    private int _newsNotificationDeletionWindow = 8;

    /**
     * keeps track of state for field:
     * _newsNotificationDeletionWindow
     */
    private boolean _has_newsNotificationDeletionWindow;

    /**
     * The default is 30, unlike the other deletion windows, which default to 8.
     */
    private int _blastEmailNotificationDeletionWindow = 30;

    /**
     * keeps track of state for field:
     * _blastEmailNotificationDeletionWindow
     */
    private boolean _has_blastEmailNotificationDeletionWindow;

    private int _totalNotificationsAllowed = 100000;

    /**
     * keeps track of state for field: _totalNotificationsAllowed
     */
    private boolean _has_totalNotificationsAllowed;

    /**
     * This is the only field whose default is 0. A getter result of 0 cannot tell an unset value
     * from an explicit 0; use hasEntryRefreshWindow for that.
     */
    private int _entryRefreshWindow = 0;

    /**
     * keeps track of state for field: _entryRefreshWindow
     */
    private boolean _has_entryRefreshWindow;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCacheConfig() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteBlastEmailNotificationDeletionWindow(
    ) {
        // Delete methods clear only the flag. The stored value is kept, not reset to the default.
        // After setBlastEmailNotificationDeletionWindow(45) and then this call, the getter still
        // returns 45 while hasBlastEmailNotificationDeletionWindow returns false.
        this._has_blastEmailNotificationDeletionWindow= false;
    }

    public void deleteEntryRefreshWindow(
    ) {
        this._has_entryRefreshWindow= false;
    }

    public void deleteMaxContentCacheSize(
    ) {
        this._has_maxContentCacheSize= false;
    }

    public void deleteNewsNotificationDeletionWindow(
    ) {
        this._has_newsNotificationDeletionWindow= false;
    }

    public void deleteNoteNotificationDeletionWindow(
    ) {
        this._has_noteNotificationDeletionWindow= false;
    }

    public void deleteNotificationDeletionWindow(
    ) {
        this._has_notificationDeletionWindow= false;
    }

    public void deleteNotificationRefreshMaxSize(
    ) {
        this._has_notificationRefreshMaxSize= false;
    }

    public void deleteNotificationRefreshMessageSize(
    ) {
        this._has_notificationRefreshMessageSize= false;
    }

    public void deleteTotalNotificationsAllowed(
    ) {
        this._has_totalNotificationsAllowed= false;
    }

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the given object is equal to this object
     * otherwise false
     */
    @Override
    public boolean equals(
            final java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // The superclass check must pass before any field is compared.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSCacheConfig) {
        
            TSSCacheConfig temp = (TSSCacheConfig)obj;
            // Each value and its flag must both match. A fresh object and one given
            // setNotificationRefreshMaxSize(2000) both hold 2000 but differ in the flag, so they
            // are unequal. A value left behind by a delete method still counts too.
            if (this._notificationRefreshMaxSize != temp._notificationRefreshMaxSize)
                return false;
            if (this._has_notificationRefreshMaxSize != temp._has_notificationRefreshMaxSize)
                return false;
            if (this._notificationRefreshMessageSize != temp._notificationRefreshMessageSize)
                return false;
            if (this._has_notificationRefreshMessageSize != temp._has_notificationRefreshMessageSize)
                return false;
            if (this._maxContentCacheSize != temp._maxContentCacheSize)
                return false;
            if (this._has_maxContentCacheSize != temp._has_maxContentCacheSize)
                return false;
            if (this._notificationDeletionWindow != temp._notificationDeletionWindow)
                return false;
            if (this._has_notificationDeletionWindow != temp._has_notificationDeletionWindow)
                return false;
            if (this._noteNotificationDeletionWindow != temp._noteNotificationDeletionWindow)
                return false;
            if (this._has_noteNotificationDeletionWindow != temp._has_noteNotificationDeletionWindow)
                return false;
            if (this._newsNotificationDeletionWindow != temp._newsNotificationDeletionWindow)
                return false;
            if (this._has_newsNotificationDeletionWindow != temp._has_newsNotificationDeletionWindow)
                return false;
            if (this._blastEmailNotificationDeletionWindow != temp._blastEmailNotificationDeletionWindow)
                return false;
            if (this._has_blastEmailNotificationDeletionWindow != temp._has_blastEmailNotificationDeletionWindow)
                return false;
            if (this._totalNotificationsAllowed != temp._totalNotificationsAllowed)
                return false;
            if (this._has_totalNotificationsAllowed != temp._has_totalNotificationsAllowed)
                return false;
            if (this._entryRefreshWindow != temp._entryRefreshWindow)
                return false;
            if (this._has_entryRefreshWindow != temp._has_entryRefreshWindow)
                return false;
            // Reached only when all nine value and flag pairs match.
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'blastEmailNotificationDeletionWindow'.
     * 
     * @return the value of field 'BlastEmailNotificationDeletionWindow'.
     */
    public int getBlastEmailNotificationDeletionWindow(
    ) {
        // Getters ignore the _has_ flags and always return the stored value, whether it is the
        // default or one that was set.
        return this._blastEmailNotificationDeletionWindow;
    }

    /**
     * Returns the value of field 'entryRefreshWindow'.
     * 
     * @return the value of field 'EntryRefreshWindow'.
     */
    public int getEntryRefreshWindow(
    ) {
        return this._entryRefreshWindow;
    }

    /**
     * Returns the value of field 'maxContentCacheSize'.
     * 
     * @return the value of field 'MaxContentCacheSize'.
     */
    public int getMaxContentCacheSize(
    ) {
        return this._maxContentCacheSize;
    }

    /**
     * Returns the value of field 'newsNotificationDeletionWindow'.
     * 
     * @return the value of field 'NewsNotificationDeletionWindow'
     */
    public int getNewsNotificationDeletionWindow(
    ) {
        return this._newsNotificationDeletionWindow;
    }

    /**
     * Returns the value of field 'noteNotificationDeletionWindow'.
     * 
     * @return the value of field 'NoteNotificationDeletionWindow'
     */
    public int getNoteNotificationDeletionWindow(
    ) {
        return this._noteNotificationDeletionWindow;
    }

    /**
     * Returns the value of field 'notificationDeletionWindow'.
     * 
     * @return the value of field 'NotificationDeletionWindow'.
     */
    public int getNotificationDeletionWindow(
    ) {
        return this._notificationDeletionWindow;
    }

    /**
     * Returns the value of field 'notificationRefreshMaxSize'.
     * 
     * @return the value of field 'NotificationRefreshMaxSize'.
     */
    public int getNotificationRefreshMaxSize(
    ) {
        return this._notificationRefreshMaxSize;
    }

    /**
     * Returns the value of field
     * 'notificationRefreshMessageSize'.
     * 
     * @return the value of field 'NotificationRefreshMessageSize'.
     */
    public int getNotificationRefreshMessageSize(
    ) {
        return this._notificationRefreshMessageSize;
    }

    /**
     * Returns the value of field 'totalNotificationsAllowed'.
     * 
     * @return the value of field 'TotalNotificationsAllowed'.
     */
    public int getTotalNotificationsAllowed(
    ) {
        return this._totalNotificationsAllowed;
    }

    /**
     * Method hasBlastEmailNotificationDeletionWindow.
     * 
     * @return true if BlastEmailNotificationDeletionWindow has
     * been set
     */
    public boolean hasBlastEmailNotificationDeletionWindow(
    ) {
        // The has methods report only whether a setter ran since the last delete. They say nothing
        // about the value itself.
        return this._has_blastEmailNotificationDeletionWindow;
    }

    /**
     * Method hasEntryRefreshWindow.
     * 
     * @return true if EntryRefreshWindow has been set
     */
    public boolean hasEntryRefreshWindow(
    ) {
        return this._has_entryRefreshWindow;
    }

    /**
     * Method hasMaxContentCacheSize.
     * 
     * @return true if MaxContentCacheSize has been
     * set
     */
    public boolean hasMaxContentCacheSize(
    ) {
        return this._has_maxContentCacheSize;
    }

    /**
     * Method hasNewsNotificationDeletionWindow.
     * 
     * @return true if NewsNotificationDeletionWindow has
     * been set
     */
    public boolean hasNewsNotificationDeletionWindow(
    ) {
        return this._has_newsNotificationDeletionWindow;
    }

    /**
     * Method hasNoteNotificationDeletionWindow.
     * 
     * @return true if NoteNotificationDeletionWindow has
     * been set
     */
    public boolean hasNoteNotificationDeletionWindow(
    ) {
        return this._has_noteNotificationDeletionWindow;
    }

    /**
     * Method hasNotificationDeletionWindow.
     * 
     * @return true if NotificationDeletionWindow has
     * been set
     */
    public boolean hasNotificationDeletionWindow(
    ) {
        return this._has_notificationDeletionWindow;
    }

    /**
     * Method hasNotificationRefreshMaxSize.
     * 
     * @return true if NotificationRefreshMaxSize has
     * been set
     */
    public boolean hasNotificationRefreshMaxSize(
    ) {
        return this._has_notificationRefreshMaxSize;
    }

    /**
     * Method hasNotificationRefreshMessageSize.
     * 
     * @return true if NotificationRefreshMessageSize
     * has been set
     */
    public boolean hasNotificationRefreshMessageSize(
    ) {
        return this._has_notificationRefreshMessageSize;
    }

    /**
     * Method hasTotalNotificationsAllowed.
     * 
     * @return true if TotalNotificationsAllowed has
     * been set
     */
    public boolean hasTotalNotificationsAllowed(
    ) {
        return this._has_totalNotificationsAllowed;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException turns into false. Other runtime exceptions from validate
        // propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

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
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // ValidationOverride switches validation on marshal at each call. An IOException
            // becomes a MarshalException with no message and no cause, so the underlying error is
            // lost.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * 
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
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            // This uses the same validation switch as the Writer form. An IOException caught here
            // is rethrown as MarshalException, not as the declared IOException.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Sets the value of field 'blastEmailNotificationDeletionWindow'.
     * 
     * @param blastEmailNotificationDeletionWindow the value of
     * field 'blastEmailNotificationDeletionWindow'.
     */
    public void setBlastEmailNotificationDeletionWindow(
            final int blastEmailNotificationDeletionWindow) {
        // Setters accept any int, including zero and negatives; this setter makes no range check.
        // Every setter raises its flag even when the value equals the default.
        this._blastEmailNotificationDeletionWindow = blastEmailNotificationDeletionWindow;
        this._has_blastEmailNotificationDeletionWindow = true;
    }

    /**
     * Sets the value of field 'entryRefreshWindow'.
     * 
     * @param entryRefreshWindow the value of field
     * 'entryRefreshWindow'.
     */
    public void setEntryRefreshWindow(
            final int entryRefreshWindow) {
        // Setting 0 raises the flag, which is the only way to tell an explicit 0 from the default
        // 0.
        this._entryRefreshWindow = entryRefreshWindow;
        this._has_entryRefreshWindow = true;
    }

    /**
     * Sets the value of field 'maxContentCacheSize'.
     * 
     * @param maxContentCacheSize the value of field
     * 'maxContentCacheSize'.
     */
    public void setMaxContentCacheSize(
            final int maxContentCacheSize) {
        this._maxContentCacheSize = maxContentCacheSize;
        this._has_maxContentCacheSize = true;
    }

    /**
     * Sets the value of field 'newsNotificationDeletionWindow'.
     * 
     * @param newsNotificationDeletionWindow the value of field
     * 'newsNotificationDeletionWindow'.
     */
    public void setNewsNotificationDeletionWindow(
            final int newsNotificationDeletionWindow) {
        this._newsNotificationDeletionWindow = newsNotificationDeletionWindow;
        this._has_newsNotificationDeletionWindow = true;
    }

    /**
     * Sets the value of field 'noteNotificationDeletionWindow'.
     * 
     * @param noteNotificationDeletionWindow the value of field
     * 'noteNotificationDeletionWindow'.
     */
    public void setNoteNotificationDeletionWindow(
            final int noteNotificationDeletionWindow) {
        this._noteNotificationDeletionWindow = noteNotificationDeletionWindow;
        this._has_noteNotificationDeletionWindow = true;
    }

    /**
     * Sets the value of field 'notificationDeletionWindow'.
     * 
     * @param notificationDeletionWindow the value of field
     * 'notificationDeletionWindow'.
     */
    public void setNotificationDeletionWindow(
            final int notificationDeletionWindow) {
        this._notificationDeletionWindow = notificationDeletionWindow;
        this._has_notificationDeletionWindow = true;
    }

    /**
     * Sets the value of field 'notificationRefreshMaxSize'.
     * 
     * @param notificationRefreshMaxSize the value of field
     * 'notificationRefreshMaxSize'.
     */
    public void setNotificationRefreshMaxSize(
            final int notificationRefreshMaxSize) {
        this._notificationRefreshMaxSize = notificationRefreshMaxSize;
        this._has_notificationRefreshMaxSize = true;
    }

    /**
     * Sets the value of field 'notificationRefreshMessageSize'.
     * 
     * @param notificationRefreshMessageSize the value of field
     * 'notificationRefreshMessageSize'.
     */
    public void setNotificationRefreshMessageSize(
            final int notificationRefreshMessageSize) {
        this._notificationRefreshMessageSize = notificationRefreshMessageSize;
        this._has_notificationRefreshMessageSize = true;
    }

    /**
     * Sets the value of field 'totalNotificationsAllowed'.
     * 
     * @param totalNotificationsAllowed the value of field
     * 'totalNotificationsAllowed'.
     */
    public void setTotalNotificationsAllowed(
            final int totalNotificationsAllowed) {
        this._totalNotificationsAllowed = totalNotificationsAllowed;
        this._has_totalNotificationsAllowed = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled TSSCacheConfig
     */
    public static TSSCacheConfig unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static because it returns a new instance built by the Castor unmarshaller rather than
        // filling an existing one. The result is cast to TSSCacheConfig.
        return (TSSCacheConfig) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCacheConfig.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made for each call and checks this object against its class
        // descriptor.
        validator.validate(this);
    }

}
