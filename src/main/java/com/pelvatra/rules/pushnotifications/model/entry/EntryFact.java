/*
 * Rule-engine fact built around one entry: on construction it loads the entry's type from the
 * cache and the matching note through the API context, then offers read helpers that rules call
 * and gathers a notify list, CC addresses and an HTML body. Recipients come from the filter
 * through addAllRecipients, which resolves contacts by name, teams into their members, and ad hoc
 * attribute values into contacts or team members. removeDuplicateContacts and enforcePrivacy then
 * trim that list by replacing it. The flags and the chosen subject generator shape the message,
 * and the construct methods render the note or its whole thread as HTML.
 */
package com.pelvatra.rules.pushnotifications.model.entry;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IAttribute;
import com.pelvatra.basin.api.IContact;
import com.pelvatra.basin.api.ICorporate;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.IFile;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.api.ITeam;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSRecipient;
import com.pelvatra.basin.encoding.types.Recipient;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.email.generator.DefaultNotificationSubjectGenerator;
import com.pelvatra.email.generator.EndingNotificationSubjectGenerator;
import com.pelvatra.email.generator.NoEntitiesNotificationSubjectGenerator;
import com.pelvatra.email.generator.NotificationSubjectGenerator;
import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;
import com.pelvatra.rules.exceptions.RulesException;
import com.pelvatra.rules.model.BaseFact;
import com.pelvatra.rules.pushnotifications.model.filter.Filter;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

public class EntryFact extends BaseFact {
	private static final Logger mLog = Logger.getLogger(EntryFact.class);

	private IAPIContext mAPIContext;
	private TSSEntry mTSSEntry;
	private TSSEntryType mTSSEntryType;
	/**
	 * May hold the same contact several times until removeDuplicateContacts runs; that method and
	 * enforcePrivacy swap in a new list instead of editing this one.
	 */
	private List<IContact> mIContacts = new LinkedList<IContact>();
	private StringBuilder mBody = new StringBuilder();
	private Filter mFilter = null;
	private INote miNote = null;
	private List<String> mCCAddresses = new LinkedList<String>();
	/**
	 * Shared by all instances; it stays localhost if the static lookup below fails, and only the
	 * web link uses it.
	 */
	private static String mServerIPAddress = "localhost";
	/**
	 * The two use...SubjectGenerator methods replace this default with another generator.
	 */
	private NotificationSubjectGenerator mSubjectGenerator = new DefaultNotificationSubjectGenerator();
	/**
	 * When cleared by SuppressMetadata, rendered entries omit the subject, type, source and date
	 * header.
	 */
	private boolean mShowMetaData = true;
	private boolean mSubmitterBCC = false;
	private boolean mSecureEmail = false;
	
	
	static {
		// Runs once when the class loads; a failure is only logged, so facts can still be built
		// with the default host.
		try {
			mServerIPAddress = EjbUtil
					.getInstance(ConfigListSession.class).getServerIP();
		} catch (Exception e) {
			mLog.error("Failed to get server ip from config list session"
					+ e);
		}
	}

	public EntryFact(TSSEntry pTSSEntry, IAPIContext pAPIContect, Filter pFilter) throws BasinException, RulesException {
		initialize(pTSSEntry, pAPIContect, pFilter);
	}

	/**
	 * Resolves the research item to its cached entry by ID and then uses the shared initializer; a
	 * null item is rejected before any cache lookup.
	 */
	public EntryFact(IResearch pIResearch, IAPIContext pAPIContect,
			Filter pFilter) throws BasinException, RulesException {
		if (null == pIResearch) {
			throw new RulesException("NULL parameter passed to constructor.");
		}

		TSSEntry tssEntry = CacheUtils.getEntryCache().getMarshalledItem(
				pIResearch.GetId());
		initialize(tssEntry, pAPIContect, pFilter);
	}

