/*
 * Two tests against the entity SOAP service: a full create, find, refresh, lookup, update and
 * delete cycle for a new topic entity checked through Cmd.texts, and a create sent under a contact
 * that is not a login, which must be refused.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Entities: create, find, refresh (what the login may see), look up, update and delete through
 * /svc/EntityList.
 */
public class EntityListIT
{
	@Test
	public void createFindRefreshUpdateAndDeleteAnEntity() throws Exception
	{
		final String myId = Cmd.id();
		Soap.call("EntityList", "create", Cmd.entity(myId, Cmd.TOPIC_TYPE, "Topic " + myId));
		// Find is given only the ID, with a null type and an empty name, and must answer exactly
		// one name.
		assertEquals("[Topic " + myId + "]", Cmd.texts(Soap.call("EntityList", "find", Cmd.entity(myId, null, "")), "name").toString());
		assertTrue(Cmd.texts(Soap.call("EntityList", "refresh", Cmd.command("Entity", "")), "entity-iD").contains(myId));
		assertTrue(Soap.call("EntityList", "getEncodedEntity", myId).contains("Topic " + myId));

		Soap.call("EntityList", "update", Cmd.entity(myId, Cmd.TOPIC_TYPE, "Renamed " + myId));
		// After the update, the third argument of Cmd.entity is read back as the shortname.
		assertEquals("[Renamed " + myId + "]", Cmd.texts(Soap.call("EntityList", "find", Cmd.entity(myId, null, "")), "shortname").toString());

		Soap.call("EntityList", "delete", Cmd.entity(myId, Cmd.TOPIC_TYPE, "Renamed " + myId));
		// Once the entity is deleted, find answers no entity-iD at all.
		assertTrue(Cmd.texts(Soap.call("EntityList", "find", Cmd.entity(myId, null, "")), "entity-iD").isEmpty());
	}

	/** Manager.checkPermissions: a caller who is no login (here the Unspecified contact) may do nothing. */
	@Test
	public void aCallerWhoIsNoLoginIsRefused() throws Exception
	{
		final String myUnspecified = "23f041bb0a16aed04e03dfffeaa6b815";
		try
		{
			// Swaps every occurrence of the administrator's ID in the command for the contact's
			// ID, so the request comes from the contact.
			Soap.call("EntityList", "create", Cmd.entity(Cmd.id(), Cmd.TOPIC_TYPE, "Topic").replace(Cmd.ADMIN, myUnspecified));
			fail();
		}
		catch (final Soap.Fault myFault)
		{
			// The exact refusal message, naming the caller and the Access permission.
			assertEquals("User does not have permission(s): LoginID=(" + myUnspecified + ") Permissions=(Access)", myFault.getMessage());
		}
	}
}
