package com.pelvatra.it;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.encoding.TSSCentralScript;
import com.pelvatra.basin.encoding.TSSCentralScriptList;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.types.TSSCentralScriptScriptTypeType;
import com.pelvatra.basin.interfaces.ETLConfigSession;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ETL operations that fetch from outside servers, run through the ETL chain of the running
 * program (ETLConfigSession.scheduleImmediateJob) against this machine's stand-ins: the central
 * configuration server (stubs/central, data under /home/tsdata/central-stub).
 */
public class ETLFeedsIT
{
	private static final String NONCE = "etl2-it-" + System.currentTimeMillis();
	private static final File CENTRAL = new File("/home/tsdata/central-stub");
	private static Context sContext;
	private static ETLConfigSession sETL;

	@BeforeClass
	public static void connect() throws Exception
	{
		final Properties myEnv = new Properties();
		myEnv.put(Context.INITIAL_CONTEXT_FACTORY, "org.wildfly.naming.client.WildFlyInitialContextFactory");
		myEnv.put(Context.PROVIDER_URL, Soap.URL.replace("http://", "remote+http://"));
		myEnv.put(Context.SECURITY_PRINCIPAL, "basin-jms");
		myEnv.put(Context.SECURITY_CREDENTIALS, "basin-jms-1");
		sContext = new InitialContext(myEnv);
		sETL = (ETLConfigSession) sContext.lookup("basin/rms/ts/ETLConfigSession!" + ETLConfigSession.class.getName());
	}

	@AfterClass
	public static void close() throws Exception
	{
		if (sContext != null)
			sContext.close();
	}

	private static void run(final String pClassName) throws Exception
	{
		final TSSETLTask myTask = new TSSETLTask();
		myTask.setTaskName(NONCE + " " + pClassName);
		myTask.setClassName(pClassName);
		sETL.scheduleImmediateJob(myTask);
	}

	/** Waits until the file holds pText, at most 15 s. */
	private static boolean holds(final File pFile, final String pText) throws Exception
	{
		for (long myEnd = System.currentTimeMillis() + 15000; System.currentTimeMillis() < myEnd; Thread.sleep(250))
			if (pFile.isFile() && new String(Files.readAllBytes(pFile.toPath()), StandardCharsets.UTF_8).contains(pText))
				return true;
		return false;
	}

	private static void websites(final String pWhat, final TSSCentralScript... pScripts) throws Exception
	{
		final TSSCentralScriptList myList = new TSSCentralScriptList();
		for (TSSCentralScript myScript : pScripts)
			myList.addTSSCentralScript(myScript);
		try (Writer myOut = new FileWriter(new File(CENTRAL, "websites/" + pWhat + ".xml")))
		{
			myList.marshal(myOut);
		}
	}

	private static TSSCentralScript script(final String pName, final TSSCentralScriptScriptTypeType pType)
	{
		final TSSCentralScript myScript = new TSSCentralScript();
		myScript.setID(pName);
		myScript.setName(pName);
		myScript.setScript("print('" + pName + "')\n");
		myScript.setScriptType(pType);
		return myScript;
	}

	/** The archives on offer at central are downloaded into /home/tsdata/delta/archives/<ID>/. */
	@Test
	public void centralApplicationDownloadsTheArchivesOnOffer() throws Exception
	{
		final File[] myOffered = { new File(CENTRAL, "archives/" + NONCE + "-a/a.zip"), new File(CENTRAL, "archives/" + NONCE + "-b/b.zip") };
		try
		{
			for (File myArchive : myOffered)
			{
				myArchive.getParentFile().mkdirs();
				Files.write(myArchive.toPath(), (NONCE + " " + myArchive.getName()).getBytes(StandardCharsets.UTF_8));
			}
			run("com.pelvatra.basin.etl.central.CentralApplicationETL");
			for (File myArchive : myOffered)
			{
				final File myLocal = new File("/home/tsdata/delta/archives/" + myArchive.getParentFile().getName() + "/" + myArchive.getName());
				assertTrue(myLocal.getPath(), holds(myLocal, NONCE));
				assertArrayEquals(Files.readAllBytes(myArchive.toPath()), Files.readAllBytes(myLocal.toPath()));
			}
		}
		finally
		{
			for (File myArchive : myOffered)
			{
				final File myLocal = new File("/home/tsdata/delta/archives/" + myArchive.getParentFile().getName() + "/" + myArchive.getName());
				for (File myFile : new File[] { myArchive, myArchive.getParentFile(), myLocal, myLocal.getParentFile() })
					myFile.delete();
			}
		}
	}

	/**
	 * Central's basin scripts are written to /home/tsdata/scripts/python/<name>.py; its canyon
	 * scripts, the Python ones only, are cached in /home/tsdata/CanyonScriptCache.xml and sent on.
	 */
	@Test
	public void centralPythonScriptStoresAndCachesCentralScripts() throws Exception
	{
		final File[] myStored = { new File("/home/tsdata/scripts/python/" + NONCE + "-a.py"), new File("/home/tsdata/scripts/python/" + NONCE + "-b.py") };
		final File myCache = new File("/home/tsdata/CanyonScriptCache.xml");
		websites("basin_scripts", script(NONCE + "-a", TSSCentralScriptScriptTypeType.PYTHON), script(NONCE + "-b", TSSCentralScriptScriptTypeType.PYTHON));
		websites("canyon_scripts", script(NONCE + "-c", TSSCentralScriptScriptTypeType.PYTHON), script(NONCE + "-d", TSSCentralScriptScriptTypeType.PYTHON),
				script(NONCE + "-js", TSSCentralScriptScriptTypeType.JAVASCRIPT));
		try
		{
			run("com.pelvatra.basin.etl.central.CentralPythonScriptETL");
			for (File myFile : myStored)
				assertTrue(myFile.getPath(), holds(myFile, NONCE));
			assertEquals("print('" + NONCE + "-a')\n", new String(Files.readAllBytes(myStored[0].toPath()), StandardCharsets.UTF_8));
			assertTrue(holds(myCache, NONCE + "-d"));
			final String myCached = new String(Files.readAllBytes(myCache.toPath()), StandardCharsets.UTF_8);
			assertTrue(myCached, myCached.contains(NONCE + "-c"));
			assertTrue(myCached, !myCached.contains(NONCE + "-js"));
		}
		finally
		{
			for (File myFile : myStored)
				myFile.delete();
			new File(CENTRAL, "websites/basin_scripts.xml").delete();
			new File(CENTRAL, "websites/canyon_scripts.xml").delete();
		}
	}
}
