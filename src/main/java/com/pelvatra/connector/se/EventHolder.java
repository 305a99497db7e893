/*
 * Turns one feed Event into delivery data: the constructor copies the event's id, name, dates and
 * touch points into the inherited holder, and setCompany later adds the company name and earnings
 * attributes. Touch points are converted one by one from the feed type to the TSS type. Earnings
 * values are found by scanning the company's earnings records for the event's fiscal year and
 * quarter. setCompany must be called before any earnings lookup, because the lookup reads the
 * company field that it sets.
 */
package com.pelvatra.connector.se;

import com.pelvatra.basin.encoding.Company;
import com.pelvatra.basin.encoding.Earnings;
import com.pelvatra.basin.encoding.EarningsRecord;
import com.pelvatra.basin.encoding.EndDate;
import com.pelvatra.basin.encoding.Event;
import com.pelvatra.basin.encoding.StartDate;
import com.pelvatra.basin.encoding.Symbol;
import com.pelvatra.basin.encoding.TSSTouchPoint;
import com.pelvatra.basin.encoding.TouchPoint;
import com.pelvatra.basin.encoding.types.EarningsRecordTimeTypeType;
import com.pelvatra.basin.encoding.types.EarningsRecordTypeType;
import com.pelvatra.basin.encoding.types.TSSTouchPointTypeType;
import com.pelvatra.basin.encoding.types.TouchPointTypeType;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/***************************
 * The purpose of this class is to extract companyname, touch points, and earnings figures,
 * from the Event object, and construct a new set of attributes/tps to deliver for an SE event.
 *
 **************************/
public class EventHolder extends EventDataHolder {
	private static Logger mLog = Logger.getLogger(EventHolder.class);

	private static SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");

	// these are the different earnings figures we can retrieve from the fiscalyeal, fiscal quarter
	// and timetype;
	private static final int CURR_QUARTER_ESTIMATE = 0;
	/**
	 * These values act only as switch selectors in getEarningsNumber; putEarnings passes just
	 * CURR_QUARTER_ESTIMATE and CURR_YEAR_ESTIMATE.
	 */
	private static final int CURR_QUARTER_ACTUAL = 1;
	private static final int CURR_YEAR_ESTIMATE = 2;
	private static final int PREV_QUARTER_ACTUAL = 3;
	private static final int PREV_YEAR_ACTUAL = 4;

	private Event feedEvent;
	/**
	 * Stays null until setCompany runs, so the earnings lookup cannot run from the constructor.
	 */
	private Company company;

	public EventHolder(Event feedEvent) {
		super();

		this.feedEvent = feedEvent;
		setFeedEventId(feedEvent.getId());
		setFeedEventName(feedEvent.getName());
		setDates(feedEvent.getStartDate(), feedEvent.getEndDate());
		// Runs last, after the event has been stored and the id, name and dates have been passed
		// on.
		extractTssTPs(feedEvent);
	}

	private void putEarnings() {

		// Type ID "1" and type ID "2" each write two attributes under their own keys, and any
		// other type ID writes none; a missing or blank figure leaves its attribute out.
		String typeID = feedEvent.getTypeId();
		String earningsConfCallCQE;
		String earningsConfCallCYE;
		if (typeID.equals("1")) {
			earningsConfCallCQE = getEarningsNumber(CURR_QUARTER_ESTIMATE);
			if (earningsConfCallCQE != null && earningsConfCallCQE.length() > 0) {
				addAttribute("dade696477b64771b947f3782a157f8b", earningsConfCallCQE);
			}

			earningsConfCallCYE = getEarningsNumber(CURR_YEAR_ESTIMATE);
			if (earningsConfCallCYE != null && earningsConfCallCYE.length() > 0) {
				addAttribute("8b8229acbb784729bc558d56de093775", earningsConfCallCYE);
			}
		} else if (typeID.equals("2")) {
			String earningsReleaseCQE = getEarningsNumber(CURR_QUARTER_ESTIMATE);
			if (earningsReleaseCQE != null && earningsReleaseCQE.length() > 0) {
				addAttribute("58d0a6828ba24fa2a90e6fa94f12b0f3", earningsReleaseCQE);
			}

			String earningsReleaseCYE = getEarningsNumber(CURR_YEAR_ESTIMATE);
			if (earningsReleaseCYE != null && earningsReleaseCYE.length() > 0) {
				addAttribute("fee600f838f9412bb7e6b7c1a28beb1c", earningsReleaseCYE);
			}
		}
	}

