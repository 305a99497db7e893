/*
 * Integration tests that drive the running program two ways: SOAP calls through Soap.call and
 * Soap.invoke for configuration, web sites, scripts, print registrations, the version check and
 * provider codes, and a remote naming context, opened once per class, for the connector status and
 * path converter beans. Each test marks what it writes with NONCE so its data stands apart from
 * other runs. Tests that overwrite shared configuration read the current value first and write it
 * back in a finally block, so a failed assertion still restores the server. assertFault, sorted
 * and first turn answers into values the assertions can compare.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.interfaces.TCAStatusSession;
import com.pelvatra.basin.interfaces.TamalePathConverterSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.naming.Context;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Server configuration, web sites, scripts, print services, reference-data codes, the client
 * version check (SOAP), and the connector status and path lookups (remote EJB). The files under
 * /home/tsdata that a test changes are put back as bin/start.sh ships them.
 */
public class ConfigIT
{
	/**
	 * The suffix comes from the time the class loads, so values written by one run differ from
	 * those left by an earlier run; tests append -a, -1 and the like when they need several
	 * distinct values.
	 */
	private static final String NONCE = "config-it-" + System.currentTimeMillis();
	/**
	 * Shared by the EJB tests; opened in connect and closed in close, so it lives for the whole
	 * class.
	 */
	private static Context sContext;

	@BeforeClass
	public static void connect() throws Exception
	{
		sContext = Soap.remote();
	}

	@AfterClass
	public static void close() throws Exception
	{
		// Guarded because connect may have thrown before assigning the context, and close would
		// then add a NullPointerException to the original failure.
		if (sContext != null)
			sContext.close();
	}

	// ---- ConfigList, CentralConfig -------------------------------------------------------------

	@Test
	public void systemConfigIsSavedAndReadBack() throws Exception
	{
		// The unchanged answer is kept so that finally can restore it exactly; the edits below
		// work on its text.
		final String myOriginal = Soap.call("ConfigList", "getSystemConfig");
		// replaceFirst only changes an attribute that already holds a number; if either attribute
		// were missing, the text would go out unchanged and the assertions below would fail rather
		// than pass by accident.
		final String myChanged = myOriginal.replaceFirst("web-client-timeout-minutes=\"\\d+\"", "web-client-timeout-minutes=\"45\"")
				.replaceFirst("max-search-hits=\"\\d+\"", "max-search-hits=\"1234\"");
		try
		{
			Soap.call("ConfigList", "setSystemConfig", myChanged);
			final Document myRead = Soap.parse(Soap.call("ConfigList", "getSystemConfig"));
			// first searches in any namespace, so the attributes are read from the first
			// TSSSessionConfig and TSSSearchConfig elements whatever prefix the answer uses.
			assertEquals("45", first(myRead, "TSSSessionConfig").getAttribute("web-client-timeout-minutes"));
			assertEquals("1234", first(myRead, "TSSSearchConfig").getAttribute("max-search-hits"));
		}
		finally
		{
			// Restored in finally so a failed assertion does not leave 45 minutes and 1234 hits on
			// the server for later tests.
			Soap.call("ConfigList", "setSystemConfig", myOriginal);
		}
	}

	@Test
	public void backupConfigIsSavedAndReadBack() throws Exception
	{
		final String myOriginal = Soap.call("ConfigList", "getBackupConfig");
		try
		{
			// Plain replace needs the exact stored text, a host of localhost and an empty smbshare
			// element; if the stored config differs, it is sent unchanged and the assertions fail.
			Soap.call("ConfigList", "setBackupConfig", myOriginal.replace("<pghost>localhost</pghost>", "<pghost>" + NONCE + "</pghost>")
					.replace("<smbshare></smbshare>", "<smbshare>share-" + NONCE + "</smbshare>"));
			final Document myRead = Soap.parse(Soap.call("ConfigList", "getBackupConfig"));
			// getElementsByTagName matches the qualified name, so pghost and smbshare must carry
			// no prefix in the answer.
			assertEquals(NONCE, myRead.getElementsByTagName("pghost").item(0).getTextContent());
			assertEquals("share-" + NONCE, myRead.getElementsByTagName("smbshare").item(0).getTextContent());
		}
		finally
		{
			Soap.call("ConfigList", "setBackupConfig", myOriginal);
		}
	}

