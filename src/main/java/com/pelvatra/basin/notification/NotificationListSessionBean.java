/*
 * Notification operations are served as a stateless bean that extends Manager and is published as
 * a SOAP service, where only dummy is a web method. Nearly every operation wraps its arguments in
 * an attempt object and passes it to the inherited runAttempt, which returns the attempt it ran,
 * as create shows. The caller then gets that attempt's result. refresh picks one of four attempts
 * from the fields set on the request. convertNotificationToEntry and
 * getTextFromNotificationCacheFile first load the notification from the shared notification cache
 * and branch on whether it carries blast email or news details. cleanUpNotifications runs two
 * finder attempts and passes their commands to the inherited deleteElement.
 */
package com.pelvatra.basin.notification;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationList;
import com.pelvatra.basin.encoding.TSSRelatedEntities;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.interfaces.NotificationListSession;
import com.pelvatra.basin.notification.attempt.BlastNotificationToEntryAttempt;
import com.pelvatra.basin.notification.cache.NotificationCache;
import com.pelvatra.basin.notification.attempt.NewsNotificationToEntryAttempt;
import com.pelvatra.basin.notification.attempt.NotificationContactRefreshAttempt;
import com.pelvatra.basin.notification.attempt.NotificationCreateAttempt;
import com.pelvatra.basin.notification.attempt.NotificationDeleteAttempt;
import com.pelvatra.basin.notification.attempt.NotificationEntityRefreshAttempt;
import com.pelvatra.basin.notification.attempt.NotificationFindAttempt;
import com.pelvatra.basin.notification.attempt.NotificationFindExpiredAttempt;
import com.pelvatra.basin.notification.attempt.NotificationFindOldAttempt;
import com.pelvatra.basin.notification.attempt.NotificationHeteroRefreshAttempt;
import com.pelvatra.basin.notification.attempt.NotificationRefreshAttempt;
import com.pelvatra.basin.notification.attempt.NotificationRefreshCommandAttempt;
import com.pelvatra.basin.notification.attempt.NotificationUpdateAttempt;
import com.pelvatra.basin.notification.attempt.PersistNotificationsAttempt;
import com.pelvatra.basin.object.TSProxy;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Iterators;

import java.io.FileInputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.Remote;
import javax.ejb.RemoveException;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

/**
 * The service lives under context root /svc at /NotificationList. The class-level NOT_SUPPORTED
 * attribute makes every method run outside a container transaction.
 */
