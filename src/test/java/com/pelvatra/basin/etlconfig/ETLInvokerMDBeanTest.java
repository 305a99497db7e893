/*
 * Tests hand ETLInvokerMDBean a MapMessage built in the test and check what the bean did through
 * two static fields. Recorder stores the name of the task it runs, and NotAnOperation counts how
 * often it is constructed. deliver puts a task naming a class into the message map, marshalled as
 * text, and a dynamic proxy answers getString lookups from that map. The fields are static because
 * the bean makes these objects itself, out of the test's reach, so they are reset before each
 * test.
 */
package com.pelvatra.basin.etlconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.encoding.TSSETLTask;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.jms.MapMessage;

import org.junit.Before;
import org.junit.Test;

/**
 * The MDB runs the ETLOperation a task names, from the MapMessage ETLJMSInvoker builds, and
 * instantiates nothing else.
 */
public class ETLInvokerMDBeanTest
{
	/**
	 * Set by Recorder.execute; it stays null when no operation ran.
	 */
	static String sRan;
	/**
	 * Counts NotAnOperation constructions; it must stay 0 to show the class was refused before any
	 * instance was made.
	 */
	static int sMade;

	public static class Recorder implements ETLOperation
	{
		public void execute(final TSSETLTask pTask) { sRan = pTask.getTaskName(); }
		public Map getPropertyList() { return new HashMap(); }
	}

	public static class NotAnOperation
	{
		public NotAnOperation() { sMade++; }
	}

	@Before
	public void reset()
	{
		sRan = null;
		sMade = 0;
	}

	private static void deliver(final String pClassName) throws Exception
	{
		final TSSETLTask myTask = new TSSETLTask();
		myTask.setTaskName("task of " + pClassName);
		myTask.setClassName(pClassName);
		final Map<String, String> myMap = new HashMap<String, String>();
		myMap.put(IETLProperties.SCHEDULEDJOB_NAME, "job");
		myMap.put(IETLProperties.SCHEDULEDJOB_TASKNAME, myTask.getTaskName());
		myMap.put(IETLProperties.TASK_OBJECT, XMLEncoder.marshalledObjectToString(myTask));
		// The proxy answers getString(key) from myMap, which gives null for any key not put there;
		// every other MapMessage method returns null.
		new ETLInvokerMDBean().onMessage((MapMessage) Proxy.newProxyInstance(MapMessage.class.getClassLoader(), new Class[] { MapMessage.class },
				(proxy, method, args) -> method.getName().equals("getString") ? myMap.get(args[0]) : null));
	}

	@Test
	public void runsTheNamedOperation() throws Exception
	{
		deliver(Recorder.class.getName());
		assertEquals("task of " + Recorder.class.getName(), sRan);
	}

	@Test
	public void refusesClassesThatAreNoOperationOrUnknown() throws Exception
	{
		deliver(NotAnOperation.class.getName());
		deliver("com.pelvatra.basin.etlconfig.NoSuchOperation");
		assertNull(sRan);
		// A count of 0 shows NotAnOperation was rejected as a class, not constructed first and
		// then found unfit.
		assertEquals(0, sMade);
	}
}
