/*
 * Tests that the date extractor returns year, month and day as zero-padded strings, taking them
 * either from a file name or from a Calendar. checkDate compares the three array elements in that
 * order.
 */
package com.pelvatra.basin.rixml.etl.test;

import com.pelvatra.basin.rixml.etl.MSFileDateExtractor;

import java.util.Calendar;
import java.util.GregorianCalendar;

import junit.framework.Assert;
import junit.framework.TestCase;

public class DateExtractorTests extends TestCase
{
	private void checkDate(String[] pCheckThis, String pYear, String pMonth,
		String pDate)
	{
		Assert.assertEquals(pYear, pCheckThis[0]);
		Assert.assertEquals(pMonth, pCheckThis[1]);
		Assert.assertEquals(pDate, pCheckThis[2]);
	}
	public void testFilenameExtraction() throws Exception
	{
		String[] ymd =
			MSFileDateExtractor.extractYearMonthDayViaFilename(
				"MSAP20080708379332.zip");
		checkDate(ymd, "2008", "07", "08");
		// The prefix and extension change case here but the expected date stays the same, so for
		// this input the extraction does not depend on letter case.
		ymd =
			MSFileDateExtractor.extractYearMonthDayViaFilename(
				"msap20080708379332.ZIP");
		checkDate(ymd, "2008", "07", "08");
	}
	public void testTimeStampExtraction() throws Exception
	{
		// Calendar months are zero-based, so JULY is 6, yet the expected month string is "07".
		Calendar c =
			new GregorianCalendar(2008, Calendar.JULY, 8);
		String[] ymd =
			MSFileDateExtractor.extractYearMonthDayViaTimestamp(c);
		checkDate(ymd, "2008", "07", "08");
	}
}