	@Test
	public void systemConfigThatIsNoXmlIsRefused() throws Exception
	{
		// The expected words are the message an XML parser gives for text where a document should
		// start, carried through in the fault.
		assertFault("Content is not allowed in prolog", () -> Soap.call("ConfigList", "setSystemConfig", "no config"));
	}

	@Test
	public void centralConfigPointsAtTheCentralStandIn() throws Exception
	{
		final Element myConfig = Soap.parse(Soap.call("CentralConfig", "getCentralConfigString")).getDocumentElement();
		// EntryIT.text reads the named child's text; the central server is expected on this
		// machine at port 7443, with SSL on.
		assertEquals("localhost", EntryIT.text(myConfig, "host"));
		assertEquals("7443", EntryIT.text(myConfig, "port"));
		assertEquals("true", myConfig.getAttribute("SSL"));
	}

	// ---- WebSiteConfigList ---------------------------------------------------------------------

	@Test
	public void webSitesAreAddedAndListed() throws Exception
	{
		try
		{
			// Sites go out with -b before -a; the listing is then expected to put -a directly
			// before -b, the reverse of the sent order.
			saveWebSites("<webSite><name>" + NONCE + "-b</name><siteType>Website</siteType></webSite>"
					+ "<webSite><name>" + NONCE + "-a</name><siteType>Website</siteType></webSite>");
			final List<String> myNames = new ArrayList<>();
			// The request uses lower-case webSite elements with child elements, while the answer
			// is read as WebSite elements carrying Name and SiteType attributes.
			final NodeList mySites = Soap.parse(Soap.call("WebSiteConfigList", "getWebSiteConfig")).getElementsByTagNameNS("*", "WebSite");
			for (int i = 0; i < mySites.getLength(); i++)
				myNames.add(((Element) mySites.item(i)).getAttribute("Name") + "/" + ((Element) mySites.item(i)).getAttribute("SiteType"));
			assertTrue(myNames.toString(), myNames.indexOf(NONCE + "-a/Website") >= 0);
			// indexOf of -a plus one must equal indexOf of -b, so the two are adjacent with -a
			// first; each name is joined with its type, so an entry of another type would not
			// match.
			assertEquals(myNames.toString(), myNames.indexOf(NONCE + "-a/Website") + 1, myNames.indexOf(NONCE + "-b/Website"));
		}
		finally
		{
			// Saving an empty list writes the file back without the test's sites, even when an
			// assertion failed.
			saveWebSites("");
		}
	}

	@Test
	public void webSiteOfAnUnknownTypeIsRefused() throws Exception
	{
		// Blog is not among the site types the service accepts, and the fault quotes the refused
		// value.
		assertFault("'Blog' is not a valid", () -> saveWebSites("<webSite><name>" + NONCE + "</name><siteType>Blog</siteType></webSite>"));
	}

	/**
	 * Sends the list through saveWebConfig with the target file as the second argument; the tests
	 * and the cleanup both write through here.
	 */
	private static void saveWebSites(final String pSites) throws Exception
	{
		Soap.invoke("WebSiteConfigList", "saveWebConfig", "<arg0><webSiteList>" + pSites + "</webSiteList></arg0>"
				+ "<arg1>/home/tsdata/website-conf.xml</arg1>");
	}

	// ---- ScriptData ----------------------------------------------------------------------------

	@Test
	public void localScriptsAreSavedAndListed() throws Exception
	{
		try
		{
			// saveLocalScriptList replaces the whole local list, as the empty save in finally
			// shows, so both scripts go out in one call.
			Soap.invoke("ScriptData", "saveLocalScriptList", "<arg0>"
					+ "<TSSScript><ID>" + NONCE + "-1</ID><name>first</name><script>print 1</script></TSSScript>"
					+ "<TSSScript><ID>" + NONCE + "-2</ID><name>second</name><script>print 2</script></TSSScript></arg0>");
			final String myScripts = Soap.call("ScriptData", "getScripts");
			// Both IDs and one script body are checked, so the answer must carry script text as
			// well as IDs.
			assertTrue(myScripts, myScripts.contains(NONCE + "-1") && myScripts.contains(NONCE + "-2") && myScripts.contains("print 2"));
		}
		finally
		{
			// An empty arg0 saves an empty local list.
			Soap.invoke("ScriptData", "saveLocalScriptList", "<arg0/>");
		}
		// Back to the shipped (empty) local list: the removed scripts are no longer listed.
		final String myScripts = Soap.call("ScriptData", "getScripts");
		assertTrue(myScripts, !myScripts.contains(NONCE));
	}

