package com.pelvatra.connector.se;

import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.etlconfig.ETLOperation;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ETL operation that runs the Street Events adaptor.
 */
public class StreetEventsRunner implements ETLOperation {

    public void perform() {

        StreetEventsAdaptor adaptor = StreetEventsAdaptor.getInstance();

        // The Street Events Connector only runs between 8:30 and 8:59 AM.
		if (isTimeToParse()) {
			adaptor.perform();
		}
    }

	private boolean isTimeToParse()  {
		// Get Current Date & Time.
		GregorianCalendar cal = new GregorianCalendar();
		// Uses the JVM's default time zone.
		int hour = cal.get(Calendar.HOUR_OF_DAY);			// 24 hour time system
		int minute = cal.get(Calendar.MINUTE);

		// Check to see if it is between the hours specified.
		if ((hour == 8) && ((minute <= 59 && minute >= 30))) {
			return true;
		} else {
			return false;
		}
    }

    /**
     * Entry point of the ETL task.
     */
    @Override
    public void execute( com.pelvatra.basin.encoding.TSSETLTask task ) {
        perform();
    }

    @Override
    public Map getPropertyList() {
        // No configurable properties; the map is always empty.
        return new LinkedHashMap<String, String>();
    }
}
