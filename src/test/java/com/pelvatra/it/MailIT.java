/*
 * Tests the e-mail spooler and dispatcher, the rules engine for push notifications, and the
 * fetchmail controls of a running WildFly instance. A message is deposited as a note on the
 * EMAIL_SPOOLER entity with the raw mail as a file in its thread, then processed polls the
 * spooler's JMX listing until the note is flagged as processed. Each test reads counters, the
 * stored entries, or the local mailbox to see how the message was dispatched. connect opens one
 * JMX connection for the whole class, finds the spooler entity and shortens the dispatch delay,
 * and disconnect restores that delay. Tests that change JMX settings or machine files save the old
 * values and write them back in finally blocks.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;
import java.util.UUID;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The mail jobs. The e-mail spooler and dispatcher: a raw e-mail deposited as a note (with the message as a file
 * in its thread) on the EMAIL_SPOOLER entity is dispatched as a blast e-mail notification, a direct
 * deposit, a calendar event or a bounce, and the note is flagged processed. The deposit goes
 * through EntryList as the Email Adapter User; the outcome is read through the service's JMX
 * controls (WildFly's remote JMX on the management port) and, for bounces, in the local mailbox
 * that bin/start.sh's postfix fills. Push notifications: a rule of the disk-based configuration
 * (switched on over JMX) mails a matching new note to its recipient through the same SMTP server.
 * The mail intake: the JMX operations write /etc/fetchmailrc and run Debian's fetchmail daemon.
 */
public class MailIT
{
	/**
	 * Login that submits the deposits and refreshes entities in connect.
	 */
	private static final String ADAPTER_USER = "3ec9877c15904f6dae0dd1a53e85a129";
	private static final String EMAIL_TYPE = "d70218d00a16ada09142334aacce0b36";
	/**
	 * Entity ID that holds configurations; its presence decides whether the configuration tests
	 * run.
	 */
	private static final String CONFIGURATIONS = "91a717ed56ef3a471dd5f339b85dbcce";
	/**
	 * Attribute definition whose value marks a file entry as an EmailRulesConfiguration.
	 */
	private static final String CONFIGTYPE = "a815322716f59376a86e9eeeb1b11e12";
	/** The event attributes of an invitation's end and UID. */
	private static final String ENDDATE = "150085e20a16b420b8a683501af1ec16", OUTLOOK_UID = "8094013dea054b52a66f80f9a0862f74";
	/** The local mailbox, where bin/start.sh's postfix keeps every message. */
	static final String MAILBOX = "/var/mail/root";
	/**
	 * Rules file that the push test overwrites and then restores byte for byte.
	 */
	private static final File PUSH_RULES = new File("/home/tsdata/rules/configuration/RulesEntryNotifications.xml");

	/**
	 * Connection state shared by all tests; it is opened once in connect and closed in disconnect.
	 */
	private static JMXConnector sJmx;
	private static MBeanServerConnection sServer;
	private static ObjectName sSpooler;
	private static ObjectName sPush;
	/**
	 * ID of the entity named EMAIL_SPOOLER, or null if no such entity is listed; deposit files
	 * every note under it.
	 */
	private static String sSpoolerEntity;
	/**
	 * True when any listed entity has the ID CONFIGURATIONS; the rule-configuration tests are
	 * skipped otherwise.
	 */
	private static boolean sConfigurations;
	/**
	 * Spooler delay as it was before connect changed it, written back by disconnect.
	 */
	private static Object sDelay;

	@BeforeClass
	public static void connect() throws Exception
	{
		// jboss-cli-client.jar of the WildFly that bin/start.sh unpacked speaks remote+http.
		final URLClassLoader myLoader = new URLClassLoader(new URL[] {
				new File("target/wildfly/bin/client/jboss-cli-client.jar").toURI().toURL() },
				MailIT.class.getClassLoader());
		// Management port derived from the HTTP port by the fixed offset: port 8080 gives 9990,
		// and 8180 gives 10090.
		final int myPort = new URL(Soap.URL).getPort() - 8080 + 9990;
		sJmx = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:remote+http://localhost:" + myPort),
				Collections.singletonMap(JMXConnectorFactory.PROTOCOL_PROVIDER_CLASS_LOADER, myLoader));
		sServer = sJmx.getMBeanServerConnection();
		sSpooler = new ObjectName("tamale-jmx:type=com.pelvatra.emailspoolerdispatcher.dispatcher.service.EmailSpoolerDispatcherService");
		sPush = new ObjectName("tamale-jmx:type=com.pelvatra.rules.pushnotifications.service.RulesEntryService");
		// Dispatch sooner than the configured delay, yet after the note's file has joined its thread.
		sDelay = sServer.getAttribute(sSpooler, "DelayInMilliseconds");
		// Two seconds, passed as a long.
		sServer.setAttribute(sSpooler, new javax.management.Attribute("DelayInMilliseconds", 2000L));

