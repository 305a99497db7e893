package com.pelvatra.connector.se;

import com.pelvatra.basin.encoding.DateType;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSCalendarMetadata;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSTouchPoint;
import com.pelvatra.basin.encoding.types.TSSDateTypeTypeType;
import com.pelvatra.util.Guid;

import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.apache.log4j.Logger;

public class EventDataHolder  {

	private static Logger mLog = Logger.getLogger(EventDataHolder.class);
	private static SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
	static {
		mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	private TSSCalendarMetadata metadata;
	private String feedEventId;
	private String feedEventName;
	private String entityID;

	// start and end times, milliseconds since 1/1/1970
	private long startTime = -1;
	private long endTime = -1;

	private TSSDateTypeTypeType startDateType;
	private String companyName;
	private TSSEntryType eventEntryType;
	private String existingEntryID = null;
	private List<TSSAttribute> attributeList = new LinkedList<TSSAttribute>();


	private TSSTouchPoint[] tssTPs = null;
	/**
	 * Lines only accumulate, so each setTssTPs call appends to what earlier calls collected.
	 */
	private List<String> tpLines = new LinkedList<String>();  // intermediate
	private String notebody = null;                            // built on demand

	public EventDataHolder() {
		metadata = new TSSCalendarMetadata();
	}

	public void addAttribute(String pDefinitionID, String pValue) {

		TSSAttribute attr = new TSSAttribute();
		// Every call appends a new attribute with a fresh GUID. Calling a setter twice adds the
		// same definition twice.
		attr.setAttributeID (Guid.generateGUID(new Object()));
		attr.setAttributeDefinitionID(pDefinitionID);
		attr.setValue(pValue);
		attributeList.add(attr);

	}

	private void buildNotebody() {

		StringBuilder sb = new StringBuilder();

		sb.append("<html>");

		// header
		sb.append("<head>");

		sb.append("</head>");

		// body
		sb.append("<body>");

		sb.append("</body>");

		sb.append("</html>");

		notebody = sb.toString();

	}

	// builds the schema XML
	private String convertAdHocDataToSchemaString() {
		// A null or empty array leaves the metadata's touchpoints as they were.
		if (tssTPs != null && tssTPs.length > 0) {
			metadata.setTSSTouchPoint(tssTPs);
		}

		String xml = null;
		try {
			StringWriter writer = new StringWriter();
			metadata.marshal(writer);
			xml = writer.toString();

		} catch (Exception e) {
			mLog.error("Error marshalling command", e);
		}

		return xml;
	}

	public String getEntityID() {
		return entityID;
	}

	public void setEntityID(String entityID) {
		this.entityID = entityID;
	}

	public long getStartTime () {
		return startTime;
	}

	// nothing is set when the start date is missing or unparseable; the end date is optional
	public void setDates(DateType pStartDate, DateType pEndDate) {
		Date sDate = convertEventDateIntoDate(pStartDate);
		if (null != sDate) {

			TSSDateTypeTypeType startType = TSSDateTypeTypeType.valueOf(pStartDate.getType().toString());

			long startTime = sDate.getTime(); // milliseconds since 1/1/1970
			// Stays 0 when the end date is missing or unparseable. It is used only when endType is
			// non-null.
			long endTime = 0l;
			TSSDateTypeTypeType endType = null;

			Date eDate = convertEventDateIntoDate(pEndDate);

			if (null != eDate) {
				endTime = eDate.getTime();
				endType = TSSDateTypeTypeType.valueOf(pEndDate.getType().toString());
			}

			setDates(startTime, startType, endTime, endType);

		}

	}

	public void setDates(long pStartTime, TSSDateTypeTypeType pStartType, long pEndTime, TSSDateTypeTypeType pEndType) {

		startDateType = pStartType;
		// The start type attribute is added on every call, before the time is adjusted.
		addAttribute("150085e20a16b420950f58a28a6fd7e2", startDateType.toString());

		// Types 2, 3 and 4 pin the start to a fixed New York wall-clock time and ignore the end
		// date, so endTime stays -1 for them. Only other types keep the exact start and may record
		// an end.
		switch (startDateType.getType()) {

		case TSSDateTypeTypeType.TNS_TYPE:
			// convert to Eastern time, set to 7:00AM
			this.startTime = adjustTime (pStartTime, 7, 0);
			break;

		case TSSDateTypeTypeType.BMO_TYPE:
			// convert to Eastern time, set to 8:30AM
			this.startTime = adjustTime (pStartTime, 8, 30);
			break;

		case TSSDateTypeTypeType.AMC_TYPE:
			// convert to Eastern time, set to 4:30PM
			this.startTime = adjustTime (pStartTime, 16, 30);
			break;

		default:
			this.startTime = pStartTime; // milliseconds since 1/1/1970
			// the end time is only recorded when an end date type was given
			if (null != pEndType) {
				this.endTime = pEndTime;
				addAttribute("150085e20a16b420b8a683501af1ec16", "" + this.endTime);
			}
			break;

		}

	}

	/**
	 * Keeps the calendar day as seen in New York, then sets the hour and minute and zeroes the
	 * seconds. Milliseconds are left as they were. Example: 2010-03-15 03:00 UTC is 23:00 on 14
	 * March in New York (UTC-4). With 7:00 the result is 14 March 07:00 there, which is 11:00 UTC.
	 */
	private long adjustTime (long timeInMilliseconds, int newHour, int newMin) {

		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(timeInMilliseconds);

		TimeZone tzET = SimpleTimeZone.getTimeZone("America/New_York");

		// The millis are set again after the zone change so the fields are recomputed. The
		// following set calls then act on New York fields, not the JVM default zone.
		calendar.setTimeZone(tzET);
		calendar.setTimeInMillis(timeInMilliseconds);
		calendar.set(Calendar.HOUR_OF_DAY, newHour);
		calendar.set(Calendar.MINUTE, newMin);
		calendar.set(Calendar.SECOND, 0);

		return calendar.getTimeInMillis();

	}

	protected Date convertEventDateIntoDate(DateType eventDate) {
		Date date = null;
		try {
			if (eventDate != null) {
				String dateString = eventDate.getContent();
				date = EventDataHolder.mDateFormat.parse(dateString);
			}
		} catch (ParseException pe) {
			// unparseable dates are treated as missing
		}

		return date;
	}

	public String getExistingEntryID() {
		return existingEntryID;
	}

	public void setExistingEntryID(String existingEntryID) {
		this.existingEntryID = existingEntryID;
	}

	public TSSEntryType getEventEntryType() {
		return eventEntryType;
	}

	public void setEventEntryType(TSSEntryType eventEntryType) {
		this.eventEntryType = eventEntryType;
	}

	public TSSTouchPoint[] getTssTPs() {
		return tssTPs;
	}

	public List<TSSAttribute> getAttributes() {
		return attributeList;
	}

	// adds the first touchpoint's phone and password as attributes, collects the touchpoint lines and adds the touchpoints to the schema
	public void setTssTPs(TSSTouchPoint[] tssTPs) {

		if (tssTPs != null && tssTPs.length >= 1) {
			// first, set attributes

			String firstPhone = tssTPs[0].getPhone();
			if (firstPhone != null && firstPhone.length() > 0) {
				addAttribute("b8745655a33043759a3b8f249adeeba9", firstPhone); // call in
			}
			String firstPassword = tssTPs[0].getPassword();
			if (firstPassword != null && firstPassword.length() > 0) {
				addAttribute("68d1cbd57e21a94651501464e949ae30", firstPassword); // conf pin
			}

			for (TSSTouchPoint tssTP : tssTPs) {
				collectTpLines(tssTP);
			}

			// Must be assigned before the schema conversion below, which reads this field.
			this.tssTPs = tssTPs;

			// now send all this info into the schema
			addAttribute("a8f376ba5a8a45e0bbdc597d365433bf", convertAdHocDataToSchemaString());


		}

	}

	private void collectTpLines (TSSTouchPoint tssTP) {

		// NOTE: display all fields that have data

		String[] tpTypeNames = {"Live Physical", "Phone Live", "Phone Replay", "Web Cast Live", "Web Cast Replay", "Transcript", "Searchable"};
		// The type value indexes tpTypeNames, so it must be 0 to 6.
		int tpPointTypeI = tssTP.getType().getType();
		tpLines.add(tpTypeNames[tpPointTypeI]);

		String tpDescription = tssTP.getDescription();
		if (tpDescription != null) {
			tpLines.add(tpDescription);
		}

		if (tssTP.hasStartDate()) {
			Date tpstartdate = new Date(tssTP.getStartDate());
			tpLines.add("Start Date: " + tpstartdate.toString());
		}

		if (tssTP.hasEndDate()) {
			Date tpenddate = new Date(tssTP.getEndDate());
			tpLines.add("End Date: " + tpenddate.toString());
		}

		String tpURL = tssTP.getURL();
		if (tpURL != null) {
			tpLines.add("Tune in: " + tpURL);
		}

		String tpPhone = tssTP.getPhone();
		if (tpPhone != null) {
			tpLines.add("Phone: " + tpPhone);
		}

		String tpPW = tssTP.getPassword();
		if (tpPW != null && tpPW.length() > 0) {
			tpLines.add("Password: " + tpPW);
		}

	}

	// returns the notebody, building it on first use
	public String getNotebody() {
		// Built once. Later calls return the same string.
		if (null == notebody) {
			buildNotebody();
		}
		return notebody;
	}

	public TSSCalendarMetadata getMetadata() {
		return metadata;
	}

	public String getFeedEventId() {
		return feedEventId;
	}

	// sets the feedEventId and adds it as an attribute
	public void setFeedEventId(String feedEventId) {
		// The attribute is skipped for a null or empty id, but the field is still set.
		if (feedEventId != null && feedEventId.length() > 0) {
			addAttribute("1a8e7341bc7442b5a78b43e77a2645d8", feedEventId); // the id of the event IN THE FEED
		}
		this.feedEventId = feedEventId;
	}

	public String getFeedEventName() {
		return feedEventName;
	}

	public void setFeedEventName(String feedEventName) {
		this.feedEventName = feedEventName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}


}
