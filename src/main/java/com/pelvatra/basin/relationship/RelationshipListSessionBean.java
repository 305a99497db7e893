/*
 * Stateless EJB and SOAP endpoint for the relationship cache. Create and delete run one attempt
 * per TSSRelationship and concatenate the results. Update is rejected. Refresh picks a
 * single-entity attempt or an all-entities attempt depending on whether the request names an
 * entity. The three-argument find serves both duplicate checking before create and single-item
 * lookup. performCUD and getRequiredPermissions treat relationships with fixed type IDs specially:
 * such relationships go through the inherited performCUD one per call, and the permission demanded
 * depends on the type and, for one type, on the parent entity's type.
 */
package com.pelvatra.basin.relationship;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSRelationshipList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.RelationshipListSession;
import com.pelvatra.basin.relationship.attempt.RelationshipCreateAttempt;
import com.pelvatra.basin.relationship.attempt.RelationshipDeleteAttempt;
import com.pelvatra.basin.relationship.attempt.RelationshipFindAttempt;
import com.pelvatra.basin.relationship.attempt.RelationshipRefreshAllAttempt;
import com.pelvatra.basin.relationship.attempt.RelationshipRefreshAttempt;
import com.pelvatra.basin.relationship.attempt.RelationshipRefreshCacheAttempt;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.basin.validate.RelationshipDuplicateException;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.naming.NamingException;

import org.jboss.ws.api.annotation.WebContext;

