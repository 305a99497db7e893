/*
 * Handles create, update, delete, find and refresh for entity-details records as a stateless
 * session bean that also carries a SOAP endpoint. Saves run one EntityDetailsSaveAttempt per
 * details item through runAttempt and gather the cache commands each attempt yields; only creates
 * then pass those commands through setPrivacy to attach entity properties. The ref-data variants
 * validate first, save without cached reference data, relay index info into the response and send
 * the commands to the cache. For that call, the request's login id is held in CURRENT_USER. Find
 * and refresh each run a single attempt and return its result, and refresh needs a login id.
 */
package com.pelvatra.basin.entity.details;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.entity.details.attempt.EntityDetailsFindAttempt;
import com.pelvatra.basin.entity.details.attempt.EntityDetailsRefreshCommandAttempt;
import com.pelvatra.basin.entity.details.attempt.EntityDetailsSaveAttempt;
import com.pelvatra.basin.interfaces.EntityDetailsSession;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

/**
 * 
 * Entity Details session bean.
 * 
 */

 @WebService(
	    name = 			EntityDetailsSessionBean.WS_NAME,
        targetNamespace = 	"http://www.pelvatra.com/svc/" + EntityDetailsSessionBean.WS_NAME,
        serviceName = 		EntityDetailsSessionBean.WS_NAME)

@SOAPBinding(
	    style = 		SOAPBinding.Style.DOCUMENT,
	    use = 			SOAPBinding.Use.LITERAL,
	    parameterStyle =SOAPBinding.ParameterStyle.WRAPPED)

@WebContext(
	    contextRoot = 	"/svc",
	    urlPattern = 	"/" + EntityDetailsSessionBean.WS_NAME)

@Stateless(name = 		"ts/" + EntityDetailsSessionBean.WS_NAME + "Session")

@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)

//Specify that only the remote interface be exposed.
@Remote(EntityDetailsSession.class)

public class EntityDetailsSessionBean extends Manager implements EntityDetailsSession 
{
	/**
	 * Feeds the web service name, namespace, URL pattern and the EJB name
	 * "ts/EntityDetailsSession".
	 */
	public final static String WS_NAME = 	"EntityDetails";
	
	private static Logger mLog = Logger.getLogger(EntityDetailsSessionBean.class);
	
	/**
	 * Holds the same literal that getTypeName returns directly.
	 */
	public final static String TYPE_NAME = "TSSEntityDetails";
	
	/**
	 * 
	 * A placeholder web method with no behaviour.
	 * 
	 */
	@WebMethod
	public void dummy() { }
	
	/**
	 * For each EntityDetailsCacheCommand in pCommands, finds the TSSEntity for every marshalled
	 * details item and hands it to setEntityProperties; commands of any other type are skipped.
	 */
	protected void setPrivacy(Collection<CacheCommand> pCommands, TSSCacheCommand pCommand) throws BasinException 
	{
		// Indexes the entities carried in the request by entity id; with a duplicate id the later
		// entity replaces the earlier one.
		Map<String, TSSEntity> entMap = new HashMap<String, TSSEntity>();
		if (pCommand.getTSSEntityList() != null)
			for (TSSEntity entity : pCommand.getTSSEntityList().getTSSEntityAsReference())
				entMap.put(entity.getEntityID(), entity);
			
		for (CacheCommand comm : pCommands)
		{
			if (!(comm instanceof EntityDetailsCacheCommand)) continue;
			
			// Unchecked cast: the contents of an EntityDetailsCacheCommand are assumed to be
			// TSSEntityDetails items.
			for (TSSEntityDetails dets : (Collection<TSSEntityDetails>) comm.getMarshalledContents()) {
				TSSEntity entity = entMap.get(dets.getEntityID());
				// An entity missing from the request is looked up in the entity cache instead.
				if (entity == null)
					entity = CacheUtils.getEntityCache().getMarshalledItem(dets.getEntityID());
					
				comm.setEntityProperties(entity);
			}
		}
	}
	
