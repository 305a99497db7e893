/*
 * Checks user preferences and the date formatting built on them, over SOAP. command wraps
 * preference elements, each keyed by a LoginID attribute, in the namespaced list. The first test
 * creates two users' preferences and compares four formatted forms of one instant. It then deletes
 * the preferences in finally and checks the default format. The second test expects faults for an
 * unknown time zone and for a command with no preferences list.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * User preferences (kept in /home/tsdata/pref_cache_data.xml) and the dates the program formats in
 * each user's time zone and locale from them.
 */
public class PreferencesIT
{
	private static final String NS = "xmlns:p=\"http://www.vendor.example/schema/userpreferences\"";

	private static String command(final String pPreferences)
	{
		return "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD><p:TSSUserPreferencesList " + NS + ">" + pPreferences
				+ "</p:TSSUserPreferencesList></TSSCacheCommand>";
	}

	@Test
	public void datesFollowEachUsersTimeZoneAndLocale() throws Exception
	{
		// Two unique login IDs so that runs never share preferences; the second is the first plus
		// a suffix.
		final String myParis = "notif-it-" + System.nanoTime(), myPacific = myParis + "-2";
		Soap.call("PreferencesList", "create", command(
				"<p:TSSUserPreferences LoginID=\"" + myParis + "\"><p:TSSDateTimePreferences TimeZone=\"GMT +8 (Hong Kong)\"/>"
				+ "<p:TSSLocalePreferences><locale-country>FR</locale-country><locale-language>fr</locale-language></p:TSSLocalePreferences></p:TSSUserPreferences>"
				+ "<p:TSSUserPreferences LoginID=\"" + myPacific + "\"><p:TSSDateTimePreferences TimeZone=\"Pacific Time\"/></p:TSSUserPreferences>"));
		try
		{
			final String myTime = "1700000000000"; // 2023-11-14 22:13:20 UTC
			// 22:13 UTC plus eight hours crosses midnight, giving 06:13 on the following day,
			// written in French.
			assertEquals("mercredi 15 novembre 2023 - 06:13", Soap.call("DateConversionSession", "getDisplayableDate", myParis, myTime));
			// Pacific time is eight hours behind UTC at this instant, so 22:13 UTC shows as 2:13
			// PM on the same day.
			assertEquals("Tuesday, November 14, 2023 - 2:13 PM", Soap.call("DateConversionSession", "getDisplayableDate", myPacific, myTime));
			assertEquals("15 novembre 2023", Soap.call("DateConversionSession", "getDisplayableDateNoTime", myParis, myTime));
			assertEquals("11/14/23, 2:13 PM", Soap.call("DateConversionSession", "getShortDisplayableDate", myPacific, myTime));
		}
		finally
		{
			Soap.call("PreferencesList", "delete", command("<p:TSSUserPreferences LoginID=\"" + myParis + "\"/><p:TSSUserPreferences LoginID=\"" + myPacific + "\"/>"));
		}
		assertFalse(Soap.call("PreferencesList", "refreshCommand").contains(myParis));
		// Without preferences a user sees Eastern time in the US locale.
		assertEquals("Tuesday, November 14, 2023 - 5:13 PM", Soap.call("DateConversionSession", "getDisplayableDate", myParis, "1700000000000"));
	}

	@Test
	public void unknownTimeZoneAndMissingItemsAreRejected() throws Exception
	{
		try
		{
			// The expected fault text shows the zone name is checked against a fixed type of
			// allowed values.
			Soap.call("PreferencesList", "update", command("<p:TSSUserPreferences LoginID=\"notif-it\"><p:TSSDateTimePreferences TimeZone=\"Mars Time\"/></p:TSSUserPreferences>"));
			fail();
		}
		catch (final Soap.Fault myFault) { assertTrue(myFault.getMessage(), myFault.getMessage().contains("'Mars Time' is not a valid TSSDateTimePreferencesTimeZoneType")); }
		try
		{
			Soap.call("PreferencesList", "create", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD></TSSCacheCommand>");
			fail();
		}
		catch (final Soap.Fault myFault) { assertTrue(myFault.getMessage(), myFault.getMessage().contains("TSSUserPreferencesList")); }
	}
}