@WebService(name = "RelationshipList", targetNamespace = "http://www.pelvatra.com/svc/RelationshipList", serviceName = "RelationshipList")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/RelationshipList")
@Stateless(name = "ts/RelationshipListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(RelationshipListSession.class)
public class RelationshipListSessionBean extends Manager implements RelationshipListSession {
	
	/**
	 * Returned by getTypeName for the inherited Manager logic.
	 */
	public static final String TYPE_NAME = "TSSRelationship";

	@WebMethod
	public void dummy() {
		
	}
	
	@WebMethod(exclude=true)
	public CacheCommand refresh(TSSCacheCommand request)
	throws Exception {
		// The login is looked up in the login cache by the request's login ID and passed to
		// whichever refresh attempt runs.
		TSSLogin curLogin = CacheUtils.getLoginCache().getMarshalledItem(request.getLoginID());
		// With an entity ID, only that entity's relationships are refreshed; without one, every
		// relationship is refreshed.
		if (request.getEntityID() != null) {
			RelationshipRefreshAttempt attempt = new RelationshipRefreshAttempt(request.getEntityID(), curLogin);
			runAttempt(attempt);
			return attempt.getResult();
		}
		else {
			RelationshipRefreshAllAttempt attempt = new RelationshipRefreshAllAttempt(curLogin);
			runAttempt(attempt);
			return attempt.getResult();

		}
	}

	@Override
	public CacheCommand refreshCommandInternal() throws FinderException,
			NamingException, BasinException {
		// Always throws, because a relationship refresh needs the request.
		throw new BasinException("Relationship List does not support zero argument refresh.");
	}

	@Override
	public void refreshRelationshipCache(boolean pForce) throws Exception {
		// pForce is passed unchanged to the attempt.
		RelationshipRefreshCacheAttempt attempt = new RelationshipRefreshCacheAttempt(pForce);
		runAttempt(attempt);
	}

	@WebMethod(exclude=true)
	public List create(TSSCacheCommand request) throws Exception {
		Iterator iRelationships = request.getTSSRelationshipList().getTSSRelationshipAsReference().iterator();
		List rArrayList = new LinkedList();
		while (iRelationships.hasNext()) {
			TSSRelationship curRelationship = (TSSRelationship)iRelationships.next();
			RelationshipCreateAttempt attempt = new RelationshipCreateAttempt(curRelationship);
			runAttempt(attempt);
			// All commands from each attempt are appended in request order.
			rArrayList.addAll(attempt.getResult());
		}
		return rArrayList;
	}
	
	@Override
	public void validateFieldsForCreateInternal(TSSCacheCommand pRequest) throws Exception {
		// Run the find in validate mode
		find(pRequest, true, false);
	}

	@WebMethod(exclude=true)
	public List delete(TSSCacheCommand request) throws Exception {
		Iterator iRelationships = request.getTSSRelationshipList().getTSSRelationshipAsReference().iterator();
		List rArrayList = new LinkedList();
		while (iRelationships.hasNext()) {
			TSSRelationship curRelationship = (TSSRelationship)iRelationships.next();
			RelationshipDeleteAttempt attempt = new RelationshipDeleteAttempt(curRelationship);
			runAttempt(attempt);
			rArrayList.addAll(attempt.getResult());
		}
		return rArrayList;
	}

	@WebMethod(exclude=true)
	public String update() throws FinderException, NamingException,
			BasinException, CreateException {
		// The zero-argument update just returns null.
		return null;
	}

	@WebMethod(exclude=true)
	public List update(TSSCacheCommand pRequest) throws FinderException,
			NamingException, BasinException, CreateException {
		// The typed update always throws, so relationships can only be created or deleted.
		throw new InvalidOperationException("Update is not supported for relationships");
	}

	@Override
	protected List getItems(TSSCacheCommand command) {
		if (command == null ||
				command.getTSSRelationshipList() == null)
			return null;
		else
			return command.getTSSRelationshipList().getTSSRelationshipAsReference();
	}

	@Override
	protected String getTypeName() {
		return TYPE_NAME;
	}

	@WebMethod(exclude=true)
	public CacheCommand find(TSSCacheCommand pRequest) throws Exception {
		// Lookup mode with an ID required. findByIDOrParentAndChild uses the same lookup with
		// requireID false.
		return find(pRequest, false, true);
		
	}
	
	public RelationshipListCacheCommand findByIDOrParentAndChild(TSSCacheCommand request) throws BasinException {
		
		RelationshipListCacheCommand comm = null;
		try {
			// A match is marked as a find result and marshalled. Exceptions go to handleException,
			// after which comm is returned as it stood at that point.
			comm = find(request, false, false);
			
			if(comm != null){
				comm.setIsFind();
				comm.marshall();
			}
		}
		catch (Exception e) {
			handleException(e);
		}
		
		return comm;
	}
	
	@WebMethod(exclude=true)
	protected RelationshipListCacheCommand find(TSSCacheCommand pRequest, boolean pIsValidate, boolean requireID) throws Exception {
		// A request without a relationship list is rejected before either mode runs.
		Guard.notNull(pRequest.getTSSRelationshipList(), "TSSCacheCommand", "TSSRelationship", "No items in command");
		if (pIsValidate) {
			 // Validate mode checks every relationship. The first one that already exists throws,
			 // and a request with no duplicates returns null.
			 Iterator iRelationships = pRequest.getTSSRelationshipList().getTSSRelationshipAsReference().iterator();
			 while (iRelationships.hasNext()) {
				 TSSRelationship curRelationship = (TSSRelationship)iRelationships.next();
				 RelationshipFindAttempt attempt = new RelationshipFindAttempt(curRelationship, true, requireID);
				 runAttempt(attempt);
				 if (attempt.getResult() != null) {
					 // We have a duplicate
					 throw new RelationshipDuplicateException("Duplicate relationship detected");
				 }
			 }
		}
		else {
			// Lookup mode needs exactly one relationship. For example, a request with two items
			// fails this guard before any attempt runs.
			Guard.areEqual(1, pRequest.getTSSRelationshipList().getTSSRelationshipCount(),
					"TSSRelationshipCount", "TSSRelationship", "The Find method is applicable for only one item");
			TSSRelationship tssRel = pRequest.getTSSRelationshipList().getTSSRelationship(0);
			RelationshipFindAttempt attempt = new RelationshipFindAttempt(tssRel, false, requireID);
			runAttempt(attempt);
			RelationshipListCacheCommand result = attempt.getResult();
			if (result != null) {
				return result;
			}
		}
		return null;
	}
	
	@Override
	protected void internalResetCache() throws Exception {
		// Closes the relationship cache and then calls getRelationshipCache, so the reset ends
		// with the cache obtained again rather than left closed.
		CacheUtils.closeRelationshipCache();
		CacheUtils.getRelationshipCache();
	}

	@Override
	public TSSRelationshipList getRelationshipsByParentAndType(String pParentEntityID, String pRelationshipTypeID) throws BasinException {
		// Answered straight from the relationship cache, with no attempt object involved.
		return CacheUtils.getRelationshipCache().getRelationshipsByParentAndType(pParentEntityID, pRelationshipTypeID);
	}

	@Override
	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		return TSSCacheCommandChangeTargetType.RELATIONSHIP;
	}

	@Override
	protected List performCUD(CUDOperation oper, TSSCacheCommand request,
			boolean checkPermissions) throws BasinException {
		// rels is the collection returned by getTSSRelationshipAsReference. Removing elements
		// through its iterator below changes that collection.
		Collection<TSSRelationship> rels = request.getTSSRelationshipList().getTSSRelationshipAsReference();
		Collection<TSSRelationship> membs = new LinkedList<TSSRelationship>();
		
		// Pull relationships of this type out of the request; they are processed one at a time below.
		for(Iterator<TSSRelationship> it = rels.iterator(); it.hasNext();) {
			TSSRelationship rel = it.next();
			// A request item with no type ID is replaced by its cached copy for the check. If the
			// relationship is not cached, rel becomes null and the item stays in rels.
			if(rel.getTypeID() == null) {
				rel = CacheUtils.getRelationshipCache().getMarshalledItem(rel.getRelationshipID());
			}
			// The matching item, or its cached copy, moves to membs and is removed from rels.
			if(rel != null && "23f035860a16aed0afeea486d034df90".equals(rel.getTypeID())) {
				membs.add(rel);
				it.remove();
			}
		}
		
		// Perform operation on the remaining relationships.
		List results = (rels.size() > 0) ? super.performCUD(oper, request, checkPermissions) : new LinkedList();
		
		// Perform operation on each separated relationship.
		for(TSSRelationship r : membs) {
			// The request's list is replaced by a one-element array before each call, so
			// afterwards the request holds only the last separated relationship.
			request.getTSSRelationshipList().setTSSRelationship(new TSSRelationship[] { r });
			results.addAll(super.performCUD(oper, request, checkPermissions));
		}
		
		return results;
	}

	@Override
	protected Collection<String> getRequiredPermissions(TSSCacheCommand request, GuardedOperation oper) throws BasinException {
		// Returns on the first relationship that carries one of the two recognised type IDs,
		// checking both the request item and its cached copy. Later items are not examined, and
		// null is returned when none match.
		for(TSSRelationship rel : request.getTSSRelationshipList().getTSSRelationshipAsReference()) {
			TSSRelationship cached = CacheUtils.getRelationshipCache().getMarshalledItem(rel.getRelationshipID());
			if("23f035860a16aed0afeea486d034df90".equals(rel.getTypeID()) ||
					(cached != null && "23f035860a16aed0afeea486d034df90".equals(cached.getTypeID()))) {
				// Required permission depends on the parent entity's type.
				String parentID = (rel.getParentEntityID() == null && cached != null) ? cached.getParentEntityID() : rel.getParentEntityID();
				// The parent entity's type decides which of the two permissions is required.
				if("c25521b41254446b80f1c7a5fb98a394".equals(CacheUtils.getEntityCache().getMarshalledItem(parentID).getEntityTypeID())) {
					return Arrays.asList(new String[] { "ALLOW_MANAGE_TEAM" });
				} else {
					return Arrays.asList(new String[] { "ALLOW_UPDATE_ENTITY_ACCESS_LIST" });
				}
			} else if("ad852ce3518b4d7babd51a9ded4d35bf".equals(rel.getTypeID()) ||
					(cached != null && "ad852ce3518b4d7babd51a9ded4d35bf".equals(cached.getTypeID()))) {
				// The second recognised type always requires ALLOW_MANAGE_TEAM, whatever the
				// parent.
				return Arrays.asList(new String[] { "ALLOW_MANAGE_TEAM" });
			}
		}
		return null;
	}
	
}
