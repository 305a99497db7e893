/*
 * Round-trips cache commands through XMLEncoder's string encoding and decoding. One test sets a
 * command type, change target, login ID and one entity type, then checks that each comes back.
 * Another checks that a missing ChangeTarget decodes to null and that an unaccepted value makes
 * decoding throw BasinException. The last checks that re-encoding an EntityTypeCacheCommand after
 * setIsDelete sends DELETE.
 */
package com.pelvatra.basin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSEntityTypeList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entity.type.EntityTypeCacheCommand;

/**
 * Every service checks a request's change target (find, refresh) and every answer names its
 * command: both must survive the XML between caller and service.
 */
public class CacheCommandXmlTest
{
	@Test
	public void commandTypeAndChangeTargetGoThroughXml() throws Exception
	{
		final TSSCacheCommand myCommand = new TSSCacheCommand();
		myCommand.setTSSCommand(TSSCacheCommandTSSCommandType.FIND);
		myCommand.setChangeTarget(TSSCacheCommandChangeTargetType.RELATIONSHIPTYPE);
		myCommand.setLoginID("23f03fe70a16aed0d7e210357164e401");
		final TSSEntityType myType = new TSSEntityType();
		myType.setTypeID("23f0345d0a16aed05feb8336d584ec16");
		final TSSEntityTypeList myTypes = new TSSEntityTypeList();
		myTypes.addTSSEntityType(myType);
		myCommand.setTSSEntityTypeList(myTypes);
		// The command is encoded to a string and decoded again, so the assertions see only what
		// survived the XML.
		final TSSCacheCommand myDecoded = XMLEncoder.decodeCommandFromString(XMLEncoder.marshalledObjectToString(myCommand));
		assertEquals(TSSCacheCommandTSSCommandType.FIND, myDecoded.getTSSCommand());
		assertEquals(TSSCacheCommandChangeTargetType.RELATIONSHIPTYPE, myDecoded.getChangeTarget());
		assertEquals("23f03fe70a16aed0d7e210357164e401", myDecoded.getLoginID());
		assertEquals("23f0345d0a16aed05feb8336d584ec16", myDecoded.getTSSEntityTypeList().getTSSEntityType(0).getTypeID());
	}

	@Test
	public void aMissingChangeTargetStaysMissingAndAnUnknownOneIsRefused() throws Exception
	{
		// An empty element decodes to a command whose change target is null rather than a default
		// value.
		assertNull(XMLEncoder.decodeCommandFromString("<TSSCacheCommand/>").getChangeTarget());
		try
		{
			// Decoding must throw BasinException for this value. Reaching fail() means the value
			// was accepted.
			XMLEncoder.decodeCommandFromString("<TSSCacheCommand ChangeTarget=\"ENTITYTYPE\"/>");
			fail();
		}
		catch (final BasinException myExpected) { }
	}

	@Test
	public void aForcedTypeChangeAfterEncodingIsSent() throws Exception
	{
		final EntityTypeCacheCommand myCommand = new EntityTypeCacheCommand();
		myCommand.setIsCreate();
		// The first encode runs before the type change. The second encode must then reflect
		// setIsDelete(true) rather than repeat the earlier output.
		myCommand.encode();
		myCommand.setIsDelete(true);
		final TSSCacheCommand mySent = XMLEncoder.decodeCommandFromString(myCommand.encode());
		assertEquals(TSSCacheCommandTSSCommandType.DELETE, mySent.getTSSCommand());
		// The re-encoded delete must arrive with activity logging off.
		assertFalse(mySent.getLogActivity());
	}
}