	@Test
	public void scriptOutsideTheScriptsFolderIsRefused() throws Exception
	{
		// A name starting with ../ would place the file outside the scripts folder, and the
		// service must refuse it.
		assertFault("not inside folder", () -> Soap.invoke("ScriptData", "saveScript",
				"<arg0><ID>" + NONCE + "</ID><name>../" + NONCE + "</name><script>print 1</script></arg0>"));
	}

	// ---- StreetEventsConfig --------------------------------------------------------------------

	@Test
	public void streetEventsConfigIsStoredAndReadBack() throws Exception
	{
		// As a client edits it: the stored config (its ID none before the first save), changed.
		final NodeList myId = Soap.invoke("StreetEventsConfig", "getConfigInfo", "").getElementsByTagName("ID");
		// Sending the stored ID back makes later runs update the same config; path and username
		// carry NONCE, so the read-back proves this run's save.
		Soap.invoke("StreetEventsConfig", "setConfigInfo", "<arg0><filename>events.xml</filename>"
				+ (myId.getLength() == 0 ? "" : "<ID>" + myId.item(0).getTextContent() + "</ID>") + "<path>/" + NONCE
				+ "</path><server>localhost</server><username>" + NONCE + "</username></arg0>");
		final Document myRead = Soap.invoke("StreetEventsConfig", "getConfigInfo", "");
		assertEquals("/" + NONCE, myRead.getElementsByTagName("path").item(0).getTextContent());
		assertEquals(NONCE, myRead.getElementsByTagName("username").item(0).getTextContent());
	}

	// ---- PrintServices, TSVersionCheck ---------------------------------------------------------

	@Test
	public void printServicesAreRegisteredAndListed() throws Exception
	{
		Soap.call("PrintServices", "registerPrintableResource", NONCE + "-1", "http://localhost/a.html", "http://localhost/a.pdf");
		Soap.call("PrintServices", "registerPrintableResource", NONCE + "-2", "http://localhost/b.html", "http://localhost/b.pdf");
		final String myList = Soap.call("PrintServices", "getRegisteredPrintServices");
		// The second registration is checked by its PDF URL, so the listing must carry URLs as
		// well as names.
		assertTrue(myList, myList.contains(NONCE + "-1") && myList.contains("http://localhost/b.pdf"));
	}

	@Test
	public void latestClientVersionIsTheHighestNumbered() throws Exception
	{
		final Element myConfig = Soap.parse(Soap.call("TSVersionCheck", "getLatestVersion")).getDocumentElement();
		// 1.0.10.0 is after 1.0.2.0 field by field, though not as text.
		assertEquals("1.0.10.0", EntryIT.text(myConfig, "AvailableVersion"));
		// The application URL is built from the chosen version as tsversions/<version>/.
		assertEquals("tsversions/1.0.10.0/", EntryIT.text(myConfig, "ApplicationUrl"));
	}

	// ---- SessionProvider -----------------------------------------------------------------------

	@Test
	public void providerCodesAreMapped() throws Exception
	{
		// The arguments are the source provider, a code in that provider's scheme and the target
		// provider; the answer lists the target codes.
		final Document myExchanges = Soap.invoke("SessionProvider", "fromCountryCodeToExchangeCodes",
				"<arg0>Bloomberg</arg0><arg1>US</arg1><arg2>Reuters</arg2>");
		// sorted drops duplicates and orders the codes, so the expected text is a TreeSet's
		// bracketed, comma-separated form.
		assertEquals("[N, O]", sorted(myExchanges, "code").toString());
		assertEquals("[L]", sorted(Soap.invoke("SessionProvider", "fromExchangeCodeToExchangeCode",
				"<arg0>Bloomberg</arg0><arg1>LN</arg1><arg2>Reuters</arg2>"), "code").toString());
		assertEquals("[JPN]", sorted(Soap.invoke("SessionProvider", "fromExchangeCodeToCountryCode",
				"<arg0>Reuters</arg0><arg1>T</arg1><arg2>ISO</arg2>"), "code").toString());
		// This lookup answers plain text through call, while the three above use invoke and answer
		// parsed documents.
		assertEquals("GB", Soap.call("SessionProvider", "findBloombergCountryCodeFromISOCountryCode", "GBR"));
	}

