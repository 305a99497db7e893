/*
 * JUnit 3 tests for contact loading and for the contact bean. One test reads a classpath test data
 * resource through the contact loader and checks the email address of the last contact loaded. The
 * other two build a bean by hand: one logs its string form and the other checks name composition.
 * setUp opens the resource stream before each test and tearDown closes it afterwards.
 */
package com.pelvatra.basin.rixml.etl.test;

import com.pelvatra.basin.rixml.etl.contact.MSContactEntityBeanHib;
import com.pelvatra.basin.rixml.etl.contact.MSContactProcessor;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.apache.log4j.Logger;

public class ContactListTests extends TestCase
{
	private final String DATA_FILE_NAME =
		"/com/pelvatra/basin/rixml/etl/test/contact_list.testdata";
	private Logger mLog;
	private InputStream mInputStream;
	
	public ContactListTests()
	{
		super();
		mLog = Logger.getLogger(ContactListTests.class);
	}
	
	public void testLoad() throws Exception
	{
		Assert.assertNotNull(mInputStream);
		mLog.info("loading data...");
		List<MSContactEntityBeanHib> l =
			MSContactProcessor.loadFromStream(mInputStream);
		mLog.info("data loaded.");
		
		Assert.assertNotNull(l);
		int size = l.size();
		Assert.assertTrue(size > 0);
		
		// The size > 0 assertion above keeps this index from becoming -1, and the check depends on
		// whatever record comes last in the data file.
		MSContactEntityBeanHib last = l.get(size - 1);
		String lastEmailAddress = last.getEmailAddress();
		Assert.assertEquals("contact.person@mail.example",
			lastEmailAddress);

		mLog.info("loaded " + l.size() + " items.");
	}
	
	public void testMSContactEntityBeanToString() throws Exception
	{
		MSContactEntityBeanHib e = new MSContactEntityBeanHib();
		e.setFirstName("Ulysses");
		e.setLastName("Grant");
		e.setUUID("123456789");
		String s= "MSContactEntityBean.toString(): " + e.toString();
		mLog.info(s);
	}
	
	/**
	 * composeName joins the name parts with spaces and adds the suffix after a comma, so each step
	 * below adds one part to the expected string.
	 */
	public void testNameComposition() throws Exception
	{
		MSContactEntityBeanHib e = new MSContactEntityBeanHib();
		e.setFirstName("Ulysses");
		e.setLastName("Grant");

		String name = e.composeName();
		Assert.assertEquals("Ulysses Grant", name);

		e.setMiddleName("Simpson");	
		name = e.composeName();
		Assert.assertEquals("Ulysses Simpson Grant", name);

		e.setSuffix("MD");
		name = e.composeName();
		Assert.assertEquals("Ulysses Simpson Grant, MD", name);
	}
	
	/**
	 * The path starts with a slash, so it is resolved from the classpath root; a missing resource
	 * fails the test here, before the test method runs.
	 */
	protected void setUp()
	{
		if (mInputStream == null)
		{
			mLog.info("opening input stream...");
			mInputStream = ContactListTests.class.getResourceAsStream(
				"/com/pelvatra/basin/rixml/etl/test/contact_list.testdata");
			Assert.assertNotNull(mInputStream);
			mLog.info("input stream opened.");
		}

	}
	protected void tearDown()
	{
		if (mInputStream != null)
		{
			try
			{
				mInputStream.close();
			}
			catch (IOException e)
			{
				// A failure to close is only logged, so it does not turn a passing test into an
				// error.
				mLog.info("caught exception while trying to close stream: " +
					e.getMessage());
			}
		}
	}
}
