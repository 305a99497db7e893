/*
 * Builds a cache command holding one notification with a given type name, marshals it, and checks
 * both the XML text and the unmarshalled result. The marshal helper wraps the name in a type, a
 * notification, a list and a command, and returns the encoded string. One test runs NEWS and
 * BLASTEMAIL through the round trip. The other swaps the written name for an unknown one and
 * expects Castor to reject it.
 */
package com.pelvatra.basin.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType;

import java.io.StringReader;

import org.junit.Test;

/**
 * A notification's type name goes through Castor XML: callers send it, the notification caches
 * sort by it, and NotificationCache reads it back from the persisted file as the attribute
 * TSSNotifTypeName of ns1:TSSNotificationType.
 */
public class TSSNotificationTypeDescriptorTest
{
	private static String marshal(final TSSNotificationTypeTSSNotifTypeNameType pName) throws Exception
	{
		final TSSNotificationType myType = new TSSNotificationType();
		myType.setTSSNotifTypeName(pName);
		final TSSNotification myNotification = new TSSNotification();
		myNotification.setNotificationID("n1");
		myNotification.setTSSNotificationType(myType);
		final TSSNotificationList myList = new TSSNotificationList();
		myList.addTSSNotification(myNotification);
		final TSSCacheCommand myCommand = new TSSCacheCommand();
		myCommand.setTSSNotificationList(myList);
		return XMLEncoder.marshalledObjectToString(myCommand);
	}

	@Test
	public void typeNameIsWrittenWhereTheCacheFileReaderLooksAndReadBack() throws Exception
	{
		for (final TSSNotificationTypeTSSNotifTypeNameType myName : new TSSNotificationTypeTSSNotifTypeNameType[] {
				TSSNotificationTypeTSSNotifTypeNameType.NEWS, TSSNotificationTypeTSSNotifTypeNameType.BLASTEMAIL })
		{
			final String myXml = marshal(myName);
			// The exact text is checked, including the ns1 prefix and the attribute form, because
			// the file reader looks for that shape. The enum's string form supplies the expected
			// value.
			assertTrue(myXml, myXml.contains("<ns1:TSSNotificationType TSSNotifTypeName=\"" + myName + "\""));
			// The XML is read back with TSSCacheCommand.unmarshal rather than XMLEncoder, which is
			// the path the persisted-file reader takes.
			final TSSCacheCommand myBack = TSSCacheCommand.unmarshal(new StringReader(myXml));
			assertEquals(myName, myBack.getTSSNotificationList().getTSSNotification(0).getTSSNotificationType().getTSSNotifTypeName());
		}
	}

	@Test
	public void unknownTypeNameIsRejected() throws Exception
	{
		try
		{
			// The replace targets the quoted value News that NEWS is written as. If it matched
			// nothing, the XML would stay valid and fail() would be reached.
			TSSCacheCommand.unmarshal(new StringReader(marshal(TSSNotificationTypeTSSNotifTypeNameType.NEWS).replace("\"News\"", "\"Fax\"")));
			fail();
		}
		catch (final org.exolab.castor.xml.MarshalException myE)
		{
			// The message must name both the rejected value and the enum type.
			assertTrue(myE.getMessage(), myE.getMessage().contains("'Fax' is not a valid TSSNotificationTypeTSSNotifTypeNameType"));
		}
	}
}
