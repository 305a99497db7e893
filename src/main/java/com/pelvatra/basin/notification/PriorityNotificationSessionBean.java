/*
 * Builds and sends notification emails about entries: a generic or password email directly, or a
 * priority notification whose recipients are chosen by testing each stored user's preferences
 * against the entry. Priority notifications are wrapped in a CREATE cache command, and
 * publishNotification unwraps its first notification and hands it to sendEmailNotification, which
 * builds a MIME message and sends it through EmailUtils. A static suppression list shared by every
 * bean instance lets callers block notifications for an entry ID until the next recipient
 * computation for that entry clears it. All email failures are logged and swallowed at the public
 * entry points.
 */
package com.pelvatra.basin.notification;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSGenericEmail;
import com.pelvatra.basin.encoding.TSSIdleMessage;
import com.pelvatra.basin.encoding.TSSIdleMessageList;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSPasswordEmail;
import com.pelvatra.basin.encoding.TSSPriorityNotification;
import com.pelvatra.basin.encoding.TSSPriorityNotificationList;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSUserPreferences;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.encoding.types.TSSEmailNotificationPreferencesWhichEntitiesType;
import com.pelvatra.basin.entry.entity.EntryEntityXMLEncoder;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IdleListSession;
import com.pelvatra.basin.interfaces.PriorityNotificationListSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.email.generator.PriorityNotification;
import com.pelvatra.email.genericmail.GenericEmailNotification;
import com.pelvatra.email.notification.EmailNotification;
import com.pelvatra.email.password.PasswordEmailNotification;
import com.pelvatra.email.util.EmailUtils;

import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

/**
 * Sends priority notification emails
 */
