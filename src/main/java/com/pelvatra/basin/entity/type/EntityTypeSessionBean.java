/*
 * Handles create, update, delete, find and refresh for entity types as a stateless session bean
 * that also carries a SOAP endpoint. Create, update and delete walk the request's entity-type
 * list, build one attempt per item and run it through runAttempt. They join each attempt's result
 * commands in input order. Find accepts exactly one type, and refresh ignores its request and
 * delegates to refreshCommandInternal. Cache reset closes and reopens the entity-type cache.
 */
package com.pelvatra.basin.entity.type;

import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.entity.type.attempt.EntityTypeCreateAttempt;
import com.pelvatra.basin.entity.type.attempt.EntityTypeDeleteAttempt;
import com.pelvatra.basin.entity.type.attempt.EntityTypeFindAttempt;
import com.pelvatra.basin.entity.type.attempt.EntityTypeRefreshAttempt;
import com.pelvatra.basin.entity.type.attempt.EntityTypeUpdateAttempt;
import com.pelvatra.basin.interfaces.EntityTypeSession;
import com.pelvatra.basin.validate.Guard;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.jboss.ws.api.annotation.WebContext;

@WebService(
	    name = 			EntityTypeSessionBean.WS_NAME,
        targetNamespace = 	"http://www.pelvatra.com/svc/" + EntityTypeSessionBean.WS_NAME,
        serviceName = 		EntityTypeSessionBean.WS_NAME)

@SOAPBinding(
	    style = 		SOAPBinding.Style.DOCUMENT,
	    use = 			SOAPBinding.Use.LITERAL,
	    parameterStyle =SOAPBinding.ParameterStyle.WRAPPED)

@WebContext(
	    contextRoot = 	"/svc",
	    urlPattern = 	"/" + EntityTypeSessionBean.WS_NAME)

@Stateless(name = 		"ts/" + EntityTypeSessionBean.WS_NAME + "Session")

@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)

//Specify that only the remote interface be exposed.
@Remote(EntityTypeSession.class)

/**
 * 
 * Entity Type session bean.
 * 
 */
public class EntityTypeSessionBean extends Manager implements EntityTypeSession
{
	/**
	 * Feeds the web service name, namespace, URL pattern and the EJB name "ts/EntityTypeSession".
	 */
	public final static String WS_NAME = 	"EntityType";
	/**
	 * Returned by getTypeName.
	 */
	public final static String TYPE_NAME = "TSSEntityType";

	@WebMethod
	public void dummy() { }
	
	/**
	 * A fresh EntityTypeCreateAttempt is built for every type; the returned list holds all their
	 * commands, first item's first.
	 */
	@WebMethod(exclude = true)
	public List create(TSSCacheCommand pRequest) throws Exception 
	{
		// Requires an entity-type list on the request; a null list throws NullPointerException
		// before any attempt runs.
		Iterator iTypes = pRequest.getTSSEntityTypeList().getTSSEntityTypeAsReference().iterator();
		List commands = new LinkedList();
		
		while (iTypes.hasNext())
		{
			TSSEntityType curType = (TSSEntityType)iTypes.next();
			EntityTypeCreateAttempt attempt = new EntityTypeCreateAttempt(curType);
			this.runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		return commands;
	}

	/**
	 * Same per-item loop as create, with EntityTypeDeleteAttempt.
	 */
	@WebMethod(exclude = true)
	public List delete(TSSCacheCommand pRequest) throws Exception 
	{
		Iterator iTypes = pRequest.getTSSEntityTypeList().getTSSEntityTypeAsReference().iterator();
		List commands = new LinkedList();
		
		while (iTypes.hasNext())
		{
			TSSEntityType curType = (TSSEntityType)iTypes.next();
			EntityTypeDeleteAttempt attempt = new EntityTypeDeleteAttempt(curType);
			this.runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		return commands;
	}

	/**
	 * Same per-item loop as create, with EntityTypeUpdateAttempt; curType still holds the last
	 * item once the loop ends.
	 */
	@WebMethod(exclude = true)
	public List update(TSSCacheCommand pRequest) throws Exception 
	{
		Iterator iTypes = pRequest.getTSSEntityTypeList().getTSSEntityTypeAsReference().iterator();
		List commands = new LinkedList();
		
		TSSEntityType curType = null;
		while (iTypes.hasNext())
		{
			curType = (TSSEntityType)iTypes.next();
			EntityTypeUpdateAttempt attempt = new EntityTypeUpdateAttempt(curType);
			this.runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		return commands;
	}
	
	/**
	 * Refreshes with no parameters, so unlike entity details it needs no login id.
	 */
	public CacheCommand refreshCommandInternal() throws Exception
	{
		EntityTypeRefreshAttempt attempt = new EntityTypeRefreshAttempt();
		this.runAttempt(attempt);
		return attempt.getResult();
	}
	
	/**
	 * The request is not read; every call refreshes the whole entity-type set through
	 * refreshCommandInternal.
	 */
	@WebMethod(exclude = true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception
	{ return this.refreshCommandInternal(); }
	
	@WebMethod(exclude = true)
	public CacheCommand find(TSSCacheCommand pRequest) throws Exception
	{
		// Find accepts exactly one type; a null list or a count other than 1 fails in Guard before
		// the attempt is built.
		Guard.notNull(pRequest.getTSSEntityTypeList(), "TSSCacheCommand", "TSSEntityType", "No items in command");
		Guard.areEqual(1, pRequest.getTSSEntityTypeList().getTSSEntityTypeCount(), "TSSEntityTypeCount", "TSSEntityType", "The Find method is applicable for only one item");
		
		TSSEntityType curType = pRequest.getTSSEntityTypeList().getTSSEntityType(0);
		EntityTypeFindAttempt attempt = new EntityTypeFindAttempt(curType);
				
		this.runAttempt(attempt);
		return attempt.getResult();
	}

	/**
	 * Closes the entity-type cache and fetches it again so that it is rebuilt.
	 */
	@Override
	protected void internalResetCache() throws Exception 
	{
		CacheUtils.closeEntityTypeCache();
		CacheUtils.getEntityTypeCache();
		
	}
	
	/**
	 * Returns null for a null command or one without an entity-type list.
	 */
	@Override
	protected List getItems(TSSCacheCommand pCommand) 
	{
		if (pCommand != null && pCommand.getTSSEntityTypeList() != null)
			return pCommand.getTSSEntityTypeList().getTSSEntityTypeAsReference();
		return null;
	}

	@Override
	protected String getTypeName() { return TYPE_NAME; }
	
	/**
	 * Marks changes as targeting entity types.
	 */
	@Override
	protected TSSCacheCommandChangeTargetType getChangeTarget()
	{ return TSSCacheCommandChangeTargetType.ENTITYTYPE; }
}
