/*
 * Serves contact requests as a stateless remote bean and SOAP endpoint. Refresh, create, find,
 * update and delete each wrap their input in an attempt object, run it through the inherited
 * runAttempt, and return what the attempt collected. Create and delete also act on the entity that
 * shares the contact's ID, and update can pass the same request on to the entity list session. The
 * lookup methods skip attempts and read straight from the contact and entity caches. The protected
 * methods at the end supply the contact item list, type name and change target, and reset both
 * caches.
 */
package com.pelvatra.basin.contact;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.attempt.ContactEntityCreateAttempt;
import com.pelvatra.basin.contact.attempt.ContactFindAttempt;
import com.pelvatra.basin.contact.attempt.ContactRefreshAttempt;
import com.pelvatra.basin.contact.attempt.ContactRefreshCommandAttempt;
import com.pelvatra.basin.contact.attempt.ContactUpdateAttempt;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.entity.attempt.EntityDeleteAttempt;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.ContactListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntityListSession;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Util;

import java.util.Collection;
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

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

/**
 * Manages operations on TSSContact related entities. This is the service
 * layer for those facades
 * 
 */
@Stateless(name = "ts/ContactListSession")
@TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
@Remote (ContactListSession.class)
@WebService(name = "ContactList", targetNamespace = "http://www.vendor.example/svc/ContactList", serviceName = "ContactList")
@WebContext (contextRoot = "/svc", urlPattern = "/ContactList")
@SOAPBinding (style = SOAPBinding.Style.DOCUMENT,     use = SOAPBinding.Use.LITERAL, 
			  parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public class ContactListSessionBean extends Manager implements ContactListSession
{
	Logger mLog = Logger.getLogger(ContactListSessionBean.class);
	
	public ContactListSessionBean()
	{
	}
	
	/**
	 * Get every TSSContact object in the database.
	 * 
	 * @return A CacheCommand that contains all TSSContact objects in the database.
	 * @throws Exception
	 */
	public CacheCommand refreshCommandInternal() throws Exception
	{
		// Runs a refresh attempt built with no arguments, so nothing narrows it to one entity.
		return runAttempt(new ContactRefreshCommandAttempt()).getResult();
	}

	/**
	 * Refresh all TSSContact objects.
	 * 
	 * @return CacheCommand object
	 * @throws Exception 
	 */
	@WebMethod(exclude=true)
	public com.pelvatra.basin.cache.CacheCommand refresh(
			com.pelvatra.basin.encoding.TSSCacheCommand pRequest) throws Exception {
		// Only the request's entity ID is used to scope the refresh attempt. A null request fails
		// here with a NullPointerException.
		return runAttempt(new ContactRefreshAttempt(pRequest.getEntityID()))
			.getResult();
	}

	@WebMethod(exclude=true)
	public List create(TSSCacheCommand request) throws Exception {
		
		TSSContact[] contacts = request.getTSSContactList().getTSSContact();
		TSSEntity[] entities = request.getTSSEntityList().getTSSEntity();
		List cs = new LinkedList();
		
		for (int i = 0; i < contacts.length; i++)
		{
			ContactEntityCreateAttempt ceca = new ContactEntityCreateAttempt(entities[i], 
					                          request.getLoginID(), contacts[i]);
			
			// runAttempt returns the attempt it ran, and the contact results are read from that
			// returned instance.
			ceca = runAttempt(ceca);
			        
			cs.addAll(ceca.getContactResult());
		}
		
		return cs;
	}

	
	// Checks only the entity list: it must be present, non-empty and free of null elements. A null
	// command gives a null list, which Guard.notNull reports, so there is no NullPointerException.
	// Contacts are not checked here.
	public void validateFieldsForCreateInternal(TSSCacheCommand command) 
	throws com.pelvatra.basin.exception.InvalidFieldException
	{
		String typeName = "TSSEntityList";
		List list = null;
		if (command != null && command.getTSSEntityList() != null)
			list = command.getTSSEntityList().getTSSEntityAsReference();
		Guard.notNull(list, typeName, "TSSCacheCommand");
		Guard.notEmpty(list, typeName, "TSSCacheCommand");
		Iterator itr = list.iterator();
		while (itr.hasNext())
			Guard.notNull(itr.next(), typeName, "TSSEntity");
	}

	/**
	 * Find the TSSContact item.
	 * 
	 * @return CacheCommand object that contains the TSSContact that was found.
	 * @throws Exception 
	 */
	@WebMethod(exclude=true)
	public CacheCommand find(TSSCacheCommand request) throws Exception {
		// Rejects a missing contact list first. It then requires exactly one contact, so a request
		// holding zero or two contacts fails before any attempt runs.
		Guard.notNull(request.getTSSContactList(), "TSSCacheCommand", 
				"TSSContact", "No items in command");
		Guard.areEqual(1, request.getTSSContactList().getTSSContactCount(), 
				"TSSContactCount", "TSSContact", 
				"The Find method is applicable for only one item");
		 TSSContact curContact = request.getTSSContactList().getTSSContact(0);
		ContactFindAttempt attempt = new ContactFindAttempt(curContact);
		runAttempt(attempt);
		return attempt.getResult();
	}

	/**
	 * Update the given TSSContact objects in the database.
	 * 
	 * @return Updated items. They may contain fields other than those that were
	 *         changed that have also been updated. For example, a sequence
	 *         number that is automatically updated by triggers.
	 * @throws Exception 
	 */
	@WebMethod(exclude=true)
	public List update(TSSCacheCommand request) throws Exception {
		// Contacts are updated one attempt at a time, and their results are appended in request
		// order.
		List contacts = new LinkedList();
		for (int i=0; i<request.getTSSContactList().getTSSContactCount(); i++)
		{
			TSSContact curContact = request.getTSSContactList().getTSSContact()[i];
		
			ContactUpdateAttempt attempt = new ContactUpdateAttempt(curContact);
			runAttempt(attempt);
			contacts.addAll(attempt.getResult());
		}
		
		// If the same request also carries any TSSEntity items, the whole request is passed to the
		// entity list session's update. Its results are appended after the contact results, so the
		// returned list mixes both kinds.
		if (!Util.isEmpty(TSObject.getList(request, TSSEntity.class)))
		{
			contacts.addAll(EjbUtil
					.getInstance(EntityListSession.class).update(request));
		}
		
		return contacts;
	}

	/**
	 * Iterate through all contacts to be deleted and delete the entity.
	 */
	@WebMethod(exclude=true)
	public List delete(TSSCacheCommand request) throws Exception
	{
		List rArrayList = new LinkedList();
		Iterator itr =request.getTSSContactList().getTSSContactAsReference().iterator();
		while (itr.hasNext())
		{
			TSSContact curContact = (TSSContact)itr.next();
			// The ContactID check runs per item inside the loop, so earlier contacts are already
			// deleted when a later one fails. With three contacts where the second has no ID, the
			// first is deleted and then the exception is thrown.
			if (curContact.getContactID() == null)
				throw new InvalidFieldException("ContactID", "TSSContact", 
				   "Contacts delete requires a ContactID");
		
		   // A contact is deleted by deleting the entity that has the same ID, so the contact ID
		   // is copied in as the entity ID.
		   TSSEntity curEntity = new TSSEntity();
		   curEntity.setEntityID(curContact.getContactID());
	
		   rArrayList.addAll(runAttempt(
				   new EntityDeleteAttempt(curEntity, request.getLoginID()))
				   .getResult());
		}
		return rArrayList;
	}
	
	protected void internalResetCache() throws Exception
	{
		// Both caches are closed before either one is requested again, with the entity cache
		// fetched first.
		CacheUtils.closeContactCache();
		CacheUtils.closeEntityCache();
		CacheUtils.getEntityCache();
		CacheUtils.getContactCache();
	}
	
	protected List getItems(TSSCacheCommand command)
	{
		// Returns null when the command or its contact list is absent.
		List rList = null;
		if (command != null && command.getTSSContactList() != null)
			rList = command.getTSSContactList().getTSSContactAsReference();
		return rList;
	}
	
	protected String getTypeName()
	{
		return TYPE_NAME;
	}
	
	public static final String TYPE_NAME = "TSSContact";
	
	public TSSContact lookupByContactID(String pContactID) 
	throws BasinException
	{
		return CacheUtils.getContactCache().getMarshalledItem(pContactID);
	}
	
	public TSSContactList lookupByEmail(String pEmail)
	throws BasinException
	{
		TSSContactList aContactList = new TSSContactList();
		Collection col = null;
		// A null email skips the cache and returns an empty list. Otherwise the email is
		// lowercased before matching.
		if (pEmail != null)
			col = CacheUtils.getContactCache().getContactMatchesByEmail(
					pEmail.toLowerCase());
		if (col != null) {
			for (Iterator itr = col.iterator(); itr.hasNext();)
				aContactList.addTSSContact((TSSContact) itr.next());
		}
		return aContactList;
	}
	
	public TSSContactList lookupByName(String pName)
	throws BasinException
	{
		TSSContactList aContactList = new TSSContactList();
		Collection col = null;
		if (pName != null)
			col = CacheUtils.getEntityCache().getContactEntitiesByName(pName);
		if (col != null) {
			for (Iterator itr = col.iterator(); itr.hasNext();)
			{
				TSSEntity e = (TSSEntity)itr.next();
				TSSContact c = CacheUtils.getContactCache().getContactByID(e.getEntityID());
				aContactList.addTSSContact(c);
			}
		}
		return aContactList;
	}
	
	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		return TSSCacheCommandChangeTargetType.CONTACT;
	}
}