	@Test
	public void providerToEntityMapsAreCreatedAndFound() throws Exception
	{
		// Two maps share one entity ID, one per provider, each with its own customer and map ID
		// built from NONCE and the provider.
		for (final String myProvider : new String[] {"prv-bloomberg", "prv-reuters"})
			Soap.invoke("SessionProvider", "createProviderToEntityMap", "<arg0><creationDate>0</creationDate><customerID>" + NONCE + myProvider
					+ "</customerID><entityID>" + NONCE + "</entityID><modificationDate>0</modificationDate><providerID>" + myProvider
					+ "</providerID><providerToEntityMapID>" + NONCE + myProvider + "</providerToEntityMapID></arg0>");
		// Finding by the shared entity ID must return both maps, compared by their providerID
		// values.
		assertEquals("[prv-bloomberg, prv-reuters]", sorted(Soap.invoke("SessionProvider", "findProviderToEntityMapByEntityID",
				"<arg0>" + NONCE + "</arg0>"), "providerID").toString());
	}

	@Test
	public void providerLookupWithoutCodeIsRefused() throws Exception
	{
		// arg1 is left out, so the code reaches the service as null and the fault names the
		// missing parameter.
		assertFault("pFromProviderExchangeCode == null", () -> Soap.invoke("SessionProvider", "fromExchangeCodeToExchangeCode",
				"<arg0>Bloomberg</arg0><arg2>Reuters</arg2>"));
	}

	// ---- TCAStatusSession, TamalePathConverterSession (remote EJB) -----------------------------

	@Test
	public void connectorStatusIsReportedAndRead() throws Exception
	{
		// The lookup name is the bean's path, then !, then the interface's full class name.
		final TCAStatusSession myStatus = (TCAStatusSession) sContext.lookup("basin/rms/ts/TCAStatusSession!" + TCAStatusSession.class.getName());
		// Registering comes first; after unregisterTCA the same lookup fails with invalid tca
		// name, so only a registered name holds data.
		myStatus.registerTCA(NONCE);
		myStatus.submitManagementDatum(NONCE, "Last run", "ok");
		myStatus.submitManagementDatum(NONCE, "Files", "2");
		assertEquals("2", myStatus.lookup(NONCE, "Files"));
		// getAllValues answers a raw Map with the submitted data plus a TCA_TIMESTAMP key the
		// service adds.
		final Map myAll = myStatus.getAllValues(NONCE);
		assertEquals("ok", myAll.get("Last run"));
		assertTrue(myAll.toString(), myAll.containsKey("TCA_TIMESTAMP"));
		myStatus.unregisterTCA(NONCE);
		assertFault("invalid tca name", () -> myStatus.lookup(NONCE, "Files"));
	}

