/*
 * Unmarshals a two-script list with Castor. It checks that scriptType maps to its enum value and
 * that ID, name and script text are read. It also checks that enabled is true when the attribute
 * is absent and false when it is given as false.
 */
package com.pelvatra.basin.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.encoding.types.TSSCentralScriptScriptTypeType;

import java.io.StringReader;

import org.exolab.castor.xml.Unmarshaller;
import org.junit.Test;

/**
 * Central's script lists reach CentralPythonScriptETL through Castor (RestRequest), which keeps
 * only the scripts whose type is Python: the type must survive the XML, as must the enabled flag.
 */
public class TSSCentralScriptDescriptorTest
{
	@Test
	public void scriptTypeAndEnabledFlagAreReadFromCentralsList() throws Exception
	{
		// The first script leaves out enabled and the second sets it to false, so both the absent
		// case and an explicit value are covered.
		final TSSCentralScriptList myList = (TSSCentralScriptList) Unmarshaller.unmarshal(TSSCentralScriptList.class, new StringReader(
				"<TSSCentralScriptList><TSSCentralScript scriptType=\"Python\" ID=\"p1\"><name>report</name><script>print(1)</script></TSSCentralScript>"
				+ "<TSSCentralScript scriptType=\"JavaScript\" ID=\"j1\" enabled=\"false\"><name>page</name><script>x()</script></TSSCentralScript>"
				+ "</TSSCentralScriptList>"));
		final TSSCentralScript myPython = myList.getTSSCentralScript(0), myScript = myList.getTSSCentralScript(1);
		assertEquals(TSSCentralScriptScriptTypeType.PYTHON, myPython.getScriptType());
		assertEquals("p1", myPython.getID());
		assertEquals("report", myPython.getName());
		assertEquals("print(1)", myPython.getScript());
		assertTrue(myPython.getEnabled());
		assertEquals(TSSCentralScriptScriptTypeType.JAVASCRIPT, myScript.getScriptType());
		assertFalse(myScript.getEnabled());
	}
}