	/**
	 * Private common initializer.
	 * 
	 * @param pTSSEntry
	 * @param pAPIContect
	 * @param pFilter
	 * @throws BasinException
	 * @throws RulesException
	 */
	private void initialize(TSSEntry pTSSEntry, IAPIContext pAPIContect,
			Filter pFilter) throws BasinException, RulesException {
		// All three inputs are required, because the type lookup and the note fetch below depend
		// on the entry and the context.
		if (null == pTSSEntry || null == pAPIContect || null == pFilter) {
			throw new RulesException("NULL parameter passed to constructor.");
		}

		this.mTSSEntry = pTSSEntry;
		// The type is read from the entry type cache using the type ID on the entry's version, so
		// getEntryTypeID and getEntryTypeName return cached values.
		this.mTSSEntryType = CacheUtils.getEntryTypeCache().getMarshalledItem(
				mTSSEntry.getTSSEntryVersion().getEntryTypeID());
		this.mAPIContext = pAPIContect;
		this.mFilter = pFilter;
		
		try {
			// The note backs the sentiment, priority, date, entity, submitter and rendering
			// methods; any API failure here is wrapped in a BasinException.
			miNote = mAPIContext.GetByID(INote.class,
					mTSSEntry.getEntryID());
		} catch (Exception e) {
			throw new BasinException(e);
		}
	}// initialize

	/************************************************************************************************/
	/************************************************************************************************/
	/************************ RULE CALLABLE METHODS FOLLOW ******************************************/
	/************************************************************************************************/
	/************************************************************************************************/

	/**
	 * Rule helper method.
	 * 
	 * @return
	 */
	public String getEntryID() {
		return this.mTSSEntry.getEntryID();
	}

	/**
	 * Rule helper method.
	 * 
	 * @return
	 */
	public String getEntryTypeID() {
		return this.mTSSEntryType.getTypeID();
	}

	/**
	 * Rule helper method.
	 * 
	 * @return
	 */
	public String getEntryTypeName() {
		return this.mTSSEntryType.getTypeName();
	}

	/**
	 * Developers should not use this method.  Use the special methods below so the rule engine can execute properly.
	 * 
	 * @return
	 */
	public TSSEntry getTSSEntry() {
		return this.mTSSEntry;
	}

	/**
	 * Developers should not use this method. Use the special methods below so
	 * the rule engine can execute properly.
	 * 
	 * @return
	 */
	public TSSEntryType getTSSEntryType() {
		return this.mTSSEntryType;
	}

	public IContact[] getContactsToNotifiy() {
		// Returns a fresh array, so adding to it leaves the notify list unchanged.
		return mIContacts.toArray(new IContact[0]);
	}

	/**
	 * Rule helper method.
	 * 
	 * @return
	 */
	public String getBody() {
		return this.mBody.toString();
	}

	/**
	 * Special rule helper method.
	 * 
	 * @param pBody
	 */
	public void setBody(String pBody) {
		// Discards everything appended so far; later appendToBody calls add to this new text.
		this.mBody = new StringBuilder(pBody);
	}

	/**
	 * Special rule helper method.
	 * 
	 * Use this method to get the entry list for a particular entryID in this
	 * case the one submitted for validation.
	 * 
	 * @return
	 * @throws BasinException
	 */
	public TSSEntryList getTSSEntryList() throws BasinException {
		TSSEntryList anEntryList = new TSSEntryList();
		Collection<TSSEntry> entryThread = new LinkedList<TSSEntry>();

		try {
			// Loads every entry in this entry's thread from the cache and wraps any failure; an
			// empty thread yields an empty list.
			entryThread = CacheUtils.getEntryCache().getEntireThread(
					getEntryID());
		} catch (Exception e) {
			throw new BasinException(e);
		}

		for (TSSEntry entry : entryThread) {
			anEntryList.addTSSEntry(entry);
		}

		return anEntryList;
	}// getTSSEntryList

	/**
	 * Special rule helper method.
	 * 
	 * @param pValue
	 */
	public void appendToBody(String pValue) {
		this.mBody.append(pValue);
	}

	public Filter getFilter() {
		return this.mFilter;
	}

	public List<String> getCCAddresses() {
		// Returns the live list, so a caller's additions are kept and sent.
		return this.mCCAddresses;
	}

	public String getTamaleFromAddress() throws BasinException {
		try {
			// Any configuration failure is logged and then rethrown wrapped.
			return EmailAdapterConfiguration.getInstance()
					.getMailAddressFrom();
		} catch (Exception e) {
			mLog.error("Error obtaining mail from address.", e);
			throw new BasinException(e);
		}
	}

	public int getSentiment() {
		IResearch.Sentiment sentiment = miNote.GetSentiment();

		// Returns the enum position, so the number follows the declaration order of
		// IResearch.Sentiment, and rules comparing numbers depend on that order.
		return sentiment.ordinal();
	}

