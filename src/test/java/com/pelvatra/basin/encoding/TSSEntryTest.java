/*
 * Round-trips a cache command holding one entry with one attribute through XMLEncoder. It checks
 * that the decoded entry has exactly that one attribute and keeps its value.
 */
package com.pelvatra.basin.encoding;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.pelvatra.basin.XMLEncoder;

public class TSSEntryTest
{
	/** A client sends back the entry it was given: each attribute must come back once. */
	@Test
	public void anEntryReadFromItsOwnXmlKeepsEachAttributeOnce() throws Exception
	{
		final TSSAttribute myAttribute = new TSSAttribute();
		myAttribute.setAttributeDefinitionID("f8daf99c58654c11b50de36f624f53ab");
		myAttribute.setValue("Boston");
		final TSSEntry myEntry = new TSSEntry();
		myEntry.setEntryID("0123456789abcdef0123456789abcdef");
		myEntry.addTSSAttribute(myAttribute);
		final TSSCacheCommand myCommand = new TSSCacheCommand();
		myCommand.setTSSEntryList(new TSSEntryList());
		myCommand.getTSSEntryList().addTSSEntry(myEntry);

		final TSSEntry myRead = XMLEncoder.decodeCommandFromString(XMLEncoder.marshalledObjectToString(myCommand)).getTSSEntryList().getTSSEntry(0);
		// Counting after decoding catches an attribute taken in twice on the way back, which would
		// show as a count of 2 for the single Boston value.
		assertEquals(1, myRead.getTSSAttributeCount());
		assertEquals("Boston", myRead.getTSSAttribute(0).getValue());
	}
}
