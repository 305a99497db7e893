/*
 * Tests of the entity type SOAP service: the seeded types in a refresh, a refresh published over
 * JMS, the create, update, find and delete cycle, and two refusals checked by their exact fault
 * messages. Each type the tests create gets a new ID from Cmd.id().
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvatra.basin.mq.HornetRestMessage;

import java.util.Arrays;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.naming.Context;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The metadata service answers from its cache, filled from the database at start.
 */
public class EntityTypeIT
{
	@Test
	public void refreshCommandListsTheSeededEntityTypes() throws Exception
	{
		final Document myAnswer = Soap.parse(Soap.call("EntityType", "refreshCommand"));
		assertEquals("TSSCacheCommand", myAnswer.getDocumentElement().getLocalName());
		// At least six seeded types; more may exist from other tests or runs.
		assertTrue(myAnswer.getElementsByTagNameNS("*", "TSSEntityType").getLength() >= 6);
	}

	/** The refresh goes out on the JMS topic pelvatra.backbone.data through the MQPublisherSession bean. */
	@Test
	public void asynchRefreshPublishesTheRefresh() throws Exception
	{
		// This test opens its own context and connection, closed in finally, rather than sharing
		// ETLIT's.
		final Context myContext = Soap.remote();
		final Connection myConnection = Soap.jms(myContext);
		try
		{
			// Subscribed before the call, because a topic consumer sees only messages published
			// after it exists.
			final MessageConsumer myData = ETLIT.subscribe(myConnection, "pelvatra.backbone.data");
			Soap.call("EntityType", "asynchRefresh", Cmd.command("EntityType", ""));
			final ObjectMessage myRefresh = (ObjectMessage) myData.receive(10000);
			assertNotNull(myRefresh);
			// The published payload must list the seeded corporate type.
			assertTrue(Cmd.texts(HornetRestMessage.getPayload((String) myRefresh.getObject()), "type-iD").contains(Cmd.CORPORATE_TYPE));
		}
		finally
		{
			myConnection.close();
			myContext.close();
		}
	}

	@Test
	public void createFindUpdateAndDeleteEntityTypes() throws Exception
	{
		final String myA = Cmd.id(), myB = Cmd.id();
		// Two types are created in one command; the answer's TSSCommand attribute must read
		// "Create".
		final String myCreated = Soap.call("EntityType", "create", Cmd.entityTypes(myA, "Type " + myA, myB, "Type " + myB));
		assertEquals("Create", Soap.parse(myCreated).getDocumentElement().getAttribute("TSSCommand"));
		assertTrue(Cmd.texts(Soap.call("EntityType", "refresh", Cmd.command("EntityType", "")), "type-iD").containsAll(Arrays.asList(myA, myB)));

		Soap.call("EntityType", "update", Cmd.entityTypes(myB, "Renamed " + myB));
		// Find is given the ID and a null name, and must answer exactly the new name.
		assertEquals("[Renamed " + myB + "]", Cmd.texts(Soap.call("EntityType", "find", Cmd.entityTypes(myB, null)), "type-name").toString());
		// a rename that changes only the letter case is no duplicate of the type itself
		Soap.call("EntityType", "update", Cmd.entityTypes(myB, "RENAMED " + myB));
		assertEquals("[RENAMED " + myB + "]", Cmd.texts(Soap.call("EntityType", "find", Cmd.entityTypes(myB, null)), "type-name").toString());

		Soap.call("EntityType", "delete", Cmd.entityTypes(myA, "Type " + myA));
		// The deleted type must be missing from the refreshed list.
		assertFalse(Cmd.texts(Soap.call("EntityType", "refreshCommand"), "type-iD").contains(myA));
	}

	/** The refusal comes before the row is deleted (it used to come after). */
	@Test
	public void aBuiltInEntityTypeIsNotDeleted() throws Exception
	{
		final String myIndex = "23f0342f0a16aed0d7385eff0a0a64e2";
		try
		{
			Soap.call("EntityType", "delete", Cmd.entityTypes(myIndex, "Index"));
			fail();
		}
		catch (final Soap.Fault myFault)
		{
			assertEquals("Invalid delete on field TypeID of TSSEntityType. Deleting type with id=" + myIndex + " is not allowed", myFault.getMessage());
		}
		// The built-in type must still be listed after the refused delete.
		assertTrue(Cmd.texts(Soap.call("EntityType", "refreshCommand"), "type-iD").contains(myIndex));
	}

	@Test
	public void anEntityTypeWithoutANameIsRefused() throws Exception
	{
		try
		{
			// A null name must be refused with this exact message.
			Soap.call("EntityType", "create", Cmd.entityTypes(Cmd.id(), null));
			fail();
		}
		catch (final Soap.Fault myFault)
		{
			assertEquals("Field TypeName of type TSSEntityType has an invalid value. Can't be null.", myFault.getMessage());
		}
	}
}
