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
		final Document myAnswer = Soap.parse(Soap.post(Soap.URL + "/svc/ValidateSession", "text/xml; charset=UTF-8",
				"<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
						+ "<ns:validate xmlns:ns=\"http://www.pelvatra.com/svc/ValidateSession\"><arg0><TSSContactList><TSSContact>"
						+ "<businessAddress> 1 Main Street&#13;\nSpringfield&#13;\n</businessAddress><contactID>" + Items.guid()
						+ "</contactID></TSSContact></TSSContactList></arg0></ns:validate></soap:Body></soap:Envelope>"));
		assertEquals("1 Main Street\nSpringfield", myAnswer.getElementsByTagName("businessAddress").item(0).getTextContent());
	}
}
