/*
 * Serves create, update, delete, refresh and find requests for entry types on a stateless session
 * bean that is also published as a SOAP service. Each request carries a list of TSSEntryType
 * items, which types extracts after a null check. create, update and delete each run one attempt
 * per item through the inherited runAttempt and gather all resulting commands into one list. find
 * and findByIDOrName share findInternal, which demands exactly one item; they differ in the
 * checkID flag they pass and in how errors reach the caller. The bean reports ENTRYTYPE as its
 * change target and resets by closing and reopening the entry-type cache.
 */
package com.pelvatra.basin.entry.type;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.entry.type.attempt.EntryTypeCreateAttempt;
import com.pelvatra.basin.entry.type.attempt.EntryTypeDeleteAttempt;
import com.pelvatra.basin.entry.type.attempt.EntryTypeFindAttempt;
import com.pelvatra.basin.entry.type.attempt.EntryTypeRefreshAttempt;
import com.pelvatra.basin.entry.type.attempt.EntryTypeUpdateAttempt;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.EntryTypeSession;
import com.pelvatra.basin.validate.Guard;

import java.util.Collection;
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
		name = "EntryType", 
		targetNamespace = "http://www.service-vendor.example/svc/EntryType",
		serviceName = "EntryType")
@SOAPBinding(
		style = SOAPBinding.Style.DOCUMENT,
		use = SOAPBinding.Use.LITERAL, 
		parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/EntryType")
@Stateless(name="ts/EntryTypeSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(EntryTypeSession.class)
public class EntryTypeSessionBean extends Manager implements EntryTypeSession {
	
	public static final String TYPE_NAME = "TSSEntryType"; 
	
	@WebMethod public void dummy() {
		
	}

	/**
	 * Fails with InvalidFieldException when the command has no entry-type list, and with a
	 * NullPointerException when cmd itself is null. An empty list passes the check and yields no
	 * items.
	 */
	protected Collection<TSSEntryType> types(TSSCacheCommand cmd) throws InvalidFieldException {
		Guard.notNull(cmd.getTSSEntryTypeList(), "TSSCacheCommand", "TSSEntryType", "No items in command");
		return cmd.getTSSEntryTypeList().getTSSEntryTypeAsReference();
	}
	
	/**
	 * Create the items in the Command
	 * 
	 * @param request
	 * @return the commands produced by the create attempts
	 * @throws Exception
	 */
	@WebMethod(exclude=true)
	public List create(TSSCacheCommand request) throws Exception {
		
		List commands = new LinkedList();
		// Items are processed in list order. If one attempt throws, the loop stops: earlier
		// attempts have already run, and the commands gathered so far are not returned.
		for( TSSEntryType curType : types(request)) {
			EntryTypeCreateAttempt attempt = new EntryTypeCreateAttempt(curType);
			attempt = runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		
		return commands;
	}

	@WebMethod(exclude=true)
	public List delete(TSSCacheCommand request) throws Exception {
		List commands = new LinkedList();
		for( TSSEntryType curType : types(request)) {
			EntryTypeDeleteAttempt attempt = new EntryTypeDeleteAttempt(curType);
			attempt = runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		return commands;
	}
	
	@WebMethod(exclude=true)
	public List update(TSSCacheCommand request) throws Exception {
		List commands = new LinkedList();
		for( TSSEntryType curType : types(request)) {
			EntryTypeUpdateAttempt attempt = new EntryTypeUpdateAttempt(curType);
			attempt = runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		return commands;
	}

	public CacheCommand refreshCommandInternal() throws Exception {
		EntryTypeRefreshAttempt attempt = new EntryTypeRefreshAttempt();
		attempt = runAttempt(attempt);
		return attempt.getResult();
	}
	
	@WebMethod(exclude=true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception {
		// The request content is ignored, so every refresh runs the same attempt as
		// refreshCommandInternal.
		return refreshCommandInternal();
	}
	
	@WebMethod(exclude=true)
	public CacheCommand find(TSSCacheCommand request) throws Exception {
		// Passes checkID as true, whereas findByIDOrName passes false; otherwise both lookups run
		// the same way.
		return findInternal(request,true);
	}
	
	public TSSCacheCommand findByIDOrName(TSSCacheCommand pRequest) throws BasinException {
		TSSCacheCommand response = null;
		try {
			// Exceptions here go to handleException rather than straight to the caller, so a null
			// response means either findInternal returned null or a failure was handled.
			CacheCommand result = findInternal(pRequest,false);
			if (result != null) {
				// The result is flagged as a find before its command is taken out.
				result.setIsFind();
				response = result.getCommand();
			}
		} catch (Exception e) {
			handleException(e);
		}
		return response;
	}
	
	protected CacheCommand findInternal(TSSCacheCommand request, boolean checkID) throws Exception {
		Collection<TSSEntryType> types = types(request);
		// Exactly one item is accepted. A list of two, or an empty list, fails the guard, with the
		// count reported as the offending field.
		Guard.areEqual(1, types.size(), "TSSEntryTypeCount", "TSSEntryType", "The Find method is applicable for only one item");
		TSSEntryType curType = types.iterator().next();
		
		EntryTypeFindAttempt attempt = new EntryTypeFindAttempt(curType,
				checkID);
		attempt = runAttempt(attempt);
		return attempt.getResult();
	}

	@Override
	protected void internalResetCache() throws Exception {
		CacheUtils.closeEntryTypeCache();
		CacheUtils.getEntryTypeCache();
	}


	@Override
	protected List getItems(TSSCacheCommand command) {
		// A null-tolerant counterpart of types: a missing command or list yields null instead of
		// an exception.
		if ( command != null && command.getTSSEntryTypeList() != null ) {
			return command.getTSSEntryTypeList().getTSSEntryTypeAsReference();
		} else {
			return null;
		}
	}

	@Override
	protected String getTypeName() {
		return TYPE_NAME;
	}

	@Override
	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		return TSSCacheCommandChangeTargetType.ENTRYTYPE;
	}

}