	/**
	 * This method retrieves various earnings figures from the company's earnings, given the quarter, fiscal year, and selection (above).
	 * 
	 * @param earningsType Must be one of the defined constants in this class.
	 * @return the matching earnings number, or null if none is found
	 */
	private String getEarningsNumber(int earningsType) {
		// Returns null if the event has no fiscal year or quarter, or if the company has no
		// earnings.
		Earnings[] earnings = company.getEarnings();
		String fiscalyear = feedEvent.getFiscalYear();
		String quarter = feedEvent.getQuarter();

		if (fiscalyear == null || quarter == null || earnings == null)
			return null;

		// Assumes the company's security has at least one symbol; only earnings whose security
		// carries that symbol, compared ignoring case, are searched.
		String shortname = company.getSecurity().getSymbol(0).getContent();
		for (int i = 0; i < earnings.length; i++) {
			Earnings earning = earnings[i];

			Symbol[] symbols = earning.getSecurity().getSymbol();
			for (int j = 0; j < symbols.length; j++) {
				Symbol symbol = symbols[j];

				if (symbol.getContent().equalsIgnoreCase(shortname)) {

					EarningsRecord[] records = earning.getEarningsRecord();
					for (int k = 0; k < records.length; k++) {
						EarningsRecord record = records[k];
						String earningsNumber = record.getEarningsNumber();
						// A blank or whitespace-only figure becomes null, and a record that
						// matches still returns at once, so a blank first match hides any later
						// record that has a figure.
						earningsNumber = earningsNumber == null ? "" : earningsNumber.trim();
						if (earningsNumber.length() == 0)
							earningsNumber = null;

						switch (earningsType) {
							case CURR_QUARTER_ESTIMATE:
								if (record.getTimeType() == EarningsRecordTimeTypeType.QUARTERLY &&
									 record.getType() == EarningsRecordTypeType.ESTIMATE &&
									 record.getFiscalYear().equalsIgnoreCase(fiscalyear) &&
									 record.getFiscalQtr().equalsIgnoreCase(quarter))
									return earningsNumber;
								break;
							case CURR_QUARTER_ACTUAL:
								if (record.getTimeType() == EarningsRecordTimeTypeType.QUARTERLY &&
									 record.getType() == EarningsRecordTypeType.ACTUAL &&
									 record.getFiscalYear().equalsIgnoreCase(fiscalyear) &&
									 record.getFiscalQtr().equalsIgnoreCase(quarter))
									return earningsNumber;
								break;
							case CURR_YEAR_ESTIMATE:
								if (record.getTimeType() == EarningsRecordTimeTypeType.ANNUAL &&
									 record.getType() == EarningsRecordTypeType.ESTIMATE &&
									 record.getFiscalYear().equalsIgnoreCase(fiscalyear))
									return earningsNumber;
								break;
							case PREV_QUARTER_ACTUAL: {
								// The fiscal year and quarter must be numeric here, or parseInt
								// throws NumberFormatException. Quarter 1 of year 7 wraps to
								// quarter "4" of year "6"; quarter 3 of year 7 gives quarter "2"
								// of year "7".
								int year = Integer.parseInt(fiscalyear);
								int q = Integer.parseInt(quarter);
								String prevQ = String.valueOf(q > 1 ? q - 1 : 4);
								String prevY = String.valueOf(q > 1 ? year : year - 1);

								if (record.getTimeType() == EarningsRecordTimeTypeType.QUARTERLY &&
									 record.getType() == EarningsRecordTypeType.ACTUAL &&
									 record.getFiscalYear().equalsIgnoreCase(prevY) &&
									 record.getFiscalQtr().equalsIgnoreCase(prevQ))
									return earningsNumber;
								break;
							}
							case PREV_YEAR_ACTUAL: {
								int py = Integer.parseInt(fiscalyear);
								// Fiscal year 7 gives "6", which is then matched against annual
								// actual records.
								String prevYear = String.valueOf(py - 1);

								if (record.getTimeType() == EarningsRecordTimeTypeType.ANNUAL &&
									 record.getType() == EarningsRecordTypeType.ACTUAL &&
									 record.getFiscalYear().equalsIgnoreCase(prevYear))
									return earningsNumber;
								break;
							}
						}
					}
				}
			}
		}

		// Reached when no record on a matching symbol fits the requested kind.
		return null;
	}