	public int getPriority() {
		IResearch.Priority priority = miNote.GetPriority();

		return priority.ordinal();
	}

	public long getDisplayDate() {
		return miNote.GetDisplayDate();
	}// getDisplayDate

	public List<String> getEntities() throws Exception {
		// Entities come from the note's thread, not from the note alone.
		IEntity[] iEntities = miNote.GetThread().GetEntities();
		List<String> entities = new LinkedList<String>(); 

		for (IEntity entity : iEntities) {
			String name = entity.GetName();
			ICorporate corp;
			
			// If the corporate lookup throws, the plain entity name is kept; otherwise the short
			// name replaces it, and the list keeps thread order.
			try {
				corp = mAPIContext.GetByID(ICorporate.class, entity.GetId());
				name = corp.GetShortname();
			}
			catch (Exception e) {
				//not a corporate entity, keep the plain name
			}
			
			entities.add(name);
		}
	
		return entities;
	}// getEntities
	
	public List<String> getEntityIDs() throws Exception {
		IEntity[] iEntities = miNote.GetThread().GetEntities();
		List<String> entities = new LinkedList<String>(); 

		for (IEntity entity : iEntities) {
			entities.add(entity.GetId());
		}
	
		return entities;
	}// getEntityIDs

	public String getSubmitter() {
		IContact iContact = miNote.GetSubmitter();

		// Gives null when the note has no submitter.
		if (iContact != null) {
			return iContact.GetName();
		}

		return null;
	}// getSubmitter

	public String getSource() {
		return getSource(miNote);
	}

	public String getSource(IResearch pResearch) {
		IContact[] iContacts = pResearch.GetSources();

		// Only the first source counts; a null array, an empty array or a null first element gives
		// null.
		if (iContacts != null && iContacts.length > 0 && iContacts[0] != null) {
			return iContacts[0].GetName();
		}

		return null;
	}// getSource

	public NotificationSubjectGenerator getSubjectGenerator() {
		return mSubjectGenerator;
	}// getSubjectGenerator

	public boolean getSubmitterBCC() {
		return mSubmitterBCC;
	}// getSubmitterBCC

	public boolean getSecureEmail() {
		return mSecureEmail;
	}// getSecureEmail



	/************************************************************************************************/
	/************************************************************************************************/
	/*********************** RULE UNCALLABLE METHODS FOLLOW *****************************************/
	/************************************************************************************************/
	/************************************************************************************************/	




	/**
	 * Given the filter recipients, resolve them into people and teams, then members
	 * and add them all to the notify list.
	 * 
	 * @throws BasinException
	 */
	public void addAllRecipients() throws BasinException {
		for (TSSRecipient recipient : this.mFilter.getRecipients()) {
			// Recipient types other than these three are skipped without notice, and nothing is
			// deduplicated at this stage.
			switch (recipient.getRecipientType().getType()) {
			case Recipient.CONTACT_TYPE: { // person
				addContact(recipient.getRecipientName());
				break;
			}
			case Recipient.TEAM_TYPE: { // team
				addAllMembersOfTeam(recipient.getRecipientName());
				break;
			}
			case Recipient.FROM_ENTRY_METADATA_TYPE: { // entry metadata
				fromEntryMetadata(recipient.getRecipientName());
				break;
			}
			}// switch
		}// for
	}// addAllRecipients

	public void fromEntryMetadata(String pAttributeName)  throws BasinException {
		IAttribute found = null;
		
		// Matches on the attribute definition name and stops at the first match, so later
		// attributes with the same name are ignored.
		for (IAttribute attribute : miNote.GetAdHocAttributes()) {
			if (attribute.GetAttributeDefinition().GetName().equals(pAttributeName)) {
				found = attribute;
				break;
			} 
		}
		
		if (found != null) {
			String value = found.GetValue();
			
			if (value != null) {
				// Each comma-separated part is used as an entity ID; for example, a value holding
				// two IDs causes two lookups.
				String[] names = value.split(",");
				
				for (String id : names) {
					IEntity entity = null;
					
					try {
						// A failed lookup throws and ends the whole method, but contacts added for
						// earlier IDs stay in the list.
						entity = mAPIContext.GetByID(IEntity.class, id);
					}
					catch (Exception e) {
						throw new BasinException(e);
					}

					if (entity != null) {
						// Contacts are added directly and teams expand into their members; a null
						// result or any other entity type adds nobody.
						if (entity instanceof IContact) {
							mLog.info("Contact obtained from ad_hoc attribute name " + pAttributeName + " is username " + entity.GetNames()[0]);
							mIContacts.add((IContact)entity);
						}
						else if (entity instanceof ITeam) {
							IUser[] members = ((ITeam)entity).GetMembers();
							
							for (IContact iContact : members) {
							    mIContacts.add(iContact);
						    }
						}
					}
					
				}
			}
		}
	}

