/*
 * Runs structured queries through the query service and checks which cached items come back. query
 * builds one Like criterion on a field for a data type. The first test creates two entities with
 * random names and a note on one, then queries entities by lowercased name and entries by title.
 * The second queries legal types by child entity type.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Structured queries (/svc/Query) run in the database through Hibernate and answer the cached
 * items whose rows match.
 */
public class QueryIT
{
	private static String query(final String pDataType, final String pField, final String pValue) throws Exception
	{
		return Soap.call("Query", "query", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD><TSSDataQueryList><TSSDataQuery>"
				+ "<ns1:TSSCriteriaQuery xmlns:ns1=\"http://www.software-vendor.example/schema/query\"><ns1:Field>" + pField
				+ "</ns1:Field><ns1:Value>" + pValue + "</ns1:Value><ns1:Comparison>Like</ns1:Comparison></ns1:TSSCriteriaQuery>"
				+ "<data-type>" + pDataType + "</data-type></TSSDataQuery></TSSDataQueryList></TSSCacheCommand>");
	}

	@Test
	public void entityAndEntryQueriesAnswerTheMatchingItems() throws Exception
	{
		// Random names keep the two entities apart, so a match on this name can only be its
		// entity.
		final String myName = Items.word(10);
		final String myEntity = Items.corporate(myName + " Holdings", Items.word(4).toUpperCase());
		final String myOther = Items.corporate(Items.word(10) + " Holdings", Items.word(4).toUpperCase());
		final String myTitle = Items.word(10);
		final String myNote = Items.note(myEntity, myTitle + " review", "Body", null)[0];

		// Like is a case-blind prefix match on the column.
		final String myEntities = query("ENTITY", "_EntityEntityBeanHib.name", myName.toLowerCase());
		assertTrue(myEntities, myEntities.contains("<entity-iD>" + myEntity + "</entity-iD>"));
		assertTrue(myEntities, !myEntities.contains(myOther));
		// Splitting on the opening tag and subtracting one counts the entities: one match gives
		// two pieces, so 1.
		assertEquals(1, myEntities.split("<ns1:TSSEntity ").length - 1);

		// The bare random word is a prefix of the note's title, which is the word followed by "
		// review".
		final String myEntries = query("ENTRY", "_EntryVersionEntityBeanHib.title", myTitle);
		assertTrue(myEntries, myEntries.contains("<entry-iD>" + myNote + "</entry-iD>"));
	}

	@Test
	public void legalTypeQueriesMatchTheChildEntityType() throws Exception
	{
		final String myLegalTypes = query("LEGAL_TYPE", "_ValidRelationshipEntityBeanHib.childEntityTypeID", Cmd.CONTACT_TYPE);
		assertTrue(myLegalTypes, myLegalTypes.contains("<legal-type-iD>0c07600210c74cac98c3ee608e75e3f3</legal-type-iD>"));
	}
}
