/*
 * Integration test that calls a running service through the Soap and Cmd helpers. It creates a
 * definition with a fresh ID and a name derived from that ID, finds it by ID with an empty name,
 * and checks refreshCommand lists the ID. It then expects a Soap.Fault when a new ID reuses the
 * name.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Attribute definitions: create, find and refresh through /svc/AttributeDef; a second definition
 * of the same name is refused.
 */
public class AttributeDefIT
{
	/**
	 * Wraps one definition with name pName and ID pId in an AttributeDef command from Cmd.command;
	 * the values are inserted unescaped.
	 */
	private static String attributeDef(final String pId, final String pName)
	{
		return Cmd.command("AttributeDef", "<TSSAttributeDefinitionList><TSSAttributeDefinition><name>" + pName + "</name>"
				+ "<attribute-definition-iD>" + pId + "</attribute-definition-iD></TSSAttributeDefinition></TSSAttributeDefinitionList>");
	}

	@Test
	public void createFindAndRefreshAnAttributeDefinition() throws Exception
	{
		final String myId = Cmd.id(), myName = "ATTR" + myId;
		Soap.call("AttributeDef", "create", attributeDef(myId, myName));
		// The find reply must hold exactly one name, the one just created.
		assertEquals("[" + myName + "]", Cmd.texts(Soap.call("AttributeDef", "find", attributeDef(myId, "")), "name").toString());
		assertTrue(Cmd.texts(Soap.call("AttributeDef", "refreshCommand"), "attribute-definition-iD").contains(myId));
		try
		{
			// New ID but the same name; only a Soap.Fault passes, and any other exception fails
			// the test.
			Soap.call("AttributeDef", "create", attributeDef(Cmd.id(), myName));
			fail();
		}
		catch (final Soap.Fault myExpected) { }
	}
}
