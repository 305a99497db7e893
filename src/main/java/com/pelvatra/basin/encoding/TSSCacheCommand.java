package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;

/**
 * <p>A TSS local cache command. Each individual command has a command name, a
 *  change target, a creation date, a transaction id, a sequence number, and
 *  command specific content.</p>
 */
public class TSSCacheCommand extends MarshalledObject implements java.io.Serializable {
	
	private TSSCacheCommandTSSCommandType _TSSCommand;
    private TSSCacheCommandChangeTargetType _changeTarget;
   	private long _creationDate;
    /**
     * Primitive fields cannot be null, so each one is paired with a _has_ flag that records
     * whether a value was given. Only the matching setter sets the flag to true, and only the
     * matching delete method sets it to false.
     */
    private boolean _has_creationDate;
    private boolean _logActivity;
    private boolean _has_logActivity;
    private String _loginID;
    private String _entityID;
    private String _contactID;
    private long _sequenceNumber;
    private boolean _has_sequenceNumber;
    /**
     * The explicit false only restates the default. getIndexImmediately returns false both when it
     * was set to false and when it was never set. hasIndexImmediately is the only way to tell the
     * two apart.
     */
    private boolean _indexImmediately = false;
    private boolean _has_indexImmediately;
    private String _transactionID;
    private TSSRelationshipList _TSSRelationshipList;
    private TSSRelationshipTypeList _TSSRelationshipTypeList;
    private TSSEntityList _TSSEntityList;
	private TSSEntityDetailsList _TSSEntityDetailsList;
	private TSSEntityTypeList _TSSEntityTypeList;
	private TSSLegalTypeList _TSSLegalTypeList;
	private TSSContactList _TSSContactList;
	private TSSEntryList _TSSEntryList;
	private TSSNotificationList _TSSNotificationList;
	private TSSNotificationTypeList _TSSNotificationTypeList;
	private TSSCredentialList _TSSCredentialList;
	private TSSLoginList _TSSLoginList;
	private TSSSessionList _TSSSessionList;
	private TSSClientStatusList _TSSClientStatusList;
	private TSSEntryTypeList _TSSEntryTypeList;
	private TSSUserPreferencesList _TSSUserPreferencesList;
	private TSSIdleMessageList _TSSIdleMessageList;
	private TSSPriorityNotificationList _TSSPriorityNotificationList;
	private TSSLastOperationList _TSSLastOperationList;
	private TSSPersistentCachePurgeList _TSSPersistentCachePurgeList;
	private TSSSearchRequestList _TSSSearchRequestList;
	private TSSSecurityList _TSSSecurityList;
	private TSSCorporateEntityList _TSSCorporateEntityList;
	private TSSPortfolioList _TSSPortfolioList;
	private TSSDataQueryList _TSSDataQueryList;
	private TSSTickerSymbolsList _TSSTickerSymbolsList;
	private TSSAttributeDefinitionList _TSSAttributeDefinitionList;
    

	/**
     * Constructor
     */
    public TSSCacheCommand() {
    }


    /**
     * Clears only the presence flag, and _creationDate keeps its last value. getCreationDate still
     * returns that value afterwards, so readers must check hasCreationDate before using it.
     */
    public void deleteCreationDate() {
        this._has_creationDate = false;
    }


    /**
     * Clears only the presence flag, and _indexImmediately keeps its last value.
     * getIndexImmediately still returns it, so check hasIndexImmediately first.
     */
    public void deleteIndexImmediately() {
        this._has_indexImmediately = false;
    }


    /**
     * Clears only the presence flag, and _logActivity keeps its last value. getLogActivity still
     * returns it, so check hasLogActivity first.
     */
    public void deleteLogActivity() {
        this._has_logActivity = false;
    }


    /**
     * Clears only the presence flag, and _sequenceNumber keeps its last value. getSequenceNumber
     * still returns it, so check hasSequenceNumber first.
     */
    public void deleteSequenceNumber() {
        this._has_sequenceNumber = false;
    }


