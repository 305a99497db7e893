/*
 * Drives the notification service over SOAP with XML cache commands built by string concatenation.
 * command wraps notification elements in the list, news builds one news item, and createNews sends
 * it to create and passes the answer to idOf for the generated ID. The main test creates a news
 * and a blast-email notification, then checks refresh, filtering, body reading, hash lookup,
 * update, find and persistence. It deletes both notifications in a finally block.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * News and blast-email notifications: kept in memory, their bodies read from
 * /home/tsdata/cache/notif/, persisted to /home/tsdata/notif_cache_data.xml.
 */
public class NotificationIT
{
	private static final String NS = "xmlns:n=\"http://www.pelvatra.com/schema/notification\"";

	static String command(final String pNotifications)
	{
		// The n prefix is bound once, on the list element, so every child element that news builds
		// must use that same n prefix.
		return "<TSSCacheCommand ChangeTarget=\"Notification\"><login-iD>" + Cmd.ADMIN + "</login-iD><n:TSSNotificationList " + NS + ">"
				+ pNotifications + "</n:TSSNotificationList></TSSCacheCommand>";
	}

	static String news(final String pID, final String pFile, final String pHash, final String pHeadline)
	{
		// A null pID leaves out NotificationID so that create lets the service assign one, while
		// update passes an existing ID to replace that notification. EntityID ties the item to the
		// administrator, which is what the related-entity refresh in the test selects on.
		return "<n:TSSNotification>" + (pID == null ? "" : "<n:NotificationID>" + pID + "</n:NotificationID>")
				+ "<n:Time>1700000000000</n:Time><n:Expiration>4102444800000</n:Expiration><n:EntityID>" + Cmd.ADMIN + "</n:EntityID>"
				+ "<n:TSSNotificationType TSSNotifTypeName=\"News\"/><n:TSSNewsNotifDetails><cache-filename>" + pFile + "</cache-filename>"
				+ "<story-hash>" + pHash + "</story-hash><news-headline>" + pHeadline + "</news-headline></n:TSSNewsNotifDetails></n:TSSNotification>";
	}

	/** Creates a news notification (NotificationList.create) and answers its ID. */
	static String createNews(final String pFile, final String pHash, final String pHeadline) throws Exception
	{
		return idOf(Soap.call("NotificationList", "create", command(news(null, pFile, pHash, pHeadline))));
	}

	static String idOf(final String pAnswer)
	{
		// Takes the first NotificationID element whose text is exactly 32 lowercase hex digits.
		// When there is none, the assertion fails and shows the whole answer as its message.
		final Matcher myID = Pattern.compile("NotificationID>([0-9a-f]{32})<").matcher(pAnswer);
		assertTrue(pAnswer, myID.find());
		return myID.group(1);
	}