	public void addAllMembersOfTeam(String pTeamName) {
		// An unknown team name is logged as an error and adds nobody; members already in the list
		// are added again.
		ITeam aTeam = mAPIContext.GetByName(ITeam.class, pTeamName);

		if (null == aTeam) {
			mLog.error("Team (" + pTeamName + ") not found.");
		} else {
			for (IContact iContact : aTeam.GetMembers()) {
				mIContacts.add(iContact);
			}
		}
	}// addAllMembersOfTeam

	public void addEmailAddressToCC(String pEmailAddress) {
		mCCAddresses.add(pEmailAddress);
	}// addEmailAddressToCC

	public void addContact(String pContactName) {
		// A name that resolves to nothing is only logged as a warning, so rule processing carries
		// on.
		IContact iContact = mAPIContext.GetByName(IContact.class,
				pContactName);

		if (null == iContact) {
			mLog.warn("Contact " + pContactName + " was not found.");
		} else {
			mIContacts.add(iContact);
		}
	}// addContact

	/**
	 * This method should be called towards the end of rule actions. It scrubs
	 * through the ICcontact list and removes duplicates.
	 */
	public void removeDuplicateContacts() {
		List<IContact> nodups = new LinkedList<IContact>();

		// Keeps the first occurrence of each contact in the original order, using the contacts'
		// equals; each contains check scans the list built so far, so the cost grows with the
		// square of the list size.
		for (IContact iContact : mIContacts) {
			if (!nodups.contains(iContact)) {
				nodups.add(iContact);
			}
		}

		this.mIContacts = nodups;
	}// removeDuplicateContacts

	/**
	 * Given the entry, construct Tamale URL
	 * 
	 * @return
	 */
	public String constructTamaleURL() {
		// Builds an HTML anchor that uses a custom viewthread link scheme carrying the entry ID.
		return String.format(
				"<A href=\"tamale://viewthread?id=%s\">Link to note in Tamale</a><br/>",
				mTSSEntry.getEntryID());
	}

	/**
	 * Given the entry, construct TWeb URL
	 * 
	 * @return
	 */
	public String constructTWebURL() {
		// Points at port 8080 on the host found when the class loaded, or on localhost if that
		// lookup failed.
		return String
				.format(
						"<A href=\"http://%s:8080/tweb/NoteDisplay.do?entryID=%s\">Link to note in Tamale Web Access</A><br/>",
						mServerIPAddress, mTSSEntry.getEntryID());
	}

	/**
	 * Given the entry passed in, construct a email entry
	 * 
	 * @return
	 */
	public String constructSingleEntry() {
		return constructSingleEntry(miNote);
	}

	/**
	 * Given the entry, construct entire thread
	 * 
	 * @return
	 */
	public String constructFullThread() {
		StringBuilder resultString = new StringBuilder();

		// Renders each research item in the order the thread returns them, each with its own
		// source, date and subject but with the type name of this fact's entry.
		IResearch[] researchArray = miNote.GetThread().GetResearch();
		for (IResearch research : researchArray) {
			resultString.append(constructSingleEntry(research));
		}

		return resultString.toString();
	}

