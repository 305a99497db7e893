/*
 * Drives one entry type through its whole life over SOAP, each request carrying a one-element
 * TSSEntryTypeList built by entryType, and checks the stored name after each change.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Entry types: create, find, update, refresh and delete through /svc/EntryType.
 */
public class EntryTypeIT
{
	private static String entryType(final String pId, final String pName)
	{
		return Cmd.command("EntryType", "<n:TSSEntryTypeList xmlns:n=\"http://www.pelvatra.com/schema/entry\"><n:TSSEntryType>"
				+ "<type-name>" + pName + "</type-name><type-iD>" + pId + "</type-iD></n:TSSEntryType></n:TSSEntryTypeList>");
	}

	@Test
	public void createFindUpdateAndDeleteAnEntryType() throws Exception
	{
		final String myId = Cmd.id();
		Soap.call("EntryType", "create", entryType(myId, "Entry " + myId));
		Soap.call("EntryType", "update", entryType(myId, "Renamed " + myId));
		// find is sent with an empty name, so the match rests on the ID; texts answers a list, and
		// its toString wraps the single name in brackets, e.g. "[Renamed x]".
		assertEquals("[Renamed " + myId + "]", Cmd.texts(Soap.call("EntryType", "find", entryType(myId, "")), "type-name").toString());
		// a rename that changes only the letter case is no duplicate of the type itself
		Soap.call("EntryType", "update", entryType(myId, "RENAMED " + myId));
		assertEquals("[RENAMED " + myId + "]", Cmd.texts(Soap.call("EntryType", "find", entryType(myId, "")), "type-name").toString());
		assertTrue(Cmd.texts(Soap.call("EntryType", "refreshCommand"), "type-iD").contains(myId));

		Soap.call("EntryType", "delete", entryType(myId, "Renamed " + myId));
		// After delete, a refresh with an empty command body must no longer list the ID.
		assertFalse(Cmd.texts(Soap.call("EntryType", "refresh", Cmd.command("EntryType", "")), "type-iD").contains(myId));
	}
}
