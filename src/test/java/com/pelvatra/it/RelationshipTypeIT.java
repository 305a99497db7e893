package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Relationship types: create, find, update, refresh and delete through /svc/RelationshipType.
 */
public class RelationshipTypeIT
{
	@Test
	public void createFindUpdateAndDeleteARelationshipType() throws Exception
	{
		final String myId = Cmd.id();
		Soap.call("RelationshipType", "create", Cmd.relationshipType(myId, "Rel " + myId));
		Soap.call("RelationshipType", "update", Cmd.relationshipType(myId, "Renamed " + myId));
		assertEquals("[Renamed " + myId + "]", Cmd.texts(Soap.call("RelationshipType", "find", Cmd.relationshipType(myId, "")), "type-name").toString());
		// a rename that changes only the letter case is no duplicate of the type itself
		Soap.call("RelationshipType", "update", Cmd.relationshipType(myId, "RENAMED " + myId));
		assertEquals("[RENAMED " + myId + "]", Cmd.texts(Soap.call("RelationshipType", "find", Cmd.relationshipType(myId, "")), "type-name").toString());

		Soap.call("RelationshipType", "delete", Cmd.relationshipType(myId, "Renamed " + myId));
		assertFalse(Cmd.texts(Soap.call("RelationshipType", "refreshCommand"), "type-iD").contains(myId));
	}
}