	/**
	 * Defaults to using cached reference data; only performCUDAndRefData passes false.
	 */
	protected List save(GuardedOperation pOper, TSSCacheCommand pCommand) throws Exception
	{
		return save(pOper, pCommand, true);
	}
	protected List save(GuardedOperation pOper, TSSCacheCommand pCommand, boolean useCachedRefData) throws Exception 
	{
		// A single attempt object is reused, and reset rebinds it to each item in turn, so items
		// are processed strictly in list order.
		EntityDetailsSaveAttempt operBase = new EntityDetailsSaveAttempt(pOper, null, useCachedRefData);
		List result = new LinkedList();
		
		// Requires the command to carry a details list; a null list throws NullPointerException
		// before any attempt runs.
		for (TSSEntityDetails dets : pCommand.getTSSEntityDetailsList().getTSSEntityDetailsAsReference())
		{
			EntityDetailsSaveAttempt oper = runAttempt(operBase.reset(dets));
			result.addAll(oper.getResult());
		}
		// Only creates attach entity properties; deletes and updates return the commands
		// unchanged.
		if (pOper == GuardedOperation.Create)
			this.setPrivacy(result, pCommand);
		return result;
	}

	@WebMethod(exclude = true)
	public List create(TSSCacheCommand pCommand) throws Exception { return save(GuardedOperation.Create, pCommand); }

	@WebMethod(exclude = true)
	public List delete(TSSCacheCommand pCommand) throws Exception { return save(GuardedOperation.Delete, pCommand); }

	@WebMethod(exclude = true)
	public List update(TSSCacheCommand pCommand) throws Exception { return save(GuardedOperation.Update, pCommand); }
	
	public List createElementAndRefData(TSSCacheCommand pCommand) throws Exception
	{ return performCUDAndRefData(CUDOperation.Create, pCommand); }

	public List updateElementAndRefData(TSSCacheCommand pCommand) throws Exception
	{ return performCUDAndRefData(CUDOperation.Update, pCommand); }

	
	/**
	 * 
	 * Performs the specified operation without the cached reference data, relays index
	 * information to the response and sends the resulting commands to the cache.
	 * 
	 * @param pOper the operation to perform
	 * @param pRequest the TSSCacheCommand to be performed
	 * @return the list of TSSCacheCommands affected by the input pRequest
	 * @throws BasinException if the failure is not handled
	 *           
	 */
	protected List performCUDAndRefData(CUDOperation pOper, TSSCacheCommand pRequest)
		throws BasinException
	{
		// The login id is only set when present, and the finally block clears it whether or not it
		// was set.
		if (pRequest.getLoginID() != null)
			CURRENT_USER.set(pRequest.getLoginID());

		List comms = null;
		try
		{
			mLog.debug(pOper + " for element and ref data");

			// Validation runs before any save, so an exception here skips saving, index relay and
			// the cache send.
			pOper.validate(this, pRequest, false);

			//Create and update are saved here; other operations are performed by the operation itself.
			switch (pOper)
			{
				case Create:
					comms = save(GuardedOperation.Create, pRequest, false);
					break;
				case Update:
					comms = save(GuardedOperation.Update, pRequest, false);
					break;
				// Other operations build their own commands; the copy into a LinkedList gives
				// later steps a list of their own to work on.
				default:
					comms = new LinkedList(pOper.perform(this, pRequest));
			}

			//Now we have commands, but we need to relay indices.
			this.relayIndexInfoToResponse(pRequest, comms);

			//Now copy commands to the cache...
			this.sendToCache(comms);
			mLog.debug(pOper + " by element and ref data done.");
		}
		catch (Exception x)
		{
			// If handleException returns without throwing, comms is returned as is: null when the
			// failure came before it was assigned.
			handleException(x);
		}
		finally
		{	
			// Clears the user from the current thread even on failure, so a later call on the same
			// thread does not run as this user.
			CURRENT_USER.remove();
		}
		return comms;
	}
	
