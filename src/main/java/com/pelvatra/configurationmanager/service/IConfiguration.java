package com.pelvatra.configurationmanager.service;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.IActor;
import com.pelvatra.basin.api.IAttribute;
import com.pelvatra.basin.api.IContact;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.exception.InvalidOperationException;

/**
 * A single configuration of some type, stored as a note (see getConfigNote) with one value field.
 * It also has an author, a privacy actor and level, and a configuration attribute type. Setters
 * are expected to call checkReadOnly first and to reject null where their docs say so. A read-only
 * configuration is changed only through a clone made for editing. Changes exist only in this
 * object until save() persists them, and delete() removes the note and its NVPs.
 * equals(IConfiguration) compares by ID only. It is an overload, not an override of
 * equals(Object), so hash-based collections and any call made with an Object-typed argument will
 * not use it. It returns false when the argument is null or when no ID is set.
 */
public interface IConfiguration 
{
	/**
	 * Returns the name of the configuration type
	 */
	public String getName() throws InvalidOperationException, BasinException;
	
	/**
	 * When a configuration is placed "edit", it will be considered read-only until
	 * a user that can manage the configuration clones it to edit.
	 * @return true if this configuration is considered to be readonly
	 */
	public boolean isReadOnly();
	
	/**
	 * Guardian method. Checks to see if this configuration is read-only.  If
	 * true, throws the appropriate error.  This should be checked in any set
	 * method in the configuration java object.
	 * @throws IllegalStateException if read-only
	 */
	public void checkReadOnly() throws IllegalStateException;

	/**
	 * Returns the string identifier for the configuration
	 */
	public String getID();
	
	/**
	 * Returns the contact author of the configuration
	 */
	public IContact getAuthor();
	
	/**
	 * Sets the author of the configuration.  
	 * @param pAuthor <b>cannot be null</b>
	 * @throws IllegalStateException
	 * @throws IllegalAccessException
	 * @throws InvalidOperationException
	 */
	public void setAuthor(IContact pAuthor) throws IllegalStateException, IllegalAccessException, InvalidOperationException;

	/**
	 * @return the actor whose privacy is specified in this note
	 */
	public IActor getPrivacyActor() throws BasinException;

	/**
	 * Sets the actor whose privacy is specified in this note.  This actor
	 * can be a topic, contact, user, etc. There are several assumptions and
	 * checks that must be done on the passed actor so as to maintain the 
	 * integrity of this configuration encapsulation.  To know what can be passed
	 * in and what will be rejected, look at the ConfigPrivacyLevel’s public members.
	 * 
	 * @throws IllegalStateException if readonly
	 * 
	 * @param pActor the actor whose privacy is specified in this note. May be null to unset.
	 */
	public void setPrivacyActor(IActor pActor) throws IllegalStateException, InvalidOperationException, BasinException;

	/**
	 * Returns the privacy level of this configuration.
	 * 
	 * @return the privacy level of this configuration.
	 */
	public ConfigPrivacyLevel getPrivacyLevel() throws BasinException;
	
	/**
	 * @return the config attribute type that can be associated with a configuration
	 * @throws InvalidOperationException
	 */
	public IAttribute getConfigAttributeType() throws InvalidOperationException, BasinException;
	
	/**
	 * Sets the config attribute type for the associated configuration
	 * @param pAtt cannot be null
	 * @throws IllegalStateException
	 * @throws IllegalAccessException
	 * @throws InvalidOperationException
	 * @throws BasinException
	 */
	public void setConfigAttributeType(IAttribute pAtt) throws IllegalStateException, IllegalAccessException, InvalidOperationException, BasinException;
	
	/**
	 * Returns the value of the configuration (one high-capacity field, hense no NVP)  
	 */
	public String getValue() throws BasinException;
	
	/**
	 * Sets the value of the configuration.
	 * @param pString pString cannot be null
	 * @throws IllegalStateException 
	 */
	public void setValue(String pString) throws IllegalStateException;
	
	/**
	 * @return the user associated with this configuration, null if none assoicated.
	 */
	public IUser getUser();
	
	/**
	 * Returns the login under which the configuration falls.
	 */
	public TSSLogin getLogin();
	
	/**
	 * Returns true if the given configuration is equal to this configuration (by ID).  Returns
	 * false if either the given configuration is null or the configuration does not have its 
	 * id set.
	 * 
	 * <p>Note that this does not call an equals method of the IManageable object, because that
	 * could get us into comparisons of the (semi-formatted) configation fields, and really we
	 * probably only want to compare by ID.
	 */
	public boolean equals(IConfiguration pConfig);
	
	/**
	 * Establishes an association between this configuration and a Basin entity  
	 * @param pEntity cannot be null
	 * @throws IllegalStateException 
	 * @throws IllegalAccessException 
	 * @throws InvalidOperationException 
	 */
	public void addAssociatedEntity(IEntity pEntity) throws InvalidOperationException, IllegalStateException, IllegalAccessException;

	/**
	 * @return the note that is the persistent entity for the configuration. 
	 */
	public INote getConfigNote();

	/**
	 * Persists changes in this configuration object to the database.<p>
	 * 
	 * @throws IllegalStateException if user doesn't have write priveledges to the configuration
	 * @throws ConfigurationSaveException 
	 * @throws IllegalAccessException 
	 * @throws BasinException 
	 */
	public void save() throws IllegalStateException, ConfigurationSaveException, IllegalAccessException, BasinException;

	/**
	 * Deletes associated configuration note and NVPs.
	 * 
	 * @throws IllegalStateException 
	 * @throws ConfigurationDeleteException 
	 * @throws IllegalAccessException 
	 * @throws BasinException 
	 */
	public void delete() throws IllegalStateException, ConfigurationDeleteException, IllegalAccessException, BasinException;
	
}//end: IConfiguration
