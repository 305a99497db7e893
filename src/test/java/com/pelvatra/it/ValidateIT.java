package com.pelvatra.it;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * /svc/ValidateSession runs a command through ValidationManager, which walks its items and
 * normalizes contact addresses (CR-LF to LF, trimmed).
 */
public class ValidateIT
{
	@Test
	public void validateNormalizesTheAddressesOfTheCommandsContacts() throws Exception
	{
		final Document myAnswer = Soap.invoke("ValidateSession", "validate", "<arg0><TSSContactList><TSSContact>"
				+ "<businessAddress> 1 Main Street&#13;\nSpringfield&#13;\n</businessAddress><contactID>" + Cmd.id()
				+ "</contactID></TSSContact></TSSContactList></arg0>");
		assertEquals("1 Main Street\nSpringfield", myAnswer.getElementsByTagName("businessAddress").item(0).getTextContent());
	}
}