	/**
	 * Always throws, because it has no request to take a login id from; refresh(TSSCacheCommand)
	 * is the working path.
	 */
	public CacheCommand refreshCommandInternal() throws Exception
	{ throw new BasinException("Entity details refresh requires a login id"); }
	
	
	/**
	 * 
	 * Overrides the default refresh method to require a login id.
	 * 
	 * @return the refreshed cache command
	 * @throws Exception if the login id is not provided, or if there is a problem refreshing the data.
	 */
	@WebMethod(exclude = true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception
	{
		if (pRequest.getLoginID() == null)
			throw new BasinException("Entity details refresh requires a login id");
		
		// The attempt is scoped to the requesting login id.
		EntityDetailsRefreshCommandAttempt attempt = new EntityDetailsRefreshCommandAttempt(pRequest.getLoginID());
		this.runAttempt(attempt);
		return attempt.getResult();
	}
	
	@WebMethod(exclude = true)
	public CacheCommand find(TSSCacheCommand pRequest) throws Exception
	{
		// Find accepts exactly one details item; a null list or a count other than 1 fails in
		// Guard before any lookup.
		Guard.notNull(pRequest.getTSSEntityDetailsList(), "TSSCacheCommand", "TSSEntityDetails", "No items in command");
		Guard.areEqual(1, pRequest.getTSSEntityDetailsList().getTSSEntityDetailsCount(), "TSSEntityDetailsCount", "TSSEntityDetails", "The Find method is applicable for only one item");
		
		TSSEntityDetails curDetail = pRequest.getTSSEntityDetailsList().getTSSEntityDetails(0);
		
		EntityDetailsCacheCommand comm = runAttempt(new EntityDetailsFindAttempt(curDetail)).getResult(); 
		// Both branches return comm, so a miss yields null.
		if (comm != null) return comm;
		return null;
	}
	
	/**
	 * Builds a details probe that holds only the entity id and returns the wrapped
	 * TSSCacheCommand. Returns null when nothing is found or when handleException returns without
	 * throwing.
	 */
	public TSSCacheCommand findByEntityID(String pEntityID)
		throws BasinException
	{
		try
		{
			TSSEntityDetails det = new TSSEntityDetails();
			det.setEntityID(pEntityID);
			EntityDetailsFindAttempt attempt = new EntityDetailsFindAttempt(det);
			this.runAttempt(attempt);
			EntityDetailsCacheCommand comm = attempt.getResult();
			if (comm == null) return null;
			return comm.getCommand();
		}
		catch (Exception x)
		{
			this.handleException(x);
			return null;
		}
	}

	/**
	 * Null-safe unlike save: returns null for a null command or a command without a details list.
	 */
	protected List getItems(TSSCacheCommand pCommand) 
	{
		if (pCommand != null && pCommand.getTSSEntityDetailsList() != null)
			return pCommand.getTSSEntityDetailsList().getTSSEntityDetailsAsReference();
		return null;
	}

	protected String getTypeName() { return "TSSEntityDetails"; }
	
	/**
	 * Each of the five caches is closed and then fetched again at once, so it is rebuilt before
	 * the next cache is reset.
	 */
	protected void internalResetCache()	throws Exception
	{
		CacheUtils.closeAliasCache();
    	CacheUtils.getAliasCache();
    	
    	CacheUtils.closeWeblinkCache();
    	CacheUtils.getWeblinkCache();
    	
    	CacheUtils.closeCorporateOfficerCache();
    	CacheUtils.getCorporateOfficerCache();
    	
    	CacheUtils.closeCorporateInfoCache();
    	CacheUtils.getCorporateInfoCache();
    	
    	CacheUtils.closeEntityDetailsCache();
    	CacheUtils.getEntityDetailsCache();
	}

	protected TSSCacheCommandChangeTargetType getChangeTarget()
	{ return TSSCacheCommandChangeTargetType.ENTITYDETAILS; }
}
