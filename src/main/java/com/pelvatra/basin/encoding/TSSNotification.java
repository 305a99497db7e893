package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * A notification (blast e-mail or news) about a set of entities.
 * TSSNotificationDescriptor fixes its XML, so the entity IDs are read and written once.
 */
public class TSSNotification extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    private java.lang.String _notificationID;

    private long _time;

    /**
     * keeps track of state for field: _time
     */
    private boolean _has_time;

    private long _expiration;

    /**
     * keeps track of state for field: _expiration
     */
    private boolean _has_expiration;

    private java.lang.String _credentialMask;

    private java.util.List<java.lang.String> _entityIDList;

    private com.pelvatra.basin.encoding.TSSNotificationType _TSSNotificationType;

    private com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails _TSSBlastEmailNotifDetails;

    private com.pelvatra.basin.encoding.TSSNewsNotifDetails _TSSNewsNotifDetails;


    public TSSNotification()
    {
        super();
        this._entityIDList = new java.util.LinkedList<java.lang.String>();
    } //-- com.pelvatra.basin.encoding.TSSNotification()

    public void deleteExpiration()
    {
        this._has_expiration= false;
    } //-- void deleteExpiration() 

    public void deleteTime()
    {
        this._has_time= false;
    } //-- void deleteTime() 

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSNotification) {
        
            TSSNotification temp = (TSSNotification)obj;
            if (this._notificationID != null) {
                if (temp._notificationID == null) return false;
                else if (!(this._notificationID.equals(temp._notificationID))) 
                    return false;
            }
            else if (temp._notificationID != null)
                return false;
            if (this._time != temp._time)
                return false;
            if (this._has_time != temp._has_time)
                return false;
            if (this._expiration != temp._expiration)
                return false;
            if (this._has_expiration != temp._has_expiration)
                return false;
            if (this._credentialMask != null) {
                if (temp._credentialMask == null) return false;
                else if (!(this._credentialMask.equals(temp._credentialMask))) 
                    return false;
            }
            else if (temp._credentialMask != null)
                return false;
            if (this._entityIDList != null) {
                if (temp._entityIDList == null) return false;
                else if (!(this._entityIDList.equals(temp._entityIDList))) 
                    return false;
            }
            else if (temp._entityIDList != null)
                return false;
            if (this._TSSNotificationType != null) {
                if (temp._TSSNotificationType == null) return false;
                else if (!(this._TSSNotificationType.equals(temp._TSSNotificationType))) 
                    return false;
            }
            else if (temp._TSSNotificationType != null)
                return false;
            if (this._TSSBlastEmailNotifDetails != null) {
                if (temp._TSSBlastEmailNotifDetails == null) return false;
                else if (!(this._TSSBlastEmailNotifDetails.equals(temp._TSSBlastEmailNotifDetails))) 
                    return false;
            }
            else if (temp._TSSBlastEmailNotifDetails != null)
                return false;
            if (this._TSSNewsNotifDetails != null) {
                if (temp._TSSNewsNotifDetails == null) return false;
                else if (!(this._TSSNewsNotifDetails.equals(temp._TSSNewsNotifDetails))) 
                    return false;
            }
            else if (temp._TSSNewsNotifDetails != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'credentialMask'.
     */
    public java.lang.String getCredentialMask()
    {
        return this._credentialMask;
    } //-- java.lang.String getCredentialMask() 

    /**
     * Returns a copy of the EntityID items as an array.
     */
    public java.lang.String[] getEntityID()
    {
        return this._entityIDList.toArray(new java.lang.String[this._entityIDList.size()]);
    } //-- java.lang.String[] getEntityID() 

    /**
     * Returns the live list of EntityID items, not a copy.
     */
    public java.util.List<java.lang.String> getEntityIDAsReference()
    {
        return this._entityIDList;
    } //-- java.util.List getEntityIDAsReference() 

    public int getEntityIDCount()
    {
        return this._entityIDList.size();
    } //-- int getEntityIDCount() 

    /**
     * Returns the value of field 'expiration'.
     */
    public long getExpiration()
    {
        return this._expiration;
    } //-- long getExpiration() 

    /**
     * Returns the value of field 'notificationID'.
     */
    public java.lang.String getNotificationID()
    {
        return this._notificationID;
    } //-- java.lang.String getNotificationID() 

    /**
     * Returns the value of field 'time'.
     */
    public long getTime()
    {
        return this._time;
    } //-- long getTime() 

    /**
     * Returns the value of field 'TSSBlastEmailNotifDetails'.
     */
    public com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails getTSSBlastEmailNotifDetails()
    {
        return this._TSSBlastEmailNotifDetails;
    } //-- com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails getTSSBlastEmailNotifDetails() 

    /**
     * Returns the value of field 'TSSNewsNotifDetails'.
     */
    public com.pelvatra.basin.encoding.TSSNewsNotifDetails getTSSNewsNotifDetails()
    {
        return this._TSSNewsNotifDetails;
    } //-- com.pelvatra.basin.encoding.TSSNewsNotifDetails getTSSNewsNotifDetails() 

    /**
     * Returns the value of field 'TSSNotificationType'.
     */
    public com.pelvatra.basin.encoding.TSSNotificationType getTSSNotificationType()
    {
        return this._TSSNotificationType;
    } //-- com.pelvatra.basin.encoding.TSSNotificationType getTSSNotificationType() 

    public boolean hasExpiration()
    {
        return this._has_expiration;
    } //-- boolean hasExpiration() 

    public boolean hasTime()
    {
        return this._has_time;
    } //-- boolean hasTime() 

    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( out );
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'credentialMask'.
     */
    public void setCredentialMask(final java.lang.String credentialMask)
    {
        this._credentialMask = credentialMask;
    } //-- void setCredentialMask(java.lang.String) 

    /**
     * Replaces the EntityID items by those of the array.
     */
    public void setEntityID(final java.lang.String[] entityIDArray)
    {
        //-- copy array
        this._entityIDList.clear();
        for (int i = 0; i < entityIDArray.length; i++) {
            this._entityIDList.add(entityIDArray[i]);
        }
    } //-- void setEntityID(java.lang.String[]) 

    /**
     * Sets the value of field 'expiration'.
     */
    public void setExpiration(final long expiration)
    {
        this._expiration = expiration;
        this._has_expiration = true;
    } //-- void setExpiration(long) 

    /**
     * Sets the value of field 'notificationID'.
     */
    public void setNotificationID(final java.lang.String notificationID)
    {
        this._notificationID = notificationID;
    } //-- void setNotificationID(java.lang.String) 

    /**
     * Sets the value of field 'time'.
     */
    public void setTime(final long time)
    {
        this._time = time;
        this._has_time = true;
    } //-- void setTime(long) 

    /**
     * Sets the value of field 'TSSBlastEmailNotifDetails'.
     */
    public void setTSSBlastEmailNotifDetails(final com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails TSSBlastEmailNotifDetails)
    {
        this._TSSBlastEmailNotifDetails = TSSBlastEmailNotifDetails;
    } //-- void setTSSBlastEmailNotifDetails(com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails) 

    /**
     * Sets the value of field 'TSSNewsNotifDetails'.
     */
    public void setTSSNewsNotifDetails(final com.pelvatra.basin.encoding.TSSNewsNotifDetails TSSNewsNotifDetails)
    {
        this._TSSNewsNotifDetails = TSSNewsNotifDetails;
    } //-- void setTSSNewsNotifDetails(com.pelvatra.basin.encoding.TSSNewsNotifDetails) 

    /**
     * Sets the value of field 'TSSNotificationType'.
     */
    public void setTSSNotificationType(final com.pelvatra.basin.encoding.TSSNotificationType TSSNotificationType)
    {
        this._TSSNotificationType = TSSNotificationType;
    } //-- void setTSSNotificationType(com.pelvatra.basin.encoding.TSSNotificationType) 

    public static com.pelvatra.basin.encoding.TSSNotification unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSNotification) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSNotification.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSNotification unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