	/**
	 * Use this method to strip out all contacts in the notify list that do not
	 * have permission to receive. THIS CHECK IS SLOW. NOTE: uses the entity
	 * and login caches.
	 * 
	 * @throws Exception
	 */
	public void enforcePrivacy() throws Exception {
		// A contact is kept only if, for every thread entity that is private or missing from the
		// entity cache, it has a login entry and is allowed on that entity.
		List<IContact> validated = new LinkedList<IContact>();

		for (IContact iContact : this.mIContacts) {
			boolean valid = true;

			valid = true;
			// The thread's entity IDs are fetched again for each contact; a thread with no
			// entities keeps every contact.
			for (String entityID : getEntityIDs()) {
				TSSEntity entity = CacheUtils.getEntityCache()
						.getMarshalledItemNoThrow(entityID);

				//if we run into a non-public entity, we have to do privacy
				if (entity != null && entity.getPublic()) {
					continue;
				}
				else {
					// A contact with no login entry is dropped at the first private entity, before
					// any membership check is made.
					if (CacheUtils.getLoginCache().getMarshalledItem(iContact.GetId()) == null) {
						valid = false;
						break;
					}
					else {
						mLog.warn("EntityID " + entityID + " being tested.");
						
						if (!CacheUtils.getEntityCache().memberIsAllowedCached(entityID,
								iContact.GetId())) {
							valid = false;
							break;
						}
					}
				}
			}

			if (valid) {
				validated.add(iContact);
			}	
		}

		// Survivors keep their earlier order, so running removeDuplicateContacts before or after
		// this gives the same set.
		this.mIContacts = validated;
	}// enforcePrivacy

	/**
	 * Subject generator selection - call to change behavior.
	 */
	public void useEntitiesAtEndOfSubjectGenerator() {
		// Each call creates a new generator, and whichever selection method runs last decides the
		// generator.
		mSubjectGenerator = new EndingNotificationSubjectGenerator();
	}// useEntitiesAtEndOfSubjectGenerator

	public void useNoEntitiesInSubjectGenerator() {
		mSubjectGenerator = new NoEntitiesNotificationSubjectGenerator();
	}// useNoEntitiesInSubjectGenerator

	/**
	 * Affects only construct calls made after it; entries rendered earlier keep their header.
	 */
	public void SuppressMetadata() {
		this.mShowMetaData = false;
	}
	
	/**
	 * Only sets the flag that getSubmitterBCC reports; nothing else here reads it.
	 */
	public void useSubmitterBCC() {
		this.mSubmitterBCC = true;
	}// useSubmitterBCC
	
	/**
	 * Only sets the flag that getSecureEmail reports; nothing else here reads it.
	 */
	public void useSecureEmail() {
		this.mSecureEmail = true;
	}// useSecureEmail

	/**********************************************************************************************************/

	/**
	 * This generates the string for the entry
	 * 
	 * @param pResearch
	 * @return
	 */
	private String constructSingleEntry(IResearch pResearch) {
		String result = "";
		// The type name, source, subject and file names are HTML-escaped, while a note body is
		// inserted as stored.
		String type = StringEscapeUtils.escapeHtml(getEntryTypeName());
		String source = StringEscapeUtils.escapeHtml(getSource(pResearch));
		Date date = new Date(pResearch.GetDisplayDate());
		String subject = StringEscapeUtils.escapeHtml(pResearch.GetSubject());
		String body = "";

		// Research that is neither a note nor a file gets an empty body but still shows its
		// header.
		if (pResearch instanceof INote) {
			body = ((INote) pResearch).GetBody();
		} else if (pResearch instanceof IFile) {
			// The file name and extension are joined with nothing between them, so any separator
			// must come from the stored values.
			body = String.format("<br/><b>(file attached: '%s%s')</b><br/>",
					StringEscapeUtils.escapeHtml(((IFile) pResearch).GetFilename()),
					StringEscapeUtils.escapeHtml(((IFile) pResearch)
							.GetExtension()));
		}

		/**
		 * Entry display without links, with or without the metadata header.
		 */

		if (mShowMetaData) {
			// The %tc pattern formats the date in the JVM's default locale and time zone; both
			// branches end with a horizontal rule, which separates entries when a whole thread is
			// joined.
			result = "<br/><br/>"
				+ String
						.format(
								"<DIV align=left><b>Subject: </b>%s<DIV align=left><b>Type: </b>%s<DIV align=left><b>Source: </b>%s<DIV align=left><b>Date: </b>%tc %s",
								subject, type, source, date, body)
				+ "<HR width=\"100%\" size=\"3\"/>";
		}
		else {
			result = "<br/><br/>"
				+ String
						.format(
								"%s",
								body)
				+ "<HR width=\"100%\" size=\"3\"/>";
			
		}

		return result;
	}
}
