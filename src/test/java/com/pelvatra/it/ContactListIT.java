/*
 * Each test makes its own contact, with one fresh Cmd.id() as both entity and contact ID and an
 * e-mail built from it, then drives ContactList with Contact commands and reads answers through
 * Cmd.texts. The first test runs the whole life cycle in order: create, find, refresh, lookup,
 * update, find, delete, find. The second checks the database after a delete for the submitter and
 * source of a note the contact owned.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Contacts (an entity of the contact type with its contact information): create, find, refresh,
 * look up by e-mail, update and delete through /svc/ContactList.
 */
public class ContactListIT
{
	/**
	 * One ID fills both the entity and the contact part; default-type-iD is the seeded
	 * OTHER_RELATIONSHIP type.
	 */
	private static String contact(final String pId, final String pName, final String pEmail)
	{
		return Cmd.command("Contact", Cmd.entityList(pId, Cmd.CONTACT_TYPE, pName)
				+ "<c:TSSContactList xmlns:c=\"http://www.pelvatra.com/schema/contact\"><c:TSSContact><contact-iD>" + pId + "</contact-iD>"
				+ "<default-type-iD>" + Cmd.OTHER_RELATIONSHIP + "</default-type-iD><primary-email>" + pEmail + "</primary-email>"
				+ "</c:TSSContact></c:TSSContactList>");
	}

	@Test
	public void createFindRefreshUpdateAndDeleteAContact() throws Exception
	{
		final String myId = Cmd.id(), myEmail = myId + "@example.com";
		Soap.call("ContactList", "create", contact(myId, "Contact " + myId, myEmail));
		// find gets empty name and e-mail, so only the ID selects the contact; exactly one
		// primary-email is expected.
		assertEquals("[" + myEmail + "]", Cmd.texts(Soap.call("ContactList", "find", contact(myId, "", "")), "primary-email").toString());
		assertTrue(Cmd.texts(Soap.call("ContactList", "refreshCommand"), "contact-iD").contains(myId));
		assertTrue(Soap.call("ContactList", "lookupByEmail", myEmail).contains(myId));

		// The update changes both name and e-mail, and the next find checks both.
		Soap.call("ContactList", "update", contact(myId, "Renamed " + myId, "renamed." + myEmail));
		final String myFound = Soap.call("ContactList", "find", contact(myId, "", ""));
		assertEquals("[renamed." + myEmail + "]", Cmd.texts(myFound, "primary-email").toString());
		assertEquals("[Renamed " + myId + "]", Cmd.texts(myFound, "name").toString());

		Soap.call("ContactList", "delete", contact(myId, "Renamed " + myId, ""));
		// After the delete, find must answer no contact-iD at all.
		assertTrue(Cmd.texts(Soap.call("ContactList", "find", contact(myId, "", "")), "contact-iD").isEmpty());
	}

	@Test
	public void deletingAContactHandsItsNotesToUnspecifiedInTheDatabase() throws Exception
	{
		final String myId = Cmd.id(), myNote = Cmd.id(), myVersion = Cmd.id(), myUnspecified = "23f041bb0a16aed04e03dfffeaa6b815";
		Soap.call("ContactList", "create", contact(myId, "Contact " + myId, myId + "@example.com"));
		// The contact both submitted and sourced the note.
		Soap.call("EntryList", "create", EntryIT.command(EntryIT.note(myNote, myVersion, "<p>Call notes</p>", "").replace(Cmd.ADMIN, myId)));
		Soap.call("ContactList", "delete", contact(myId, "Contact " + myId, ""));

		// Read straight from ts_entry_version by the version ID; both columns must hold
		// myUnspecified once the contact is gone.
		assertEquals(myUnspecified, Cmd.value("select submitter_id from ts_entry_version where id = ?", myVersion));
		assertEquals(myUnspecified, Cmd.value("select source_id from ts_entry_version where id = ?", myVersion));
	}
}
