/*
 * Tests TCAStatusMap's registry of connectors by name. Registering sets a timestamp of "0",
 * submitting a datum stores it and stamps the time, and registering again drops earlier data. A
 * reserved key, an unknown or unregistered name and a null name are refused with exceptions.
 */
package com.pelvatra.tca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * The connector status registry's rules: a reserved name, a new registration wiping the old data,
 * and unknown connectors.
 */
public class TCAStatusMapTest
{
	private final TCAStatusMap mStatus = new TCAStatusMap();

	@Before
	public void emptyMap()
	{
		// mMap is static and shared by every instance, so each test replaces it to start without
		// connectors left by another.
		TCAStatusMap.mMap = new HashMap();
	}

	@Test
	public void submittingStampsAndRegisteringAgainStartsAfresh() throws Exception
	{
		mStatus.registerTCA("feed");
		assertEquals("0", mStatus.lookup("feed", TCAStatusMap.TIMESTAMP_KEY));
		mStatus.submitManagementDatum("feed", "Files", "2");
		final Map myValues = mStatus.getAllValues("feed");
		assertEquals("2", myValues.get("Files"));
		assertTrue(Long.parseLong((String) myValues.get(TCAStatusMap.TIMESTAMP_KEY)) > 0);
		mStatus.registerTCA("feed");
		assertNull(mStatus.lookup("feed", "Files"));
	}

	@Test
	public void reservedNameUnknownConnectorAndNullNameAreRefused() throws Exception
	{
		mStatus.registerTCA("feed");
		assertRefused(() -> mStatus.submitManagementDatum("feed", TCAStatusMap.TIMESTAMP_KEY, "1"), "reserved");
		assertRefused(() -> mStatus.submitManagementDatum("other", "Files", "1"), "invalid tca name: other");
		assertRefused(() -> mStatus.registerTCA(null), "Null argument");
		// Unregistering an unknown name throws nothing, unlike submitting or reading for it.
		mStatus.unregisterTCA("other");
		mStatus.unregisterTCA("feed");
		assertRefused(() -> mStatus.getAllValues("feed"), "invalid tca name: feed");
	}

	private static void assertRefused(final ThrowingRunnable pCall, final String pMessagePart)
	{
		final Exception e = assertThrows(Exception.class, pCall);
		// Only part of the message is checked, so the wording around it may change.
		assertTrue(e.getMessage(), e.getMessage().contains(pMessagePart));
	}
}
