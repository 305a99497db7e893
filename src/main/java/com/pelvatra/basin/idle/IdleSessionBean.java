/*
 * Serves idle messages through the shared Manager base class. update turns each TSSIdleMessage in
 * the request into its own IdleUpdateAttempt, runs it with the inherited runAttempt and joins
 * every attempt's result into one list. refresh and refreshCommandInternal run a single
 * IdleRefreshAttempt and return its cache command. create and delete always throw BasinException.
 * dummy is the only method marked as a web method without exclusion.
 */
package com.pelvatra.basin.idle;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSIdleMessage;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.idle.attempt.IdleRefreshAttempt;
import com.pelvatra.basin.idle.attempt.IdleUpdateAttempt;
import com.pelvatra.basin.interfaces.IdleListSession;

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

@WebService(name = "IdleList", targetNamespace = "http://www.pelvatra.com/svc/IdleList",
serviceName = "IdleList")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle =
	SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/IdleList")
@Stateless(name = "ts/IdleListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(IdleListSession.class)
@SuppressWarnings("unchecked")
public class IdleSessionBean extends Manager implements IdleListSession
{
	/**
	 * Type label that getTypeName hands to the Manager base class.
	 */
	public static final String TYPE_NAME = "TSSIdleMessage";
	
	@WebMethod(exclude = true)
	public List create(TSSCacheCommand request) throws Exception
	{
		throw new BasinException("Idle doesn't support create");
	}

	@WebMethod(exclude = true)
	public List delete(TSSCacheCommand request) throws Exception
	{
		throw new BasinException("Idle doesn't support delete");
	}

	@WebMethod(exclude = true)
	public List update(TSSCacheCommand request) throws Exception
	{
		// Unlike getItems, no null check is made here, so the request must carry a message list.
		Iterator iIdles = request.getTSSIdleMessageList().getTSSIdleMessageAsReference().iterator();
		List commands = new LinkedList();
		
		while (iIdles.hasNext()) {
			TSSIdleMessage curMsg = (TSSIdleMessage)iIdles.next();
			// Each message gets a fresh attempt that runs to completion before the next message is
			// read, so results stay in message order. If runAttempt throws partway, the commands
			// gathered so far are dropped with the exception.
			IdleUpdateAttempt attempt = new IdleUpdateAttempt(curMsg);
			this.runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		
		return commands;
	}

	public CacheCommand refreshCommandInternal() throws Exception
	{
		// refresh ignores its request argument and delegates here, so both paths take no input.
		IdleRefreshAttempt attempt = new IdleRefreshAttempt();
		this.runAttempt(attempt);
		return attempt.getResult();
	}
	
	@WebMethod(exclude = true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception
	{
		return this.refreshCommandInternal();
	}	
	
	@WebMethod
	public void dummy() { }

	protected List getItems(TSSCacheCommand command)
	{
		// Returns null rather than an empty list when the command or its message list is missing.
		if (command != null && command.getTSSIdleMessageList() != null)
			return command.getTSSIdleMessageList().getTSSIdleMessageAsReference();
		return null;
	}

	protected String getTypeName()
	{
		return TYPE_NAME;
	}
	
	/**
	 * Idle messages report no change target to the base class.
	 */
	protected TSSCacheCommandChangeTargetType getChangeTarget()
	{
		return null;
	}
}
