/*
 * A stateless session bean, published as a SOAP service, that manages valid relationships, whose
 * items arrive as TSSLegalType entries. Create and delete loop by index over the request's legal
 * type list and run one attempt per item through the inherited runAttempt. They concatenate each
 * attempt's commands into a single result. find accepts exactly one item, refresh needs no input,
 * and update with a request always throws. The protected hooks report the item list, type name and
 * LEGALTYPE change target, and reset the valid relationship cache.
 */
package com.pelvatra.basin.relationship.valid;

import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.TSSLegalTypeList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.ValidRelationshipSession;
import com.pelvatra.basin.relationship.valid.attempt.ValidRelationshipCreateAttempt;
import com.pelvatra.basin.relationship.valid.attempt.ValidRelationshipDeleteAttempt;
import com.pelvatra.basin.relationship.valid.attempt.ValidRelationshipFindAttempt;
import com.pelvatra.basin.relationship.valid.attempt.ValidRelationshipRefreshAttempt;
import com.pelvatra.basin.validate.Guard;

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

@WebService(name="ValidRelationship",
		targetNamespace="http://www.pelvatra.com/svc/ValidRelationship",
		serviceName="ValidRelationship")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, 
		use = SOAPBinding.Use.LITERAL, 
		parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/ValidRelationship")
@Stateless(name="ts/ValidRelationshipSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(ValidRelationshipSession.class)
public class ValidRelationshipSessionBean extends Manager implements ValidRelationshipSession{

	/**
	 * Returned by getTypeName; it names the legal type items rather than the bean.
	 */
	public static final String TYPE_NAME = "TSSLegalType";
	
	public ValidRelationshipSessionBean() {
		super();
	}

	@WebMethod
	public void dummy() {}
	
	/**
	 * The attempt takes no arguments and produces the full CacheCommand returned to the caller.
	 */
	public CacheCommand refreshCommandInternal() throws Exception {
        ValidRelationshipRefreshAttempt attempt = new ValidRelationshipRefreshAttempt();
        this.runAttempt(attempt);
        return attempt.getResult();
	}
	
	@WebMethod(exclude=true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception {
		return this.refreshCommandInternal();
	}
	
	@WebMethod(exclude=true)
	public List create(TSSCacheCommand pRequest) throws Exception {
		List commands = new LinkedList();
		TSSLegalTypeList list = pRequest.getTSSLegalTypeList();
		for (int i=0; i<list.getTSSLegalTypeCount(); i++) {
			TSSLegalType curElt = list.getTSSLegalType(i);
			ValidRelationshipCreateAttempt attempt = new ValidRelationshipCreateAttempt(curElt);
			// An exception here ends the loop and discards the collected commands, and earlier
			// creates are not rolled back by this method.
			this.runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		return commands;
	}
	
	@WebMethod(exclude=true)
	public List delete(TSSCacheCommand pRequest) throws Exception {	
		List commands = new LinkedList();
		TSSLegalTypeList list = pRequest.getTSSLegalTypeList();
		// Mirrors create, with one delete attempt per legal type in index order.
		for (int i=0; i<list.getTSSLegalTypeCount(); i++) {
			TSSLegalType curElt = list.getTSSLegalType(i);
			ValidRelationshipDeleteAttempt attempt = new ValidRelationshipDeleteAttempt(curElt);
			this.runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		return commands;
	}
	
	@WebMethod(exclude=true)
	public CacheCommand find(TSSCacheCommand pRequest) throws Exception {
		// The first guard rejects a missing list; the second rejects any count other than one,
		// such as 0 or 3.
		Guard.notNull(pRequest.getTSSLegalTypeList(), "TSSCacheCommand", "TSSLegalType", "No items in command");
		Guard.areEqual(1, pRequest.getTSSLegalTypeList().getTSSLegalTypeCount(), "TSSLegalTypeCount", "TSSLegalType", "The Find method is applicable for only one item");
		TSSLegalType curType = pRequest.getTSSLegalTypeList().getTSSLegalType(0);
		
		ValidRelationshipFindAttempt attempt = new ValidRelationshipFindAttempt(curType);
		// Keeps the attempt returned by runAttempt and reads the result from it.
		attempt = this.runAttempt(attempt);
		return attempt.getResult();
	}
	
	@WebMethod(exclude=true)
	public String update() throws Exception {
		return null;
	}
	
	@WebMethod(exclude=true)
	public List update(TSSCacheCommand pRequest) throws Exception {
		// Every call fails, whatever the request holds; callers get InvalidOperationException
		// instead of a command list.
		throw new InvalidOperationException("Update is not supported for valid relationships");
	}
	
	protected List getItems(TSSCacheCommand command) {
		// Returns null for a null command or a missing legal type list rather than throwing.
		if ( command != null && command.getTSSLegalTypeList() != null)
			return command.getTSSLegalTypeList().getTSSLegalTypeAsReference();
		else return null;
	}

	protected String getTypeName() {
		return TYPE_NAME;
	}

	@Override
	protected void internalResetCache() throws Exception {
		// Closes the valid relationship cache before fetching it again, so the fetch happens after
		// the close.
		CacheUtils.closeValidRelationshipCache();
		CacheUtils.getValidRelationshipCache();
	}

	@Override
	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		return TSSCacheCommandChangeTargetType.LEGALTYPE;
	}
	
}
