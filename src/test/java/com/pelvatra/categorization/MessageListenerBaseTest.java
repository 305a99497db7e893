/*
 * A MessageListenerBase for relationship commands records each create and delete it is asked to
 * handle as text in mSeen. Test messages are dynamic proxies of JMS interfaces. They carry a
 * marshalled TSSCacheCommand, either wrapped in HornetRestMessage JSON inside an ObjectMessage or
 * as plain TextMessage text. The tests send commands and non-commands and compare the recorded
 * sequence.
 */
package com.pelvatra.categorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSRelationshipList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.mq.HornetRestMessage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;

import org.junit.Test;

/**
 * A listener reads back what MQPublisherSession publishes: an ObjectMessage holding the
 * HornetRestMessage JSON of a cache command.
 */
public class MessageListenerBaseTest
{
	/**
	 * JUnit makes a new test instance per test method, so entries never carry over between tests.
	 */
	private final List<String> mSeen = new ArrayList<String>();

	/**
	 * Built with RELATIONSHIP as its target; commands aimed at other targets must reach neither
	 * handler.
	 */
	private final MessageListenerBase<TSSRelationship> mListener = new MessageListenerBase<TSSRelationship>(TSSCacheCommandChangeTargetType.RELATIONSHIP)
	{
		protected List<TSSRelationship> getTSSItems(final TSSCacheCommand pCommand)
		{
			// Returns the relationships the command carries; commands built here carry exactly
			// one, r1.
			return Arrays.asList(pCommand.getTSSRelationshipList().getTSSRelationship());
		}
		protected void handleCreate(final List<TSSRelationship> pItems) { for (TSSRelationship r : pItems) mSeen.add("create " + r.getRelationshipID()); }
		protected void handleDelete(final List<TSSRelationship> pItems) { for (TSSRelationship r : pItems) mSeen.add("delete " + r.getRelationshipID()); }
	};

	/**
	 * Returns the XML of a command of type pType, aimed at pTarget, holding one relationship with
	 * ID r1.
	 */
	private static String command(final TSSCacheCommandTSSCommandType pType, final TSSCacheCommandChangeTargetType pTarget) throws Exception
	{
		final TSSRelationship myRelationship = new TSSRelationship();
		myRelationship.setRelationshipID("r1");
		final TSSRelationshipList myList = new TSSRelationshipList();
		myList.addTSSRelationship(myRelationship);
		final TSSCacheCommand myCommand = new TSSCacheCommand();
		myCommand.setTSSCommand(pType);
		myCommand.setChangeTarget(pTarget);
		myCommand.setTSSRelationshipList(myList);
		return XMLEncoder.marshalledObjectToString(myCommand);
	}

	/** A JMS message of pType whose getObject/getText answer pBody; acknowledge does nothing. */
	private static Message message(final Class<? extends Message> pType, final String pBody)
	{
		// getObject and getText both answer pBody, so one helper serves ObjectMessage and
		// TextMessage; every other method returns null.
		return (Message) Proxy.newProxyInstance(pType.getClassLoader(), new Class[] { pType },
				(proxy, method, args) -> method.getName().equals("getObject") || method.getName().equals("getText") ? pBody : null);
	}

	private static Message published(final String pText)
	{
		// Wraps the text with empty properties in a HornetRestMessage and sends its toString as
		// the object body.
		return message(ObjectMessage.class, new HornetRestMessage(pText, new Properties()).toString());
	}

	@Test
	public void readsBackPublishedCommandsOfItsTarget() throws Exception
	{
		mListener.onMessage(published(command(TSSCacheCommandTSSCommandType.CREATE, TSSCacheCommandChangeTargetType.RELATIONSHIP)));
		// The same XML sent as a TextMessage, with no HornetRestMessage wrapping, is read too.
		mListener.onMessage(message(TextMessage.class, command(TSSCacheCommandTSSCommandType.DELETE, TSSCacheCommandChangeTargetType.RELATIONSHIP)));
		mListener.onMessage(published(command(TSSCacheCommandTSSCommandType.UPDATE, TSSCacheCommandChangeTargetType.RELATIONSHIP)));
		// The UPDATE adds "delete r1" then "create r1", so an update is handled as a delete
		// followed by a create. With the first two messages, that makes four entries in this
		// order.
		assertEquals(Arrays.asList("create r1", "delete r1", "delete r1", "create r1"), mSeen);
	}

	@Test
	public void ignoresOtherTargetsProbesAndOtherMessages() throws Exception
	{
		mListener.onMessage(published(command(TSSCacheCommandTSSCommandType.CREATE, TSSCacheCommandChangeTargetType.ENTITY)));
		// Probe text, not a command; neither handler may be called for it.
		mListener.onMessage(published("OKCRITICAL probe"));
		// A MapMessage has neither getObject nor getText, so its proxy body is never read.
		mListener.onMessage(message(javax.jms.MapMessage.class, null));
		assertTrue(mSeen.isEmpty());
	}
}
