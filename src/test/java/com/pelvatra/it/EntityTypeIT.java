package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
		assertTrue(myAnswer.getElementsByTagNameNS("*", "TSSEntityType").getLength() >= 6);
	}
}
