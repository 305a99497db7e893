package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entity lookups by ID or shortname, plus provider ID resolution. The generic cache operations
 * come from IManager.
 */
public interface EntityListSession extends IManager {


	final static public String WS_NAME = "EntityList";
	/**
	 * Provider ID used when a caller supplies none of its own.
	 */
	final static public String DEFAULT_PROVIDER_ID = "REFERENCE_DATA_IMPORTER";


//--------------------------------------------------
//	Non-Cached Operations
//--------------------------------------------------

	public String getEncodedEntity(String entityID) throws BasinException;
	public TSSCacheCommand getAllEntities() throws BasinException;

	/***************************************************************************
     * Return true if a domain user who uses the specified loginID is allowed to
	 * log in to at least one domain of membership that the specified entity
	 * has.  User is allowed to log in if there is a corresponding domain user
	 * login ID for the specified entity.
     ***************************************************************************
     */

	public boolean loginIsAllowed(TSSEntity entity, String loginID) throws Exception;


	/***************************************************************************
     * Return a TSSCacheCommand object with the Iterator items converted to type
	 * Object[] with each array consisting of two Strings where array index[0]
	 * represents the value of an Entities entityID field and array index[1]
	 * represents the value of an Entities shortname field for all items that
	 * are currently in the caches.
	 **************************************************************************
	 */

	public TSSCacheCommand findAll(TSSCacheCommand cc) throws Exception;


	/**************************************************************************
	 * The argument passed-in should be the shortname of an Entities object that
	 * needs to be looked up from within the local cache.  The method makes
	 * sure that the supplied argument is present in the local cache; if the
	 * argument is found, the method returns the corresponding entityID, upon
	 * not finding the argument within the local cache, an empty String ("") is
	 * returned.
	 ***************************************************************************
	 */

	public String lookupEntityID(String shortname) throws Exception;


	public TSSEntity lookupEntityByID(String entityID) throws BasinException;
	public TSSEntity lookupEntityByShortname(String shortname) throws BasinException;
	/**
	 * Shortname lookup that ignores case. lookupEntityByShortname has no such qualifier in its
	 * name.
	 */
	public TSSEntity getEntityByCaseInsensitiveShortname(String shortname) throws Exception;
	public TSSEntityList findNonContactEntitiesByShortnameMatches(String shortname) throws Exception;
	/**
	 * Answers only whether a match exists. Use findNonContactEntitiesByShortnameMatches when the
	 * matches themselves are needed.
	 */
	public boolean hasAtLeastOneNonContactEntityShortnameMatch(String shortname) throws Exception;


//--------------------------------------------------
//	Entity Provider ID
//--------------------------------------------------

	Map<String, String> resolveProviderIds(Collection<String> providerIds, boolean create) throws BasinException;
	/**
	 * Same as the overload above, with the type argument narrowing the resolution. The create flag
	 * is passed through unchanged.
	 */
	Map<String, String> resolveProviderIds(String type, Collection<String> providerIds, boolean create) throws BasinException;
	/**
	 * Takes a List and returns a concrete HashMap, unlike the Collection and Map signatures of the
	 * other resolveProviderIds forms.
	 */
	HashMap<String, String> resolveProviderIdsNoSOAP(List<String> providerIds, boolean create) throws BasinException;

}
