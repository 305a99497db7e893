/*
 * Wraps one parsed iCalendar and the mail message that carried it, reads event fields from the
 * calendar's first VEVENT, and turns them into event entries that can be deposited. A caller runs
 * generateAttributeList on an entry list first. It reads the fields, resolves attendees and any
 * stored entry with the same UID, marks non-file entries as events with attributes, and on a match
 * points the list at that stored entry. That run records the submitter login and the update and
 * cancellation outcome in fields, and depositEntry reads them to choose create, update or delete,
 * so depositEntry must come after it.
 */
package com.pelvatra.emailspoolerdispatcher.eventsync;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.attribute.AttributeEntityBeanHib;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.PicholaDepositPreferencesPreferenceType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryListSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.emailspoolerdispatcher.dispatcher.exceptions.DepositPreferenceException;
import com.pelvatra.emailspoolerdispatcher.dispatcher.exceptions.EmailSpoolerDispatcherException;
import com.pelvatra.emailspoolerdispatcher.dispatcher.listeners.Pipeline;
import com.pelvatra.emailspoolerdispatcher.mail.util.IncomingSubjectMatcher;
import com.pelvatra.emailspoolerdispatcher.rules.models.EmailContextFact;
import com.pelvatra.emailspoolerdispatcher.rules.operations.EntryTypeMatching;
import com.pelvatra.util.Guid;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import javax.naming.NamingException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.TimeZone;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.component.VTimeZone;
import net.fortuna.ical4j.model.property.DtEnd;
import net.fortuna.ical4j.model.property.DtStart;
import net.fortuna.ical4j.model.property.Location;
import net.fortuna.ical4j.model.property.Organizer;
import net.fortuna.ical4j.model.property.Status;
import net.fortuna.ical4j.model.property.Uid;

