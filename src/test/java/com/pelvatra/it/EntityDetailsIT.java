package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * An entity's details (aliases, web links): create, find, refresh and update through
 * /svc/EntityDetails; they can't be deleted apart from their entity.
 */
public class EntityDetailsIT
{
	private static String details(final String pEntity, final String pAlias, final String pAliasName)
	{
		return Cmd.command("EntityDetails", "<d:TSSEntityDetailsList xmlns:d=\"http://www.pelvatra.com/schema/entity/details\">"
				+ "<d:TSSEntityDetails EntityID=\"" + pEntity + "\"><d:TSSAlias><alias-iD>" + pAlias + "</alias-iD><entity-iD>" + pEntity + "</entity-iD>"
				+ "<alias-name>" + pAliasName + "</alias-name></d:TSSAlias></d:TSSEntityDetails></d:TSSEntityDetailsList>");
	}

	@Test
	public void createFindRefreshAndUpdateAnEntitysDetails() throws Exception
	{
		final String myEntity = Cmd.id(), myAlias = Cmd.id();
		Soap.call("EntityList", "create", Cmd.entity(myEntity, Cmd.TOPIC_TYPE, "Topic " + myEntity));

		Soap.call("EntityDetails", "create", details(myEntity, myAlias, "Alias " + myAlias));
		Soap.call("EntityDetails", "update", details(myEntity, myAlias, "Renamed " + myAlias));
		assertEquals("[Renamed " + myAlias + "]", Cmd.texts(Soap.call("EntityDetails", "find", details(myEntity, myAlias, "")), "alias-name").toString());
		assertTrue(Cmd.texts(Soap.call("EntityDetails", "refresh", Cmd.command("EntityDetails", "")), "alias-iD").contains(myAlias));
		try
		{
			Soap.call("EntityDetails", "delete", details(myEntity, myAlias, ""));
			fail();
		}
		catch (final Soap.Fault myFault)
		{
			assertEquals("Entity details can not be deleted directly", myFault.getMessage());
		}
	}
}