@Stateless(name = "ts/PriorityNotificationListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Local(PriorityNotificationListSession.class)
public class PriorityNotificationSessionBean
implements PriorityNotificationListSession
{
	private static final int MAX_TOPICS = 50;
	
	static private Logger	mLog = Logger.getLogger(PriorityNotificationSessionBean.class);
	
	/**
	 * Static, so shared across all pooled instances of this stateless bean; every access goes
	 * through the class monitor. Being a list, an ID can appear more than once.
	 */
	static private List<String> mSuppressionList = new LinkedList<String>();
		
	/**
	 * Any exception from building or sending the message is logged here and not rethrown to the
	 * caller.
	 */
	public void generatePriorityEmail(TSSGenericEmail pGenericEmail) {
		try {
			sendEmailNotification(new GenericEmailNotification(pGenericEmail));
		}
		catch (Exception e) {
			mLog.error("Error sending TSSGenericEmail: ", e);
		}
	}
	
	public void generatePriorityEmail(TSSPasswordEmail pPasswordEmail) {
		try {
			sendEmailNotification(new PasswordEmailNotification(pPasswordEmail));
		}
		catch (Exception e) {
			mLog.error("Error sending TSSPasswordEmail: ", e);
		}
	}
	
	/**
	 * Send priority notifications for the entry to all interested users
	 */
	public void sendEntryPriorityNotifications(TSSEntry pNote, Collection pDocuments)
	{
		try {
			// No parent entry is passed, so the entry list holds this entry followed by the
			// documents.
			TSSPriorityNotification aPriorityNotification = generateNotificationForListeners(pNote,
																							 null,
																							 pDocuments);
			// A null result means there is nothing to send: a null entry, an Event entry carrying
			// the fixed attribute, or no preferences could be read.
			if (null == aPriorityNotification)
				return;

			TSSPriorityNotificationList aPriorityNotificationList = new TSSPriorityNotificationList();
			aPriorityNotificationList.addTSSPriorityNotification(aPriorityNotification);

			TSSCacheCommand aCommand = new TSSCacheCommand();
			aCommand.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
			aCommand.setTSSPriorityNotificationList(aPriorityNotificationList);
			publishNotification(aCommand);
		}
		catch (Exception e) {
			mLog.error("Error sending priority notification", e);
		}
	}
	
	/**
	 * Do not send notification for this entry ID.
	 * 
	 * @param pEntryID
	 */
	public synchronized void suppressNotification(String pEntryID)
	{
		// The method is already synchronized on this instance, but the list is static, so the
		// class lock is what serializes access with the static suppressionContains, which also
		// locks the class.
		synchronized (PriorityNotificationSessionBean.class) {
			mSuppressionList.add(pEntryID);
		}
	}
	
	/**
	 * Queued notifications will be sent for this entry ID.
	 * 
	 * @param pEntryID
	 */
	public synchronized void unsuppressNotification(String pEntryID)
	{
		synchronized (PriorityNotificationSessionBean.class) {
			// Removes only the first occurrence: an ID suppressed twice stays suppressed after one
			// call here.
			mSuppressionList.remove(pEntryID);
		}
	}
	
	/**
	 * Returns true if we should suppress priority notifications for the given
	 * entry id.
	 *
	 * @param pEntryID
	 * @return
	 */
	static private synchronized boolean suppressionContains(String pEntryID)
	{
		return mSuppressionList.contains(pEntryID);
	}
	
	/**
	 * Returns true if we should send an email to this preferences owner
	 * 
	 * @param pEntry
	 * @param pPref
	 * @return
	 * @throws Exception
	 */
	static private boolean shouldSendEmail(TSSEntry pEntry, TSSUserPreferences pPref)
	throws Exception
	{
		// get the login object
		TSSLogin login = CacheUtils.getLoginCache().getMarshalledItem(pPref.getLoginID());
		if (login == null)
			return false;	// this user no longer exists
		
		if (suppressionContains(pEntry.getEntryID()))
			return false;
		
		if (!CacheUtils.getEntryCache().memberIsAllowed(pEntry, login))
			return false;
		
		// Users are never notified about entries they submitted themselves.
		if (pEntry.getTSSEntryVersion().getSubmitterID().equals(login.getLoginID()))
			return false;
		
		// get contact object
		TSSContact contact = CacheUtils.getContactCache().getContactByID(login.getLoginID());

		// check that the user has an email address
		if ((contact.getPrimaryEmail() == null) || (contact.getPrimaryEmail().length() == 0))
			return false;
		
		// check the preferences and other metadata
		if ((pPref.getTSSPriorityNotificationPreferences() == null) ||
			(pPref.getTSSPriorityNotificationPreferences().getTSSEmailNotificationPreferences() == null))
			return false;
		
		if (!pPref.getTSSPriorityNotificationPreferences().getTSSEmailNotificationPreferences().getEmailNotificationsEnabled())
			return false;	// the user does not want e-mails
	
		// Strict comparison: with a minimum of 3, an entry of priority 3 passes and priority 2 is
		// rejected.
		if (pEntry.getTSSEntryVersion().getPriority() <
			pPref.getTSSPriorityNotificationPreferences().getTSSEmailNotificationPreferences().getMinEmailPriority())
				return false; // not high enough priority
		
		// In this mode the user qualifies if any one of three holds: the entry is tagged with the
		// user's contact, the contact is the entry's source, or an interest-list link reaches an
		// entity in the entry.
		if (pPref.getTSSPriorityNotificationPreferences().getTSSEmailNotificationPreferences().getWhichEntities().getType() == TSSEmailNotificationPreferencesWhichEntitiesType.MYENTITIES_TYPE) {
			if ((!entryTaggedWithContact(pEntry, contact)) &&
				(!pEntry.getTSSEntryVersion().getSourceID().equals(contact.getContactID())) && 
				(!isInInterestList(pEntry, pPref)))
					return false; // the user did not request the contact and it isn't tagged
		}
		
		// if we have reached this point, everything is good to go.
		return true;
	}
	
	/**
	 * Matches the contact ID against the entity IDs of the entry's entity list from the entry
	 * cache.
	 */
	protected static boolean entryTaggedWithContact(TSSEntry pEntry, TSSContact pContact) throws BasinException
	{
		for (TSSEntryEntity ee : CacheUtils.getEntryCache().getEntryEntityList(pEntry).getTSSEntryEntityAsReference())
			if (ee.getEntityID().equals(pContact.getContactID()))
				return true;
	
		return false;
	}
	
	/**
	 * Check if the entry is older than 15 minutes
	 * 
	 * @param pEntry
	 * @return
	 */
	protected boolean isEntryOld(TSSEntry pEntry)
	{
		// Whole-minute elapsed time by integer division, so 15 minutes 59 seconds gives 15 and
		// returns false, while 16 minutes returns true. A submitted date in the future gives a
		// negative span and also returns false.
		long pEntryTimestamp = pEntry.getTSSEntryVersion().getSubmittedDate();
		long pCurrentTime = Calendar.getInstance().getTimeInMillis();
		long pTimespan = pCurrentTime - pEntryTimestamp;
		
		// convert millis to minutes
		long pMinutes = pTimespan / 1000 / 60;
		
		return (pMinutes > 15);
	}
	
	/**
	 * Update the idle cache with the idle state of the given login.
	 * 
	 * @param pIsIdle
	 * @param pLoginID
	 * @throws Exception
	 */
	private static void updateIdleCache(boolean pIsIdle, String pLoginID)
	throws Exception {
		// Wraps a single idle flag in a one-element UPDATE command, setting the login ID on both
		// the message and the command, and passes it to the IdleListSession bean.
		TSSIdleMessage idleMsg = new TSSIdleMessage();
		idleMsg.setIsIdle(pIsIdle);
		idleMsg.setLoginID(pLoginID);
		
		TSSIdleMessageList msgList = new TSSIdleMessageList();
		msgList.addTSSIdleMessage(idleMsg);
		
		TSSCacheCommand comm = new TSSCacheCommand();
		comm.setTSSCommand(TSSCacheCommandTSSCommandType.UPDATE);
		comm.setTSSIdleMessageList(msgList);
		comm.setLoginID(pLoginID);
		
		EjbUtil.getInstance(IdleListSession.class).updateElement(comm);
	}
	
	private static boolean isInInterestList(TSSEntry pEntry,
											TSSUserPreferences pPref)
	throws Exception
	{
		// The login is read again from the cache rather than reused from shouldSendEmail.
		TSSLogin login = CacheUtils.getLoginCache().getMarshalledItem(pPref.getLoginID());
		
		Collection links =
			CacheUtils.getRelationshipCache().getParentedRelationships(
				(login.getLoginID()));
		
		Iterator linksItr = links.iterator();
		while (linksItr.hasNext()) {
			TSSRelationship curLink = (TSSRelationship)linksItr.next();
			
			// see if there is a link between the user and tag
			if (entityIsInEntry(curLink.getChildEntityID(),
								pEntry) &&
				(!curLink.getTypeID().equals("23f035860a16aed0afeea486d034df90")))
				return true;
		}
		
		return false; // nothing is in the entry
	}
	
	/**
	 * Checks if the tag is in the entry
	 * 
	 * @param pEntityID
	 * @param pEntry
	 * @return
	 * @throws BasinException
	 */
	private static boolean entityIsInEntry(String pEntityID, TSSEntry pEntry)
	throws BasinException
	{
		// Linear scan of the entry's entity IDs; the ID is compared with equals, so pEntityID must
		// be non-null.
		List<String> ids = EntryEntityXMLEncoder.getEntityIDs(pEntry);
		
		for (String id : ids)
			if (pEntityID.equals(id))
				return true;
		
		return false;
	}
	
	/**
	 * Generate the notifications for listeners
	 */
	public TSSPriorityNotification generateNotificationForListeners(TSSEntry pEntry,
																	TSSEntry pParent,
																	Collection pDocuments)
	{
		if (pEntry == null)
			return null;
		
		// check for events
		if (TSEntry.EntryClass.Event.equals(pEntry.getEntryClass())) {
			// Event entries carrying a value for this fixed attribute ID get no notification at
			// all.
			if (TSEntry.getAttributeValue(pEntry, "1a8e7341bc7442b5a78b43e77a2645d8") != null) {
				return null;
			}
		}
		
		Collection aUserPreferences = null;
		try {
			// A failure here is only logged; the null check below then ends the call.
			aUserPreferences = CacheUtils.getPreferenceCache().getAllMarshalledItemsSync();
		}
		catch (BasinException e) {
			mLog.error("Error getting user preferences", e);
		}

		// without user preferences there is no one to notify
		if (aUserPreferences == null) {
			// Unblock waiting
			if (suppressionContains(pEntry.getEntryID()))
				unsuppressNotification(pEntry.getEntryID());
			return null;
		}
		
		TSSPriorityNotification aPriorityNotification = new TSSPriorityNotification();
		
		TSSContactList aContactList = new TSSContactList();
		
		Iterator iterator = aUserPreferences.iterator();
		while(iterator.hasNext()) {
			TSSUserPreferences aCurrentUser = (TSSUserPreferences) iterator.next();
			try {
				// Each user is tested independently; an exception for one user is logged and the
				// loop moves on to the rest.
				if (shouldSendEmail(pEntry, aCurrentUser))
					aContactList.addTSSContact(
						CacheUtils.getContactCache().getContactByID(aCurrentUser.getLoginID()));
			}
			catch (Exception e) {
				mLog.error("Error finding out whether mail should be send ", e);
			}
		}
		
		// Unblock waiting
		if (suppressionContains(pEntry.getEntryID()))
			unsuppressNotification(pEntry.getEntryID());
		
		// The contact list may be empty; the notification is still returned, and
		// publishNotification then sends nothing.
		aPriorityNotification.setTSSContactList(aContactList);
		
		// Entry list order is the entry, then the parent if any, then the documents in iteration
		// order.
		TSSEntryList aEntryList = new TSSEntryList();
		aEntryList.addTSSEntry(pEntry);
		if (pParent != null)
			aEntryList.addTSSEntry(pParent);
		if (pDocuments != null) {
			iterator = pDocuments.iterator();
			while (iterator.hasNext()) {
				TSSEntry aEntry = (TSSEntry) iterator.next();
				aEntryList.addTSSEntry(aEntry);
			}
		}
		aPriorityNotification.setTSSEntryList(aEntryList);
		
		return aPriorityNotification;		
	}

	/**
	 * Email the entry and its attachments to the given contact
	 */
	public void emailNotification(TSSContact pDestinationContact,
								  TSSEntry pNote,
								  Collection pAttachments)
	{
		// Sends to exactly one given contact without checking preferences, permissions or the
		// suppression list.
		TSSPriorityNotification aPriorityNotification = new TSSPriorityNotification();

		TSSContactList aContactList = new TSSContactList();
		aContactList.addTSSContact(pDestinationContact);
		
		aPriorityNotification.setTSSContactList(aContactList);
		
		TSSEntryList aEntryList = new TSSEntryList();
		aEntryList.addTSSEntry(pNote);
		if (pAttachments != null) {
			Iterator iterator = pAttachments.iterator();
			while (iterator.hasNext()) {
				TSSEntry aEntry = (TSSEntry) iterator.next();
				aEntryList.addTSSEntry(aEntry);
			}
		}
		aPriorityNotification.setTSSEntryList(aEntryList);
		
		TSSPriorityNotificationList aPriorityNotificationList = new TSSPriorityNotificationList();
		aPriorityNotificationList.addTSSPriorityNotification(aPriorityNotification);
		
		TSSCacheCommand aCommand = new TSSCacheCommand();
		aCommand.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
		aCommand.setTSSPriorityNotificationList(aPriorityNotificationList);

		try {
			// publishNotification already catches its own failures, so this handler covers only
			// unchecked errors escaping it.
			publishNotification(aCommand);
		}
		catch (Exception e) {
			mLog.error("Error emailing Notification", e);	
		}
	}
	
	/**
	 * Emails the first priority notification of the command to its contacts.
	 * 
	 * @param aCommand
	 * @return true if successful
	 */
	private boolean publishNotification(TSSCacheCommand aCommand)
	{
		try {
			// Only the first notification in the list is emailed; any others in the command are
			// ignored.
			TSSPriorityNotification priorityNotification = aCommand.getTSSPriorityNotificationList().getTSSPriorityNotification(0);

			// With no contacts, no email is built and the method still returns true.
			if (priorityNotification.getTSSContactList() != null && priorityNotification.getTSSContactList().getTSSContactCount() > 0) {
				sendEmailNotification(new PriorityNotification(priorityNotification.getTSSEntryList(), priorityNotification.getTSSContactList(), EmailUtils.getTmpDir(), null));
			}

			return true;
		} catch (Exception e) {
			mLog.error("Error publishing messages to topic ", e);
			return false;
		}
	}
	
	/**
	 * Throws on a null notification and propagates send errors to the caller.
	 */
	private void sendEmailNotification(EmailNotification pNotification) throws Exception
	{
		// Runs before the try block, so cleanup is not attempted for a null notification.
		Guard.notNull(pNotification, "pNotification", "EmailNotification");
		try {
			Session aSession = EmailUtils.createSession();
	       
			MimeMessage aMessage = pNotification.getMimeMessage(aSession);
			// A null message is only logged; no exception is thrown and cleanup still runs.
			if (null == aMessage) {
				mLog.error("sendEmailNotification failed to send Email Notifications.");
			}
			else {
				if (pNotification.getRecipients().length <= 0) {
					mLog.info("No recipients for email. Notification shall not be sent.");
				}
				else {
					mLog.info("Sending mail...");
					EmailUtils.sendMimeMessage(aMessage, pNotification.getRecipients(), null, aSession);
					mLog.info("Email has been sent.");
				}
			}
		}
		finally {
			// Runs whether the send succeeded, was skipped or threw.
			pNotification.cleanup();
		}
	}
}