	@Test
	public void pathResolvesToItsEntries() throws Exception
	{
		final TamalePathConverterSession myPaths = (TamalePathConverterSession) sContext.lookup(
				"basin/rms/ts/TamalePathConverterSession!" + TamalePathConverterSession.class.getName());
		// The colon in every title and the dot in v1.2 exercise the file-name rules checked below.
		final String myFirst = note("Path: first " + NONCE), mySecond = note("Path: second " + NONCE), myThird = note("Path: v1.2 " + NONCE);
		try
		{
			final List<String> myIds = new ArrayList<>();
			// getDir answers a mixed list; only TSSEntry items are collected, by entry ID.
			for (final Object myItem : myPaths.getDir("/tamale/Uncategorized"))
				if (myItem instanceof TSSEntry)
					myIds.add(((TSSEntry) myItem).getEntryID());
			assertTrue(myIds.toString(), myIds.contains(myFirst) && myIds.contains(mySecond));
			// The file name of an entry is its title with the characters a path can't hold replaced.
			final String myPath = "/tamale/Uncategorized/Path_ second " + NONCE + ".html";
			// Here "Path: second" becomes "Path_ second", and .html is appended after the topic
			// folder.
			assertEquals(mySecond, myPaths.getContentByPath(myPath).getEntryID());
			// The URL is a file path under the data home, not a web address.
			assertTrue(myPaths.getURLByPath(myPath).startsWith("/home/tsdata/"));
			// Only the extension is cut off the file name, not what follows a dot in the title.
			assertEquals(myThird, myPaths.getContentByPath("/tamale/Uncategorized/Path_ v1.2 " + NONCE + ".html").getEntryID());
			// A well-formed path naming no entry faults with No such entry, while an unknown topic
			// folder faults as an invalid entity.
			assertFault("No such entry", () -> myPaths.getContentByPath("/tamale/Uncategorized/" + NONCE + ".html"));
			assertFault("Path contains an invalid entity", () -> myPaths.getDir("/tamale/" + NONCE));
		}
		finally
		{
			// Every note is deleted whatever the outcome, so repeated runs don't pile notes into
			// Uncategorized.
			for (final String myNote : new String[] {myFirst, mySecond, myThird})
				Soap.call("EntryList", "delete", EntryIT.command("<ns1:TSSEntry><entry-iD>" + myNote + "</entry-iD></ns1:TSSEntry>"));
		}
	}

	/** A new note (body posted first) with this title, filed under the public topic Uncategorized; answers its ID. */
	private static String note(final String pTitle) throws Exception
	{
		// This is the entry ID; the second Cmd.id() below is a fresh version ID that is not kept.
		final String myNote = Cmd.id();
		Soap.call("EntryList", "create", EntryIT.command(EntryIT.note(1, EntryIT.TAMALE_NOTE, myNote, Cmd.id(), pTitle, pTitle, "")));
		return myNote;
	}

	// ---- startup services ----------------------------------------------------------------------

	@Test
	public void startupServicesStart() throws Exception
	{
		// Soap.LOG is the server log file, read whole as UTF-8.
		final String myLog = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(Soap.LOG)), "UTF-8");
		// This deployment's part of the log: from its last start.
		final String myStart = myLog.substring(myLog.lastIndexOf("Starting deployment of \"basin.ear\""));
		// If the deployment marker is absent, lastIndexOf gives -1 and substring throws, failing
		// the test; otherwise each message must appear after the last start, so earlier starts
		// don't count.
		for (final String myStarted : new String[] {"TSVersion service started", "Started TCAStatusMap service",
				"Sedol Alias Service started", "SSL Truststore has been successfuly loaded", "Initializing the Delta system",
				"Embedded Image Diagnostics service scheduled", "Started TamaleConfigurationManagerService", "Icon configuration loaded"})
			assertTrue(myStarted, myStart.contains(myStarted));
		assertTrue(!myStart.contains("Error while starting IconService") && !myStart.contains("SSL trust file was not found"));
	}

	// ---- helpers -------------------------------------------------------------------------------

	private static void assertFault(final String pMessagePart, final ThrowingRunnable pCall)
	{
		// Any Exception counts, a SOAP fault or a remote EJB exception alike; the message is
		// matched only by substring.
		final Exception myE = assertThrows(Exception.class, pCall);
		// String.valueOf turns a null message into "null", so an exception without a message fails
		// the assertion rather than throwing NullPointerException.
		assertTrue(String.valueOf(myE.getMessage()), String.valueOf(myE.getMessage()).contains(pMessagePart));
	}

	/** The distinct texts of the elements so named (JAXB writes a list's items twice, also "AsReference"). */
	private static java.util.SortedSet<String> sorted(final Document pAnswer, final String pElement)
	{
		// The TreeSet both removes the duplicates and sorts, so comparing toString gives a stable
		// order.
		final java.util.SortedSet<String> myValues = new java.util.TreeSet<>();
		// Matches on the qualified name, unlike first, which ignores namespaces.
		final NodeList myNodes = pAnswer.getElementsByTagName(pElement);
		for (int i = 0; i < myNodes.getLength(); i++)
			myValues.add(myNodes.item(i).getTextContent());
		return myValues;
	}

	private static Element first(final Document pDocument, final String pName)
	{
		// Answers null when no element has that name, so the caller fails with a
		// NullPointerException.
		return (Element) pDocument.getElementsByTagNameNS("*", pName).item(0);
	}
}
