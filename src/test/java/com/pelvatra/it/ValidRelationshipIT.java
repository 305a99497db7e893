/*
 * Exercises the ValidRelationship SOAP service end to end with fresh ids: two entity types and a
 * relationship type are created through their own services, then a legal type joining them is
 * created, found and listed; an update must answer a fault, and after delete the listing no longer
 * holds it.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Valid relationships (legal types) between two entity types: create, find, refresh and delete
 * through /svc/ValidRelationship; an update is refused.
 */
public class ValidRelationshipIT
{
	@Test
	public void createFindAndDeleteAValidRelationship() throws Exception
	{
		final String myParent = Cmd.id(), myChild = Cmd.id(), myRel = Cmd.id(), myLegal = Cmd.id();
		Soap.call("EntityType", "create", Cmd.entityTypes(myParent, "Parent " + myParent, myChild, "Child " + myChild));
		Soap.call("RelationshipType", "create", Cmd.relationshipType(myRel, "Rel " + myRel));

		final String myLegalType = Cmd.legalType(myLegal, myParent, myChild, myRel);
		Soap.call("ValidRelationship", "create", myLegalType);
		assertEquals("[" + myChild + "]", Cmd.texts(Soap.call("ValidRelationship", "find", myLegalType), "child-entity-type-iD").toString());
		assertTrue(Cmd.texts(Soap.call("ValidRelationship", "refreshCommand"), "legal-type-iD").contains(myLegal));
		try
		{
			Soap.call("ValidRelationship", "update", myLegalType);
			// Reached only when update answers without a SOAP fault, since Soap.call throws Fault
			// whenever the answer holds a faultstring.
			fail();
		}
		catch (final Soap.Fault myFault)
		{
			assertEquals("Update is not supported for valid relationships", myFault.getMessage());
		}

		Soap.call("ValidRelationship", "delete", myLegalType);
		assertFalse(Cmd.texts(Soap.call("ValidRelationship", "refreshCommand"), "legal-type-iD").contains(myLegal));
	}
}