@WebService(name = "NotificationList", targetNamespace = "http://www.pelvatra.com/svc/NotificationList", serviceName = "NotificationList")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/NotificationList")
@Stateless(name = "ts/NotificationListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote( NotificationListSession.class )
public class NotificationListSessionBean extends Manager implements NotificationListSession {
	private static Logger mLog = Logger.getLogger(NotificationListSessionBean.class);

	/**
	 * getTypeName reports this value to the inherited Manager code.
	 */
	public static final String TYPE_NAME = "TSSNotification";

	/**
	 * placeholder web method; the other methods are excluded from the web service
	 */
	@WebMethod
	public void dummy() {
	}
	
	@WebMethod( exclude = true )
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception {
		// relEnts stays null when the request has no notification list, so such a request can only
		// reach the final fallback branch.
		TSSRelatedEntities relEnts = null;
		if (pRequest.getTSSNotificationList() != null) {
			relEnts = pRequest.getTSSNotificationList()
					.getTSSRelatedEntities();
		}

		// The branches are checked in a fixed order: related entities come first, then entity ID,
		// then contact ID. For example, a request with a notification list, an entity ID and a
		// contact ID but no related entities runs only the entity attempt.
		if (relEnts != null) {
			// the most complicated request -- the command is related to
			// multiple different types of objects which are persisted across
			// multiple sessions
			NotificationHeteroRefreshAttempt heteroAttempt = new NotificationHeteroRefreshAttempt(
					pRequest.getLoginID(), relEnts);
			runAttempt(heteroAttempt);
			return heteroAttempt.getResult();
		} else {
			// notification request
			if (pRequest.getTSSNotificationList() != null
					&& pRequest.getEntityID() != null) {
				// notifications and entity ID is requested, get list of all
				// notifications related to this entity
				NotificationEntityRefreshAttempt entityAttempt = new NotificationEntityRefreshAttempt(
						pRequest.getLoginID(), pRequest.getEntityID());
				runAttempt(entityAttempt);
				return entityAttempt.getResult();
			} else if (pRequest.getTSSNotificationList() != null
					&& pRequest.getContactID() != null) {
				// notifications and contact ID is requested, get list of all
				// notifications related to the this contact
				NotificationContactRefreshAttempt contactAttempt = new NotificationContactRefreshAttempt(
						pRequest.getLoginID(), pRequest.getContactID());
				runAttempt(contactAttempt);
				return contactAttempt.getResult();
			} else {
				// Reached both when the notification list is absent and when it is present without
				// an entity or contact ID. In that case only the login ID is used.
				NotificationRefreshAttempt attempt = new NotificationRefreshAttempt(
						pRequest.getLoginID());
				runAttempt(attempt);
				return attempt.getResult();
			}
		}
	}

	public CacheCommand refreshCommandInternal() throws Exception {
		NotificationRefreshCommandAttempt attempt = new NotificationRefreshCommandAttempt();
		runAttempt(attempt);
		return attempt.getResult();
	}

	private TSSCacheCommand getExpiredNotifications() throws Exception {
		NotificationFindExpiredAttempt attempt = new NotificationFindExpiredAttempt();
		runAttempt(attempt);
		return attempt.getResult();
	}

	private TSSCacheCommand getOldNotifications() throws Exception {
		NotificationFindOldAttempt attempt = new NotificationFindOldAttempt();
		runAttempt(attempt);
		return attempt.getResult();
	}

	public void cleanUpNotifications() throws Exception {
		// Expired notifications are removed before old ones. An exception while finding or
		// deleting the expired set propagates, so the old set is then not processed.
		deleteElement(getExpiredNotifications(), true);
		deleteElement(getOldNotifications(), true);
	}

	public void persistNotificationsToFile(String pFilename) throws Exception {
		PersistNotificationsAttempt attempt = new PersistNotificationsAttempt(
				pFilename);
		runAttempt(attempt);
	}

	@Override
	public void persistNotifications() throws Exception {
		// A fixed file location is used, so every call targets the same file.
		persistNotificationsToFile("/home/tsdata/notif_cache_data.xml");
	}

	@WebMethod( exclude = true )
	public List create(TSSCacheCommand pRequest) throws Exception {
		// Get Credential and Notification from TSProxy
		TSSCredential cred = Iterators
				.firstOf(TSProxy.getList(pRequest, TSSCredential.class));
		Collection<TSSNotification> nots = TSProxy.getList(pRequest,
				TSSNotification.class);

		// Create Notifications
		List result = new LinkedList();
		// Notifications are created one at a time, and their results are appended in input order.
		// Unlike delete, an exception from any attempt stops the loop and propagates, so later
		// items are not created.
		for (TSSNotification cur : nots) {
			result.addAll(runAttempt(new NotificationCreateAttempt(
					cred, cur)).getResult());
		}
		return result;
	}

	/**
	 * update method for notification
	 */
	@WebMethod( exclude = true )
	public List update(TSSCacheCommand pRequest) throws Exception {
		// deserialize the credential & the notification
		TSSCredential cred = Iterators
				.firstOf(TSProxy.getList(pRequest, TSSCredential.class));
		Collection<TSSNotification> nots = TSProxy.getList(pRequest,
				TSSNotification.class);
		List result = new LinkedList();

		// now call update attempts
		for (TSSNotification cur : nots) {
			// This mirrors create: one attempt per notification with the shared credential. The
			// first failure ends the whole update.
			result.addAll(runAttempt(new NotificationUpdateAttempt(
					cred, cur)).getResult());
		}
		return result;
	}
	
	@WebMethod( exclude = true )
	public List delete( TSSCacheCommand request ) throws FinderException, NamingException, BasinException, CreateException, RemoveException{
		TSSNotificationList list = request.getTSSNotificationList();
		Iterator iItems = list.getTSSNotificationAsReference().iterator();
		TSSNotification cur	= null;
		List rArrayList = new LinkedList();
		//Exceptions are caught per item so the iteration continues.
		while( iItems.hasNext() ){
			// Items are cast to TSSNotification, so the reference list must hold only that type.
			cur	= (TSSNotification) iItems.next();
			try {
				NotificationDeleteAttempt attempt = new NotificationDeleteAttempt( cur );
				runAttempt( attempt );
				// A failed deletion adds nothing here. The returned list can therefore be shorter
				// than the input, and callers cannot tell which items failed except from the log.
				rArrayList.addAll( attempt.getResult() );
			} catch( Exception e ){
				mLog.error("Error encountered while deleting Notification: " + e.toString()) ;
			}
		}
		return rArrayList;
	}
	
	/**
	 * This returns the live list held by the command, not a copy.
	 */
	protected List getItems(TSSCacheCommand command) {
		if (command != null && command.getTSSNotificationList() != null) {
			return command.getTSSNotificationList()
					.getTSSNotificationAsReference();
		}
		// Null signals that the command or its notification list is missing.
		return null;
	}

	protected String getTypeName() {
		return NotificationListSessionBean.TYPE_NAME;
	}

	@WebMethod( exclude = true )
	public CacheCommand find(TSSCacheCommand request)
			throws Exception {
		// Both guards run before any attempt is built. A missing list or a count other than
		// exactly one is rejected. For example, a count of 2 fails areEqual(1, 2).
		Guard.notNull(request.getTSSNotificationList(),
				"TSSCacheCommand", "TSSNotification",
				"No items in command");
		Guard.areEqual(1, request.getTSSNotificationList()
				.getTSSNotificationCount(), "TSSNotificationCount",
				"TSSNotification", "The Find method is applicable for only one item");
		
		TSSNotification curNotif = request.getTSSNotificationList()
				.getTSSNotification(0);
		NotificationFindAttempt attempt = new NotificationFindAttempt(curNotif);
		runAttempt(attempt);
		NotificationCacheCommand comm = attempt
				.getResult();

		// Either branch returns comm unchanged, so a null result from the attempt reaches the
		// caller as null.
		if (comm != null)
			return comm;
		else
			return null;
	}

	public boolean checkNewsNotifHash(String pHash) throws BasinException {
		TSSNotification newNotif = CacheUtils
				.getNotificationCache().getNewsNotifByHash(pHash);

		// True only when the notification cache holds a news notification under this hash.
		return newNotif != null;
	}

	protected void internalResetCache() throws Exception {
		// Closing first and then fetching makes the next getNotificationCache call build a fresh
		// cache instance.
		CacheUtils.closeNotificationCache();
		CacheUtils.getNotificationCache();
	}

	public void convertNotificationToEntry(String pNotificationID,
			String pSubmitterID) {
		try {
			NotificationCache nCache = CacheUtils
					.getNotificationCache();
			TSSNotification notif = nCache.getMarshalledItem(pNotificationID);

			// Blast details are checked before news details, so a notification carrying both is
			// converted as a blast. With neither, nothing is converted. Every exception, including
			// one from the cache lookup, is logged and swallowed, so callers never see a failure.
			if (notif.getTSSBlastEmailNotifDetails() != null) {
				// we have a blast based notification convert it to an entry
				BlastNotificationToEntryAttempt attempt = new BlastNotificationToEntryAttempt(
						pNotificationID, pSubmitterID);
				runAttempt(attempt);
			} else if (notif.getTSSNewsNotifDetails() != null) {
				// we have a news based notification convert it to an entry
				NewsNotificationToEntryAttempt attempt = new NewsNotificationToEntryAttempt(
						pNotificationID, pSubmitterID);
				runAttempt(attempt);
			}
		} catch (Exception ex) {
			mLog.error(
					"Unable to convert notification to entry, notif ID: "
							+ pNotificationID, ex);
		}
	}

	public String getTextFromNotificationCacheFile(String pNotificationID)
			throws Exception {
		NotificationCache nCache = CacheUtils
				.getNotificationCache();
		TSSNotification notif = nCache.getMarshalledItem(pNotificationID);
		String filename = null;

		// The file name comes from the detail type that is present, always under the same cache
		// directory. Blast details take precedence, as in convertNotificationToEntry.
		if (notif.getTSSBlastEmailNotifDetails() != null) {
			filename = "/home/tsdata/cache/notif/"
					+ notif.getTSSBlastEmailNotifDetails()
							.getCachedEmailFilename();

		} else if (notif.getTSSNewsNotifDetails() != null) {
			filename = "/home/tsdata/cache/notif/"
					+ notif.getTSSNewsNotifDetails().getCacheFilename();
		}

		FileInputStream fis = new FileInputStream(filename);
		String html;
		try {
			// The buffer is sized from available() and filled by one read. The bytes are then
			// decoded with the platform default charset.
			int availBytes = fis.available();
			byte[] b = new byte[availBytes];

			fis.read(b);

			html = new String(b);
		} finally {
			// The stream is closed in finally even when reading or decoding throws.
			fis.close();
		}

		return html;
	}

	/**
	 * This tells the inherited Manager code that changes made here target notifications.
	 */
	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		return TSSCacheCommandChangeTargetType.NOTIFICATION;
	}

}
