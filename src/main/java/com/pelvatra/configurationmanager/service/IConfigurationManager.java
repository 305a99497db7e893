package com.pelvatra.configurationmanager.service;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.exception.InvalidOperationException;

import java.util.List;

/**
 * Creates, finds and checks permissions on configurations of one type. The manager's name sets the
 * attribute type of configurations made with createNew(name, value, author).
 */
public interface IConfigurationManager {
	/**
	 * @return the name of the configuration manager
	 */
	public String getName();

	/**
	 * Creates a new configuration, based on the given name and value, setting the configuration attribute type based
	 * on the configuration manager name.
	 *
	 * @param name  the name of the configuration to be created.
	 * @param value the value of the configuration to be created.
	 * @return the internal configuration object, or null if the configuration couldn't be created.
	 * @throws InvalidOperationException if the given name already maps to a configuration
	 */
	public IConfiguration createNew(String name, String value, IUser pAuthor) throws InvalidOperationException,
			BasinException, IllegalAccessException;

	/**
	 * Builds a configuration around an existing note instead of a name and value.
	 */
	public IConfiguration createNew(INote pNote, IUser pAuthor, boolean pCheckCurrentUserAuth) throws InvalidOperationException, BasinException, IllegalAccessException;

	/**
	 * Clones a read-only configuration into one the given user can edit, as described in
	 * IConfiguration.isReadOnly.
	 */
	IConfiguration cloneToEdit(IConfiguration pConfig, IUser pUser) throws InvalidOperationException, BasinException, IllegalAccessException;

	public List<IConfiguration> getConfigs(IUser user) throws InvalidOperationException, BasinException;

	/**
	 * Looks up a configuration by ID on behalf of the given user.
	 */
	public IConfiguration getByID(String id, IUser user) throws InvalidOperationException, BasinException, IllegalAccessException;

	/**
	 * Returns true if given use can edit the configuration.
	 */
	public boolean canUserEdit(String id, IUser user) throws InvalidOperationException, BasinException, IllegalAccessException;

	/**
	 * Same check as the ID-based overload, for a configuration that is already loaded.
	 */
	boolean canUserEdit(IConfiguration config, IUser user) throws InvalidOperationException, BasinException, IllegalAccessException;

	/**
	 * Returns true if given use can publish a configuration.
	 */
	public boolean canUserPublish(IUser user) throws InvalidOperationException;
	
	
	/**
	 * Checks to make sure that the given string is a valid configuration for the given research instance.
	 * It is the responsibility of descendant classes to specify where a legible configuration should
	 * be found.
	 * @param pResearch
	 * @param pConfigName see class javadocs for more info
	 * @return true if the configuration can be ensured to be valid; false if the configuration is not 
	 *         found or cannot be deciphered by the correlating configuration parser.
	 */
	public boolean isValidConfiguration(IResearch pResearch, String pConfigName) throws InvalidOperationException;
	
	/**
	 * Generates a private topic to a certain user and returns it for the user. Any topics that currently exists with
	 * the users ID will be returned first. Generates the topic with the name given the users information to identify
	 * the user to whom the topic belongs.
	 * 
	 * @param pUserID contains all user information
	 * @return a newly generated private user topic or an existing privately-held topic
	 */
	public IEntity generatePrivateTopic(String pUserID) throws BasinException;

	public IEntity getPrivateToUser(String pUserID, boolean isTemp) throws InvalidOperationException, BasinException;
	
}//end: IConfigurationManager
