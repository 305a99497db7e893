/*
 * Stateless session bean, published both as a remote EJB and a SOAP service, that reads, finds,
 * creates, updates, deletes and looks up TSSEntity records held in the entity cache. Most
 * operations build an attempt object, hand it to the inherited runAttempt and return its result.
 * Many public lookups pass failures to handleException and return null or false if it does not
 * rethrow. Permission checks sort entities into team and ordinary entities by entity type ID.
 * Validation checks IDs and then runs find in validate mode.
 */
package com.pelvatra.basin.entity;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.entity.attempt.EntityBaseAttempt;
import com.pelvatra.basin.entity.attempt.EntityCreateAttempt;
import com.pelvatra.basin.entity.attempt.EntityDeleteAttempt;
import com.pelvatra.basin.entity.attempt.EntityFindAttempt;
import com.pelvatra.basin.entity.attempt.EntityGetAllAttempt;
import com.pelvatra.basin.entity.attempt.EntityRefreshAttempt;
import com.pelvatra.basin.entity.attempt.EntityUpdateAttempt;
import com.pelvatra.basin.entity.attempt.LoadProviderIdsAttempt;
import com.pelvatra.basin.entity.details.EntityDetailsSessionBean;
import com.pelvatra.basin.exception.CachedEntityNotFoundException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.EntityListSession;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.jboss.ws.api.annotation.WebContext;