    @Override
    public boolean equals(
            final java.lang.Object obj)
    {
        // The identity shortcut returns true for a command compared with itself without calling
        // super.equals or visiting any field.
        if ( this == obj )
            return true;
        
        // The superclass check runs before any field here. Two commands that agree on every field
        // below are still unequal if MarshalledObject's equals rejects them, and a change there
        // changes equality for every command.
        if ( !super.equals(obj) )
            return false;
        
        
        // An obj of another type falls through to the final return false, even if super.equals
        // accepted it. So does a null obj that gets past super.equals, since instanceof is false
        // for null.
        if ( obj instanceof TSSCacheCommand ) {
        
            TSSCacheCommand temp = (TSSCacheCommand)obj;
            // Every reference field uses the same rule. Null equals only null, and two non-null
            // values are compared by their own equals. A field set on one side and absent on the
            // other makes the commands unequal.
            if (this._TSSCommand != null) {
                if (temp._TSSCommand == null) return false;
                else if (!(this._TSSCommand.equals(temp._TSSCommand))) 
                    return false;
            }
            else if (temp._TSSCommand != null)
                return false;
            if (this._changeTarget != null) {
                if (temp._changeTarget == null) return false;
                else if (!(this._changeTarget.equals(temp._changeTarget))) 
                    return false;
            }
            else if (temp._changeTarget != null)
                return false;
            // The raw value and its _has_ flag are compared as two separate fields. After
            // setCreationDate(5) and then deleteCreationDate(), the field still holds 5 and the
            // flag is false. That command is not equal to a fresh one holding 0 with the flag
            // false, even though neither reports a creation date. The same holds for logActivity,
            // sequenceNumber and indexImmediately below.
            if( this._creationDate != temp._creationDate )
                return false;
            if( this._has_creationDate != temp._has_creationDate )
                return false;
            if( this._logActivity != temp._logActivity )
                return false;
            if( this._has_logActivity != temp._has_logActivity )
                return false;
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID))) 
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            if (this._entityID != null) {
                if (temp._entityID == null) return false;
                else if (!(this._entityID.equals(temp._entityID))) 
                    return false;
            }
            else if (temp._entityID != null)
                return false;
            if (this._contactID != null) {
                if (temp._contactID == null) return false;
                else if (!(this._contactID.equals(temp._contactID))) 
                    return false;
            }
            else if (temp._contactID != null)
                return false;
            if( this._sequenceNumber != temp._sequenceNumber )
                return false;
            if( this._has_sequenceNumber != temp._has_sequenceNumber )
                return false;
            if( this._indexImmediately != temp._indexImmediately )
                return false;
            if( this._has_indexImmediately != temp._has_indexImmediately )
                return false;
            if (this._transactionID != null) {
                if (temp._transactionID == null) return false;
                else if (!(this._transactionID.equals(temp._transactionID))) 
                    return false;
            }
            else if (temp._transactionID != null)
                return false;
            // Each payload list is compared by its own equals method. How two lists of the same
            // type count as equal is decided by that list type, not by this class.
            if (this._TSSRelationshipList != null) {
            	if (temp._TSSRelationshipList == null) return false;
            	else if (!(this._TSSRelationshipList.equals(temp._TSSRelationshipList)))
            		return false;
            }
            else if (temp._TSSRelationshipList != null)
            	return false;
            if (this._TSSRelationshipTypeList != null) {
            	if (temp._TSSRelationshipTypeList == null) return false;
            	else if (!(this._TSSRelationshipTypeList.equals(temp._TSSRelationshipTypeList)))
            		return false;
            }
            else if (temp._TSSRelationshipTypeList != null)
            	return false;
            if (this._TSSEntityList != null) {
            	if (temp._TSSEntityList == null) return false;
            	else if (!(this._TSSEntityList.equals(temp._TSSEntityList)))
            		return false;
            }
            else if (temp._TSSEntityList != null)
            	return false;
            if (this._TSSEntityDetailsList != null) {
            	if (temp._TSSEntityDetailsList == null) return false;
            	else if (!(this._TSSEntityDetailsList.equals(temp._TSSEntityDetailsList)))
            		return false;
            }
            else if (temp._TSSEntityDetailsList != null)
            	return false;
            if (this._TSSEntityTypeList != null) {
            	if (temp._TSSEntityTypeList == null) return false;
            	else if (!(this._TSSEntityTypeList.equals(temp._TSSEntityTypeList)))
            		return false;
            }
            else if (temp._TSSEntityTypeList != null)
            	return false;
            if (this._TSSLegalTypeList != null) {
            	if (temp._TSSLegalTypeList == null) return false;
            	else if (!(this._TSSLegalTypeList.equals(temp._TSSLegalTypeList)))
            		return false;
            }
            else if (temp._TSSLegalTypeList != null)
            	return false;
            if (this._TSSContactList != null) {
            	if (temp._TSSContactList == null) return false;
            	else if (!(this._TSSContactList.equals(temp._TSSContactList)))
            		return false;
            }
            else if (temp._TSSContactList != null)
            	return false;
            if (this._TSSEntryList != null) {
            	if (temp._TSSEntryList == null) return false;
            	else if (!(this._TSSEntryList.equals(temp._TSSEntryList)))
            		return false;
            }
            else if (temp._TSSEntryList != null)
            	return false;
            if (this._TSSNotificationList != null) {
            	if (temp._TSSNotificationList == null) return false;
            	else if (!(this._TSSNotificationList.equals(temp._TSSNotificationList)))
            		return false;
            }
            else if (temp._TSSNotificationList != null)
            	return false;
            if (this._TSSNotificationTypeList != null) {
            	if (temp._TSSNotificationTypeList == null) return false;
            	else if (!(this._TSSNotificationTypeList.equals(temp._TSSNotificationTypeList)))
            		return false;
            }
            else if (temp._TSSNotificationTypeList != null)
            	return false;
            if (this._TSSCredentialList != null) {
            	if (temp._TSSCredentialList == null) return false;
            	else if (!(this._TSSCredentialList.equals(temp._TSSCredentialList)))
            		return false;
            }
            else if (temp._TSSCredentialList != null)
            	return false;
            if (this._TSSLoginList != null) {
            	if (temp._TSSLoginList == null) return false;
            	else if (!(this._TSSLoginList.equals(temp._TSSLoginList)))
            		return false;
            }
            else if (temp._TSSLoginList != null)
            	return false;
            if (this._TSSSessionList != null) {
            	if (temp._TSSSessionList == null) return false;
            	else if (!(this._TSSSessionList.equals(temp._TSSSessionList)))
            		return false;
            }
            else if (temp._TSSSessionList != null)
            	return false;
            if (this._TSSClientStatusList != null) {
            	if (temp._TSSClientStatusList == null) return false;
            	else if (!(this._TSSClientStatusList.equals(temp._TSSClientStatusList)))
            		return false;
            }
            else if (temp._TSSClientStatusList != null)
            	return false;
            if (this._TSSEntryTypeList != null) {
            	if (temp._TSSEntryTypeList == null) return false;
            	else if (!(this._TSSEntryTypeList.equals(temp._TSSEntryTypeList)))
            		return false;
            }
            else if (temp._TSSEntryTypeList != null)
            	return false;
            if (this._TSSUserPreferencesList != null) {
            	if (temp._TSSUserPreferencesList == null) return false;
            	else if (!(this._TSSUserPreferencesList.equals(temp._TSSUserPreferencesList)))
            		return false;
            }
            else if (temp._TSSUserPreferencesList != null)
            	return false;
            if (this._TSSIdleMessageList != null) {
            	if (temp._TSSIdleMessageList == null) return false;
            	else if (!(this._TSSIdleMessageList.equals(temp._TSSIdleMessageList)))
            		return false;
            }
            else if (temp._TSSIdleMessageList != null)
            	return false;
            if (this._TSSPriorityNotificationList != null) {
            	if (temp._TSSPriorityNotificationList == null) return false;
            	else if (!(this._TSSPriorityNotificationList.equals(temp._TSSPriorityNotificationList)))
            		return false;
            }
            else if (temp._TSSPriorityNotificationList != null)
            	return false;
            if (this._TSSLastOperationList != null) {
            	if (temp._TSSLastOperationList == null) return false;
            	else if (!(this._TSSLastOperationList.equals(temp._TSSLastOperationList)))
            		return false;
            }
            else if (temp._TSSLastOperationList != null)
            	return false;
            if (this._TSSPersistentCachePurgeList != null) {
            	if (temp._TSSPersistentCachePurgeList == null) return false;
            	else if (!(this._TSSPersistentCachePurgeList.equals(temp._TSSPersistentCachePurgeList)))
            		return false;
            }
            else if (temp._TSSPersistentCachePurgeList != null)
            	return false;
            if (this._TSSSearchRequestList != null) {
            	if (temp._TSSSearchRequestList == null) return false;
            	else if (!(this._TSSSearchRequestList.equals(temp._TSSSearchRequestList)))
            		return false;
            }
            else if (temp._TSSSearchRequestList != null)
            	return false;
            if (this._TSSSecurityList != null) {
            	if (temp._TSSSecurityList == null) return false;
            	else if (!(this._TSSSecurityList.equals(temp._TSSSecurityList)))
            		return false;
            }
            else if (temp._TSSSecurityList != null)
            	return false;
            if (this._TSSCorporateEntityList != null) {
            	if (temp._TSSCorporateEntityList == null) return false;
            	else if (!(this._TSSCorporateEntityList.equals(temp._TSSCorporateEntityList)))
            		return false;
            }
            else if (temp._TSSCorporateEntityList != null)
            	return false;
            if (this._TSSPortfolioList != null) {
            	if (temp._TSSPortfolioList == null) return false;
            	else if (!(this._TSSPortfolioList.equals(temp._TSSPortfolioList)))
            		return false;
            }
            else if (temp._TSSPortfolioList != null)
            	return false;
            if (this._TSSDataQueryList != null) {
            	if (temp._TSSDataQueryList == null) return false;
            	else if (!(this._TSSDataQueryList.equals(temp._TSSDataQueryList)))
            		return false;
            }
            else if (temp._TSSDataQueryList != null)
            	return false;
            if (this._TSSTickerSymbolsList != null) {
            	if (temp._TSSTickerSymbolsList == null) return false;
            	else if (!(this._TSSTickerSymbolsList.equals(temp._TSSTickerSymbolsList)))
            		return false;
            }
            else if (temp._TSSTickerSymbolsList != null)
            	return false;
            if (this._TSSAttributeDefinitionList != null) {
            	if (temp._TSSAttributeDefinitionList == null) return false;
            	else if (!(this._TSSAttributeDefinitionList.equals(temp._TSSAttributeDefinitionList)))
            		return false;
            }
            else if (temp._TSSAttributeDefinitionList != null)
            	return false;
            // Reached only when the superclass check and every field comparison above agreed.
            return true;
        }
        return false;
    }


	/**
     * Returns the value of field 'changeTarget'.
     * 
     * @return the value of field 'changeTarget'.
     */
    public TSSCacheCommandChangeTargetType getChangeTarget()
    {
        return this._changeTarget;
    }


	/**
     * Returns the value of field 'contactID'.
     * 
     * @return the value of field 'contactID'.
     */
    public String getContactID()
    {
        return this._contactID;
    }


	/**
     * Returns the value of field 'creationDate'.
     * 
     * @return the value of field 'creationDate'.
     */
    public long getCreationDate()
    {
        // Returns 0 if no value was ever set, and the last set value after deleteCreationDate.
        // Neither case is an error here; only hasCreationDate says whether the value counts.
        return this._creationDate;
    }


	/**
     * Returns the value of field 'entityID'.
     * 
     * @return the value of field 'entityID'.
     */
    public String getEntityID()
    {
        return this._entityID;
    }


	/**
     * Returns the value of field 'indexImmediately'.
     * 
     * @return the value of field 'indexImmediately'.
     */
    public boolean getIndexImmediately()
    {
        return this._indexImmediately;
    }


	/**
     * Returns the value of field 'logActivity'.
     * 
     * @return the value of field 'logActivity'.
     */
    public boolean getLogActivity()
    {
        // Returns false when unset as well as when set to false. Use hasLogActivity to tell the
        // two apart.
        return this._logActivity;
    }


	/**
     * Returns the value of field 'loginID'.
     * 
     * @return the value of field 'loginID'.
     */
    public String getLoginID()
    {
        return this._loginID;
    }


	/**
     * Returns the value of field 'sequenceNumber'.
     * 
     * @return the value of field 'sequenceNumber'.
     */
    public long getSequenceNumber()
    {
        // Returns 0 if no value was ever set, and the last set value after deleteSequenceNumber.
        // Only hasSequenceNumber says whether the value counts.
        return this._sequenceNumber;
    }


	/**
     * Returns the value of field 'TSSAttributeDefinitionList'.
     * 
     * @return the value of field 'TSSAttributeDefinitionList'.
     */
    public TSSAttributeDefinitionList getTSSAttributeDefinitionList()
    {
        return this._TSSAttributeDefinitionList;
    }


	/**
     * Returns the value of field 'TSSClientStatusList'.
     * 
     * @return the value of field 'TSSClientStatusList'.
     */
    public TSSClientStatusList getTSSClientStatusList()
    {
        return this._TSSClientStatusList;
    }


	/**
     * Returns the value of field 'TSSCommand'. The field
     * 'TSSCommand' has the following description: local cache
     * command name                   
     * 
     * @return the value of field 'TSSCommand'.
     */
    public TSSCacheCommandTSSCommandType getTSSCommand()
    {
        return this._TSSCommand;
    }


	/**
     * Returns the value of field 'TSSContactList'.
     * 
     * @return the value of field 'TSSContactList'.
     */
    public TSSContactList getTSSContactList()
    {
        return this._TSSContactList;
    }


	/**
     * Returns the value of field 'TSSCorporateEntityList'.
     * 
     * @return the value of field 'TSSCorporateEntityList'.
     */
    public TSSCorporateEntityList getTSSCorporateEntityList()
    {
        return this._TSSCorporateEntityList;
    }


	/**
     * Returns the value of field 'TSSCredentialList'.
     * 
     * @return the value of field 'TSSCredentialList'.
     */
    public TSSCredentialList getTSSCredentialList()
    {
        return this._TSSCredentialList;
    }


	/**
     * Returns the value of field 'TSSDataQueryList'.
     * 
     * @return the value of field 'TSSDataQueryList'.
     */
    public TSSDataQueryList getTSSDataQueryList()
    {
        return this._TSSDataQueryList;
    }


	/**
     * Returns the value of field 'TSSEntityDetailsList'.
     * 
     * @return the value of field 'TSSEntityDetailsList'.
     */
    public TSSEntityDetailsList getTSSEntityDetailsList()
    {
        return this._TSSEntityDetailsList;
    }


	/**
     * Returns the value of field 'TSSEntityList'.
     * 
     * @return the value of field 'TSSEntityList'.
     */
    public TSSEntityList getTSSEntityList()
    {
        return this._TSSEntityList;
    }


	/**
     * Returns the value of field 'TSSEntityTypeList'.
     * 
     * @return the value of field 'TSSEntityTypeList'.
     */
    public TSSEntityTypeList getTSSEntityTypeList()
    {
        return this._TSSEntityTypeList;
    }


	/**
     * Returns the value of field 'TSSEntryList'.
     * 
     * @return the value of field 'TSSEntryList'.
     */
    public TSSEntryList getTSSEntryList()
    {
        return this._TSSEntryList;
    }


	/**
     * Returns the value of field 'TSSEntryTypeList'.
     * 
     * @return the value of field 'TSSEntryTypeList'.
     */
    public TSSEntryTypeList getTSSEntryTypeList()
    {
        return this._TSSEntryTypeList;
    }


	/**
     * Returns the value of field 'TSSIdleMessageList'.
     * 
     * @return the value of field 'TSSIdleMessageList'.
     */
    public TSSIdleMessageList getTSSIdleMessageList()
    {
        return this._TSSIdleMessageList;
    }


	/**
     * Returns the value of field 'TSSLastOperationList'.
     * 
     * @return the value of field 'TSSLastOperationList'.
     */
    public TSSLastOperationList getTSSLastOperationList()
    {
        return this._TSSLastOperationList;
    }


	/**
     * Returns the value of field 'TSSLegalTypeList'.
     * 
     * @return the value of field 'TSSLegalTypeList'.
     */
    public TSSLegalTypeList getTSSLegalTypeList()
    {
        return this._TSSLegalTypeList;
    }


	/**
     * Returns the value of field 'TSSLoginList'.
     * 
     * @return the value of field 'TSSLoginList'.
     */
    public TSSLoginList getTSSLoginList()
    {
        return this._TSSLoginList;
    }


	/**
     * Returns the value of field 'TSSNotificationList'.
     * 
     * @return the value of field 'TSSNotificationList'.
     */
    public TSSNotificationList getTSSNotificationList()
    {
        return this._TSSNotificationList;
    }


	/**
     * Returns the value of field 'TSSNotificationTypeList'.
     * 
     * @return the value of field 'TSSNotificationTypeList'.
     */
    public TSSNotificationTypeList getTSSNotificationTypeList()
    {
        return this._TSSNotificationTypeList;
    }


	/**
     * Returns the value of field 'TSSPersistentCachePurgeList'.
     * 
     * @return the value of field 'TSSPersistentCachePurgeList'.
     */
    public TSSPersistentCachePurgeList getTSSPersistentCachePurgeList()
    {
        return this._TSSPersistentCachePurgeList;
    }


	/**
     * Returns the value of field 'TSSPortfolioList'.
     * 
     * @return the value of field 'TSSPortfolioList'.
     */
    public TSSPortfolioList getTSSPortfolioList()
    {
        return this._TSSPortfolioList;
    }


	/**
     * Returns the value of field 'TSSPriorityNotificationList'.
     * 
     * @return the value of field 'TSSPriorityNotificationList'.
     */
    public TSSPriorityNotificationList getTSSPriorityNotificationList()
    {
        return this._TSSPriorityNotificationList;
    }


	/**
     * Returns the value of field 'TSSRelationshipList'.
     * 
     * @return the value of field 'TSSRelationshipList'.
     */
    public TSSRelationshipList getTSSRelationshipList()
    {
        return this._TSSRelationshipList;
    }


	/**
     * Returns the value of field 'TSSRelationshipTypeList'.
     * 
     * @return the value of field 'TSSRelationshipTypeList'.
     */
    public TSSRelationshipTypeList getTSSRelationshipTypeList()
    {
        return this._TSSRelationshipTypeList;
    }


	/**
     * Returns the value of field 'TSSSearchRequestList'.
     * 
     * @return the value of field 'TSSSearchRequestList'.
     */
    public TSSSearchRequestList getTSSSearchRequestList()
    {
        return this._TSSSearchRequestList;
    }


	/**
     * Returns the value of field 'TSSSecurityList'.
     * 
     * @return the value of field 'TSSSecurityList'.
     */
    public TSSSecurityList getTSSSecurityList()
    {
        return this._TSSSecurityList;
    }


	/**
     * Returns the value of field 'TSSSessionList'.
     * 
     * @return the value of field 'TSSSessionList'.
     */
    public TSSSessionList getTSSSessionList()
    {
        return this._TSSSessionList;
    }


	/**
     * Returns the value of field 'TSSTickerSymbolsList'.
     * 
     * @return the value of field 'TSSTickerSymbolsList'.
     */
    public TSSTickerSymbolsList getTSSTickerSymbolsList()
    {
        return this._TSSTickerSymbolsList;
    }


	/**
     * Returns the value of field 'TSSUserPreferencesList'.
     * 
     * @return the value of field 'TSSUserPreferencesList'.
     */
    public TSSUserPreferencesList getTSSUserPreferencesList()
    {
        return this._TSSUserPreferencesList;
    }


	/**
     * Returns the value of field 'transactionID'.
     * 
     * @return the value of field 'transactionID'.
     */
    public String getTransactionID()
    {
        return this._transactionID;
    }


	/**
     * Method hasCreationDate
     */
    public boolean hasCreationDate()
    {
        return this._has_creationDate;
    }


	/**
     * Method hasIndexImmediately
     */
    public boolean hasIndexImmediately()
    {
        return this._has_indexImmediately;
    }


	/**
     * Method hasLogActivity
     */
    public boolean hasLogActivity()
    {
        return this._has_logActivity;
    }


	/**
     * Method hasSequenceNumber
     */
    public boolean hasSequenceNumber()
    {
        return this._has_sequenceNumber;
    }


    /**
     * Only a ValidationException is turned into false. Any other exception thrown while validating
     * still reaches the caller.
     */
    public boolean isValid()
    {
        try {
            // Runs the same check as validate(). A command that passes here can still be written
            // without validation if the ValidationOverride setting turns it off.
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }


    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
        	Marshaller m = new Marshaller(out);
        	// Validation on output is decided by ValidationOverride.validate() each time marshal
        	// runs, not by this object. The same command can be written with or without Castor's
        	// checks depending on that setting. Call validate() first if the checks must always
        	// run.
        	m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch ( java.io.IOException ex ) {
            // An IOException from building the Marshaller or writing is rethrown as a
            // MarshalException created with no message and no cause. The original I/O error cannot
            // be recovered from what the caller receives. A ValidationException from Castor is not
            // caught here and reaches the caller unchanged.
            throw new MarshalException();
        }
    }


    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
        	Marshaller m = new Marshaller(handler);
        	// Validation on output is decided here the same way as in marshal(Writer). Any
        	// IOException raised in this block also becomes a bare MarshalException.
        	m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch ( java.io.IOException ex ) {
            throw new MarshalException();
        }
    }


	/**
     * Sets the value of field 'changeTarget'.
     * 
     * @param changeTarget the value of field 'changeTarget'.
     */
    public void setChangeTarget(
            final TSSCacheCommandChangeTargetType changeTarget)
    {
        // Reference fields have no presence flag. Passing null makes the field absent, and equals
        // then treats it as equal only to another null.
        this._changeTarget = changeTarget;
    }


	/**
     * Sets the value of field 'contactID'.
     * 
     * @param contactID the value of field 'contactID'.
     */
    public void setContactID(
            final String contactID)
    {
        this._contactID = contactID;
    }


	/**
     * Sets the value of field 'creationDate'.
     * 
     * @param creationDate the value of field 'creationDate'.
     */
    public void setCreationDate(
            final long creationDate)
    {
        this._creationDate = creationDate;
        // Any value, including 0 or a negative number, marks the creation date as present. Only
        // deleteCreationDate clears the mark again.
        this._has_creationDate = true;
    }


	/**
     * Sets the value of field 'entityID'.
     * 
     * @param entityID the value of field 'entityID'.
     */
    public void setEntityID(
            final String entityID)
    {
        this._entityID = entityID;
    }


	/**
     * Sets the value of field 'indexImmediately'.
     * 
     * @param indexImmediately the value of field 'indexImmediately'
     */
    public void setIndexImmediately(
            final boolean indexImmediately)
    {
        this._indexImmediately = indexImmediately;
        // Setting false still marks the field present. After this call hasIndexImmediately is true
        // whatever value was passed.
        this._has_indexImmediately = true;
    }


	/**
     * Sets the value of field 'logActivity'.
     * 
     * @param logActivity the value of field 'logActivity'.
     */
    public void setLogActivity(
            final boolean logActivity)
    {
        this._logActivity = logActivity;
        // Setting false still marks the field present. After this call hasLogActivity is true
        // whatever value was passed.
        this._has_logActivity = true;
    }


	/**
     * Sets the value of field 'loginID'.
     * 
     * @param loginID the value of field 'loginID'.
     */
    public void setLoginID(
            final String loginID)
    {
        // Stored as given; null means absent, and equals treats two nulls as equal.
        this._loginID = loginID;
    }


	/**
     * Sets the value of field 'sequenceNumber'.
     * 
     * @param sequenceNumber the value of field 'sequenceNumber'.
     */
    public void setSequenceNumber(
            final long sequenceNumber)
    {
        this._sequenceNumber = sequenceNumber;
        // Any value, including 0, marks the sequence number as present. Only deleteSequenceNumber
        // clears the mark.
        this._has_sequenceNumber = true;
    }


	/**
     * Sets the value of field 'TSSAttributeDefinitionList'.
     * 
     * @param TSSAttributeDefinitionList the value of field
     * 'TSSAttributeDefinitionList'.
     */
    public void setTSSAttributeDefinitionList(
            final TSSAttributeDefinitionList TSSAttributeDefinitionList)
    {
        this._TSSAttributeDefinitionList = TSSAttributeDefinitionList;
    }


	/**
     * Sets the value of field 'TSSClientStatusList'.
     * 
     * @param TSSClientStatusList the value of field
     * 'TSSClientStatusList'.
     */
    public void setTSSClientStatusList(
            final TSSClientStatusList TSSClientStatusList)
    {
        this._TSSClientStatusList = TSSClientStatusList;
    }


	/**
     * Sets the value of field 'TSSCommand'. The field 'TSSCommand'
     * has the following description: local cache command name
     * 
     * @param TSSCommand the value of field 'TSSCommand'.
     */
    public void setTSSCommand(
            final TSSCacheCommandTSSCommandType TSSCommand)
    {
        // Null clears the command name. No check is made here; whether a missing command name is
        // allowed is left to validate().
        this._TSSCommand = TSSCommand;
    }


	/**
     * Sets the value of field 'TSSContactList'.
     * 
     * @param TSSContactList the value of field 'TSSContactList'.
     */
    public void setTSSContactList(
            final TSSContactList TSSContactList)
    {
        this._TSSContactList = TSSContactList;
    }


	/**
     * Sets the value of field 'TSSCorporateEntityList'.
     * 
     * @param TSSCorporateEntityList the value of field
     * 'TSSCorporateEntityList'.
     */
    public void setTSSCorporateEntityList(
            final TSSCorporateEntityList TSSCorporateEntityList)
    {
        this._TSSCorporateEntityList = TSSCorporateEntityList;
    }


	/**
     * Sets the value of field 'TSSCredentialList'.
     * 
     * @param TSSCredentialList the value of field
     * 'TSSCredentialList'.
     */
    public void setTSSCredentialList(
            final TSSCredentialList TSSCredentialList)
    {
        this._TSSCredentialList = TSSCredentialList;
    }


	/**
     * Sets the value of field 'TSSDataQueryList'.
     * 
     * @param TSSDataQueryList the value of field 'TSSDataQueryList'
     */
    public void setTSSDataQueryList(
            final TSSDataQueryList TSSDataQueryList)
    {
        this._TSSDataQueryList = TSSDataQueryList;
    }


	/**
     * Sets the value of field 'TSSEntityDetailsList'.
     * 
     * @param TSSEntityDetailsList the value of field
     * 'TSSEntityDetailsList'.
     */
    public void setTSSEntityDetailsList(
            final TSSEntityDetailsList TSSEntityDetailsList)
    {
        this._TSSEntityDetailsList = TSSEntityDetailsList;
    }


	/**
     * Sets the value of field 'TSSEntityList'.
     * 
     * @param TSSEntityList the value of field 'TSSEntityList'.
     */
    public void setTSSEntityList(
            final TSSEntityList TSSEntityList)
    {
        this._TSSEntityList = TSSEntityList;
    }


	/**
     * Sets the value of field 'TSSEntityTypeList'.
     * 
     * @param TSSEntityTypeList the value of field 'TSSEntityTypeList'.
     */
    public void setTSSEntityTypeList(
            final TSSEntityTypeList TSSEntityTypeList)
    {
        this._TSSEntityTypeList = TSSEntityTypeList;
    }


	/**
     * Sets the value of field 'TSSEntryList'.
     * 
     * @param TSSEntryList the value of field 'TSSEntryList'.
     */
    public void setTSSEntryList(
            final TSSEntryList TSSEntryList)
    {
        this._TSSEntryList = TSSEntryList;
    }


	/**
     * Sets the value of field 'TSSEntryTypeList'.
     * 
     * @param TSSEntryTypeList the value of field 'TSSEntryTypeList'.
     */
    public void setTSSEntryTypeList(
            final TSSEntryTypeList TSSEntryTypeList)
    {
        this._TSSEntryTypeList = TSSEntryTypeList;
    }


	/**
     * Sets the value of field 'TSSIdleMessageList'.
     * 
     * @param TSSIdleMessageList the value of field
     * 'TSSIdleMessageList'.
     */
    public void setTSSIdleMessageList(
            final TSSIdleMessageList TSSIdleMessageList)
    {
        this._TSSIdleMessageList = TSSIdleMessageList;
    }


	/**
     * Sets the value of field 'TSSLastOperationList'.
     * 
     * @param TSSLastOperationList the value of field
     * 'TSSLastOperationList'.
     */
    public void setTSSLastOperationList(
            final TSSLastOperationList TSSLastOperationList)
    {
        this._TSSLastOperationList = TSSLastOperationList;
    }


	/**
     * Sets the value of field 'TSSLegalTypeList'.
     * 
     * @param TSSLegalTypeList the value of field 'TSSLegalTypeList'
     */
    public void setTSSLegalTypeList(
            final TSSLegalTypeList TSSLegalTypeList)
    {
        this._TSSLegalTypeList = TSSLegalTypeList;
    }


	/**
     * Sets the value of field 'TSSLoginList'.
     * 
     * @param TSSLoginList the value of field 'TSSLoginList'.
     */
    public void setTSSLoginList(
            final TSSLoginList TSSLoginList)
    {
        this._TSSLoginList = TSSLoginList;
    }


	/**
     * Sets the value of field 'TSSNotificationList'.
     * 
     * @param TSSNotificationList the value of field
     * 'TSSNotificationList'.
     */
    public void setTSSNotificationList(
            final TSSNotificationList TSSNotificationList)
    {
        this._TSSNotificationList = TSSNotificationList;
    }


	/**
     * Sets the value of field 'TSSNotificationTypeList'.
     * 
     * @param TSSNotificationTypeList the value of field
     * 'TSSNotificationTypeList'.
     */
    public void setTSSNotificationTypeList(
            final TSSNotificationTypeList TSSNotificationTypeList)
    {
        this._TSSNotificationTypeList = TSSNotificationTypeList;
    }


	/**
     * Sets the value of field 'TSSPersistentCachePurgeList'.
     * 
     * @param TSSPersistentCachePurgeList the value of field
     * 'TSSPersistentCachePurgeList'.
     */
    public void setTSSPersistentCachePurgeList(
            final TSSPersistentCachePurgeList TSSPersistentCachePurgeList)
    {
        this._TSSPersistentCachePurgeList = TSSPersistentCachePurgeList;
    }


	/**
     * Sets the value of field 'TSSPortfolioList'.
     * 
     * @param TSSPortfolioList the value of field 'TSSPortfolioList'
     */
    public void setTSSPortfolioList(
            final TSSPortfolioList TSSPortfolioList)
    {
        this._TSSPortfolioList = TSSPortfolioList;
    }


	/**
     * Sets the value of field 'TSSPriorityNotificationList'.
     * 
     * @param TSSPriorityNotificationList the value of field
     * 'TSSPriorityNotificationList'.
     */
    public void setTSSPriorityNotificationList(
            final TSSPriorityNotificationList TSSPriorityNotificationList)
    {
        this._TSSPriorityNotificationList = TSSPriorityNotificationList;
    }


	/**
     * Sets the value of field 'TSSRelationshipList'.
     * 
     * @param TSSRelationshipList the value of field
     * 'TSSRelationshipList'.
     */
    public void setTSSRelationshipList(
            final TSSRelationshipList TSSRelationshipList)
    {
        this._TSSRelationshipList = TSSRelationshipList;
    }


	/**
     * Sets the value of field 'TSSRelationshipTypeList'.
     * 
     * @param TSSRelationshipTypeList the value of field
     * 'TSSRelationshipTypeList'.
     */
    public void setTSSRelationshipTypeList(
            final TSSRelationshipTypeList TSSRelationshipTypeList)
    {
        this._TSSRelationshipTypeList = TSSRelationshipTypeList;
    }


	/**
     * Sets the value of field 'TSSSearchRequestList'.
     * 
     * @param TSSSearchRequestList the value of field
     * 'TSSSearchRequestList'.
     */
    public void setTSSSearchRequestList(
            final TSSSearchRequestList TSSSearchRequestList)
    {
        this._TSSSearchRequestList = TSSSearchRequestList;
    }


	/**
     * Sets the value of field 'TSSSecurityList'.
     * 
     * @param TSSSecurityList the value of field 'TSSSecurityList'.
     */
    public void setTSSSecurityList(
            final TSSSecurityList TSSSecurityList)
    {
        this._TSSSecurityList = TSSSecurityList;
    }


	/**
     * Sets the value of field 'TSSSessionList'.
     * 
     * @param TSSSessionList the value of field 'TSSSessionList'.
     */
    public void setTSSSessionList(
            final TSSSessionList TSSSessionList)
    {
        this._TSSSessionList = TSSSessionList;
    }


	/**
     * Sets the value of field 'TSSTickerSymbolsList'.
     * 
     * @param TSSTickerSymbolsList the value of field
     * 'TSSTickerSymbolsList'.
     */
    public void setTSSTickerSymbolsList(
            final TSSTickerSymbolsList TSSTickerSymbolsList)
    {
        this._TSSTickerSymbolsList = TSSTickerSymbolsList;
    }


	/**
     * Sets the value of field 'TSSUserPreferencesList'.
     * 
     * @param TSSUserPreferencesList the value of field
     * 'TSSUserPreferencesList'.
     */
    public void setTSSUserPreferencesList(
            final TSSUserPreferencesList TSSUserPreferencesList)
    {
        this._TSSUserPreferencesList = TSSUserPreferencesList;
    }


	/**
     * Sets the value of field 'transactionID'.
     * 
     * @param transactionID the value of field 'transactionID'.
     */
    public void setTransactionID(
            final String transactionID)
    {
        // Stored as given, with no check on format or emptiness.
        this._transactionID = transactionID;
    }


    public static TSSCacheCommand unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds a new command from the XML in reader. The cast holds because this class is
        // passed as the target type. Malformed or non-conforming input surfaces as the declared
        // Castor exceptions.
        return (TSSCacheCommand) org.exolab.castor.xml.Unmarshaller.unmarshal(TSSCacheCommand.class, reader);
    }


    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is created on each call and checks this object against the constraints
        // Castor holds for the class. isValid relies on the exception this throws when a check
        // fails.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }


}
