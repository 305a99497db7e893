/*
 * Builds a full relationship over SOAP from fresh IDs and checks its lifecycle. Each create
 * depends on the earlier ones. The valid relationship names both entity types and the relationship
 * type, and the relationship names both entities and the valid relationship. A relationship whose
 * child has another type must fault and leave neither a row nor a cache entry. Deleting the real
 * relationship removes it from refresh.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * From the start: two entity types, a relationship type legal between them, an entity of each, and
 * a relationship between the two entities, created, found, refreshed and deleted through
 * /svc/RelationshipList.
 */
public class RelationshipListIT
{
	@Test
	public void relateTwoEntitiesOfNewTypes() throws Exception
	{
		final String myParentType = Cmd.id(), myChildType = Cmd.id(), myRel = Cmd.id(), myLegal = Cmd.id();
		final String myParent = Cmd.id(), myChild = Cmd.id(), myId = Cmd.id();
		Soap.call("EntityType", "create", Cmd.entityTypes(myParentType, "Parent " + myParentType, myChildType, "Child " + myChildType));
		Soap.call("RelationshipType", "create", Cmd.relationshipType(myRel, "Rel " + myRel));
		Soap.call("ValidRelationship", "create", Cmd.legalType(myLegal, myParentType, myChildType, myRel));
		Soap.call("EntityList", "create", Cmd.entity(myParent, myParentType, "Parent " + myParent));
		Soap.call("EntityList", "create", Cmd.entity(myChild, myChildType, "Child " + myChild));

		final String myRelationship = Cmd.relationship(myId, myParent, myChild, myRel, myLegal);
		Soap.call("RelationshipList", "create", myRelationship);
		// find answers the stored relationship, whose child-entity-iD texts print as a one-item
		// list.
		assertEquals("[" + myChild + "]", Cmd.texts(Soap.call("RelationshipList", "find", myRelationship), "child-entity-iD").toString());
		// Refresh keyed on the parent entity, reused for all three checks so each sees the same
		// view.
		final String myRefresh = Cmd.command("Relationship", "<entity-iD>" + myParent + "</entity-iD>");
		assertTrue(Cmd.texts(Soap.call("RelationshipList", "refresh", myRefresh), "relationship-iD").contains(myId));

		// a child of another type does not match the valid relationship: refused, neither stored nor cached
		final String myRefused = Cmd.id();
		try
		{
			Soap.call("RelationshipList", "create", Cmd.relationship(myRefused, myParent, Cmd.UNCATEGORIZED, myRel, myLegal));
			fail("a relationship against its valid relationship was created");
		}
		catch (final Soap.Fault myFault)
		{
			assertTrue(myFault.getMessage(), myFault.getMessage().contains("does not match the specification"));
		}
		// The assertion expects no row in ts_relationship carrying the refused ID.
		assertEquals(0, Cmd.rows("ts_relationship", myRefused));
		assertFalse(Cmd.texts(Soap.call("RelationshipList", "refresh", myRefresh), "relationship-iD").contains(myRefused));

		Soap.call("RelationshipList", "delete", myRelationship);
		assertFalse(Cmd.texts(Soap.call("RelationshipList", "refresh", myRefresh), "relationship-iD").contains(myId));
	}
}