@WebService(name = "EntityList", targetNamespace = "http://www.pelvatra.com/svc/EntityList", serviceName = "EntityList")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@Stateless(name = "ts/EntityListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@WebContext(contextRoot="/svc", urlPattern="/EntityList")
@Remote(EntityListSession.class)
public class EntityListSessionBean extends EntityDetailsSessionBean implements EntityListSession
{
    /**
     * Type label passed to every Guard check in this class and returned by getTypeName.
     */
    public static final String TYPE_NAME = "TSSEntity";

    @WebMethod
    public String getEncodedEntity(String pGuid) throws BasinException
    {
        String result = null; 
        try
        {
        	// Reads the entity for the GUID and serialises it to a string; on any exception
        	// handleException runs, and the result stays null if it returns normally.
        	TSSEntity entity = EntityXMLEncoder.getInstance().read(pGuid);
        	
            result = EntityXMLEncoder.getInstance().elementToString(entity);
        }
        catch(Exception e)
        {
            handleException(e);
        }
        return result; 
    }

    /**
     * Refresh for entities requires a cache command
     */
    @Override
    public CacheCommand refreshCommandInternal() throws Exception 
    {
    	// Always throws, because entities can only be refreshed through refresh(TSSCacheCommand),
    	// which carries the login ID the refresh attempt needs.
    	throw new BasinException("Entity Refresh requires a TSSCacheCommand");
    }
    
    public TSSCacheCommand getAllEntities() throws BasinException
    {
        TSSCacheCommand result = null;
        try
        {
            EntityGetAllAttempt attempt = new EntityGetAllAttempt(); 

            // If runAttempt or getResult throws, handleException decides the outcome; if it
            // returns, null comes back.
            runAttempt(attempt); 
            
            result = attempt.getResult();
        }
        catch(Exception e)
        {
            handleException(e);
        }
        return result; 
    }

    @Override
    @WebMethod(exclude = true)
    public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception 
    {
    	// Only a null login ID is rejected here; an empty string reaches the refresh attempt.
    	if (pRequest.getLoginID() == null)
    		throw new IllegalArgumentException("Entity Refresh requires a valid login id");
    		
        EntityRefreshAttempt attempt = new EntityRefreshAttempt( pRequest.getLoginID() ); 

        runAttempt(attempt); 
        
        return  attempt.getResult();
    }

    @Override
    @WebMethod(exclude = true)
    public List create(TSSCacheCommand request) throws Exception 
    {
        // Overridden only so the operation is excluded from the SOAP interface; the work stays in
        // the parent.
        return super.create(request);
    }

    @Override
    @WebMethod(exclude = true)
    public List update(TSSCacheCommand request) throws Exception 
    {
        return super.update(request);
    }

    @Override
    @WebMethod(exclude = true)
    public List delete(TSSCacheCommand request) throws Exception 
    {    	
        // Each entity is deleted by its own attempt, and the results are concatenated in input
        // order. An exception from one attempt stops the loop, so later entities are not
        // processed; the bean runs with no container transaction.
        Iterator iEntities = request.getTSSEntityList().getTSSEntityAsReference().iterator();
        List rArrayList = new LinkedList(); 
        TSSEntity curEntity = null;

        while ( iEntities.hasNext() )
        {
            curEntity = (TSSEntity)iEntities.next();
            EntityDeleteAttempt attempt = new EntityDeleteAttempt( curEntity, request.getLoginID() ); 
            
            runAttempt(attempt); 
            
            rArrayList.addAll( attempt.getResult() ); 
        }

        return rArrayList;
    }

    /**
     * Method to determine whether or not a specific user is allowed to access an entity
     * @param pEntity the entity 
     * @param pLoginID the login id of the user to be checked 
     * @return boolean true if the user is allowed, false otherwise
     */
    public boolean loginIsAllowed(TSSEntity pEntity, String pLoginID) throws Exception
    {    	
    	// A null or empty login, or a login missing from the login cache, is refused outright;
    	// otherwise the entity cache decides membership.
    	if (pLoginID == null || pLoginID.equals(""))
    		return false;

    	TSSLogin login = CacheUtils.getLoginCache().getMarshalledItem(pLoginID);
    	if (login == null)
    		return false;
    	
    	return CacheUtils.getEntityCache().memberIsAllowed(pEntity, login);
    }
    
    @Override
    protected List save(GuardedOperation oper, TSSCacheCommand request) throws Exception
    {
        List results = new LinkedList(); 

        // A single attempt is built with null arguments and reused: reset binds the next entity
        // and the login, and returns the attempt so it can go straight to runAttempt.
        EntityBaseAttempt attempt = null;
        if (oper == GuardedOperation.Create )
        	attempt = new EntityCreateAttempt(null, null); 
        else 
        	attempt = new EntityUpdateAttempt(null); 

    	for ( TSSEntity entity : request.getTSSEntityList().getTSSEntityAsReference() )
        {
            results.addAll( runAttempt(attempt.reset(entity, request.getLoginID())).getResult() );
        }
        
        // The entity-details part of the command is saved by the parent only when present, and its
        // results follow the entity results.
        if (request.getTSSEntityDetailsList() != null)
    		results.addAll(super.save(oper, request));
        
        return results;		
    }    
    
    public  Collection<String> getTeamPermissions(TSSEntity entity, TSSEntity cachedEntity, GuardedOperation oper) throws BasinException
    {
    	// Team entities need no permission to find, and ALLOW_MANAGE_TEAM for any other operation.
    	return  oper == GuardedOperation.Find ?  
    			new LinkedList<String>() :  
    				Arrays.asList(new String[] { "ALLOW_MANAGE_TEAM" });
    }
    
    public  Collection<String> getEntityPermissions(TSSEntity entity, TSSEntity cachedEntity, GuardedOperation oper) throws BasinException
    {    	
    	// The ID is checked for every operation. An update must target an entity already in the
    	// cache, and changing its public flag needs the conversion permission. Any other case
    	// returns null, which adds no permission.
    	Guard.checkID(entity.getEntityID(), "EntityID", TYPE_NAME);

        if (oper == GuardedOperation.Update)
        { 
            if(cachedEntity == null)
                throw new InvalidOperationException(oper,"EntityID", TYPE_NAME, "Identifier not found" );
            
            if (entity.getPublic() != cachedEntity.getPublic())
            	return Arrays.asList(new String[] { "ALLOW_PUBLIC_TO_PRIVATE_ENTITY_CONVERSION" });
        }
        
    	return null; 
    }
    
    protected boolean isTeam(TSSEntity entity, TSSEntity cachedEntity) throws BasinException
    {
    	// An entity counts as a team if either the incoming or the cached copy has the team type
    	// ID, so changing a team into another type is still checked as a team change.
    	return "c25521b41254446b80f1c7a5fb98a394".equals(entity.getEntityTypeID()) || 
    		(cachedEntity != null && "c25521b41254446b80f1c7a5fb98a394".equals(cachedEntity.getEntityTypeID()));
    }
    
    @Override
    protected Set<String> getRequiredPermissions(TSSCacheCommand request, GuardedOperation oper) throws BasinException 
    {
        Set<String> result = new HashSet<String>();        
        TSSEntity cachedEntity = null;
    	// Permissions are unioned across all entities in the command. For example, updating a team
    	// entity and an ordinary entity whose public flag flipped yields {ALLOW_MANAGE_TEAM,
    	// ALLOW_PUBLIC_TO_PRIVATE_ENTITY_CONVERSION}; repeated permissions collapse in the set.
    	for (TSSEntity e : request.getTSSEntityList().getTSSEntityAsReference()) 
        {
    		// Cleared each pass so that, on Create, no cached copy left from the previous entity
    		// is reused; creates never look up the cache.
    		cachedEntity = null;
    		if (oper != GuardedOperation.Create)
    			cachedEntity = CacheUtils.getEntityCache().getMarshalledItemNoThrow(e.getEntityID());

    		Collection<String> perms = isTeam(e, cachedEntity) ? getTeamPermissions(e, cachedEntity, oper) : getEntityPermissions(e, cachedEntity, oper);
        	if (perms != null)
        		result.addAll(perms);
        }
        return result;
    }
    
    public void validateFieldsForCreateInternal(TSSCacheCommand request) throws Exception
    {
    	List<TSSEntity> entities = getItems(request);

    	for (TSSEntity entity : entities) 
        {
        	// Every ID is checked before the find runs, so a bad ID fails before any search.
        	Guard.checkID(entity.getEntityID(), "EntityID", TYPE_NAME);
        }
    	
    	// No duplicate shortnames
    	find(request, true, false);
    }
    
    public void validateFieldsForUpdateInternal(TSSCacheCommand request) throws Exception 
    {
    	List<TSSEntity> entities = getItems(request);

        for(TSSEntity entity: entities) 
        {
            Guard.checkID(entity.getEntityID(),  "EntityID", TYPE_NAME);
        }
        
        // Because we could be changing the shortname here
        // verify no duplicate shortnames
        find(request, true, true);
    }

    @Override
    protected List getItems(TSSCacheCommand command) 
    {
        // A null command or a command without an entity list yields null rather than an empty
        // list.
        if (command != null && command.getTSSEntityList() != null)
    	return command.getTSSEntityList().getTSSEntityAsReference();
        
        return null; 
    }

    @Override
    protected String getTypeName() 
    { 
            return TYPE_NAME; 
    }
    
    /**
     * Finds the single entity given in the request
     * @param pRequest command holding exactly one entity
     * @return the matching entities, or null if none were found
     */
    @WebMethod(exclude = true)
    @Override
    public CacheCommand find(TSSCacheCommand pRequest) throws Exception 
    {
    	// Accepts exactly one entity: a count of 0 or 2 fails the areEqual guard. When nothing
    	// matches, null is returned instead of an empty command.
    	Guard.notNull(pRequest.getTSSEntityList(), "TSSCacheCommand", "TSSEntity", "No items in command");
    	Guard.areEqual(1, pRequest.getTSSEntityList().getTSSEntityCount(), "TSSEntityCount", "TSSEntity", "The Find method is applicable for only one item");

    	List<TSSEntity> l = new LinkedList<TSSEntity>();
        TSSEntity curEntity = pRequest.getTSSEntityList().getTSSEntity(0);
        Guard.notNull(curEntity, GuardedOperation.Find, "TSSEntity", "TSSEntity");
        Guard.checkID(curEntity.getEntityID(),  "EntityID", TYPE_NAME);
        l.addAll(findInternal(curEntity, false, false));
        
        return l.size() > 0 ? EntityListCacheCommand.getMarshalledCommand(l) : null;
    }
 
    public TSSCacheCommand findAll(TSSCacheCommand pRequest) throws Exception 
    {
    	TSSCacheCommand response = null; 
    	try
        {
	    	// Searches every entity in the request with both validation flags off. A non-null
	    	// result is marked as a find before its inner command is returned; no match or a
	    	// handled exception gives null.
	    	CacheCommand result = find(pRequest, false, false);
	    	
	    	if (result != null)
	    	{
	    		result.setIsFind();
	    		response = result.getCommand(); 
	    	}
        }
        catch(Exception e)
        {
            handleException(e);        	
        }
        
        return response;
    }

    protected CacheCommand find(TSSCacheCommand pRequest, boolean pIsValidate, boolean pIsUpdateValidate) throws Exception 
    {
    	// Unlike the single-item find, this variant takes any number of entities, checks no IDs
    	// and concatenates all matches.
    	Guard.notNull(pRequest.getTSSEntityList(), "TSSCacheCommand", "TSSEntity", "No items in command");
        
    	List<TSSEntity> l = new LinkedList<TSSEntity>();
        Iterator iEntities = pRequest.getTSSEntityList().getTSSEntityAsReference().iterator();
        TSSEntity curEntity = null;
        while ( iEntities.hasNext() )
        {
            curEntity =  (TSSEntity) iEntities.next();
            l.addAll( findInternal(curEntity, pIsValidate, pIsUpdateValidate));
        }
        
        return  l.size() > 0 ? EntityListCacheCommand.getMarshalledCommand(l) : null;
    }
    
    protected List<TSSEntity> findInternal(TSSEntity e, boolean pIsValidate, boolean pIsUpdateValidate) throws BasinException
    {
    	List<TSSEntity> results = new LinkedList<TSSEntity>();

    	EntityFindAttempt attempt = new EntityFindAttempt(e, pIsValidate, pIsUpdateValidate); 
        
        runAttempt(attempt); 
        
        EntityListCacheCommand find = attempt.getResult(); 
        // A missing result, command or entity list yields an empty list rather than null, so
        // callers can always addAll the result.
        if (find != null && find.getCommand() != null && find.getCommand().getTSSEntityList() != null)
        {
	        List rList = find.getCommand().getTSSEntityList().getTSSEntityAsReference(); 	        
	        results.addAll(rList);
  
        }
        
        return results; 
    }

    public String lookupEntityID(String pShortname) throws Exception
    {
        TSSEntity soNamed = null; 
        try
        {
            // A not-found exception leaves soNamed null, so the method returns null. Any other
            // exception goes to handleException.
            soNamed = CacheUtils.getEntityCache().getEntityByShortname(pShortname);
        } 
        catch(CachedEntityNotFoundException cenf)
        {} // ignored, we just need to know when it has been found
        catch (Exception ex) 
        { 
        	handleException(ex); 
        }
        
        if (soNamed != null)
            return soNamed.getEntityID();
        return null;
    }

    public TSSEntity lookupEntityByID(String pID) throws BasinException 
    {
       try 
        {
            // Uses the cache's non-throwing lookup; other exceptions go to handleException, and
            // null is returned if it does not rethrow.
            return CacheUtils.getEntityCache().getMarshalledItemNoThrow(pID);
        } catch (Exception e) { handleException(e); }
        
        return null;
    }
    
    public TSSEntity lookupEntityByShortname(String pShortname) throws BasinException
    {
        // Same cache call as the other shortname lookups, but exceptions propagate to the caller
        // unhandled.
        return CacheUtils.getEntityCache().getEntityByShortname(pShortname);
    }

    public TSSEntity getEntityByCaseInsensitiveShortname(String pShortname) throws Exception
    {
    	TSSEntity result = null; 
    	try 
        {
            // Calls the same cache method as lookupEntityByShortname; it differs only in passing
            // exceptions to handleException and then returning null.
            result = CacheUtils.getEntityCache().getEntityByShortname(pShortname);
        } catch (Exception e) { handleException(e); }
    	
    	return result;    	
    }
    
    public TSSEntityList findNonContactEntitiesByShortnameMatches(String pString) throws Exception
    {
    	TSSEntityList matches = null;
    	
        try 
        {
        	// Passes false as the second argument, while
        	// hasAtLeastOneNonContactEntityShortnameMatch passes true and reports only whether the
        	// count is above zero.
        	matches = CacheUtils.getEntityCache().findNonContactEntitiesByShortnameMatch(pString, false);
        } catch (Exception e) { handleException(e); }
        
        return matches; 
    }
    
    public HashMap<String, String> resolveProviderIdsNoSOAP(List<String> ids, boolean toGuids) throws BasinException
    {
    	// Uses the fixed provider name REFERENCE_DATA_IMPORTER and copies the result into a
    	// HashMap.
    	return new HashMap<String, String>(this.resolveProviderIds("REFERENCE_DATA_IMPORTER", ids, toGuids)); 
    }
    
    @WebMethod(exclude = true)
    public Map<String, String> resolveProviderIds( Collection<String> ids, boolean toGuids) throws BasinException
    {
    	return this.resolveProviderIds("REFERENCE_DATA_IMPORTER", ids, toGuids);
    }
    
    @WebMethod(exclude = true)
    public Map<String, String> resolveProviderIds(String provider, Collection<String> ids, boolean toGuids) throws BasinException
    {
        // The provider, the IDs and the toGuids direction flag all go to the attempt; the mapping
        // comes from its result.
        LoadProviderIdsAttempt attempt = new LoadProviderIdsAttempt(provider, ids, toGuids);
        
        runAttempt(attempt);
         
        return attempt.getResult();
    }

    public boolean hasAtLeastOneNonContactEntityShortnameMatch(String pString) throws Exception
    {
    	TSSEntityList matches = null;
    	boolean match = false;
    	
        try 
        {
        	matches = CacheUtils.getEntityCache().findNonContactEntitiesByShortnameMatch(pString, true);        	
        	// If the search or getTSSEntityCount throws and handleException returns normally,
        	// match stays false.
        	match =   matches.getTSSEntityCount() > 0 ? true : false;
        } catch (Exception e) { handleException(e); }
        
        return match; 
    }
    
    @Override
	protected void internalResetCache() throws Exception
	{ 
		// The contact cache is closed before the entity cache. The getters that follow are called
		// only to rebuild the caches, and their return values are discarded.
		CacheUtils.closeContactCache();
		CacheUtils.closeEntityCache();
        // Re-init the caches after closing them
        CacheUtils.getEntityCache();
        CacheUtils.getContactCache();
	}


	@Override
	protected TSSCacheCommandChangeTargetType getChangeTarget() 
	{
		// Reports ENTITY as the change target type for this bean's cache commands.
		return TSSCacheCommandChangeTargetType.ENTITY;
	}
}
