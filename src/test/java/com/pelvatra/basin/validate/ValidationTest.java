package com.pelvatra.basin.validate;

import static org.junit.Assert.assertEquals;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;

import org.junit.Test;

/**
 * What /svc/ValidateSession does to a command and to a string.
 */
public class ValidationTest
{
	@Test
	public void theManagerNormalizesAddressesOfContactsInACommandsList() throws Exception
	{
		final TSSContact myContact = new TSSContact();
		myContact.setBusinessAddress(" 1 Main Street\r\nSpringfield\r\n");
		myContact.setHomeAddress("2 Elm Road\r\nShelbyville");
		myContact.setCompany(" Acme\r\n");
		final TSSContactList myList = new TSSContactList();
		myList.addTSSContact(myContact);
		final TSSCacheCommand myCommand = new TSSCacheCommand();
		myCommand.setTSSContactList(myList);

		ValidationManager.getInstance().validate(myCommand);
		assertEquals("1 Main Street\nSpringfield", myContact.getBusinessAddress());
		assertEquals("2 Elm Road\nShelbyville", myContact.getHomeAddress());
		// Only address fields are filtered.
		assertEquals(" Acme\r\n", myContact.getCompany());
	}

	@Test
	public void stringsForXmlLoseTheCharactersXmlCannotHold()
	{
		final String myText = "a\tb\nc\r\u0001d\u00e9\ud7ff\ud800\udfff\ue000\ufffd\ufffe\uffff";
		assertEquals("a\tb\nc\rd\u00e9\ud7ff\ud800\udfff\ue000\ufffd", new ValidateSessionBean().validateStringForXML(myText));
	}
}
