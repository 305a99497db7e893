/*
 * A stateless session bean, published as a SOAP service, that manages relationship types through
 * the inherited Manager machinery. Create, delete and update each walk the request's relationship
 * type list in order. For each item they build an attempt, run it with the inherited runAttempt,
 * and append that attempt's result commands to one list. find accepts exactly one item, and
 * refresh runs an attempt that needs no input. The protected hooks report the item list, type name
 * and change target, and reset the relationship type cache.
 */
package com.pelvatra.basin.relationship.type;

import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.interfaces.RelationshipTypeSession;
import com.pelvatra.basin.relationship.type.attempt.RelationshipTypeCreateAttempt;
import com.pelvatra.basin.relationship.type.attempt.RelationshipTypeDeleteAttempt;
import com.pelvatra.basin.relationship.type.attempt.RelationshipTypeFindAttempt;
import com.pelvatra.basin.relationship.type.attempt.RelationshipTypeRefreshAttempt;
import com.pelvatra.basin.relationship.type.attempt.RelationshipTypeUpdateAttempt;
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

@WebService(name="RelationshipType",
	targetNamespace="http://www.pelvatra.com/svc/RelationshipType",
	serviceName="RelationshipType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, 
	use = SOAPBinding.Use.LITERAL, 
	parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/RelationshipType")
@Stateless(name="ts/RelationshipTypeSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(RelationshipTypeSession.class)
public class RelationshipTypeSessionBean extends Manager implements RelationshipTypeSession {

	/**
	 * Returned by getTypeName; it matches the encoding class name of the items this bean handles.
	 */
	public static final String TYPE_NAME = "TSSRelationshipType";
	
	public RelationshipTypeSessionBean() {
		super();
	}

	/**
	 * The only method here marked as a web method without exclude; its body is empty, so calling
	 * it does nothing.
	 */
	@WebMethod
	public void dummy() {}
	
	/**
	 * The request must carry a non-null relationship type list, or the chained call throws
	 * NullPointerException. An empty list returns an empty command list.
	 */
	@WebMethod(exclude=true)
	public List create(TSSCacheCommand request) throws Exception {
		Iterator iTypes = request.getTSSRelationshipTypeList().getTSSRelationshipTypeAsReference().iterator();
		List commands = new LinkedList();
        
		while (iTypes.hasNext()) {
			TSSRelationshipType curType = (TSSRelationshipType)iTypes.next();
		
			RelationshipTypeCreateAttempt attempt = new RelationshipTypeCreateAttempt(curType);
	        // If an attempt throws, the loop stops and the collected commands are lost. Attempts
	        // that already ran are not undone here, since NOT_SUPPORTED keeps the method outside
	        // any container transaction.
	        this.runAttempt(attempt);
	        // Results are concatenated in item order; for example, two items yielding one command
	        // each give a two-element list.
	        commands.addAll(attempt.getResult());
		}
		return commands;
	}

	@WebMethod(exclude=true)
	public List delete(TSSCacheCommand request) throws Exception {
		
		// Same per-item pattern as create, one delete attempt per type, with the same non-null
		// list requirement.
		Iterator iTypes = request.getTSSRelationshipTypeList().getTSSRelationshipTypeAsReference().iterator();
		List commands = new LinkedList();
		while (iTypes.hasNext()) {
			TSSRelationshipType curType = (TSSRelationshipType)iTypes.next();
			RelationshipTypeDeleteAttempt attempt = new RelationshipTypeDeleteAttempt(curType);
	        this.runAttempt(attempt);
	        commands.addAll(attempt.getResult());
		}
		return commands;
	}

	@WebMethod(exclude=true)
	public List update(TSSCacheCommand request) throws Exception {
		    
		// After the loop, curType holds only the last item; each iteration's own type is what goes
		// into its attempt.
		Iterator iTypes = request.getTSSRelationshipTypeList().getTSSRelationshipTypeAsReference().iterator();
		TSSRelationshipType curType = null;
		List commands = new LinkedList();
		
		while (iTypes.hasNext()) {
			curType = (TSSRelationshipType)iTypes.next();
			RelationshipTypeUpdateAttempt attempt = new RelationshipTypeUpdateAttempt(curType);
	        this.runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		return commands;
	}

	/**
	 * Unlike create, delete and update, this returns null instead of throwing when the command or
	 * its list is null.
	 */
	protected List getItems(TSSCacheCommand command) {
		if ( command != null && command.getTSSRelationshipTypeList() != null)
			return command.getTSSRelationshipTypeList().getTSSRelationshipTypeAsReference();
		else return null;
	}

	protected String getTypeName() {
		return TYPE_NAME;
	}
	
	/**
	 * Needs no request data; the attempt builds the whole CacheCommand, which is returned as is.
	 */
	public CacheCommand refreshCommandInternal() throws Exception {	
        RelationshipTypeRefreshAttempt attempt = new RelationshipTypeRefreshAttempt();
        this.runAttempt(attempt);
        return attempt.getResult();
	}
	
	@WebMethod(exclude=true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception {
		return this.refreshCommandInternal();
	}
	
	@WebMethod(exclude=true)
	public CacheCommand find(TSSCacheCommand request) throws Exception {
		// Both guards run before any lookup. A missing list fails the first, and a list with zero
		// or two items fails the second.
		Guard.notNull(request.getTSSRelationshipTypeList(), "TSSCacheCommand", "TSSRelationshipType", "No items in command");
		Guard.areEqual(1, request.getTSSRelationshipTypeList().getTSSRelationshipTypeCount(), "TSSRelationshipTypeCount", "TSSRelationshipType", "The Find method is applicable for only one item");
		TSSRelationshipType curType = request.getTSSRelationshipTypeList().getTSSRelationshipType(0);
		RelationshipTypeFindAttempt attempt = new RelationshipTypeFindAttempt(curType);
        this.runAttempt(attempt);
        return attempt.getResult();
	}
	
	@Override
	protected void internalResetCache() throws Exception {
		// Closes the cache first and then requests it again, so the reset leaves a cache obtained
		// after the close.
		CacheUtils.closeRelationshipTypeCache();
		CacheUtils.getRelationshipTypeCache();
	}

	@Override
	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		// Tags this bean's changes as relationship type changes.
		return TSSCacheCommandChangeTargetType.RELATIONSHIPTYPE;
	}
	
}