	private void extractTssTPs(Event feedEvent) {
		TSSTouchPoint[] tssTPs = null;

		TouchPoint[] feedTPs = feedEvent.getTouchPoint();
		// A null or empty touch point array hands null to setTssTPs, not an empty array; otherwise
		// output slot i holds the converted input at slot i.
		if (feedTPs != null && feedTPs.length > 0) {
			tssTPs = new TSSTouchPoint[feedTPs.length];
			for (int i = 0; i < feedTPs.length; i++) {
				TouchPoint tp = feedTPs[i];
				TSSTouchPoint tssTP = convertTpIntoTssTp(tp);
				tssTPs[i] = tssTP;
			}
		}
		setTssTPs(tssTPs);
	}

	private TSSTouchPoint convertTpIntoTssTp(TouchPoint tp) {
		TSSTouchPoint tssTP = new TSSTouchPoint();

		// Type
		TouchPointTypeType feedPointType = tp.getType();
		// Maps the type by its name, so every feed touch point type needs a TSS type with the same
		// name.
		tssTP.setType(TSSTouchPointTypeType.valueOf(feedPointType.toString()));

		// Description (optional)
		String tpDescription = tp.getDescription();
		if (tpDescription != null && tpDescription.length() > 0) {
			tssTP.setDescription(tpDescription);
		}

		// StartDate
		StartDate tpStartDate = tp.getStartDate();
		// A null result is logged and the start date is left unset, so conversion goes on; when a
		// date is set, it is stored as epoch milliseconds.
		Date tpstartdate = convertEventDateIntoDate(tpStartDate);
		if (tpstartdate == null)
			mLog.info("Problem parsing TouchPoint start date");
		else
			tssTP.setStartDate(tpstartdate.getTime());

		// EndDate
		EndDate tpEndDate = tp.getEndDate();
		Date tpenddate = convertEventDateIntoDate(tpEndDate);
		if (tpenddate == null)
			mLog.info("Problem parsing TouchPoint end date");
		else
			tssTP.setEndDate(tpenddate.getTime());

		// URL
		if (tp.getURL() != null) {
			String tpURL = tp.getURL().getContent();
			// The URL and password wrappers may each be absent; empty content is skipped like a
			// missing value.
			if (tpURL != null && tpURL.length() > 0)
				tssTP.setURL(tpURL);
		}

		// Phone
		String tpPhone = tp.getPhone();
		if (tpPhone != null && tpPhone.length() > 0)
			tssTP.setPhone(tpPhone);

		// Password
		if (tp.getPassword() != null) {
			String tpPW = tp.getPassword().getContent();
			if (tpPW != null && tpPW.length() > 0)
				tssTP.setPassword(tpPW);
		}

		return tssTP;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
		// The company is assigned before putEarnings because getEarningsNumber reads the field.
		// Calling this again adds the earnings attributes once more, for the new company.
		setCompanyName(company.getName());

		putEarnings();
	}

	public Event getFeedEvent() {
		return feedEvent;
	}

}