import org.apache.commons.lang.StringUtils;
import org.apache.james.mime4j.dom.Message;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class EventCalendar
{
	private static final Logger mLog = Logger.getLogger(EventCalendar.class);

	@SuppressWarnings("unused")
	private IAPIContext mAPIContext;
	private Calendar miCalendar;
	private Pipeline mPipeline;
	private Message mMessage;

	/**
	 * Parallel lists of contact display names and contact IDs, rebuilt together by
	 * extractAttendees. Until then both are empty, so the joined strings are "".
	 */
	private List<String> mAttendeeDisplay = new LinkedList<String>();
	private List<String> mAttendeeIDs = new LinkedList<String>();
	private TSSLogin mTSSLogin;

	/**
	 * Written only at the end of generateAttributeList and read by depositEntry to choose the
	 * cache command.
	 */
	private boolean mIsUpdate = false;
	private boolean mIsCancellation = false;

	/**
	 * pMessage is not guarded here, but extractAttendees, getEntryWithOutlookUID,
	 * parseSubjectForEntryType and depositEntry all read it.
	 */
	EventCalendar(IAPIContext pAPIContext, Calendar pCalendar, Message pMessage) throws InvalidFieldException, NamingException, Exception
	{
		Guard.notNull(pAPIContext, "pAPIContext", "IAPIContext");
		Guard.notNull(pCalendar, "pCalendar", "Calendar");

		mAPIContext = pAPIContext;
		miCalendar = pCalendar;
		mPipeline = new Pipeline();

		mMessage = pMessage;
	}

	/**
	 * Like the getters that follow, this re-fetches the first VEVENT on every call and returns
	 * null when the event or its property is absent.
	 */
	public String getLocation() throws InvalidFieldException
	{
		VEvent vevent = getVEvent();

		if (null != vevent)
		{
			Location location = vevent.getLocation();

			if (null != location)
			{
				return location.getValue();
			}
		}

		return null;
	}

	public Date getStartDate() throws InvalidFieldException
	{
		VEvent vevent = getVEvent();

		if (null != vevent)
		{
			DtStart idate = vevent.getStartDate();

			if (null != idate)
			{
				return idate.getDate();
			}
		}

		return null;
	}

	public Date getEndDate() throws InvalidFieldException
	{
		VEvent vevent = getVEvent();

		if (null != vevent)
		{
			DtEnd idate = vevent.getEndDate();

			if (null != idate)
			{
				return idate.getDate();
			}
		}

		return null;
	}

	/**
	 * The check is case-sensitive, so a value of "true" or "True" yields false, as does a missing
	 * property or a missing VEVENT.
	 */
	public boolean getAllDay() throws InvalidFieldException
	{
		VEvent vevent = getVEvent();

		if (null != vevent)
		{
			Property prop = vevent.getProperty("X-MICROSOFT-CDO-ALLDAYEVENT");

			if (null != prop)
			{

				return "TRUE".equals(prop.getValue());
			}
		}

		return false;
	}

	public String getOutlookUID() throws InvalidFieldException
	{
		VEvent vevent = getVEvent();

		if (null != vevent)
		{
			Uid uid = vevent.getUid();

			if (null != uid)
			{
				return uid.getValue();
			}
		}

		return null;
	}

	public boolean isCancellation() throws InvalidFieldException
	{
		VEvent vevent = getVEvent();

		if (null != vevent)
		{
			Status status = vevent.getStatus();

			if (null != status)
			{
				// Compares the event's STATUS text with ical4j's cancelled value; an event without
				// STATUS counts as not cancelled.
				return Status.VEVENT_CANCELLED.getValue().equals(status.getValue());
			}
		}

		return false;
	}

	public String getOrganizer() throws InvalidFieldException
	{
		VEvent vevent = getVEvent();

		if (null != vevent)
		{
			Organizer organizer = vevent.getOrganizer();

			if (null != organizer)
			{
				return StringUtils.removeStart(organizer.getValue(), "MAILTO:");
			}
		}

		return null;
	}

	/**
	 * Joins with a comma and space, so ["Ann", "Bob"] gives "Ann, Bob" and an empty list gives "".
	 */
	public String getAttendeeDisplayString()
	{
		return (StringUtils.join(mAttendeeDisplay, ", "));
	}

	public String getAttendeeIDsString()
	{
		return (StringUtils.join(mAttendeeIDs, ", "));
	}

	/**
	 * Gathers the message's To addresses plus the organizer and looks up contacts for them. It
	 * then replaces both attendee lists with one name and one ID per returned contact, in the
	 * order the lookup returns them.
	 */
	public void extractAttendees() throws InvalidFieldException, BasinException
	{
		List<String> emailAddresses = mPipeline.extractAddresses(mMessage.getTo());

		String organizer = getOrganizer();
		if (null != organizer)
			emailAddresses.add(organizer);

		List<TSSContact> contactList = mPipeline.lookupContactByEmail(emailAddresses);
		mAttendeeDisplay = new LinkedList<String>();
		mAttendeeIDs = new LinkedList<String>();

		for (TSSContact contact : contactList)
		{
			// The display name comes from the entity cache, keyed by the contact ID.
			TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(contact.getContactID());

			mAttendeeDisplay.add(entity.getName());
			mAttendeeIDs.add(contact.getContactID());
		}
	}

	/**
	 * Returns the raw start when the calendar has no VTIMEZONE. Otherwise it loads the start into
	 * a calendar built on that zone, switches the calendar to the default zone, and reads back the
	 * Date with getTime.
	 */
	public Date getStartDateTimeZoneAdjusted() throws InvalidFieldException
	{
		Date startDate = getStartDate();
		VTimeZone vTimeZone = getVTimeZone();
		if (null == vTimeZone)
			return startDate;

		TimeZone iTimeZone = new TimeZone(vTimeZone);
		java.util.Calendar startDateCalendar = new GregorianCalendar(iTimeZone);
		startDateCalendar.setTime(startDate);

		startDateCalendar.setTimeZone(TimeZone.getDefault());
		return startDateCalendar.getTime();
	}

	public Date getEndDateTimeZoneAdjusted() throws InvalidFieldException
	{
		Date endDate = getEndDate();
		VTimeZone vTimeZone = getVTimeZone();
		if (null == vTimeZone)
			return endDate;

		TimeZone iTimeZone = new TimeZone(vTimeZone);
		java.util.Calendar endDateCalendar = new GregorianCalendar(iTimeZone);
		endDateCalendar.setTime(endDate);

		endDateCalendar.setTimeZone(TimeZone.getDefault());
		return endDateCalendar.getTime();
	}

	/**
	 * Resolves the submitter login from the message and keeps it in mTSSLogin, which depositEntry
	 * later uses. Returns null when there is no login or no stored entry carries this event's UID.
	 * Any failure during the lookup is logged and rethrown as BasinException.
	 */
	public TSSEntry getEntryWithOutlookUID() throws InvalidFieldException, IOException, BasinException
	{
		mTSSLogin = mPipeline.getLoginFromMessage(mMessage);
		TSSEntry entry = null;

		if (mTSSLogin == null)
		{
			mLog.warn("Can't find login submitter for calendar event message.");
			return null;
		}

		try
		{
			String entryID = null;

			List<String> entryIDList = AttributeEntityBeanHib.findOwnerIDByAttribute("OutlookUID", getOutlookUID());

			// The loop breaks after the first owner ID, so when several entries share the UID only
			// the first one returned is used.
			for (String checkEntryID : entryIDList)
			{
				mLog.debug("EventCalendar found previous calendar with OutlookUID " + getOutlookUID());
				entryID = checkEntryID;
				break;
			}

			if (null == entryID)
				return null;

			entry = CacheUtils.getEntryCache().getMarshalledItem(entryID);

		}
		catch (Exception e)
		{
			mLog.error("unexpected exception", e);
			throw new BasinException(e);
		}

		return entry;
	}

	/**
	 * All calendar fields are read once before the loop, so every entry in the list gets the same
	 * values.
	 */
	public void generateAttributeList(TSSEntryList pTSSEntryList) throws InvalidFieldException, BasinException, IOException, NamingException, Exception
	{
		boolean isCancellation = isCancellation();
		boolean isAllDay = getAllDay();
		String location = getLocation();
		Date endDate = getEndDateTimeZoneAdjusted();
		Date startDate = getStartDateTimeZoneAdjusted();
		String outlookUID = getOutlookUID();

		// Must run before depositEntry because it sets mTSSLogin as a side effect.
		TSSEntry existingParentEntry = getEntryWithOutlookUID();
		String topParentID = null;
		boolean isUpdate = false;

		extractAttendees();

		TSSEntryType tssEntryType = parseSubjectForEntryType();

		for (TSSEntry entry : pTSSEntryList.getTSSEntry())
		{
			// File entries (attachments) are left untouched. Every other entry becomes an Event
			// and receives the entry type, title change and attributes below.
			if (entry.getEntryClass() != TSEntry.EntryClass.File.value())
			{
				entry.setEntryClass(TSEntry.EntryClass.Event.value());

				if (null != tssEntryType)
				{
					entry.getTSSEntryVersion().setEntryTypeID(tssEntryType.getTypeID());
				}

				if (isCancellation)
				{
					String oldSubject = entry.getTSSEntryVersion().getTitle();
					// For example, "Team sync" becomes "Cancelled: Team sync".
					entry.getTSSEntryVersion().setTitle("Cancelled: " + oldSubject);
				}

				if (isAllDay)
				{
					entry.addTSSAttribute(makeTSSAttribute("150085e20a16b4203cd6271b2efe6603", "TRUE"));
				}

				if (null != startDate)
				{
					entry.getTSSEntryVersion().setDisplayDate(startDate.getTime());
				}

				// An end-date attribute is added only for timed events, stored as epoch
				// milliseconds in a string.
				if ((null != endDate) && !isAllDay)
				{
					entry.addTSSAttribute(makeTSSAttribute("150085e20a16b420b8a683501af1ec16", String.valueOf(endDate.getTime())));
				}

				// Each non-file entry overwrites topParentID, so when a stored match exists the
				// last non-file entry in the list becomes the one mapped onto it.
				if (null != existingParentEntry)
				{
					topParentID = entry.getEntryID();
					isUpdate = true;
				}

				if (null != location)
				{
					entry.addTSSAttribute(makeTSSAttribute("f8daf99c58654c11b50de36f624f53ab", location));
				}

				// With no attendees the joined string is empty, so the attribute is still added,
				// with an empty value.
				if (null != getAttendeeIDsString())
				{
					entry.addTSSAttribute(makeTSSAttribute("fdfb16ea274e45c6928a273e42451427", getAttendeeIDsString()));
				}

				if (null != outlookUID)
				{
					entry.addTSSAttribute(makeTSSAttribute("8094013dea054b52a66f80f9a0862f74", outlookUID));
				}
			}
		}
		// The chosen entry takes the stored entry's ID on itself, its version and its entity
		// links, so depositing it overwrites the stored entry. Every other entry, files included,
		// becomes a child of the stored entry.
		if (isUpdate)
		{
			// re-point the entries at the existing parent entry
			for (TSSEntry entry : pTSSEntryList.getTSSEntry())
			{
				if (entry.getEntryID().equals(topParentID))
				{
					// A cancellation of a stored entry whose thread holds any non-file element is
					// turned into a plain update, so depositEntry updates instead of deleting.
					if (isCancellation)
					{
						if (hasSideNotes(existingParentEntry.getEntryID()))
							isCancellation = false;
					}

					entry.getTSSEntryVersion().setEntryID(existingParentEntry.getEntryID());
					entry.setEntryID(existingParentEntry.getEntryID());
					for (TSSEntryEntity ee : entry.getTSSEntryEntityList().getTSSEntryEntity())
					{
						ee.setEntryID(existingParentEntry.getEntryID());
					}
				}
				else
				{
					entry.setParentEntryID(existingParentEntry.getEntryID());
				}
			}
		}

		mIsCancellation = isCancellation;
		mIsUpdate = isUpdate;

	}

	/**
	 * A null or NEVER preference throws DepositPreferenceException. ALWAYS sends a create, update
	 * or delete command for the whole list. Any other preference value returns without depositing.
	 */
	public void depositEntry(EmailContextFact pEC, TSSEntryList pEntryList) throws BasinException
	{
		PicholaDepositPreferencesPreferenceType depositPreference = mPipeline.getDepositPreference(pEC, mMessage);

		if (depositPreference == null)
		{
			mLog.warn("Null deposit preference for user: " + pEC.getSubmitter().getUsername() + "\n" +
				"Deposit preference should not be null. " +
				"Please check the Email adapter preferences page in the admin pages.");
			throw new DepositPreferenceException("User not authorized to send e-mail: " + pEC.getSubmitter().getUsername());
		}

		if (depositPreference == PicholaDepositPreferencesPreferenceType.NEVER)
		{
			mLog.debug("NEVER preference. Ignoring.");
			throw new DepositPreferenceException("User not authorized to send e-mail: " + pEC.getSubmitter().getUsername());
		}
		else if (depositPreference == PicholaDepositPreferencesPreferenceType.ALWAYS)
		{
			TSSCacheCommand aCommand = new TSSCacheCommand();
			aCommand.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRY);
			aCommand.setIndexImmediately(true);
			// mTSSLogin is set by getEntryWithOutlookUID during generateAttributeList.
			aCommand.setLoginID(mTSSLogin.getLoginID());
			aCommand.setTSSEntryList(pEntryList);

			// Choice of command: no stored match gives CREATE; a stored match that is cancelled
			// gives DELETE; any other stored match gives UPDATE.
			if (mIsUpdate)
			{
				if (mIsCancellation)
				{
					aCommand.setTSSCommand(TSSCacheCommandTSSCommandType.DELETE);
					EjbUtil.getEntrySession().deleteElement(aCommand, true);
				}
				else
				{
					aCommand.setTSSCommand(TSSCacheCommandTSSCommandType.UPDATE);
					EjbUtil.getEntrySession().updateElement(aCommand, true);
				}
			}
			else
			{
				aCommand.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
				EjbUtil.getEntrySession().createElement(aCommand, true);
			}
		}
	}

	/**
	 * Starts from a fixed default type taken from the entry type cache and returns it when the
	 * subject is null. Each entity shortname found in the subject is matched in order, and the
	 * last successful match wins. For example, if the shortnames are [a, b] and both match, b's
	 * type is returned.
	 */
	public TSSEntryType parseSubjectForEntryType() throws BasinException, EmailSpoolerDispatcherException
	{
		String subject = mMessage.getSubject();

		mLog.debug("SUBJECT: " + subject);

		TSSEntryType aEntryType = CacheUtils.getEntryTypeCache().getMarshalledItem("1014983443304171be6009349b6afa33");

		EntryTypeMatching etm;
		IncomingSubjectMatcher subjectMatcher;

		if (null == subject)
		{
			return aEntryType;
		}

		etm = new EntryTypeMatching();

		List<String> entityShortnames;

		try
		{
			subjectMatcher = new IncomingSubjectMatcher(subject);
		}
		catch (EmailSpoolerDispatcherException e)
		{
			throw e;
		}

		entityShortnames = subjectMatcher.getEntityShortnames();

		for (String shortname : entityShortnames)
		{
			TSSEntryType entryType = etm.matchEntryType(shortname);

			if (null != entryType)
				aEntryType = entryType;
		}

		return aEntryType;
	}

	/**
	 * Each attribute gets a fresh GUID as its ID, so calling this twice with the same arguments
	 * yields two distinct attributes.
	 */
	private TSSAttribute makeTSSAttribute(String pID, String pValue)
	{
		TSSAttribute attribute = new TSSAttribute();
		attribute.setAttributeDefinitionID(pID);
		attribute.setAttributeID(Guid.generateGUID(this));
		attribute.setValue(pValue);
		return attribute;
	}

	/**
	 * Runs a FIND on the thread of the given entry and returns true as soon as any returned
	 * element is not a file entry.
	 */
	@SuppressWarnings("unchecked")
	private boolean hasSideNotes(String pEntryID) throws NamingException, BasinException, Exception, IOException
	{
		EntryListSession entryListSession = EjbUtil.getEntrySession();

		TSSEntryList uEntryList = new TSSEntryList();

		TSSEntry findEntry = new TSSEntry();
		findEntry.setEntryID(pEntryID);
		uEntryList.addTSSEntry(findEntry);

		TSSCacheCommand find = new TSSCacheCommand();
		find.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRY);
		find.setTSSCommand(TSSCacheCommandTSSCommandType.FIND);
		find.setTSSEntryList(uEntryList);

		CacheCommand found = entryListSession.findThreadElement(find);
		found.marshall();

		for (TSSEntry curEntry : (Collection<TSSEntry>) found.getMarshalledContents())
		{
			if (curEntry.getEntryClass() != TSEntry.EntryClass.File.value())
			{
				return true;
			}
		}

		return false;
	}

	@SuppressWarnings("unused")
	private Document loadDOM(InputStream pStream) throws ParserConfigurationException, SAXException, IOException
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// reject DOCTYPE declarations to prevent external entity resolution
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		factory.setExpandEntityReferences(false);
		DocumentBuilder docBuilder = factory.newDocumentBuilder();

		return (docBuilder.parse(pStream));
	}

	/**
	 * ical4j returns the first component with this name; a missing or differently typed component
	 * yields null.
	 */
	private VEvent getVEvent()
	{
		Component component = miCalendar.getComponent("VEVENT");

		return ((null != component) && (component instanceof VEvent)) ? (VEvent) component : null;
	}

	private VTimeZone getVTimeZone()
	{
		Component component = miCalendar.getComponent("VTIMEZONE");

		return ((null != component) && (component instanceof VTimeZone)) ? (VTimeZone) component : null;
	}

	/**
	 * Reads a property at calendar level, not from the VEVENT.
	 */
	@SuppressWarnings("unused")
	private String getPropertyValue(String pPropertyName) throws InvalidFieldException
	{
		Guard.notNull(pPropertyName, "pPropertyName", "String");

		Property prop = miCalendar.getProperty(pPropertyName);

		if (prop != null)
		{
			return prop.getValue();
		}

		return null;
	}

}
