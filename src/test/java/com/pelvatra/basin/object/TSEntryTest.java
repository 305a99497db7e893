package com.pelvatra.basin.object;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSEntry;

public class TSEntryTest
{
	/** New ad-hoc attributes get their IDs in save(), so two of them still without an ID are no duplicates. */
	@Test
	public void twoNewAttributesDoNotStopTheSave() throws Exception
	{
		final TSSEntry myEntry = new TSSEntry();
		myEntry.setEntryID("0123456789abcdef0123456789abcdef");
		for (final String myValue : new String[] { "Boston", "Denver" })
		{
			final TSSAttribute myAttribute = new TSSAttribute();
			myAttribute.setAttributeDefinitionID("f8daf99c58654c11b50de36f624f53ab");
			myAttribute.setValue(myValue);
			myEntry.addTSSAttribute(myAttribute);
		}
		try
		{
			new TSEntry(TypeClass.Type.Entry, myEntry).save();
		}
		catch (final Throwable myFailure)
		{
			// past the check, the save needs the server's entry service, which a unit test has not
			assertFalse(String.valueOf(myFailure.getMessage()), String.valueOf(myFailure.getMessage()).contains("same attribute id"));
		}
	}
}