	@Test
	public void newsAndBlastNotificationsAreKeptReadAndDeleted() throws Exception
	{
		// The nanosecond suffix keeps file names and the story hash distinct between runs, because
		// nothing here removes the written body files.
		final String myMark = "notif-it-" + System.nanoTime();
		final Path myNews = Paths.get("/home/tsdata/cache/notif/" + myMark + "-news.html");
		final Path myBlast = Paths.get("/home/tsdata/cache/notif/" + myMark + "-blast.html");
		Files.createDirectories(myNews.getParent());
		Files.write(myNews, "<p>news body</p>".getBytes(StandardCharsets.UTF_8));
		Files.write(myBlast, "<p>blast body</p>".getBytes(StandardCharsets.UTF_8));
		final String myNewsID = createNews(myNews.getFileName().toString(), myMark, "Headline one");
		final String myBlastID = idOf(Soap.call("NotificationList", "create", command("<n:TSSNotification><n:Time>1700000000001</n:Time>"
				+ "<n:Expiration>4102444800000</n:Expiration><n:TSSNotificationType TSSNotifTypeName=\"BlastEmail\"/><n:TSSBlastEmailNotifDetails>"
				+ "<cached-email-filename>" + myBlast.getFileName() + "</cached-email-filename><subject>Blast one</subject></n:TSSBlastEmailNotifDetails></n:TSSNotification>")));
		// Deletion sits in finally so both notifications leave the cache even when an assertion in
		// between fails.
		try
		{
			final String myAll = Soap.call("NotificationList", "refresh", command(""));
			assertTrue(myAll.contains(myNewsID) && myAll.contains(myBlastID));
			// Refreshed by related entity: only the news notification is tagged with the administrator.
			final String myTagged = Soap.call("NotificationList", "refresh", command("<r:TSSRelatedEntities xmlns:r=\"http://www.pelvatra.com/schema/relents\">"
					+ "<related-entity-iD>" + Cmd.ADMIN + "</related-entity-iD></r:TSSRelatedEntities>"));
			assertTrue(myTagged.contains(myNewsID) && !myTagged.contains(myBlastID));
			assertEquals("<p>news body</p>", Soap.call("NotificationList", "getTextFromNotificationCacheFile", myNewsID));
			assertEquals("<p>blast body</p>", Soap.call("NotificationList", "getTextFromNotificationCacheFile", myBlastID));
			// myMark was given as the story hash at creation, so this lookup finds the news item;
			// once the item is deleted, the same call must answer false.
			assertEquals("true", Soap.call("NotificationList", "checkNewsNotifHash", myMark));

			// Same ID, file and hash with a new headline, so find must show only the replaced
			// headline.
			Soap.call("NotificationList", "update", command(news(myNewsID, myNews.getFileName().toString(), myMark, "Headline two")));
			final String myFound = Soap.call("NotificationList", "find", command("<n:TSSNotification><n:NotificationID>" + myNewsID + "</n:NotificationID></n:TSSNotification>"));
			assertTrue(myFound, myFound.contains("<news-headline>Headline two</news-headline>") && !myFound.contains(myBlastID));

			Soap.call("NotificationList", "persistNotifications");
			// persistNotifications writes the cache to the data file, so the news ID must be found
			// there while it still exists.
			assertTrue(new String(Files.readAllBytes(Paths.get("/home/tsdata/notif_cache_data.xml")), StandardCharsets.UTF_8).contains(myNewsID));
		}
		finally
		{
			Soap.call("NotificationList", "delete", command("<n:TSSNotification><n:NotificationID>" + myNewsID + "</n:NotificationID></n:TSSNotification>"
					+ "<n:TSSNotification><n:NotificationID>" + myBlastID + "</n:NotificationID></n:TSSNotification>"));
		}
		final String myLeft = Soap.call("NotificationList", "refreshCommand");
		assertFalse(myLeft.contains(myNewsID) || myLeft.contains(myBlastID));
		assertEquals("false", Soap.call("NotificationList", "checkNewsNotifHash", myMark));
	}

	@Test
	public void newsNotificationBecomesAnEntry() throws Exception
	{
		final String myMark = "notif-it-" + System.nanoTime();
		Files.write(Paths.get("/home/tsdata/cache/notif/" + myMark + ".html"), "<p>story</p>".getBytes(StandardCharsets.UTF_8));
		final String myID = createNews(myMark + ".html", myMark, myMark);
		// The assertion below expects the entry's title to be the headline, and its blurb to be
		// the headline, a newline and the file's text with its p tags gone.
		Soap.call("NotificationList", "convertNotificationToEntry", myID, Cmd.ADMIN);
		final String myEntries = Soap.call("EntryList", "refresh", "<TSSCacheCommand ChangeTarget=\"Entry\"><login-iD>" + Cmd.ADMIN + "</login-iD></TSSCacheCommand>");
		assertTrue(myEntries.contains("<title>" + myMark + "</title>") && myEntries.contains("<blurb>" + myMark + "\nstory</blurb>"));
	}

	@Test
	public void commandWithoutNotificationsIsRejected() throws Exception
	{
		try
		{
			Soap.call("NotificationList", "create", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD></TSSCacheCommand>");
			fail();
		}
		catch (final Soap.Fault myFault) { assertTrue(myFault.getMessage(), myFault.getMessage().contains("TSSNotificationList")); }
	}
}
