/*
 * One test that creates a corporate entity, attaches details to it and sends create, update, find,
 * refresh and a refused delete through the SOAP service, checking the answers with Cmd.texts.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * A corporate entity's details (aliases, corporate information and officers): create, find,
 * refresh and update through /svc/EntityDetails; they can't be deleted apart from their entity.
 */
public class EntityDetailsIT
{
	/**
	 * Builds a details command for one entity with one alias and one officer; corp-info-iD is the
	 * entity ID, and the officer's name is "Officer " plus the alias ID, which the test reads
	 * back.
	 */
	private static String details(final String pEntity, final String pAlias, final String pAliasName, final String pOfficer)
	{
		return Cmd.command("EntityDetails", "<d:TSSEntityDetailsList xmlns:d=\"http://www.pelvatra.com/schema/entity/details\">"
				+ "<d:TSSEntityDetails EntityID=\"" + pEntity + "\"><d:TSSAlias><alias-iD>" + pAlias + "</alias-iD><entity-iD>" + pEntity + "</entity-iD>"
				+ "<alias-name>" + pAliasName + "</alias-name></d:TSSAlias><d:TSSCorporateDetails><corp-info-iD>" + pEntity + "</corp-info-iD><address>1 Main Street</address>"
				+ "<d:TSSCorpOfficerList><d:TSSCorpOfficer><officer-iD>" + pOfficer + "</officer-iD><corp-info-iD>" + pEntity + "</corp-info-iD>"
				+ "<name>Officer " + pAlias + "</name></d:TSSCorpOfficer></d:TSSCorpOfficerList></d:TSSCorporateDetails></d:TSSEntityDetails></d:TSSEntityDetailsList>");
	}

	@Test
	public void createFindRefreshAndUpdateAnEntitysDetails() throws Exception
	{
		final String myEntity = Cmd.id(), myAlias = Cmd.id(), myOfficer = Cmd.id();
		// The entity has to exist before any details can be attached to it.
		Soap.call("EntityList", "create", Cmd.entity(myEntity, Cmd.CORPORATE_TYPE, "Corporate " + myEntity));

		Soap.call("EntityDetails", "create", details(myEntity, myAlias, "Alias " + myAlias, myOfficer));
		Soap.call("EntityDetails", "update", details(myEntity, myAlias, "Renamed " + myAlias, myOfficer));
		// The find request carries an empty alias name, yet the answer must show the renamed
		// alias, so the lookup goes by the IDs.
		final String myFound = Soap.call("EntityDetails", "find", details(myEntity, myAlias, "", myOfficer));
		// The list's toString of "[...]" with one value proves that exactly one alias-name element
		// came back.
		assertEquals("[Renamed " + myAlias + "]", Cmd.texts(myFound, "alias-name").toString());
		assertEquals("[Officer " + myAlias + "]", Cmd.texts(myFound, "name").toString());
		assertTrue(Cmd.texts(Soap.call("EntityDetails", "refresh", Cmd.command("EntityDetails", "")), "alias-iD").contains(myAlias));
		try
		{
			// Deleting must fail with this exact message.
			Soap.call("EntityDetails", "delete", details(myEntity, myAlias, "", myOfficer));
			fail();
		}
		catch (final Soap.Fault myFault)
		{
			assertEquals("Entity details can not be deleted directly", myFault.getMessage());
		}
	}
}