		// Every entity visible to the adapter user is scanned once to fill both sSpoolerEntity and
		// sConfigurations.
		final NodeList myEntities = Soap.parse(Soap.call("EntityList", "refresh",
				"<TSSCacheCommand ChangeTarget=\"Entity\" TSSCommand=\"Refresh\"><login-iD>" + ADAPTER_USER
						+ "</login-iD></TSSCacheCommand>")).getElementsByTagNameNS("*", "TSSEntity");
		for (int i = 0; i < myEntities.getLength(); i++)
		{
			if ("EMAIL_SPOOLER".equals(EntryIT.text((Element) myEntities.item(i), "name")))
				sSpoolerEntity = EntryIT.text((Element) myEntities.item(i), "entity-iD");
			sConfigurations |= CONFIGURATIONS.equals(EntryIT.text((Element) myEntities.item(i), "entity-iD"));
		}
	}

	@AfterClass
	public static void disconnect() throws Exception
	{
		// sJmx stays null if connect failed before connecting, and then nothing is restored.
		if (sJmx != null)
		{
			sServer.setAttribute(sSpooler, new javax.management.Attribute("DelayInMilliseconds", sDelay));
			sJmx.close();
		}
	}

	@Test
	public void blastEmailFromANonUserBecomesANotification() throws Exception
	{
		// Counters are read before the deposit, so the test checks that the counter grew by
		// exactly one rather than its absolute value.
		final int myBefore = counter("NagiosLiveEmailsProcessed");
		final String myNote = deposit(message("Analyst <analyst@research.example>", "Morning call " + UUID.randomUUID(),
				"text/plain", "Markets opened higher."));
		assertEquals("true", processed(myNote));
		assertEquals(myBefore + 1, counter("NagiosLiveEmailsProcessed"));
	}

	@Test
	public void directDepositFromAUserGoesToTheEntitiesOfItsSubject() throws Exception
	{
		final int myBefore = counter("NagiosDirectDepositProcessed");
		// The bracketed list at the start of the subject names the entities that the note is
		// deposited to.
		final String myNote = deposit(message("Admin <admin@localhost>",
				"[Uncategorized, Administrator] notes " + UUID.randomUUID(), "text/plain", "Notes for two entities."));
		assertEquals("true", processed(myNote));
		assertEquals(myBefore + 1, counter("NagiosDirectDepositProcessed"));
	}

	@Test
	public void directDepositStoresAnAttachmentAsSent() throws Exception
	{
		final String myText = "Z\u00fcrich 5 \u20ac " + UUID.randomUUID();
		// The closing boundary is replaced by an extra quoted-printable windows-1252 attachment;
		// =FC and =80 are that charset's bytes for ü and €.
		final String myNote = deposit(message("Admin <admin@localhost>", "[Uncategorized] prices " + UUID.randomUUID(), "text/plain",
				"Prices attached.").replace("\r\n--part--", "--part\r\nContent-Type: text/plain; charset=windows-1252\r\n"
						+ "Content-Disposition: attachment; filename=\"prices.txt\"\r\nContent-Transfer-Encoding: quoted-printable\r\n\r\n"
						+ myText.replace("\u00fc", "=FC").replace("\u20ac", "=80") + "\r\n--part--"));
		assertEquals("true", processed(myNote));
		final byte[] myBytes = myText.getBytes("windows-1252");
		// The stored file must have the windows-1252 byte length and MD5, which shows the
		// attachment was kept in its sent charset and not re-encoded.
		assertEquals(String.valueOf(myBytes.length), Cmd.value("select filesize from ts_entry_file where upper(hash) = ?", EntryIT.md5(myBytes)));
	}

	@Test
	public void cancellationWithoutTimeZoneCancelsTheEvent() throws Exception
	{
		final String myUid = UUID.randomUUID().toString(), myTopic = Items.word(12);
		// The topic's word goes into the subject brackets, so the resulting event is the single
		// entry that event() finds under myEntity.
		final String myEntity = Items.entity(Cmd.TOPIC_TYPE, myTopic, myTopic);
		// Cancellation with times in Z form and no VTIMEZONE block.
		assertEquals("true", processed(deposit(message("Admin <admin@localhost>", "[" + myTopic + "] Review " + myUid,
				"text/calendar; method=CANCEL", "BEGIN:VCALENDAR\r\nPRODID:-//basin test//EN\r\nVERSION:2.0\r\nMETHOD:CANCEL\r\n"
						+ "BEGIN:VEVENT\r\nUID:" + myUid + "\r\nDTSTAMP:20261217T030000Z\r\nDTSTART:20261218T150000Z\r\n"
						+ "DTEND:20261218T160000Z\r\nSUMMARY:Review\r\nSTATUS:CANCELLED\r\nORGANIZER:mailto:admin@localhost\r\n"
						+ "END:VEVENT\r\nEND:VCALENDAR\r\n"))));
		final Element myEvent = event(myEntity);
		assertEquals("Cancelled: Review " + myUid, EntryIT.text(myEvent, "title"));
		// DTEND 2026-12-18 16:00 UTC as epoch milliseconds.
		assertEquals("1797609600000", attribute(myEvent, ENDDATE));
	}

	@Test
	public void calendarInvitationBecomesAnEventThatItsUidUpdates() throws Exception
	{
		// Read before both deposits; the final check asserts that the update added no processing
		// errors.
		final int myErrors = counter("NagiosEmailProcessingErrors");
		final String myUid = UUID.randomUUID().toString(), myTopic = Items.word(12);
		final String myEntity = Items.entity(Cmd.TOPIC_TYPE, myTopic, myTopic);
		assertEquals("true", processed(deposit(invitation(myTopic, myUid, "Room 1"))));
		final Element myEvent = event(myEntity);
		assertEquals("0", myEvent.getAttribute("entry-class"));
		assertEquals(EntryIT.TAMALE_EVENT, EntryIT.text(myEvent, "entry-type-iD"));
		assertEquals("Review " + myUid, EntryIT.text(myEvent, "title"));
		// DTSTART 15:00 UTC in milliseconds, one hour (3600000 ms) before the end asserted next.
		assertEquals("1797606000000", ((Element) myEvent.getElementsByTagNameNS("*", "TSSEntryVersion").item(0)).getAttribute("display-date"));
		assertEquals("1797609600000", attribute(myEvent, ENDDATE));
		assertEquals("Room 1", attribute(myEvent, EntryIT.LOCATION));
		assertEquals(myUid, attribute(myEvent, OUTLOOK_UID));

		// The same UID again, moved: the same entry, updated.
		assertEquals("true", processed(deposit(invitation(myTopic, myUid, "Room 2"))));
		final Element myUpdated = event(myEntity);
		assertEquals(EntryIT.text(myEvent, "entry-iD"), EntryIT.text(myUpdated, "entry-iD"));
		assertEquals("Room 2", attribute(myUpdated, EntryIT.LOCATION));
		assertEquals(myErrors, counter("NagiosEmailProcessingErrors"));
	}

	/** The one entry filed under pEntity. */
	private static Element event(final String pEntity) throws Exception
	{
		// Fails unless the entity holds exactly one entry.
		final NodeList myEntries = Soap.parse(Items.entries(pEntity)).getElementsByTagNameNS("*", "TSSEntry");
		assertEquals(1, myEntries.getLength());
		return (Element) myEntries.item(0);
	}

	/** The value of pEntry's attribute of the definition pDefinition, or null. */
	private static String attribute(final Element pEntry, final String pDefinition)
	{
		// Searches attributes at any depth of pEntry and returns the value of the first one that
		// matches.
		final NodeList myAttributes = pEntry.getElementsByTagNameNS("*", "TSSAttribute");
		for (int i = 0; i < myAttributes.getLength(); i++)
			if (pDefinition.equals(EntryIT.text((Element) myAttributes.item(i), "attribute-definition-iD")))
				return EntryIT.text((Element) myAttributes.item(i), "value");
		return null;
	}

	/** An administrator's invitation (text/calendar) to the event pUid at pLocation, filed under pShortname. */
	private static String invitation(final String pShortname, final String pUid, final String pLocation)
	{
		// Unlike the cancellation, times are local to TZID=UTC and a matching VTIMEZONE block is
		// included.
		return message("Admin <admin@localhost>", "[" + pShortname + "] Review " + pUid, "text/calendar; method=REQUEST",
				"BEGIN:VCALENDAR\r\nPRODID:-//basin test//EN\r\nVERSION:2.0\r\nMETHOD:REQUEST\r\n"
						+ "BEGIN:VTIMEZONE\r\nTZID:UTC\r\nBEGIN:STANDARD\r\nDTSTART:19700101T000000\r\n"
						+ "TZOFFSETFROM:+0000\r\nTZOFFSETTO:+0000\r\nEND:STANDARD\r\nEND:VTIMEZONE\r\n"
						+ "BEGIN:VEVENT\r\nUID:" + pUid + "\r\nDTSTAMP:20261217T030000Z\r\n"
						+ "DTSTART;TZID=UTC:20261218T150000\r\nDTEND;TZID=UTC:20261218T160000\r\n"
						+ "SUMMARY:Review\r\nLOCATION:" + pLocation + "\r\nORGANIZER:mailto:admin@localhost\r\n"
						+ "END:VEVENT\r\nEND:VCALENDAR\r\n");
	}

	@Test
	public void emailRuleOfAConfigurationDepositsAStrangersMailDirectly() throws Exception
	{
		// Configurations live on the Configuration Manager's entity, with their type as an attribute.
		assumeTrue(sConfigurations);
		final String myDomain = "d" + Cmd.id() + ".example";
		final String myConfig = Cmd.id();
		// The rules file (class 2) is built first so that its content is written to disk; its XML
		// is spliced into the create call after its parent note.
		final String myFile = entry(2, Cmd.id(), myConfig, "e-mail rules", "<TSSEmailRulesConfigurationList><Name>Rules " + myDomain
				+ "</Name><TSSEmailRulesConfiguration priority=\"5\" is-active=\"true\" deposit-directly=\"true\"><name>Direct from "
				+ myDomain + "</name><sent-from-the-following-domains>" + myDomain + "</sent-from-the-following-domains>"
				+ "</TSSEmailRulesConfiguration></TSSEmailRulesConfigurationList>", "xml", Cmd.ADMIN, null);
		// One create call carries the note on CONFIGURATIONS and its file, with the
		// configuration-type attribute inserted just before the file entry's closing tag.
		Soap.call("EntryList", "create", "<TSSCacheCommand><ns1:TSSEntryList xmlns:ns1=\"http://www.pelvatra.com/schema/entry\">"
				+ entry(1, myConfig, null, "e-mail rules", "<html><body>rules</body></html>", "html", Cmd.ADMIN, CONFIGURATIONS)
				+ myFile.replace("</ns1:TSSEntry>", "<TSSAttribute><attribute-iD>" + Cmd.id() + "</attribute-iD><attribute-definition-iD>"
						+ CONFIGTYPE + "</attribute-definition-iD><value>EmailRulesConfiguration</value></TSSAttribute></ns1:TSSEntry>")
				+ "</ns1:TSSEntryList><login-iD>" + Cmd.ADMIN + "</login-iD></TSSCacheCommand>");

		final int myMatches = counter("NagiosRulesMatches");
		final int myDeposits = counter("NagiosDirectDepositProcessed");
		// The sender's domain is the random one named in the rule, so only this rule can match it.
		final String myNote = deposit(message("Stranger <stranger@" + myDomain + ">", "[Uncategorized] from a stranger "
				+ UUID.randomUUID(), "text/plain", "Deposit me."));
		assertEquals("true", processed(myNote));
		assertEquals(myMatches + 1, counter("NagiosRulesMatches"));
		assertEquals(myDeposits + 1, counter("NagiosDirectDepositProcessed"));
	}

	@Test
	public void emailRuleOfAConfigurationMatchesSubjectWordsBeyondLatin1() throws Exception
	{
		assumeTrue(sConfigurations);
		// The configuration's file is UTF-8, as a client stores it; the rule's words hold a letter beyond Latin-1.
		final String myWords = "\u0141\u00f3d\u017a " + Cmd.id();
		final String myConfig = Cmd.id();
		final String myFile = entry(2, Cmd.id(), myConfig, "e-mail rules", "<TSSEmailRulesConfigurationList><Name>Rules " + myWords
				+ "</Name><TSSEmailRulesConfiguration priority=\"5\" is-active=\"true\" deposit-directly=\"true\"><name>Words "
				+ myWords + "</name><contains-specific-words-in-the-subject-line>" + myWords + "</contains-specific-words-in-the-subject-line>"
				+ "</TSSEmailRulesConfiguration></TSSEmailRulesConfigurationList>", "xml", Cmd.ADMIN, null);
		Soap.call("EntryList", "create", "<TSSCacheCommand><ns1:TSSEntryList xmlns:ns1=\"http://www.pelvatra.com/schema/entry\">"
				+ entry(1, myConfig, null, "e-mail rules", "<html><body>rules</body></html>", "html", Cmd.ADMIN, CONFIGURATIONS)
				+ myFile.replace("</ns1:TSSEntry>", "<TSSAttribute><attribute-iD>" + Cmd.id() + "</attribute-iD><attribute-definition-iD>"
						+ CONFIGTYPE + "</attribute-definition-iD><value>EmailRulesConfiguration</value></TSSAttribute></ns1:TSSEntry>")
				+ "</ns1:TSSEntryList><login-iD>" + Cmd.ADMIN + "</login-iD></TSSCacheCommand>");

		final int myMatches = counter("NagiosRulesMatches");
		// The subject's words are sent as an RFC 2047 UTF-8 base64 encoded-word after the bracket.
		final String myNote = deposit(message("Stranger <stranger@words.example>", "[Uncategorized] =?UTF-8?B?"
				+ java.util.Base64.getEncoder().encodeToString(myWords.getBytes(StandardCharsets.UTF_8)) + "?=", "text/plain", "Deposit me."));
		assertEquals("true", processed(myNote));
		assertEquals(myMatches + 1, counter("NagiosRulesMatches"));
	}

	@Test
	public void userMailWithAnImproperSubjectIsBouncedOverSmtp() throws Exception
	{
		final int myBefore = counter("NagiosBounceNotificationsSent");
		final String mySubject = "No brackets " + UUID.randomUUID();
		// A user's subject without brackets cannot be filed, so a reply is expected in the
		// mailbox; processed is not checked here.
		deposit(message("Admin <admin@localhost>", mySubject, "text/plain", "Where does this go?"));
		assertTrue(mailed("Subject: Re: " + mySubject));
		assertEquals(myBefore + 1, counter("NagiosBounceNotificationsSent"));
	}

	@Test
	public void cullerDeletesProcessedSpooledEmails() throws Exception
	{
		// The culler keeps what was submitted since the last e-mail read: a later e-mail moves it on.
		final String myNote = deposit(message("Analyst <analyst@research.example>", "Culled " + UUID.randomUUID(),
				"text/plain", "Old news."));
		assertEquals("true", processed(myNote));
		// The second deposit is what lets the culler remove the first one; only then is the culler
		// run at once.
		assertEquals("true", processed(deposit(message("Analyst <analyst@research.example>", "Kept " + UUID.randomUUID(),
				"text/plain", "New news."))));
		sServer.invoke(sSpooler, "runCullerImmediately", null, null);
		// After culling, the first note must be missing from the spooler's listing.
		for (final Properties p : (Properties[]) sServer.getAttribute(sSpooler, "EntriesSortedBySubmitDateProperties"))
			assertTrue(!myNote.equals(p.getProperty("entryID")));
	}

	@Test
	public void fetchmailDaemonRunsOnTheConfigurationItWrites() throws Exception
	{
		// The mailbox is this test's socket, which the daemon's first poll reaches.
		try (ServerSocket myMailbox = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			final String myUser = "u" + Cmd.id();
			// Attribute names paired with the values to set; the port is an int and the period
			// becomes "set daemon 120" in the rc file.
			final Object[][] mySettings = { { "EmailServerAddress", "127.0.0.1" }, { "EmailServerPortAddress", myMailbox.getLocalPort() },
					{ "EmailServerUsername", myUser }, { "EmailServerPassword", "p" + myUser }, { "MailQueryPeriodInSeconds", 120 } };
			// Filled as each setting is changed, so the finally block can restore what was
			// actually replaced.
			final Object[] myOld = new Object[mySettings.length];
			try
			{
				for (int i = 0; i < mySettings.length; i++)
				{
					myOld[i] = sServer.getAttribute(sSpooler, (String) mySettings[i][0]);
					sServer.setAttribute(sSpooler, new javax.management.Attribute((String) mySettings[i][0], mySettings[i][1]));
				}
				assertEquals("OK", sServer.invoke(sSpooler, "writeFetchMailDaemonRC", null, null));
				final String myRc = new String(Files.readAllBytes(new File("/etc/fetchmailrc").toPath()), StandardCharsets.UTF_8);
				// The expected lines show the exact rc format that writeFetchMailDaemonRC must
				// produce from the settings.
				assertTrue(myRc, myRc.contains("set daemon 120\npoll 127.0.0.1 proto POP3 port " + myMailbox.getLocalPort()
						+ "\n  user \"" + myUser + "\" password \"p" + myUser + "\""));
				// Both operations must return 0, and the daemon's first poll must then arrive at
				// the socket.
				assertEquals(0, sServer.invoke(sSpooler, "startFetchMailDaemon", null, null));
				assertEquals(0, sServer.invoke(sSpooler, "statusFetchMailDaemon", null, null));
				// accept throws if no connection comes within 20 s.
				myMailbox.setSoTimeout(20000);
				try (Socket myPoll = myMailbox.accept())
				{
					// A POP3 greeting: fetchmail asks for the server's capabilities first.
					myPoll.getOutputStream().write("+OK ready\r\n".getBytes(StandardCharsets.US_ASCII));
					// fetchmail answers the greeting with CAPA as its first command.
					assertEquals("CAPA", new BufferedReader(new InputStreamReader(myPoll.getInputStream(), StandardCharsets.US_ASCII)).readLine());
				}
			}
			finally
			{
				// The rc file is the machine's: put the instance's settings, and it, back.
				sServer.invoke(sSpooler, "stopFetchMailDaemon", null, null);
				// Restoration stops at the first setting whose old value is null, including any
				// that were never read because an earlier step failed.
				for (int i = 0; i < mySettings.length && myOld[i] != null; i++)
					sServer.setAttribute(sSpooler, new javax.management.Attribute((String) mySettings[i][0], myOld[i]));
				// Rewrites the rc file from the restored settings.
				sServer.invoke(sSpooler, "writeFetchMailDaemonRC", null, null);
			}
		}
	}

	@Test
	public void loggerSettingsChangeOverJmx() throws Exception
	{
		// Each value is set as a string, read back, compared, and then the old value is put back
		// before the next setting.
		for (final String[] mySetting : new String[][] { { "Level", "DEBUG" }, { "MaxFileSizeInMegabytes", "20" },
				{ "MaxBackupIndex", "3" } })
		{
			final Object myOld = sServer.getAttribute(sSpooler, mySetting[0]);
			sServer.setAttribute(sSpooler, new javax.management.Attribute(mySetting[0], mySetting[1]));
			assertEquals(mySetting[1], sServer.getAttribute(sSpooler, mySetting[0]));
			sServer.setAttribute(sSpooler, new javax.management.Attribute(mySetting[0], myOld));
		}
	}

	@Test
	public void pushNotificationRuleMailsAMatchingNoteToItsRecipient() throws Exception
	{
		// The original rules file and delay are saved and restored in the finally block.
		final byte[] myRules = Files.readAllBytes(PUSH_RULES.toPath());
		final Object myDelay = sServer.getAttribute(sPush, "DelayInMilliseconds");
		final String r = "http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification";
		// One PUSH rule: any original deposit on the Uncategorized entity is mailed as a single
		// entry to the contact named Administrator.
		Files.write(PUSH_RULES.toPath(), ("<TSSConfigurableRulesBasedNotification xmlns:r=\"" + r + "\"><version>1.0</version>"
				+ "<rule><r:Name>Uncategorized to the administrator</r:Name><r:NotificationType>PUSH</r:NotificationType>"
				+ "<r:TSSEntryFilter><r:ApplyToOriginalDeposit>true</r:ApplyToOriginalDeposit><r:FilterEntities>"
				+ "<r:Matcher>ANY OF</r:Matcher><r:Values>Uncategorized</r:Values></r:FilterEntities></r:TSSEntryFilter>"
				+ "<r:TSSRuleActionDetail><r:EmailDisposition>INDIVIDUAL</r:EmailDisposition>"
				+ "<r:NotificationBody>SINGLE ENTRY</r:NotificationBody><TSSRecipient><r:RecipientName>Administrator"
				+ "</r:RecipientName><r:RecipientType>CONTACT</r:RecipientType></TSSRecipient></r:TSSRuleActionDetail>"
				+ "</rule></TSSConfigurableRulesBasedNotification>").getBytes(StandardCharsets.UTF_8));
		try
		{
			sServer.setAttribute(sPush, new javax.management.Attribute("DelayInMilliseconds", 1000L));
			// Switching this on makes the service read the file just written.
			sServer.invoke(sPush, "useDiskBasedConfiguration", new Object[] { true }, new String[] { "boolean" });
			final String myTitle = "Push " + UUID.randomUUID();
			// The random title is what mailed looks for in the mailbox.
			Soap.call("EntryList", "create", "<TSSCacheCommand><ns1:TSSEntryList xmlns:ns1=\"http://www.pelvatra.com/schema/entry\">"
					+ entry(1, Cmd.id(), null, myTitle, "<html><body>pushed</body></html>", "html", Cmd.ADMIN, Cmd.UNCATEGORIZED)
					+ "</ns1:TSSEntryList><login-iD>" + Cmd.ADMIN + "</login-iD></TSSCacheCommand>");
			assertTrue(mailed(myTitle));
		}
		finally
		{
			sServer.invoke(sPush, "useDiskBasedConfiguration", new Object[] { false }, new String[] { "boolean" });
			sServer.setAttribute(sPush, new javax.management.Attribute("DelayInMilliseconds", myDelay));
			Files.write(PUSH_RULES.toPath(), myRules);
		}
	}

	/**
	 * @return whether the local mailbox holds pText, waiting up to 20 s for it.
	 */
	private static boolean mailed(final String pText) throws Exception
	{
		// mailbox returns after 20 s even without a match, so this contains test decides the
		// result.
		return mailbox(20000, pText).contains(pText);
	}

	/**
	 * @return the local mailbox, read every 100 ms until it holds each of pTexts or pMillis have
	 *         passed.
	 */
	static String mailbox(final long pMillis, final String... pTexts) throws Exception
	{
		// With no pTexts, myAll stays true and the first read is returned.
		final long myEnd = System.currentTimeMillis() + pMillis;
		while (true)
		{
			// Each read decodes the whole mailbox as ISO-8859-1, so every byte maps to one
			// character.
			final String myMail = new String(Files.readAllBytes(new File(MAILBOX).toPath()), StandardCharsets.ISO_8859_1);
			boolean myAll = true;
			for (final String myText : pTexts)
				myAll &= myMail.contains(myText);
			if (myAll || System.currentTimeMillis() >= myEnd)
				return myMail;
			Thread.sleep(100);
		}
	}

	private static String message(final String pFrom, final String pSubject, final String pType, final String pBody)
	{
		// A text/plain body becomes the only part; any other type gets the subject as a plain part
		// followed by the body as a second part of type pType, always inside boundary "part".
		return "From: " + pFrom + "\r\nTo: rms@localhost\r\nSubject: " + pSubject
				+ "\r\nDate: Thu, 17 Dec 2026 03:00:00 +0000\r\nMessage-ID: <" + UUID.randomUUID() + "@test>\r\n"
				+ "MIME-Version: 1.0\r\nContent-Type: multipart/mixed; boundary=\"part\"\r\n\r\n"
				+ "--part\r\nContent-Type: text/plain; charset=us-ascii\r\n\r\n"
				+ (pType.startsWith("text/plain") ? pBody : pSubject) + "\r\n"
				+ (pType.startsWith("text/plain") ? "" : "--part\r\nContent-Type: " + pType + "; charset=us-ascii\r\n\r\n" + pBody)
				+ "\r\n--part--\r\n";
	}

	/**
	 * Stores the message as the file of a note on the spooler's entity, as a client depositing over
	 * FTP would: the file goes where EntryFileList names its storage place.
	 * @return the note's ID.
	 */
	private static String deposit(final String pMessage) throws Exception
	{
		// The note (class 1) on the spooler entity and the message file (class 2) in its thread go
		// in one create call, both submitted as the adapter user.
		final String myNote = Cmd.id();
		final String myXml = "<TSSCacheCommand><ns1:TSSEntryList xmlns:ns1=\"http://www.pelvatra.com/schema/entry\">"
				+ entry(1, myNote, null, "spooled e-mail", "<html><body>e-mail</body></html>", "html", ADAPTER_USER, sSpoolerEntity)
				+ entry(2, Cmd.id(), myNote, "message", pMessage, "eml", ADAPTER_USER, null)
				+ "</ns1:TSSEntryList><login-iD>" + ADAPTER_USER + "</login-iD></TSSCacheCommand>";
		Soap.call("EntryList", "create", myXml);
		return myNote;
	}

	/**
	 * @return a note (pClass 1) on pEntity, or a file (pClass 2) in the thread of pParent, submitted
	 *         by pLogin, whose content is stored where EntryFileList names its place.
	 */
	private static String entry(final int pClass, final String pID, final String pParent, final String pTitle,
			final String pContent, final String pExtension, final String pLogin, final String pEntity) throws Exception
	{
		// Size and MD5 are taken from the UTF-8 bytes written to disk, so the entry's metadata
		// matches the stored file.
		final byte[] myContent = pContent.getBytes(StandardCharsets.UTF_8);
		final String myFilename = Cmd.id();
		// The server returns the storage path for the filename, which is resolved under
		// /home/tsdata.
		final String myPath = Soap.call("EntryFileList", "checkFilename", myFilename);
		final File myFile = new File("/home/tsdata/" + myPath);
		// The file is written at once, even before the returned XML is sent.
		myFile.getParentFile().mkdirs();
		Files.write(myFile.toPath(), myContent);
		final String myFileID = Cmd.id();
		// Only entries without a parent get an entity link, so pEntity is ignored for files.
		return "<ns1:TSSEntry entry-class=\"" + pClass + "\"><entry-iD>" + pID + "</entry-iD>"
				+ (pParent == null ? "" : "<parent-entry-iD>" + pParent + "</parent-entry-iD>")
				+ "<TSSEntryVersion is-backdated=\"false\"><entry-version-iD>" + Cmd.id() + "</entry-version-iD><entry-iD>" + pID
				+ "</entry-iD><entry-type-iD>" + EMAIL_TYPE + "</entry-type-iD><title>" + pTitle + "</title><submitter-iD>"
				+ pLogin + "</submitter-iD><source-iD>" + pLogin + "</source-iD><file-iD>" + myFileID
				+ "</file-iD><TSSEntryFile filesize=\"" + myContent.length + "\"><entry-file-iD>" + myFileID
				+ "</entry-file-iD><filename>" + myFilename + "</filename><hash>" + EntryIT.md5(myContent) + "</hash><file-extension>"
				+ pExtension + "</file-extension></TSSEntryFile></TSSEntryVersion>"
				+ (pParent != null ? "" : "<ns1:TSSEntryEntityList><ns1:TSSEntryEntity><entry-entity-iD>" + Cmd.id()
						+ "</entry-entity-iD><entry-iD>" + pID + "</entry-iD><entity-iD>" + pEntity
						+ "</entity-iD></ns1:TSSEntryEntity></ns1:TSSEntryEntityList>")
				+ "</ns1:TSSEntry>";
	}

	/**
	 * @return the note's EmailProcessed flag as the spooler lists it, once "true" or after 20 s (a
	 *         new note carries the definition's default "false").
	 */
	private static String processed(final String pNote) throws Exception
	{
		// Stays null if the note never appears in the listing, and "false" while it is listed but
		// not yet processed.
		String myFlag = null;
		// 200 polls of 100 ms give the 20 s limit.
		for (int i = 0; i < 200 && !"true".equals(myFlag); i++)
		{
			Thread.sleep(100);
			for (final Properties p : (Properties[]) sServer.getAttribute(sSpooler, "EntriesSortedBySubmitDateProperties"))
				if (pNote.equals(p.getProperty("entryID")))
					myFlag = p.getProperty("emailProcessed");
		}
		return myFlag;
	}

	private static int counter(final String pName) throws Exception
	{
		// The attribute must arrive as an Integer or the cast throws.
		return (Integer) sServer.getAttribute(sSpooler, pName);
	}
}
